/*
 * Loads one page of applications for a chosen second-level scene in the current city and hands
 * them to the UI through LiveData. requestServiceDataNet only fires the request. The reply arrives
 * later as an EventBus event, handled on the main thread by app, which rebuilds the list, computes
 * totalPage and sets the state to 2 on success or 3 on failure. registerEventBus must be called
 * first, or neither replies nor city changes are delivered, and onCleared unregisters. A city
 * change resets paging and repeats the last query.
 */
package com.iss.citycloud.fragment.affair;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceListSvcTagApplications;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AffairDetailViewModel extends AndroidViewModel{

    /**
     * Reused buffer: each successful reply clears and refills it, and the same instance is posted
     * to serviceDataList, so a new page replaces earlier results rather than appending to them.
     */
    private ArrayList<HRApplicationInfo> appinfos = new ArrayList<>();
    private MutableLiveData<List<HRApplicationInfo>>  serviceDataList = new MutableLiveData<>();
    private MutableLiveData<Integer> stateLayout= new MutableLiveData<>();
    private String scene2Id = "";
    private int page = 1 ;
    private boolean isMore = false;
    private int totalPage = 0;
    /**
     * Page size sent with every request and used as the divisor when computing totalPage.
     */
    private int count = 5;

    public AffairDetailViewModel(Application application) {
        super(application);
    }

    public void registerEventBus(){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public MutableLiveData<Integer> getStateLayout() {
        return stateLayout;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    public MutableLiveData<List<HRApplicationInfo>> getServiceDataList() {
        return serviceDataList;
    }

    public void requestServiceDataNet(String scene2Id){
        // Remembered so a city change can repeat the same query; before the first call it is the
        // empty string.
        this.scene2Id = scene2Id;
        HttpV2Service.listSvcTagApplications(CacheManage.getV2CityInfo().getCitysiteId(), scene2Id, page + "", count + "", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void app(HRServiceListSvcTagApplications result) {
        if ("1".equals(result.getHttpCode()) && !result.isHasError()) {
            List<HRServiceListSvcTagApplications.ResultBean> resultBeen = result.getResult();
            int total = result.getTotal();
            // Rounds up so a partial last page still counts: with count 5, a total of 12 gives
            // ceil(2.4) = 3, and a total of 0 gives 0.
            totalPage = (int) Math.ceil(total * 1.0 / count);
            if (resultBeen != null) {
                appinfos.clear();
                for (int i = 0; i < resultBeen.size(); i++) {
                    HRApplicationInfo application = resultBeen.get(i).getApplication();
                    appinfos.add(application);
                }
                serviceDataList.setValue(appinfos);
            } else {
                // A success without a result list still publishes null, so observers clear their
                // display.
                serviceDataList.setValue(null);
            }
            stateLayout.setValue(2);
        } else {
            serviceDataList.setValue(null);
            stateLayout.setValue(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CityChangeEvent result) {
        // Paging restarts at the first page, and isMore is cleared, before the query is repeated
        // for the new city.
        page = 1;
        isMore = false;
        requestServiceDataNet(scene2Id);
    }
}
