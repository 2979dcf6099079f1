/*
 * Groups eight independent lists: apps, banners, categories, featured items, popular items,
 * recharge items, shortcuts and videos, each typed by its own nested class. Every list starts null
 * and is set on its own, so any one section may be absent while the others are filled. Each nested
 * class is a plain holder whose public fields are mirrored by getters and setters that only read
 * or assign them. Several nested types repeat the field sets of other beans in this package field
 * for field, yet they remain distinct, unrelated types.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class PopularViewBean {
    /**
     * Each of these eight list fields is independent: no setter touches another, and none copies
     * its list, so the bean keeps whatever reference the caller passed.
     */
    public List<App> apps;
    public List<Banner> banners;
    public List<Category> categories;
    public List<Featured> featureds;
    public List<Popular> populars;
    public List<Recharge> recharges;
    public List<ShortCut> shortCuts;
    public List<Video> videos;

    /**
     * Returns the stored reference itself, so changes made through the returned list alter the
     * list the bean holds.
     */
    public List<App> getApps() {
        return apps;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Featured> getFeatureds() {
        return featureds;
    }

    public List<Popular> getPopulars() {
        return populars;
    }

    public List<Recharge> getRecharges() {
        return recharges;
    }

    public List<ShortCut> getShortCuts() {
        return shortCuts;
    }

    /**
     * Returns null until setVideos runs, so callers must check before iterating.
     */
    public List<Video> getVideos() {
        return videos;
    }

    /**
     * Passing null and passing an empty list leave different states: getApps returns null in the
     * first case and an empty list in the second.
     */
    public void setApps(List<App> apps) {
        this.apps = apps;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setFeatureds(List<Featured> featureds) {
        this.featureds = featureds;
    }

    public void setPopulars(List<Popular> populars) {
        this.populars = populars;
    }

    public void setRecharges(List<Recharge> recharges) {
        this.recharges = recharges;
    }

    public void setShortCuts(List<ShortCut> shortCuts) {
        this.shortCuts = shortCuts;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    /**
     * Holds the same six fields as PopularTopChartViewBean.PopularTopChartAppViewBean and as
     * Popular below; the types are unrelated, so code that converts between them must copy each
     * field.
     */
    public static class App {
        public String impressionUrl;
        public String logo;
        public String name;
        public String packageName;

        /**
         * A primitive double defaults to 0.0, so an unset score reads as zero.
         */
        public double score;
        public String turnGameUrl;

        public String getImpressionUrl() {
            return impressionUrl;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public double getScore() {
            return score;
        }

        public String getTurnGameUrl() {
            return turnGameUrl;
        }

        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        /**
         * Accepts any double, negatives and NaN included; nothing clamps it to a rating range.
         */
        public void setScore(double score) {
            this.score = score;
        }

        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }

    /**
     * Carries the widest field set of the nested types here: descriptive text, several URL
     * strings, a long gameId and two int fields, gameType and openType; no value is interpreted
     * inside this class.
     */
    public static class Banner {
        public String describe;
        public String downloadUrl;
        /**
         * A long that defaults to 0 when unset, so reading this field alone cannot separate a zero
         * id from an absent one.
         */
        public long gameId;
        /**
         * gameType and openType are plain ints stored exactly as given; no range or set of allowed
         * values is enforced here, and both default to 0.
         */
        public int gameType;
        public String impressionUrl;
        public String labelCode;
        public String name;
        public int openType;
        public String packageName;
        public String poster;
        public String turnGameUrl;

        public String getDescribe() {
            return describe;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public long getGameId() {
            return gameId;
        }

        public int getGameType() {
            return gameType;
        }

        public String getImpressionUrl() {
            return impressionUrl;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public String getName() {
            return name;
        }

        public int getOpenType() {
            return openType;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPoster() {
            return poster;
        }

        public String getTurnGameUrl() {
            return turnGameUrl;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        /**
         * Stores the long unchanged, with no check of any kind on its value.
         */
        public void setGameId(long gameId) {
            this.gameId = gameId;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }

    /**
     * Has the same two string fields as PopularShortCutViewBean.PopularShortCutAppViewBean, as a
     * separate type.
     */
    public static class ShortCut {
        public String poster;

        public String shortCutCode;

        public String getPoster() {
            return poster;
        }

        public String getShortCutCode() {
            return shortCutCode;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setShortCutCode(String shortCutCode) {
            this.shortCutCode = shortCutCode;
        }
    }

    /**
     * Compared with App, this type adds a category code, a description, a gameId and a labelCode,
     * and has no turnGameUrl field.
     */
    public static class Recharge {
        public String categoryCode;

        public String describe;

        public long gameId;

        public String impressionUrl;

        public String labelCode;
        public String logo;
        public String name;
        public String packageName;
        /**
         * Defaults to 0.0 like the other score fields; the setter accepts any double, including
         * negative values or NaN.
         */
        public double score;

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getDescribe() {
            return describe;
        }

        public long getGameId() {
            return gameId;
        }

        public String getImpressionUrl() {
            return impressionUrl;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public double getScore() {
            return score;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * The same kind of long gameId as in Banner, defaulting to 0 when unset.
         */
        public void setGameId(long gameId) {
            this.gameId = gameId;
        }

        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }

    /**
     * Matches PopularVideoViewBean.PopularVideoAppViewBean field for field, but the two are
     * distinct types.
     */
    public static class Video {
        public String impressionUrl;
        public String logo;
        public String name;
        public String packageName;
        public String poster;
        public String turnGameUrl;
        public String videoUrl;

        public String getImpressionUrl() {
            return impressionUrl;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPoster() {
            return poster;
        }

        public String getTurnGameUrl() {
            return turnGameUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }


        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * Shares Banner's text and URL fields plus openType, adds a logo, and lacks downloadUrl,
     * gameId and gameType.
     */
    public static class Featured {
        public String describe;
        public String impressionUrl;
        public String labelCode;
        public String logo;
        public String name;
        /**
         * Stored as given with no validation; an unset value reads 0.
         */
        public int openType;
        public String packageName;
        public String poster;
        public String turnGameUrl;

        public String getDescribe() {
            return describe;
        }

        public String getImpressionUrl() {
            return impressionUrl;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getOpenType() {
            return openType;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPoster() {
            return poster;
        }

        public String getTurnGameUrl() {
            return turnGameUrl;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }

    /**
     * Holds only a code string, an int id and a textColor string; the color stays as text and
     * nothing here parses or checks its format.
     */
    public static class Category {
        public String categoryCode;
        /**
         * An int, unlike the long ids elsewhere in this file, so values beyond the int range
         * cannot be stored here.
         */
        public int categoryId;
        public String textColor;

        public String getCategoryCode() {
            return categoryCode;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * The string is stored as given; code that later parses it as a color has to cope with
         * null or malformed text.
         */
        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }

    /**
     * Identical in fields to App; the only thing separating the two here is which list an item
     * sits in, apps or populars.
     */
    public static class Popular {
        public String impressionUrl;
        public String logo;
        public String name;
        public String packageName;

        public double score;
        public String turnGameUrl;

        public String getImpressionUrl() {
            return impressionUrl;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public double getScore() {
            return score;
        }

        public String getTurnGameUrl() {
            return turnGameUrl;
        }

        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }
}
