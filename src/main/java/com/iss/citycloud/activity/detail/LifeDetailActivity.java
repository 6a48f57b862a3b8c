/*
 * Shows the service list for one life-service category, with two dropdown grid menus: the left one
 * picks a scene1 category and the right one picks a scene2 subcategory under it. onCreate reads
 * the starting selection from the intent and gets a LifeDetailViewModel. It then observes two
 * LiveData lists from that model: the scene2 list fills the right menu, and the service list fills
 * the ListView. Menu taps, pull-to-refresh and load-more all reset or advance the view model's
 * page counter and set isMore, which decides whether the next result replaces the list or extends
 * it. Tapping a service opens ServiceNavigationActivity for that item.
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
import com.iss.citycloud.fragment.life.LeftOverlayAdapter;
import com.iss.citycloud.fragment.life.LifeDetailAdapter;
import com.iss.citycloud.fragment.life.LifeDetailViewModel;
import com.iss.citycloud.fragment.life.RightOverlayAdapter;
import com.iss.citycloud.interfaces.IAdapterListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryL;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryLC;
import com.iss.citycloud.widget.CustomToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**生活服务分类详情*/

public class LifeDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, IAdapterListener{

    @BindView(R.id.tv_category_title)
    TextView tv_category_title;
    @BindView(R.id.tv_affair_menuR)
    TextView tv_affair_menuR;
    @BindView(R.id.tv_affair_menuL)
    TextView tv_affair_menuL;
    @BindView(R.id.rl_affairDet_empty)
    RelativeLayout rl_affairDet_empty;
    /**
     * SwipeToLoadLayout finds its scrolling child by the swipe_target id, so this ListView keeps
     * that id even though the field has another name.
     */
    @BindView(R.id.swipe_target)
    ListView lv_affair_detail;//服务列表
    @BindView(R.id.gv_detail_right)
    GridView gv_detail_right;//右GridView
    @BindView(R.id.gv_left_detail)
    GridView gv_left_detail;//左GridView
    @BindView(R.id.ll_affairDet_overlay)
    LinearLayout ll_affairDet_overlay;//右GridView背景
    @BindView(R.id.ll_affairDet_overlay_left)
    RelativeLayout ll_affairDet_overlay_left;//左GridView背景
    @BindView(R.id.stl_affair_detail)
    SwipeToLoadLayout stl_affair_detail;//上拉下拉的负责

    /**
     * At most one of openLeft and openRight is true, because opening either menu first closes the
     * other.
     */
    private boolean openLeft;//分类菜单打开或关闭
    private boolean openRight;//分类菜单打开或关闭
    /**
     * Holds the current menu labels; the click handlers compare them with the tapped name to skip
     * reloading when the same entry is chosen again.
     */
    private String titleR = "";
    private String titleL = "";
    private LifeDetailViewModel lifeDetailViewModel;
    private ArrayList<HRApplicationInfo> lists = new ArrayList<>();
    private ArrayList<HRServiceCategoryL.ResultBean> scene1;

