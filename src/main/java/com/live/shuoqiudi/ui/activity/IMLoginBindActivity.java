/*
 * Binds a phone number to the logged-in account. The user picks a country code, requests an SMS
 * code, enters it and submits, and a successful result goes back to the caller as an Activity
 * result. Tapping the send-code label calls requestSmsCode through static wrappers. A successful
 * send starts tickCountdown, which reposts itself through the handler once a second and shows the
 * remaining seconds on that label. The countdown and the spinner position live in static fields,
 * so every instance shares them and they survive the screen being closed and reopened.
 */
package com.live.shuoqiudi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.x.RoundedBitmapDrawableUtility;
import com.selsatec.android.x.XToolKits;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.ImLoginBean;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.widget.CountryPickerCoordinator;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.dialog.UpdatePhoneDialog;
import com.renvovan.rainbowchat.Const;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

public class IMLoginBindActivity extends ActivityRoot implements AdapterView.OnItemSelectedListener {
    public static final String TAG = "IMLoginBindActivity";
    public TextView phoneView = null;
    public EditText codeEdit = null;
    public TextView sendCodeView = null;
    public TextView phoneCodeView = null;
    public Button submitButton = null;
    public Spinner countrySpinner = null;
    public CountryPickerCoordinator countryPicker;
    /**
     * Holds the bind request subscription. onDestroy clears it, so a response that arrives after
     * the screen is gone no longer reaches the callbacks.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Seconds left before another code may be requested; 0 means sending is allowed. The click
     * handler sets it before the request, tickCountdown counts it down, and a failed send resets
     * it to 0. Because it is static, a new instance of the screen sees a countdown that is already
     * running.
     */
    public static int countdownSeconds = 0;
    /**
     * Last spinner position reported to onItemSelected. Because it is static, onCreate can reopen
     * the spinner on the same country later in the process.
     */
    public static int selectedCountryIndex = 0;

