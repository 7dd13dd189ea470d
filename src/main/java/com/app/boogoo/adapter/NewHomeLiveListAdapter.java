/*
 * ListView adapter for `LiveVideoBean` items, each of which may be a `LiveBean` or a `VideoBean`.
 * `getView` reuses `convertView` when one is given and keeps a `ViewHolder` in the view's tag, so
 * `findViewById` lookups happen only once per inflated view. It then fills the views from the
 * item. The count text comes from `onlinenum` or `playnum` depending on the item's subclass, and
 * the status label and color come from `type`. The `data` list and `inflater` come from
 * `BaseListAdapter`.
 */
package com.app.boogoo.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseListAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.LiveBean;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.VideoBean;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewHomeLiveListAdapter extends BaseListAdapter<LiveVideoBean> {

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new view gets a holder stored in its tag. A recycled view returns that same holder
		// from `getTag`.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_home_live_layout, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LiveVideoBean t = data.get(position);
		if (t != null) {

			if (StringUtils.isNotBlank(t.barcoverurl)) {
				holder.homeLiveItemBg.setImageURI(Uri.parse(com.app.boogoo.util.ImageUrlUtils.appendWidth1080(t.barcoverurl)));
			} else {
				// Clearing the controller removes the cover image a recycled view still shows from
				// an earlier item.
				holder.homeLiveItemBg.setController(null);
			}

			holder.homeLiveItemHead.setImageURI(Uri.parse(t.headurl));

			holder.homeLiveItemName.setText(t.nickname);
			holder.homeLiveItemLivename.setText(t.introduce);


			if (StringUtils.isNotBlank(t.area)) {
				holder.homeLiveItemLocation.setVisibility(View.VISIBLE);
				holder.homeLiveItemLocation.setText(t.area);
			} else {
				// INVISIBLE keeps the location's space, so the layout does not shift for items
				// without an area.
				holder.homeLiveItemLocation.setVisibility(View.INVISIBLE);
			}

			// The count is set only for the two subclasses. Any other `LiveVideoBean` keeps the
			// count text of the recycled view.
			if (t instanceof LiveBean) { //直播
				LiveBean tt = (LiveBean) t;
				holder.homeLiveItemPeoplecount.setText(tt.onlinenum);
			} else if (t instanceof VideoBean) { //录播
				VideoBean tt = (VideoBean) t;
				holder.homeLiveItemPeoplecount.setText(tt.playnum);
			}

			// `type` 1 selects the `live_status_now` label and `color_f0aebe`, while 2 selects
			// `live_status_rec` and `color_97d3de`. Any other value leaves the status from the
			// recycled view unchanged.
			if (t.type == 1) {
				holder.homeLiveItemStatus.setTextColor(App.appContext.getResources().getColor(R.color.color_f0aebe));
				holder.homeLiveItemStatus.setText(App.appContext.getString(R.string.live_status_now));
			} else if (t.type == 2) {
				holder.homeLiveItemStatus.setTextColor(App.appContext.getResources().getColor(R.color.color_97d3de));
				holder.homeLiveItemStatus.setText(App.appContext.getString(R.string.live_status_rec));
			}
		}
		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.home_live_item_bg)
		SimpleDraweeView homeLiveItemBg;
		@BindView(R.id.home_live_item_head)
		SimpleDraweeView homeLiveItemHead;
		@BindView(R.id.home_live_item_name)
		TextView homeLiveItemName;
		@BindView(R.id.head_layout)
		RelativeLayout headLayout;
		@BindView(R.id.home_live_item_status)
		TextView homeLiveItemStatus;
		@BindView(R.id.home_live_item_peoplecount)
		TextView homeLiveItemPeoplecount;
		@BindView(R.id.home_live_item_livename)
		TextView homeLiveItemLivename;
		@BindView(R.id.home_live_item_location)
		TextView homeLiveItemLocation;

		 ViewHolder(View view) {
			 ButterKnife.bind(this, view);
		}
	}
}
