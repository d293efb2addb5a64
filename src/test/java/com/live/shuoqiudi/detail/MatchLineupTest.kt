package com.live.shuoqiudi.detail

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.live.shuoqiudi.R
import com.live.shuoqiudi.matches.HostServer18
import com.live.shuoqiudi.matches.HostServer18.Companion.texts
import com.live.shuoqiudi.matches.HostServer18.Companion.waitFor
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballLineup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The match detail's Lineups tab: its substitutions and injuries, a team header row followed by the team's player rows. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MatchLineupTest {
    private val host = HostServer18()

    @After
    fun stop() = host.stop()

    @Test
    fun lineupTabListsTheSubstitutionsAndInjuries() {
        host.start()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val match = """{"id":503,"type":1,"cid":11,"status":0,"name":"Premier League","hteam_name":"Arsenal",
            "ateam_name":"Chelsea","score":"1-0","matchtime":"$today 20:00:00","time":"80","level":0}"""
        host.answers["match/list/new"] = """{"code":"200","msg":"ok","data":{"token":"tk-1","currentPage":1,"dataList":[$match]}}"""
        host.answers["match/detail"] = """{"code":"200","msg":"ok","data":{"haslineup":1,"hascount":0,"token":"tk-2","likeMatchList":[],"matchinfo":$match}}"""
        // the lineup: one home substitution; the injuries: one home player out
        host.answers["match/detail/tabs?tabtype=5"] = """{"code":"200","msg":"ok","data":{"id":503,"home_huanren":[{"minute":70,
            "in_id":11,"in_name":"Gabriel Martinelli","in_shirt_number":"11","in_rating":"7.2","position":"F",
            "out_id":7,"out_name":"Bukayo Saka","out_shirt_number":"7","out_rating":"8.1"}]}}"""
        host.answers["match/detail/injury"] = """{"code":"200","msg":"ok","data":{"home_injury":[{"id":4,"name":"Ben White",
            "reason":"Knee injury","shirt_number":"4","position":"D"}],"away_injury":[]}}"""
        val app = ApplicationProvider.getApplicationContext<Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        waitFor(what = "match row") { texts(main.window.decorView, R.id.team_left).contains("Arsenal") }
        main.findViewById<View>(R.id.card_view)!!.performClick()
        val detail = Robolectric.buildActivity(ActivitySimilarVideo::class.java, shadowOf(app).nextStartedActivity).setup().get()
        fun tabs() = texts(detail.findViewById<View>(R.id.video_tab_layout)!!)
        waitFor(what = "detail tabs") { detail.getString(R.string.lineups) in tabs() }
        detail.findViewById<ViewPager>(R.id.view_page)!!.currentItem = tabs().indexOf(detail.getString(R.string.lineups))
        fun list(id: Int) = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchFootballLineup>()
            .singleOrNull()?.view?.findViewById<RecyclerView>(id)
        waitFor(what = "the lineup and injury answers") {
            list(R.id.rv_lineup_substitution)?.adapter?.itemCount == 2 && list(R.id.rv_lineup_injured)?.adapter?.itemCount == 2
        }
        // the tab's flat layout leaves its lists no height, so each list is laid out here at a row-sized height
        fun rows(id: Int) = list(id)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 2000)
        }

        // the substitution row under the home header: who came on, who went off, and when
        val changes = rows(R.id.rv_lineup_substitution)
        assertEquals(listOf("Arsenal"), texts(changes, R.id.riv_name))
        assertEquals(listOf("Gabriel Martinelli"), texts(changes, R.id.tv_in_player_name))
        assertEquals(listOf("Bukayo Saka"), texts(changes, R.id.tv_out_player_name))
        assertEquals(listOf("70'"), texts(changes, R.id.tv_time))
        assertEquals(listOf("7.2"), texts(changes, R.id.tv_in_score))
        // the injured row under the home header
        val injured = rows(R.id.rv_lineup_injured)
        assertEquals(listOf("Arsenal"), texts(injured, R.id.riv_name))
        assertEquals(listOf("Ben White"), texts(injured, R.id.tv_player))
        assertEquals(listOf("Knee injury"), texts(injured, R.id.tv_reason))
        assertEquals(listOf(detail.getString(R.string.app_i18n_0245)), texts(injured, R.id.tv_position))
    }
}
