/*
 * Holds one game record as twenty public fields: strings for titles, icons, URLs, codes and text;
 * longs for id and apkTypeId; ints for gameType, isCustomGame, star and versionCode; and a double
 * score. Each getter returns its field and each setter assigns it with nothing checked, so the
 * object is a mutable record whose fields may be filled in any order.
 */
package com.telvovex.appcenter.ui.entities;

public class RelatedGameAppViewBean {
    public String apkTypeCode;
    public String apkTypeIcon;
    /**
     * apkTypeId and id are separate longs, both 0 when unset; the four apkType fields are set
     * independently, and nothing keeps them consistent with each other.
     */
    public long apkTypeId;
    public String apkTypeTitle;
    /**
     * Both category and categoryCode exist, and neither is derived from the other.
     */
    public String category;
    public String categoryCode;
    public String clickUrl;
    public String description;
    public String downloadUrl;
    public int gameType;
    public String icon;
    public long id;
    public String impressionUrl;
    public String introduction;
    /**
     * An int rather than a boolean, so any int value is accepted; it is 0 when unset.
     */
    public int isCustomGame;
    public String packageName;
    public double score;
    /**
     * star is an int kept apart from the double score; neither is computed from the other, and no
     * range is enforced on either.
     */
    public int star;
    public String title;
    /**
     * Defaults to 0 when unset; the setter takes any int, including negatives.
     */
    public int versionCode;

    public String getApkTypeCode() {
        return apkTypeCode;
    }

    public String getApkTypeIcon() {
        return apkTypeIcon;
    }

    public long getApkTypeId() {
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

    public void setApkTypeId(long apkTypeId) {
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

    /**
     * Stores the int unchanged; nothing maps it to true or false here.
     */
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
