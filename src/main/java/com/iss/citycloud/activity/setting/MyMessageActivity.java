/*
 * Shows the user's messages as a paged list and lets them expand, mark read, delete or clear them.
 * onCreate wires the list, a "load more" footer and a status layout, then asks MyMessageViewModel
 * for page pageNum. Each page arrives through the messageInfo LiveData observer, which appends it
 * and advances pageNum. The footer and the retry button both request whatever pageNum currently
 * holds. The three onEventBus handlers react to delete, read and clear results on the main thread;
 * delete and clear reset pageNum to 1 so the next load starts over.
 */
package com.iss.citycloud.activity.setting;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.base.adapter.BaseAdapterHelper;
import com.iss.citycloud.base.adapter.QuickAdapter;
import com.iss.citycloud.network.v1.HttpV2Message;
import com.iss.citycloud.network.v1.entity.HRMessageInfo;
import com.iss.citycloud.network.v1.entity.HRMessageRead;
import com.iss.citycloud.network.v1.entity.HRMessageRemove;
import com.iss.citycloud.network.v1.entity.HRMessageRemoveAll;
import com.iss.citycloud.viewmodel.MyMessageViewModel;
import com.iss.citycloud.widget.NormalToast;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;
import com.iss.statuslayout.impl.GeneralStatusChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter; the adapter's clear and addAll are used to change it
     * instead of editing it directly.
     */
    List<HRMessageInfo.ResultBean> messageList;
    MessageAdapter messageAdapter;
    MyMessageViewModel myMessageViewModel;
    final int PAGE_SIZE = 10;
    /**
     * Next page to request, starting at 1. It is incremented after every successful response, so
     * after the first page arrives the footer asks for page 2.
     */
    int pageNum = 1;

    View footerView;
    @BindView(R.id.myMessage_statusLayout)
    MyStatusLayout myMessageStatusLayout;

    @BindView(R.id.myMessage_listView)
    ListView listView;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.myMessage_clear)
    TextView removeAllMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymessge);
        ButterKnife.bind(this);
        myMessageViewModel = ViewModelProviders.of(this).get(MyMessageViewModel.class);
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(this, R.layout.item_mymessage_listview,messageList);
        // Inflated with no parent, so it can be added to and removed from the ListView as a footer
        // at any time.
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_mymessage_listview,null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击加载更多
                myMessageViewModel.getMessageInfo(pageNum,PAGE_SIZE,TAG);
            }
        });
        listView.setAdapter(messageAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(listView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // The footer is added only when scrolling settles with the last row fully
                        // visible, so "load more" appears at the end of the list.
                        if (isListViewReachBottomEdge(absListView)) {
                            // Removing before adding keeps the footer from being attached twice
                            // when the user stops at the bottom more than once.
                            listView.removeFooterView(footerView);
                            listView.addFooterView(footerView);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        myMessageStatusLayout.showLoading();
        myMessageStatusLayout.setStatusListener(new GeneralStatusChangeListener() {
            @Override
            public void retry() {//状态布局重试
                // Retries with the current pageNum, so a failed later page is requested again
                // rather than page 1.
                myMessageViewModel.getMessageInfo(pageNum,PAGE_SIZE,TAG);
            }
        });
        myMessageViewModel.getMessageInfo(pageNum,PAGE_SIZE,TAG);
        myMessageViewModel.messageInfo.observe(this, new Observer<HRMessageInfo>() {
            @Override
            public void onChanged(@Nullable HRMessageInfo result) {//获取消息列表
                // A null result list marks a failed request. It shows the error state and drops
                // the footer so no further pages are offered.
                if(result.getResult()!=null){
                    myMessageStatusLayout.showSuccess();
                    // On page 1 the old rows are cleared, so a reload after a delete or clear
                    // replaces the list instead of appending to it.
                    if(pageNum == 1){
                        messageAdapter.clear();
                    }
                    if(result.getResult().size() == 0){
                        // The "no messages" tip is shown only when the very first page is empty;
                        // an empty later page only toasts.
                        if(pageNum == 1) tip.setVisibility(View.VISIBLE);
                        NormalToast.showToast(MyMessageActivity.this,"没有更多消息");
                    }
                    messageAdapter.addAll(result.getResult());


                    pageNum++;

                }else{
                    myMessageStatusLayout.showError();
                    NormalToast.showToast(MyMessageActivity.this,result.getHttpMessage());
                    listView.removeFooterView(footerView);
                }
            }
        });

    }

    //删除消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRMessageRemove result){
        if(result.getResult()){
            NormalToast.showToast(this, "删除成功");
            // Resetting to page 1 makes the reload below replace the whole list with a fresh first
            // page.
            pageNum = 1;
            myMessageViewModel.getMessageInfo(pageNum,PAGE_SIZE,TAG);
        }else{
            NormalToast.showToast(this,result.getHttpMessage());
        }
    }
    //设为已读
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRMessageRead result){
        if(result.getResult()){
            NormalToast.showToast(this, "变为已读状态");
        }else{
            NormalToast.showToast(this,result.getHttpMessage());
        }
    }
    //清空消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRMessageRemoveAll result){
        if(result.getResult()){
            NormalToast.showToast(this, "清空消息");
            // Clears locally without refetching and resets paging so the next load starts from
            // page 1.
            messageAdapter.clear();
            pageNum = 1;
            tip.setVisibility(View.VISIBLE);
        }else{
            NormalToast.showToast(this,result.getHttpMessage());
        }
    }

    @OnClick({R.id.myMessage_back, R.id.myMessage_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myMessage_back:
                finish();
                break;
            case R.id.myMessage_clear:
                HttpV2Message.removeAllMessage(TAG);
                break;
        }
    }

    /**
     * Binds one message row with a collapsible body and buttons for reading and deleting.
     */
    class MessageAdapter extends QuickAdapter<HRMessageInfo.ResultBean>{

        public MessageAdapter(Context context, int layoutResId, List<HRMessageInfo.ResultBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final HRMessageInfo.ResultBean item) {
            final TextView title = helper.getView(R.id.item_message_title);
            final TextView updateDate = helper.getView(R.id.item_message_updateDate);

            final TextView delete = helper.getView(R.id.item_message_delete);
            final TextView content = helper.getView(R.id.item_message_content);

            final TextView status = helper.getView(R.id.item_message_status);
            final ImageView arrow = helper.getView(R.id.item_message_arrow);
            RelativeLayout open = helper.getView(R.id.item_message_open);

                // Status 2 greys out the title and body and status 1 uses darker text; the code
                // sets no colour for any other value.
                if(item.getMsgStatus() == 2){
                    title.setTextColor(Color.parseColor("#bbbbbb"));
                    content.setTextColor(Color.parseColor("#bbbbbb"));
                }else if(item.getMsgStatus() == 1){
                    title.setTextColor(Color.parseColor("#333333"));
                    content.setTextColor(Color.parseColor("#555555"));
                }



            SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
            // getCreatedAt is passed to Date as epoch milliseconds and shown as month, day and
            // time.
            updateDate.setText(dateFormat.format(new Date( item.getCreatedAt())));
            title.setText(item.getMsgTitle());


            // Each bind resets the row to collapsed (three lines, down arrow), because recycled
            // views may still carry an expanded state.
            content.setMaxLines(3);
            content.setText(item.getMsgContent());
            status.setText("立即查看");
            arrow.setBackgroundResource(R.drawable.mysetting_arrow_down);
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The body's maxLines doubles as the toggle state: Integer.MAX_VALUE means
                    // expanded and anything else means collapsed.
                    if(content.getMaxLines() != Integer.MAX_VALUE){
                        content.setMaxLines(Integer.MAX_VALUE);
                        content.setText(item.getMsgContent());
                        status.setText("收起");
                        arrow.setBackgroundResource(R.drawable.mysetting_arrow_up);
                        // The read request is sent only on the first expansion of a status-1 item.
                        // Clearing the item's flag stops later toggles from sending it again.
                        if(item.getMsgStatus() == 1 && item.isFirstOpen()){
                            HttpV2Message.readMessage(item.getId(),TAG);//变为已读状态
                            item.setFirstOpen(false);
                        }
                    }else{
                        content.setMaxLines(3);
                        content.setText(item.getMsgContent());
                        status.setText("立即查看");
                        arrow.setBackgroundResource(R.drawable.mysetting_arrow_down);
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpV2Message.removeMessage(item.getId(),TAG);
                }
            });
        }
    }

    /**
     * Returns true only when the adapter's last position is visible and its bottom edge lies
     * within the list's height. getChildAt takes an index among the visible children, hence last
     * minus first: with rows 5 to 9 on screen, child 4 is row 9.
     */
    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

}
