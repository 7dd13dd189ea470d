package com.app.boogoo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.app.boogoo.dialog.ApplyDialog;
import com.app.boogoo.dialog.CertificationExamineDialog;
import com.app.boogoo.fragment.ApplyDialogSelectHeightFragment;
import com.app.boogoo.fragment.ApplyDialogSelectMeasurementsFragment;
import com.app.boogoo.fragment.ApplyDialogSelectShoesizeFragment;
import com.app.boogoo.fragment.ApplyDialogSelectWeightFragment;
import com.app.boogoo.fragment.DialogSelectPhotoFragment;
import com.app.boogoo.mvp.contract.SelectCityContract;
import com.app.boogoo.mvp.contract.SubmitAnchorInfoContract;
import com.app.boogoo.mvp.presenter.SelectCityPresenter;
import com.app.boogoo.mvp.presenter.SubmitAnchorInfoPresenter;
import com.app.boogoo.qiniu.QiniuUploader;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.boogoo.widget.ApplyInfoView;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主播申请\完善个人资料
 */
public class ApplyPerfectPersonalActivity extends BaseActivity implements SelectCityContract.View,SubmitAnchorInfoContract.View {

    @BindView(R.id.top_back_btn)
    ImageButton          mTopBackBtn;
    @BindView(R.id.top_title)
    TextView             mTopTitle;
    @BindView(R.id.right_btn)
    Button               mRightBtn;
    @BindView(R.id.head_photo)
    SimpleDraweeView     mHeadPhoto;
    @BindView(R.id.submit)
    Button               mSubmit;
    @BindView(R.id.head_photo_layout)
    RelativeLayout       mHeadPhotoLayout;
    @BindView(R.id.sexview)
    ApplyInfoView        mSexview;
    @BindView(R.id.heightview)
    ApplyInfoView        mHeightview;
    @BindView(R.id.weightview)
    ApplyInfoView        mWeightview;
    @BindView(R.id.measurementsview)
    ApplyInfoView        mMeasurementsview;
    @BindView(R.id.shoesizeview)
    ApplyInfoView        mShoesizeview;
    @BindView(R.id.nhomview)
    ApplyInfoView        mNhomview;
    @BindView(R.id.labelview)
    ApplyInfoView        mLabelview;
    @BindView(R.id.photoview)
    ApplyInfoView        mPhotoview;
    @BindView(R.id.caseview)
    ApplyInfoView        mCaseview;

    private BasicUserInfoDBModel   userInfo;
    private ImagePickerHelper      imagePicker;
    private Uri                    tempPhotoUri;

    private String                 sex, height, weight, measurements, shoeSize, livingPlace;
    private String                 skills, styles;
    private String                 photoUrls;
    private QiniuUploader          uploader;
    private String                 headUrl;

    private String                 realName, idNumber, idCardImageUrl;

    private List<String>           provinces   = new ArrayList<>();
    private List<List<String>>     cities      = new ArrayList<>();

    com.bigkoo.pickerview.OptionsPickerView sexPicker;
    com.bigkoo.pickerview.OptionsPickerView cityPicker;

    private List<cn.finalteam.galleryfinal.model.PhotoInfo> photoInfos = new ArrayList<>();

    private CertificationExamineDialog examineDialog;
    private SelectCityContract.Presenter cityPresenter;
    private SubmitAnchorInfoContract.Presenter submitPresenter;

