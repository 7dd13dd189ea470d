/*
 * Routes web-request lifecycle events to dispatchers. Start goes to a do-nothing dispatcher, and
 * failure messages go to another empty one. Results go to a BroadcastDispatcher, which starts a
 * service-command activity or shows an error toast. The constructor fixes all three from one
 * context.
 */
package com.app.boogoo.dispatch;

import android.content.Context;

import com.will.web.callback.BaseCallback;

public class WebCallback extends BaseCallback {

    private Context context;

    private Dispatcher secondary;
    private Dispatcher primary;
    private BroadcastDispatcher broadcaster;

    public WebCallback(Context context) {
        this.context = context;
        this.primary = new NoopDispatcher();
        this.secondary = new NullDispatcher();
        this.broadcaster = new BroadcastDispatcher(context);
    }

    @Override
    public void onStart() {
        this.primary.dispatch();
    }

    @Override
    public void onFailure(String message) {
        this.secondary.dispatch(message);
    }

    @Override
    public void onResult(Object... params) {
        broadcaster.dispatch(params);
    }
}
