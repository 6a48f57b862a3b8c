/*
 * Lets a user pick a photo of an identity card, shrinks it and uploads it as the front or the back
 * side. initImagePicker sets up the picker for single selection with a camera button and 400 by
 * 400 pixel output. compressImage must run before uploadImage, because it stores the context that
 * the upload toasts use. It compresses the file with Luban and, on success, sends the file to
 * uploadImage according to its flag: "sfzm" for the front and "sffm" for the back. uploadImage
 * sends the file through UploadIDCardManager and, on success, writes the returned path into the
 * cached HRByInfo.
 */
package com.iss.citycloud.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Context;

import com.iss.basenetwork.interfaces.IUpdateImageListener;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.image.UploadIDCardManager;
import com.iss.citycloud.network.v1.base.HttpConfig;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.util.GlideImageLoader;
import com.iss.citycloud.widget.NormalToast;
import com.lzy.imagepicker.ImagePicker;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AuthenticationViewModel extends AndroidViewModel {

    public AuthenticationViewModel(Application application) {
          super(application);
    }

    /**
     * 初始化imagePick图片选择器
     */
    public void initImagePicker(){
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);             //多选、单选
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);              //选中数量限制
        imagePicker.setOutPutX(400);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(400);                         //保存文件的高度。单位像素
    }

    /**
     * Side flag of the last compressImage call: "sfzm" for the front, "sffm" for the back.
     */
    String sfFlag = "";//身份证标识符
    Context context;

    /**
     * 压缩图片
     * @param context 上下文
     * @param path 压缩路径
     */
    public void compressImage(Context context, String path, final String sfFlag) {
        this.sfFlag = sfFlag;
        // The context is kept in a field because the compression and upload callbacks run later
        // and show their toasts with it.
        this.context = context;
        Luban.get(context)
                .load(new File(path))     //传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        switch (sfFlag){
                            // For the front side, the file is sent under the form key "filefront"
                            // to the front upload path.
                            case "sfzm":
                                uploadImage("filefront",file, HttpConfig.HTTP_BASE_URL + "/v1/user/uploadFilefront");
                                break;
                            case "sffm":
                                uploadImage("fileback",file, HttpConfig.HTTP_BASE_URL + "/v1/user/uploadFileback");
                                break;
                            // Any other flag drops the compressed file, with no upload and no
                            // message.
                            default:
                                break;
                        }
                    }

                    // The failure text checks only for "sfzm"; every other flag, unknown ones
                    // included, gets the back-side message.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        NormalToast.showToast(AuthenticationViewModel.this.context, "sfzm".equals(sfFlag) ? "身份证正面上传失败" : "身份证反面上传失败");
                    }
                }).launch();    //启动压缩
    }


    /**
     * 上传小图图片
     * @param key
     * @param file
     * @param url
     */
    public void uploadImage(String key, File file, String url) {
        // Key "filefront" maps to the front and every other key maps to the back; for example,
        // "fileback" gives "sffm".
        final String sfFlag = "filefront".equals(key) ? "sfzm" : "sffm"; // 本次上传的一面，字段sfFlag可能已被下一次选择改写

        UploadIDCardManager.uploadImg(key, file.getAbsolutePath(), url, new IUpdateImageListener() {
            @Override
            public void onOK(final String filePath) {
                switch (sfFlag){
                    case "sfzm":
                        NormalToast.showToast(context,"身份证正面上传成功");
                        // The cached record is read, changed in one field and written back, so the
                        // other cached fields, including the back image path, are kept.
                        HRByInfo.ResultBean resultBean1 = CacheManage.getHrByInfo();
                        resultBean1.setFilefront(filePath);
                        CacheManage.setHrByInfo(resultBean1);
                        break;
                    case "sffm":
                        NormalToast.showToast(context,"身份证反面上传成功");
                        // This is the same read, change and write as the front case, but it
                        // touches only the back path.
                        HRByInfo.ResultBean resultBean2 = CacheManage.getHrByInfo();
                        resultBean2.setFileback(filePath);
                        CacheManage.setHrByInfo(resultBean2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError() {
                // On failure the cache is left unchanged, and only the message for that side is
                // shown.
                switch (sfFlag){
                    case "sfzm":
                        NormalToast.showToast(context,"身份证正面上传失败");
                        break;
                    case "sffm":
                        NormalToast.showToast(context,"身份证反面上传失败");
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
