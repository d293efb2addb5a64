package com.renvovan.rainbowchat.logic.alarm.impl;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsatec.android.ArrayListObservable;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto;
import com.renvovan.rainbowchat.logic.alarm.model.BBSAlarmDataObservable;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.im.ChatBaseEventListener;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * Exposes the alarm list, the unread total, the BBS alarm and network changes as LiveData. Every
 * value is sent with postValue, so callers need not be on the main thread.
 */
public class AlarmsViewModel extends ViewModel {

    private final static String TAG = "AlarmsViewModel";

    private final AtomicInteger loadingAlarmsCounter = new AtomicInteger(0);
    private final AtomicInteger clearAllAlarmsUnreadCounter = new AtomicInteger(0);

    private MutableLiveData<CopyOnWriteArrayList<AlarmDto>> alarmsLiveData = null;
    private MutableLiveData<Integer> alarmsUnreadLoadedLiveData = null;
    private MutableLiveData<AlarmDto> bbsAlarmLiveData = null;
    private MutableLiveData<?> netConnectionChangeLiveData = null;

    private Observer listDatasObserver = null;

    public AlarmsViewModel(){
        initLiveData();
    }

    /**
     * Also called by the constructor. LiveData fields are created only when null, so a repeat call
     * keeps the existing ones but builds and registers new observers again.
     */
    public void initLiveData(){
        Logger.info(TAG, "@@@@3【AlarmsViewModel】initLiveData被调用了！");

        if (this.alarmsLiveData == null){
            this.alarmsLiveData = new MutableLiveData<>();
        }

        if (this.alarmsUnreadLoadedLiveData == null){
            this.alarmsUnreadLoadedLiveData = new MutableLiveData<>();
        }
        if (this.bbsAlarmLiveData == null){
            this.bbsAlarmLiveData = new MutableLiveData<>();
        }
        if (this.netConnectionChangeLiveData == null){
            this.netConnectionChangeLiveData = new MutableLiveData<>();
        }

        // ** 数据通知列表数据变化了：原理是提前注册好Provider层数据变化的观察者，一旦收到
        //    Provider层数据变化则立即通知UI层数据已变化要刷新！！
        this.listDatasObserver = (obs, data) -> {
            // The posted value is always null: this LiveData only signals that the list changed,
            // and observers must read the data from the provider themselves.
            alarmsLiveData.postValue(null);
        };

        // With no IM client nothing is subscribed, so the LiveData fields fire only on explicit
        // load or clear calls.
        IMClientManager imClient = YYIMManager.getImClientManager();

        if (imClient != null) {
            AlarmsProvider alarmsProvider = imClient.getAlarmsProvider();
            if(alarmsProvider != null)
            {
                //** 订阅alarmArray中的数据内容变化
                ArrayListObservable<AlarmDto> listObservable = alarmsProvider.getAlarmsList();
                if(listObservable != null) {
                    if(listDatasObserver != null) {
                        listObservable.registerObserver(listDatasObserver);
                    }
                }

                //** 订阅BBSAlarmDto内容变化
                Observer bbsAlarmObserver = (obs2, data2) -> {
                    // The cast assumes the BBS observable always passes an AlarmDto or null.
                    AlarmDto alarmDto = (AlarmDto)data2;
                    bbsAlarmLiveData.postValue(alarmDto);
                };
                BBSAlarmDataObservable bbsAlarmObservable = alarmsProvider.getBbsAlarmObservable();
                if(bbsAlarmObservable != null) {
                    bbsAlarmObservable.setObserver(bbsAlarmObserver);
                }
            }

            //** 订阅网络状态变化的通知
            Observer networkStatusObserver = (obs, data) -> {
                netConnectionChangeLiveData.postValue(null);
            };
            ChatBaseEventListener baseEL = imClient.getBaseEventListener();
            if(baseEL != null) {
                baseEL.setNetworkStatusObserver(networkStatusObserver);
            }
        }
    }


