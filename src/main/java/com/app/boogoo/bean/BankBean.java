package com.app.boogoo.bean;

/**
 * 银行卡
 */
public class BankBean {

	private String bankid;// 银行卡ID
	private String bankname;// 银行卡名称
	private String bankurl;// 银行卡LOGO
	/**
	 * Starts false until setRecommend is called.
	 */
	private boolean isRecommend = false;//是否被推荐

	/**
	 * 银行卡ID
	 * 
	 * @return
	 */
	public String getBankid() {
		return bankid;
	}

	/**
	 * 银行卡ID
	 * 
	 * @param bankid
	 */
	public void setBankid(String bankid) {
		this.bankid = bankid;
	}

	/**
	 * 银行卡LOGO
	 * 
	 * @return
	 */
	public String getBankUrl() {
		return bankurl;
	}

	/**
	 * 银行卡LOGO
	 * 
	 * @param bankurl
	 */
	public void setBankUrl(String bankurl) {
		this.bankurl = bankurl;
	}

	/**
	 * 银行卡名称
	 * 
	 * @return
	 */
	public String getBankName() {
		return bankname;
	}

	/**
	 * 银行卡名称
	 * 
	 * @param bankname
	 */
	public void setBankName(String bankname) {
		this.bankname = bankname;
	}

	/**
	 * 是否被推荐
	 * 
	 * @return
	 */
	public boolean isRecommend() {
		return isRecommend;
	}

	/**
	 * 是否被推荐
	 * 
	 * @param isRecommend
	 */
	public void setRecommend(boolean isRecommend) {
		this.isRecommend = isRecommend;
	}
}
