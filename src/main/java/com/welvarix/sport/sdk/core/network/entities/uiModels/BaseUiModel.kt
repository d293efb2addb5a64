/*
 * Gives UI models two properties whose defaults ignore writes: fromNetwork reads true and
 * platformIdentifier reads NONE unless an implementer overrides them.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier

interface BaseUiModel {
    var fromNetwork: Boolean
        get() = true
        set(value) {}
    var platformIdentifier: PlatformIdentifier
        get() = PlatformIdentifier.NONE
        set(value) {}
}
