/*
 * Exposes the start and back buttons of a small dialog whose root is a RelativeLayout. The
 * constructor maps the tree into three slots through the static ID table and casts them to
 * Buttons, and bind() guards construction with a tag check. No variables exist, so
 * executeBindings() does nothing but clear the pending flag that invalidateAll() sets.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

public class DialogBindBankSuccessBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * start_btn takes slot 1 and back_btn slot 2, the reverse of the field order below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    public final Button backBtn;
    private final RelativeLayout mRoot;
    public final Button startBtn;

    static {
        sViewsWithIds.put(R.id.start_btn, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
    }

    public DialogBindBankSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, the root plus the two buttons; a larger table would need this count raised
        // to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.backBtn = (Button) bindings[2];
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.startBtn = (Button) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduled after the flag is set, so by the time the pass runs hasPendingBindings()
        // already reports true.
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
        // Resets every flag under the lock hasPendingBindings() also takes, so hasPendingBindings() sees zero after this returns.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogBindBankSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_bind_bank_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBindBankSuccessBinding(bindingComponent, view);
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
