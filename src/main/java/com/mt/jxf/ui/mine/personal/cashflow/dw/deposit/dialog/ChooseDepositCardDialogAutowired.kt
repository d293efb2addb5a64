/*
 * Copies the list of deposit entries and the preselected entry from the dialog's arguments into
 * its fields when ARouter injects it.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.capital.entity.DepositListResponse

class `ChooseDepositCardDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Runs against the fragment's arguments, so the fragment must have been given a Bundle.
     * Otherwise the first `!!` throws.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as ChooseDepositCardDialog
        // Neither lookup takes a default, so an absent "bankCardModels" or "selectModel" key sets
        // that field to null and replaces any earlier value.
        @Suppress("UNCHECKED_CAST")
        substitute.bankCardModels =
            substitute.arguments!!.getSerializable("bankCardModels") as ArrayList<DepositListResponse>?
        substitute.selectModel =
            substitute.arguments!!.getParcelable<DepositListResponse.SecondLevelListDTO>("selectModel")
    }
}
