/*
 * Records whether one platform is under maintenance, with an optional message that defaults to
 * null.
 */
package com.mt.jxf.ui.favorite

import com.welvarix.sport.sdk.core.common.PlatformIdentifier

data class MaintenanceState(
    val platformType: PlatformIdentifier, // 平台类型
    val isUnderMaintenance: Boolean, // 是否维护中
    val message: String? = null // 可选的维护提示消息
)