    public void loadAlarmsDataOnce(){
        Logger.info(TAG, "@@@@3【AlarmsViewModel】loadAlarmsDataOnce。。。。");
        if(this.loadingAlarmsCounter != null) {
            if(loadingAlarmsCounter.get() > 0){
                return;
            }
            // 原子加
            loadingAlarmsCounter.incrementAndGet();

            // 原子减即还原
            loadingAlarmsCounter.decrementAndGet();


            // 一次性加载通知列表数据
            YYIMManager.getImClientManager().getAlarmsProvider().loadAlarmsOnce();

            // 刷列表UI（通过通知UI层数据变化的livedata实现，而不是主动通知）
            loadAlarmsData();
        }
    }

        /**
         * Posts null as a plain "refresh now" signal, the same one the provider observer sends.
         */
        public void loadAlarmsData(){
            Logger.info(TAG, "@@@@3【AlarmsViewModel】loadAlarmsData。。。。");
            if(alarmsLiveData != null) {
                alarmsLiveData.postValue(null);
            }
        }

        public void loadAlarmsUnread(){
            IMClientManager imClient = YYIMManager.getImClientManager();
            if (imClient != null) {
                AlarmsProvider alarmsProvider = imClient.getAlarmsProvider();
                if(alarmsProvider != null) {
                    int totalUnread = alarmsProvider.getTotalUnreadCount();
                    if(alarmsUnreadLoadedLiveData != null){
                        // With postValue, if several counts are posted before the main thread
                        // runs, observers get only the latest.
                        alarmsUnreadLoadedLiveData.postValue(totalUnread);
                    }
                }
            }
        }

        public void clearAllAlarmsAndBBSUnread(){
            Logger.info(TAG, "@@@@3【AlarmsViewModel】clearAllAlarmsAndBBSUnread。。。。");
            if(this.clearAllAlarmsUnreadCounter != null) {
                // Returns early while the counter is above zero. It is raised here and lowered
                // when the lambda below starts, not when it ends, so it only blocks requests made
                // before that start.
                if(this.clearAllAlarmsUnreadCounter.get() > 0){
                    return;
                }

                // 原子加
                this.clearAllAlarmsUnreadCounter.incrementAndGet();
                MBThreadPoolExecutor.runInBackground(() -> {
                    long from = System.currentTimeMillis();
                    // 原子减即还原
                    this.clearAllAlarmsUnreadCounter.decrementAndGet();
                    //** Data Model层：更新为已读+通知UI层数据已变化（UI层可以刷列表了）
                    AlarmsProvider alarmsProvider = YYIMManager.getImClientManager().getAlarmsProvider();
                    if(alarmsProvider != null) {
                        // **for 全部已读的通知+BBS消息通知
                        alarmsProvider.clearAllUnread(YYIMManager.getAppContext(), true);
                        if(alarmsLiveData != null) {
                            alarmsLiveData.postValue(null);
                        }
                        // The BBS unread count is cleared after the list, then its current
                        // AlarmDto is posted again so the BBS row redraws with the new count.
                        alarmsProvider.getBbsAlarmObservable().clearUnread(false);
                        if(bbsAlarmLiveData != null) {
                            AlarmDto bbsAlarmDto = alarmsProvider.getBbsAlarmObservable().getAlarmDto();
                            bbsAlarmLiveData.postValue(bbsAlarmDto);
                        }

                        // Logged only when a provider was present and the clear actually ran.
                        Logger.info(TAG, "@@@@3【AlarmsViewModel】clearAllAlarmsAndBBSUnread完成，耗时：" + (System.currentTimeMillis() - from) + "ms");
                    }
                });
            }
        }

        @Override
        public void onCleared() {
            super.onCleared();
            Logger.info(TAG, "@@@@3【AlarmsViewModel】onCleared被调用了！");
        }

    public MutableLiveData<CopyOnWriteArrayList<AlarmDto>> getAlarmsLiveData() {
        return alarmsLiveData;
    }

    public MutableLiveData<AlarmDto> getBbsAlarmLiveData() {
        return bbsAlarmLiveData;
    }

    public MutableLiveData<Integer> getAlarmsUnreadLoadedLiveData() {
        return alarmsUnreadLoadedLiveData;
    }

    public MutableLiveData<?> getNetConnectionChangeLiveData() {
        return netConnectionChangeLiveData;
    }
}
