/*
 * Wraps a VcController for two-way voice without a screen, and moves audio between the speaker and
 * a headset as one is plugged in or out. init2 must run before startAudio: it fetches the
 * controller from VVP2PProvider, initialises it and registers the headset receiver. startAudio
 * returns false when there is no controller. release unregisters the receiver, uninitialises the
 * controller and turns the speakerphone back on.
 */
package com.renvovan.rainbowchat.logic.chat_friend.vv;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.vc.core.VcController;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * 基于VcController实现的极简实时语音对讲（不带界面）。
 */
public class VoiceAloneProvider
{
    public static final String TAG = VoiceAloneProvider.class.getSimpleName();

    public static String getTag()
    {
        return TAG;
    }

    public Activity activity = null;
    
    /** 用来控制听筒和扬声器的输出选择等.*/
    public AudioManager audioManager = null;
    
    public VcController vcController;
    
    /**
     * 耳机广播接收对像。
     * 插入耳机时关闭扬声器，拔出耳机时打开扬声器.
     */
    public BroadcastsHandler receiver = null;
    
    /**
     * Only stores the activity; nothing else is set up until init2 runs.
     */
    public VoiceAloneProvider(Activity _context)
    {
        super();
        this.activity = _context;
    }
    
    /**
     * 开始实时语音对讲.
     * @return 音频初始化是否成功
     */
    public boolean startAudio()
    {
        boolean ret = false;
        
        if(this.vcController != null)
        {
            // initAudio is called with 0, and audio starts only if it returns true; that boolean
            // is what the caller receives.
            ret = vcController.initAudio(activity.getApplicationContext(), 0);
            if(ret)
                vcController.startAudio();
        }
        else
        {
            Logger.debug(TAG, "audioStart fail,myController is null");
        }
        
        return ret;
    }
    
    /**
     * 初始化.
     */
    public void init2()
    {
        // audioManager is set before the receiver is registered because onReceive uses it to
        // switch the speakerphone.
        this.audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        
        // 获取VC框架的VcController
        this.vcController = VVP2PProvider.getInstance(activity).getVcController();
        
        // 初始化VcController
        this.vcController.init(activity.getApplicationContext());
        
        // 注册插拔耳机事件的广播监听器
        this.receiver = new BroadcastsHandler();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // The receiver is registered on this activity, so release must run on the same activity to
        // unregister it.
        activity.registerReceiver(receiver, intentFilter);
    }
    
    /**
     * 终止对讲
     */
    public void release()
    {
        Logger.info(VoiceAloneProvider.TAG, "RealTimeVoiceProvider.release begin...");
        // The receiver and audio manager are nulled after use, so a second release skips them;
        // vcController is kept and uninit runs on each call.
        if (this.receiver != null)
        {
            activity.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        if (this.vcController != null)
        {
            this.vcController.uninit();
        }
        if(this.audioManager != null)
        {
            // The speakerphone is turned back on when leaving, the same state used when a headset
            // is unplugged.
            audioManager.setSpeakerphoneOn(true);
            this.audioManager = null;
        }

        Logger.info(VoiceAloneProvider.TAG, "RealTimeVoiceProvider.release end...");
    }
    
    /**
     * 耳机插拔广播侦听器。
     */
    public class BroadcastsHandler extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) 
        { 
            // ACTION_HEADSET_PLUG carries an int "state" extra where 1 means plugged in; a missing
            // extra defaults to 0 and is treated as unplugged.
            String action = intent.getAction();

            //判断到了拔插耳机时要做的事情 
            if (action.equalsIgnoreCase(Intent.ACTION_HEADSET_PLUG)) 
            {
                //如果是插入耳机，设置成：使用耳机模式
                if (intent.getIntExtra("state", 0) == 1) 
                {
                    Logger.verbose(getTag(), "broadcasts speakerphone off");
                    audioManager.setSpeakerphoneOn(false);
                } 
                else//反之，拔出耳机，设置成：使用扬声器模式
                {
                    Logger.verbose(getTag(), "broadcasts speakerphone on");
                    audioManager.setSpeakerphoneOn(true);
                }
            } 
        } 
    }
}
