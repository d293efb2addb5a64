/*
 * Collects app-wide events and reacts only to maintenance events for the platform this fragment
 * shows. It asks the model to recheck maintenance state and sets showMaintain, which
 * handleRequestError reads to suppress error toasts. It then swaps the scroll content for the
 * maintenance layout and fills its message and time, falling back to string resources.
 */
package com.mt.jxf.ui.sport

import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.AppEvent
import com.norvonor.runtime.utils.AppEventBus
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R

/**
 * 订阅 AppEventBus 中平台维护事件
 */
suspend fun HomeContentFragment.observeAppEvents(){
    // collect suspends until the flow ends, so callers must run this in its own coroutine; other
    // event types are ignored.
    AppEventBus.events.collect { event ->
        when (event) {
            is AppEvent.Maintenance -> {
                if (dataManager.platformIdentifier == event.platformIdentifier) {
                    val b = binding
                    model.checkPlatformMaintenanceState()
                    // 显示维护界面
                    showMaintain = true
                    val maintainLayout = b.maintainLayout
                    maintainLayout.container.visible()
                    b.svContainer.gone()

                    // Null or blank text, such as "  ", falls back to the default resource.
                    var msg = maintainMessage ?: ""
                    if (msg.isBlank()) {
                        msg = getString(R.string.default_maintenance_message)
                    }
                    maintainLayout.maintenanceMsg.text = msg

                    var time = maintenanceTime ?: ""
                    if (time.isBlank()) {
                        time = getString(R.string.text_platform_maintance)
                    }
                    maintainLayout.tvMaintainTime.text = time

                    maintainLayout.tvContactCustomerService.debounceClick {
                        ARouter.getInstance().build("/customerService/customerServiceCenter")
                            .navigation()
                    }
                }
            }
        }
    }
}
