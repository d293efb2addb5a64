/*
 * Runs a two-step password recovery screen: step 0 takes a country, a phone number and an SMS
 * code, and step 1 takes a new password with its confirmation. The send-code link validates the
 * number and runs SendCodeAsyncTask, whose success starts the shared CountDownManager and a local
 * ticker that relabels the link. In step 0 the next button runs cmdCheck, which on retCode 0
 * stores the phone returned by the server and switches to step 1. In step 1 it runs resetPwd for
 * that stored phone, so cmdCheck must succeed first. The tasks share step, phoneNumber,
 * countDownFinished and the static selectedCountryIndex.
 */
package com.renvovan.rainbowchat.logic.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.emas.apm.crash.ApmCrashAnalysis;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.android.x.XToolKits;
import com.selsatec.framework.dto.DataFromServer;
import com.luck.picture.lib.utils.ToastUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.CmsCode;
import com.renvovan.rainbowchat.bean.UserRegisterDTO_New;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.CountDownManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NetWorkUtils;
import com.renvovan.rainbowchat.utils.PhoneNumberValidator;

import java.util.Locale;

/**
 * 找回密码界面
 */
public class ForgetPassWordActivity extends ActivityRoot implements AdapterView.OnItemSelectedListener {

    /**
     * SMS verification code typed by the user; cmdCheck lowercases it before sending.
     */
    public EditText codeEdit = null;

    public Button nextButton = null;
    /**
     * Despite its name, holds the phone number: it is checked by PhoneNumberValidator and sent as
     * the phone in both SMS requests.
     */
    public TextView emailEdit = null;
    public TextView cmdCodeEdit = null;
    public Spinner countrySpinner = null;
    public TextView sendCodeView = null;
    public TextView tipView = null;

    public LinearLayout contentLayout = null;
    public LinearLayout phoneLayout = null;


    public LinearLayout passwordLayout = null;
    public TextView passwordEdit = null;
    public TextView confirmPasswordEdit = null;

    /**
     * Empty until cmdCheck succeeds, then set from the server's "phone" field; resetPwd sends this
     * value, not the text field.
     */
    public String phoneNumber = "";
    /**
     * 0 shows the phone/code layout and any other value shows the password layout; the click
     * handler and refreshStepViews both branch only on step == 0.
     */
    public int step = 0;

    /**
     * Bound to the main looper so the countdown ticker runs on the UI thread, where it updates
     * sendCodeView.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable countDownRunnable;
    /**
     * Static, so the chosen country survives into later instances of this screen; it indexes both
     * Const.COUNTRY_NAMES (spinner rows) and Const.COUNTRY_CODES.
     */
    public static int selectedCountryIndex = 0;
    /**
     * Set to true only when this instance's ticker reaches zero, and passed to sendSmsCode with
     * every later send request.
     */
    public boolean countDownFinished = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        XToolKits.applyWindowStyle(this, true);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initListeners() {

        // Back in step 1 returns to step 0 instead of closing; phoneNumber and the typed fields
        // are kept.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step == 0) {
                    finish();
                } else {
                    step = 0;
                    refreshStepViews();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step == 0) {
                    // Both step-0 checks use trimmed text, so whitespace-only input is rejected,
                    // and the error is shown on the offending field.
                    if (String.valueOf(emailEdit.getText()).trim().length() <= 0) {
                        emailEdit.setError($$(R.string.sdk_forget_password_mail_address));
                        return;
                    }
                    if (String.valueOf(codeEdit.getText()).trim().length() <= 0) {
                        codeEdit.setError($$(R.string.sdk_forget_password_mail_address));
                        return;
                    }
                    // Without a network the task is not started and only a toast is shown; the
                    // same applies in step 1.
                    if (NetWorkUtils.isNetworkAvailable(ForgetPassWordActivity.this)) {
                        // 执行下一步逻辑
                        new cmdCheck().execute();
                    } else {
                        Toast.makeText(ForgetPassWordActivity.this, R.string.sdk_t_0090, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (String.valueOf(passwordEdit.getText()).trim().length() <= 0) {
                        passwordEdit.setError($$(R.string.sdk_register_form_valid_psw));
                        return;
                    }
                    // Compares the untrimmed texts exactly, so "abc" and "abc " count as a
                    // mismatch.
                    if (!String.valueOf(passwordEdit.getText()).equals(String.valueOf(confirmPasswordEdit.getText()))) {
                        confirmPasswordEdit.setError($$(R.string.sdk_register_form_valid_psw_not_same));
                        return;
                    }
                    if (NetWorkUtils.isNetworkAvailable(ForgetPassWordActivity.this)) {
                        // 执行下一步逻辑
                        new resetPwd().execute();
                    } else {
                        Toast.makeText(ForgetPassWordActivity.this, R.string.sdk_t_0090, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        this.sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only truly empty text is caught here; whitespace falls through to the validator
                // below.
                if (TextUtils.isEmpty(emailEdit.getText().toString())) {
                    ToastUtils.showToast(ForgetPassWordActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_sns_friend_remark_edit_mobinum_hint));
                    sendCodeView.setEnabled(true);
                    return;
                }

                // Validates against the code of the selected country, using the lowercased number;
                // when the shared countdown is already running, a number that passes does nothing.
                if (!PhoneNumberValidator.isValidPhoneNumber(Const.COUNTRY_CODES[selectedCountryIndex], String.valueOf(emailEdit.getText()).toLowerCase())) {
                    Toast.makeText(ForgetPassWordActivity.this, R.string.sdk_t_0091, Toast.LENGTH_SHORT).show();
                    sendCodeView.setEnabled(true);
                    return;
                }

                // 调用服务器接口
                if (!CountDownManager.getInstance().isCounting())
                    requestSendCode();
            }
        });
    }

