/*
 * Shows a left menu of first-level service categories headed by a fixed recommended entry, and
 * swaps the right side between a grid of recommended services and a list of second-level
 * categories. Observers copy each list published by LifeViewModel into backing lists that the
 * adapters share, then notify the adapters. Menu entries carry integer tags: 0 selects the grid,
 * and i selects the category at index i - 1. selectScene1Pos records that index so a later tap on
 * a list row can pass the parent category to the detail screen.
 */
package com.iss.citycloud.fragment.life;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.detail.LifeDetailActivity;
import com.iss.citycloud.activity.search.SearchActivity;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.base.BaseFragment;
import com.iss.citycloud.interfaces.IAdapterListener;
import com.iss.citycloud.interfaces.IAppListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRSecondLevelService;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryL;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 生活
 */
public class LifeFragment extends BaseFragment implements View.OnClickListener, IAdapterListener , IAppListener {

    Unbinder unbinder;
    @BindView(R.id.view_indicator)
    View viewIndicator;
    @BindView(R.id.ll_left_menu)
    LinearLayout llLeftMenu;
    @BindView(R.id.rl_left_bg)
    RelativeLayout rlLeftBg;
    @BindView(R.id.lv_life_normal)
    ListView lvLife;
    @BindView(R.id.gv_life_special)
    GridView gvLife;
    @BindView(R.id.rl_life_search)
    RelativeLayout rlLifeSearch;

    @BindView(R.id.tv_life_empty)
    TextView tv_life_empty;

