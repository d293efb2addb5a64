/*
 * Drives a personal messages tab of a given type. It loads pages by type, keeps selected and
 * unread selected ids, and sends batch delete and mark-read requests for them. While select-all is
 * on, each new page arrives already selected and its ids join the selection, so the counts also
 * cover pages loaded later. Each successful batch updates the view by id, clears both lists, then
 * calls onOperationDone. Edit mode follows OpenManageMessagesEvent from the bus.
 */
package com.mt.jxf.ui.mine.help.sub;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.mt.jxf.R;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.accountcenter.messages.MessagesDataSource;
import com.mt.jxf.data.model.accountcenter.messages.MessagesRepository;
import com.mt.jxf.data.model.accountcenter.messages.entity.MessagesResponse;
import com.mt.jxf.event.OpenManageMessagesEvent;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.mine.help.mapper.MessagesMapper;
import com.mt.jxf.ui.mine.help.model.MessageModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MessagesSubPresenterImpl
        extends BasePresenter<MessagesSubContract.MessagesSubView>
        implements MessagesSubContract.MessagesSubPresenter {
    public final MessagesDataSource messagesDataSource;
    /**
     * Message type passed unchanged to getMessagesByType for every page.
     */
    public final int type;
    /**
     * Selected ids that are still unread; a subset of selectedIds, null until the first
     * toggleSelection.
     */
    public ArrayList<Integer> unreadSelectedIds;
    /**
     * All selected ids with no duplicates; null until the first toggleSelection.
     */
    public ArrayList<Integer> selectedIds;

    public MessagesSubPresenterImpl(int type) {
        this.type = type;
        this.messagesDataSource = MessagesRepository.getInstance();
    }

    @Override
    public void onRangeChanged(int pageNumber, int pageSize) {
        super.onRangeChanged(pageNumber, pageSize);
        messagesDataSource.getMessagesByType(pageNumber, pageSize, type).compose(new SchedulersTransformer<MessagesResponse>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<MessagesResponse>(view) {
                    @Override
                    public void onNext(MessagesResponse data) {
                        super.onNext(data);
                        // Page 1 is first; page 2 of 3 has a next page, page 3 of 3 does not.
                        boolean isFirst = data.getPageNumber() == 1;
                        boolean hasNext = (data.getPageNumber() < data.getTotalPages());
                        // Rows take the view's current edit mode and select-all state, so during
                        // select-all the whole page arrives selected.
                        List<MessageModel> messages = MessagesMapper.convertMessages(data.getPageContents(), MessagesSubPresenterImpl.this.view.isEditMode(), MessagesSubPresenterImpl.this.view.isAllSelected());
                        MessagesSubPresenterImpl.this.view.renderPagingData(isFirst, hasNext, messages);
                        // After rendering, select-all is applied again in the view and each new
                        // row goes through toggleSelection. Because the mapper set every row
                        // selected, this adds all of their ids.
                        if (MessagesSubPresenterImpl.this.view.isAllSelected()) {
                            MessagesSubPresenterImpl.this.view.selectAll();
                            // The mapper returns null for an empty page
                            if (messages != null) {
                                for (MessageModel message : messages) {
                                    // Unread rows also go into unreadSelectedIds here, so
                                    // readSelected covers them.
                                    toggleSelection(message);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void deleteSelected() {
        // Requires selectedIds to exist, because joinIds throws on null.
        String idsString = MessagesMapper.joinIds(selectedIds, UiUtils.getStringById(R.string.comma_en));
        messagesDataSource.deleteMultipleMessages(idsString).compose(new SchedulersTransformer<NullData>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<NullData>(view) {
                    @Override
                    public void onNext(NullData data) {
                        super.onNext(data);
                        // Passes the live selectedIds list, so the view must use it before
                        // removeAllIds clears it.
                        MessagesSubPresenterImpl.this.view.removeItems(selectedIds);
                        removeAllIds();
                        MessagesSubPresenterImpl.this.view.onOperationDone();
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
        // Boxed so that remove(id) removes this value rather than an element at index id.
        Integer id = message.getLetterId();
        if (isSelected) {
            if (!selectedIds.contains(id))
                selectedIds.add(id);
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
        return selectedIds != null ? selectedIds.size() : 0;
    }

    @Override
    public void readSelected() {
        // Sends only the unread ids; read rows need no request.
        String idsString = MessagesMapper.joinIds(unreadSelectedIds, UiUtils.getStringById(R.string.comma_en));
        messagesDataSource.readMultipleMessages(idsString).compose(new SchedulersTransformer<NullData>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<NullData>(view) {
                    @Override
                    public void onNext(NullData data) {
                        super.onNext(data);
                        // All selected rows are marked read in the view, including ones that were
                        // already read.
                        MessagesSubPresenterImpl.this.view.markItemsRead(selectedIds);
                        removeAllIds();
                        MessagesSubPresenterImpl.this.view.onOperationDone();
                    }
                });
    }

    @Subscribe
    public void openManageMessages(OpenManageMessagesEvent event) {
        boolean isOpenedEdit = event.isOpenedEdit();
        view.setEditMode(isOpenedEdit);
    }


    @Override
    public void removeAllIds() {
        // Clears in place and skips a list that was never created.
        if (selectedIds != null) {
            selectedIds.clear();
        }
        if (unreadSelectedIds != null) {
            unreadSelectedIds.clear();
        }
    }
}
