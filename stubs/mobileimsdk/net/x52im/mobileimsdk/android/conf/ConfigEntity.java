// Stand-in for MobileIMSDK's client settings (the IM client library is not served by any
// registry); only what the chat module sets.
package net.x52im.mobileimsdk.android.conf;

public class ConfigEntity {
    /** Host of the IM server the client connects to. */
    public static String serverIP = "127.0.0.1";
    /** Port of the IM server. */
    public static int serverPort = 8901;
    /** How often the client checks that the server is still there, in ms. */
    public static long keepAliveInterval = 10_000;
    /** How long a message sent with QoS waits for the server's receipt before it counts as lost, in ms. */
    public static long qosTimeout = 10_000;

    public enum SenseMode {
        MODE_3S(3_000), MODE_10S(10_000), MODE_30S(30_000), MODE_60S(60_000), MODE_120S(120_000);

        final long millis;

        SenseMode(long millis) {
            this.millis = millis;
        }
    }

    public static void setSenseMode(SenseMode mode) {
        keepAliveInterval = mode.millis;
        qosTimeout = mode.millis;
    }
}
