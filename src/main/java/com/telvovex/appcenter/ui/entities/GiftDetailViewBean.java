/*
 * Holds one gift entry in public fields with plain accessors. The fields cover its text, its times
 * and status codes, and a single RelatedGameInfoBean. Unlike EditorDetailViewBean, which keeps a
 * list of related games, this bean keeps exactly one reference, null until set. No field is
 * derived from another, and setters store values without checks.
 */
package com.telvovex.appcenter.ui.entities;

public class GiftDetailViewBean {

    public String activeMethod;
    public String description;
    /**
     * A long that stays 0 until set. Nothing here checks that startTime comes before endTime.
     */
    public long endTime;
    public String icon;
    public long id;
    public String image;
    public String introduction;

    /**
     * Stored apart from invitationCodeType. Setting one leaves the other as it was.
     */
    public String invitationCode;
    /**
     * An int code that reads 0 until assigned.
     */
    public int invitationCodeType;
    /**
     * An int rather than a boolean, so any int is accepted, and it starts at 0.
     */
    public int isBind;
    /**
     * A single object, not a list. A reader must handle null, since nothing assigns a default.
     */
    public RelatedGameInfoBean relatedGameInfo;
    public long startTime;
    /**
     * An int that starts at 0, so an unset status looks the same as a real 0.
     */
    public int status;

    /**
     * Holds whole numbers only. The setter does not clamp, so 150 or -5 are kept as given.
     */
    public int surplusTimesPercent;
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

    /**
     * Stores the value as is, with no range check.
     */
    public void setSurplusTimesPercent(int surplusTimesPercent) {
        this.surplusTimesPercent = surplusTimesPercent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A different class from EditorDetailViewBean.RelatedGameInfoBean despite the shared simple
     * name. It adds a star field, and it swaps the types of apkTypeId and id.
     */
    public static class RelatedGameInfoBean {

        public String apkTypeCode;
        public String apkTypeIcon;
        /**
         * An int in this class, but a long in the editor version. Copying from the editor version
         * needs a cast that drops bits beyond the int range.
         */
        public int apkTypeId;
        public String apkTypeTitle;

        public String category;
        public String categoryCode;
        public String clickUrl;
        public String description;

        public String downloadUrl;
        public int gameType;

        public String icon;
        /**
         * A long here, while the editor version's id is an int.
         */
        public long id;

        public String impressionUrl;

        public String introduction;
        /**
         * Any int can be stored, and it reads 0 until set.
         */
        public int isCustomGame;
        public String packageName;
        /**
         * score and star are separate fields. Setting one never changes the other.
         */
        public double score;

        /**
         * A whole-number int beside the double score, and neither is computed from the other.
         */
        public int star;
        public String title;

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

        /**
         * Takes an int, so an editor-side long id must be cast before it is passed in.
         */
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

        /**
         * Takes a long, so an int id from the editor version widens without loss.
         */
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

        /**
         * Assigns the value with no check, negative numbers included.
         */
        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
