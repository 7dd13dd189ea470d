/*
 * Fills an anchor's profile header from an AnchorInfoBean: nickname, sign, id line, head image,
 * fans, follow, popularity and reward counts, a sex icon beside the nickname and the follow
 * button's visibility. setAnchorInfo stores the bean, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and reads ten
 * getters. It derives the id text, the sex drawable and the button's visibility, then writes ten
 * views in one block. The two buttons found by id are exposed under two names each.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.AnchorInfoBean;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ViewAnchorPersonalHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 and 11 come from this id table; these two views take no value and keep their
        // tags.
        sViewsWithIds.put(R.id.top, 10);
        sViewsWithIds.put(R.id.enter_live_btn, 11);
    }

    public final TextView idText;
    public final ImageButton liveBtn;
    public final TextView fansNumText;
    public final ImageButton followBtn;
    public final TextView followText;
    public final FrescoSimpleDraweeView headImage;
    private final RelativeLayout topLayout;
    public final TextView nicknameText;
    public final TextView popularityText;
    public final TextView rewardText;
    public final TextView signText;
    public final RelativeLayout bottomLayout;
    /** The same two buttons under the names the anchor page uses. */
    public final ImageButton followButton;
    public final ImageButton liveButton;
    private AnchorInfoBean anchorInfo;
    /**
     * 0x1 means the bean was set and 0x2 means a full refresh. 0x4/0x8 and 0x10/0x20 record the
     * sex branch and the friend branch, in the local copy only.
     */
    private long mDirtyFlags = -1;

    public ViewAnchorPersonalHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 to 9 are filled by expressions, and 10 and 11 are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.idText = (TextView) bindings[4];
        this.idText.setTag(null);
        this.liveBtn = (ImageButton) bindings[11];
        this.fansNumText = (TextView) bindings[7];
        this.fansNumText.setTag(null);
        this.followBtn = (ImageButton) bindings[3];
        this.followBtn.setTag(null);
        this.followText = (TextView) bindings[6];
        this.followText.setTag(null);
        this.headImage = (FrescoSimpleDraweeView) bindings[1];
        this.headImage.setTag(null);
        this.topLayout = (RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.popularityText = (TextView) bindings[8];
        this.popularityText.setTag(null);
        this.rewardText = (TextView) bindings[9];
        this.rewardText.setTag(null);
        this.signText = (TextView) bindings[5];
        this.signText.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[10];
        // These are plain aliases of the same objects, so a listener set through either name acts
        // on the one button.
        this.followButton = this.followBtn;
        this.liveButton = this.liveBtn;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 4 is accepted; the value is cast to AnchorInfoBean, and every other
            // id returns false.
            case 4:
                setAnchorInfo((AnchorInfoBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAnchorInfo(AnchorInfoBean anchorInfo) {
        this.anchorInfo = anchorInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bean show only after
        // setAnchorInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String anchorInfoFansNum = null;
        java.lang.String anchorInfoIsfriend = null;
        java.lang.String anchorInfoNickname = null;
        java.lang.String anchorInfoIdx = null;
        java.lang.String anchorInfoPopularity = null;
        AnchorInfoBean anchorInfo = this.anchorInfo;
        java.lang.String anchorInfoSendreward = null;
        java.lang.String anchorInfoFollow = null;
        java.lang.String anchorInfoSex = null;
        java.lang.String anchorInfoHeadurl = null;
        java.lang.String anchorInfoSign = null;
        int followBtnVisibility;
        Drawable nicknameTextDrawable;
        java.lang.String idTextAndroidStringBoogooid;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no bean, every string stays null, and the derived values below fall to their
            // false branches.
            if (anchorInfo != null) {
                // read anchorInfo.nickname
                anchorInfoNickname = anchorInfo.getNickname();
                // read anchorInfo.sign
                anchorInfoSign = anchorInfo.getSign();
                // read anchorInfo.idx
                anchorInfoIdx = anchorInfo.getIdx();
                // read anchorInfo.headurl
                anchorInfoHeadurl = anchorInfo.getHeadurl();
                // read anchorInfo.sex
                anchorInfoSex = anchorInfo.getSex();
                // read anchorInfo.isfriend
                anchorInfoIsfriend = anchorInfo.getIsfriend();
                // read anchorInfo.popularity
                anchorInfoPopularity = anchorInfo.getPopularity();
                // read anchorInfo.sendreward
                anchorInfoSendreward = anchorInfo.getSendreward();
                // read anchorInfo.fansNum
                anchorInfoFansNum = anchorInfo.getFansNum();
                // read anchorInfo.follow
                anchorInfoFollow = anchorInfo.getFollow();
            }

            // The id line is the boogooid string resource formatted with idx; when there is no
            // bean, the argument is null.
            idTextAndroidStringBoogooid = idText.getResources().getString(R.string.boogooid, anchorInfoIdx);
            boolean anchorInfoSexIsMan;
            if (anchorInfoSex != null) {
                // The sex text is compared with the man string resource, so it must match that
                // resource's text in the current language exactly; null or any other text counts
                // as not man.
                anchorInfoSexIsMan = anchorInfoSex.equals(nicknameText.getResources().getString(R.string.man));
            } else {
                anchorInfoSexIsMan = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (anchorInfoSexIsMan) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            boolean anchorInfoIsfriend0;
            if (anchorInfoIsfriend != null) {
                // Only the exact text "0" counts here; null, "1" or any other value gives false.
                anchorInfoIsfriend0 = anchorInfoIsfriend.equals("0");
            } else {
                anchorInfoIsfriend0 = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (anchorInfoIsfriend0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Trace: a sex equal to the man string gives personal_sex_man; anything else,
            // including null, gives personal_sex_women.
            nicknameTextDrawable = anchorInfoSexIsMan
                    ? getDrawableFromResource(nicknameText, R.drawable.personal_sex_man)
                    : getDrawableFromResource(nicknameText, R.drawable.personal_sex_women);
            // the follow button is only shown when not yet a friend
            followBtnVisibility = anchorInfoIsfriend0 ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never shown, because the write block below runs under the same
            // 0x3 test that skipped the reads.
            followBtnVisibility = 0;
            idTextAndroidStringBoogooid = null;
            nicknameTextDrawable = null;
        }

        if ((0x3L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.idText, idTextAndroidStringBoogooid);
            TextViewBindingAdapter.setText(this.fansNumText, anchorInfoFansNum);
            // Visibility is the only state the binding sets on the follow button; any click
            // handling is left to callers.
            this.followBtn.setVisibility(followBtnVisibility);
            TextViewBindingAdapter.setText(this.followText, anchorInfoFollow);
            this.headImage.setUrl(anchorInfoHeadurl);
            // Both of these go to nicknameText: the drawable goes on its right side, and the
            // nickname text is set next.
            TextViewBindingAdapter.setDrawableRight(this.nicknameText, nicknameTextDrawable);
            TextViewBindingAdapter.setText(this.nicknameText, anchorInfoNickname);
            TextViewBindingAdapter.setText(this.popularityText, anchorInfoPopularity);
            TextViewBindingAdapter.setText(this.rewardText, anchorInfoSendreward);
            TextViewBindingAdapter.setText(this.signText, anchorInfoSign);
        }
    }

    public static ViewAnchorPersonalHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException before any view is cast.
        if (!"layout/view_anchor_personal_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAnchorPersonalHeaderBinding(bindingComponent, view);
    }
}
