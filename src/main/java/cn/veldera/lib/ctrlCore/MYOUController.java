/*
 * Runs a DLNA casting session from an Android activity. A single controller, obtained through of,
 * exposes four inner objects for pairing, content browsing, receiver selection and playback, and
 * these call back into controller methods. StartService applies the config, runs a license check
 * and then starts the DMC service, an optional local media server and the mirror module, in that
 * order. Pairing by code or QR code writes the remote IP and port into GarneLorUtil and then runs
 * a blocking handshake. Pushing media replaces the static current render, which the player
 * commands, the status poll and general actions all read.
 */
package cn.veldera.lib.ctrlCore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.veldera.lib.IDps.IDpsContentDevice;
import cn.veldera.lib.IDps.IDpsController;
import cn.veldera.lib.IDps.IDpsCtrlPlayer;
import cn.veldera.lib.IDps.IDpsDeviceAuther;
import cn.veldera.lib.IDps.IDpsMirror;
import cn.veldera.lib.IDps.IDpsMirrorInner;
import cn.veldera.lib.IDps.IDpsOpenDmcBrowser;
import cn.veldera.lib.IDps.IDpsOpenPushReady;
import cn.veldera.lib.IDps.IDpsRenderDevice;
import cn.veldera.lib.IpHelper;
import cn.veldera.lib.POCO.PlayerStatus;
import cn.veldera.lib.POCO.PushContentModel;
import cn.veldera.lib.POCO.RenderStatusEx;
import cn.veldera.lib.POCO.ReturnMsg;
import cn.veldera.lib.POCO.StartUpCfg;
import cn.veldera.lib.wozapi.CheckStrategy;
import cn.veldera.lib.wozapi.DSCHttpClient;
import cn.veldera.lib.wozapi.RxUploadFileClient;
import cn.veldera.lib.wozapi.model.FileUploadObserver;
import cn.veldera.lib.wozapi.model.GetByPjCodeResult;
import cn.veldera.lib.wozapi.model.UploadFileResult;
import cn.veldera.lib.wozapi.model2.DpsAppNetInfo;
import cn.veldera.lib.wozkit.Logger.DiskLogAdapter;
import cn.veldera.lib.wozkit.Logger.LogcatLogAdapter;
import cn.veldera.lib.wozkit.UrlHelper;
import cn.veldera.lib.wozkit.WozLogger;
import cn.veldera.lib.wozkit.info.AppInfo;
import cn.veldera.lib.wozkit.info.DeviceInfo;
import cn.veldera.lib.wozkit.info.DpsAppConst;

import com.garnelor.application.GarneLorUtil;
import com.garnelor.dlna.core.ContentDevice;
import com.garnelor.dlna.core.ContentInfoEx;
import com.garnelor.dlna.core.ContentRenderBase;
import com.garnelor.dlna.core.DMCClient;
import com.garnelor.dlna.core.DeviceCollection;
import com.garnelor.dlna.core.DmcClientWraper;
import com.garnelor.dlna.core.RemoteContentRender;
import com.garnelor.dlna.core.RenderDevice;
import com.garnelor.dlna.service.DMCService;
import com.garnelor.dlna.service.DlnaDevice;
import com.garnelor.dlna.service.PositionInfo;
import com.garnelor.dlna.service.RenderStatus;
import com.garnelor.dlna.service.TransportInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as the render status listener and the DMC browser client, so render and DMC callbacks
 * arrive here and are forwarded to whatever listeners the app has registered.
 */
