/*
 * Keeps the state of the life screen: three LiveData lists (first-level scenes, second-level
 * scenes and recommended services) and which first-level scene label is highlighted. Each request
 * method calls HttpV2Service with a request tag. The matching @Subscribe method later receives the
 * typed result from EventBus on the main thread. It publishes null when the request failed, and
 * the result list when it succeeded. registeEventBus has to run before any response can be
 * delivered, and onCleared unregisters. A CityChangeEvent asks for the first-level scenes again,
 * and clicks recolour the chosen label and slide an indicator under it.
 */
package com.iss.citycloud.fragment.life;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.R;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRSecondLevelService;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryL;
import com.iss.citycloud.network.v1.entity.HRServiceListSvcRecommend;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeViewModel extends AndroidViewModel {

    private MutableLiveData<List<HRServiceCategoryL.ResultBean>> scene1Datas = new MutableLiveData<>(); // 一级场景数据集
    private MutableLiveData<List<HRSecondLevelService.ResultBean>> scene2Datas = new MutableLiveData<>(); // 二级场景数据集
    private MutableLiveData<List<HRApplicationInfo>> serviceDatas = new MutableLiveData<>(); // 推荐服务数据集

    /**
     * A single buffer reused by every recommend response: it is cleared and refilled, and the same
     * list instance is set into serviceDatas each time.
     */
    private List<HRApplicationInfo> infos = new ArrayList<>();

    /**
     * Used as the tag for recommend requests and as the prefix of second-level tags, so responses
     * can be matched to their request.
     */
    private String tag = LifeViewModel.class.getSimpleName(); // 网络请求标记

    /**
     * Stays -1 until requestSecondScene first runs; getlistSecondlevelSvcs compares response tags
     * against it.
     */
    private int selecPos = -1; // 选中一级场景的位置
    /**
     * The label currently shown in the selected colour; changeFontColor turns it gray when another
     * label is chosen.
     */
    private TextView preTV; // 上一个选中的一级场景
    /**
     * Read once from the first clicked label's layout params and cached; 0 means not read yet. All
     * labels are assumed to share this height.
     */
    private int tvHeight; // 一级场景的高度

    public LifeViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<HRSecondLevelService.ResultBean>> getScene2Datas() {
        return scene2Datas;
    }

    public MutableLiveData<List<HRApplicationInfo>> getServiceDatas() {
        return serviceDatas;
    }

    public TextView getPreTV() {
        return preTV;
    }

    public void setScene2Datas(List<HRSecondLevelService.ResultBean> datas) {
        scene2Datas.setValue(datas);
    }

    public void setServiceDatas(List<HRApplicationInfo> datas) {
        serviceDatas.setValue(datas);
    }

    public MutableLiveData<List<HRServiceCategoryL.ResultBean>> getScene1Datas() {
        return scene1Datas;
    }

    public void setScene1Datas(List<HRServiceCategoryL.ResultBean> datas) {
        scene1Datas.setValue(datas);
    }

    public List<HRServiceCategoryL.ResultBean> getScene1DatasValue() {
        return scene1Datas.getValue();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pairs with registeEventBus; without it the default bus keeps delivering events to a
        // cleared ViewModel.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求一级场景
     */
    public void requestOneScene() {
        // The response handler does not check a tag, so any HRServiceCategoryL posted on the bus
        // is accepted.
        HttpV2Service.categoryL(CacheManage.getV2CityInfo().getCitysiteId(), this.getClass().getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryL(HRServiceCategoryL result) {
        // httpCode is "1" only for a response without an error flag; "0" (server error) and "-1"
        // (network failure) both publish null so observers can show a failure state.
        if (!"1".equals(result.getHttpCode()) || result.isHasError()) {
            setScene1Datas(null); // 请求失败
            return;
        }
        List<HRServiceCategoryL.ResultBean> scene1Datas = result.getResult();
        setScene1Datas(scene1Datas);
    }

    /**
     * 请求二级场景
     */
    public void requestSecondScene(int pos) {
        // Stored before sending so that late responses for an earlier selection are discarded.
        // Example: tap 0, then tap 2: requests go out tagged tag+"0" and tag+"2", and only tag+"2"
        // is accepted.
        selecPos = pos; // 缓存一级场景的选中位置
        // Needs scene1Datas to already hold a list with an entry at pos; calling this before the
        // first-level list arrives fails.
        String id = getScene1DatasValue().get(pos).getId(); // 选中一级场景的id
        HttpV2Service.getlistSecondlevelSvcs(CacheManage.getV2CityInfo().getCitysiteId(), id, tag + selecPos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getlistSecondlevelSvcs(HRSecondLevelService result) {
        String httpTag = result.getHttpTag();
        // A response with no tag is let through; only a non-null tag for a different selection is
        // dropped.
        if (httpTag != null && !httpTag.equals(tag + selecPos)) {
            return;
        }
        if (!"1".equals(result.getHttpCode()) || result.isHasError()) {
            setScene2Datas(null);
            return;
        }
        List<HRSecondLevelService.ResultBean> resultBeen = result.getResult();
        setScene2Datas(resultBeen);
    }

    /**
     * 场景点击事件
     *
     * @param indicator 指示器
     * @param v         被点击的场景
     */
    public void performClick(View indicator, View v) {
        TextView tv = (TextView) v;
        // Clicking the label that is already selected does nothing, so the indicator is not
        // animated again.
        if (preTV != tv) {
            changeFontColor(tv);
            moveIndicator(indicator, tv);
        }
    }

    private void changeFontColor(TextView tv) {
        if (preTV != null) {
            preTV.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.font_gray));
        }
        tv.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.title_black));
        preTV = tv;
    }

    public void moveIndicator(View indicator, TextView tv) {
        // The label's tag must be an Integer holding its position, because it is cast and unboxed
        // here.
        int potition = (int) tv.getTag();
        if (tvHeight == 0) {
            tvHeight = tv.getLayoutParams().height;
        }
        startMoveIndicator(indicator, potition);
    }

    public void startMoveIndicator(View indicator, int potition) {
        // Offset is position times label height. Example: position 3 with height 120 px gives
        // translationY 360, animated over 200 ms from the current offset.
        int i = potition * tvHeight;
        ObjectAnimator move = ObjectAnimator.ofFloat(indicator, "translationY", i);
        move.setDuration(200);
        move.start();
    }

    public void registeEventBus() {
        // Guards against registering twice, which the default EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initPreTextView(TextView tv) {
        // Marks the label as selected without recolouring it, so its initial colour must already
        // match the selected style; the next different click turns it gray.
        preTV = tv;
    }

    /**
     * 请求服务推荐
     */
    public void requestServiceData() {
        HttpV2Service.getListSvcRecommend(CacheManage.getV2CityInfo().getCitysiteId(), "2", tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getListSvcRecommend(HRServiceListSvcRecommend result) {
        // Unlike the second-level handler, a missing tag is rejected here.
        if (!tag.equals(result.getHttpTag())) {
            return;
        }
        if (!"1".equals(result.getHttpCode()) || result.isHasError()) {
            setServiceDatas(null); // 请求失败
            return;
        }
        HRServiceListSvcRecommend.ResultBean resultBean = result.getResult();
        if (resultBean == null) {
            setServiceDatas(null);
            return;
        }
        List<HRServiceListSvcRecommend.ResultBean.A1Bean> list = resultBean.getA1();
        if (list == null) {
            setServiceDatas(null);
            return;
        }
        infos.clear();
        // Entries whose application is null are skipped. Example: 5 entries with 2 null
        // applications publish a list of 3.
        for (HRServiceListSvcRecommend.ResultBean.A1Bean serviceInfo : list) {
            if (serviceInfo.getApplication() != null) {
                infos.add(serviceInfo.getApplication()); // 过滤空服务
            }
        }
        setServiceDatas(infos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CityChangeEvent result) {  // 切换城市
        requestOneScene();
    }
}
