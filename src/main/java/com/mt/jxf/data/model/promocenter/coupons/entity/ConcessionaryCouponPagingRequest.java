/*
 * Carries paging parameters, all held as strings, along with an optional status and an active
 * flag; callers choose between two constructors depending on whether they supply a status.
 */
package com.mt.jxf.data.model.promocenter.coupons.entity;

public class ConcessionaryCouponPagingRequest {
    private String pageIndex;
    private String pageSize;
    private String status;
    private String isActive;

    /**
     * Leaves status null, so a caller that needs a status value must use the four-argument
     * constructor or call setStatus afterwards.
     */
    public ConcessionaryCouponPagingRequest(String pageIndex, String pageSize, String isActive) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.isActive = isActive;
    }

    /**
     * Status comes first here, ahead of pageIndex and pageSize; every parameter is a String, so
     * the compiler cannot catch arguments passed in the wrong order.
     */
    public ConcessionaryCouponPagingRequest(String status, String pageIndex, String pageSize, String isActive) {
        this.status = status;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.isActive = isActive;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStatus() {
        return status;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
