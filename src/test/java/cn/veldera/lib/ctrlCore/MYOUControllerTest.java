/*
 * Tests the casting controller inside the CastingRule environment. It covers the vendor refusing
 * registration, discovery of renderers and media servers, pushing each media type, failures when
 * the named renderer is missing, and playback control and status polling. It also covers pairing
 * by cast code and by QR URL, and browsing the local media server. Most tests bypass registration
 * with startServicesBehindCheck, start renderer services, call the player, auther and device
 * facades, and check what each renderer service recorded. Asynchronous results are awaited by
 * pumping the main looper.
 */
package cn.veldera.lib.ctrlCore;

import static cn.veldera.lib.ctrlCore.CastingRule.await;
import static cn.veldera.lib.ctrlCore.CastingRule.awaitTerminal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import cn.veldera.lib.IDps.IDpsOpenDmcBrowser;
import cn.veldera.lib.POCO.PlayerStatus;
import cn.veldera.lib.POCO.PushContentModel;
import cn.veldera.lib.POCO.ReturnMsg;
import cn.veldera.lib.wozapi.auxiliary.RxApkHttpException;

import com.garnelor.application.GarneLorUtil;
import com.garnelor.dlna.core.ContentInfoEx;
import com.garnelor.dlna.core.DmcClientWraper;
import com.garnelor.dlna.core.RenderDevice;
import com.garnelor.dlna.service.DMRService;
import com.garnelor.dlna.service.DlnaDevice;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AndroidJUnit4.class)
public class MYOUControllerTest {

    @Rule
    public CastingRule cast = new CastingRule();

    /** The devices the controller's listener was told about, as "name state". */
    public final List<String> notified = new ArrayList<>();

    /**
     * Only device status changes are recorded; the service-status and file-count callbacks are
     * ignored.
     */
    public final IDpsOpenDmcBrowser recorder = new IDpsOpenDmcBrowser() {
        @Override
        public void DlnaDeviceStatusNotify(DlnaDevice dlnaDevice) {
            notified.add(dlnaDevice.nameString + " " + dlnaDevice.stateNow);
        }

        @Override
        public void DMCServiceStatusNotify(int i) {
        }

        @Override
        public void DlnaFilesNotify(String udn, int videoCount, int audioCount, int imageCount, int fileCount) {
        }
    };

    @Test
    public void startServiceRegistersFirstAndTheRefusalLeavesTheServicesDown() throws Exception {
        // StartService registers with the vendor first; awaitTerminal waits for its first signal,
        // here an error.
        TestObserver<Boolean> started = awaitTerminal(cast.controller.StartService(cast.config(true)).test());

        // The vendor server's refusal reaches the subscriber as an RxApkHttpException carrying
        // status 403 and the server's message.
        started.assertError(e -> e instanceof RxApkHttpException
                && ((RxApkHttpException) e).code == 403
                && "App is not registered".equals(((RxApkHttpException) e).eMessage));
        // The registration request body must carry the config's credentials as the JSON fields
        // appId and secret.
        assertTrue(cast.vendor.lastInstallBody.contains("\"appId\":\"YOUR_APP_ID\""));
        assertTrue(cast.vendor.lastInstallBody.contains("\"secret\":\"YOUR_APP_SECRET\""));
        // After the refusal nothing was started: the controller is not started up, there is no DMC
        // client or server service, the activity started no service, and the share QR URL is
        // empty.
        assertFalse(cast.controller.IsStartUp());
        assertNull(DmcClientWraper.sClient);
        assertNull(cast.controller.mServerService);
        assertNull(shadowOf(cast.activity).getNextStartedService());
        assertEquals("", cast.controller.getDpsAuther().GetShareQrUrl());
    }

