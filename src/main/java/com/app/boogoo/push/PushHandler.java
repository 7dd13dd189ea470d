/*
 * Turns a push payload into an app action. The payload is a JSON object: its int "pushcode" picks
 * the action, and its "data" string holds a nested JSON object with that action's fields.
 * handlePush reads both and dispatches in one switch. Most codes start an activity or dialog on
 * the weakly held activity. Codes 100004, 100007 and 100012 send messages to the Handler given to
 * setHandler, so setHandler must run before those codes arrive. handlePush returns false only for
 * an unknown pushcode.
 */
package com.app.boogoo.push;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.app.boogoo.R;
import com.app.boogoo.activity.LoginActivity;
import com.app.boogoo.activity.OrderActivity;
import com.app.boogoo.activity.SearchActivity;
import com.app.boogoo.activity.SelectAnchorActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.fragment.DialogNewShareFragment;
import com.app.boogoo.util.ImageLoader;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;
import com.google.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 消息推送处理
 */
public class PushHandler {
	/**
	 * Held weakly so a pending push does not keep a finished activity alive; get() returns null
	 * once the activity has been collected.
	 */
	private WeakReference<Activity> activityRef;//当前apptivity弱引用
	private JSONObject pushData;
	/**
	 * Receives the messages for 100004, 100007 and 100012; null until setHandler is called.
	 */
	private Handler handler;


	public PushHandler(Activity activity, String pushDataStr){
		this(activity,JsonUtils.parseJsonObject(pushDataStr));
	}

