/*
 * Lets the user choose up to twelve photos, shows them in a three-column grid and uploads them all
 * when the right button is pressed. The selection starts from the "photoInfos" intent extra. The
 * gallery picker callback replaces it, and "deletePhoto.action" broadcasts remove photos from it.
 * On confirm, uploadPhoto runs once per photo, and each returned url is appended to uploadedUrls.
 * When that count equals the selection size, an uploadDoneWhat message reaches onMessage.
 * onMessage joins the urls, broadcasts "uploadPhoto.action" with the urls and the photo list, and
 * finishes the screen.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.PersonalPhotoAdapter;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.qiniu.QiniuUploader;
import com.app.boogoo.util.SpacesItemDecoration;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyPersonalPhotoActivity extends BaseActivity {

    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.add)
    Button mAdd;

    private BasicUserInfoDBModel userInfo;
    private QiniuUploader uploader;
    private PersonalPhotoAdapter photoAdapter;

    private final int requestCodeOne = 1000;
    private final int requestCodeGallery = 1001;
    private final int requestCodeTwo = 1002;
    private final int requestCodeThree = 1003;
    /**
     * The message what value that onMessage handles; it is sent only once every selected photo has
     * returned a url.
     */
    private final int uploadDoneWhat = 10001;
    /**
     * Every change to this list goes through showSelectedPhotos, so the adapter, the title count
     * and the add button all follow it.
     */
    private List<cn.finalteam.galleryfinal.model.PhotoInfo> selectedPhotos = new ArrayList<>();
    /**
     * Filled in the order the upload callbacks report success, which need not match the order of
     * selectedPhotos; its size is the completion counter for a batch.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    @Override
    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife binding come before super.onCreate and setUpPhotoList,
        // because setUpPhotoList writes to the bound view fields.
        setContentView(R.layout.activity_personal_photo);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpPhotoList();
    }

    //获取上一个activity传过来的值、初始化列表
    private void setUpPhotoList() {
        // When the extra is absent, the empty ArrayList from the field initializer stays in place.
        if (null != intent.getSerializableExtra("photoInfos")) {
            selectedPhotos = (List<cn.finalteam.galleryfinal.model.PhotoInfo>) intent.getSerializableExtra("photoInfos");
        }
        uploader = new QiniuUploader(context);
        // userInfo is read once here and then used by every uploadPhoto call, so it must be
        // non-null before the user confirms.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        photoAdapter = new PersonalPhotoAdapter();
        mRightBtn.setText("确认");
        mRightBtn.setVisibility(View.VISIBLE);
        mRecyclerview.setLayoutManager(new GridLayoutManager(context,3));
        mRecyclerview.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPx(context, 7.0F), ScreenUtils.dpToPx(context, 7.0F)));
        mRecyclerview.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener<cn.finalteam.galleryfinal.model.PhotoInfo>() {
            @Override
            public void onItemClick(View v, final cn.finalteam.galleryfinal.model.PhotoInfo photoInfo) {
                //查看图片
                PicViewBean picViewBean = new PicViewBean();
                picViewBean.url = photoInfo.getPhotoPath();
                picViewBean.defaultPic = R.drawable.ic_gf_default_photo;
                Bundle bundle = new Bundle();
                bundle.putParcelable("picViewBean",picViewBean);
                bundle.putSerializable("photoInfo",photoInfo);
                ActivityUtils.startActivity(activity, PicViewActivity.class, bundle);
            }
        });

        // This runs last, after the adapter exists, so the grid and title show the photos from the
        // intent at once; for example, three photos give the title "个人照片(3/12)".
        showSelectedPhotos();
    }

    @Override
    protected void initIntentFilter() {
        intentFilter.addAction("deletePhoto.action");//删除照片
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "deletePhoto.action"://删除照片
                        cn.finalteam.galleryfinal.model.PhotoInfo photoInfo = (cn.finalteam.galleryfinal.model.PhotoInfo) intent.getSerializableExtra("photoInfo");
                        // The PhotoInfo arrives deserialized from the broadcast, so it is a
                        // different object; contains and remove find it only through
                        // PhotoInfo.equals, and nothing changes when no match exists.
                        if (selectedPhotos.contains(photoInfo)) {
                            selectedPhotos.remove(photoInfo);
                            showSelectedPhotos();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case uploadDoneWhat:
                hideDialog();
                // The urls are joined with commas and no trailing separator, so ["a","b","c"]
                // becomes "a,b,c"; an empty list gives "".
                StringBuffer lables = new StringBuffer();
                for (int i = 0; i < uploadedUrls.size(); i++) {
                    if (i < uploadedUrls.size() - 1) {
                        lables.append(uploadedUrls.get(i) + ",");
                    } else {
                        lables.append(uploadedUrls.get(i));
                    }
                }

                Intent intent = new Intent("uploadPhoto.action");
                intent.putExtra("photoUrls", lables.toString());
                // The whole current selection goes back with the urls as a Serializable extra; the
                // urls are in completion order, not selection order.
                intent.putExtra("photoInfos", (Serializable) selectedPhotos);
                sendBroadcast(intent);
                ActivityUtils.finishActivity(activity);
                break;
        }
    }

    @OnClick({R.id.right_btn, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add://添加图片
                // The current selection is passed in so the picker opens with those photos marked;
                // the limit of 12 matches the count shown in showSelectedPhotos.
                cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(requestCodeGallery, new cn.finalteam.galleryfinal.FunctionConfig.Builder().setEnableCamera(true).setMutiSelectMaxSize(12).setSelected(selectedPhotos).build(), galleryCallback);
                break;
            case R.id.right_btn://点击确定
                // An empty selection does nothing, with no dialog and no upload.
                if (selectedPhotos.size() > 0) {
                    showDialog();
                    // 重新上传时丢弃上一次未完成的结果
                    uploadedUrls.clear();
                    // Each call installs a new callback on the single shared uploader before
                    // starting that photo's upload.
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        uploadPhoto(selectedPhotos.get(i).getPhotoPath());
                    }
                }
                break;
        }
    }

    //添加到适配器里面、后样式改变
    private void showSelectedPhotos() {
        photoAdapter.setData(selectedPhotos);
        mTopTitle.setText("个人照片("+selectedPhotos.size()+"/12)");
        // At 12 or more the add button is hidden, so the picker cannot be reopened until a photo
        // is deleted.
        if (selectedPhotos.size() >= 12) {
            mAdd.setVisibility(View.GONE);
        } else {
            mAdd.setVisibility(View.VISIBLE);
        }
    }

    private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryCallback = new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
            // The result replaces the selection instead of being appended, because the picker was
            // opened with the current selection already marked; a null result leaves the selection
            // unchanged.
            if (resultList != null) {
                selectedPhotos.clear();
                selectedPhotos.addAll(resultList);
                showSelectedPhotos();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    //上传图片
    private void uploadPhoto(String path) {
        LogUtils.debug("TAG", "upDataPhoto");
        uploader.setUploadCallback(new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                // A null url hides the dialog without adding to uploadedUrls, so this batch never
                // reaches the completion count.
                if (url == null) {
                    hideDialog();
                } else {
                    uploadedUrls.add(url);
                    // For example, with three photos the third success makes the size 3, which
                    // equals 3, and the done message is sent; the comparison uses the selection
                    // size at callback time.
                    if (uploadedUrls.size() == selectedPhotos.size()) {
                        Message msg = new Message();
                        msg.what = uploadDoneWhat;
                        activityRef.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onProgress(String key, double percent) {

            }

            @Override
            public void onFailure() {
                // Urls that succeeded earlier stay in uploadedUrls until the next confirm clears
                // them.
                hideDialog();
                ToastUtils.showShortToast(activity,"图片上传失败！");
            }
        });
        // Uploads the file at path using the current user's id and token.
        uploader.upload(userInfo.userid, userInfo.token,
                path, userInfo.userid, "");
    }
}
