/*
 * Lets a user pick and crop a cover image before opening a live room preview. Tapping the cover
 * opens a photo selection dialog, and the picked image comes back through onActivityResult. There
 * a crop into a fresh Uri is started and kept in photoUri. The crop's result then decodes that
 * file, saves it and stores the saved path in coverUrl. The next button packs coverUrl and the
 * stored user info into a RoomBean for ChatRoomActivity, so the cover is only included if that
 * round trip finished first.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.databinding.ActivitySelectCoverBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.DialogSelectPhotoFragment;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;

import java.io.File;

public class SelectCoverActivity extends BaseActivity {
    ActivitySelectCoverBinding binding;
    private BasicUserInfoDBModel userInfo;

    private String coverUrl;
    private Uri photoUri;
    private ImagePickerHelper imageCropHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the content view is already in place when the
        // base activity's creation runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_cover);
        super.onCreate(savedInstanceState);
        binding.titleBar.topTitle.setText("选择直播封面");
        setUpCoverAndNextButton();
    }

    private void setUpCoverAndNextButton() {
        // Cached here and handed unchanged to the room bean in onNextClick.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // One helper serves both steps of the pick-and-crop flow in onActivityResult.
        imageCropHelper = new ImagePickerHelper();
        binding.coverImage.setOnClickListener(this::showPhotoDialog);
        binding.titleBar.rightBtn.setTextColor(0xff999999);
        binding.titleBar.rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        binding.titleBar.rightBtn.setText("下一步");
        binding.titleBar.rightBtn.setVisibility(View.VISIBLE);
        binding.titleBar.rightBtn.setOnClickListener(this::onNextClick);
    }

    void showPhotoDialog(View v) {
        // 创建弹出Fragment
        DialogSelectPhotoFragment dialogSelectPhotoFragment = DialogSelectPhotoFragment.getInstance(2);
        dialogSelectPhotoFragment.show(getSupportFragmentManager(), "");
    }

    void onNextClick(View v) {
        RoomBean roomBean = new RoomBean();
        roomBean.setRoomid(0);
        // An empty or unset coverUrl leaves the bean's cover at its default, for example when Next
        // is tapped before any crop has finished.
        if (!TextUtils.isEmpty(coverUrl)) {
            roomBean.setConverUrl(coverUrl);
        }
        roomBean.setRoomType("PREVIEW");
        roomBean.setUserInfoDBModel(userInfo);
        ActivityUtils.startActivityWithSerializable(activity, ChatRoomActivity.class, roomBean);
    }

    @Override
    protected void onActivityResult(int requsetCode, int resultCode, Intent intent) {
        super.onActivityResult(requsetCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; cancelled or failed results fall through and change nothing.
        if (resultCode == -1) {
            switch (requsetCode) {
                case 10002:
                    if (intent != null) {
                        // A new target Uri is made for each crop and kept in photoUri, because the
                        // 10003 branch reads the cropped file from it rather than from the
                        // returned intent.
                        photoUri = imageCropHelper.createImageUri();
                        // Output is screen width wide, with the height following the 36:21 crop
                        // ratio. For example, on a 1080 px wide screen the output is 1080 × 630 px.
                        imageCropHelper.cropImage(
                                activity, // 上下文
                                intent.getData(), // 需要裁剪的图片
                                photoUri, // 裁剪后图片的存放路径
                                10003, // 裁剪后的回调值
                                ScreenUtils.getScreenWidth(context),// 输出的图片的宽
                                ScreenUtils.getScreenWidth(context) * 21 / 36,// 输出的图片的高
                                36, // 裁剪比例
                                21 // 裁剪比例
                        );
                    }
                    break;
                case 10003:// 裁剪的回调
                    String realPath = imageCropHelper.getRealPathFromUri(activity, photoUri);
                    if (new File(realPath).exists()) {
                        try {
                            // If decoding or saving throws, the trace is printed and coverUrl
                            // keeps its earlier value, which the line below still shows.
                            Bitmap bitmap = imageCropHelper.decodeSampledBitmap(realPath);
                            coverUrl = imageCropHelper.saveBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        binding.coverImage.setImageURI(coverUrl);//设置图片
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Nothing to do here; the views are wired in onCreate through setUpCoverAndNextButton.
     */
    @Override
    public void initViews() {

    }
}
