/*
 * Dialog for a new app version that downloads the install package on demand and opens the system
 * installer when done. newInstance stores the package URL in the arguments, onCreateView binds the
 * views and reads it back, and the confirm button starts FileDownload while disabling itself and
 * showing the progress area. FileDownload callbacks run on the main thread, and each returns early
 * when the fragment is no longer added, since the dialog may be dismissed mid-download.
 */
package com.iss.citycloud.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.util.FileDownload;
import com.iss.citycloud.util.FileManage;
import com.iss.citycloud.widget.NormalToast;

import java.io.File;
import java.util.Locale;

/**
 * 新版本提示框：立即更新时下载安装包并显示进度，下载完成后打开安装
 */
public class UpdateDialog extends DialogFragment {
    private static final String TAG = "UpdateDialog";

    @BindView(R.id.update_content)
    TextView contentTv;
    @BindView(R.id.update_progress_rl)
    RelativeLayout relativeLayout;
    @BindView(R.id.update_percent)
    TextView percentTv;
    @BindView(R.id.update_total)
    TextView totalTv;
    @BindView(R.id.update_yes)
    TextView yesTv;
    @BindView(R.id.update_cancle)
    TextView cancleTv;

    /**
     * URL of the package, read from the arguments in onCreateView and used by downloadApk.
     */
    private String apkPath;

    /**
     * Passing the URL through arguments rather than a field lets it survive the fragment being
     * recreated by the system.
     */
    public static UpdateDialog newInstance(String apkPath) {
        Bundle args = new Bundle();
        args.putString("apkpath", apkPath);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog window gets its content, so it sits
        // here rather than later.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        ButterKnife.bind(this, view);
        // apkPath is read only after binding, so it is set before any click can call downloadApk.
        apkPath = getArguments().getString("apkpath");
        return view;
    }

    @OnClick({R.id.update_yes, R.id.update_cancle})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.update_yes:
                // Disabling the button stops a second tap from starting another download into the
                // same file; onError enables it again.
                yesTv.setEnabled(false);
                relativeLayout.setVisibility(View.VISIBLE);
                downloadApk();
                break;
            case R.id.update_cancle:
                dismiss();
                break;
        }
    }

    private void downloadApk() {
        // The package always goes to the same folder and name, so a new download overwrites the
        // previous one.
        FileDownload download = new FileDownload(FileManage.CRASH_DOWN_LOCATION, "citycloud.apk");
        download.download(apkPath, new FileDownload.Callback() {
            @Override
            public void onSuccess(File file) {
                // Guards against a callback arriving after dismissal, when the fragment is
                // detached and startActivity would throw.
                if (!isAdded()) return;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the file as an Android package, which the system hands to its installer;
                // NEW_TASK starts it in its own task.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dismiss();
            }

            @Override
            public void inProgress(float progress, long total) {
                if (!isAdded()) return;
                // progress is a 0 to 1 fraction, so 0.456 shows as 45%, truncated rather than
                // rounded.
                percentTv.setText((int) (progress * 100) + "%");
                // Bytes to megabytes with two decimals, e.g. 5242880 shows 5.00M.
                totalTv.setText(String.format(Locale.CHINA, "%.2fM", total / 1024f / 1024f));
            }

            @Override
            public void onError(Exception e) {
                // Logged before the isAdded check, so failures are recorded even after the dialog
                // is gone.
                Log.e(TAG, "安装包下载失败", e);
                if (!isAdded()) return;
                NormalToast.showToast(getActivity(), "下载失败，请稍后重试");
                // Lets the user retry; the progress area stays visible with its last values.
                yesTv.setEnabled(true);
            }
        });
    }
}
