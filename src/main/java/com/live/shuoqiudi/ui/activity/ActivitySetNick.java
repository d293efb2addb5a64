/*
 * Nickname screen whose only wired action is submit, which opens the phone-binding screen; no
 * nickname is read or sent here.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.AppManagerXQ;

/**
 * 设置昵称页面
 */
public class ActivitySetNick extends ActivityBase {

    /**
     * Uses the topmost activity from AppManagerXQ as the starting context, so one must exist at
     * call time.
     */
    public static void launch() {
        Activity topActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(topActivity, ActivitySetNick.class);
        topActivity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setnick);
        ((TextView) findViewById(R.id.titlebar_title)).setText(getString(R.string.app_i18n_0158));
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is not called, so this screen stays underneath the phone-binding screen.
                ActivityPhone.launch();
            }
        });
    }
}
