package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /activity/v2.5/list: one page of events.
 */
public class ActivityListBean {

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

            @SerializedName("description")
            public String description;

            @SerializedName("endTime")
            public long endTime;

            @SerializedName("id")
            public int id;

            @SerializedName("image")
            public String image;

            @SerializedName("isDisplayButton")
            public int isDisplayButton;

            @SerializedName("openType")
            public int openType;

            @SerializedName("startTime")
            public long startTime;

            @SerializedName("status")
            public int status;

            @SerializedName("title")
            public String title;

            public String getClickUrl() {
                return clickUrl;
            }

            public String getDescription() {
                return description;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIsDisplayButton() {
                return isDisplayButton;
            }

            public int getOpenType() {
                return openType;
            }

            public long getStartTime() {
                return startTime;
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

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIsDisplayButton(int isDisplayButton) {
                this.isDisplayButton = isDisplayButton;
            }

            public void setOpenType(int openType) {
                this.openType = openType;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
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
