/*
 * A clickable text span that opens an applet indirectly. Unless YYIMManager.isLongDialog() is
 * true, a click posts the applet's url and id to the default EventBus, where a subscriber does the
 * actual opening.
 */
package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomAppletSpan extends ClickableSpan {

    public Context context;
    public AppletListBean applet;

    public CustomAppletSpan(Context context, AppletListBean custom) {
        this.context = context;
        this.applet = custom;
    }

    @Override
    public void onClick(View widget) {
        if (YYIMManager.isLongDialog()) {
            return;
        }
        if (applet != null) {
            // The event is a plain Map with keys "url" and "appletId", so any subscriber to Map
            // events receives it.
            Map<String,Object> hash = new HashMap<>();
            hash.put("url",applet.appletUrl);
            hash.put("appletId",applet.appletId);
            EventBus.getDefault().post(hash);
        }
    }
}
