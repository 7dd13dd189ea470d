/*
 * Shows a centered panel with an anchor's recorded videos, which are passed in as a list through
 * the arguments Bundle. onActivityCreated reads the list back and shows the more-videos link only
 * when the list has entries. It then fills playbackLayout with one cover image per video, or with
 * a no-video text when the list is empty. Tapping a cover copies that entry into a VideoBean and
 * opens PlayActivity, and tapping the link opens PersonalWonderfulActivity for the first entry's
 * anchor. videoList is the field that the layout code and the link handler share.
 */
package com.app.boogoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.activity.PersonalWonderfulActivity;
import com.app.boogoo.activity.PlayActivity;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.databinding.DialogLivePlaybackBinding;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.List;

public class LivePlayBackDialog extends BaseNewDialogFragment {

    DialogLivePlaybackBinding binding;
    /**
     * Filled from the arguments in onActivityCreated, not in the constructor, and null until then.
     */
    private List<MainListBean> videoList;

    public LivePlayBackDialog() {
    }

    /**
     * The list goes into the arguments under "videoList", so it is still there when the fragment
     * is recreated. The cast needs a list that implements Serializable, such as an ArrayList, or
     * it throws ClassCastException.
     */
    public LivePlayBackDialog(List<MainListBean> videoList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoList", (Serializable) videoList);
        setArguments(bundle);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_playback, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is the screen width less 11dp per side, e.g. 1080 - 2*33 = 1014px when 11dp is
        // 33px. The cover width is later derived from this fixedWidth.
        fixedWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 11.0F) * 2;//宽度固定
        fixedHeight = ScreenUtils.dpToPx(getContext(), 183.0F);
        gravity = Gravity.CENTER;
        animStyle = 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is an unchecked cast of the value read back from the arguments. A missing key gives
        // null, which the checks below handle.
        videoList = (List<MainListBean>) getArguments().getSerializable("videoList");
        if (videoList != null && videoList.size() > 0) {
            binding.moreVideo.setVisibility(View.VISIBLE);
        } else {
            binding.moreVideo.setVisibility(View.GONE);
        }
        // The listener is set even when the link is hidden, and onAnchorClicked checks the list
        // again before using it.
        binding.moreVideo.setOnClickListener(this::onAnchorClicked);

        // Each cover gets half the width left after 13dp padding on both sides and one 15dp gap.
        // At 3px per dp with fixedWidth 1014: (1014 - 78 - 45) / 2 = 445, and integer division
        // drops the half pixel. This uses fixedWidth as set in onCreate().
        int playbackImgWidth = (fixedWidth - ScreenUtils.dpToPx(getContext(), 13.0F) * 2 - ScreenUtils.dpToPx(getContext(), 15.0F)) / 2;
        if (videoList != null && videoList.size() > 0) {
            for (int i = 0; i < videoList.size(); i++) {
                // Declared final so that each cover's lambda keeps its own entry rather than
                // depending on the loop index.
                final MainListBean bean = videoList.get(i);
                SimpleDraweeView playback = new SimpleDraweeView(getContext());
                playback.setLayoutParams(new LinearLayout.LayoutParams(playbackImgWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                playback.setImageURI(bean.getBarcoverurl());
                binding.playbackLayout.addView(playback);
                playback.setOnClickListener(v -> onVideoClicked(bean, v));

                // The 15dp spacer is added only after the first cover. Two entries give cover,
                // gap, cover, which matches the width formula, while a third cover follows the
                // second with no gap.
                if (i == 0) {
                    View space = new View(getContext());
                    space.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dpToPx(getContext(), 15.0F), LinearLayout.LayoutParams.MATCH_PARENT));
                    binding.playbackLayout.addView(space);
                }
            }
        } else {
            // When the list is empty or missing, a single centered grey 13sp text fills the row
            // instead.
            TextView tip = new TextView(getContext());
            tip.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tip.setGravity(Gravity.CENTER);
            tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            tip.setTextColor(0xFF999999);
            tip.setText("该主播暂无视频！");
            binding.playbackLayout.addView(tip);
        }
    }

    void onAnchorClicked(View view) {
        // Uses the first entry as the anchor. The whole MainListBean is passed as a Parcelable
        // under "anchorBean", with "fromLive" set to true.
        if (videoList != null && videoList.size() > 0) {
            MainListBean bean = videoList.get(0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("anchorBean", bean);
            bundle.putBoolean("fromLive", true);
            ActivityUtils.startActivity(getActivity(), PersonalWonderfulActivity.class, bundle);
        }
    }

    /**
     * Copies the listed fields one by one into a new VideoBean, which PlayActivity receives as a
     * Serializable under "videoModel".
     */
    void onVideoClicked(MainListBean bean, View view) {
        Bundle bundle = new Bundle();
        VideoBean videoModel = new VideoBean();
        videoModel.idx = bean.getIdx();
        videoModel.userid = bean.getUserid();
        videoModel.nickname = bean.getNickname();
        videoModel.headurl = bean.getHeadurl();
        videoModel.barcoverurl = bean.getBarcoverurl();
        videoModel.introduce = bean.getIntroduce();
        videoModel.area = bean.getArea();
        videoModel.isv = bean.getIsv();
        videoModel.sex = bean.getSex();
        videoModel.sign = bean.getSign();
        videoModel.videoid = bean.getVideoid();
        videoModel.playnum = bean.getPlaynum();
        videoModel.playaddress = bean.getPlayaddress();
        videoModel.imglist = bean.getImglist();
        bundle.putSerializable("videoModel", videoModel);
        ActivityUtils.startActivity(getActivity(), PlayActivity.class, bundle);
    }

}
