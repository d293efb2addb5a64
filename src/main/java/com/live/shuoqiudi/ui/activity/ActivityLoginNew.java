/*
 * Runs a phone-number sign-in screen that switches between password login and SMS-code login, and
 * turns into registration when the server reports the number as unregistered. Three flags,
 * isPasswordLogin, isRegistered and isRegisterFlow, decide what the submit button does. Password
 * mode goes through submitLogin and code mode through onAccountNext; both may query checkAccount
 * before choosing a login or registration call to ApiLoader.loginNew. showPasswordLogin and
 * showSmsLogin reset those flags together with the visible rows. Outcomes are reported over RxBus
 * and through setResult. The screen also loads a dial-code country list, sponsor links for four
 * bottom images and a customer-service chat entry.
 */
package com.live.shuoqiudi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selsatec.android.widget.WidgetUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CheckAccountBean;
import com.live.shuoqiudi.entity.CountryResponse;
import com.live.shuoqiudi.entity.ImLoginBean;
import com.live.shuoqiudi.entity.SponsorBean;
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
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.bean.Assistant;
import com.renvovan.rainbowchat.bean.LiveUser;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.ActivityTracker;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.sdk.SdkNavigator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

import timber.log.Timber;

/**
 * 登录注册页面
 *
 */
@SuppressLint("all")
public class ActivityLoginNew extends ActivityBase {
    /**
     * Checked only by validatePhone and only for country code "86". It needs exactly 11 characters
     * starting with 1, so "13812345678" passes and the 10-character "1381234567" fails.
     */
    public static final String PHONE_REGEX = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
    public EditText etPhone;
    public EditText etPwd;//密码地方 验证码注册就可以为空
    public EditText etCode;
    public TextView tvGetCode;
    public TextView tvForgetPwd;
    public EditText etConfirmPwd;
    /**
     * llConfigPwd, llInputPwd and llPhoneCode are the rows whose visibility marks the current
     * mode. showPasswordLogin, showSmsLogin and showCodeLogin set the combinations.
     */
    public LinearLayout llConfigPwd;
    public LinearLayout llInputPwd;
    public LinearLayout llOldLevel;
    public LinearLayout llPhoneCode;
    public Button btnSubmit;
    public ImageView ivAccountLv;
    public ImageView ivBack;
    public ImageView ivDown;
    public TextView tvPhoneCode;
    public TextView tvRegisterHint;
    public TextView tvLevel;
    public TextView tvToHome;
    public ImageView ivLoginTop;
    public ImageView ivLoginTopIm;

    public ImageView ivBottom1;
    public ImageView ivBottom2;
    public ImageView ivBottom3;
    public ImageView ivBottom4;
    public TextView tvAgreeTips;
    public Button btnExtra;
    //隐藏首页入口
    public final boolean hideHomeEntry = false;
    public boolean pendingFlag;

    public LinearLayout llCustomerService;
    public TextView tvCustomerService;
    public TextView showCustomerService;
    //开启官方客服聊天按钮
    public final boolean customerServiceEnabled = true;
    /**
     * Created in initViews and filled asynchronously by initData. Several submit paths call
     * getEffectiveStateCode on it directly, which relies on initViews having run in onCreate
     * before any listener is attached.
     */
    public CountryPickerCoordinator countryPicker;
    /**
     * Holds the running SMS countdown subscription. cancelCountdown disposes it but never nulls
     * it, and disposing an RxJava Disposable a second time has no further effect.
     */
    public Disposable countdownDisposable;
    /**
     * Countdown length for every country code except "86", which gets 60 seconds through
     * getCountdownSeconds.
     */
    public final long countdownSeconds = 120;
    /**
     * Read from the "req_code" extra and stays -1 when that extra is absent, as with
     * startFromTopActivity. onBackPressed branches on 1104, 111 and 222, and the success paths
     * pass requestCode == 123 as the second EventLoginSuccess argument.
     */
    public int requestCode = -1;
    //当前是否为密码登录
    public boolean isPasswordLogin = true;
    //账号是否已注册
    public boolean isRegistered = false;
    //是否处于注册流程
    public boolean isRegisterFlow = false;

