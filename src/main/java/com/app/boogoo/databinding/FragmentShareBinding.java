/*
 * Binds a RecyclerView.Adapter, given through setAdapter or setVariable, to the share list, and
 * exposes the cancel button to callers. setAdapter records bit 1 and requests a rebind;
 * executeBindings later hands the stored adapter to shareList, so the list changes only on that
 * later pass.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.boogoo.R;

public class FragmentShareBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Adapter last set; it may be null and is passed to the list unchanged.
     */
    private RecyclerView.Adapter adapter;
    public final Button cancelBtn;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final RecyclerView shareList;

    static {
        // Only the cancel button is id-only; slot 1 (shareList) is found by its binding tag. Slot
        // 2 here has nothing to do with variable id 2 in setVariable.
        sViewsWithIds.put(R.id.cancel_btn, 2);
    }

    public FragmentShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cancelBtn = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareList = (RecyclerView) bindings[1];
        this.shareList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next pass apply the current adapter even if setAdapter was never
            // called; at that point the adapter is null.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 2 routes to setAdapter, and an object that is not an adapter fails the
            // cast.
            case 2:
                setAdapter((RecyclerView.Adapter) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the adapter, sets bit 1 under the lock, notifies property 2 and requests a rebind;
     * the list itself is updated only in executeBindings.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        // Bit 1 (new adapter) or bit 2 (invalidateAll) re-sets the adapter on the list.
        if ((dirtyFlags & 3) != 0) {
            this.shareList.setAdapter(adapter);
        }
    }

    public static FragmentShareBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_share_0".equals(view.getTag())) {
            return new FragmentShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
