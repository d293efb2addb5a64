/*
 * Shows and hides the network-offline banner in the alarms list. The constructor finds the banner
 * and its text, makes a tap on the banner open the phone's system settings, and then calls the
 * initExtra hook, which is empty here. show makes the banner visible and sets its text each time.
 * hide only hides the banner.
 */
package com.renvovan.rainbowchat.logic.alarm.impl;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;

/**
 * 对“通知消息列表界面”中网络断开UI部分的公共代码进行包装。
 */
public class NetConnectionFaildHintWrapper {

    public ViewGroup netFailedLayout = null;
    public TextView hintView = null;

    public View parentView;
    public Fragment fragment;

    public NetConnectionFaildHintWrapper(Fragment fragment, View parentView)
    {
        this.fragment = fragment;
        this.parentView = parentView;
        findViews();
        bindListeners();
        // Called last, so overriding code can use the views and the listener that are already set
        // up.
        initExtra();
    }

    public final void findViews(){
        netFailedLayout = this.parentView.findViewById(R.id.main_alarms_list_netFaildRL);
        hintView = this.parentView.findViewById(R.id.textView2);
    }
    public final void bindListeners(){

        netFailedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开手机的系统设置界面
                fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
    }
    /**
     * Empty here; subclasses may override it to add setup after the views are found.
     */
    public void initExtra(){}

    public void show() {
        netFailedLayout.setVisibility(View.VISIBLE);
        // The string is read through YYIMManager's application context, not through the fragment.
        hintView.setText(YYIMManager.getAppContext().getString(R.string.sdk_alarms_list_view_net_offline_msg_hint));
    }

    public void hide() {
        netFailedLayout.setVisibility(View.GONE);
    }
}
