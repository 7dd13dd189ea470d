/*
 * Base RxJava subscriber for network calls. onError shows a short toast for HTTP failures and for
 * connect or socket timeouts. onNext checks CommonBean responses for the code "1003" and sends a
 * service command intent when it is found.
 */
package com.app.boogoo.network;

import android.content.Intent;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.libcommon.util.ToastUtils;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * RxJava 订阅错误处理器
 */
public abstract class ErrorHandlingSubscriber<T> extends Subscriber<T> {

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		try {
			// Other throwables show no toast, every error is still printed, and the try keeps a
			// failing toast from escaping onError.
			if (e instanceof HttpException) {
				ToastUtils.showShortToast(App.appContext, "网络连接失败！");
			} else if (e instanceof ConnectTimeoutException) {
				ToastUtils.showShortToast(App.appContext, "连接超时！");
			} else if (e instanceof SocketTimeoutException) {
				ToastUtils.showShortToast(App.appContext, "连接超时！");
			}
			e.printStackTrace();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}


	/**
	 * Subclasses that override onNext keep this check only if they call super.onNext.
	 */
	@Override
	public void onNext(T t) {
		if (t instanceof CommonBean) {
			if ("1003".equals(((CommonBean) t).code)) {
				Intent intent = ServiceCmdIntents.createIntent("com.app.boogoo.ISERVICE_CMD_WAY", 260);
				ActivityUtil.sendIntent(App.appContext, intent);
			}
		}
	}
}
