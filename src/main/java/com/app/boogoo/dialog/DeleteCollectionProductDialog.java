/*
 * Shows a small centered dialog asking to confirm the deletion of a collected product, built with
 * data binding. onCreate sets the inherited size, gravity and animStyle, and onActivityCreated
 * hands the binding's two buttons to the two handlers. Each handler dismisses the dialog before
 * forwarding the click to the listener that its setter stored.
 */
package com.app.boogoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.databinding.DialogDeleteProductBinding;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ScreenUtils;

/**
 * 收藏商品删除确认
 */
public class DeleteCollectionProductDialog extends BaseNewDialogFragment {

    /**
     * Both listeners are optional and are set through the setters; with none set, a click only
     * calls dismiss().
     */
    DialogDeleteProductBinding binding;
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         binding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_product, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a 47dp margin per side on a 1080px screen where 47dp is 141px, the width is 1080 -
        // 282 = 798px; the height is 119dp.
        fixedWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 47.0F) * 2;//宽度固定
        fixedHeight = ScreenUtils.dpToPx(getContext(), 119.0F);
        gravity = Gravity.CENTER;
        animStyle = 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // binding is already set here, because createContentView runs before this callback.
        binding.cancelBtn.setOnClickListener(this::onConfirmClicked);
        binding.confirmBtn.setOnClickListener(this::onCancelClicked);
    }

    /**
     * Both handlers call dismiss() before the listener, and they skip the listener when it is null.
     */
    void onConfirmClicked(View view) {
        dismiss();
        if (confirmListener !=null){
            confirmListener.onClick(view);
        }
    }

    void onCancelClicked(View view) {
        dismiss();
        if (cancelListener !=null){
            cancelListener.onClick(view);
        }
    }

    /**
     * Replaces any earlier listener. It is read at click time, so it can be set either before or
     * after the dialog is shown.
     */
    public void setConfirmListener(View.OnClickListener l){
        this.confirmListener = l;
    }

    public void setCancelListener(View.OnClickListener l){
        this.cancelListener = l;
    }

}
