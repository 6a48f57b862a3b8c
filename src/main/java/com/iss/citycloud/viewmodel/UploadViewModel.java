/*
 * Configures the shared image picker for picking one avatar and handles avatar transfer.
 * downLoadAvart saves the cached profile avatar to the app's external cache. uploadLoadAvart
 * compresses the chosen image with Luban and uploads it. Upload success and failure both use the
 * tag "UploadAvatarActivity", so one screen can watch both.
 */
package com.iss.citycloud.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.util.FileDownload;
import com.iss.citycloud.util.GlideImageLoader;
import com.iss.citycloud.widget.NormalToast;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadViewModel extends AndroidViewModel {

    public UploadViewModel(Application application) {
        super(application);
        InitImagePicker();
    }

    /**
     * 图片选择器初始化
     */
    private void InitImagePicker() {
        // ImagePicker is a process-wide instance, so these settings apply to every later picker
        // use, not just this model.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);//单选
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);//裁剪样式
        // Crop frame of 1000 by 1000 px in circle style; the saved result is scaled to 400 by 400
        // px.
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(1000);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(400);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(400);//保存文件的高度。单位像素
    }

    public void downLoadAvart() {
        // Files go to "<external cache>/avatar" and are named by the current time in milliseconds,
        // so each download makes a new file.
        String savePath = Utils.getContext().getExternalCacheDir() + "/avatar";
        FileDownload fileDownload = new FileDownload(savePath, System.currentTimeMillis() + ".jpg");
        // With no cached avatar URL nothing is downloaded and no toast appears.
        if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getImageUrl())) {
            fileDownload.download(CacheManage.getHrByInfo().getImageUrl(), new FileDownload.Callback() {
                @Override
                public void onSuccess(File file) {
                    NormalToast.showToast(Utils.getContext(), "下载成功保存到 " + savePath);
                }

                @Override
                public void onError(Exception e) {
                    NormalToast.showToast(Utils.getContext(), "下载出错");
                }

                @Override
                public void inProgress(float progress, long total) {

                }
            });
        }
    }

    /**
     * Only the first image is used, so the list must hold at least one item.
     */
    public void uploadLoadAvart(final ArrayList<ImageItem> images) {
        Luban.get(Utils.getContext())
                .load(new File(images.get(0).path))
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file's path is uploaded; the server reply arrives through
                        // the user request layer under this tag.
                        HttpV2User.uploadImage(file.getAbsolutePath(), "UploadAvatarActivity");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("luban", "onError");
                        // A compression failure is posted as a failed account-info event with the
                        // upload's tag, so listeners handle it the same way as a failed upload.
                        HRCompleteAccountInfo failed = new HRCompleteAccountInfo();
                        failed.setHttpMessage("头像上传失败");
                        failed.setHttpTag("UploadAvatarActivity");
                        EventBus.getDefault().post(failed);
                    }
                }).launch();
    }
}