    private Drawable arrow_down;
    private Drawable arrow_up;
    private LeftOverlayAdapter adapter_Loverlay;
    private RightOverlayAdapter adapter_Roverlay;
    /**
     * The id and name lists run in parallel, so the same index means the same category. After a
     * non-empty scene2 load, index 0 of the scene2 lists is the "全部" entry.
     */
    private ArrayList<String> scene1AllIds = new ArrayList<>();
    private ArrayList<String> scene1AllNames = new ArrayList<>();
    private ArrayList<String> scene2AllIds = new ArrayList<>();
    private ArrayList<String> scene2AllNames = new ArrayList<>();
    /**
     * These are the ids sent with each request; selectScene2Id is used by the first load and by
     * refresh and load-more.
     */
    private String selectScene1Id;
    private String selectScene2Id;
    private LifeDetailAdapter adapter;
    /**
     * True only while a load-more is pending; the service observer keeps the rows it already has
     * when this is set.
     */
    private boolean isMore = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. obtainData fills the titles and scene1 lists that initView hands to
        // the adapters. bindView creates the view model that bindLife observes. initHttp runs
        // last, so the observers already exist when the first results arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_detail_layout);
        ButterKnife.bind(this);
        obtainData();
        bindView();
        initData();
        initEvent();
        initHttp();
    }

    private void obtainData() {
        // Without extras, the titles stay "" and both selected ids stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            titleL = extras.getString("titleL");
            titleR = extras.getString("titleR");
            selectScene1Id = extras.getString("selectScene1Id");
            selectScene2Id = extras.getString("selectScene2Id");

            scene1 = extras.getParcelableArrayList("scene1Data");
            if (scene1 != null) {
                for (HRServiceCategoryL.ResultBean resultBean : scene1) {
                    // Null entries are skipped for both lists together, so scene1AllIds and
                    // scene1AllNames stay index-aligned.
                    if (resultBean != null) {
                        scene1AllIds.add(resultBean.getId());
                        scene1AllNames.add(resultBean.getName());
                    }
                }
            }
        }
        tv_affair_menuL.setText(titleL);
        tv_affair_menuR.setText(titleR);
        // The page title follows the right (scene2) menu label, not the left one.
        tv_category_title.setText(titleR);
    }

    public void bindView() {
        // ViewModelProviders.of(this) scopes the model to this activity, so it survives
        // configuration changes.
        lifeDetailViewModel = ViewModelProviders.of(this).get(LifeDetailViewModel.class);
        lifeDetailViewModel.registerEventBus();
        // A new screen (also after a rotation) loads again from page 1: the kept page and last
        // batch would otherwise be applied to its empty list.
        lifeDetailViewModel.setPage(1);
        lifeDetailViewModel.getServiceDataList().setValue(null);
        initView();
    }

    private void initView() {
        // The bindLife observer later changes lists in place and then calls notifyDataSetChanged
        // on this adapter.
        adapter = new LifeDetailAdapter(lists);

        lv_affair_detail.setEmptyView(rl_affairDet_empty);
        lv_affair_detail.setAdapter(adapter);

        // scene2AllNames is empty here; the right menu only gets entries once the scene2 observer
        // fills the list.
        adapter_Roverlay = new RightOverlayAdapter(scene2AllNames, titleR);
        gv_detail_right.setAdapter(adapter_Roverlay);

        adapter_Loverlay = new LeftOverlayAdapter(scene1AllNames, titleL);
        gv_left_detail.setAdapter(adapter_Loverlay);

        stl_affair_detail.setOnRefreshListener(this);
        stl_affair_detail.setOnLoadMoreListener(this);

    }

    public void initEvent() {
        bindLife();
        adapter.setIAdapterListener(this);

        gv_detail_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String preTitle = titleR;
                titleR = scene2AllNames.get(position);
                selectScene2Id = scene2AllIds.get(position);

                // The menu closes on every tap, but the list reloads only when the chosen name
                // differs from the previous one.
                closeRightMenu();
                if(!preTitle.equals(titleR)){
                    // Setting the page to 1 and isMore to false makes the service observer replace
                    // the list instead of appending to it.
                    lifeDetailViewModel.setPage(1);
                    isMore = false;
                    tv_affair_menuR.setText(titleR);
                    tv_category_title.setText(titleR);
                    adapter_Roverlay.setMenu(titleR);
                    adapter_Roverlay.notifyDataSetChanged();
                    // Index 0 is the "全部" entry, whose id is the parent selectScene1Id, so it
                    // loads by scene1. For example, scene2 names [A, B] become [全部, A, B], and
                    // tapping index 2 sets selectScene2Id to B's id and loads by scene2.
                    if(position==0){//全部
                        requestServiceNetByScene1();
                    }else{//不是全部
                        requestServiceNetByScene2();
                    }

                }
            }
        });

        gv_left_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String preTitle = titleL;
                titleL = scene1AllNames.get(position);
                closeLeftMenu();
                if(!preTitle.equals(titleL)){
                    tv_affair_menuL.setText(titleL);//标题
                    adapter_Loverlay.setMenu(titleL);
                    adapter_Loverlay.notifyDataSetChanged();
                    // selectScene1Id must be updated before the two requests below, since both
                    // read it.
                    selectScene1Id = scene1AllIds.get(position);
                    selectScene2Id = selectScene1Id;//"全部"的 id 即 scene1 id，刷新和加载更多用它
                    titleR = "全部";//标题也需要同步
                    tv_affair_menuR.setText(titleR);
                    tv_category_title.setText(titleR);
                    // The right adapter is not notified here; the scene2 observer calls
                    // notifyDataSetChanged when the new subcategory list arrives.
                    adapter_Roverlay.setMenu("全部");
                    lifeDetailViewModel.setPage(1);
                    isMore = false;
                    requestServiceNetByScene1();
                    requestScene2Net();
                }
            }
        });
    }

    private void bindLife() {
        lifeDetailViewModel.getScene2List().observe(this, new Observer<List<HRServiceCategoryLC.ResultBean>>() {
            @Override
            public void onChanged(@Nullable List<HRServiceCategoryLC.ResultBean> resultBeanList) {
                // Both lists are rebuilt on every emission; a null list leaves the right menu
                // empty.
                scene2AllNames.clear();
                scene2AllIds.clear();
                if (resultBeanList != null) {
                    for (HRServiceCategoryLC.ResultBean resultBean : resultBeanList) {
                        scene2AllNames.add(resultBean.getName());
                        scene2AllIds.add(resultBean.getId());
                    }
                    // "全部" is added only when at least one subcategory exists. Its id is the
                    // scene1 id, so position 0 maps back to the parent category.
                    if (scene2AllNames.size() != 0) {
                        scene2AllNames.add(0, "全部");
                        scene2AllIds.add(0, selectScene1Id);
                    }
                }
                adapter_Roverlay.notifyDataSetChanged();
            }
        });

        lifeDetailViewModel.getServiceDataList().observe(this, new Observer<List<HRApplicationInfo>>() {
            @Override
            public void onChanged(@Nullable List<HRApplicationInfo> result) {
                if (!isMore) {
                    lists.clear();
                }
                // The page advances only when a non-empty page arrives, so getPage always names
                // the next page to fetch. For example, after a refresh the page is 1; ten rows
                // move it to 2; an empty load-more result leaves it at 2.
                if (result != null && result.size() != 0) {
                    lists.addAll(result);
                    lifeDetailViewModel.setPage(lifeDetailViewModel.getPage() + 1);
                }
                // The empty view is also toggled by hand here, as well as through setEmptyView.
                if (lists.size() != 0) {
                    rl_affairDet_empty.setVisibility(View.GONE);
                } else {
                    rl_affairDet_empty.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Both spinners are stopped whichever gesture started the request.
                stl_affair_detail.setRefreshing(false);//停止刷新
                stl_affair_detail.setLoadingMore(false);//停止加载
            }
        });
    }

    public void initData() {
        arrow_down = ContextCompat.getDrawable(Utils.getContext(), R.drawable.category_xl);
        arrow_up = ContextCompat.getDrawable(Utils.getContext(), R.drawable.detail_xiala);
        // setCompoundDrawables draws a drawable inside its existing bounds, so without these
        // bounds the arrows in the menu titles would not appear.
        arrow_down.setBounds(0, 0, arrow_down.getIntrinsicWidth(), arrow_down.getIntrinsicHeight());
        arrow_up.setBounds(0, 0, arrow_up.getIntrinsicWidth(), arrow_up.getIntrinsicHeight());
    }

    public void initHttp() {
        // The first load uses the selectScene2Id passed in the intent; refresh and load-more
        // repeat the same two requests.
        requestServiceNetByScene2();//请求scene2下的服务列表
        requestScene2Net();//请求scene2分类列表
    }

    public void requestServiceNetByScene2() {
        lifeDetailViewModel.requestServiceNetByScene2(selectScene2Id);
    }

    public void requestScene2Net() {
        lifeDetailViewModel.requestScene2Net(selectScene1Id);
    }

    public void requestServiceNetByScene1() {
        lifeDetailViewModel.requestServiceNetByScene1(selectScene1Id);
    }

    @Override
    public void onLoadMore() {
        // isMore is set before the check, so the next service result is appended to the current
        // rows.
        isMore = true;
        // Stops once the next page is past the total, but only when the total is non-zero. For
        // example, with totalPage 3 and three pages loaded, the page is 4, so the user sees a
        // toast and the spinner stops. When totalPage is 0, the request always goes out.
        if (lifeDetailViewModel.getPage() > lifeDetailViewModel.getTotalPage() && lifeDetailViewModel.getTotalPage() != 0) {
            CustomToast.showToast(this, "当前已经是最后一页啦");
            stl_affair_detail.setLoadingMore(false);
        } else {
            initHttp();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1 and replaces the rows.
        lifeDetailViewModel.setPage(1);
        isMore = false;
        initHttp();
    }

    /**item点击适配器中实现**/
    @Override
    public void onClicked(View view) {
        // The adapter is expected to put the clicked HRApplicationInfo in the view's tag; the cast
        // to Serializable selects the putExtra overload for serializable values.
        HRApplicationInfo appInfo = (HRApplicationInfo) view.getTag();
        Intent intent = new Intent(this, ServiceNavigationActivity.class);
        intent.putExtra("applicationinfo", (Serializable) appInfo);
        startActivity(intent);
    }


    /**ButterKnife 点击事件**/
    @OnClick({R.id.tv_affair_menuL, R.id.tv_affair_menuR, R.id.rl_affairDet_empty, R.id.ll_affairDet_overlay, R.id.ll_affairDet_overlay_left, R.id.iv_title_back})
    public void clicked(View view) {
        // Each menu title toggles its own overlay; the back arrow closes the screen.
        switch (view.getId()) {
            case R.id.tv_affair_menuR:
                if (openRight) {//右打开
                    closeRightMenu();
                } else {//右关闭
                    openRightMenu();
                }
                break;
            case R.id.tv_affair_menuL:
                if (openLeft) {//打开
                    closeLeftMenu();
                } else {
                    openLeftMenu();
                }
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }

    }
    /**打开右边的*/
    private void openRightMenu() {
        // Closing the left menu first keeps only one overlay visible at a time.
        if (openLeft) {//关闭左边的
            closeLeftMenu();
        }
        ll_affairDet_overlay.setVisibility(View.VISIBLE);
        openRight = true;
        // An open menu shows a blue title with the up arrow; closeRightMenu restores grey text and
        // the down arrow.
        tv_affair_menuR.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.standard_blue));
        tv_affair_menuR.setCompoundDrawables(null, null, arrow_up, null);//右
    }
    /**关闭右边的*/
    private void closeRightMenu() {
        // Also called from the right grid's item click, so choosing an entry always hides the
        // overlay.
        ll_affairDet_overlay.setVisibility(View.GONE);
        openRight = false;
        tv_affair_menuR.setTextColor(Color.GRAY);
        tv_affair_menuR.setCompoundDrawables(null, null, arrow_down, null);
    }
    /**打开左边的*/
    private void openLeftMenu() {
        if (openRight) {//关闭右边的
            closeRightMenu();
        }
        ll_affairDet_overlay_left.setVisibility(View.VISIBLE);
        openLeft = true;
        tv_affair_menuL.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.standard_blue));
        tv_affair_menuL.setCompoundDrawables(null, null, arrow_up, null);
    }
    /**关闭左边的*/
    private void closeLeftMenu() {
        // Also called from openRightMenu and from the left grid's item click.
        ll_affairDet_overlay_left.setVisibility(View.GONE);
        openLeft = false;
        tv_affair_menuL.setTextColor(Color.GRAY);
        tv_affair_menuL.setCompoundDrawables(null, null, arrow_down, null);
    }

}
