package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /cas/mission/v2.5/list: the user's missions with progress and reward.
 */
public class MissionListBean {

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

        @SerializedName("list")
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            @SerializedName("currentProgress")
            public long currentProgress;

            @SerializedName("description")
            public String description;

            @SerializedName("id")
            public int id;

            @SerializedName("missionRule")
            public String missionRule;

            @SerializedName("missionType")
            public int missionType;

            @SerializedName("rewardVo")
            public RewardVoBean rewardVo;

            @SerializedName("status")
            public int status;

            @SerializedName("title")
            public String title;

            @SerializedName("totalProgress")
            public long totalProgress;

            public long getCurrentProgress() {
                return currentProgress;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getMissionRule() {
                return missionRule;
            }

            public int getMissionType() {
                return missionType;
            }

            public RewardVoBean getRewardVo() {
                return rewardVo;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public long getTotalProgress() {
                return totalProgress;
            }

            public void setCurrentProgress(long currentProgress) {
                this.currentProgress = currentProgress;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMissionRule(String missionRule) {
                this.missionRule = missionRule;
            }

            public void setMissionType(int missionType) {
                this.missionType = missionType;
            }

            public void setRewardVo(RewardVoBean rewardVo) {
                this.rewardVo = rewardVo;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalProgress(long totalProgress) {
                this.totalProgress = totalProgress;
            }

            public static class RewardVoBean {

                @SerializedName("exp")
                public long exp;

                @SerializedName("externalExp")
                public long externalExp;

                @SerializedName("externalPoint")
                public double externalPoint;

                @SerializedName("point")
                public double point;

                public long getExp() {
                    return exp;
                }

                public long getExternalExp() {
                    return externalExp;
                }

                public double getExternalPoint() {
                    return externalPoint;
                }

                public double getPoint() {
                    return point;
                }

                public void setExp(long exp) {
                    this.exp = exp;
                }

                public void setExternalExp(long externalExp) {
                    this.externalExp = externalExp;
                }

                public void setExternalPoint(double externalPoint) {
                    this.externalPoint = externalPoint;
                }

                public void setPoint(double point) {
                    this.point = point;
                }
            }
        }
    }
}
