/*
 * Shows a grid of service tags that can be switched between a theme grouping and a department
 * grouping, backed by AffairViewModel. bindView gets the view model, registers it on EventBus and
 * attaches the adapter to the fragment's own list. initEvent then observes the view model's list
 * and state, and initHttp sets the loading state and starts the request. Replies flow back through
 * LiveData into the grid and the status layout. The two tab labels call onViewClicked, which
 * restyles them and swaps which cached list is published, and tapping a tile opens the detail
 * screen.
 */
package com.iss.citycloud.fragment.affair;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.detail.AffairDetailActivity;
import com.iss.citycloud.base.BaseFragment;
import com.iss.citycloud.network.v1.entity.HRPersonalTagList;
import com.iss.citycloud.widget.StrokeGridView;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;
import com.iss.statuslayout.impl.GeneralStatusChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class AffairFragment extends BaseFragment {
    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.tv_affair_theme)
    TextView tvAffairTheme;
    @BindView(R.id.tv_affair_apartment)
    TextView tvAffairApartment;
    @BindView(R.id.gv_affair)
    StrokeGridView gvAffair;
    @BindView(R.id.msl_affair)
    MyStatusLayout msl_affair;
    @BindView(R.id.tv_affair_empty)
    TextView tv_affair_empty;
    /**
     * Currently selected tab; it starts as the theme tab, which matches the styling applied in
     * initData and the view model's default list.
     */
    private TextView preTextView;
    private AffairGridAdapter affairGridAdapter;
    private AffairViewModel affairViewModel;
    /**
     * Owned by the fragment and shared by reference with the adapter, so it is only changed in
     * place and never reassigned.
     */
    private List<HRPersonalTagList.ResultBean.Bean> list = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Label of the active grouping, passed to the detail screen as titleL and updated together
     * with the selected tab.
     */
    private String titleL = "按主题";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.fragment_affair_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    public static SupportFragment newInstance() {
        AffairFragment affairFragment = new AffairFragment();
        return affairFragment;
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this, mView);
        // Scoped to this fragment, so the same instance and its cached lists survive configuration
        // changes.
        affairViewModel = ViewModelProviders.of(this).get(AffairViewModel.class);
        affairViewModel.registerEventBus();
        preTextView = tvAffairTheme;
        affairGridAdapter = new AffairGridAdapter(list);
        gvAffair.setAdapter(affairGridAdapter);
    }

    /**
     * Needs bindView to have run first, because both observers read affairViewModel.
     */
    private void bindLife() {
        //监听数据改变
        affairViewModel.getLiveDatas().observe(this, new Observer<List<HRPersonalTagList.ResultBean.Bean>>() {
            @Override
            public void onChanged(@Nullable List<HRPersonalTagList.ResultBean.Bean> resultBeen) {
                // Copies the incoming list instead of keeping it, since the view model clears and
                // refills its own lists on each reply; a null value leaves the grid empty.
                list.clear();
                if (resultBeen != null) {
                    list.addAll(resultBeen);
                }
                if (list.size() == 0) {
                    tv_affair_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_affair_empty.setVisibility(View.INVISIBLE);
                }
                affairGridAdapter.notifyDataSetChanged();

            }
        });
        // 监听页面状态改变
        affairViewModel.getState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The values are 1 for loading, 2 for success and 3 for error, matching what the
                // view model and initHttp set; any other value changes nothing.
                switch (integer){
                    case 1:
                        msl_affair.showLoading();
                        break;
                    case 3:
                        msl_affair.showError();
                        break;
                    case 2:
                        msl_affair.showSuccess();
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initEvent() {
        bindLife();
        msl_affair.setStatusListener(new GeneralStatusChangeListener() {
            @Override
            public void retry() {
                // Retry repeats the initial load, including switching back to the loading state.
                initHttp();
            }
        });
        gvAffair.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter displays, so it picks out the tapped
                // tile.
                HRPersonalTagList.ResultBean.Bean bean = list.get(position);
                Intent intent = new Intent(Utils.getContext(), AffairDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("titleL",titleL);
                if (bean != null) {
                    bundle.putString("titleR",bean.getName());
                    bundle.putString("id",bean.getId());
                }
                // Carries the whole last result, topics and sections both; it stays null until a
                // successful reply with a result has arrived.
                bundle.putParcelable("datas",affairViewModel.getResultBean());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        changeThemeColor();
    }

    @Override
    public void initHttp() {
        // The loading state is set before the request, so progress shows until a reply sets 2 or
        // 3.
        affairViewModel.getState().setValue(1);
        affairViewModel.requestNetData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_affair_theme, R.id.tv_affair_apartment})
    public void onViewClicked(View view) {
        // The identity check skips taps on the tab that is already selected, avoiding a redundant
        // restyle and list swap.
        if (preTextView != view) {
            preTextView = (TextView) view;
            switch (view.getId()) {
                case R.id.tv_affair_theme:
                    changeThemeColor();
                    // Publishes the cached theme list without a network call, because the view
                    // model keeps both groupings from the last reply.
                    affairViewModel.setThemeDatas();
                    titleL = "按主题";
                    break;
                case R.id.tv_affair_apartment:
                    changeApartmentColor();
                    affairViewModel.setApartmentDatas();
                    titleL = "按部门";
                    break;
            }
        }
    }

    /**
     * Highlights the department tab with white text and a right-rounded blue background and resets
     * the theme tab; changeThemeColor below is its mirror image.
     */
    private void changeApartmentColor() {
        tvAffairApartment.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.white));
        tvAffairApartment.setBackgroundResource(R.drawable.shape_right_radius_blue_bg);
        tvAffairTheme.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.title_black));
        tvAffairTheme.setBackgroundResource(0);
    }

    private void changeThemeColor() {
        tvAffairTheme.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.white));
        tvAffairTheme.setBackgroundResource(R.drawable.shape_left_radius_blue_bg);
        tvAffairApartment.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.title_black));
        tvAffairApartment.setBackgroundResource(0);
    }

}
