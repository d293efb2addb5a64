/*
 * Fills UnBindBankCardActivity's model from the bank card parcelable in the intent extra "model"
 * when ARouter injects the activity. A missing extra leaves model null and is only logged, with no
 * exception thrown.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [UnBindBankCardActivity];
 * ARouter finds this class by its name.
 */
class `UnBindBankCardActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is any other type.
        val substitute = target as UnBindBankCardActivity
        substitute.model = substitute.intent.getParcelableExtra<BankCardModel>("model")
        if (substitute.model == null) {
            Log.e("ARouter::", "The field 'model' is null, in class '" + UnBindBankCardActivity::class.java.name + "!")
        }
    }
}
