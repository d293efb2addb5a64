/*
 * Shows a full-screen barcode scanner built on the zxing-android-embedded CompoundBarcodeView,
 * hosted inside Compose through AndroidView. The view and its CaptureManager are created once
 * inside remember. The manager is configured from the launching intent and started on a decode at
 * that point. The activity's lifecycle callbacks are then forwarded to the stored manager.
 */
package com.live.qiusubasdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.live.qiusubasdk.ui.theme.JetpackTheme

class QRScanActivity : ComponentActivity() {

    val backgroundColor = Color(0xFF131217)

    /**
     * Stays null until the first composition builds the view. The lifecycle methods use ?., so
     * calls made before that point are skipped.
     */
    private var captureManager: CaptureManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            JetpackTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(), color = backgroundColor
                ) {
                    // remember keeps a single camera view and CaptureManager across
                    // recompositions. Without it, each recomposition would build a new scanner.
                    val barcodeView = remember {
                        CompoundBarcodeView(this@QRScanActivity).apply {
                            val captureManager = CaptureManager(context as Activity, this)
                            this@QRScanActivity.captureManager = captureManager
                            // Scan options come from the intent that launched this activity; null
                            // means there is no saved state to restore.
                            captureManager.initializeFromIntent(intent, null)
                            setStatusText("")
                            captureManager.decode()
                            // Starts the camera preview directly, because the activity's first
                            // onResume may run before captureManager has been assigned.
                            resume()
                        }
                    }

                    // Keyed on barcodeView, so AndroidView always receives the same factory, which
                    // ignores its context and returns the existing view.
                    val provideView = remember(barcodeView) {
                        {
                            context: Context ->
                            barcodeView
                        }
                    }

                    AndroidView(provideView, Modifier)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }
}
