/*
 * Value object pairing a list of UserInfo with a load type; this class only sets the two fields
 * and offers no getters.
 */
package com.iss.citycloud.viewmodel;

import java.util.List;

/**
 * HomeViewModel 交给界面的用户列表：type 0 首次加载，1 刷新，2 加载更多
 */
public class HttpGetUserInfo {
    private int type;
    private List<UserInfo> userInfos;

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfos(List<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
