/*
 * Sends asynchronous HTTP requests through HttpRequestSender. Before sending, it attaches a
 * WebCallback built from this requester's context to the given ResponseCallback, so results reach
 * BroadcastDispatcher.
 */
package com.app.boogoo.dispatch;

import android.content.Context;

import com.will.web.BaseHttpSender;
import com.will.web.callback.ResponseCallback;
import com.will.web.http.HttpRequestSender;

import java.util.Map;

public class WebRequester {
    protected Context context;
    private BaseHttpSender client;

    public static int DEFAULT_CODE = 1000;

    public WebRequester(Context context) {
        this.client = new HttpRequestSender();
        this.context = context;
    }

    public void request(String urlPath, Map<String, String> params, ResponseCallback callback) {
        callback.setCallback(new WebCallback(context));

        client.sendAsync(0, urlPath, params, callback);
    }

    /**
     * Compares as text: DEFAULT_CODE 1000 becomes "1000", so isDefaultCode("1000") is true, while
     * null or "01000" give false.
     */
    public static boolean isDefaultCode(String code) {
        return (DEFAULT_CODE + "").equals(code);
    }
}
