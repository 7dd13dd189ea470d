/*
 * Binds an older main-screen layout whose only data binding is the ViewPager's adapter.
 * setAdapter, or variable id 2, stores a FragmentPagerAdapter, and the next binding pass hands it
 * to the pager. The search layout and tabs are exposed by id for the owning code to set up.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

public class FragmentMainOldBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout searchLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private FragmentPagerAdapter adapter;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public FragmentMainOldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the pager at 1 found by its binding tag because it is bound,
        // and the search layout and tabs found by id at 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchLayout = (RelativeLayout) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[1];
        // The pager is data-bound, so its binding tag is cleared just like the root's.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.search_layout, 2);
        // The tabs are found through the id tableLayout, so the layout must use that exact id.
        sViewsWithIds.put(R.id.tableLayout, 3);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and setAdapter adds bit 1.
            this.dirtyFlags = 2;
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
        switch (variableId) {
            case 2:
                setAdapter((FragmentPagerAdapter) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        // The adapter is only stored and flagged here; the pager receives it when executeBindings
        // runs.
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FragmentPagerAdapter fragmentPagerAdapter = this.adapter;
        // Mask 3 is 1 and 2. The first pass has only bit 2 set, so the pager is given whatever
        // adapter is stored, null if setAdapter has not been called yet.
        if ((3 & dirtyFlags) != 0) {
            this.viewPager.setAdapter(fragmentPagerAdapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    public static FragmentMainOldBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws instead of binding.
        if ("layout/fragment_main_old_0".equals(view.getTag())) {
            return new FragmentMainOldBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
