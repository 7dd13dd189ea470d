/*
 * Gives typed access to the login screen's views without any variables or binding expressions.
 * These are the phone, password and image-code inputs with their containers, the code image, the
 * password toggle, and the login, register, close and other-login controls. The constructor
 * resolves sixteen views by id plus the root scroll view, then requests one rebind.
 * executeBindings only clears the dirty flag and never touches a view, so any text or listeners on
 * these fields come from code that uses them.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class LoginBinding extends ViewDataBinding {

    /**
     * Null because the login layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton closeButton;
    public final FrescoSimpleDraweeView codeImage;
    public final TextView forgotPassword;
    public final EditText imgVerificationCodeEdit;
    public final Button loginButton;
    public final ImageView logo;
    public final TextView otherLoginText;
    public final EditText passwordEdit;
    public final RelativeLayout passwordLayout;
    public final EditText phoneEdit;
    public final RelativeLayout phoneLayout;
    public final Button registButton;
    public final ImageView showPassword;
    public final RelativeLayout verificationCodeLayout;
    public final RelativeLayout wechatLoginButton;
    public final RelativeLayout wechatLoginTitle;
    private final NestedScrollView rootScroll;
    /**
     * Bit 1 is the only flag used. The initial -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the NestedScrollView root, and the sixteen ids fill slots 1 to 16, which is
        // why mapBindings is asked for 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.phone_layout, 3);
        sViewsWithIds.put(R.id.phone_edit, 4);
        sViewsWithIds.put(R.id.password_layout, 5);
        sViewsWithIds.put(R.id.password_edit, 6);
        sViewsWithIds.put(R.id.show_password, 7);
        sViewsWithIds.put(R.id.verification_code_layout, 8);
        sViewsWithIds.put(R.id.img_verification_code_edit, 9);
        sViewsWithIds.put(R.id.code_img, 10);
        sViewsWithIds.put(R.id.forgot_password, 11);
        sViewsWithIds.put(R.id.login_btn, 12);
        sViewsWithIds.put(R.id.regist_btn, 13);
        sViewsWithIds.put(R.id.wechat_login_title, 14);
        sViewsWithIds.put(R.id.other_login_text, 15);
        sViewsWithIds.put(R.id.wechat_login_btn, 16);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since nothing here is observable.
        super(bindingComponent, root, 0);
        // A view whose id is absent from the inflated layout leaves its slot null, and the
        // matching public field stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.closeButton = (ImageButton) bindings[1];
        this.codeImage = (FrescoSimpleDraweeView) bindings[10];
        this.forgotPassword = (TextView) bindings[11];
        this.imgVerificationCodeEdit = (EditText) bindings[9];
        this.loginButton = (Button) bindings[12];
        this.logo = (ImageView) bindings[2];
        this.rootScroll = (NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to identify the root, freeing it for setRootTag.
        this.rootScroll.setTag(null);
        this.otherLoginText = (TextView) bindings[15];
        this.passwordEdit = (EditText) bindings[6];
        this.passwordLayout = (RelativeLayout) bindings[5];
        this.phoneEdit = (EditText) bindings[4];
        this.phoneLayout = (RelativeLayout) bindings[3];
        this.registButton = (Button) bindings[13];
        this.showPassword = (ImageView) bindings[7];
        this.verificationCodeLayout = (RelativeLayout) bindings[8];
        this.wechatLoginButton = (RelativeLayout) bindings[16];
        this.wechatLoginTitle = (RelativeLayout) bindings[14];
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 1 is the only bit in use.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is handled here; false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock. With no expressions, clearing them is the
        // whole pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against wrapping a view from another layout. A mismatched or null tag throws, and
        // the message includes the tag found.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new LoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
