/*
 * Shows a bottom-anchored dialog that offers to save one image to the device. The image path is
 * passed through the fragment arguments and read into imagePath in onCreateView. photoHelper is
 * created in onActivityCreated, before any click can reach it. On save, ImageLoader loads the path
 * as a Bitmap, the helper writes it out and requests a media scan, a handler message shows the
 * success toast, and the dialog closes. Cancel only closes the dialog.
 */
package com.app.boogoo.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.util.ImageLoader;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.ToastUtils;

/**
 * @说明 保存图片
 */
@SuppressLint("ValidFragment")
public class DialogSavePhotoFragment extends DialogFragment {


    /**
     * Set by ButterKnife.bind in onCreateView from the dialog_save_photo layout; onViewClicked
     * tells the two buttons apart by view id, not through these fields.
     */
    @BindView(R.id.save_btn)
    TextView mSaveBtn;
    @BindView(R.id.edit_infomation_cancel)
    TextView mEditInfomationCancel;

    /**
     * Read from the arguments that the constructor sets, so a restored dialog keeps it.
     */
    private String imagePath;

    /**
     * This constructor is used when the fragment is recreated; the arguments Bundle comes back
     * with the saved state, so imagePath is still found.
     */
    public DialogSavePhotoFragment() {
    }

    /**
     * Stores the path under the key "imagePath", the same key onCreateView reads; a null path is
     * stored as is and later passed to ImageLoader.
     */
    public DialogSavePhotoFragment(String imagePath) {
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", imagePath);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_save_photo, container, false);
        ButterKnife.bind(this, view);
        // Needs arguments to be set; with the no-argument constructor called directly,
        // getArguments() returns null here.
        imagePath = getArguments().getString("imagePath");
        // 去掉Dialog的title
        Dialog dialog = getDialog();
        getDialog().getWindow();
        // requestWindowFeature has to run before the dialog's content is set, which is why the
        // title is removed here in onCreateView rather than later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own background show; width fills the
        // screen and height wraps the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here so it exists before the save button can be pressed.
        photoHelper = new ImagePickerHelper();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gravity and width are applied again on every resume, pinning the dialog to the bottom
        // edge at the full screen width from ScreenUtils.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getActivity());
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bound to the looper of the thread that creates the fragment. Only code 100 is handled, by
     * showing the success toast; returning false leaves the message for Handler's own
     * handleMessage as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    ToastUtils.showShortToast(getContext(), "保存成功");
                    break;
            }
            return false;
        }
    });

    ImagePickerHelper photoHelper;

    /**
     * One method serves both buttons, switched on the clicked view's id.
     */
    @OnClick({R.id.save_btn, R.id.edit_infomation_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                // The save work runs in the callback once the bitmap at imagePath has loaded, so
                // the dialog stays open until then.
                ImageLoader.loadBitmap(getContext(), imagePath, new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // The saved path is parsed as a Uri for scanMediaFile. The success toast
                        // is posted through handler with code 100, and dismiss() is called after that.
                        String path = photoHelper.saveBitmap(bitmap);
                        photoHelper.scanMediaFile(getActivity(), Uri.parse(path));
                        handler.sendEmptyMessage(100);
                        dismiss();
                    }
                });
                break;
            // Cancel closes the dialog without saving anything.
            case R.id.edit_infomation_cancel:
                dismiss();
                break;
        }
    }
}
