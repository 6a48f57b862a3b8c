/*
 * Drives the search screen in a city chosen through Screens. An empty key is refused, and a hot
 * keyword searches by itself. A real key loads results ten at a time, reaching the end loads the
 * next page, and tapping a result opens its service.
 */
package com.iss.citycloud.activity.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;

import com.iss.citycloud.Host;
import com.iss.citycloud.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Search services in the chosen city, paging the results, and open one. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchRefusesAnEmptyKeyThenPagesItsResultsAndOpensAService() {
        Screens.chooseCity("c370100");
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity screen = controller.get();
        // Fires the keyboard search action with an empty field; a toast refuses it and the results
        // area stays hidden.
        screen.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("关键字不能为空!", Screens.lastToast());
        assertEquals(View.GONE, screen.resultLl.getVisibility());

        assertEquals("旅游游记", screen.hotGridView.getAdapter().getItem(0));
        // Tapping a hot keyword copies it into the field and searches; this key finds nothing, so
        // the empty view shows and the hot area hides.
        screen.hotGridView.performItemClick(screen.hotGridView.getChildAt(0), 0, 0);
        Host.waitUntil(() -> screen.emptyView.getVisibility() == View.VISIBLE, "no results");
        assertEquals("旅游游记", screen.mEditText.getText().toString());
        assertEquals(View.GONE, screen.hotLl.getVisibility());

        screen.mEditText.setText("查询");
        screen.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitUntil(() -> screen.listView.getCount() == 10, "page 1");
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        screen.listView.setSelection(9);
        Host.idle();
        // Selecting the last row and reporting an idle scroll state triggers the next page, which
        // adds one result for eleven in all.
        shadowOf(screen.listView).getOnScrollListener().onScrollStateChanged(screen.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Host.waitUntil(() -> screen.listView.getCount() == 11, "page 2");

        // Position 10 is the one result on page 2, and it opens service a504.
        screen.listView.performItemClick(null, 10, 10);
        assertEquals("a504", Screens.openedService(screen));
        controller.pause().stop().destroy();
    }
}
