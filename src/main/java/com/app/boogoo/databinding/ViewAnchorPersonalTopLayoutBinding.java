/*
 * Holds the anchor page's top bar, a back button and a share button, both found by id, with
 * nothing data-bound. invalidateAll sets bit 0x1 and requests a rebind; executeBindings only
 * clears the bits, so a rebind changes no view and callers work with the public buttons directly.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

public class ViewAnchorPersonalTopLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is share and slot 2 is back; the casts in the constructor must use these same
        // indices.
        sViewsWithIds.put(R.id.share_btn, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
    }

    public final ImageButton backBtn;
    private final RelativeLayout rootLayout;
    public final ImageButton shareBtn;
    /** The same two buttons under the names the anchor page uses. */
    public final ImageButton backButton;
    public final ImageButton shareButton;
    private long mDirtyFlags = -1;

    public ViewAnchorPersonalTopLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two buttons at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.backBtn = (ImageButton) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareBtn = (ImageButton) bindings[1];
        // The aliases refer to the same button objects as backBtn and shareBtn.
        this.backButton = this.backBtn;
        this.shareButton = this.shareBtn;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is all the work there is; afterwards hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewAnchorPersonalTopLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException is thrown.
        if (!"layout/view_anchor_personal_top_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAnchorPersonalTopLayoutBinding(bindingComponent, view);
    }
}
