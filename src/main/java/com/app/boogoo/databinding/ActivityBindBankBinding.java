/*
 * Binds the bank-card form: name, bank and card-number rows with titles, a bind button, and an
 * included base title bar. The class holds no variables, so its only binding work is to run the
 * title bar's pending work. A change inside the included binding sets bit 0x1 through
 * onFieldChange(). invalidateAll() sets 0x2 and resets the child too. In both cases
 * executeBindings() clears the bits and calls executeBindingsOn() on the title binding.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.JustifyTextView;

public class ActivityBindBankBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title-bar include takes slot 1 under the root, slot 0. The size 9 equals the slot
        // count given to mapBindings.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"base_title_layout"}, new int[] {1}, new int[] {R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are found by id. Each pairs a JustifyTextView title with its value field.
        sViewsWithIds.put(R.id.name_title, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.bank_name_title, 4);
        sViewsWithIds.put(R.id.bank_name, 5);
        sViewsWithIds.put(R.id.card_num_title, 6);
        sViewsWithIds.put(R.id.card_num, 7);
        sViewsWithIds.put(R.id.bind_btn, 8);
    }

    public final TextView bankNameText;
    public final JustifyTextView bankNameTitleText;
    public final Button bindButton;
    public final BaseTitleLayoutBinding baseTitleBinding;
    public final EditText cardNumEditText;
    public final JustifyTextView cardNumTitleText;
    private final LinearLayout rootLayout;
    public final EditText nameEditText;
    public final JustifyTextView nameTitleText;
    /**
     * Bits: 0x1 means the included title binding changed and 0x2 means rebind everything. The
     * starting -1 is replaced by 0x2 when the constructor calls invalidateAll().
     */
    private long mDirtyFlags = -1l;


    public ActivityBindBankBinding(DataBindingComponent component, View view)
    {
        // One observed local field, index 0, which is the title binding handled in
        // onFieldChange().
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 9, sIncludes, sViewsWithIds);
        this.bankNameText = (TextView) bindings[5];
        this.bankNameTitleText = (JustifyTextView) bindings[4];
        this.bindButton = (Button) bindings[8];
        this.cardNumEditText = (EditText) bindings[7];
        this.cardNumTitleText = (JustifyTextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEditText = (EditText) bindings[3];
        this.nameTitleText = (JustifyTextView) bindings[2];
        // The child binding is assigned and registered before invalidateAll(), which calls
        // baseTitleBinding.invalidateAll().
        this.baseTitleBinding = (BaseTitleLayoutBinding) bindings[1];
        setContainedBinding(this.baseTitleBinding);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Sets only the full-rebind bit 0x2, then resets the included binding before calling requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        baseTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding has bits set or if the title bar still has its own.
        if (baseTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0 :
                return onChangeBaseTitleBinding((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleBinding(BaseTitleLayoutBinding BaseTitleBinding, int fieldId)
    {

        switch (fieldId)
        {
            // Field id 0 sets bit 0x1. Any other id returns false, so no rebind is marked for it.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are not tested afterward. Clearing them lets hasPendingBindings() fall
            // through to the child's own state.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitleBinding);
    }
    public static ActivityBindBankBinding bind(View view, DataBindingComponent component)
    {
        // The root tag must match exactly. Otherwise a RuntimeException reports the tag found.
        if(!"layout/activity_bind_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityBindBankBinding(component, view);
    }
}
