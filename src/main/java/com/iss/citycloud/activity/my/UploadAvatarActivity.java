/*
 * Shows the current avatar and lets the user pick a new one with the image picker. The chosen
 * image appears at once from its local file, a spinner overlay starts, and the image list goes to
 * UploadViewModel for upload. The result comes back as an HRCompleteAccountInfo event on the main
 * thread. A non-empty result is the new image URL, which is written into the cached HR info and
 * announced with UpdateUserInfo. Either outcome hides the spinner overlay. The save button calls
 * downLoadAvart on the view model.
 */
package com.iss.citycloud.activity.my;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.base.BaseApplication;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.viewmodel.UploadViewModel;
import com.iss.citycloud.widget.NormalToast;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadAvatarActivity extends BaseActivity {
    @BindView(R.id.upload_avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.upload_change)
    TextView uploadChange;
    @BindView(R.id.upload_spinner)
    ImageView uploadSpinner;
    @BindView(R.id.upload_progressDialog)
    FrameLayout uploadProgressDialog;
    @BindView(R.id.upload_done)
    FrameLayout uploadDone;
    /**
     * Obtained in onCreate from ViewModelProviders, so the same instance survives configuration
     * changes of this activity.
     */
    UploadViewModel uploadViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadavatar);
        ButterKnife.bind(this);
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel.class);
        // Loads the cached image URL and shows the placeholder until the image arrives.
        FrescoBuilder.newBuilder(avatar, CacheManage.getHrByInfo().getImageUrl()).setPlaceholder(R.drawable.base_placeholder).show();
    }

    /**
     * Delivered on the main thread so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRCompleteAccountInfo hrCompleteAccountInfo) {
        // An empty result counts as failure, and its message (the server's, or the view model's when
        // the image could not be compressed) is shown. The toast uses the application context.
        if (!TextUtils.isEmpty(hrCompleteAccountInfo.getResult())) {
            HRByInfo.ResultBean resultBean = CacheManage.getHrByInfo();
            resultBean.setImageUrl(hrCompleteAccountInfo.getResult());
            CacheManage.setHrByInfo(resultBean);
            EventBus.getDefault().post(new UpdateUserInfo());
            // Runs after the cache update, so the done overlay appears only once the new URL is
            // stored.
            stopAnimation();
        } else {
            stopAnimation();
            NormalToast.showToast(BaseApplication.getInstance().getApplication(), hrCompleteAccountInfo.getHttpMessage());
        }
    }

    @OnClick({R.id.upload_back, R.id.upload_change, R.id.upload_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_back:
                finish();
                break;
            case R.id.upload_change:
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 100 must match the check in onActivityResult, or the picked images
                // are ignored.
                startActivityForResult(intent, 100);
                break;
            case R.id.upload_save:
                uploadViewModel.downLoadAvart();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // With the picker's result code, a missing intent or any other request code shows a
            // no-data toast.
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // An empty list or an empty first path skips both the preview and the upload
                // without a message.
                if (images.size() != 0 && !TextUtils.isEmpty(images.get(0).path)) {
                    String path = "file://" + images.get(0).path;
                    FrescoBuilder.newBuilder(avatar, path).setPlaceholder(R.drawable.base_placeholder).show();
                    startAnimation();
                    // Sends the whole list, although only the first item is previewed.
                    uploadViewModel.uploadLoadAvart(images);
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startAnimation() {
        uploadProgressDialog.setVisibility(View.VISIBLE);
        // The spinner view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable spinner = (AnimationDrawable) uploadSpinner.getBackground();
        spinner.start();
    }

    /**
     * Does not stop the spinner drawable. It only hides the overlay that contains it and shows the
     * done overlay, which then stays visible.
     */
    private void stopAnimation() {
        uploadProgressDialog.setVisibility(View.GONE);
        uploadDone.setVisibility(View.VISIBLE);
    }
}
