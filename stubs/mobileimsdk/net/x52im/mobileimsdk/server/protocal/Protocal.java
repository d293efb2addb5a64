// Stand-in for MobileIMSDK's packet (the IM client library and its server are not served by any
// registry): one JSON line on the socket between the client stand-in and the loopback server.
package net.x52im.mobileimsdk.server.protocal;

import com.google.gson.Gson;

import java.util.UUID;

public class Protocal {
    /** Packet types. */
    public static final int LOGIN = 0, KEEP_ALIVE = 1, COMMON_DATA = 2, RECEIVED = 4, LOGOUT = 5,
            LOGIN_RESPONSE = 50, KEEP_ALIVE_RESPONSE = 51, ERROR = 52, KICKOUT = 53;
    private static final Gson GSON = new Gson();

    private int type;
    private String dataContent;
    private String from;
    private String to;
    private String fp;
    private boolean QoS;
    private int typeu = -1;

    public Protocal(int type, String dataContent, String from, String to, boolean QoS, String fp, int typeu) {
        this.type = type;
        this.dataContent = dataContent;
        this.from = from;
        this.to = to;
        this.QoS = QoS;
        this.fp = QoS && fp == null ? UUID.randomUUID().toString() : fp;
        this.typeu = typeu;
    }

    /** A new unique fingerprint for a message. */
    public static String genFingerPrint() {
        return UUID.randomUUID().toString();
    }

    public int getType() { return type; }
    public String getDataContent() { return dataContent; }
    public String getFrom() { return from; }
    public String getTo() { return to; }
    public String getFp() { return fp; }
    public boolean isQoS() { return QoS; }
    public int getTypeu() { return typeu; }

    public String toLine() {
        return GSON.toJson(this);
    }

    public static Protocal fromLine(String line) {
        return GSON.fromJson(line, Protocal.class);
    }
}
