/*
 * Shows the pictures passed in the launching intent in a full-screen pager, starting at a chosen
 * index. Tapping any page closes the activity. onCreate sets the data-bound layout and then calls
 * setUpPhotoPager. That method reads the "photos" and "position" extras and fills the pager. When
 * there is more than one picture, it adds one selectable dot per picture and keeps the selected
 * page's dot highlighted through a page-change listener.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.adapter.BigViewPagerAdapter;
import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.databinding.ActivityBigImageViewBinding;
import com.app.libcommon.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class BigImageViewActivity extends BaseNoPresenterActivity {

  private BigViewPagerAdapter adapter;

  /**
   * Parcelable list from the "photos" extra; null when the extra is absent, in which case the
   * pager gets no adapter.
   */
  List<PicViewBean> photos;

  /**
   * Starting page index from the "position" extra, 0 by default; it indexes both the pager and
   * pointViews.
   */
  int position;

  ActivityBigImageViewBinding binding;
  /**
   * Indicator dots in picture order, so dot j belongs to page j; stays empty when there are zero
   * or one pictures.
   */
  private List<View> pointViews = new ArrayList<View>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_big_image_view);
    setUpPhotoPager();
  }

  private void setUpPhotoPager() {
    photos = intent.getParcelableArrayListExtra("photos");
    position = intent.getIntExtra("position", 0);
    if (photos != null) {
      adapter = new BigViewPagerAdapter(getSupportFragmentManager(), photos, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ActivityUtils.finishActivity(activity);
        }
      });
      binding.picViewPager.setAdapter(adapter);
      binding.picViewPager.setCurrentItem(position);
      // Cleared first so the dot list matches only the dots added below.
      pointViews.clear();
      if (photos.size() > 1) {
        // The limit is set to the full picture count, so every page is kept loaded rather than
        // recreated while swiping.
        binding.picViewPager.setOffscreenPageLimit(photos.size());
        // one indicator dot per picture
        for (int i = 0; i < photos.size(); i++) {
          View pointView =
                  LayoutInflater.from(context).inflate(R.layout.view_pic_point_layout, null);
          pointViews.add(pointView);
          binding.picCountLayout.addView(pointView);
        }
        if (pointViews.size() > 0) {
          // Highlights the dot for the starting page; position must be below photos.size(), e.g. 3
          // pictures allow 0 to 2.
          pointViews.get(position).setSelected(true);
        }
      }
      binding.picViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int page, float offset, int offsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
          // highlight only the dot of the selected page
          for (int j = 0; j < pointViews.size(); j++) {
            pointViews.get(j).setSelected(false);
          }
          // The page index i doubles as the dot index because dots were added in the same order as
          // pages.
          pointViews.get(i).setSelected(true);
        }
      });
    }
  }

}
