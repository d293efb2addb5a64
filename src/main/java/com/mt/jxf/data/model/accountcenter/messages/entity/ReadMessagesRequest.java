/*
 * Body for marking or deleting one message or announcement, or several joined into one id string.
 */
package com.mt.jxf.data.model.accountcenter.messages.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 已读/删除消息或公告：一条的 id，或批量时以逗号分隔的 id
 */
public class ReadMessagesRequest implements BaseEntity {
    private String id;

    public ReadMessagesRequest(String id) {
        this.id = id;
    }

    /**
     * Delegates to the String form, so 42 and "42" send the same id.
     */
    public ReadMessagesRequest(int id) {
        this(String.valueOf(id));
    }

    public String getId() {
        return id;
    }
}