	public PushHandler(Activity activity, JSONObject pushData) {
		activityRef = new WeakReference<Activity>(activity);
		this.pushData = pushData;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * push handle
	 */
	public boolean handlePush() {
		int pushcode = JsonUtils.getInt(pushData, "pushcode");
		// The local pushData shadows the field, so the raw payload is read through this.pushData;
		// the local holds the nested "data" string.
		String pushData = JsonUtils.getString(this.pushData, "data");
		JSONObject jsonObject = null;
		if (StringUtils.isNotBlank(pushData)) {
			// A blank or malformed data string leaves jsonObject null, and the cases below still
			// read their fields from it.
			try {
				jsonObject = new JSONObject(pushData);
			} catch (Exception e) {
			}
		}
		LogUtils.debug("TAG", "pushcode=" + pushcode);

		Bundle bundle = new Bundle();
		boolean isHandle = true;


		switch (pushcode) {
			case 100001:// 登录
				bundle.clear();
				bundle.putString("title", App.appContext.getString(R.string.login));
				bundle.putString("buttonText", App.appContext.getString(R.string.login));
				bundle.putInt("bindPhoneType", 1);
				ActivityUtils.startActivity(activityRef.get(), LoginActivity.class, bundle);
				break;
			case 100002: {// 打开web
				LogUtils.debug("TAG", "WEBVIEW" + "=" + pushcode);
				bundle.clear();
				WebViewParam param = new WebViewParam();
				LogUtils.debug("TAG", "url=" + JsonUtils.getString(jsonObject, "url"));
				param.setUrl(JsonUtils.getString(jsonObject, "url"));
				ActivityUtils.startActivityWithSerializable(activityRef.get(), WebViewActivity.class, param);
				break;
			}
			case 100003:
				bundle.clear();
				bundle.putString("productid", JsonUtils.getString(jsonObject, "productid"));
				bundle.putString("skuid", JsonUtils.getString(jsonObject, "skuid"));
				// A missing "type" falls back to 0, and a missing "num" falls back to 1.
				bundle.putInt("type", JsonUtils.getIntOrDefault(jsonObject, "type", 0));
				bundle.putInt("num", JsonUtils.getIntOrDefault(jsonObject, "num", 1));
				bundle.putString("url", JsonUtils.getString(jsonObject, "url"));
				ActivityUtils.startActivity(activityRef.get(), SelectAnchorActivity.class, bundle);
				break;
			case 100004:
				bundle.clear();
				bundle.putString("orderlist", JsonUtils.getString(jsonObject, "orderlist"));
				bundle.putString("amount", JsonUtils.getString(jsonObject,"amount"));
				bundle.putString("entertype", JsonUtils.getString(jsonObject, "entertype"));
				bundle.putString("productname", JsonUtils.getString(jsonObject, "productname"));
				bundle.putString("num", JsonUtils.getString(jsonObject, "num"));
				// The payload's "link" field is stored under the bundle key "url".
				bundle.putString("url", JsonUtils.getString(jsonObject, "link"));
				bundle.putInt("type", JsonUtils.getIntOrDefault(jsonObject, "type", 1));
				LogUtils.debug("TAG", "amount=" + JsonUtils.getString(jsonObject,"amount"));
				// The bundle travels as the message's obj, so the receiver reads msg.obj here,
				// unlike 100007, which uses setData.
				handler.obtainMessage(100004, bundle).sendToTarget();
				break;
			case 100005: {// 搜索
				bundle.clear();
				String type = JsonUtils.getString(jsonObject, "type");
				// Type "1" takes placeid from "classid" and type "2" takes it from "brandid". Any
				// other non-blank type is passed without a placeid, and a blank type leaves the
				// bundle empty.
				if (StringUtils.isNotBlank(type)) {
					bundle.putString("type", type);
					if ("1".equals(type))
						bundle.putString("placeid", JsonUtils.getString(jsonObject, "classid"));
					else if ("2".equals(type))
						bundle.putString("placeid", JsonUtils.getString(jsonObject, "brandid"));
				}
				ActivityUtils.startActivity(activityRef.get(), SearchActivity.class, bundle);
				break;
			}
			case 100006:
				ActivityUtils.finishActivity(activityRef.get());
				break;
			case 100007: {
				bundle.clear();
				bundle.putInt("type", JsonUtils.getInt(jsonObject, "type"));
				bundle.putString("url", JsonUtils.getString(jsonObject, "url"));
				bundle.putString("text", JsonUtils.getString(jsonObject, "text"));
				// The payload's "uid" is passed on as "touserid".
				bundle.putString("touserid", JsonUtils.getString(jsonObject, "uid"));
				bundle.putString("productname", JsonUtils.getString(jsonObject, "productname"));
				Message msg = new Message();
				msg.what = 100007;
				// Sent with setData, so the receiver reads msg.getData(), not msg.obj.
				msg.setData(bundle);
				handler.sendMessage(msg);
				break;
			}
			case 100008:// 订单列表
				bundle.clear();
				bundle.putInt("selectItem", 2);
				ActivityUtils.startActivity(activityRef.get(), OrderActivity.class, bundle);
				break;
			case 100009:
				bundle.clear();
				DialogNewShareFragment share =new DialogNewShareFragment.Builder()
						.setType("3")
						.setTitle(JsonUtils.getString(jsonObject, "shareTitle"))
						.setContent(JsonUtils.getString(jsonObject, "weixinContent"))
						.setContentWxFriend(JsonUtils.getString(jsonObject, "weixinFriContent"))
						.setContentWb(JsonUtils.getString(jsonObject, "sinaContent"))
						.setUrl(JsonUtils.getString(jsonObject, "url"))
						.setCoverUrl(JsonUtils.getString(jsonObject, "imgUrl"))
						.setQrCodeUrl(JsonUtils.getString(jsonObject, "qrCodeUrl"))
						.build();
				// The activity must be a FragmentActivity, since the dialog needs its support
				// fragment manager; any other activity makes this cast throw.
				share.show(((FragmentActivity)activityRef.get()).getSupportFragmentManager(), "dialogShareFragment");
				break;
			case 100010:
				bundle.clear();
				ActivityUtils.startActivity(activityRef.get(), CaptureActivity.class,bundle);
				break;
			case 100011 :
				WebViewParam param = new WebViewParam();
				param.setUrl(JsonUtils.getString(jsonObject, "url"));
				// Same as 100002, except that setNotitle(true) is also set on the param.
				param.setNotitle(true);
				ActivityUtils.startActivityWithSerializable(activityRef.get(),WebViewActivity.class,param);
				break;
			case 100012:
				String url = JsonUtils.getString(jsonObject, "url");
				ImagePickerHelper imagePickerHelper = new ImagePickerHelper();
				// saveBitmap runs from the loader's callback, so handlePush may already have
				// returned true before the image is written.
				ImageLoader.loadBitmap(activityRef.get(), url, new ImageLoader.BitmapCallback() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap) {
						saveBitmap(bitmap);
					}
				});
				break;
			default:
				isHandle = false;
				break;
		}
		return isHandle;
	}

	private void saveBitmap(Bitmap bitmap) {
		File file;
		// Files go into a "boogoo" folder at the root of external storage, and mkdir creates only
		// that last level.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "boogoo";
		File fileDir = new File(path);
		if (!fileDir.exists()) {
			fileDir.mkdir();
		}
		// Named by the current time in milliseconds, so saves made in different milliseconds get
		// different names.
		String fileName = System.currentTimeMillis() + ".jpg";
		file = new File(fileDir, fileName);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			Uri uri = Uri.fromFile(file);
			// The media-scan broadcast makes the new file visible to gallery apps.
			activityRef.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the stream if an exception skipped the close above.
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
		// Sent after both success and failure, so this message alone does not tell the receiver
		// whether the file was written.
		handler.sendEmptyMessage(100012);
	}
}
