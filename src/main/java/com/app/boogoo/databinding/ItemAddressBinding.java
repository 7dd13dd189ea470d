/*
 * Binds one DeliveryAddressBean to an address list row: name, masked phone, area plus detail
 * address, and a default-address toggle whose icon and text depend on the bean's state. setAddress
 * stores the bean under bit 1 and requests a rebind; executeBindings copies the flags, derives
 * every display value from the bean, and then writes five text properties through
 * TextViewBindingAdapter. The delete and edit buttons are id-only fields left for callers to wire
 * up.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.DeliveryAddressBean;
import com.app.libcommon.util.StringUtils;

public class ItemAddressBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bean last passed to setAddress; it is read only inside executeBindings.
     */
    private DeliveryAddressBean address;
    public final TextView addressText;
    public final TextView defaultAddressBtn;
    public final TextView deleteBtn;
    public final TextView editBtn;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final TextView name;
    public final TextView phone;

    static {
        // Only the delete and edit buttons are id-only; slots 1 to 4 are the bound text views.
        sViewsWithIds.put(R.id.delete_btn, 5);
        sViewsWithIds.put(R.id.edit_btn, 6);
    }

    public ItemAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.defaultAddressBtn = (TextView) bindings[4];
        this.defaultAddressBtn.setTag(null);
        this.deleteBtn = (TextView) bindings[5];
        this.editBtn = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.phone = (TextView) bindings[2];
        this.phone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next pass recompute every value from the current bean.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 routes to setAddress, and an object of another type fails the cast.
        switch (variableId) {
            case 3:
                setAddress((DeliveryAddressBean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the bean, sets bit 1 under the lock, notifies property 3 and requests a rebind; the
     * row updates only in executeBindings.
     */
    public void setAddress(DeliveryAddressBean address) {
        this.address = address;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // These start at false and null, so a null bean counts as not default.
        boolean isDefault = false;
        String fullAddress = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeliveryAddressBean address = this.address;
        String nameText;
        Drawable defaultAddressDrawable;
        String maskedPhone;
        String defaultAddressText;
        if ((dirtyFlags & 3) != 0) {
            String phoneText;
            int state;
            String areaName;
            // With a null bean every string stays null and state is 0.
            if (address != null) {
                phoneText = address.getPhone();
                state = address.getState();
                nameText = address.getName();
                areaName = address.getAreaname();
                fullAddress = address.getDetailaddress();
            } else {
                areaName = null;
                nameText = null;
                state = 0;
                phoneText = null;
            }
            // The phone view always shows the result of StringUtils.maskPhoneNumber, never the raw
            // number.
            maskedPhone = StringUtils.maskPhoneNumber(phoneText);
            // Only state 1 counts as default; 0, 2 or any other value gets the not-default look.
            if (state == 1) {
                isDefault = true;
            }
            // Area and detail are joined with no separator; for example "North District" and "8
            // Elm Road" give "North District8 Elm Road".
            fullAddress = areaName + fullAddress;
            if ((dirtyFlags & 3) != 0) {
                if (isDefault) {
                    dirtyFlags |= 8 | 0x20;
                } else {
                    dirtyFlags |= 4 | 0x10;
                }
            }
            // The icon and the label come from the same flag, so they always agree: the selected
            // icon goes with default_address, and the normal icon with set_default_address.
            defaultAddressDrawable = isDefault ? getDrawableFromResource(this.defaultAddressBtn, R.drawable.icon_set_default_address_selected) : getDrawableFromResource(this.defaultAddressBtn, R.drawable.icon_set_default_address_normal);
            if (isDefault) {
                defaultAddressText = this.defaultAddressBtn.getResources().getString(R.string.default_address);
            } else {
                defaultAddressText = this.defaultAddressBtn.getResources().getString(R.string.set_default_address);
            }
        } else {
            nameText = null;
            defaultAddressText = null;
            maskedPhone = null;
            defaultAddressDrawable = null;
        }
        // All five properties are set together under the same mask, from one snapshot of the bean.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.addressText, fullAddress);
            TextViewBindingAdapter.setDrawableLeft(this.defaultAddressBtn, defaultAddressDrawable);
            TextViewBindingAdapter.setText(this.defaultAddressBtn, defaultAddressText);
            TextViewBindingAdapter.setText(this.name, nameText);
            TextViewBindingAdapter.setText(this.phone, maskedPhone);
        }
    }

    public static ItemAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag string; any other view makes it throw.
        if ("layout/item_address_0".equals(view.getTag())) {
            return new ItemAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
