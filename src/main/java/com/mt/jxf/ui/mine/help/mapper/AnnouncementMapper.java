/*
 * Turns a page of server announcements into list rows for the help screen. Each row keeps only the
 * date part of the creation time and is marked as an announcement.
 */
package com.mt.jxf.ui.mine.help.mapper;

import com.mt.jxf.data.model.accountcenter.home.entity.AnnouncementResponse;
import com.mt.jxf.ui.mine.help.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementMapper {
    public static List<MessageModel> convertAnnouncements(List<AnnouncementResponse.AnnouncementBean> announcementBeans) {
        // Returns null, not an empty list, for a null or empty page; the presenter hands this
        // result to the view as it is.
        if (announcementBeans == null || announcementBeans.isEmpty()) return null;
        List<MessageModel> announcements = new ArrayList<>();
        for (AnnouncementResponse.AnnouncementBean announcement : announcementBeans) {
            String title = announcement.getTitle();
            String content = announcement.getContent();
            String createTimeResource = announcement.getCreatetime();
            // Keeps the text before the first space, so a value holding a date and a time of day
            // keeps only the date, and a value with no space is kept whole.
            String[] createTimeSplit = createTimeResource.split(" ");
            String anCreateTime = createTimeSplit[0];
            MessageModel messageModel = new MessageModel();
            messageModel.setContent(content);
            messageModel.setCreateTime(anCreateTime);
            messageModel.setTitle(title);
            messageModel.setLetterId(announcement.getId());
            messageModel.setType(MessageModel.TYPE_ANNOUNCEMENT);
            // Only a read flag of exactly 1 counts as read; any other value leaves the row unread.
            messageModel.setHasRead(announcement.getIsUserRead() == 1);
            announcements.add(messageModel);
        }
        return announcements;
    }
}
