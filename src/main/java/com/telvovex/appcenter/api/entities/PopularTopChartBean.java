package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /popular/top/v2.5/list: the home page top chart.
 */
public class PopularTopChartBean {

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

            @SerializedName("impressionUrl")
            public String impressionUrl;

            @SerializedName("packageName")
            public String packageName;

            @SerializedName("score")
            public double score;

            @SerializedName("title")
            public String title;

            public String getClickUrl() {
                return clickUrl;
            }

            public String getIcon() {
                return icon;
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

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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
