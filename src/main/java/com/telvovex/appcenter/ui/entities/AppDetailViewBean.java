/*
 * Holds the data for one app detail screen in mutable public fields. Each field has a getter and a
 * setter that read or assign it directly, with no checks, conversion or copying.
 * GameChannelViewBean rows sit in gameChannelViewBeans. ImageViewBean and VideoViewBean both
 * implement AppDetailMediaType, so one appDetailMediaTypes list can mix images and videos, told
 * apart by the code each returns from getMediaType. Callers may fill the object in any order,
 * through setters or direct field writes, because no method depends on another.
 */
package com.telvovex.appcenter.ui.entities;

import com.telvovex.appcenter.ui.activities.AppDetailActivity;

import java.util.List;

/**
 * Every field is public and also has accessors, so a direct write and a setter call reach the same
 * storage. Whichever happens last wins, and nothing here tracks which fields were set.
 */
public class AppDetailViewBean {

    /**
     * Holds the caller's list reference, not a copy, so later changes to that list show through
     * getAboutInfo. It stays null until something is assigned.
     */
    public List<SubscribeViewBean> aboutInfo;

    public String categoryCode;

    public String channelCode;

    /**
     * Stays 0 until set, so an unset id cannot be told apart from a real 0.
     */
    public long channelId;

    public String channelLogo;

    public String currentVersion;

    public String downloadUrl;

    public String gameCategoryCode;

    /**
     * Each GameChannelViewBean keeps its own channelCode, channelId, channelLogo and gameId. Those
     * are separate from this bean's fields of the same names, and writing one never changes the
     * other.
     */
    public List<GameChannelViewBean> gameChannelViewBeans;

    public long gameId;

    public String gameIntroduction;

    public String googlePlayUrl;

    public String impressionGooglePlayUrl;

    /**
     * Kept as text rather than a number, so sorting or arithmetic needs parsing first. Compared as
     * strings, "9" orders after "10".
     */
    public String installCount;

    public String logo;

    public String minVersion;

    public String name;

    public String packageName;

    public String provider;

    /**
     * Also kept as text, so any size comparison has to parse the value first.
     */
    public String size;

    public String updateIntroduction;

    public String updateTime;

    /**
     * A double that starts at 0.0, so a score never set reads the same as a real 0.0.
     */
    public double score;

    /**
     * May hold ImageViewBean and VideoViewBean entries side by side, in whatever order the writer
     * supplied. A reader checks getMediaType to tell each entry's kind.
     */
    public List<AppDetailMediaType> appDetailMediaTypes;

    public String recommendInfo;


    public List<SubscribeViewBean> getAboutInfo() {
        return aboutInfo;
    }

    public List<AppDetailMediaType> getAppDetailMediaTypes() {
        return appDetailMediaTypes;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getGameCategoryCode() {
        return gameCategoryCode;
    }

    public List<GameChannelViewBean> getGameChannelViewBeans() {
        return gameChannelViewBeans;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGameIntroduction() {
        return gameIntroduction;
    }

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public String getImpressionGooglePlayUrl() {
        return impressionGooglePlayUrl;
    }

    public String getInstallCount() {
        return installCount;
    }

    public String getLogo() {
        return logo;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProvider() {
        return provider;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public double getScore() {
        return score;
    }

    public String getSize() {
        return size;
    }

    public String getUpdateIntroduction() {
        return updateIntroduction;
    }

    public String getUpdateTime() {
        return updateTime;
    }


    /**
     * Stores the given list as is, including null or an empty list, and does not check its
     * elements.
     */
    public void setAboutInfo(List<SubscribeViewBean> aboutInfo) {
        this.aboutInfo = aboutInfo;
    }

    public void setAppDetailMediaTypes(List<AppDetailMediaType> appDetailMediaTypes) {
        this.appDetailMediaTypes = appDetailMediaTypes;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setGameCategoryCode(String gameCategoryCode) {
        this.gameCategoryCode = gameCategoryCode;
    }

    public void setGameChannelViewBeans(List<GameChannelViewBean> gameChannelViewBeans) {
        this.gameChannelViewBeans = gameChannelViewBeans;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setGameIntroduction(String gameIntroduction) {
        this.gameIntroduction = gameIntroduction;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public void setImpressionGooglePlayUrl(String impressionGooglePlayUrl) {
        this.impressionGooglePlayUrl = impressionGooglePlayUrl;
    }

    public void setInstallCount(String installCount) {
        this.installCount = installCount;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpdateIntroduction(String updateIntroduction) {
        this.updateIntroduction = updateIntroduction;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * One entry per channel for a game, with its own gameId and turnGameUrl alongside the channel
     * fields.
     */
    public static class GameChannelViewBean {
        public String channelCode;

        public long channelId;

        public String channelLogo;

        public long gameId;

        public String turnGameUrl;

        public String getChannelCode() {
            return channelCode;
        }

        public long getChannelId() {
            return channelId;
        }

        public String getChannelLogo() {
            return channelLogo;
        }

        public long getGameId() {
            return gameId;
        }

        public String getTurnGameUrl() {
            return turnGameUrl;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelId(long channelId) {
            this.channelId = channelId;
        }

        public void setChannelLogo(String channelLogo) {
            this.channelLogo = channelLogo;
        }

        public void setGameId(long gameId) {
            this.gameId = gameId;
        }

        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }


    /**
     * A media entry that carries only a poster string.
     */
    public static class ImageViewBean implements AppDetailMediaType {

        public String poster;

        @Override
        public int getMediaType() {
            // The code comes from the IMAGE constant in AppDetailActivity.MediaType and never
            // depends on poster. An entry whose poster is null still reports IMAGE.
            return AppDetailActivity.MediaType.IMAGE.code;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }
    }


    /**
     * A media entry with both a poster and a videoUrl. The two are set independently, and neither
     * is required.
     */
    public static class VideoViewBean implements AppDetailMediaType {

        public String poster;

        public String videoUrl;

        @Override
        public int getMediaType() {
            // Always returns the VIDEO constant's code, even when videoUrl is null or empty.
            return AppDetailActivity.MediaType.VIDEO.code;
        }

        public String getPoster() {
            return poster;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        /**
         * Stores the URL string unchanged, with no format check.
         */
        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

    }
}
