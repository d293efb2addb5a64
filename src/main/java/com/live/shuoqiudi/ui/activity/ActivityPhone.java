/*
 * Screen for binding a phone number. The code button only runs a local resend countdown, and
 * submit opens password login. startCountdown disables the button, stores the interval's
 * Disposable in countdown and relabels the button each second until it re-enables it. onDestroy
 * disposes that Disposable.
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 绑定手机页面
 */
public class ActivityPhone extends ActivityBase {

    public TextView sendCodeButton;

    public Disposable countdown;
    /**
     * Start value of the label in seconds; the timer ends one tick before the shown value would
     * reach 0.
     */
    public long countdownSeconds = 120L;

    private void cancelCountdown() {
        if (countdown != null) countdown.dispose();
    }

    /**
     * Ticks are moved to the main thread because each one updates sendCodeButton.
     */
    private void startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> sendCodeButton.setEnabled(false))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Timber.d("onSubscribe Disposable=" + d);
                        // Stored so onNext and onDestroy can dispose the timer; the button
                        // disabled in doOnSubscribe prevents a second timer while one runs.
                        countdown = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        Timber.d("onNext aLong=" + aLong);
                        long seconds = countdownSeconds - aLong;
                        sendCodeButton.setText("（" + seconds + getString(R.string.app_i18n_0132));
                        // Stops when seconds is 1: tick 0 shows 120, and tick 119 shows 1 and is
                        // at once replaced by the resting label, about 119 s after the tap.
                        if (seconds - 1 <= 0) {
                            //停止倒计时
                            cancelCountdown();
                            // The stream was disposed just before this, so no later tick can
                            // overwrite the resting label.
                            sendCodeButton.setEnabled(true);
                            sendCodeButton.setText(getString(R.string.app_i18n_0085));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged.
                        Timber.e(e, "--获取验证码异常--");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    public static void launch() {
        Activity topActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(topActivity, ActivityPhone.class);
        topActivity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ((TextView) findViewById(R.id.titlebar_title)).setText(getString(R.string.app_i18n_0150));
        this.sendCodeButton = findViewById(R.id.tv_code);
        this.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the timer starts; no request is sent from this screen.
                startCountdown();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLoginByPwd.startLoginNew();
            }
        });
    }
}
