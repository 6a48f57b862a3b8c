/*
 * Fetches the current city's personal service tags and keeps two groupings of them: topics as the
 * theme list and sections as the department list. liveDatas points at whichever of the two the
 * screen shows. Replies arrive as EventBus events on the main thread, and each success refills
 * both lists in place and republishes the selected one. state carries 2 for success or 3 for
 * failure. registerEventBus must come first, and a city change simply repeats the request.
 */
package com.iss.citycloud.fragment.affair;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRPersonalTagList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AffairViewModel extends AndroidViewModel {

    /**
     * Holds one of the two list instances below, or null after a failed reply; which instance it
     * holds is how the selected grouping is remembered.
     */
    private MutableLiveData<List<HRPersonalTagList.ResultBean.Bean>> liveDatas = new MutableLiveData<>();

    private MutableLiveData<Integer> state = new MutableLiveData<>();

    private List<HRPersonalTagList.ResultBean.Bean> themeDatas = new ArrayList<>();

    private List<HRPersonalTagList.ResultBean.Bean> apartmentDatas = new ArrayList<>();

    /**
     * Last successful result, exposed for the detail screen; a failed reply leaves the previous
     * result in place.
     */
    private HRPersonalTagList.ResultBean resultBean;

    /**
     * Sent with the request; it is this class's simple name.
     */
    private String tag = AffairViewModel.class.getSimpleName();

    public AffairViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getState() {
        return state;
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public MutableLiveData<List<HRPersonalTagList.ResultBean.Bean>> getLiveDatas() {
        return liveDatas;
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    public void setThemeDatas() {
        // Publishing this exact instance is what marks the theme grouping as selected.
        liveDatas.setValue(themeDatas);
    }

    public void setApartmentDatas() {
        liveDatas.setValue(apartmentDatas);
    }

    public HRPersonalTagList.ResultBean getResultBean() {
        return resultBean;
    }

    public void requestNetData() {
        HttpV2Service.getlistPersonalSvcTags(CacheManage.getV2CityInfo().getCitysiteId(), tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getlistPersonalSvcTags(HRPersonalTagList result) {
        if ("1".equals(result.getHttpCode()) && !result.isHasError()) {
            resultBean = result.getResult();
            if (resultBean != null) {
                List<HRPersonalTagList.ResultBean.Bean> sections = resultBean.getSections();
                List<HRPersonalTagList.ResultBean.Bean> topics = resultBean.getTopics();
                themeDatas.clear();
                apartmentDatas.clear();
                if (topics != null) {
                    themeDatas.addAll(topics);
                }
                if (sections != null) {
                    apartmentDatas.addAll(sections);
                }
                // A reference comparison keeps the selected grouping across reloads: if the
                // department list was showing, it is published again, otherwise (including when
                // the value is unset or null) the theme list is.
                liveDatas.setValue(liveDatas.getValue() == apartmentDatas ? apartmentDatas : themeDatas); // 保持当前的按主题/按部门
            }
            state.setValue(2);
        } else {
            state.setValue(3);
            // Null empties the grid, and the next successful reply then falls back to the theme
            // list.
            liveDatas.setValue(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CityChangeEvent result) {
        // Reloads the tags for the newly selected city using the same call as the first load.
        requestNetData();
    }
}
