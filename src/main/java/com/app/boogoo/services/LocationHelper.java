package com.app.boogoo.services;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    private LocationClient locationClient = null;
    private Object lock = new Object();
    private LocationClientOption locationOption;

    public LocationHelper(Context context) {
        synchronized (lock){
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(buildOption());
            }
        }
    }

    public LocationClientOption buildOption() {
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationOption.a("bd09ll");
            locationOption.a(3000);
            locationOption.a(true);
            locationOption.d(true);
            locationOption.c(false);
            locationOption.b(false);
            locationOption.h(true);
            locationOption.d(true);
            locationOption.f(true);
            locationOption.g(false);
            locationOption.e(false);
        }
        return locationOption;
    }

}
