/*
 * Builds the delimited id string sent by the batch delete and mark-read requests. Also maps a page
 * of personal messages into list rows, stamping each row with the edit and select-all state the
 * list has when the page arrives.
 */
package com.mt.jxf.ui.mine.help.mapper;

import com.mt.jxf.data.model.accountcenter.messages.entity.MessagesResponse;
import com.mt.jxf.ui.mine.help.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

public class MessagesMapper {
    /**
     * Puts the delimiter only between ids, so [3, 7, 9] with "," gives "3,7,9", one id gives just
     * that id, and an empty list gives an empty string; a null list throws at ids.size().
     */
    public static String joinIds(ArrayList<Integer> ids, String delimiter) {
        StringBuilder nameBuilder = new StringBuilder();
        int size = ids.size();
        Integer cur;
        for (int i = 0; i < size; i++) {
            cur = ids.get(i);
            if (i != size - 1) {
                nameBuilder.append(cur);
                nameBuilder.append(delimiter);
            } else {
                nameBuilder.append(cur);
            }
        }
        return nameBuilder.toString();
    }

    public static List<MessageModel> convertMessages(List<MessagesResponse.PageContent> messages, boolean isOpenedEdit, boolean isSelected) {
        // Returns null rather than an empty list for a null or empty page.
        if (messages == null || messages.isEmpty()) return null;
        List<MessageModel> messagesList = new ArrayList<>();
        for (MessagesResponse.PageContent message : messages) {
            MessageModel messageModel = new MessageModel();
            int letterId = message.getId();
            int userStatus = message.getUserstatus();
            String title = message.getTitle();
            String createTime = message.getCreatedateString();
            String content = message.getContent();
            messageModel.setLetterId(letterId);
            // A user status of 1 means read; any other status means unread.
            messageModel.setHasRead(userStatus == 1);
            messageModel.setTitle(title);
            messageModel.setCreateTime(createTime);
            messageModel.setContent(content);
            // Every row of the page gets the same two flags, so rows loaded while select-all is on
            // start out selected.
            messageModel.setOpenedEdit(isOpenedEdit);
            messageModel.setSelected(isSelected);
            messageModel.setType(MessageModel.TYPE_MESSAGE);
            messagesList.add(messageModel);
        }
        return messagesList;
    }

}
