/*
 * Holds references to a live-product fragment's root, its container and its ViewPager, all found
 * in one pass over the view tree. It takes no variables and binds no data, so a binding pass only
 * clears the single bit that invalidateAll sets.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

public class FragmentLiveProductBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The root is slot 0, and the container and pager are found by id in slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout container;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final ViewPager viewPager;

    public FragmentLiveProductBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so nothing here is watched for changes.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the container and pager are reached by id
        // and their tags stay as they are.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because it only marks that a pass is due.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to write, and clearing the flag is what makes hasPendingBindings
        // return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    public static FragmentLiveProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not match, including a null tag, throws rather than being bound.
        if ("layout/fragment_live_product_0".equals(view.getTag())) {
            return new FragmentLiveProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
