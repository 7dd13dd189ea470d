/*
 * Binds the personal-center layout to one PersonalInfoBean and shows seven of its values as HTML
 * text. The constructor resolves thirty-four view slots, setPersonalInfo stores the bean and
 * schedules a rebind, and executeBindings later formats the bean's diamonds, pink diamonds, total
 * income, total price, iron and copper strings into seven HtmlTextView fields. A single long,
 * mDirtyFlags, guarded by synchronized(this), is shared between the setters and executeBindings:
 * bit 1 marks a new bean, bit 2 marks a full invalidation, and executeBindings copies and zeroes
 * it before reading the bean. The binding writes only those seven views; the other public view
 * fields are handed out for callers to wire up.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.PersonalInfoBean;
import com.app.boogoo.bean.ReplenishBean;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.widget.FrescoSimpleDraweeView;
import com.app.boogoo.widget.HtmlTextView;

public class FragmentPersonalCenterBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null for includes.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; it is filled once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 2 straight
     * away.
     */
    private long mDirtyFlags = -1;
    /**
     * Bean last passed to setPersonalInfo; it is read only inside executeBindings and may be null.
     */
    private PersonalInfoBean personalInfo;
    public final TextView collectionBtn;
    public final RelativeLayout completeBtn;
    public final HtmlTextView copperFans;
    public final FrescoSimpleDraweeView coverBg;
    public final RelativeLayout customerServiceHelp;
    public final HtmlTextView fansCount;
    public final RelativeLayout feedbackBtn;
    public final TextView followBtn;
    public final TextView footprintBtn;
    public final FrescoSimpleDraweeView headPhoto;
    public final TextView idx;
    public final RelativeLayout infoLayout;
    public final HtmlTextView ironFans;
    public final RelativeLayout liveBtn;
    public final TextView liveTip;
    public final TextView liveTitle;
    public final RelativeLayout messageBtn;
    public final ImageView messageIcon;
    public final ImageView messagePot;
    public final TextView moreOrderBtn;
    public final TextView nickname;
    public final RelativeLayout pendingPaymentBtn;
    public final HtmlTextView pinkDiamond;
    public final RelativeLayout receivingGoodsBtn;
    public final TextView rechargeBtn;
    /**
     * Slot 0, the layout root; it stays private and is used only to clear its tag.
     */
    private final LinearLayout rootLayout;
    public final TextView seeDistributionOrder;
    public final ImageButton settingBtn;
    public final RelativeLayout shareBtn;
    public final HtmlTextView diamonds;
    public final ImageButton topShareBtn;
    public final HtmlTextView comingTotalPrice;
    public final HtmlTextView orderTotalPrice;
    public final RelativeLayout waitingDeliveryBtn;

    static {
        // Slots 8 to 33 hold the id-only views, while slots 0 to 7 are the root and the seven HTML
        // views, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.cover_bg, 8);
        sViewsWithIds.put(R.id.head_photo, 9);
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.nickname, 11);
        sViewsWithIds.put(R.id.idx, 12);
        sViewsWithIds.put(R.id.follow_btn, 13);
        sViewsWithIds.put(R.id.collection_btn, 14);
        sViewsWithIds.put(R.id.footprint_btn, 15);
        sViewsWithIds.put(R.id.setting_btn, 16);
        sViewsWithIds.put(R.id.top_share_btn, 17);
        sViewsWithIds.put(R.id.message_btn, 18);
        sViewsWithIds.put(R.id.message_icon, 19);
        sViewsWithIds.put(R.id.message_pot, 20);
        sViewsWithIds.put(R.id.more_order_btn, 21);
        sViewsWithIds.put(R.id.pending_payment_btn, 22);
        sViewsWithIds.put(R.id.waiting_delivery_btn, 23);
        sViewsWithIds.put(R.id.receiving_goods_btn, 24);
        sViewsWithIds.put(R.id.complete_btn, 25);
        sViewsWithIds.put(R.id.see_distribution_order, 26);
        sViewsWithIds.put(R.id.recharge_btn, 27);
        sViewsWithIds.put(R.id.live_btn, 28);
        sViewsWithIds.put(R.id.live_title, 29);
        sViewsWithIds.put(R.id.live_tip, 30);
        sViewsWithIds.put(R.id.share_btn, 31);
        sViewsWithIds.put(R.id.customer_service_help, 32);
        sViewsWithIds.put(R.id.feedback_btn, 33);
    }

    public FragmentPersonalCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree and returns a 34-entry array indexed by slot; each cast below
        // must match the view class in the layout, or a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.collectionBtn = (TextView) bindings[14];
        this.completeBtn = (RelativeLayout) bindings[25];
        this.copperFans = (HtmlTextView) bindings[4];
        // The tag was only needed for mapBindings to find this view, so it is cleared here; the
        // same is done for every view in slots 0 to 7.
        this.copperFans.setTag(null);
        this.coverBg = (FrescoSimpleDraweeView) bindings[8];
        this.customerServiceHelp = (RelativeLayout) bindings[32];
        this.fansCount = (HtmlTextView) bindings[5];
        this.fansCount.setTag(null);
        this.feedbackBtn = (RelativeLayout) bindings[33];
        this.followBtn = (TextView) bindings[13];
        this.footprintBtn = (TextView) bindings[15];
        this.headPhoto = (FrescoSimpleDraweeView) bindings[9];
        this.idx = (TextView) bindings[12];
        this.infoLayout = (RelativeLayout) bindings[10];
        this.ironFans = (HtmlTextView) bindings[3];
        this.ironFans.setTag(null);
        this.liveBtn = (RelativeLayout) bindings[28];
        this.liveTip = (TextView) bindings[30];
        this.liveTitle = (TextView) bindings[29];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageBtn = (RelativeLayout) bindings[18];
        this.messageIcon = (ImageView) bindings[19];
        this.messagePot = (ImageView) bindings[20];
        this.moreOrderBtn = (TextView) bindings[21];
        this.nickname = (TextView) bindings[11];
        this.pendingPaymentBtn = (RelativeLayout) bindings[22];
        this.pinkDiamond = (HtmlTextView) bindings[7];
        this.pinkDiamond.setTag(null);
        this.receivingGoodsBtn = (RelativeLayout) bindings[24];
        this.rechargeBtn = (TextView) bindings[27];
        this.seeDistributionOrder = (TextView) bindings[26];
        this.settingBtn = (ImageButton) bindings[16];
        this.shareBtn = (RelativeLayout) bindings[31];
        this.diamonds = (HtmlTextView) bindings[6];
        this.diamonds.setTag(null);
        this.topShareBtn = (ImageButton) bindings[17];
        this.comingTotalPrice = (HtmlTextView) bindings[2];
        this.comingTotalPrice.setTag(null);
        this.orderTotalPrice = (HtmlTextView) bindings[1];
        this.orderTotalPrice.setTag(null);
        this.waitingDeliveryBtn = (RelativeLayout) bindings[23];
        // Attaches this binding to the root view; invalidateAll then schedules the first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 2 instead of OR-ing it in, which drops any pending bits; the next pass still
     * recomputes every view, because mask 3 covers bit 2.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        switch (variableId) {
            case 13:
                setPersonalInfo((PersonalInfoBean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the bean before taking the lock, sets bit 1, notifies observers of property 13 and
     * requests a rebind; the views change only when executeBindings runs later, not inside this
     * call.
     */
    public void setPersonalInfo(PersonalInfoBean personalInfo) {
        this.personalInfo = personalInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    // Missing values are shown as "0"; the fan count is iron fans plus copper fans.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean totalPriceIsNull = false;
        PersonalInfoBean personalInfo = this.personalInfo;
        String totalIncome = null;
        String pinkDiamonds = null;
        String diamonds = null;
        String totalPrice = null;
        String iron = null;
        String copper = null;
        boolean diamondsIsNull;
        boolean totalIncomeIsNull;
        boolean copperIsNull;
        boolean pinkDiamondsIsNull;
        boolean ironIsNull;
        // Mask 3 tests bit 1 (new bean) and bit 2 (invalidateAll); either one recomputes every
        // value.
        if ((dirtyFlags & 3) != 0) {
            BasicUserInfoDBModel userinfo;
            ReplenishBean replenish;
            // A null bean, userinfo or replenish leaves the matching strings null, which the text
            // step then turns into "0".
            if (personalInfo != null) {
                userinfo = personalInfo.getUserinfo();
                replenish = personalInfo.getReplenish();
            } else {
                replenish = null;
                userinfo = null;
            }
            if (userinfo != null) {
                pinkDiamonds = userinfo.pinkdiamonds;
                diamonds = userinfo.diamonds;
            }
            if (replenish != null) {
                totalIncome = replenish.getTotalincome();
                totalPrice = replenish.getTotalprice();
                iron = replenish.getIron();
                copper = replenish.getCopper();
            }
            pinkDiamondsIsNull = pinkDiamonds == null;
            diamondsIsNull = diamonds == null;
            totalIncomeIsNull = totalIncome == null;
            totalPriceIsNull = totalPrice == null;
            ironIsNull = iron == null;
            copperIsNull = copper == null;
            if ((dirtyFlags & 3) != 0) {
                if (pinkDiamondsIsNull) {
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x400;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (diamondsIsNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (totalIncomeIsNull) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (totalPriceIsNull) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (ironIsNull) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (copperIsNull) {
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x1000;
                }
            }
        } else {
            // With neither bit set these are just defaults; the text and set steps below are
            // skipped under the same mask.
            diamondsIsNull = false;
            totalIncomeIsNull = false;
            copperIsNull = false;
            pinkDiamondsIsNull = false;
            ironIsNull = false;
        }
        String signDiamondsHtml;
        String comingTotalPriceHtml;
        String orderTotalPriceHtml;
        String ironFansHtml;
        String copperFansHtml;
        String fansCountHtml;
        String pinkDiamondHtml;
        if ((dirtyFlags & 3) != 0) {
            // Null values become "0" before formatting; iron and copper are overwritten in place
            // because they are also parsed as integers further down.
            String diamondsText = diamondsIsNull ? "0" : diamonds;
            String totalIncomeText = totalIncomeIsNull ? "0" : totalIncome;
            if (ironIsNull) {
                iron = "0";
            }
            String totalPriceText = totalPriceIsNull ? "0" : totalPrice;
            String pinkDiamondsText = pinkDiamondsIsNull ? "0" : pinkDiamonds;
            if (copperIsNull) {
                copper = "0";
            }
            // Each HTML string is html_distribution_center formatted with two arguments, the value
            // text and a label string, both taken from the target view's own resources.
            signDiamondsHtml = this.diamonds.getResources()
                    .getString(R.string.html_distribution_center, diamondsText,
                    this.diamonds.getResources().getString(R.string.yellow_diamond));
            comingTotalPriceHtml = this.comingTotalPrice.getResources()
                    .getString(R.string.html_distribution_center, totalIncomeText,
                    this.comingTotalPrice.getResources().getString(R.string.coming_total_price));
            // Integer.valueOf parses the decimal text; a value that is not a plain integer throws
            // NumberFormatException and ends the whole binding pass.
            Integer ironCount = Integer.valueOf(iron);
            ironFansHtml = this.ironFans.getResources()
                    .getString(R.string.html_distribution_center, iron,
                    this.ironFans.getResources().getString(R.string.iron_fans));
            orderTotalPriceHtml = this.orderTotalPrice.getResources()
                    .getString(R.string.html_distribution_center, totalPriceText,
                    this.orderTotalPrice.getResources().getString(R.string.order_total_price));
            pinkDiamondHtml = this.pinkDiamond.getResources()
                    .getString(R.string.html_distribution_center, pinkDiamondsText,
                    this.pinkDiamond.getResources().getString(R.string.pink_diamond));
            copperFansHtml = this.copperFans.getResources()
                    .getString(R.string.html_distribution_center, copper,
                    this.copperFans.getResources().getString(R.string.copper_fans));
            Integer copperCount = Integer.valueOf(copper);
            // Example: iron "12" and copper "30" give 42; with no replenish both are "0" and the
            // total is 0. The sum is boxed again to be the first format argument.
            int ironValue = DynamicUtil.safeUnbox(ironCount);
            int fans = DynamicUtil.safeUnbox(copperCount) + ironValue;
            fansCountHtml = this.fansCount.getResources()
                    .getString(R.string.html_distribution_center, Integer.valueOf(fans),
                    this.fansCount.getResources().getString(R.string.fans));
        } else {
            pinkDiamondHtml = null;
            orderTotalPriceHtml = null;
            ironFansHtml = null;
            copperFansHtml = null;
            fansCountHtml = null;
            comingTotalPriceHtml = null;
            signDiamondsHtml = null;
        }
        // All seven views are written in one block under the same mask, so they always show values
        // from one snapshot of the bean.
        if ((dirtyFlags & 3) != 0) {
            this.copperFans.setHtml(copperFansHtml);
            this.fansCount.setHtml(fansCountHtml);
            this.ironFans.setHtml(ironFansHtml);
            this.pinkDiamond.setHtml(pinkDiamondHtml);
            this.comingTotalPrice.setHtml(comingTotalPriceHtml);
            this.orderTotalPrice.setHtml(orderTotalPriceHtml);
            this.diamonds.setHtml(signDiamondsHtml);
        }
    }

    public static FragmentPersonalCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is this layout's tag string; any other view, including one
        // with a null tag, makes it throw.
        if ("layout/fragment_personal_center_0".equals(view.getTag())) {
            return new FragmentPersonalCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
