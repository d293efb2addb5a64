/*
 * Holds an optional one-shot error or success event for the settings bottom sheet; both default to
 * null.
 */
package com.norvonor.sport.ui.pages.settings

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class SettingsBottomSheetEvent(
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success>? = null,
)
