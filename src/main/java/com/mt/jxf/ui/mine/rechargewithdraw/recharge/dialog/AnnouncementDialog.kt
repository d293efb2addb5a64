/*
 * Shows a routed list of deposit announcements one at a time in a dialog, with position holding
 * the index of the visible entry. onInit shows the entry at the routed starting position. The next
 * button steps forward and wraps to the first entry, and the cancel button dismisses the dialog.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeAnnouncementModel
import com.mt.jxf.databinding.DepositAnnouncementDialogBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import kotlin.jvm.JvmField

/**
 * 公告窗口
 */
@Route(path = "/mine/recharegewithdraw/recharge/announcementDialogFragment")
class AnnouncementDialog : BaseBindingDialogFragment<DepositAnnouncementDialogBinding>(
    R.layout.deposit_announcement_dialog
) {

    /**
     * Index of the shown entry in announcementModels. It must be in range whenever
     * showAnnouncement runs, because get throws otherwise.
     */
    @Autowired(name = "position")
    @JvmField
    var position = 0

    @Autowired(name = "mAnnouncementModels")
    @JvmField
    var announcementModels: ArrayList<RechargeAnnouncementModel?>? = null

    override fun onInit() {
        super.onInit()
        showAnnouncement()
    }

    override fun onBind() {
        super.onBind()
        this.binding.popAnnouncementBottomNext.debounceClick {
            // Advances and then wraps. With 3 entries and position 2, position becomes 3, which is
            // past the last index 2, so it resets to 0 and the first entry shows. The list must be
            // non-null here.
            position++

            (announcementModels!!.size - 1).let {
                if (it >= position) {
                    showAnnouncement()
                } else {
                    position = 0
                    showAnnouncement()
                }
            }
        }
        this.binding.popAnnouncementBottomCancel.debounceClick { dismissSafe() }
    }

    /**
     * 显示不同的公告
     */
    fun showAnnouncement() {
        // Returns without touching the views when the list is unset or the entry at position is
        // null, so the previous text stays visible.
        val any = announcementModels?.get(position) ?: return
        this.binding.popAnnouncementContent.text = any.content
        this.binding.popAnnouncementTopTitleTv.text = any.title
    }
}
