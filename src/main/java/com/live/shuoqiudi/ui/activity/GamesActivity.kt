package com.live.shuoqiudi.ui.activity

import android.content.Context
import com.live.shuoqiudi.R

/**
 * The games page, the bottom bar's third item: bet gives the title the main screen shows for it.
 */
object GamesActivity {
    @JvmStatic
    fun bet(context: Context): String = context.getString(R.string.games_bet)
}
