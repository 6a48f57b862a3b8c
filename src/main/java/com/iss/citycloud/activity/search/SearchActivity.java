/*
 * Keyword search over services for the cached city. Typing a keyword or tapping a hot keyword
 * calls search, which clears the result adapter, resets to page one and sends a request through
 * HttpV2Service. The answer comes back as an HRServiceSearch event on the main thread, where
 * onEventBus appends the page and picks the error, success or empty view. Scrolling to the bottom
 * while hasMore is set asks for the next page with the stored searchContent. Clearing the text
 * swaps the result panel back for the hot keyword grid.
 */
package com.iss.citycloud.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.network.v1.entity.HRServiceSearch;
import com.iss.citycloud.widget.NormalToast;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;
import com.iss.statuslayout.impl.GeneralStatusChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_edit)
    EditText mEditText;//搜索内容输入框
    @BindView(R.id.search_result_tv)
    TextView resultTv;//搜索结果条数显示
    @BindView(R.id.search_empty_view)
    TextView emptyView;//查询结果为空提示
    @BindView(R.id.search_listview)
    ListView listView;//搜索结果列表
    @BindView(R.id.search_hot_gv)
    GridView hotGridView;//热门搜索列表
    @BindView(R.id.search_hot_ll)
    LinearLayout hotLl;//热门搜索布局
    @BindView(R.id.search_result_ll)
    LinearLayout resultLl;//搜索结果布局
    @BindView(R.id.search_clear_text)
    ImageView clearTextIv;//清除文本输入框内容
    private SearchResultAdapter adapter;//搜索结果显示适配器
    private SearchHotAdapter hotAdapter;//热门搜索显示适配器
    public static final String SEARCH = "searchContent";
    /**
     * Starts at 1; search resets it and each load-more step increments it before the request.
     */
    private int pageNum = 1;//页码
    /**
     * PAGE_SIZE is static, so it is already set when this instance field copies it.
     */
    private int pageSize = PAGE_SIZE;//每页大小
    private static final int PAGE_SIZE = 10;//每页大小，10的固定大小，统一
    private int resultTotal;//结果条数
    /**
     * Set in onEventBus and read by the scroll listener to decide whether another page may be
     * requested.
     */
    private boolean hasMore;//是否可以继续加载下一页
    private List<HRApplicationInfo> resultList = new ArrayList<>();
    private List<String> hotList = new ArrayList<>();
    /**
     * Last keyword passed to search; reused by paging and by the status layout's retry.
     */
    private String searchContent;
    /**
     * Read once in bindView; search and paging both call getCitysiteId on it, so it must be
     * present in the cache.
     */
    private HRServiceGetCityList.ResultBean cityInfo;
    @BindView(R.id.search_my_status_layout)
    MyStatusLayout statusLayout;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRServiceSearch result) {
        resultTotal = result.getTotal();
        if (adapter.getCount() < resultTotal) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        resultTv.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        // HTTP codes "0" and "-1" both show the error view; any other code is treated as a
        // response to render.
        if (result.getHttpCode().equals("0")) {
            statusLayout.showError();
        } else if (result.getHttpCode().equals("-1")) {
            statusLayout.showError();
        } else {
            // A null result adds nothing, but the empty check below still runs, so a first page
            // without data ends on the empty view.
            if (result.getResult() != null) {
                List<HRApplicationInfo> list = result.getResult();
                adapter.addAll(list);
                statusLayout.showSuccess();
            }
            if (adapter.isEmpty()) {//数据为空，展示emptyview
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // initData fills hotList before bindView hands that list to the hot adapter.
        initData();
        bindView();
    }

    private void bindView() {
        cityInfo=CacheManage.getV2CityInfo();
        adapter = new SearchResultAdapter(this, resultList);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
        hotAdapter = new SearchHotAdapter(this, hotList);
        hotGridView.setAdapter(hotAdapter);
        // Only the search action key starts a search; blank text shows a toast instead. Returning
        // false keeps the editor's default handling of the action.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEditText.getText().toString())) {
                        NormalToast.showToast(SearchActivity.this, "关键字不能为空!");
                    } else {
                        search(mEditText.getText().toString());
                        closeKeyboard(SearchActivity.this);
                    }
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field hides the results and returns to the hot list; the adapter
                // keeps its rows until the next search clears them.
                if (TextUtils.isEmpty(s.toString())) {//展示热门搜索
                    clearTextIv.setVisibility(View.GONE);//清除文本的图标隐藏
                    hotLl.setVisibility(View.VISIBLE);
                    resultLl.setVisibility(View.GONE);
                } else {
                    clearTextIv.setVisibility(View.VISIBLE);//清除文本的图标展示
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HRApplicationInfo info= adapter.getItem(position);
                Intent intent=new Intent(SearchActivity.this,ServiceNavigationActivity.class);
                // The cast to Serializable requires the HRApplicationInfo instance to be
                // serializable at runtime, or it throws ClassCastException.
                intent.putExtra("applicationinfo", (Serializable) info);
                startActivity(intent);
            }
        });
        hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = hotList.get(position);
                // setText fires afterTextChanged with non-empty text, which only shows the clear
                // icon; the cursor is then moved to the end of the keyword.
                mEditText.setText(key);//展示点击的热门key
                mEditText.setSelection(key.length());//光标定位
                search(key);//搜索
                closeKeyboard(SearchActivity.this);//关闭键盘
            }
        });
        statusLayout.setStatusListener(new GeneralStatusChangeListener() {
            @Override
            public void retry() {
                // Retry repeats the last keyword from page one, since search resets the adapter
                // and page number.
                search(searchContent);
            }
        });
    }

    private void initData() {
        //热门搜索
        hotList.add("旅游游记");
        hotList.add("自驾出行");
        hotList.add("房产家居");
        hotList.add("成人自考");
        hotList.add("出国留学");
        hotList.add("家庭美食");
    }

    @OnClick({R.id.search_clear_text, R.id.search_clear})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.search_clear_text://清空文本
                // Setting empty text triggers afterTextChanged, which switches back to the hot
                // keyword panel.
                mEditText.setText("");
                break;
            case R.id.search_clear://返回
                closeKeyboard(this);
                finish();
                break;
        }
    }

    /**
     * 关闭键盘
     *
     * @param context
     */
    private void closeKeyboard(Context context) {
        // Skips hiding when the edit text is not bound; its window token identifies which input to
        // close.
        if (mEditText != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * 根据关键字搜索
     */
    private void search(String keyWords) {
        // Clearing the adapter and resetting pageNum before the request keeps a new keyword's
        // results from mixing with the previous ones.
        hotLl.setVisibility(View.GONE);
        resultLl.setVisibility(View.VISIBLE);
        adapter.clear();
        pageNum = 1;
        searchContent = keyWords;
        HttpV2Service.search(keyWords, cityInfo.getCitysiteId(), pageNum, pageSize, TAG);
        // Loading is shown once the request is sent; onEventBus replaces it with success, error or
        // the empty view.
        statusLayout.showLoading();
    }

    //滚动加载更多
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //滑动到底部，并且滑动停止时
            if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == SCROLL_STATE_IDLE && hasMore) {
                // The page number is advanced before the request, so page 2 is asked for after a
                // first page of 10 items.
                pageNum++;
                HttpV2Service.search(searchContent, cityInfo.getCitysiteId(), pageNum, pageSize, TAG);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };
}
