/*
 * Shows a centered certification-review notice with a single close button, inflated through data
 * binding. The listener comes only through the one-argument constructor, and the close button
 * dismisses the dialog and then calls it. onCreate sets the inherited size and position values
 * before the view exists.
 */
package com.app.boogoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.databinding.DialogCertificationExamineBinding;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ScreenUtils;

public class CertificationExamineDialog extends BaseNewDialogFragment {

    DialogCertificationExamineBinding binding;
    View.OnClickListener confirmListener;

    /**
     * Leaves confirmListener null, so closing only dismisses.
     */
    public CertificationExamineDialog() {
    }

    /**
     * confirmListener may be null; onConfirmClicked then only dismisses the dialog.
     */
    public CertificationExamineDialog(View.OnClickListener confirmListener) {
       this.confirmListener = confirmListener;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         binding = DataBindingUtil.inflate(inflater, R.layout.dialog_certification_examine, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is the screen width less 43dp per side, e.g. 1080 - 2*129 = 822px if 43dp is
        // 129px; the height is 283dp.
        fixedWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 43.0F) * 2;//宽度固定
        fixedHeight = ScreenUtils.dpToPx(getContext(), 283.0F);
        gravity = Gravity.CENTER;
        animStyle = 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The one button is wired to onConfirmClicked, so closing is the confirm action.
        binding.closeBtn.setOnClickListener(this::onConfirmClicked);
    }

    void onConfirmClicked(View view) {
        // dismiss() runs before the listener; a null listener (e.g. after recreation) is skipped.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

}
