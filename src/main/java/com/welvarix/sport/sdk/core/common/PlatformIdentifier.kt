/*
 * Names the supported platforms, each with a display description; IM_CRAWLER reuses IM's.
 */
package com.welvarix.sport.sdk.core.common

enum class PlatformIdentifier(val description: String) {
    APP("应用程序"),
    OB("熊猫体育"),
    FB("FB体育"),
    IM("IM体育"),
    IM_CRAWLER("IM体育"),
    BTI("BTI体育"),
    NONE("无");
}
