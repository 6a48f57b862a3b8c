/*
 * Holds the scene list and the scene picked for editing for MyServiceActivity, and turns its
 * actions into HttpV2User requests tagged with TAG. Responses are handled by the @Subscribe
 * methods on the main thread only while registerEventBus has registered this object; onCleared
 * unregisters it. Successful create, delete and reorder responses each start a new scene fetch,
 * and getCusScenceInfo publishes that fetch's result into liveDatas for the activity to observe.
 * Reordering rebuilds a list of scenario ids from the current liveDatas value, moves the selected
 * id, and sends the whole order as one comma-joined string.
 */
package com.iss.citycloud.activity.collect;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRUserCreateCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserDelCusScenceAndServices;
import com.iss.citycloud.network.v1.entity.HRUserGetCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserUpdateScenarioOrder;
import com.iss.citycloud.widget.CustomToast;
import com.iss.citycloud.widget.NormalToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyServiceViewModel extends AndroidViewModel {

    // 要么obserVable 要么 MutableLiveData
    private MutableLiveData<List<HRUserGetCusScenceInfo.ResultInfo>> liveDatas = new MutableLiveData<>();

    private MutableLiveData<List<HRApplicationInfo>> recentlyDatas = new MutableLiveData<>();

    private String TAG = MyServiceViewModel.class.getSimpleName();
    //点击编辑图标
    private String selectScenarioId;
    /**
     * selectScenarioId, selectSceneName and selectApps are null until clickEdit first runs.
     * clickDelete and the reorder methods act on selectScenarioId.
     */
    private String selectSceneName;
    private ArrayList<HRApplicationInfo> selectApps;
    /**
     * This scratch list is rebuilt from liveDatas at the start of every reorder.
     */
    private ArrayList<String> allScenarioId = new ArrayList<>();

    public MyServiceViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<HRApplicationInfo>> getRecentlyDatas() {
        return recentlyDatas;
    }

    public void setRecentlyDatasValue(List<HRApplicationInfo> list) {
        recentlyDatas.setValue(list);
    }

    public List<HRApplicationInfo> getRecentlyDatasValue() {
        return recentlyDatas.getValue();
    }

    /**
     * On failure the value becomes null, so the observer empties the list. A success with a null
     * result leaves the previous value in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCusScenceInfo(HRUserGetCusScenceInfo result) {
        // 接口请求失败
        if (!"1".equals(result.getHttpCode()) || result.isHasError()) {
            liveDatas.setValue(null);
            return;
        }
        // 接口请求成功
        List<HRUserGetCusScenceInfo.ResultInfo> resultlist = result.getResult();
        if (resultlist != null) {
            liveDatas.setValue(resultlist);
        }
    }

    // 注册eventBus
    public void registerEventBus() {
        // EventBus rejects a second registration of the same subscriber, and the activity calls
        // this from init again after it is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    MutableLiveData<List<HRUserGetCusScenceInfo.ResultInfo>> getLiveDatas() {
        return liveDatas;
    }

    void clickAddBtn() {
        // Creates a scene with a fixed default name. The reply is handled by createCusScenceInfo.
        HttpV2User.createCusScenceInfo("未命名", TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createCusScenceInfo(HRUserCreateCusScenceInfo result) {
        // 接口请求失败
        if (!"1".equals(result.getHttpCode()) || result.isHasError()) {
            NormalToast.showToast(Utils.getContext(), "当前网络不佳,请重试");
            return;
        }
        // 接口请求成功
        NormalToast.showToast(Utils.getContext(), "添加成功");
        // After a successful create, the scene list is fetched again so the new scene appears.
        HttpV2User.getCusScenceInfo("", TAG);
    }

    //点击编辑,编辑也是跳转
    void clickEdit(String scenarioId, String title, ArrayList<HRApplicationInfo> apps) {
        // Only stores the selection. No request is sent until an overlay button is pressed.
        selectScenarioId = scenarioId;
        selectSceneName = title;
        selectApps = apps;
    }

    String getSelectScenarioId() {
        return selectScenarioId;
    }

    String getSelectSceneName() {
        return selectSceneName;
    }

    ArrayList<HRApplicationInfo> getSelectApps() {
        return selectApps;
    }

    //点击删除
    void clickDelete() {
        HttpV2User.delCusScenceAndServices(selectScenarioId, TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delScenceAndService(HRUserDelCusScenceAndServices result) {
        // 接口请求失败
        if (!"1".equals(result.getHttpCode()) || result.isHasError()) {
            return;
        }
        // A failed delete is ignored without a toast. A successful one shows a toast and reloads
        // the list.
        NormalToast.showToast(getApplication(), "删除成功");
        HttpV2User.getCusScenceInfo("", TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScenarioOrder(HRUserUpdateScenarioOrder result) {
        // 接口请求失败
        if (!"1".equals(result.getHttpCode()) || result.isHasError()) {
            NormalToast.showToast(Utils.getContext(), "当前网络不佳,请重试");
            return;
        }
        // 接口请求成功
        HttpV2User.getCusScenceInfo("", TAG);
    }

    /**
     * Copies the scenario ids in the order the list currently displays them.
     */
    private void getCurrentItemAllScenarioId() {
        allScenarioId.clear();
        for (HRUserGetCusScenceInfo.ResultInfo resultInfo : liveDatas.getValue()) {
            allScenarioId.add(resultInfo.getScenarioId());
        }
    }

    //置顶
    private boolean scenarioIdTop() {
        // Example with ids 1,2,3,4,5 and 3 selected: the index is 2, removing 3 gives 1,2,4,5, and
        // inserting it at 0 gives 3,1,2,4,5.
        getCurrentItemAllScenarioId(); // 1,2,3,4,5
        int i = allScenarioId.indexOf(selectScenarioId);
        // 已经在第一个了
        if (i == 0) {
            CustomToast.showToast(getApplication(), "已经在第一个了");
            return false;
        }
        allScenarioId.remove(selectScenarioId);
        allScenarioId.add(0, selectScenarioId);
        return true;
    }

    private boolean scenarioIdAscending() {
        getCurrentItemAllScenarioId(); // 1,2,3,4,5
        //获取当前itemid的位置
        int i = allScenarioId.indexOf(selectScenarioId);
        //已经在第一个了
        if (i == 0) {
            CustomToast.showToast(getApplication(), "已经在第一个了");
            return false;
        } else {
            //移除这个id
            allScenarioId.remove(selectScenarioId);
            //模拟上移
            allScenarioId.add(i - 1, selectScenarioId);
        }
        return true;
    }

    void judgeTop() {
        // The order is sent only when the id actually moved. Otherwise the toast from
        // scenarioIdTop is the only effect.
        if (scenarioIdTop()) {
            HttpV2User.updateScenarioOrder(getAllScenarioIdArgs(), TAG);
        }
    }

    void judgeBottom() {
        if (scenarioIdBottom()) {
            HttpV2User.updateScenarioOrder(getAllScenarioIdArgs(), TAG);
        }
    }

    /**
     * Joins the ids with commas and no trailing separator: [3,1,2] becomes "3,1,2", and an empty
     * list gives "".
     */
    private String getAllScenarioIdArgs() {
        String args = "";
        for (String s : allScenarioId) {
            if (!args.equals("")) {
                args += ",";
            }
            args += s;
        }
        return args;
    }

    private boolean scenarioIdBottom() {
        getCurrentItemAllScenarioId(); // 1,2,3,4,5
        // Example with 3 selected: removing it gives 1,2,4,5, and inserting at the new size
        // appends it, giving 1,2,4,5,3.
        int i = allScenarioId.indexOf(selectScenarioId);
        // 已经在最后一个了
        if (i == allScenarioId.size() - 1) {
            CustomToast.showToast(getApplication(), "已经在最后一个了");
            return false;
        }
        allScenarioId.remove(selectScenarioId);
        allScenarioId.add(allScenarioId.size(), selectScenarioId);
        return true;
    }

    private boolean scenarioIdDescending() {
        getCurrentItemAllScenarioId(); // 1,2,3,4,5
        // Example with 3 selected at index 2: removing it gives 1,2,4,5, and inserting at index 3
        // gives 1,2,4,3,5, one place after where it was.
        int i = allScenarioId.indexOf(selectScenarioId);
        // 已经在最后一个了
        if (i == allScenarioId.size() - 1) {
            CustomToast.showToast(getApplication(), "已经在最后一个了");
            return false;
        } else {
            allScenarioId.remove(selectScenarioId);
            allScenarioId.add(i + 1, selectScenarioId);
        }

        return true;
    }

    void judgeDescending() {
        if (scenarioIdDescending()) {
            HttpV2User.updateScenarioOrder(getAllScenarioIdArgs(), TAG);
        }
    }

    void judgeAscending() {
        if (scenarioIdAscending()) {
            HttpV2User.updateScenarioOrder(getAllScenarioIdArgs(), TAG);
        }
    }

    public List<HRUserGetCusScenceInfo.ResultInfo> getLiveDataValue() {
        return liveDatas.getValue();
    }

    public void requestScene() {
        // The reply is handled by getCusScenceInfo, which updates liveDatas.
        HttpV2User.getCusScenceInfo("", TAG);
    }

}
