/*
 * Plain data holder in three levels: an outer envelope of an int code, a String message and one
 * DataBean, then the DataBean's scalar fields plus a list of RelatedGameInfoBean entries. No
 * method has logic: every getter returns its public field unchanged and every setter overwrites
 * it, so the fields and the accessors read and write the same state and can be mixed freely.
 * Nothing is checked or defaulted, so unset references stay null and unset numbers stay 0 or 0.0
 * until a caller or mapper fills them.
 */
package com.telvovex.appcenter.api.entities;

import java.util.List;

/**
 * code, message and data are kept side by side with no link between them; a nonzero code does not
 * clear data here, unlike the ApiResponse constructor, which nulls data itself when code is not 0.
 */
public class ActivityDetailBean {

    /**
     * Stored as given; nothing in this class treats any value as success or failure.
     */
    public int code;
    /**
     * Null until set, so a caller reaching relatedGameInfo must check for null at both the data
     * level and the list level.
     */
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so a DataBean can be created and filled without any outer ActivityDetailBean
     * instance.
     */
    public static class DataBean {

        public String clickUrl;
        public String description;
        /**
         * endTime and startTime are plain longs with no unit or order enforced; nothing here
         * checks that startTime is not after endTime.
         */
        public long endTime;
        public int id;
        public String image;
        public String introduction;
        /**
         * Held as an int rather than a boolean, so any number can be stored; this class gives no
         * meaning to particular values.
         */
        public int isDisplayButton;
        public int openType;
        public long startTime;
        public int status;
        public String title;
        /**
         * The setter stores the caller's list reference and the getter hands back that same
         * reference, so changes made through either side are seen by the other.
         */
        public List<RelatedGameInfoBean> relatedGameInfo;

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getIsDisplayButton() {
            return isDisplayButton;
        }

        public void setIsDisplayButton(int isDisplayButton) {
            this.isDisplayButton = isDisplayButton;
        }

        public int getOpenType() {
            return openType;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns null, not an empty list, when no list was ever set.
         */
        public List<RelatedGameInfoBean> getRelatedGameInfo() {
            return relatedGameInfo;
        }

        public void setRelatedGameInfo(List<RelatedGameInfoBean> relatedGameInfo) {
            this.relatedGameInfo = relatedGameInfo;
        }

        /**
         * Static nested inside DataBean; it repeats names such as clickUrl, description,
         * introduction, openType and title, but each instance keeps its own values, separate from
         * the DataBean that lists it.
         */
        public static class RelatedGameInfoBean {

            public String apkTypeCode;
            public String apkTypeIcon;
            /**
             * apkTypeId is a long while id is an int, so moving apkTypeId into an int field needs
             * a narrowing cast that can lose high bits.
             */
            public long apkTypeId;
            public String apkTypeTitle;
            public String category;
            public String categoryCode;
            public String clickUrl;
            public String description;
            public String downloadUrl;
            /**
             * gameType, isCustomGame and openType are plain ints with no range checked; unset they
             * read as 0, unlike App, whose gameType and openType start at 2 and 1.
             */
            public int gameType;
            public String icon;
            public int id;
            public String impressionUrl;
            public String introduction;
            public int isCustomGame;
            public int openType;
            public String packageName;
            /**
             * A double, so an unset score reads as 0.0 and cannot be told apart from a real score
             * of 0.0.
             */
            public double score;
            public String title;
            /**
             * Stored as an int only; no comparison or ordering of versions happens in this class.
             */
            public int versionCode;

            public String getApkTypeCode() {
                return apkTypeCode;
            }

            public void setApkTypeCode(String apkTypeCode) {
                this.apkTypeCode = apkTypeCode;
            }

            public String getApkTypeIcon() {
                return apkTypeIcon;
            }

            public void setApkTypeIcon(String apkTypeIcon) {
                this.apkTypeIcon = apkTypeIcon;
            }

            public long getApkTypeId() {
                return apkTypeId;
            }

            public void setApkTypeId(long apkTypeId) {
                this.apkTypeId = apkTypeId;
            }

            public String getApkTypeTitle() {
                return apkTypeTitle;
            }

            public void setApkTypeTitle(String apkTypeTitle) {
                this.apkTypeTitle = apkTypeTitle;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public int getGameType() {
                return gameType;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImpressionUrl() {
                return impressionUrl;
            }

            public void setImpressionUrl(String impressionUrl) {
                this.impressionUrl = impressionUrl;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public int getIsCustomGame() {
                return isCustomGame;
            }

            public void setIsCustomGame(int isCustomGame) {
                this.isCustomGame = isCustomGame;
            }

            public int getOpenType() {
                return openType;
            }

            public void setOpenType(int openType) {
                this.openType = openType;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }
        }
    }
}
