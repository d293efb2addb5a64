/*
 * Copies a list of announcements and a position from the dialog's arguments into its fields when
 * ARouter injects it.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.capital.entity.DepositAnnouncementModel

class `DepositAnnouncementDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Runs against the fragment's arguments, so the fragment must have been given a Bundle.
     * Otherwise the first `!!` throws.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Other target types throw ClassCastException.
        val substitute = target as DepositAnnouncementDialog
        // The list is read from key "mAnnouncementModels" and becomes null when that key is
        // absent. A missing "position" leaves position as it was, so 0 stays 0.
        @Suppress("UNCHECKED_CAST")
        substitute.announcementModels =
            substitute.arguments!!.getSerializable("mAnnouncementModels") as ArrayList<DepositAnnouncementModel>?
        substitute.position = substitute.arguments!!.getInt("position", substitute.position)
    }
}
