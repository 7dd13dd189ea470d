/*
 * Binds the brand name of a SelectBrandBean.BrandlistBean into a child row's text view. A divider
 * view is located by id but is never bound. setBrand stores the bean and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both and sets the text when either is
 * present. The bean's fields are not observed, so a renamed brand shows only after setBrand or
 * invalidateAll.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.SelectBrandBean;

public class ItemContactsChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The divider carries no binding tag, so mapBindings finds it by R.id.line and places it
        // at index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
    }

    private final RelativeLayout rootLayout;
    private final TextView brandNameText;
    public final View line;
    private SelectBrandBean.BrandlistBean mBrand;
    private long mDirtyFlags = -1;

    public ItemContactsChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the name text at 1 and the divider at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        // Its tag is left untouched because it was found by id, not by a binding tag.
        this.line = (View) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandNameText = (TextView) bindings[1];
        this.brandNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of the bound BrandlistBean
            case 5:
                setBrand((com.app.boogoo.bean.SelectBrandBean.BrandlistBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null bean clears the text on the next pass, since brandBrandname then stays null.
     */
    public void setBrand(com.app.boogoo.bean.SelectBrandBean.BrandlistBean Brand) {
        this.mBrand = Brand;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String brandBrandname = null;
        com.app.boogoo.bean.SelectBrandBean.BrandlistBean brand = mBrand;

        // Snapshot and clear under the lock, so a setBrand made during binding sets new bits and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (brand != null) {
                    // read brand.brandname
                    brandBrandname = brand.getBrandname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, brandBrandname);
        }
    }

    /**
     * Throws unless the root's tag names item_contacts_child variant 0.
     */
    public static ItemContactsChildBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_contacts_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactsChildBinding(bindingComponent, view);
    }

}
