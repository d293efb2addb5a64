/*
 * Picks a local IPv4 address by walking every network interface and each of its addresses, and
 * returning the first non-loopback one whose text form has no colon.
 */
package com.live.qiusubasdk.util

import java.net.NetworkInterface
import java.net.SocketException

@Throws(SocketException::class)
fun getLocalIpAddress(): String {
    val interfaces = NetworkInterface.getNetworkInterfaces()
    for (networkInterface in interfaces) {
        val addresses = networkInterface.inetAddresses
        for (address in addresses) {
            if (!address.isLoopbackAddress) {
                val host = address.hostAddress
                // Skip IPv6 addresses
                if (host != null && host.indexOf(':') < 0) {
                    return host
                }
            }
        }
    }
    // Fallback when no address qualifies.
    return "0.0.0.0"
}
