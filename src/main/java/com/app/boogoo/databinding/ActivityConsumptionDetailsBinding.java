/*
 * Binds the consumption-details screen: a root layout, a nested title bar, a RecyclerView and an
 * empty-state image, plus one adapter variable that is pushed into the RecyclerView. Calling
 * setAdapter stores the adapter, raises bit 0x2, notifies property listeners and requests a
 * rebind. executeBindings then applies the adapter when bit 0x2 or the full-invalidation bit 0x4
 * is set. Bit 0x1 records a change reported by the nested title binding, and all access to the
 * flags synchronizes on this.
 */
package com.app.boogoo.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

public class ActivityConsumptionDetailsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Four slots: 0 is the root, 1 is the RecyclerView, which viewIdMap does not list and
        // which is therefore found by its binding tag, 2 is the title layout included in slot 0,
        // and 3 is the empty-state image found by id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"base_title_layout"}, new int[] {2}, new int[] {R.layout.base_title_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.empty_layout, 3);
    }
    // views
    public final ImageView emptyImage;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final BaseTitleLayoutBinding baseTitleLayout;
    // variables
    private RecyclerView.Adapter adapter;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityConsumptionDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved, at index 0, for the title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.emptyImage = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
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
        synchronized(this) {
                // 0x4 is the full-invalidation bit; the 0x6 mask in executeBindings includes it,
                // so every full invalidation reapplies the adapter, even a null one.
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
     * Only variable id 2 is accepted and is routed to setAdapter, where the cast throws if the
     * value is not a RecyclerView.Adapter; any other id returns false.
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
     * The field is written before the flag is raised, so the scheduled pass reads the new adapter;
     * a null adapter is stored as given and later set on the RecyclerView.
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
        // After setAdapter alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the adapter is set; a
        // change from only the title binding gives 0x1 & 0x6 = 0 and leaves the RecyclerView
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // The nested title binding runs after this binding's own views are updated.
        executeBindingsOn(baseTitleLayout);
    }

    public static ActivityConsumptionDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact string is accepted; any other tag, including
        // null, throws.
        if (!"layout/activity_consumption_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsumptionDetailsBinding(bindingComponent, view);
    }
}
