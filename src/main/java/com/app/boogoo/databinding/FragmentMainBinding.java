/*
 * Gives the main fragment direct references to its pull-to-refresh root, app bar, banner, toolbar,
 * search area, scan button, tabs and pager. All of them are found by id in one pass over the view
 * tree. Nothing is data-bound, so no variables are accepted and a binding pass only clears the
 * single pending bit.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.boogoo.R;
import com.app.libview.refreshlayout.SwipyRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class FragmentMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appbarLayout;
    public final MZBannerView banner;
    public final ImageView scanQrcodeButton;
    public final RelativeLayout searchLayout;
    public final SwipyRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    private long dirtyFlags = -1;

    public FragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appbarLayout = (AppBarLayout) bindings[1];
        this.banner = (MZBannerView) bindings[2];
        this.scanQrcodeButton = (ImageView) bindings[5];
        this.searchLayout = (RelativeLayout) bindings[4];
        // The root is the refresh layout itself, so it is public here and has no separate root
        // field. Its binding tag is cleared like other roots.
        this.refreshLayout = (SwipyRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[3];
        this.viewPager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.mzbanner, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.scan_qrcode, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit only marks that a pass is due.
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
        // With no variables, every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass and ends the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    public static FragmentMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws.
        if ("layout/fragment_main_0".equals(view.getTag())) {
            return new FragmentMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
