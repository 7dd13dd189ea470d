/*
 * Shows the signed-in user's photo album as a three-column grid of at most 12 photos, plus a
 * trailing empty "add" tile while there is room. The photo list comes from PhotoContract.Presenter
 * into setPhotoList. The title's right-hand text works as a three-state button that enters edit
 * mode, leaves it, or deletes the selected photos. A new picture goes through camera or gallery,
 * then cropping in onActivityResult, then upload by QiniuUploader, and its returned name is saved
 * through the presenter. Both saving and deleting report back to savePhoto, which reloads the
 * list.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.PhotoListBean;
import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.databinding.PersonalPhotoBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.DialogSelectPhotoFragment;
import com.app.boogoo.mvp.contract.PhotoContract;
import com.app.boogoo.mvp.presenter.PhotoPresenter;
import com.app.boogoo.qiniu.QiniuUploader;
import com.app.boogoo.util.GridSpacingItemDecoration;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalPhotoActivity extends BaseActivity implements PhotoContract.View {
    PersonalPhotoBinding binding;
    private PhotoContract.Presenter presenter;
    private BaseRecyclerAdapter<PhotoListBean> adapter;
    private ImagePickerHelper imageHelper;
    private QiniuUploader uploader;
    /**
     * Output URI for the crop step. It is created when a capture or pick result arrives and read
     * back when the crop result (10003) comes in.
     */
    private Uri imageUri;
    private BasicUserInfoDBModel userInfo;
    /**
     * Photos ticked in edit mode, in tap order. Their ids form the delete request, and savePhoto
     * replaces this with a new empty list after a delete succeeds.
     */
    private List<PhotoListBean> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_photo2);
        super.onCreate(savedInstanceState);
        binding.titleLayout.titleText.setText("相册");
        binding.titleLayout.rightText.setText("编辑");
        binding.titleLayout.rightText.setVisibility(View.VISIBLE);
        // The label currently shown picks the action: "编辑" enters edit mode, "完成" leaves it, and
        // "删除" sends the delete request. The item listener and savePhoto also change this label.
        binding.titleLayout.rightText.setOnClickListener(view -> {
            List<PhotoListBean> list = adapter.getData();
            if ("编辑".equals(binding.titleLayout.rightText.getText())) {
                if (list != null && list.size() > 0) {
                    // the trailing empty item is the add-photo tile
                    if (TextUtils.isEmpty(list.get(list.size() - 1).getImgurl())) {
                        list.remove(list.size() - 1);
                    }
                    // Flags every remaining photo, so the item listener treats taps as selection
                    // instead of opening the viewer.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setEdit(true);
                    }
                }
                binding.titleLayout.rightText.setText("完成");
                adapter.notifyDataSetChanged();
            } else if ("完成".equals(binding.titleLayout.rightText.getText())) {
                if (list != null && list.size() > 0) {
                    // Re-adds the tile only while there is room, as setPhotoList does. For
                    // example, 11 photos become 12 items with the tile, but 12 photos get no tile.
                    if (list.size() < 12) {
                        list.add(new PhotoListBean());
                    }
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setEdit(false);
                    }
                }
                binding.titleLayout.rightText.setText("编辑");
                adapter.notifyDataSetChanged();
            } else if ("删除".equals(binding.titleLayout.rightText.getText())) {
                // Joins the selected image ids with commas and no trailing comma. For example, ids
                // 5 and 9 give "5,9".
                StringBuffer ids = new StringBuffer();
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    if (i == selectedPhotos.size() - 1) {
                        ids.append(selectedPhotos.get(i).getImgid());
                    } else {
                        ids.append(selectedPhotos.get(i).getImgid()).append(",");
                    }
                }
                // Type 1 with an empty name marks a delete request. The reply comes back to
                // savePhoto with the same type.
                presenter.savePhoto(userInfo.userid, userInfo.token, "", ids.toString(), 1);
            }

        });
        setUpPhotoGrid();
        loadPhotos();
    }

    @Override
    public void initViews() {
        presenter = new PhotoPresenter(this);
    }

    private void setUpPhotoGrid() {
        uploader = new QiniuUploader(context);
        imageHelper = new ImagePickerHelper();

        adapter = new BaseRecyclerAdapter<>(context, R.layout.item_photo, 14);
        // Three columns, matching the 3 passed to the spacing decoration, with 13dp between items.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dpToPx(context, 13), true));
        binding.setAdapter(adapter);
        // In edit mode, a tap toggles the photo's selection. Otherwise the empty tile opens the
        // photo source dialog, and any other item opens the full-size viewer.
        adapter.setOnItemPositionClickListener(photoItemListener = (view,position,photo) -> {
            if(photo!=null&&photo.isEdit()){
                photo.setSelect(!photo.isSelect());
                if(photo.isSelect()){
                    selectedPhotos.add(photo);
                }else {
                    selectedPhotos.remove(photo);
                }
                // With at least one photo ticked, the title offers deletion. Once the last one is
                // unticked, it falls back to "完成".
                if(selectedPhotos.size()>0){
                    binding.titleLayout.rightText.setText("删除");
                }else {
                    binding.titleLayout.rightText.setText("完成");
                }
                adapter.notifyDataSetChanged();
            }else {
                if (photo != null && TextUtils.isEmpty(photo.getImgurl())) {
                    DialogSelectPhotoFragment.getDefaultInstance().show(getSupportFragmentManager(), "dialogSelectPhotoFragment");
                } else {
                    // Keeps only items that have a URL, so the trailing tile is dropped. Because
                    // the tile is always last, the tapped position is also the photo's index in
                    // picViews: position 2 of [a, b, c, tile] opens c.
                    List<PhotoListBean> list = adapter.getData();
                    ArrayList<PicViewBean> picViews = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        PhotoListBean photoListBean = list.get(i);
                        if (!TextUtils.isEmpty(photoListBean.getImgurl())) {
                            PicViewBean picViewBean = new PicViewBean();
                            picViewBean.url = photoListBean.getImgurl();
                            picViews.add(picViewBean);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("photos", picViews);
                    bundle.putInt("position", position);
                    ActivityUtils.startActivity(activity, BigImageViewActivity.class, bundle);
                }
            }
        });
    }

    private void loadPhotos() {
        // Fetches the stored user here, and its userid and token are reused by uploading, saving
        // and deleting. This must therefore run before any of those.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        presenter.getPhotoList(userInfo.userid, userInfo.token);
    }

    @Override
    public void setPhotoList(List<PhotoListBean> list) {
        hideDialog();
        // A null list means the request failed. The grid then keeps whatever it showed before.
        if (list != null) {
            // append the add-photo tile while there is room
            if (list.size() < 12) {
                list.add(new PhotoListBean());
            }
            adapter.setData(list);
        } else {
            ToastUtils.showShortToast(context, "连接失败，请重试！");
        }
    }

    private void uploadImage(String path) {
        // The callback is set before upload starts, so every result of this upload reaches these
        // handlers.
        uploader.setCallback(new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String name) {
                // A null name from the uploader is ignored, and no save request is sent.
                if (name != null)
                    presenter.savePhoto(userInfo.userid, userInfo.token, name, "", 0);
            }

            @Override
            public void onFailure() {
                hideDialog();
                ToastUtils.showShortToast(activity, "图片上传失败");
            }

            @Override
            public void onProgress(String key, double percent) {

            }
        });
        uploader.upload(userInfo.userid, userInfo.token, path, userInfo.userid, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, including a cancelled crop, so nothing is uploaded.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 10001:
                // Camera result: creates a fresh output URI, scans the captured file, and crops it
                // to 800x800. The crop's result comes back as request 10003.
                imageUri = imageHelper.createImageUri();
                imageHelper.scanMediaFile(this, imageHelper.getPicUri(this));
                imageHelper.cropImage(this, imageHelper.getPicUri(this),
                        imageUri, 10003, 800, 800);
                break;
            case 10002:
                // Gallery result: the picked image's URI comes in the data Intent. Without it
                // there is nothing to crop.
                if (data == null) {
                    return;
                }
                imageUri = imageHelper.createImageUri();
                imageHelper.cropImage(this, data.getData(), imageUri, 10003, 800, 800);
                break;
            case 10003:
                // Crop result: resolves the file behind imageUri. If that file does not exist,
                // nothing happens and no message is shown.
                String sourcePath = imageHelper.getRealPathFromUri(this, imageUri);
                String picPath = null;
                if (new File(sourcePath).exists()) {
                    Bitmap bm = null;
                    try {
                        bm = imageHelper.decodeSampledBitmap(sourcePath);
                        picPath = imageHelper.saveBitmap(bm);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(activity, "图片上传失败");
                        // Leaves the switch, so uploadImage is not called after a failed decode or
                        // save.
                        break;
                    }
                    uploadImage(picPath);
                }
                break;
        }
    }

    @Override
    public void savePhoto(int type, boolean b) {
        // Type 0 is the reply to saving an uploaded photo and type 1 the reply to a delete. On
        // success, the list is fetched again and comes back through setPhotoList, which re-adds
        // the tile.
        if (b) {
            if(type==0)
            ToastUtils.showShortToast(context, "保存成功");
            else {
                ToastUtils.showShortToast(context, "删除成功");
                binding.titleLayout.rightText.setText("编辑");
                // Drops the old selection. The reloaded list supplies fresh photo objects.
                selectedPhotos = new ArrayList<>();
            }
            presenter.getPhotoList(userInfo.userid, userInfo.token);
        } else {
            if(type==0)
            ToastUtils.showShortToast(context, "保存失败");
            else
                ToastUtils.showShortToast(context, "删除失败");
        }
    }

    // The photo item listener setUpPhotoGrid installs, which PersonalPhotoItemForwarder hands
    // its clicks to.
    BaseRecyclerAdapter.OnItemPositionClickListener<PhotoListBean> photoItemListener;
}
