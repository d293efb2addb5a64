/*
 * testHost holds the chosen address: each switch copies one stored address into it, or null for
 * online.
 */
package com.mt.jxf.ui.utils

/**
 * 测试包可切换的接口地址；为空时用线上地址
 */
object HostBetaUtil {
    var testHost: String? = null

    /** 各环境的接口地址（测试包填入）；为空时用线上地址 */
    var devHost: String? = null
    var testEnvHost: String? = null
    var backupHost: String? = null

    fun switchToOnlineHost() { testHost = null }
    fun switchToTestHost() { testHost = testEnvHost }
    fun switchToDevHost() { testHost = devHost }
    fun switchToBackupHost() { testHost = backupHost }
}
