/*
 * Shows one picture from a PicViewBean in a zoomable Fresco view, and a long press offers
 * DialogSavePhotoFragment for the picture's URL. newInstance stores the bean in the arguments, and
 * onActivityCreated reads it back and starts the load. The tap listener gets the handler. The
 * handler's messages hide the progress view and set a bitmap, open the save dialog, or call the
 * listener set through setClickListener.
 */
package com.app.boogoo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.widget.zoomable.ZoomableDraweeView;
import com.app.boogoo.widget.zoomable.ZoomableTapListener;
import com.app.libcommon.util.StringUtils;

public class ViewPicFragment extends Fragment {

    @BindView(R.id.dialog_progress)
    LinearLayout mDilaogProgress;
    @BindView(R.id.view_pic)
    ZoomableDraweeView mViewPic;

    PicViewBean picViewBean;

    /**
     * Set by the host through setClickListener. The handler calls it with a null view on message
     * 500, so it must accept a null argument.
     */
    View.OnClickListener clickListener;

    // Message code for a loaded bitmap
    private final int MSG_BITMAP_LOADED = 1;

    public static ViewPicFragment newInstance(PicViewBean picViewBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("picViewBean", picViewBean);
        ViewPicFragment viewPicFragment = new ViewPicFragment();
        viewPicFragment.setArguments(bundle);
        return viewPicFragment;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_pic_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        picViewBean = getArguments().getParcelable("picViewBean");
        // With a null bean or a blank URL nothing is loaded and the progress view stays visible.
        // The long-press listener below is attached either way.
        if (picViewBean != null && StringUtils.isNotBlank(picViewBean.url)) {
            mDilaogProgress.setVisibility(View.GONE);
            mViewPic.setIsLongpressEnabled(true);
            mViewPic.setAllowTouchInterceptionWhileZoomed(true);
            mViewPic.setTapListener(new ZoomableTapListener(mViewPic, handler));
            // Leading and trailing spaces are trimmed from the URL before it goes to the Fresco
            // controller.
            com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(picViewBean.url.trim()).build();
            mViewPic.setController(controller);
        }
        mViewPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (picViewBean != null) {
                    new DialogSavePhotoFragment(picViewBean.url).show(getChildFragmentManager(), "");
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Built during field initialisation, so it posts to the looper of the thread that creates the
     * fragment. handleMessage returns false for every message and ignores any code other than 1,
     * 400 and 500.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mDilaogProgress.setVisibility(View.GONE);
                    Bitmap photoBitmap = (Bitmap) msg.obj;
                    mViewPic.setImageBitmap((Bitmap) msg.obj);
                    break;
                case 400:
                    new DialogSavePhotoFragment(picViewBean.url).show(getChildFragmentManager(), "");
                    break;
                case 500:
                    if (clickListener != null) {
                        clickListener.onClick(null);
                    }
                    break;
            }
            return false;
        }
    });
}
