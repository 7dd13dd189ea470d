/*
 * Finds the content text and the cancel and confirm buttons of the dialog_delete_product layout
 * under its RelativeLayout root and keeps them in public fields. The constructor fills four slots
 * with mapBindings() and casts them. After that, invalidateAll() and executeBindings() only toggle
 * one pending flag, and setVariable() refuses every variable.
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

/**
 * View of delete commodity
 */
public class DialogDeleteProductBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced with 0x1 by the invalidateAll() call at the end of construction.
     */
    private long mDirtyFlags = -1L;

    public final Button cancelBtn;
    public final Button confirmBtn;
    public final TextView content;
    private final RelativeLayout mRoot;

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.cancel_btn, 2);
        sViewsWithIds.put(R.id.confirm_btn, 3);
    }

    public DialogDeleteProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, one per table entry plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelBtn = (Button) bindings[2];
        this.confirmBtn = (Button) bindings[3];
        this.content = (TextView) bindings[1];
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    protected void executeBindings() {
        // The flag is read and cleared in one locked step, so a concurrent invalidateAll() either
        // lands before and is cleared here, or lands after and stays pending.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogDeleteProductBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_delete_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on every call; no instance is reused.
        return new DialogDeleteProductBinding(bindingComponent, view);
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
