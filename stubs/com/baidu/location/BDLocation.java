package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's BDLocation: only the address text the app reads
 * (getAddrStr, ReadyLiveFragment).
 */
public class BDLocation {
    private final String addrStr;

    public BDLocation(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
