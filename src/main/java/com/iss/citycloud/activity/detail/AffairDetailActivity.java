/*
 * Shows a pageable list of applications filtered by one topic or one department, chosen through
 * two drop-down grid menus. The left menu picks the grouping ("按主题" or "按部门"). The right menu
 * lists that grouping's entries behind a leading "全部" item, and each pick stores the entry's id in
 * selectId and asks AffairDetailViewModel for page 1 again. Results come back through the view
 * model's LiveData: one observer replaces or appends rows depending on isMore and advances the
 * page, and another switches the status layout between loading, success and error. onCreate must
 * call bindView first, because every later step touches bound views or the view model.
 */
package com.iss.citycloud.activity.detail;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.fragment.affair.AffairDetailViewModel;
import com.iss.citycloud.fragment.life.LeftOverlayAdapter;
import com.iss.citycloud.fragment.life.LifeDetailAdapter;
import com.iss.citycloud.fragment.life.RightOverlayAdapter;
import com.iss.citycloud.interfaces.IAdapterListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRPersonalTagList;
import com.iss.citycloud.widget.CustomToast;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;
import com.iss.statuslayout.impl.GeneralStatusChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives SwipeToLoadLayout pull-to-refresh and load-more callbacks, and row clicks from
 * LifeDetailAdapter through IAdapterListener.onClicked.
 */
public class AffairDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, IAdapterListener {

    //右侧菜单展开开关
    private boolean openRight;

    //左侧菜单展开开关
    private boolean openLeft;

    @BindView(R.id.tv_category_title)
    TextView tv_category_title;
    @BindView(R.id.tv_affair_menuR)
    TextView tv_affair_menuR;

    //左侧菜单名称
    @BindView(R.id.tv_affair_menuL)
    TextView tv_affair_menuL;

    //内容为空时显示
    @BindView(R.id.rl_affairDet_empty)
    RelativeLayout rl_affairDet_empty;

    //右侧菜单容器
    @BindView(R.id.ll_affairDet_overlay)
    LinearLayout ll_affairDet_overlay;

    //左侧菜单容器
    @BindView(R.id.ll_affairDet_overlay_left)
    RelativeLayout ll_affairDet_overlay_left;

    //右侧菜单列表
    @BindView(R.id.gv_detail_right)
    GridView gv_detail_right;

    //左侧菜单列表
    @BindView(R.id.gv_left_detail)
    GridView gv_left_detail;
    @BindView(R.id.msl_affair_detail)
    MyStatusLayout msl_affair_detail;
    @BindView(R.id.stl_affair_detail)
    SwipeToLoadLayout stl_affair_detail;
    @BindView(R.id.swipe_target)
    ListView lv_affair_detail;

    /**
     * Both arrows get their bounds in initData, because setCompoundDrawables draws nothing for a
     * drawable without bounds.
     */
    private Drawable arrow_down;
    private Drawable arrow_up;

    //右侧menu
    private ArrayList<String> scene2List;
    /**
     * Holds the two fixed left-menu labels; left-menu clicks look up the chosen grouping by
     * position in this list, so its order is the order shown.
     */
    private ArrayList<String> scene1List;
    private RightOverlayAdapter adapter_Roverlay;
    private LeftOverlayAdapter adapter_Loverlay;
    /**
     * titleL decides which name and id lists the right menu shows and indexes into; titleR is the
     * right-menu label currently chosen and is compared by name before a reload.
     */
    private String titleR = "";
    private String titleL = "";


    //选择通过id
    private String selectId;
    private LifeDetailAdapter adapter;
    private ArrayList<HRApplicationInfo> lists;
    /**
     * These are parallel lists: index i of a name list and index i of the matching id list
     * describe the same entry, and index 0 is "全部" with the group-wide id whenever the group is
     * non-empty.
     */
    private ArrayList<String> themeAllIds;
    private ArrayList<String> themeAllNames;
    private ArrayList<String> departmentAllIds;
    private ArrayList<String> departmentAllNames;
    private ArrayList<HRPersonalTagList.ResultBean.Bean> themeDatas;
    private ArrayList<HRPersonalTagList.ResultBean.Bean> apartmentDatas;
    private AffairDetailViewModel affairDetailViewModel;

