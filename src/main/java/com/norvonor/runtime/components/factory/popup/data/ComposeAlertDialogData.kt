package com.norvonor.runtime.components.factory.popup.data

import androidx.compose.runtime.Composable

/**
 * Data class to hold all the configurable properties of the alert dialog.
 */
data class ComposeAlertDialogData(
    val title: String? = null,
    val message: String? = null,
    val confirmButtonText: String? = null,
    val cancelButtonText: String? = null,
    val customContent: @Composable (() -> Unit)? = null,
)
