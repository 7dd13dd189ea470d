/*
 * Base for every contract presenter: onDestory plus a LiveVideoBean click handler.
 */
package com.app.boogoo.mvp.contract.base;

import com.app.boogoo.bean.LiveVideoBean;

public interface IPresenter {
    void onDestory();
    void onLiveItemClick(LiveVideoBean liveVideoBean);
}
