/*
 * Shows the user's custom scenes in a list and lets each one be edited, reordered or deleted
 * through an overlay menu. onCreate binds the views, creates the view model and the adapter over
 * the shared lists field, and starts observing the view model's scene LiveData. onStart asks for a
 * fresh scene list each time the screen becomes visible. An edit tap reported by the adapter
 * through openEditPage stores the chosen scene in the view model and shows the overlay. The
 * overlay buttons then call view-model actions, and the reloaded list comes back through the
 * observer into lists.
 */
package com.iss.citycloud.activity.collect;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.interfaces.IAppListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRUserGetCusScenceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyServiceActivity extends BaseActivity implements MySerViceAdapter.IArrowListener, IAppListener {

    @BindView(R.id.scv_myservice)
    ScrollView scv_myservice;

    @BindView(R.id.lv_myservice)
    ListView lv_myservice;

    @BindView(R.id.rl_myservice_overlay)
    RelativeLayout rl_myservice_overlay;

    private MyServiceViewModel viewModel;
    /**
     * This list object is given to the adapter in init and refilled in place by the observer in
     * bindLife, which then calls notifyDataSetChanged.
     */
    private ArrayList<HRUserGetCusScenceInfo.ResultInfo> lists = new ArrayList<>();
    private MySerViceAdapter myServiceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myservice);
        ButterKnife.bind(this);
        init();
        // bindLife must run after init, since it uses both viewModel and myServiceAdapter, which
        // init creates.
        bindLife();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request is sent on every start, so returning from MyEditActivity or another screen
        // reloads the scenes.
        viewModel.requestScene();
    }

    /**
     * The observer is tied to this activity's lifecycle. A null value, which the view model posts
     * when a request fails, empties the list instead of keeping old rows.
     */
    private void bindLife() {
        viewModel.getLiveDatas().observe(this, new Observer<List<HRUserGetCusScenceInfo.ResultInfo>>() {
            @Override
            public void onChanged(@Nullable List<HRUserGetCusScenceInfo.ResultInfo> resultInfos) {
                lists.clear();
                if (resultInfos != null) {
                    lists.addAll(resultInfos);
                }
                myServiceAdapter.notifyDataSetChanged();
            }
        });

    }

    private void init() {
        // The same view model instance is returned again after a configuration change, and
        // registerEventBus skips registration when it is already registered.
        viewModel = ViewModelProviders.of(this).get(MyServiceViewModel.class);
        myServiceAdapter = new MySerViceAdapter(lists, this);
        lv_myservice.setAdapter(myServiceAdapter);
        myServiceAdapter.setIArrowListener(this);
        viewModel.registerEventBus();
    }

    @Override
    public void openEditPage(String scenarioId, String title, ArrayList<HRApplicationInfo> apps) {
        viewModel.clickEdit(scenarioId, title, apps);
        rl_myservice_overlay.setVisibility(View.VISIBLE);
    }

    /**
     * The enter case fills these arguments from the selection stored in the view model, not from
     * the adapter.
     */
    private void clickEdit(String scenarioId, String title, ArrayList<HRApplicationInfo> apps) {
        Intent intent = new Intent(getApplication(), MyEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("scennarioId", scenarioId);
        bundle.putParcelableArrayList("apps", apps);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Every overlay action hides the overlay after calling the view model. Back and add leave the
     * overlay as it is.
     */
    @OnClick({R.id.iv_myservice_back, R.id.rl_myservice_overlay, R.id.tv_myservice_enter, R.id.tv_myservice_up, R.id.tv_myservice_add,
            R.id.tv_myservice_down, R.id.tv_myservice_top, R.id.tv_myservice_bottom, R.id.tv_myservice_delete, R.id.tv_myservice_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_myservice_back:
                finish();
                break;
            case R.id.tv_myservice_add:
                viewModel.clickAddBtn();
                break;
            case R.id.tv_myservice_enter:
                rl_myservice_overlay.setVisibility(View.GONE);
                clickEdit(viewModel.getSelectScenarioId(), viewModel.getSelectSceneName(), viewModel.getSelectApps());
                break;
            case R.id.tv_myservice_up:
                // 上移动
                viewModel.judgeAscending();
                rl_myservice_overlay.setVisibility(View.GONE);
                break;
            case R.id.tv_myservice_down:
                // 下移动
                viewModel.judgeDescending();
                rl_myservice_overlay.setVisibility(View.GONE);
                break;
            case R.id.tv_myservice_top:
                // 置顶
                viewModel.judgeTop();
                rl_myservice_overlay.setVisibility(View.GONE);
                break;
            case R.id.tv_myservice_bottom:
                // 置底
                viewModel.judgeBottom();
                rl_myservice_overlay.setVisibility(View.GONE);
                break;
            case R.id.tv_myservice_delete:
                viewModel.clickDelete();
                rl_myservice_overlay.setVisibility(View.GONE);
                break;
            case R.id.tv_myservice_cancel:
                rl_myservice_overlay.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * When the overlay is showing, the first back press only hides it. A second back press leaves
     * the screen.
     */
    @Override
    public void onBackPressedSupport() {
        // 如果遮罩层存在,直接将遮罩层消失
        if (rl_myservice_overlay.getVisibility() == View.VISIBLE) {
            rl_myservice_overlay.setVisibility(View.GONE);
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onAppClick(View view) {

        // The clicked view's tag must hold an HRApplicationInfo, and the Serializable cast
        // requires that class to implement Serializable, or a ClassCastException is thrown.
        HRApplicationInfo appInfo = (HRApplicationInfo) view.getTag();

        Intent it = new Intent(this, ServiceNavigationActivity.class);
        it.putExtra("applicationinfo", (Serializable) appInfo);
        startActivity(it);

    }
}
