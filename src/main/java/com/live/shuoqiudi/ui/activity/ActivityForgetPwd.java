/*
 * Runs a two-step password reset. The first page takes a phone number, with a country code from
 * CountryPickerCoordinator, plus an SMS code. The second page takes the new password twice.
 * smsStep records which page is showing: a successful checkSmsCode slides to the password page,
 * and back navigation returns to the SMS page before it finishes the activity. Requesting a code
 * also starts a per-second countdown that disables the send link, and resetUserLoginPwd reuses the
 * phone number from the first page. A customer-service link can log in a visitor and open a chat,
 * and onDestroy releases the picker, countdown and reset subscriptions before posting
 * EventUpdateUserInfo.
 */
package com.live.shuoqiudi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.selsatec.android.widget.WidgetUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CountryResponse;
import com.live.shuoqiudi.entity.ImLoginBean;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.event.EventUpdateUserInfo;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.http.async.PrivateChatHelper;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.widget.CountryPickerCoordinator;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.ClickDebounce;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.ActivityTracker;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.sdk.SdkNavigator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@SuppressLint("all")
public class ActivityForgetPwd extends ActivityBase{

    /**
     * Launches from AppManagerXQ's top activity instead of a caller context, so some activity must
     * already be on top.
     */
    public static void start(){
        Activity activity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(activity, ActivityForgetPwd.class);
        activity.startActivity(intent);
    }

    /**
     * The top activity, not the caller, is the one that receives the result for requestCode.
     */
    public static void startForResult(int requestCode){
        Activity activity = AppManagerXQ.getInstance().getTopActivity();
        activity.startActivityForResult(new Intent(activity, ActivityForgetPwd.class), requestCode);
    }

    // ── 界面控件 ──────────────────────────────────────────
    private EditText phoneInput;
    private EditText codeInput;
    private TextView sendCodeText;
    private EditText pwdInput;
    private EditText pwdConfirmInput;
    private ImageView togglePwdIcon;
    private ImageView togglePwdConfirmIcon;
    private ImageView backIcon;
    private TextView titleText;
    private LinearLayout smsPage;
    private LinearLayout pwdPage;
    private Button submitButton;
    private Button resetPwdButton;
    private TextView countryCodeText;
    private CountryPickerCoordinator countryPicker;

    private LinearLayout customerServiceLayout;
    private TextView customerServiceText;

    // ── 状态 ───────────────────────────────────────────────
    private static final long COUNTDOWN_SECONDS = 120;
    private boolean pwdVisible = false;
    private boolean pwdConfirmVisible = false;
    /**
     * Flipped as soon as a slide starts, not when it ends, so the show methods ignore a repeated
     * call during the animation.
     */
    private boolean smsStep = true; // true=验证码步骤, false=密码步骤

    // ── RxJava ─────────────────────────────────────────────
    private Disposable countdownDisposable;
    private Disposable resetDisposable;

    // ── 生命周期 ───────────────────────────────────────────

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        // The country request is subscribed before initViews creates countryPicker.
        // onCountryListLoaded therefore checks countryPicker for null before using it.
        initData();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the title-bar arrow. On the password page it
        // returns to the SMS page instead of closing.
        handleBack();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points at this instance; startChat is what
        // sets it.
        if(YYIMManager.minimizedActivity == this) {
            YYIMManager.minimizedActivity = null;
        }