    private LifeViewModel lifeViewModel;
    /**
     * Every menu entry is full width and 50 dp tall.
     */
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50));
    private LifeGridAdapter gridAdapter;
    private LifeListAdapter listAdapter;

    /**
     * These lists are shared with the adapters created in bindView, so they are cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<HRApplicationInfo> serviceDataList = new ArrayList<>();
    private ArrayList<HRSecondLevelService.ResultBean> scene2DataList = new ArrayList<>();

    /**
     * Holds -1 while the recommended grid is shown; otherwise it is the zero-based index into the
     * view model's first-level list.
     */
    private int selectScene1Pos = -1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.fragment_life, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this, mView);
        // The view model is scoped to this fragment, so it survives view recreation and keeps its
        // LiveData values.
        lifeViewModel = ViewModelProviders.of(this).get(LifeViewModel.class);
        lifeViewModel.registeEventBus();

        gridAdapter = new LifeGridAdapter(serviceDataList);
        gvLife.setAdapter(gridAdapter);

        listAdapter = new LifeListAdapter(scene2DataList, this);
        listAdapter.setListener(this);
        lvLife.setAdapter(listAdapter);

        bindScene1Data();
        bindScene2Data();
        bindServiceData();
    }

    private void bindServiceData() {
        lifeViewModel.getServiceDatas().observe(this, new Observer<List<HRApplicationInfo>>() {
            @Override
            public void onChanged(@Nullable List<HRApplicationInfo> datas) {
                // A null list from the view model empties the grid rather than leaving stale
                // items.
                serviceDataList.clear();
                if (datas != null) {
                    serviceDataList.addAll(datas);
                }
                gridAdapter.notifyDataSetChanged();
                // The empty label is shared by the grid and the list, so only the one currently
                // visible decides whether it shows.
                if (gvLife.getVisibility() == View.VISIBLE) {
                    if(serviceDataList.size() == 0){
                        tv_life_empty.setVisibility(View.VISIBLE);
                    }else{
                        tv_life_empty.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private void bindScene2Data() {
        lifeViewModel.getScene2Datas().observe(this, new Observer<List<HRSecondLevelService.ResultBean>>() {
            @Override
            public void onChanged(@Nullable List<HRSecondLevelService.ResultBean> datas) {
                scene2DataList.clear();
                if(datas != null){
                    for(HRSecondLevelService.ResultBean resultBean:datas){
                        // Categories with no applications are dropped, so if every category is
                        // empty the list stays blank and the empty label shows.
                        if(resultBean.getApplicationTotal() != 0){
                            scene2DataList.add(resultBean);
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();

                if (lvLife.getVisibility() == View.VISIBLE) {
                    if(scene2DataList.size() == 0){
                        tv_life_empty.setVisibility(View.VISIBLE);
                    }else{
                        tv_life_empty.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private void bindScene1Data() {
        lifeViewModel.getScene1Datas().observe(this, new Observer<List<HRServiceCategoryL.ResultBean>>() {
            @Override
            public void onChanged(@Nullable List<HRServiceCategoryL.ResultBean> resultBeen) {
                // The menu is rebuilt from nothing each time the first-level list is published;
                // null hides the indicator and leaves the menu empty.
                llLeftMenu.removeAllViews();
                if(resultBeen == null){
                    viewIndicator.setVisibility(View.INVISIBLE);
                }else{
                    viewIndicator.setVisibility(View.VISIBLE);
                    TextView tv = createTV("推荐服务",0);
                    // Passes the indicator and position 0 to the view model, and registers the
                    // first entry as the current text view.
                    lifeViewModel.startMoveIndicator(viewIndicator,0);
                    tv.setOnClickListener(LifeFragment.this);
                    lifeViewModel.initPreTextView(tv);
                    llLeftMenu.addView(tv,layoutParams);

                    // Runs from 1 to size inclusive because tag 0 belongs to the recommended
                    // entry; with three categories the tags are 1, 2 and 3 for elements 0, 1 and
                    // 2.
                    for (int i = 1; i <= resultBeen.size(); i++) {
                        final TextView textView = createTV(resultBeen, i);
                        textView.setOnClickListener(LifeFragment.this);
                        // Category entries are added in posted runnables, so they land after the
                        // first entry on a later main-thread pass, after requestNetData below has
                        // run.
                        llLeftMenu.post(new Runnable() {
                            @Override
                            public void run() {
                                llLeftMenu.addView(textView, layoutParams);
                            }
                        });
                    }

                    // Loads the recommended grid straight away, since the first entry carries tag
                    // 0.
                    requestNetData(tv);
                }

            }
        });
    }

    /**
     * Builds a menu entry for element i - 1 with tag i; unlike the title overload, it sets no
     * explicit text colour and keeps the style's colour.
     */
    @NonNull
    public TextView createTV(List<HRServiceCategoryL.ResultBean> resultBeen, int i) {
        TextView textView = new TextView(Utils.getContext());
        TextViewCompat.setTextAppearance(textView,R.style.ServiceTV);
        textView.setGravity(Gravity.CENTER);
        textView.setText(resultBeen.get(i - 1).getName());
        textView.setTag(i);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @NonNull
    public TextView createTV(String title,int tag) {
        TextView textView = new TextView(Utils.getContext());
        TextViewCompat.setTextAppearance(textView,R.style.ServiceTV);
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setTag(tag);
        textView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.title_black));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public void initEvent() {
        gvLife.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid adapter stores each row's HRApplicationInfo as the view tag, which is
                // read back here and passed on as a Serializable extra.
                HRApplicationInfo info = (HRApplicationInfo) view.getTag();
                Intent intent = new Intent(getActivity(), ServiceNavigationActivity.class);
                intent.putExtra("applicationinfo", (Serializable) info);
                getActivity().startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initHttp() {
        lifeViewModel.requestOneScene();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model outlives this view, so the text view it keeps as the current selection is
        // released before unbinding.
        lifeViewModel.initPreTextView(null);
        unbinder.unbind();
    }

    public static SupportFragment newInstance() {
        LifeFragment lifeFragment = new LifeFragment();
        return lifeFragment;
    }

    @Override
    public void onClick(View v) {
        // The view model handles the selection and indicator first; then the view's tag picks
        // which data to load.
        lifeViewModel.performClick(viewIndicator,v);
        requestNetData(v);
    }

    public void requestNetData(View v) {
        int position = (int) v.getTag();
        if (position == 0) {
            lvLife.setVisibility(View.GONE);
            gvLife.setVisibility(View.VISIBLE);
            lifeViewModel.requestServiceData();
            selectScene1Pos = -1;
        } else {
            // Coming from the recommended grid, the empty label still reflects the grid, so it is
            // hidden until the list observer decides again.
            if(selectScene1Pos == -1){
                tv_life_empty.setVisibility(View.INVISIBLE);
            }
            lvLife.setVisibility(View.VISIBLE);
            gvLife.setVisibility(View.GONE);
            // Tapping the entry tagged 3 stores 2 and asks for the second-level data of the third
            // first-level category.
            selectScene1Pos = position - 1;
            lifeViewModel.requestSecondScene(selectScene1Pos);
        }
    }

    @OnClick(R.id.rl_life_search)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onClicked(View view) {
        // LifeListAdapter tags each row's view-all label with its ResultBean, so the clicked view
        // yields the second-level category.
        HRSecondLevelService.ResultBean resultBean = (HRSecondLevelService.ResultBean) view.getTag();
        String titleR = resultBean.getName();
        String id = resultBean.getId();
        Intent intent = new Intent(getActivity(), LifeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleL",lifeViewModel.getPreTV().getText().toString() );
        bundle.putString("titleR",titleR);
        bundle.putString("selectScene2Id",id);
        // Rows are visible only while a category is selected, and in that state selectScene1Pos
        // holds a real index.
        bundle.putString("selectScene1Id",lifeViewModel.getScene1DatasValue().get(selectScene1Pos).getId());
        // The whole first-level list is also passed, cast to a raw ArrayList to fit the Parcelable
        // array extra.
        bundle.putParcelableArrayList("scene1Data",(ArrayList)lifeViewModel.getScene1DatasValue());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onAppClick(View view) {
        HRApplicationInfo info = (HRApplicationInfo) view.getTag();
        Intent intent = new Intent(getActivity(), ServiceNavigationActivity.class);
        intent.putExtra("applicationinfo", (Serializable) info);
        getActivity().startActivity(intent);
    }
}
