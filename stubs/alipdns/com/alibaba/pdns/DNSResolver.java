// Stand-in for Alibaba's public HTTP-DNS client (an outside DNS service, not served by any
// registry): keeps no cache of its own and hands look-ups on to the platform resolver. Only what
// the chat module calls.
package com.alibaba.pdns;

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
}
