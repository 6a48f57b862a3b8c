package com.iss.citycloud.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.iss.citycloud.R;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.widget.CustomToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享
 */
public class ShareEntity {

    /**
     * Used only in the failure callback, to check which clients are installed.
     */
    private UMShareAPI mShareAPI;
    private Activity activity;
    private UMImage image;
    /**
     * Launcher icon used as the thumbnail of image and of the Weibo web link. It is final because
     * it is assigned once in the constructor.
     */
    private final  UMImage thumb ;


    public ShareEntity(Activity activity) {
        this.activity = activity;
        mShareAPI = UMShareAPI.get(activity);
        image = new UMImage(activity, R.mipmap.ic_launcher);
        thumb = new UMImage(activity, R.mipmap.ic_launcher);
        image.setThumb(thumb);
    }

    //分享到朋友圈
    public void shareToWeiXinCircle(HRApplicationInfo applicationInfo) {
        // A null info, an empty URL or an empty app name shows a toast and shares nothing.
        if(applicationInfo!=null&&!TextUtils.isEmpty(applicationInfo.getOuterAppUrl())&&!TextUtils.isEmpty(applicationInfo.getAppName())){
            if(!applicationInfo.getOuterAppUrl().startsWith("http://")&&!applicationInfo.getOuterAppUrl().startsWith("https://")){
                applicationInfo.setOuterAppUrl("http://"+applicationInfo.getOuterAppUrl());
            }
            UMWeb web = new UMWeb(applicationInfo.getOuterAppUrl());
            web.setTitle(applicationInfo.getAppName());//标题
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        }else{
            CustomToast.showToast(activity,"分享网址不能为空，请您检查！");
        }

    }

    //分享到朋友微信好友
    public void shareToWeiXin(HRApplicationInfo applicationInfo) {
        if(applicationInfo!=null&&!TextUtils.isEmpty(applicationInfo.getOuterAppUrl())&&!TextUtils.isEmpty(applicationInfo.getAppName())) {
            if (!applicationInfo.getOuterAppUrl().startsWith("http://") && !applicationInfo.getOuterAppUrl().startsWith("https://")) {
                applicationInfo.setOuterAppUrl("http://" + applicationInfo.getOuterAppUrl());
            }
            UMWeb web = new UMWeb(applicationInfo.getOuterAppUrl());
            web.setTitle(applicationInfo.getAppName());//标题

            // WeChat friends receive a fixed text, the icon image and the web link, attached in
            // that order.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("链城为生活提供优质服务")
                    .withMedia(image)
                    .withMedia(web)
                    .setCallback(umShareListener).share();
        }else{
            CustomToast.showToast(activity,"分享网址不能为空，请您检查！");
        }
    }

    //微博分享
    public void shareToWeiBo(HRApplicationInfo applicationInfo) {
        if(applicationInfo!=null&&!TextUtils.isEmpty(applicationInfo.getOuterAppUrl())&&!TextUtils.isEmpty(applicationInfo.getAppName())) {
            if (!applicationInfo.getOuterAppUrl().startsWith("http://") && !applicationInfo.getOuterAppUrl().startsWith("https://")) {
                applicationInfo.setOuterAppUrl("http://" + applicationInfo.getOuterAppUrl());
            }
            UMWeb web = new UMWeb(applicationInfo.getOuterAppUrl());
            web.setTitle(applicationInfo.getAppName());//标题
            web.setThumb(thumb);  //缩略图

            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                    .withMedia(image)
                    .withMedia(web)
                    .setCallback(umShareListener).share();
        }else {
            // This failure path uses a plain Toast, whereas the other two share methods use
            // CustomToast.
            Toast.makeText(activity,"分享网址不能为空，请您检查！",Toast.LENGTH_SHORT).show();
        }
    }

    //友盟分享回调
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }


        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.e("share_debug", "platform" + platform);
            // Success and failure each record one statistics event under the same page name,
            // differing only in the event label.
            StatisticsUtil.collectPageEvent(activity, "微服务使用-服务主页", "分享成功");
            CustomToast.showToast(activity,"分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            StatisticsUtil.collectPageEvent(activity, "微服务使用-服务主页", "分享失败");
            Toast.makeText(activity,"分享失败啦",Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("share_debug", "throw:" + t.getMessage());
            }
            // Checks WeChat first and then Sina, whichever platform failed. Only the first missing
            // client is reported, and the message is prefixed with the failed platform's name.
            if (!mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                CustomToast.showToast(activity,  platform + "请您下载微信客户端");

            }else if (!mShareAPI.isInstall(activity, SHARE_MEDIA.SINA)) {
                CustomToast.showToast(activity, platform + "请您下载新浪微博客户端");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("share_debug","分享取消了");
            // Cancelling is logged and shown to the user, but it records no statistics event.
            CustomToast.showToast(activity,"分享取消了");
        }
    };
}
