/*
 * Static wrappers for the account endpoints. Each builds a MyV2HttpBuilder request for one path,
 * adds its fields and sends it, and none of them calls needToken. Only login adds a filter
 * listener, which stores the token and user info in CacheManage when the response has no error and
 * carries a result. user_is_exist is the only GET; the rest are POSTs.
 */
package com.iss.citycloud.network.v1;

import com.iss.basenetwork.interfaces.IFilterLisener;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.impl.MyV2HttpBuilder;
import com.iss.citycloud.network.v1.entity.HRAuthGetPhoneVerifycode;
import com.iss.citycloud.network.v1.entity.HRAuthLogin;
import com.iss.citycloud.network.v1.entity.HRAuthRegister;
import com.iss.citycloud.network.v1.entity.HRAuthResetPsd;
import com.iss.citycloud.network.v1.entity.HRAuthUserIsExist;
import com.iss.citycloud.network.v1.entity.HRAuthValidateVerifycode;

/**
 * 登录、注册、验证码、重置密码
 */
public class HttpV2Auth {

    /**
     * 登录成功后缓存 token 与用户信息
     */
    public static void login(String phone, String password, String tag) {
        // The filter sees the parsed HRAuthLogin. Its onFail does nothing, so a failed login
        // leaves any previously cached token and user info in place.
        MyV2HttpBuilder.newHttp("/v1/auth/login", HRAuthLogin.class, tag)
                .filterListener(new IFilterLisener<HRAuthLogin>() {
                    @Override
                    public void onSuccess(HRAuthLogin response) {
                        // Both checks are needed: a response without an error flag can still have
                        // a null result, and getToken would then throw.
                        if (!response.isHasError() && response.getResult() != null) {
                            CacheManage.setToken(response.getResult().getToken());
                            CacheManage.setHrByInfo(response.getResult());
                        }
                    }

                    @Override
                    public void onFail(HRAuthLogin errror) {
                    }
                })
                .param("phone", phone)
                .param("password", password)
                .post();
    }

    /**
     * Sends four form fields. citysiteId is the same site id that HttpV2Service's calls take.
     */
    public static void register(String phone, String password, String verifycode, String citysiteId, String tag) {
        MyV2HttpBuilder.newHttp("/v1/auth/register", HRAuthRegister.class, tag)
                .param("phone", phone)
                .param("password", password)
                .param("verifycode", verifycode)
                .param("citysiteId", citysiteId)
                .post();
    }

    /**
     * @param type    "1" 注册，"2" 找回密码 / 实名认证
     * @param sysType 固定为 "1"
     */
    public static void getPhoneVerifycode(String phone, String type, String sysType, String tag) {
        MyV2HttpBuilder.newHttp("/v1/auth/getPhoneVerifycode", HRAuthGetPhoneVerifycode.class, tag)
                .param("phone", phone)
                .param("type", type)
                .param("sysType", sysType)
                .post();
    }

    /**
     * Only checks the code. restPsd sends a code again together with the new password.
     */
    public static void validateVerifycode(String phone, String verifycode, String tag) {
        MyV2HttpBuilder.newHttp("/v1/auth/validateVerifycode", HRAuthValidateVerifycode.class, tag)
                .param("phone", phone)
                .param("verifycode", verifycode)
                .post();
    }

    public static void restPsd(String phone, String password, String verifycode, String tag) {
        MyV2HttpBuilder.newHttp("/v1/auth/restPsd", HRAuthResetPsd.class, tag)
                .param("phone", phone)
                .param("password", password)
                .param("verifycode", verifycode)
                .post();
    }

    /**
     * result 为 true 表示手机号未注册
     */
    public static void user_is_exist(String phone, String tag) {
        // The method name and the path differ in spelling, and this is the only GET in the class.
        MyV2HttpBuilder.newHttp("/v1/auth/userIsExist", HRAuthUserIsExist.class, tag)
                .param("phone", phone)
                .get();
    }
}
