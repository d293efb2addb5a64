/*
 * Immutable paging body for announcements. curPage is an int but pageSize is a String, so the page
 * size is passed as text, for example "20".
 */
package com.mt.jxf.data.model.accountcenter.home.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 公告分页：栏目、页码、每页条数
 */
public class AnnouncementPageRequest implements BaseEntity {
    private final int marketId;
    private final int curPage;
    private final String pageSize;

    public AnnouncementPageRequest(int marketId, int curPage, String pageSize) {
        this.marketId = marketId;
        this.curPage = curPage;
        this.pageSize = pageSize;
    }
}
