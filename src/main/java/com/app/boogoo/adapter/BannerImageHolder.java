/*
 * Creates and binds one banner page for the carousel. createView inflates the page and keeps its
 * image view, then onBind loads that page's image URL and attaches a click handler for its data.
 * Clicks go to an optional listener set on the holder.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.bean.BannerListBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BannerImageHolder implements MZViewHolder<BannerListBean>{
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        // createView must run before onBind, which uses the image view stored here.
        View root = LayoutInflater.from(context).inflate(R.layout.item_carouseimage, null);
        imageView = (SimpleDraweeView) root.findViewById(R.id.imageview);
        return root;
    }
    @Override
    public void onBind(Context context, int position, final BannerListBean data) {
        //数据绑定
        imageView.setImageURI(Uri.parse(data.getImgurl()));
        // The handler keeps this bind's data and reads listener only at click time. A listener set
        // after binding still receives clicks, and with none set the click does nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onBannerItemClick(v, data);
                }
            }
        });
    }
    protected OnBannerItemClickListener listener = null;

    public interface OnBannerItemClickListener {
        void onBannerItemClick(View view, BannerListBean bannerListBean);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }
}