    /**
     * Views are bound before super.onCreate, and setUpPersonalInfoForm runs after it.
     * setUpPersonalInfoForm reaches cityPresenter, which only initViews creates, so initViews must
     * already have run by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_perfect_personal);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpPersonalInfoForm();
    }

    @Override
    protected void initIntentFilter() {
        intentFilter.addAction("addlabel.action");
        intentFilter.addAction("uploadPhoto.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        // Both actions are registered in initIntentFilter. Any other action matches no case and is
        // ignored.
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "addlabel.action":
                        // Both extras must be present, because replace is called on each. Example:
                        // styles "a,b" and skills "c" display as "a/b/c". They are submitted as
                        // "a,b,c".
                        styles = intent.getStringExtra("styles");
                        skills = intent.getStringExtra("skills");
                        mLabelview.setContentText(styles.replace(",", "/") + "/" + skills.replace(",", "/"));
                        break;
                    case "uploadPhoto.action":
                        photoUrls = intent.getStringExtra("photoUrls");
                        // This replaces the list that the photoview click hands back to
                        // ApplyPersonalPhotoActivity, so that screen reopens with the latest
                        // selection.
                        photoInfos = (List<cn.finalteam.galleryfinal.model.PhotoInfo>) intent.getSerializableExtra("photoInfos");
                        break;
                }
            }
        };
    }

    @Override
    public void initViews() {
        cityPresenter = new SelectCityPresenter(this);
        submitPresenter = new SubmitAnchorInfoPresenter(this);
    }

    @Override
    public void setProvinceUI(String[] provinceArray) {

        // Entries equal to "火星" are skipped. Every kept province is added and triggers exactly one
        // loadCity. cities is filled by position, so entry i of cities must belong to entry i of
        // provinces.
        for (int i = 0; i < provinceArray.length; i++) {
            if(provinceArray[i].equals("火星")) {
                continue;
            }
            provinces.add(provinceArray[i]);
            cityPresenter.loadCity(provinceArray[i]);
        }
    }

    @Override
    public void setCityUI(String[] city) {
        List<String> cityList = new ArrayList<>();
        // A province with no cities still gets one blank row, so its index exists in cities.
        // onCitySelected then falls back to the province name alone.
        if(city.length == 0) {
            cityList.add("");
        } else {
            for (int i = 0; i < city.length; i++) {
                cityList.add(city[i]);
            }
        }
        // Rows are appended in arrival order. This stays aligned with provinces only if setCityUI
        // is called once per loadCity, in call order.
        cities.add(cityList);
    }

    @Override
    public void submitSuccess(boolean result) {
        hideDialog();
        if(result) {
            // Other screens learn of a successful submit through this broadcast. The activity
            // itself only finishes when the examine dialog is dismissed.
            sendBroadcast(new Intent("submitInfoSuccess.action"));
            // 提交完成后等待审核提示
            examineDialog = new CertificationExamineDialog(this::dismissExamineAndExit);
            examineDialog.show(getSupportFragmentManager(), "");
        } else {
            ToastUtils.showShortToast(context, "提交资料失败！");
        }
    }

    /**
     * Sets up the user info, picker and uploader, and reads the identity fields from the launching
     * intent. It then starts the province load, which in turn fills cities.
     */
    private void setUpPersonalInfoForm() {

        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        imagePicker = new ImagePickerHelper();
        uploader = new QiniuUploader(context);
        mTopTitle.setText("完善个人资料");
        // These three values are not validated here. They are put into the submit params exactly
        // as received.
        idCardImageUrl = intent.getStringExtra("cardImageUrl");
        realName = intent.getStringExtra("realname");
        idNumber = intent.getStringExtra("idnum");
        loadProvinces();
    }

    private void loadProvinces() {
        cityPresenter.loadProvices();
    }

    @Override
    public void onMessage(Message msg) {

        // The selection fragments deliver each chosen value as a String in msg.obj. The value is
        // stored for submit and shown in the matching row. Unknown codes are ignored.
        switch (msg.what) {
            case 20000: {
                height = (String) msg.obj;
                mHeightview.setContentText(height);
                break;
            }
            case 20001: {
                weight = (String) msg.obj;
                mWeightview.setContentText(weight);
                break;
            }
            case 20002: {
                measurements = (String) msg.obj;
                mMeasurementsview.setContentText(measurements);
                break;
            }
            case 20003: {
                shoeSize = (String) msg.obj;
                mShoesizeview.setContentText(shoeSize);
                break;
            }
        }
    }

