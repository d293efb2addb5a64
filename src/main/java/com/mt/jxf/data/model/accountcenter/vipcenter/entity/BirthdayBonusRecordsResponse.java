/*
 * Holds one page of birthday bonus records: page-level counters kept as ints, plus a list of
 * PageContent rows, each a flat set of string, int and double values. Every getter returns exactly
 * what its matching setter last stored, with no computing, checking or conversion in between.
 * Unset int fields read as 0, the double reads as 0.0, and unset String and List fields read as
 * null. Like the other response types in this package, the class is marked as a BaseEntity.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

public class BirthdayBonusRecordsResponse implements BaseEntity {

    /**
     * The paging counters below are independent ints and nothing here keeps them consistent; for
     * example, totalPages is never derived from totalRecords and size, so each must be read
     * exactly as stored.
     */
    private int numberOfRecordsShown;
    private int totalRecords;
    private int size;
    private int pageNumber;
    /**
     * Like statics2, this value is only stored and returned; no code in the class reads it or ties
     * it to the other counters.
     */
    private int statics1;
    private int totalPages;
    private int statics2;
    /**
     * Null until setPageContents is called; the setter keeps the caller's list reference itself,
     * so later changes to that list show through getPageContents.
     */
    private List<PageContent> pageContents;

    public int getNumberOfRecordsShown() {
        return numberOfRecordsShown;
    }

    public void setNumberOfRecordsShown(int numberOfRecordsShown) {
        this.numberOfRecordsShown = numberOfRecordsShown;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getStatics1() {
        return statics1;
    }

    public void setStatics1(int statics1) {
        this.statics1 = statics1;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getStatics2() {
        return statics2;
    }

    public void setStatics2(int statics2) {
        this.statics2 = statics2;
    }

    /**
     * Returns the held reference rather than a copy, so a caller that adds or removes rows changes
     * this response's own contents.
     */
    public List<PageContent> getPageContents() {
        return pageContents;
    }

    public void setPageContents(List<PageContent> pageContents) {
        this.pageContents = pageContents;
    }

    /**
     * One record row. Because it is a non-static inner class, each PageContent belongs to an
     * enclosing BirthdayBonusRecordsResponse and can only be created through one, as in outer.new
     * PageContent().
     */
    public class PageContent {

        private String loginname;
        /**
         * flag and flagString are stored separately and neither setter touches the other, so they
         * stay in step only when a caller sets both.
         */
        private int flag;
        private String flagString;
        /**
         * The time fields are plain strings with no parsing or format check, so sorting or
         * comparing records by time needs the caller to parse them first.
         */
        private String createTime;
        private String tempCreateTime;
        private String executeTime;
        private String remark;
        private String pno;
        private int quickly;
        /**
         * type and typeString, like flag and flagString, are independent fields, and changing one
         * leaves the other as it was.
         */
        private int type;
        private int msflag;
        private int mstype;
        private String typeString;
        private String proposer;
        /**
         * amount is a double while amount_str and gifTamount_str are strings that keep their text
         * exactly as set. No setter updates another, and a double can carry binary rounding: 0.1 +
         * 0.2, for instance, reads as 0.30000000000000004.
         */
        private double amount;
        private String generateType;
        private int unknowflag;
        private int passflag;
        private String agent;
        /**
         * The accessor names mirror these field names exactly, underscore and capital T included,
         * so a rename has to change the field, the getter and the setter together.
         */
        private String amount_str;
        private String gifTamount_str;
        private String whereisfrom;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        /**
         * Returns 0 when the flag was never set, which cannot be told apart from a flag explicitly
         * set to 0.
         */
        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getFlagString() {
            return flagString;
        }

        public void setFlagString(String flagString) {
            this.flagString = flagString;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTempCreateTime() {
            return tempCreateTime;
        }

        public void setTempCreateTime(String tempCreateTime) {
            this.tempCreateTime = tempCreateTime;
        }

        public String getExecuteTime() {
            return executeTime;
        }

        public void setExecuteTime(String executeTime) {
            this.executeTime = executeTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPno() {
            return pno;
        }

        public void setPno(String pno) {
            this.pno = pno;
        }

        public int getQuickly() {
            return quickly;
        }

        public void setQuickly(int quickly) {
            this.quickly = quickly;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMsflag() {
            return msflag;
        }

        public void setMsflag(int msflag) {
            this.msflag = msflag;
        }

        public int getMstype() {
            return mstype;
        }

        public void setMstype(int mstype) {
            this.mstype = mstype;
        }

        public String getTypeString() {
            return typeString;
        }

        public void setTypeString(String typeString) {
            this.typeString = typeString;
        }

        public String getProposer() {
            return proposer;
        }

        public void setProposer(String proposer) {
            this.proposer = proposer;
        }

        /**
         * Returns 0.0 when never set, the same as a real zero amount.
         */
        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getGenerateType() {
            return generateType;
        }

        public void setGenerateType(String generateType) {
            this.generateType = generateType;
        }

        public int getUnknowflag() {
            return unknowflag;
        }

        public void setUnknowflag(int unknowflag) {
            this.unknowflag = unknowflag;
        }

        public int getPassflag() {
            return passflag;
        }

        public void setPassflag(int passflag) {
            this.passflag = passflag;
        }

        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getAmount_str() {
            return amount_str;
        }

        public void setAmount_str(String amount_str) {
            this.amount_str = amount_str;
        }

        public String getGifTamount_str() {
            return gifTamount_str;
        }

        public void setGifTamount_str(String gifTamount_str) {
            this.gifTamount_str = gifTamount_str;
        }

        public String getWhereisfrom() {
            return whereisfrom;
        }

        public void setWhereisfrom(String whereisfrom) {
            this.whereisfrom = whereisfrom;
        }
    }
}
