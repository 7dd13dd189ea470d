/*
 * Binds a layout tagged layout/activity_personal_wonderful_0 that nests two included bindings
 * inside two containers, and exposes a scroll view, an empty-state image and a RecyclerView. The
 * constructor maps seven slots, registers both includes as children, clears the container tags and
 * calls invalidateAll. mDirtyFlags holds bit 1 for the top include (local field 0), bit 2 for the
 * header include (local field 1) and bit 4 for invalidateAll. Every read and write of the flags
 * happens under this object's lock. executeBindings zeroes the flags and rebinds the header before
 * the top layout. setVariable returns false for every id.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

public class ActivityPersonalWonderfulBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    public final ViewAnchorPersonalTopLayoutBinding viewAnchorTopLayout;
    public final ImageView emptyImg;
    /**
     * Slot 1, the container holding the header include; it is private because only its tag is
     * touched.
     */
    private final LinearLayout headerLayout;
    private long mDirtyFlags = -1;
    public final ViewAnchorPersonalHeaderBinding viewAnchorHeader;
    public final NestedScrollView nestedScrollView;
    /**
     * Slot 0, the root, which directly contains the top include at slot 3.
     */
    private final RelativeLayout topLayout;
    public final RecyclerView recyclerView;

    static {
        // Each include is keyed by the slot of its parent: the root holds the top include at slot
        // 3 and the header container at slot 1 holds the header include at slot 2. These slots
        // must agree with the casts in the constructor.
        sIncludes.setIncludes(0, new String[]{"view_anchor_personal_top_layout"}, new int[]{3}, new int[]{R.layout.view_anchor_personal_top_layout});
        sIncludes.setIncludes(1, new String[]{"view_anchor_personal_header"}, new int[]{2}, new int[]{R.layout.view_anchor_personal_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 follow the include slots; every index must stay below the 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.empty_img, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    public ActivityPersonalWonderfulBinding(DataBindingComponent component, View view) {
        // Two observed local fields, ids 0 and 1, matching the two cases in onFieldChange.
        super(component, view, 2);
        Object[] os = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.viewAnchorTopLayout = (ViewAnchorPersonalTopLayoutBinding) os[3];
        setContainedBinding(this.viewAnchorTopLayout);
        this.emptyImg = (ImageView) os[5];
        this.viewAnchorHeader = (ViewAnchorPersonalHeaderBinding) os[2];
        setContainedBinding(this.viewAnchorHeader);
        this.topLayout = (RelativeLayout) os[0];
        // The root and the header container both have their tags cleared once mapping is done.
        this.topLayout.setTag(null);
        this.headerLayout = (LinearLayout) os[1];
        this.headerLayout.setTag(null);
        this.nestedScrollView = (NestedScrollView) os[4];
        this.recyclerView = (RecyclerView) os[6];
        setRootTag(view);
        // Runs last so that both include fields are set before invalidateAll calls into them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the bit just above the two include bits, so right after this call the flags
            // hold exactly 4.
            this.mDirtyFlags = 4;
        }
        this.viewAnchorHeader.invalidateAll();
        this.viewAnchorTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first source of pending work: the parent's own flags, then the
        // header, then the top layout.
        if (this.viewAnchorHeader.hasPendingBindings()) {
            return true;
        }
        if (this.viewAnchorTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top include and 1 is the header, which is the reverse of the order
        // used in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewAnchorTopLayout((ViewAnchorPersonalTopLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewAnchorHeader((ViewAnchorPersonalHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewAnchorTopLayout(ViewAnchorPersonalTopLayoutBinding viewAnchorTopLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 from the top include sets bit 1, so flags of 4 become 5; any
                    // other field id is ignored.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewAnchorHeader(ViewAnchorPersonalHeaderBinding viewAnchorHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 from the header sets bit 2; if both includes report, flags of 0
                    // become 3.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are zeroed before the children run, so a change raised during their rebind
            // marks this binding dirty again for a later pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewAnchorHeader);
        executeBindingsOn(this.viewAnchorTopLayout);
    }

    public static ActivityPersonalWonderfulBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag, including a null tag, causes a
        // RuntimeException instead of a binding.
        if ("layout/activity_personal_wonderful_0".equals(view.getTag())) {
            return new ActivityPersonalWonderfulBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
