/*
 * Shows the signed-in user's profile and lets each field be edited. On create it binds the views,
 * builds two presenters, shows a progress dialog and asks one presenter for the profile and the
 * other for the account-binding status. The profile arrives in loadUserInfo, which fills the rows
 * and keeps the model in userInfo. Tapping a row opens a dialog seeded with the current value, and
 * edits are applied when a Message reaches onMessage: its what code picks the field, which is
 * redisplayed and passed to updateUserInfo. Avatar changes go camera or gallery, then crop,
 * decode, save and upload through onActivityResult. The WeChat row becomes tappable only when
 * bindAccountCheck reports no binding.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.EmotionOptions;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.BindAccountBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.DialogNicknameFragment;
import com.app.boogoo.fragment.DialogProfessionFragment;
import com.app.boogoo.fragment.DialogSelectAgeFragment;
import com.app.boogoo.fragment.DialogSelectCityFragment;
import com.app.boogoo.fragment.DialogSelectPhotoFragment;
import com.app.boogoo.fragment.DialogSelectRelationshipFragment;
import com.app.boogoo.fragment.DialogSignFragment;
import com.app.boogoo.mvp.contract.BindAccountCheckContract;
import com.app.boogoo.mvp.contract.EditInfomationContract;
import com.app.boogoo.mvp.presenter.BindAccountCheckPresenter;
import com.app.boogoo.mvp.presenter.EditInfomationPresenter;
import com.app.boogoo.qiniu.QiniuUploader;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.boogoo.wechat.WeChatLoginHelper;
import com.app.boogoo.widget.InfomationImageLayout;
import com.app.boogoo.widget.InfomationLayout;
import com.app.libcommon.util.DateUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑资料界面
 */
