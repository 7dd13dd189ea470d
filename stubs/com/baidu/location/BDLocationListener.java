package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's BDLocationListener (implemented in
 * fragment/ReadyLiveFragment).
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
