/*
 * Shows a swipeable introduction made of full-screen images, with a row of dot indicators and a
 * start button. setUpGuidePages builds one page and one indicator for each entry in guideImages. A
 * page listener then keeps the selected dot and the button's visibility in step with the current
 * page. Tapping the button opens TabMainActivity, stores the isFirst preference as true and closes
 * this screen.
 */
package com.app.boogoo.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.adapter.CustomerPageAdapter;
import com.app.boogoo.util.UserInfoPrefs;
import com.app.libcommon.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseNoPresenterActivity implements View.OnClickListener {
	
	/**
	 * The order of this array is the page order. Its length also sets how many indicators are
	 * created and which index counts as the last page.
	 */
	private static final int []guideImages = new int[]{
		R.drawable.guide2,
		R.drawable.guide3,
		R.drawable.guide4
	};
		
	@BindView(R.id.guide_viewpager)
	ViewPager viewPager;
	@BindView(R.id.welcome_btn)
	ImageButton mWelcomeBtn;
	@BindView(R.id.guide_lay)
	LinearLayout mGuideLay;

	private int currentPage = 0;
	
	private CustomerPageAdapter<View> pagerAdapter;
	private List<View> guideViews;
	private LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		ButterKnife.bind(this);
		setUpGuidePages();
	}

	private void setUpGuidePages(){
		// The inflater must be set before createGuidePage and initIndicators run, because both of
		// them use it.
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		guideViews = new ArrayList<>();
		for(int i=0;i<guideImages.length;i++){
			guideViews.add(createGuidePage(guideImages[i]));
		}
		
		initIndicators();
		
		mWelcomeBtn.setOnClickListener(this);
		
		pagerAdapter = new CustomerPageAdapter<View>(context,guideViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int current, float v, int i1) {
			}

			@Override
			public void onPageSelected(int current) {
				// the start button only shows on the last page
				if(current == guideImages.length-1) {
					mWelcomeBtn.setVisibility(View.VISIBLE);
				}else{
					mWelcomeBtn.setVisibility(View.GONE);
				}
				
				// Clears every indicator before selecting the current one. This relies on
				// mGuideLay holding exactly the indicators added by initIndicators, one per image,
				// in page order. With three images, selecting page 2 deselects children 0 to 2 and
				// then selects child 2.
				for(int i=0;i<guideImages.length;i++){
					mGuideLay.getChildAt(i).setSelected(false);
				}
				mGuideLay.getChildAt(current).setSelected(true);
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}
	
	private void initIndicators(){
		for(int i=0;i<guideImages.length;i++){
			View indicatorView = inflater.inflate(R.layout.view_welcome_circle, null);
			// Page 0 is shown first, so its dot starts out selected; onPageSelected updates the
			// dots after that.
			if(i == 0){
				indicatorView.setSelected(true);
			}

			mGuideLay.addView(indicatorView);
		}
	}
	
	private View createGuidePage(int resId){
		View guideView = inflater.inflate(R.layout.guide_introduce, null);
		ImageView guideImage = (ImageView) guideView.findViewById(R.id.guide_introduce_image);
		guideImage.setBackgroundResource(resId);
		return guideView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.welcome_btn:
			// The next screen is started and the preference is written before finish, so leaving
			// through this button stores isFirst as true.
			ActivityUtils.startActivity(activity,TabMainActivity.class);
			UserInfoPrefs.getInstance().putValue(context,"isFirst",true);
			finish();
			break;
		default :
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
