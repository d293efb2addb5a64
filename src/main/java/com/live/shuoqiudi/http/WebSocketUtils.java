/*
 * Holds one WebSocket for a match's live detail as a process-wide singleton. connect builds the
 * socket URL from the match ids and token and opens the socket. From onOpen a Handler loop sends
 * two request messages every 10 seconds until disconnect. Incoming messages of type 1 become
 * EventPlayerOnline posts on RxBus. Closing or failure of the current socket calls disconnect,
 * which stops the loop and closes the socket.
 */
package com.live.shuoqiudi.http;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.event.EventPlayerOnline;

import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

public class WebSocketUtils {

    /**
     * The current socket; listener callbacks compare against it so events from a socket that
     * connect already replaced are ignored.
     */
    WebSocket webSocket;

    private static WebSocketUtils instance;
    private boolean connected;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first calls
     * getInstance.
     */
    private WebSocketHandler handler = new WebSocketHandler(this);

    private RespMatchDetailLive matchDetail;
    private String token;

    /**
     * Holds the instance weakly so pending delayed messages do not keep it alive.
     */
    public static class WebSocketHandler extends Handler {
        private final WeakReference<WebSocketUtils> utilsRef;

        private WebSocketHandler(WebSocketUtils utils) {
            utilsRef = new WeakReference<>(utils);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == utilsRef.get()) return;
            // The loop ends once connected is false; each pass sends the requests and then
            // schedules the next pass 10 seconds later.
            if (!utilsRef.get().connected) return;
            utilsRef.get().sendRequests();
            sendEmptyMessageDelayed(0, 1000 * 10);
        }
    }

    private WebSocketUtils() {
    }

    public static WebSocketUtils getInstance() {
        if (instance == null) {
            synchronized (WebSocketUtils.class) {
                if (instance == null) {
                    instance = new WebSocketUtils();
                }
            }
        }
        return instance;
    }

    WebSocketListener listener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            connected = true;
            // The first poll runs 10 seconds after opening, not at once.
            WebSocketUtils.this.handler.sendEmptyMessageDelayed(0, 10 * 1000);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Timber.d("onMessage  text=" + text);
            JSONObject jsonObject = JSON.parseObject(text);
            // Each message needs an integer msgtype; the Integer is unboxed here, so a message
            // without it throws.
            int msgType = jsonObject.getInteger("msgtype");
            switch (msgType) {
                case 1:
                    // 获取在线人数
                    EventPlayerOnline livePlayerOnline = JSON.toJavaObject(jsonObject, EventPlayerOnline.class);
                    // Only type 1 produces an event; type 2 and all other types are dropped.
                    RxBus.get().post(livePlayerOnline);
                    break;
                case 2:
                    // 比赛事件
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Timber.d("Closing : " + code + " / " + reason);
            // Ignores closing of an older socket that was already replaced or cleared.
            if (webSocket != WebSocketUtils.this.webSocket) return;
            WebSocketUtils.this.disconnect();
        }


        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Timber.e(t, "Error : " + t.getMessage());
            if (webSocket != WebSocketUtils.this.webSocket) return;
            WebSocketUtils.this.disconnect();
        }
    };

    private int matchEntryId;

    /**
     * Clears the flag and the pending poll first so no further sends are scheduled. Close code
     * 1000 is a normal closure, and nulling the field makes sendRequests return early.
     */
    public void disconnect() {
        connected = false;
        handler.removeMessages(0);

        if (webSocket != null) {
            webSocket.close(1000, "Goodbye !");
            webSocket = null;
        }
    }

    public void connect(final String match_id, String t, int matchEntryId, RespMatchDetailLive matchDetailLive) {
        // The socket client is created on first use.
        if (ApiLoader.socketClient == null) {
            ApiLoader.initSocketClient();
        }
        // connected turns true only in onOpen, so a socket that is still opening is closed here too.
        if (connected || webSocket != null) {
            disconnect();
        }
        this.matchDetail = matchDetailLive;
        this.token = t;
        this.matchEntryId = matchEntryId;
        // Produces "<ws base>ws/live/detail/online/<match_id>?token=<token>&mid=<matchEntryId>",
        // with values inserted as given and not URL-encoded.
        String url = String.format("%sws/live/detail/online/%s?token=%s&mid=%s", ApiLoader.getWsUrl(), match_id, token, matchEntryId);
        Request request = new Request.Builder().url(url).build();

        // Opening is asynchronous; connected turns true only when onOpen runs.
        webSocket = ApiLoader.socketClient.newWebSocket(request, listener);
    }

    private void sendRequests() {
        // The field is read once so a disconnect between the check and the sends cannot null it
        // underneath.
        WebSocket ws = webSocket;
        if (ws == null) return;
        // Asks for the online count, e.g. "1-42" for entry 42.
        String sendMessage1 = "1-" + matchEntryId;
        Timber.d("\u83b7\u53d6\u5728\u7ebf\u4eba\u6570 msg1=" + sendMessage1);
        ws.send(sendMessage1);

        int size1;
        try {
            // A null matchDetail or list counts as 0.
            size1 = matchDetail.tlive.size();
        } catch (Exception e) {
            size1 = 0;
        }

        int size2;
        try {
            size2 = matchDetail.incidents.size();
        } catch (Exception e) {
            size2 = 0;
        }

        // Reports the counts of text-live items and incidents already held; entry 42 with 5 and 3
        // gives "2-42-5-3".
        String sendMessage2 = String.format("2-%s-%s-%s", matchEntryId, size1, size2);
        Timber.d("\u83b7\u53d6\u8db3\u7403\u6587\u5b57\u76f4\u64ad\u6d88\u606f msg2=" + sendMessage2);
        ws.send(sendMessage2);
    }
}
