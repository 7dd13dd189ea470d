/*
 * Takes photos of both sides of an ID card, uploads the front photo, and asks CardIDPresenter to
 * verify it with the name and number from the previous screen. Both camera launches use request
 * code 10001, so currentSide records which side the next result belongs to. Commit stays disabled
 * until both local paths are set. Pressing it shows a dialog, uploads frontImageUrl through
 * QiniuUploader and, on a returned URL, calls checCardId, whose answer arrives in checkCardId. On
 * success the remote URL, name and number go to ApplyPerfectPersonalActivity and this screen
 * finishes.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.databinding.ActivityCertificationUploadIdCardBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.CardIDContract;
import com.app.boogoo.mvp.presenter.CardIDPresenter;
import com.app.boogoo.qiniu.QiniuUploader;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

public class CertificationUploadIdCardActivity extends BaseActivity implements CardIDContract.View {
  ActivityCertificationUploadIdCardBinding binding;

  private CardIDPresenter cardIdPresenter;

  /**
   * Read once in onCreate; its userid and token go with both the upload and the check.
   */
  private BasicUserInfoDBModel userInfo;
  private QiniuUploader uploader;
  private ImagePickerHelper imagePicker;
  private String realName;
  private String idNum;

  private int FRONT_SIDE = 1;
  private int BACK_SIDE = 2;
  /**
   * Names the side the pending camera result belongs to, and is set just before each camera
   * launch.
   */
  private int currentSide = FRONT_SIDE;

  /**
   * Local file paths from the camera. They stay empty until a photo is taken, which keeps commit
   * disabled.
   */
  private String frontImageUrl = "";
  private String backImageUrl = "";
  /**
   * URL returned by the upload, forwarded to the next screen as "cardImageUrl".
   */
  private String frontRemoteUrl = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_certification_upload_id_card);
    super.onCreate(savedInstanceState);

    userInfo = BasicUserInfoManager.getInstance().getUserInfo();

    binding.baseTitleLayout.topTitle.setText("实名认证");
    setUpForm();
  }

  @Override
  protected void onDestroy() {
    // The presenter is only created in initViews(), hence the null check.
    if (cardIdPresenter != null) {
      cardIdPresenter.onDestory();
    }
    super.onDestroy();
  }

  @Override
  public void initViews() {
    cardIdPresenter = new CardIDPresenter(this);
  }

  private void setUpForm() {
    imagePicker = new ImagePickerHelper();
    uploader = new QiniuUploader(context);
    realName = intent.getStringExtra("realname");
    idNum = intent.getStringExtra("idnum");

    binding.idcardPositiveImage.setOnClickListener(this::onFrontClick);
    binding.idcardReverseImage.setOnClickListener(this::onBackClick);
    // Stays disabled until updateCommitButton sees both photos.
    binding.commitButton.setEnabled(false);
    binding.commitButton.setOnClickListener(this::next);
  }

  final void onFrontClick(View view) {
    currentSide = FRONT_SIDE;
    imagePicker.startCamera(activity, 10001);
  }

  void onBackClick(View view) {
    currentSide = BACK_SIDE;
    imagePicker.startCamera(activity, 10001);
  }

  void next(View view) {
    showDialog();
    // Only the front path is uploaded; the back photo serves to enable commit.
    uploadImage(frontImageUrl);
  }

  private void updateCommitButton() {
    if (!TextUtils.isEmpty(frontImageUrl) && !TextUtils.isEmpty(backImageUrl)) {
      binding.commitButton.setEnabled(true);
    } else {
      binding.commitButton.setEnabled(false);
    }
  }

  // 上传图片到七牛
  private void uploadImage(String imageUrl) {
    // Each call replaces the uploader's callback, so only the handler set for the latest upload
    // receives results.
    uploader.setUploadCallback(new QiniuUploader.UploadCallback() {
      @Override
      public void onFailure() {
        hideDialog();
        ToastUtils.showShortToast(activity, "图片上传失败");
      }

      @Override
      public void onProgress(String key, double percent) {
      }

      @Override
      public void onSuccess(String url) {
        // Only a non-null URL starts the identity check, and the dialog stays open until
        // checkCardId hides it.
        if (url != null) {
          frontRemoteUrl = url;
          cardIdPresenter.checCardId(userInfo.userid, userInfo.token, url, realName, idNum);
        }
      }
    });
    uploader.upload(userInfo.userid, userInfo.token, imageUrl, userInfo.userid, "");
  }

  @Override
  public void checkCardId(boolean isSuccess) {
    // Closes the dialog opened in next(), whether or not the check passed.
    hideDialog();
    if (isSuccess) {
      Bundle bundle = new Bundle();
      bundle.putString("cardImageUrl", frontRemoteUrl);
      bundle.putString("realname", realName);
      bundle.putString("idnum", idNum);
      ActivityUtils.startActivity(context, ApplyPerfectPersonalActivity.class, bundle);
      ActivityUtils.finishActivity(activity);
    } else {
      ToastUtils.showShortToast(context, "提交失败，请重试");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled camera results are ignored, leaving the previous photo and button state unchanged.
    if (resultCode == RESULT_OK) {
      // 选择图片回调
      switch (requestCode) {
        case 10001:
          if (currentSide == FRONT_SIDE) {
            // getPicUri is queried twice for each side: once for the stored file path and once to
            // display the image.
            frontImageUrl = imagePicker.getPicUri(context).getPath();
            binding.idcardPositiveImage.setImageURI(imagePicker.getPicUri(context));
            updateCommitButton();
          } else {
            backImageUrl = imagePicker.getPicUri(context).getPath();
            binding.idcardReverseImage.setImageURI(imagePicker.getPicUri(context));
            updateCommitButton();
          }
          break;
      }
    }
  }
}
