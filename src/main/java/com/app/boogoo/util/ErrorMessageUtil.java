package com.app.boogoo.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The message shown for a result code of the server, and which code means the login is no longer
 * valid (the app then logs out).
 */
public class ErrorMessageUtil {

    /** The code of an expired or invalid login. */
    private static final String CODE_LOGIN_INVALID = "1003";
    private static final String DEFAULT_MESSAGE = "操作失败";

    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("1001", "密码错误");
        MESSAGES.put("1002", "用户不存在");
        MESSAGES.put(CODE_LOGIN_INVALID, "登录已失效");
        MESSAGES.put("1004", "手机号已注册");
        MESSAGES.put("1005", "图形验证码错误");
        MESSAGES.put("1006", "短信验证码错误");
        MESSAGES.put("1007", "原密码错误");
        MESSAGES.put("1012", "钻石余额不足");
        MESSAGES.put("2001", "余额不足");
        // not enough stock: the cart takes back the quantity it raised (ShopCarFragment)
        MESSAGES.put("7000", "库存不足");
    }

    /** The message for the code; 操作失败 for a code it does not know. */
    public static String getErrorMessage(Context context, String code) {
        String message = code == null ? null : MESSAGES.get(code.trim());
        return message != null ? message : DEFAULT_MESSAGE;
    }

    /** Whether the code means the login is no longer valid. */
    public static boolean isBroadcastCode(String code) {
        return code != null && CODE_LOGIN_INVALID.equals(code.trim());
    }
}
