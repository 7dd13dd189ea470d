/*
 * Wires AudienceLiveFragment's fields and click handlers to its inflated layout after the base
 * binding has bound the shared ones. The constructor looks up each required view in source and
 * stores it in the target field where there is one. It then attaches a debounced click listener
 * that forwards to target.onClick, and ly_main also gets a long-click listener. The clickable
 * views are kept in private fields, so unbind can detach every listener and clear both the
 * target's fields and its own references.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.fragment.base.BaseLiveFragment_ViewBinding;

public class AudienceLiveFragment_ViewBinding<T extends AudienceLiveFragment>
            extends BaseLiveFragment_ViewBinding<T> {
    /**
     * Views that carry listeners, kept only so unbind can remove them.
     */
    private View viewCloseBtn;
    private View viewLiveAddShopCar;
    private View viewGiftBtn;
    private View viewGoodstuffBtn;
    private View viewPraiseBtn;
    private View viewCollectionStatus;
    private View viewLyMain;
    private View viewImgHead;

    /**
     * Each required lookup throws an exception naming the field or method if the id is missing
     * from source, so every id here must exist in the bound view.
     */
    public AudienceLiveFragment_ViewBinding(final T target, View source) {
        super(target, source);
        // The share, search-report, chat and bottom views are bound as fields only and get no
        // listener here.
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'mShareBtn'", ImageButton.class);
        target.mSearchReport = Utils.findRequiredViewAsType(source, R.id.search_report, "field 'mSearchReport'", TextView.class);
        // The same view serves as both field and click source, so it is looked up once and then
        // cast to ImageButton.
        View view = Utils.findRequiredView(source, R.id.gift_btn, "field 'mGiftBtn' and method 'onClick'");
        target.mGiftBtn = Utils.castView(view, R.id.gift_btn, "field 'mGiftBtn'", ImageButton.class);
        viewGiftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goodstuff_btn, "field 'mGoodstuffBtn' and method 'onClick'");
        target.mGoodstuffBtn = Utils.castView(view, R.id.goodstuff_btn, "field 'mGoodstuffBtn'", ImageButton.class);
        viewGoodstuffBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mChatBtn = Utils.findRequiredViewAsType(source, R.id.chat_btn, "field 'mChatBtn'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn  = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageButton.class);
        viewCloseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.collection_status, "field 'mCollectionStatus' and method 'onClick'");
        target.mCollectionStatus = Utils.castView(view, R.id.collection_status, "field 'mCollectionStatus'", ImageButton.class);
        viewCollectionStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.praise_btn, "field 'mPraiseBtn' and method 'onClick'");
        target.mPraiseBtn = Utils.castView(view, R.id.praise_btn, "field 'mPraiseBtn'", ImageButton.class);
        viewPraiseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.live_add_shopcar, "field 'mLiveAddShopCar' and method 'onClick'");
        target.mLiveAddShopCar = Utils.castView(view, R.id.live_add_shopcar, "field 'mLiveAddShopCar'", ImageButton.class);
        viewLiveAddShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // ly_main and img_head have no field in the fragment; they are bound only for their
        // listeners.
        view = Utils.findRequiredView(source, R.id.ly_main, "method 'onClick' and method 'onLongClick'");
        viewLyMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns the fragment's result; returning true stops the same press from also
                // reaching onClick.
                return target.onLongClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_head, "method 'onClick'");
        viewImgHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind, and this class's fields are
        // cleared through that local afterwards.
        T target = this.target;
        super.unbind();

        // Nulling the fields drops the references into the view tree, so the fragment must not
        // touch these views after unbind.
        target.mShareBtn = null;
        target.mSearchReport = null;
        target.mGiftBtn = null;
        target.mGoodstuffBtn = null;
        target.mChatBtn = null;
        target.mCloseBtn = null;
        target.mBottomLayout = null;
        target.mCollectionStatus = null;
        target.mPraiseBtn = null;
        target.mLiveAddShopCar = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the fragment; ly_main needs both its click and long-click listeners cleared.
        viewGiftBtn.setOnClickListener(null);
        viewGiftBtn = null;
        viewGoodstuffBtn.setOnClickListener(null);
        viewGoodstuffBtn = null;
        viewCloseBtn.setOnClickListener(null);
        viewCloseBtn = null;
        viewCollectionStatus.setOnClickListener(null);
        viewCollectionStatus = null;
        viewPraiseBtn.setOnClickListener(null);
        viewPraiseBtn = null;
        viewLiveAddShopCar.setOnClickListener(null);
        viewLiveAddShopCar = null;
        viewLyMain.setOnClickListener(null);
        viewLyMain.setOnLongClickListener(null);
        viewLyMain = null;
        viewImgHead.setOnClickListener(null);
        viewImgHead = null;
    }
}
