/*
 * Sets up process-wide state once in onCreate and exposes it through static fields. It runs the
 * AppInitializer steps (database, background service, gallery), then the streaming and push SDKs,
 * display metrics, location helper, saved notification switches and finally the image loader.
 * Activities join and leave a synchronized static list through addActivity and removeActivity.
 * onTerminate walks that list to finish any activity still open before ending the process.
 */
package com.app.boogoo.application;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.app.boogoo.activity.ChatRoomActivity;
import com.app.boogoo.bean.ChatLineModel;
import com.app.boogoo.bean.GiftBean;
import com.app.boogoo.db.DatabaseHelper;
import com.app.boogoo.services.IService;
import com.app.boogoo.services.LocationHelper;
import com.app.boogoo.util.UserInfoPrefs;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.qiniu.pili.droid.streaming.StreamingEnv;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class App extends MultiDexApplication {
    public static Context appContext;
    /**
     * Both static mutators are synchronized on the App class, so changes to this list don't
     * interleave. addActivity doesn't check for duplicates.
     */
    private static List<Activity> activities = new ArrayList<>();
    public static boolean appReady = true;
    public static boolean strictMode = false;
    public static boolean cacheEnabled = true;
    /**
     * Set in onCreate and null before that, so getInstance returns null if called earlier.
     */
    public static App instance = null;
    private AppInitializer initializer = new AppInitializerImpl();
    public LocationHelper services;
    public static boolean liveNotify = true;///直播提醒开关
    public static boolean officialNotify = true;///官方通知开关
    public static boolean coinsNotify = true;///波币到账开关
    public static boolean fansNotify = true;///粉丝通知开关

    public static ChatRoomActivity chatRoomActivity = null;
    public static DisplayMetrics screenMetrics;
    public static DisplayMetrics displayMetrics;
    public static ArrayList<ChatLineModel> chatLines = new ArrayList<>();

    public static List<GiftBean> gifts = new ArrayList<>();
    public static String pendingText = "";

    private static String externalStorageRoot = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * Built once when the class loads. For example, a root of /storage/emulated/0 gives
     * /storage/emulated/0/bogou, and cameraDir becomes /storage/emulated/0/bogou/camera.
     */
    private static final String bogouDir = externalStorageRoot + File.separator + "bogou";
    public static final String cameraDir = bogouDir + File.separator + "camera";
    public static DatabaseHelper database;

    @Override
    public void onCreate() {
        super.onCreate();

        // On API 24 and later, this installs a VM policy with no checks enabled in place of the
        // platform's default.
        if(Build.VERSION.SDK_INT >=  24){
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        appContext = getApplicationContext();
        instance = App.this;

        Fresco.initialize(appContext);

        initializer.initDatabase(appContext, "bogou.db", 14);
        initializer.startService(this, IService.class, "com.app.boogoo.IService");
        initializer.initGallery(appContext);
        StreamingEnv.init(appContext);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // Both fields hold the same DisplayMetrics object, so a change made through one shows
        // through the other.
        screenMetrics = displayMetrics = this.getResources().getDisplayMetrics();

        services = new LocationHelper(getApplicationContext());

        // Each switch falls back to true when its key was never saved, so a fresh install starts
        // with all four notifications on.
        liveNotify = UserInfoPrefs.getInstance().getBoolean(this,"live_notify",true);
        officialNotify = UserInfoPrefs.getInstance().getBoolean(this,"official_notify",true);
        coinsNotify = UserInfoPrefs.getInstance().getBoolean(this,"coins_notify",true);
        fansNotify = UserInfoPrefs.getInstance().getBoolean(this,"fans_notify",true);

        initImageLoader(getApplicationContext());

    }
    public static synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the first matching entry and finishes that activity unless it is already finishing.
     * A null argument, an empty list or an activity that was never added changes nothing.
     */
    public static synchronized void removeActivity(Activity activity) {
        if (activity != null) {
            if (activities.size() == 0)
                return;
            if (activities.contains(activity)){
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
    /**
     * Caps the disk cache at 50 × 1024 × 1024 = 52,428,800 bytes and names cache files by the MD5
     * of the image URI. It keeps a single decoded size per URI in memory and serves the most
     * recently queued request first.
     */
    public static void initImageLoader(Context context){
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);//优先顺序
        config.writeDebugLogs();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
    }

    public static int getActivityCount() { return activities.size(); }

    public String getBogouDir() {
        return bogouDir;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    public static App getInstance() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so secondary dex files are loaded before any
        // class in them is needed.
        MultiDex.install(this);
    }

}
