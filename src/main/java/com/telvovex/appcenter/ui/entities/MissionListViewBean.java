/*
 * Models a list of missions, each with progress counters, a type, a status, rule text and a nested
 * reward. The reward holds experience and point amounts for the app center and for an external
 * app. Values only flow in and out through public fields or accessors; no progress or reward
 * arithmetic happens here.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * @description: 任务中心任务列表Bean
 */
public class MissionListViewBean {

    /**
     * Null until assigned; setList is the setter that fills it.
     */
    public List<MissionViewBean> missionList;

    public List<MissionViewBean> getMissionList() {
        return missionList;
    }

    /**
     * Stores the reference as missionList, so later changes to the caller's list show through
     * getMissionList.
     */
    public void setList(List<MissionViewBean> missionList) {
        this.missionList = missionList;
    }

    public static class MissionViewBean {

        /**
         * currentProgress and totalProgress are independent long counters with no check linking
         * them. A caller turning 3 of 10 into a fraction divides the two itself and must guard a
         * totalProgress of 0.
         */
        public long currentProgress;
        public String description;
        public int id;
        public String missionRule;
        public int missionType;
        /**
         * Null until set, so reading reward amounts through getRewardVo needs a null check first.
         */
        public MissionReward rewardVo;
        public int status;
        public String title;
        public long totalProgress;

        /**
         * Static nested type, so a reward can be built alone and attached with setRewardVo.
         * Experience values are long and point amounts double, and all of them read 0 until set.
         */
        public static class MissionReward {
            /**
             *每次任务可以获得的应用中心经验值
             */
            public long exp;
            /**
             *每次任务可以获得的外部APP经验值
             */
            public long externalExp;
            /**
             *每次任务可以获得的外部APP金额
             */
            public double externalPoint;
            /**
             *每次任务可以获得的应用中心金额
            */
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

        public MissionReward getRewardVo() {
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

        public void setRewardVo(MissionReward rewardVo) {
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
    }
}
