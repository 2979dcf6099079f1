package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user: the account server's tokens and the profile it returns.
 */
public class UserInfoEntity {

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("expiresIn")
    public String expiresIn;

    @SerializedName("gender")
    public String gender;

    @SerializedName("nickName")
    public String nickName;

    @SerializedName("openId")
    public String openId;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("unionId")
    public String unionId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
