/*
 * Shows a bottom dialog that pages through a user's pictures, with the user's avatar, nickname and
 * a sex icon in a header, plus close and report buttons. newInstance packs the picture list,
 * starting index and user info into the arguments Bundle, and onActivityCreated reads them back to
 * fill the header, build the pager and add the indicator dots. onStart then sizes and places the
 * window. The pointViews list is filled during setup and read by the page-change listener, which
 * clears every dot and selects the dot for the new page. Tapping a picture page dismisses the
 * dialog, and the report button opens a DialogReportFragment for the shown user.
 */
package com.app.boogoo.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.bean.BasicUserInfoModel;
import com.app.boogoo.bean.PicViewBean;
import com.app.libcommon.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialogPicViewFragment extends DialogFragment {
    @BindView(R.id.pic_viewpager)
    ViewPager mPicViewpager;
    @BindView(R.id.pic_count)
    LinearLayout mPicCount;
    @BindView(R.id.close_btn)
    ImageButton mCloseBtn;
    @BindView(R.id.anchor_name)
    TextView mAnchorName;
    @BindView(R.id.anchor_headpic)
    SimpleDraweeView mAnchorHeadpic;
    @BindView(R.id.report_btn)
    TextView mReportBtn;

    /**
     * Index of the picture to open on, taken from the arguments. It also indexes pointViews, so
     * when there are two or more pictures it must lie in 0..size-1.
     */
    private int selectPosition;

    private BasicUserInfoModel userInfo;
    /**
     * Indicator dots, one per picture, in pager order. They are added only when there are at least
     * two pictures, so for zero or one picture the list stays empty.
     */
    private List<View> pointViews = new ArrayList<>();
    private DismissListener dismissListener;

    /**
     * The close button has an effect only after a listener has been set here.
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws ClassCastException. Storing everything in the
     * arguments lets the values survive the fragment being recreated.
     */
    public static DialogPicViewFragment newInstance(List<PicViewBean> picViewBeans, int selectPosition, BasicUserInfoModel userInfo) {
        Bundle args = new Bundle();
        args.putSerializable("picViewBeans", (Serializable) picViewBeans);
        args.putInt("selectPosition", selectPosition);
        args.putSerializable("userInfo", userInfo);
        DialogPicViewFragment fragment = new DialogPicViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_picview, container, false);
        ButterKnife.bind(this,view);
        // The window feature has to be requested before the dialog gets its content, which is why
        // this runs in onCreateView. The transparent background lets the layout's own shape show
        // instead of the default dialog frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments written by newInstance are read back here. userInfo is dereferenced on the
        // next lines, so it must not be null.
        List<PicViewBean> picViewBeans = (List<PicViewBean>) getArguments().getSerializable("picViewBeans");
        selectPosition = getArguments().getInt("selectPosition");
        userInfo = (BasicUserInfoModel) getArguments().getSerializable("userInfo");
        mAnchorHeadpic.setImageURI(Uri.parse(userInfo.headurl));
        mAnchorName.setText(userInfo.nickname);
        // Only the exact literal stored for male gets the man icon. Any other value, including
        // null, gets the women icon.
        if ("男".equals(userInfo.sex)) {
            Drawable drawable = getResources().getDrawable(R.drawable.info_sex_man);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set from the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnchorName.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.info_sex_women);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnchorName.setCompoundDrawables(null, null, drawable, null);
        }
        mCloseBtn.setOnClickListener(this::onCloseClicked);
        mReportBtn.setOnClickListener(this::onReportClicked);
        // The same listener goes to every page fragment, so a tap on any picture closes the whole
        // dialog.
        PicPagerAdapter picPagerAdapter = new PicPagerAdapter(getChildFragmentManager(), picViewBeans, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPicViewpager.setAdapter(picPagerAdapter);
        // This raises the limit of pages kept alive beside the current one. With more than one
        // picture it is then set to the list size, so every page stays alive while swiping. For
        // example, 30 pictures give a limit of 30.
        mPicViewpager.setOffscreenPageLimit(20);
        pointViews.clear();
        // With zero or one picture, no dots are added and the pager stays on page 0, ignoring
        // selectPosition.
        if (picViewBeans != null && picViewBeans.size() > 1) {
            mPicViewpager.setOffscreenPageLimit(picViewBeans.size());
            for (int i = 0; i < picViewBeans.size(); i++) {
                // The dot is inflated with no parent, so addView gives it the LinearLayout's
                // default layout params.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pic_point_layout, null);
                pointViews.add(view);
                mPicCount.addView(view);
            }
            // With three pictures and selectPosition 2, the third dot is selected and the pager
            // opens on page 2.
            if (pointViews.size() > 0) pointViews.get(selectPosition).setSelected(true);
            mPicViewpager.setCurrentItem(selectPosition);
        }
        mPicViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pointViews.size(); i++) {
                    pointViews.get(i).setSelected(false);
                }
                pointViews.get(position).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both the callback and the dismissal happen only when a DismissListener is set. With none
     * set, the click does nothing.
     */
    void onCloseClicked(View view) {
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
            this.dismiss();
        }
    }

    void onReportClicked(View view) {
        // The report dialog is shown through this fragment's own manager with an empty tag, so it
        // appears over this dialog.
        new DialogReportFragment(userInfo.Userid).show(getFragmentManager(), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs once the dialog window exists, so these attributes replace the layout set
        // in onCreateView. With a 1080 px wide screen at density 3, the width is 1080 - 2*30 =
        // 1020 px and the height is 450dp = 1350 px. With bottom gravity, y lifts the window 2dp
        // (6 px) off the bottom edge.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 10) * 2;
        params.height = ScreenUtils.dpToPx(getContext(), 450);
        params.y = ScreenUtils.dpToPx(getContext(), 2);
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position. Each new
     * page is a ViewPicFragment for that bean, given the shared dismiss listener.
     */
    private class PicPagerAdapter extends FragmentPagerAdapter {

        private List<PicViewBean> beans;
        private View.OnClickListener clickListener;

        public PicPagerAdapter(FragmentManager fm, List<PicViewBean> picViewBeans, View.OnClickListener clickListener) {
            super(fm);
            beans = picViewBeans;
            this.clickListener = clickListener;
        }

        @Override
        public Fragment getItem(int position) {
            ViewPicFragment viewPicFragment =  ViewPicFragment.newInstance(beans.get(position));
            viewPicFragment.setClickListener(clickListener);
            return viewPicFragment;
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        /**
         * This only delegates to FragmentPagerAdapter, which detaches the page fragment rather
         * than removing it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Callback that gets this dialog when the close button is tapped.
     */
    public interface DismissListener {
        void onDismiss(DialogFragment dialog);
    }
}
