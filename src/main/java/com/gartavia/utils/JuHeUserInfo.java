/*
 * What the game receives on login. JuHeSdk builds a new one for each channel success and sets
 * every field: user id, token, and the channel user name as both username and nickname, plus code
 * "1", msg "login success", and the channel id and name copied from JuHeStatus.
 */
package com.gartavia.utils;

/**
 * The signed-in user as JuHeSdk hands it to the game.
 */
public class JuHeUserInfo {
    private String juhe_username;
    private String juhe_userid;
    private String juhe_token;
    /**
     * Filled from the channel user name, so after a login it equals juhe_username.
     */
    private String juhe_nickname;
    /**
     * Always "1" in the objects JuHeSdk builds, since failures go through onLoginFailed instead.
     */
    private String code;
    private String msg;
    /**
     * Copied from JuHeStatus at login, so it is null if the container had not set it by then;
     * SdkBridgeTest expects "banma" here and "BanMa" as the name.
     */
    private String channel_id;
    private String channel_name;

    public String getJuhe_username() {
        return juhe_username;
    }

    public void setJuhe_username(String juhe_username) {
        this.juhe_username = juhe_username;
    }

    public String getJuhe_userid() {
        return juhe_userid;
    }

    public void setJuhe_userid(String juhe_userid) {
        this.juhe_userid = juhe_userid;
    }

    public String getJuhe_token() {
        return juhe_token;
    }

    public void setJuhe_token(String juhe_token) {
        this.juhe_token = juhe_token;
    }

    public String getJuhe_nickname() {
        return juhe_nickname;
    }

    public void setJuhe_nickname(String juhe_nickname) {
        this.juhe_nickname = juhe_nickname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }
}
