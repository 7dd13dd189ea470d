/*
 * Binds a layout tagged layout/activity_product_collection_0 that has one included title layout.
 * It exposes an ExpandableListView, an empty-state image, and a bottom bar with select-all and
 * delete controls. The constructor maps seven slots, registers the title include as a child,
 * clears the root tag and calls invalidateAll. mDirtyFlags uses bit 1 for changes reported by the
 * include and bit 2 for invalidateAll, and is read and written only under this object's lock.
 * executeBindings zeroes the flags and then forwards to the include. setVariable returns false for
 * every id.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class ActivityProductCollectionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout bottomLayout;
    public final Button deleteBtn;
    private final LinearLayout rootLayout;
    /**
     * Found through the id empty_layout and cast to ImageView, so that id must belong to an image
     * view in the layout.
     */
    public final ImageView emptyLayoutImg;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    public final ExpandableListView listView;
    public final BaseTitleLayoutBinding baseTitleLayout;
    public final TextView selectedAllBtn;

    static {
        // The root at slot 0 contains the title include, which gets slot 1; the views found by id
        // take slots 2 to 6.
        sIncludes.setIncludes(0, new String[]{"base_title_layout"},
                new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.selected_all_btn, 5);
        sViewsWithIds.put(R.id.delete_btn, 6);
    }

    public ActivityProductCollectionBinding(DataBindingComponent component, View view) {
        // One observed local field, id 0, for the title include.
        super(component, view, 1);
        Object[] os = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.bottomLayout = (RelativeLayout) os[4];
        this.deleteBtn = (Button) os[6];
        this.emptyLayoutImg = (ImageView) os[2];
        this.listView = (ExpandableListView) os[3];
        this.rootLayout = (LinearLayout) os[0];
        // Clears the layout tag on the root; setRootTag below records this binding there instead.
        this.rootLayout.setTag(null);
        this.selectedAllBtn = (TextView) os[5];
        this.baseTitleLayout = (BaseTitleLayoutBinding) os[1];
        // Registering the include makes its bindings run whenever this binding runs
        // executeBindings.
        setContainedBinding(this.baseTitleLayout);
        setRootTag(view);
        // Runs after every field is assigned, because invalidateAll calls into baseTitleLayout.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 sits above the include's bit 1, so this value means a full rebind.
            this.mDirtyFlags = 2;
        }
        this.baseTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports true while the title include has pending work.
        if (this.baseTitleLayout.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitleLayout((BaseTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitleLayout(BaseTitleLayoutBinding baseTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 marks bit 1; for example, flags of 2 become 3.
                    this.mDirtyFlags |= 1;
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
            // The flags are zeroed under the lock before the include runs, so any change raised
            // meanwhile marks them again.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.baseTitleLayout);
    }

    public static ActivityProductCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view with a different or null tag is rejected by throwing, so this binding never
        // wraps a view from another layout.
        if ("layout/activity_product_collection_0".equals(view.getTag())) {
            return new ActivityProductCollectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
