/*
 * Acts on command intents sent to the service: opening an IM socket session on login, wiping
 * stored user data and WebView state on logout, syncing the account over HTTP, and showing a
 * system alert when the account is logged in elsewhere. onCommand dispatches on the int "cmd"
 * extra. Login closes any previous client, builds a new SocketImClient and runs ImLoginHelper on
 * its own thread. The network callbacks share the imClient field: losing the network closes and
 * clears it, and a network change sends a login intent of the same shape the login case reads.
 * Every logout path resets App.strictMode and the cached user info and calls clearWebData.
 */
package com.app.boogoo.services;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.LoginActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.AccountTModel;
import com.app.boogoo.bean.LoginServerModel;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.imsocket.ImMessageCodec;
import com.app.boogoo.imsocket.ImLoginHelper;
import com.app.boogoo.util.ActivityUtil;
import com.app.libcommon.log.Logger;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.imsdk.socket.client.ImClient;
import com.imsdk.socket.client.SocketImClient;
import com.imsdk.socket.config.ConnectionConfig;
import com.imsdk.socket.config.ServerConfig;
import com.will.web.BaseHttpSender;
import com.will.web.http.HttpRequestSender;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoogooCommandHandler implements ServiceCommandListener {
    /**
     * Pool size, retry count and connect timeout applied to the ConnectionConfig of every client
     * created in the login case.
     */
    private final int maxPoolSize = 100;
    private final int retryCount = 5;
    private final int connectTimeout = 10000;
    private Context context;
    /**
     * Current IM client, null until the first login; replaced on each login and closed and cleared
     * when the network goes inactive.
     */
    private ImClient imClient = null;
    private BaseHttpSender httpClient = new HttpRequestSender();
    /**
     * Set only after an account sync request returns and read only for logging in
     * onNetworkChanged.
     */
    private boolean imRunning = false;

    public BoogooCommandHandler(Context context) {
        this.context = context;

    }

    @Override
    public void onCommand(String action, Intent intent) {
        Logger.info("=============获取socket==============");
        if ("com.app.boogoo.ISERVICE_CMD_WAY".equals(action)) {
            int command = intent.getIntExtra("cmd", -1);
            String sign = intent.getStringExtra("sign");
            // Intents with another action, no "cmd" extra (read as -1) or no "sign" extra are
            // ignored.
            if (command != -1 && sign != null) {
                switch (command) {
                    case 256:   //登陆
                        Logger.debug("============CMD============LOGIN");
                        // The old socket is closed before anything else, so two sessions never run
                        // at once; if the model extra is missing, the closed client stays in the
                        // field and no new one is made.
                        if (imClient != null) {
                            imClient.close();
                        }
                        LoginServerModel loginServerModel = intent.getParcelableExtra("com_framework_app_UI_2_SERVICE_KEY1");
                        if (loginServerModel != null) {
                            ImMessageCodec imMessageCodec = new ImMessageCodec();
                            ConnectionConfig connectionConfig = new ConnectionConfig();
                            connectionConfig.setMaxPoolSize(maxPoolSize);
                            connectionConfig.setConnectTimeout(connectTimeout);
                            connectionConfig.setRetryCount(retryCount);
                            imClient = new SocketImClient(connectionConfig, imMessageCodec);
                            ServerConfig serverConfig = new ServerConfig();
                            serverConfig.setHost(AppConfig.IM_HOST);
                            serverConfig.setPort(AppConfig.IM_PORT);
                            // This 6000 timeout belongs to the server settings handed to
                            // ImLoginHelper and is separate from the connection config's
                            // connectTimeout.
                            serverConfig.setTimeout(6000);
                            final ImLoginHelper imLoginHelper = new ImLoginHelper(context, serverConfig, imClient);
                            // Final copies let the anonymous Runnable capture the values under
                            // pre-Java 8 capture rules.
                            final LoginServerModel model = loginServerModel;
                            // Login runs on a new thread so the socket connect and login exchange
                            // stay off the thread that delivered the command.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    imLoginHelper.performLogin(model);
                                }
                            }).start();
                        }

                        break;
                    case 257: //退出登陆
                        // Clears the stored user rows, the flag and the in-memory cache, then web
                        // data, then broadcasts "logout_action.action" so other components can
                        // react to the logout.
                        BasicUserInfoManager.getInstance().deleteAll();
                        App.strictMode = false;
                        BasicUserInfoManager.cachedUserInfo = null;
                        clearWebData();
                        Intent intent1 = new Intent();
                        intent1.setAction("logout_action.action");
                        // 然后发送广播
                        context.sendBroadcast(intent1);
                        break;
                    case 258://同步账户信息
                        // Reads the account as a Serializable under the same key the login case
                        // uses for its Parcelable model.
                        final AccountTModel account = (AccountTModel) intent.getSerializableExtra("com_framework_app_UI_2_SERVICE_KEY1");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("device", account.device);
                                params.put("userid", account.userid);

                                // sendSync blocks until the request finishes, which is why this
                                // case runs on its own thread; imRunning is set only after it
                                // returns.
                                httpClient.sendSync(AppConfig.ACCOUNT_SYNC_URL, params);
                                imRunning = true;
                            }
                        }).start();


                        break;
                    case 259: //异地登录，提示后退出
                        Logger.info("重复登录");
                        // The dialog cannot be cancelled, so it only closes through the confirm
                        // button, which LogoutClickListener routes to logoutOnConfirm.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setPositiveButton(R.string.confirm, LogoutClickListener.create(this));
                        builder.setMessage(R.string.other_place_login_kick_out);
                        builder.setCancelable(false);
                        // Web data is cleared before the dialog is shown, so it is gone even if
                        // showing the dialog fails.
                        clearWebData();
                        try {
                            AlertDialog alertDialog = builder.create();
                            // A system alert window lets the dialog appear from a non-activity
                            // context; any failure to create or show it is caught and printed so
                            // command handling returns normally.
                            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 260: //退出登陆并跳转登录页
                        // Same wipe as the plain logout case, but it opens LoginActivity instead
                        // of sending the logout broadcast.
                        BasicUserInfoManager.getInstance().deleteAll();
                        App.strictMode = false;
                        BasicUserInfoManager.cachedUserInfo = null;
                        clearWebData();
                        ActivityUtils.startActivity(context, LoginActivity.class);
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Stored rows are deleted and the login screen opened only when a stored user with a userid
     * exists; the flag and the cache are reset in every case.
     */
    void logoutOnConfirm(DialogInterface dialog, int which) {
        BasicUserInfoDBModel userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        if (userInfo != null && userInfo.userid != null) {
            BasicUserInfoManager.getInstance().deleteAll();
            ActivityUtils.startActivity(context, LoginActivity.class);
        }
        App.strictMode = false;
        BasicUserInfoManager.cachedUserInfo = null;
    }

    public void clearWebData() {
        // Exceptions from deleting the WebView databases are caught so cookie and cache clearing
        // still run.
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cookie sync manager is initialised before CookieManager is used, as older platform
        // versions require.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        //WebView 缓存文件
        File appCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        //删除webview 缓存目录
        if (appCacheDir.exists()) {
            deleteRecursively(appCacheDir);
        }

    }

    // Context.deleteFile 不接受带路径分隔符的名字，这里直接删除目录及其内容
    private static void deleteRecursively(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion there; children go first because File.delete fails on a non-empty directory,
        // and the delete results are not checked.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * <pre>
     *      在网络无连接的情况下处理
     * </pre>
     */
    @Override
    public void onNetworkInactive() {
        Logger.info("==============handleNetworkInactive================");
        // Dropping the client means the next login always builds a fresh one; the flag is reset
        // only when a client existed.
        if (imClient != null) {
            imClient.close();
            imClient = null;
            App.strictMode = false;
        }
    }

    @Override
    public void onNetworkChanged(int networkType) {
        LogUtils.debug("TAG", "IM_RUN=" + imRunning);
        LogUtils.debug("TAG", "networkType=" + networkType);
        // networkType is only logged: whenever a stored user exists, a login is requested again
        // with its userid parsed as a long (for example "1024" becomes 1024L) and its token.
        BasicUserInfoDBModel userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            broadcastLogin(new LoginServerModel(Long.valueOf(userInfo.userid), userInfo.token));
        }
    }

    /**
     * 发送自定义广播
     */
    private void broadcastLogin(LoginServerModel loginServerModel) {
        // Action, command 256 and payload key match exactly what the login case of onCommand
        // reads.
        Intent intent = ServiceCmdIntents.createIntentWithParcelable("com.app.boogoo.ISERVICE_CMD_WAY",
                256, "com_framework_app_UI_2_SERVICE_KEY1", loginServerModel);
        LogUtils.debug("TAG", "发送广播");
        ActivityUtil.sendIntent(context, intent);
    }
}
