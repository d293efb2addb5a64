/*
 * JUnit rule that builds the casting environment around each test and tears it down afterwards.
 * before() clears the library's static state and starts a MockWebServer answered by VendorServer.
 * It then routes every JVM HTTP connection through that server with a ProxySelector and builds a
 * plain activity with its controller. after() destroys the services the test started, clears the
 * statics again and restores the earlier proxy selector. The remaining helpers start services
 * without the vendor registration, add or remove renderer services, and pump the main looper until
 * a condition holds.
 */
package cn.veldera.lib.ctrlCore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import cn.veldera.lib.POCO.StartUpCfg;
import cn.veldera.lib.wozkit.WozStorage;
import cn.veldera.lib.wozkit.info.DpsAppConst;

import com.garnelor.application.GarneLorUtil;
import com.garnelor.dlna.core.ContentDevice;
import com.garnelor.dlna.core.DmcClientWraper;
import com.garnelor.dlna.core.RenderDevice;
import com.garnelor.dlna.service.DMRService;
import com.garnelor.dlna.service.DMSService;

import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * What the casting tests share: a fresh controller on a plain activity, the vendor server
 * (MockWebServer with VendorServer) that the wooApiServiceInfo address (loopback) reaches through
 * the JVM's proxy setting, the TV (a DMRService), the local media server binding, and the
 * library's static state cleared around each test.
 */
public class CastingRule extends ExternalResource {

    public Activity activity;
    public MYOUController controller;
    public MockWebServer server;
    public VendorServer vendor;
    public ProxySelector previousProxy;
    /**
     * Every service built through the rule is recorded here so after() can destroy it; turnOff
     * removes the one it destroys so it is not destroyed a second time.
     */
    public final List<ServiceController<?>> services = new ArrayList<>();

    @Override
    protected void before() throws IOException {
        // reset() runs before as well as after the test, so static state left by an earlier test
        // in the same JVM cannot leak into this one.
        reset();
        vendor = new VendorServer();
        server = new MockWebServer();
        server.setDispatcher(vendor);
        server.start();
        // The previous selector is kept so after() can restore it; without that, later tests in
        // the JVM would still route through this rule's server after it has been shut down.
        previousProxy = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI, whatever its host, gets the mock server as its HTTP proxy, so
                // requests to the vendor's host name reach VendorServer without any name lookup.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(server.getHostName(), server.getPort())));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The cast to MYOUController gives the tests access to fields such as mServerService and
        // isConnected.
        controller = (MYOUController) MYOUController.of(activity);
    }

    @Override
    protected void after() {
        // Services are destroyed first, and only then are the statics cleared and the proxy
        // restored.
        for (ServiceController<?> service : services) service.destroy();
        reset();
        ProxySelector.setDefault(previousProxy);
        // An IOException from shutdown is swallowed so teardown cannot replace the test's own
        // result with a different failure.
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /**
     * Static fields outlive a single test, so each discovery list, client, controller singleton,
     * stored credential and remote renderer address is cleared or zeroed here.
     */
    public static void reset() {
        DmcClientWraper.stopDMC();
        DmcClientWraper.sBrowserClient = null;
        DmcClientWraper.sControllerClient = null;
        RenderDevice.sDevices.clear();
        ContentDevice.sDevices.clear();
        DMRService.sRunning.clear();
        DMSService.sRunning = null;
        MYOUController.instance = null;
        MYOUController.mRender = null;
        MYOUController.mContentDevice = null;
        MYOUController.netInfo = null;
        WozStorage.instance = null;
        DpsAppConst.appId = null;
        DpsAppConst.secret = null;
        GarneLorUtil.remoteDMRIp = null;
        GarneLorUtil.remoteDMRPort = 0;
    }

    public StartUpCfg config(boolean localDms) {
        StartUpCfg cfg = new StartUpCfg();
        // MYOUControllerTest checks for these exact credential strings in the registration body
        // that the vendor server receives.
        cfg.AppId = "YOUR_APP_ID";
        cfg.AppSecret = "YOUR_APP_SECRET";
        cfg.MediaServerName = "CastTestDMS";
        // localDms decides whether startServicesBehindCheck builds and binds a DMSService, and
        // whether CastTestDMS shows up as a content device.
        cfg.IsEnableLocaldms = localDms;
        return cfg;
    }

    /**
     * Starts what an accepted registration would start (the vendor server never accepts one): the
     * config, then the services, as StartService's success path does. With a local media server,
     * its binding is given to the system as Android would.
     */
    public void startServicesBehindCheck(StartUpCfg cfg) {
        // The media service is created, recorded for teardown, and its binder is registered on the
        // application shadow for the DMSService component, so a later bindService for that
        // component receives this instance.
        if (cfg.IsEnableLocaldms) {
            ServiceController<DMSService> dms = Robolectric.buildService(DMSService.class).create();
            services.add(dms);
            shadowOf((Application) ApplicationProvider.getApplicationContext())
                    .setComponentNameAndServiceForBindService(
                            new ComponentName(activity, DMSService.class),
                            dms.get().onBind(new Intent()));
        }
        // The config is applied before initServices, matching the success path that this method
        // reproduces.
        controller.applyConfig(cfg);
        controller.initServices(null);
        // Idling drains the work posted to the main looper during startup, so a test can assert
        // right away that the controller is started.
        idle();
    }

    /**
     * Switches on the TV: a renderer on this device's stack.
     */
    public DMRService turnOnTv() {
        ServiceController<DMRService> tv = Robolectric.buildService(DMRService.class).create();
        services.add(tv);
        return tv.get();
    }

    public void turnOff(DMRService tv) {
        for (ServiceController<?> service : services) {
            // The match is by identity; removing inside the for-each is tolerated only because the
            // method returns immediately afterwards.
            if (service.get() == tv) {
                service.destroy();
                services.remove(service);
                return;
            }
        }
    }

    public static void idle() {
        // Runs every task currently due on the paused main looper; nothing is run for later times.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before any idling, so one that already holds returns at once;
        // otherwise each round idles the looper and sleeps 10 ms so other threads can post their
        // results, and an AssertionError is thrown once 10 seconds have passed.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(10);
        }
    }

    public static <T> TestObserver<T> awaitTerminal(TestObserver<T> observer) throws Exception {
        // Any first signal counts as terminal (a value, an error or a completion), so a stream
        // with several values returns after its first.
        await(() -> observer.valueCount() > 0 || observer.errorCount() > 0
                || observer.completions() > 0);
        return observer;
    }
}
