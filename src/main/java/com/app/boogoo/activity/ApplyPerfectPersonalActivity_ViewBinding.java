package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.boogoo.R;
import com.app.boogoo.widget.ApplyInfoView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Connects each field of the activity to its layout view. Every clickable row calls onViewClicked,
 * which then switches on the view id.
 */
public class ApplyPerfectPersonalActivity_ViewBinding<T extends ApplyPerfectPersonalActivity> implements Unbinder {
	protected T target;
	private View headPhotoLayoutView;
	private View sexView;
	private View heightView;
	private View weightView;
	private View measurementsView;
	private View shoesizeView;
	private View nhomView;
	private View labelView;
	private View photoView;
	private View submitView;
	private View caseView;

	public ApplyPerfectPersonalActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or has a different
		// type. Each of these fields is therefore non-null once binding succeeds.
		target.mTopBackBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
		target.mTopTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
		target.mRightBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
		target.mHeadPhoto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'mHeadPhoto'", SimpleDraweeView.class);
		// Each clickable view is kept in its own field, so unbind can remove the listener from
		// that exact view later.
		view = butterknife.internal.Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
		target.mSubmit = butterknife.internal.Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
		submitView = view;
		// ButterKnife's DebouncingOnClickListener ignores a further click until the current one
		// has been handled. This keeps a double tap from opening two dialogs or sending submit
		// twice.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.head_photo_layout, "field 'mHeadPhotoLayout' and method 'onViewClicked'");
		target.mHeadPhotoLayout = butterknife.internal.Utils.castView(view, R.id.head_photo_layout, "field 'mHeadPhotoLayout'", RelativeLayout.class);
		headPhotoLayoutView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.sexview, "field 'mSexview' and method 'onViewClicked'");
		target.mSexview = butterknife.internal.Utils.castView(view, R.id.sexview, "field 'mSexview'", ApplyInfoView.class);
		sexView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.heightview, "field 'mHeightview' and method 'onViewClicked'");
		target.mHeightview = butterknife.internal.Utils.castView(view, R.id.heightview, "field 'mHeightview'", ApplyInfoView.class);
		heightView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.weightview, "field 'mWeightview' and method 'onViewClicked'");
		target.mWeightview = butterknife.internal.Utils.castView(view, R.id.weightview, "field 'mWeightview'", ApplyInfoView.class);
		weightView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.measurementsview, "field 'mMeasurementsview' and method 'onViewClicked'");
		target.mMeasurementsview = butterknife.internal.Utils.castView(view, R.id.measurementsview, "field 'mMeasurementsview'", ApplyInfoView.class);
		measurementsView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.shoesizeview, "field 'mShoesizeview' and method 'onViewClicked'");
		target.mShoesizeview = butterknife.internal.Utils.castView(view, R.id.shoesizeview, "field 'mShoesizeview'", ApplyInfoView.class);
		shoesizeView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.nhomview, "field 'mNhomview' and method 'onViewClicked'");
		target.mNhomview = butterknife.internal.Utils.castView(view, R.id.nhomview, "field 'mNhomview'", ApplyInfoView.class);
		nhomView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.labelview, "field 'mLabelview' and method 'onViewClicked'");
		target.mLabelview = butterknife.internal.Utils.castView(view, R.id.labelview, "field 'mLabelview'", ApplyInfoView.class);
		labelView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.photoview, "field 'mPhotoview' and method 'onViewClicked'");
		target.mPhotoview = butterknife.internal.Utils.castView(view, R.id.photoview, "field 'mPhotoview'", ApplyInfoView.class);
		photoView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.caseview, "field 'mCaseview' and method 'onViewClicked'");
		target.mCaseview = butterknife.internal.Utils.castView(view, R.id.caseview, "field 'mCaseview'", ApplyInfoView.class);
		caseView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// unbind may run only once, and a second call throws. target is cleared at the end, which
		// marks the bindings as gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields releases the views from the activity, and any later access to them
		// shows up as a null reference.
		target.mTopBackBtn = null;
		target.mTopTitle = null;
		target.mRightBtn = null;
		target.mHeadPhoto = null;
		target.mSubmit = null;
		target.mHeadPhotoLayout = null;
		target.mSexview = null;
		target.mHeightview = null;
		target.mWeightview = null;
		target.mMeasurementsview = null;
		target.mShoesizeview = null;
		target.mNhomview = null;
		target.mLabelview = null;
		target.mPhotoview = null;
		target.mCaseview = null;

		// Removing the listeners drops the anonymous classes that hold target, so the views no
		// longer keep the activity reachable.
		submitView.setOnClickListener(null);
		submitView = null;
		headPhotoLayoutView.setOnClickListener(null);
		headPhotoLayoutView = null;
		sexView.setOnClickListener(null);
		sexView = null;
		heightView.setOnClickListener(null);
		heightView = null;
		weightView.setOnClickListener(null);
		weightView = null;
		measurementsView.setOnClickListener(null);
		measurementsView = null;
		shoesizeView.setOnClickListener(null);
		shoesizeView = null;
		nhomView.setOnClickListener(null);
		nhomView = null;
		labelView.setOnClickListener(null);
		labelView = null;
		photoView.setOnClickListener(null);
		photoView = null;
		caseView.setOnClickListener(null);
		caseView = null;

		// Set to null last, after all fields and listeners are cleared, so the guard at the top
		// only trips on a complete earlier unbind.
		this.target = null;
	}
}
