/*
 * Static wrappers for the signed-in user's profile, avatar, password, identity verification and
 * custom scenes. Every MyV2HttpBuilder call here adds needToken except getCareerIndustry.
 * getByInfo also refreshes the user info cached in CacheManage when the response succeeds.
 * uploadImage does not use the builder: it runs a blocking multipart upload through
 * UploadIDCardManager.upload on a new thread. It then fills MyHttpBaseResult's client-side fields
 * itself and posts the result object on the default EventBus with the caller's tag.
 */
package com.iss.citycloud.network.v1;

import com.google.gson.Gson;
import com.iss.basenetwork.interfaces.IFilterLisener;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.image.UploadIDCardManager;
import com.iss.citycloud.network.impl.MyV2HttpBuilder;
import com.iss.citycloud.network.v1.base.HttpConfig;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCareerIndustry;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.network.v1.entity.HRIdentifyAccountInfo;
import com.iss.citycloud.network.v1.entity.HRShareUserId;
import com.iss.citycloud.network.v1.entity.HRUpdatePsw;
import com.iss.citycloud.network.v1.entity.HRUserCreateCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserCreateCusScenceService;
import com.iss.citycloud.network.v1.entity.HRUserDelCusScenceAndServices;
import com.iss.citycloud.network.v1.entity.HRUserGetCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserMergeUserScenceService;
import com.iss.citycloud.network.v1.entity.HRUserUpdateCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserUpdateScenarioOrder;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息、头像、实名认证、自定义场景
 */
public class HttpV2User {

    /**
     * 获取当前用户信息，成功后更新缓存
     */
    public static void getByInfo(String tag) {
        // The filter caches the result only when hasError is false and result is non-null. onFail
        // does nothing, so a failure leaves the cache unchanged.
        MyV2HttpBuilder.newHttp("/v1/user/getByInfo", HRByInfo.class, tag)
                .needToken()
                .filterListener(new IFilterLisener<HRByInfo>() {
                    @Override
                    public void onSuccess(HRByInfo response) {
                        if (!response.isHasError() && response.getResult() != null) {
                            CacheManage.setHrByInfo(response.getResult());
                        }
                    }

                    @Override
                    public void onFail(HRByInfo errror) {
                    }
                })
                .get();
    }

    /**
     * 参数为空字符串时不修改
     *
     * @param gender   "M" / "F"
     * @param birthday "yyyy"
     */
    public static void completeAccountInfo(String nickname, String description, String gender, String birthday,
                                           String address, String industry, String position, String email,
                                           String imageUrl, String realName, String idNo, String tag) {
        // All eleven fields are sent on every call, so a caller changing only the nickname passes
        // "" for the other ten.
        MyV2HttpBuilder.newHttp("/v1/user/completeAccountInfo", HRCompleteAccountInfo.class, tag)
                .needToken()
                .param("nickname", nickname)
                .param("description", description)
                .param("gender", gender)
                .param("birthday", birthday)
                .param("address", address)
                .param("industry", industry)
                .param("position", position)
                .param("email", email)
                .param("imageUrl", imageUrl)
                .param("realName", realName)
                .param("idNo", idNo)
                .post();
    }

