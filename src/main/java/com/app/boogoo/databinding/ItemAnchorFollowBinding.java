/*
 * Binds one FocusBean to a follow-list row: avatar URL, nickname, a signature line that is hidden
 * when empty, and a follow button whose drawable depends on isfollow. Setting the bean through
 * setVariable or setFocus, or a change notification from the registered bean for field 0 or 11,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the instance lock and updates only the views those bits cover. mDirtyFlags is the one
 * piece of state shared between the setters and the binding pass.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.FocusBean;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ItemAnchorFollowBinding extends ViewDataBinding {

    public final ImageButton followButton;
    public final FrescoSimpleDraweeView avatar;
    public final TextView nicknameText;
    public final TextView signText;
    private FocusBean mFocus;
    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll narrows it to 0x4. Bit 0x1 marks a new bean or a field-0 change, 0x2 a
     * field-11 change, and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public ItemAnchorFollowBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setFocus fills as local field 0.
        super(bindingComponent, root, 1);
        // Collects the layout's 5 tagged views into an array with the root at index 0; each cast
        // below relies on that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.followButton = (ImageButton) bindings[4];
        // Clears the tag that mapBindings read, once the view has been mapped.
        this.followButton.setTag(null);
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

    /**
     * Replaces any pending bits with 0x4 alone. Both masks in executeBindings(), 0x5 and 0x7, include 0x4, so
     * every view is refreshed.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            // variable id of the bound FocusBean
            case 7:
                setFocus((com.app.boogoo.bean.FocusBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the bean before storing it so its change notifications reach onFieldChange.
     * Passing null stops the observation, and the next pass then binds every view to its empty
     * state.
     */
    public void setFocus(com.app.boogoo.bean.FocusBean Focus) {
        // observe the bean as local field 0
        updateRegistration(0, Focus);
        this.mFocus = Focus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFocus((com.app.boogoo.bean.FocusBean) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks the same bit as a new bean. Field 11 marks only 0x2. Any other field id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeFocus(com.app.boogoo.bean.FocusBean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 0x2 lies inside 0x7 but not inside 0x5. Flags of 0x2 alone therefore refresh only
            // the follow button and skip the avatar and the texts.
            case 11: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int focusIsfollow = 0;
        String focusHeadurl = null;
        boolean focusIsfollowJavaLangObjectNull = false;
        com.app.boogoo.bean.FocusBean focus = mFocus;
        String focusNickname = null;
        Drawable focusIsfollowJavaLangObjectNullFocusSignEmptyFollowbuttonAndroidDrawableFollowbuttonSelectedFollowbuttonAndroidDrawableFollowBtnAnchorFollowNorma = null;
        int focusSignEmptyViewGONEViewVISIBLE = 0;
        java.lang.String focusSign = null;
        boolean focusSignEmpty = false;

        // Reads and clears the pending bits in one locked step. A setter that runs during this
        // pass then sets fresh bits and requests another pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                if (focus != null) {
                    // read focus.headurl
                    focusHeadurl = focus.headurl;
                    // read focus.sign
                    focusSign = focus.sign;
                    // read focus.nickname
                    focusNickname = focus.nickname;
                }
                // read TextUtils.isEmpty(focus.sign)
                focusSignEmpty = TextUtils.isEmpty(focusSign);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (focusSignEmpty) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // read TextUtils.isEmpty(focus.sign) ? View.GONE : View.VISIBLE
                focusSignEmptyViewGONEViewVISIBLE = focusSignEmpty ? View.GONE : View.VISIBLE;
            }

                // isfollow is read for any of the three bits, because 0x2 alone still has to
                // refresh the button.
                if (focus != null) {
                    // read focus.isfollow
                    focusIsfollow = focus.isfollow;
                }
            // read focus.isfollow == 1
            focusIsfollowJavaLangObjectNull = (focusIsfollow) == (1);
            if ((dirtyFlags & 0x7L) != 0) {
                if (focusIsfollowJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

                // read focus.isfollow == 1 ? @drawable/btn_anchor_follow_normal : @drawable/btn_anchor_follow_selected
                focusIsfollowJavaLangObjectNullFocusSignEmptyFollowbuttonAndroidDrawableFollowbuttonSelectedFollowbuttonAndroidDrawableFollowBtnAnchorFollowNorma = (focusIsfollowJavaLangObjectNull) ? (getDrawableFromResource(followButton, R.drawable.btn_anchor_follow_normal)) : (getDrawableFromResource(followButton, R.drawable.btn_anchor_follow_selected));
        }
        // The button drawable is rewritten for any pending bit.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.followButton, focusIsfollowJavaLangObjectNullFocusSignEmptyFollowbuttonAndroidDrawableFollowbuttonSelectedFollowbuttonAndroidDrawableFollowBtnAnchorFollowNorma);
        }
        // The avatar, the texts and the signature visibility are touched only for 0x1 or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatar.setUrl(focusHeadurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, focusNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signText, focusSign);
            this.signText.setVisibility(focusSignEmptyViewGONEViewVISIBLE);
        }
    }

    /**
     * Accepts only a view whose tag names this layout's variant 0. Any other tag, including null,
     * throws before a binding is built.
     */
    public static ItemAnchorFollowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_anchor_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAnchorFollowBinding(bindingComponent, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
