/*
 * Drives a two-step phone sign-in screen. The first step sends the phone number and the selected
 * country code to `checkAccount`. The reply switches the form to one of two modes: password login
 * for a registered number, or SMS-code registration with a confirmed password for a new one. Login
 * and registration responses share one code scheme: "0" stores the user and posts
 * `EventLoginSuccess`, "1" logs out, and anything else only shows the message. The country code
 * picked in `countryPicker` feeds every request and also sets the SMS resend countdown. A
 * customer-service link signs in as a visitor if needed before opening a chat.
 */
package com.live.shuoqiudi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selsatec.android.widget.WidgetUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CheckAccountBean;
import com.live.shuoqiudi.entity.CountryResponse;
import com.live.shuoqiudi.entity.ImLoginBean;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.event.EventUpdateUserInfo;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.http.async.PrivateChatHelper;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.widget.CountryPickerCoordinator;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.ClickDebounce;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.ActivityTracker;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.sdk.SdkNavigator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Screen state lives in public view fields bound in `initViews` and `onCreate`. The only other
 * state is the registration flag, the caller's request code and the resend timer.
 */
@SuppressLint("all")
public class ActivityLoginByPwd extends ActivityBase {
    /**
     * Bound in `initViews` and read as the source of every phone, password and SMS-code value sent
     * to the server.
     */
    public EditText phoneInput, pwdInput, codeInput;
    public TextView sendCodeView,forgetPwdView;
    /**
     * Countdown length for any country code other than "86"; `getCountdownSeconds` substitutes 60
     * for "86".
     */
    public final long countdownSeconds = 120;
    /**
     * Set in the timer's `onSubscribe`, so `disposeTimer` can stop the countdown from `onNext` or
     * `onDestroy`.
     */
    public Disposable timerDisposable;
    /**
     * Which of these layouts is visible records the current step. `loginButton` reads
     * `configPwdLayout`'s visibility to choose between registering and logging in.
     */
    public LinearLayout configPwdLayout,inputPwdLayout,oldLevelLayout,phoneCodeLayout;
    public ImageView levelIcon, backIcon, downArrow;
    public TextView rightView, levelView, phoneCodeView, noRegisterHintView;
    public EditText confirmPwdInput;
    public LinearLayout customerServiceLayout;
    public TextView customerServiceView;

    public Button submitButton;
    public Button loginButton;

    /**
     * Set by the `checkAccount` reply: true when `getIsReg()` is 1, false otherwise.
     */
    public boolean isRegistered;
    /**
     * Read from the "req_code" extra in `onCreate`, keeping -1 when absent. The value 123 makes a
     * successful login post the two-argument `EventLoginSuccess`.
     */
    public int requestCode=-1;

    /**
     * Created in `initViews`. It supplies the effective country code for every request and is
     * disposed in `onDestroy`.
     */
    public CountryPickerCoordinator countryPicker;

    /**
     * Static so it can be passed as a method reference; it ignores the clicked view.
     */
    private static void onForgetPwdClick(View view) {
        ActivityForgetPwd.start();
    }

    /**
     * Opens `ActivityLoginNew` from whatever activity `AppManagerXQ` reports as topmost, not from
     * this screen.
     */
    public static void startLoginNew() {
        Activity currentActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(currentActivity, ActivityLoginNew.class);
        currentActivity.startActivity(intent);
    }

