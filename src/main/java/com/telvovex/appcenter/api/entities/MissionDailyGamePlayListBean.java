package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /cas/mission/v2.5/offer/list: the game-play missions and their rule.
 */
public class MissionDailyGamePlayListBean {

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
        public List<MissionDailyGamePlayBean> list;

        @SerializedName("rule")
        public String rule;

        public List<MissionDailyGamePlayBean> getList() {
            return list;
        }

        public String getRule() {
            return rule;
        }

        public void setList(List<MissionDailyGamePlayBean> list) {
            this.list = list;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public static class MissionDailyGamePlayBean {

            @SerializedName("categoryCode")
            public String categoryCode;

            @SerializedName("clickUrl")
            public String clickUrl;

            @SerializedName("description")
            public String description;

            @SerializedName("icon")
            public String icon;

            @SerializedName("id")
            public int id;

            @SerializedName("impressionUrl")
            public String impressionUrl;

            @SerializedName("packageName")
            public String packageName;

            @SerializedName("score")
            public Double score;

            @SerializedName("status")
            public int status;

            @SerializedName("title")
            public String title;

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getImpressionUrl() {
                return impressionUrl;
            }

            public String getPackageName() {
                return packageName;
            }

            public Double getScore() {
                return score;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImpressionUrl(String impressionUrl) {
                this.impressionUrl = impressionUrl;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setScore(Double score) {
                this.score = score;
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
