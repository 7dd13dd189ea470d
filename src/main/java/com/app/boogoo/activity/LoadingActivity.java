/*
 * Splash screen that asks the presenter for a welcome image, shows it with an animation, and then
 * decides which screen comes next. setHomeImage either downloads and caches the image, reuses the
 * cached file, or skips straight to routing. Once the animation ends, or when no image is shown,
 * LaunchRunnable runs on a new thread. If the "isFirst" flag is set, it tells the background
 * service about the login or account state and opens either the push target from the launch URI or
 * the main tabs. Otherwise it opens the guide screen. The splash always finishes itself
 * afterwards.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.AccountTModel;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.LoadWelcomeImageContract;
import com.app.boogoo.mvp.presenter.LoadWelcomeImagePresenter;
import com.app.boogoo.push.PushHandler;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.util.ImageLoader;
import com.app.boogoo.util.UserInfoPrefs;
import com.app.libcommon.tools.DeviceInfo;
import com.app.libcommon.tools.FileManager;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * 功能：APP启动图
 */
public class LoadingActivity extends BaseActivity implements LoadWelcomeImageContract.View {
    private View rootView;
    private ImageView bgImage;

    private LoadWelcomeImageContract.Presenter presenter;
    /**
     * Data URI of the launching intent, read in onCreate and used by LaunchRunnable to route a
     * push link.
     */
    private Uri dataUri;
    @Override
    public void initViews() {
        presenter = new LoadWelcomeImagePresenter(this);
    }

    @Override
    protected void onDestroy() {
        if( presenter != null){
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataUri = intent.getData();
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_loading, null);
        bgImage = (ImageView) rootView.findViewById(R.id.bg);
        setContentView(rootView);

        // presenter exists only if initViews ran during super.onCreate, and the answer comes back
        // through setHomeImage.
        presenter.getHomeImage();
    }

    // Plays the welcome animation, then continues to the next screen
    private void playWelcomeAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.welcome);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Routing runs on a new thread so that its 700 ms sleep does not block the UI
                // thread.
                new Thread(new LaunchRunnable()).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);

    }

    private void sendAccountCommand(AccountTModel account) {
        // The account is attached under the service key with command code 258 and sent to the
        // service through ActivityUtil.
        Intent intent = ServiceCmdIntents.createIntentWithSerializable(
                "com.app.boogoo.ISERVICE_CMD_WAY",
                258, "com_framework_app_UI_2_SERVICE_KEY1", account);
        ActivityUtil.sendServiceIntent(context, intent);
    }


    /**
     * Waits, informs the service, starts the next screen and finishes the splash, all off the UI
     * thread.
     */
    class LaunchRunnable implements Runnable {

        @Override
        public void run() {
            try {
                Thread.sleep(700);
                // The flag defaults to false, so on a device where it was never stored the guide
                // screen opens.
                if (UserInfoPrefs.getInstance().getBoolean(context, "isFirst", false)) {
                    if (checkLogin(false)) {
                        BasicUserInfoDBModel model = BasicUserInfoManager.getInstance().getUserInfo();
                        // A non-numeric userid makes Long.valueOf throw; the outer catch then
                        // skips navigation, but the splash is still finished.
                        String userid = model.userid;
                        String token = model.token;
                        Intent intent = ServiceCmdIntents.createIntentWithSerializable(
                                "com.app.boogoo.ISERVICE_CMD_WAY",
                                256, "com_framework_app_UI_2_SERVICE_KEY1", new LoginServerModel(Long.valueOf(userid), token));
                        ActivityUtil.sendServiceIntent(context, intent);

                        AccountTModel account = new AccountTModel();
                        account.device = DeviceInfo.getDeviceId(context);
                        account.userid = userid;
                        sendAccountCommand(account);
                    } else {
                        AccountTModel account = new AccountTModel();
                        account.device = DeviceInfo.getDeviceId(context);
                        // Without a login, the account command still goes out, with userid "0".
                        account.userid = "0";
                        sendAccountCommand(account);
                    }
                    if(dataUri != null) {
                        try {
                            // The URI query is parsed into push data; if handlePush returns false
                            // or anything throws, the main tabs open instead.
                            PushHandler mPushhandler = new PushHandler(activity, StringUtils.parsePushString(dataUri.getQuery()));
                            if (!mPushhandler.handlePush()) {
                                ActivityUtils.startActivity(activity, TabMainActivity.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ActivityUtils.startActivity(activity, TabMainActivity.class);
                        }
                    } else {
                        ActivityUtils.startActivity(activity, TabMainActivity.class);
                    }
                } else {
                    ActivityUtils.startActivity(activity, GuideActivity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits after the try/catch, so the splash is finished on every path, including
            // after an exception.
            ActivityUtils.finishActivity(activity);
        }
    }

    @Override
    public void setHomeImage(String imageUrl,  int version,boolean useCache) {
        try {
            if (StringUtils.isNotBlank(imageUrl)) {
               ImageLoader.loadBitmap(context, imageUrl, new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap) {
                        // The version is recorded as soon as the bitmap loads, so it is kept even
                        // if saving the file then fails with an IOException.
                        UserInfoPrefs.getInstance().putValue(App.appContext,"HOMEIMAGEVERSION",version);
                        try {
                            FileManager.BitmapSaver.saveBitmap(bitmap, App.getInstance().getBogouDir()+"/welcome.jpg");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                       // View updates are posted with runOnUiThread, which runs them at once when
                       // already on the UI thread.
                       runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                 bgImage.setImageBitmap(bitmap);
                                 playWelcomeAnimation(rootView);
                            }
                        });
                    }
                });

            }else {
                File file = new File(App.getInstance().getBogouDir() + "/welcome.jpg");
                if (file.exists()) {

                    if(!useCache){
                        FileManager.BitmapSaver.deleteFile(file);
                        new Thread(new LaunchRunnable()).start();
                    }else {
                        System.gc();
                        // decodeFile returns null for a file it cannot decode; the image is then
                        // cleared, but the animation and routing still go ahead.
                        Bitmap bitmap = BitmapFactory.decodeFile(App.getInstance().getBogouDir() + "/welcome.jpg");
                        bgImage.setImageBitmap(bitmap);
                        playWelcomeAnimation(rootView);
                    }
                } else {
                    new Thread(new LaunchRunnable()).start();
                }
            }
        }catch (Exception e){
            new Thread(new LaunchRunnable()).start();
        }
    }
}
