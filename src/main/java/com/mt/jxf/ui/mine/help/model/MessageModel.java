/*
 * Holds one row of the help lists for both announcements and personal messages. It carries the
 * server fields plus UI flags for edit mode and selection. The presenters read the selection flag
 * and the id to keep track of which rows are chosen.
 */
package com.mt.jxf.ui.mine.help.model;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;

public class MessageModel implements BaseEntity, Serializable {
    /**
     * Row kinds; the announcement mapper sets TYPE_ANNOUNCEMENT and the messages mapper sets
     * TYPE_MESSAGE.
     */
    public static final int TYPE_ANNOUNCEMENT = 1;
    public static final int TYPE_MESSAGE = 2;
    private String content;
    private String createTime;
    /**
     * Server id of the item; the presenters track selection, deletion and read marking by this id,
     * so it must be unique within one list.
     */
    private int letterId;
    private boolean hasRead;
    private String title;
    private boolean isVisibility;
    /**
     * Set by the messages mapper from the view's edit mode at the time the page loaded.
     */
    private boolean isOpenedEdit;
    /**
     * Read by toggleSelection: true adds this row's id to the selection lists, false removes it.
     * The flag must therefore be updated before that call.
     */
    private boolean isSelected;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLetterId() {
        return letterId;
    }

    public void setLetterId(int letterId) {
        this.letterId = letterId;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisibility() {
        return isVisibility;
    }

    public void setVisibility(boolean visibility) {
        isVisibility = visibility;
    }

    public boolean isOpenedEdit() {
        return isOpenedEdit;
    }

    public void setOpenedEdit(boolean openedEdit) {
        isOpenedEdit = openedEdit;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
