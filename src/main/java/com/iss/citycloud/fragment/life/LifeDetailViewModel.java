/*
 * Holds the second-level categories and the paged service list for one first-level scene, and
 * exposes both as LiveData. Request methods remember the selected scene ids and fire HTTP calls
 * whose results arrive as EventBus events on the main thread. The subscriber methods turn those
 * events into LiveData values, with null meaning failure or no data. The object must be registered
 * with EventBus before any response can reach it, and a city change replays the last requests for
 * the newly cached city.
 */
package com.iss.citycloud.fragment.life;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceAppAllLC;
import com.iss.citycloud.network.v1.entity.HRServiceAppLC;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryLC;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeDetailViewModel extends AndroidViewModel {

    private MutableLiveData<List<HRServiceCategoryLC.ResultBean>> scene2List = new MutableLiveData<>();

    private MutableLiveData<List<HRApplicationInfo>> serviceDataList = new MutableLiveData<>();

    /**
     * page is 1-based and is sent with every service request; count is the page size and is also
     * used to derive totalPage.
     */
    private int page = 1;
    private int totalPage = 0;
    private int count = 5;
    private String selectScene2Id = "";
    private String selectScene1Id = "";


    public LifeDetailViewModel(Application context) {
        super(context);
    }

    /**
     * The isRegistered guard keeps repeated calls from registering the same subscriber twice.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }


    public MutableLiveData<List<HRServiceCategoryLC.ResultBean>> getScene2List() {
        return scene2List;
    }


    public MutableLiveData<List<HRApplicationInfo>> getServiceDataList() {
        return serviceDataList;
    }


    /**
     * Only fires the request; the category list arrives later through categoryLC.
     */
    public void requestScene2Net(String scene1Id) {
        selectScene1Id = scene1Id;
        HttpV2Service.categoryLC(CacheManage.getV2CityInfo().getCitysiteId(), scene1Id,"");
    }

    public void requestServiceNetByScene2(String scene2Id) {
        selectScene2Id = scene2Id;
        HttpV2Service.app(CacheManage.getV2CityInfo().getCitysiteId(), scene2Id, page + "", count + "","");
    }

    public void requestServiceNetByScene1(String scene1) {
        selectScene1Id = scene1;
        selectScene2Id = scene1; // 同"全部"项：切换城市时按一级场景重新请求
        HttpV2Service.appAll(CacheManage.getV2CityInfo().getCitysiteId(), scene1, page + "", count + "","");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryLC(HRServiceCategoryLC result) {
        // A response counts as good only when its code is the string "1" and it carries no error
        // flag; anything else publishes null.
        boolean goodNet = "1".equals(result.getHttpCode()) && !result.isHasError();
        if (goodNet) {
            List<HRServiceCategoryLC.ResultBean> resultBeen = result.getResult();
            if (resultBeen != null) {
                scene2List.setValue(resultBeen);
            } else {
                scene2List.setValue(null);
            }
        } else {
            scene2List.setValue(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void app(HRServiceAppLC result) {
        boolean goodNet = "1".equals(result.getHttpCode()) && !result.isHasError();
        if (goodNet) {
            List<HRApplicationInfo> resultBeen = result.getResult();
            int total = result.getTotal();
            // Rounds the page count up: a total of 12 with count 5 gives 2.4, so 3 pages; a total
            // of 0 gives 0.
            totalPage = (int) Math.ceil(total * 1.0 / count);
            serviceDataList.setValue(resultBeen);
        } else {
            serviceDataList.setValue(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void app(HRServiceAppAllLC result) {
        boolean goodNet = "1".equals(result.getHttpCode()) && !result.isHasError();
        if (goodNet) {
            List<HRApplicationInfo> resultBeen = result.getResult();
            int total = result.getTotal();
            totalPage = (int) Math.ceil(total * 1.0 / count);
            serviceDataList.setValue(resultBeen);
        } else {
            serviceDataList.setValue(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CityChangeEvent result) {
        page = 1;
        requestServiceNetByScene2(selectScene2Id);
        requestScene2Net(selectScene1Id);
    }
}
