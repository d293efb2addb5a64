/*
 * Declares the view and presenter for the announcement tab. The presenter keeps selected ids,
 * sends batch requests for them, and on success calls back so the view can update rows by id and
 * end the operation.
 */
package com.mt.jxf.ui.mine.help.sub;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;
import com.mt.jxf.ui.mine.help.model.MessageModel;

import java.util.ArrayList;

public interface AnnouncementSubContract {
    interface AnnouncementSubView extends BaseView {
        boolean isEditMode();

        void setEditMode(boolean editMode);

        void refreshSelectionCount();

        void markItemsRead(ArrayList<Integer> letterIds);

        void removeItems(ArrayList<Integer> letterIds);

        /**
         * Called after markItemsRead or removeItems once a request has succeeded.
         */
        void onOperationDone();
    }

    interface AnnouncementSubPresenter extends IPresenter<AnnouncementSubView> {
        void deleteSelected();

        void toggleSelection(MessageModel message);

        int getSelectedCount();

        void readSelected();

        void removeAllIds();

        void readSingleAnnouncement(int letterId);
    }
}
