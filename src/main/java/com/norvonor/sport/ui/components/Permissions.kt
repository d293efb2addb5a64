package com.norvonor.sport.ui.components

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * Composable function for managing permissions.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun FeatureThatRequiresCameraPermission() {
    // The status updates after launchPermissionRequest returns, which recomposes this function.
    val cameraPermissionState = rememberPermissionState(
        android.Manifest.permission.CAMERA
    )

    // Once the permission is granted, nothing is drawn.
    if (!cameraPermissionState.status.isGranted) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val textToShow = if (cameraPermissionState.status.shouldShowRationale) {
                // If the user has denied the permission but the rationale can be shown,
                // then gently explain why the app requires this permission
                "该操作需要相机权限, 请授予."
            } else {
                // If it's the first time the user lands on this feature, or the user
                // doesn't want to be asked again for this permission, explain that the
                // permission is required
                "相机权限不可用, 请手动开启「相机权限」以保证功能正常使用.\n\n" +
                        "依次点击「设置」->「应用」->「应用管理」-> 搜素「示例应用」并开启已被禁止的相机权限."
            }
            Text(textToShow)
            Spacer(Modifier.height(8.dp))
            Button(
                onClick = { cameraPermissionState.launchPermissionRequest() },
                content = { Text("请求权限") }
            )
        }
    }
}

/**
 * Composable function for managing multiple permissions
 */
@Composable
fun RequestMultiplePermissions(
    activity: ComponentActivity
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val openDialog = remember { mutableStateOf(false) }
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    // Each result is true only if every requested permission was granted. An empty result map,
    // as from a cancelled request, counts as not granted.
    val multiplePermissionResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissionsUiState ->
            val permissionsGranted = permissionsUiState.isNotEmpty() && permissionsUiState.values.reduce { acc, next ->
                acc && next
            }
            openDialog.value = !permissionsGranted
        }
    )

    // Shown only after a request result in which at least one permission was denied. It stays
    // hidden before any result arrives.
    RequestNecessaryPermissionsAlertDialog(openDialog = openDialog.value, activity = activity)
    // Check if the permissions are granted
    val context = LocalContext.current
    // Re-checked against the system on every recomposition, not cached.
    val permissionsGranted = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
    // Requests the permissions on ON_START while any of them is still missing
    val observer = remember {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START && !permissionsGranted) {
                multiplePermissionResultLauncher.launch(permissions)
            }
        }
    }
    // Keyed on lifecycle and observer, so the observer moves over if the lifecycle owner changes,
    // and is removed when this leaves composition so no request fires after that. addObserver
    // replays events up to the current state, so an already-started owner gets ON_START at once.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun RequestNecessaryPermissionsAlertDialog(
    openDialog: Boolean,
    activity: ComponentActivity
) {
    val dialogState = remember { mutableStateOf(true) }

    if (openDialog && dialogState.value) {
        // onDismissRequest does nothing, so back presses and outside taps leave the dialog open.
        // Only the two buttons act: one opens the general system settings screen, the other
        // finishes the activity.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(onClick = {
                    dialogState.value = true
                    activity.startActivity(
                        Intent(Settings.ACTION_SETTINGS)
                    )
                }) {
                    Text("去设置")
                }
            },
            dismissButton = {
                Button(onClick = {
                    dialogState.value = true
                    activity.finishAfterTransition()
                }) {
                    Text("退出")
                }
            },
            title = {
                Text(text = "权限拒绝")
            },
            text = {
                Text(text = "无法继续使用, 请开启相关权限.")
            }
        )
    }
}
