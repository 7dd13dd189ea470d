/*
 * Shows a fixed 295 by 170dp centered dialog with a title, content and two buttons, inflated
 * through data binding. The two button handlers call the listener's positive and negative
 * callbacks and pass the dialog itself. The listener therefore decides whether and when the dialog
 * is dismissed.
 */
package com.app.boogoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.databinding.TitleContentDialogBinding;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ScreenUtils;

/**
 * 描述:标题和内容的提示框
 */

public class TitleAndContentDialog extends BaseNewDialogFragment {
    TitleContentDialogBinding binding;
    /**
     * Set through setListener and read only at click time, so it may be set after the dialog is
     * shown.
     */
    private OnTitleContentActionListener listener;

    /**
     * Replaces any earlier listener; passing null makes both buttons do nothing.
     */
    public void setListener(OnTitleContentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives this dialog as a DialogFragment, so the caller can call dismiss() on
     * it.
     */
    public interface OnTitleContentActionListener {
        void onPositive(DialogFragment dialog);

        void onNegative(DialogFragment dialog);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_title_content, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animStyle = 0;
        gravity = Gravity.CENTER;
        fixedWidth = ScreenUtils.dpToPx(getContext(), 295.0F);
        fixedHeight = ScreenUtils.dpToPx(getContext(), 170.0F);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // binding is already set here, because createContentView runs before this callback.
        binding.cancelButton.setOnClickListener(this::onPositiveClicked);
        binding.confirmButton.setOnClickListener(this::onNegativeClicked);
    }

    /**
     * Unlike the other dialogs there is no dismiss() call here. With no listener set, both buttons do
     * nothing and the dialog stays open.
     */
    void onPositiveClicked(View view) {
        if (listener != null) {
            listener.onPositive(this);
        }
    }

    void onNegativeClicked(View view) {
        if (listener != null) {
            listener.onNegative(this);
        }
    }
}
