/*
 * Extends the base live-fragment binding with AnchorLiveFragment's own views. It fills the
 * close-button and PeriscopeLayout fields and puts click listeners on five views, all routed to
 * target.onClick with the clicked view. The base constructor binds first, and unbind clears this
 * class's bindings after the base has released its own.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.fragment.base.BaseLiveFragment_ViewBinding;
import com.app.boogoo.widget.PeriscopeLayout;

public class AnchorLiveFragment_ViewBinding<T extends AnchorLiveFragment> extends BaseLiveFragment_ViewBinding<T> {
	/**
	 * Each listener view is kept so unbind can detach its listener; the close button is both a
	 * field and one of these listener views.
	 */
	private View closeBtnView;
	private View lensReversalBtnView;
	private View beautyBtnView;
	private View lyMainView;
	private View imgHeadView;

	public AnchorLiveFragment_ViewBinding(final T target, View source) {
		super(target, source);

		View view;
		view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClick'");
		target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
		closeBtnView = view;
		// DebouncingOnClickListener debounces rapid repeat taps before calling doClick, and
		// passing p0 lets onClick switch on the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// PeriscopeLayout only gets a field and no listener, so it is not kept for unbind.
		target.mPeriscopeLayout = Utils.findRequiredViewAsType(source, R.id.PeriscopeLayout, "field 'mPeriscopeLayout'", PeriscopeLayout.class);
		view = Utils.findRequiredView(source, R.id.lens_reversal_btn, "method 'onClick'");
		lensReversalBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.beauty_btn, "method 'onClick'");
		beautyBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ly_main, "method 'onClick'");
		lyMainView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_head, "method 'onClick'");
		imgHeadView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Target is read into a local before super.unbind(), so the fields below are cleared on
		// the same object whatever the base unbind does with the shared field.
		T target = this.target;

		super.unbind();
		target.mCloseBtn = null;
		target.mPeriscopeLayout = null;

		closeBtnView.setOnClickListener(null);
		closeBtnView = null;
		lensReversalBtnView.setOnClickListener(null);
		lensReversalBtnView = null;
		beautyBtnView.setOnClickListener(null);
		beautyBtnView = null;
		lyMainView.setOnClickListener(null);
		lyMainView = null;
		imgHeadView.setOnClickListener(null);
		imgHeadView = null;
	}
}
