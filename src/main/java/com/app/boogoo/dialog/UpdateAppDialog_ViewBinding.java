/*
 * Binds an UpdateAppDialog's views from a source view. The constructor looks up the update button
 * and three text views by id, stores them in the target's fields, and routes button clicks to
 * target.onClick. unbind reverses this and may run only once.
 */
package com.app.boogoo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.boogoo.R;

public class UpdateAppDialog_ViewBinding<T extends UpdateAppDialog> implements Unbinder {
    protected T target;

    private View updateNowView;

    public UpdateAppDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent, and the casts check the view type, so the source
        // must contain all four views.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_update_now, "field 'mBtnUpdateNow' and method 'onClick'");
        target.mBtnUpdateNow = butterknife.internal.Utils.castView(view, R.id.btn_update_now,
                "field 'mBtnUpdateNow'", Button.class);
        updateNowView = view;
        // The debouncing listener ignores repeat clicks until a re-enable task posted to the main
        // thread runs, so a quick double tap calls onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick();
            }
        });

        target.mVersioncode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.versioncode, "field 'mVersioncode'",
                TextView.class);
        target.mUpdateChangeLog = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.update_change_log,
                "field 'mUpdateChangeLog'", TextView.class);
        target.mVersionSize = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.versionsize, "field 'mVersionSize'",
                TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind has already run, so a second call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mBtnUpdateNow = null;
        target.mVersioncode = null;
        target.mUpdateChangeLog = null;
        target.mVersionSize = null;

        // The click listener is detached, so the button no longer holds a reference to the target.
        updateNowView.setOnClickListener(null);
        updateNowView = null;

        this.target = null;
    }
}
