/*
 * Drives the announcement tab. It loads pages of announcements, filtered by a category chosen from
 * the type, and keeps the ids of rows the user selects. It then sends batch delete or mark-read
 * requests for those ids. toggleSelection must run whenever a row's selection changes so that
 * selectedIds and unreadSelectedIds stay in step. Each successful batch updates the view by id,
 * clears both lists through removeAllIds, then calls onOperationDone. Edit mode follows
 * OpenManageMessagesEvent from the bus.
 */
package com.mt.jxf.ui.mine.help.sub;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.mt.jxf.R;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.accountcenter.home.HomeDataSource;
import com.mt.jxf.data.model.accountcenter.home.HomeRepository;
import com.mt.jxf.data.model.accountcenter.home.entity.AnnouncementResponse;
import com.mt.jxf.data.model.accountcenter.messages.MessagesDataSource;
import com.mt.jxf.data.model.accountcenter.messages.MessagesRepository;
import com.mt.jxf.event.OpenManageMessagesEvent;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.mine.help.mapper.AnnouncementMapper;
import com.mt.jxf.ui.mine.help.mapper.MessagesMapper;
import com.mt.jxf.ui.mine.help.model.MessageModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementSubPresenterImpl
        extends BasePresenter<AnnouncementSubContract.AnnouncementSubView>
        implements AnnouncementSubContract.AnnouncementSubPresenter {
    public final HomeDataSource homeDataSource;
    public final MessagesDataSource messagesDataSource;
    /**
     * Tab selector: 1 and 2 pick a category in onRangeChanged; any other value loads with no
     * category.
     */
    public final int type;
    /**
     * Ids that are selected and still unread, always a subset of selectedIds and sent by
     * readSelected; null until the first toggleSelection.
     */
    public ArrayList<Integer> unreadSelectedIds;
    /**
     * Ids of all selected rows in selection order, with no duplicates; null until the first
     * toggleSelection.
     */
    public ArrayList<Integer> selectedIds;

    public AnnouncementSubPresenterImpl(int type) {
        this.type = type;
        this.homeDataSource = HomeRepository.getInstance();
        this.messagesDataSource = MessagesRepository.getInstance();
    }

    @Override
    public void onRangeChanged(int pageNumber, int pageSize) {
        super.onRangeChanged(pageNumber, pageSize);
        // Stays null for any type other than 1 or 2, and that null is passed on as the category.
        String pageType = null;
        switch (type) {
            case 1:
                pageType = "COUPON";
                break;
            case 2:
                pageType = "MAINTAIN";
                break;
            default:
                break;
        }
        homeDataSource.getAnnouncements(pageNumber, pageSize, pageType)
                .compose(new SchedulersTransformer<AnnouncementResponse>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<AnnouncementResponse>(view) {
                    @Override
                    public void onNext(AnnouncementResponse data) {
                        super.onNext(data);
                        // isFirst is true only for page 1. hasNext holds while the page number is
                        // below the total, so page 2 of 3 gives true and page 3 of 3 gives false.
                        boolean isFirst = data.getPageNumber() == 1;
                        boolean hasNext = (data.getPageNumber() < data.getTotalPages());
                        // May be null for an empty page, and it reaches the view unchanged.
                        List<MessageModel> announcements = AnnouncementMapper.convertAnnouncements(data.getPageContents());
                        AnnouncementSubPresenterImpl.this.view.renderPagingData(isFirst, hasNext, announcements);
                    }
                });
    }

    @Override
    public void deleteSelected() {
        // Sends every selected id joined with the comma resource. selectedIds must already have
        // been created by toggleSelection, since joinIds throws on null.
        String idsString = MessagesMapper.joinIds(selectedIds, UiUtils.getStringById(R.string.comma_en));
        messagesDataSource.deleteMultipleMessages(idsString).compose(new SchedulersTransformer<NullData>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<NullData>(view) {
                    @Override
                    public void onNext(NullData data) {
                        super.onNext(data);
                        // The view gets the live selectedIds list, not a copy, so it must use the
                        // list before removeAllIds clears it on the next line.
                        AnnouncementSubPresenterImpl.this.view.removeItems(selectedIds);
                        removeAllIds();
                        AnnouncementSubPresenterImpl.this.view.onOperationDone();
                    }
                });
    }

    @Override
    public void toggleSelection(MessageModel message) {
        if (selectedIds == null)
            selectedIds = new ArrayList<>();
        if (unreadSelectedIds == null)
            unreadSelectedIds = new ArrayList<>();
        boolean isSelected = message.isSelected();
        // Boxed so that remove(id) below removes this value, not the element at index id.
        Integer id = message.getLetterId();
        // The row's own flag decides between adding and removing, and the contains checks keep
        // each id at most once in each list.
        if (isSelected) {
            if (!selectedIds.contains(id))
                selectedIds.add(id);
            // A read row is selected but not queued, since there is nothing to mark.
            if (!message.isHasRead() && !unreadSelectedIds.contains(id))
                unreadSelectedIds.add(id);
        } else {
            if (selectedIds.contains(id))
                selectedIds.remove(id);
            if (unreadSelectedIds.contains(id))
                unreadSelectedIds.remove(id);
        }
    }

    @Override
    public int getSelectedCount() {
        // Zero before anything has been selected.
        return selectedIds != null ? selectedIds.size() : 0;
    }

    @Override
    public void readSelected() {
        // Only unread selected ids are sent: selecting 4 (read) and 5 (unread) sends "5".
        String idsString = MessagesMapper.joinIds(unreadSelectedIds, UiUtils.getStringById(R.string.comma_en));
        messagesDataSource.readMultipleAnnouncements(idsString).compose(new SchedulersTransformer<NullData>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<NullData>(view) {
                    @Override
                    public void onNext(NullData data) {
                        super.onNext(data);
                        // Every selected row, read or not, is marked read in the view, and only
                        // then are both lists cleared.
                        AnnouncementSubPresenterImpl.this.view.markItemsRead(selectedIds);
                        removeAllIds();
                        AnnouncementSubPresenterImpl.this.view.onOperationDone();
                    }
                });
    }

    /**
     * Bus handler that only forwards the edit-mode flag to the view; the selection lists are left
     * as they are.
     */
    @Subscribe
    public void openManageMessages(OpenManageMessagesEvent event) {
        boolean isOpenedEdit = event.isOpenedEdit();
        view.setEditMode(isOpenedEdit);
    }

    @Override
    public void removeAllIds() {
        // Clears the lists in place rather than replacing them, and does nothing for a list that
        // was never created.
        if (selectedIds != null) {
            selectedIds.clear();
        }
        if (unreadSelectedIds != null) {
            unreadSelectedIds.clear();
        }
    }

    @Override
    public void readSingleAnnouncement(int letterId) {
        // Marks one announcement read without touching the selection lists.
        messagesDataSource.readSingleAnnouncement(letterId).compose(new SchedulersTransformer<NullData>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<NullData>(view, false, false) {
                    @Override
                    public void onNext(NullData data) {
                        super.onNext(data);
                        // Wraps the single id in a list so the view can update it through the same
                        // markItemsRead path as a batch.
                        ArrayList<Integer> list = new ArrayList<>();
                        list.add(letterId);
                        AnnouncementSubPresenterImpl.this.view.markItemsRead(list);
                        AnnouncementSubPresenterImpl.this.view.onOperationDone();
                    }
                });
    }
}
