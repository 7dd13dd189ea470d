/*
 * Builds the personal settings screen from a data-bound layout and the locally stored user model,
 * and routes each row's click to a handler that opens another screen, a dialog or a picker. Sex
 * and hometown changes go to the edit presenter. Nickname and signature come back through
 * onActivityResult, as do the gallery, camera and crop steps that end in a head photo upload. The
 * hometown picker reads two index-aligned lists that loadHometownAddresses fills once during
 * setup. Broadcast actions finish the screen on logout and reload the user model after a refresh.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.databinding.NewSettingBinding;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.DeliveryAddressManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.DeliveryAddressDBModel;
import com.app.boogoo.fragment.DialogSelectPhotoFragment;
import com.app.boogoo.fragment.DialogSelectSexFragment;
import com.app.boogoo.mvp.contract.CommonContract;
import com.app.boogoo.mvp.contract.EditInfomationContract;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.mvp.presenter.EditInfomationPresenter;
import com.app.boogoo.qiniu.QiniuUploader;
import com.app.boogoo.services.ServiceCmdIntents;
import com.app.boogoo.util.ActivityUtil;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.dialog.CommonDialog;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.CacheUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewSettingActivity extends BaseActivity implements EditInfomationContract.View {

    /**
     * Generated binding for activity_new_setting; it is assigned in onCreate and read by every
     * handler that updates a row's info text.
     */
    NewSettingBinding binding;
    /**
     * Local user model shown by the layout; the refresh broadcast replaces it, and choosing or
     * uploading a head photo changes it in place.
     */
    private BasicUserInfoDBModel userInfo;

    private EditInfomationContract.Presenter editPresenter;
    private CommonContract.Presenter commonPresenter;

    @Override
    protected void initIntentFilter() {
        intentFilter.addAction("logout_action.action");   //注销
        intentFilter.addAction("refreshUserInfo.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the two actions added in initIntentFilter are handled; any other action is
                // left alone.
                switch (intent.getAction()) {
                    case "logout_action.action":
                        ActivityUtils.finishActivity(activity);
                        break;
                    case "refreshUserInfo.action":
                        // Only the field is replaced. The layout keeps the model given to
                        // setUserInfo in setUpSettings, so only later reads such as onSignClick
                        // and the upload see the fresh data.
                        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate. setUpSettings runs afterwards
        // and can reach commonPresenter, which is only created in initViews.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_setting);
        super.onCreate(savedInstanceState);
        binding.titleLayout.topTitle.setText("设置");
        setUpSettings();
    }

    @Override
    public void initViews() {
        // Presenter that sends single-field edits such as sex and hometown; this activity is its
        // view.
        editPresenter = new EditInfomationPresenter(this);
        commonPresenter = new CommonPresenter();
    }

    @Override
    public void loadUserInfo(BasicUserInfoDBModel model) {

    }

    /**
     * Created in setUpSettings; uploadHeadPhoto sets its callback again before each upload.
     */
    private QiniuUploader uploader;
    private ImagePickerHelper photoHelper;

    /**
     * Loads and binds the user model, fills in the cache size and wires each row to its handler,
     * then loads the hometown lists.
     */
    private void setUpSettings() {
        uploader = new QiniuUploader(context);
        photoHelper = new ImagePickerHelper();

        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        binding.setUserInfo(userInfo);

        binding.aboutLayout.setOnClickListener(v -> {
            openAboutUs(v);
        });
        try {
            // getCacheSize can throw; the error is printed and the row keeps whatever info it
            // already shows.
            binding.cleanCacheLayout.setInfo(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.headLayout.setOnClickListener(v -> {
            openPhotoDialog(v);
        });

        binding.nicknameLayout.setOnClickListener(v -> {
            openNicknameEdit(v);
        });

        binding.sexLayout.setOnClickListener(v -> {
            openSexDialog(v);
        });

        binding.photoLayout.setOnClickListener(v -> {
            openPersonalPhoto(v);
        });

        binding.passwordLayout.setOnClickListener(v -> {
            openUpdatePassword(v);
        });

        binding.bankcardLayout.setOnClickListener(v -> {
            openBindBank(v);
        });

        binding.deliveryAddressLayout.setOnClickListener(v -> {
            openAddressManager(v);
        });

        binding.hometownLayout.setOnClickListener(v -> {
            showCityPicker(v);
        });

        binding.signLayout.setOnClickListener(v -> {
            onSignClick(v);
        });

        binding.cleanCacheLayout.setOnClickListener(v -> {
            confirmClearCache(v);
        });

        // The logout button shows a confirmation dialog first; see confirmLogout.
        binding.logoutButton.setOnClickListener(v -> {
            confirmLogout(v);
        });

        // Needs userInfo set above, because an empty local address table makes it send userid and
        // token to the presenter.
        loadHometownAddresses();
    }

    void openAboutUs(View view) {
        ActivityUtils.startActivity(activity, AboutUsActivity.class);
    }

    void openPhotoDialog(View view) {
        DialogSelectPhotoFragment dialog = DialogSelectPhotoFragment.getDefaultInstance();
        dialog.show(getSupportFragmentManager(), "dialogSelectPhotoFragment");
    }

    void openNicknameEdit(View view) {
        Bundle bundle = new Bundle();
        // fromType 1 with request code 30001 marks a nickname edit; onActivityResult copies the
        // returned "info" extra into the nickname row.
        bundle.putInt("fromType", 1);
        ActivityUtils.startActivityForResult(activity, EditPersonalInfoActivity.class,
                30001, bundle);
    }

    void openSexDialog(View view) {
        DialogSelectSexFragment dialog = new DialogSelectSexFragment();
        // The listener receives the numeric sex and its display text, and updateSex uses both.
        dialog.setOnSexSelectedListener((sex, info) -> {
            updateSex(sex, info);
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    void updateSex(int i, String info) {
        // The value is sent as a string, so sex 1 becomes "1". The row text is set at once,
        // without waiting for the presenter.
        editPresenter.updateUserInfo("sex", "" + i);
        binding.sexLayout.setInfo(info);
    }

    void openPersonalPhoto(View view) {
        ActivityUtils.startActivity(activity, PersonalPhotoActivity.class);
    }

    void openUpdatePassword(View view) {
        ActivityUtils.startActivity(activity, UpdatePasswordActivity.class);
    }

    void openBindBank(View view) {
        ActivityUtils.startActivity(activity, BindBankActivity.class);
    }

    void openAddressManager(View view) {
        ActivityUtils.startActivity(activity, AddressManagerActivity.class);
    }

    /**
     * Rebuilt on every showCityPicker call; the button handlers use it to dismiss the picker.
     */
    private com.bigkoo.pickerview.OptionsPickerView cityPicker;
    /**
     * Top-level entries (parent id 0), shown in the picker's first column.
     */
    List<DeliveryAddressDBModel> addresses;
    /**
     * addressGroups.get(i) holds the cities of addresses.get(i). Both lists must stay
     * index-aligned; loadHometownAddresses fills them together.
     */
    List<List<DeliveryAddressDBModel>> addressGroups = new ArrayList<>();

    /**
     * 显示省市选择框
     */
    void showCityPicker(View view) {
        // One-element arrays act as mutable holders: the scroll callback writes them and the
        // confirm button reads them.
        final String[] province = new String[1];
        final String[] city = new String[1];
        // Unless there is at least one province with one city, the picker is not shown at all.
        if (addresses == null || addresses.isEmpty() || addressGroups.isEmpty()
                || addressGroups.get(0) == null || addressGroups.get(0).isEmpty()) {
            return;
        }
        // Seeded with the first province and city to match setSelectOptions(0, 0), so confirming
        // without scrolling saves that pair.
        province[0] = addresses.get(0).value;
        city[0] = addressGroups.get(0).get(0).value;

        cityPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {

            onCityScrolled(province, city, options1, option2, options3, v);
        }).setLayoutRes(R.layout.dialog_select_city_new, v -> {
            bindPickerButtons(province, city, v);
        }).setContentTextSize(Gravity.CENTER).setTextColorCenter(0xff1f1f1f).setTextColorOut(0xff999999).setLineSpacingMultiplier(2f)
                .setDividerColor(0xffececec).setSelectOptions(0, 0)
                .setOutSideCancelable(false).setGravity(Gravity.BOTTOM).build();
        cityPicker.setPicker(addresses, addressGroups);
        cityPicker.show();
    }

    void onCityScrolled(final String[] province, final String[] city, int options1, int
            option2,
                        int options3, View v) {
        // Both indices read the aligned lists: options1 = 2 and option2 = 1 give addresses.get(2)
        // and addressGroups.get(2).get(1). options3 is unused because only two columns are set.
        String provinceName = addresses.get(options1).value;
        String cityName = addressGroups.get(options1).get(option2).value;

        province[0] = provinceName;
        city[0] = cityName;
    }

    void bindPickerButtons(final String[] province, final String[] city, final View v) {
        final Button cancelBtn = v.findViewById(R.id.cancel_btn);
        final Button confirmBtn = v.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(view -> {
            dismissCityPicker(view);
        });
        confirmBtn.setOnClickListener(view -> {
            confirmCity(province, city, view);
        });
    }

    void dismissCityPicker(View v) {
        cityPicker.dismiss();
    }

    void confirmCity(String[] province, String[] city, View v) {
        // Saved as "province-city", so "A" and "B" give "A-B"; the same text goes to the row and
        // to the "hometown" key.
        binding.hometownLayout.setInfo(province[0] + "-" + city[0]);
        editPresenter.updateUserInfo("hometown", province[0] + "-" + city[0]);
        cityPicker.dismiss();
    }

    void onSignClick(View view) {
        LogUtils.debug("TAG", "signstate=" + userInfo.signstate);
        // Only signstate "0" allows editing the signature through request 30002. Any other state
        // shows the "Title" text from the UserSign JSON config, and a config that fails to parse
        // is printed and ignored.
        if ("0".equals(userInfo.signstate)) {
            Bundle bundle = new Bundle();
            bundle.putInt("fromType", 2);
            ActivityUtils.startActivityForResult(activity,
                    EditPersonalInfoActivity.class, 30002, bundle);
        } else {
            try {
                String config = AppConfigManager.getInstance().getValue("UserSign");
                JSONObject configJSON = new JSONObject(config);
                ToastUtils.showShortToast(context,
                        JsonUtils.getString(configJSON, "Title"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void confirmClearCache(View view) {
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setMessage("是否需要清除缓存？")
                .setPositiveButton(this::onClearCacheConfirmed)
                .setNegativeButton(NewSettingActivity::onCancelClearCache)
                .create();
        dialog.show();
    }

    /**
     * Clears the cache, then measures it again so the row shows what remains; if that measurement
     * fails, the old text stays.
     */
    void onClearCacheConfirmed(DialogInterface dialog, int which) {
        CacheUtils.clearCache(context);
        try {
            binding.cleanCacheLayout.setInfo(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    static void onCancelClearCache(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void confirmLogout(View v) {
        // requireLogin is checked first; when it returns false, no dialog appears.
        if (!requireLogin()) {
            return;
        }
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setMessage("是否退出当前账号？")
                .setPositiveButton(this::onLogoutConfirmed)
                .setNegativeButton(NewSettingActivity::onCancelLogout)
                .create();
        dialog.show();
    }

    void onLogoutConfirmed(DialogInterface dialog, int which) {
        // Asks the service to run the command with code 257. This screen closes only when the
        // logout_action broadcast reaches its receiver.
        Intent intent = ServiceCmdIntents.createIntent("com.app.boogoo.ISERVICE_CMD_WAY", 257);
        ActivityUtil.sendIntent(activity, intent);
        dialog.dismiss();
    }

    static void onCancelLogout(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    /**
     * Fills addresses from parent id 0 and adds one child list per entry. When the local table has
     * no top-level rows, it asks commonPresenter to save the addresses for this user instead; the
     * lists then stay empty and showCityPicker returns early.
     */
    private void loadHometownAddresses() {
        addresses = DeliveryAddressManager.getInstance().getByParentId(0);
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                addressGroups.add(DeliveryAddressManager.getInstance().getByParentId
                        (addresses.get(i).id));
            }
        } else {
            commonPresenter.saveDeliveryAddress(userInfo.userid, userInfo.token);
        }
    }

    private void uploadHeadPhoto(String filepath) {
        // A new callback is installed before each upload, so the handlers below belong to the
        // photo being sent.
        uploader.setCallback(new QiniuUploader.UploadCallback() {

            @Override
            public void onProgress(String key, double precent) {

            }

            @Override
            public void onSuccess(String url) {
                // On success the URL replaces the local path set in onActivityResult and is
                // written to the stored user row. The refresh broadcast also reaches this
                // activity's own receiver, which reloads userInfo.
                if (url != null) {
                    userInfo.headurl = url;
                    BasicUserInfoManager.getInstance().updateField("headurl", url, userInfo
                            .userid);
                    Intent intent = new Intent("refreshUserInfo.action");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onFailure() {
                // Hides the loading dialog before telling the user the upload failed.
                hideDialog();
                ToastUtils.showShortToast(activity, getString(R.string.upload_head_photo_error));
            }
        });
        uploader.upload(userInfo.userid, userInfo.token, filepath, userInfo.userid, "1");
    }


    /**
     * Kept in a field because the crop result reads the destination URI that was chosen when the
     * crop was requested.
     */
    private Uri photoUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:      //相册选择
                    if (data != null) {
                        // Gallery picks are cropped to 800 by 800 into a new URI, and the crop
                        // returns under 10003.
                        photoUri = photoHelper.createImageUri();
                        photoHelper.cropImage(this, data.getData(), photoUri, 10003, 800, 800);
                    }
                    break;
                case 10001:             //相机拍摄
                    photoUri = photoHelper.createImageUri();
                    // The captured image is scanned into the media store before it is cropped the
                    // same way.
                    photoHelper.scanMediaFile(this, photoHelper.getPicUri(this));
                    photoHelper.cropImage(this, photoHelper.getPicUri(this), photoUri, 10003, 800, 800);
                    break;

                case 10003:                           //裁剪
                    // The crop output is decoded down-sampled and saved to a file. If either step
                    // throws, a toast appears and the break leaves the switch, so nothing is shown
                    // or uploaded.
                    String path = photoHelper.getRealPathFromUri(this, photoUri);
                    File file = new File(path);
                    if (file.exists()) {
                        String filepath = null;
                        try {
                            Bitmap bitmap = photoHelper.decodeSampledBitmap(path);
                            filepath = photoHelper.saveBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(activity, getString(R.string.upload_head_photo_error));
                            break;
                        }
                        // The saved path is shown at once and kept as headurl until the upload
                        // callback swaps in the remote URL.
                        binding.headImage.setImageURI(filepath);
                        userInfo.headurl = filepath;
                        uploadHeadPhoto(filepath);
                    }
                    break;
                case 30001:
                    // The edit screen returns the new text in the "info" extra; only the row text
                    // is updated here.
                    String nickName = data.getStringExtra("info");
                    binding.nicknameLayout.setInfo(nickName);
                    break;

                case 30002:
                    String signature = data.getStringExtra("info");
                    binding.signLayout.setInfo(signature);
                    break;
            }
        }
    }


}
