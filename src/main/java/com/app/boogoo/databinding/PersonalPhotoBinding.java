/*
 * Binds a layout of a LinearLayout root, a RecyclerView and an included title layout to one
 * adapter variable. Setters and change callbacks only set bits in mDirtyFlags under the object's
 * lock and request a rebind; executeBindings later takes and clears the bits and applies what they
 * select. Bit 0x1 records a change reported by the title binding, 0x2 a new adapter and 0x4 a full
 * refresh. The included title binding is invalidated, checked and executed alongside this one.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.boogoo.R;

public class PersonalPhotoBinding extends ViewDataBinding {

    /**
     * Slot 0, the root, includes base_title_layout, whose binding mapBindings stores in slot 2 of
     * the three view slots.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"base_title_layout"}, new int[]{2}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = null;
    }

    public final RecyclerView recyclerView;
    public final BaseTitleLayoutBinding titleLayout;
    private RecyclerView.Adapter adapter;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1;

    public PersonalPhotoBinding(DataBindingComponent component, View root) {
        // One observed local field, the title binding, which onFieldChange handles as id 0.
        super(component, root, 1);
        final Object[] os = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) os[1];
        this.recyclerView.setTag(null);
        this.titleLayout = (BaseTitleLayoutBinding) os[2];
        setContainedBinding(this.titleLayout);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 4 alone already makes executeBindings reapply the
            // adapter.
            mDirtyFlags = 4;
        }
        titleLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the same id setAdapter passes to notifyPropertyChanged; any other id returns
            // false.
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
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(BaseTitleLayoutBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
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
        // 0x6 covers both 0x2 and 0x4, so after setAdapter (flags 2) or invalidateAll (flags 4)
        // the adapter is set, even when it is null.
        if ((dirtyFlags & 0x6) != 0) {
            this.recyclerView.setAdapter(adapter);
        }

        executeBindingsOn(titleLayout);
    }

    public static PersonalPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other tag, including none, throws.
        if (!"layout/activity_personal_photo2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalPhotoBinding(bindingComponent, view);
    }
}
