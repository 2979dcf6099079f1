/*
 * Wraps a list of ranking entries, the richest app record among the list beans here: names and
 * URLs as strings, two long ids, an int gameType, a double score and a free-text recommendInfo.
 * Each entry is a mutable holder whose public fields and getter/setter pairs share one state with
 * no validation, and the outer bean keeps the list reference it is given.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class RankingViewBean {
    /**
     * Null until setRankingAppViewBeans runs; the list is stored without copying, so it is shared
     * with the caller.
     */
    public List<RankingAppViewBean> rankingAppViewBeans;

    public List<RankingAppViewBean> getRankingAppViewBeans() {
        return rankingAppViewBeans;
    }

    public void setRankingAppViewBeans(List<RankingAppViewBean> rankingAppViewBeans) {
        this.rankingAppViewBeans = rankingAppViewBeans;
    }

    /**
     * Overlaps PopularViewBean.Recharge in most fields but has no describe field, and adds
     * channelId, channelLogo, downloadUrl, gameType, recommendInfo and turnGameUrl; the two types
     * are unrelated.
     */
    public static class RankingAppViewBean {
        public String categoryCode;

        /**
         * channelId and gameId are independent longs, each 0 until set; nothing links channelId to
         * channelLogo.
         */
        public long channelId;

        public String channelLogo;

        public String downloadUrl;

        public long gameId;

        /**
         * A plain int kept as given, default 0; the same name appears in Banner and
         * RelatedGameAppViewBean with the same int type.
         */
        public int gameType;
        public String impressionUrl;
        public String labelCode;
        public String logo;
        public String name;
        public String packageName;


        public String recommendInfo;
        /**
         * Defaults to 0.0; the bean does not sort entries by this or any other field, so any
         * ranking order comes from the list as supplied.
         */
        public double score;
        public String turnGameUrl;

        public String getCategoryCode() {
            return categoryCode;
        }

        public long getChannelId() {
            return channelId;
        }

        public String getChannelLogo() {
            return channelLogo;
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

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }


        public String getRecommendInfo() {
            return recommendInfo;
        }

        public double getScore() {
            return score;
        }


        public String getTurnGameUrl() {
            return turnGameUrl;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setChannelId(long channelId) {
            this.channelId = channelId;
        }

        public void setChannelLogo(String channelLogo) {
            this.channelLogo = channelLogo;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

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

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }


        public void setRecommendInfo(String recommendInfo) {
            this.recommendInfo = recommendInfo;
        }

        public void setScore(double score) {
            this.score = score;
        }



        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }
}
