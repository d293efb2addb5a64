// Stand-in for Alibaba's public HTTP-DNS client (an outside DNS service, not served by any
// registry): keeps no cache of its own and hands look-ups on to the platform resolver. Only what
// the chat and betting modules call; its settings change nothing here.
package com.alibaba.pdns;

import android.content.Context;

import java.net.InetAddress;
import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.List;

public class DNSResolver {
    private static DNSResolver instance;

    public static synchronized DNSResolver getInstance() {
        if (instance == null)
            instance = new DNSResolver();
        return instance;
    }

    /** Addresses this client resolved before; it keeps none, so callers resolve afresh. */
    public String[] getIpv4ByHostFromCache(String host, boolean allowExpired) {
        return null;
    }

    /** The first IPv4 address of the host, or null when it cannot be resolved. */
    public String getIPV4ByHost(String host) {
        String[] all = getIPsV4ByHost(host);
        return all.length == 0 ? null : all[0];
    }

    public String[] getIPsV4ByHost(String host) {
        List<String> out = new ArrayList<>();
        try {
            for (InetAddress a : InetAddress.getAllByName(host)) {
                if (a instanceof Inet4Address)
                    out.add(a.getHostAddress());
            }
        } catch (Exception ignored) {
        }
        return out.toArray(new String[0]);
    }

    public static void Init(Context context, String accountId, String accessKeyId, String accessKeySecret) {
    }

    /** Resolves nothing ahead: there is no cache to fill. */
    public void preLoadDomains(String type, String[] hosts) {
    }

    public void setMaxCacheSize(int size) {
    }

    public static void setEnableLogger(boolean enable) {
    }

    public static void setSchemaType(String schema) {
    }

    public static void setEnableSpeedTest(boolean enable) {
    }

    public static void setMaxNegativeCache(int seconds) {
    }

    public static void setSpeedPort(int port) {
    }

    public static void setEnableLocalDns(boolean enable) {
    }

    public static void setImmutableCacheEnable(boolean enable) {
    }

    public static void setEnableCache(boolean enable) {
    }
}
