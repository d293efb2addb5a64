/*
 * Tracks whether the device has a network, as a lifecycle observer that registers a
 * ConnectivityManager callback on resume and unregisters it on destroy. The callback moves
 * isConnected and connectedStatus to true when a network appears, and to false with a timestamp
 * only when no active network is left. been20sNoReConnectedNetwork reads and clears that
 * timestamp, and each resume resamples isConnected without posting.
 */
package com.norvonor.runtime.widget.networkmonitoring

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvarix.sport.sdk.core.network.utils.logVerbose
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ConnectivityChecker(private val connectivityManager: ConnectivityManager) :
    DefaultLifecycleObserver {
    /**
     * Prevents registering the same callback twice; it is true only between a successful
     * registration and onDestroy.
     */
    private var monitoringConnectivity = false

    public var isConnected: Boolean = true

    /**
     * Time of the last full loss in epoch milliseconds, or -1 when none is pending.
     */
    var disConnectedTimeMillis: Long = -1

    /**
     * 判断网络是否有超过20秒没有重连了，20秒以内连上的都返回false
     */
    fun been20sNoReConnectedNetwork(): Boolean {
        // Example: with a loss stamped at 0, a call at 25 s returns true, while a call at 15 s, or
        // one made with the stamp at -1, returns false.
        val been20sNoReConnectedNetwork =
            disConnectedTimeMillis > 0 && System.currentTimeMillis() - disConnectedTimeMillis > 20 * 1000
        // Every call clears the timestamp, so only a loss after it counts for the next call. A
        // check at 26 s after the one at 25 s gives false.
        disConnectedTimeMillis = -1
        return been20sNoReConnectedNetwork
    }

    private val connectivityCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // connectedStatus.value is null before the first post, and null is not equal to false,
            // so on a fresh instance only a false isConnected triggers the post.
            if (!isConnected || (connectedStatus.value == false)) {
                // postValue hands the update to the main thread, so reading connectedStatus.value
                // right after may still give the old value.
                _connectedStatus.postValue(true)
                isConnected = true
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Only logs the transport of a validated network; connection state is not changed
            // here.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    logVerbose("wifi已经连接")
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    logVerbose("数据流量已经连接")
                } else {
                    logVerbose("其他网络已经连接")
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Losing one network while another stays active, say Wi-Fi with cellular still up,
            // leaves a non-null capability set and changes nothing.
            val cap = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (cap == null) {//网卡都没了，那断开应该是没错了
                disConnectedTimeMillis = System.currentTimeMillis()
                isConnected = false
                _connectedStatus.postValue(false)
            }
        }
    }


    private fun isNetworkConnected(): Boolean {
        val network = connectivityManager.activeNetwork
        val ncs = connectivityManager.getNetworkCapabilities(network)
        // Checks the INTERNET capability only, not VALIDATED.
        return ncs != null && ncs.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private val _connectedStatus = MutableLiveData<Boolean>()
    val connectedStatus: LiveData<Boolean>
        get() = _connectedStatus


    override fun onDestroy(owner: LifecycleOwner) {
        if (monitoringConnectivity) {
            connectivityManager.unregisterNetworkCallback(connectivityCallback)
            monitoringConnectivity = false
        }
    }

    @SuppressLint("MissingPermission")
    override fun onResume(owner: LifecycleOwner) {
        try {
            isConnected = isNetworkConnected()
            if (!monitoringConnectivity) {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),//网络监听策略
                    connectivityCallback
                )
                // Set after registration, so a failed register leaves it false and the next
                // onResume tries again.
                monitoringConnectivity = true
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }
}
