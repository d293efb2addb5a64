/*
 * Builds the Compose screens for choosing a cast target and for scanning a QR code that is passed
 * to the caller. A tap on the scan card runs launchReadQr, which checks the camera permission,
 * asks for it if needed, and then starts a QR-only scan in QRScanActivity through a remembered
 * activity-result launcher. That launcher's callback reads the scan result and forwards only
 * non-empty text to onScanResult. The device list, the current selection and the keep-cast flag
 * pass straight through to SelectCard. A separate dialog asks whether to leave the page while
 * keeping the cast, and reports the answer as a Boolean.
 */
package com.live.qiusubasdk.ui.widgets.cast

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.live.qiusubasdk.QRScanActivity
import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.theme.Primary
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.findActivity
import com.live.qiusubasdk.util.onEvent
import com.live.qiusubasdk.util.smallPadding
import timber.log.Timber

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CastPage(
    deviceList: List<LelinkServiceInfo>,
    selectedService: LelinkServiceInfo?,
    isKeepCast: Boolean,
    onScanResult: (String) -> Unit,
    onItemClick: (LelinkServiceInfo) -> Unit,
    onBack: () -> Unit
) {
    // Registered during composition and remembered, so it survives recompositions. A result
    // arriving after the scan activity closes is parsed by IntentIntegrator. A cancelled or empty
    // scan leaves contents null or empty, so onScanResult is skipped.
    val activityLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                val results: IntentResult =
                    IntentIntegrator.parseActivityResult(
                        result.resultCode,
                        result.data
                    )
                val contents = results.contents

                Timber.d("StartActivityForResult ${results.contents}")
                if (!contents.isNullOrEmpty()) {
                    onScanResult(contents)
                }
            }
        )

    // IntentIntegrator is given the Activity found from the Compose context. Its scan intent is
    // started through the launcher rather than by IntentIntegrator itself, so the result comes
    // back to the callback above.
    fun launchQrReader(
        activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context
    ) =
        activityLauncher.launch(
            IntentIntegrator(
                context.findActivity()
            ).apply {
                // Limits decoding to QR codes, uses camera id 0 and locks the orientation. The
                // custom QRScanActivity is used as the capture screen.
                val barcodeFormat = IntentIntegrator.QR_CODE
                val cameraId = 0
                setOrientationLocked(true)
                setDesiredBarcodeFormats(barcodeFormat)
                setCameraId(cameraId)
                setCaptureActivity(QRScanActivity::class.java)
            }
                .createScanIntent()
        )

    val context = LocalContext.current
    // Captures the launcher and the current context, so both the permission callback and the
    // button path start the scan the same way.
    val startQrReader = { launchQrReader(activityLauncher = activityLauncher, context = context) }
    // The callback receives whether the user granted the permission. On a grant the scan starts at
    // once, so the user does not need to tap the card again. On a denial nothing happens beyond
    // the log line.
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA) {
        Timber.d("rememberPermissionState $it")
        if (it) startQrReader()
    }

    // Entry point for the scan card. With the permission already granted it scans directly;
    // otherwise it asks for the permission and leaves the scan to the callback above.
    // shouldShowRationale is only logged and never changes the flow.
    fun launchReadQr() {
        onEvent("投屏扫一扫", "按钮")
        Timber.d("hasCameraPermission isGranted ${cameraPermissionState.status.isGranted} shouldShowRationale ${cameraPermissionState.status.shouldShowRationale}")
        if (cameraPermissionState.status.isGranted) {
            startQrReader()
        } else {
            cameraPermissionState.launchPermissionRequest()
        }
    }

    // Lays out the header, the scan card and the device selection card top to bottom, padded clear
    // of the system bars.
    Column(
        modifier = Modifier
            .padding(defaultPadding, smallPadding)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        header(onBack = { onBack() })

        Spacer(modifier = Modifier.height(16.dp))
        scanCard(onClick = ::launchReadQr)

        Spacer(modifier = Modifier.height(8.dp))

        SelectCard(deviceList, selectedService, isKeepCast, onItemClick)
    }
}

/**
 * Dismissing the dialog calls only onDismiss, not onKeepCastToggle. Both callbacks default to
 * no-ops.
 */
@Composable
fun KeepCastDialog(onDismiss: () -> Unit = {}, onKeepCastToggle: (Boolean) -> Unit = {}) {
    Dialog(onDismissRequest = onDismiss) {
        KeepCastDialogUI(onKeepCastToggle = onKeepCastToggle)
    }
}

// Preview function for the custom dialog composable
@Preview(name = "Custom Dialog")
@Composable
fun MyDialogUIPreview() {
    KeepCastDialogUI()
}

/**
 * The modifier parameter styles the inner white Column, while the Card always uses its own fixed
 * 8.dp padding.
 */
@Composable
fun KeepCastDialogUI(modifier: Modifier = Modifier, onKeepCastToggle: (Boolean) -> Unit = {}) {
    Card(
        modifier = Modifier.padding(8.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = modifier
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(R.drawable.display),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .height(height = 40.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit
            )

            Text(
                "是否退出当前页并保持投屏",
                modifier = Modifier
                    .padding(start = 25.dp, top = 10.dp, end = 25.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // Keep cast sends true and Don't keep sends false. Neither button closes the dialog by
            // itself, so the caller must handle that in onKeepCastToggle.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .background(Primary),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {

                TextButton(
                    onClick = { onKeepCastToggle(true) },
                    content = { Text("保持投屏") }
                )

                // A 1.dp by 20.dp gray divider, centred vertically between the two buttons.
                Spacer(
                    modifier = Modifier
                        .background(Color.Gray)
                        .height(height = 20.dp)
                        .width(width = 1.dp)
                        .align(alignment = Alignment.CenterVertically)
                )

                TextButton(
                    onClick = { onKeepCastToggle(false) },
                    content = { Text("不保持") }
                )
            }
        }
    }
}
