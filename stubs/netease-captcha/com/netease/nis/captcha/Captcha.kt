// Stand-in for the NetEase captcha SDK (com.netease.nis:captcha is not served by any registry; it
// is an outside human-verification service): only what this app calls. No captcha service can be
// reached, so validate() always ends in the listener's onError and never validates.
package com.netease.nis.captcha

import android.content.Context

interface CaptchaListener {
    fun onCaptchaShow()
    fun onValidate(result: String?, validate: String?, msg: String?, captchaType: String?, errorValidate: String?)
    fun onError(code: Int, msg: String)
    fun onClose(closeType: Captcha.CloseType)
}

class CaptchaConfiguration private constructor(
    val context: Context,
    val captchaId: String?,
    val listener: CaptchaListener?,
) {
    enum class LangType { LANG_ZH_CN, LANG_ZH_TW, LANG_EN }

    class Builder {
        private var captchaId: String? = null
        private var listener: CaptchaListener? = null

        fun captchaId(captchaId: String?) = apply { this.captchaId = captchaId }
        fun touchOutsideDisappear(disappear: Boolean) = this
        fun hideCloseButton(hide: Boolean) = this
        fun languageType(type: LangType) = this
        fun listener(listener: CaptchaListener) = apply { this.listener = listener }
        fun build(context: Context) = CaptchaConfiguration(context, captchaId, listener)
    }
}

class Captcha private constructor() {
    enum class CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private var configuration: CaptchaConfiguration? = null

    fun init(configuration: CaptchaConfiguration) {
        this.configuration = configuration
    }

    /** Asks the (unreachable) captcha service: the listener is told it failed. */
    fun validate() {
        configuration?.listener?.onError(NO_SERVICE, "captcha service unavailable")
    }

    fun destroy() {
        configuration = null
    }

    companion object {
        /** The error code reported when no captcha service is reachable. */
        const val NO_SERVICE = -1

        private val instance = Captcha()

        @JvmStatic
        fun getInstance(): Captcha = instance
    }
}
