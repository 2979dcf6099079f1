/*
 * Holds the detail record for one item as a plain data holder: an outer object with an int code, a
 * message and a DataBean, where DataBean carries scalar details and four lists of nested beans for
 * type entries, images, related entries and videos. Every field is public and every method is a
 * bare getter or setter over one field, so reading or writing through either route touches the
 * same value. No method validates, copies or derives anything, and no call order is required.
 * Unset references stay null and unset numbers stay 0.
 */
package com.telvovex.appcenter.api.entities;

import java.util.List;

public class AppDetailBean {


    /**
     * A primitive int, so an object whose code was never set reads 0, and a reader cannot tell
     * that apart from a code of 0 that was actually assigned.
     */
    public int code;
    public String message;
    /**
     * Stays null until assigned, and the whole detail record is reached only through this
     * reference, so a chain such as getData().getTitle() throws NullPointerException when no data
     * was set.
     */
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

    /**
     * Setters here assign without any check, and because the fields are public, direct writes skip
     * the setters anyway, so this class keeps no invariant of its own.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Scalar details sit beside list fields, and nothing here relates one field to another, so for
     * example packageName, versionName and downloadUrl can disagree and nothing will notice.
     */
    public static class DataBean {

        public String apkTypeCode;
        public String apkTypeIcon;
        public int apkTypeId;
        public String author;
        public String category;
        public String categoryCode;
        public String clickUrl;
        /**
         * Held as long, unlike the int size, so a count such as 3000000000, which exceeds the int
         * limit of 2147483647, still fits; updateTime below is also long.
         */
        public long downloadTimes;
        public String downloadUrl;
        public String icon;
        public int id;
        public String impressionUrl;
        public String introduction;
        public String minRomVersion;
        public String packageName;
        /**
         * A double with no range check; any value assigned, negative or otherwise, is kept as is.
         */
        public double score;
        public String simpleRecommend;
        /**
         * An int, so the largest storable value is 2147483647; a caller holding a larger long must
         * narrow it before calling setSize, and that narrowing wraps instead of failing.
         */
        public int size;
        public String title;
        public String updateIntroduction;
        public long updateTime;
        public String versionName;
        /**
         * All four list fields start null, and null differs from an empty list, so iterate only
         * after a null check because a missing list yields null here rather than an empty one.
         */
        public List<ApkTypeListBean> apkTypeList;
        public List<String> imageList;
        public List<RelatedInfomationBean> relatedInfomation;
        public List<VideoInfoBean> videoInfo;

        public String getApkTypeCode() {
            return apkTypeCode;
        }

        public String getApkTypeIcon() {
            return apkTypeIcon;
        }

        public int getApkTypeId() {
            return apkTypeId;
        }

        public String getAuthor() {
            return author;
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

        public long getDownloadTimes() {
            return downloadTimes;
        }

        public String getDownloadUrl() {
            return downloadUrl;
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

        public String getMinRomVersion() {
            return minRomVersion;
        }

        public String getPackageName() {
            return packageName;
        }

        public double getScore() {
            return score;
        }

        public String getSimpleRecommend() {
            return simpleRecommend;
        }

        public int getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateIntroduction() {
            return updateIntroduction;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getVersionName() {
            return versionName;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing the returned list
         * changes this bean's contents.
         */
        public List<ApkTypeListBean> getApkTypeList() {
            return apkTypeList;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public List<RelatedInfomationBean> getRelatedInfomation() {
            return relatedInfomation;
        }

        public List<VideoInfoBean> getVideoInfo() {
            return videoInfo;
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

        public void setAuthor(String author) {
            this.author = author;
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

        public void setDownloadTimes(long downloadTimes) {
            this.downloadTimes = downloadTimes;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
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

        public void setMinRomVersion(String minRomVersion) {
            this.minRomVersion = minRomVersion;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setSimpleRecommend(String simpleRecommend) {
            this.simpleRecommend = simpleRecommend;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateIntroduction(String updateIntroduction) {
            this.updateIntroduction = updateIntroduction;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list show
         * through this bean too; the list setters below behave the same way.
         */
        public void setApkTypeList(List<ApkTypeListBean> apkTypeList) {
            this.apkTypeList = apkTypeList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setRelatedInfomation(List<RelatedInfomationBean> relatedInfomation) {
            this.relatedInfomation = relatedInfomation;
        }

        public void setVideoInfo(List<VideoInfoBean> videoInfo) {
            this.videoInfo = videoInfo;
        }

        /**
         * One entry of apkTypeList: an int game id and an int type id alongside a code, title and
         * icon string; the type id here is a separate value from the outer apkTypeId, and nothing
         * keeps the two in step.
         */
        public static class ApkTypeListBean {

            public int gameId;
            public String icon;
            public String typeCode;
            public int typeId;
            public String typeTitle;

            public int getGameId() {
                return gameId;
            }

            public String getIcon() {
                return icon;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public int getTypeId() {
                return typeId;
            }

            public String getTypeTitle() {
                return typeTitle;
            }

            /**
             * The parameter is named apkTypeId, yet the value lands in gameId; setTypeId is the
             * method that writes typeId.
             */
            public void setGameId(int apkTypeId) {
                this.gameId = apkTypeId;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setTypeTitle(String typeTitle) {
                this.typeTitle = typeTitle;
            }
        }

        /**
         * One entry of relatedInfomation, named as it stands; it carries its own id, a string
         * apkType next to an int apkTypeId, and both an icon and an image string, none of which is
         * checked against the others.
         */
        public static class RelatedInfomationBean {

            public String apkType;
            public int apkTypeId;
            public String clickUrl;
            public String code;
            public String icon;
            public int id;
            public String image;
            public String impressionUrl;
            public String introduction;
            public String title;

            public String getApkType() {
                return apkType;
            }

            public int getApkTypeId() {
                return apkTypeId;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public String getCode() {
                return code;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getImpressionUrl() {
                return impressionUrl;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getTitle() {
                return title;
            }

            public void setApkType(String apkType) {
                this.apkType = apkType;
            }

            public void setApkTypeId(int apkTypeId) {
                this.apkTypeId = apkTypeId;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImpressionUrl(String impressionUrl) {
                this.impressionUrl = impressionUrl;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Pairs a cover image string with a video URL string; either can be null on its own, so a
         * reader that needs both checks each one.
         */
        public static class VideoInfoBean {

            public String coverImg;
            public String videoUrl;

            public String getCoverImg() {
                return coverImg;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
