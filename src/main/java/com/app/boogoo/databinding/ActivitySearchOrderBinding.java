/*
 * Holds eight views of one inflated layout as final fields: the root plus seven found by ID. It
 * has no variables, observed fields or nested bindings, so a binding pass only clears a flag. The
 * constructor resolves every view in a single mapBindings pass, clears the root's layout tag,
 * stores itself on the root and calls invalidateAll. dirtyFlags uses one bit, 0x1, for a full
 * invalidation.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class ActivitySearchOrderBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final TextView cancelBtn;
    public final EmptyDataLayout emptyLayout;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final EditText searchEdit;
    public final ImageView searchIcon;
    public final FrameLayout searchResultLayout;
    public final SwipyRefreshLayout swipyRefreshLayout;

    static {
        // There are no include tags, so slot 0 is the root and slots 1 to 7 all come from the ID
        // table below.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_icon, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.search_result_layout, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
        sViewsWithIds.put(R.id.swipyrefreshlayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    /**
     * Starts at -1, with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public ActivitySearchOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange can return false for every call.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds);
        this.cancelBtn = (TextView) bindings[3];
        this.emptyLayout = (EmptyDataLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.searchEdit = (EditText) bindings[2];
        this.searchIcon = (ImageView) bindings[1];
        this.searchResultLayout = (FrameLayout) bindings[4];
        this.swipyRefreshLayout = (SwipyRefreshLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll sets
            // 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Consuming the flags is the whole binding pass here; no view is written.
            this.dirtyFlags = 0;
        }
    }
    public static ActivitySearchOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any other tag, including null, which the literal-first equals turns into
        // false rather than a NullPointerException.
        if (!"layout/activity_search_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchOrderBinding(bindingComponent, view);
    }
}
