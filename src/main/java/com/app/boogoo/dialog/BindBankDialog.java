/*
 * Shows a centered bind-bank prompt with two buttons, inflated through data binding. onCreate sets
 * the inherited layout values, and onActivityCreated attaches handlers to the binding's cancelBtn
 * and confirmBtn. Each handler dismisses the dialog and then forwards the click to the listener
 * stored by its setter. The handlers read the fields only when clicked, so the setters may be
 * called at any time before a click.
 */
package com.app.boogoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.databinding.DialogBindBankBinding;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ScreenUtils;

public class BindBankDialog extends BaseNewDialogFragment {
    DialogBindBankBinding binding;
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bind_bank, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a 12dp margin per side, a 1080px screen where 12dp is 36px gives 1080 - 72 = 1008px
        // of width; the height stays 190dp.
        fixedWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 12.0F) * 2;//宽度固定
        fixedHeight = ScreenUtils.dpToPx(getContext(), 190.0F);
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
     * Both handlers call dismiss() first and then the listener if one is set. A null listener leaves
     * only the dismiss() call.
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
     * Replaces any earlier listener; only the last one set is called.
     */
    public void setConfirmListener(View.OnClickListener l) {
        this.confirmListener = l;
    }

    public void setCancelListener(View.OnClickListener l) {
        this.cancelListener = l;
    }

}
