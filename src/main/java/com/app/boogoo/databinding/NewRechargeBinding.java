/*
 * Binds the recharge screen: a NestedScrollView root holding a RelativeLayout. That layout
 * contains the included title bar, a balance block, a payment-method block, a confirm button and a
 * RecyclerView whose adapter comes from binding variable 2. setAdapter records the adapter and
 * sets bit 2. invalidateAll sets bit 4 and refreshes the title too, and the title's own changes
 * set bit 1. executeBindings applies the adapter whenever bit 2 or 4 is set, then runs the title
 * binding.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.NoPaddingTextView;

public class NewRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final NoPaddingTextView balanceCount;
    public final RelativeLayout balanceLayout;
    public final ImageButton confirmButton;
    public final TextView diamondCountTitle;
    public final ImageView paymethodAlipay;
    public final TextView paymethodTitle;
    public final RecyclerView recyclerView;
    public final BaseTitleLayoutBinding titleLayout;
    private final NestedScrollView rootScroll;
    private final RelativeLayout contentLayout;
    private RecyclerView.Adapter adapter;
    private long mDirtyFlags = -1;

    static {
        // Ten slots: 0 is the scroll root, 1 the content layout, 2 the recycler view and 3 the
        // title binding. Slots 4 to 9 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The first argument is 1, so the title include sits inside the content layout at slot 1
        // rather than the root, and its binding lands in slot 3.
        sIncludes.setIncludes(1, new String[]{"base_title_layout"}, new int[]{3}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_layout, 4);
        sViewsWithIds.put(R.id.balance_count, 5);
        sViewsWithIds.put(R.id.diamond_count_title, 6);
        sViewsWithIds.put(R.id.paymethod_title, 7);
        sViewsWithIds.put(R.id.paymethod_alipay, 8);
        sViewsWithIds.put(R.id.confirm_btn, 9);
    }

    public NewRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title binding, reported as local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.balanceCount = (NoPaddingTextView) bindings[5];
        this.balanceLayout = (RelativeLayout) bindings[4];
        this.confirmButton = (ImageButton) bindings[9];
        this.diamondCountTitle = (TextView) bindings[6];
        this.rootScroll = (NestedScrollView) bindings[0];
        // The root, the content layout and the recycler view were found through binding tags, and
        // each tag is cleared once the view is captured.
        this.rootScroll.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.paymethodAlipay = (ImageView) bindings[8];
        this.paymethodTitle = (TextView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.titleLayout = (BaseTitleLayoutBinding) bindings[3];
        // Links the title binding as a child so its changes and passes go through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit 4 matches mask 6 in executeBindings. The first pass therefore sets
            // the recycler view's adapter even before setAdapter is called, and in that case the
            // adapter is null.
            this.mDirtyFlags = 4L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only id 2 is handled, and other ids return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (2 != variableId) {
            z = false;
        } else {
            setAdapter((RecyclerView.Adapter) variable);
        }
        return z;
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        // Stored outside the lock; only the flag update below is synchronized.
        this.adapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Announces property 2 to observers, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleLayoutBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 alone does not match mask 6, so a title change never reapplies the
                    // adapter.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshotting and zeroing under the lock lets a concurrent setAdapter set a new bit
            // for the following pass.
            this.mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        // If setAdapter and invalidateAll both happen before a pass, the flags are 6, and 6 & 6 =
        // 6, so the adapter is applied once.
        if ((dirtyFlags & 6) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // The title binding runs after the adapter update, on every pass.
        executeBindingsOn(this.titleLayout);
    }

    public static NewRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the recharge layout's, including null, throws with that tag in the
        // message.
        if ("layout/activity_new_recharge_0".equals(view.getTag())) {
            return new NewRechargeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
