/*
 * Compile-time string constants grouping account names with matching passwords for several named
 * platform groups, plus one preference key name. Several constants share the same value, so
 * changing one does not change the others that repeat it. Because they are const val, the compiler
 * copies each value into every place that uses it, so a change only takes effect once that
 * dependent code is recompiled.
 */
package com.welvarix.sport.sdk.core.common.secret

object Account {
    const val TQ_ACC = "demouser01"

    const val TQ_PWD = "PASSWORD_1"

    const val QY_ACC = "demouser02"

    const val QY_PWD = "PASSWORD_2"

    const val QY_IM_ACC = "demouser03"

    const val QY_IM_PWD = "PASSWORD_3"

    const val ALL_APP_ACC_1 = "demouser04"

    const val ALL_APP_ACC_2 = "demouser05"

    const val ALL_APP_PWD_1 = "PASSWORD_4"

    const val AE_TEST_ACC_1 = "demouser06"

    const val AE_TEST_PWD_1 = "PASSWORD_5"

    const val UED_APP_ACC = "demouser07"

    const val UED_APP_ACC2 = "demouser08"

    const val UED_APP_PWD = "demouser11"

    const val UED_APP_PWD2 = "demouser11"

    const val UED_APP_PWD_TAIKEN = "PASSWORD_6"

    const val UED_APP_ACC_TAIKEN = "demouser09"

    const val UED_APP_ACC_TAIKEN2 = "demouser10"

    const val AE_NEMO_ACC = "demouser11"

    const val AE_NEMO_PWD = "PASSWORD_7"

    const val AE_NEMO_ACC_2 = "demouser08"

    const val AE_NEMO_PWD_2 = "PASSWORD_7"

    const val TQ_NEMO_ACC = "demouser12"

    const val TQ_NEMO_PWD = "PASSWORD_2"

    const val TQ_NEMO_ACC_2 = "demouser07"

    const val TQ_NEMO_PWD_2 = "demouser11"

    /**
     * A key name for a stored entry, not an account value.
     */
    const val KEY_APP_PLATFORM_LOGIN_USER = "key_app_platform_login_user"
}
