package com.calnevex.compose.ui.web

// Navigation route of the web view screen.

object WebViewDestinations {
    /**
     * Navigation calls must use this exact string to reach the screen.
     */
    const val route = "web_view_route"
}
