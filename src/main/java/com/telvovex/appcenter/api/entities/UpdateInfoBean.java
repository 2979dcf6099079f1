package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the self-update check: the newest version of this app.
 */
public class UpdateInfoBean {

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

        @SerializedName("content")
        public String content;

        @SerializedName("downloadUrl")
        public String downloadUrl;

        @SerializedName("isForceUpdate")
        public int isForceUpdate;

        @SerializedName("md5")
        public String md5;

        @SerializedName("path")
        public String path;

        @SerializedName("releaseTime")
        public String releaseTime;

        @SerializedName("size")
        public long size;

        @SerializedName("title")
        public String title;

        @SerializedName("updateType")
        public int updateType;

        @SerializedName("versionCode")
        public int versionCode;

        @SerializedName("versionName")
        public String versionName;

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public String getMd5() {
            return md5;
        }

        public String getPath() {
            return path;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public long getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public int getUpdateType() {
            return updateType;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setIsForceUpdate(int isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
