/*
 * Resolves host names for OkHttp through the DNSResolver HTTPDNS client instead of system DNS,
 * using a lazily created singleton. lookup tries the resolver cache first, then a direct query,
 * and keeps only the IPv4 strings that pass isInvalidIp. When nothing usable remains it throws
 * UnknownHostException, so there is no fallback to system resolution.
 */
package com.live.shuoqiudi.httpServer;

import androidx.annotation.NonNull;

import com.alibaba.pdns.DNSResolver;
import com.live.shuoqiudi.utils.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * 自定义 DNS（阿里云 HTTPDNS）
 */
public class OkHttpDns implements Dns {

    public static volatile OkHttpDns instance;
    public final DNSResolver resolver;
    public static final Object lock = new Object();

    private OkHttpDns() {
        resolver = DNSResolver.getInstance();
    }

    /**
     * Double-checked locking: instance is volatile, so a thread that skips the lock still sees a
     * fully constructed object.
     */
    public static OkHttpDns getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OkHttpDns();
                }
            }
        }
        return instance;
    }



    public final boolean isInvalidIp(String ip) {
        if (ip == null) {
            return true;
        }
        String value = ip.trim();
        if (value.length() == 0) {
            return true;
        }
        if ("127.0.0.1".equals(value) || "0.0.0.0".equals(value)) {
            return true;
        }
        try {
            String[] parts = value.split("\\.");
            if (parts.length != 4) {
                return true;
            }
            int[] nums = new int[4];
            for (int i = 0; i < parts.length; i++) {
                int n = Integer.parseInt(parts[i]);
                nums[i] = n;
                if (n < 0 || n > 255) {
                    return true;
                }
            }
            int firstOctet = nums[0];
            int secondOctet = nums[1];
            // 198.18.0.0/15 视为无效地址
            if (firstOctet == 198 && (secondOctet == 18 || secondOctet == 19)) {
                return true;
            }
        } catch (NumberFormatException e) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        // A null or empty cached result falls through to a direct getIPsV4ByHost query.
        String[] ips = resolver.getIpv4ByHostFromCache(hostname, true);
        if (ips == null || ips.length == 0) {
            ips = resolver.getIPsV4ByHost(hostname);
        }
        if (ips != null && ips.length > 0) {
            List<InetAddress> result = new ArrayList<>();
            for (String ip : ips) {
                if (isInvalidIp(ip)) {
                    Logger.logVerbose("OkHttpDns", "HTTPDNS invalid IP for " + hostname + ": " + ip);
                    continue;
                }
                String trimmedIp = ip.trim();
                Logger.logVerbose("OkHttpDns", "HTTPDNS resolved " + hostname + " -> " + trimmedIp);
                // Each string has already passed the dotted-number check, so getByName parses it
                // as a literal without another DNS query.
                result.add(InetAddress.getByName(trimmedIp));
            }
            if (!result.isEmpty()) {
                return result;
            }
        }
        Logger.logVerbose("OkHttpDns", "HTTPDNS no valid IP for " + hostname);
        throw new UnknownHostException("HTTPDNS no valid IP for " + hostname);
    }
}
