/*
 * Hosts a Compose screen that casts the URL from the launching intent's "mediaUrl" extra to a TV
 * found through the LelinkSourceSDK singleton. On first composition the SDK is bound and a device
 * browse starts; the first non-empty result list is merged into a state list under playMutex, and
 * the browse is then stopped. A device can also be added by scanning a QR code. Choosing a device
 * stops any current playback and starts playMedia, with currentPlayDevice recording the target
 * until a play error or a second tap clears it. Back finishes at once when nothing is casting,
 * otherwise KeepCastDialog decides whether playback stops; the SDK is unbound when the composition
 * is disposed.
 */
package com.live.qiusubasdk

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.INewPlayerListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.CastBean
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.live.qiusubasdk.ui.theme.JetpackTheme
import com.live.qiusubasdk.ui.widgets.cast.CastPage
import com.live.qiusubasdk.ui.widgets.cast.KeepCastDialog
import com.live.qiusubasdk.util.addAllUnique
import com.live.qiusubasdk.util.onEvent
import com.live.qiusubasdk.util.showToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class ScreenCastActivity : ComponentActivity() {
    /**
     * Each browse result is merged into the device list while holding this lock, so coroutines
     * started by separate browse callbacks cannot interleave their additions.
     */
    val playMutex = Mutex()
    /**
     * Used for both the status bar and the Surface background so the two match.
     */
    val statusBarColor = Color(0xFF131217)

    /**
     * Passed by reference to bindSdk; the result is only logged, so a failed bind is not shown in
     * the UI.
     */
    private fun onBindSdkResult(code: Boolean) {
        Timber.d("LelinkSourceSDK bindSdk $code")
    }

    fun initSdk(context: Context) {
        /*
		 * 初始化sdk
		 */
        Timber.d("LelinkSourceSDK init")
        // Called from the DisposableEffect before startBrowse, so the SDK is bound before any
        // browse or play call.
        LelinkSourceSDK.getInstance()
            .bindSdk(context, "YOUR_APP_ID", "YOUR_APP_SECRET", ::onBindSdkResult)
    }

    fun unbindSdk() {
        Timber.d("LelinkSourceSDK unBindSdk")
        // Runs from onDispose, pairing each bind made when the composition starts.
        LelinkSourceSDK.getInstance().unBindSdk()
    }

    fun scanQrCode(qrUrl: String, onResult: (LelinkServiceInfo) -> Unit) {
        /*
        * QR扫描
        */
        Timber.d("LelinkSourceSDK addQRCodeToLelinkServiceInfo $qrUrl")
        LelinkSourceSDK.getInstance().addQRCodeToLelinkServiceInfo(
            qrUrl,
        ) { resultCode, lelinkServiceInfo ->
            Timber.d("addQRCodeToLelinkServiceInfo  $resultCode")
            // Only result code 1 counts as success; any other code shows a toast and onResult is
            // not called.
            if (resultCode == 1) {
                // The device info is asserted non-null on success, so a null here throws.
                onResult(lelinkServiceInfo!!)
            } else {
                Timber.d("addQRCodeToLelinkServiceInfo  扫码失败")
                showToast("扫码失败")
            }
        }
    }

    fun startBrowse(onBrowseResult: (List<LelinkServiceInfo>) -> Unit) {
        /*
        * 开始搜索
        * setBrowseResultListener回调搜索结果
        */
        Timber.d("startBrowse")
        // The listener is set before startBrowse so results from this browse reach onBrowseResult;
        // the result code is not checked and a null list throws.
        LelinkSourceSDK.getInstance().setBrowseResultListener { resultCode, lelinkServiceInfoList ->
            Timber.d("setBrowseResultListener resultCode $resultCode list $lelinkServiceInfoList")
            onBrowseResult(lelinkServiceInfoList!!)
        }
        LelinkSourceSDK.getInstance().setDebugMode(true)
        LelinkSourceSDK.getInstance().startBrowse()
    }

    fun stopBrowsing() {
        Timber.d("stopBrowse")
        LelinkSourceSDK.getInstance().stopBrowse()
    }

    fun connectDevice(info: LelinkServiceInfo) {
        /*
        * 建立连接
        */
        Timber.d("connect $info")
        // Both callbacks only log, so connecting or disconnecting never changes screen state.
        LelinkSourceSDK.getInstance().setConnectListener(object : IConnectListener {
            override fun onConnect(info: LelinkServiceInfo?, errorCode: Int) {
                Timber.d("setConnectListener onConnect $info $errorCode")
            }

            override fun onDisconnect(info: LelinkServiceInfo?, errorCode: Int, extra: Int) {
                Timber.d("setConnectListener onDisconnect $info $errorCode $extra")
            }
        })
        LelinkSourceSDK.getInstance().connect(info)
    }

    fun disconnectDevice(info: LelinkServiceInfo) {
        Timber.d("disconnect $info")
        // The success flag is only logged; callers get no result.
        val isSuccess: Boolean = LelinkSourceSDK.getInstance().disconnect(info)
        Timber.d("disconnect isSuccess $isSuccess")
    }

    /**
     * Only onError reaches the caller; loading and completion are logged and the other events are
     * ignored, so finished playback does not clear the selected device.
     */
    fun createPlayListener(errorCallback: (CastBean?, Int, Int) -> Unit): INewPlayerListener {
        return object : INewPlayerListener {
            override fun onStart(p0: CastBean?) {

            }

            override fun onLoading(p0: CastBean?) {
                Timber.d("onLoading")
            }

            override fun onPause(p0: CastBean?) {

            }

            override fun onStop(p0: CastBean?) {

            }

            override fun onCompletion(p0: CastBean?, code: Int) {
                Timber.d("onCompletion")
            }

            override fun onInfo(p0: CastBean?, what: Int, extra: Int) {

            }

            override fun onError(p0: CastBean?, what: Int, extra: Int) {
                errorCallback(p0, what, extra)
            }

            override fun onPositionUpdate(p0: CastBean?, p1: Long, p2: Long) {

            }

            override fun onInfo(p0: CastBean?, extraCode: Int, msg: String?) {

            }

            override fun onSeekComplete(p0: CastBean?, p1: Int) {

            }

            override fun onVolumeChanged(p0: CastBean?, p1: Float) {

            }

        }
    }

    fun playMedia(
        info: LelinkServiceInfo,
        mediaUrl: String,
        errorCallback: (CastBean?, Int, Int) -> Unit
    ) {
        /*
        * 开始播放
        */
        Timber.d("play $info")
        val mCastData = LelinkPlayerInfo()
        mCastData.url = mediaUrl
        mCastData.type = 102
        mCastData.url = mediaUrl
        mCastData.lelinkServiceInfo = info
        // A new listener is installed before every startPlayMedia, so errors are routed to the
        // callback passed to the latest play call.
        LelinkSourceSDK.getInstance().setNewPlayListener(createPlayListener(errorCallback))
        LelinkSourceSDK.getInstance().startPlayMedia(
            mCastData
        )
    }

    fun stopPlay() {
        Timber.d("stopPlay")
        LelinkSourceSDK.getInstance().stopPlay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null when the extra is absent; both play paths below assert it non-null when a device is
        // chosen.
        val mediaUrl = intent.extras?.getString("mediaUrl")

        onEvent("播放投屏", "播放器控件")
        super.onCreate(savedInstanceState)
        setContent {
            JetpackTheme {
                // When true, KeepCastDialog is shown instead of finishing on back.
                var keepCastDialog = remember { mutableStateOf(false) }
                val systemUiController = rememberSystemUiController()
                // Keyed on Unit, so the status bar colour and light icons are applied once when
                // the theme content enters composition.
                LaunchedEffect(Unit) {
                    systemUiController.setStatusBarColor(
                        color = statusBarColor,
                        darkIcons = false
                    )
                }
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = statusBarColor
                ) {
                    var coroutine = rememberCoroutineScope()
                    var listDevice =
                        remember { mutableStateListOf<LelinkServiceInfo>() }
                    // Null means nothing is casting; it drives the highlighted item in CastPage
                    // and what back does.
                    var currentPlayDevice = remember { mutableStateOf<LelinkServiceInfo?>(null) }
                    // True from the start of browsing until the first non-empty result list;
                    // passed to CastPage as isKeepCast.
                    var isSearching = remember { mutableStateOf(false) }
                    // Guards stopBrowsing so it is called once, even if further non-empty lists
                    // arrive before the browse actually ends.
                    var browseStopeed = remember { mutableStateOf(false) }
                    // Keyed on Unit, so the SDK is bound and browsing started once per
                    // composition, with unbinding on dispose.
                    DisposableEffect(Unit) {
                        initSdk(this@ScreenCastActivity)
                        isSearching.value = true
                        startBrowse {
                            // Empty lists are ignored, leaving the search flag set and the browse
                            // running.
                            if (it.isNotEmpty()) {
                                coroutine.launch {
                                    playMutex.withLock {
                                        listDevice.addAllUnique(it)
                                    }
                                }
                                // These steps run in the callback itself, without waiting for the
                                // launched merge to finish.
                                isSearching.value = false
                                if (!browseStopeed.value) {
                                    browseStopeed.value = true
                                    stopBrowsing()
                                }
                            }
                        }
                        onDispose {
                            unbindSdk()
                        }
                    }
                    // Sets the target first so the UI highlights it, then stops any current
                    // playback before starting the new one; for example, while casting to A,
                    // choosing B marks B, stops A's play and starts B.
                    val playDevice = { info: LelinkServiceInfo,
                                       mediaUrl: String,
                                       errorCallBack: (CastBean?, Int, Int) -> Unit ->
                        coroutine.launch {
                            currentPlayDevice.value = info
                            stopPlay()
                            playMedia(info, mediaUrl, errorCallBack)
                        }
                    }


                    // The toast goes through the composition's coroutine scope, while stopPlay and
                    // clearing the selection run directly in the SDK callback.
                    val playErrorCallback = { castBean: CastBean?,
                                              errorCode: Int,
                                              extraCode: Int ->
                        Timber.d("CastBean play onError $castBean $errorCode $extraCode")
                        coroutine.launch {
                            this@ScreenCastActivity.showToast("投屏失败[$errorCode/$extraCode]")
                        }
                        stopPlay()
                        currentPlayDevice.value = null
                    }

                    // Shared by the system back handler and CastPage's own back action so both
                    // follow the same rule.
                    val onBack = {
                        if (currentPlayDevice.value == null) {
                            finish()
                        } else {
                            keepCastDialog.value = true
                        }
                    }
                    BackHandler { onBack() }
                    CastPage(
                        deviceList = listDevice,
                        selectedService = currentPlayDevice.value,
                        isKeepCast = isSearching.value,
                        onScanResult = {
                            scanQrCode(it) { item ->
                                currentPlayDevice.value = null
                                // Membership uses the SDK object's equality, so a scanned device
                                // already listed is not added twice.
                                if (!listDevice.contains(item)) {
                                    listDevice.add(item)
                                }
                                // The selection cleared above is set again to the scanned device
                                // inside playDevice.
                                playDevice(
                                    item,
                                    mediaUrl!!,
                                    playErrorCallback
                                )
                            }
                        },
                        onItemClick = {
                            onEvent("投屏选择TV", "按钮")
                            if (currentPlayDevice.value == it) {
                                // Tapping the device that is already casting toggles it off: the
                                // selection is cleared and playback stops.
                                currentPlayDevice.value = null
                                stopPlay()
                            } else {
                                playDevice(
                                    it,
                                    mediaUrl!!,
                                    playErrorCallback
                                )
                            }
                        },
                        onBack = onBack
                    )
                    // The first lambda only dismisses the dialog; the second receives a flag,
                    // stops playback when it is false, and finishes the activity in both cases.
                    if (keepCastDialog.value) {
                        KeepCastDialog(
                            {
                                keepCastDialog.value = false
                            }, {
                                if (!it) {
                                    stopPlay()
                                }
                                finish()
                            }
                        )
                    }
                }
            }
        }
    }

}
