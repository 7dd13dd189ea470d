package com.app.boogoo;

/**
 * The addresses the app talks to. They all come from ONE setting that points at the machine where
 * the app's servers run; no host is fixed anywhere else in the code.
 *
 * Settings (Java system properties, read once when this class loads):
 * <ul>
 *   <li>{@code boogoo.host}      - the servers' host, default {@code 127.0.0.1}</li>
 *   <li>{@code boogoo.rest.port} - the REST (HTTP) server's port, default {@code 8080};
 *       it also serves the web pages under {@code /web/}</li>
 *   <li>{@code boogoo.im.port}   - the IM socket server's port, default {@code 8081}</li>
 * </ul>
 * (The live-room socket address is not set here: the REST server hands it out with each room.)
 */
public class AppConfig {

    /** The servers' host (system property boogoo.host). */
    private static final String HOST = System.getProperty("boogoo.host", "127.0.0.1");
    /** The REST server's port (system property boogoo.rest.port). */
    private static final int REST_PORT = Integer.getInteger("boogoo.rest.port", 8080);

    /** Base of every ApiService endpoint; ends with "/". */
    public static final String BASE_URL = "http://" + HOST + ":" + REST_PORT + "/";
    /** Base of the web pages. */
    private static final String WEB_URL = BASE_URL + "web/";

    /** The IM socket server (login-server lookup). */
    public static final String IM_HOST = HOST;
    public static final int IM_PORT = Integer.getInteger("boogoo.im.port", 8081);

    /** Account sync (device + userid), sent by the IM service after login. */
    public static final String ACCOUNT_SYNC_URL = BASE_URL + "user/AccountSync";

    /** The mall / shop web page (anchor's shop with ?anchorid=, buying with product params). */
    public static final String baseUrl = WEB_URL + "shop.html";
    /** The shop home page opened from the cart. */
    public static final String SHOP_HOME_URL = WEB_URL + "shop.html";
    /** The settlement (checkout) page for the cart's items (?userid&token&cartlist). */
    public static final String SETTLEMENT_URL = WEB_URL + "settlement.html";
    public static final String checkoutUrl = SETTLEMENT_URL;

    public static final String USER_AGREEMENT_URL = WEB_URL + "agreement.html";
    public static final String AGREEMENT_URL = USER_AGREEMENT_URL;
    public static final String FUNCTION_INTRODUCTION_URL = WEB_URL + "introduction.html";
    public static final String HELP_URL = WEB_URL + "help.html";
    public static final String helpUrl = HELP_URL;
    public static final String ORDER_HELP_URL = WEB_URL + "orderhelp.html";
    public static final String SHARE_URL = WEB_URL + "share.html";
    public static final String QRCODE_URL = WEB_URL + "qrcode.html";

    /** The page the mall web view starts again from. */
    public static String getWebUrl() {
        return baseUrl;
    }
}
