/*
 * Bottom popup that lets the user attach the current app to one of their saved scenes, or create a
 * new scene by name. show asks the server for the scene list, and the reply arrives as an EventBus
 * event that refills the list shared with the adapter. Confirming with a scene selected sends that
 * scene's id together with appId. Tapping the add cell opens a dialog whose title is sent as a new
 * scene. The EventBus registration starts in initView and ends either on a plain dismiss or, once
 * a request is pending, in the handler for its reply.
 */
package com.iss.citycloud.widget.pop_window;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.iss.citycloud.R;
import com.iss.citycloud.interfaces.IGoHomeAddLister;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRUserCreateCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserCreateCusScenceService;
import com.iss.citycloud.network.v1.entity.HRUserGetCusScenceInfo;
import com.iss.citycloud.util.EditTextUtils;
import com.iss.citycloud.widget.NormalToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoHomePopWindow extends PopupWindow implements View.OnClickListener ,IGoHomeAddLister{

    private EditText et_overlay;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private ArrayList<HRUserGetCusScenceInfo.ResultInfo> lists = new ArrayList<>();
    private GoHomeAdapter adapter;
    private Context context;
    private Dialog dialog;
    /**
     * Sent along with the selected scene id when the app is added to a scene.
     */
    private String appId;
    //已提交添加请求：关闭后仍等待结果，收到结果再注销 EventBus
    private boolean isAdding;

    public GoHomePopWindow(Context context, String appId) {
        super(context);
        this.context = context;
        this.appId = appId;
        initView(context);
    }

    private void initView(Context context) {
        // EventBus throws if the same subscriber registers twice, and this check avoids that.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // While a request is pending the subscriber must stay registered to receive its
                // reply, so the reply handlers unregister it instead.
                if (!isAdding) {
                    EventBus.getDefault().unregister(GoHomePopWindow.this);
                }
            }
        });
        View root = LayoutInflater.from(context).inflate(R.layout.layout_gohome, null, false);
        RecyclerView rlv = (RecyclerView) root.findViewById(R.id.rlv_share_view);
         tv_confirm = (TextView) root.findViewById(R.id.tv_gohome_confirm);
         tv_cancel = (TextView) root.findViewById(R.id.tv_gohome_cancel);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Fixed height of 180dp, converted to pixels for the device density.
        this.setHeight(SizeUtils.dp2px(180));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Setting a background lets outside touches dismiss the popup on older Android versions.
        this.setBackgroundDrawable(new ColorDrawable());
        initListener();
        // The adapter holds this same lists instance, so the event handlers only change it and
        // then notify.
        adapter = new GoHomeAdapter(lists);
        adapter.setListener(this);
        rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rlv.addItemDecoration(new GoHomeDecoration());
        rlv.setAdapter(adapter);
        setContentView(root);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCusScenceInfo(HRUserGetCusScenceInfo result) {
        // The list is cleared before the result is checked, so a failed reply leaves only the add
        // cell showing.
        lists.clear();
        // A reply counts as success only when its HTTP code is "1" and its error flag is not set.
        // Both create handlers use the same test.
        if ("1".equals(result.getHttpCode()) && !result.isHasError()) {
            List<HRUserGetCusScenceInfo.ResultInfo> scenes = result.getResult();
            if (scenes != null) {
                lists.addAll(scenes);
            }
        } else {
            NormalToast.showToast(context, "当前无网络");
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createCusScenceService(HRUserCreateCusScenceService result) {
        String msg = "添加失败";
        if ("1".equals(result.getHttpCode()) && !result.isHasError()) {
            msg = "添加成功";
        }
        // Closes the popup if it is still showing. The subscriber is then released because no
        // further reply is awaited.
        dismiss();
        NormalToast.showToast(context, msg);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createCusScenceInfo(HRUserCreateCusScenceInfo result) {
        String msg = "添加失败";
        if ("1".equals(result.getHttpCode()) && !result.isHasError()) {
            msg = "添加成功";
        }
        NormalToast.showToast(context, msg);
        // This handler does not dismiss anything, because the dialog's confirm already closed both
        // the dialog and the popup before the request went out.
        EventBus.getDefault().unregister(this);
    }


    private void initListener() {
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One handler serves both the popup's buttons and the add dialog's views. The dialog cases
        // use et_overlay, which is only set once onAddClick has built that dialog.
        switch (view.getId()) {
            case R.id.iv_gohome_clear://清除内容
                et_overlay.getText().clear();
                break;
            case R.id.tv_overlay_confirm://确定标题
                String s = et_overlay.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    NormalToast.showToast(context, "标题不能为空,请重新输入!");
                    break;
                }

                // Set before the dismiss below, so the dismiss listener keeps the EventBus
                // registration for the reply.
                isAdding = true;
                HttpV2User.createCusScenceInfo(s,"gohomePopwindow");
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.dismiss();
                break;
            case R.id.tv_overlay_cancel://取消输入 关闭键盘 退出 Dialog
                if (dialog != null) {
                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before closing the dialog. adapter.setState(false) then
                    // brings back the normal selection icons.
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(et_overlay.getApplicationWindowToken(),0);
                    }
                    dialog.dismiss();
                    adapter.setState(false);
                }
                break;
            case R.id.tv_gohome_confirm://与服务器交互
                int selectPosition = adapter.getSelectPosition();
                // With no scene tapped (-1), confirm only closes the popup and sends no request,
                // and the dismiss listener then unregisters.
                if (selectPosition != -1) {
                    String scenarioId = lists.get(selectPosition).getScenarioId();
                    isAdding = true;
                    HttpV2User.createCusScenceService(scenarioId, appId,"gohomePopwindow");
                }
                this.dismiss();
                break;
            case R.id.tv_gohome_cancel:
                this.dismiss();
                break;
        }
    }

    public void show(View root) {
        // The list request goes out before the popup shows, and its reply refills the cells
        // through getCusScenceInfo.
        HttpV2User.getCusScenceInfo("","gohomePopwindow");
        this.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onAddClick() {
        // A new dialog is built on each add tap and kept in the field so the onClick cases can
        // dismiss it. et_overlay is replaced at the same time.
        dialog = new Dialog(context, R.style.InformationTypeDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_gohome, null);
        TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_overlay_confirm);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_overlay_cancel);
        ImageView iv_clear = (ImageView) dialogView.findViewById(R.id.iv_gohome_clear);
        et_overlay = (EditText) dialogView.findViewById(R.id.et_web_overlay);
        EditTextUtils.addTextChangeListener(et_overlay,8);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        dialog.setContentView(dialogView);
        // Outside taps leave the dialog open. Its cancel button is what turns off the adapter
        // state set below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        adapter.setState(true);
    }
}
