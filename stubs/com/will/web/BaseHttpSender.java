package com.will.web;

import com.will.web.callback.ResponseCallback;

import java.util.Map;

/**
 * Replacement for the will-web library's BaseHttpSender: written from the app's calls
 * (services/BoogooCommandHandler: sendSync; dispatch/WebRequester: sendAsync). Form-parameter
 * HTTP requests; http.HttpRequestSender is the working one.
 */
public abstract class BaseHttpSender {

    /** Blocking POST of params to url; the reply text, or null on failure. */
    public abstract String sendSync(String url, Map<String, String> params);

    /** POST (method 0) or GET (method 1) of params to url on a background thread. */
    public abstract void sendAsync(int method, String url, Map<String, String> params, ResponseCallback callback);
}
