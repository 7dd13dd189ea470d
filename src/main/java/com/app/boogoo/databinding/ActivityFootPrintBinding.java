/*
 * Binds the footprint list screen: a root, a nested title bar, a RecyclerView inside a
 * SwipyRefreshLayout, and an empty-state image. One adapter variable is pushed into the
 * RecyclerView. setAdapter stores the adapter, raises bit 0x2 and requests a rebind, and
 * executeBindings sets the adapter when bit 0x2 or the full-invalidation bit 0x4 is present. Bit
 * 0x1 records a change reported by the title binding, and all flag access is synchronized on this.
 */
package com.app.boogoo.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.boogoo.R;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class ActivityFootPrintBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Five slots: 0 is the root, 1 is the RecyclerView found by binding tag (it is not in
        // viewIdMap), 2 is the title layout included in slot 0, and 3 and 4 are the empty image
        // and the refresh layout found by id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"base_title_layout"}, new int[] {2}, new int[] {R.layout.base_title_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.empty_layout, 3);
        viewIdMap.put(R.id.swipyrefreshlayout, 4);
    }
    // views
    public final ImageView emptyImage;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipyRefreshLayout swipyRefreshLayout;
    public final BaseTitleLayoutBinding baseTitleLayout;
    // variables
    private RecyclerView.Adapter adapter;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityFootPrintBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Local field 0, the only reserved one, is the nested title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.emptyImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.swipyRefreshLayout = (SwipyRefreshLayout) bindings[4];
        this.baseTitleLayout = (BaseTitleLayoutBinding) bindings[2];
        setContainedBinding(this.baseTitleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask used in executeBindings, so a full invalidation
                // always reapplies the current adapter, null included.
                mDirtyFlags = 0x4L;
        }
        baseTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Variable id 2 is cast to an adapter and passed to setAdapter; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
                return true;
        }
        return false;
    }

    /**
     * The adapter is stored before bit 0x2 is set, so the pass it schedules sees the new value;
     * notifyPropertyChanged(2) informs this binding's property listeners.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleLayout((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayout(BaseTitleLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        // Flags 0x2 from setAdapter give 0x2 & 0x6 = 0x2, so the adapter is applied; flags 0x1
        // alone give 0, so the RecyclerView keeps its current adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // The nested title binding runs last, after the RecyclerView update.
        executeBindingsOn(baseTitleLayout);
    }

    public static ActivityFootPrintBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the tag is exactly this string; a null tag also fails.
        if (!"layout/activity_foot_print_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFootPrintBinding(bindingComponent, view);
    }
}
