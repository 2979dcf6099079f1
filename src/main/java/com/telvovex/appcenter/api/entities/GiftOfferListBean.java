package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /gift/v2.5/list: one page of gifts on offer.
 */
public class GiftOfferListBean {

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

            @SerializedName("endTime")
            public long endTime;

            @SerializedName("icon")
            public String icon;

            @SerializedName("id")
            public long id;

            @SerializedName("image")
            public String image;

            @SerializedName("isBind")
            public int isBind;

            @SerializedName("startTime")
            public long startTime;

            @SerializedName("status")
            public int status;

            @SerializedName("surplusTimesPercent")
            public int surplusTimesPercent;

            @SerializedName("title")
            public String title;

            public String getDescription() {
                return description;
            }

            public long getEndTime() {
                return endTime;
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

            public int getIsBind() {
                return isBind;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public int getSurplusTimesPercent() {
                return surplusTimesPercent;
            }

            public String getTitle() {
                return title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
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

            public void setIsBind(int isBind) {
                this.isBind = isBind;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSurplusTimesPercent(int surplusTimesPercent) {
                this.surplusTimesPercent = surplusTimesPercent;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
