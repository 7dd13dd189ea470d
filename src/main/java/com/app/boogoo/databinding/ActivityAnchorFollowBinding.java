/*
 * Binds the anchor-follow screen's views and keeps one RecyclerView adapter in step with a bound
 * variable. The constructor maps the inflated tree into a slot array and takes the included title
 * layout as a child binding. It then calls invalidateAll() so the first pass always runs.
 * setAdapter(), or setVariable() with id 2, stores the adapter, sets bit 0x2 and asks for a
 * rebind. executeBindings() reads and clears mDirtyFlags under the lock, sets the adapter when bit
 * 0x2 or 0x4 is on, and then runs the title binding's pending work.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.R;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class ActivityAnchorFollowBinding extends ViewDataBinding {

    /**
     * Static tables shared by every instance. Each slot number is an index into the array that
     * mapBindings returns.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included base_title_layout sits in slot 2 under the root in slot 0. The size 6
        // matches the binding count below.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"base_title_layout"}, new int[] {2}, new int[] {R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 5 are looked up by id. Slots 0 and 1 have no entry here, and the
        // constructor clears the tags on those two views after mapping.
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.swipyrefreshlayout, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
    }

    public final BaseTitleLayoutBinding titleBar;
    public final RelativeLayout emptyLayout;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    public final SwipyRefreshLayout refreshLayout;
    public final RelativeLayout contentLayout;
    private RecyclerView.Adapter adapter;
    /**
     * Bits: 0x1 means the title binding changed, 0x2 means the adapter was set, and 0x4 means
     * rebind everything. The starting value -1 is replaced by 0x4 when the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1l;


    public ActivityAnchorFollowBinding(DataBindingComponent component, View view)
    {
        // The 1 is the count of observed local fields. Local field 0 is the title binding, which
        // onFieldChange() handles.
        super(component, view, 1);
        // Returns 6 entries indexed by slot number. Each cast below must match the view type at
        // that slot in the layout.
        final Object[] bindings = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.emptyLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SwipyRefreshLayout) bindings[4];
        this.titleBar = (BaseTitleLayoutBinding) bindings[2];
        // Registers the included binding as a child of this one. invalidateAll(),
        // hasPendingBindings() and executeBindings() all reach into titleBar, so it must be set
        // before invalidateAll() runs.
        setContainedBinding(this.titleBar);
        this.contentLayout = (RelativeLayout) bindings[5];
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Sets only the full-rebind bit, then resets the included binding too, before calling requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4l;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted. Any other id returns false, so the caller can tell the value was
        // not used.
        switch(variableId) {
            case 2 :
                setAdapter((RecyclerView.Adapter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(RecyclerView.Adapter Adapter)
    {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0 :
                // Local field 0 is the included title binding registered by super(component, view,
                // 1).
                return onChangeBaseTitleBinding((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleBinding(BaseTitleLayoutBinding BaseTitleBinding, int fieldId)
    {

        switch (fieldId)
        {
            // Field id 0 sets bit 0x1 and any other id returns false. 0x1 is outside the 0x6 mask
            // in executeBindings(), so this change reruns only the title binding and leaves the
            // adapter untouched.
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        RecyclerView.Adapter adapter = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        adapter = this.adapter;

        // After the constructor, flags are 0x4, and 0x4 & 0x6 = 0x4, so the adapter is set even if
        // it is still null. After only a title change, 0x1 & 0x6 = 0, so this step is skipped.
        if ((dirtyFlags & 0x6l) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        executeBindingsOn(titleBar);
    }
    public static ActivityAnchorFollowBinding bind(View view, DataBindingComponent component)
    {
        // The root view's tag must equal this exact string. Otherwise a RuntimeException is thrown
        // that includes the tag that was found.
        if(!"layout/activity_anchor_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityAnchorFollowBinding(component, view);
    }
}
