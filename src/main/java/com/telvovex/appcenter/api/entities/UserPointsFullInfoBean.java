package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /cas/user/v2.5/detail: the user's profile.
 */
public class UserPointsFullInfoBean {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("birthday")
        public String birthday;

        @SerializedName("gender")
        public int gender;

        @SerializedName("interest")
        public List<String> interest;

        @SerializedName("memo")
        public String memo;

        @SerializedName("nickName")
        public String nickName;

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGender() {
            return gender;
        }

        public List<String> getInterest() {
            return interest;
        }

        public String getMemo() {
            return memo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setInterest(List<String> interest) {
            this.interest = interest;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
