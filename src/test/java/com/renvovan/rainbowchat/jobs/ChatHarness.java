package com.renvovan.rainbowchat.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovan.rainbowchat.NetUrlConfig;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.room.RoomDB;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.core.LocalDataSender;
import net.x52im.mobileimsdk.server.ServerLauncher;
import net.x52im.mobileimsdk.server.protocal.Protocal;
import net.x52im.mobileimsdk.server.protocal.c.PLoginInfo;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the chat jobs' tests share: the app's HTTP server (MockWebServer, reached through
 * NetUrlConfig.mainUrl, answering by processor and action id), the IM server (the MobileIMSDK
 * stand-in's ServerLauncher on the loopback, reached through NetUrlConfig.uploadUrl/imServerPort)
 * and other IM users (raw clients of that server).
 */
public class ChatHarness {
    public static final String ME = "100", ME_TOKEN = "tok-100";

    /** One answer of the app's HTTP server: the returnValue of a successful DataFromServer. */
    public interface Answer {
        Object answer(JsonObject newData);
    }

    public final MockWebServer http = new MockWebServer();
    public final ServerLauncher im = new ServerLauncher();
    public final Map<String, Answer> answers = new ConcurrentHashMap<>();
    /** Files the server's storage serves (GET), by path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Every HTTP request as "processor/action" and its newData. */
    public final List<String[]> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Packets the app sent to the server itself ("0"), as the server's own handling sees them. */
    public final LinkedBlockingQueue<Protocal> toServer = new LinkedBlockingQueue<>();
    public final Application app = ApplicationProvider.getApplicationContext();
    private final List<Peer> peers = new ArrayList<>();

    public ChatHarness start() throws IOException {
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("GET".equals(request.getMethod())) {
                    byte[] file = files.get(request.getRequestUrl().encodedPath());
                    return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new okio.Buffer().write(file));
                }
                if (request.getPath().endsWith("Uploader")) {
                    // a file upload (multipart form): recorded as its uploader's name and its body
                    requests.add(new String[]{request.getPath().substring(1), request.getBody().readUtf8()});
                    return new MockResponse().setBody("1");
                }
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                String key = body.get("processorId").getAsInt() + "/" + body.get("actionId").getAsInt();
                JsonObject newData = body.has("newData") && !body.get("newData").isJsonNull()
                        ? JsonParser.parseString(body.get("newData").getAsString()).getAsJsonObject() : new JsonObject();
                requests.add(new String[]{key, newData.toString()});
                Answer a = answers.get(key);
                JsonObject dfs = new JsonObject();
                if (a == null) {
                    dfs.addProperty("success", false);
                    dfs.addProperty("returnValue", "no answer for " + key);
                } else {
                    Object v = a.answer(newData);
                    dfs.addProperty("success", true);
                    dfs.addProperty("returnValue", v instanceof String ? (String) v : new Gson().toJson(v));
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(dfs.toString());
            }
        });
        http.start(InetAddress.getLoopbackAddress(), 0);
        int imPort = im.startup(0);
        im.setServerEventListener((server, from, p) -> toServer.add(p));

        NetUrlConfig.mainUrl = url("");
        NetUrlConfig.uploadUrl = "127.0.0.1";
        NetUrlConfig.imServerPort = imPort;
        return this;
    }

    /** The server's address of a path, by its IP literal: the chat's HTTP-DNS (OkHttpDns, which its uploads and images use) refuses 127.0.0.1 as an answer. */
    public String url(String path) {
        return "http://127.0.0.1:" + http.getPort() + "/" + path;
    }

    /** YYIMManager.init as the app calls it, then waits for its data services (Room). */
    public void initYYIM() {
        // a session of an earlier test in this JVM ends as a log out ends it
        if (YYIMManager.isInitialized() && YYIMManager.getImClientManager() != null)
            YYIMManager.getImClientManager().resetSession();
        // and a new process counts its IM log-in tries from none (the eighth turns to a backup domain)
        com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper.resetRetryState();
        // nor is it in the host's visitor mode, which only the host's visitor log-in sets
        YYIMManager.setVisitorMode(false);
        YYIMManager.init(app);
        // init pointed the IM client at the server current at its first call
        YYIMManager.getImClientManager().configureServer();
        net.x52im.mobileimsdk.android.conf.ConfigEntity.serverIP = NetUrlConfig.uploadUrl;
        net.x52im.mobileimsdk.android.conf.ConfigEntity.serverPort = NetUrlConfig.imServerPort;
        RoomDB.INSTANCE.init(app);
    }

    /** The local user as the HTTP login gives it. */
    public static RosterElementEntity2 me() {
        return user(ME, "Me", ME_TOKEN);
    }

    public static RosterElementEntity2 user(String uid, String nickname, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("user_uid", uid);
        o.addProperty("nickname", nickname);
        o.addProperty("token", token);
        o.addProperty("maxFriend", 200);
        return new Gson().fromJson(o, RosterElementEntity2.class);
    }

    /** Logged in without going through the login screen: user info set and the IM login done. */
    public void loginDirect() {
        initYYIM();
        YYIMManager.getImClientManager().setLocalUserInfo(me());
        YYIMManager.getImClientManager().initMobileIMSDK();
        int code = LocalDataSender.getInstance().sendLogin(new PLoginInfo(ME, ME_TOKEN, "device"));
        if (code != 0)
            throw new AssertionError("IM login not sent: " + code);
        waitFor(() -> ClientCoreSDK.getInstance().isConnectedToServer(), "IM login answered");
    }

    public Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for: " + what);
    }

    public Peer peer(String uid) throws IOException {
        Peer p = new Peer(uid);
        peers.add(p);
        return p;
    }

    public void stop() throws IOException {
        for (Peer p : peers)
            p.close();
        LocalDataSender.getInstance().closeConnection();
        ClientCoreSDK.getInstance().setConnectedToServer(false);
        im.shutdown();
        http.shutdown();
        try {
            RoomDB.INSTANCE.get().close();
        } catch (Exception ignored) {
        }
    }

    /** Another IM user: a raw client of the server stand-in. */
    public class Peer {
        public final String uid;
        final Socket socket;
        final OutputStream out;
        public final LinkedBlockingQueue<Protocal> received = new LinkedBlockingQueue<>();

        Peer(String uid) throws IOException {
            this.uid = uid;
            socket = new Socket(InetAddress.getLoopbackAddress(), NetUrlConfig.imServerPort);
            out = socket.getOutputStream();
            Thread t = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = in.readLine()) != null)
                        received.add(Protocal.fromLine(line));
                } catch (IOException ignored) {
                }
            }, "peer-" + uid);
            t.setDaemon(true);
            t.start();
            write(new Protocal(Protocal.LOGIN, new Gson().toJson(new PLoginInfo(uid, "tok-" + uid, "peer")), uid, "0", false, null, -1));
            Protocal answer = next(Protocal.LOGIN_RESPONSE);
            if (!"0".equals(answer.getDataContent()))
                throw new AssertionError("peer login refused");
        }

        public synchronized void write(Protocal p) throws IOException {
            out.write((p.toLine() + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        /** Sends a message to a user as this peer. */
        public void send(String to, String content, int typeu) throws IOException {
            write(new Protocal(Protocal.COMMON_DATA, content, uid, to, true, Protocal.genFingerPrint(), typeu));
        }

        /** The next packet of this type (others are skipped), 10 s at most. */
        public Protocal next(int type) {
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                try {
                    Protocal p = received.poll(50, TimeUnit.MILLISECONDS);
                    if (p != null && p.getType() == type)
                        return p;
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            throw new AssertionError("peer " + uid + " got no packet of type " + type);
        }

        /** The next common-data packet with this typeu. */
        public Protocal nextData(int typeu) {
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                Protocal p = next(Protocal.COMMON_DATA);
                if (p.getTypeu() == typeu)
                    return p;
            }
            throw new AssertionError("peer " + uid + " got no typeu " + typeu);
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The next packet the app addressed to the server with this typeu. */
    public Protocal nextToServer(int typeu) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Protocal p = toServer.poll(50, TimeUnit.MILLISECONDS);
                if (p != null && p.getTypeu() == typeu)
                    return p;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no packet to the server with typeu " + typeu);
    }
}
