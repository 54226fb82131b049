/*
 * Holds a user's head icon, nickname and mobile as strings, readable through getters only.
 */
package com.lannofen.fire.bean;

public class UserInfoBean {
    private String headIcon;
    private String nickname;
    private String mobile;

    public String getHeadIcon() {
        return headIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }
}