    /**
     * Created without an explicit Looper, so posted work runs on the thread that constructs the
     * activity. tickCountdown posts its delayed runnables here, and the override passes every
     * message unchanged to the default implementation.
     */
    public Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public boolean sendMessageAtTime(@NonNull Message msg, long uptimeMillis) {

            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        XToolKits.applyWindowStyle(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imlogin_bind);

        this.phoneView = (TextView) this.findViewById(R.id.login_form_uidEdit);
        this.sendCodeView = (TextView) this.findViewById(R.id.cms_code_send);
        this.phoneCodeView = (TextView) this.findViewById(R.id.tv_phone_code);
        this.sendCodeView.setEnabled(true);
        this.codeEdit = (EditText) this.findViewById(R.id.register_form_cmdcode);
        this.submitButton = (Button) this.findViewById(R.id.login_form_submigBtn);
        this.countrySpinner = (Spinner) this.findViewById(R.id.register_form_country);
        ((TextView) this.findViewById(R.id.tv_tip_text)).setText(getString(R.string.app_i18n_0188) + getString(R.string.app_name) + getString(R.string.app_i18n_0189));

        // The picker drives the phone-code label. Its getEffectiveStateCode result is the country
        // code that the countdown length, the SMS request and the bind request all use.
        countryPicker = new CountryPickerCoordinator(this, this, this::getPhoneCodeView, phoneCodeView);
        if (phoneCodeView != null) {
            phoneCodeView.setOnClickListener(this::showCountryPicker);
        }

        this.phoneView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The "next" action moves focus to the code field, puts the cursor at its end and
                // opens the keyboard. Returning true consumes every editor action, including ones
                // not handled here.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    codeEdit.requestFocus();
                    codeEdit.setSelection(codeEdit.length());
                    ToolKits.showInputMethod(IMLoginBindActivity.this, codeEdit);
                }
                return true;
            }
        });

        this.codeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The "done" action on the code field submits exactly as a tap on the submit
                // button does.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitButton.performClick();
                }
                return true;
            }
        });

        this.sendCodeView.setText(getString(R.string.app_i18n_0085));

        // Shows the launcher icon in the logo view as a rounded image, with a 10dp radius
        // converted to pixels.
        RoundedBitmapDrawableUtility.showRoundedResource(IMLoginBindActivity.this, R.drawable.ic_launcher, (ImageView) findViewById(R.id.iv_logo), WidgetUtils.dip2px(this, 10f), 0, 0);

        ArrayAdapter<?> adapter = new ArrayAdapter<>(this,
                R.layout.country_spinner_text_item, Const.COUNTRY_NAMES);
        this.countrySpinner.setAdapter(adapter);
        this.countrySpinner.setOnItemSelectedListener(IMLoginBindActivity.this);
        // Restores the country chosen on an earlier visit from the static index.
        this.countrySpinner.setSelection(selectedCountryIndex, true);

        this.setTitle(this.getText(R.string.sdk_app_name2));

        // The number comes prefilled from the launching intent's "phone" extra. If that extra is
        // absent the field starts empty, and both sending and binding stop at their empty checks.
        String phone = this.getIntent().getStringExtra("phone");
        this.phoneView.setText(phone);
        codeEdit.requestFocus();
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                triggerBind(IMLoginBindActivity.this);
            }
        });

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the update dialog with the current number. A successful update writes the
                // new number back into the field.
                UpdatePhoneDialog dialog = new UpdatePhoneDialog(IMLoginBindActivity.this, phoneView.getText().toString());
                dialog.setOnUpdateSucListener(new UpdatePhoneDialog.OnUpdateSucListener() {
                    @Override
                    public void onPhoneUpdated(String phone) {
                        phoneView.setText(phone);
                    }
                });
                dialog.show();
            }
        });

        this.sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneView.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.app_i18n_0190));
                    return;
                }

                // Only request a new code once the previous countdown has finished
                if (getCountdown() == 0) {
                    // The countdown is set to its full length before the request goes out, so
                    // further taps are ignored while the request is in flight. For example, state
                    // code 86 sets it to 60 and any other code sets it to 120.
                    setCountdown(readCountdownSeconds(IMLoginBindActivity.this));
                    sendCode(IMLoginBindActivity.this);
                }
            }
        });
    }

    /**
     * This and the static helpers below only forward to the given activity's instance methods or
     * fields.
     */
    public static void sendCode(IMLoginBindActivity activity) {
        activity.requestSmsCode();
    }

    public static void startCountdown(IMLoginBindActivity activity) {
        activity.tickCountdown();
    }

    public static int getCountdown() {
        return countdownSeconds;
    }

    public static void setCountdown(int value) {
        countdownSeconds = value;
    }

    public static void triggerBind(IMLoginBindActivity activity) {
        activity.bindPhone();
    }

    public static int readCountdownSeconds(IMLoginBindActivity activity) {
        return activity.getCountdownSeconds();
    }

    public static Button getSubmitButton(IMLoginBindActivity activity) {
        return activity.submitButton;
    }

    public static EditText getCodeEdit(IMLoginBindActivity activity) {
        return activity.codeEdit;
    }

    public static TextView getSendCodeView(IMLoginBindActivity activity) {
        return activity.sendCodeView;
    }

    public static TextView getPhoneView(IMLoginBindActivity activity) {
        return activity.phoneView;
    }

    /**
     * Checks the phone and then the code, showing a toast and stopping at the first one that is
     * empty. The nickname sent along comes from the current login user.
     */
    public final void bindPhone() {
        String phone = phoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0190));
            return;
        }

        String smsCode = codeEdit.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0142));
            return;
        }

        disposables.add(ApiLoader.imUnion(phone, smsCode, ServiceXQ.getInstance().getLoginUser().nickname, countryPicker.getEffectiveStateCode())
                .subscribe(new Consumer<ImLoginBean>() {
                    @Override
                    public void accept(ImLoginBean imLoginBean) throws Throwable {
                        // Dismissed first in both callbacks, so the loading dialog closes whatever
                        // the outcome.
                        XQ.dismissLoadingDialog();

                        // Response code "0" means success: the returned userInfo goes back with
                        // RESULT_OK and the screen closes. Any other code, or an error, only shows
                        // the failure toast and leaves the screen open for another try.
                        if ("0".equals(imLoginBean.code)) {
                            ToastUtils.showShort(getString(R.string.app_i18n_0191));
                            Intent intent = new Intent();
                            intent.putExtra("userInfo", imLoginBean.userInfo);
                            IMLoginBindActivity.this.setResult(Activity.RESULT_OK, intent);
                            IMLoginBindActivity.this.finish();
                        } else {
                            ToastUtils.showShort(getString(R.string.app_i18n_0192));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XQ.dismissLoadingDialog();
                        ToastUtils.showShort(getString(R.string.app_i18n_0192));
                    }
                }));
    }

    private void showCountryPicker(View view) {
        if (countryPicker != null) {
            countryPicker.showPopup(null);
        }
    }

    /**
     * State code "86", which is also the fallback when there is no picker, gives 60 seconds; every
     * other code gives 120.
     */
    public final int getCountdownSeconds() {
        String stateCode = countryPicker != null ? countryPicker.getEffectiveStateCode() : "86";
        return "86".equals(stateCode) ? 60 : 120;
    }

    public String getCountryCode() {
        return countryPicker != null ? countryPicker.getEffectiveStateCode() : "86";
    }

    public final View getPhoneCodeView() {
        return phoneCodeView;
    }

    @SuppressLint("CheckResult")
    public final void requestSmsCode() {
        String phone = phoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0190));
            return;
        }

        ApiLoader.sendSmsCode(phone, countryPicker.getEffectiveStateCode())
                .subscribe(new Consumer<ImLoginBean>() {
                    @Override
                    public void accept(ImLoginBean imLoginBean) throws Throwable {
                        XQ.dismissLoadingDialog();
                        startCountdown(IMLoginBindActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XQ.dismissLoadingDialog();
                        setCountdown(0);
                    }
                });
    }

    /**
     * Each call schedules one tick a second later. The tick decrements the shared counter and
     * shows it, for example "59S". Starting from 60, the label reads 59S after one second and
     * returns to the send text after 60 ticks.
     */
    public final void tickCountdown() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                setCountdown(getCountdown() - 1);
                getSendCodeView(IMLoginBindActivity.this).setText(getCountdown() + "S");
                // At 0 the send text replaces "0S" and no further tick is posted. This is what
                // lets the send click pass its zero check again.
                if (getCountdown() == 0) {
                    getSendCodeView(IMLoginBindActivity.this).setText(getString(R.string.app_i18n_0085));
                } else {
                    startCountdown(IMLoginBindActivity.this);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the bind subscription so its callbacks cannot touch a destroyed
        // screen. The country picker is released as well.
        disposables.clear();
        if (countryPicker != null) {
            countryPicker.dispose();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the position is kept. It is read back in onCreate for the next instance.
        selectedCountryIndex = i;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
