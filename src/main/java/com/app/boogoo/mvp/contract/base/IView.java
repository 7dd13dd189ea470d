/*
 * Base for every contract view: dialog show and hide calls plus a RoomBean click callback.
 */
package com.app.boogoo.mvp.contract.base;

import com.app.boogoo.bean.RoomBean;

public interface IView {
    void showDialog();

    void hideDialog();

    void liveItemClick(RoomBean bean);
}
