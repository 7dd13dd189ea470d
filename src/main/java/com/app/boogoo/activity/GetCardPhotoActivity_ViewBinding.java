/*
 * Connects a GetCardPhotoActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching field on the activity, and sends clicks on the take-photo,
 * next and cancel views to the activity's single onViewClicked handler. unbind reverses this by
 * clearing the activity's view fields and the three listeners, and it throws if it is called a
 * second time. The three private View fields exist only so unbind can detach the listeners it
 * attached.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flurgle.camerakit.CameraView;

public class GetCardPhotoActivity_ViewBinding<T extends GetCardPhotoActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeated
     * call.
     */
    protected T target;
    private View cancelBtnView;
    private View takePhotoView;
    private View nextBtnView;

    public GetCardPhotoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
        target.mTips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'mTips2'", TextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
        View view;
        // Fetched first as a plain View so the same reference can be cast into the field and also
        // kept for removing the listener later. The lookup throws if the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto' and method 'onViewClicked'");
        target.mTakePhoto = Utils.castView(view, R.id.take_photo, "field 'mTakePhoto'", ImageButton.class);
        takePhotoView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap on take-photo reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", TextView.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'mPhotoView'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
        target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mRightBtn = null;
        target.mTips = null;
        target.mTips2 = null;
        target.mContentLayout = null;
        target.mTakePhoto = null;
        target.mNextBtn = null;
        target.mCamera = null;
        target.mPhotoView = null;
        target.mCancelBtn = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the activity once its fields are cleared.
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;

        this.target = null;
    }
}
