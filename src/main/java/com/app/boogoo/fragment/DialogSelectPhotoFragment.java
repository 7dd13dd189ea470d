/*
 * Shows a bottom dialog for adding a photo from the camera or the album, or for cancelling. One
 * shared instance is reused through getInstance, whose type argument decides which buttons
 * onActivityCreated shows. A tap hands the host activity and a request code to ImagePickerHelper,
 * then closes the dialog. Bindings are released in onDestroyView.
 */
package com.app.boogoo.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.app.boogoo.R;
import com.app.boogoo.util.ImagePickerHelper;
import com.app.libcommon.util.ScreenUtils;

/**
 * @说明 添加照片
 */
public class DialogSelectPhotoFragment extends DialogFragment {


    @BindView(R.id.edit_infomation_camera)
    TextView mEditInfomationCamera;
    @BindView(R.id.edit_infomation_album)
    TextView mEditInfomationAlbum;
    @BindView(R.id.edit_infomation_cancel)
    TextView mEditInfomationCancel;
    /**
     * Returned by ButterKnife.bind in onCreateView and cleared in onDestroyView, so the bound
     * views are let go along with the view hierarchy.
     */
    private Unbinder unbinder;

    /**
     * Type 0 falls into the default branch, which shows both the camera and album buttons.
     */
    public static DialogSelectPhotoFragment getDefaultInstance() {
        return getInstance(0);
    }

    /**
     * Shared across callers; it is created on first request and never replaced or cleared.
     */
    private static DialogSelectPhotoFragment instance;

    /**
     * Every call replaces the arguments with a new Bundle, so the most recently requested type
     * wins for the one shared instance.
     */
    public static DialogSelectPhotoFragment getInstance(int type) {
        if (instance == null) {
            synchronized (DialogSelectPhotoFragment.class) {
                instance = new DialogSelectPhotoFragment();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 去掉Dialog的title
        Dialog dialog = getDialog();
        getDialog().getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        photoHelper = new ImagePickerHelper();
        // Type 1 shows only the camera button, type 2 only the album button, and any other value
        // both.
        int type = getArguments().getInt("type");
        if (type == 1) {
            mEditInfomationCamera.setVisibility(View.VISIBLE);
            mEditInfomationAlbum.setVisibility(View.GONE);
        } else if (type == 2) {
            mEditInfomationCamera.setVisibility(View.GONE);
            mEditInfomationAlbum.setVisibility(View.VISIBLE);
        } else {
            mEditInfomationCamera.setVisibility(View.VISIBLE);
            mEditInfomationAlbum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getActivity());
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check stops a repeated call from unbinding twice, which the binding would
        // reject with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    ImagePickerHelper photoHelper;

    @OnClick({R.id.edit_infomation_camera, R.id.edit_infomation_album, R.id.edit_infomation_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_infomation_camera:
                //拍照
                photoHelper.startCamera(getActivity(), 10001);
                dismiss();
                break;
            case R.id.edit_infomation_album:
                //从相册
                photoHelper.pickImage(getActivity(), 10002);
                dismiss();
                break;
            case R.id.edit_infomation_cancel:
                //取消
                dismiss();
                break;
        }
    }
}
