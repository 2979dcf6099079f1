package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /preregistration/v2.5/list: one page of pre-registrations.
 */
public class SubscribeListBean {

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

            @SerializedName("clickUrl")
            public String clickUrl;

            @SerializedName("icon")
            public String icon;

            @SerializedName("id")
            public long id;

            @SerializedName("image")
            public String image;

            @SerializedName("impressionUrl")
            public String impressionUrl;

            @SerializedName("introduction")
            public String introduction;

            @SerializedName("openType")
            public int openType;

            @SerializedName("preEndTime")
            public long preEndTime;

            @SerializedName("preStartTime")
            public long preStartTime;

            @SerializedName("reservedNumber")
            public int reservedNumber;

            @SerializedName("status")
            public int status;

            @SerializedName("title")
            public String title;

            public String getClickUrl() {
                return clickUrl;
            }

            public String getIcon() {
                return icon;
            }

            public long getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getImpressionUrl() {
                return impressionUrl;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getOpenType() {
                return openType;
            }

            public long getPreEndTime() {
                return preEndTime;
            }

            public long getPreStartTime() {
                return preStartTime;
            }

            public int getReservedNumber() {
                return reservedNumber;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImpressionUrl(String impressionUrl) {
                this.impressionUrl = impressionUrl;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setOpenType(int openType) {
                this.openType = openType;
            }

            public void setPreEndTime(long preEndTime) {
                this.preEndTime = preEndTime;
            }

            public void setPreStartTime(long preStartTime) {
                this.preStartTime = preStartTime;
            }

            public void setReservedNumber(int reservedNumber) {
                this.reservedNumber = reservedNumber;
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
