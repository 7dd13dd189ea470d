/*
 * Exposes the five period choices of a time-selection dialog as text views found by id. They are
 * week, one month, three months, six months and year, in slots 1 to 5 under the root layout. No
 * data is bound, so a pass only clears the pending bit set at construction.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class SelectTimeDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView oneMonthText;
    public final TextView sixMonthText;
    public final TextView threeMonthText;
    public final TextView weekText;
    public final TextView yearText;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public SelectTimeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five choices.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oneMonthText = (TextView) bindings[2];
        this.sixMonthText = (TextView) bindings[4];
        this.threeMonthText = (TextView) bindings[3];
        this.weekText = (TextView) bindings[1];
        this.yearText = (TextView) bindings[5];
        setRootTag(root);
        // This schedules the one pass that clears the pending bit.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.week, 1);
        sViewsWithIds.put(R.id.one_month, 2);
        sViewsWithIds.put(R.id.three_month, 3);
        sViewsWithIds.put(R.id.six_month, 4);
        sViewsWithIds.put(R.id.year, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is all the pass does.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    public static SelectTimeDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag comes from the dialog_select_time layout, not from the class name. A
        // mismatched or null tag throws.
        if ("layout/dialog_select_time_0".equals(view.getTag())) {
            return new SelectTimeDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
