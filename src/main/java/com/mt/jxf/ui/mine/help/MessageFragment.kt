/*
 * Hosts the message box as a three-page pager for all, unread and read messages, with a tab strip
 * bound to the pager. initView builds one routed sub-page per type, hands them to the adapter and
 * opens on messageIndex. A manage event switches edit mode on the visible page only, and a flag
 * raised by a page makes onPause post a single refresh event.
 */
package com.mt.jxf.ui.mine.help

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentMessageBinding
import com.mt.jxf.event.MarkReadOrDeleteMessagesEvent
import com.mt.jxf.event.OpenManageMessagesEvent
import com.mt.jxf.ui.mine.help.sub.MessagesSubContract
import com.mt.jxf.ui.mine.help.sub.MessagesSubFragment
import com.mt.jxf.ui.utils.ViewPager2Helper
import com.mt.jxf.ui.widget.CustomIndicatorNavigatorAdapter
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 站内信：全部、未读、已读三个页签，各为一页 MessagesSubFragment；messageIndex 为打开时的页签
 */
@AndroidEntryPoint
@Route(path = "/messages/messagesBox")
class MessageFragment :
    Hilt_MessageFragment<FragmentMessageBinding>(R.layout.fragment_message) {

    /**
     * Start tab, counted in the order initView builds the pages: 0 opens all, 1 unread, 2 read.
     */
    @JvmField
    @Autowired(name = "messageIndex")
    var messageIndex: Int = 0

    /**
     * Holds the pages in tab order, so a pager position maps straight to its page in the manage
     * handler.
     */
    private val pages: MutableList<Fragment> = ArrayList()

    // Set by a page after it marks or deletes a message; the unread count is refreshed when
    // the screen is left.
    private var notifyUpdateUnReadStationLetterNum = false

    override fun needsRxBusRegistration() = true

    override fun initView() {
        super.initView()
        val titles = listOf(getString(R.string.all), getString(R.string.message_unread), getString(R.string.message_read))
        listOf(MessagesSubFragment.TYPE_ALL, MessagesSubFragment.TYPE_UNREAD, MessagesSubFragment.TYPE_READ).forEach {
            // Each sub-page comes from the router with its type passed as subType; the result must
            // be a Fragment or the cast throws.
            pages.add(getPostcard("/messages/messagesSub").withInt("subType", it).navigation() as Fragment)
        }
        binding.viewPager2.adapter = GenericFragmentStateAdapter(childFragmentManager, lifecycle) {
            // Item ids come from each fragment's hash code, so each page instance gets its own id.
            it.hashCode().toLong()
        }.apply { submitList(pages) }
        binding.indicator.navigator = CommonNavigator(requireContext()).apply {
            adapter = CustomIndicatorNavigatorAdapter(titles, binding.indicator, binding.viewPager2, 0)
        }
        ViewPager2Helper.bindToPager(binding.indicator, binding.viewPager2)
        // Jumps to the requested tab without animation; for example messageIndex 2 opens the read
        // page directly.
        binding.viewPager2.setCurrentItem(messageIndex, false)
    }

    fun setNotifyUpdateUnReadStationLetterNumStatus(notify: Boolean) {
        notifyUpdateUnReadStationLetterNum = notify
    }

    /** The manage button of the messages screen opens or closes edit mode on the shown page. */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onOpenManageMessagesEvent(event: OpenManageMessagesEvent) {
        // Only the resumed fragment reacts; getOrNull and the safe cast then skip a position with
        // no page or a page that is not a MessagesSubView.
        if (!isResumed) return
        (pages.getOrNull(binding.viewPager2.currentItem) as? MessagesSubContract.MessagesSubView)
            ?.setEditMode(event.isOpenedEdit)
    }

    override fun onPause() {
        super.onPause()
        // The flag is cleared before posting, so one change followed by several pauses sends just
        // one event.
        if (notifyUpdateUnReadStationLetterNum) {
            notifyUpdateUnReadStationLetterNum = false
            RxBus.get().post(MarkReadOrDeleteMessagesEvent())
        }
    }
}
