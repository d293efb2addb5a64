/*
 * Shows one list of announcement messages, where a tap opens one item at a time and an edit mode
 * lets the user select several to mark read or delete. Selection changes go to the presenter,
 * which is built from subType and keeps the selected ids. The presenter answers through
 * removeItems, markItemsRead and onOperationDone, and the fragment then changes the adapter's list
 * in place. The allSelected flag, the select-all label and the delete button are kept in step by
 * toggleSelectAll, onSelectionChanged, selectAllItems and refreshSelectionCount.
 */
package com.mt.jxf.ui.mine.help.sub

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mt.jxf.R
import com.mt.jxf.databinding.AnnouncementSubFragmentBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.base.BaseLazyFragment
import com.mt.jxf.ui.mine.help.AnnouncementFragment
import com.mt.jxf.ui.mine.help.adapter.AnnouncementRvAdapter
import com.mt.jxf.ui.mine.help.model.MessageModel
import com.mt.jxf.ui.utils.UiUtils
import kotlin.jvm.JvmField

/**
 * <p>
 *      公告
 */
@Route(path = "/announcement/announcementSubFragment")
class AnnouncementSubFragment : BaseLazyFragment<AnnouncementSubContract.AnnouncementSubPresenter,
        AnnouncementSubFragmentBinding>(), AnnouncementSubContract.AnnouncementSubView, OnItemClickListener,
    AnnouncementRvAdapter.OnAnnouncementListener
{
    // Set from the "subType" route argument and meant to hold TYPE_SINGLE or TYPE_MULTI; it
    // defaults to TYPE_SINGLE.
    @SubType
    @Autowired(name = "subType", required = true)
    @JvmField
    var subType: Int = TYPE_SINGLE

    // The presenter gets a copy of subType when it is created, so a later change to the field does
    // not reach it.
    override fun generatePresenter() = AnnouncementSubPresenterImpl(subType)

    // True only after every item has been selected; it picks which text the select-all label
    // shows.
    private var allSelected = false

    override fun onFirstResume() {
        super.onFirstResume()
        // Content setup runs on the first resume with no saved state.
        initContent(null)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        ThemeManager.updateStatusBar(requireActivity())

        binding?.run {
            messagesSubSelectAllMessagesTv.debounceClick {
                toggleSelectAll()
            }

            messagesSubMarkReadTv.debounceClick {
                markSelectedRead()
            }

            messagesSubDeleteTv.debounceClick {
                deleteSelectedMessages()
            }
        }
    }

    private fun toggleSelectAll() {
        val tv = binding?.messagesSubSelectAllMessagesTv
        // 判断当前是“全选”还是“取消全选”
        val isSelectAll = UiUtils.getTrimmedText(tv) == getString(R.string.select_all)
        // An empty list only blocks selecting; clearing still runs.
        if (isSelectAll && adapter?.data.isNullOrEmpty()) {
            showMessage(R.string.no_message_chosen_msg3)
            return
        }

        selectAllItems(isSelectAll)
        tv?.text = if (allSelected) {
            getString(R.string.cancel_select_all)
        } else {
            getString(R.string.select_all)
        }
    }

    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        // Login state is read once, when the adapter is built.
        val isLogin = LoginManager.loginStateFlow.value
        val announcementRvAdapter = AnnouncementRvAdapter(isLogin)
        announcementRvAdapter.setOnItemClickListener(this)
        announcementRvAdapter.setOnAnnouncementListener(this)
        @Suppress("UNCHECKED_CAST")
        return announcementRvAdapter as BaseQuickAdapter<Any, *>
    }

    // Drops the presenter's selected ids and resets the counters, then fades the manage bar and
    // sets every message's edit flag with its selection cleared.
    override fun setEditMode(isOpened: Boolean) {
        presenter?.removeAllIds()
        refreshSelectionCount()

        binding?.messagesSubManageMessagesLl?.let { messageSubManageMessagesLl ->
            val startValue = if (isOpened) 0f else 1f
            val endValue = if (isOpened) 1f else 0f
            ValueAnimator.ofFloat(startValue, endValue)
                .apply {
                    duration = 100L
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        binding?.messagesSubManageMessagesLl?.alpha = value
                        messageSubManageMessagesLl.visibility =
                            if (isOpened || value > 0f) View.VISIBLE else View.GONE
                    }

                    start()
                }
        }
        // adapter通知显示或者移除checkbox
        adapter?.data?.let {
            for (item in it) {
                (item as? MessageModel)?.let { message ->
                    message.isOpenedEdit = isOpened
                    message.isSelected = false
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    // Edit mode is the manage bar's visibility, so during a closing fade it reads true until alpha
    // reaches 0.
    override fun isEditMode() = binding?.messagesSubManageMessagesLl?.let {
        it.visibility == View.VISIBLE
    }!!

    // Resets the flag, the label and the delete button; the presenter's ids are cleared by its
    // callers where needed.
    override fun refreshSelectionCount() {
        allSelected = false
        binding?.messagesSubSelectAllMessagesTv?.text = getString(R.string.select_all)
        // 重置删除按钮状态为“删除”
        updateDeleteCount(0)
    }

    // The presenter flips this message's id. For example, 3 selected out of 3 rows sets
    // allSelected and shows the cancel label, while 0 of 0 does not.
    override fun onSelectionChanged(messageModel: MessageModel?) {
        presenter?.toggleSelection(messageModel)
        val selectedCount = presenter?.getSelectedCount()?:0
        updateDeleteCount(selectedCount)

        val listSize = adapter?.data?.size ?: 0
        val isAllSelected = selectedCount == listSize && listSize > 0
        allSelected = isAllSelected
        binding?.messagesSubSelectAllMessagesTv?.text = getString(
            if (isAllSelected) R.string.cancel_select_all else R.string.select_all
        )
    }

    // A count of 0 shows a grey plain "delete"; any other count shows red text formatted with the
    // count, e.g. 2.
    private fun updateDeleteCount(count: Int) {
        binding?.messagesSubDeleteTv?.run {
            if (count == 0) {
                setTextColor(0xffc0cacf.toInt())
                text = context.getString(R.string.delete)
            } else {
                setTextColor(0xffee505a.toInt())
                text = context.getString(R.string.deleteCount, count)
            }
        }
    }

    private fun deleteSelectedMessages() {
        if (presenter?.getSelectedCount() ?: 0 == 0) {
            showMessage(R.string.no_message_chosen_msg)
            return
        }
        // The presenter does the deletion and reports back through removeItems.
        presenter?.deleteSelected()
    }

    private fun markSelectedRead() {
        if (presenter?.getSelectedCount() ?: 0 == 0) {
            showMessage(R.string.no_message_chosen_msg2)
            return
        }
        presenter?.readSelected()
    }

    // Selecting calls toggleSelection once for each MessageModel, while clearing removes all ids
    // at once. The delete count uses the full list size.
    private fun selectAllItems(allSelect: Boolean) {
        allSelected = allSelect
        adapter?.data?.let { data ->
            data.forEachIndexed { index, item ->
                val messageModel = item as? MessageModel
                messageModel?.let {
                    it.isSelected = allSelect
                    adapter?.notifyItemChanged(index)
                    if (allSelect) {
                        presenter?.toggleSelection(messageModel)
                    }
                }
            }
            if (!allSelected) {
                presenter?.removeAllIds()
            }
            updateDeleteCount(if (allSelect) data.size else 0)
        }
    }

    override fun getEmptyViewLayoutId() = R.layout.empty_view

    // Shows success, resets the selection UI, removes rows whose letterId is in ids, then redraws
    // the whole list.
    override fun removeItems(ids: ArrayList<Int>) {
        showMessage(R.string.successful_deleted)

        refreshSelectionCount()

        adapter?.let {
            val mutableList = it.data
            if (allSelected){
                mutableList.clear()
            } else {
                mutableList.removeAll { item ->
                    isIdInList(ids, item)
                }
            }
            mutableList.let {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun isIdInList(ids: ArrayList<Int>, item: Any?): Boolean {
        // Items that are not MessageModel give a null id.
        return ids.contains((item as? MessageModel)?.letterId)
    }

    // Each matched row is marked read and unselected, and only that row is redrawn.
    override fun markItemsRead(ids: ArrayList<Int>) {
        refreshSelectionCount()
        adapter?.let {
            it.data?.let { list ->
                for ((index, item) in list.withIndex()) {
                    (item as MessageModel).let { announcementModel ->
                        if (allSelected || ids.contains(announcementModel.letterId)){
                            announcementModel.isHasRead = true
                            announcementModel.isSelected = false
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    override fun onOperationDone() {
        (parentFragment as? AnnouncementFragment)?.setNotifyUpdateUnReadStationLetterNumStatus(true)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AnnouncementSubFragmentBinding.inflate(inflater, container, false)

    // Works like an accordion: tapping the open item closes it, and tapping another closes any
    // open one and opens the tapped one. Taps are ignored in edit mode.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val announcement = adapter.data[position] as MessageModel
        if (announcement.isOpenedEdit) return
        val announcementRvAdapter = adapter as AnnouncementRvAdapter
        val data = adapter.data
        if (announcement.isVisibility) {
            announcement.isVisibility = false
            announcementRvAdapter.notifyItemChanged(position)
            return
        }
        data.forEachIndexed { index, item ->
            (item as MessageModel).let {
                if (it.isVisibility) {
                    it.isVisibility = false
                    announcementRvAdapter.notifyItemChanged(index)
                }
            }
        }

        announcement.isVisibility = true
        announcementRvAdapter.notifyItemChanged(position)


        // A read request is sent only for unread items while logged in.
        if (!announcement.isHasRead && LoginManager.loginStateFlow.value) {
            presenter?.readSingleAnnouncement(announcement.letterId)
        }
    }

    // A marker for the allowed subType values; BINARY retention keeps it in class files but not at
    // runtime.
    @Retention(AnnotationRetention.BINARY)
    annotation class SubType

    companion object {
        const val TYPE_SINGLE = 1
        const val TYPE_MULTI = 2
    }

}
