/*
 * Shows one list of messages, filtered as all, unread or read by subType, with an edit mode in
 * which rows can be selected and then marked read or deleted together. The presenter is built with
 * subType and keeps the selected ids. This view keeps the selectedAll flag, the select-all label
 * and the delete-button text in step with that selection. Button clicks ask the presenter to act,
 * and the presenter calls back markItemsRead or removeItems with the affected ids; those methods
 * change the adapter's model objects in place and redraw rows.
 */
package com.mt.jxf.ui.mine.help.sub

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentMessageSubBinding
import com.mt.jxf.ui.base.BaseLazyFragment
import com.mt.jxf.ui.mine.help.MessageFragment
import com.mt.jxf.ui.mine.help.adapter.MessagesRvAdapter
import com.mt.jxf.ui.mine.help.model.MessageModel
import com.mt.jxf.ui.utils.UiUtils

/**
 * @describe 消息中心页面子 Fragment
 */
@Route(path = "/messages/messagesSub")
class MessagesSubFragment : BaseLazyFragment<MessagesSubContract.MessagesSubPresenter, FragmentMessageSubBinding>(), MessagesSubContract.MessagesSubView, MessagesRvAdapter.OnManageMessageListener {
    companion object {

        /**
         * Values for subType; the presenter receives the value and uses it to decide which
         * messages load.
         */
        const val TYPE_ALL = 0
        const val TYPE_UNREAD = 1
        const val TYPE_READ = 2
    }

    /**
     * Filled from the "subType" route argument before the presenter is created; it stays TYPE_ALL
     * if nothing sets it.
     */
    @JvmField
    @Autowired(name = "subType", required = true)
    var subType = TYPE_ALL

