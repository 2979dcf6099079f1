/*
 * Holds one curated entry under the shared code, message and data layout: DataBean carries the
 * entry's id, title, image, introduction and description plus a list of related game summaries.
 * Every field is public and every method is a bare getter or setter, so nothing is validated,
 * copied or derived, and no call order matters. The summary class closely mirrors
 * CategoryListBean.DataBean.ListBean, adding description and dropping the annotated field. The two
 * types are unrelated in code, so an object of one cannot be passed where the other is expected.
 */
package com.telvovex.appcenter.api.entities;

import java.util.List;

public class EditorDetailBean {


    /**
     * An int, so an unset code reads 0 just like an assigned 0.
     */
    public int code;
    public String message;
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

        /**
         * description and introduction are separate strings; nothing fills one from the other.
         */
        public String description;
        public int id;
        public String image;
        public String introduction;
        public String title;
        /**
         * Null until assigned, and a null list differs from an empty one, so check for null before
         * iterating.
         */
        public List<RelatedGameInfoBean> relatedGameInfo;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduction() {
            return introduction;
        }

        /**
         * Returns the stored list, not a copy, so changes through the result alter this bean; the
         * setter likewise keeps the caller's list reference.
         */
        public List<RelatedGameInfoBean> getRelatedGameInfo() {
            return relatedGameInfo;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setRelatedGameInfo(List<RelatedGameInfoBean> relatedGameInfo) {
            this.relatedGameInfo = relatedGameInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One related game summary; its id is an int while apkTypeId is a long, and score is a
         * double kept without any range check.
         */
        public static class RelatedGameInfoBean {

            public String apkTypeCode;
            public String apkTypeIcon;
            /**
             * Declared long here, while the apkTypeId fields in AppDetailBean, its
             * RelatedInfomationBean and CategoryListBean are int. Copying an int in widens
             * silently, but copying this value back into an int needs a cast, and a value such as
             * 3000000000 would wrap to -1294967296.
             */
            public long apkTypeId;
            public String apkTypeTitle;
            public String category;
            public String categoryCode;
            public String clickUrl;
            public String description;
            public String downloadUrl;
            /**
             * gameType and isCustomGame are plain ints, so any integer is kept and an unset one
             * reads 0.
             */
            public int gameType;
            public String icon;
            public int id;
            public String impressionUrl;
            public String introduction;
            public int isCustomGame;
            public String packageName;
            public double score;
            public String title;
            /**
             * An int versionCode with no link to any version string; an entry never given one
             * reads 0.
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

            public int getId() {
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
             * Takes a long, so passing an int from one of the other beans compiles without a cast.
             */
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

            public void setId(int id) {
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

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * As with every setter here, the value is stored unchecked; negative or zero version
             * codes are kept as given.
             */
            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }
        }
    }
}
