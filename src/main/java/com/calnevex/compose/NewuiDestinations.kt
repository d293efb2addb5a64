/*
 * String constants naming navigation routes and two web game keys, shared so every caller uses
 * identical values.
 */
package com.calnevex.compose

object NewuiDestinations {

    const val MAIN_ROUTE = "main_route"
    const val LOGIN_ROUTE = "login_route"
    const val BROWSE_HISTORY_ROUTE = "browse_history_route"
    const val WEB_ROUTE = "web_route"

    const val WEB_GAME = "web_game"
    const val WEB_GAME_COLLECT = "web_game_collect"

}
