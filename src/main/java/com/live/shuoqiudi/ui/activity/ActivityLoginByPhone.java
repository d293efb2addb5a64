/*
 * Lets the user sign in with a country calling code, a phone number and an SMS code. onCreate
 * inflates the layout, initViews caches the views, and setupListeners picks the current country
 * and wires the buttons. sendVerifyCode and login both build a "+code+number" string to check the
 * number before calling ApiLoader. The shared countdown Disposable ties the SMS resend timer to
 * the send button and is disposed in onDestroy. The country picker overlay under countryRoot is
 * built on first open and afterwards only shown or hidden, while selectedCountry holds the choice
 * for both requests.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryCountry;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 手机登录页面
 */
public class ActivityLoginByPhone extends ActivityBase {

    public EditText phoneInput;
    public EditText codeInput;
    public TextView sendCodeButton;
    public List<EntryCountry> countryList;
    public View countryRoot;//国家码选择界面的根布局
    /**
     * Country whose code goes in front of the number in both requests; set from
     * XQ.getCurrentCountry() in setupListeners and replaced when a picker row is tapped.
     */
    public EntryCountry selectedCountry;
    public TextView countryCodeText;

    /**
     * Handle of the running resend timer, assigned in onSubscribe; null until the first valid
     * send.
     */
    public Disposable countdown;
    /**
     * Start value of the countdown label in seconds; the timer stops once countdownSeconds minus
     * the tick count reaches 0.
     */
    public long countdownSeconds = 120L;

    /**
     * Disposing stops the interval so no further ticks touch the button; the null check covers the
     * case where no code was ever requested.
     */
    private void cancelCountdown() {
        if (countdown != null) countdown.dispose();
    }

    @Override
    public void onDestroy() {
        // Disposing the timer after the base teardown keeps the interval from firing on the views
        // of a destroyed activity.
        super.onDestroy();
        //停止倒计时机制
        cancelCountdown();
    }

