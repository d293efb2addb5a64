/*
 * Contract for message and announcement operations: unread counts, paged message lists, marking
 * items read and deleting them, each as an RxJava Flowable. Calls that only change server state
 * emit NullData.
 */
package com.mt.jxf.data.model.accountcenter.messages;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.data.model.accountcenter.messages.entity.MessagesResponse;
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadMessagesResponse;
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadMsgsResponse;

import io.reactivex.Flowable;

public interface MessagesDataSource {
    /**
     * In MessagesRepository, passing true lets a cached count answer without a request.
     */
    Flowable<UnReadMsgsResponse> getUnReadMsgCount(boolean isUseCache);
    Flowable<MessagesResponse> getMessagesByType(int curPage,int markId, int totalCount);
    Flowable<NullData> readMultipleMessages(String id);
    Flowable<NullData> deleteMultipleMessages(String id);
    Flowable<NullData> readSingleMessage(int id);
    Flowable<UnReadMessagesResponse> getUnReadMessages();
    Flowable<NullData> readMultipleAnnouncements(String id);
    Flowable<NullData> readSingleAnnouncement(int id);
}