    /**
     * Shows a toast when offline; otherwise it starts the send task, whose constructor shows its
     * own "sending" toast.
     */
    public final void requestSendCode() {
        if (NetWorkUtils.isNetworkAvailable(ForgetPassWordActivity.this)) {
            // 调用服务器接口
            SendCodeAsyncTask sendCodeAsyncTask = new SendCodeAsyncTask(this);
            sendCodeAsyncTask.execute();
        } else {
            Toast.makeText(ForgetPassWordActivity.this, R.string.sdk_t_0090, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.forget_password);

        phoneLayout = findViewById(R.id.ll_phone);
        passwordLayout = findViewById(R.id.ll_pwd);
        passwordEdit = findViewById(R.id.register_form_passwordEdit);
        confirmPasswordEdit = findViewById(R.id.register_form_conformPswEdit);

        codeEdit = (EditText) findViewById(R.id.forget_password_edit_text);
        nextButton = (Button) findViewById(R.id.forget_password_next_btn);
        emailEdit = (TextView) findViewById(R.id.register_form_emailEdit);
        cmdCodeEdit = (TextView) findViewById(R.id.register_form_cmdcode);

        countrySpinner = findViewById(R.id.register_form_country);
        // Spinner positions map directly to Const.COUNTRY_CODES, so the names and codes arrays
        // must have the same order and length.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.country_spinner_text_item, Const.COUNTRY_NAMES);
        countrySpinner.setDropDownWidth(300);
        countrySpinner.setAdapter(adapter);
        countrySpinner.setOnItemSelectedListener(this);
        countrySpinner.setPrompt(Const.COUNTRY_CODES[selectedCountryIndex]);

        this.sendCodeView = findViewById(R.id.register_form_view_cms_code_send);
        // Needs phoneLayout, passwordLayout and nextButton assigned above, since refreshStepViews
        // dereferences all three.
        refreshStepViews();

        super.initViews(savedInstanceState);

        // 当前有倒计时正在进行，刷新界面
        if (CountDownManager.getInstance().isCounting()) {
            // CountDownManager is a singleton, so a countdown started by an earlier instance is
            // still shown; the ticker resumes from the remaining time.
            startCountDown();
        }
    }

    public final void refreshStepViews() {
        phoneLayout.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        passwordLayout.setVisibility(step == 0 ? View.GONE : View.VISIBLE);
        // The button label is the only other view that changes with the step.
        nextButton.setText(step == 0 ? getResources().getString(R.string.sdk_text_next) : getResources().getString(R.string.sdk_forget_password_next_step));
    }

    // 开始倒计时
    public final void startCountDown() {
        // Removing any earlier runnable first keeps a single ticker posted; otherwise two loops
        // would update the label at once.
        stopCountDown();
        countDownRunnable = new Runnable() {
            @Override
            public void run() {
                long millisRemaining = CountDownManager.getInstance().getRemainingMillis();
                if (millisRemaining > 0) {
                    // Rounds up to whole seconds: 1500 ms gives (1500+999)/1000 = 2 and 1 ms gives
                    // 1, so "0" is never shown while time remains.
                    long seconds = (millisRemaining + 999) / 1000;
                    sendCodeView.setText(seconds + "秒后重试");
                    sendCodeView.setEnabled(false);
                    // Polls every 100 ms and reads the remaining time from the manager each pass,
                    // so the label follows the manager's clock rather than counting ticks.
                    handler.postDelayed(this, 100);
                } else {
                    sendCodeView.setText(R.string.sdk_t_0089);
                    sendCodeView.setEnabled(true);
                    // Not reposting here ends the loop; the link is enabled again for another
                    // send.
                    countDownFinished = true;

                }
            }
        };
        handler.post(countDownRunnable);
    }

    // 停止倒计时
    public final void stopCountDown() {
        if (countDownRunnable != null) {
            // removeCallbacks drops only pending posts of this runnable; CountDownManager keeps
            // counting.
            handler.removeCallbacks(countDownRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it no longer posts to this instance's views; the shared countdown
        // state is left for a later instance to resume.
        stopCountDown();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Updates the static index read by validation, both SMS tasks and the error reports.
        selectedCountryIndex = position;
        countrySpinner.setPrompt(Const.COUNTRY_CODES[selectedCountryIndex]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * 执行发送短信验证码的异步任务类.
     *
     * @see {@link DataLoadingAsyncTask2}
     */
    public class SendCodeAsyncTask extends DataLoadingAsyncTask2<CmsCode, Integer, DataFromServer> {
        public SendCodeAsyncTask(Context context) {
            super(context, ForgetPassWordActivity.this.$$(R.string.sdk_general_send));
            // The toast appears when the task is built, before execute is called.
            ToastUtils.showToast(ForgetPassWordActivity.this, "发送中...");
        }

        @Override
        public DataFromServer doInBackground(CmsCode... params) {
            // The request is built from the current view contents and selectedCountryIndex, not
            // from the params array.
            CmsCode code = new CmsCode();
            code.setCountryCode(Const.COUNTRY_CODES[selectedCountryIndex]);
            code.setPhone(String.valueOf(emailEdit.getText()).toLowerCase());
            code.setBusinessType("REPASSWORD");
            // Passes along whether this screen's previous countdown has run out.
            return HttpRestHelper.sendSmsCode(code, countDownFinished);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            Logger.verbose("TTT", "发送结果：" + (String) jsonOfResult);
            // A null result counts as a failed send; the country code and number are recorded with
            // the crash-analysis reporter and no countdown starts.
            if (jsonOfResult == null) {
                ToastUtils.showToast(ForgetPassWordActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_code_send_fail));
                // 记录异常以便后续分析
                ApmCrashAnalysis.getInstance().recordException(new RuntimeException("找回密码验证码发送失败，用户输入的手机号码为：(" + Const.COUNTRY_CODES[selectedCountryIndex] + ")" + String.valueOf(emailEdit.getText()).toLowerCase()));
            } else {
                // 启动倒计时
                CountDownManager.getInstance().startCountDown();
                // The shared countdown is started before the ticker, so the ticker's first read
                // sees the new interval.
                startCountDown();
            }
        }
    }

    public class resetPwd extends DataLoadingAsyncTask<String, Integer, DataFromServer> {

        public resetPwd() {
            super(ForgetPassWordActivity.this, ForgetPassWordActivity.this.$$(R.string.sdk_general_send));
        }

        @Override
        public DataFromServer doInBackground(String... parems) {
            // The phone comes from cmdCheck's response; the password is lowercased and sent as
            // both password and repassword, so the confirmation field is compared only on the
            // device.
            UserRegisterDTO_New param = new UserRegisterDTO_New();
            param.setPhone(phoneNumber);
            param.setPassword(String.valueOf(passwordEdit.getText()).toLowerCase());
            param.setRepassword(String.valueOf(passwordEdit.getText()).toLowerCase());
            return HttpRestHelper.resetPassword(param);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (jsonOfResult != null) {
                JSONObject jsonObject = JSON.parseObject((String) jsonOfResult);
                int resultCode = jsonObject.getInteger("retCode");
                // retCode 0 closes the screen; any other code shows the server's errorMsg in a
                // dialog with both buttons only dismissing it.
                if (resultCode == 0) {
                    finish();
                } else {
                    new AlertDialog.Builder(ForgetPassWordActivity.this)
                            .setTitle(R.string.sdk_general_error).setMessage(jsonObject.getString("errorMsg"))
                            .setPositiveButton(R.string.sdk_general_ok, null)
                            .setNegativeButton(R.string.sdk_general_cancel, null).show();
                }
            } else {
                // A null result leaves the user in step 1 and reports the failure with the
                // selected country code and typed number.
                ToastUtils.showToast(ForgetPassWordActivity.this, "新密码设置发生未知错误，请稍候再试或联系客服处理");
                ApmCrashAnalysis.getInstance().recordException(new RuntimeException("新密码设置发生错误(返回null)，用户输入的手机号码为：(" + Const.COUNTRY_CODES[selectedCountryIndex] + ")" + String.valueOf(emailEdit.getText()).toLowerCase()));
            }
        }
    }

    public class cmdCheck extends DataLoadingAsyncTask<String, Integer, DataFromServer> {

        public cmdCheck() {
            super(ForgetPassWordActivity.this, ForgetPassWordActivity.this.$$(R.string.sdk_general_send));
        }

        @Override
        public DataFromServer doInBackground(String... parems) {
            // Sends the selected country code, the lowercased number and the lowercased code for
            // server-side checking.
            CmsCode code = new CmsCode();
            code.setCountryCode(Const.COUNTRY_CODES[selectedCountryIndex]);
            code.setPhone(String.valueOf(emailEdit.getText()).toLowerCase());
            code.setCode(String.valueOf(codeEdit.getText()).toLowerCase());
            return HttpRestHelper.checkSmsCode(code);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (jsonOfResult != null) {
                JSONObject jsonObject = JSON.parseObject((String) jsonOfResult);
                int resultCode = jsonObject.getInteger("retCode");
                if (resultCode == 0) {
                    step = 1;
                    // Stores the phone the server returns; resetPwd later sends this value, and
                    // refreshStepViews then shows the password layout.
                    phoneNumber = jsonObject.getString("phone");
                    refreshStepViews();
                } else {
                    // No dialog is shown once the activity is finishing.
                    if (!isFinishing()) {
                        String errorMsg = jsonObject.getString("errorMsg");

                        // Codes -1 and -2 use local strings only when the device language is "vi";
                        // every other case shows the server's errorMsg unchanged.
                        if (resultCode == -1) {
                            String deviceLocale = Locale.getDefault().getLanguage();
                            if ("vi".equals(deviceLocale)) {
                                errorMsg = YYIMManager.getAppContext().getString(R.string.sdk_text_error_code1);
                            }
                        } else if (resultCode == -2) {
                            String deviceLocale = Locale.getDefault().getLanguage();
                            if ("vi".equals(deviceLocale)) {
                                errorMsg = YYIMManager.getAppContext().getString(R.string.sdk_text_error_code2);
                            }
                        }

                        new AlertDialog.Builder(ForgetPassWordActivity.this)
                                .setTitle(R.string.sdk_general_error).setMessage(errorMsg)
                                .setPositiveButton(R.string.sdk_general_ok, null)
                                .setNegativeButton(R.string.sdk_general_cancel, null).show();
                    }
                }
            } else {
                // A null result keeps the user in step 0 and records the failure with the number
                // for later analysis.
                ToastUtils.showToast(ForgetPassWordActivity.this, "密码重置请求发生未知错误，请稍候再试或联系客服处理");
                // 记录异常以便后续分析
                ApmCrashAnalysis.getInstance().recordException(new RuntimeException("密码重置请求发生错误(返回null)，用户输入的手机号码为：(" + Const.COUNTRY_CODES[selectedCountryIndex] + ")" + String.valueOf(emailEdit.getText()).toLowerCase()));
            }
        }
    }

}
