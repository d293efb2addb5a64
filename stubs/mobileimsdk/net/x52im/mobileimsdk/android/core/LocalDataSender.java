// Stand-in for MobileIMSDK's sender (the IM client library is not served by any registry): a TCP
// connection to ConfigEntity.serverIP:serverPort carrying one JSON Protocal a line. It logs in,
// sends messages (with a receipt when QoS is asked for, lost after ConfigEntity.qosTimeout), and
// hands what the server sends to the callbacks set on ClientCoreSDK, on the main thread.
package net.x52im.mobileimsdk.android.core;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.conf.ConfigEntity;
import net.x52im.mobileimsdk.android.event.ChatBaseEvent;
import net.x52im.mobileimsdk.android.event.ChatMessageEvent;
import net.x52im.mobileimsdk.android.event.MessageQoSEvent;
import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;
import net.x52im.mobileimsdk.server.protocal.Protocal;
import net.x52im.mobileimsdk.server.protocal.c.PLoginInfo;
import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalDataSender {
    /** Codes returned by the send methods. */
    public static final int OK = 0, NOT_LOGGED_IN = 201, BAD_CONNECTION = 203;
    private static final Gson GSON = new Gson();
    private static LocalDataSender instance;

    private Socket socket;
    private OutputStream out;
    private final Map<String, Object[]> waitingReceipts = new ConcurrentHashMap<>();

    public static synchronized LocalDataSender getInstance() {
        if (instance == null)
            instance = new LocalDataSender();
        return instance;
    }

    /** Connects when needed and sends the login; the answer arrives at ChatBaseEvent.onLoginResponse. */
    public int sendLogin(PLoginInfo loginInfo) {
        ClientCoreSDK.getInstance().setCurrentLoginInfo(loginInfo);
        try {
            ensureConnection();
        } catch (IOException e) {
            return BAD_CONNECTION;
        }
        return send(new Protocal(Protocal.LOGIN, GSON.toJson(loginInfo), loginInfo.getLoginUserId(), "0", false, null, -1));
    }

    public int sendLoginout() {
        int code = OK;
        if (ClientCoreSDK.getInstance().isConnectedToServer())
            code = send(new Protocal(Protocal.LOGOUT, null, ClientCoreSDK.getInstance().getCurrentLoginUserId(), "0", false, null, -1));
        ClientCoreSDK.getInstance().release();
        return code;
    }

    public int sendCommonData(String dataContent, String toUserId, boolean QoS, String fingerPrint, int typeu) {
        String from = ClientCoreSDK.getInstance().getCurrentLoginUserId();
        if (from == null)
            return NOT_LOGGED_IN;
        Protocal p = new Protocal(Protocal.COMMON_DATA, dataContent, from, toUserId, QoS, fingerPrint, typeu);
        if (QoS)
            waitingReceipts.put(p.getFp(), new Object[]{p, System.currentTimeMillis()});
        int code = send(p);
        if (code != OK && QoS)
            waitingReceipts.remove(p.getFp());
        return code;
    }

    public int sendCommonData(String dataContent, String toUserId) {
        return sendCommonData(dataContent, toUserId, false, null, -1);
    }

    private synchronized int send(Protocal p) {
        if (out == null)
            return BAD_CONNECTION;
        try {
            out.write((p.toLine() + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return OK;
        } catch (IOException e) {
            return BAD_CONNECTION;
        }
    }

    private synchronized void ensureConnection() throws IOException {
        if (socket != null && !socket.isClosed())
            return;
        Socket s = new Socket();
        s.connect(new InetSocketAddress(ConfigEntity.serverIP, ConfigEntity.serverPort), 5_000);
        socket = s;
        out = s.getOutputStream();
        // Only a reader thread and a receipt-timeout thread start here, and no keep-alive packet
        // is ever sent, so ConfigEntity.keepAliveInterval has no effect in this stub, whereas
        // MobileIMSDK pings the server at that interval once logged in.
        Thread reader = new Thread(() -> readLoop(s), "mobileimsdk-reader");
        reader.setDaemon(true);
        reader.start();
        Thread qos = new Thread(() -> qosLoop(s), "mobileimsdk-qos");
        qos.setDaemon(true);
        qos.start();
    }

    public synchronized void closeConnection() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
        waitingReceipts.clear();
    }

    private void readLoop(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null)
                handle(Protocal.fromLine(line));
        } catch (IOException ignored) {
        }
        boolean wasCurrent;
        synchronized (this) {
            wasCurrent = socket == s;
            if (wasCurrent) {
                socket = null;
                out = null;
            }
        }
        if (wasCurrent) {
            ClientCoreSDK.getInstance().setConnectedToServer(false);
            MBThreadPoolExecutor.runOnMainThread(() -> {
                ChatBaseEvent e = ClientCoreSDK.getInstance().getChatBaseEvent();
                if (e != null)
                    e.onLinkClose(-1);
            });
        }
    }

    private void handle(Protocal p) {
        ClientCoreSDK core = ClientCoreSDK.getInstance();
        switch (p.getType()) {
            case Protocal.LOGIN_RESPONSE: {
                int code = Integer.parseInt(p.getDataContent());
                // the flag and the event change together on the main thread, so whoever sees the flag sees the event done
                MBThreadPoolExecutor.runOnMainThread(() -> {
                    core.setConnectedToServer(code == 0);
                    if (core.getChatBaseEvent() != null)
                        core.getChatBaseEvent().onLoginResponse(code);
                });
                break;
            }
            case Protocal.COMMON_DATA:
                // A receipt goes back for every copy, and no record of fingerprints already
                // received is kept, so a repeated message reaches onReceiveMessage again, whereas
                // MobileIMSDK drops such duplicates.
                if (p.isQoS())
                    send(new Protocal(Protocal.RECEIVED, p.getFp(), core.getCurrentLoginUserId(), p.getFrom(), false, null, -1));
                MBThreadPoolExecutor.runOnMainThread(() -> {
                    ChatMessageEvent e = core.getChatMessageEvent();
                    if (e != null)
                        e.onReceiveMessage(p.getFp(), p.getFrom(), p.getDataContent(), p.getTypeu());
                });
                break;
            case Protocal.RECEIVED:
                if (waitingReceipts.remove(p.getDataContent()) != null) {
                    MBThreadPoolExecutor.runOnMainThread(() -> {
                        MessageQoSEvent e = core.getMessageQoSEvent();
                        if (e != null)
                            e.messagesBeReceived(p.getDataContent());
                    });
                }
                break;
            case Protocal.ERROR:
                MBThreadPoolExecutor.runOnMainThread(() -> {
                    ChatMessageEvent e = core.getChatMessageEvent();
                    if (e != null)
                        e.onErrorResponse(p.getTypeu(), p.getDataContent());
                });
                break;
            case Protocal.KICKOUT:
                core.setConnectedToServer(false);
                MBThreadPoolExecutor.runOnMainThread(() -> {
                    ChatBaseEvent e = core.getChatBaseEvent();
                    if (e != null)
                        e.onKickout(new PKickoutInfo(p.getTypeu(), p.getDataContent()));
                });
                break;
            default:
                break;
        }
    }

    private void qosLoop(Socket s) {
        while (!s.isClosed()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            ArrayList<Protocal> lost = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Iterator<Map.Entry<String, Object[]>> it = waitingReceipts.entrySet().iterator(); it.hasNext(); ) {
                Object[] v = it.next().getValue();
                // A message is reported lost as soon as qosTimeout has passed and is never sent
                // again, whereas MobileIMSDK's QoS daemon first resends it a few times.
                if (now - (Long) v[1] >= ConfigEntity.qosTimeout) {
                    lost.add((Protocal) v[0]);
                    it.remove();
                }
            }
            if (!lost.isEmpty()) {
                MBThreadPoolExecutor.runOnMainThread(() -> {
                    MessageQoSEvent e = ClientCoreSDK.getInstance().getMessageQoSEvent();
                    if (e != null)
                        e.messagesLost(lost);
                });
            }
        }
    }

    /** Sends the login in the background and hands its send code to fireAfterSendLogin on the main thread. */
    public abstract static class SendLoginDataAsync {
        protected final PLoginInfo loginInfo;

        public SendLoginDataAsync(PLoginInfo loginInfo) {
            this.loginInfo = loginInfo;
        }

        public void execute() {
            MBThreadPoolExecutor.runInBackground(() -> {
                int code = LocalDataSender.getInstance().sendLogin(loginInfo);
                MBThreadPoolExecutor.runOnMainThread(() -> fireAfterSendLogin(code));
            });
        }

        protected abstract void fireAfterSendLogin(int code);
    }
}