    /**
     * 上传头像（multipart，字段 file），结果为 HRCompleteAccountInfo，result 为头像地址
     */
    public static void uploadImage(final String localPath, final String tag) {
        // upload blocks, so it runs on its own thread. The EventBus post below also happens on
        // that background thread, and subscribers choose their own thread mode.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HRCompleteAccountInfo result;
                try {
                    // The URL is HttpConfig.HTTP_BASE_URL plus the path, and the multipart field
                    // is named "file".
                    result = new Gson().fromJson(UploadIDCardManager.upload(HttpConfig.HTTP_BASE_URL + "/v1/user/uploadImage", "file", localPath), HRCompleteAccountInfo.class);
                    // httpCode becomes "1" when hasError is false and "0" otherwise, and the
                    // server's message is copied into httpMessage.
                    result.setHttpCode(result.isHasError() ? "0" : "1");
                    result.setHttpMessage(result.getMessage());
                } catch (Exception e) {
                    result = new HRCompleteAccountInfo();
                    result.setHttpCode("-1");
                    result.setHttpMessage("网络错误");
                }
                // The tag is set on both the success and the exception path, so every posted
                // result can be matched to this call.
                result.setHttpTag(tag);
                EventBus.getDefault().post(result);
            }
        }).start();
    }

    /**
     * @param gender       "0" 男，"1" 女
     * @param birthday     "yyyy-MM-dd"
     * @param idCardExpire "yyyy-MM-dd"
     * @param verifycode   type 为 "2" 的手机验证码
     */
    public static void identifyAccountInfo(String realName, String gender, String birthday, String idNo,
                                           String idCardExpire, String filefront, String fileback,
                                           String phone, String verifycode, String tag) {
        // gender here uses "0"/"1", while completeAccountInfo uses "M"/"F", so values cannot be
        // passed from one call to the other unchanged.
        MyV2HttpBuilder.newHttp("/v1/user/identifyAccountInfo", HRIdentifyAccountInfo.class, tag)
                .needToken()
                .param("realName", realName)
                .param("gender", gender)
                .param("birthday", birthday)
                .param("idNo", idNo)
                .param("idCardExpire", idCardExpire)
                .param("filefront", filefront)
                .param("fileback", fileback)
                .param("phone", phone)
                .param("verifycode", verifycode)
                .post();
    }

    /**
     * Sends the phone together with the old and new passwords in one POST.
     */
    public static void updatePsw(String phone, String oldPassword, String newPassword, String tag) {
        MyV2HttpBuilder.newHttp("/v1/user/updatePsw", HRUpdatePsw.class, tag)
                .needToken()
                .param("phone", phone)
                .param("oldPassword", oldPassword)
                .param("newPassword", newPassword)
                .post();
    }

    public static void getCareerIndustry(String tag) {
        MyV2HttpBuilder.newHttp("/v1/user/getCareerIndustry", HRCareerIndustry.class, tag)
                .get();
    }

    /**
     * Needs the token but sends no fields.
     */
    public static void getShareUserId(String tag) {
        MyV2HttpBuilder.newHttp("/v1/user/getShareUserId", HRShareUserId.class, tag)
                .needToken()
                .get();
    }

    /**
     * Creates a scene by name only. Services are added afterwards with createCusScenceService or
     * mergeUserScenceService, using the scene's scenarioId.
     */
    public static void createCusScenceInfo(String cusname, String tag) {
        MyV2HttpBuilder.newHttp("/v1/user/createCusScenceInfo", HRUserCreateCusScenceInfo.class, tag)
                .needToken()
                .param("cusname", cusname)
                .post();
    }

    public static void getCusScenceInfo(String scenarioId, String tag) {
        MyV2HttpBuilder.newHttp("/v1/user/getCusScenceInfo", HRUserGetCusScenceInfo.class, tag)
                .needToken()
                .param("scenarioId", scenarioId)
                .get();
    }

    public static void updateCusScenceInfo(String scenarioId, String cusname, String tag) {
        MyV2HttpBuilder.newHttp("/v1/user/updateCusScenceInfo", HRUserUpdateCusScenceInfo.class, tag)
                .needToken()
                .param("scenarioId", scenarioId)
                .param("cusname", cusname)
                .post();
    }

    /**
     * A single call, keyed only by scenarioId, covers both the scene and its services.
     */
    public static void delCusScenceAndServices(String scenarioId, String tag) {
        MyV2HttpBuilder.newHttp("/v1/user/delCusScenceAndServices", HRUserDelCusScenceAndServices.class, tag)
                .needToken()
                .param("scenarioId", scenarioId)
                .post();
    }

    /**
     * @param scenarioIds 全部场景 id，按新顺序以逗号分隔
     */
    public static void updateScenarioOrder(String scenarioIds, String tag) {
        // For example, "7,3,5" puts scene 7 first. The caller joins the ids; this method sends the
        // string as given.
        MyV2HttpBuilder.newHttp("/v1/user/updateScenarioOrder", HRUserUpdateScenarioOrder.class, tag)
                .needToken()
                .param("scenarioIds", scenarioIds)
                .post();
    }

    /**
     * 替换场景中的服务
     *
     * @param appIds 以 "!" 分隔，"''" 表示清空
     */
    public static void mergeUserScenceService(String scenarioId, String appIds, String tag) {
        // Replaces the scene's whole service set; for example, "12!40" leaves exactly those two
        // services. createCusScenceService below adds one appId instead.
        MyV2HttpBuilder.newHttp("/v1/user/mergeUserScenceService", HRUserMergeUserScenceService.class, tag)
                .needToken()
                .param("scenarioId", scenarioId)
                .param("appIds", appIds)
                .post();
    }

    /**
     * Adds one service to a scene, without replacing the services already in it.
     */
    public static void createCusScenceService(String scenarioId, String appId, String tag) {
        MyV2HttpBuilder.newHttp("/v1/user/createCusScenceService", HRUserCreateCusScenceService.class, tag)
                .needToken()
                .param("scenarioId", scenarioId)
                .param("appId", appId)
                .post();
    }
}
