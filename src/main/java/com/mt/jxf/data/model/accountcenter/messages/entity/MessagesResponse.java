/*
 * Read-only page of in-site messages, filled from the parsed answer. There are no setters or
 * constructor, so an absent field keeps 0 or null, and the shape matches the announcement page.
 */
package com.mt.jxf.data.model.accountcenter.messages.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

/**
 * 站内信分页：当前页码、总页数和本页的信件
 */
public class MessagesResponse implements BaseEntity {
    private int pageNumber;
    /**
     * The last page is reached when pageNumber equals totalPages, for example 2 of 2.
     */
    private int totalPages;
    /**
     * This can be null when the answer has no list.
     */
    private List<PageContent> pageContents;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<PageContent> getPageContents() {
        return pageContents;
    }

    /**
     * 一封站内信：userstatus 为 1 表示已读
     */
    public static class PageContent {
        private int id;
        /**
         * This is an int flag with a default of 0; it is compared with 1 rather than read as a
         * boolean.
         */
        private int userstatus;
        private String title;
        private String createdateString;
        private String content;

        public int getId() {
            return id;
        }

        public int getUserstatus() {
            return userstatus;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatedateString() {
            return createdateString;
        }

        public String getContent() {
            return content;
        }
    }
}
