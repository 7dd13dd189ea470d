/*
 * Shows collected anchors in an expandable list held in the inherited data list. Each group row
 * shows an avatar, a nickname, coloured tags and an arrow. Each group has one child row, which
 * holds that anchor's live streams followed by its videos as tappable cards. setAnchors replaces
 * the list and addAnchors appends to it, and both redraw. Whether a row looks expanded comes from
 * the bean's isExpand flag. Tapping a card hands its LiveVideoBean to the OnVideoClickListener.
 */
package com.app.boogoo.adapter;

import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseExpandableAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.CollectionAnchorBean;
import com.app.boogoo.bean.LiveBean;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.TagBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.util.ImageUrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏-主播
 */
public class CollectionAnchorAdapter extends BaseExpandableAdapter<CollectionAnchorBean> {

    private OnVideoClickListener listener;

    @Override
    public Object getGroup(int position) {
        return getAnchor(position);
    }

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getChildrenCount(int position) {
        // The whole set of live and video cards for an anchor is built inside one child view, so
        // every group has exactly one child, even an anchor with no videos.
        return 1;
    }

    /** Replaces the anchors (null means none) and redraws. */
    public void setAnchors(List<CollectionAnchorBean> anchors) {
        // A fresh list is made so later addAnchors calls append to this adapter's own copy, not to
        // the caller's list.
        data = new ArrayList<>();
        if (anchors != null) {
            data.addAll(anchors);
        }
        notifyDataSetChanged();
    }

    /** Appends anchors and redraws. */
    public void addAnchors(List<CollectionAnchorBean> anchors) {
        if (anchors != null) {
            data.addAll(anchors);
        }
        notifyDataSetChanged();
    }

    public CollectionAnchorBean getAnchor(int position) {
        return data.get(position);
    }

    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collection_anchor_parent, null);
            holder = new GroupViewHolder();
            holder.headImage = (SimpleDraweeView) convertView.findViewById(R.id.collection_anchor_head_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.collection_anchor_name);
            holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.collection_anchor_tags);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.collection_anchor_arrow);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        CollectionAnchorBean bean = data.get(position);
        // A blank head URL clears the controller, so a recycled row does not keep showing the
        // previous anchor's avatar.
        if (com.app.libcommon.util.StringUtils.isNotBlank(bean.getHeadurl())) {
            holder.headImage.setImageURI(ImageUrlUtils.appendWidth100(bean.getHeadurl()));
        } else {
            holder.headImage.setController(null);
        }
        holder.nameText.setText(bean.getNickname());

        List<TagBean> tagList = bean.getTagList();
        // Recycled rows still hold the previous anchor's tag views, so they are removed before the
        // current tags are added.
        holder.tagLayout.removeAllViews();
        if (tagList != null && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                TagBean tag = tagList.get(i);
                TextView text = new TextView(App.appContext);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.rightMargin = com.app.libcommon.util.ScreenUtils.dpToPx(App.appContext, 5);
                text.setLayoutParams(param);
                text.setTextColor(Color.RED);
                // Each tag's text is wrapped in a font span coloured with its tagcolor, so the
                // colour comes from the data rather than the red set just above.
                text.setText(Html.fromHtml("<font color=\"" + tag.getTagcolor() + "\">" + tag.getTagname() + "</font>"));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.tagLayout.addView(text);
            }
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tagLayout.setVisibility(View.GONE);
        }

        // When expanded, the arrow is shown selected and the group divider is hidden, while the
        // child row shows its own divider. So one line ends up under the whole anchor block either
        // way.
        if (bean.isExpand()) {
            holder.arrowImage.setSelected(true);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.arrowImage.setSelected(false);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collection_anchor_child, null);
            holder = new ChildViewHolder();
            holder.layout = (LinearLayout) convertView.findViewById(R.id.collection_anchor_video_layout);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        CollectionAnchorBean bean = data.get(groupPosition);

        List<LiveBean> livedata = bean.getLivedata();
        List<VideoBean> videodata = bean.getVideodata();

        // Live items come first, then videos. For example, 2 live and 3 videos give 5 cards, with
        // the live ones at indexes 0 and 1.
        List<LiveVideoBean> list = new ArrayList<>();
        if (livedata != null) {
            list.addAll(livedata);
        }
        if (videodata != null) {
            list.addAll(videodata);
        }

        // The child layout is rebuilt from scratch on each bind, because a recycled child still
        // holds the cards of the anchor it showed before.
        holder.layout.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            final LiveVideoBean video = list.get(i);
            View videoView = inflater.inflate(R.layout.item_collection_anchor_video, null);
            SimpleDraweeView image = (SimpleDraweeView) videoView.findViewById(R.id.collection_anchor_video_img);
            TextView title = (TextView) videoView.findViewById(R.id.collection_anchor_video_name);
            TextView playnum = (TextView) videoView.findViewById(R.id.collection_anchor_video_playnum);
            if (com.app.libcommon.util.StringUtils.isNotBlank(video.barcoverurl)) {
                image.setImageURI(ImageUrlUtils.appendWidth500(video.barcoverurl));
            }
            title.setText(video.introduce);
            // Live items show their current online count and videos their play count, both
            // followed by the same viewer suffix.
            if (video instanceof LiveBean) {
                playnum.setText(((LiveBean) video).onlinenum + "人观看");
            } else if (video instanceof VideoBean) {
                playnum.setText(((VideoBean) video).playnum + "人观看");
            }
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks.
                    if (listener != null) {
                        listener.onVideoClick(video);
                    }
                }
            });
            holder.layout.addView(videoView);
        }

        // Mirrors the group divider logic: the child's divider shows only while the anchor is
        // expanded.
        if (bean.isExpand()) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }

    class GroupViewHolder {

        SimpleDraweeView headImage;
        TextView nameText;
        LinearLayout tagLayout;
        ImageView arrowImage;
        View divider;

    }

    class ChildViewHolder {

        LinearLayout layout;
        View divider;

    }

    public interface OnVideoClickListener {
        void onVideoClick(LiveVideoBean bean);
    }

}
