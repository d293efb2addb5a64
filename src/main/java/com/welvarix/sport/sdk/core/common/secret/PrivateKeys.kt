/*
 * Constant AES key and IV strings, together with the names of three storage or request keys.
 */
package com.welvarix.sport.sdk.core.common.secret

object PrivateKeys {
    const val AES_SECRET_KEY = "YOUR_AES_KEY_16B"
    const val AES_IV ="YOUR_AES_IV_16BY"

    const val ENCRYPT_BASE_URL_KEY = "encrypt_base_url_key"
    const val NETEASE_CAPTCHA_ID_KEY = "netease_captcha_id_key"

    const val SID_KEY = "req_sid"
}