    /**
     * Set when every loaded row is selected, either through onMessageSelected or through the
     * select-all label; refreshSelectionCount clears it.
     */
    private var selectedAll = false
    override fun generatePresenter(): MessagesSubContract.MessagesSubPresenter? {
        return MessagesSubPresenterImpl(subType)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageSubBinding? {
        ThemeManager.updateStatusBar(requireActivity())
        return FragmentMessageSubBinding.inflate(inflater, container, false)
    }

    override fun createAdapter(): BaseQuickAdapter<Any,*>? {
        val adapter = MessagesRvAdapter(this)
        // Outside edit mode, a click opens the message detail and passes the read state from
        // before the click. It then marks the row read and hides the unread dot on that row only.
        // In edit mode a click does nothing here.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, itemView: View?, position: Int ->
            val messageModel = adapter.getItem(position) as MessageModel
            if (!messageModel.isOpenedEdit) {
                onMessageReadChanged(messageModel, messageModel.isHasRead)
                messageModel.isHasRead = true
                val messageItemUnreadRdv = itemView?.findViewById<View>(R.id.message_item_unread_rdv)
                messageItemUnreadRdv?.visibility = if (!messageModel.isHasRead) View.VISIBLE else View.GONE
            }
        }
        @Suppress("UNCHECKED_CAST")
        return adapter as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewLayoutId(): Int {
        return R.layout.empty_view
    }

    /**
     * Presenter ids and the label and button are reset before the rows are redrawn, so no
     * selection carries across a change of mode. During the 100 ms fade the panel stays VISIBLE
     * while alpha is above 0, so a fade-out can be seen, and becomes GONE only at 0.
     */
    override fun setEditMode(isOpenedEdit: Boolean) {
        presenter!!.removeAllIds()
        refreshSelectionCount()
        val animator = if (isOpenedEdit) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        animator?.duration = 100
        animator?.addUpdateListener {
            val alpha = it.animatedValue as Float
            binding!!.messagesSubManageMessagesLl.alpha = alpha
            binding!!.messagesSubManageMessagesLl.visibility = if (isOpenedEdit || alpha != 0f) View.VISIBLE else View.GONE
        }
        animator?.start()
        val data = adapter!!.data
        if (!data.isNullOrEmpty()) {
            var i = 0
            val size = data.size
            while (i < size) {
                val messageModel = data[i] as MessageModel
                messageModel.isOpenedEdit = isOpenedEdit
                messageModel.isSelected = false
                i++
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Edit mode is read from the manage panel's visibility, so it still reports true while a
     * fade-out is running.
     */
    override fun isEditMode(): Boolean {
        return binding?.messagesSubManageMessagesLl?.visibility == View.VISIBLE
    }

    /**
     * Asks the parent MessageFragment to refresh its unread count; this does nothing when the
     * parent is of another type.
     */
    override fun onOperationDone() {
        (parentFragment as? MessageFragment)?.setNotifyUpdateUnReadStationLetterNumStatus(true)
    }

    /**
     * Example: with 5 loaded rows, a presenter count of 5 after the toggle sets selectedAll and
     * shows the cancel label, while a count of 4 restores "select all".
     */
    override fun onMessageSelected(messageModel: MessageModel?) {
        presenter!!.toggleSelection(messageModel)
        val selectedCount = presenter!!.getSelectedCount()
        updateDeleteButton(selectedCount)
        if (selectedCount == adapter!!.data.size) {
            selectedAll = true
            binding!!.messagesSubSelectAllMessagesTv.setText(R.string.cancel_select_all)
        } else {
            selectedAll = false
            binding!!.messagesSubSelectAllMessagesTv.setText(R.string.select_all)
        }
    }

    /**
     * Only a message that was unread triggers the parent's unread refresh; navigation to the
     * detail happens in every case.
     */
    override fun onMessageReadChanged(messageModel: MessageModel?, hasRead: Boolean) {
        if (!hasRead) {
            onOperationDone()
        }
        buildPostcard("/readMessage/readMessage")
            .withSerializable("model", messageModel)
            .withBoolean("hasRead", hasRead)
            .navigation()
    }

    /**
     * Content is wired on the first resume rather than at view creation, which keeps this fragment
     * lazy.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        initContent(null)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        binding?.run {
            // The label's current text decides whether this selects or clears, so the text has to
            // match selectedAll. An empty list shows a hint and leaves the label as it is.
            messagesSubSelectAllMessagesTv.debounceClick {
                val allText = UiUtils.getTrimmedText(binding!!.messagesSubSelectAllMessagesTv)
                if (TextUtils.equals(allText, getString(R.string.select_all))) { // selectedAll messages
                    adapter?.run {
                        if (data.isEmpty()) {
                            showMessage(R.string.no_message_chosen_msg3)
                            return@debounceClick
                        }
                        applySelectAll(true)
                        binding?.messagesSubSelectAllMessagesTv?.setText(R.string.cancel_select_all)
                    }
                } else if (TextUtils.equals(allText, getString(R.string.cancel_select_all))) { // cancel selectedAll messages
                    applySelectAll(false)
                    binding!!.messagesSubSelectAllMessagesTv.setText(R.string.select_all)
                }
            }
            // Both bulk actions need at least one selected id; their results arrive later through
            // markItemsRead or removeItems.
            messagesSubMarkReadTv.debounceClick {
                if (presenter!!.getSelectedCount() == 0) {
                    showMessage(R.string.no_message_chosen_msg2)
                    return@debounceClick
                }
                presenter?.readSelected()

            }
            messagesSubDeleteTv.debounceClick {
                if (presenter!!.getSelectedCount() == 0) {
                    showMessage(R.string.no_message_chosen_msg)
                    return@debounceClick
                }
                presenter?.deleteSelected()
            }
        }
    }

    /**
     * Sets every row's flag and redraws each row. The delete count comes from the list size or 0,
     * not from the presenter.
     */
    private fun applySelectAll(isSelectedAll: Boolean) {
        selectedAll = isSelectedAll
        val data = adapter!!.data
        if (selectedAll) {
            updateDeleteButton(data.size)
            var i = 0
            val size = data.size
            while (i < size) {
                val messageModel = data[i] as MessageModel
                messageModel.isSelected = true
                adapter!!.notifyItemChanged(i)
                presenter!!.toggleSelection(messageModel)
                i++
            }
        } else {
            updateDeleteButton(0)
            var i = 0
            val size = data.size
            while (i < size) {
                val messageModel = data[i] as MessageModel
                messageModel.isSelected = false
                adapter!!.notifyItemChanged(i)
                presenter!!.removeAllIds()
                i++
            }
        }
    }

    /**
     * Returns the label and the delete button to the no-selection state; it runs on every mode
     * change and after every bulk result.
     */
    override fun refreshSelectionCount() {
        selectedAll = false
        binding!!.messagesSubSelectAllMessagesTv.setText(R.string.select_all)
        updateDeleteButton(0)
    }

    /**
     * A count of 0 shows plain "delete" in the muted color, and a positive count is formatted into
     * deleteCount in the accent color. A negative count leaves the button unchanged.
     */
    private fun updateDeleteButton(selectedCount: Int) {
        if (selectedCount == 0) {
            binding!!.messagesSubDeleteTv.setTextColor(getColorFromRes(this@MessagesSubFragment, R.color.color_edit_text))
            binding!!.messagesSubDeleteTv.text = getString(R.string.delete)
        } else if (selectedCount > 0) {
            binding!!.messagesSubDeleteTv.setTextColor(getColorFromRes(this@MessagesSubFragment, R.color.jxf_colorAccent))
            binding!!.messagesSubDeleteTv.text = String.format(getString(R.string.deleteCount), selectedCount)
        }
    }

    /**
     * Select-all state is reset first. Each row whose letterId is in ids is then marked read,
     * deselected and redrawn on its own.
     */
    override fun markItemsRead(ids: ArrayList<Int>) {
        showMessage(R.string.successful_mark_read)
        refreshSelectionCount()
        val data = adapter!!.data
        var i = 0
        val len = data.size
        while (i < len) {
            val messageModel = data[i] as MessageModel
            if (selectedAll) {
                messageModel.isHasRead = true
                messageModel.isSelected = false
                adapter!!.notifyItemChanged(i)
            } else if (ids.contains(messageModel.letterId)) {
                messageModel.isHasRead = true
                messageModel.isSelected = false
                adapter!!.notifyItemChanged(i)
            }
            i++
        }

    }

    /**
     * Matching rows are collected first and removed together, so the list does not change while
     * the indexed loop runs. Example: with ids [3, 7] and rows 1, 3 and 7, only row 1 remains. A
     * full refresh follows because positions shift.
     */
    override fun removeItems(ids: ArrayList<Int>) {
        showMessage(R.string.successful_deleted)
        refreshSelectionCount()
        val data = adapter!!.data
        val size = data.size
        if (selectedAll) {
            data.clear()
        } else {
            val removed = ArrayList<Any>()
            var i = 0
            while (i < size) {
                val messageModel = data[i] as MessageModel
                if (ids.contains(messageModel.letterId)) {
                    removed.add(messageModel)
                }
                i++
            }
            data.removeAll(removed)
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Returns the stored flag and does not recount the presenter's selection.
     */
    override fun isAllSelected(): Boolean {
        return selectedAll
    }

    /**
     * Only sets the delete button to the full list size; row flags and presenter ids are left
     * unchanged.
     */
    override fun selectAll() {
        updateDeleteButton(adapter!!.data.size)
    }
}