    /**
     * Order matters here. The layout must be set before initViews looks up views, and
     * resetToPasswordMode runs last because it touches rows and fields that initViews binds. The
     * local IM user is cleared first, and any exception from that call is ignored.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("req_code", -1);
        setContentView(R.layout.activity_login_new);
        try {
            YYIMManager.getInstance().setLocalUserInfo(null);
        } catch (Exception e) {
        }
        // initData is called before initViews creates countryPicker, which is why its callback
        // null-checks the picker before submitting the list.
        initData();
        initViews();
        TextView titlebarTitle = findViewById(R.id.titlebar_title);
        titlebarTitle.setText(FanYiUtils.translate("login_login", getResources().getString(R.string.landings)));
        tvAgreeTips = findViewById(R.id.agree_tips);
        // The one-argument setSponsorAgreement is applied at once. applySponsorConfig later uses
        // the three-argument form when the server supplies agreement text and a URL.
        ViewTool.setSponsorAgreement(tvAgreeTips);
        loadSponsorConfig();
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText(FanYiUtils.translate("login_login", getResources().getString(R.string.landings)));
        ivBack = findViewById(R.id.titlebar_back);
        tvToHome = findViewById(R.id.tvToHome);
        // With hideHomeEntry false, the home link and its divider stay visible. Setting it to true
        // also sends the login success paths through loadImLogin instead of finishing at once.
        if (hideHomeEntry) {
            findViewById(R.id.tv_divider_2).setVisibility(View.INVISIBLE);
            tvToHome.setVisibility(View.GONE);
        }
        // The back arrow and the home link both leave through finishWithResult, which reports
        // RESULT_OK with clickTag 1 whatever requestCode is. The system back key instead goes
        // through onBackPressed.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        tvToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        // Toggles between password and SMS modes. During a registration flow both password fields
        // are emptied after the switch. This matters when going to password mode, because
        // showPasswordLogin alone would keep the typed password.
        tvRegisterHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRegisterFlow) {
                    isRegisterFlow = false;
                    if (isPasswordLogin) {
                        showSmsLogin();
                    } else {
                        showPasswordLogin();
                    }
                    etPwd.setText("");
                    etConfirmPwd.setText("");
                } else {
                    if (isPasswordLogin) {
                        showSmsLogin();
                    } else {
                        showPasswordLogin();
                    }
                }
            }
        });
        // Routes by isPasswordLogin. submitLogin's branch for an unknown number sets
        // isPasswordLogin to false, so the next press lands in onAccountNext.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPasswordLogin) {
                    submitLogin();
                } else {
                    onAccountNext();
                }
            }
        });
        // onCheckAccount asks for an SMS code only after the account check returns code "0",
        // whether or not the number is registered.
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//验证号码是否存在及是否需要设置密码
                onCheckAccount();
            }
        });
        tvForgetPwd.setOnClickListener(ActivityLoginNew::onForgetPwdClick);
        resetToPasswordMode();
    }

    /**
     * YYIMManager.minimizedActivity is cleared only if it still points at this page, which
     * openImChat stores there, so another page held in it is left alone. The countdown is stopped
     * so its ticks no longer write to this page's views. EventUpdateUserInfo is posted on every
     * destruction, whether or not login succeeded.
     */
    @Override
    public void onDestroy() {
        if (countryPicker != null) {
            countryPicker.dispose();
        }
        if (YYIMManager.minimizedActivity == this) {
            YYIMManager.minimizedActivity = null;
        }
        super.onDestroy();
        cancelCountdown();
        XQ.dismissLoadingDialog();
        RxBus.get().post(new EventUpdateUserInfo());
    }

    /**
     * Request code 1104 finishes without setting a result, so the caller sees the Activity default
     * RESULT_CANCELED with no data. Codes 111 and 222 set RESULT_CANCELED explicitly. Every other
     * value, including -1, goes through finishWithResult and reports RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if (requestCode == 1104) {
            finish();
        } else if (requestCode == 111 || requestCode == 222) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            finishWithResult();
        }
    }


    //这个方法统一回退的处理
    private void finishWithResult() {
        // Puts clickTag 1 in the result and posts the plain string "1" on RxBus before finishing.
        // RxBus subscribers to that string hear of the exit even when no caller asked for a
        // result.
        Intent intent = new Intent();
        intent.putExtra("clickTag", 1);
        setResult(RESULT_OK, intent);
        RxBus.get().post("1");
        finish();
    }

    /**
     * Passed to CountryPickerCoordinator in initViews as a method reference that yields
     * tvPhoneCode.
     */
    public final View getPhoneCodeAnchor() {
        return tvPhoneCode;
    }

    /**
     * Falls back to "86" while countryPicker is null, for example before initViews. Afterwards it
     * returns whatever getEffectiveStateCode gives, and getCountdownSeconds reads it again on
     * every countdown tick.
     */
    public String getCountryCode() {
        return countryPicker != null ? countryPicker.getEffectiveStateCode() : "86";
    }

    /**
     * Does nothing when no countdown has ever started.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Code "86" gives 60 seconds; any other code, for example "44", gives the 120 of
     * countdownSeconds, so the label starts at 120.
     */
    private long getCountdownSeconds() {
        return "86".equals(getCountryCode()) ? 60 : countdownSeconds;
    }

