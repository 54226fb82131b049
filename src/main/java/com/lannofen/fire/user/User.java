/*
 * Keeps the signed-in account's five profile strings in memory and mirrors each to ShareUtil
 * preferences so they survive restarts. The single instance reads all five keys once when it is
 * built, and the getters then read only the fields. Each setter updates its field, then stores the
 * value or removes its key, and exit wipes all five.
 */
package com.lannofen.fire.user;

import android.text.TextUtils;

import com.lannofen.fire.util.ShareUtil;

public class User {
    /**
     * Built when the class loads, so the first access to User triggers the preference reads and
     * needs the app context behind ShareUtil to be ready.
     */
    private static User instance = new User();

    public static User getInstance() {
        return instance;
    }

    /**
     * Keys in the shared preferences file; renaming one orphans any value already saved under the
     * old name.
     */
    private final static String KEY_USERID = "KEY_USERID";
    private final static String KEY_TOKEN = "KEY_TOKEN";
    private final static String KEY_MOBILE = "KEY_MOBILE";
    private final static String KEY_HEADICON = "KEY_HEADICON";
    private final static String KEY_NICKNAME = "KEY_NICKNAME";

    private String userId;
    private String token;
    private String mobile;
    private String headIcon;
    private String nickname;

    private User() {
        this.userId = ShareUtil.getString(KEY_USERID, null);
        this.token = ShareUtil.getString(KEY_TOKEN, null);
        this.mobile = ShareUtil.getString(KEY_MOBILE, null);
        this.headIcon = ShareUtil.getString(KEY_HEADICON, null);
        this.nickname = ShareUtil.getString(KEY_NICKNAME, null);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // A null or empty value removes the key rather than storing it, so an empty value stays
        // empty in memory but reads back as null after a restart.
        if (TextUtils.isEmpty(userId)) {
            ShareUtil.deleteShare(KEY_USERID);
        } else {
            ShareUtil.putString(KEY_USERID, userId);
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        if (TextUtils.isEmpty(token)) {
            ShareUtil.deleteShare(KEY_TOKEN);
        } else {
            ShareUtil.putString(KEY_TOKEN, token);
        }
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        if (TextUtils.isEmpty(mobile)) {
            ShareUtil.deleteShare(KEY_MOBILE);
        } else {
            ShareUtil.putString(KEY_MOBILE, mobile);
        }
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
        if (TextUtils.isEmpty(headIcon)) {
            ShareUtil.deleteShare(KEY_HEADICON);
        } else {
            ShareUtil.putString(KEY_HEADICON, headIcon);
        }
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        if (TextUtils.isEmpty(nickname)) {
            ShareUtil.deleteShare(KEY_NICKNAME);
        } else {
            ShareUtil.putString(KEY_NICKNAME, nickname);
        }
    }

    /**
     * Both userId and token must be non-empty; a mobile number or nickname alone does not count as
     * logged in.
     */
    public boolean isLogin() {
        return !(TextUtils.isEmpty(userId) || TextUtils.isEmpty(token));
    }

    /**
     * Removes only these five keys, unlike ShareUtil.deleteAll, so other preferences survive
     * logout.
     */
    public void exit() {
        ShareUtil.deleteShare(KEY_USERID);
        ShareUtil.deleteShare(KEY_TOKEN);
        ShareUtil.deleteShare(KEY_MOBILE);
        ShareUtil.deleteShare(KEY_HEADICON);
        ShareUtil.deleteShare(KEY_NICKNAME);
        this.userId = null;
        this.token = null;
        this.mobile = null;
        this.headIcon = null;
        this.nickname = null;
    }
}
