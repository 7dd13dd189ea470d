/*
 * Photographs an ID card, uploads the image to Qiniu storage and has CardIDPresenter check it
 * against the name and ID number passed in by the previous screen. The camera preview runs between
 * onResume and onPause. take_photo captures a JPEG whose bytes come back through a Handler message
 * to onMessage, which saves them to a file and swaps the preview for the still. next_btn uploads
 * that file with QiniuUploader and sends the returned key to checCardId; checkCardId then either
 * reports failure or opens ApplyPerfectPersonalActivity and closes this screen. The progress
 * dialog from next_btn is hidden on upload error, on a null upload key, or in checkCardId.
 */
package com.app.boogoo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.CardIDContract;
import com.app.boogoo.mvp.presenter.CardIDPresenter;
import com.app.boogoo.qiniu.QiniuUploader;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flurgle.camerakit.CameraListener;
import com.flurgle.camerakit.CameraView;

/**
 * 拍摄身份证证照片
 */

public class GetCardPhotoActivity extends BaseActivity implements CardIDContract.View {

    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.camera)
    CameraView mCamera;
    @BindView(R.id.photoview)
    SimpleDraweeView mPhotoView;
    @BindView(R.id.take_photo)
    ImageButton mTakePhoto;
    @BindView(R.id.cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.next_btn)
    TextView mNextBtn;
    @BindView(R.id.tips2)
    TextView mTips2;
    @BindView(R.id.content_layout)
    RelativeLayout mContentLayout;
    /**
     * Both come from the launching intent and are sent unchanged to the check and to the next
     * screen.
     */
    private String name;
    private String cardId;
    private ImagePickerHelper photoUtil;
    /**
     * Path of the saved still. A blank value means no photo is held, which gates both take_photo
     * and next_btn.
     */
    private String photoPath;

    private QiniuUploader uploader;
    private BasicUserInfoDBModel userInfo;
    /**
     * Storage key returned by the upload; the presenter checks it, and the next screen receives it
     * as cardImageUrl.
     */
    private String uploadedKey;

    private CardIDContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_get_card_photo);
        // Binding must come before setUpScreen, which sets the bound title.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpScreen();
    }

    private void setUpScreen() {
        mTopTitle.setText("申请做主播");
        // Extras "name" and "cardId" are expected from the caller; a missing one stays null.
        name = intent.getStringExtra("name");
        cardId = intent.getStringExtra("cardId");
        photoUtil = new ImagePickerHelper();
        //实例化七牛云上传
        uploader = new QiniuUploader(context);

        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

    }

    private void startCamera() {
        // Started in onResume and stopped in onPause.
        mCamera.start();
    }

    @Override
    public void initViews() {
        presenter = new CardIDPresenter(this);
    }

    /**
     * 校验身份证号码是否有误
     *
     * @param isSuccess
     */
    @Override
    public void checkCardId(boolean isSuccess) {
        // Called with the presenter's answer to checCardId. It closes the dialog opened by
        // next_btn whatever the outcome.
        hideDialog();
        if (!isSuccess) {
            ToastUtils.showShortToast(this, "身份证验证失败,请拍摄清晰的照片！");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("cardImageUrl", uploadedKey);
            bundle.putString("realname", name);
            bundle.putString("idnum", cardId);
            // The image key, real name and ID number are forwarded, then this screen finishes, so
            // Back does not return to it.
            ActivityUtils.startActivity(activity, ApplyPerfectPersonalActivity.class, bundle);
            ActivityUtils.finishActivity(activity);
        }
    }


    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            // The same what value that the camera listener posts in the take_photo branch.
            case 1000:
                byte[] jpegData = (byte[]) msg.obj;
                // The JPEG is decoded and written to a file through ImagePickerHelper. The
                // returned path both feeds the preview and marks that a photo is held.
                Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
                photoPath = photoUtil.saveBitmap(bitmap);
                mPhotoView.setImageURI(photoPath);
                mPhotoView.setVisibility(View.VISIBLE);
                // The camera view stays hidden while the still is shown; cancel_btn swaps the two
                // back.
                mCamera.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, matching the start in onResume, so the preview does not
        // keep running while the screen is in the background.
        mCamera.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestory();
        }
    }

    @OnClick({R.id.next_btn, R.id.cancel_btn, R.id.take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                if (StringUtils.isBlank(photoPath)) {
                    ToastUtils.showShortToast(context, "请先上传您的身份证照片！");
                    return;
                }
                showDialog();
                uploadPhoto(photoPath);
                break;
            case R.id.cancel_btn:
                // Clearing photoPath makes take_photo capture again and makes next_btn ask for a
                // photo.
                photoPath = "";
                mPhotoView.setVisibility(View.GONE);
                mCamera.setVisibility(View.VISIBLE);
                break;
            case R.id.take_photo:
                // Ignored while a photo is held. The listener is set on each tap and hands the
                // bytes to the handler, so onMessage, not the camera callback, updates the views.
                if (StringUtils.isBlank(photoPath)) {
                    mCamera.setCameraListener(new CameraListener() {
                        @Override
                        public void onPictureTaken(byte[] jpeg) {
                            super.onPictureTaken(jpeg);
                            Message msg = new Message();
                            msg.what = 1000;
                            msg.obj = jpeg;
                            activityRef.sendMessage(msg);
                        }
                    });
                    mCamera.captureImage();
                }
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void uploadPhoto(String path) {
        LogUtils.debug("TAG", "upDataPhoto");
        // The callback is replaced on every upload, and progress reports are ignored.
        uploader.setUploadCallback(new QiniuUploader.UploadCallback() {
            @Override
            public void onProgress(String key, double percent) {

            }

            @Override
            public void onError() {

                hideDialog();
                ToastUtils.showShortToast(activity, "身份证上传失败！");
            }

            @Override
            public void onComplete(String key) {
                // A null key only closes the dialog, with no message; onError also shows a toast.
                if (key == null) {
                    //上传七牛出错
                    hideDialog();
                } else {
                    LogUtils.debug("TAG", "key=" + key);
                    uploadedKey = key;

                    // Starts the server check; its answer arrives in checkCardId.
                    presenter.checCardId(userInfo.userid, userInfo.token, uploadedKey, name, cardId);

                }
            }
        });
        // Uploads the file at path with the user's id and token; results arrive in the callback
        // set above.
        uploader.upload(userInfo.userid, userInfo.token, path, userInfo.userid, "");

    }


}
