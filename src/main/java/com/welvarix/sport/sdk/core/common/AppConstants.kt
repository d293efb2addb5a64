/*
 * Holds fixed values shared by the SDK: a login-user key name, the product identifier and account
 * fields.
 */
package com.welvarix.sport.sdk.core.common

object AppConstants {
    const val KEY_APP_PLATFORM_LOGIN_USER = "key_app_platform_login_user"
    val PRODUCT_IDENTIFIER = ProductIdentifier.UED
    const val ACCOUNT = "sample_account"
    const val PASSWORD= "PASSWORD_PLACEHOLDER"
}
