package com.zhouwei.mzbanner.holder;

/**
 * Replacement for MZBannerView's MZHolderCreator: written from the app's use
 * (fragment/MainFragment passes an anonymous one to MZBannerView.setPages). Makes one holder per
 * banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
