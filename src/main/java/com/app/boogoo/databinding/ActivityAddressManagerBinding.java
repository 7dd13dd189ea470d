/*
 * Binds the address-manager screen's views to one settable value, a RecyclerView adapter, and
 * nests the binding of an included title layout. The constructor maps four view slots, registers
 * the title binding as a child and calls invalidateAll. setAdapter, invalidateAll and title field
 * changes each set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object lock. It pushes the adapter into the RecyclerView when bit 0x2 or
 * 0x4 is set, and it runs the child title binding on every pass.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

public class ActivityAddressManagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 recyclerView, 2 the included title and 3 addBtn. The
        // include entry tells mapBindings that the root holds base_title_layout and that its
        // binding belongs in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"base_title_layout"},
                new int[]{2},
                new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        // add_btn is found only by id, in slot 3, so it takes no value and its tag is left alone.
        sViewsWithIds.put(R.id.add_btn, 3);
    }

    public final ImageButton addBtn;
    public final BaseTitleLayoutBinding baseTitle;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Bits: 0x1 means a title field changed, 0x2 means the adapter was set and 0x4 means a full
     * refresh. The start value -1 has every bit set until the constructor's invalidateAll replaces
     * it with 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityAddressManagerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; field 0 is the title binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addBtn = (ImageButton) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.baseTitle = (BaseTitleLayoutBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also redraws the title views.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so the screen reports clean only when
        // both bindings are clean.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the only one accepted. Any other id returns false, so the caller
            // learns that this layout lacks that variable.
            case 2:
                setAdapter((RecyclerView.Adapter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitle((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleLayoutBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        // 0x6 covers 0x2 and 0x4, so a title-only change (0x1) rebinds the title below without
        // setting the adapter again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        executeBindingsOn(baseTitle);
    }

    public static ActivityAddressManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout. A view from any other layout throws
        // RuntimeException instead of being cast wrongly.
        if (!"layout/activity_address_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressManagerBinding(bindingComponent, view);
    }
}
