/*
 * Photo contract with two flows: fetching the PhotoListBean list, and saving photos whose URLs
 * arrive as a single urlList string.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.PhotoListBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface PhotoContract {

	interface View extends IView
	{
		void savePhoto(int position,boolean isSouccess);

		void setPhotoList(List<PhotoListBean> list);
	}

	interface Presenter extends IPresenter
	{
		void getPhotoList(String userId, String token);

		/**
		 * position passes through to the view's savePhoto so that the success flag can be tied to
		 * the same list slot.
		 */
		void savePhoto(String userId, String token, String urlList, String type, int position);
	}
}
