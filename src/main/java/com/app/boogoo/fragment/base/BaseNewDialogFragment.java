/*
 * Bottom-anchored dialog fragment base: before the content view is created, the dialog window gets
 * no title, a transparent background, match-parent width and an optional animation. On each resume
 * it applies gravity and a width and height taken from the fixed fields, or from the screen size
 * when they are zero. Subclasses supply the view through createContentView and set up views in
 * setupViews, which runs after the inherited initViews.
 */
package com.app.boogoo.fragment.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.boogoo.R;
import com.app.libcommon.util.ScreenUtils;

public abstract class BaseNewDialogFragment extends BaseDialogFragment {
    /**
     * Applied only when greater than zero; a subclass sets 0 to keep the default window animation.
     */
    protected int animStyle = R.style.dialog_tran_anim;
    /**
     * 0 means use the full screen size in onResume; any other value is used as the window size in
     * pixels.
     */
    protected int fixedWidth = 0;
    protected int fixedHeight = 0;
    /**
     * Applied to the window on every onResume.
     */
    protected int gravity = Gravity.BOTTOM;

    /**
     * Implemented empty so subclasses need not override it; it still runs from the
     * BaseDialogFragment constructor.
     */
    @Override
    public void preInit() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Runs before the content view is returned, because requestWindowFeature must be called
        // before the dialog's content is set. This needs the fragment to be shown as a dialog,
        // since getDialog() is dereferenced.
        setupWindow();
        return createContentView(inflater, container, savedInstanceState);
    }

    // untitled, transparent, full-width dialog window
    private void setupWindow() {
        Dialog dialog = getDialog();
        getDialog().getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background, so only the content view's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The WRAP_CONTENT height here is replaced in onResume, where the height becomes
        // fixedHeight or the screen height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animStyle > 0) {
            getDialog().getWindow().setWindowAnimations(animStyle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 设置 Gravity
        getDialog().getWindow().setGravity(gravity);

        // The window's current attributes are changed in place and then written back with
        // setAttributes.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();

        // 设置宽
        if (fixedWidth == 0) {
            // For example, with fixedWidth 0 the width becomes the screen width; with fixedWidth
            // 600 it becomes 600.
            attributes.width = ScreenUtils.getScreenWidth(getContext());
        } else {
            attributes.width = fixedWidth;
        }

        // 设置高
        if (fixedHeight == 0) {
            // With the default fixedHeight 0 the window is as tall as the screen, not wrapped to
            // its content.
            attributes.height = ScreenUtils.getScreenHeight(getContext());
        } else {
            attributes.height = fixedHeight;
        }

        // Applied on every resume, so changes to the fields take effect at the next onResume.
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // super.onActivityCreated already ran initViews, so setupViews always runs after it.
        setupViews(savedInstanceState);
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    /**
     * Supplies the view instead of createView, which this class never calls because it overrides
     * onCreateView.
     */
    protected abstract View createContentView(LayoutInflater inflater,
                                              ViewGroup container, Bundle savedInstanceState);
}
