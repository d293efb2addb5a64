// Stand-in for the MobileIMSDK server (not served by any registry): listens on this machine's
// loopback, logs users in and passes their packets on to the user they are addressed to. One JSON
// Protocal a line, as the client stand-in (LocalDataSender) writes them.
package net.x52im.mobileimsdk.server;

import net.x52im.mobileimsdk.server.protocal.Protocal;
import net.x52im.mobileimsdk.server.protocal.c.PLoginInfo;
import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServerLauncher {
    /** Decides whether a login may pass; the default wants a user id and a token. */
    public interface LoginChecker {
        boolean check(PLoginInfo loginInfo);
    }

    /** Login answer for a refused login. */
    public static final int LOGIN_REFUSED = 1025;
    private static final Gson GSON = new Gson();

    private final Map<String, Connection> online = new ConcurrentHashMap<>();
    private ServerSocket serverSocket;
    private LoginChecker loginChecker = info -> info.getLoginUserId() != null && !info.getLoginUserId().isEmpty()
            && info.getLoginToken() != null && !info.getLoginToken().isEmpty();

    public void setLoginChecker(LoginChecker loginChecker) {
        this.loginChecker = loginChecker;
    }

    /**
     * The server's own handling of the packets a user addresses to the server ("0"): group
     * messages to pass on to the members, friend requests, … (the app server's part).
     */
    public interface ServerEventListener {
        void onTransferMessage4C2S(ServerLauncher server, String fromUserId, Protocal p);
    }

    private volatile ServerEventListener serverEventListener;

    public void setServerEventListener(ServerEventListener serverEventListener) {
        this.serverEventListener = serverEventListener;
    }

    /** Sends a packet from the server ("0") to a user; false when the user is not online. */
    public boolean sendToUser(String userId, String dataContent, int typeu) {
        Connection c = online.get(userId);
        if (c == null)
            return false;
        c.send(new Protocal(Protocal.COMMON_DATA, dataContent, "0", userId, false, null, typeu));
        return true;
    }

    /** Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    public int startup(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "im-server-accept");
        t.setDaemon(true);
        t.start();
        return serverSocket.getLocalPort();
    }

    public void shutdown() {
        try {
            if (serverSocket != null)
                serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Connection c : online.values())
            c.close();
        online.clear();
    }

    public boolean isOnline(String userId) {
        return online.containsKey(userId);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                Connection c = new Connection(s);
                Thread t = new Thread(c::readLoop, "im-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private class Connection {
        final Socket socket;
        final OutputStream out;
        String userId;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(Protocal p) {
            try {
                out.write((p.toLine() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException ignored) {
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void readLoop() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (!handle(Protocal.fromLine(line)))
                        break;
                }
            } catch (IOException ignored) {
            }
            if (userId != null)
                online.remove(userId, this);
            close();
        }

        /** Returns false when the connection is to end. */
        boolean handle(Protocal p) {
            switch (p.getType()) {
                case Protocal.LOGIN: {
                    PLoginInfo info = GSON.fromJson(p.getDataContent(), PLoginInfo.class);
                    boolean ok = info != null && loginChecker.check(info);
                    if (ok) {
                        userId = info.getLoginUserId();
                        Connection old = online.put(userId, this);
                        if (old != null && old != this) {
                            old.send(new Protocal(Protocal.KICKOUT, "duplicate login", "0", userId, false, null,
                                    PKickoutInfo.KICKOUT_FOR_DUPLICATE_LOGIN));
                            old.close();
                        }
                    }
                    send(new Protocal(Protocal.LOGIN_RESPONSE, String.valueOf(ok ? 0 : LOGIN_REFUSED), "0",
                            info == null ? null : info.getLoginUserId(), false, null, -1));
                    return true;
                }
                case Protocal.LOGOUT:
                    return false;
                case Protocal.KEEP_ALIVE:
                    send(new Protocal(Protocal.KEEP_ALIVE_RESPONSE, null, "0", userId, false, null, -1));
                    return true;
                default: {
                    if (userId == null)
                        return true;
                    // packets addressed to the server itself are only confirmed
                    if ("0".equals(p.getTo())) {
                        if (p.isQoS())
                            send(new Protocal(Protocal.RECEIVED, p.getFp(), "0", userId, false, null, -1));
                        ServerEventListener l = serverEventListener;
                        if (l != null)
                            l.onTransferMessage4C2S(ServerLauncher.this, userId, p);
                        return true;
                    }
                    Connection to = online.get(p.getTo());
                    if (to != null)
                        to.send(new Protocal(p.getType(), p.getDataContent(), userId, p.getTo(), p.isQoS(), p.getFp(), p.getTypeu()));
                    return true;
                }
            }
        }
    }
}
