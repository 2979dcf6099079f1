/*
 * Holds one decoded response for the featured recommendation page as a plain tree of data objects
 * with no logic of their own. The top level is a code, message and data envelope. The data object
 * groups eight sections, each with its own code and a list of items whose class belongs to that
 * section alone. Every field is public and mirrored by a getter and a setter, so direct access and
 * the accessors read and write the same state, and no call order is needed. Any level may be null
 * or left at a zero default when the source omits it, so readers walk the tree with null checks.
 */
package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 精品推荐页，列表的bean
 */
public class PopularBean {

    /**
     * Primitive int status. A response without this key leaves it at 0, and that case cannot be
     * told apart from a real 0.
     */
    public int code;
    /**
     * Null when the response carries no message.
     */
    public String message;
    /**
     * Null when the data object is missing, so callers must check it before reaching any section.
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
     * Groups the page sections. Each section field is filled on its own, so any mix of them can be
     * null: a response carrying only banner and category leaves the other six null.
     */
    public static class DataBean {

        /**
         * One field per section, and each holds a section wrapper rather than the list itself, so
         * reaching the items takes two steps, for example getData().getVideo().getList().
         */
        public VideoBean video;
        public ApplicationBean application;
        public BannerBean banner;
        public ShortCutBean shortCut;
        public TopChartBean topChart;
        public CategoryBean category;
        public RechargeDiscountBean rechargeDiscount;
        public WelfareBean welfare;

        /**
         * The section getters return the stored objects themselves, so a change made through a
         * returned section is seen by every later reader of this bean.
         */
        public VideoBean getVideo() {
            return video;
        }

        public ApplicationBean getApplication() {
            return application;
        }

        public BannerBean getBanner() {
            return banner;
        }

        public ShortCutBean getShortCut() {
            return shortCut;
        }

