/*
 * Exposes a layout's root, a nested title binding and six ID-mapped views (two justified labels,
 * an account text, an amount input, bottom text and a button) as final fields. The constructor
 * runs one mapBindings pass over eight slots, registers the title binding as observed field 0,
 * stores itself on the root and schedules a first pass through invalidateAll. In dirtyFlags, bit
 * 0x1 marks a title-binding change and 0x2 a full invalidation. A pass clears both under the lock
 * before running the title binding's pending work.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.JustifyTextView;

public class ActivityWithdrawalsBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final TextView bottomText;
    private final LinearLayout rootLayout;
    public final BaseTitleLayoutBinding titleLayout;
    public final JustifyTextView withdrawalsBankTitle;
    public final TextView withdrawalsBankAccount;
    public final Button withdrawalsBtn;
    public final EditText withdrawalsPrice;
    public final JustifyTextView withdrawalsPriceTitle;

    static {
        // Eight slots: 0 is the root, 1 is the included title binding, and 2 to 7 come from the
        // IDs below, so the largest index used is 7.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"base_title_layout"}, new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawals_bank_title, 2);
        // R.id.withdrawals_bankaccount fills slot 3, which becomes withdrawalsBankAccount, a
        // TextView.
        sViewsWithIds.put(R.id.withdrawals_bankaccount, 3);
        sViewsWithIds.put(R.id.withdrawals_price_title, 4);
        sViewsWithIds.put(R.id.withdrawals_price, 5);
        sViewsWithIds.put(R.id.bottom_text, 6);
        sViewsWithIds.put(R.id.withdrawals_btn, 7);
    }

    /**
     * Starts at -1, every bit set; invalidateAll in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityWithdrawalsBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 1 matches the single local field, the title binding, watched through
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds);
        this.bottomText = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (BaseTitleLayoutBinding) bindings[1];
        // After this call, a change in the title binding reaches onFieldChange as localFieldId 0.
        setContainedBinding(this.titleLayout);
        this.withdrawalsBankTitle = (JustifyTextView) bindings[2];
        this.withdrawalsBankAccount = (TextView) bindings[3];
        this.withdrawalsBtn = (Button) bindings[7];
        this.withdrawalsPrice = (EditText) bindings[5];
        this.withdrawalsPriceTitle = (JustifyTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well makes the next pass redraw the title bar too.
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
        // True while the title binding still has work, even if this binding's own flags are zero.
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
                // Sets 0x1 alongside any bits already present, so hasPendingBindings stays true
                // until the next pass.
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
        // Runs the title binding's pending bindings within this pass.
        executeBindingsOn(this.titleLayout);
    }
    public static ActivityWithdrawalsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view without exactly this tag; a null tag throws here rather than with a
        // NullPointerException.
        if (!"layout/activity_withdrawals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawalsBinding(bindingComponent, view);
    }
}
