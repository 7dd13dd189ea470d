/*
 * Creates a Baidu LocationClient and gives it one cached set of options: high-accuracy mode,
 * bd09ll coordinates, a 3000 scan span, and address, location description and POI results without
 * altitude or device direction. The helper only configures the client; starting it and listening
 * for results happen elsewhere.
 */
package com.app.boogoo.services;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    private LocationClient locationClient = null;
    private Object lock = new Object();
    private LocationClientOption locationOption;

    public LocationHelper(Context context) {
        // locationClient is always null in a new instance, so each helper creates exactly one
        // client.
        synchronized (lock){
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(buildOption());
            }
        }
    }

    public LocationClientOption buildOption() {
        // The option object is built once and the same instance is returned on later calls, so
        // changes made to it are shared with the client.
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationOption.setCoorType("bd09ll");
            locationOption.setScanSpan(3000);
            locationOption.setIsNeedAddress(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setNeedDeviceDirect(false);
            locationOption.setLocationNotify(false);
            locationOption.setIgnoreKillProcess(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setIsNeedLocationPoiList(true);
            locationOption.SetIgnoreCacheException(false);
            locationOption.setIsNeedAltitude(false);
        }
        return locationOption;
    }

}
