/*
 * Shows the summary after a live session ends, using the RoomBean passed in the roomBean extra. It
 * displays the cover image as the background, the viewer and coin totals, and the host's avatar
 * and nickname. The share button opens a share dialog filled from the AnchorLiveEndShare config
 * JSON. The finish button opens TabMainActivity and closes this screen. The logged-in user's
 * avatar is also loaded into avatarBitmap in the background.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.databinding.LiveFinishBinding;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.DialogNewShareFragment;
import com.app.boogoo.mvp.contract.CommonContract;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.util.BitmapLoader;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;

import org.json.JSONObject;

public class LiveFinishActivity extends BaseActivity {

	private CommonContract.Presenter presenter;

	private RoomBean roomBean;
	private BasicUserInfoDBModel userInfo;
	LiveFinishBinding binding;

	@Override
	public void initViews() {
		presenter = new CommonPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_live_finish);
		ButterKnife.bind(this);
		setUpSummary();
	}

	private void setUpSummary() {
		// Requires the roomBean extra, because every field filled below is read from it.
		roomBean = (RoomBean) intent.getSerializableExtra("roomBean");
		LogUtils.debug("TAG", "coverUrl=" + roomBean.getConverUrl());
		binding.background.setImageURI(roomBean.getConverUrl());
		userInfo = BasicUserInfoManager.getInstance().getUserInfo();
		binding.finishWatcherNum.setText(String.valueOf(roomBean.getLiveNum()));
		binding.finishHarvestNum.setText(String.valueOf(roomBean.getLivecoin()));
		// The bitmap arrives through the callback, so avatarBitmap is null until loading finishes
		// and stays null if loading fails.
		BitmapLoader.loadBitmap(context, Uri.parse(userInfo.headurl), new BitmapLoader.BitmapCallback() {
			@Override
			public void onBitmap(Bitmap bitmap) {
				avatarBitmap = bitmap;
			}

			@Override
			public void onFailure(com.facebook.datasource.DataSource dataSource) {

			}
		});
		binding.headPhoto.setImageURI(roomBean.getUserInfoDBModel().headurl);
		binding.nickname.setText(roomBean.getUserInfoDBModel().nickname);
		binding.shareButton.setOnClickListener(this::shareLive);
		binding.finishButton.setOnClickListener(this::onFinishClick);
	}

	private Bitmap avatarBitmap;

	void shareLive(View v) {
		try {
			String value = AppConfigManager.getInstance().getValue("AnchorLiveEndShare");
			// If the config value does not parse as JSON, the exception is caught below and no
			// dialog is shown.
			JSONObject jsonObject = new JSONObject(value);
			new DialogNewShareFragment.Builder()
					.setUserId(roomBean.getUserInfoDBModel().userid)
					.setType("1")
					.setTitle(JsonUtils.getString(jsonObject, "Title"))
					.setContent(JsonUtils.getString(jsonObject, "Content"))
					.setContentWxFriend(JsonUtils.getString(jsonObject, "ContentWxFriend"))
					.setContentWb(JsonUtils.getString(jsonObject, "ContentWb"))
					.setUrl(JsonUtils.getString(jsonObject, "Url") + "?userid=" + userInfo.userid + "&higheruserid=" + userInfo.userid)
					.setCoverUrl(roomBean.getConverUrl())
					.build().show(getSupportFragmentManager(), "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void onFinishClick(View v) {
		ActivityUtils.startActivity(activity, TabMainActivity.class);
		ActivityUtils.finishActivity(activity);
	}

	@Override
	protected void onDestroy() {
		if (presenter != null) {
			presenter.onDestory();
		}
		super.onDestroy();
	}
}
