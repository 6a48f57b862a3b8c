/*
 * Holds the edit screen's title, app list and scene id, and sends edits through HttpV2User.
 * Results come back as EventBus events on the main thread. The view model must therefore be
 * registered through registerEventBus before any request, and it is unregistered in onCleared.
 * Each successful response shows a toast, and the first success also asks for the scene info
 * again; both handlers share one flag for this.
 */
package com.iss.citycloud.activity.collect;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRUserMergeUserScenceService;
import com.iss.citycloud.network.v1.entity.HRUserUpdateCusScenceInfo;
import com.iss.citycloud.widget.NormalToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEditViewModel extends AndroidViewModel {
    private String TAG = MyEditViewModel.class.getSimpleName();
    private MutableLiveData<List<HRApplicationInfo>> liveDatas = new MutableLiveData<>();
    private MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * Set from the launching intent and used as the target of both update requests.
     */
    private String scennarioId ;

    public void setScennarioId(String scennarioId){
        this.scennarioId = scennarioId;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title.setValue(title);
    }

    public MyEditViewModel(@NonNull Application application) {
        super(application);
    }

    public void registerEventBus(){
        // The guard makes repeated calls harmless, since EventBus rejects registering the same
        // subscriber twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    public MutableLiveData<List<HRApplicationInfo>> getLiveData() {
        return liveDatas;
    }

    public void setLiveData(List<HRApplicationInfo> liveDatas) {
        this.liveDatas.setValue(liveDatas);
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    //修改标题
    public void transmitTitle(){
        // Sends the title currently held in LiveData, so setTitle must be called first.
        HttpV2User.updateCusScenceInfo(scennarioId, getTitle().getValue(), TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCusScenceInfo(HRUserUpdateCusScenceInfo result){
        // Success needs httpCode "1" and no error flag. Anything else shows the poor-network
        // toast.
        if("1".equals(result.getHttpCode())&& !result.isHasError()){
            NormalToast.showToast(Utils.getContext(), "标题修改成功");
            if(!send){
                send = true;
                HttpV2User.getCusScenceInfo("", TAG);
            }
        }else {
            NormalToast.showToast(Utils.getContext(), "当前网络不佳,请稍后再试");
        }
    }

    /**
     * Shared by both handlers and never reset, so at most one getCusScenceInfo request is sent per
     * view model, even when both the title and the apps are saved.
     */
    private boolean send=false;
    //修改服务
    public void transmitData(){
        List<HRApplicationInfo> infoList = getLiveData().getValue();
        if(infoList.size() != 0){
            StringBuilder homeEdit_sb = new StringBuilder();
            for (int i = 0; i < infoList.size(); i++) {
                // Ids are joined with "!" and no trailing separator; for example, ids 12, 34 and
                // 56 give "12!34!56".
                if(i != 0){
                    homeEdit_sb.append("!");
                }

                homeEdit_sb.append(infoList.get(i).getAppId());
            }
            HttpV2User.mergeUserScenceService(scennarioId, homeEdit_sb.toString(), TAG);
        }else{
            // An empty list is sent as a literal pair of single quotes, not as an empty string.
            HttpV2User.mergeUserScenceService(scennarioId,"''", TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mergeUserScenceService(HRUserMergeUserScenceService result){
        if("1".equals(result.getHttpCode())&& !result.isHasError()){
            NormalToast.showToast(Utils.getContext(),  "修改成功");
            if(!send){
                send = true;
                HttpV2User.getCusScenceInfo("", TAG);
            }
        }else {
            NormalToast.showToast(Utils.getContext(), "当前网络不佳,请稍后再试");
        }
    }
}
