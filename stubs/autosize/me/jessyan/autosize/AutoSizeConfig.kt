// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize is not served by Maven
// Central); only what the runtime's start-up calls. It keeps the settings; no screen adaptation is
// done here.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {

    var isExcludeFontScale: Boolean = false
        private set
    var isLog: Boolean = false
        private set

    /** With true, text sizes ignore the system font scale. */
    fun setExcludeFontScale(excludeFontScale: Boolean): AutoSizeConfig = apply {
        isExcludeFontScale = excludeFontScale
    }

    fun setLog(log: Boolean): AutoSizeConfig = apply { isLog = log }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