    /**
     * Same as `startLoginNew`, but the top activity receives the result under the given
     * `requestCode`.
     */
    public static void startLoginNewForResult(int requestCode) {
        Activity currentActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(currentActivity, ActivityLoginNew.class);
        currentActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Password login for a number that `checkAccount` reported as registered. The phone is
     * trimmed, but the password is sent exactly as typed.
     */
    private void loginWithPassword(){
        String phoneNumber = phoneInput.getText().toString().trim();
        String password = pwdInput.getText().toString();
        XQ.dismissLoadingOnUiThread();

        ApiLoader.loginByPwd(phoneNumber, password, countryPicker.getEffectiveStateCode())
                .subscribe(new Consumer<UserInfoEntry>() {
                    @Override
                    public void accept(UserInfoEntry resp) throws Throwable {
                        XQ.dismissLoadingDialog();
                        Timber.e(resp.toString());
                        // Code "0": store the user, announce the login, set `RESULT_OK` and close
                        // the screen.
                        if ("0".equals(resp.code)) {
                            ServiceXQ.getInstance().updateLoginUser(resp);
                            Timber.d("用户信息UserInfoEntry="+resp.toString());
                            // `requestCode` 123 comes from the "req_code" extra; it selects the
                            // two-flag form of `EventLoginSuccess`.
                            if (requestCode == 123) {
                                RxBus.get().post(new EventLoginSuccess(true, true));
                            } else {
                                RxBus.get().post(new EventLoginSuccess(true));
                            }
                            setResult(RESULT_OK);
                            finish();
                        } else if ("1".equals(resp.code)) {
                            XQ.showLongToast(resp.msg);
                            Timber.e("退出登录成功");
                            ServiceXQ.getInstance().logout();
                            RxBus.get().post(new EventLoginSuccess(false));
                            finish();
                        } else {
                            XQ.showLongToast(resp.msg);
                        }
                    }
                });
    }

    /**
     * Requires the password and its confirmation to match, then logs in with the confirmed value
     * through the same `loginByPwd` call. Unlike `loginWithPassword`, the phone is not trimmed and
     * `setResult` is not called.
     */
    private void resetPassword() {
        String pwd = pwdInput.getText().toString();
        String confirmPwd = confirmPwdInput.getText().toString();

        // The mismatch text goes through `FanYiUtils.translate` only when translation is enabled;
        // otherwise the plain string resource is shown.
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.showLong(FanYiUtils.isEnabled() ? FanYiUtils.translate("other_passwordNo", getResources().getString(R.string.input_inconsistent)) : getResources().getString(R.string.input_inconsistent));
            return;
        }

        String phoneNumber = phoneInput.getText().toString();
        XQ.dismissLoadingOnUiThread();

        // Response handling mirrors `loginWithPassword`, except that success also toasts the
        // server message.
        ApiLoader.loginByPwd(phoneNumber, confirmPwd, countryPicker.getEffectiveStateCode()).subscribe(new Consumer<UserInfoEntry>() {
            @Override
            public void accept(UserInfoEntry resp) throws Throwable {
                XQ.dismissLoadingDialog();
                if ("0".equals(resp.code)) {
                    XQ.showLongToast(resp.msg);
                    ServiceXQ.getInstance().updateLoginUser(resp);
                    Timber.d("用户信息UserInfoEntry=" + resp.toString());
                    if (requestCode == 123) {
                        RxBus.get().post(new EventLoginSuccess(true, true));
                    } else {
                        RxBus.get().post(new EventLoginSuccess(true));
                    }
                    finish();
                } else if ("1".equals(resp.code)) {
                    XQ.showLongToast(resp.msg);
                    Timber.e("退出登录成功");
                    ServiceXQ.getInstance().logout();
                    RxBus.get().post(new EventLoginSuccess(false));
                    finish();
                } else {
                    XQ.showLongToast(resp.msg);
                }
            }
        });
    }

    /**
     * Loads the SMS country list and hands it to the picker with "86" as the default code.
     */
    private void initData() {
        ApiLoader.getSmsConfig().subscribe(new Consumer<CountryResponse>() {
            @Override
            public void accept(CountryResponse countryResponse) throws Throwable {
                String message = countryResponse.msg;
                String toString = String.valueOf(countryResponse.getData());
                // `onCreate` calls this before `initViews` creates `countryPicker`. The null check
                // skips the list if the reply arrives before the picker exists, and also when the
                // reply carries no data.
                if (countryPicker != null && countryResponse.getData() != null) {
                    countryPicker.submitCountryList(countryResponse.getData(), "86");
                }
            }
        });
    }

