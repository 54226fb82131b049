/*
 * Static whole-string checks for mobile number, six-digit code and password formats; a null
 * argument throws.
 */
package com.lannofen.fire.util;

import java.util.regex.Pattern;

/**
 * @Description: 正则验证工具类
 */
public class Regex {

    public static boolean isMobile(String data) {
        // A three-digit prefix from the listed ranges followed by eight digits, eleven digits in
        // all.
        String regex = "^((13[0-9])|(14[4-9])|(15[0-9])|(16[5-6])|(17[0-8])|(18[0-9])|(19[8-9]))\\d{8}$";
        return Pattern.compile(regex).matcher(data).matches();
    }

    public static boolean isVCode(String data) {
        String regex = "^\\d{6}$";
        return Pattern.compile(regex).matcher(data).matches();
    }

    public static boolean isPassword(String data) {
        // Six to eight ASCII letters or digits only.
        String regex = "^[a-zA-Z0-9]{6,8}$";
        return Pattern.compile(regex).matcher(data).matches();
    }
}
