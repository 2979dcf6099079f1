package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a login or token refresh: the result code, a message and the signed-in user.
 */
public class UserRespEntity implements IBaseRespEntity {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("userInfoEntity")
    public UserInfoEntity userInfoEntity;

    public UserRespEntity(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.userInfoEntity = builder.userInfoEntity;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public static class Builder {
        public int code;
        public String message;
        public UserInfoEntity userInfoEntity;

        public Builder(int code) {
            this.code = code;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setUserInfoEntity(UserInfoEntity userInfoEntity) {
            this.userInfoEntity = userInfoEntity;
            return this;
        }

        public UserRespEntity build() {
            return new UserRespEntity(this);
        }
    }
}
