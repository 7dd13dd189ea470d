/*
 * Binds one MainListBean to an anchor row: avatar URL, nickname, and popularity and signature
 * texts formatted through string resources. No bean is registered for observation: there are zero
 * local field slots and onFieldChange returns false. Edits to the bean's fields therefore appear
 * only after setMainList or invalidateAll runs again. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings clears the bits and rewrites all four views whenever any bit
 * was set.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ItemAnchorZoneBinding extends ViewDataBinding {

    public final FrescoSimpleDraweeView avatar;
    public final TextView nicknameText;
    public final TextView popularityText;
    public final TextView signText;
    private MainListBean mMainList;
    /**
     * -1 keeps a binding pending until the constructor's invalidateAll sets 0x2. Bit 0x1 marks a
     * new bean and 0x2 a full refresh; both lead to the same update.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public ItemAnchorZoneBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, so the bean is read but never watched.
        super(bindingComponent, root, 0);
        // Maps 5 tagged views with the root at index 0. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.avatar = (FrescoSimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.popularityText = (TextView) bindings[3];
        this.popularityText.setTag(null);
        this.signText = (TextView) bindings[4];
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
            // variable id of the bound MainListBean
            case 12:
                setMainList((com.app.boogoo.bean.MainListBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null bean is accepted. The next pass then binds a null URL and nickname and formats both
     * resource strings with a null argument.
     */
    public void setMainList(com.app.boogoo.bean.MainListBean MainList) {
        this.mMainList = MainList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String mainListSignJavaLangStringRstringSign = null;
        java.lang.String mainListHeadurl = null;
        java.lang.String mainListPopularityJavaLangStringRstringPopularity = null;
        com.app.boogoo.bean.MainListBean mainList = mMainList;
        java.lang.String mainListNickname = null;
        java.lang.String mainListPopularity = null;
        java.lang.String mainListSign = null;

        // Snapshot and clear under the lock, so a setMainList during binding schedules a new pass
        // instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 covers both bits, so every pass rereads all four getters and reformats both
        // strings. The strings are formatted even when the bean is null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mainList != null) {
                    // read mainList.headurl
                    mainListHeadurl = mainList.getHeadurl();
                    // read mainList.popularity
                    mainListPopularity = mainList.getPopularity();
                    // read mainList.nickname
                    mainListNickname = mainList.getNickname();
                    // read mainList.sign
                    mainListSign = mainList.getSign();
                }

                // read @string/popularity(mainList.popularity)
                mainListPopularityJavaLangStringRstringPopularity = popularityText.getResources().getString(R.string.popularity, mainListPopularity);
                // read @string/sign(mainList.sign)
                mainListSignJavaLangStringRstringSign = signText.getResources().getString(R.string.sign, mainListSign);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setUrl(mainListHeadurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, mainListNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.popularityText, mainListPopularityJavaLangStringRstringPopularity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signText, mainListSignJavaLangStringRstringSign);
        }
    }

    /**
     * Throws unless the view's tag names this layout's variant 0; a null tag also fails the equals
     * test.
     */
    public static ItemAnchorZoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_anchor_zone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAnchorZoneBinding(bindingComponent, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