    @Test
    public void discoversRenderersAndMediaServersAndListsThoseOnline() throws Exception {
        cast.controller.SetDmcBrowserListener(recorder);
        cast.startServicesBehindCheck(cast.config(true));
        assertTrue(cast.controller.IsStartUp());
        // Straight after startup no renderer is online yet; the list fills only once a TV service
        // is turned on.
        assertTrue(cast.controller.getRenderDevice().GetAllOnlineDevices().isEmpty());

        DMRService tv = cast.turnOnTv();

        ArrayList<RenderDevice> renderers = cast.controller.getRenderDevice().GetAllOnlineDevices();
        assertEquals(1, renderers.size());
        assertEquals(tv.device.udnString, renderers.get(0).udnString);
        assertTrue(notified.contains(tv.device.nameString + " 1"));
        // With config(true), the local media server named CastTestDMS is the only content device
        // online.
        assertEquals(List.of("CastTestDMS"), cast.controller.getContentDevice().GetAllOnlineDevice());

        cast.turnOff(tv);
        assertTrue(notified.contains(tv.device.nameString + " 0"));
        assertTrue(cast.controller.getRenderDevice().GetAllOnlineDevices().isEmpty());

        // Close shuts the controller down and also empties the content device list.
        cast.controller.Close();
        assertFalse(cast.controller.IsStartUp());
        assertTrue(cast.controller.getContentDevice().GetAllOnlineDevice().isEmpty());
    }

    @Test
    public void pushesVideoAudioImageAndDocumentToTheRenderer() throws Exception {
        cast.startServicesBehindCheck(cast.config(false));
        DMRService other = cast.turnOnTv();
        DMRService tv = cast.turnOnTv();
        // Two renderers are online, so the device is picked by UDN; the other renderer's null URI
        // at the end shows every push went only to this one.
        RenderDevice device = cast.controller.getRenderDevice().GetAllOnlineDevices().stream()
                .filter(d -> d.udnString.equals(tv.device.udnString)).findFirst().get();
        List<Integer> readyStates = new ArrayList<>();
        // The push-ready callback collects each reported state; the wait below expects state 1
        // once playback has begun.
        cast.controller.SetPushReady(status -> readyStates.add(status.state));

        ReturnMsg video = cast.controller.getDpsPlayer().PushVideo("http://media.example/final.m3u8", "", device);
        assertTrue(video.isOk);
        await(() -> "PLAYING".equals(tv.state));
        assertEquals("http://media.example/final.m3u8", tv.uri);
        // The metadata holds only the UPnP class element, and it differs by push method:
        // videoItem, audioItem or imageItem.
        assertEquals("<upnp:class>object.item.videoItem</upnp:class>", tv.metaData);
        await(() -> readyStates.contains(1));

        assertTrue(cast.controller.getDpsPlayer().PushAudio("http://media.example/anthem.mp3", "anthem.mp3", device).isOk);
        await(() -> "http://media.example/anthem.mp3".equals(tv.uri) && "PLAYING".equals(tv.state));
        assertEquals("<upnp:class>object.item.audioItem</upnp:class>", tv.metaData);

        assertTrue(cast.controller.getDpsPlayer().PushImage("http://media.example/lineup.png", "lineup.png", device).isOk);
        await(() -> "http://media.example/lineup.png".equals(tv.uri) && "PLAYING".equals(tv.state));
        assertEquals("<upnp:class>object.item.imageItem</upnp:class>", tv.metaData);

        // A PDF is shown through the preview server.
        PushContentModel document = new PushContentModel();
        document.DeviceName = device.nameString;
        // A document push of MediaType 3 with the textItem class does not send the PDF URL itself;
        // the renderer receives a preview URL that wraps it.
        document.MediaType = 3;
        document.Title = "Rules.PDF";
        document.ResourceUrl = "http://media.example/rules.pdf";
        document.MediaClasString = "object.item.textItem";
        assertTrue(cast.controller.getDpsPlayer().Push(document).isOk);
        String preview = "http://conn.screencast.example/filepreview?src=http://media.example/rules.pdf";
        await(() -> preview.equals(tv.uri) && "PLAYING".equals(tv.state));
        assertNull(other.uri);
    }

