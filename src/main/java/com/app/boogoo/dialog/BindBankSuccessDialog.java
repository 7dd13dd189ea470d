/*
 * Shows a centered success dialog built with data binding, holding a start button and a back
 * button. onCreate sets the inherited size, gravity and animStyle, and onActivityCreated wires
 * both buttons. Each click dismisses the dialog before calling its listener. Only the confirm
 * listener can be set from outside the package, through setConfirmListener.
 */
package com.app.boogoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.databinding.DialogBindBankSuccessBinding;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ScreenUtils;

public class BindBankSuccessDialog extends BaseNewDialogFragment {
    DialogBindBankSuccessBinding binding;
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bind_bank_success, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is the screen width minus 12dp on each side, for example 1080 - 2*36 = 1008px
        // if 12dp is 36px, and the height is 190dp.
        fixedWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 12.0F) * 2;//宽度固定
        fixedHeight = ScreenUtils.dpToPx(getContext(), 190.0F);
        gravity = Gravity.CENTER;
        animStyle = 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // startBtn leads to onConfirmClicked and so to confirmListener.
        binding.startBtn.setOnClickListener(this::onConfirmClicked);
        // There is no setter for cancelListener. It stays null unless it is assigned directly from
        // this package, and then backBtn only calls dismiss().
        binding.backBtn.setOnClickListener(this::onCancelClicked);
    }

    /**
     * dismiss() always runs first; the listener runs only when it is non-null.
     */
    void onConfirmClicked(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    void onCancelClicked(View view) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    /**
     * Replaces any earlier listener. The field is read at click time, so it may be set after the
     * dialog is shown.
     */
    public void setConfirmListener(View.OnClickListener l) {
        this.confirmListener = l;
    }

}
