package com.will.web.callback;

import java.util.Map;

/**
 * Replacement for the will-web library's ResponseCallback: written from the app's calls
 * (activity/FeedbackActivity implements onSuccess/onFailure; dispatch/WebRequester: setCallback).
 * onSuccess gets the reply text of an HTTP 2xx; onFailure gets "code" (HTTP status, or -1 when
 * no reply came) and "message". The BaseCallback set here, if any, is told as well.
 */
public abstract class ResponseCallback {
    private BaseCallback callback;

    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }

    public BaseCallback getCallback() {
        return callback;
    }

    public abstract void onSuccess(String responseString);

    public abstract void onFailure(Map<String, ?> map);
}
