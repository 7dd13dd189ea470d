/*
 * Hosts a child WebViewFragment built from the WebViewParam stored in the arguments under
 * "bundleName". The layout is inflated and bound in onCreateView. The child is added once the
 * activity exists.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.fragment.base.BaseFragment;

public class AllWebViewFragment extends BaseFragment {
	@BindView(R.id.back_btn)
	ImageButton mBackBtn;

	@Override
	public void preInit() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_all_webview, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// On recreation the child fragment manager restores the earlier child, so adding it only
		// on a fresh start avoids a second copy.
		if (savedInstanceState == null) {
			loadWebViewFragment();
		}
	}

	private void loadWebViewFragment() {
		WebViewParam param = (WebViewParam) getArguments().getSerializable("bundleName");
		WebViewFragment fragment = new WebViewFragment(param);
		// The back-stack entry is named after the url, and commitAllowingStateLoss lets the add
		// proceed even after state was saved.
		getChildFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(param.getUrl()).commitAllowingStateLoss();
	}

	@OnClick({ R.id.back_btn})
	public void onClick() {
	}
}
