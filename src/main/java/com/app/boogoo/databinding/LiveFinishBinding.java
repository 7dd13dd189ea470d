/*
 * Binds the live-finish layout's views to typed fields. It has no data variables or binding
 * expressions. The constructor finds seven views by id through mapBindings using the static
 * id-to-slot table, then marks the binding dirty. executeBindings only clears that flag, so after
 * the first pass hasPendingBindings reports false until invalidateAll runs again.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LiveFinishBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final SimpleDraweeView background;
    public final Button finishButton;
    public final TextView finishHarvestNum;
    public final TextView finishWatcherNum;
    public final FrescoSimpleDraweeView headPhoto;
    public final TextView nickname;
    public final Button shareButton;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with the single bit
     * 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
        // slots 1 to 7 and mapBindings is asked for 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.head_photo, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.finish_watcher_num, 4);
        sViewsWithIds.put(R.id.finish_harvest_num, 5);
        sViewsWithIds.put(R.id.share_btn, 6);
        sViewsWithIds.put(R.id.finish_btn, 7);
    }

    public LiveFinishBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields; nothing in this layout is observed.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.background = (SimpleDraweeView) bindings[1];
        this.finishButton = (Button) bindings[7];
        this.finishHarvestNum = (TextView) bindings[5];
        this.finishWatcherNum = (TextView) bindings[4];
        this.headPhoto = (FrescoSimpleDraweeView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so setRootTag below can attach
        // this binding to it.
        this.rootLayout.setTag(null);
        this.nickname = (TextView) bindings[3];
        this.shareButton = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset under the lock. There are no expressions to apply, so the
        // snapshot is not used afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LiveFinishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from the live-finish layout carries this tag. Any other tag,
        // including null, falls through to the exception, whose message shows the tag that was
        // found.
        if ("layout/activity_live_finish_0".equals(view.getTag())) {
            return new LiveFinishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
