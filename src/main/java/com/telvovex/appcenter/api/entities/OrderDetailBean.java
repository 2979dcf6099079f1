package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Response of /cas/order/v2.5/detail: one order.
 */
public class OrderDetailBean {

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

        @SerializedName("cardNumber")
        public String cardNumber;

        @SerializedName("description")
        public String description;

        @SerializedName("icon")
        public String icon;

        @SerializedName("invitationCode")
        public String invitationCode;

        @SerializedName("orderNo")
        public String orderNo;

        @SerializedName("orderTime")
        public String orderTime;

        @SerializedName("password")
        public String password;

        @SerializedName("point")
        public BigDecimal point;

        @SerializedName("reason")
        public String reason;

        @SerializedName("status")
        public int status;

        @SerializedName("title")
        public String title;

        @SerializedName("wareType")
        public int wareType;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPassword() {
            return password;
        }

        public BigDecimal getPoint() {
            return point;
        }

        public String getReason() {
            return reason;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getWareType() {
            return wareType;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPoint(BigDecimal point) {
            this.point = point;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWareType(int wareType) {
            this.wareType = wareType;
        }
    }
}
