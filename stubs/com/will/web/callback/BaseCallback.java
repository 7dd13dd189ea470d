package com.will.web.callback;

/**
 * Replacement for the will-web library's BaseCallback: written from the app's calls
 * (dispatch/WebCallback extends it). ResponseCallback reports to it: onStart before the request,
 * onResult with the reply's "code" when the reply is not a success, onFailure when no reply came.
 */
public abstract class BaseCallback {

    public abstract void onStart();

    public abstract void onFailure(String message);

    public abstract void onResult(Object... params);
}
