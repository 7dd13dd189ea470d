/*
 * Turns a result string into one of two effects. A string that ErrorMessageUtil.isBroadcastCode
 * accepts starts an activity carrying a service-command intent. Any other string is posted to a
 * Handler, mapped through ErrorMessageUtil.getErrorMessage and shown as a short toast. The Handler
 * and dispatch share the context given to the constructor.
 */
package com.app.boogoo.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ToastUtils;

public class BroadcastDispatcher implements Dispatcher {
    private Context context;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String errorMessage = ErrorMessageUtil.getErrorMessage(context, (String) msg.obj);
            ToastUtils.showShortToast(context, errorMessage);
        }
    };

    public BroadcastDispatcher(Context context) {
        this.context = context;
    }

 @Override
    public void dispatch(Object... params) {
        if (params.length < 1) {
            return;
        }

        // Only the first parameter is read, and it must be a String, or the cast throws
        // ClassCastException.
        String message = (String) params[0];
        if (context == null || message == null) {
            return;
        }
        // 广播码：发送服务命令；否则提示错误信息
        if (ErrorMessageUtil.isBroadcastCode(message)) {
            Intent intent = ServiceCmdIntents.createIntent("com.app.boogoo.ISERVICE_CMD_WAY", 257);
            LogUtils.debug("TAG","发送广播4");
            ActivityUtil.startActivity(context,intent);
            return;
        }
        // Posting with what 0 and the message as obj lets handleMessage cast msg.obj back to a
        // String and show the toast on the Handler's looper thread.
        handler.obtainMessage(0, message).sendToTarget();
    }
}
