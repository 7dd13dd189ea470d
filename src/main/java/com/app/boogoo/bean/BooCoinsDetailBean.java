/*
 * Plain record for one coin transaction line on an anchor's entry: name, total and settled
 * amounts, thumbnail, a time id with month, date and time strings, and a transaction text. It only
 * stores values through getters and setters, with no checks or conversions.
 */
package com.app.boogoo.bean;

public class BooCoinsDetailBean {

	/**
	 * Date	日期
	 * CoverUrl	缩略图
	 * TotalAmount	合计
	 * Name	主播名称
	 * CompletedAmount	已结
	 */

	private String EnterId;
	private String Name;//主播名称
	/**
	 * Amounts stay as strings, so totals or differences need parsing before any arithmetic.
	 */
	private String TotalAmount;//合计
	private String CompletedAmount;//已结
	private String CoverUrl;//缩略图
	/**
	 * An int here, so it can only hold values within the 32-bit int range.
	 */
	private int TimeId;//时间Id
	private String Month;
	private String Date;//日期
	private String Time;//时间
	private String Content;//波币交易明细

	public String getEnterId() {
		return EnterId;
	}

	public void setEnterId(String enterId) {
		EnterId = enterId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getTotalAmount() {
		return TotalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		TotalAmount = totalAmount;
	}

	public String getCompletedAmount() {
		return CompletedAmount;
	}

	public void setCompletedAmount(String completedAmount) {
		CompletedAmount = completedAmount;
	}

	public String getCoverUrl() {
		return CoverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		CoverUrl = coverUrl;
	}

	public int getTimeId() {
		return TimeId;
	}

	public void setTimeId(int timeId) {
		TimeId = timeId;
	}

	public String getMonth() {
		return Month;
	}

	public void setMonth(String month) {
		Month = month;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		Time = time;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}
}
