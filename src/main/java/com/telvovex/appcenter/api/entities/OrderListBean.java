package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * Response of /cas/order/v2.5/list: one page of the user's orders.
 */
public class OrderListBean {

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

        @SerializedName("list")
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            @SerializedName("description")
            public String description;

            @SerializedName("icon")
            public String icon;

            @SerializedName("orderNo")
            public String orderNo;

            @SerializedName("point")
            public BigDecimal point;

            @SerializedName("status")
            public int status;

            @SerializedName("title")
            public String title;

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public BigDecimal getPoint() {
                return point;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPoint(BigDecimal point) {
                this.point = point;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
