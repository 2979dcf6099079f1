package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /cas/notify/v2.5/list: one page of the user's messages.
 */
public class MessageDetailListBean {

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

            @SerializedName("attachment")
            public String attachment;

            @SerializedName("content")
            public String content;

            @SerializedName("id")
            public int id;

            @SerializedName("notifyType")
            public int notifyType;

            @SerializedName("sendDate")
            public String sendDate;

            @SerializedName("title")
            public String title;

            public String getAttachment() {
                return attachment;
            }

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public int getNotifyType() {
                return notifyType;
            }

            public String getSendDate() {
                return sendDate;
            }

            public String getTitle() {
                return title;
            }

            public void setAttachment(String attachment) {
                this.attachment = attachment;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNotifyType(int notifyType) {
                this.notifyType = notifyType;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
