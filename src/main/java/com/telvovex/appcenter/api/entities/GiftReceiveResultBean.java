package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /cas/user/v2.5/bind/gift: the result code of receiving a gift.
 */
public class GiftReceiveResultBean {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
