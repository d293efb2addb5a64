/*
 * Holds the three int parameters of a paged message query (page index, page size, letter type),
 * set together by the constructor and changeable through setters. No value is checked here, so
 * zero, negative or out-of-range numbers are kept as given.
 */
package com.mt.jxf.data.model.accountcenter.messages.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class MessagesPagingRequest implements BaseEntity {
    private int pageIndex;
    private int pageSize;
    private int letterType;

    public MessagesPagingRequest(int pageIndex, int pageSize, int letterType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.letterType = letterType;
    }

    public int getLetterType() {
        return letterType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setLetterType(int letterType) {
        this.letterType = letterType;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
