/*
 * Holds the views of one inflated layout as final fields and passes rebinding on to a nested title
 * binding. The constructor finds every view in one mapBindings pass, registers the nested binding,
 * tags the root and calls invalidateAll, so executeBindings runs on a later frame. After
 * construction, dirtyFlags is touched only under the instance lock: bit 0x1 marks a change
 * reported by the nested binding, and bit 0x2 marks a full invalidation.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.app.boogoo.R;
import com.google.zxing.view.ViewfinderView;

public class ActivityScannerBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;
    public final SurfaceView scannerView;
    public final BaseTitleLayoutBinding titleLayout;
    public final ViewfinderView viewfinderContent;

    static {
        // The array has four slots: 0 is the root, 1 is the included title binding, and 2 and 3
        // are the views in sViewsWithIds. setIncludes(0, ...) says the include sits inside slot 0.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"base_title_layout"}, new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanner_view, 2);
        sViewsWithIds.put(R.id.viewfinder_content, 3);
    }

    private long dirtyFlags = -1;

    public ActivityScannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scannerView = (SurfaceView) bindings[2];
        this.titleLayout = (BaseTitleLayoutBinding) bindings[1];
        // Makes the title binding local field 0, which matches the count of 1 passed to super, so
        // its changes reach onFieldChange.
        setContainedBinding(this.titleLayout);
        this.viewfinderContent = (ViewfinderView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            // Clearing inside the lock means a change that arrives while bindings run sets a fresh
            // bit instead of being lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
    }
    public static ActivityScannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag gives false and this exception rather than a
        // NullPointerException.
        if (!"layout/activity_scanner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScannerBinding(bindingComponent, view);
    }
}
