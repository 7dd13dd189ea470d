/*
 * Gives callers a dialog's title TextView and close ImageButton, found under a RelativeLayout root
 * when the binding is built. bind() verifies the layout tag, the constructor fills a three-slot
 * array through mapBindings() and the static ID table, and the dirty-flag methods track only
 * whether a rebind pass is still due.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class DialogCertificationExamineBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * title maps to slot 1 and close_btn to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    public final ImageButton closeBtn;
    private final RelativeLayout mRoot;
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
    }

    public DialogCertificationExamineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.closeBtn = (ImageButton) bindings[2];
        this.mRoot = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings() has used it.
        this.mRoot.setTag(null);
        this.title = (TextView) bindings[1];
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
        // True from construction until the first executeBindings() and again after each
        // invalidateAll(); -1 and 0x1 both count as pending because only zero is tested.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogCertificationExamineBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this exact string gets a RuntimeException instead of a binding.
        if (!"layout/dialog_certification_examine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCertificationExamineBinding(bindingComponent, view);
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
