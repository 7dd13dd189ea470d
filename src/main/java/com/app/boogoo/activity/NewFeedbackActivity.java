/*
 * Collects feedback text and an optional photo, and submits them through FeedbackPresenter.
 * Picking a photo shows it at once and starts uploading it with QiniuUploader. The upload callback
 * stores the returned image address in imageUrl, and a later commit sends whatever imageUrl holds
 * at that moment. The commit result either closes the screen or shows an error message.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.databinding.NewFeedbackBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.FeedbackContract;
import com.app.boogoo.mvp.presenter.FeedbackPresenter;
import com.app.boogoo.qiniu.QiniuUploader;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

import java.util.List;

public class NewFeedbackActivity extends BaseActivity implements FeedbackContract.View {
    NewFeedbackBinding binding;
    /**
     * Read once in setUpFeedbackForm; its token and user id are used by both the upload and the
     * commit.
     */
    private BasicUserInfoDBModel userInfo;
    private FeedbackContract.Presenter presenter;
    private QiniuUploader uploader;
    /**
     * Stays null until an upload succeeds, so a commit sent before the upload finishes goes out
     * without an image.
     */
    private String imageUrl;
    private final int requestCode=1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_feedback);
        super.onCreate(savedInstanceState);
        binding.titleLayout.topTitle.setText("意见反馈");
        setUpFeedbackForm();
    }

    @Override
    public void initViews() {
        presenter=new FeedbackPresenter(this);
    }

    private void setUpFeedbackForm(){
        uploader = new QiniuUploader(context);
        userInfo=BasicUserInfoManager.getInstance().getUserInfo();
        binding.feedbackPhoto.setOnClickListener(this::openGalleryPicker);
        binding.commitButton.setOnClickListener(this::onCommitClick);
    }

    void openGalleryPicker(View view) {
        // Opens a single-selection picker with the camera enabled; the result arrives in
        // pickCallback.
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(1001,new cn.finalteam.galleryfinal.FunctionConfig.Builder().setEnableCamera(true).setMutiSelectMaxSize(1).build(),pickCallback);
    }

    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback pickCallback = new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int code,List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
            if (resultList != null) {
                binding.feedbackPhoto.setImageURI("file://" + resultList.get(0).getPhotoPath());
                uploadImage(resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int code,String errorMsg) {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    void onCommitClick(View view) {
        // Only empty text is rejected; text made only of spaces passes this check.
        if(TextUtils.isEmpty(binding.feedbackEdit.getText().toString())){
            ToastUtils.showShortToast(context, "请填写您宝贵的意见");
        }else{
            presenter.commit(userInfo.token,userInfo.userid,binding.feedbackEdit.getText().toString(),imageUrl);
        }
    }

    private void uploadImage(String url){
        // A new callback is installed before each upload. A successful upload overwrites imageUrl,
        // and a null result keeps the previous value.
        uploader.setUploadCallback(new QiniuUploader.UploadCallback() {
            @Override
            public void onFailure() {
                hideDialog();
                ToastUtils.showShortToast(activity, "图片上传失败");
            }

            @Override
            public void onProgress(String imageKey, double progress) {
            }

            @Override
            public void onSuccess(String image) {
                if (image != null) {
                    imageUrl = image;
                }
            }
        });
        uploader.upload(userInfo.userid,userInfo.token,url,userInfo.userid,"");
    }

    @Override
    public void commitBackcall(boolean flag, String result) {
        // On success the screen closes. Otherwise the server result is turned into a readable
        // message and the form stays open for another try.
        if (flag) {
            ToastUtils.showShortToast(this, "提交成功");
            ActivityUtils.finishActivity(activity);
        } else {
            ToastUtils.showShortToast(this, ErrorMessageUtil.getErrorMessage(context, result));
        }
    }
}
