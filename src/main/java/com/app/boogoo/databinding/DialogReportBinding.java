/*
 * Holds five option TextViews and a cancel TextView from a LinearLayout root, mapped once when the
 * binding is built. The static table ties text1 through text5 to slots 1 to 5 and cancel to slot
 * 6, and the constructor casts those slots into fields named first to fifth in the same order.
 * Nothing is bound from variables, so the dirty flag only says whether a rebind pass is due.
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
 * This interface reports the host
 */
public class DialogReportBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced by 0x1 when the constructor ends with invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public final TextView cancel;
    public final TextView firstText;
    public final TextView fifthText;
    public final TextView fourthText;
    private final LinearLayout mRoot;
    public final TextView secondText;
    public final TextView thirdText;

    static {
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.text2, 2);
        sViewsWithIds.put(R.id.text3, 3);
        sViewsWithIds.put(R.id.text4, 4);
        sViewsWithIds.put(R.id.text5, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }

    public DialogReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the five texts at 1 to 5 and cancel at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[6];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.secondText = (TextView) bindings[2];
        this.thirdText = (TextView) bindings[3];
        this.fourthText = (TextView) bindings[4];
        this.fifthText = (TextView) bindings[5];
                // Tags the root with this binding only after every field has been assigned.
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including no tag, throws.
        if (!"layout/dialog_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogReportBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }
}
