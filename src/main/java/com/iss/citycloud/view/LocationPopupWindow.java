/*
 * Shows a full-screen popup that either asks whether to switch to a located city or says that
 * location failed. The constructor inflates the layout and binds its views through ButterKnife. It
 * then fills in the message and, on failure, swaps the buttons. Clicks on the three buttons all go
 * to click(), which may call back into the LocationAble passed in and then dismisses the popup.
 */
package com.iss.citycloud.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;

/**
 * 定位弹窗
 */
public class LocationPopupWindow extends PopupWindow {

    public LocationPopupWindow(Context context, String city, boolean isSuccess, int left, int top, LocationAble locationAble) {
        this.locationAble = locationAble;
        View mView = LayoutInflater.from(context).inflate(R.layout.main_location_success, null);
        this.setContentView(mView);
        // Binding must come before any use of contentTv and the other view fields, which stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // On success the layout's default button visibility is kept, and left/top are ignored.
        if (isSuccess) {
            contentTv.setText("当前城市站点定位为" + city + ",是否切换到" + city + "?");
        } else {
            contentTv.setText("城市站点定位失败，您可手动选择城市站点");
            konwTv.setVisibility(View.VISIBLE);
            positiveTv.setVisibility(View.GONE);
            nagetiveTv.setVisibility(View.GONE);
            // The cast holds only if selectRl's parent is a RelativeLayout; left and top become
            // its top-left margins, placing the failure block.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectRl.getLayoutParams();
            params.setMargins(left, top, 0, 0);
            selectRl.setLayoutParams(params);
        }
    }

    @OnClick({R.id.location_success_positive, R.id.location_success_negative, R.id.location_fail_know})
    void click(View view) {
        // Positive means switching city, negative means declining, and "know" only closes the
        // popup without any callback.
        switch (view.getId()) {
            case R.id.location_success_positive:
                locationAble.selectCity();
                this.dismiss();
                break;
            case R.id.location_success_negative:
                locationAble.notSelectCity();
                this.dismiss();
                break;
            case R.id.location_fail_know:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.location_success_text)
    TextView contentTv;
    @BindView(R.id.location_success_positive)
    TextView positiveTv;
    @BindView(R.id.location_success_negative)
    TextView nagetiveTv;
    @BindView(R.id.location_fail_know)
    TextView konwTv;
    @BindView(R.id.location_select_rl)
    RelativeLayout selectRl;

    /**
     * Used in click() without a null check, so the constructor must receive a non-null listener
     * whenever the success buttons can be shown.
     */
    private LocationAble locationAble;

    public interface LocationAble {
        void selectCity();

        void notSelectCity();
    }
}
