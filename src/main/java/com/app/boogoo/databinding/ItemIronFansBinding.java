/*
 * Binds one IronFansBean to a fan row: avatar URL, nickname, and a signature text that is set GONE
 * when the signature is null or empty. setIronFans sets bit 0x1 and invalidateAll sets 0x2, each
 * followed by a rebind request. executeBindings clears the bits under the lock, reads the getters
 * once and writes all four view properties when either bit was set. The bean is not observed, so
 * its later edits need another setIronFans or invalidateAll.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.bean.IronFansBean;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ItemIronFansBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final FrescoSimpleDraweeView avatar;
    private final RelativeLayout rootLayout;
    public final TextView nicknameText;
    public final TextView signText;
    private IronFansBean mIronFans;
    /**
     * -1 keeps a binding pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemIronFansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views with the root at index 0; the casts below follow that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds);
        this.avatar = (FrescoSimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.signText = (TextView) bindings[3];
        this.signText.setTag(null);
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
            // variable id of the bound IronFansBean
            case 10:
                setIronFans((IronFansBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null bean clears the avatar URL and both texts on the next pass and hides signText,
     * because a null signature counts as empty.
     */
    public void setIronFans(IronFansBean IronFans) {
        this.mIronFans = IronFans;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String ironFansSign = null;
        java.lang.String ironFansHeadURL = null;
        IronFansBean ironFans = mIronFans;
        boolean ironFansSignEquals = false;
        java.lang.String ironFansNickName = null;
        boolean ironFansSignJavaLangObjectNull = false;
        int ironFansSignEqualsViewGONEViewVISIBLE = 0;

        // Snapshot and clear under the lock, so a setIronFans made during binding starts a new
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (ironFans != null) {
                    // read ironFans.sign
                    ironFansSign = ironFans.getSign();
                    // read ironFans.headURL
                    ironFansHeadURL = ironFans.getHeadURL();
                    // read ironFans.nickName
                    ironFansNickName = ironFans.getNickName();
                }

                // read ironFans.sign == null
                ironFansSignJavaLangObjectNull = (ironFansSign) == (null);
            // Splits the signature on the local copy: 0x8 for null and 0x4 for non-null. Only 0x4
            // allows the equals test below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ironFansSignJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

                // Runs only for a non-null signature, so sign "" gives true and "hi" gives false.
                if ((dirtyFlags & 0x4L) != 0) {
                    // read ironFans.sign.equals("")
                    ironFansSignEquals = ironFansSign != null?ironFansSign.equals(""):false;
                }

        // A null signature is forced to count as empty. The result is GONE for null or "" and
        // VISIBLE otherwise, e.g. "hi".
        if ((dirtyFlags & 0x3L) != 0) {
                    if (ironFansSignJavaLangObjectNull) {
                        ironFansSignEquals = true;
                    }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (ironFansSignEquals) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read (ironFans.sign == null || ironFans.sign.equals("")) ? View.GONE : View.VISIBLE
                ironFansSignEqualsViewGONEViewVISIBLE = ironFansSignEquals ? View.GONE : View.VISIBLE;
        }
        // The signature text is written even when its view is set GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setUrl(ironFansHeadURL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, ironFansNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signText, ironFansSign);
            this.signText.setVisibility(ironFansSignEqualsViewGONEViewVISIBLE);
        }
    }

    /**
     * Throws unless the root's tag names item_iron_fans variant 0.
     */
    public static ItemIronFansBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_iron_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIronFansBinding(bindingComponent, view);
    }

}
