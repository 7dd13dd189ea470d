/*
 * Binds the product-selection layout: a LinearLayout holding an included title bar and a
 * RecyclerView whose adapter arrives through binding variable 2. Setting the adapter stores it and
 * marks bit 2. invalidateAll marks bit 4 and also invalidates the title binding, and a change
 * reported by the title marks bit 1. executeBindings copies the adapter into the recycler view
 * when bit 2 or 4 is set, then lets the title binding run.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.boogoo.R;

public class LiveSelectProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final BaseTitleLayoutBinding titleLayout;
    private final LinearLayout rootLayout;
    private RecyclerView.Adapter adapter;
    private long mDirtyFlags = -1;

    static {
        // Three slots: the root at 0, the recycler view at 1, and the title binding at 2, included
        // inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_title_layout"}, new int[]{2}, new int[]{R.layout.base_title_layout});
        // No view is looked up by id alone; each captured view carries a binding tag instead.
        sViewsWithIds = null;
    }

    public LiveSelectProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Clears the binding tag that was used to locate the recycler view.
        this.recyclerView.setTag(null);
        this.titleLayout = (BaseTitleLayoutBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier partial bits collapse into the full-refresh bit
            // 4, which the mask 6 in executeBindings still matches.
            this.mDirtyFlags = 4L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass on the included title also counts as pending work here.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Any id other than 2 returns false, so the caller knows the variable was not handled.
        if (2 != variableId) {
            z = false;
        } else {
            setAdapter((RecyclerView.Adapter) variable);
        }
        return z;
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        // The field itself is written outside the lock; only the dirty bit is guarded.
        this.adapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding, the only observed field.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleLayoutBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setAdapter that runs during this
            // pass sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        // Bit 2 or 4 triggers the update. A null adapter is passed straight through to the
        // recycler view.
        if ((dirtyFlags & 6) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        executeBindingsOn(this.titleLayout);
    }

    public static LiveSelectProductBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_live_select_product_0".equals(view.getTag())) {
            return new LiveSelectProductBinding(bindingComponent, view);
        }
        // A mismatched or null tag throws, and the message shows the tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
