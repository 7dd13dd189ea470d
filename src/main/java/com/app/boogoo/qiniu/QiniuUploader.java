package com.app.boogoo.qiniu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.boogoo.AppConfig;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one image file to the app's upload service (AppConfig.BASE_URL + "upload") and reports
 * the stored key and URL. The request is a multipart POST with the fields userid, token, owner,
 * type and file; the reply is JSON with "key" and "url" (at the top level or under "data").
 * Callbacks run on the main thread: on success onProgress(key, 1.0), onComplete(key) and
 * onSuccess(url); on any failure onFailure() and onError().
 */
public class QiniuUploader {
    private static final String UPLOAD_URL = AppConfig.BASE_URL + "upload";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private UploadCallback callback;

    public QiniuUploader(Context context) {
        this.context = context;
    }

    public void setUploadCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Uploads filePath for userid (token checks the session); owner is whose image it is and type
     * what it is for ("1" = avatar, "" = other images).
     */
    public void upload(String userid, String token, String filePath, String owner, String type) {
        final UploadCallback cb = callback;
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            fail(cb);
            return;
        }
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userid", userid == null ? "" : userid)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("owner", owner == null ? "" : owner)
                .addFormDataPart("type", type == null ? "" : type)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(cb);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String key = null;
                String url = null;
                try {
                    if (response.isSuccessful()) {
                        JSONObject json = new JSONObject(response.body().string());
                        JSONObject data = json.optJSONObject("data");
                        JSONObject holder = data != null ? data : json;
                        key = holder.optString("key", null);
                        url = holder.optString("url", null);
                    }
                } catch (Exception e) {
                    key = null;
                } finally {
                    response.close();
                }
                if (key == null || url == null) {
                    fail(cb);
                } else {
                    succeed(cb, key, url);
                }
            }
        });
    }

    private void succeed(final UploadCallback cb, final String key, final String url) {
        if (cb == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                cb.onProgress(key, 1.0);
                cb.onComplete(key);
                cb.onSuccess(url);
            }
        });
    }

    private void fail(final UploadCallback cb) {
        if (cb == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                cb.onFailure();
                cb.onError();
            }
        });
    }

    /** The outcome of one upload; override the callbacks you need. */
    public abstract static class UploadCallback {

        public void onProgress(String key, double percent) {
        }

        public void onSuccess(String url) {
        }

        public void onFailure() {
        }

        public void onError() {
        }

        public void onComplete(String key) {
        }
    }
}
