/*
 * Restores the WithdrawalUnDoneRecordResponse stored as a Serializable under "withdrawal_progress"
 * into a ProgressWithdrawalFragment's withdrawalProgress field when ARouter injects the fragment.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.progress

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse

class `ProgressWithdrawalFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target, and the fragment must already
        // have its arguments Bundle, or the !! below throws.
        val substitute = target as ProgressWithdrawalFragment
        // Read with no default, so a missing key sets the field to null.
        substitute.withdrawalProgress =
            substitute.arguments!!.getSerializable("withdrawal_progress") as WithdrawalUnDoneRecordResponse?
    }
}
