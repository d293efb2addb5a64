/*
 * Carries optional web view styling, with a background color that defaults to null.
 */
package com.calnevex.compose.ui.web

import androidx.compose.ui.graphics.Color

data class WebViewStyle(
    val backgroundColor: Color? = null
)
