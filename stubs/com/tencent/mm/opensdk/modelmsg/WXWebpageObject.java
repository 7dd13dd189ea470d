package com.tencent.mm.opensdk.modelmsg;

/**
 * Plain stand-in for the WeChat SDK's WXWebpageObject: a shared web page.
 */
public class WXWebpageObject {
    public String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
