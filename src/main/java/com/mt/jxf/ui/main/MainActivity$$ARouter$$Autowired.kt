package com.mt.jxf.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val mainActivity = target as MainActivity
		// Keeps the field's current value, 0 by default, when the intent has no "start_tab_index"
		// extra.
		mainActivity.startTabIndex =
			mainActivity.intent.getIntExtra("start_tab_index", mainActivity.startTabIndex)
	}
}
