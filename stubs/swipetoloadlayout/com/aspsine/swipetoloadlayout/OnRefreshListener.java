/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.OnRefreshListener), not served by any
 * registry. Written from the app's calls, with only the members the app uses.
 */
package com.aspsine.swipetoloadlayout;

/** Told when the user pulls the target down past the trigger distance (or setRefreshing(true) is called). */
public interface OnRefreshListener {
    void onRefresh();
}
