/*
 * When ButterKnife binds AnchorShopFragment, this looks up its tab row and pager by id and casts
 * them to their field types; unbind nulls both and rejects a second call.
 */
package com.app.boogoo.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class AnchorShopFragment_ViewBinding<T extends AnchorShopFragment> implements Unbinder {
	protected T target;

	public AnchorShopFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Throws if a view is missing or of another type, so both fields are non-null after
		// binding.
		target.mTopTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'mTopTab'", LinearLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTopTab = null;
		target.mViewPager = null;

		this.target = null;
	}
}