    @Test
    public void pushFailsWithoutTheNamedRenderer() throws Exception {
        cast.startServicesBehindCheck(cast.config(false));
        DlnaDevice living = new DlnaDevice();
        living.nameString = "Living Room TV";
        RenderDevice wanted = new RenderDevice(living);

        // With no renderer online the push fails with the not-yet-discovered message; with a
        // renderer online whose name differs from the wanted one, it fails with a different
        // message and nothing reaches the TV.
        ReturnMsg none = cast.controller.getDpsPlayer().PushVideo("http://media.example/a.mp4", "", wanted);
        assertFalse(none.isOk);
        assertEquals("未发现DMR设备，正在查找...", none.errMsg);

        DMRService tv = cast.turnOnTv();
        ReturnMsg other = cast.controller.getDpsPlayer().PushVideo("http://media.example/a.mp4", "", wanted);
        assertFalse(other.isOk);
        assertEquals("未找到指定的DMR设备", other.errMsg);
        assertNull(tv.uri);
    }

    @Test
    public void controlsPlaybackAndQueriesTheStatus() throws Exception {
        cast.startServicesBehindCheck(cast.config(false));
        DMRService tv = cast.turnOnTv();
        RenderDevice device = cast.controller.getRenderDevice().GetAllOnlineDevices().get(0);
        cast.controller.getDpsPlayer().PushVideo("http://media.example/final.mp4", "", device);
        await(() -> "PLAYING".equals(tv.state));

        cast.controller.getDpsPlayer().SetVolume(30);
        cast.controller.getDpsPlayer().SetSeek(125);
        // The first Query emission reflects the volume and the seek; the 125 to 127 range allows
        // for a second or two of playback between the seek and the query.
        PlayerStatus playing = cast.controller.getDpsPlayer().Query().blockingFirst();
        assertEquals(1, playing.state);
        assertEquals(30, playing.volume);
        assertTrue(playing.progress >= 125 && playing.progress <= 127);

        cast.controller.getDpsPlayer().Pause();
        // Pause takes effect at once, so the state is read without an await; Query reports it as
        // state 2, next to 1 for playing and 0 for stopped.
        assertEquals("PAUSED_PLAYBACK", tv.state);
        assertEquals(2, cast.controller.getDpsPlayer().Query().blockingFirst().state);

        cast.controller.getDpsPlayer().Play();
        cast.controller.getDpsPlayer().SetSpeed("1.5");
        assertEquals("PLAYING", tv.state);
        assertEquals("1.5", tv.speed);

        // Polling goes on every second: the stop shows on a later tick.
        List<PlayerStatus> ticks = cast.controller.getDpsPlayer().Query()
                .doOnNext(status -> {
                    // Stop is called inside the first tick that sees playback; take(2) collects
                    // that tick and the next, which must already report 0, and blockingGet waits
                    // for both.
                    if (status.state == 1) cast.controller.getDpsPlayer().Stop();
                })
                .take(2).toList().blockingGet();
        assertEquals(1, ticks.get(0).state);
        assertEquals(0, ticks.get(1).state);
        assertEquals("STOPPED", tv.state);
    }

    @Test
    public void pairsByCastCode() throws Exception {
        cast.startServicesBehindCheck(cast.config(false));
        DMRService tv = cast.turnOnTv();
        // The TV's address is the loopback host plus the port its service listens on.
        String tvAddress = "127.0.0.1:" + tv.device.port;

        // host:port
        awaitTerminal(cast.controller.getDpsAuther().Connect(tvAddress).test()).assertValue(true);
        assertEquals(tvAddress, cast.controller.RemoteUrl());
        assertTrue(cast.controller.isConnected);

        // digits: looked up on the vendor server
        cast.vendor.castCodes.put("20260614", tvAddress);
        // The stored remote address is cleared first, so the RemoteUrl check below holds only if
        // the code lookup on the vendor server set it again; an unregistered code fails with the
        // lookup error.
        GarneLorUtil.remoteDMRIp = null;
        awaitTerminal(cast.controller.getDpsAuther().Connect("20260614").test()).assertValue(true);
        assertEquals(tvAddress, cast.controller.RemoteUrl());
        awaitTerminal(cast.controller.getDpsAuther().Connect("11112222").test())
                .assertError(e -> "获取连接码失败".equals(e.getMessage()));

        // six letters: an address and port in 10.x, 172.16-31.x or 192.168.x; no device there
        awaitTerminal(cast.controller.getDpsAuther().Connect("aaaabb").test())
                .assertError(e -> "连接认证异常,请确认网络是否正常!".equals(e.getMessage()));
        // The six-letter code still sets RemoteUrl to the address it decodes to, even though the
        // connection fails and isConnected stays false.
        assertEquals("10.0.0.1:49162", cast.controller.RemoteUrl());
        assertFalse(cast.controller.isConnected);
        // A code of the wrong length is rejected with its own message, separate from the
        // connection failure.
        awaitTerminal(cast.controller.getDpsAuther().Connect("abc").test())
                .assertError(e -> "请输入正确6位投屏码!".equals(e.getMessage()));
    }

