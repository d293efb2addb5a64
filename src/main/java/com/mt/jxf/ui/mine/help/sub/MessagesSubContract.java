/*
 * Declares the view and presenter for a personal messages tab. Unlike the announcement view, this
 * view also reports and applies select-all, which the presenter uses to select the rows of every
 * page loaded afterward.
 */
package com.mt.jxf.ui.mine.help.sub;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;
import com.mt.jxf.ui.mine.help.model.MessageModel;

import java.util.ArrayList;

public interface MessagesSubContract {
    interface MessagesSubView extends BaseView {
        boolean isEditMode();

        void setEditMode(boolean editMode);

        /**
         * Read each time a page arrives, both to map its rows as selected and to extend the
         * selection.
         */
        boolean isAllSelected();

        void selectAll();

        void refreshSelectionCount();

        void markItemsRead(ArrayList<Integer> letterIds);

        void removeItems(ArrayList<Integer> letterIds);

        void onOperationDone();
    }

    interface MessagesSubPresenter extends IPresenter<MessagesSubView> {
        void deleteSelected();

        void toggleSelection(MessageModel message);

        int getSelectedCount();

        void readSelected();

        void removeAllIds();
    }
}
