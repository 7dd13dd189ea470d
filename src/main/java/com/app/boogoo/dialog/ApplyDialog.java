/*
 * Assembles a fixed-size card view rather than a window. The builder collects a content layout id,
 * title and callback, and the private constructor resolves default sizes and then inflates the
 * frame right away. The caller's layout goes into the frame's content_layout, the title is set,
 * and both buttons report clicks to the callback. The caller hosts the View from getView; nothing
 * here shows or dismisses it.
 */
package com.app.boogoo.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.libcommon.util.ScreenUtils;

/**
 * 申请弹窗
 */
public class ApplyDialog {

    /**
     * The content layout is inflated without a check, so it must be a real layout id set through
     * setLayoutId before build.
     */
    private int layoutId;
    private int width;
    private int height;
    private String title;

    private View frameView;
    private FrameLayout contentLayout;
    private TextView titleView;
    private Button cancelButton;
    private Button confirmButton;

    private ApplyDialogCallback callback;

    private ApplyDialog(ApplyDialogBuilder builder) {
        layoutId = builder.layoutId;
        if (builder.width > 0) {
            width = builder.width;
        } else {
            // A non-positive width means full screen width minus a 30dp margin on each side. For
            // example, if the screen is 1080px and 30dp converts to 90px, the width is 1080 - 180
            // = 900px.
            width = ScreenUtils.getScreenWidth(builder.context)
                    - ScreenUtils.dpToPx(builder.context, 30.0F) * 2;
        }

        if (builder.height > 0) {
            height = builder.height;
        } else {
            // The default height is a fixed 257dp, for example 514px on a density-2 screen.
            height = ScreenUtils.dpToPx(builder.context, 257.0F);
        }
        title = builder.title;
        callback = builder.callback;

        // The sizes must be resolved before buildView, because it copies width and height into the
        // frame's layout params.
        buildView(builder.context);
    }

    private void buildView(Context context) {
        frameView = LayoutInflater.from(context).inflate(R.layout.view_apply_dialog_frame, null);
        // The pixel size is stored on the frame, so a parent that adds it without its own params
        // uses these dimensions.
        frameView.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        contentLayout = frameView.findViewById(R.id.content_layout);
        titleView = frameView.findViewById(R.id.title);
        cancelButton = frameView.findViewById(R.id.cancel_btn);
        confirmButton = frameView.findViewById(R.id.confirm_btn);

        // A null root drops the content layout's root layout_ attributes, so contentLayout applies
        // its own default params.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        contentLayout.addView(view);

        titleView.setText(title);

        // Both listeners read callback at click time; without a callback, clicks do nothing, and
        // neither button dismisses anything.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    public View getView() {
        return frameView;
    }

    public interface ApplyDialogCallback {
        void onConfirm();

        void onCancel();
    }

    public static class ApplyDialogBuilder {

        private Context context;
        private int layoutId;
        private int width = 0;
        private int height = 0;
        private String title;

        private ApplyDialogCallback callback;

        public ApplyDialogBuilder(Context context) {
            this.context = context;
        }

        public ApplyDialogBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public ApplyDialogBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ApplyDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ApplyDialogBuilder setCallback(ApplyDialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public ApplyDialog build() {
            return new ApplyDialog(this);
        }
    }
}
