/*
 * Connects a SelectBankAdapter.ViewHolder to the picture and name views of a bank row. The
 * constructor fills both fields by required Butter Knife lookups and unbind nulls them. Both bank
 * layouts are bound through this same holder, so each must contain bank_img and bank_name.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectBankAdapter$ViewHolder_ViewBinding<T extends SelectBankAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SelectBankAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mBankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'mBankImg'", SimpleDraweeView.class);
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mBankImg = null;
        target.mBankName = null;
        this.target = null;
    }
}
