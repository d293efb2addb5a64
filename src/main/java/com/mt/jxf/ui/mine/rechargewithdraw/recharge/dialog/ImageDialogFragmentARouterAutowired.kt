/*
 * Copies the "url" string from a dialog's arguments into its url field. The field's current value
 * is the default, and an unset lateinit field is read as null. If the result is null, the field
 * stays untouched and an error is logged.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImageDialogFragment$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as ImageDialogFragment
		// An unset lateinit field counts as null here
		val current = try {
			substitute.url
		} catch (e: UninitializedPropertyAccessException) {
			null
		}
		// A dialog with no arguments bundle throws NullPointerException here, before any lookup.
		val url = substitute.arguments!!.getString("url", current)
		if (url != null) {
			substitute.url = url
		} else {
			Log.e("ARouter::", "The field 'url' is null, in class '" + ImageDialogFragment::class.java.name + "!")
		}
	}
}