    /**
     * Runs three steps chained through Observer callbacks. It requests a private chat uid, then
     * refreshes the friend list, then finishes every activity tracked by ActivityTracker and opens
     * the chat with the current customer-service uid. This page is stored as minimizedActivity
     * just before the chat starts, and onDestroy clears that reference.
     */
    private void openImChat() {
        PrivateChatHelper.INSTANCE.requestPrivateChatUid(ActivityLoginNew.this, new Observer() {
            @Override
            public void update(Observable autoTips, Object o) {
                PrivateChatHelper.INSTANCE.updateFriendList(ActivityLoginNew.this, new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        ActivityTracker.finishAll();
                        YYIMManager.minimizedActivity = ActivityLoginNew.this;
                        startActivity(IntentFactory.buildFriendChattingIntentWithVoice(ActivityLoginNew.this, YYIMManager.getInstance().getCurrentCustomerServiceUid(), true, System.currentTimeMillis()));
                    }
                });
            }
        });
    }

    /**
     * Binds the view fields, applies hints through FanYiUtils.translate with a string-resource
     * fallback, creates the country picker and wires the customer-service entry. The listeners set
     * in onCreate use these fields, so this must run before them.
     */
    private void initViews() {
        etPhone = findViewById(R.id.et_phone);

        etPhone.setHint(FanYiUtils.translate("login_phone", getResources().getString(R.string.phone_number_account_number)));
        etPwd = findViewById(R.id.et_pwd);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_code);
        tvForgetPwd = findViewById(R.id.tv_forget_pwd);
        etPwd.setHint(FanYiUtils.translate("login_password", getResources().getString(R.string.the_code)));
        llConfigPwd = findViewById(R.id.ll_config_pwd);
        llInputPwd = findViewById(R.id.ll_input_pwd);
        llOldLevel = findViewById(R.id.ll_old__lv);
        llPhoneCode = findViewById(R.id.ll_phone_code);
        etConfirmPwd = findViewById(R.id.et_config_pwd);
        etConfirmPwd.setHint(FanYiUtils.translate("login_confirePassword", getResources().getString(R.string.confirm_password)));
        ivAccountLv = findViewById(R.id.iv_account_lv);
        ivDown = findViewById(R.id.ivDown);

        tvPhoneCode = findViewById(R.id.tv_phone_code);
        TextView lv = findViewById(R.id.tv_cqzhdj);
        lv.setText(FanYiUtils.translate("login_userLevel", getResources().getString(R.string.current_account_level)));
        tvRegisterHint = findViewById(R.id.tv_no_register_hint);
        tvRegisterHint.setText(getString(R.string.app_i18n_0136));
        ivBack = findViewById(R.id.titlebar_back);
        tvLevel = findViewById(R.id.tv_level);
        ivBottom1 = findViewById(R.id.ivBottom1);
        ivBottom2 = findViewById(R.id.ivBottom2);
        ivBottom3 = findViewById(R.id.ivBottom3);
        ivBottom4 = findViewById(R.id.ivBottom4);
        countryPicker = new CountryPickerCoordinator(this, this, this::getPhoneCodeAnchor, tvPhoneCode);
        if (tvPhoneCode != null) {
            tvPhoneCode.setOnClickListener(this::showCountryPicker);
        }
        llCustomerService = findViewById(R.id.ll_customer_service);
        tvCustomerService = findViewById(R.id.tv_customer_service);
        //控制客服入口的显示和隐藏
        if (llCustomerService != null) {
            // The customer-service row is always made visible here. Only the link itself and its
            // divider are hidden, and only when customerServiceEnabled is false.
            llCustomerService.setVisibility(View.VISIBLE);
        }
        if (!customerServiceEnabled) {
            findViewById(R.id.tv_divider_2).setVisibility(View.GONE);
            tvCustomerService.setVisibility(View.GONE);
        }
        if (tvCustomerService != null) {
            tvCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ClickDebounce reports a rapid click, so repeated taps do
                    // not start the chat sequence again.
                    if (ClickDebounce.isRapidClick()) {
                        return;
                    }
                    WidgetUtils.showToast(ActivityLoginNew.this, getString(R.string.app_i18n_0081), WidgetUtils.ToastType.INFO);
                    //用户不为空
                    if (YYIMManager.getInstance().getLocalUserInfo() != null && !PrivateChatHelper.INSTANCE.isVisitorLoginExpired()) {
                        // A present local user with an unexpired visitor login goes straight to
                        // the chat; otherwise visitorAutoLogin runs first and opens the chat from
                        // its callback. onCreate cleared the local user, so the first branch needs
                        // it set again, as onImLoginLoaded does.
                        SdkNavigator.initData(ActivityLoginNew.this);
                        openImChat();
                    } else {
                        PrivateChatHelper.INSTANCE.visitorAutoLogin(ActivityLoginNew.this, new Observer() {
                            @Override
                            public void update(Observable autoTips, Object o) {
                                SdkNavigator.initData(ActivityLoginNew.this);
                                openImChat();
                            }
                        });
                    }
                }
            });
        }
        ivLoginTop = findViewById(R.id.ivLoginTop);
        ivLoginTopIm = findViewById(R.id.ivLoginTopIm);
        // The standard top image is shown and the IM variant is hidden.
        ivLoginTop.setVisibility(View.VISIBLE);
        ivLoginTopIm.setVisibility(View.GONE);
    }

    /**
     * Static because it only starts ActivityForgetPwd; onCreate attaches it as a method reference.
     */
    private static void onForgetPwdClick(View view) {
        ActivityForgetPwd.start();
    }


    /**
     * Loads the SMS country list and hands it to the picker with "86" as the second argument.
     * Nothing is submitted when the response carries no data or the picker does not exist yet.
     */
    private void initData() {
        ApiLoader.getSmsConfig().subscribe(new Consumer<CountryResponse>() {
            @Override
            public void accept(CountryResponse basicResponse) throws Throwable {
                String msg = basicResponse.msg;
                if (countryPicker != null && basicResponse.getData() != null) {
                    countryPicker.submitCountryList(basicResponse.getData(), "86");
                }
            }
        });
    }

    /**
     * The clicked view is not passed on; showPopup receives null.
     */
    private void showCountryPicker(View anchor) {
        if (countryPicker != null) {
            countryPicker.showPopup(null);
        }
    }

    /**
     * Only an EditText can count as touched outside; null or any other view returns false, so the
     * keyboard stays. The comparisons are strict, so a touch on an edge counts as outside. For a
     * field at left 100 with width 200, right is 300, and a raw x of 300 is outside.
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationOnScreen(location);
            int left = location[0], top = location[1];
            final int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right &&
                    event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    /**
     * On each ACTION_UP outside the focused EditText the soft keyboard is closed. The event is
     * always passed to super, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View currentFocus = getCurrentFocus();
            if (isTouchOutsideEditText(currentFocus, ev)) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //获取助力配置
    public final void loadSponsorConfig() {
        // Errors are only logged, so the agreement text from onCreate stays and the bottom images
        // get no click handlers.
        ApiLoader.getSponsor().subscribe(new Consumer<SponsorBean>() {
            @Override
            public void accept(SponsorBean sponsorBean) throws Throwable {
                applySponsorConfig(sponsorBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "--获取赞助配置失败--");
            }
        });
    }

    /**
     * Ignores the response unless code is "0" and data is present. Each bottom image is matched to
     * an item by a localized title string. If a title differs from every item name, that image
     * gets an empty URL and its click does nothing.
     */
    public final void applySponsorConfig(SponsorBean sponsorBean) {
        if (sponsorBean == null || !"0".equals(sponsorBean.getCode()) || sponsorBean.getData() == null) {
            return;
        }
        SponsorBean.DataBean dataBean = sponsorBean.getData();
        SponsorBean.AgreementBean agreementBean = dataBean.getAgreement();
        if (agreementBean != null) {
            ViewTool.setSponsorAgreement(tvAgreeTips, agreementBean.getText(), agreementBean.getUrl());
        }
        bindSponsorImage(ivBottom1, dataBean.getItems(), getString(R.string.app_i18n_0137));
        bindSponsorImage(ivBottom2, dataBean.getItems(), getString(R.string.app_i18n_0138));
        bindSponsorImage(ivBottom3, dataBean.getItems(), getString(R.string.app_i18n_0139));
        bindSponsorImage(ivBottom4, dataBean.getItems(), getString(R.string.app_i18n_0140));
    }

    /**
     * The URL is looked up once, at bind time, and captured by the click lambda, so later changes
     * to the items have no effect until this method runs again. A null image view is skipped.
     */
    public final void bindSponsorImage(ImageView imageView, List<SponsorBean.ItemBean> itemBeans, String title) {
        if (imageView == null) {
            return;
        }
        final String url = findSponsorUrl(itemBeans, title);
        imageView.setOnClickListener(v -> openSponsorLink(url, v));
    }

    /**
     * The first item whose name equals title wins, and TextUtils.equals compares nulls without
     * throwing. A null list or no match gives "". A matching item's URL is returned as it is,
     * possibly null, and openSponsorLink treats null like empty.
     */
    public final String findSponsorUrl(List<SponsorBean.ItemBean> itemBeans, String title) {
        if (itemBeans == null) {
            return "";
        }
        for (SponsorBean.ItemBean itemBean : itemBeans) {
            if (itemBean != null && TextUtils.equals(title, itemBean.getName())) {
                return itemBean.getUrl();
            }
        }
        return "";
    }

    /**
     * 提交发送验证码
     */
    public final void requestSmsCode() {
        // Sends the trimmed number with the current country code. The countdown starts only on
        // code "0"; any other code shows the server's msg and leaves the get-code button as it
        // was.
        String toString = etPhone.getText().toString().trim();
        String countryCode = getCountryCode();
        ApiLoader.sendSmsCode(toString, countryCode).subscribe(new Consumer<ImLoginBean>() {
            @Override
            public void accept(ImLoginBean data) throws Throwable {
                if ("0".equals(data.code)) {
                    XQ.showLongToast(getString(R.string.app_i18n_0083));
                    startCountdown();
                } else {
                    XQ.showLongToast(data.msg);
                }
            }
        });
    }


    //显示验证码登录
    public final void showCodeLogin() {
        // Shows the confirm and code rows and hides the forgot-password link, but leaves
        // llInputPwd untouched. Callers therefore make the password row visible themselves before
        // calling. The hint text depends on isPasswordLogin at call time, so submitLogin clears
        // that flag first to get app_i18n_0141.
        llConfigPwd.setVisibility(View.VISIBLE);
        tvForgetPwd.setVisibility(View.GONE);
        llPhoneCode.setVisibility(View.VISIBLE);
        if (isPasswordLogin) {
            tvRegisterHint.setText(getString(R.string.app_i18n_0136));
        } else {
            tvRegisterHint.setText(getString(R.string.app_i18n_0141));
        }
    }

    /**
     * Tick 0 is emitted at once, then one per second. With 60 s the label shows 60 down to 1. On
     * tick 60 (60 - 60 = 0) the countdown is disposed, the button is re-enabled and the label
     * is reset, so the wait is 60 s.
     */
    public final void startCountdown() {
        // Cancels any earlier countdown first so two intervals never write the label. The total is
        // read again on every tick. If the country changes from "86" to another code at tick 30,
        // the label shows 120 - 30 = 90 instead of 30. A change to "86" at tick 70 gives 60 - 70 =
        // -10, which ends the countdown at once. Ticks are observed on the main thread because
        // they update views.
        cancelCountdown();
        io.reactivex.rxjava3.core.Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Throwable {
                tvGetCode.setEnabled(false);
            }
        }).subscribe(new io.reactivex.rxjava3.core.Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Stored so that cancelCountdown, called from onNext, stops this same stream.
                countdownDisposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                long total = getCountdownSeconds();
                long remaining = total - aLong;
                tvGetCode.setText("（" + remaining + getString(R.string.app_i18n_0132));
                if (total - aLong <= 0) {
                    cancelCountdown();
                    tvGetCode.setEnabled(true);
                    String string = getString(R.string.app_i18n_0085);
                    tvGetCode.setText(string);
                }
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


    //显示密码登录
    public final void showPasswordLogin() {
        // Resets all three flags and hides the code, confirm and level rows. It shows the password
        // row and the forgot-password link, then clears the code and confirm fields; the password
        // field keeps its text.
        isPasswordLogin = true;
        isRegistered = false;
        isRegisterFlow = false;
        llPhoneCode.setVisibility(View.GONE);
        llConfigPwd.setVisibility(View.GONE);
        llOldLevel.setVisibility(View.GONE);
        llInputPwd.setVisibility(View.VISIBLE);
        tvForgetPwd.setVisibility(View.VISIBLE);
        tvRegisterHint.setText(getString(R.string.app_i18n_0136));
        etCode.setText("");
        etConfirmPwd.setText("");
    }

    //显示短信登录
    public final void showSmsLogin() {
        //重置
        isPasswordLogin = false;
        // Mirrors showPasswordLogin: the password row and forgot-password link are hidden, the
        // code row is shown, and the password and confirm fields are cleared while the code field
        // keeps its text.
        isRegistered = false;
        isRegisterFlow = false;
        llInputPwd.setVisibility(View.GONE);
        llConfigPwd.setVisibility(View.GONE);
        tvForgetPwd.setVisibility(View.GONE);
        llOldLevel.setVisibility(View.GONE);
        llPhoneCode.setVisibility(View.VISIBLE);
        tvRegisterHint.setText(getString(R.string.app_i18n_0141));
        etPwd.setText("");
        etConfirmPwd.setText("");
    }

    /**
     * Same as showPasswordLogin; onCreate calls it last to set the starting state.
     */
    public final void resetToPasswordMode() {
        showPasswordLogin();
    }

    /**
     * Only "86" numbers are checked. Any other country code returns true without looking at the
     * number, even when it is empty. On failure it shows a toast before returning false.
     */
    public final boolean validatePhone(String account, String countryCode) {
        if ("86".equals(countryCode)) {
            if (TextUtils.isEmpty(account) || !account.matches(PHONE_REGEX)) {
                ToastUtils.showShort(getString(R.string.app_i18n_0135));
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only that the number is non-empty, not validatePhone, before querying the server.
     * Both branches request an SMS code. Known numbers get the code row without the confirm row.
     * Unknown numbers also get the password and confirm rows and enter the registration flow. A
     * non-"0" check result only shows msg and changes no state.
     */
    public final void onCheckAccount() {
        String phoneCode = etPhone.getText().toString().trim();//电話號碼
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.showLong(getString(R.string.app_i18n_0077));
            return;
        }
        XQ.dismissLoadingOnUiThread();
        ApiLoader.checkAccount(phoneCode, countryPicker.getEffectiveStateCode()).subscribe(new Consumer<CheckAccountBean>() {
            @Override
            public void accept(CheckAccountBean checkAccountBean) throws Throwable {
                XQ.dismissLoadingDialog();
                if ("0".equals(checkAccountBean.getCode())) {
                    if (checkAccountBean.getIsReg() == 1) {
                        isRegistered = true;
                        isRegisterFlow = false;
                        // 已注册 显示验证码输入
                        llPhoneCode.setVisibility(View.VISIBLE);
                        llConfigPwd.setVisibility(View.GONE);
                        tvRegisterHint.setText(getString(R.string.app_i18n_0141));
                        requestSmsCode();
                    } else {
                        // 未注册 设置密码后登录
                        isRegistered = false;
                        isRegisterFlow = true;
                        llInputPwd.setVisibility(View.VISIBLE);
                        showCodeLogin();
                        requestSmsCode();
                    }
                } else {
                    XQ.showLongToast(checkAccountBean.getMsg());
                }
            }
        });
    }

    /**
     * Once an earlier check has set isRegistered or isRegisterFlow, the network check is skipped
     * and the stored flag decides, with isRegistered taking precedence. Otherwise the account is
     * checked first. For an unknown number, submitRegistrationWithCode runs right after the
     * password rows appear. If those rows are empty it stops at its first toast, and the next
     * press, with isRegisterFlow now true, registers directly.
     */
    public final void onAccountNext() {
        String account = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0077));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0142));
            return;
        }
        if (isRegistered || isRegisterFlow) {
            // 已注册 直接登录
            if (isRegistered) {
                loginWithCode();
            } else {
                // 未注册 设置密码后登录
                if (isRegisterFlow) {
                    submitRegistrationWithCode();
                } else {
                    ToastUtils.showShort(getString(R.string.app_i18n_0143));
                }
            }
            return;
        }
        XQ.dismissLoadingOnUiThread();
        ApiLoader.checkAccount(account, countryPicker.getEffectiveStateCode())
                .subscribe(new Consumer<CheckAccountBean>() {
                    @Override
                    public void accept(CheckAccountBean checkAccountBean) throws Throwable {
                        XQ.dismissLoadingDialog();
                        if ("0".equals(checkAccountBean.getCode())) {
                            if (checkAccountBean.getIsReg() == 1) {
                                isRegistered = true;
                                loginWithCode();
                            } else {
                                isRegistered = false;
                                isRegisterFlow = true;
                                llInputPwd.setVisibility(View.VISIBLE);
                                showCodeLogin();
                                submitRegistrationWithCode();
                            }
                        } else {
                            XQ.showLongToast(checkAccountBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the code with an empty password and "1" as the last loginNew argument. Code "0" stores
     * the user and saves a LiveUser built from the new id and token. It then posts
     * EventLoginSuccess with requestCode == 123 as its second flag and returns RESULT_OK. Code "1"
     * logs out locally, posts a failed EventLoginSuccess and closes; any other code only shows
     * msg.
     */
    public final void loginWithCode() {
        String trim = etPhone.getText().toString().trim();
        String toString = etCode.getText().toString();
        String countryCode = getCountryCode();
        if (!validatePhone(trim, countryCode)) {
            return;
        }
        XQ.dismissLoadingOnUiThread();
        ApiLoader.loginNew(trim, toString, "", countryCode, "1").subscribe(new Consumer<UserInfoEntry>() {
            @Override
            public void accept(UserInfoEntry userInfoEntry) throws Throwable {
                XQ.dismissLoadingDialog();
                if ("0".equals(userInfoEntry.code)) {
                    XQ.showLongToast(getString(R.string.app_i18n_0131));
                    ServiceXQ.getInstance().updateLoginUser(userInfoEntry);
                    String userId = String.valueOf(ServiceXQ.getInstance().getLoginUser().getId());
                    YYIMManager.saveLiveUser(new LiveUser(userId, ServiceXQ.getInstance().getLoginUser().getToken()));
                    Timber.d("用户信息UserInfoEntry=" + userInfoEntry.toString());
                    if (hideHomeEntry) {
                        loadImLogin();
                    } else {
                        RxBus.get().post(new EventLoginSuccess(true, requestCode == 123 ? true : false));
                        setResult(RESULT_OK);
                        finish();
                    }
                } else if ("1".equals(userInfoEntry.code)) {
                    XQ.showLongToast(userInfoEntry.msg);
                    Timber.e("退出登录成功");
                    ServiceXQ.getInstance().logout();
                    RxBus.get().post(new EventLoginSuccess(false));
                    finish();
                } else {
                    XQ.showLongToast(userInfoEntry.msg);
                }
            }
        });
    }

    /**
     * Closes the keyboard first, then checks in order: account, code, password, confirm, equality,
     * phone; the first failure toasts and stops. Unlike submitRegistrationWithCode, the account is
     * not trimmed here. Results are handled the same way as in handleLoginResult.
     */
    private void submitRegistration() {
        String password = etPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        String account = etPhone.getText().toString();
        String code = etCode.getText().toString();
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0077));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0078));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0133));
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0134));
            return;
        }
        if (!password.equals(confirmPwd)) {
            ToastUtils.showLong(FanYiUtils.isEnabled() ? FanYiUtils.translate("other_passwordNo", getResources().getString(R.string.input_inconsistent)) : getResources().getString(R.string.input_inconsistent));
            return;
        }
        String countryCode = countryPicker.getEffectiveStateCode();
        if (!validatePhone(account, countryCode)) {
            return;
        }
        XQ.dismissLoadingOnUiThread();
        ApiLoader.loginNew(account, code, confirmPwd, countryCode, null).subscribe(new Consumer<UserInfoEntry>() {
            @SuppressLint("CheckResult")
            @Override
            public void accept(UserInfoEntry userInfoEntry) throws Throwable {
                XQ.dismissLoadingDialog();
                if ("0".equals(userInfoEntry.code)) {
                    XQ.showLongToast(userInfoEntry.msg);
                    ServiceXQ.getInstance().updateLoginUser(userInfoEntry);
                    Timber.d("用户信息UserInfoEntry=" + userInfoEntry.toString());
                    RxBus.get().post(new EventLoginSuccess(true, requestCode == 123 ? true : false));
                    finish();
                } else if ("1".equals(userInfoEntry.code)) {
                    XQ.showLongToast(userInfoEntry.msg);
                    Timber.e("退出登录成功");
                    ServiceXQ.getInstance().logout();
                    RxBus.get().post(new EventLoginSuccess(false));
                    finish();
                } else {
                    XQ.showLongToast(userInfoEntry.msg);
                }
            }
        });
    }

    /**
     * Does not check the code itself, because onAccountNext, which calls it, rejects an empty code
     * earlier. The equality check means sending confirmPwd is the same as sending the password.
     */
    public final void submitRegistrationWithCode() {
        String password = etPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        String account = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0133));
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0134));
            return;
        }
        if (!password.equals(confirmPwd)) {
            ToastUtils.showLong(FanYiUtils.isEnabled() ? FanYiUtils.translate("other_passwordNo", getResources().getString(R.string.input_inconsistent)) : getResources().getString(R.string.input_inconsistent));
            return;
        }
        String countryCode = countryPicker.getEffectiveStateCode();
        if (!validatePhone(account, countryCode)) {
            return;
        }
        XQ.dismissLoadingOnUiThread();
        ApiLoader.loginNew(account, code, confirmPwd, countryCode, null).subscribe(new Consumer<UserInfoEntry>() {
            @Override
            public void accept(UserInfoEntry userInfoEntry) throws Throwable {
                XQ.dismissLoadingDialog();
                handleLoginResult(userInfoEntry);
            }
        });
    }

    /**
     * Sends an empty code with the typed password. On success it saves the user and LiveUser and
     * returns RESULT_OK like loginWithCode, but shows no success toast.
     */
    public final void loginWithPassword() {
        String trim = etPhone.getText().toString().trim();
        String toString = etPwd.getText().toString();
        String countryCode = countryPicker.getEffectiveStateCode();
        if (!validatePhone(trim, countryCode)) {
            return;
        }
        XQ.dismissLoadingOnUiThread();
        ApiLoader.loginNew(trim, "", toString, countryCode, null).subscribe(new Consumer<UserInfoEntry>() {
            @Override
            public void accept(UserInfoEntry userInfoEntry) throws Throwable {
                XQ.dismissLoadingDialog();
                Timber.e(userInfoEntry.toString());
                if ("0".equals(userInfoEntry.code)) {
                    ServiceXQ.getInstance().updateLoginUser(userInfoEntry);
                    String userId = String.valueOf(ServiceXQ.getInstance().getLoginUser().getId());
                    YYIMManager.saveLiveUser(new LiveUser(userId, ServiceXQ.getInstance().getLoginUser().getToken()));
                    Timber.d("用户信息UserInfoEntry=" + userInfoEntry.toString());
                    if (hideHomeEntry) {
                        loadImLogin();
                    } else {
                        RxBus.get().post(new EventLoginSuccess(true, requestCode == 123 ? true : false));
                        setResult(RESULT_OK);
                        finish();
                    }
                } else if ("1".equals(userInfoEntry.code)) {
                    XQ.showLongToast(userInfoEntry.msg);
                    Timber.e("退出登录成功");
                    ServiceXQ.getInstance().logout();
                    RxBus.get().post(new EventLoginSuccess(false));
                    finish();
                } else {
                    XQ.showLongToast(userInfoEntry.msg);
                }
            }
        });
    }

    /**
     * Has no empty-password check of its own, because submitLogin, which calls it, rejects an
     * empty password first. It sends "" as the code, so registration here needs no SMS code.
     */
    public final void submitRegistrationNoCode() {
        String password = etPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        String account = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0134));
            return;
        }
        if (!password.equals(confirmPwd)) {
            ToastUtils.showLong(FanYiUtils.isEnabled() ? FanYiUtils.translate("other_passwordNo", getResources().getString(R.string.input_inconsistent)) : getResources().getString(R.string.input_inconsistent));
            return;
        }
        String countryCode = countryPicker.getEffectiveStateCode();
        if (!validatePhone(account, countryCode)) {
            return;
        }
        XQ.dismissLoadingOnUiThread();
        ApiLoader.loginNew(account, "", confirmPwd, countryCode, null).subscribe(new Consumer<UserInfoEntry>() {
            @Override
            public void accept(UserInfoEntry userInfoEntry) throws Throwable {
                XQ.dismissLoadingDialog();
                if ("0".equals(userInfoEntry.code)) {
                    XQ.showLongToast(userInfoEntry.msg);
                    ServiceXQ.getInstance().updateLoginUser(userInfoEntry);
                    Timber.d("用户信息UserInfoEntry=" + userInfoEntry.toString());
                    RxBus.get().post(new EventLoginSuccess(true, requestCode == 123 ? true : false));
                    finish();
                } else if ("1".equals(userInfoEntry.code)) {
                    XQ.showLongToast(userInfoEntry.msg);
                    Timber.e("退出登录成功");
                    ServiceXQ.getInstance().logout();
                    RxBus.get().post(new EventLoginSuccess(false));
                    finish();
                } else {
                    XQ.showLongToast(userInfoEntry.msg);
                }
            }
        });
    }

    /**
     * Unlike loginWithCode and loginWithPassword, success here neither saves a LiveUser nor sets
     * RESULT_OK before finishing. The server's msg is shown in every branch.
     */
    public final void handleLoginResult(UserInfoEntry userInfoEntry) {
        if ("0".equals(userInfoEntry.code)) {
            XQ.showLongToast(userInfoEntry.msg);
            ServiceXQ.getInstance().updateLoginUser(userInfoEntry);
            Timber.d("用户信息UserInfoEntry=" + userInfoEntry.toString());
            RxBus.get().post(new EventLoginSuccess(true, requestCode == 123 ? true : false));
            finish();
        } else if ("1".equals(userInfoEntry.code)) {
            XQ.showLongToast(userInfoEntry.msg);
            Timber.e("退出登录成功");
            ServiceXQ.getInstance().logout();
            RxBus.get().post(new EventLoginSuccess(false));
            finish();
        } else {
            XQ.showLongToast(userInfoEntry.msg);
        }
    }

    /**
     * Both fields must be non-empty before anything else happens, and during a registration flow
     * the account is registered without a code. Otherwise checkAccount decides. A registered
     * number goes to loginWithPassword. An unknown number has its typed password cleared, password
     * mode switched off and the password, confirm and code rows shown, so the next submit goes to
     * onAccountNext.
     */
    public final void submitLogin() {
        String account = etPhone.getText().toString().trim();
        String password = etPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0077));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0133));
            return;
        }
        if (isRegisterFlow) {
            submitRegistrationNoCode();
            return;
        }
        XQ.dismissLoadingOnUiThread();
        ApiLoader.checkAccount(account, countryPicker.getEffectiveStateCode()).subscribe(new Consumer<CheckAccountBean>() {
            @Override
            public void accept(CheckAccountBean checkAccountBean) throws Throwable {
                XQ.dismissLoadingDialog();
                if ("0".equals(checkAccountBean.getCode())) {
                    if (checkAccountBean.getIsReg() == 1) {
                        isRegistered = true;
                        loginWithPassword();
                    } else {
                        isRegistered = false;
                        isRegisterFlow = true;
                        etPwd.setText("");
                        isPasswordLogin =false;
                        llInputPwd.setVisibility(View.VISIBLE);
                        showCodeLogin();
                    }
                } else {
                    XQ.showLongToast(checkAccountBean.getMsg());
                }
            }
        });
    }

    /**
     * Hides the code and confirm rows in both modes. The forgot-password link is only ever made
     * visible here, never hidden, so in SMS mode it keeps its previous visibility.
     */
    public final void refreshModeViews() {
        llConfigPwd.setVisibility(View.GONE);
        llPhoneCode.setVisibility(View.GONE);
        if (isPasswordLogin){
            tvForgetPwd.setVisibility(View.VISIBLE);
        }
        if (isPasswordLogin) {
            tvRegisterHint.setText(getString(R.string.app_i18n_0136));
        } else {
            tvRegisterHint.setText(getString(R.string.app_i18n_0141));
        }
    }

    /**
     * Logs out of IM first if still connected, then logs in with the stored username and nickname.
     * The country code comes from the "sp_country_code" preference, defaulting to "86", not from
     * the picker. Errors go to ignoreError, so the page stays open.
     */
    public final void loadImLogin() {
        if (ClientCoreSDK.getInstance().isConnectedToServer()) {
            //登出im
            IMClientManager.logout(this, null);
        }
        String phoneCode = SPUtils.getInstance().getString("sp_country_code", "86");
        ApiLoader.imLogin(ServiceXQ.getInstance().getLoginUser().getUsername(), ServiceXQ.getInstance().getLoginUser().getNickname(), phoneCode).subscribe(new Consumer<ImLoginBean>() {
            @Override
            public void accept(ImLoginBean imLoginBean) throws Throwable {
                onImLoginLoaded(imLoginBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ignoreError(throwable);
            }
        });
    }

    /**
     * 打开当前网页
     */
    public static void openSponsorLink(String url, View view) {
        // A null or empty URL does nothing; otherwise the web page opens with a fixed title.
        if (!TextUtils.isEmpty(url)) {
            ActivityWeb.start("Acme西甲区域合作伙伴", url);
        }
    }

    /**
     * 处理 IM 登录结果，保存用户资料后关闭页面
     *
     * @param imLoginBean
     * @throws Throwable
     */
    public final void onImLoginLoaded(ImLoginBean imLoginBean) throws Throwable {
        // Any non-empty code is accepted, not only "0". adminInfo, when present, becomes the
        // Assistant. userInfo, when present, is stored raw under "cur_user_info_json", parsed and
        // set as the local user, and only then is RESULT_OK set and the page closed. A response
        // without userInfo leaves the page open.
        if (imLoginBean != null && !TextUtils.isEmpty(imLoginBean.code)) {
            String userInfo = imLoginBean.userInfo;
            String adminInfo = imLoginBean.adminInfo;
            if (!TextUtils.isEmpty(adminInfo)) {
                Assistant assistant = GsonUtils.fromJson(adminInfo, Assistant.class);
                AlarmsFragment.setAssistant(assistant);
            }
            if (!TextUtils.isEmpty(userInfo)) {
                PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "cur_user_info_json", userInfo);
                RosterElementEntity2 rosterElementEntity2 = GsonUtils.fromJson(userInfo, RosterElementEntity2.class);
                Timber.d(userInfo);
                YYIMManager.getInstance().setLocalUserInfo(rosterElementEntity2);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Has an empty body, so errors from loadImLogin are dropped without logging.
     */
    public static void ignoreError(Throwable error) throws Throwable {
    }

    /**
     * Starts this page from AppManagerXQ's top activity without a req_code extra. requestCode
     * therefore stays -1, and the back key goes through finishWithResult.
     */
    public static void startFromTopActivity() {
        Activity act = AppManagerXQ.getInstance().getTopActivity();
        act.startActivity(new Intent(act, ActivityLoginNew.class));
    }

    /**
     * The same number is sent as the "req_code" extra and as the request code, so onBackPressed
     * and the caller's onActivityResult see the same value.
     */
    public static void startForResultFromTopActivity(int reqCode) {
        Activity act = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(act, ActivityLoginNew.class);
        intent.putExtra("req_code", reqCode);
        act.startActivityForResult(intent, reqCode);
    }
}
