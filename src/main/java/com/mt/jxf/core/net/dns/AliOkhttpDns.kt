/*
 * Resolves hostnames for OkHttp through a shared DNSResolver, but only for hosts found in the
 * domain list from ApiUtils.getAliDomains(); every other host goes straight to Dns.SYSTEM. For a
 * listed host, lookup tries the resolver's cached IPv4 answers, then a fresh IPv4 query, and falls
 * back to the system resolver when both give nothing. The single instance is created lazily under
 * synchronization.
 */
package com.mt.jxf.core.net.dns

import com.alibaba.pdns.DNSResolver
import com.mt.jxf.core.net.ApiUtils
import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException
import okhttp3.Dns
import timber.log.Timber

/**
 * 阿里云 DNS 方案适配 okhttp3
 */
class AliOkhttpDns private constructor() : Dns {
    companion object {
        const val TAG = "AliOkhttpDns"

        @JvmStatic
        val instance: AliOkhttpDns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AliOkhttpDns()
        }
    }

    /**
     * Obtained once when the singleton is built and reused by every lookup.
     */
    private val resolver: DNSResolver = DNSResolver.getInstance()


    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        Timber.tag(TAG).d("AliDNS lookup: $hostname")

        val txtRecords = ApiUtils.getAliDomains()

        // 检查主机名是否与配置的 TXT 记录匹配
        if (txtRecords.isNotEmpty() && matchesHost(hostname, txtRecords)) {
            // The cache is tried first, and getIPsV4ByHost is called only when the cache gives
            // null or an empty list.
            var hostAddresses = resolver.getIpv4ByHostFromCache(hostname, true)
            if (hostAddresses.isNullOrEmpty()) {
                hostAddresses = resolver.getIPsV4ByHost(hostname)
            }

            if (!hostAddresses.isNullOrEmpty()) {
                val inetList = mutableListOf<InetAddress>()
                hostAddresses.forEach { ip ->
                    Timber.tag(TAG).d("AliDNS lookup result: $hostname - $ip")
                    // Each resolver answer is an IP string, so getByName builds the InetAddress
                    // from the literal rather than doing another lookup.
                    val inetAddress = InetAddress.getByName(ip)
                    inetList.add(inetAddress)
                }

                if (inetList.isNotEmpty()) {
                    return inetList
                }
            }

            // 回退到系统 DNS
            Timber.tag(TAG).d("AliDNS return empty, fallback to system DNS: $hostname")
            // Reached when the resolver returned nothing, so a listed host still resolves.
            return Dns.SYSTEM.lookup(hostname)
        }

        Timber.tag(TAG).d("Not match TXT records, fallback to system DNS: $hostname")
        return Dns.SYSTEM.lookup(hostname)
    }

    /**
     * 检查主机名是否与给定的 TXT 记录匹配
     * @param hostname 要检查的主机名
     * @param urlList 允许的域名列表
     * @return 如果主机名与任一 URL 匹配则返回 true
     */
    fun matchesHost(hostname: String, urlList: List<String>): Boolean {
        if (urlList.isEmpty()) return false

        return urlList.any { url ->
            try {
                val host = URI(url).host
                hostname == host
            } catch (e: Exception) {
                false
            }
        }
    }
}
