/*
 * Binds BaseLiveFragment's view fields to views found by id under a source view. The constructor
 * looks up each required view, checks its type and writes it into the matching target field;
 * unbind writes null back into the same fields and drops the target. One instance serves one
 * bind/unbind cycle: the constructor binds, and unbind may succeed only once.
 */
package com.app.boogoo.fragment.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.PeriscopeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class BaseLiveFragment_ViewBinding<T extends BaseLiveFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * source must contain every id below; a missing view or one of the wrong type makes Butter
     * Knife's findRequiredViewAsType throw, using the quoted field description in its message, so
     * the target ends up only partly bound.
     */
    public BaseLiveFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Field names are kept exactly as declared in the fragment, such as mNickame, since each
        // assignment and the matching null in unbind must name the same field.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", SimpleDraweeView.class);
        target.mNickame = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickame'", TextView.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        target.mAudienceGridView = Utils.findRequiredViewAsType(source, R.id.audience_head_img, "field 'mAudienceGridView'", GridView.class);
        target.mAudiencePeopleCount = Utils.findRequiredViewAsType(source, R.id.audience_people_count, "field 'mAudiencePeopleCount'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
        target.mLyMain = Utils.findRequiredViewAsType(source, R.id.ly_main, "field 'mLyMain'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.live_chat_list, "field 'mListView'", ListView.class);
        target.mBuyinfoList = Utils.findRequiredViewAsType(source, R.id.buyinfo_list, "field 'mBuyinfoList'", ListView.class);
        target.mFollowTextView = Utils.findRequiredViewAsType(source, R.id.live_follow_text, "field 'mFollowTextView'", TextView.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomLayout'", RelativeLayout.class);
        target.mChatBtn = Utils.findRequiredViewAsType(source, R.id.chat_btn, "field 'mChatBtn'", ImageButton.class);
        target.mSendMessageLayout = Utils.findRequiredViewAsType(source, R.id.send_message_layout, "field 'mSendMessageLayout'", LinearLayout.class);
        target.mTextMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'mTextMsg'", EditText.class);
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", Button.class);
        // Several fields come in pairs, a name and the same name with _s, and each member of a
        // pair binds its own id with the same widget type.
        target.numText = Utils.findRequiredViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
        target.numText1 = Utils.findRequiredViewAsType(source, R.id.numText1, "field 'numText1'", TextView.class);
        target.numText_s = Utils.findRequiredViewAsType(source, R.id.numText_s, "field 'numText_s'", TextView.class);
        target.numText1_s = Utils.findRequiredViewAsType(source, R.id.numText1_s, "field 'numText1_s'", TextView.class);
        target.txt_from_user = Utils.findRequiredViewAsType(source, R.id.txt_from_user, "field 'txt_from_user'", TextView.class);
        target.txt_from_user_s = Utils.findRequiredViewAsType(source, R.id.txt_from_user_s, "field 'txt_from_user_s'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imageView'", SimpleDraweeView.class);
        target.imageView_s = Utils.findRequiredViewAsType(source, R.id.img_gift_s, "field 'imageView_s'", SimpleDraweeView.class);
        target.gif_img_head = Utils.findRequiredViewAsType(source, R.id.gif_img_head, "field 'gif_img_head'", SimpleDraweeView.class);
        target.gif_img_head_s = Utils.findRequiredViewAsType(source, R.id.gif_img_head_s, "field 'gif_img_head_s'", SimpleDraweeView.class);
        target.ly_gift_view = Utils.findRequiredViewAsType(source, R.id.ly_gift_view, "field 'ly_gift_view'", RelativeLayout.class);
        target.ly_gift_view_s = Utils.findRequiredViewAsType(source, R.id.ly_gift_view_s, "field 'ly_gift_view_s'", RelativeLayout.class);
        // The id and the widget class share the name PeriscopeLayout; the field is mLoveLayout.
        target.mLoveLayout = Utils.findRequiredViewAsType(source, R.id.PeriscopeLayout, "field 'mLoveLayout'", PeriscopeLayout.class);
        target.ViewgiftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'ViewgiftLayout'", LinearLayout.class);
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'mShareBtn'", ImageButton.class);
        target.mLiveArea = Utils.findRequiredViewAsType(source, R.id.live_area, "field 'mLiveArea'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or an unbind after a failed construction, finds target null and throws
        // instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is set back to null here, in the same order, so
        // the fragment keeps no references to the old view tree; a field added to the constructor
        // needs a matching line here.
        target.mImgHead = null;
        target.mNickame = null;
        target.mHorizontalScrollView = null;
        target.mAudienceGridView = null;
        target.mAudiencePeopleCount = null;
        target.mRootView = null;
        target.mLyMain = null;
        target.mListView = null;
        target.mBuyinfoList = null;
        target.mFollowTextView = null;
        target.mBottomLayout = null;
        target.mChatBtn = null;
        target.mSendMessageLayout = null;
        target.mTextMsg = null;
        target.mBtnSend = null;
        target.numText = null;
        target.numText1 = null;
        target.numText_s = null;
        target.numText1_s = null;
        target.txt_from_user = null;
        target.txt_from_user_s = null;
        target.imageView = null;
        target.imageView_s = null;
        target.gif_img_head = null;
        target.gif_img_head_s = null;
        target.ly_gift_view = null;
        target.ly_gift_view_s = null;
        target.mLoveLayout = null;
        target.ViewgiftLayout = null;
        target.mShareBtn = null;
        target.mLiveArea = null;

        // Cleared last, after all fields, so the state check above rejects any later unbind.
        this.target = null;
    }
}
