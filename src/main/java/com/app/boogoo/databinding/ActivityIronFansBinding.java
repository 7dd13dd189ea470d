/*
 * Binds the iron-fans list screen: a root, a nested title bar, a RecyclerView and an empty-state
 * image, plus an adapter variable that is pushed into the RecyclerView. setAdapter records the
 * adapter, raises bit 0x2, notifies listeners and requests a rebind. The next pass applies the
 * adapter when bit 0x2 or the full-invalidation bit 0x4 is set. Bit 0x1 records a change reported
 * by the nested title binding, and every flag access synchronizes on this.
 */
package com.app.boogoo.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.boogoo.R;

public class ActivityIronFansBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Four slots: 0 is the root, 1 is the RecyclerView found through its binding tag, 2 is the
        // title layout included under slot 0, and 3 is the empty image that viewIdMap finds by id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"base_title_layout"}, new int[] {2}, new int[] {R.layout.base_title_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.empty_layout, 3);
    }
    // views
    public final ImageView emptyImage;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final BaseTitleLayoutBinding baseTitleLayout;
    // variables
    private RecyclerView.Adapter adapter;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityIronFansBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved, and index 0 is the title binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.emptyImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.baseTitleLayout = (BaseTitleLayoutBinding) bindings[2];
        setContainedBinding(this.baseTitleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-invalidation bit; because the 0x6 mask covers it, the next pass sets
        // the adapter again even if it is unchanged.
        synchronized(this) {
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
     * Only id 2 is handled, by casting the value to RecyclerView.Adapter and passing it to
     * setAdapter; a wrong type throws ClassCastException, and any other id returns false.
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
     * Stores the adapter first and then raises 0x2 under the lock, so the rebind requested
     * afterwards applies this adapter; null is accepted and passed to the RecyclerView.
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
        // Example: flags 0x2 give 0x2 & 0x6 = 0x2 and the adapter is set; flags 0x1 give 0x1 & 0x6
        // = 0 and only the title binding runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        executeBindingsOn(baseTitleLayout);
    }

    public static ActivityIronFansBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string passes; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/activity_iron_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIronFansBinding(bindingComponent, view);
    }
}
