package com.app.boogoo.databinding;

import android.databinding.d_2;
import android.databinding.n;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;

/**
 * Video playback interface
 */
public class DialogLivePlaybackBinding extends n {

    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    /**
     * The root is a LinearLayout, as is playbackLayout at slot 2; moreVideo is the text view at
     * slot 1.
     */
    private final LinearLayout mRoot;
    public final TextView moreVideo;
    public final LinearLayout playbackLayout;

    static {
        sViewsWithIds.put(R.id.more_video, 1);
        sViewsWithIds.put(R.id.playback_layout, 2);
    }

    public DialogLivePlaybackBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: two mapped ids plus slot 0.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears slot 0's tag; if that is the view given to bind(), a later bind() on it fails the
        // tag check.
        this.mRoot.setTag(null);
        this.moreVideo = (TextView) bindings[1];
        this.playbackLayout = (LinearLayout) bindings[2];
        a(root);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        // Clears every bit under the lock, so c() returns false until the next
        // markDirtyAndRebind().
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogLivePlaybackBinding bind(View view, d_2 bindingComponent) {
        if (!"layout/dialog_live_playback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLivePlaybackBinding(bindingComponent, view);
    }
    @Override
    protected boolean a(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        return false;
    }
}
