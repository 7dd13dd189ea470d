/*
 * Concrete BaseActivity whose initViews does nothing, for screens needing only the base setup.
 */
package com.app.boogoo.activity.base;

public class BaseNoPresenterActivity extends BaseActivity {

    @Override
    public void initViews() {
    }
}
