package com.mt.jxf.ui.utils

/**
 * 测试包可切换的接口地址；为空时用线上地址
 */
object HostBetaUtil {
    var testHost: String? = null
}
