/*
 * Publishes user lists to observers after a fixed delay, building them locally without any network
 * call. http, onRefresh and onLoadMore each post a Runnable to the main looper that runs 1000 ms
 * later. The Runnable builds an HttpGetUserInfo and sets it on mUserLiveData, and its type value
 * (0, 1 or 2) marks which of the three methods produced it. Each call schedules its own delivery,
 * so two quick calls produce two values.
 */
package com.iss.citycloud.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<HttpGetUserInfo> mUserLiveData;

    public MutableLiveData<HttpGetUserInfo> getmUserLiveData() {
        return mUserLiveData;
    }

    public HomeViewModel() {
        // The LiveData is created once in the constructor, so the getter returns the same instance
        // for the life of the model.
        mUserLiveData = new MutableLiveData<>();
    }

    public void initData() {
    }

    public void http() {

        // Posting to the main looper lets setValue run on the main thread, which LiveData
        // requires.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<UserInfo> UserInfos = new ArrayList<>();
                UserInfo userInfo = new UserInfo();
                userInfo.setName("用户");
                userInfo.setCover("1");
                // The same UserInfo object is added four times, so the list holds four references
                // to one entry, and a change to it shows at every position.
                UserInfos.add(userInfo);
                UserInfos.add(userInfo);
                UserInfos.add(userInfo);
                UserInfos.add(userInfo);


                HttpGetUserInfo httpGetUserInfo = new HttpGetUserInfo();
                // Type 0 comes from http, type 1 from onRefresh and type 2 from onLoadMore.
                httpGetUserInfo.setType(0);
                httpGetUserInfo.setUserInfos(UserInfos);

                mUserLiveData.setValue(httpGetUserInfo);

            }
        }, 1000);

    }


    public void onRefresh() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<UserInfo> UserInfos = new ArrayList<>();
                UserInfo userInfo = new UserInfo();
                userInfo.setName("用户2");
                userInfo.setCover("2");
                UserInfos.add(userInfo);
                UserInfos.add(userInfo);
                UserInfos.add(userInfo);
                UserInfos.add(userInfo);


                HttpGetUserInfo httpGetUserInfo = new HttpGetUserInfo();
                // Same build as http, with name "用户2", cover "2" and type 1.
                httpGetUserInfo.setType(1);
                httpGetUserInfo.setUserInfos(UserInfos);

                mUserLiveData.setValue(httpGetUserInfo);

            }
        }, 1000);
    }

    public void onLoadMore() {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<UserInfo> UserInfos = new ArrayList<>();
                UserInfo userInfo = new UserInfo();
                userInfo.setName("用户3");
                userInfo.setCover("3");
                UserInfos.add(userInfo);
                UserInfos.add(userInfo);
                UserInfos.add(userInfo);
                UserInfos.add(userInfo);


                HttpGetUserInfo httpGetUserInfo = new HttpGetUserInfo();
                // Same build again, with name "用户3", cover "3" and type 2.
                httpGetUserInfo.setType(2);
                httpGetUserInfo.setUserInfos(UserInfos);

                mUserLiveData.setValue(httpGetUserInfo);

            }
        }, 1000);

    }
}
