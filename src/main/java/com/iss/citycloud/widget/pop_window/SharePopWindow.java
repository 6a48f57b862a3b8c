/*
 * Bottom popup that lists three share targets in a horizontal RecyclerView and shares the given
 * application info to the one tapped. The names in lists feed the adapter, and its item clicks
 * come back through onItemClick. The tag on the tapped view holds the position, which picks the
 * target. Each branch records a statistics event before calling the matching ShareEntity method.
 */
package com.iss.citycloud.widget.pop_window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.iss.citycloud.R;
import com.iss.citycloud.interfaces.IGoHomeLister;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.ShareEntity;
import com.iss.citycloud.util.StatisticsUtil;

import java.util.ArrayList;

public class SharePopWindow extends PopupWindow implements IGoHomeLister {

    private ArrayList<String> lists = new ArrayList<>();
    private Activity activity;
    private HRApplicationInfo applicationInfo;

    public SharePopWindow(Context context,HRApplicationInfo applicationInfo) {
        super(context);
        // The context must be an Activity: it is cast here and later passed to ShareEntity and
        // StatisticsUtil, so any other Context type throws ClassCastException.
        this.activity = (Activity) context;
        this.applicationInfo = applicationInfo;
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_share, null, false);
        this.setContentView(root);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        RecyclerView rlv = (RecyclerView) root.findViewById(R.id.rlv_share_view);
        // Fills lists before the adapter below is built on it, so the adapter starts with all
        // three entries.
        initData();
        ShareAdapter adapter = new ShareAdapter(lists);
        adapter.setListener(this);
        rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rlv.addItemDecoration(new ShareDecoration());
        rlv.setAdapter(adapter);
    }

    private void initData() {
        lists.add("微信");
        lists.add("微博");
        lists.add("朋友圈");
    }

    public void show(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onItemClick(View view) {
        int position = (int) view.getTag();
        ShareEntity shareEntity = new ShareEntity(activity);
        // Cases 0, 1 and 2 follow the insertion order in initData, so reordering that list would
        // send a tap to the wrong target. Any other position does nothing.
        switch (position) {
            case 0:
                StatisticsUtil.collectPageEvent(activity,"微服务使用-服务主页","分享到微信好友");
                shareEntity.shareToWeiXin(applicationInfo);
                break;
            case 1:
                StatisticsUtil.collectPageEvent(activity,"微服务使用-服务主页","分享到微博");
                shareEntity.shareToWeiBo(applicationInfo);
                break;
            case 2:
                StatisticsUtil.collectPageEvent(activity,"微服务使用-服务主页","分享到朋友圈");
                shareEntity.shareToWeiXinCircle(applicationInfo);
                break;
        }
    }
}
