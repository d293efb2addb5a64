package com.mt.jxf.ui.mine.help

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentAnnouncementBinding
import com.mt.jxf.event.MarkReadOrDeleteMessagesEvent
import com.mt.jxf.event.OpenManageMessagesEvent
import com.mt.jxf.ui.mine.help.sub.AnnouncementSubContract
import com.mt.jxf.ui.mine.help.sub.AnnouncementSubFragment
import com.mt.jxf.ui.utils.ViewPager2Helper
import com.mt.jxf.ui.widget.CustomIndicatorNavigatorAdapter
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 公告：优惠公告与维护公告两个页签，各为一页 AnnouncementSubFragment
 */
@AndroidEntryPoint
@Route(path = "/announcement/announcement")
class AnnouncementFragment :
    Hilt_AnnouncementFragment<FragmentAnnouncementBinding>(R.layout.fragment_announcement) {

    private val pages: MutableList<Fragment> = ArrayList()

    // Set by a page after it marks or deletes an announcement; the unread count is refreshed when
    // the screen is left.
    private var notifyUpdateUnReadStationLetterNum = false

    override fun needsRxBusRegistration() = true

    override fun initView() {
        super.initView()
        val titles = listOf(getString(R.string.announcement_coupon), getString(R.string.announcement_maintain))
        listOf(AnnouncementSubFragment.TYPE_SINGLE, AnnouncementSubFragment.TYPE_MULTI).forEach {
            pages.add(getPostcard("/announcement/announcementSubFragment").withInt("subType", it).navigation() as Fragment)
        }
        binding.viewPager2.adapter = GenericFragmentStateAdapter(childFragmentManager, lifecycle) {
            it.hashCode().toLong()
        }.apply { submitList(pages) }
        binding.indicator.navigator = CommonNavigator(requireContext()).apply {
            adapter = CustomIndicatorNavigatorAdapter(titles, binding.indicator, binding.viewPager2, 0)
        }
        ViewPager2Helper.bindToPager(binding.indicator, binding.viewPager2)
    }

    fun setNotifyUpdateUnReadStationLetterNumStatus(notify: Boolean) {
        notifyUpdateUnReadStationLetterNum = notify
    }

    /** The manage button of the messages screen opens or closes edit mode on the shown page. */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onOpenManageMessagesEvent(event: OpenManageMessagesEvent) {
        if (!isResumed) return
        (pages.getOrNull(binding.viewPager2.currentItem) as? AnnouncementSubContract.AnnouncementSubView)
            ?.setEditMode(event.isOpenedEdit)
    }

    override fun onPause() {
        super.onPause()
        if (notifyUpdateUnReadStationLetterNum) {
            notifyUpdateUnReadStationLetterNum = false
            RxBus.get().post(MarkReadOrDeleteMessagesEvent())
        }
    }
}
