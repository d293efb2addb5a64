/*
 * Dialog that pages through router-injected announcements one at a time, showing the title and
 * content at position. Next moves position forward and wraps to the first entry after the last.
 * Cancel dismisses the dialog. Every dismissal is forwarded to dismissListener tagged
 * "popAnnouncement".
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.data.model.capital.entity.DepositAnnouncementModel
import com.mt.jxf.databinding.DepositAnnouncementDialogBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import kotlin.jvm.JvmField

@Route(path = "/deposit/deposit/announcementDialogFragment")
class DepositAnnouncementDialog :
    BaseDialogFragment<IPresenter<*>, DepositAnnouncementDialogBinding>() {

    @JvmField
    @Autowired(name = "mAnnouncementModels")
    var announcementModels: ArrayList<DepositAnnouncementModel>? = null

    /**
     * Starting index. It must lie within the list, because get throws for an index that is out of
     * range.
     */
    @JvmField
    @Autowired(name = "position")
    var position: Int = 0

    var dismissListener: DialogOnDismissListener? = null


    /**
     * A null list leaves the views as inflated.
     */
    private fun showCurrentAnnouncement() {
        announcementModels?.get(position)?.let { model ->
            binding?.apply {
                popAnnouncementContent.setText(model.content)
                popAnnouncementTopTitleTv.setText(model.title)
            }
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        showCurrentAnnouncement()
        binding?.popAnnouncementBottomNext?.debounceClick {
            // For example, with 3 entries and position 2, position becomes 3, which is not below
            // the size, so it resets to 0.
            position++

            if (announcementModels!!.size > position) {
                showCurrentAnnouncement()
            } else {
                position = 0

                showCurrentAnnouncement()
            }
        }
        binding?.popAnnouncementBottomCancel?.debounceClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs on every dismissal, whether from cancel or from any other way the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDialogDismiss(dialog, "popAnnouncement")
    }

    /**
     * Same effect as assigning dismissListener directly.
     */
    fun setHomeDialogOnDismissListener(dialogOnDismissListener: DialogOnDismissListener?) {
        this.dismissListener = dialogOnDismissListener
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DepositAnnouncementDialogBinding {
        return DepositAnnouncementDialogBinding.inflate(inflater, container, false)
    }
}
