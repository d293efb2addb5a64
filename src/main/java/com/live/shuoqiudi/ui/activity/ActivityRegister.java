/*
 * Registration screen that takes a phone number and a password typed twice. submit compares the
 * two passwords and sends the number and password through ApiLoader.register. On code "0" it opens
 * password login and closes itself; any other reply shows the server message. The loading dialog
 * is dismissed on both the reply path and the error path.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 注册页面
 */
public class ActivityRegister extends ActivityBase {

    public EditText phoneInput;
    public EditText passwordInput;
    public EditText passwordAgainInput;

    public Disposable countdown;
    public long countdownSeconds = 120L;

    private void cancelCountdown() {
        if (countdown != null) countdown.dispose();
    }

    private void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    /**
     * 注册
     */
    private void submit() {
        String pwd = passwordInput.getText().toString();
        String again = passwordAgainInput.getText().toString();
        // The comparison is exact and case-sensitive, so "abc" and "abc " count as different and
        // stop the request before anything is sent.
        if (!pwd.equals(again)) {
            // When FanYiUtils is enabled, the message comes from translate with the key
            // other_passwordNo and the app_i18n_0152 text as its second argument; otherwise the
            // resource text is shown as is.
            ToastUtils.showLong(FanYiUtils.isEnabled() ?
                    FanYiUtils.translate("other_passwordNo"
                            , getString(R.string.app_i18n_0152)) :
                    getString(R.string.app_i18n_0152));
            return;
        }
        // The phone number is sent exactly as typed, with no format check here.
        String phoneStr = phoneInput.getText().toString();
        XQ.dismissLoadingOnUiThread();
        // The second callback handles a failed request so that the dialog is still dismissed.
        ApiLoader.register(phoneStr, pwd).subscribe(resp -> {
            XQ.dismissLoadingDialog();
            if ("0".equals(resp.code)) {
                XQ.showLongToast(getString(R.string.app_i18n_0153));
                // Password login is opened before finishing, so after a successful registration
                // the user lands on it.
                ActivityLoginByPwd.startLoginNew();
                ActivityRegister.this.finish();
            } else {
                XQ.showLongToast(resp.msg);
            }
        }, throwable -> XQ.dismissLoadingDialog());
    }

    /**
     * Must follow setContentView; submit reads all three cached inputs.
     */
    private void initViews() {
        this.phoneInput = findViewById(R.id.et_phone);
        this.passwordInput = findViewById(R.id.et_pwd);
        this.passwordAgainInput = findViewById(R.id.et_pwd_again);
    }

    public static void launch() {
        Activity topActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(topActivity, ActivityRegister.class);
        topActivity.startActivity(intent);
    }

    private void setupListeners() {
        this.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before views are looked up, and views are cached before the click
        // handler that reads them is installed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        setupListeners();
        ((TextView) findViewById(R.id.titlebar_title)).setText(getString(R.string.app_i18n_0151));
        TextView tv = findViewById(R.id.agree_tips);
        ViewTool.setSponsorAgreement(tv);
    }
}
