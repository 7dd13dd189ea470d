/*
 * Exposes three TextViews of a choice dialog under a LinearLayout root: two options from
 * edit_infomation_sex_man and edit_infomation_sex_women, and a cancel from edit_infomation_cancel.
 * The constructor fills four slots from the static ID table and casts them. The dirty-flag methods
 * only track a pending rebind, since no variable is bound.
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
 * Select gender dialog box
 */
public class DialogSelectSexBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * man is slot 1, women slot 2 and cancel slot 3, while the fields below list cancel first; the
     * index, not the order, decides which view each field gets.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    public final TextView cancelText;
    public final TextView manText;
    private final LinearLayout mRoot;
    public final TextView womenText;

    static {
        sViewsWithIds.put(R.id.edit_infomation_sex_man, 1);
        sViewsWithIds.put(R.id.edit_infomation_sex_women, 2);
        sViewsWithIds.put(R.id.edit_infomation_cancel, 3);
    }

    public DialogSelectSexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 covers the root plus the three IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelText = (TextView) bindings[3];
        this.manText = (TextView) bindings[1];
        this.womenText = (TextView) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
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
        // Resets every flag under the lock hasPendingBindings() also takes, so hasPendingBindings() sees zero afterwards.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogSelectSexBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws before a binding is created.
        if (!"layout/dialog_select_sex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectSexBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so this binding accepts no variables.
        return false;
    }
}
