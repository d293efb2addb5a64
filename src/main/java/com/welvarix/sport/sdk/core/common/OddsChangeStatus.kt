/*
 * Enumerates five odds states: normal, up, down, locked and initial.
 */
package com.welvarix.sport.sdk.core.common

enum class OddsChangeStatus {
    NORMAL,
    UP,
    DOWN,
    LOCKED,
    INIT
}
