/*
 * Connects the specification dialog's layout views to its fields and routes its two buttons to the
 * dialog's onClick. The constructor looks up each view by id, casts it and stores it on the
 * target. It also keeps the two button views so unbind can detach their listeners. unbind nulls
 * every field and listener and can succeed only once.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 规格选择
 */
public class DialogUpdateSpecificationsFragment_ViewBinding<T extends DialogUpdateSpecificationsFragment>
        implements Unbinder {

    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View confirmBtnView;
    private View closeBtnView;

    public DialogUpdateSpecificationsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the quoted field when the id is
        // absent from source or the view has a different type.
        target.mProductImg =
                Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'",
                        SimpleDraweeView.class);
        target.mProductPrice =
                Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'",
                        TextView.class);
        target.mProductCount =
                Utils.findRequiredViewAsType(source, R.id.product_count, "field 'mProductCount'",
                        TextView.class);
        target.mSelectedTitle =
                Utils.findRequiredViewAsType(source, R.id.selected_title, "field 'mSelectedTitle'",
                        TextView.class);
        target.mTopLayout =
                Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'",
                        RelativeLayout.class);
        target.mProductSpecificationsLayout =
                Utils.findRequiredViewAsType(source, R.id.product_specifications_layout,
                        "field 'mProductSpecificationsLayout'", LinearLayout.class);

        // One lookup serves both the field and the listener, and the message names both uses.
        View view =
                Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn =
                Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
        this.confirmBtnView = view;
        // The debouncing listener ignores rapid repeat taps, so one tap reaches onClick once.
        // onClick tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view =
                Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn =
                Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageButton.class);
        this.closeBtnView = view;
        // Same routing as the confirm button; onClick's close branch dismisses the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mProductImg = null;
        target.mProductPrice = null;
        target.mProductCount = null;
        target.mSelectedTitle = null;
        target.mTopLayout = null;
        target.mProductSpecificationsLayout = null;
        target.mConfirmBtn = null;
        target.mCloseBtn = null;

        // The listener is detached from the view before the reference is dropped, so the view no
        // longer calls back into the fragment.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;

        this.target = null;
    }
}
