/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.OnLoadMoreListener), not served by any
 * registry. Written from the app's calls, with only the members the app uses.
 */
package com.aspsine.swipetoloadlayout;

/** Told when the user pulls the target up past the trigger distance (or setLoadingMore(true) is called). */
public interface OnLoadMoreListener {
    void onLoadMore();
}
