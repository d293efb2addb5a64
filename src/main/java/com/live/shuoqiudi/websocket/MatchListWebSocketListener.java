/*
 * Forwards text frames from an OkHttp WebSocket to a callback, logs binary frames and close
 * events, answers a close started by the peer with a normal close, and reports failures to the
 * same callback as a disconnect.
 */
package com.live.shuoqiudi.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import timber.log.Timber;

public class MatchListWebSocketListener extends WebSocketListener {

    public disConnectListener listener;

    public MatchListWebSocketListener(disConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {

    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        listener.onMessageReceived(text);
    }


    @Override
    public void onMessage(WebSocket webSocket, ByteString byteString) {
        Timber.d("onMessage byteString: " + byteString);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Replying with code 1000, the normal-closure code, completes the close handshake the peer
        // started, after which OkHttp delivers onClosed.
        webSocket.close(1000, null);
        Timber.d("onClosing : " + code + " / " + reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Timber.d("onClosed : " + code + " / " + reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (t != null)
            Timber.e(t, "Error : " + t.getMessage());
        // Only failures trigger onDisconnected; an orderly close reaches onClosed and is just
        // logged.
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    public interface disConnectListener {
        void onDisconnected();
        void onMessageReceived(String text);
    }

}
