/*
 * Holds the reply to the self-rebate init call: a list of AutoXimaBean entries plus one overall
 * totalXimaAmount. The two parts are stored independently. Nothing here adds up the entries'
 * amounts into the outer total, so the two can differ.
 */
package com.mt.jxf.data.model.promocenter.selfrebate.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

public class SelfRebateInitResponse implements BaseEntity {

    /**
     * Has no initializer, so it stays null until setAutoXimaList is called; readers must handle
     * null as well as an empty list.
     */
    private List<AutoXimaBean> autoXimaList;

    /**
     * Defaults to 0 until set. It is not derived from the entries in autoXimaList.
     */
    private float totalXimaAmount;
    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this object.
     */
    public List<AutoXimaBean> getAutoXimaList() {
        return autoXimaList;
    }

    public float getTotalXimaAmount() {
        return totalXimaAmount;
    }

    /**
     * Keeps the given reference; later changes to that list by the caller are seen through
     * getAutoXimaList.
     */
    public void setAutoXimaList(List<AutoXimaBean> autoXimaList) {
        this.autoXimaList = autoXimaList;
    }

    public void setTotalXimaAmount(float totalXimaAmount) {
        this.totalXimaAmount = totalXimaAmount;
    }

    /**
     * A non-static inner class, so every AutoXimaBean holds a reference to an enclosing
     * SelfRebateInitResponse and can only be created through one. Each instance describes one
     * entry of the init list.
     */
    public class AutoXimaBean {

        /**
         * endTime and startTime are typed Object, so code that reads them must check the runtime
         * type first. endTimeStr and startTimeStr are held in separate String fields.
         */
        private Object endTime;
        private String endTimeStr;
        private String jsonResult;
        private float maxXimaAmount;
        private String message;
        /**
         * platfrom and platfromName keep this spelling in both the fields and the accessors, so
         * callers must use getPlatfrom and getPlatfromName.
         */
        private String platfrom;
        private String platfromName;
        private String pno;
        private float rate;
        private Object startTime;
        private String startTimeStr;
        private String statisticsTimeRange;
        /**
         * totalCount is a float rather than an int, so it can hold a fractional value.
         */
        private float totalCount;
        private float totalValidAmount;
        /**
         * This per-entry totalXimaAmount is a separate field from the outer class's
         * totalXimaAmount of the same name.
         */
        private float totalXimaAmount;
        /**
         * userLevel and ximaLevel are ints and read as 0 if never set, which cannot be told apart
         * from a real level 0.
         */
        private int userLevel;
        private float validAmount;
        private float ximaAmount;
        private int ximaLevel;
        /**
         * ximaStatus and ximaType are free strings; this class does not restrict them to a fixed
         * set of values.
         */
        private String ximaStatus;
        private String ximaType;

        /**
         * Each getter returns its field unchanged. A String or Object field returns null when
         * never set, and a numeric field returns 0.
         */
        public Object getEndTime() {
            return endTime;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public String getJsonResult() {
            return jsonResult;
        }

        public float getMaxXimaAmount() {
            return maxXimaAmount;
        }

        public String getMessage() {
            return message;
        }

        public String getPlatfrom() {
            return platfrom;
        }

        public String getPlatfromName() {
            return platfromName;
        }

        public String getPno() {
            return pno;
        }

        public float getRate() {
            return rate;
        }

        public Object getStartTime() {
            return startTime;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getStatisticsTimeRange() {
            return statisticsTimeRange;
        }

        public float getTotalCount() {
            return totalCount;
        }

        public float getTotalValidAmount() {
            return totalValidAmount;
        }

        public float getTotalXimaAmount() {
            return totalXimaAmount;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public float getValidAmount() {
            return validAmount;
        }

        public float getXimaAmount() {
            return ximaAmount;
        }

        public int getXimaLevel() {
            return ximaLevel;
        }

        public String getXimaStatus() {
            return ximaStatus;
        }

        public String getXimaType() {
            return ximaType;
        }

        /**
         * Each setter stores its argument as given, with no validation or range check.
         */
        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public void setJsonResult(String jsonResult) {
            this.jsonResult = jsonResult;
        }

        public void setMaxXimaAmount(float maxXimaAmount) {
            this.maxXimaAmount = maxXimaAmount;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPlatfrom(String platfrom) {
            this.platfrom = platfrom;
        }

        public void setPlatfromName(String platfromName) {
            this.platfromName = platfromName;
        }

        public void setPno(String pno) {
            this.pno = pno;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setStatisticsTimeRange(String statisticsTimeRange) {
            this.statisticsTimeRange = statisticsTimeRange;
        }

        public void setTotalCount(float totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalValidAmount(float totalValidAmount) {
            this.totalValidAmount = totalValidAmount;
        }

        public void setTotalXimaAmount(float totalXimaAmount) {
            this.totalXimaAmount = totalXimaAmount;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public void setValidAmount(float validAmount) {
            this.validAmount = validAmount;
        }

        public void setXimaAmount(float ximaAmount) {
            this.ximaAmount = ximaAmount;
        }

        public void setXimaLevel(int ximaLevel) {
            this.ximaLevel = ximaLevel;
        }

        public void setXimaStatus(String ximaStatus) {
            this.ximaStatus = ximaStatus;
        }

        public void setXimaType(String ximaType) {
            this.ximaType = ximaType;
        }
    }
}
