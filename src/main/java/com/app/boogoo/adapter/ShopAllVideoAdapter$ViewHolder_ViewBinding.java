/*
 * Connects a ShopAllVideoAdapter.ViewHolder to the cover, title, play-count and date views of a
 * video row. The constructor fills the four fields with required Butter Knife lookups, and each
 * lookup throws IllegalStateException when the id is missing from the row or names a view of
 * another type. unbind clears the fields and the target, and a second unbind throws because the
 * target is already null.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopAllVideoAdapter$ViewHolder_ViewBinding<T extends ShopAllVideoAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ShopAllVideoAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'mVideoImg'", SimpleDraweeView.class);
        target.mVideoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'mVideoName'", TextView.class);
        target.mVideoPlayNum = Utils.findRequiredViewAsType(source, R.id.video_play_num, "field 'mVideoPlayNum'", TextView.class);
        target.mVideoDate = Utils.findRequiredViewAsType(source, R.id.video_date, "field 'mVideoDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mVideoImg = null;
        target.mVideoName = null;
        target.mVideoPlayNum = null;
        target.mVideoDate = null;
        this.target = null;
    }
}
