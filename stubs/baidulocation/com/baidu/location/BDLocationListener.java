/*
 * Stand-in for Baidu's location SDK (com.baidu.location.BDLocationListener), not served by any registry (the vendor
 * SDK is native). Written from the app's calls, with only the members the app uses.
 */
package com.baidu.location;

/**
 * Receives the fixes of a {@link LocationClient}.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
