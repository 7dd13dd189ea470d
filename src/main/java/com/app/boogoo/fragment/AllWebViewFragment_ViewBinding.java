/*
 * When ButterKnife binds AllWebViewFragment, this binds its back button to both the mBackBtn field
 * and the onClick handler, and unbind releases both.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class AllWebViewFragment_ViewBinding<T extends AllWebViewFragment> implements Unbinder {
	protected T target;

	private View backBtnView;

	public AllWebViewFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout lacks back_btn, so mBackBtn is non-null after
		// binding.
		view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
		target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageButton.class);
		backBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind fails fast, because the first one clears target at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mBackBtn = null;

		backBtnView.setOnClickListener(null);
		backBtnView = null;

		this.target = null;
	}
}
