// Stand-in for MobileIMSDK's delivery callbacks (the IM client library is not served by any registry).
package net.x52im.mobileimsdk.android.event;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import java.util.ArrayList;

public interface MessageQoSEvent {
    /** Messages sent with QoS whose receipt did not come in time. */
    void messagesLost(ArrayList<Protocal> lostMessages);

    /** The server confirmed the message with this fingerprint. */
    void messagesBeReceived(String theFingerPrint);
}
