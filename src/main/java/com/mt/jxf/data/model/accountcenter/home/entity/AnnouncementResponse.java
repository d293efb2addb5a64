/*
 * Read-only page of announcements, filled from the parsed answer. There are no setters or
 * constructor, so a field the answer lacks keeps its Java default of 0 or null.
 */
package com.mt.jxf.data.model.accountcenter.home.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

/**
 * 公告分页：当前页码、总页数和本页的公告
 */
public class AnnouncementResponse implements BaseEntity {
    private int pageNumber;
    /**
     * Another page exists while pageNumber is below totalPages; page 3 of 3 is the last.
     */
    private int totalPages;
    /**
     * This may be null rather than empty when the answer carries no list, so check it before
     * iterating.
     */
    private List<AnnouncementBean> pageContents;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<AnnouncementBean> getPageContents() {
        return pageContents;
    }

    /**
     * 一条公告：isUserRead 为 1 表示已读；createtime 为 "日期 时间"
     */
    public static class AnnouncementBean {
        private int id;
        private String title;
        private String content;
        private String createtime;
        /**
         * This is an int flag, not a boolean, and its default is 0.
         */
        private int isUserRead;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getIsUserRead() {
            return isUserRead;
        }
    }
}