    @OnClick({ R.id.submit, R.id.head_photo_layout, R.id.sexview, R.id.heightview, R.id.weightview,
            R.id.measurementsview, R.id.shoesizeview, R.id.nhomview, R.id.labelview, R.id.photoview, R.id.caseview })
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.head_photo_layout: {
                DialogSelectPhotoFragment.getDefaultInstance().show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.photoview: {
                bundle = new Bundle();
                // photoInfos is an ArrayList unless a broadcast has replaced it, so the cast
                // depends on the broadcast list also being Serializable.
                bundle.putSerializable("photoInfos", (Serializable) photoInfos);
                ActivityUtils.startActivity(activity, ApplyPersonalPhotoActivity.class, bundle);
                break;
            }
            case R.id.sexview: {
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                sexPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity,
                        (optionsOne, optionsTwo, optionsThree, v) -> onSexSelected(list, optionsOne, optionsTwo, optionsThree, v))
                        .setLayoutRes(new ApplyDialog.ApplyDialogBuilder(activity).setLayoutId(R.layout.view_select_sex)
                                .setTitle("请选择性别").setCallback(new ApplyDialog.ApplyDialogCallback() {

                            @Override
                            public void onCancel() {
                                sexPicker.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                // If the picker was confirmed without any selection callback, sex
                                // falls back to "男", the first option in the list.
                                if (StringUtils.isBlank(sex)) {
                                    sex = "男";
                                }
                                mSexview.setContentText(sex);
                                sexPicker.dismiss();
                            }
                        }).build().getView(),
                                ApplyPerfectPersonalActivity::ignoreClick)
                        .setSelectOptions(0).setGravity(17).setOutSideCancelable(false).build();

                sexPicker.setPicker(list);
                sexPicker.show();
                break;
            }
            case R.id.heightview: {
                new ApplyDialogSelectHeightFragment(activityRef).show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.weightview: {
                new ApplyDialogSelectWeightFragment(activityRef).show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.measurementsview: {
                new ApplyDialogSelectMeasurementsFragment(activityRef).show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.shoesizeview: {
                new ApplyDialogSelectShoesizeFragment(activityRef).show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.nhomview: {
                // 城市选择
                final String previousPlace = livingPlace;
                livingPlace = provinces.get(0);

                cityPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, this::onCitySelected)
                        .setLayoutRes(new ApplyDialog.ApplyDialogBuilder(activity)
                                .setTitle("选择现居住城市").setLayoutId(R.layout.view_select_city)
                                .setCallback(new ApplyDialog.ApplyDialogCallback() {

                                    @Override
                                    public void onCancel() {
                                        livingPlace = previousPlace;
                                        cityPicker.dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        mNhomview.setContentText(livingPlace);
                                        cityPicker.dismiss();
                                    }
                                }).build().getView(), ApplyPerfectPersonalActivity::ignoreViewClick)
                        .setSelectOptions(0, 0).setOutSideCancelable(false).setContentTextSize(20).setGravity(17).build();

                LogUtils.debug("TAG", "cityList.size=" + cities.size());
                // The picker pairs provinces and cities by index. Both lists must have the same
                // size.
                cityPicker.setPicker(provinces, cities);
                cityPicker.show();
                break;
            }
            case R.id.labelview: {
                ActivityUtils.startActivity(activity, ApplyMyLabelActivity.class);
                break;
            }
            case R.id.caseview: {
                ActivityUtils.startActivity(activity, ApplyCaseActivity.class);
                break;
            }
            case R.id.submit: {
                if (validateForm()) {
                    showDialog();
                    Map<String, String> params = new HashMap<>();
                    // Identity and account fields are always sent. Every profile field below is
                    // added only when non-blank, so the server never receives empty keys for them.
                    params.put("userid", userInfo.userid);
                    params.put("token", userInfo.token);
                    if(StringUtils.isNotBlank(headUrl)) {
                        params.put("headurl", headUrl);
                    }
                    params.put("realname", realName);
                    params.put("idnum", idNumber);
                    params.put("idimageurl", idCardImageUrl);
                    params.put("phonenum", userInfo.phoneNum);
                    if(StringUtils.isNotBlank(sex)) {
                        params.put("sex", sex);
                    }
                    if(StringUtils.isNotBlank(height)) {
                        params.put("height", height);
                    }
                    if(StringUtils.isNotBlank(weight)) {
                        params.put("weight", weight);
                    }
                    if(StringUtils.isNotBlank(measurements)) {
                        params.put("bhw", measurements);
                    }
                    if(StringUtils.isNotBlank(shoeSize)) {
                        params.put("shoessize", shoeSize);
                    }
                    if(StringUtils.isNotBlank(livingPlace)){
                        params.put("livingplace",livingPlace);
                    }
                    // taglist holds the chosen tags, styles first, e.g. "a,b" and "c" give "a,b,c";
                    // a group left empty adds nothing.
                    if (StringUtils.isNotBlank(skills) || StringUtils.isNotBlank(styles)) {
                        params.put("taglist", StringUtils.isBlank(styles) ? skills
                                : StringUtils.isBlank(skills) ? styles : styles + "," + skills);
                    }
                    if(StringUtils.isNotBlank(photoUrls)) {
                        params.put("imglist", photoUrls);
                    }
                    submitPresenter.submit(params);
                }
            }
        }
    }

    /**
     * 选择性别回调
     */
    final void onSexSelected(List<String> list, int optionsOne, int optionsTwo, int optionsThree, View v) {
        // 性别选择项
        sex = list.get(optionsOne);
    }

    static void ignoreClick(View dialogView) {

    }

    /**
     * 城市选择
     */
    void onCitySelected(int optionsOne, int optionsTwo, int optionsThree, View v) {
        
        // An empty city is the placeholder from setCityUI. Example: province "P" with city "C"
        // gives "P-C", and with the placeholder it gives "P".
        if(StringUtils.isNotBlank(cities.get(optionsOne).get(optionsTwo))) {
            livingPlace = provinces.get(optionsOne) + "-" + cities.get(optionsOne).get(optionsTwo);
        } else {
            livingPlace = provinces.get(optionsOne);
        }
    }

    /**
     * 忽略当前View的响应事件
     * 
     * @param view
     */
    static void ignoreViewClick(View view) {

    }

    /**
     * 验证表单
     */
    private boolean validateForm() {
        boolean result = false;
        // Checks run in form order, and only the first missing field is reported. headUrl is set
        // only by a successful upload, so submit stays blocked until the head photo has finished
        // uploading.
        if (StringUtils.isBlank(headUrl)) {
            ToastUtils.showShortToast(context, "请上传您的真实头像！");
        } else if (StringUtils.isBlank(sex)) {
            ToastUtils.showShortToast(context, "请选择您的性别！");
        } else if (StringUtils.isBlank(height)) {
            ToastUtils.showShortToast(context, "请选择您的身高！");
        } else if (StringUtils.isBlank(weight)) {
            ToastUtils.showShortToast(context, "请选择您的体重！");
        } else if (StringUtils.isBlank(measurements)) {
            ToastUtils.showShortToast(context, "请选择您的三围！");
        } else if (StringUtils.isBlank(shoeSize)) {
            ToastUtils.showShortToast(context, "请选择您的鞋码！");
        } else if (StringUtils.isBlank(livingPlace)) {
            ToastUtils.showShortToast(context, "请选择您的现居地！");
        } else if (StringUtils.isBlank(skills) && StringUtils.isBlank(styles)) {
            ToastUtils.showShortToast(context, "请选择您的标签！");
        } else if (StringUtils.isBlank(photoUrls)) {
            ToastUtils.showShortToast(context, "请上传您的照片！");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 上传头像
     * 
     * @param filePath
     */
    private void uploadHeadPhoto(String filePath) {
        // The callback is set anew for each upload, so only the latest upload's result updates
        // headUrl.
        uploader.setUploadCallback(new QiniuUploader.UploadCallback() {

            @Override
            public void onProgress(String key, double percent) {

            }

            @Override
            public void onFailure() {
                hideDialog();
                ToastUtils.showShortToast(activity, "上传图片失败！");
            }

            @Override
            public void onSuccess(String resultImageUrl) {
                // A null result leaves any earlier headUrl in place.
                if (resultImageUrl != null) {
                    headUrl = resultImageUrl;
                }
            }
        });

        uploader.upload(userInfo.userid, userInfo.token, filePath, userInfo.userid, "");
    }

    final void dismissExamineAndExit(View view) {
        // Dismissing the dialog also closes this screen. This is the only path out after a
        // successful submit.
        examineDialog.dismiss();
        ActivityUtils.finishActivity(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            String path;
            switch (requestCode) {
                // This is a camera capture. The captured image goes through the crop step, which
                // returns under 10003. tempPhotoUri must be set first, because the 10003 branch
                // reads it.
                case 10001:
                    tempPhotoUri = imagePicker.createImageUri();
                    imagePicker.scanMediaFile(this, imagePicker.getPicUri(this));
                    imagePicker.cropImage(this, imagePicker.getPicUri(this), tempPhotoUri,
                            10003, 800, 800);
                    break;
                case 10002:
                    // This is a gallery pick. Without data there is no source image, so no crop
                    // starts.
                    if (data != null) {
                        tempPhotoUri = imagePicker.createImageUri();
                        imagePicker.cropImage(this, data.getData(), tempPhotoUri,
                                10003, 800, 800);
                    }
                    break;
                // This is the crop result. The cropped file is decoded and saved again, and that
                // saved copy is what is shown and uploaded.
                case 10003:
                    path = null;
                    String imagePath = imagePicker.getRealPathFromUri(this, tempPhotoUri);
                    if (new File(imagePath).exists()) {

                        try {
                            Bitmap faceImg = imagePicker.decodeSampledBitmap(imagePath);
                            path = imagePicker.saveBitmap(faceImg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(activity, "上传图片失败！");
                            break;
                        }

                        mHeadPhoto.setImageURI("file://" + path);
                        // The local file URI is stored in userInfo before the upload begins. The
                        // remote URL only goes into headUrl.
                        userInfo.headurl = "file://" + path;
                        uploadHeadPhoto(path);
                    }
                    break;
            }
        }
    }

}
