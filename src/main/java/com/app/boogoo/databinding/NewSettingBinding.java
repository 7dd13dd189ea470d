/*
 * Shows a user's profile on the settings screen. It takes a BasicUserInfoDBModel as binding
 * variable 23 and pushes its head-image URL, nickname, id, sex, masked phone number, hometown and
 * signature into seven views. The layout also has an included title bar, further id-only rows and
 * a logout button. setUserInfo stores the model and sets bit 2, invalidateAll sets bit 4 and
 * refreshes the title, and a title change sets bit 1. executeBindings reads the model only when
 * bit 2 or 4 is set, derives the sex label and masked phone, writes the seven views, then runs the
 * title binding.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.R;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.widget.FrescoSimpleDraweeView;
import com.app.boogoo.widget.InfomationLayout;
import com.app.libcommon.util.StringUtils;

public class NewSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final InfomationLayout aboutLayout;
    public final InfomationLayout bankcardLayout;
    public final InfomationLayout cleanCacheLayout;
    public final InfomationLayout deliveryAddressLayout;
    public final RelativeLayout headLayout;
    public final FrescoSimpleDraweeView headImage;
    public final InfomationLayout hometownLayout;
    public final InfomationLayout userIdLayout;
    public final InfomationLayout nicknameLayout;
    public final InfomationLayout phoneLayout;
    public final InfomationLayout photoLayout;
    public final InfomationLayout sexLayout;
    public final InfomationLayout signLayout;
    public final InfomationLayout passwordLayout;
    public final Button logoutButton;
    public final BaseTitleLayoutBinding titleLayout;
    private final LinearLayout rootLayout;
    private BasicUserInfoDBModel userInfo;
    private long mDirtyFlags = -1;

    static {
        // Seventeen slots: the root is 0, the seven expression-bound views are 1 to 7, the title
        // binding is 8 (included inside the root), and the eight id-only views are 9 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"base_title_layout"}, new int[]{8}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_infomation_head_layout, 9);
        sViewsWithIds.put(R.id.edit_infomation_photo, 10);
        sViewsWithIds.put(R.id.edit_infomation_bankcard, 11);
        sViewsWithIds.put(R.id.edit_infomation_update_passwd, 12);
        sViewsWithIds.put(R.id.edit_infomation_delivery_address, 13);
        sViewsWithIds.put(R.id.edit_infomation_abount, 14);
        sViewsWithIds.put(R.id.edit_infomation_clean_cache, 15);
        sViewsWithIds.put(R.id.logout_btn, 16);
    }

    public NewSettingBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title binding, which arrives in onFieldChange as local id
        // 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.aboutLayout = (InfomationLayout) bindings[14];
        this.bankcardLayout = (InfomationLayout) bindings[11];
        this.cleanCacheLayout = (InfomationLayout) bindings[15];
        this.deliveryAddressLayout = (InfomationLayout) bindings[13];
        this.headLayout = (RelativeLayout) bindings[9];
        this.headImage = (FrescoSimpleDraweeView) bindings[1];
        // Slots 1 to 7 were found through binding tags because they receive values, and each tag
        // is cleared as the view is captured.
        this.headImage.setTag(null);
        this.hometownLayout = (InfomationLayout) bindings[6];
        this.hometownLayout.setTag(null);
        this.userIdLayout = (InfomationLayout) bindings[3];
        this.userIdLayout.setTag(null);
        this.nicknameLayout = (InfomationLayout) bindings[2];
        this.nicknameLayout.setTag(null);
        this.phoneLayout = (InfomationLayout) bindings[5];
        this.phoneLayout.setTag(null);
        this.photoLayout = (InfomationLayout) bindings[10];
        this.sexLayout = (InfomationLayout) bindings[4];
        this.sexLayout.setTag(null);
        this.signLayout = (InfomationLayout) bindings[7];
        this.signLayout.setTag(null);
        this.passwordLayout = (InfomationLayout) bindings[12];
        this.logoutButton = (Button) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (BaseTitleLayoutBinding) bindings[8];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces the model to be read and every field view written on the next pass,
            // even if setUserInfo was never called.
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
        // Reports pending work when either this binding's flags or the title's are set.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable 23 is accepted. Another type throws ClassCastException at the cast, while
        // null is accepted and makes the next pass write null into every field view.
        if (23 != variableId) {
            z = false;
        } else {
            setUserInfo((BasicUserInfoDBModel) variable);
        }
        return z;
    }

    public void setUserInfo(BasicUserInfoDBModel UserInfo) {
        // Only the reference is kept, and the model is not registered for observation. Changes to
        // its fields reach the views only when setUserInfo or invalidateAll triggers another pass.
        this.userInfo = UserInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Announces property 23 to observers, then schedules executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0, the title binding, is the only observed field.
                return onChangeTitleLayout((BaseTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleLayoutBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 alone does not match mask 6 below, so a title change leaves the
                    // profile views as they are.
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
            // The flags are taken and zeroed under the lock, so a setUserInfo during this pass
            // sets bit 2 again and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Locals start null, so a null model leaves every field value null.
        String userInfoSign = null;
        String userInfoIdx = null;
        String userInfoHometown = null;
        String userInfoSex = null;
        BasicUserInfoDBModel userInfo = this.userInfo;
        String userInfoPhoneNum = null;
        String userInfoNickname = null;
        String userInfoHeadurl = null;
        String sexText;
        String maskedPhoneNum;
        // Mask 6 covers bits 2 and 4. Flags of 1, from a title-only change, skip both this
        // derivation and the view writes below.
        if ((dirtyFlags & 6) != 0) {
            // With a null model every field stays null; the sex check below then picks the women
            // label.
            if (userInfo != null) {
                userInfoSign = userInfo.sign;
                userInfoIdx = userInfo.idx;
                userInfoHometown = userInfo.hometown;
                userInfoSex = userInfo.sex;
                userInfoPhoneNum = userInfo.phoneNum;
                userInfoNickname = userInfo.nickname;
                userInfoHeadurl = userInfo.headurl;
            }
            // sex "0" is shown as male, anything else as female
            boolean userInfoSexEqualsZero = "0".equals(userInfoSex);
            // The phone number is masked through StringUtils; only the masked form is written to
            // the view below.
            maskedPhoneNum = StringUtils.maskPhoneNumber(userInfoPhoneNum);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags = userInfoSexEqualsZero ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // For example, a sex of "0" gives R.string.man, while "1", "" or null gives
            // R.string.women. The strings are read through sexLayout's resources.
            sexText = userInfoSexEqualsZero ? this.sexLayout.getResources().getString(R.string.man) : this.sexLayout.getResources().getString(R.string.women);
        } else {
            // Left null here; the write block below checks the same mask, so these values are not
            // used on this path.
            maskedPhoneNum = null;
            sexText = null;
        }
        // Uses the same mask as above, so views are written only when the model was set or
        // everything was invalidated.
        if ((dirtyFlags & 6) != 0) {
            // Each view receives the value taken from the model, or null if there was no model.
            this.headImage.setUrl(userInfoHeadurl);
            this.hometownLayout.setInfo(userInfoHometown);
            this.userIdLayout.setInfo(userInfoIdx);
            this.nicknameLayout.setInfo(userInfoNickname);
            this.phoneLayout.setInfo(maskedPhoneNum);
            this.sexLayout.setInfo(sexText);
            this.signLayout.setInfo(userInfoSign);
        }
        // The title binding's pass runs last, on every call.
        executeBindingsOn(this.titleLayout);
    }

    public static NewSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying the settings layout's tag is wrapped. Any other tag, or null,
        // throws with that tag in the message.
        if ("layout/activity_new_setting_0".equals(view.getTag())) {
            return new NewSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