        public TopChartBean getTopChart() {
            return topChart;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public RechargeDiscountBean getRechargeDiscount() {
            return rechargeDiscount;
        }

        public WelfareBean getWelfare() {
            return welfare;
        }

        /**
         * The section setters store the given reference as is, with no copy and no null check, so
         * passing null clears that section.
         */
        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public void setApplication(ApplicationBean application) {
            this.application = application;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public void setShortCut(ShortCutBean shortCut) {
            this.shortCut = shortCut;
        }

        public void setTopChart(TopChartBean topChart) {
            this.topChart = topChart;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public void setRechargeDiscount(RechargeDiscountBean rechargeDiscount) {
            this.rechargeDiscount = rechargeDiscount;
        }

        public void setWelfare(WelfareBean welfare) {
            this.welfare = welfare;
        }

        /**
         * Video section. Its items carry a content address and an image address on top of the
         * click, impression, icon, package, score and title fields shared with several other
         * sections.
         */
        public static class VideoBean {

            /**
             * The section code is a String here, unlike the int code of the outer envelope.
             */
            public String code;
            /**
             * Null when the section has no list key, while an empty JSON array gives an empty
             * list, so callers check for both.
             */
            public List<ListBeanXXXXXXX> list;

            public String getCode() {
                return code;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing items through it
             * changes this section.
             */
            public List<ListBeanXXXXXXX> getList() {
                return list;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * Stores the caller's list reference without copying it, so later changes the caller
             * makes to that list show up here.
             */
            public void setList(List<ListBeanXXXXXXX> list) {
                this.list = list;
            }

            /**
             * Item type used only by the video section. With Gson's default naming, each field
             * name is the key read from a list entry, so renaming a field stops that key from
             * being read.
             */
            public static class ListBeanXXXXXXX {

                public String clickUrl;
                public String contentUrl;
                public String icon;
                public String imgUrl;
                public String impressionUrl;
                public String packageName;
                /**
                 * A double, so a fractional rating such as 4.5 is kept. A missing score reads as
                 * 0.0, the same as a real zero rating.
                 */
                public double score;
                public String title;

                public String getClickUrl() {
                    return clickUrl;
                }

                public String getContentUrl() {
                    return contentUrl;
                }

                public String getIcon() {
                    return icon;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getImpressionUrl() {
                    return impressionUrl;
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

                public void setClickUrl(String clickUrl) {
                    this.clickUrl = clickUrl;
                }

                public void setContentUrl(String contentUrl) {
                    this.contentUrl = contentUrl;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setImpressionUrl(String impressionUrl) {
                    this.impressionUrl = impressionUrl;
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
            }
        }

        /**
         * Application section. Its item type has the same six fields as the top chart item type,
         * yet the two are separate classes, so a list of one cannot be assigned where the other is
         * expected.
         */
        public static class ApplicationBean {

            public String code;
            public List<ListBeanXXXXXX> list;

            public String getCode() {
                return code;
            }

            public List<ListBeanXXXXXX> getList() {
                return list;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setList(List<ListBeanXXXXXX> list) {
                this.list = list;
            }

            /**
             * Application entry. It lacks the content and image addresses that the video entries
             * carry.
             */
            public static class ListBeanXXXXXX {

                public String clickUrl;
                public String icon;
                public String impressionUrl;
                public String packageName;
                /**
                 * A missing score reads as 0.0, so a 0.0 here may mean the entry had no score key
                 * at all.
                 */
                public double score;
                public String title;

                public String getClickUrl() {
                    return clickUrl;
                }

                public String getIcon() {
                    return icon;
                }

                public String getImpressionUrl() {
                    return impressionUrl;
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

                public void setClickUrl(String clickUrl) {
                    this.clickUrl = clickUrl;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setImpressionUrl(String impressionUrl) {
                    this.impressionUrl = impressionUrl;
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
            }
        }

        /**
         * Banner section. Its items name the picture field image, as the welfare items do, rather
         * than imgUrl as the video items do.
         */
        public static class BannerBean {

            public String code;
            public List<ListBean> list;

            public String getCode() {
                return code;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Banner entry with three int fields: openType, gameType and subId. Each defaults to 0
             * when its key is absent, so a caller branching on openType or gameType takes the 0
             * branch for entries that omit them.
             */
            public static class ListBean {

                public String clickUrl;
                public String code;
                public String image;
                public String impressionUrl;
                public String packageName;
                public String title;
                public int openType;
                public int gameType;
                /**
                 * Null when the banner entry has no video address.
                 */
                public String videoUrl;
                public int subId;
                /**
                 * Null when the entry carries no introduction text.
                 */
                public String introduction;

                /**
                 * The int and video accessors come before the older string ones here. That order
                 * has no effect, since each getter only returns its field.
                 */
                public int getOpenType() {
                    return openType;
                }

                public int getGameType() {
                    return gameType;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public int getSubId() {
                    return subId;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setOpenType(int openType) {
                    this.openType = openType;
                }

                public void setGameType(int gameType) {
                    this.gameType = gameType;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public void setSubId(int subId) {
                    this.subId = subId;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public String getClickUrl() {
                    return clickUrl;
                }

                public String getCode() {
                    return code;
                }

                public String getImage() {
                    return image;
                }

                public String getImpressionUrl() {
                    return impressionUrl;
                }

                public String getPackageName() {
                    return packageName;
                }

                public String getTitle() {
                    return title;
                }

                public void setClickUrl(String clickUrl) {
                    this.clickUrl = clickUrl;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setImpressionUrl(String impressionUrl) {
                    this.impressionUrl = impressionUrl;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * Shortcut section. Unlike the other seven sections, its code is typed as Object.
         */
        public static class ShortCutBean {

            /**
             * Because the type is Object, the caller must check the runtime type before use. Under
             * Gson's default handling, a JSON string arrives as a String, a number as a Double and
             * an object as a map.
             */
            public Object code;
            public List<ListBeanXX> list;

            public Object getCode() {
                return code;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }

            /**
             * Shortcut entry with no click or impression address. It holds only an icon, a title,
             * a code and a numeric id.
             */
            public static class ListBeanXX {

                public String icon;
                public String title;
                public String code;
                /**
                 * Defaults to 0 when the entry omits it, so a 0 id does not prove the key was
                 * present.
                 */
                public int id;

                public String getIcon() {
                    return icon;
                }

                public String getTitle() {
                    return title;
                }

                public String getCode() {
                    return code;
                }

                public int getId() {
                    return id;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }

        /**
         * Top chart section. Its entries have the same fields as the application entries but are a
         * distinct class.
         */
        public static class TopChartBean {

            public String code;
            public List<ListBeanX> list;

            public String getCode() {
                return code;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Top chart entry. Its score is a double, and it reads 0.0 when omitted.
             */
            public static class ListBeanX {

                public String clickUrl;
                public String icon;
                public String impressionUrl;
                public String packageName;
                public double score;
                public String title;

                public String getClickUrl() {
                    return clickUrl;
                }

                public String getIcon() {
                    return icon;
                }

                public String getImpressionUrl() {
                    return impressionUrl;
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

                public void setClickUrl(String clickUrl) {
                    this.clickUrl = clickUrl;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setImpressionUrl(String impressionUrl) {
                    this.impressionUrl = impressionUrl;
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
            }
        }

        /**
         * Category section. Its entries carry an int type and an int id beside the code, icon and
         * title.
         */
        public static class CategoryBean {

            public String code;
            public List<ListBeanXXXX> list;

            public String getCode() {
                return code;
            }

            public List<ListBeanXXXX> getList() {
                return list;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setList(List<ListBeanXXXX> list) {
                this.list = list;
            }

            /**
             * Category entry. Besides the plain fields, it holds one member bound through an
             * explicit SerializedName, whose JSON key differs from its Java name.
             */
            public static class ListBeanXXXX {

                public String code;
                public String icon;
                public int id;
                public String title;

                /**
                 * Defaults to 0 when the entry omits it, so code that switches on this value
                 * treats a missing type as type 0.
                 */
                public int type;

                public String getCode() {
                    return code;
                }

                public String getIcon() {
                    return icon;
                }

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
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

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * This field is marked with the SerializedName annotation carrying the string " 2000 id". Its
                 * Java name, the annotation value and the accessor names below must be kept
                 * together. Renaming any one of them on its own changes how this member is bound.
                 */
                @SerializedName(" 2000 id")
                public int _$2000Id69;

                public int get_$2000Id69() {
                    return _$2000Id69;
                }

                public void set_$2000Id69(int _$2000Id69) {
                    this._$2000Id69 = _$2000Id69;
                }
            }
        }

        /**
         * Recharge discount section. Its entries carry category and label codes and an
         * introduction, in addition to the common click, impression, icon, package, score and
         * title fields.
         */
        public static class RechargeDiscountBean {

            public String code;
            public List<ListBeanXXXXX> list;

            public String getCode() {
                return code;
            }

            public List<ListBeanXXXXX> getList() {
                return list;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setList(List<ListBeanXXXXX> list) {
                this.list = list;
            }

            /**
             * Recharge discount entry. Its int gameType and subId default to 0 when absent, while
             * categoryCode, labelCode and introduction stay null.
             */
            public static class ListBeanXXXXX {

                public String categoryCode;
                public String clickUrl;
                public int gameType;
                public String icon;
                public String impressionUrl;
                public String introduction;
                public String labelCode;
                public String packageName;
                /**
                 * Reads 0.0 when the entry has no score.
                 */
                public double score;
                public int subId;
                public String title;

                public String getCategoryCode() {
                    return categoryCode;
                }

                public String getClickUrl() {
                    return clickUrl;
                }

                public int getGameType() {
                    return gameType;
                }

                public String getIcon() {
                    return icon;
                }

                public String getImpressionUrl() {
                    return impressionUrl;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getLabelCode() {
                    return labelCode;
                }

                public String getPackageName() {
                    return packageName;
                }

                public double getScore() {
                    return score;
                }

                public int getSubId() {
                    return subId;
                }

                public String getTitle() {
                    return title;
                }

                public void setCategoryCode(String categoryCode) {
                    this.categoryCode = categoryCode;
                }

                public void setClickUrl(String clickUrl) {
                    this.clickUrl = clickUrl;
                }

                public void setGameType(int gameType) {
                    this.gameType = gameType;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setImpressionUrl(String impressionUrl) {
                    this.impressionUrl = impressionUrl;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public void setLabelCode(String labelCode) {
                    this.labelCode = labelCode;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public void setSubId(int subId) {
                    this.subId = subId;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * Welfare section. Its entry fields match those of PopularWelfareBean's list entries,
         * except that id and subId are int here rather than long.
         */
        public static class WelfareBean {

            public String code;
            public List<ListBeanXXX> list;

            public String getCode() {
                return code;
            }

            public List<ListBeanXXX> getList() {
                return list;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setList(List<ListBeanXXX> list) {
                this.list = list;
            }

            /**
             * Welfare entry holding both an icon and an image address. Its id, openType and subId
             * are ints that default to 0 when absent.
             */
            public static class ListBeanXXX {

                public String clickUrl;
                public String code;
                public String icon;
                /**
                 * An int, so an id above 2147483647 in the response cannot be bound to this field
                 * and parsing fails. The list entry in PopularWelfareBean uses long for its id
                 * instead.
                 */
                public int id;
                public String image;
                public String impressionUrl;
                public String introduction;
                /**
                 * Null when the entry has no label.
                 */
                public String label;
                public int openType;
                public String packageName;
                /**
                 * An int like id, so the same upper limit of 2147483647 applies.
                 */
                public int subId;
                public String title;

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

                public String getLabel() {
                    return label;
                }

                public int getOpenType() {
                    return openType;
                }

                public String getPackageName() {
                    return packageName;
                }

                public int getSubId() {
                    return subId;
                }

                public String getTitle() {
                    return title;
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

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setOpenType(int openType) {
                    this.openType = openType;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }

                public void setSubId(int subId) {
                    this.subId = subId;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
