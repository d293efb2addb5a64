/*
 * Holds one unread count that Gson fills from the JSON key unReadStationletters rather than from
 * the field name. If that key is absent the int stays at zero.
 */
package com.mt.jxf.data.model.accountcenter.messages.entity;

import com.google.gson.annotations.SerializedName;
import com.mt.jxf.core.net.base.BaseEntity;

public class UnReadMessagesResponse implements BaseEntity {

    @SerializedName("unReadStationletters")
    private int unReadMessages;

    public int getUnReadMessages() {
        return unReadMessages;
    }

    public void setUnReadMessages(int unReadMessages) {
        this.unReadMessages = unReadMessages;
    }
}
