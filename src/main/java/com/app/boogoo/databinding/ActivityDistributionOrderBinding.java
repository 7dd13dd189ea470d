/*
 * Binds the distribution-order screen: a RecyclerView fed by an adapter variable, a text view that
 * shows a formatted income line from a UserIncomeBean variable, an empty-state image and a nested
 * title bar. Each setter stores its value, raises its own dirty bit, notifies listeners and
 * requests a rebind. executeBindings then updates only the views whose bits are set. Dirty bits:
 * 0x1 is a title-binding change, 0x2 is userIncome, 0x4 is the adapter, and 0x8 is a full
 * invalidation. All access to the flags synchronizes on this.
 */
package com.app.boogoo.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.UserIncomeBean;

public class ActivityDistributionOrderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Five slots: 0 is the root, 1 the RecyclerView and 2 the income text (neither is in
        // viewIdMap, so both are found by binding tag and have the tag cleared), 3 the title
        // layout included in slot 0, and 4 the empty-state image found by id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"base_title_layout"}, new int[] {3}, new int[] {R.layout.base_title_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.empty_layout, 4);
    }
    // views
    public final ImageView emptyImage;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final BaseTitleLayoutBinding baseTitleLayout;
    public final TextView pageIncomeText;
    // variables
    private UserIncomeBean userIncome;
    private RecyclerView.Adapter adapter;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityDistributionOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Local field 0 is the nested title binding, the only observed field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.emptyImage = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.baseTitleLayout = (BaseTitleLayoutBinding) bindings[3];
        setContainedBinding(this.baseTitleLayout);
        this.pageIncomeText = (TextView) bindings[2];
        this.pageIncomeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x8, which is part of both the 0xa and 0xc
                // masks, so the next pass recomputes the text and resets the adapter.
                mDirtyFlags = 0x8L;
        }
        baseTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 22 goes to setUserIncome and id 2 to setAdapter; the casts throw on a wrong
        // type, and any other id returns false.
        switch(variableId) {
            case 22 :
                setUserIncome((com.app.boogoo.bean.UserIncomeBean) variable);
                return true;
            case 2 :
                setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
                return true;
        }
        return false;
    }

    /**
     * Raises bit 0x2, which the text mask 0xa checks and the adapter mask 0xc does not, so
     * replacing the income data leaves the RecyclerView's adapter untouched.
     */
    public void setUserIncome(UserIncomeBean userIncome) {
        this.userIncome = userIncome;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Raises bit 0x4, which is in the adapter mask 0xc but not the text mask 0xa.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleLayout((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayout(BaseTitleLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pageCount = null;
        com.app.boogoo.bean.UserIncomeBean userIncome = this.userIncome;
        String pageIncomePageString = null;
        java.lang.String pagePrice = null;
        RecyclerView.Adapter adapter = this.adapter;

        // Example: after setUserIncome alone the flags are 0x2, and 0x2 & 0xa = 0x2, so the text
        // is rebuilt; 0x2 & 0xc = 0, so the adapter is not set again.
        if ((dirtyFlags & 0xaL) != 0) {
                // When userIncome is null, both count and price stay null and are passed to the
                // format string as null arguments.
                if (userIncome != null) {
                    // read userIncome.pagecount
                    pageCount = userIncome.getPagecount();
                    // read userIncome.pageprice
                    pagePrice = userIncome.getPageprice();
                }
            // The string comes from the text view's own Resources, with price as the first format
            // argument and count as the second.
            pageIncomePageString = pageIncomeText.getResources().getString(R.string.page_income_total, pagePrice, pageCount);
        }
        // Example: flags 0x4 give 0x4 & 0xc = 0x4, so the adapter is set; 0x1 from the title
        // binding alone gives 0, so neither this block nor the text block runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Applied through TextViewBindingAdapter with the string computed above, and run under
            // the same 0xa condition that computed it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pageIncomeText, pageIncomePageString);
        }
        executeBindingsOn(baseTitleLayout);
    }

    public static ActivityDistributionOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than this exact string, including null, makes binding fail with a
        // RuntimeException.
        if (!"layout/activity_distribution_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDistributionOrderBinding(bindingComponent, view);
    }
}
