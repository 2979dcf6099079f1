package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /update/v2.5/list: the current version of each installed app asked about.
 */
public class AppsInfoBean {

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

            @SerializedName("apkTypeId")
            public long apkTypeId;

            @SerializedName("downloadUrl")
            public String downloadUrl;

            @SerializedName("icon")
            public String icon;

            @SerializedName("id")
            public long id;

            @SerializedName("introduction")
            public String introduction;

            @SerializedName("packageName")
            public String packageName;

            @SerializedName("score")
            public double score;

            @SerializedName("title")
            public String title;

            @SerializedName("versionCode")
            public int versionCode;

            public long getApkTypeId() {
                return apkTypeId;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getIcon() {
                return icon;
            }

            public long getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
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

            public int getVersionCode() {
                return versionCode;
            }

            public void setApkTypeId(long apkTypeId) {
                this.apkTypeId = apkTypeId;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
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

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }
        }
    }
}
