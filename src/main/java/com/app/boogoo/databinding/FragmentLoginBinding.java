/*
 * Exposes the login screen's views as public fields, all found by id in one pass over the view
 * tree. They are the close button and logo, the phone and password fields, the image verification
 * field with its image, the forgot-password text, the login and register buttons, and the WeChat
 * login row. No data is bound and no variables are accepted; the single dirty bit only records
 * that the first, empty binding pass is still due.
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

public class FragmentLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids fill slots 1 to 15; slot 0 is the root scroll view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton closeButton;
    public final FrescoSimpleDraweeView codeImage;
    public final TextView forgotPasswordText;
    public final EditText imgVerificationCodeEdit;
    public final Button loginButton;
    public final ImageView logoImage;
    public final TextView otherLoginText;
    public final EditText passwordEdit;
    public final RelativeLayout passwordLayout;
    public final EditText phoneEdit;
    public final RelativeLayout phoneLayout;
    public final Button registerButton;
    public final RelativeLayout verificationCodeLayout;
    public final ImageButton wechatLoginButton;
    public final RelativeLayout wechatLoginTitleLayout;
    private long dirtyFlags = -1;
    private final NestedScrollView rootScrollView;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 slots: the root plus the fifteen views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.closeButton = (ImageButton) bindings[1];
        this.codeImage = (FrescoSimpleDraweeView) bindings[9];
        this.forgotPasswordText = (TextView) bindings[10];
        this.imgVerificationCodeEdit = (EditText) bindings[8];
        this.loginButton = (Button) bindings[11];
        this.logoImage = (ImageView) bindings[2];
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Only the root holds a binding tag; every other view is reached by its id, so its tag is
        // left alone.
        this.rootScrollView.setTag(null);
        this.otherLoginText = (TextView) bindings[14];
        this.passwordEdit = (EditText) bindings[6];
        this.passwordLayout = (RelativeLayout) bindings[5];
        this.phoneEdit = (EditText) bindings[4];
        this.phoneLayout = (RelativeLayout) bindings[3];
        this.registerButton = (Button) bindings[12];
        this.verificationCodeLayout = (RelativeLayout) bindings[7];
        this.wechatLoginButton = (ImageButton) bindings[15];
        this.wechatLoginTitleLayout = (RelativeLayout) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.phone_layout, 3);
        sViewsWithIds.put(R.id.phone_edit, 4);
        sViewsWithIds.put(R.id.password_layout, 5);
        sViewsWithIds.put(R.id.password_edit, 6);
        sViewsWithIds.put(R.id.verification_code_layout, 7);
        sViewsWithIds.put(R.id.img_verification_code_edit, 8);
        sViewsWithIds.put(R.id.code_img, 9);
        sViewsWithIds.put(R.id.forgot_password, 10);
        sViewsWithIds.put(R.id.login_btn, 11);
        // The register button is found through the id regist_btn, so that id in the layout has to
        // stay as it is for this lookup to work.
        sViewsWithIds.put(R.id.regist_btn, 12);
        sViewsWithIds.put(R.id.wechat_login_title, 13);
        sViewsWithIds.put(R.id.other_login_text, 14);
        sViewsWithIds.put(R.id.wechat_login_btn, 15);
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because it only marks that a pass is due.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is refused and false tells the caller
        // nothing was set.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write, and clearing the flag is what makes hasPendingBindings
            // return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws instead of binding.
        if ("layout/fragment_login_0".equals(view.getTag())) {
            return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
