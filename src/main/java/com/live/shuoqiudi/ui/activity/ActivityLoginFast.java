/*
 * Shows the result of a quick phone login passed in as extras, and offers a switch to password
 * login. Extras arrive either through onNewIntent or through the static pendingExtras Bundle read
 * in onResume. showLoginExtras prints them into phoneText only when KEY_LOGIN_CODE is present.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.XQ;

/**
 * 手机登录页面
 */
public class ActivityLoginFast extends ActivityBase {

    public TextView phoneText;

    public static final String KEY_LOGIN_CODE = "login_code";
    /**
     * Default passed to getInt, so a Bundle without KEY_LOGIN_CODE yields this value and
     * showLoginExtras shows nothing.
     */
    public static final int DEFAULT_LOGIN_CODE = -1562;
    public static final String KEY_LOGIN_CONTENT = "login_content";
    public static final String KEY_LOGIN_OPERATOR = "login_operator";

    private void initViews() {
        this.phoneText = findViewById(R.id.tv_phone);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != pendingExtras) {
            showLoginExtras(pendingExtras);
        }
    }

    /**
     * Static, so it is shared by all instances and outlives any one of them; it starts empty, so
     * onResume shows nothing until some code puts a login code into it.
     */
    public static Bundle pendingExtras = new Bundle();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent.getExtras()) {
            showLoginExtras(intent.getExtras());
        }
    }

    public final void showLoginExtras(Bundle extras) {
        // A Bundle holding only code 7 and content ok prints "[7]message=ok, operator=null",
        // because a missing string concatenates as null.
        int login_code = extras.getInt(KEY_LOGIN_CODE, DEFAULT_LOGIN_CODE);
        if (login_code != DEFAULT_LOGIN_CODE) {
            String login_content = extras.getString(KEY_LOGIN_CONTENT);
            String login_operator = extras.getString(KEY_LOGIN_OPERATOR);
            // phoneText is null only before initViews has run.
            if (null != phoneText) {
                phoneText.setText("[" + login_code + "]message="
                        + login_content + ", operator=" + login_operator);
            }
        }
    }

    public static void launch() {
        Activity topActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(topActivity, ActivityLoginFast.class);
        topActivity.startActivity(intent);
    }

    private void setupListeners() {
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.btn_other_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after opening password login keeps back navigation from returning to
                // this screen.
                ActivityLoginByPwd.startLoginNew();
                ActivityLoginFast.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still open so it does not outlive this activity.
        XQ.dismissLoadingDialog();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 15 dp at density 1.5 gives 22.5
     * + 0.5 = 23. If the density cannot be read, it returns the dp value truncated, treating the
     * density as 1.
     */
    public final int dpToPx(Context context, float dpValue) {
        // 获取屏幕的密度因子
        float scale = 0.0f;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {

            return (int) dpValue;
        }
        // 拿到最终要转换的像素值
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginfast);

        initViews();
        setupListeners();
    }
}
