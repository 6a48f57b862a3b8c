/*
 * Runs the assistant chat screen, where the user types or speaks a message and picks service
 * shortcuts from a category strip above a paged grid. User input goes to XiaomiViewModel through
 * sendMessage, and the chat list is redrawn each time the view model's chat LiveData emits. The
 * activity tracks two UI flags, text or voice input and whether the category panel is hidden, and
 * swaps icons and visibility to match. onCreate must create the view model before the init methods
 * run, because the category and network setup call into it.
 */
package com.iss.citycloud.activity.xiaomi;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.WebActivity;
import com.iss.citycloud.adapter.XiaomiCategaryParentAdapter;
import com.iss.citycloud.adapter.XiaomiVPAdapter;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.network.v1.entity.HttpResultXiaoMi;
import com.iss.citycloud.view.RecordButtom;
import com.iss.citycloud.viewmodel.XiaomiViewModel;
import com.iss.citycloud.widget.NormalToast;
import com.iss.citycloud.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/*
 *@Description:小蜜
 */
public class XiaoMiActivity extends BaseActivity implements KeyboardChangeListener.KeyBoardListener, RecordButtom.IVoiceToText{


    @BindView(R.id.xiaomi_back)
    ImageView backImageView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.xiaomi_yuyin)
    RecordButtom xiaomiYuyin;
    @BindView(R.id.xiaomi_scene_child)
    RecyclerView categaryParentRLV;
    @BindView(R.id.xiaomi_bottom_vp)
    ViewPager categaryVP;
    @BindView(R.id.xiaomi_vp_indicator)
    MagicIndicator indicator;
    @BindView(R.id.xiaomi_changeInput)
    ImageView xiaomiChangeInput;
    @BindView(R.id.xiaomi_wenzi)
    EditText xiaomiWenzi;
    @BindView(R.id.xiaomi_send)
    ImageView xiaomiSend;
    @BindView(R.id.xiaomi_categary_ll)
    LinearLayout categoryLl;
    @BindView(R.id.xiaomi_category)
    ImageView xiaomiCategory;
    @BindView(R.id.xiaomi_voice_open)
    ImageView voiceOpenIv;
    @BindView(R.id.xiaomi_voice_close)
    ImageView voiceCloseIv;

    int inputState;//语音和文字,0代表文字，1代表语音
    /**
     * True means the category panel is hidden; it starts false, so the first tap on the category
     * button hides the panel.
     */
    boolean isShowList;
    CircleNavigator circleNavigator;

    //聊天列表
    ChatListAdapter chatListAdapter;

    private XiaomiVPAdapter mVPAdapter;
    KeyboardChangeListener mKeyboardChangeListener;
    /**
     * Starts empty and is replaced in initCategory, so the category toggle shows a toast instead
     * of toggling if no groups were loaded.
     */
    private List<XiaomiCategary> categaryParentList = new ArrayList<>();

    private XiaomiCategaryParentAdapter categaryParentAdapter;
    private XiaomiViewModel viewModel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaomi_layout);
        ButterKnife.bind(this);
        // The view model is scoped to this activity, so the chat list and speech state survive
        // configuration changes; every init call below depends on it.
        viewModel = ViewModelProviders.of(this).get(XiaomiViewModel.class);
        initData();
        // Builds the pager before the category strip, because the strip's click handler reuses the
        // pager adapter and circle navigator made there.
        initCategory();
        initHttp();
        initEdit();
        viewModel.getChatInfos().observe(this, new Observer<ArrayList<HttpResultXiaoMi>>() {
            @Override
            public void onChanged(@Nullable ArrayList<HttpResultXiaoMi> httpResultXiaoMis) {
                // The first emission creates the adapter around the emitted list; later emissions
                // only refresh and scroll to the last row, so the adapter keeps the list it was
                // first given.
                if(chatListAdapter==null){
                    chatListAdapter = new ChatListAdapter(XiaoMiActivity.this,httpResultXiaoMis);
                    listView.setAdapter(chatListAdapter);
                }
                else {
                    chatListAdapter.notifyDataSetChanged();
                    listView.smoothScrollToPosition(chatListAdapter.getCount() - 1);
                }

            }
        });
    }

    private void initEdit(){
        xiaomiWenzi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the input-mode switch and hides send; any text swaps them, so
                // send is only reachable with non-empty text.
                if(TextUtils.isEmpty(s.toString())){
                    xiaomiChangeInput.setVisibility(View.VISIBLE);
                    xiaomiSend.setVisibility(View.GONE);
                }
                else {
                    xiaomiChangeInput.setVisibility(View.GONE);
                    xiaomiSend.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void initHttp(){
        viewModel.initHttp();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops speech whenever the screen leaves the foreground, including when the language
        // screen opens.
        viewModel.stopSpeech();
    }

    @OnClick({R.id.xiaomi_back, R.id.xiaomi_changeInput, R.id.xiaomi_category,R.id.xiaomi_send,R.id.xiaomi_voice_open,R.id.xiaomi_voice_close,R.id.xiaomi_language})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xiaomi_back:
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                KeyboardUtils.hideSoftInput(this);
                finish();
                overridePendingTransition(R.anim.activity_close_enter,R.anim.activity_close_exit);
                break;
            case R.id.xiaomi_language://切换语言
                Intent intent = new Intent(XiaoMiActivity.this,XiaomiLanguageActivity.class);
                startActivity(intent);
                viewModel.stopSpeech();
                break;
            case R.id.xiaomi_category:
                if(categaryParentList!=null&&categaryParentList.size()>0) {
                    // With isShowList false the panel is hidden and the arrow points up; the next
                    // tap reverses both.
                    if (isShowList) {
                        categoryLl.setVisibility(View.VISIBLE);
                        xiaomiCategory.setImageResource(R.drawable.xiaomi_arrow_down);
                        isShowList = false;
                    } else {
                        categoryLl.setVisibility(View.GONE);
                        xiaomiCategory.setImageResource(R.drawable.xiaomi_arrow_top);
                        isShowList = true;
                    }
                }
                else NormalToast.showToast(this,"暂无分类!");
                break;
            case R.id.xiaomi_changeInput:
                if (inputState == 0) {//切换成语音
                    xiaomiChangeInput.setImageResource(R.drawable.xiaomi_keyboard);
                    xiaomiWenzi.setVisibility(View.GONE);
                    xiaomiYuyin.setVisibility(View.VISIBLE);
                    inputState = 1;
                } else {//切换成键盘
                    xiaomiChangeInput.setImageResource(R.drawable.xiaomi_voice);
                    xiaomiWenzi.setVisibility(View.VISIBLE);
                    xiaomiYuyin.setVisibility(View.GONE);
                    inputState = 0;
                }
                break;
            case R.id.xiaomi_send:
                // Clearing the box after sending fires afterTextChanged, which hides the send
                // button again.
                viewModel.sendMessage(xiaomiWenzi.getText().toString());
                xiaomiWenzi.setText("");
                break;
            // This button is shown while voice is on; tapping it turns voice off and shows the
            // closed icon, and the next case does the reverse.
            case R.id.xiaomi_voice_open://关闭语音
                viewModel.setOpenVoice(false);
                voiceOpenIv.setVisibility(View.GONE);
                voiceCloseIv.setVisibility(View.VISIBLE);
                break;
            case R.id.xiaomi_voice_close:
                viewModel.setOpenVoice(true);
                voiceOpenIv.setVisibility(View.VISIBLE);
                voiceCloseIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Finishing here and setting the closing animation matches the back button's handling in
        // onClick.
        super.onBackPressedSupport();
        finish();
        overridePendingTransition(R.anim.activity_close_enter,R.anim.activity_close_exit);
    }

    //下边类别
    private void initViewPager() {
        // Starts with the hot-recommendation group, which is also the first entry of getCategary,
        // so the pager matches the strip's first group; rows of 6 labels per page are requested.
        List<List<String>> result = viewModel.createList(XiaomiCategary.getHotCategary().childList, 6);
        if(result==null||result.size()==0){
            NormalToast.showToast(this,"暂无分类");
            return;
        }
        // One pager page per inner list of result; the circle indicator below gets the same count.
        mVPAdapter = new XiaomiVPAdapter(getSupportFragmentManager(), result);
        categaryVP.setAdapter(mVPAdapter);

        circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleColor(Color.parseColor("#29b6f6"));
        circleNavigator.setCircleCount(mVPAdapter.getCount());
        indicator.setNavigator(circleNavigator);

        // Forwards each pager event to the indicator so its dots follow swipes.
        categaryVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);

            }
        });
    }

    private void initCategory() {
        initViewPager();
        categaryParentList = XiaomiCategary.getCategary();
        //初始化categary
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categaryParentRLV.setLayoutManager(linearLayoutManager);
        float itemNum = 3.8f;
        // Spaces items so about 3.8 items of 70dp fit across the screen, split on both sides.
        // Example: width 1080px, 70dp = 210px at density 3, so (1080 - 798) / 7.6 = 37px each
        // side.
        int decoration = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(70) * itemNum) / (2 * itemNum));
        categaryParentRLV.addItemDecoration(new SpacesItemDecoration(decoration));
        categaryParentAdapter = new XiaomiCategaryParentAdapter(this, categaryParentList, new XiaomiCategaryParentAdapter.IXiaomiCategary() {
            @Override
            public void itemOnClick(XiaomiCategary xiaomiCategary) {
                // Tapping a group rebuilds the pages from its labels and resets the dot count to
                // the new page count.
                List<List<String>> result = viewModel.createList(xiaomiCategary.childList, 6);
                mVPAdapter.updateData(result);
                circleNavigator.setCircleCount(result.size());
                circleNavigator.notifyDataSetChanged();
            }
        });
        categaryParentRLV.setAdapter(categaryParentAdapter);
    }

    public void initData() {
        // Registers this activity as the receiver of recognized speech, delivered through
        // voiceToText.
        xiaomiYuyin.setiVoiceToText(this);
        mKeyboardChangeListener = new KeyboardChangeListener(this);
        mKeyboardChangeListener.setKeyBoardListener(this);
        // Normal transcript mode scrolls to new rows only when the last row is already on screen.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
    }

    @Override
    public void voiceToText(String text) {
        // Text that contains the flight-query phrase opens a web page with the SCAN category
        // instead of being sent to the chat.
        if(text.contains("航班查询")){
            Intent intent = new Intent(this, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("INFO","http://203.0.113.10:8888/flights/");
            bundle.putString("CATEGORY","SCAN");
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else {
            viewModel.sendMessage(text);
        }

    }

}
