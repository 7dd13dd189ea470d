/*
 * Binds the player layout tagged layout/activity_play_layout_0. It exposes twenty views found by
 * id, three private or container layouts plus the root, and five included bindings. The
 * constructor maps all 29 slots, registers each include as a child and calls invalidateAll last.
 * mDirtyFlags keeps one bit per include, 1, 2, 4, 8 and 16 by local field id, and bit 32 for
 * invalidateAll, all under this object's lock. executeBindings zeroes the flags and then rebinds
 * every include in field order. hasPendingBindings reports pending work from the parent or any
 * include. setVariable returns false for every id.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.PeriscopeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityPlayLayoutBinding extends ViewDataBinding {
    /**
     * 29 slots: 0 is the root, 1 to 3 are containers holding includes, 4 to 8 the included
     * bindings, and 9 to 28 the views with ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    private static final SparseIntArray sViewsWithIds;
    public final PeriscopeLayout  periscopeLayout;
    public final Button backBtn;
    public final ImageButton chatBtn;
    public final SimpleDraweeView defaultImg;
    public final ImageButton giftBtn;
    public final LinearLayout giftLayout;
    public final ImageButton liveAddShopcar;
    public final LiveChatLayoutBinding chatLayout;
    public final LinearLayout bottomLayout;
    public final RelativeLayout lyPlayFinish;
    private long mDirtyFlags = -1;
    private final RelativeLayout playerLayout;
    private final LinearLayout shareLayout;
    public final RelativeLayout playerCtlLayout;
    public final TextView playerCurrentTime;
    public final ImageButton  playerGoodstuff;
    public final RelativeLayout playerRelativeLayout;
    public final ImageView playerPlayBtn;
    public final Button playerReplayBtn;
    public final SeekBar playerSeekBar;
    public final SurfaceView playerSurfaceView;
    public final TextView playerTotalTime;
    public final ImageButton praiseBtn;
    public final RelativeLayout playerRoot;
    public final LiveSendLayoutBinding giftView;
    public final ImageButton shareBtn;
    public final LiveTopBinding liveTop;
    public final ViewGiftBinding viewGift;
    public final ViewGiftSBinding viewGiftS;
    public final LinearLayout bottomMenu;

    static {
        // Includes are keyed by the slot of their parent container. Slot 3 holds the chat include
        // at slot 7, slot 2 holds the live top include at slot 4, and slot 1 holds three includes
        // at slots 5, 6 and 8. Each index must match the cast used in the constructor.
        sIncludes.setIncludes(3, new String[]{"view_live_chat_layout"}, new int[]{7}, new int[]{R.layout.view_live_chat_layout});
        sIncludes.setIncludes(2, new String[]{"view_live_top"}, new int[]{4}, new int[]{R.layout.view_live_top});
        sIncludes.setIncludes(1, new String[]{"view_gift", "view_gift_s", "view_live_send_layout"}, new int[]{5, 6, 8}, new int[]{R.layout.view_gift, R.layout.view_gift_s, R.layout.view_live_send_layout});
        // Ids map to slots 9 through 28, after the include slots; any new entry needs a free index
        // below the 29 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_layout, 9);
        sViewsWithIds.put(R.id.player_surfaceView, 10);
        sViewsWithIds.put(R.id.default_img, 11);
        sViewsWithIds.put(R.id.player_layout, 12);
        sViewsWithIds.put(R.id.player_play_btn, 13);
        sViewsWithIds.put(R.id.player_seekBar, 14);
        sViewsWithIds.put(R.id.player_current_time, 15);
        sViewsWithIds.put(R.id.player_total_time, 16);
        sViewsWithIds.put(R.id.player_ctl_layout, 17);
        sViewsWithIds.put(R.id.chat_btn, 18);
        sViewsWithIds.put(R.id.praise_btn, 19);
        sViewsWithIds.put(R.id.gift_btn, 20);
        sViewsWithIds.put(R.id.share_btn, 21);
        sViewsWithIds.put(R.id.player_goodstuff,22);
        sViewsWithIds.put(R.id.PeriscopeLayout, 23);
        sViewsWithIds.put(R.id.ly_playfinish, 24);
        sViewsWithIds.put(R.id.player_replay_btn, 25);
        sViewsWithIds.put(R.id.back_btn, 26);
        sViewsWithIds.put(R.id.live_add_shopcar, 27);
        sViewsWithIds.put(R.id.bottom_menu, 28);
    }

    public ActivityPlayLayoutBinding(DataBindingComponent component, View view) {
        // Five observed local fields, ids 0 to 4, one for each include, matching the cases in
        // onFieldChange.
        super(component, view, 5);
        // Returns one entry per slot; each cast below must match the view type found at that slot,
        // or construction fails with a ClassCastException.
        Object[] os = mapBindings(component, view, 29, sIncludes, sViewsWithIds);
        this.periscopeLayout = (PeriscopeLayout) os[23];
        this.backBtn = (Button) os[26];
        this.chatBtn = (ImageButton) os[18];
        this.defaultImg = (SimpleDraweeView) os[11];
        this.giftBtn = (ImageButton) os[20];
        this.giftLayout = (LinearLayout) os[9];
        this.liveAddShopcar = (ImageButton) os[27];
        this.chatLayout = (LiveChatLayoutBinding) os[7];
        setContainedBinding(this.chatLayout);
        // Slot 1, the container of the two gift includes and the send-layout include, has its tag
        // cleared just as slots 0, 2 and 3 do.
        this.bottomLayout = (LinearLayout) os[1];
        this.bottomLayout.setTag(null);
        this.lyPlayFinish = (RelativeLayout) os[24];
        // Slot 2 holds the live top include; this is a different view from playerRelativeLayout,
        // which is slot 12 and found by the id player_layout.
        this.playerLayout = (RelativeLayout) os[2];
        this.playerLayout.setTag(null);
        this.shareLayout = (LinearLayout) os[3];
        this.shareLayout.setTag(null);
        this.playerCtlLayout = (RelativeLayout) os[17];
        this.playerCurrentTime = (TextView) os[15];
        this.playerGoodstuff = (ImageButton) os[22];
        this.playerRelativeLayout = (RelativeLayout) os[12];
        this.playerPlayBtn = (ImageView) os[13];
        this.playerReplayBtn = (Button) os[25];
        this.playerSeekBar = (SeekBar) os[14];
        this.playerSurfaceView = (SurfaceView) os[10];
        this.playerTotalTime = (TextView) os[16];
        this.praiseBtn = (ImageButton) os[19];
        this.playerRoot = (RelativeLayout) os[0];
        this.playerRoot.setTag(null);
        // The send-layout include is stored in a field named giftView, separate from the viewGift
        // and viewGiftS gift includes.
        this.giftView = (LiveSendLayoutBinding) os[8];
        setContainedBinding(this.giftView);
        this.shareBtn = (ImageButton) os[21];
        this.liveTop = (LiveTopBinding) os[4];
        setContainedBinding(this.liveTop);
        this.viewGift = (ViewGiftBinding) os[5];
        setContainedBinding(this.viewGift);
        this.viewGiftS = (ViewGiftSBinding) os[6];
        setContainedBinding(this.viewGiftS);
        this.bottomMenu = (LinearLayout) os[28];
        setRootTag(view);
        // Called last because invalidateAll dereferences all five include fields, which are only
        // set by this point.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is the bit above the five include bits, so right after this call the flags hold
            // exactly 32 until a change ORs more bits in.
            this.mDirtyFlags = 32;
        }
        // Each include is invalidated as well, so its own bindings rerun when this binding
        // rebinds.
        this.liveTop.invalidateAll();
        this.viewGift.invalidateAll();
        this.viewGiftS.invalidateAll();
        this.chatLayout.invalidateAll();
        this.giftView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked in the same order that executeBindings uses, and the first one with
        // pending work returns true without looking at the rest.
        if (this.liveTop.hasPendingBindings()) {
            return true;
        }
        if (this.viewGift.hasPendingBindings()) {
            return true;
        }
        if (this.viewGiftS.hasPendingBindings()) {
            return true;
        }
        if (this.chatLayout.hasPendingBindings()) {
            return true;
        }
        if (this.giftView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow the field order: 0 is the live top, 1 the chat layout, 2
        // the gift view, 3 the send layout and 4 the second gift view.
        switch (localFieldId) {
            case 0:
                return onChangeViewLiveTop((LiveTopBinding) object, fieldId);
            case 1:
                return onChangeViewLiveChatLayout((LiveChatLayoutBinding) object, fieldId);
            case 2:
                return onChangeViewGift((ViewGiftBinding) object, fieldId);
            case 3:
                return onChangeViewLiveSendLayout((LiveSendLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewGiftS((ViewGiftSBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewLiveTop(LiveTopBinding liveTop, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 from the live top include sets bit 1, for example turning 32 into
                    // 33; other field ids return false.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewLiveChatLayout(LiveChatLayoutBinding chatLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The chat include owns bit 2.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewGift(ViewGiftBinding viewGift, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The first gift include owns bit 4.
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewLiveSendLayout(LiveSendLayoutBinding giftView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The send-layout include, held in giftView, owns bit 8.
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewGiftS(ViewGiftSBinding viewGiftS, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The second gift include owns bit 16, so if all five includes report, flags
                    // of 0 become 31.
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are zeroed before any include runs, so a change raised during their rebind
            // marks this binding dirty for a later pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Children are rebound in field order, which is not the same as the local field id order
        // used by onFieldChange.
        executeBindingsOn(this.liveTop);
        executeBindingsOn(this.viewGift);
        executeBindingsOn(this.viewGiftS);
        executeBindingsOn(this.chatLayout);
        executeBindingsOn(this.giftView);
    }

    public static ActivityPlayLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_play_layout_0 is accepted; any other tag, or none,
        // throws a RuntimeException that quotes the tag.
        if ("layout/activity_play_layout_0".equals(view.getTag())) {
            return new ActivityPlayLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
