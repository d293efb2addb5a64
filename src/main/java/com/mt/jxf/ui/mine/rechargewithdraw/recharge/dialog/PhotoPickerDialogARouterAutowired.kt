/*
 * Sets a dialog's showTakePhone flag from the "showTakePhone" boolean in its arguments. If the key
 * is absent, the field keeps its current value.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhotoPickerDialog$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as PhotoPickerDialog
		// Throws NullPointerException if the dialog has no arguments bundle.
		substitute.showTakePhone =
			substitute.arguments!!.getBoolean("showTakePhone", substitute.showTakePhone)
	}
}
