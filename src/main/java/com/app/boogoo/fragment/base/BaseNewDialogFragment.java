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
     * These initializers run after the BaseDialogFragment constructor, so preInit and
     * configureFilter still see 0 here.
     */
    protected int animStyle = R.style.dialog_tran_anim;
    protected int fixedWidth = 0;
    protected int fixedHeight = 0;
    protected int gravity = Gravity.BOTTOM;

    @Override
    public void preInit() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The window comes first, because requestWindowFeature has to be called before the dialog
        // gets its content.
        setupWindow();
        return createContentView(inflater, container, savedInstanceState);
    }

    // untitled, transparent, full-width dialog window
    private void setupWindow() {
        Dialog dialog = e();
        e().getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        e().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        e().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A style of 0 or below keeps the window's default animations.
        if (animStyle > 0) {
            e().getWindow().setWindowAnimations(animStyle);
        }
    }

    @Override
    public void w() {
        super.w();

        // 设置 Gravity
        e().getWindow().setGravity(gravity);

        WindowManager.LayoutParams attributes = e().getWindow().getAttributes();

        // 设置宽
        if (fixedWidth == 0) {
            attributes.width = ScreenUtils.getScreenWidth(l());
        } else {
            attributes.width = fixedWidth;
        }

        // 设置高
        if (fixedHeight == 0) {
            attributes.height = ScreenUtils.getScreenHeight(l());
        } else {
            attributes.height = fixedHeight;
        }

        // Edits to attributes take effect only once they are set back on the window.
        e().getWindow().setAttributes(attributes);
    }

    protected abstract View createContentView(LayoutInflater inflater,
                                              ViewGroup container, Bundle savedInstanceState);
}
