package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /popular/banner/v2.5/list: the home page banners.
 */
public class PopularBannerBean {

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

            @SerializedName("code")
            public String code;

            @SerializedName("gameType")
            public int gameType;

            @SerializedName("icon")
            public String icon;

            @SerializedName("image")
            public String image;

            @SerializedName("impressionUrl")
            public String impressionUrl;

            @SerializedName("introduction")
            public String introduction;

            @SerializedName("labelCode")
            public String labelCode;

            @SerializedName("openType")
            public int openType;

            @SerializedName("packageName")
            public String packageName;

            @SerializedName("subId")
            public long subId;

            @SerializedName("title")
            public String title;

            public String getClickUrl() {
                return clickUrl;
            }

            public String getCode() {
                return code;
            }

            public int getGameType() {
                return gameType;
            }

            public String getIcon() {
                return icon;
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

            public String getLabelCode() {
                return labelCode;
            }

            public int getOpenType() {
                return openType;
            }

            public String getPackageName() {
                return packageName;
            }

            public long getSubId() {
                return subId;
            }

            public String getTitle() {
                return title;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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

            public void setLabelCode(String labelCode) {
                this.labelCode = labelCode;
            }

            public void setOpenType(int openType) {
                this.openType = openType;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setSubId(long subId) {
                this.subId = subId;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
