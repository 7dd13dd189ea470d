/*
 * Update check contract: update needs only a user id, and the view shows a dialog built from the
 * returned VersionInfo.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.VersionInfo;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface UpdateVersionContract {
    interface View extends IView{
        void showUpdateDialog(VersionInfo versionInfo);
    }

    interface Persenter extends IPresenter{
        void update(String userId);
    }
}
