/*
 * Exposes a layout's root, one image view and a nested title binding as fields, and keeps that
 * nested binding in step with this one. Construction maps the views, registers the title binding
 * as observed field 0, tags the root and schedules a first pass through invalidateAll. Changes
 * from the title binding set bit 0x1 and a full invalidation sets 0x2. executeBindings clears both
 * bits and then runs the title binding's pending work.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ActivitySelectCoverBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final FrescoSimpleDraweeView coverImage;
    private final LinearLayout rootLayout;
    public final BaseTitleLayoutBinding titleBar;

    static {
        // Three slots: 0 is the root, 1 is the included title binding, and 2 is the image found by
        // R.id.cover_bg, which becomes coverImage.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"base_title_layout"}, new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_bg, 2);
    }

    private long dirtyFlags = -1;

    public ActivitySelectCoverBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which the title binding fills at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.coverImage = (FrescoSimpleDraweeView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (BaseTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so hasPendingBindings stays true until both
        // have run.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
            case 0 :
                return onChangeTitleLayout((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets 0x1 and returns true; any other id leaves the flags alone and
            // returns false.
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title binding's pending bindings inside this pass.
        executeBindingsOn(this.titleBar);
    }
    public static ActivitySelectCoverBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view carrying any other tag, or none, is rejected with this exception.
        if (!"layout/activity_select_cover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectCoverBinding(bindingComponent, view);
    }
}
