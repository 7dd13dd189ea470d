/*
 * Holds the views of a dialog with a content TextView and cancel and confirm Buttons under a
 * RelativeLayout root. bind() checks the root's layout tag and builds the binding; the constructor
 * maps views into a four-slot array and copies them into fields. With no bound variables, the
 * dirty flag only records that a rebind is pending until executeBindings() zeroes it.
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

public class DialogBindBankBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 go to content, cancel and confirm; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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

    public DialogBindBankBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observable fields with the base class, which fits onFieldChange()
        // returning false for every call.
        super(bindingComponent, root, 0);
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
        // invalidateAll() does not hold this object's monitor when it calls requestRebind().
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogBindBankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checked before construction, so a view inflated from another layout fails here rather
        // than in a cast inside the constructor.
        if (!"layout/dialog_bind_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBindBankBinding(bindingComponent, view);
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
