/*
 * Builds a ViewPager that fills the frame, with a bottom-centred row of dot ImageViews over it.
 * setPages makes one view per item through the creator's holders, and adds one dot per page only
 * when there are at least two pages. Each page selection repaints the dots from the resources
 * given to setIndicatorRes. start() posts a runnable on the main looper that moves one page on
 * every 3000 ms while playing is set. pause() and detaching from the window remove that runnable,
 * and setPages restarts it if playing is set.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for zhouwei's MZBannerView: working code written from the app's use
 * (databinding/FragmentMainBinding, fragment/MainFragment: setIndicatorRes, setPages, start, pause).
 * A paging banner (support ViewPager) with one page per item, a row of dot indicators, and
 * auto-play to the next page every few seconds between start() and pause(). Clicks are handled by
 * the views the holders make.
 */
public class MZBannerView<T> extends FrameLayout {
    private static final long DELAY_MS = 3000;

    private final ViewPager pager;
    private final LinearLayout indicators;
    private final List<View> pages = new ArrayList<View>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int unselectedRes;
    private int selectedRes;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!playing || pages.size() < 2) {
                return;
            }
            int item = (pager.getCurrentItem() + 1) % pages.size();
            pager.setCurrentItem(item, item != 0);
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(indicators, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /** Dot drawables for the other pages and for the page shown. */
    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;
        updateIndicators(pager.getCurrentItem());
    }

    /** One page per item: a holder from creator makes its view and binds the item. */
    @SuppressWarnings("unchecked")
    public void setPages(List<T> data, MZHolderCreator creator) {
        pages.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(getContext());
                holder.onBind(getContext(), i, data.get(i));
                pages.add(view);
            }
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = pages.get(position);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicators.removeAllViews();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; pages.size() > 1 && i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = gap;
            lp.rightMargin = gap;
            indicators.addView(dot, lp);
        }
        updateIndicators(0);
        if (playing) {
            start();
        }
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            int res = i == selected ? selectedRes : unselectedRes;
            if (res != 0) {
                ((ImageView) indicators.getChildAt(i)).setImageResource(res);
            }
        }
    }

    /** Starts auto-play. */
    public void start() {
        playing = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, DELAY_MS);
    }

    /** Stops auto-play. */
    public void pause() {
        playing = false;
        handler.removeCallbacks(next);
    }

    public ViewPager getViewPager() {
        return pager;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
