package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Response of /cas/ware/v2.5/buy: the order made and the points it cost.
 */
public class GoodsBuyRetBean {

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

        @SerializedName("orderNo")
        public String orderNo;

        @SerializedName("point")
        public BigDecimal point;

        public String getOrderNo() {
            return orderNo;
        }

        public BigDecimal getPoint() {
            return point;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPoint(BigDecimal point) {
            this.point = point;
        }
    }
}
