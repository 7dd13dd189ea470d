/*
 * Groups a sender's name and head photo with a gift count and GiftBean.
 */
package com.app.boogoo.bean;

public class GiftAnimationModel {
	public String from_uname;
	public String userheadpoto;
	public int giftnum;
	public GiftBean giftmodel;
}
