package cn.veldera.lib.wozkit;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network helpers.
 */
public class NetHelper {

    /**
     * This device's IPv4 address on the local network: the first one of an interface that is up
     * and not loopback. Without one, the loopback address "127.0.0.1".
     */
    public static String getHostIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            WozLogger.e(e.getMessage());
        }
        return "127.0.0.1";
    }
}
