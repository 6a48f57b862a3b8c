/*
 * Holds the "my card" share flow: a bottom dialog or a direct call asks the server for a share
 * user id, and the reply comes back as an HRShareUserId event on the main thread. The flag field
 * records which action asked, so onEventBus turns the id into a WeChat share, a QQ share or a QR
 * code dialog. The context field is shared by all entry points and must be a MyCardActivity,
 * because sharing casts it. releaseContext should be called when that screen goes away so late
 * replies are dropped.
 */
package com.iss.citycloud.viewmodel;

import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.my.MyCardActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.base.HttpConfig;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRShareUserId;
import com.iss.citycloud.util.CreateQRImageUtil;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.widget.NormalToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCardViewModel extends AndroidViewModel {
    /**
     * Set by showShareDialog, showQRCodeDialog and getQrcodeUrl and cleared by releaseContext;
     * onEventBus returns early while it is null.
     */
    private Context context;
    private ImageView qrcodeView;
    /**
     * Tells onEventBus what to do with the next successful reply: 0 shares to WeChat, 1 to QQ, 3
     * opens the QR dialog. The start value 4 matches none of them, so a success then does nothing
     * visible.
     */
    private int flag = 4;

    public MyCardViewModel(Application application) {
        super(application);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregistering here stops the bus from keeping a reference to a cleared model.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRShareUserId hrShareUserId) {
        if (context == null) {
            return; // 页面已销毁
        }
        // Success needs code "1" and a non-empty result. Anything else shows the server's message
        // as a toast, whatever flag holds.
        if (hrShareUserId.getHttpCode().equals("1") && !TextUtils.isEmpty(hrShareUserId.getResult())) {
            if (flag == 3) {
                // For result "abc" this passes "abc&type=1"; showQRCodeDialog then puts
                // HTTP_VISITING_CARD in front of it.
                showQRCodeDialog(context, hrShareUserId.getResult() + "&type=1");
            }

            // Built on every success, flag 3 included, but only attached to the two share actions.
            UMImage image = new UMImage(context, R.mipmap.ic_launcher);
            if (flag == 0) {
                // The link matches the QR code content: HTTP_VISITING_CARD + result + "&type=1".
                UMWeb web = new UMWeb(HttpConfig.HTTP_VISITING_CARD + hrShareUserId.getResult() + "&type=1");
                web.setTitle("链城名片分享");
                web.setDescription("链城为生活提供优质服务");
                // The cached profile avatar becomes the thumbnail only when the profile and its
                // image URL are both present.
                HRByInfo.ResultBean userInfo = CacheManage.getHrByInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getImageUrl())) {
                    web.setThumb(new UMImage(context, userInfo.getImageUrl()));
                }
                // The context is cast to MyCardActivity here. Every callback is empty, so the
                // share outcome is not reported anywhere.
                new ShareAction((MyCardActivity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText("链城为生活提供优质服务")
                        .withMedia(image)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).share();
            } else if (flag == 1) {
                // Same card link as the WeChat branch; only the target platform differs.
                UMWeb web = new UMWeb(HttpConfig.HTTP_VISITING_CARD + hrShareUserId.getResult() + "&type=1");
                web.setTitle("链城名片分享");
                web.setDescription("链城为生活提供优质服务");
                HRByInfo.ResultBean userInfo = CacheManage.getHrByInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getImageUrl())) {
                    web.setThumb(new UMImage(context, userInfo.getImageUrl()));
                }
                // Same share as the WeChat branch, sent to QQ.
                new ShareAction((MyCardActivity) context).setPlatform(SHARE_MEDIA.QQ)
                        .withText("链城为生活提供优质服务")
                        .withMedia(image)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).share();
            }

        } else {
            NormalToast.showToast(context, hrShareUserId.getHttpMessage());
        }
    }

    /**
     * Shows the share picker and remembers the context for the reply. The WeChat and QQ rows do
     * not close the dialog; only cancel does.
     */
    public void showShareDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_mycard, null);

        final Dialog dialog = new Dialog(context, R.style.time_pick);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Anchored to the bottom and stretched to the full screen width, the dialog acts as a
        // bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        layoutParams.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(layoutParams);


        LinearLayout wx = (LinearLayout) view.findViewById(R.id.share_wx);
        LinearLayout qq = (LinearLayout) view.findViewById(R.id.share_qq);
        TextView cancel = (TextView) view.findViewById(R.id.share_cancel);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply to this request reaches onEventBus, which reads flag 0 and shares to
                // WeChat.
                HttpV2User.getShareUserId("MyCardActivity");
                flag = 0;
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request as the WeChat row; flag 1 makes onEventBus share to QQ.
                HttpV2User.getShareUserId("MyCardActivity");
                flag = 1;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the card: avatar, nickname, address and a QR code of HTTP_VISITING_CARD + url. The
     * cached profile is read without a null check, so it must be loaded first.
     */
    public void showQRCodeDialog(Context context, String url) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.usercenter_qrcode_dialog, null);

        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(layoutParams);

        SimpleDraweeView headPortrait = (SimpleDraweeView) view.findViewById(R.id.dialog_avatar);
        SimpleDraweeView centerView = (SimpleDraweeView) view.findViewById(R.id.dialog_centerView);
        ImageView cancel = (ImageView) view.findViewById(R.id.dialog_cancel);
        // Kept in a field so releaseContext can drop it along with the context.
        qrcodeView = (ImageView) view.findViewById(R.id.dialog_qrcodeView);
        TextView nickName = (TextView) view.findViewById(R.id.dialog_nickname);
        TextView address = (TextView) view.findViewById(R.id.dialog_address);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The same avatar is loaded into the header and into the view at the QR code's centre,
        // both rounded by 20 with the same placeholder.
        FrescoBuilder
                .newBuilder(headPortrait, CacheManage.getHrByInfo().getImageUrl())
                .round(20)
                .setPlaceholder(R.drawable.main_head)
                .show();

        FrescoBuilder
                .newBuilder(centerView, CacheManage.getHrByInfo().getImageUrl())
                .round(20)
                .setPlaceholder(R.drawable.main_head)
                .show();


        // Nickname and address are written only when non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getNickname())) {
            nickName.setText(CacheManage.getHrByInfo().getNickname());
        }
        if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getAddress())) {
            address.setText(CacheManage.getHrByInfo().getAddress());
        }


        // Encodes the full card URL into a 300 dp square bitmap shown in qrcodeView.
        CreateQRImageUtil.create(qrcodeView, HttpConfig.HTTP_VISITING_CARD + url, SizeUtils.dp2px(300), SizeUtils.dp2px(300), null);
    }

    /**
     * Drops the screen and view references held by this longer-lived model; replies after this hit
     * the null check in onEventBus.
     */
    public void releaseContext() {
        context = null;
        qrcodeView = null;
    }

    /**
     * flag and context are set before the request so the reply opens the QR dialog.
     */
    public void getQrcodeUrl(Context context) {
        flag = 3;
        this.context = context;
        HttpV2User.getShareUserId("MyCardActivity");
    }
}