public class EditInfomationActivity extends BaseActivity
		implements BindAccountCheckContract.View ,EditInfomationContract.View {

	// 标题
	@BindView(R.id.top_title)
	TextView mTopTitle;
	// 头像
	@BindView(R.id.edit_infomation_head_pic)
	SimpleDraweeView mEditInfomationHeadPic;
	// 头像父容器
	@BindView(R.id.edit_infomation_head_layout)
	RelativeLayout mEditInfomationHeadLayout;
	// 昵称
	@BindView(R.id.edit_infomation_nickname)
	InfomationLayout mEditInfomationNickname;
	// ID
	@BindView(R.id.edit_infomation_id)
	InfomationLayout mEditInfomationId;
	// 性别
	@BindView(R.id.edit_infomation_sex)
	InfomationLayout mEditInfomationSex;
	// 个性签名
	@BindView(R.id.edit_infomation_sign)
	InfomationLayout mEditInfomationSign;
	// 年龄
	@BindView(R.id.edit_infomation_age)
	InfomationLayout mEditInfomationAge;
	// 婚恋
	@BindView(R.id.edit_infomation_relationship)
	InfomationLayout mEditInfomationRelationship;
	// 家乡
	@BindView(R.id.edit_infomation_hometown)
	InfomationLayout mEditInfomationHometown;
	// 职业
	@BindView(R.id.edit_infomation_profession)
	InfomationLayout mEditInfomationProfession;
	// 绑定微信
	@BindView(R.id.edit_infomation_wechat)
	InfomationImageLayout mEditInfomationWechat;

	/** 七牛云上传工具 */
	private QiniuUploader uploader;

	/** 获取系统图片工具 */
	private ImagePickerHelper photoUtil;

	/** 头像uri */
	private Uri photoUri;

	/** 用户信息 */
	private BasicUserInfoDBModel userInfo;

	/**
	 * Loads and updates profile fields. It is created in initViews and released in onDestroy.
	 */
	private EditInfomationContract.Presenter presenter;
	/**
	 * Reports whether accounts are bound. Its answer arrives in bindAccountCheck.
	 */
	private BindAccountCheckContract.Presenter bindAccountPresenter;

	/**
	 * Both presenters get this activity as their view, so their results come back through
	 * loadUserInfo and bindAccountCheck.
	 */
	@Override
	public void initViews() {
		presenter = new EditInfomationPresenter(this);
		bindAccountPresenter = new BindAccountCheckPresenter(this);
	}

	/**
	 * Presenters are released before the base teardown. The null checks cover a destroy that
	 * happens before initViews created them.
	 */
	@Override
	protected void onDestroy() {
		if(presenter != null){
			presenter.onDestory();
		}
		if (bindAccountPresenter != null) {
			bindAccountPresenter.onDestory();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before binding, because binding looks up the annotated views
		// inside it.
		setContentView(R.layout.activity_edit_infomation_layout);
		ButterKnife.bind(this);

		// loadProfile calls presenter, which only initViews creates, so initViews must have
		// run by the time this returns.
		super.onCreate(savedInstanceState);
		mTopTitle.setText("编辑资料");
		// Helpers are set up before loadProfile. The WeChat row is made unclickable here until the
		// binding check answers, and this runs after bind, which had made the row clickable by
		// attaching its listener.
		setUpHelpers();
		loadProfile();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 初始化
	 */
	private void setUpHelpers() {
		
		// 选择微信绑定点击事件
		mEditInfomationWechat.setClickable(false);
		
		// 头像上传工具
		uploader = new QiniuUploader(context);


		// 获取系统图片工具对象
		photoUtil = new ImagePickerHelper();
	}

	/**
	 * The dialog shown here is hidden only by bindAccountCheck, not by loadUserInfo, so it stays
	 * up until the binding check answers.
	 */
	private void loadProfile() {
		showDialog();

		//获取用户资料
		presenter.loadUserInfo();

		// 检查绑定账号
		bindAccountPresenter.bindAccountCheck();
	}

	@Override
	public void loadUserInfo(BasicUserInfoDBModel userInfo) {
		// A null model leaves the rows and userInfo untouched. onClick then keeps ignoring every
		// edit row except WeChat.
		if(userInfo!=null){
			this.userInfo = userInfo;
			mEditInfomationHeadPic.setImageURI(Uri.parse(userInfo.headurl));
			mEditInfomationNickname.setInfo(userInfo.nickname);
			mEditInfomationId.setInfo(userInfo.idx);
			// Only "0" shows 男生; any other value, including null, shows 女生.
			mEditInfomationSex.setInfo("0".equals(userInfo.sex) ? "男生" : "女生");
			mEditInfomationSign.setInfo(userInfo.sign);
			mEditInfomationAge.setInfo(formatAge(userInfo.dateOfBirth));
			// A blank emotionState falls back to index 0. Otherwise the string is parsed as an
			// index, so "2" shows EmotionOptions.options[2].
			mEditInfomationRelationship.setInfo(EmotionOptions.options[Integer.valueOf(StringUtils.isBlank(userInfo.emotionState) ? "0" : userInfo.emotionState)]);
			// A blank hometown is shown as 火星.
			mEditInfomationHometown.setInfo(StringUtils.isBlank(userInfo.hometown) ? "火星" : userInfo.hometown);
			mEditInfomationProfession.setInfo(userInfo.profession);
		}
	}

	@Override
	public void onMessage(Message msg) {
		// With no obj, info stays "" so rows show empty text rather than "null".
		String info = "";
		if (msg.obj != null) {
			info = String.valueOf(msg.obj);
		}
		switch (msg.what) {
			// Unlike the other cases this reads msg.obj directly, so it needs a non-null obj. It
			// returns without calling the presenter.
			case 20:
				hideDialog();
				showDialog();
				Map<String, String> params = new HashMap<>();
				params.put("wxcode", msg.obj.toString());
				return;
			case 10000:// 修改昵称通知
				mEditInfomationNickname.setInfo(info);
				presenter.updateUserInfo("nickname", info);
				break;
			case 10001:// 修改签名通知
				mEditInfomationSign.setInfo(info);
				presenter.updateUserInfo("sign", info);
				break;
			// info "0" shows the male string and anything else the female string. The raw info is
			// what gets stored.
			case 10002:// 修改性别通知
				if ("0".equals(info)) {
					mEditInfomationSex.setInfo(getString(R.string.sex_man));
				} else {
					mEditInfomationSex.setInfo(getString(R.string.sex_women));
				}
				presenter.updateUserInfo("sex", info);
				break;
			// info is expected as a yyyy-MM-dd date, the pattern formatAge parses, and it is
			// stored unchanged as dateOfBirth.
			case 10003:// 修改年龄通知
				mEditInfomationAge.setInfo(formatAge(info));
				presenter.updateUserInfo("dateOfBirth", info);
				break;
			// The row shows the text in obj, but the stored value is the index in arg1. arg1 2
			// sends "2", which loadUserInfo later maps back to options[2].
			case 10004:// 修改婚恋通知
				mEditInfomationRelationship.setInfo(info);
				presenter.updateUserInfo("emotionState", "" + msg.arg1);
				break;
			case 10005:// 修改家乡通知
				mEditInfomationHometown.setInfo(info);
				presenter.updateUserInfo("hometown", info);
				break;
			case 10006:// 修改职业通知
				mEditInfomationProfession.setInfo(info);
				presenter.updateUserInfo("profession", info);
				break;
		}
	}

	/**
	 * A blank birthday gives 保密. Calendar.MONTH is zero-based, hence the +1: "1990-03-21" yields
	 * MONTH 2, so month 3 and day 21, which feed the constellation. The age and constellation then
	 * fill the string resource.
	 */
	private String formatAge(String birthday){
		String age = "";
		if (StringUtils.isBlank(birthday)) {
			age = "保密";
		} else {
			int month = DateUtils.getDateField(birthday, "yyyy-MM-dd", Calendar.MONTH) + 1;
			int day = DateUtils.getDateField(birthday, "yyyy-MM-dd", Calendar.DAY_OF_MONTH);
			age = getString(R.string.edit_infomation_age_info, StringUtils.getAgeFromBirthday(birthday), StringUtils.getConstellation(month, day));
		}
		return age;
	}

	/**
	 * 点击事件
	 */
	@OnClick({ R.id.edit_infomation_head_layout,
			R.id.edit_infomation_nickname, R.id.edit_infomation_sex,
			R.id.edit_infomation_sign,
			R.id.edit_infomation_age, R.id.edit_infomation_relationship,
			R.id.edit_infomation_hometown, R.id.edit_infomation_profession,
			R.id.edit_infomation_wechat })
	public void onClick(View view) {
		// The edit cases read fields of userInfo, so they do nothing until loadUserInfo has
		// delivered a model.
		if (userInfo == null && view.getId() != R.id.edit_infomation_wechat) {
			return;
		}
		// Each edit dialog receives the current userInfo value and activityRef. The sex row is
		// bound to this handler but matches no case, so a tap on it does nothing here.
		switch (view.getId()) {
		// 修改头像
		case R.id.edit_infomation_head_layout:
			DialogSelectPhotoFragment.getDefaultInstance().show(getSupportFragmentManager(), "dialogSelectPhotoFragment");
			break;
		// 修改昵称
		case R.id.edit_infomation_nickname:
			new DialogNicknameFragment(userInfo.nickname, activityRef).show(getSupportFragmentManager(),"dialogNicknameFragment");
			break;
		// 修改个人签名
		case R.id.edit_infomation_sign:
			new DialogSignFragment(userInfo.sign, activityRef).show(getSupportFragmentManager(), "dialogSignFragment");
			break;
		// 修改年龄
		case R.id.edit_infomation_age:
			new DialogSelectAgeFragment(userInfo.dateOfBirth, activityRef).show(getSupportFragmentManager(), "dialogSelectAgeFragment");
			break;
		// 修改情感状态
		case R.id.edit_infomation_relationship:
			new DialogSelectRelationshipFragment(userInfo.emotionState, activityRef).show(getSupportFragmentManager(), "dialogSelectRelationshipFragment");
			break;
		// 修改家乡
		case R.id.edit_infomation_hometown:
			new DialogSelectCityFragment(userInfo.hometown, activityRef).show(getSupportFragmentManager(), "dialogSelectCityFragment");
			break;
		// 修改职业
		case R.id.edit_infomation_profession:
			new DialogProfessionFragment(userInfo.profession, activityRef).show(getSupportFragmentManager(),"dialogProfessionFragment");
			break;
		// 绑定微信
		case R.id.edit_infomation_wechat:
			// WeChat login may start before the profile loads. The dialog shown first is later
			// hidden by bindAccountCheck or the message handling.
			showDialog();
			new WeChatLoginHelper(activity, activityRef).login();
			break;
		}
	}

	/**
	 * 上传头像
	 * 
	 * @param image_path
	 */
	private void uploadHeadPhoto(String image_path) {
		// A new callback is set before each upload.
		uploader.setCallback(new QiniuUploader.UploadCallback() {

			@Override
			public void onSuccess(String headurl) {
				// A null URL leaves headurl as the local path set in onActivityResult. A real URL
				// replaces it and is written to the local user-info store.
				if(headurl!=null){
					userInfo.headurl =headurl;
					BasicUserInfoManager.getInstance().update(userInfo);//更新了数据库userinfo头像url
				}
			}

			@Override
			public void onProgress(String key, double percent) {}

			@Override
			public void onError() {
				// On failure the in-memory headurl keeps the local path, while the stored record
				// is left unchanged.
				hideDialog();
				ToastUtils.showShortToast(activity,getString(R.string.upload_head_photo_error));
			}
		});

		uploader.upload(userInfo.userid,userInfo.token,image_path,userInfo.userid,"1");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored. Request 10001 is the camera and 10002 the
		// gallery; both start a crop that returns as 10003 at 800×800. photoUri carries the crop
		// target between those two callbacks.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// 启动本机相机返回
				case 10001:
					// 生产头像uri
					photoUri = photoUtil.createImageUri();
					// 通知相册更新
					photoUtil.scanMediaFile(this, photoUtil.getPicUri(this));
					// 裁剪头像
					photoUtil.cropImage(this, photoUtil.getPicUri(this), photoUri,10003, 800, 800);
					break;
				// 启动本机相册返回
				case 10002:
					// A gallery result without data starts no crop.
					if (data != null) {
						// 生产头像uri
						photoUri = photoUtil.createImageUri();
						// 裁剪头像
						photoUtil.cropImage(this, data.getData(), photoUri,10003, 800, 800);
					}
					break;
				// 启动本机裁剪返回
				case 10003:
					// 获取头像路径
					String path = photoUtil.getRealPathFromUri(this, photoUri);
					File file = new File(path);
					if (file.exists()) {
						// 解析头像
						Bitmap bitmap;
						String imagePath = null;
						// On a decode or save failure a toast is shown and nothing is uploaded.
						try {
							bitmap = photoUtil.decodeSampledBitmap(path);
							imagePath = photoUtil.saveBitmap(bitmap);
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtils.showShortToast(activity,getString(R.string.upload_head_photo_error));
							return;
						}
						// The preview and userInfo switch to the saved local copy before the
						// upload finishes.
						mEditInfomationHeadPic.setImageURI(imagePath);
						userInfo.headurl = imagePath;
						// 上传头像
						uploadHeadPhoto(imagePath);
					}

					break;
			}
		}

	}



	/**
	 * Hides the dialog opened in loadProfile or by a WeChat tap.
	 */
	@Override
	public void bindAccountCheck(BindAccountBean data) {
		hideDialog();
		// 绑定微信
		if (data != null && "1".equals(data.isWx)) {
			mEditInfomationWechat.setIconSelected(true);
			mEditInfomationWechat.setClickable(false);
		} else {
			mEditInfomationWechat.setIconSelected(false);
			mEditInfomationWechat.setClickable(true);
		}
	}

}
