/*
 * Shows a caller-supplied title over a two-tab strip and a ViewPager, and keeps the tabs' selected
 * and highlighted marks in step with the current page. onCreate reads the title and start page
 * from the intent. setUpTabs names the tabs by checking which of two string resources the title
 * equals. setUpViewPager attaches the adapter and page listener, then jumps to the start page.
 * Both a tab click and a swipe end with resetTabs clearing every tab, after which the tab for the
 * current page is marked.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.adapter.CollectionPersonalPagerAdapter;
import com.app.boogoo.widget.TopTab;

import java.util.ArrayList;
import java.util.List;

public class CollectionPersonalActivity extends BaseNoPresenterActivity
{
	/**
	 * 上个页面传过来的标题
	 */
	@BindView(R.id.top_title)
	TextView mTopTitle;
	/**
	 * 选项栏
	 */
	@BindView(R.id.top_tab)
	LinearLayout mTopTab;
	@BindView(R.id.collection_live_tab)
	TopTab mCollectionLiveTab;
	/**
	 * 商品区域
	 */
	@BindView(R.id.collection_goodstuff_tab)
	TopTab mCollectionGoodstuffTab;
	@BindView(R.id.collection_viewpager)
	ViewPager mCollectionViewpager;



	private String title;
	private CollectionPersonalPagerAdapter pagerAdapter;
	private int currentItem = 0;
	/**
	 * Tab order is page order: index 0 is the live tab and index 1 the goodstuff tab, because
	 * onPageSelected looks tabs up by page index.
	 */
	private List<TopTab> tabs = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_collection_personal_layout);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		title = intent.getStringExtra("title");
		currentItem = intent.getIntExtra("currentItem",0);
		mTopTitle.setText(title);
		setUpTabs();
	}

	private void setUpTabs()
	{
		mTopTab.setVisibility(View.VISIBLE);
		// Comparing from the resource side also handles a null title. A title matching neither
		// resource leaves the tabs with whatever text the layout gives them.
		if (getString(R.string.personal_collection).equals(title))
		{
			mCollectionLiveTab.setTitle(getString(R.string.collection_personal_live));
			mCollectionGoodstuffTab.setTitle(getString(R.string.collection_personal_goodstuff));
		} else if (getString(R.string.personal_history).equals(title))
		{
			mCollectionLiveTab.setTitle(getString(R.string.history_live));
			mCollectionGoodstuffTab.setTitle(getString(R.string.history_goodstuff));
		}
		tabs.add(mCollectionLiveTab);
		tabs.add(mCollectionGoodstuffTab);
		mCollectionLiveTab.setSelected(true);
		mCollectionLiveTab.setHighlighted(true);
		setUpViewPager();
	}

	private void setUpViewPager()
	{
		pagerAdapter = new CollectionPersonalPagerAdapter(getSupportFragmentManager(), context);
		mCollectionViewpager.setAdapter(pagerAdapter);
		mCollectionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{

			}

			@Override
			public void onPageSelected(int arg0)
			{
				resetTabs();
				tabs.get(arg0).setSelected(true);
				tabs.get(arg0).setHighlighted(true);
			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{

			}
		});
		// Called after the listener is added. A start page of 1 therefore fires onPageSelected,
		// which moves the marks that setUpTabs put on the live tab. A start page of 0 is already
		// current, fires nothing, and keeps those marks.
		mCollectionViewpager.setCurrentItem(currentItem);
	}

	private void resetTabs()
	{
		for (int i = 0; i < tabs.size(); i++)
		{
			tabs.get(i).setHighlighted(false);
			tabs.get(i).setSelected(false);
		}
	}

	private void onTabClick(View view)
	{
		// The marks are set again below because setCurrentItem to the page already shown fires no
		// onPageSelected. Without this, tapping the current tab would leave every tab cleared.
		resetTabs();
		// The page is picked by the clicked tab's id. Only
		// collection_live_tab selects page 0; any other tab selects page 1.
		if (view.getId() == R.id.collection_live_tab)
		{
			mCollectionViewpager.setCurrentItem(0);
			mCollectionLiveTab.setSelected(true);
			mCollectionLiveTab.setHighlighted(true);
		} else
		{
			mCollectionViewpager.setCurrentItem(1);
			mCollectionGoodstuffTab.setHighlighted(true);
			mCollectionGoodstuffTab.setSelected(true);
		}
	}


	@OnClick({R.id.collection_live_tab,R.id.collection_goodstuff_tab})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.collection_live_tab:
				onTabClick(view);
				break;
			case R.id.collection_goodstuff_tab:
				onTabClick(view);
				break;
		}

	}
}
