/*
 * Shows a list of cast targets and sends the media address from the launching intent's "url" extra
 * to the one the user taps. onCreate binds the views and then runs the storage-permission check.
 * Whatever the result of that check, the DLNA controller service is started, and on success
 * setupPlayer registers the device-browser and push-ready listeners and caches the player. Device
 * changes reported by the browser call refreshDevices, which reads the online render devices and
 * swaps them into the shared adapter on the main thread. Taps push the address through the DLNA
 * player or through LelinkSourceSDK, and onDestroy disposes the status query and closes the
 * controller.
 */
package com.live.shuoqiudi.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.veldera.lib.IDps.IDpsCtrlPlayer;
import cn.veldera.lib.IDps.IDpsOpenDmcBrowser;
import cn.veldera.lib.IDps.IDpsOpenPushReady;
import cn.veldera.lib.POCO.PlayerStatus;
import cn.veldera.lib.POCO.ReturnMsg;
import cn.veldera.lib.POCO.StartUpCfg;
import cn.veldera.lib.ctrlCore.MYOUController;
import cn.veldera.lib.wozkit.WozLogger;

import com.selsatec.android.widget.WidgetUtils;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.XQ;
import com.garnelor.dlna.core.RenderDevice;
import com.garnelor.dlna.service.DlnaDevice;
import com.garnelor.dlna.service.RenderStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ActivityLinkTv extends ActivityBase {

    /**
     * Built fresh by each startLelinkService call; holds the generated server name and the
     * start-up flags passed to StartService.
     */
    public StartUpCfg startUpCfg;
    /**
     * Cached by setupPlayer only after StartService succeeds, so pushVideoToDevice depends on the
     * service start having completed.
     */
    public IDpsCtrlPlayer dpsPlayer;
    /**
     * Target of the posts from SDK callbacks, so list and loading-text updates run on this
     * handler's looper.
     */
    public UIHandler uiHandler;

    /**
     * Holds both LelinkServiceInfo and RenderDevice items; bindItem and the click listener branch
     * on each item's runtime type.
     */
    public BaseRecyclerAdapter deviceAdapter;

    /**
     * Every write to this view is guarded by a null check, so the view lookup failing does not
     * stop list updates.
     */
    public TextView loadingText;

    /**
     * The onBrowse result code whose list replaces the adapter contents; other non-negative codes
     * only update the message.
     */
    public static final int SUCCESS_CODE = 1;

    public static final int FAILURE_CODE = 0;

    /**
     * Read once in onCreate and sent unchanged by both push paths; it is null when the intent has
     * no "url" extra.
     */
    public String mediaUrl;

    /**
     * Static, so the one-second throttle in showThrottledToast is shared across all instances; it
     * starts at 0, so the first call always passes.
     */
    public static long lastToastTime;

    // DLNA投屏相关
    public RenderDevice selectedDevice;
    
    // 设备查询相关
    public Disposable queryDisposable = null;

    // 权限请求码
    public static final int PERMISSION_REQUEST_CODE = 100;

    // DLNA投屏监听器
    public IDpsOpenDmcBrowser dmcBrowserListener = new IDpsOpenDmcBrowser() {

        @Override
        public void DlnaDeviceStatusNotify(DlnaDevice dlnaDevice) {
            // Only render devices are handled; for them, state 0 or 1 triggers a full list refresh
            // and any other state is ignored.
            if (RenderDevice.isRenderDevice(dlnaDevice)) {
                switch (dlnaDevice.stateNow) {
                    case 0:
                        refreshDevices();
                        break;
                    case 1:
                        refreshDevices();
                        break;
                }
            }
        }

        @Override
        public void DMCServiceStatusNotify(int i) {

        }

        @Override
        public void DlnaFilesNotify(String udn, int videoCount, int audioCount, int imageCount, int fileCount) {

        }
    };

    public IDpsOpenPushReady pushReadyListener = new IDpsOpenPushReady() {

        @Override
        public void ready(RenderStatus renderStatus) {
            // Only a render status of 1 starts the playback-status query; every other state
            // returns at once.
            if (renderStatus.state != 1) {
                return;
            }

            // 只订阅一次播放状态查询
            if (getQueryDisposable(ActivityLinkTv.this) != null) {
                return;
            }

            // Each status emitted by the player's Query stream becomes one log line; the
            // Disposable is stored so the guard above blocks a second subscription and onDestroy
            // can stop this one.
            setQueryDisposable(ActivityLinkTv.this, MYOUController.of(ActivityLinkTv.this).getDpsPlayer()
                    .Query()
                    .subscribe(status -> logPlayerStatus(status)));
        }

        public final void logPlayerStatus(PlayerStatus status) throws Exception {
            String state = "";
            // States 0, 1 and 2 map to localized labels; any other state leaves the label empty,
            // but the raw number is still logged.
            if (status.state == 0) {
                state = getString(R.string.app_i18n_0087);
            } else if (status.state == 1) {
                state = getString(R.string.app_i18n_0088);
            } else if (status.state == 2) {
                state = getString(R.string.app_i18n_0089);
            }

            // The result reads as: prefix, label, the raw state in parentheses, then duration,
            // progress and volume, each after its own localized label.
            String output = getString(R.string.app_i18n_0090) + state + "( " + status.state + " )"
                    .concat(getString(R.string.app_i18n_0091) + status.duration)
                    .concat(getString(R.string.app_i18n_0092) + status.progress)
                    .concat(getString(R.string.app_i18n_0093) + status.volume);

            WozLogger.w(output);
        }

    };

    /**
     * Static accessors used by the push-ready listener to read and store the query subscription on
     * the given activity.
     */
    public static Disposable getQueryDisposable(ActivityLinkTv activity) {
        return activity.queryDisposable;
    }

    public static void setQueryDisposable(ActivityLinkTv activity, Disposable disposable) {
        activity.queryDisposable = disposable;
    }

    // 投屏连接状态
    public boolean connected = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_tv);
        
        // 获取传入的URL
        mediaUrl = getIntent().getStringExtra("url");
        
        // 初始化视图
        initViews();
        
        // 先请求权限，再启动服务
        startPermissionFlow();
    }

    public static class UIHandler extends Handler {
        /**
         * Held weakly so that a posted message does not keep a finished activity in memory.
         */
        public WeakReference<ActivityLinkTv> activityRef;

        public UIHandler(ActivityLinkTv activity) {
            // The no-argument super constructor binds the handler to the looper of the thread that
            // constructs it.
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the default handling runs; the handler is used for posting Runnables, not for
            // dispatching messages.
            super.handleMessage(msg);
        }
    }

    /**
     * 获取渠道名
     */
    public static String getChannelName() {
        String channelName;
        try {
            // Reads GT_INSTALL_CHANNEL from the application's manifest meta-data; the name becomes
            // the prefix of the media server name.
            PackageManager packageManager = CoreApplicationLike.getApplicationLike().getPackageManager();
            channelName = packageManager.getApplicationInfo(CoreApplicationLike.getApplicationLike().getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("GT_INSTALL_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Only NameNotFoundException is caught; in that case the channel name falls back to an
            // empty string.
            channelName = "";
        }
        return channelName;
    }

    private void initViews() {
        // 初始化加载文本view
        loadingText = findViewById(R.id.tv_loading_text);
        
        // 初始化头部返回按钮
        View backButton = findViewById(R.id.titlebar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // 初始化刷新按钮
        View refreshButton = findViewById(R.id.titlebar_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新加载设备列表
                refreshDevices();
            }
        });

        // 初始化设备列表适配器
        deviceAdapter = new BaseRecyclerAdapter<Object>(R.layout.item_link_tv) {
            @Override
            public void bindItem(SmartViewHolder holder, Object model, int position) {
                // Null models, and models of any other type, leave the row's text view as it was
                // last bound.
                if (model != null) {
                    // SDK设备项目
                    if(model instanceof LelinkServiceInfo){
                        LelinkServiceInfo service = (LelinkServiceInfo) model;
                        holder.setText2(R.id.text1, service.getName());

                        // 高亮选中的设备
                        View itemView = holder.getView(R.id.text1);
                        // Selection is compared by reference, so a different LelinkServiceInfo
                        // object for the same device is not highlighted.
                        if (selectedService == service) {
                            ((TextView) itemView).setTextColor(Color.parseColor("#27C5C3"));
                        } else {
                            ((TextView) itemView).setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // DMC设备项目
                    else if(model instanceof RenderDevice){
                        DlnaDevice renderDevice = (RenderDevice) model;
                        holder.setText2(R.id.text1, renderDevice.nameString);

                        // 高亮选中的设备
                        View itemView = holder.getView(R.id.text1);
                        // Same reference check against selectedDevice, which is set on each
                        // RenderDevice tap.
                        if (selectedDevice == renderDevice) {
                            ((TextView) itemView).setTextColor(Color.parseColor("#27C5C3"));
                        } else {
                            ((TextView) itemView).setTextColor(Color.parseColor("#333333"));
                        }
                    }
                }
            }
        };
        
        deviceAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 处理设备点击事件
                Object clickedItem = deviceAdapter.getItem(position);
                Timber.d("点击了item=" + clickedItem);

                // SDK设备处理
                if (clickedItem instanceof LelinkServiceInfo) {
                    // Tapping the service that is already selected does nothing; onStop clears
                    // selectedService, so the same row can start playback again after a stop.
                    if (selectedService != clickedItem) {
                        selectedService = (LelinkServiceInfo) clickedItem;
                        // 投屏到选中的设备
                        startPlayOnSelectedService();
                    }
                }
                // DMC设备处理
                else if (clickedItem instanceof RenderDevice) {
                    RenderDevice device = (RenderDevice) clickedItem;
                    // Unlike the service branch, a RenderDevice tap always pushes again, even when
                    // it is already the selected device.
                    selectedDevice = device;
                    
                    // 推送媒体到设备
                    pushToRenderDevice(ActivityLinkTv.this, device);
                }
                
                // 更新UI状态
                if (view instanceof TextView) {
                    // Colours the tapped view at once if it is a TextView; other rows keep their
                    // colours until the adapter rebinds them.
                    TextView textView = (TextView) view;
                    textView.setTextColor(Color.parseColor("#27C5C3"));
                }
            }
        });

        // 配置设备列表
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        // Stacking from the end anchors the items to the bottom of the list when they do not fill
        // it.
        layout.setStackFromEnd(true);
        recyclerView.setLayoutManager(layout);
        recyclerView.setNestedScrollingEnabled(false);
        deviceAdapter.setAnimationEnabled(false);
        recyclerView.setAdapter(deviceAdapter);
        
        // 设置指南文本
        final TextView instructionTextView = findViewById(R.id.tv_instruction_2);
        instructionTextView.setText(getString(R.string.app_i18n_0095));
    }

    public final void startPermissionFlow() {
        // The text is set through runOnUiThread so the call works from any thread; the permission
        // check then runs on the caller's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingText != null) {
                    loadingText.setText(getString(R.string.app_i18n_0096));
                }
            }
        });
        
        // 检查并请求权限
        checkAndRequestPermission();
    }

    @SuppressLint("CheckResult")
    public final void startLelinkService() {
        startUpCfg = new StartUpCfg();
        // The suffix is a random integer from 100 to 999; for example Math.random() = 0.5 gives
        // 0.5 * 900 + 100 = 550, so the name is "<channel>-550".
        startUpCfg.MediaServerName = getChannelName() + '-' + ((int)(Math.random() * 900.0f + 100.0f));
        startUpCfg.IsShowLogger = false;
        startUpCfg.AppId = "YOUR_APP_ID";
        startUpCfg.AppSecret = "YOUR_APP_SECRET";

        // On success the Boolean result goes to setupPlayer; on error the exception is logged and
        // its text replaces the loading text on the UI thread.
        MYOUController.of(this)
                .StartService(startUpCfg)
                .subscribe(this::setupPlayer, e -> {
                    logStackTrace(e);
                    runOnUiThread(() -> {
                        if (loadingText != null) {
                            loadingText.setText(e.toString());
                        }
                    });
                });
    }

    public static void logStackTrace(Throwable e) throws Exception {
        Timber.e(e);
    }

    public final void setupPlayer(Boolean result) throws Exception {
        // From here on, device changes reach refreshDevices through dmcBrowserListener, and ready
        // notices reach pushReadyListener.
        MYOUController.of(this)
                .SetDmcBrowserListener(dmcBrowserListener)
                .SetPushReady(pushReadyListener);
        dpsPlayer = MYOUController.of(this).getDpsPlayer();
    }

    public final void checkAndRequestPermission() {
        // Collects only the storage permissions not yet granted, so the request contains just the
        // missing ones.
        List<String> requestPermissions = new ArrayList<>();
        
        // 检查存储权限
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 如果没有需要请求的权限，直接启动服务
        if (requestPermissions.size() == 0) {
            // With nothing to request, the service starts immediately, without a round trip
            // through onRequestPermissionsResult.
            onPermissionsGranted();
        } else {
            // 请求权限
            String[] permissions = new String[requestPermissions.size()];
            requestPermissions.toArray(permissions);
            // The answer arrives in onRequestPermissionsResult, tagged with
            // PERMISSION_REQUEST_CODE so that it can be matched there.
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 无论权限是否被授予都启动服务
        if (requestCode == PERMISSION_REQUEST_CODE) {
            onPermissionsGranted();
        }
    }

    /**
     * 权限请求结束后启动服务
     */
    public final void onPermissionsGranted() {
        startLelinkService();
    }

    /**
     * Runs on the main thread from refreshDevices; it clears the loading text and replaces the
     * adapter contents with the first list.
     */
    public final void updateDevicesFromQuery(ArrayList list, ArrayList renderDeviceList) throws Exception {
        if (loadingText != null) {
            loadingText.setText(null);
        }
        deviceAdapter.replaceItems(list);
    }

    /**
     * Runs on the main thread after the timer in refreshDevices; it clears the loading text and
     * replaces the adapter rows with the list, which may be empty.
     */
    public final void updateDevicesDelayed(ArrayList list, Long l) throws Exception {
        if (loadingText != null) {
            loadingText.setText(null);
        }
        deviceAdapter.replaceItems(list);
    }

    public void refreshDevices() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingText != null) {
                    loadingText.setText(getString(R.string.app_i18n_0096));
                }
            }
        });
        
        // Read on the calling thread, which may be an SDK callback thread; only the adapter update
        // is moved to the main thread.
        ArrayList list = MYOUController.of(this).getRenderDevice().GetAllOnlineDevices();
        
        if (list.size() > 0) {
            // 有设备时在主线程更新列表
            Observable.fromArray(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> updateDevicesFromQuery(list, (ArrayList) devices));
        } else {
            // 没有设备时延迟1毫秒后在主线程更新列表
            Observable.timer(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer -> updateDevicesDelayed(list, timer));
        }
    }

    // ========== DLNA投屏方法 ==========

    public static void showThrottledToast(String msg) {
        // Calls less than 1000 ms after the last accepted one are dropped; for example, calls at t
        // = 0 and t = 500 show one toast, and a third call at t = 1200 shows another.
        long nowTs = System.currentTimeMillis();
        if (nowTs - lastToastTime < 1000) {
            return;
        }
        lastToastTime = nowTs;
        // Shows a fixed localized info toast; msg is not shown and is only used as the address for
        // the new screen.
        String string = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0094);
        WidgetUtils.showToast(XQ.getApplication(), string, WidgetUtils.ToastType.INFO);
        // The cast screen reads the address to push from its "url" extra.
        Intent intent = new Intent(XQ.getApplication(), ActivityLinkTv.class);
        intent.putExtra("url", msg);
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        XQ.getApplication().startActivity(intent);
    }

    @SuppressLint("CheckResult")
    public final void pushVideoToDevice(RenderDevice device) {
        // 开始推送
        ReturnMsg ret = dpsPlayer.PushVideo(mediaUrl, "", device);
        if(ret.isOk){
            XQ.showLongToast(getString(R.string.app_i18n_0097) + device.nameString);
        }
        else{
            XQ.showLongToast(getString(R.string.app_i18n_0098) + ret.errMsg);
        }
    }

    public static void pushToRenderDevice(ActivityLinkTv activity, RenderDevice device) {
        // Static bridge used by the item click listener to push to the tapped device.
        activity.pushVideoToDevice(device);
    }

    @Override
    public void onDestroy() {
        // Stops the status-query subscription and clears the field before the controller is
        // closed.
        if (queryDisposable != null) {
            queryDisposable.dispose();
            queryDisposable = null;
        }
        // Closes the controller service after the query is stopped and before the base class tears
        // the activity down.
        MYOUController.of(this).Close();
        super.onDestroy();
    }

    // ========== 乐播SDK投屏 ==========

    /**
     * 当前选中的投屏设备
     */
    public LelinkServiceInfo selectedService;

    public void startPlayOnSelectedService() {
        // Does nothing until a service has been chosen; onStop resets the selection to null.
        if (selectedService == null) return;

        Timber.d("正在投屏到" + selectedService.getName());
        Timber.d("start play url:" + mediaUrl);

        // The play request carries the media address, the type and the target service; the SDK
        // singleton then starts playback on that service.
        LelinkPlayerInfo playInfo = new LelinkPlayerInfo();
        playInfo.setUrl(mediaUrl);
        // 视频类型
        playInfo.setType(102);
        playInfo.setLelinkServiceInfo(selectedService);
        LelinkSourceSDK.getInstance().startPlayMedia(playInfo);
    }

    /**
     * 投屏SDK初始化回调
     */
    public IBindSdkListener bindSdkListener = new IBindSdkListener() {

        @Override
        public void onBindCallback(boolean success) {
            Timber.d("乐播投屏SDK初始化结果=" + success);
            // A device refresh is posted through uiHandler whatever the bind result is; the result
            // is only logged.
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    refreshDevices();
                }
            });
        }
    };

    /**
     * 投屏设备搜索回调
     */
    public IBrowseListener browseListener = new IBrowseListener() {

        @Override
        public void onBrowse(final int resultCode, final List<LelinkServiceInfo> list) {
            Timber.d("投屏服务搜索结果 resultCode=" + resultCode + " list=" + list.size());
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    // Codes -1 and -2 each show their own message and leave the current rows in
                    // place.
                    if (resultCode == -1) {
                        if (loadingText != null) {
                            loadingText.setText(getString(R.string.app_i18n_0099));
                        }
                    } else if (resultCode == -2) {
                        if (loadingText != null) {
                            loadingText.setText(getString(R.string.app_i18n_0100));
                        }
                    } else {
                        // Only SUCCESS_CODE replaces the rows; any other code shows a message only
                        // while the list is empty, so earlier results stay visible.
                        if (resultCode == SUCCESS_CODE) {
                            if (loadingText != null) {
                                loadingText.setText(null);
                            }
                            deviceAdapter.replaceItems(list);
                        } else if (loadingText != null && deviceAdapter.getCount() == 0) {
                            loadingText.setText(getString(R.string.app_i18n_0101));
                        }
                    }
                }
            });

        }
    };

    /**
     * 投屏服务连接回调
     */
    public IConnectListener connectListener = new IConnectListener() {

        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int connectStatus) {
            Timber.d("连接成功！ onConnect:" + lelinkServiceInfo.getName() + "/" + connectStatus);
            // Set on every connect callback and cleared in onDisconnect, whatever the reason for
            // the disconnect.
            connected = true;
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int disConnectType, int extra) {
            Timber.d("onDisconnect:" + lelinkServiceInfo.getName() + " disConnectType:" + disConnectType + " extra:"
                    + extra);

            connected = false;
            // text stays null when the disconnect type matches none of the branches below; the
            // message is only logged, never shown.
            String text = null;
            if (disConnectType == 212012) {
                text = lelinkServiceInfo.getName() + getString(R.string.app_i18n_0102);
            } else if (disConnectType == 212000) {
                // For this type, the extra code selects the message; in the default case an empty
                // device name switches to a message without the name.
                switch (extra) {
                    case 212013:
                        text = lelinkServiceInfo.getName() + getString(R.string.app_i18n_0103);
                        break;
                    case 212014:
                        text = lelinkServiceInfo.getName() + getString(R.string.app_i18n_0104);
                        break;
                    case 212015:
                        text = lelinkServiceInfo.getName() + getString(R.string.app_i18n_0105);
                        break;
                    default:
                        text = TextUtils.isEmpty(lelinkServiceInfo.getName()) ? getString(R.string.app_i18n_0106) : lelinkServiceInfo.getName() + getString(R.string.app_i18n_0107);
                        break;
                }
            } else if (disConnectType == 212010) {
                // For this type, one extra value has its own message and every other value shares
                // a single message.
                if (extra == 212018) {
                    text = lelinkServiceInfo.getName() + getString(R.string.app_i18n_0108);
                } else {
                    text = lelinkServiceInfo.getName() + getString(R.string.app_i18n_0109);
                }
            }

            Timber.d(text);
        }
    };

    /**
     * 播放器回调
     */
    public ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {

        // Kept across calls, so an error pair that matches no branch leaves the previous message
        // in place, and it is logged again.
        public String lastErrorMessage = null;

        @Override
        public void onStart() {
            Timber.d("开始播放");
        }

        @Override
        public void onPositionUpdate(long duration, long position) {

        }

        @Override
        public void onInfo(final int type, final int extra) {
            // Only type 300005 is logged here, and only for two extra values; all other info codes
            // are ignored.
            if (type == 300005) {
                if (extra == 300007) {
                    Timber.d("镜像恢复");
                } else if (extra == 300006) {
                    Timber.d("镜像暂停");
                }
            }
        }

        @Override
        public void onInfo(int type, final String extra) {
            Timber.d("当前倍率是：" + extra);
        }

        @Override
        public void onLoading() {
            Timber.d("开始加载");
        }

        @Override
        public void onPause() {
            Timber.d("暂停播放");
        }

        @Override
        public void onCompletion() {
            Timber.d("播放完成");
        }

        @Override
        public void onSeekComplete(int seekTo) {

        }

        @Override
        public void onStop() {
            Timber.d("播放停止");
            // Clearing the selection lets a tap on the same service start playback again and
            // removes its highlight the next time the list is bound.
            selectedService = null;
        }

        @Override
        public void onError(int type, int error) {
            Timber.d("onError what:" + type + " extra:" + error);

            // For this type, error 210002 leaves the message unchanged, while any other unlisted
            // error gets a generic message.
            if (type == 210000) {
                if (error == 210001) {
                    lastErrorMessage = getString(R.string.app_i18n_0110);
                } else if (error == 210004) {
                    lastErrorMessage = getString(R.string.app_i18n_0111);
                } else if (error == 210003) {
                    lastErrorMessage = getString(R.string.app_i18n_0112);
                } else if (error != 210002) {
                    lastErrorMessage = getString(R.string.app_i18n_0027);
                }
            } else if (type == 211000) {
                if (error == 211001) {
                    lastErrorMessage = getString(R.string.app_i18n_0113);
                } else if (error == 211002) {
                    lastErrorMessage = getString(R.string.app_i18n_0114);
                } else if (error == 211004) {
                    lastErrorMessage = getString(R.string.app_i18n_0115);
                } else if (error == 211026) {
                    lastErrorMessage = getString(R.string.app_i18n_0116);
                }
            } else if (type == 211010) {
                if (error == 211012) {
                    lastErrorMessage = getString(R.string.app_i18n_0117);
                } else if (error == 211011) {
                    lastErrorMessage = getString(R.string.app_i18n_0118);
                } else if (error == 211026) {
                    lastErrorMessage = getString(R.string.app_i18n_0116);
                } else if (error == 211027) {
                    lastErrorMessage = getString(R.string.app_i18n_0119);
                }
            } else if (type == 210010) {
                if (error == 210012) {
                    lastErrorMessage = getString(R.string.app_i18n_0120);
                } else if (error == 211026) {
                    lastErrorMessage = getString(R.string.app_i18n_0116);
                } else if (error == 22100) {
                    lastErrorMessage = getString(R.string.app_i18n_0121);
                } else if (error == 211027) {
                    lastErrorMessage = getString(R.string.app_i18n_0119);
                }
            } else if (type == 210030) {
                if (error == 210012) {
                    lastErrorMessage = getString(R.string.app_i18n_0122);
                }
            } else if (type == 210020) {
                if (error == 210012) {
                    lastErrorMessage = getString(R.string.app_i18n_0123);
                }
            } else if (type == 210040) {
                if (error == 210012) {
                    lastErrorMessage = getString(R.string.app_i18n_0124);
                }
            } else if (type == 211005) {
                if (error == 211031) {
                    lastErrorMessage = getString(R.string.app_i18n_0125);
                } else if (error == 211030) {
                    lastErrorMessage = getString(R.string.app_i18n_0126);
                }
            } else if (type == 211020) {
                if (error == 211036) {
                    lastErrorMessage = getString(R.string.app_i18n_0127);
                }
            } else if (type == -1) {
                // Type -1 always sets this default first; error -2 then replaces it with its own
                // message.
                lastErrorMessage = getString(R.string.app_i18n_0099);
                if (error == -2) {
                    lastErrorMessage = getString(R.string.app_i18n_0128);
                }
            }

            Timber.d(lastErrorMessage);
        }

        @Override
        public void onVolumeChanged(float percent) {
            Timber.d("onVolumeChanged v=" + percent);
        }
    };

}