    /**
     * 申请验证码
     */
    private void sendVerifyCode() {
        //先验证手机号的合法性
        String phone = "+" + selectedCountry.code + phoneInput.getText().toString();
        // The check gets the full international form, for example code 44 and input 12345 give
        // "+4412345", while sendSms below takes the code and the typed number separately.
        if (!XQ.isValidPhoneNumber(phone, selectedCountry.code)) {
            //呼出吐司提示信息
            ToastUtils.showLong(getString(R.string.app_i18n_0130));
            // Returning here means neither the SMS request nor the countdown starts, so the button
            // stays enabled.
            return;
        }
        //验证码申请服务，区号+手机号
        String regcode = String.valueOf(selectedCountry.code);
        String account = phoneInput.getText().toString();
        // Response code "0" means the SMS was accepted and any other code shows the server
        // message; the countdown below is set up in the same call, not inside this callback, so it
        // runs whatever the reply.
        ApiLoader.sendSms(2, selectedCountry.code, account).subscribe(resp -> {
            if ("0".equals(resp.code)) {
                XQ.showLongToast(getString(R.string.app_i18n_0083));
            } else {
                XQ.showLongToast(resp.msg);
            }
        });
        //开始倒计时机制
        Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> sendCodeButton.setEnabled(false))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Keeping the Disposable lets onNext and onDestroy stop the timer; the
                        // button was already disabled in doOnSubscribe, so a second tap cannot
                        // start a second timer while this one runs.
                        countdown = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // interval emits 0 at once and then one value per second, so the label
                        // reads 120, 119, and so on. With countdownSeconds at 120 the timer stops
                        // on tick 120, when seconds is 0, 120 s after the tap.
                        long seconds = countdownSeconds - aLong;
                        // For example tick 5 gives seconds 115, shown after the opening bracket
                        // and followed by the app_i18n_0132 text.
                        sendCodeButton.setText("（" + seconds + getString(R.string.app_i18n_0132));
                        // Disposing inside onNext ends the stream, so this branch runs once; the
                        // button is then re-enabled and gets its resting label back.
                        if (seconds <= 0) {
                            //停止倒计时
                            cancelCountdown();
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

    /**
     * Must run after setContentView, since each lookup searches the inflated activity_loginbyphone
     * layout; every later method reads these cached views.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.titlebar_title)).setText(getString(R.string.app_i18n_0129));
        this.countryRoot = findViewById(R.id.root_country);
        this.countryCodeText = findViewById(R.id.tv_country_code);
        this.phoneInput = findViewById(R.id.et_phone);
        this.codeInput = findViewById(R.id.et_code);
        this.sendCodeButton = findViewById(R.id.tv_code);
    }

    /**
     * Starts this screen from whatever activity AppManagerXQ reports as topmost, so one must exist
     * at call time.
     */
    public static void launch() {
        Activity topActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(topActivity, ActivityLoginByPhone.class);
        topActivity.startActivity(intent);
    }

    /**
     * Sets selectedCountry before any click can fire, so sendVerifyCode and login can read its
     * code; relies on initViews having cached sendCodeButton and countryCodeText.
     */
    private void setupListeners() {
        TextView tv = findViewById(R.id.agree_tips);
        ViewTool.setSponsorAgreement(tv);
        selectedCountry = XQ.getCurrentCountry();
        updateCountryText();
        this.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });
        findViewById(R.id.ll_country_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryPicker();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.btn_login_by_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.btn_login_by_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLoginByPwd.startLoginNew();
            }
        });
        findViewById(R.id.titlebar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLoginByPhone.this.finish();
            }
        });
    }

    /**
     * Checks the number the same way as sendVerifyCode, then sends code, number and SMS code. Code
     * "0" stores the returned user through ServiceXQ, posts EventLoginSuccess(true) on RxBus and
     * closes the screen. Code "1" shows the message, calls ServiceXQ logout, posts
     * EventLoginSuccess(false) and also closes. Any other code only shows the message and leaves
     * the form open.
     */
    public final void login() {
        //先验证手机号的合法性
        String phone = "+" + selectedCountry.code + phoneInput.getText().toString();
        if (!XQ.isValidPhoneNumber(phone, selectedCountry.code)) {
            ToastUtils.showLong(getString(R.string.app_i18n_0130));
            return;
        }
        String phoneStr = phoneInput.getText().toString();
        String codeStr = codeInput.getText().toString();
        XQ.dismissLoadingOnUiThread();
        ApiLoader.loginByPhone(selectedCountry.code, phoneStr, codeStr)
                .subscribe(resp -> {
                    // The dialog is dismissed first on every reply, so the three branches below
                    // need not each do it.
                    XQ.dismissLoadingDialog();
                    if ("0".equals(resp.code)) {
                        XQ.showLongToast(getString(R.string.app_i18n_0131));
                        //手机验证码登录成功后更新登录信息。
                        ServiceXQ.getInstance().updateLoginUser(resp);
                        Timber.d("用户信息UserInfoEntry=" + resp.toString());
                        RxBus.get().post(new EventLoginSuccess(true));
                        ActivityLoginByPhone.this.finish();
                    } else if ("1".equals(resp.code)) {
                        XQ.showLongToast(resp.msg);
                        Timber.e("退出登录成功");
                        ServiceXQ.getInstance().logout();
                        RxBus.get().post(new EventLoginSuccess(false));
                        ActivityLoginByPhone.this.finish();
                    } else {
                        XQ.showLongToast(resp.msg);
                    }
                });
    }

    /**
     * The first call loads the country list, builds the adapter and wires the overlay; because
     * countryList is then non-null, later calls skip all of that and only show countryRoot again.
     */
    public synchronized void showCountryPicker() {
        if (countryList == null) {
            this.countryList = XQ.getSupportedCountries();
            AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position indexes countryList, so the adapter rows must be in the
                    // same order as that list.
                    selectedCountry = countryList.get(position);
                    updateCountryText();
                    //选择国家码界面隐藏
                    countryRoot.setVisibility(View.GONE);
                }
            };
            BaseRecyclerAdapter<EntryCountry> recyclerAdapter = new BaseRecyclerAdapter<EntryCountry>(XQ.getSupportedCountries(), android.R.layout.simple_list_item_1) {
                @Override
                public void bindItem(SmartViewHolder holder, EntryCountry model, int position) {
                    holder.setText2(android.R.id.text1, model.displayCountry + "+" + model.code);
                }
            };
            recyclerAdapter.setOnItemClickListener(onItemClickListener);

            RecyclerView rv = findViewById(R.id.recycler_view);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(recyclerAdapter);

            // Tapping the overlay background hides the picker without changing selectedCountry.
            this.countryRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择国家码界面隐藏
                    countryRoot.setVisibility(View.GONE);
                }
            });
        }
        this.countryRoot.setVisibility(View.VISIBLE);
    }

    /**
     * 更新国家区号信息
     */
    public void updateCountryText() {
        // Either value may be null, for example if XQ.getCurrentCountry() returned none, and then
        // the label keeps its old text; a country with displayCountry UK and code 44 shows
        // "UK+44".
        if (countryCodeText != null && selectedCountry != null) {
            Timber.d("更新国家区号信息=" + selectedCountry);
            countryCodeText.setText(selectedCountry.displayCountry + "+" + selectedCountry.code);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views, and initViews must run before
        // setupListeners, which uses the cached button and country label.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginbyphone);
        initViews();
        setupListeners();
    }
}