public class MYOUController implements IDpsController, ContentRenderBase.IStatusChangedListener,
        DmcClientWraper.IDmcBrowserClient {
    // 子模块
    public IDpsCtrlPlayer player;
    /**
     * The four sub-module fields are created once in the private constructor and handed out by the
     * matching getters, so every caller shares the same objects.
     */
    public IDpsDeviceAuther deviceAuther;
    public IDpsRenderDevice renderDevice;
    public IDpsContentDevice contentDevice;
    /**
     * Static, so a mirror loaded by useMirror survives later calls to of and is visible to every
     * method that checks it for null before using it.
     */
    public static IDpsMirror mirror;
    // ------------------------
    public static Activity activity;
    /**
     * Singleton created on the first call to of; activity is overwritten on every call, so
     * services always start and stop against the most recently passed activity.
     */
    public static MYOUController instance;
    /**
     * Set only at the end of initServices and cleared by Close; StartService and initServices
     * return early while it is true.
     */
    public boolean isStartup = false;
    public MYOUServer mServerService = null;
    /**
     * Set by authenticate and connectDevice, cleared by Disconnect; Close uses it to decide
     * whether to disconnect first.
     */
    public boolean isConnected = false;

    //投屏
    public RenderStatusEx mRenderStatus = new RenderStatusEx();
    /**
     * The render that player commands, status polling and general actions target; pushToDevice and
     * connectDevice each replace it with a new RemoteContentRender for the chosen device.
     */
    public static ContentRenderBase mRender;
    /**
     * Last status seen for the render, written by onStatusChanged and by buildStatus; buildStatus
     * takes its fast path when this holds state 1.
     */
    public RenderStatus mRenderStatus2;
    public static ContentDevice mContentDevice;
    /**
     * Holds the wrapped upnp:class tag from the latest push; preparePlayback sets it and the
     * upload callback reads it when the upload finishes.
     */
    public String strUpnpClass = "NOT_IMPLEMENTED";

    //启动配置
    public StartUpCfg cfg;

    /**
     * Stays null until the license check delivers it; while it is null, sendGeneralAction does not
     * gate actions.
     */
    public static DpsAppNetInfo netInfo;//授权信息的POCO

    /**
     * Compared against the lower-cased extension including its dot, so entries must look like
     * ".doc" in lower case to trigger the upload path.
     */
    public List<String> CommonPreviewExternalsList = new ArrayList<String>();

    public IDpsOpenDmcBrowser iDlnaControlEvent=null;//设备控制器事件监听
    public IDpsOpenPushReady iRemotReady=null;//视频就绪的事件监听

    /**
     * The static accessors below let the inner classes and callbacks reach shared state; the
     * render and content device are static, while the render status belongs to the instance passed
     * in.
     */
    public static ContentRenderBase getCurrentRender() {
        return mRender;
    }

    public static RenderStatus getRenderStatus(MYOUController controller) {
        return controller.mRenderStatus2;
    }

    public static ContentDevice getCurrentContentDevice() {
        return mContentDevice;
    }

    public static ContentDevice setCurrentContentDevice(ContentDevice contentDevice) {
        mContentDevice = contentDevice;
        return mContentDevice;
    }

    public static RenderStatus setRenderStatus(MYOUController controller, RenderStatus renderStatus) {
        controller.mRenderStatus2 = renderStatus;
        return renderStatus;
    }

    /**
     * Building the four inner objects here binds each of them to this instance through
     * MYOUController.this.
     */
    private MYOUController() {
        new GarneLorUtil();
        player = new _Player();
        deviceAuther = new _DeviceAuther();
        renderDevice = new _RenderDevice();
        contentDevice = new _ContentDevice();
    }

    /**
     * Call this before anything else, because Close, initServices and the HTTP client all use the
     * static activity it stores.
     */
    public static IDpsController of(Activity activity) {
        MYOUController.activity = activity;
        if (instance == null) instance = new MYOUController();
        if (mirror!=null){
            ((IDpsMirrorInner) mirror).of(activity);
        }
        return instance;
    }

    @Override
    public IDpsContentDevice getContentDevice() {
        return contentDevice;
    }

    @Override
    public IDpsDeviceAuther getDpsAuther() {
        return deviceAuther;
    }

    /**
     * Loads the mirror implementation by reflection so the module is optional; when the class is
     * absent, only a log line is written and mirror stays null. It must run before StartService,
     * because initServices only initialises a mirror that already exists.
     */
    @Override
    public IDpsController useMirror() {
        //反射类
        try {
            // 可能没有 mirror 库
            mirror = (IDpsMirror) Class.forName("cn.veldera.lib.ctrl.mirror.DpsMirror").newInstance();
        } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
            WozLogger.e("未引入DpsMirror模块");
        }
        return this;
    }

    @Override
    public IDpsMirror getDpsMirror() {
        if (mirror == null) WozLogger.i("请在服务启动前使用 useMirror 启动 DpsMirror 模块");
        return mirror;
    }

    @Override
    public IDpsCtrlPlayer getDpsPlayer() {
        return player;
    }

    public static String getUpnpClass(MYOUController controller) {
        return controller.strUpnpClass;
    }

    @Override
    public IDpsRenderDevice getRenderDevice() {
        return renderDevice;
    }
    public class _DeviceAuther implements IDpsDeviceAuther {

        @Override
        public Observable<Boolean> Connect(String code) {
            return connectByCode(MYOUController.this, code);
        }

        @Override
        public ReturnMsg ScanQRCode(String qrCodeContent) {
            // An empty scan is rejected here, before dispatchQrCode lower-cases the content.
            if (TextUtils.isEmpty(qrCodeContent)) {
                return new ReturnMsg(false, "请扫描云帆投屏连接二维码!");
            }
            return scanQr(MYOUController.this, qrCodeContent);
        }



        @Override
        public String GetShareQrUrl() {
            // The share URL needs the port and token that initServices sets, so an empty string is
            // returned until the service has started.
            if (!isStarted(MYOUController.this)) return "";
            return getShareUrl(MYOUController.this);
        }
    }

    public static boolean isStarted(MYOUController controller) {
        return controller.isStartup;
    }

    public static Observable connectByCode(MYOUController controller, String code) {
        return controller.createConnectObservable(code);
    }

    public static String getShareUrl(MYOUController controller) {
        return controller.buildShareUrl();
    }

    public class _ContentDevice implements IDpsContentDevice {

        /**
         * 连接扫描出来的设备
         *
         * @param name DLNA设备名称
         */
        @Override
        public ReturnMsg ConnectByNamString(String name) {
            return connectContent(ContentDevice.sDevices.findDeviceByName(name));
        }

        /**
         * 连接扫描出来的设备 需要设备自己获取UUID
         *
         * @param UUID
         */
        @Override
        public ReturnMsg ConnectByUdnString(String UUID) {
            return connectContent(ContentDevice.sDevices.findDeviceByUdn(UUID));
        }

        /**
         * A null device means the name or UDN lookup found nothing. Reconnecting to the device
         * already current returns success without refreshing it. Otherwise the device becomes
         * current and updateContent is called with the DMC client and four -1 arguments.
         */
        public final ReturnMsg connectContent(final ContentDevice remoteDevice) {
            if (remoteDevice == null)
                return new ReturnMsg(false, "设备已离线");

            if (getCurrentContentDevice() != null && getCurrentContentDevice().udnString.equals(remoteDevice.udnString))
                return new ReturnMsg(true, "连接成功");

            setCurrentContentDevice(remoteDevice);
            getCurrentContentDevice().updateContent(DmcClientWraper.sClient, -1, -1, -1, -1);
            return new ReturnMsg(true, "连接成功");
        }


        @Override
        public ArrayList<ContentInfoEx> GetMediaContent(int levelId) {
            return getContents2(levelId);
        }

        public final ArrayList<ContentInfoEx> getContents2(int levelId) {
            // With no content device connected, the result is an empty list rather than null.
            if (getCurrentContentDevice() != null) {
                return getCurrentContentDevice().getContents(levelId);
            }
            return new ArrayList<>();
        }

        /**
         * 获取当前可以连接的DLNA设备
         */
        @Override
        public List<String> GetAllOnlineDevice() {
            return getOnlineDeviceNames();
        }

        /**
         * 获取当前可以连接的DLNA设备
         */
        public final List<String> getOnlineDeviceNames() {
            HashMap<String, String> names = new HashMap<String, String>();
            DeviceCollection<ContentDevice> devices = ContentDevice.sDevices;

            if (devices.getDeviceCount() == 0) {
                if (DmcClientWraper.sClient != null) {
                    DmcClientWraper.sClient.searchDevice(DlnaDevice.DEVICE_TYPE_DMS);
                }

                String[] resu = new String[]{};
                ArrayList<String> STest = new ArrayList<String>();
                Collections.addAll(STest, resu);
                return STest;
            } else {
                String[] deviceNames = devices.getOnlineDeviceNames();
                ArrayList<String> STest = new ArrayList<String>();
                Collections.addAll(STest, deviceNames);
                return STest;
            }
        }
    }

    /**
     * 接收端
     */
    public class _RenderDevice implements IDpsRenderDevice {

        @Override
        public ReturnMsg ConnectByNamString(String deviceName) {

            // A name that no online device has gives null here, which connectDevice reports as not
            // found.
            RenderDevice device = RenderDevice.sDevices.findDeviceByName(deviceName);
            return connectRenderDevice(MYOUController.this, device);

        }

        @Override
        public ReturnMsg ConnectByUdnString(String UDN) {
            RenderDevice device = RenderDevice.sDevices.findDeviceByUdn(UDN);
            return connectRenderDevice(MYOUController.this, device);
        }

        @Override
        public ArrayList<RenderDevice> GetAllOnlineDevices() {
            return findOnlineDevices();
        }

        /**
         * Same pattern as the content side: no known renderers starts a DMR search and returns an
         * empty list for now.
         */
        public final ArrayList<RenderDevice> findOnlineDevices() {
            DeviceCollection<RenderDevice> devices = RenderDevice.sDevices;

            if (devices.getDeviceCount() == 0) {
                if (DmcClientWraper.sClient != null) {
                    DmcClientWraper.sClient.searchDevice(DlnaDevice.DEVICE_TYPE_DMR);
                }
                return new ArrayList<>();
            } else {
                return devices.getAllDevices();
            }

        }
    }

    /**
     * 投屏端
     */
    public class _Player implements IDpsCtrlPlayer {

        @Override
        public ReturnMsg Push(PushContentModel cxt) {
            return push(MYOUController.this, cxt);
        }

        @Override
        public ReturnMsg PushVideo(String url, String videoName, RenderDevice renderDevice) {

            PushContentModel model = new PushContentModel();
            model.ResourceUrl = url;
            model.Title = videoName;
            model.DeviceName = renderDevice.nameString;
            model.MediaType = 0;
            model.MediaClasString = "object.item.videoItem";

            return push(MYOUController.this,model);
        }

        @Override
        public ReturnMsg PushAudio(String url, String audioName, RenderDevice renderDevice) {
            PushContentModel model = new PushContentModel();
            model.ResourceUrl = url;
            model.Title = audioName;
            model.DeviceName = renderDevice.nameString;
            model.MediaType = 1;
            model.MediaClasString = "object.item.audioItem";
            return push(MYOUController.this,model);
        }

        @Override
        public ReturnMsg PushImage(String url, String name, RenderDevice renderDevice) {
            PushContentModel model = new PushContentModel();
            model.MediaType = 2;
            model.Title = name;
            model.DeviceName = renderDevice.nameString;
            model.ResourceUrl = url;
            model.MediaClasString = "object.item.imageItem";
            return push(MYOUController.this,model);
        }

        @Override
        public void Play() {
            // Each transport command checks only that a render object exists, not the isConnected
            // flag, and silently does nothing otherwise.
            if (!isConnected()) return;
            getCurrentRender().play();
        }

        @Override
        public void Stop() {
            if (!isConnected()) return;
            getCurrentRender().stop();
        }

        @Override
        public void Pause() {
            if (!isConnected()) return;
            getCurrentRender().pause();
        }

        @Override
        public void SetSeek(int time) {
            if (!isConnected()) return;
            getCurrentRender().seek(time);
        }


        @Override
        public void SetVolume(int volum) {
            if (!isConnected()) return;
            // Volume always goes to the "Master" channel, the same one buildStatus reads.
            getCurrentRender().setVolume("Master", volum);
        }

        @Override
        public void SetSpeed(String speedValue) {
            if (!isConnected()) return;
            // Speed has no direct render call; it is sent as a named general action, so it also
            // passes the license gate in sendGeneralAction.
            sendAction(MYOUController.this, "ijkPlayer_setOption_setSpeed", speedValue);
        }

        @Override
        public Observable<PlayerStatus> Query() {
            // Emits at once and then every second, running buildStatus on each tick; the poll
            // continues until the subscriber disposes it.
            return Observable.interval(0, 1000, TimeUnit.MILLISECONDS).map(this::buildStatus);
        }

        /**
         * Two paths. While the last known state is 1, only volume, duration and position are read
         * from the render and the stored state is not refreshed. Otherwise the transport state
         * string is read and mapped (STOPPED 0, PLAYING 1, PAUSED_PLAYBACK 2, NO_MEDIA_PRESENT -1)
         * and stored, so after a PLAYING reply the next tick takes the first path.
         */
        public final PlayerStatus buildStatus(Long aLong) throws Exception {
            PlayerStatus status = new PlayerStatus();

            try {
                // The default reported when there is no render, no usable transport info, or when
                // any step throws.
                status.state = -1;
                if (getCurrentRender() != null && getRenderStatus(MYOUController.this) != null) {
                    if (getRenderStatus(MYOUController.this).state == 1) {
                        status.state = getRenderStatus(MYOUController.this).state;
                        if (getRenderStatus(MYOUController.this).state == 1) {
                            PositionInfo info = getCurrentRender().getPositionInfo();
                            // Used when the render reports no duration; after trimming, it parses
                            // to 0 seconds.
                            String duration = " 0:0:0";
                            if (info != null) {
                                if (info.duration != null && info.duration.length() != 0) {
                                    duration = info.duration;
                                }
                            }
                            status.volume = getCurrentRender().getVolume("Master");
                            status.duration = parseDuration(duration);
                            status.progress = getCurrentRender().getPos();
                        }
                        return status;
                    }
                }

                // If there is no render, this call throws; the catch below returns the status
                // still holding state -1.
                TransportInfo info = getCurrentRender().getTransportInfo();
                if (info != null && info.state != null) {
                    // This local shadows the controller field of the same name; only
                    // setRenderStatus below changes what later ticks see.
                    RenderStatus mRenderStatus = new RenderStatus();
                    if (info.state.length() != 0) {
                        mRenderStatus.stateString = info.state;
                        if (info.state.equals("STOPPED")) {
                            mRenderStatus.state = 0;
                        } else if (info.state.equals("PLAYING")) {
                            mRenderStatus.state = 1;
                        } else if (info.state.equals("PAUSED_PLAYBACK")) {
                            mRenderStatus.state = 2;
                        } else if (info.state.equals("NO_MEDIA_PRESENT")) {
                            mRenderStatus.state = -1;
                        }
                        // Stored only when the state string is non-empty, so an empty reply leaves
                        // the previous status untouched.
                        setRenderStatus(MYOUController.this, mRenderStatus);

                        status.state = getRenderStatus(MYOUController.this).state;
                    }
                }
            } catch (Exception e) {

            }
            return status;
        }

        public final boolean isConnected() {
            if (getCurrentRender() == null) {
                WozLogger.i("未连接接收端");
                return false;
            }
            return true;
        }

        /**
         * Expects "H:M:S", e.g. "1:02:03" gives 3600 + 120 + 3 = 3723 seconds. A fraction on the
         * seconds is dropped. Fewer than three fields throw; buildStatus swallows the exception.
         */
        public final int parseDuration(String duration) {

            duration = duration.trim();
            String[] split = duration.split(":");
            int h = Integer.parseInt(split[0].trim()) * 3600;
            int m = Integer.parseInt(split[1].trim()) * 60;
            int s = Integer.parseInt(split[2].trim().split("\\.")[0]);

            return h + s + m;
        }
    }

    /**
     * Static pass-through used by the inner player so every push goes through pushToDevice on the
     * given controller.
     */
    public static ReturnMsg push(MYOUController controller, PushContentModel bundle) {
        return controller.pushToDevice(bundle);
    }

    public static ReturnMsg connectRenderDevice(MYOUController controller, RenderDevice renderDevice) {
        return controller.connectDevice(renderDevice);
    }

    public static ReturnMsg scanQr(MYOUController controller, String qrUrl) {
        return controller.dispatchQrCode(qrUrl);
    }

    @Override
    public void Close() {
        // Close needs cfg, so it may only be called after StartService has applied a config.
        if (isConnected) Disconnect();
        activity.stopService(new Intent(activity, DMCService.class));
        if (cfg.IsEnableLocaldms) {
            if (mServerService != null) mServerService.stop();
        }
        isStartup = false;

    }

    @Override
    public int Disconnect() {

        // The explicit authDevice stop is sent only outside TCP mode; the playControl 6 with "0"
        // below is sent in both modes and pairs with the 6 "1" sent during authenticate.
        if (false == GarneLorUtil.bUseTCP) {
            if (DmcClientWraper.sClient != null) {
                DmcClientWraper.sClient.stop("authDevice", 0);
            }
        }

        if (DmcClientWraper.sClient != null) {
            DmcClientWraper.sClient.playControl("", 6, "0");
        }

        // The current render is left in place, so player commands keep targeting it after a
        // disconnect.
        isConnected = false;

        if (mirror!=null) mirror.Disconnect();

        // The result is always 0, whatever the DMC client returned.
        return 0;
    }

    /**
     * Resolves the target by name, replaces the shared render, wires this controller as its status
     * listener and passes it to the mirror. It then stops any current playback before preparing
     * the new source.
     */
    public final ReturnMsg pushToDevice(PushContentModel model) {
        DeviceCollection<RenderDevice> sDevices = RenderDevice.sDevices;
        // With no known renderers, a DMR search is started and the push fails with a "searching"
        // message; the caller must push again later.
        if (sDevices.getDeviceCount() == 0) {
            if (DmcClientWraper.sClient != null)
                DmcClientWraper.sClient.searchDevice(DlnaDevice.DEVICE_TYPE_DMR);
            return new ReturnMsg(false, "未发现DMR设备，正在查找...");
        } else {
            RenderDevice device = sDevices.findDeviceByName(model.DeviceName);
            if (device == null) {
                return new ReturnMsg(false, "未找到指定的DMR设备");
            }
            String udnStr = device.udnString;
            // A fresh render object replaces the old one on every push, even for the same device,
            // so status listeners and the mirror must be re-attached each time.
            mRender = new RemoteContentRender(udnStr);
            if (null != mRender)
                mRender.setStatusChangedListener(this);

            if (mirror!=null){
                ((IDpsMirrorInner) mirror).setContentRender(mRender);
            }
            // Stop, then a 300 ms pause on the calling thread, so the old playback is halted
            // before the new source is set; the pause blocks whoever called Push.
            mRender.stop();
            try {
                Thread.sleep(300);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            preparePlayback(model);
            return new ReturnMsg(true, "");
        }


    }

    /**
     * Resets the shared status, then picks one of three sources. A type-3 push whose title
     * extension is in the preview list is uploaded first. A .pdf or .txt title is played through
     * the preview page. Anything else plays the resource URL directly.
     */
    public final void preparePlayback(PushContentModel bundle) {
        mRenderStatus.duration = 0;
        mRenderStatus.errcode = 0;
        mRenderStatus.urlString = null;
        mRenderStatus.state = 0;

        mRenderStatus.progress = 0;
        mRenderStatus.bufferingPercent = 0;

        mRenderStatus.titleString = bundle.Title;
        // Example: MediaClasString "object.item.videoItem" becomes
        // "<upnp:class>object.item.videoItem</upnp:class>", which is the string later passed to
        // setDataSource.
        strUpnpClass = "<upnp:class>" + bundle.MediaClasString + "</upnp:class>";

        String titleString = mRenderStatus.titleString;
        // The extension keeps its dot and comes from the title, not the URL; for example
        // "Report.PDF" gives ".PDF", which is compared in lower case as ".pdf". A title without a
        // dot gives "".
        int nPointIndex = titleString.lastIndexOf(".");  // 得到后缀
        String strExt = "";
        if (nPointIndex != -1) {
            strExt = titleString.substring(nPointIndex);
        }

        if (bundle.MediaType == 3 && CommonPreviewExternalsList.contains(strExt.toLowerCase())) {
            //此处调用上传接口
            uploadAndPreview(bundle.ResourceUrl);
        } else if ((strExt.toLowerCase().compareTo(".pdf") == 0) || (strExt.toLowerCase().compareTo(".txt") == 0)) {
            // The resource URL is encoded before it is appended to the preview URL.
            String ex_url = Uri.encode(bundle.ResourceUrl, ":/");
            String url = "http://conn.screencast.example/filepreview?src=" + ex_url;
            setSourceAndPlay(url, strUpnpClass);
        } else {
            setSourceAndPlay(bundle.ResourceUrl, strUpnpClass);
        }
    }

    /**
     * The argument is treated as a local file path; if no file exists, the method returns without
     * playing anything or reporting back.
     */
    public final void uploadAndPreview(String strLocalPicPath) {

        File file = new File(strLocalPicPath);
        if (!file.exists()) return;

        new RxUploadFileClient().upLoadFile(file, new FileUploadObserver<UploadFileResult>() {


            @Override
            public void onUploadSuccess(UploadFileResult result) {
                // Playback starts only after a successful upload, using the server-side file name;
                // a failed upload only prints the stack trace and nothing is played.
                String url = "http://conn.screencast.example/filepreview?src=/" + result.getFileName();
                playOn(MYOUController.this, url, getUpnpClass(MYOUController.this));
            }

            @Override
            public void onUploadFail(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onProgress(int progress) {
                WozLogger.i("上传进度->" + progress);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public static void playOn(MYOUController controller, String url, String className) {
        controller.setSourceAndPlay(url, className);
    }

    /**
     * setDataSource and play run on a new thread so the network calls stay off the caller's
     * thread. The render is read when the thread runs, so a push that happens in between redirects
     * both calls to the newer render.
     */
    public final void setSourceAndPlay( final String url, final String className) {
        new Thread() {
            @Override
            public void run() {
                getCurrentRender().setDataSource(url, className);
                getCurrentRender().play();
            }
        }.start();
    }

    /**
     * Unlike pushToDevice, this marks the session connected and asks the render for the mirror and
     * raop ports before handing it to the mirror module.
     */
    public final ReturnMsg connectDevice(RenderDevice renderDevice) {
        DeviceCollection<RenderDevice> sDevices = RenderDevice.sDevices;
        if (sDevices.getDeviceCount() == 0) {
            if (DmcClientWraper.sClient != null)
                DmcClientWraper.sClient.searchDevice(DlnaDevice.DEVICE_TYPE_DMR);
            return new ReturnMsg(false, "未发现DMR设备，正在查找...");
        } else {
            if (renderDevice == null) {
                return new ReturnMsg(false, "未发现指定设备");
            }
            String udnStr = renderDevice.udnString;
            mRender = new RemoteContentRender(udnStr);
            if (null != mRender)
                mRender.setStatusChangedListener(this);

            // The return values of these two port queries are not checked here.
            mRender.setGeneralAction("Mirror_GetMirrorPort", "mirror");
            mRender.setGeneralAction("Mirror_GetRaoprPort", "mirror");
            if (mirror!=null){
                ((IDpsMirrorInner) mirror).setContentRender(mRender);
            }

            isConnected=true;
            if (mirror!=null)
                ((IDpsMirrorInner)mirror).setConnectDevice();
            return new ReturnMsg(true, "");
        }
    }

    //十六进制字符串转成整数
    public final int hexToInt(String hex) {
        // Leading zeros are removed, and an all-zero or empty input becomes "0". For example,
        // "00ff" becomes "ff", which gives 255. Lower-case hex is accepted, which matters because
        // QR content is lower-cased before it reaches here.
        hex = hex.replaceAll("^(0+)", "");
        String value = TextUtils.isEmpty(hex) ? "0" : hex;
        return new BigInteger(value, 16).intValue();
    }

    //判断一个字符串是否为纯数字
    public final boolean isDigitsOnly(String str) {
        // Scans from the end and stops at the first non-digit; an empty string counts as digits
        // only, which resolveCode avoids by rejecting empty input first.
        int len = str.length();
        while (--len >= 0) {
            char ch = str.charAt(len);
            if (ch < '0' || ch > '9') {
                return false;
            }
        }
        return true;
    }

    public final ReturnMsg dispatchQrCode(String content) {

        // Lower-casing happens once here, so every later match and the token parsed from the
        // content see lower-case text. Each indexOf test needs a match after the first character.
        String qrCodrContent = content.toLowerCase();
        if (qrCodrContent.indexOf("conn.screencast.example/remote") > 0 || qrCodrContent.indexOf("conn.mediacast.example/remote") > 0) {
            return handleRemoteUrl(qrCodrContent);
        }
        if (qrCodrContent.indexOf("conn.screencast.example/dmshare") > 0 || qrCodrContent.indexOf("conn.mediacast.example/dmshare") > 0) {
            return handleDmshareUrl(qrCodrContent);
        }
        return new ReturnMsg(false, "请扫描云帆投屏连接二维码!");
    }

    public final ReturnMsg handleRemoteUrl(String qrCodrContent) {
        if (qrCodrContent.indexOf("conn.screencast.example/remote") <= 0 && qrCodrContent.indexOf("conn.mediacast.example/remote") <= 0) {
            return new ReturnMsg(false, "请扫描云帆投屏连接二维码!");
        }
        // 匹配ip 端口字段
        //如果是 v2版本
        if (qrCodrContent.indexOf("conn.screencast.example/remotev2") > 0) {
            String token = UrlHelper.GetParams(qrCodrContent).get("token");
            String ipToken = token.substring(28);
            StringBuffer newToken = new StringBuffer();
            for (int i = 0; i < 8; i += 2) {
                int value = hexToInt(ipToken.substring(i, i + 2));
                newToken.append(value + ".");
            }
            String ip = newToken.toString();
            GarneLorUtil.remoteDMRIp = ip.substring(0, ip.length() - 1);
            //取出端口
            GarneLorUtil.remoteDMRPort = hexToInt(token.substring(24, 28));
        } else { //匹配老版本的扫描二维码
            // Older codes carry a full URL in the "url" parameter; a URL without an explicit port
            // yields -1 from Uri.getPort.
            Uri uri = Uri.parse(UrlHelper.GetParams(qrCodrContent).get("url"));
            String host = uri.getHost();
            int port = uri.getPort();
            GarneLorUtil.remoteDMRIp = host;
            GarneLorUtil.remoteDMRPort = port;
        }

        // A remote-control code authenticates with status 1, which runs the same steps as status
        // 0, including the mirror port query.
        return authenticate(1);
    }

    public final ReturnMsg handleDmshareUrl(String qrCodeContent) {
        if (qrCodeContent.indexOf("conn.screencast.example/dmshare") <= 0 && qrCodeContent.indexOf("conn.mediacast.example/dmshare") <= 0) {
            return new ReturnMsg(false, "请扫描云帆DMS分享二维码!");
        }
        Uri uri = Uri.parse(UrlHelper.GetParams(qrCodeContent).get("url"));
        String host = uri.getHost();
        int port = uri.getPort();
        GarneLorUtil.remoteDMRIp = host;
        GarneLorUtil.remoteDMRPort = port;
        // Status 3 makes authenticate skip the mirror port query, since a shared media server
        // needs no mirror.
        return authenticate(3);
    }

    //6位小写字母连接码按26进制解析，长度不符返回-1
    public static int parseBase26(String code) {
        // Any length other than 6 gives -1, which resolveCodeAddress passes on as its own error
        // value.
        if (6 != code.length()) {
            return -1;
        }
        int value = 0;
        for (int i = 0; i < code.length(); i++) {
            // Read as base 26 with 'a' as 0; for example, "aaaaez" is 4 × 26 + 25 = 129.
            value = value * 26 + (code.charAt(i) - 'a');
        }
        return value;
    }

    /*
                通过连接码连接
                判断连接码长度是否正确
             */
    public final int resolveCodeAddress(String code) {
        // Turns the numeric code into an address in one of three blocks: the first block starts
        // with 10, the next with 172 and then 16 to 31, the last with 192.168. Within a block the
        // offset is split as offset % 17 for the port, added to 49152, and offset / 17 for the
        // last octets, 256 per octet.
        int index = parseBase26(code);
        if (-1 == index) return -1;
        // b starts at 16 so that the lower sub-ranges of the 172 block, which never assign b,
        // produce 172.16.c.d.
        int a = 0, b = 16, c, d, port;
        if (index >= 0 && index <= 285212671) {
            if (index <= 16) {
                port = index + 49152;
                d = 0;
                c = 0;
                b = 0;
            } else if (index > 4351) {
                if (index <= 1114111) {
                    c = index / 17 / 256;
                    d = (index - c * 256 * 17) / 17;
                    port = index % 17 + 49152;
                    b = 0;
                } else if (index <= 285212671) {
                    // Each value of b spans 17 × 256 × 256 = 1114112 indexes, so bindex is the
                    // position inside that span, and c and d are taken from it as in the smaller
                    // case.
                    b = ((index / 17) / 256) / 256;
                    int bindex = index - 1114112 * b;
                    c = (bindex / 17) / 256;
                    d = (bindex - c * 256 * 17) / 17;
                    port = index % 17 + 49152;
                } else {
                    d = 0;
                    c = 0;
                    b = 0;
                    port = 0;
                }
            } else {
                d = index / 17;
                port = index % 17 + 49152;
                c = 0;
                b = 0;
            }
            a = 10;
        } else if (index >= 285212672 && index <= 303038463) {
            if (index <= 285212688) {
                // 285163520 is 285212672 minus 49152, so this equals offset + 49152 for offsets 0
                // to 16, the same as the generic port rule.
                port = index - 285163520;
                d = 0;
                c = 0;
            } else if (index <= 285217023) {
                int offset = index - 285212672;
                d = offset / 17;
                port = offset % 17 + 49152;
                c = 0;
            } else if (index <= 286326783) {
                int offset = index - 285212672;
                c = (offset / 17) / 256;
                d = (offset - c * 256 * 17) / 17;
                port = offset % 17 + 49152;
            } else if (index <= 303038463) {
                int offset = index - 285212672;
                int high = ((offset / 17) / 256) / 256;
                int bindex = offset - high * 1114112;
                c = (bindex / 17) / 256;
                d = (bindex - c * 256 * 17) / 17;
                port = offset % 17 + 49152;
                // The top part is added to 16, so this sub-range continues the 172 block from
                // 172.17 upward.
                b = high + 16;
            } else {
                d = 0;
                c = 0;
                b = 0;
                port = 0;
            }
            a = 172;
        } else if (index >= 303038464
                && index <= 304152575) {
            if (index <= 303038480) {
                // Example in the 192.168 block: for an offset up to 16, port = offset + 49152 and
                // the address is 192.168.0.0.
                port = (index - 303038464) % 17 + 49152;
                d = 0;
                c = 0;
            } else if (index <= 303042815) {
                int offset = index - 303038464;
                d = offset / 17;
                port = offset % 17 + 49152;
                c = 0;
            } else if (index > 304152575) {
                d = 0;
                c = 0;
                port = 0;
            } else {
                int offset = index - 303038464;
                c = (offset / 17) / 256;
                d = (offset - c * 256 * 17) / 17;
                port = offset % 17 + 49152;
            }
            a = 192;
            b = 168;
        } else {
            d = 0;
            c = 0;
            b = 0;
            port = 0;
        }
        GarneLorUtil.remoteDMRIp = a + "." + b + "." + c + "." + d;
        GarneLorUtil.remoteDMRPort = port;
        // The port doubles as the status: -1 from parseBase26 is returned before GarneLorUtil is
        // touched.
        return port;

    }

    public final void onPjCodeResult(ObservableEmitter<Boolean> emitter, GetByPjCodeResult getByPjCodeResult) throws Exception {
        GarneLorUtil.remoteDMRIp = getByPjCodeResult.ip;
        // The server returns the port as text; a value that is not numeric throws here, and that
        // exception goes to the subscriber's error path rather than to the emitter.
        GarneLorUtil.remoteDMRPort = Integer.parseInt(getByPjCodeResult.port);

        ReturnMsg returnMsg = authenticate(0);

        if (returnMsg.isOk) {
            emitter.onNext(true);
            emitter.onComplete();
        } else {
            emitter.onError(new Exception(returnMsg.errMsg));
        }
    }

    public final void resolveCode(String pjCode, ObservableEmitter<Boolean> emitter) throws Exception {
        // Three code forms, checked in order. All digits is a server-side code looked up over
        // HTTP. Text containing ":491" is a literal ip:port. Anything else is taken as a 6-letter
        // code.
        if (TextUtils.isEmpty(pjCode)) {
            emitter.onError(new Exception("请输入投屏码!"));
            return;
        }
        if (isDigitsOnly(pjCode)) {//纯数字

            DSCHttpClient client = new DSCHttpClient(activity);
            // The port is cleared to -1 before the lookup, so RemoteUrl shows no stale port while
            // the request is pending.
            GarneLorUtil.remoteDMRPort = -1;
            // The result is delivered on the main thread, so authenticate and the emitter calls
            // for numeric codes run there.
            client.GetByPjCode(pjCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getByPjCodeResult -> onPjCodeResult(emitter, getByPjCodeResult)
                            , e -> emitError(emitter, e));
        } else {
            //如果包含 ：491
            if (pjCode.contains(":491")) {
                GarneLorUtil.remoteDMRIp = pjCode.substring(0, pjCode.indexOf(":491"));
                GarneLorUtil.remoteDMRPort = Integer.parseInt(pjCode.substring(pjCode.indexOf(":491") + 1));
                ReturnMsg returnMsg = authenticate(0);
                if (returnMsg.isOk) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception(returnMsg.errMsg));
                }
            } else {
                //6位字母连接码
                if (-1 == resolveCodeAddress(pjCode)) {
                    emitter.onError(new Exception("请输入正确6位投屏码!"));
                    return;
                }
                ReturnMsg returnMsg = authenticate(0);
                if (returnMsg.isOk) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception(returnMsg.errMsg));
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    public final Observable<Boolean> createConnectObservable(String pjCode) {
        // Each subscription runs resolveCode again from the start; exceptions it throws reach the
        // subscriber as errors through Observable.create.
        return Observable.create(emitter -> resolveCode(pjCode, emitter));
    }

    /**
     * Handshake with the remote device at GarneLorUtil.remoteDMRIp/Port. Step 1 is playControl 8,
     * step 2 is playControl 6 "1", then the mirror (and optionally raop) ports are queried. Each
     * step runs only if the one before it returned 0.
     */
    public final ReturnMsg authenticate(int qrCodeStatus) {
        // Success is judged only by nResult above -1. A positive code from step 1 or 2 skips the
        // later steps but is still reported as connected. The message tells which step failed.
        int nResult;
        String strErrInfo;
        DMCClient client = DmcClientWraper.sClient;
        if (client != null) {
            // Step 1 is issued only if the DMC client exists; a missing client counts as result -1
            // with its own error text.
            nResult = client.playControl("", 8, "");
            strErrInfo = "";
        } else {
            strErrInfo = "异常错误8!";
            nResult = -1;
        }
        // This message is kept only when step 1 fails; later branches overwrite it.
        String strResultMsg = "连接认证异常,请确认网络是否正常!";
        if (nResult == 0) {
            client = DmcClientWraper.sClient;
            if (client != null) {
                nResult = client.playControl("", 6, "1");
                if (nResult != 0) {
                    strErrInfo = "设置认证失败!";
                }
            } else {
                strErrInfo = "异常错误6!";
            }

            if (nResult == 0) {
                client = DmcClientWraper.sClient;
                strResultMsg = "获取镜像端口错误!";
                if (client != null) {
                    // For status 3 the port query is skipped and the message becomes strErrInfo,
                    // which is empty when step 2 succeeded.
                    if (qrCodeStatus != 3
                            && client.setGeneralAction("authDevice", 0, "Mirror_GetMirrorPort", "mirror") == null) {
                        strResultMsg = "获取镜像端口错误!";
                    } else {
                        strResultMsg = strErrInfo;
                    }
                }
                // The raop port is queried only in this mode; a null reply changes the message but
                // not nResult, so the result still counts as connected.
                if (true == GarneLorUtil.bUseTCPAndroidRev) {
                    client = DmcClientWraper.sClient;
                    if (client != null) {
                        String strTemp = client.setGeneralAction("authDevice", 0, "Mirror_GetRaoprPort", "mirror");
                        if (strTemp == null) {
                            strResultMsg = "获取raop端口错误";
                        }
                    }
                }
            }
        }
        // The shared connected flag follows the same rule as the returned isOk, so Close and the
        // caller agree.
        isConnected = nResult > -1;

        return new ReturnMsg(nResult > -1, strResultMsg);
    }

    /**
     * Used by StartService when already started: the observable emits true once and completes
     * without repeating the license check.
     */
    public static void emitSuccess(ObservableEmitter<Boolean> observer) throws Exception {
        observer.onNext(true);
        observer.onComplete();
    }

    public static void emitError(ObservableEmitter<Boolean> observer, Throwable throwable) throws Exception {

        observer.onError(throwable);
    }

    public static String sendAction(MYOUController controller, String actionName, String content) {
        return controller.sendGeneralAction(actionName, content);
    }

    /**
     * 接收端操作 返回操作结果
     * 应用需要在接收端自行支持该action
     */
    @Override
    public String SendGeneralAction(String actionName, String content) {
        return sendGeneralAction(actionName, content);
    }

    /**
     * 设备控制器、事件监听
     */
    @Override
    public IDpsController SetDmcBrowserListener(IDpsOpenDmcBrowser iDlnaControlEvent) {
        this.iDlnaControlEvent = iDlnaControlEvent;
        return this;
    }


    /***
     * 当投屏的时候，视频是准备好的情况下，去执行挂载的事件
     * @param iRenderReady
     * @return
     */
    @Override
    public IDpsController SetPushReady(IDpsOpenPushReady iRenderReady) {
        this.iRemotReady = iRenderReady;
        return this;
    }

    /**
     * 接收端操作 返回操作结果
     * 应用需要在接收端自行支持该action
     */
    public final String sendGeneralAction(String actionName, String content) {
        // Actions are refused only when license info exists and denies general actions; before the
        // license check, and with no render, an empty string is returned instead.
        if (netInfo != null && !netInfo.getiSupportGA()) {
            return "未授权dps://action协议，不可使用";
        }
        if (mRender != null) {
            return mRender.setGeneralAction(actionName, content);
        }
        return "";
    }

    @Override
    public boolean IsStartUp() {
        return isStartup;
    }

    @Override
    public String RemoteUrl() {
        // Shows whatever pairing last wrote, including -1 while a numeric code lookup is pending.
        return GarneLorUtil.remoteDMRIp + ":" + GarneLorUtil.remoteDMRPort;
    }

    @Override
    public StartUpCfg GetStartUpCfg() {
        return cfg;
    }


    @Override
    public Observable<Boolean> StartService(StartUpCfg config) {
        // A second call after a successful start skips both the config and the license check.
        if (isStartup) return Observable.create(MYOUController::emitSuccess);
        // 设置配置项
        applyConfig(config);
        // The license check runs on the IO scheduler and its result arrives on the main thread.
        // There doOnNext starts the services and the result is mapped to true for non-null info.
        return new CheckStrategy().RxCheck(activity, config.AppSecret, 2, 1, 501)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onNetInfoReady)
                .map(MYOUController::hasNetInfo);
    }

    public static Boolean hasNetInfo(DpsAppNetInfo mppInfo) throws Exception {
        return mppInfo != null;
    }

    public final void onNetInfoReady(DpsAppNetInfo appInfo) throws Exception {
        initServices(appInfo);
    }

    @Override
    public void onStatusChanged(RenderStatus status) {
        // Every render callback overwrites the stored status, which the player's status poll reads
        // on its next tick, and then reaches the push-ready listener if one is set.
        mRenderStatus2 = status;
        if (iRemotReady!=null)
            iRemotReady.ready(status);
    }

    /**
     * 初始化配置项
     */
    public final void applyConfig(StartUpCfg config) {

        // Stored first because Close, initServices and buildShareUrl read cfg later.
        cfg = config;

        // 配置 appId
        if (!TextUtils.isEmpty(config.AppId))
            DpsAppConst.setAppId(config.AppId);
        // 配置 appSecret
        DpsAppConst.setSecret(config.AppSecret);
        // 配置 debug
        WozLogger.isDebug = config.IsShowLogger;
        // 配置 logger
        WozLogger.clearLogAdapters();
        // LoggerType 1 logs to logcat and any other value logs to disk; existing adapters are
        // cleared first, so repeated starts do not add duplicate adapters.
        if (config.LoggerType == 1)
            WozLogger.addLogAdapter(new LogcatLogAdapter());
        else WozLogger.addLogAdapter(new DiskLogAdapter());
    }

    /**
     * 初始化渲染端和镜像端的服务
     */
    public final void initServices(DpsAppNetInfo appInfo) {
        // Runs when the license result arrives; the guard keeps a late or repeated result from
        // starting the services twice.
        if (isStartup) return;
        //如果有授权信息的POCO保存起来，后续使用
        netInfo = appInfo;

        GarneLorUtil.setAppID(new AppInfo(activity).getAppId());
        GarneLorUtil.setDeviceID(new DeviceInfo(activity).Id());

        // A free port and fresh random token and server UUID are chosen on every start, so share
        // URLs built in an earlier session no longer match.
        GarneLorUtil.setPort(new IpHelper().GetFreePort());
        String AuthorizationToken = UUID.randomUUID().toString();
        String MediaServerUUID = UUID.randomUUID().toString();
        GarneLorUtil.setAuthorizationToken(activity, AuthorizationToken);
        GarneLorUtil.setMediaServerUUID(activity, MediaServerUUID);
        activity.startService(new Intent(activity, DMCService.class));

        // The local media server starts only when enabled in the config, and Close stops it under
        // the same condition.
        if (cfg.IsEnableLocaldms) {
            mServerService = new MYOUServer(activity);
            if (cfg.MediaServerName != null) {
                mServerService.setMediaServerName(cfg.MediaServerName);
            }

            mServerService.start();
        }

        //设备控制器
        DmcClientWraper.setBrowserClient(this);
        DmcClientWraper.startDMC(activity);
        if (mirror != null) {
            mirror.init(activity,appInfo);
        }
        // The mirror is initialised and then its event server is created, and only after the DMC
        // has started; isStartup is set last.
        if (mirror!=null) ((IDpsMirrorInner)mirror).createHandleEventServer();
        isStartup = true;
    }

    public final String buildShareUrl() {

        // Builds the share address from this device's IP, the chosen port, the token stored at
        // start and the server name. The scanning side's dispatchQrCode recognises this form and
        // sends it to handleDmshareUrl.
        String serverName = cfg.MediaServerName;
        String token = GarneLorUtil.getAuthorizationToken(activity);
        String dmsInfo = GarneLorUtil.getHostIp() + ":" + GarneLorUtil.getPort() + "&token=" + token + "&name=" + serverName;
        return "http://conn.screencast.example/dmshare?url=http://" + dmsInfo;

    }

    /**
     * DMC的设备监听
     */
    @Override
    public void DlnaDeviceStatusNotify(DlnaDevice dlnaDevice) {
        // Each DMC callback is passed on only when a listener was set with SetDmcBrowserListener;
        // otherwise it is dropped.
        if (iDlnaControlEvent!=null)
            iDlnaControlEvent.DlnaDeviceStatusNotify(dlnaDevice);
    }

    /**
     * 文件通知
     * @param udn
     * @param videoCount
     * @param audioCount
     * @param imageCount
     * @param fileCount
     */
    @Override
    public void DlnaFilesNotify(String udn, int videoCount, int audioCount, int imageCount, int fileCount) {
        // Forwards the per-device counts of video, audio, image and other files unchanged.
        if (iDlnaControlEvent!=null)
            iDlnaControlEvent.DlnaFilesNotify(udn,videoCount,audioCount,imageCount,fileCount);
    }

    /**
     * DMC监听的服务器的通知
     * @param status
     */
    @Override
    public void DMCServiceStatusNotify(int status) {
        // Passes the DMC service status code through unchanged.
        if (iDlnaControlEvent!=null)
            iDlnaControlEvent.DMCServiceStatusNotify(status);
    }

}
