package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /cas/mission/v2.5/accept/offer: the result code of accepting a game-play mission.
 */
public class MissionDailyGamePlayAcceptRetBean {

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
