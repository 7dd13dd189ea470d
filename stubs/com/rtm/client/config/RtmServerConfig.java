package com.rtm.client.config;

/**
 * Replacement for the rtm-client library's RtmServerConfig: written from the app's calls
 * (activity/WebViewActivity: setIp, setPort, then new RtmSocketClient(..., config, ...)). The same
 * address as ServerConfig, with the host set as an ip.
 */
public class RtmServerConfig extends ServerConfig {

    public void setIp(String ip) {
        setHost(ip);
    }
}
