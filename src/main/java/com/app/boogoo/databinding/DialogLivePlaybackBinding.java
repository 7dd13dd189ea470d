/*
 * Keeps references to a LinearLayout root's more_video TextView and playback_layout LinearLayout.
 * mapBindings() places them in slots 1 and 2 of a three-slot array, and the constructor casts them
 * into fields. The dirty-flag methods record only whether a rebind is waiting, because no variable
 * or expression is bound.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;

/**
 * Video playback interface
 */
public class DialogLivePlaybackBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll() narrows it to the one bit 0x1.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRoot;
    public final TextView moreVideo;
    /**
     * Both this field and the root are LinearLayouts, but they are separate views from separate
     * slots, 2 and 0.
     */
    public final LinearLayout playbackLayout;

    static {
        sViewsWithIds.put(R.id.more_video, 1);
        sViewsWithIds.put(R.id.playback_layout, 2);
    }

    public DialogLivePlaybackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two IDs in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.moreVideo = (TextView) bindings[1];
        this.playbackLayout = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the scheduling call does not hold this object's
        // lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit under the lock, so hasPendingBindings() returns false until the next
        // invalidateAll().
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogLivePlaybackBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout name exactly; a null tag or another layout's tag throws
        // with the tag in the message.
        if (!"layout/dialog_live_playback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLivePlaybackBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
