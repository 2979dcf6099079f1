package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /gift/v2.5/detail: one gift and its game.
 */
public class GiftDetailBean {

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

        @SerializedName("activeMethod")
        public String activeMethod;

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

        @SerializedName("introduction")
        public String introduction;

        @SerializedName("invitationCode")
        public String invitationCode;

        @SerializedName("invitationCodeType")
        public int invitationCodeType;

        @SerializedName("isBind")
        public int isBind;

        @SerializedName("relatedGameInfo")
        public RelatedGameInfoBean relatedGameInfo;

        @SerializedName("startTime")
        public long startTime;

        @SerializedName("status")
        public int status;

        @SerializedName("surplusTimesPercent")
        public int surplusTimesPercent;

        @SerializedName("title")
        public String title;

        public String getActiveMethod() {
            return activeMethod;
        }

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

        public String getIntroduction() {
            return introduction;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public int getInvitationCodeType() {
            return invitationCodeType;
        }

        public int getIsBind() {
            return isBind;
        }

        public RelatedGameInfoBean getRelatedGameInfo() {
            return relatedGameInfo;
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

        public void setActiveMethod(String activeMethod) {
            this.activeMethod = activeMethod;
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

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setInvitationCodeType(int invitationCodeType) {
            this.invitationCodeType = invitationCodeType;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public void setRelatedGameInfo(RelatedGameInfoBean relatedGameInfo) {
            this.relatedGameInfo = relatedGameInfo;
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

        public static class RelatedGameInfoBean {

            @SerializedName("apkTypeCode")
            public String apkTypeCode;

            @SerializedName("apkTypeIcon")
            public String apkTypeIcon;

            @SerializedName("apkTypeId")
            public int apkTypeId;

            @SerializedName("apkTypeTitle")
            public String apkTypeTitle;

            @SerializedName("category")
            public String category;

            @SerializedName("categoryCode")
            public String categoryCode;

            @SerializedName("clickUrl")
            public String clickUrl;

            @SerializedName("description")
            public String description;

            @SerializedName("downloadUrl")
            public String downloadUrl;

            @SerializedName("gameType")
            public int gameType;

            @SerializedName("icon")
            public String icon;

            @SerializedName("id")
            public long id;

            @SerializedName("impressionUrl")
            public String impressionUrl;

            @SerializedName("introduction")
            public String introduction;

            @SerializedName("isCustomGame")
            public int isCustomGame;

            @SerializedName("packageName")
            public String packageName;

            @SerializedName("score")
            public double score;

            @SerializedName("star")
            public int star;

            @SerializedName("title")
            public String title;

            @SerializedName("versionCode")
            public int versionCode;

            public String getApkTypeCode() {
                return apkTypeCode;
            }

            public String getApkTypeIcon() {
                return apkTypeIcon;
            }

            public int getApkTypeId() {
                return apkTypeId;
            }

            public String getApkTypeTitle() {
                return apkTypeTitle;
            }

            public String getCategory() {
                return category;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public String getDescription() {
                return description;
            }

            public String getDownloadUrl() {
                return downloadUrl;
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

            public String getIntroduction() {
                return introduction;
            }

            public int getIsCustomGame() {
                return isCustomGame;
            }

            public String getPackageName() {
                return packageName;
            }

            public double getScore() {
                return score;
            }

            public int getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public int getVersionCode() {
                return versionCode;
            }

            public void setApkTypeCode(String apkTypeCode) {
                this.apkTypeCode = apkTypeCode;
            }

            public void setApkTypeIcon(String apkTypeIcon) {
                this.apkTypeIcon = apkTypeIcon;
            }

            public void setApkTypeId(int apkTypeId) {
                this.apkTypeId = apkTypeId;
            }

            public void setApkTypeTitle(String apkTypeTitle) {
                this.apkTypeTitle = apkTypeTitle;
            }

            public void setCategory(String category) {
                this.category = category;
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

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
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

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIsCustomGame(int isCustomGame) {
                this.isCustomGame = isCustomGame;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setStar(int star) {
                this.star = star;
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
