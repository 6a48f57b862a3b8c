/*
 * Shows the user's profile page, switching between four layouts: logged out, a brief post-login
 * layout with cached avatar and phone, and the full profile with its blurred header layout. On a
 * successful login event the page requests user info through MyViewModel and shows the brief
 * layout. The userInfo observer then reveals the full profile and redraws it from the HRByInfo
 * cached in CacheManage. Logout, certification and profile-edit events reset, refetch or redraw
 * the page. Menu taps open their screens, and most first send users who are not logged in to
 * LoginActivity.
 */
package com.iss.citycloud.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.collect.MyServiceActivity;
import com.iss.citycloud.activity.loginregister.LoginActivity;
import com.iss.citycloud.activity.my.MyBanShiActivity;
import com.iss.citycloud.activity.my.MyCardActivity;
import com.iss.citycloud.activity.my.MyWalletActivity;
import com.iss.citycloud.activity.my.UserInfoActivity;
import com.iss.citycloud.activity.setting.MySetttingActivity;
import com.iss.citycloud.base.BaseFragment;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CertificationStatusEvent;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.entity.HRAuthLogin;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.LogoutEvent;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.viewmodel.MyViewModel;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {
    /**
     * These views are bound in onCreateView and released in onDestroyView. Any handler touching
     * them is only usable while the view exists.
     */
    @BindView(R.id.my_avatar) SimpleDraweeView myAvatar;
    @BindView(R.id.my_nickName) TextView myNickName;
    @BindView(R.id.my_sex) ImageView mySex;
    @BindView(R.id.my_renzheng) ImageView myRenzheng;
    @BindView(R.id.my_profession) TextView myProfession;
    @BindView(R.id.my_address) TextView myAddress;
    @BindView(R.id.my_blurimg) SimpleDraweeView myBlurimg;
    @BindView(R.id.my_rl_logout) RelativeLayout myLogoutLayout;
    @BindView(R.id.my_rl_login) LinearLayout myLoginLayout;
    @BindView(R.id.my_blurimgLayout) FrameLayout myBlurimgLayout;
    @BindView(R.id.my_login) TextView myLogin;
    @BindView(R.id.my_no_get_user_avatar)
    SimpleDraweeView myNoGetUserAvatar;
    @BindView(R.id.my_no_get_user_phone)
    TextView myNoGetUserPhone;
    @BindView(R.id.my_no_get_user_layout)
    RelativeLayout myNoGetUserLayout;

    /**
     * Created in bindView. The event handlers that call getUserInfo depend on it being set first.
     */
    MyViewModel myViewModel;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CertificationStatusEvent certificationStatusEvent){
        // 实名认证状态变化
        myViewModel.getUserInfo(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UpdateUserInfo updateUserInfo){
        // 用户信息修改完成后更新本页面用户信息显示
        setUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LogoutEvent logoutEvent){
        // 登出
        myNoGetUserLayout.setVisibility(View.GONE);
        myLogoutLayout.setVisibility(View.VISIBLE);
        myLoginLayout.setVisibility(View.GONE);
        myBlurimgLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthLogin hrAuthLogin){
        // 登录结果
        boolean hasError = hrAuthLogin.isHasError();
        int httpCode = Integer.parseInt(hrAuthLogin.getHttpCode() );
        if (httpCode == 1) {
            if (!hasError) {
                myViewModel.getUserInfo(TAG);
                myNoGetUserLayout.setVisibility(View.VISIBLE);
                myLogoutLayout.setVisibility(View.GONE);
                myLoginLayout.setVisibility(View.GONE);
                myBlurimgLayout.setVisibility(View.GONE);
                // Shows the cached avatar as a circle, with main_head as the placeholder while it
                // loads.
                FrescoBuilder.newBuilder(myNoGetUserAvatar, CacheManage.getHrByInfo().getImageUrl()).setPlaceholder(R.drawable.main_head).isCircle().show();
                myNoGetUserPhone.setText(CacheManage.getHrByInfo().getPhone());
            } else {
                NormalToast.showToast(getActivity(), hrAuthLogin.getHttpMessage());
            }
        } else if (httpCode == 0) {
            NormalToast.showToast(getActivity(), hrAuthLogin.getHttpMessage());

        } else {
            NormalToast.showToast(getActivity(), "网络错误！");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setUserInfo();
    }

    @Override
    public void bindView() {
        // The ViewModel is scoped to this fragment. When not logged in, only the logged-out layout
        // is shown and no request is made. The observer uses this fragment as its lifecycle owner,
        // so updates arrive only while it is active.
        myViewModel = ViewModelProviders.of(this).get(MyViewModel.class);

        if (!CacheManage.isLogin()) {
            myLogoutLayout.setVisibility(View.VISIBLE);
            myLoginLayout.setVisibility(View.GONE);
            myBlurimgLayout.setVisibility(View.GONE);
            myNoGetUserLayout.setVisibility(View.GONE);
        } else {
            myViewModel.getUserInfo(TAG);
        }

        myViewModel.userInfo.observe(this, new Observer<HRByInfo>() {
            @Override
            public void onChanged(@Nullable HRByInfo resultBean) {
                // Succeeds only when the code string is exactly "1" and a result is present. The
                // page is then redrawn by setUserInfo, which reads CacheManage rather than
                // resultBean; any other response only shows its message.
                if (resultBean.getHttpCode().equals("1") && resultBean.getResult() != null) {
                    myNoGetUserLayout.setVisibility(View.GONE);
                    myLogoutLayout.setVisibility(View.GONE);
                    myLoginLayout.setVisibility(View.VISIBLE);
                    myBlurimgLayout.setVisibility(View.VISIBLE);
                    setUserInfo();
                } else {
                    NormalToast.showToast(getActivity(), resultBean.getHttpMessage());
                }
            }
        });
    }

    private void setUserInfo() {
        // With no cached info nothing changes, so the views keep whatever they showed before.
        HRByInfo.ResultBean info = CacheManage.getHrByInfo();
        if(info != null) {
            FrescoBuilder.newBuilder(myAvatar, info.getImageUrl()).setPlaceholder(R.drawable.main_head).isCircle().show();

            // The avatar URL is reused as the header background, with my_bg as its placeholder.
            FrescoBuilder.newBuilder(myBlurimg, info.getImageUrl()).setPlaceholder(R.drawable.my_bg).show();

            // Only a value of exactly 1 shows the certified badge; any other value shows the
            // not-certified one.
            if (info.getRealNameAuthed() == 1) {  // 已经完成实名认证
                myRenzheng.setBackgroundResource(R.drawable.my_renzheng_ok);
            } else {
                myRenzheng.setBackgroundResource(R.drawable.my_renzheng_no);
            }

            // Only "M" or "F" sets an icon. An empty or other value leaves the previous background
            // in place.
            if (!TextUtils.isEmpty(info.getGender()) && info.getGender().equals("M")) {
                mySex.setBackgroundResource(R.drawable.my_sex_man);
            } else if (!TextUtils.isEmpty(info.getGender()) && info.getGender().equals("F")) {
                mySex.setBackgroundResource(R.drawable.my_sex_women);
            }

            // Falls back to the phone number when no nickname is set.
            if (!TextUtils.isEmpty(info.getNickname())) {
                myNickName.setText(info.getNickname());
            } else {
                myNickName.setText(info.getPhone());
            }


            // Hidden when empty; otherwise the position is shown with a fixed label prefix.
            if (!TextUtils.isEmpty(info.getPosition())) {
                myProfession.setVisibility(View.VISIBLE);
                myProfession.setText("职业：" + info.getPosition());
            } else {
                myProfession.setVisibility(View.GONE);
            }

            // An empty address clears the text so a previous value does not remain.
            if (!TextUtils.isEmpty(info.getAddress())){
                myAddress.setText(info.getAddress());
            } else {
                myAddress.setText("");
            }

        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initHttp() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick({R.id.my_login, R.id.my_myService, R.id.my_myCard, R.id.my_myBanshi, R.id.my_myOrder, R.id.my_myWallet, R.id.my_editInfo, R.id.my_mySetting})
    public void onViewClicked(View view) {
        // my_login always opens LoginActivity. Every other entry first checks CacheManage.isLogin;
        // if not logged in, it opens LoginActivity and returns without reaching its own screen.
        switch (view.getId()) {
            case R.id.my_login:
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.my_myService:
                if (!CacheManage.isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MyServiceActivity.class));
                break;
            case R.id.my_myCard:
                if (!CacheManage.isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MyCardActivity.class));
                break;
            case R.id.my_myBanshi:
                if (!CacheManage.isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MyBanShiActivity.class));
                break;
            case R.id.my_myOrder:
                if (!CacheManage.isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                break;
            case R.id.my_myWallet:
                if (!CacheManage.isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.my_editInfo:
                if (!CacheManage.isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.my_mySetting:
                if (!CacheManage.isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MySetttingActivity.class));
                break;
        }
    }
}
