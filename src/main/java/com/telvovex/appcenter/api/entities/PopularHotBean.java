package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /home/v2.5/hot: the home page hot games.
 */
public class PopularHotBean {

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

            @SerializedName("apkTypeCode")
            public String apkTypeCode;

            @SerializedName("apkTypeIcon")
            public String apkTypeIcon;

            @SerializedName("apkTypeId")
            public long apkTypeId;

            @SerializedName("categoryCode")
            public String categoryCode;

            @SerializedName("clickUrl")
            public String clickUrl;

            @SerializedName("gameType")
            public int gameType;

            @SerializedName("icon")
            public String icon;

            @SerializedName("id")
            public long id;

            @SerializedName("impressionUrl")
            public String impressionUrl;

            @SerializedName("packageName")
            public String packageName;

            @SerializedName("score")
            public double score;

            @SerializedName("title")
            public String title;

            public String getApkTypeCode() {
                return apkTypeCode;
            }

            public String getApkTypeIcon() {
                return apkTypeIcon;
            }

            public long getApkTypeId() {
                return apkTypeId;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public int getGameType() {
                return gameType;
            }

            public String getIcon() {
                return icon;
            }

            public long getId() {
                return id;
            }

            public String getImpressionUrl() {
                return impressionUrl;
            }

            public String getPackageName() {
                return packageName;
            }

            public double getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }

            public void setApkTypeCode(String apkTypeCode) {
                this.apkTypeCode = apkTypeCode;
            }

            public void setApkTypeIcon(String apkTypeIcon) {
                this.apkTypeIcon = apkTypeIcon;
            }

            public void setApkTypeId(long apkTypeId) {
                this.apkTypeId = apkTypeId;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setImpressionUrl(String impressionUrl) {
                this.impressionUrl = impressionUrl;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
