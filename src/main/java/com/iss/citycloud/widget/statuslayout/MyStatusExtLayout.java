/*
 * Supplies a status overlay for a content area by inflating one layout, binding its loading
 * animation, loading container and error text, and switching their visibility when the owner calls
 * onLoading, onError or onSuccess. A click on the error text goes to the listener registered
 * through retry(), so the owner can reload.
 */
package com.iss.citycloud.widget.statuslayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haohaohu.frameanimview.FrameAnimView;
import com.iss.citycloud.R;
import com.iss.statuslayout.IStatusChangeListener;
import com.iss.statuslayout.IStatusExtLayout;

public class MyStatusExtLayout implements IStatusExtLayout {

    @BindView(R.id.mystatus_ext_loading)
    FrameAnimView mystatusExtLoading;

    @BindView(R.id.mystatus_ext_error)
    TextView mystatusExtError;

    @BindView(R.id.mystatus_ext_loading_layout)
    RelativeLayout mystatusExtLoadingLayout;

    private IStatusChangeListener mListener;
    private RelativeLayout mLayout;

    public MyStatusExtLayout(Context context) {
        // The layout is inflated with no parent, so the owner must attach getView() itself.
        // Binding must follow inflation because the annotated fields are looked up inside mLayout.
        mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_myextstatus, null);
        ButterKnife.bind(this, mLayout);
        mystatusExtError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before retry() has supplied a listener are ignored.
                if (mListener != null) {
                    mListener.retry();
                }
            }
        });
    }

    @Override
    public View getView() {
        return mLayout;
    }

    @Override
    public void onError() {
        // 加载错误页面
        mLayout.setVisibility(View.VISIBLE);

        mystatusExtError.setVisibility(View.VISIBLE);

        // INVISIBLE keeps the loading container occupying its space while hidden.
        mystatusExtLoadingLayout.setVisibility(View.INVISIBLE);

        mystatusExtLoading.stop();

    }

    @Override
    public void onSuccess() {
        // The whole overlay is hidden, and the animation is stopped so it does not run unseen.
        mLayout.setVisibility(View.GONE);
        mystatusExtError.setVisibility(View.GONE);

        mystatusExtLoadingLayout.setVisibility(View.GONE);

        mystatusExtLoading.stop();

    }

    @Override
    public void onLoading() {
        mLayout.setVisibility(View.VISIBLE);
        mystatusExtError.setVisibility(View.INVISIBLE);
        mystatusExtLoadingLayout.setVisibility(View.VISIBLE);

        // The animation drawable is set again on every call before start().
        mystatusExtLoading.setImageResource(R.drawable.anim_loading);
        mystatusExtLoading.start();

    }

    @Override
    public void retry(IStatusChangeListener listener) {
        mListener = listener;
    }
}
