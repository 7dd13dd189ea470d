/*
 * Launches activities from an Activity or a bare Context, optionally with a Bundle, an action or
 * one object extra, and plays slide transitions. Most Context overloads build the Intent and start
 * it; most Activity overloads either delegate to them through the base context or start the Intent
 * themselves, then call overridePendingTransition. That call must come after the start call to
 * affect that launch. finishActivity plays the reverse slide pair.
 */
package com.app.libcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;

import com.app.libcommon.R;

import java.io.Serializable;

public class ActivityUtils {

	public static void startActivity(Activity activity, Class<? extends Activity> activityClass) {
		startActivity(activity, activityClass, (Bundle) null);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	public static void startActivity(Activity activity, Class<? extends Activity> activityClass, Bundle bundle) {
		startActivity(activity.getBaseContext(), activityClass, bundle);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	public static void startActivity(Context context,Class<? extends Activity> activityClass, Bundle bundle) {
		startActivityWithAction(context, null, activityClass, bundle);
	}

	public static void startActivity(Context context, Class<? extends Activity> activityClass) {
		startActivity(context, activityClass, (Bundle) null);
	}

	public static void startActivityWithAction(Context context, String action, Class<? extends Activity> activityClass, Bundle bundle) {
		
		Intent intent = new Intent(context, activityClass);
			
		// Every launch through this method adds FLAG_ACTIVITY_NEW_TASK, which Android requires
		// when the context is not an Activity. The action is set only when it has non-whitespace
		// text.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (StringUtils.isNotBlank(action)) {
			intent.setAction(action);
		}

		if (bundle != null) {
			intent.putExtras(bundle);
		}
		
		context.startActivity(intent);

	}

	public static void startActivityWithSerializable(Activity activity,
			Class<? extends Activity> activityClass, 
			Serializable serializable) {

		Intent intent = new Intent(activity, activityClass);

		// Each object-passing method stores its extra under this single key, so the target
		// activity must read it back with the same key.
		intent.putExtra("com_framework_app_UI_2_UI_KEY_OBJECT",
				(Serializable) serializable);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

	}

	public static void startActivityWithSerializable(Context context, 
				Class<? extends Activity> activityClass,
				Serializable serializable) {

		Intent intent = new Intent(context, activityClass);
		intent.putExtra("com_framework_app_UI_2_UI_KEY_OBJECT", serializable);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A plain Context has no overridePendingTransition, so the slide is passed as launch
		// options built from the same two animations.
		ActivityCompat.startActivity(context, intent,
				ActivityOptionsCompat.makeCustomAnimation(context, R.anim.push_right_in, R.anim.push_left_out).toBundle());

	}

	public static void startActivityWithParcelable(Activity activity, 
			Class<? extends Activity> activityClass, Parcelable parcelable) {

		// The launch goes through the base context, so the transition is applied afterwards on the
		// activity itself.
		startActivityWithParcelable(activity.getBaseContext(), activityClass,
				parcelable);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

	}

	public static void startActivityWithParcelable(Context context, 
			Class<? extends Activity> activityClass, Parcelable parcelable) {

		Intent intent = new Intent(context, activityClass);

		intent.putExtra("com_framework_app_UI_2_UI_KEY_OBJECT",
				parcelable);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

	}

	public static void startActivityForResult(Activity activity, Class<? extends Activity> activityClass,
			int requestCode, Bundle bundle) {
		startActivityForResult(activity, activityClass, requestCode, bundle, R.anim.push_right_in, R.anim.push_left_out);
	}

	public static void startActivityForResult(Activity activity, Class<? extends Activity> activityClass, 
			int requestCode, Bundle bundle, int enterAnim, int exitAnim) {
		Intent intent = new Intent(activity, activityClass);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// No new-task flag is added here, and the result returns to this activity's
		// onActivityResult tagged with requestCode.
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(enterAnim, exitAnim);
	}

	public static void finishActivity(Activity activity) {
		activity.finish();
		// The left-in and right-out pair mirrors the opening slide, so the screen appears to move
		// back.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

}
