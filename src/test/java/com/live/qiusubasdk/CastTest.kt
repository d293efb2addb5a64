/*
 * A Robolectric test of the cast flow on a 360×800 dp screen. It grants the camera, opens
 * ScreenCastActivity with a media URL, waits for the device picker, taps the scan button and
 * checks the intent started for a result: it must name QRScanActivity and ask for QR_CODE.
 * Launching that intent must show a CompoundBarcodeView. A scan result sent back to the cast
 * screen must end in the "扫码失败" toast. Every launched scenario goes into screens, and tearDown
 * closes them all.
 */
package com.live.qiusubasdk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CompoundBarcodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class CastTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Each scenario is closed after the test so no activity outlives it.
     */
    private val screens = mutableListOf<ActivityScenario<*>>()

    @After
    fun tearDown() = screens.forEach { it.close() }

    /**
     * Up to 10 s; fetching the root nodes on each poll keeps frames running while toasts or nodes
     * appear.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        rule.onAllNodes(isRoot()).fetchSemanticsNodes()
        condition()
    }

    /**
     * Flattens the tree in pre-order, root included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun castScreenScansTheTvCodeInQrScanAndTriesTheCastUpToTheSdkRefusal() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Granted first, so the scanner shows its preview without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val cast = ActivityScenario.launch<ScreenCastActivity>(
            Intent(app, ScreenCastActivity::class.java).putExtra("mediaUrl", "http://127.0.0.1/v/1.m3u8")
        ).also { screens += it }
        waitFor { rule.onAllNodesWithText("选择投屏设备").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("扫一扫").performClick()
        rule.waitForIdle()
        lateinit var scan: Intent
        // The intent the scan button started for a result, captured out of the onActivity lambda.
        cast.onActivity { scan = shadowOf(it).nextStartedActivityForResult.intent }
        assertEquals(QRScanActivity::class.java.name, scan.component!!.className)
        assertEquals("QR_CODE", scan.getStringExtra(Intents.Scan.FORMATS))

        // the scanner screen shows the camera preview for that intent
        ActivityScenario.launch<QRScanActivity>(scan).also { screens += it }.onActivity { qr ->
            assertTrue(views(qr.window.decorView).any { it is CompoundBarcodeView })
        }

        // its result reaches the SDK, which refuses while unbound
        cast.onActivity {
            // Delivers RESULT_OK with a scanned code for that same intent, as a finished scan
            // would.
            shadowOf(it).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "lelink-tv-001"))
        }
        waitFor { ShadowToast.getTextOfLatestToast() == "扫码失败" }
    }
}
