/*
 * Downloads an update APK from the intent's "url" extra, shows progress in notification 0, checks
 * that the file is signed with the same certificates as the installed app, then offers and starts
 * the package installer. onStartCommand stores the url and starts an OkHttp call, and the response
 * body is saved as boogoo.apk in the download directory by FileStorageUtil.saveStream, which
 * receives the handler and the content length. The handler updates progress on what 1, finishes on
 * what 2 and reports failure on what 3; this class sends what 3 itself on network or save errors.
 * Both completion and failure stop the service.
 */
package com.app.boogoo.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.app.boogoo.R;
import com.app.boogoo.application.App;
import com.app.libcommon.storage.file.FileStorageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

public class DownUpdateApk extends Service{
    NotificationManager notificationManager;
    Notification notification;
    private String url;

    /**
     * A Handler built without a Looper binds to the thread that constructs the service, so
     * notification and Toast work here runs there and not on OkHttp threads.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj holds a percentage as text; for example "42" gives a bar at 42 of 100 and
            // the text "42%", while a null obj leaves -1.
            int downPro = -1;
            if (msg.obj != null) {
                downPro = Integer.parseInt(msg.obj.toString());
            }
            switch(msg.what){
                case 1:
                    //把notification的view改为自定义的
                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification);
                    views.setTextViewText(R.id.text_title, "正在下载中");
                    views.setProgressBar(R.id.progress,100,downPro,false);
                    views.setTextViewText(R.id.text_content,downPro+"%");
                    notification.contentView = views;
                    notificationManager.notify(0, notification);
                    break;
                case 2:
                    String apkPath = FileStorageUtil.getDownloadDir() + "/boogoo.apk";
                    // A file whose certificates do not match the installed app is deleted and the
                    // notification removed, with no install offered.
                    if (!hasSameSignature(apkPath)) {
                        new File(apkPath).delete();
                        notificationManager.cancel(0);
                        stopSelf();
                        break;
                    }
                    //把notification的view改为自定义的
                    RemoteViews views1 = new RemoteViews(getPackageName(), R.layout.notification);
                    views1.setTextViewText(R.id.text_title,"下载完成");
                    views1.setProgressBar(R.id.progress,100,downPro,false);
                    views1.setTextViewText(R.id.text_content,downPro+"%");
                    notification.contentView = views1;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(new File(FileStorageUtil.getDownloadDir() + "/boogoo.apk")),
                            "application/vnd.android.package-archive");
                    // Auto-cancel replaces the ongoing flag so the finished notification can be
                    // dismissed; tapping it opens the installer, and FLAG_CANCEL_CURRENT replaces
                    // any earlier pending intent with request code 0.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification.contentIntent = PendingIntent.getActivity(DownUpdateApk.this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    notificationManager.notify(0, notification); // 下载完成之后别忘了提示一下。
                    // The installer is also launched directly; installApk runs the signature check
                    // again before starting it.
                    installApk(FileStorageUtil.getDownloadDir()+"/boogoo.apk");
                    stopSelf();
                    break;
                case 3:
                    // The application context is used because the service stops right after the
                    // Toast is queued.
                    Toast.makeText(App.appContext,"网络连接失败",Toast.LENGTH_SHORT).show();
                    stopSelf();
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, after this callback.
            return false;
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first notification shows the bar at 0 and is marked ongoing, so it cannot be swiped
        // away while the download runs.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = "准备下载...";
        notification.when = System.currentTimeMillis();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        //把notification的view改为自定义的
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification);
        views.setProgressBar(R.id.progress,100,0,false);
        views.setTextViewText(R.id.text_content,"开始下载");
        notification.contentView = views;
        notificationManager.notify(0, notification); // 第一次显示进度条，之后别忘了提示一下。
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped when the service ends; completion and failure both reach here
        // through stopSelf.
        url = null;
        notification = null;
        notificationManager = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        url = intent.getStringExtra("url");
        startDownload();
        // START_NOT_STICKY means a killed service is not restarted with a null intent, so the url
        // is always read from a real start intent.
        return Service.START_NOT_STICKY;
    }
    public void startDownload() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                // OkHttp delivers both callbacks on its own threads, so results reach the UI only
                // through the handler.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.getMessage();
                        notificationManager.cancel(0);
                        handler.sendEmptyMessage(3);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Non-success responses close the body to release the connection and then
                        // take the same failure path as a network error.
                        if (!response.isSuccessful()) {
                            response.body().close();
                            notificationManager.cancel(0);
                            handler.sendEmptyMessage(3);
                            return;
                        }

                        InputStream inputStream = response.body().byteStream();
                        //根据response获取返回的inputstream

                        String path = FileStorageUtil.getDownloadDir();
                        //调用工具类，保存流。
                        long total = response.body().contentLength();
                        try {
                            // Any exception while writing the file cancels the notification and
                            // sends what 3, which shows the error Toast and stops the service.
                            FileStorageUtil.saveStream(inputStream,path,"boogoo.apk",handler,total);
                        } catch (Exception e) {
                            e.printStackTrace();
                            notificationManager.cancel(0);
                            Message message = handler.obtainMessage();
                            message.what = 3;
                            handler.sendMessage(message);
                        }

                    }
                });
            }
        }).start();
    }
    //下载完成之后安装apk。
    public static void installApk(String path) {
        if (!hasSameSignature(path)) {
            return;
        }
        File file = new File(path);
        Intent intent = new Intent();
        // A new task flag is needed because the activity is started from the application context
        // rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive");
        App.appContext.startActivity(intent);
    }

    /**
     * Returns false if the certificates of either the archive or the installed package cannot be
     * read; they are compared as sets, so archive [A,B] against installed [B,A] matches, while [A]
     * against [A,B] does not.
     */
    private static boolean hasSameSignature(String path) {
        PackageManager pm = App.appContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(App.appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