    /**
     * All lists are created once here and later filled or cleared in place, because initView hands
     * these same instances to the adapters; assigning a new list would leave the adapters showing
     * the old one.
     */
    public AffairDetailActivity() {
        scene2List = new ArrayList<>();
        scene1List = new ArrayList<>();
        lists = new ArrayList<>();
        themeAllIds = new ArrayList<>();
        themeAllNames = new ArrayList<>();
        departmentAllIds = new ArrayList<>();
        departmentAllNames = new ArrayList<>();
        themeDatas = new ArrayList<>();
        apartmentDatas = new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affair_detail_layout);
        bindView();
        ObtainInitValue();
        initView();
        initData();
        initEvent();
        initHttp();
    }

    public void bindView() {
        ButterKnife.bind(this);
        affairDetailViewModel = ViewModelProviders.of(this).get(AffairDetailViewModel.class);
        affairDetailViewModel.registerEventBus();
        // A new screen (also after a rotation) loads again from page 1: the kept page, more flag
        // and last batch would otherwise be applied to its empty list.
        affairDetailViewModel.setPage(1);
        affairDetailViewModel.setMore(false);
        affairDetailViewModel.getServiceDataList().setValue(null);
    }

    /**
     * Requires the starting intent to carry extras with "titleL", "titleR", "id" and an optional
     * "datas" parcel. The titles and the initial selectId come straight from these extras.
     */
    private void ObtainInitValue() {
        scene1List.add("按主题");
        scene1List.add("按部门");
        //intent
        Bundle arguments = getIntent().getExtras();
        //菜单左边标题
        titleL = arguments.getString("titleL");
        //菜单右边标题
        titleR = arguments.getString("titleR");
        //id
        selectId = arguments.getString("id");
        //显示菜单左边标题
        tv_affair_menuL.setText(titleL);
        //显示菜单右边标题
        tv_affair_menuR.setText(titleR);
        //显示标题
        tv_category_title.setText(titleR);
        HRPersonalTagList.ResultBean resultBean = arguments.getParcelable("datas");
        // Without "datas" the titles are still shown, but every name and id list stays empty, so
        // both the right menu and the filter lists have no entries.
        if (resultBean == null)
            return;
        //部门模块
        if (resultBean.getSections() != null)
            apartmentDatas.addAll(resultBean.getSections());
        //主题模块
        if (resultBean.getTopics() != null)
            themeDatas.addAll(resultBean.getTopics());
        //主题全部的Id
        String themeId = resultBean.getTopicId();
        //部门全部的Id
        String sectionId = resultBean.getSectionId();
        //往主题模块添加数据
        for (int i = 0; i < themeDatas.size(); i++) {
            themeAllNames.add(themeDatas.get(i).getName());
            themeAllIds.add(themeDatas.get(i).getId());
        }
        // "全部" is put in front only when the group has entries, so an empty group keeps empty
        // lists. For example, topics A and B with topicId T give names [全部, A, B] and ids [T, idA,
        // idB].
        if (themeDatas.size() != 0) {
            themeAllNames.add(0, "全部");
            themeAllIds.add(0, themeId);
        }
        for (int i = 0; i < apartmentDatas.size(); i++) {
            departmentAllNames.add(apartmentDatas.get(i).getName());
            departmentAllIds.add(apartmentDatas.get(i).getId());
        }
        if (apartmentDatas.size() != 0) {
            departmentAllNames.add(0, "全部");
            departmentAllIds.add(0, sectionId);
        }
        //更新右侧菜单
        updateRightMenu();
    }

    /**
     * Refills scene2List in place from the name list of the grouping in titleL; any other titleL
     * leaves it empty. Callers must notify adapter_Roverlay afterwards, except on the first call,
     * which runs before that adapter exists.
     */
    private void updateRightMenu() {
        scene2List.clear();
        if ("按主题".equals(titleL)) {
            scene2List.addAll(themeAllNames);
        }

        if ("按部门".equals(titleL)) {
            scene2List.addAll(departmentAllNames);
        }
    }

    /**
     * The list gets an empty view, and each overlay adapter receives its current title, so it can
     * mark the chosen item.
     */
    private void initView() {
        adapter = new LifeDetailAdapter(lists);
        lv_affair_detail.setEmptyView(rl_affairDet_empty);
        lv_affair_detail.setAdapter(adapter);
        adapter_Roverlay = new RightOverlayAdapter(scene2List, titleR);
        gv_detail_right.setAdapter(adapter_Roverlay);
        adapter_Loverlay = new LeftOverlayAdapter(scene1List, titleL);
        gv_left_detail.setAdapter(adapter_Loverlay);
        stl_affair_detail.setOnRefreshListener(this);
        stl_affair_detail.setOnLoadMoreListener(this);
    }

    public void initEvent() {
        bindLife();
        msl_affair_detail.setStatusListener(new GeneralStatusChangeListener() {
            @Override
            public void retry() {
                initHttp();
            }
        });
        adapter.setIAdapterListener(this);
        gv_detail_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes the name and id lists directly, because scene2List
                // was copied from the name list of the same grouping. The menu closes even when
                // the same item is tapped, but a reload happens only when the name changes.
                String preTitle = titleR;
                switch (titleL) {
                    case "按主题":
                        titleR = themeAllNames.get(position);
                        selectId = themeAllIds.get(position);
                        break;
                    case "按部门":
                        titleR = departmentAllNames.get(position);
                        selectId = departmentAllIds.get(position);
                        break;
                }
                closeRightMenu();
                if (preTitle.equals(titleR))
                    return;
                // Resetting to page 1 with more = false makes the list observer clear the old rows
                // instead of appending the new filter's results to them.
                affairDetailViewModel.setPage(1);
                affairDetailViewModel.setMore(false);
                tv_affair_menuR.setText(titleR);
                tv_category_title.setText(titleR);
                adapter_Roverlay.setMenu(titleR);
                adapter_Roverlay.notifyDataSetChanged();
                initHttp();
            }
        });
        gv_left_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching the grouping resets the right side to the new group's "全部" entry at
                // index 0, rebuilds scene2List for that group, and reloads from page 1.
                String preTitle = titleL;
                titleL = scene1List.get(position);
                closeLeftMenu();
                if (preTitle.equals(titleL))
                    return;
                tv_affair_menuL.setText(titleL);
                adapter_Loverlay.setMenu(titleL);
                adapter_Loverlay.notifyDataSetChanged();
                switch (titleL) {
                    case "按主题":
                        selectId = themeAllIds.isEmpty() ? "" : themeAllIds.get(0);
                        break;
                    case "按部门":
                        selectId = departmentAllIds.isEmpty() ? "" : departmentAllIds.get(0);
                        break;
                }
                titleR = "全部";
                tv_affair_menuR.setText(titleR);
                tv_category_title.setText(titleR);
                adapter_Roverlay.setMenu(titleR);

                // Must run after titleL is updated, so that scene2List takes the new grouping's
                // names.
                updateRightMenu();
                adapter_Roverlay.notifyDataSetChanged();
                affairDetailViewModel.setPage(1);
                affairDetailViewModel.setMore(false);
                initHttp();
            }
        });
    }

    private void bindLife() {
        // Both observers follow this activity's lifecycle, so updates arrive only while it is
        // started and stop after it is destroyed.
        affairDetailViewModel.getServiceDataList().observe(this, new Observer<List<HRApplicationInfo>>() {
            @Override
            public void onChanged(@Nullable List<HRApplicationInfo> result) {
                // A refresh or a new filter (more false) replaces the rows, and a load-more
                // appends them. The page advances only after a non-empty batch, so getPage always
                // names the next page to request: page 1 returning 10 rows sets it to 2.
                if(!affairDetailViewModel.isMore())
                    lists.clear();
                if(result!=null&&result.size()!=0){
                    lists.addAll(result);
                    affairDetailViewModel.setPage(affairDetailViewModel.getPage()+1);
                }
                if(lists.size()!=0){
                    rl_affairDet_empty.setVisibility(View.GONE);
                }else{
                    rl_affairDet_empty.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Both spinners are stopped whichever gesture started the request, including when
                // the batch was empty.
                stl_affair_detail.setRefreshing(false);
                stl_affair_detail.setLoadingMore(false);
            }
        });

        affairDetailViewModel.getStateLayout().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // 1, 2 and 3 map to loading, success and error; any other value leaves the status
                // layout unchanged. initHttp posts 1 itself before each request.
                switch (integer) {
                    case 1:
                        msl_affair_detail.showLoading();
                        break;
                    case 2:
                        msl_affair_detail.showSuccess();
                        break;
                    case 3:
                        msl_affair_detail.showError();
                        break;
                }
            }
        });
    }

    public void initData() {
        // Uses the application context from Utils to load both arrow drawables and size them to
        // their intrinsic dimensions.
        arrow_down = ContextCompat.getDrawable(Utils.getContext(), R.drawable.category_xl);
        arrow_up = ContextCompat.getDrawable(Utils.getContext(), R.drawable.detail_xiala);
        arrow_down.setBounds(0, 0, arrow_down.getIntrinsicWidth(), arrow_down.getIntrinsicHeight());
        arrow_up.setBounds(0, 0, arrow_up.getIntrinsicWidth(), arrow_up.getIntrinsicHeight());
    }

    /**
     * Paging state lives in the view model, so callers set page and more before calling this. The
     * request always uses the current selectId. setValue is synchronous and needs the main thread.
     */
    public void initHttp() {
        affairDetailViewModel.getStateLayout().setValue(1);
        affairDetailViewModel.requestServiceDataNet(selectId);
    }


    @Override
    public void onLoadMore() {
        // more is set first, so the next result is appended. A totalPage of 0 skips the end check
        // and requests anyway. With totalPage 3, once pages 1 to 3 have loaded the page is 4, so
        // the toast shows and the spinner stops.
        affairDetailViewModel.setMore(true);
        if (affairDetailViewModel.getPage() > affairDetailViewModel.getTotalPage()&&affairDetailViewModel.getTotalPage()!=0) {
            CustomToast.showToast(this, "当前已经是最后一页啦");
            stl_affair_detail.setLoadingMore(false);
        } else {
            initHttp();
        }
    }

    @Override
    public void onRefresh() {
        affairDetailViewModel.setPage(1);
        affairDetailViewModel.setMore(false);
        initHttp();
    }

    /**
     * Each row view's tag carries its HRApplicationInfo, which is passed on as the Serializable
     * extra "applicationinfo".
     */
    @Override
    public void onClicked(View v) {
        HRApplicationInfo obj = (HRApplicationInfo) v.getTag();
        Intent intent = new Intent(this, ServiceNavigationActivity.class);
        intent.putExtra("applicationinfo", (Serializable) obj);
        startActivity(intent);
    }

    /**
     * Opening one menu closes the other first, so at most one overlay is visible. openRight and
     * openLeft record this state so that clicked can toggle each menu.
     */
    private void openRightMenu() {
        if (openLeft) {
            closeLeftMenu();
        }
        ll_affairDet_overlay.setVisibility(View.VISIBLE);
        openRight = true;
        tv_affair_menuR.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.standard_blue));
        tv_affair_menuR.setCompoundDrawables(null, null, arrow_up, null);

    }

    /**
     * Restores the closed look: gray text with the down arrow.
     */
    private void closeRightMenu() {
        ll_affairDet_overlay.setVisibility(View.GONE);
        openRight = false;
        tv_affair_menuR.setTextColor(Color.GRAY);
        tv_affair_menuR.setCompoundDrawables(null, null, arrow_down, null);
    }

    private void openLeftMenu() {
        if (openRight) {
            closeRightMenu();
        }
        ll_affairDet_overlay_left.setVisibility(View.VISIBLE);
        openLeft = true;
        tv_affair_menuL.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.standard_blue));
        tv_affair_menuL.setCompoundDrawables(null, null, arrow_up, null);

    }

    private void closeLeftMenu() {
        ll_affairDet_overlay_left.setVisibility(View.GONE);
        openLeft = false;
        tv_affair_menuL.setTextColor(Color.GRAY);
        tv_affair_menuL.setCompoundDrawables(null, null, arrow_down, null);
    }


    /**
     * All six ids route here, but only the two menu labels and the back button have cases; taps on
     * the overlays and on the empty view do nothing in this method.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_affair_menuR, R.id.tv_affair_menuL, R.id.ll_affairDet_overlay, R.id.ll_affairDet_overlay_left,R.id.rl_affairDet_empty})
    public void clicked(View view) {

        switch (view.getId()) {
            case R.id.tv_affair_menuL:
                if (openLeft) {
                    closeLeftMenu();
                } else {
                    openLeftMenu();
                }
                break;
            case R.id.tv_affair_menuR:
                if (openRight) {
                    closeRightMenu();
                } else {
                    openRightMenu();
                }
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * Back finishes the activity at once, even while a menu overlay is open.
     */
    @Override
    public void onBackPressedSupport() {
        finish();
    }
}