    @Test
    public void pairsByQrUrlAndSharesItsOwn() throws Exception {
        cast.startServicesBehindCheck(cast.config(true));
        DMRService tv = cast.turnOnTv();

        // v2 remote code: port and IPv4 in hex at the end of the token
        String token = "000000000000000000000000" + String.format("%04x", tv.device.port) + "7F000001";
        ReturnMsg remote = cast.controller.getDpsAuther()
                .ScanQRCode("http://conn.screencast.example/remotev2?token=" + token);
        assertTrue(remote.isOk);
        assertEquals("127.0.0.1:" + tv.device.port, cast.controller.RemoteUrl());

        // the share URL of this device's media server pairs with it
        String share = cast.controller.getDpsAuther().GetShareQrUrl();
        // The share URL is built from this device's host IP, its port, the authorization token for
        // the activity and the media server's name, and scanning it pairs with this same device.
        assertEquals("http://conn.screencast.example/dmshare?url=http://" + GarneLorUtil.getHostIp()
                + ":" + GarneLorUtil.getPort() + "&token="
                + GarneLorUtil.getAuthorizationToken(cast.activity) + "&name=CastTestDMS", share);
        ReturnMsg shared = cast.controller.getDpsAuther().ScanQRCode(share);
        assertTrue(shared.isOk);
        assertEquals(GarneLorUtil.getHostIp() + ":" + GarneLorUtil.getPort(), cast.controller.RemoteUrl());

        // A URL whose path matches neither the remote form nor the share form is rejected.
        assertFalse(cast.controller.getDpsAuther().ScanQRCode("http://other.example/remote?url=x").isOk);
    }

    @Test
    public void browsesTheMediaServersContent() throws Exception {
        // The files are written into the public Movies and Documents directories before the
        // services start.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        write(new File(movies, "final.mp4"));
        write(new File(documents, "rules.pdf"));
        cast.startServicesBehindCheck(cast.config(true));

        // Connecting by name succeeds only for a content device that is online, so an unknown name
        // fails.
        assertFalse(cast.controller.getContentDevice().ConnectByNamString("Nobody").isOk);
        assertTrue(cast.controller.getContentDevice().ConnectByNamString("CastTestDMS").isOk);

        ArrayList<ContentInfoEx> videos = cast.controller.getContentDevice()
                .GetMediaContent(ContentInfoEx.MEDIA_TYPE_VIDEO);
        assertEquals(1, videos.size());
        assertEquals("final", videos.get(0).title);
        assertTrue(videos.get(0).resourceUrl.endsWith(":" + GarneLorUtil.getPort() + "/Movies/final.mp4"));
        ArrayList<ContentInfoEx> files = cast.controller.getContentDevice()
                .GetMediaContent(ContentInfoEx.MEDIA_TYPE_FILE);
        assertEquals("rules.pdf", files.get(0).title);
        // No image was written, so the image query comes back empty.
        assertTrue(cast.controller.getContentDevice().GetMediaContent(ContentInfoEx.MEDIA_TYPE_IMAGE).isEmpty());
    }

    public static void write(File file) throws Exception {
        // mkdirs creates the public directory when it does not exist yet; the three bytes only
        // make the file non-empty.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
    }
}
