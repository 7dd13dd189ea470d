/*
 * Binds a plain layout, a RecyclerView inside a RelativeLayout, and keeps the list's adapter in
 * step with a bound variable. setAdapter(), or setVariable() with id 2, stores the adapter, sets
 * bit 0x1 and asks for a rebind. The constructor's invalidateAll() sets 0x2. executeBindings()
 * takes and clears the bits under the lock and hands the stored adapter to the RecyclerView when
 * either bit is on.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class RecyclerviewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id table. Both slots come from the binding tags on the views, which
        // the constructor clears afterward.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RelativeLayout mboundView0;
    private RecyclerView.Adapter adapter;
    public final RecyclerView recyclerView;
    /**
     * Bits: 0x1 means the adapter was set and 0x2 means rebind everything. invalidateAll()
     * replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1l;


    public RecyclerviewBinding(DataBindingComponent component, View view)
    {
        super(component, view, 0);
        // 2 slots: the root and the RecyclerView.
        final Object[] bindings = mapBindings(component, view, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Sets only 0x2, which passes the 0x3 test in executeBindings(). The first pass therefore sets
     * the adapter even if setAdapter() was never called, in which case the adapter is null.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 2 is the adapter. Any other id returns false, so the caller knows the value was
            // not used.
            case 2 :
                setAdapter((RecyclerView.Adapter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(RecyclerView.Adapter Adapter)
    {
        this.adapter = Adapter;
        synchronized(this) {
            // Marks bit 0x1 without clearing 0x2, then notifies property 2 and calls requestRebind().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        RecyclerView.Adapter adapter = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        adapter = this.adapter;

        // After the constructor only, 0x2 & 0x3 = 0x2, so the adapter, possibly null, is applied.
        // After setAdapter(), 0x1 & 0x3 = 0x1, so the new adapter is applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }
    public static RecyclerviewBinding bind(View view, DataBindingComponent component)
    {
        // The root tag must be view_recyclerview. Otherwise a RuntimeException includes the tag
        // found.
        if(!"layout/view_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new RecyclerviewBinding(component, view);
    }
}
