/*
 * Lets the user browse service apps by category, mark more of them as added, and return the
 * resulting app list to the caller. A first-level category request fills a vertical left menu.
 * Clicking a menu entry requests its second-level categories, which become tabs, and selecting a
 * tab requests that category's apps, which AddServiceAdapter shows. Replies are handled by
 * event-bus subscribers on the main thread. The app ids passed in, and those added later, sit in
 * one list shared with the adapter, so rows the user already owns show as added.
 */
package com.iss.citycloud.activity.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceAppLC;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryL;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryLC;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>添加服务界面</p>
 */
public class AddServiceActivity extends BaseActivity implements View.OnClickListener, AddServiceAdapter.IAddService {
    @BindView(R.id.lv_category_info) ListView homeAddService_info_lv;//右边详细信息
    @BindView(R.id.sv_category) ScrollView sv_addService;//左边一级
    @BindView(R.id.category_ver_add) LinearLayout ver_add;
    @BindView(R.id.category_hor_add) TabLayout hor_add;//最上面二级
    @BindView(R.id.category_title_bg) FrameLayout title_bg;//左边title
    @BindView(R.id.tv_category_empty) TextView tv_empty;//左边区域空
    @BindView(R.id.tv_categorylist_empty) TextView tv_categorylist_empty;//点击二级区域里面详细信息
    private AddServiceAdapter adapter;
    private TextView homeAddService_preTV;
    private HRServiceCategoryL oneResult;//一级列表信息Model
    private List<HRServiceCategoryLC.ResultBean> secondResultList;//二级列表信息Model
    /**
     * Backing list handed to the adapter; app() clears and refills it in place so the adapter
     * keeps reading the same object.
     */
    private ArrayList<HRApplicationInfo> applists = new ArrayList<>();
    /**
     * Starts with the apps from the launching intent and grows by one for each add click; the
     * whole list is sent back on exit.
     */
    private ArrayList<HRApplicationInfo> cusExistLists = new ArrayList<>();//用户已经拥有模块
    /**
     * Same list object the adapter reads and appends to; it holds the app ids used to mark rows as
     * added.
     */
    private ArrayList<String> appIdList = new ArrayList<>();
    private ArrayList<HRServiceCategoryL.ResultBean> scenceDataLists=new ArrayList<>();//一级数据源
    /**
     * Sent as the string "500", together with "1", in every app-list request.
     */
    private int count = 500;//listview列表内容条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_service);
        ButterKnife.bind(this);
        // Must run before the adapter is built so appIdList already holds the passed-in ids when
        // rows are first drawn.
        obtainOriginalValue();
        adapter = new AddServiceAdapter(applists, this, appIdList);
        homeAddService_info_lv.setAdapter(adapter);
        // The listener is attached before any request, so the tab selected automatically in
        // allocTitle triggers the app request.
        setTabLayoutListener();
        initHttp();
    }
    /**
     * Requests first-level categories for the current city site; the reply comes back through
     * categoryL. A city change runs it again.
     */
    private void initHttp(){
        HttpV2Service.categoryL(CacheManage.getV2CityInfo().getCitysiteId(),TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryL(HRServiceCategoryL result) {
        // Only a "1" code with no error flag updates the menu; a failed reply leaves the previous
        // menu as it is.
        if ("1".equals(result.getHttpCode()) && !result.isHasError()) {
            oneResult=result;
            updateAllData();
        }
    }

    /**
     * Copies the first-level result into scenceDataLists and rebuilds the menu; with no result
     * yet, the menu is rebuilt from whatever the list already holds.
     */
    private void updateAllData(){
        if (oneResult!=null){
            scenceDataLists.clear();
            scenceDataLists.addAll(oneResult.getResult());
        }
        setLeftMenu();
    }

    private void setLeftMenu() {
      // The empty hint is shown first and hidden only once at least one entry exists, so an empty
      // result leaves it visible.
      tv_empty.setVisibility(View.VISIBLE);
        ver_add.removeAllViews();
        if (scenceDataLists.size() != 0) {
            for (int i = 0; i < scenceDataLists.size(); i++) {
                TextView textView = new TextView(this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50));
                TextViewCompat.setTextAppearance(textView, R.style.HomeAddTV);
                textView.setGravity(Gravity.CENTER);
                String entryName = scenceDataLists.get(i).getName();
                // The category id kept in the tag is what onClick sends with the second-level
                // request.
                textView.setTag(scenceDataLists.get(i).getId());
                textView.setText(entryName);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setOnClickListener(this);
                ver_add.addView(textView, params);
            }
            if (ver_add.getChildCount() != 0) {
                tv_empty.setVisibility(View.GONE);
                // Clicking the first entry highlights it and loads its tabs without user input.
                ver_add.getChildAt(0).performClick();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click on the entry that is already highlighted is ignored, so the same category is not
        // requested twice in a row. setLeftMenu creates new views, so its automatic first click
        // always passes this check.
        if (v != homeAddService_preTV) {
            String homeAddService_OneScenceId =(String) v.getTag();
            changeColor((TextView) v);
            HttpV2Service.categoryLC(CacheManage.getV2CityInfo().getCitysiteId(),homeAddService_OneScenceId,TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryLC(HRServiceCategoryLC result) {
        // On failure the detail-area empty hint is shown and the existing tabs stay.
        if ("1".equals(result.getHttpCode()) && !result.isHasError()) {
            secondResultList=result.getResult();
            allocTitle();
        }else{
            tv_categorylist_empty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 分配二级标题
     */
    private void allocTitle() {
        // Old tabs are removed before new ones are added. Adding the first tab to an empty
        // TabLayout selects it, which fires onTabSelected and loads that tab's apps.
        hor_add.removeAllTabs();
        title_bg.setVisibility(View.VISIBLE);
        if (secondResultList == null) {//二级标题空
            tv_empty.setVisibility(View.VISIBLE);
        } else {//不空
            for (int i = 0; i < secondResultList.size(); i++) {
                TabLayout.Tab tab = hor_add.newTab().setText(secondResultList.get(i).getName());
                // The tab keeps its index into secondResultList so onTabSelected can look up the
                // category id.
                tab.setTag(i);
                hor_add.addTab(tab);
            }
            // A non-null but empty list leaves no tabs, so the empty hint is shown.
            if (hor_add.getTabCount() == 0)
                tv_empty.setVisibility(View.VISIBLE);
            title_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the tapped entry, resets the previously highlighted one, then remembers the new
     * one for the next call and for onClick's repeat check.
     */
    private void changeColor(TextView tv) {
        tv.setBackgroundColor(0xfff4f5f9);
        tv.setTextColor(ContextCompat.getColor(this, R.color.standard_blue));
        if (homeAddService_preTV != null) {
            homeAddService_preTV.setBackgroundColor(0xF7F7F7);
            homeAddService_preTV.setTextColor(0xff000000);
        }
        homeAddService_preTV = tv;
    }

    @OnClick(R.id.iv_title_back)
    void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                // Both back paths return result code 888 with cusExistLists under "apps", so the
                // caller gets the original apps plus any added here.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("apps",cusExistLists);
                intent.putExtras(bundle);
                setResult(888,intent);
                finish();
                break;
        }

    }

    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("apps",cusExistLists);
        intent.putExtras(bundle);
        setResult(888,intent);
        super.onBackPressedSupport();
    }

    @Override
    public void addService(HRApplicationInfo info) {
        cusExistLists.add(info);
    }
    /**
     * Copies apps from the intent's "apps" extra into cusExistLists and their ids into appIdList;
     * a missing extra leaves both lists empty.
     */
    private void obtainOriginalValue() {
       Intent intent=getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            ArrayList<HRApplicationInfo> apps = extras.getParcelableArrayList("apps");
            if (apps !=null) {
                cusExistLists.addAll(apps);
               for ( int i=0;i<cusExistLists.size();i++){
                   String appId=cusExistLists.get(i).getAppId();
                   appIdList.add(appId);
               }
            }
        }
    }

    /**
     * addOnTabSelectedListener
     */
    private void setTabLayoutListener() {
        hor_add.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the index set in allocTitle; it has to match secondResultList, which
                // is replaced whenever the tabs are rebuilt.
                int selectPosition = (int) tab.getTag();
                String secondId=secondResultList.get(selectPosition).getId();
                HttpV2Service.app(CacheManage.getV2CityInfo().getCitysiteId(),secondId,"1",count+"",TAG);
            }
            @Override

            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void app(HRServiceAppLC result) {
        if ("1".equals(result.getHttpCode()) && !result.isHasError()) {
            // Refilled in place because the adapter holds this object; a null result clears the
            // list and shows the empty hint.
            applists.clear();
            if (result.getResult()!=null){
                applists.addAll(result.getResult());
            }
            if(applists.size()==0){
                tv_categorylist_empty.setVisibility(View.VISIBLE);
            }else{
                tv_categorylist_empty.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CityChangeEvent result) {
        // Reloads the first-level menu for the new city site, which again leads on to the tabs and
        // the apps.
        initHttp();
    }
}