    /**
     * Used by both the system back key and the title-bar back icon. The caller gets `RESULT_OK`
     * with `clickTag` 1, and the plain string "1" is posted on `RxBus` before the screen closes.
     */
    private void finishWithClickTag() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("clickTag", 1);
        setResult(RESULT_OK, resultIntent);
        RxBus.get().post("1");
        finish();
    }

    /**
     * Safe to call before any countdown has started, since `timerDisposable` stays null until
     * then.
     */
    private void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Binds the form views and sets their translated hints. It also builds `countryPicker` and
     * wires the customer-service entry. The submit, login and back buttons are wired later in
     * `onCreate`.
     */
    private void initViews() {

        phoneInput = findViewById(R.id.et_phone);
        phoneInput.setHint(FanYiUtils.translate("login_phone", getResources().getString(R.string.phone_number_account_number)));
        pwdInput = findViewById(R.id.et_pwd);
        codeInput = findViewById(R.id.et_code);
        sendCodeView = findViewById(R.id.tv_code);
        forgetPwdView = findViewById(R.id.tv_forget_pwd);
        pwdInput.setHint(FanYiUtils.translate("login_password", getResources().getString(R.string.the_code)));
        configPwdLayout = findViewById(R.id.ll_config_pwd);
        inputPwdLayout = findViewById(R.id.ll_input_pwd);
        oldLevelLayout = findViewById(R.id.ll_old__lv);
        phoneCodeLayout = findViewById(R.id.ll_phone_code);
        confirmPwdInput = findViewById(R.id.et_config_pwd);
        confirmPwdInput.setHint(FanYiUtils.translate("login_confirePassword", getResources().getString(R.string.confirm_password)));
        levelIcon = findViewById(R.id.iv_account_lv);
        downArrow = findViewById(R.id.ivDown);
        phoneCodeView = findViewById(R.id.tv_phone_code);
        TextView tvCqzhdj = findViewById(R.id.tv_cqzhdj);
        tvCqzhdj.setText(FanYiUtils.translate("login_userLevel", getResources().getString(R.string.current_account_level)));
        noRegisterHintView = findViewById(R.id.tv_no_register_hint);
        noRegisterHintView.setText(FanYiUtils.translate("login_autoRegister", getResources().getString(R.string.unregistered_accounts)));

        backIcon = findViewById(R.id.titlebar_back);
        levelView = findViewById(R.id.tv_level);

        // The picker receives a getter for `phoneCodeView` as well as the view itself; taps on
        // that view open its popup through `onCountryPickerClick`.
        countryPicker = new CountryPickerCoordinator(this, this, this::getPhoneCodeView, phoneCodeView);
        if (phoneCodeView != null) {
            phoneCodeView.setOnClickListener(this::onCountryPickerClick);
        }

        // 初始化客服入口
        customerServiceLayout = findViewById(R.id.ll_customer_service);
        customerServiceView = findViewById(R.id.tv_customer_service);
        customerServiceLayout.setVisibility(View.VISIBLE);
        customerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early on rapid repeat taps so only one visitor login or chat launch
                // starts.
                if (ClickDebounce.isRapidClick()) {
                    return;
                }
                // A chat needs an IM user. With none, or with an expired visitor session, it first
                // signs in as a visitor and opens the chat from that callback; otherwise it opens
                // the chat directly.
                if (YYIMManager.getImClientManager().getLocalUserInfo() == null || PrivateChatHelper.INSTANCE.isVisitorLoginExpired()) {
                    PrivateChatHelper.INSTANCE.visitorAutoLogin(ActivityLoginByPwd.this, new java.util.Observer() {
                        @Override
                        public void update(java.util.Observable o, Object arg) {
                            SdkNavigator.initData(ActivityLoginByPwd.this);
                            openCustomerService();
                        }
                    });
                } else {
                    SdkNavigator.initData(ActivityLoginByPwd.this);
                    openCustomerService();
                }
            }
        });
    }

    /**
     * Passes `null` to `showPopup`; the picker is created in `initViews`, so the check only
     * matters if this runs earlier.
     */
    private void onCountryPickerClick(View v) {
        if (countryPicker != null) {
            countryPicker.showPopup(null);
        }
    }

    /**
     * Supplied to `CountryPickerCoordinator` as a method reference when it is created.
     */
    public final View getPhoneCodeView() {
        return phoneCodeView;
    }

    private void onSendCodeClick(View v) {
        sendVerificationCode();
    }

    /**
     * Requests an SMS code, then starts the resend countdown right after issuing the request,
     * without waiting for the reply. An empty phone field stops it with a toast before either
     * step.
     */
    private void sendVerificationCode(){
        String mobile = phoneInput.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showLong(getString(R.string.app_i18n_0077));
            return;
        }
        // Reply code "0" shows the sent-confirmation string; any other code shows the server's
        // message.
        ApiLoader.sendSmsCode(mobile, countryPicker.getEffectiveStateCode()).subscribe(new Consumer<ImLoginBean>() {
            @Override
            public void accept(ImLoginBean imLoginBean) throws Throwable {
                if ("0".equals(imLoginBean.code)) {
                    XQ.showLongToast(getString(R.string.app_i18n_0083));
                } else {
                    XQ.showLongToast(imLoginBean.msg);
                }

            }
        });

        // `interval(0, 1, SECONDS)` emits 0 at once and then 1, 2, … each second. The label
        // therefore shows the full count immediately.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        // Disabling the button on subscribe blocks a second send while the
                        // countdown runs.
                        sendCodeView.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Example with code "1": `getCountdownSeconds` returns 120, so tick 0
                        // shows 120 and tick 5 shows 115.
                        long currentCountdown = getCountdownSeconds() - aLong;
                        sendCodeView.setText("（" + currentCountdown + getString(R.string.app_i18n_0132));
                        // With 60 seconds the label runs 60 down to 1. At tick 60 (count 0) the
                        // timer is disposed and the resend text replaces the label, so the button
                        // comes back after 60 seconds.
                        if (currentCountdown <= 0) {
                            disposeTimer();
                            sendCodeView.setEnabled(true);
                            sendCodeView.setText(getString(R.string.app_i18n_0085));
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so `disposeTimer` can cancel this subscription both from `onNext`
                        // and when the activity is destroyed.
                        timerDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(e, "--获取验证码异常--");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Example: "86" gives 60 seconds, "44" gives 120. The value comes from `getCountryCode`, which
     * falls back to "86" when no picker exists.
     */
    private long getCountdownSeconds() {
        String phoneCode = getCountryCode();
        if ("86".equals(phoneCode)) {
            return 60;
        }
        return countdownSeconds;
    }

    /**
     * Registration path for an unregistered number. It closes the keyboard, then checks in order:
     * phone, SMS code, password, confirmation, and that the two passwords match. The first failure
     * shows its toast and returns.
     */
    public final void registerAccount(){
        String pwd = pwdInput.getText().toString();
        String confirmPwd = confirmPwdInput.getText().toString();
        String phoneNumber = phoneInput.getText().toString();
        String verificationCode = codeInput.getText().toString();
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);

        // Only emptiness is checked; whitespace-only input passes.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0077));
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0078));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0133));
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0134));
            return;
        }

        if (!pwd.equals(confirmPwd)) {
            ToastUtils.showLong(FanYiUtils.isEnabled() ? FanYiUtils.translate("other_passwordNo", getResources().getString(R.string.input_inconsistent)) : getResources().getString(R.string.input_inconsistent));
            return;
        }
        XQ.dismissLoadingOnUiThread();


        // Registers or logs in with the SMS code and the confirmed password. The reply handling
        // matches the password login, except that success toasts the message and does not call
        // `setResult`.
        ApiLoader.loginWithCode(phoneNumber, verificationCode, confirmPwd, countryPicker.getEffectiveStateCode())
                .subscribe(new Consumer<UserInfoEntry>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void accept(UserInfoEntry resp) throws Throwable {
                        XQ.dismissLoadingDialog();
                        if ("0".equals(resp.code)) {
                            XQ.showLongToast(resp.msg);
                            ServiceXQ.getInstance().updateLoginUser(resp);
                            Timber.d("用户信息UserInfoEntry="+resp.toString());
                            if (requestCode == 123) {
                                RxBus.get().post(new EventLoginSuccess(true, true));
                            } else {
                                RxBus.get().post(new EventLoginSuccess(true));
                            }
                            finish();
                        } else if ("1".equals(resp.code)) {
                            XQ.showLongToast(resp.msg);
                            Timber.e("退出登录成功");
                            ServiceXQ.getInstance().logout();
                            RxBus.get().post(new EventLoginSuccess(false));
                            finish();
                        } else {
                            XQ.showLongToast(resp.msg);
                        }
                    }
                });
    }

    /**
     * Back key returns through `finishWithClickTag`, so callers can tell a back-out from a login
     * by the `clickTag` extra.
     */
    @Override
    public void onBackPressed() {
        finishWithClickTag();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any view is bound, because the login callbacks compare `requestCode` with
        // 123.
        requestCode = getIntent().getIntExtra("req_code", -1);

        setContentView(R.layout.activity_loginbypwd);

        // `initData` runs before `initViews`, so its callback must tolerate a `countryPicker` that
        // does not exist yet.
        initData();
        initViews();
        TextView loginTitle = findViewById(R.id.titlebar_title);
        loginTitle.setText(FanYiUtils.translate("login_login", getResources().getString(R.string.landings)));
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setText(FanYiUtils.translate("login_next", getResources().getString(R.string.next_step)));
        loginButton = findViewById(R.id.btn_login);
        loginButton.setText(FanYiUtils.translate("login_login", getResources().getString(R.string.landings)));

        backIcon = findViewById(R.id.titlebar_back);
        rightView = findViewById(R.id.tv_right);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finishWithClickTag();
            }
        });
        // The "previous step" action returns to step one: it shows only the submit button and
        // hides all four step-two layouts.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightView.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.GONE);
                configPwdLayout.setVisibility(View.GONE);
                phoneCodeLayout.setVisibility(View.GONE);
                inputPwdLayout.setVisibility(View.GONE);
                oldLevelLayout.setVisibility(View.GONE);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // Step one. The trimmed phone and country code are checked with the server. Reply
                // code "0" moves to step two; any other code shows the message and keeps step one.
                ApiLoader.checkAccount(phoneInput.getText().toString().trim(), countryPicker.getEffectiveStateCode())
                        .subscribe(new Consumer<CheckAccountBean>() {
                            @Override
                            public void accept(CheckAccountBean resp) throws Throwable {
                                XQ.dismissLoadingDialog();
                                if ("0".equals(resp.getCode())) {
                                    rightView.setVisibility(View.VISIBLE);
                                    rightView.setText(FanYiUtils.translate("login_previous", getResources().getString(R.string.step_back)));
                                    submitButton.setVisibility(View.GONE);
                                    loginButton.setVisibility(View.VISIBLE);
                                    // `getIsReg()` 1 shows the password field and the account
                                    // level; for example, level 5 shows `icon_level4_6`. Any other
                                    // value shows the SMS code, confirmation field and
                                    // auto-register hint.
                                    if(resp.getIsReg()==1){
                                        //1是已注册
                                        isRegistered = true;
                                        inputPwdLayout.setVisibility(View.VISIBLE);
                                        oldLevelLayout.setVisibility(View.VISIBLE);
                                        setLevelIcon(resp.getLevel()+"");
                                        levelView.setText((FanYiUtils.isEnabled() ? "" : resp.getLevelName()) + "Lv." + resp.getLevel());
                                    }else {
                                        isRegistered = false;
                                        configPwdLayout.setVisibility(View.VISIBLE);
                                        phoneCodeLayout.setVisibility(View.VISIBLE);
                                        inputPwdLayout.setVisibility(View.VISIBLE);
                                        noRegisterHintView.setVisibility(View.VISIBLE);
                                    }

                                    // The country code is saved to preferences under
                                    // "sp_country_code" only after a successful check.
                                    SPUtils.getInstance().put("sp_country_code", countryPicker.getEffectiveStateCode());
                                } else {
                                    XQ.showLongToast(resp.getMsg());
                                }
                            }
                        });
            }
        });

        // `configPwdLayout` is visible only after a check reported an unregistered number. So a
        // visible layout means registration, and anything else means password login.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(configPwdLayout.getVisibility()==View.VISIBLE){
                    registerAccount();
                }else {
                    loginWithPassword();
                }
            }
        });
        // Code sending and forgot-password are wired after `initViews` has bound both text views.
        sendCodeView.setOnClickListener(this::onSendCodeClick);
        forgetPwdView.setOnClickListener(ActivityLoginByPwd::onForgetPwdClick);
    }

    @Override
    public void onDestroy() {
        // Releases the picker before the base class tears down the activity.
        if (countryPicker != null) {
            countryPicker.dispose();
        }
        // Drops the chat launcher's reference to this activity, but only when this instance is the
        // one `openCustomerService` stored.
        if (YYIMManager.minimizedActivity == this) {
            YYIMManager.minimizedActivity = null;
        }
        // After the base teardown, it stops the countdown, closes any loading dialog and posts
        // `EventUpdateUserInfo`.
        super.onDestroy();
        disposeTimer();
        XQ.dismissLoadingDialog();
        RxBus.get().post(new EventUpdateUserInfo());
    }

    public String getCountryCode() {
        return countryPicker != null ? countryPicker.getEffectiveStateCode() : "86";
    }

    /**
     * Maps a level string to an icon in bands of three from 1 to 27, for example "14" to
     * `icon_level13_15`. Strings outside "1"–"50" match no case and leave the icon unchanged.
     */
    public final void setLevelIcon(String level){
        switch (level) {
        case "1":
        case "2":
        case "3":
            levelIcon.setImageResource(R.mipmap.icon_level1_3);
            break;
        case "4":
        case "5":
        case "6":
            levelIcon.setImageResource(R.mipmap.icon_level4_6);
            break;
        case "7":
        case "8":
        case "9":
            levelIcon.setImageResource(R.mipmap.icon_level7_9);
            break;
        case "10":
        case "11":
        case "12":
            levelIcon.setImageResource(R.mipmap.icon_level10_12);
            break;
        case "13":
        case "14":
        case "15":
            levelIcon.setImageResource(R.mipmap.icon_level13_15);
            break;
        case "16":
        case "17":
        case "18":
            levelIcon.setImageResource(R.mipmap.icon_level16_18);
            break;
        case "19":
        case "20":
        case "21":
            levelIcon.setImageResource(R.mipmap.icon_level19_21);
            break;
        case "22":
        case "23":
        case "24":
            levelIcon.setImageResource(R.mipmap.icon_level22_24);
            break;
        case "25":
        case "26":
        case "27":
            levelIcon.setImageResource(R.mipmap.icon_level25_27);
            break;
        // Levels 28 through 50 all share the 28–30 icon.
        case "28":
        case "29":
        case "30":
        case "31":
        case "32":
        case "33":
        case "34":
        case "35":
        case "36":
        case "37":
        case "38":
        case "39":
        case "40":
        case "41":
        case "42":
        case "43":
        case "44":
        case "45":
        case "46":
        case "47":
        case "48":
        case "49":
        case "50":
            levelIcon.setImageResource(R.mipmap.icon_level28_30);
            break;
        }
    }

    /**
     * Shows an info toast, then chains two callbacks: fetch the private-chat uid, then refresh the
     * friend list. The chat screen opens only after both finish.
     */
    private void openCustomerService(){
        WidgetUtils.showToast(this,getString(R.string.app_i18n_0081), WidgetUtils.ToastType.INFO);
        PrivateChatHelper.INSTANCE.requestPrivateChatUid(this, new java.util.Observer() {
            @Override
            public void update(java.util.Observable o, Object arg) {
                PrivateChatHelper.INSTANCE.updateFriendList(ActivityLoginByPwd.this, new java.util.Observer() {
                    @Override
                    public void update(java.util.Observable o, Object arg) {
                        // Every tracked activity is finished, and this one is recorded as
                        // `minimizedActivity` before the chat opens. The chat targets the current
                        // customer-service uid and is stamped with the current time.
                        ActivityTracker.finishAll();
                        YYIMManager.minimizedActivity = ActivityLoginByPwd.this;
                        startActivity(IntentFactory.buildFriendChattingIntentWithVoice(ActivityLoginByPwd.this, YYIMManager.getImClientManager().getCurrentCustomerServiceUid(), true, System.currentTimeMillis()));
                    }
                });
            }
        });
    }
}
