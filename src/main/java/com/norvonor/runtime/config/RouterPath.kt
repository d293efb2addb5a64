/*
 * Holds navigation route strings and the argument keys passed with them, grouped by screen area;
 * the WebView group also holds its argument keys next to its route.
 */
package com.norvonor.runtime.config

object RouterPath {
    object WebView {
        const val PATH: String = "/compose/webview"
        const val URL: String = "url"
        const val TITLE: String = "title"
        const val SHOULD_RESTORE_TAB_STATE: String = "shouldRestoreTabState"
        /**
         * Prefix for a URL that runs script in a WebView instead of loading a page.
         */
        const val ACTION_AUTO: String = "javascript:"
    }

    object Sport {
        /**
         * All Sport routes share the "/matches_page" group prefix.
         */
        const val Matches: String = "/matches_page/main"
        const val MatchDetail: String = "/matches_page/detail"
        const val BettingSlip: String = "/matches_page/bettingSlip"
        const val MatchFilter: String = "/matches_page/filter"
        const val SearchAndFilter: String = "/matches_page/searchAndFilter"
        const val AnnouncementDetail: String = "/matches_page/announcementDetail"
    }
}