        super.onDestroy();
        if (countryPicker != null) countryPicker.dispose();
        disposeCountdown();
        if (resetDisposable != null) resetDisposable.dispose();
        XQ.dismissLoadingDialog();
        // Posted on every destroy, whether or not a reset succeeded.
        RxBus.get().post(new EventUpdateUserInfo());
    }

    private void initData(){
        ApiLoader.getSmsConfig().subscribe(
                response -> onCountryListLoaded(response)
        );
    }

    // ── 视图初始化 ─────────────────────────────────────────

    private void initViews() {
        // 输入框
        phoneInput          = findViewById(R.id.et_phone);
        phoneInput.setHint(getString(R.string.phone_number_account_number));
        codeInput           = findViewById(R.id.et_code);
        sendCodeText        = findViewById(R.id.tv_code);
        pwdInput            = findViewById(R.id.et_pwd);
        pwdConfirmInput     = findViewById(R.id.et_pwd_2);
        // 图标
        togglePwdIcon       = findViewById(R.id.iv_toggle_pwd);
        togglePwdConfirmIcon = findViewById(R.id.iv_toggle_pwd_2);
        backIcon            = findViewById(R.id.titlebar_back);
        titleText           = findViewById(R.id.titlebar_title);
        // 页面容器
        smsPage             = findViewById(R.id.sms_page);
        pwdPage             = findViewById(R.id.pwd_page);
        // 按钮
        submitButton        = findViewById(R.id.btn_submit);
        resetPwdButton      = findViewById(R.id.btn_forget_pwd);
        // 国家选择
        countryCodeText     = findViewById(R.id.tv_phone_code);
        // The picker gets the anchor view through this::getCountryCodeView and also receives the
        // label it updates.
        countryPicker       = new CountryPickerCoordinator(this, this, this::getCountryCodeView, countryCodeText);
        if (countryCodeText != null) {
            countryCodeText.setOnClickListener(this::onCountryCodeClick);
        }
        // 眼睛图标点击
        togglePwdIcon.setOnClickListener(this::togglePwdVisibility);// 密码输入框 图标点击 显示/隐藏
        togglePwdConfirmIcon.setOnClickListener(this::togglePwdConfirmVisibility);// 确认密码输入框 图标点击 显示/隐藏
        titleText.setText(getString(R.string.app_i18n_0076));

        // 发送验证码 点击事件
        sendCodeText.setOnClickListener(this::onSendCodeClick);
        // 返回 点击事件
        backIcon.setOnClickListener(this::onBackIconClick);
        // 第一页(短信页面) 监听
        phoneInput.addTextChangedListener(smsWatcher);// 手机号输入框监听
        codeInput.addTextChangedListener(smsWatcher);// 验证码输入框监听
        // Both buttons start disabled at half alpha. The text watchers below are the only thing
        // that enables them.
        submitButton.setEnabled(false);
        submitButton.setAlpha(0.5f);
        submitButton.setOnClickListener(this::onSubmitClick);

        // 第二页(密码页面) 监听
        pwdInput.addTextChangedListener(pwdWatcher);// 密码输入框监听
        pwdConfirmInput.addTextChangedListener(pwdWatcher);// 确认密码输入框监听
        resetPwdButton.setEnabled(false);
        resetPwdButton.setAlpha(0.5f);
        resetPwdButton.setOnClickListener(this::onResetClick);

        customerServiceLayout = findViewById(R.id.ll_customer_service);
        customerServiceText = findViewById(R.id.tv_customer_service);
        customerServiceLayout.setVisibility(View.VISIBLE);
        customerServiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickDebounce reports as rapid are dropped.
                if(ClickDebounce.isRapidClick())return;

                // A visitor auto-login runs first when there is no offline message store or the
                // visitor session has expired. Both branches then call SdkNavigator.initData and
                // startChat, in that order.
                if(YYIMManager.getOfflineMsgs() == null ||
                        PrivateChatHelper.INSTANCE.isVisitorLoginExpired()){
                    PrivateChatHelper.INSTANCE.visitorAutoLogin(ActivityForgetPwd.this, new Observer() {
                        @Override
                        public void update(Observable o, Object arg) {
                            SdkNavigator.initData(ActivityForgetPwd.this);
                            startChat(ActivityForgetPwd.this);
                        }
                    });
                } else {
                    SdkNavigator.initData(ActivityForgetPwd.this);
                    startChat(ActivityForgetPwd.this);
                }
            }
        });
    }

    // ── 第一页：验证码 ─────────────────────────────────────

    private void onSendCodeClick(View v) {
        requestSmsCode();
    }

    /**
     * Any edit to the phone or code field re-evaluates whether submit is enabled.
     */
    private final TextWatcher smsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitButton();
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    private void onSubmitClick(View v) {
        String phone = phoneInput.getText().toString().trim();
        String code  = codeInput.getText().toString().trim();

        // Checks again even though the button is disabled while either field is blank; each
        // missing field gets its own toast.
        if (phone.isEmpty()) {
            ToastUtils.showShort(getString(R.string.app_i18n_0077));
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showShort(getString(R.string.app_i18n_0078));
            return;
        }

        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        // Only response code "0" moves to the password page; any other code shows the server
        // message and stays on the SMS page.
        ApiLoader.checkSmsCode(phone, code).subscribe(
                base -> onVerifyCodeResult(base)
        );
    }

    // ── 第二页：重置密码 ───────────────────────────────────

    private void onResetClick(View v) {
        String phone   = phoneInput.getText().toString().trim();
        String pwd     = pwdInput.getText().toString().trim();
        String pwdConfirm = pwdConfirmInput.getText().toString().trim();
        // Format is checked before the match with the confirmation. For example, "abcdef" fails
        // here for having no digit, even when both fields are equal.
        if (pwd.isEmpty() || !isValidPassword(pwd)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0079));
            return;
        }
        if (!pwd.equals(pwdConfirm)) {
            ToastUtils.showLong(getString(R.string.input_inconsistent));
            return;
        }

        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        XQ.dismissLoadingOnUiThread();
        // The phone number is read from the SMS-page field, which keeps its text after that page
        // slides away.
        resetDisposable = ApiLoader.resetUserLoginPwd(phone, pwd).subscribe(
                base -> onResetResult(base)
        );
    }

    private final TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateResetButton();
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    private void showPwdPage() {
        if (!smsStep) return;

        // Loaded fresh on each call so the listener below belongs only to this transition.
        Animation outLeft  = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        Animation inRight  = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        titleText.setText(getString(R.string.app_i18n_0082));
        smsPage.startAnimation(outLeft);
        pwdPage.startAnimation(inRight);

        // Page visibility swaps only when the outgoing animation ends. Until then both pages stay
        // in the layout while they animate.
        outLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation a) {}
            @Override public void onAnimationRepeat(Animation a) {}
            @Override
            public void onAnimationEnd(Animation a) {
                smsPage.setVisibility(View.GONE);
                pwdPage.setVisibility(View.VISIBLE);
            }
        });
        smsStep = false;
    }

    private void showSmsPage() {
        if (smsStep) return;

        Animation outRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        Animation inLeft   = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        titleText.setText(getString(R.string.app_i18n_0076));
        pwdPage.startAnimation(outRight);
        smsPage.startAnimation(inLeft);

        outRight.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation a) {}
            @Override public void onAnimationRepeat(Animation a) {}
            @Override
            public void onAnimationEnd(Animation a) {
                pwdPage.setVisibility(View.GONE);
                smsPage.setVisibility(View.VISIBLE);
            }
        });
        smsStep = true;
    }

    // ── 按钮状态 ───────────────────────────────────────────

    private void updateSubmitButton() {
        // Only checks that both fields are non-blank; the code's format is left to the server
        // check.
        boolean enabled = !phoneInput.getText().toString().trim().isEmpty()
                && !codeInput.getText().toString().trim().isEmpty();
        submitButton.setEnabled(enabled);
        submitButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private void updateResetButton() {
        // Enabled only when both fields are non-blank and equal after trimming. "abc123" with
        // "abc123 " enables it; "abc123" with "abc124" does not. Password format is checked only
        // on click.
        boolean enabled = !pwdInput.getText().toString().trim().isEmpty()
                && !pwdConfirmInput.getText().toString().trim().isEmpty()
                && pwdInput.getText().toString().trim().equals(pwdConfirmInput.getText().toString().trim());
        resetPwdButton.setEnabled(enabled);
        resetPwdButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    // ── 返回处理 ───────────────────────────────────────────

    private void onBackIconClick(View v) {
        handleBack();
    }

    private void handleBack() {
        if (!smsStep) {
            showSmsPage();
        } else {
            finish();
        }
    }

    // ── 倒计时 ─────────────────────────────────────────────

    private void disposeCountdown() {
        // Null until the first code request.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    // ── 验证码请求 ─────────────────────────────────────────

    private void requestSmsCode() {
        String phone = phoneInput.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showLong(getString(R.string.app_i18n_0077));
            return;
        }
        // The SMS send and the countdown start together, so the countdown runs whether or not
        // sending succeeds.
        ApiLoader.sendSmsCode(phone, countryPicker.getEffectiveStateCode()).subscribe(
                bean -> onRequestSmsResult(bean)
        );

        // interval emits 0, 1, 2, … starting immediately. Each tick is delivered on the main
        // thread so it can update sendCodeText.
        io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onSmsRequestSubscribed(disposable))
                .subscribe(new io.reactivex.rxjava3.core.Observer<Long>() {
                    @Override public void onSubscribe(@NonNull Disposable d) {
                        countdownDisposable = d;
                    }
                    @Override public void onComplete() {}
                    @Override public void onError(@NonNull Throwable e) {
                        Timber.e(e, "--获取验证码异常--");
                    }
                    @Override public void onNext(@NonNull Long aLong) {
                        // For "86", tick 0 shows 60 and tick 60 shows 0. At zero the countdown is
                        // disposed, the link is re-enabled and its label restored. The country is
                        // read on every tick, so changing the picker mid-countdown changes the
                        // remaining value.
                        long remaining = getCountdownSeconds() - aLong;
                        sendCodeText.setText("（" + remaining + getString(R.string.app_i18n_0084));
                        if (remaining <= 0) {
                            disposeCountdown();
                            sendCodeText.setEnabled(true);
                            sendCodeText.setText(getString(R.string.app_i18n_0085));
                        }
                    }
                });
    }

    private long getCountdownSeconds() {
        // When there is no picker, the code is treated as "86", giving 60 seconds.
        return "86".equals(countryPicker != null ? countryPicker.getEffectiveStateCode() : "86")
                ? 60 : COUNTDOWN_SECONDS;
    }

    // ── 工具方法 ───────────────────────────────────────────

    private void startChat(Activity context) {
        String autoTips = context.getString(R.string.app_i18n_0081);
        WidgetUtils.showToast(context, autoTips, WidgetUtils.ToastType.INFO);

        // Chained callbacks first fetch the chat uid, then update the friend list. The last
        // callback finishes every tracked activity and stores this instance as the minimized
        // activity. It then opens the chat with the current customer-service uid, using the
        // current time as the message fingerprint.
        PrivateChatHelper.INSTANCE.requestPrivateChatUid(context, new Observer() {
            @Override
            public void update(Observable o, Object autoTips) {
                PrivateChatHelper.INSTANCE.updateFriendList(context, new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        ActivityTracker.finishAll();

                        YYIMManager.minimizedActivity = ActivityForgetPwd.this;

                        String dstuid = YYIMManager.getInstance().getCurrentCustomerServiceUid();
                        long lastLocalMessageFingerprint = System.currentTimeMillis();
                        Intent intent = IntentFactory.buildFriendChattingIntentWithVoice(ActivityForgetPwd.this, dstuid, true, lastLocalMessageFingerprint);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    private boolean isValidPassword(String pwd) {
        // Accepts 6 to 16 letters or digits with at least one of each. For example, "abc123"
        // passes, while "abcdef", "123456" and "abc12!" fail.
        return pwd != null && pwd.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    }

    private View getCountryCodeView() {
        return countryCodeText;
    }

    private void onCountryCodeClick(View v) {
        if (countryPicker != null) countryPicker.showPopup(null);
    }

    private void togglePwdVisibility(View v) {
        pwdVisible = !pwdVisible;
        if (pwdVisible) {
            pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            togglePwdIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        } else {
            pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            togglePwdIcon.setImageResource(android.R.drawable.ic_menu_view);
        }
        // Puts the cursor back at the end of the text after the input type change.
        pwdInput.setSelection(pwdInput.getText().length());
    }

    private void togglePwdConfirmVisibility(View v) {
        pwdConfirmVisible = !pwdConfirmVisible;
        if (pwdConfirmVisible) {
            pwdConfirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            togglePwdConfirmIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        } else {
            pwdConfirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            togglePwdConfirmIcon.setImageResource(android.R.drawable.ic_menu_view);
        }
        pwdConfirmInput.setSelection(pwdConfirmInput.getText().length());
    }

    // ── 业务回调 ──────────────────────────────────────────────

    private void onVerifyCodeResult(RespBase base) throws Throwable {
        // Code "0" is the only success value. Any other code shows the server's msg.
        if ("0".equals(base.code)) {
            showPwdPage();
        } else {
            XQ.showLongToast(base.msg);
        }
    }

    private void onResetResult(RespBase base) throws Throwable {
        // The loading dialog is dismissed first, whatever the outcome.
        XQ.dismissLoadingDialog();
        if ("0".equals(base.code)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0080));
            finish();
        } else {
            XQ.showLongToast(base.msg);
        }
    }

    private void onRequestSmsResult(ImLoginBean bean) throws Throwable {
        if ("0".equals(bean.code)) {
            XQ.showLongToast(getString(R.string.app_i18n_0083));
        } else {
            XQ.showLongToast(bean.msg);
        }
    }

    /**
     * Disables the link as the countdown subscribes, before the first tick arrives.
     */
    private void onSmsRequestSubscribed(Disposable disposable) throws Throwable {
        sendCodeText.setEnabled(false);
    }

    private void onCountryListLoaded(CountryResponse response) throws Throwable {
        if ("0".equals(response.code)) {
            if (countryPicker != null && response.getData() != null) {
                // "86" is passed as the default selection for the loaded list.
                countryPicker.submitCountryList(response.getData(), "86");
            }
        } else {
            XQ.showLongToast(response.msg);
        }
    }
}
