package com.switfpass.pay.bean;

import java.io.Serializable;

/**
 * Plain stand-in for the SwiftPass (WFT) SDK's RequestMsg: the order the app hands to
 * PayPlugin.unifiedAppPay (token id, trade type, app id).
 */
public class RequestMsg implements Serializable {
    private String tokenId;
    private String tradeType;
    private String appId;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
