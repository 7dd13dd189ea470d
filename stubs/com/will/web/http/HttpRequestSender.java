/*
 * Both send paths use build on one OkHttp client with 30-second timeouts. Method 1 makes a GET
 * with query parameters; any other value makes a POST form that skips null values. sendSync
 * returns the body of a 2xx reply, or null. sendAsync reports failures through fail. For a 2xx
 * reply, it passes a JSON "code" other than "1000" to the inner BaseCallback, then calls
 * onSuccess.
 */
package com.will.web.http;

import com.will.web.BaseHttpSender;
import com.will.web.callback.BaseCallback;
import com.will.web.callback.ResponseCallback;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for the will-web library's HttpRequestSender: working code over OkHttp, written from
 * the app's calls (new HttpRequestSender(); sendSync in BoogooCommandHandler, sendAsync in
 * WebRequester).
 */
public class HttpRequestSender extends BaseHttpSender {
    private static final String SUCCESS_CODE = "1000";
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    @Override
    public String sendSync(String url, Map<String, String> params) {
        try {
            Response response = client.newCall(build(0, url, params)).execute();
            try {
                return response.isSuccessful() ? response.body().string() : null;
            } finally {
                response.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public void sendAsync(int method, String url, Map<String, String> params, final ResponseCallback callback) {
        final BaseCallback inner = callback == null ? null : callback.getCallback();
        if (inner != null) {
            inner.onStart();
        }
        Request request;
        try {
            request = build(method, url, params);
        } catch (RuntimeException e) {
            fail(callback, inner, -1, String.valueOf(e.getMessage()));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, inner, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    fail(callback, inner, response.code(), body);
                    return;
                }
                if (inner != null) {
                    String code = codeOf(body);
                    if (code != null && !SUCCESS_CODE.equals(code)) {
                        inner.onResult(code);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(body);
                }
            }
        });
    }

    private static String codeOf(String body) {
        try {
            JSONObject json = new JSONObject(body);
            return json.has("code") ? json.getString("code") : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static void fail(ResponseCallback callback, BaseCallback inner, int code, String message) {
        if (inner != null) {
            inner.onFailure(message);
        }
        if (callback != null) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("code", code);
            map.put("message", message);
            callback.onFailure(map);
        }
    }

    private static Request build(int method, String url, Map<String, String> params) {
        if (method == 1) {
            HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    builder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            return new Request.Builder().url(builder.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
