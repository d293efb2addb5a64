/*
 * Tests the announcement detail path on OB: setUp stores an OB code under every token type and
 * makes OB the current platform, so the view model's fetch goes to OB's notice path on the mock
 * server. The test scripts that path and builds the view model through its generated factory in
 * the harness's store. It waits for refresh to emit, checks the mapped notices and that only one
 * request went out, then binds the result to the inflated page layout.
 */
package com.norvonor.sport.ui.pages.announcement

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.SportHarness
import com.norvonor.sport.databinding.ActivityAnnouncementDetailBinding
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel_Factory
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The announcement detail screen's job: its view model (made by the committed factory) fetches the
 * detail list from OB's server as it is created, and the page's binding shows it, hiding the
 * loading animation.
 */
@RunWith(AndroidJUnit4::class)
class AnnouncementDetailTest {

    private val harness = SportHarness()

    @Before
    fun setUp() {
        harness.start()
        // Every TokenType entry gets a code, so the request finds one whichever type it asks for.
        for (type in TokenType.entries) App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "token-ob", type)
        DataManager.setCurrentPlatform(PlatformIdentifier.OB)
    }

    @After
    fun tearDown() = harness.stop()

    @Test
    fun detailListIsFetchedOnOpening_andShown() {
        // The key has no leading slash and matches by prefix, the harness's rule for answers.
        harness.answers["yewu11/v1/notice/detailList"] = """{"code":"0000000","msg":"ok","data":{"nb":[],"nt":[],"nl":[
            {"net":1,"nen":"系统公告","mtl":[{"context":"今晚维护","id":"n1","isShuf":0,"isTop":1,"noticeType":1,
              "noticeTypeName":"系统","sendTime":"2026-01-01","sendTimeOther":"1767225600000","title":"维护"}]}]}}"""

        // Held in the harness's store, which clears it at stop.
        val model = harness.viewModel { AnnouncementDetailViewModel_Factory.newInstance(CoroutinesDispatcherProvider()) }
        var shown: AnnouncementUiModel? = null
        model.refresh.observeForever { shown = it }
        // awaitUntil idles the main looper, so the fetch's main-thread work and the LiveData
        // delivery happen.
        harness.awaitUntil { shown != null }

        // single() fails unless the one nl group maps to exactly one detail entry.
        val info = shown!!.detail!!.single()
        assertEquals("系统公告", info.name)
        assertEquals(listOf("今晚维护"), info.detail.map { it.content })
        // Only the fetch made on creation reached the server.
        assertEquals(listOf("/yewu11/v1/notice/detailList"), harness.paths())

        // A started activity supplies the themed context for inflating the page.
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding: ActivityAnnouncementDetailBinding =
            DataBindingUtil.inflate(LayoutInflater.from(page), R.layout.activity_announcement_detail, null, false)
        // Before any model is bound, the loading animation shows.
        assertEquals(View.VISIBLE, binding.lottieLoading.visibility)
        binding.m = shown
        // Applies the new variable at once instead of at the next frame, so the check below sees
        // it.
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.lottieLoading.visibility)
    }
}
