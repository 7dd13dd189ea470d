/*
 * Looks up MessageActivity's title, three tab views and view pager by id in a source view and
 * assigns them to the target's fields. Each tab's clicks are routed to target.onClick through
 * ButterKnife's debouncing listener. unbind reverses this: it clears the fields, removes the
 * listeners and drops the target, and a second call throws.
 */
package com.app.boogoo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.TopTab;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
	protected T target;

	/**
	 * These views are kept only so that unbind can remove their click listeners.
	 */
	private View messageSystemTabView;
	private View messageRedpacketTabView;
	private View messageFansTabView;

	public MessageActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Each required lookup throws when the id is absent from source; the description string
		// names the field in that error.
		target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.message_system_tab, "field 'messageSystemTab' and method 'onClick'");
		target.messageSystemTab = Utils.castView(view, R.id.message_system_tab, "field 'messageSystemTab'", TopTab.class);
		messageSystemTabView = view;
		// DebouncingOnClickListener ignores a further click that arrives before the previous one
		// has been processed, across all such listeners.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		view = Utils.findRequiredView(source, R.id.message_redpacket_tab, "field 'messageRedpacketTab' and method 'onClick'");
		target.messageRedpacketTab = Utils.castView(view, R.id.message_redpacket_tab, "field 'messageRedpacketTab'", TopTab.class);
		messageRedpacketTabView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		view = Utils.findRequiredView(source, R.id.message_fans_tab, "field 'messageFansTab' and method 'onClick'");
		target.messageFansTab = Utils.castView(view, R.id.message_fans_tab, "field 'messageFansTab'", TopTab.class);
		messageFansTabView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.messageViewpager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'messageViewpager'", ViewPager.class);
	}

	@Override public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so calling it again throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.topTitle = null;
		target.messageSystemTab = null;
		target.messageRedpacketTab = null;
		target.messageFansTab = null;
		target.messageViewpager = null;

		messageSystemTabView.setOnClickListener(null);
		messageSystemTabView = null;
		messageRedpacketTabView.setOnClickListener(null);
		messageRedpacketTabView = null;
		messageFansTabView.setOnClickListener(null);
		messageFansTabView = null;

		// Dropping the target releases the activity and marks this binder as unbound.
		this.target = null;
	}
}
