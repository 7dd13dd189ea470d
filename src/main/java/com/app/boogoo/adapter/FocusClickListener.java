/*
 * Forwards a click, with the clicked view, to the adapter's dispatchItemClick, passing the
 * position and FocusBean fixed at creation.
 */
package com.app.boogoo.adapter;

import android.view.View;

import com.app.boogoo.bean.FocusBean;

final class FocusClickListener implements View.OnClickListener {

    /**
     * All three values are final, so a row rebound to other data needs a new listener from create
     * to report the right item.
     */
    private final CollectionPersonalLiveAdapter adapter;
    private final int position;
    private final FocusBean bean;

    private FocusClickListener(CollectionPersonalLiveAdapter adapter, int position, FocusBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    public static View.OnClickListener create(CollectionPersonalLiveAdapter adapter, int position, FocusBean bean) {
        return new FocusClickListener(adapter, position, bean);
    }

    @Override public void onClick(View v) {
        adapter.dispatchItemClick(position, bean, v);
    }
}
