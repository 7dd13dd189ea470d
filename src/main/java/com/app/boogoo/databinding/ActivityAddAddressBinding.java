/*
 * Binds the add-address form to a DeliveryAddressBean. The constructor finds the form views and an
 * included title bar in one pass over the view tree. A bean given through setAddress or
 * setVariable is copied into the area, detail, name and phone fields on the next binding pass.
 * Pending work is kept as bits in dirtyFlags under synchronized(this): setAddress sets 2,
 * invalidateAll sets 4 and a title-layout change sets 1. executeBindings takes and clears those
 * bits, writes the text fields only for bit 2 or 4, then runs the title binding's own pass.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.DeliveryAddressBean;

public class ActivityAddAddressBinding extends ViewDataBinding {
    /**
     * Eight slots: the root at 0, the four text views at 1 to 4, the included title layout at 5,
     * and two views found only by id at 6 and 7.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout areaLayout;
    public final TextView areaText;
    public final ImageButton defaultAddressButton;
    public final EditText detailAddressEdit;
    public final EditText nameEdit;
    public final EditText phoneEdit;
    public final BaseTitleLayoutBinding titleLayout;
    private DeliveryAddressBean address;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ActivityAddAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, and onFieldChange treats field 0 as
        // the title layout.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.areaLayout = (RelativeLayout) bindings[6];
        this.areaText = (TextView) bindings[3];
        // mapBindings found this view by its binding tag, so the tag is cleared once the reference
        // is held.
        this.areaText.setTag(null);
        this.defaultAddressButton = (ImageButton) bindings[7];
        this.detailAddressEdit = (EditText) bindings[4];
        this.detailAddressEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.titleLayout = (BaseTitleLayoutBinding) bindings[5];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // This must come after titleLayout is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    static {
        // The include under the root (index 0) fills slot 5 with the base title layout.
        sIncludes.setIncludes(0, new String[]{"base_title_layout"}, new int[]{5}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_layout, 6);
        sViewsWithIds.put(R.id.default_address, 7);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the bits instead of OR-ing them, because bit 4 alone makes
            // executeBindings re-read all four fields.
            this.dirtyFlags = 4;
        }
        // The title binding keeps its own flags, so it has to be invalidated separately.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setAddress((DeliveryAddressBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAddress(DeliveryAddressBean address) {
        // The bean is not registered for observation, so later edits inside it appear only after
        // another setAddress or invalidateAll.
        this.address = address;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setAddress during the view writes sets fresh bits
            // and another pass follows, so the change is not lost.
            this.dirtyFlags = 0;
        }
        DeliveryAddressBean deliveryAddressBean = this.address;
        String phone = null;
        String name = null;
        String areaname = null;
        String detailaddress = null;
        // Mask 6 is bit 2 or bit 4, so bit 1 alone skips this block. With a null bean all four
        // strings stay null and the fields are emptied.
        if ((dirtyFlags & 6) != 0 && deliveryAddressBean != null) {
            phone = deliveryAddressBean.getPhone();
            name = deliveryAddressBean.getName();
            areaname = deliveryAddressBean.getAreaname();
            detailaddress = deliveryAddressBean.getDetailaddress();
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.areaText, areaname);
            TextViewBindingAdapter.setText(this.detailAddressEdit, detailaddress);
            TextViewBindingAdapter.setText(this.nameEdit, name);
            TextViewBindingAdapter.setText(this.phoneEdit, phone);
        }
        // This runs on every pass, whatever the bits, so changes pending in the title bar are
        // applied here.
        executeBindingsOn(this.titleLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleLayoutBinding) object, branch);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleLayoutBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field 0 is handled. It sets bit 1, which keeps hasPendingBindings true
                    // until the next pass.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public static ActivityAddAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, fails the check and throws instead of binding.
        if ("layout/activity_add_address_0".equals(view.getTag())) {
            return new ActivityAddAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
