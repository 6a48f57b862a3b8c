/*
 * Drives the affairs screen under Robolectric by taking the first list row and tapping its open
 * control twice. The first tap must show only that row's details and switch its label to 收起, and
 * the second must hide them again and restore 详情.
 */
package com.iss.citycloud.activity.my;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iss.citycloud.Host;
import com.iss.citycloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My affairs, three rows whose details open and close. */
@RunWith(RobolectricTestRunner.class)
public class MyBanShiActivityTest {

    @Test
    public void aRowsDetailsExpandAndCollapse() {
        ActivityController<MyBanShiActivity> controller = Robolectric.buildActivity(MyBanShiActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.myBanshi_listView);
        // setup() runs the lifecycle through resume, so the rows are already children of the list
        // here, and exactly three are expected.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(0);
        View details = row.findViewById(R.id.myBanshi_details);
        TextView toggle = row.findViewById(R.id.myBanshi_isOpen_tv);

        row.findViewById(R.id.myBanshi_open).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("收起", toggle.getText().toString());
        // The second row stays collapsed, which shows that the toggle acts on one row only.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.myBanshi_details).getVisibility());

        Host.idle();
        row.findViewById(R.id.myBanshi_open).performClick();
        assertEquals(View.GONE, details.getVisibility());
        assertEquals("详情", toggle.getText().toString());
        controller.pause().stop().destroy();
    }
}
