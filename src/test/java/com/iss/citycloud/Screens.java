package com.iss.citycloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** What a user does around the screens: the chosen city site, pulling a list up at its end, the last toast. */
public final class Screens {
    private Screens() {
    }

    /** The city site the user has chosen (as SelectCityActivity stores it). */
    public static void chooseCity(String citysiteId) {
        CacheManage.setV2CityInfo(new Gson().fromJson("{\"citysiteId\":\"" + citysiteId + "\"}",
                HRServiceGetCityList.ResultBean.class));
    }

    /** Scrolls the list to its end, then drags the layout around it from near its bottom to near its top. */
    public static void pullUp(View layout, AbsListView list) {
        list.setSelection(list.getCount() - 1);
        Host.idle();
        float x = layout.getWidth() / 2f;
        float from = layout.getHeight() - 2;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 4; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x,
                    from - step * (from - 2) / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, 2, 0));
        Host.idle();
    }

    /** The service page (ServiceNavigationActivity) the activity opened last: the tapped service's appId. */
    public static String openedService(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceNavigationActivity.class.getName(), started.getComponent().getClassName());
        return ((HRApplicationInfo) started.getSerializableExtra("applicationinfo")).getAppId();
    }

    public static String lastToast() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        return toasts.isEmpty() ? "" : ((TextView) toasts.get(toasts.size() - 1).getView()).getText().toString();
    }
}
