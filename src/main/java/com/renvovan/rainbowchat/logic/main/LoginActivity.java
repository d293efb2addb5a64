/*
 * Drives the login screen: it binds the form views, restores the last saved account and password,
 * validates input and starts a login that first runs an update-check task and then opens the main
 * page. A static country index is shared by the spinner, the restore logic, the register-result
 * handler and doLogin, and it picks which entry of Const.COUNTRY_CODES is put in front of the
 * typed name. Static helpers handle leaving the app: a confirm dialog leads to an IM logout, a
 * background logout report when connected, notification cleanup, and then either a full app exit
 * or closing every activity. restoreSavedLogin reads the view fields, so initViews must have bound
 * them first.
 */
package com.renvovan.rainbowchat.logic.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.selsatec.android.AppManager;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.Action;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.android.x.RoundedBitmapDrawableUtility;
import com.selsatec.android.x.XToolKits;
import com.selsatec.framework.dto.LogoutInfo;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.LoginInfo3;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginInfoToSave;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NotificationPromptHelper;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

public class LoginActivity extends ActivityRoot implements AdapterView.OnItemSelectedListener
{
	/**
	 * Request code for the register screen; onActivityResult only prefills the form when the
	 * result carries this code and RESULT_OK.
	 */
	public static final int REQUEST_CODE_REGISTER = 3;

	public static final String TAG = "LoginActivity";

	/**
	 * Static, so the chosen country outlives this activity instance; it indexes both
	 * Const.COUNTRY_CODES and the spinner's Const.COUNTRY_NAMES, which must line up position for
	 * position.
	 */
	public static int countryIndex = 0;
	public TextView loginNameEdit = null;
	public TextView privacyLink = null;
	public TextView passwordEdit = null;
	public Button submitBtn = null;
	public TextView registerLink = null;
	public Button forgotPswBtn = null;
	public Spinner countrySpinner = null;
	/**
	 * Instance flag: the first initViews call sets it, and any later initViews call on the same
	 * instance empties the login name field.
	 */
	public boolean initialized = false;
	public RadioGroup environmentGroup = null;

    /**
     * 弹出退出应用确认框，确认后注销并退出。
     */
    public static void showExitConfirmDialog(final Activity activity, final Action cancelAction, final boolean exitJVM,
            final Observer obsAfterLogoutIMServer) {
        // Only the positive button acts; the negative button has a null listener, so it just
        // dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.sdk_general_are_u_sure))
                .setMessage(activity.getResources().getString(R.string.sdk_login_form_exit_app_tip))
                .setPositiveButton(activity.getResources().getString(R.string.sdk_general_ok),
                        (dialog, which) -> logoutMobileIMSDK(activity, exitJVM, obsAfterLogoutIMServer))
                .setNegativeButton(activity.getResources().getString(R.string.sdk_general_cancel), null)
                .show();
    }

    public static void showExitDialog(final Activity activity, boolean dontExitJVM, final Observer obsAfterLogoutIMServer) {
        // The boolean goes straight through as exitJVM, so onBackPressed passing true ends in
        // AppManager.exitApp rather than finishAllActivities.
        showExitConfirmDialog(activity, null, dontExitJVM, obsAfterLogoutIMServer);
    }

    /**
     * 通知服务端注销（仅在已连接时），然后断开IM连接并退出或关闭所有界面。
     */
    public static void logoutMobileIMSDK(final Context context, final boolean exitJVM, final Observer obsAfterLogoutIMServer) {
        // The server-side logout report is sent only while connected, on an AsyncTask so the HTTP
        // call stays off the UI thread; it is skipped if either the IM manager or its local user
        // is null.
        if (ClientCoreSDK.getInstance().isConnectedToServer()) {
            new AsyncTask<Object, Integer, Object>() {
                @Override
                public Object doInBackground(Object... objects) {
                    IMClientManager manager = YYIMManager.getImClientManager();
                    if (manager != null) {
                        RosterElementEntity entity = manager.getLocalUserInfo();
                        if (entity != null) {
                            LogoutInfo info = new LogoutInfo();
                            info.setUid(entity.getUser_uid());
                            info.setDeviceInfo("just in android!");
                            info.setOsType("0");
                            HttpRestHelper.submitLogoutInfo(info);
                        }
                    }
                    return null;
                }
            }.execute();
        }
        // Shared completion step for both branches below: quit first, then notify the caller's
        // observer with null arguments if one was given.
        Observer observer = (observable, data) -> {
            quitApp(context, exitJVM);
            if (obsAfterLogoutIMServer != null) {
                obsAfterLogoutIMServer.update(null, null);
            }
        };
        // When connected, the observer is handed to IMClientManager.logout; otherwise the session
        // is reset locally and the observer is invoked right away on the calling thread.
        if (ClientCoreSDK.getInstance().isConnectedToServer()) {
            IMClientManager.logout(context, observer);
        } else {
            // A failing reset is only logged, so the app still quits when no connection exists.
            try {
                YYIMManager.getImClientManager().resetSession();
            } catch (Exception e) {
                Logger.warn(TAG, "错误发生于logoutMobileIMSDK:!isConnectedToServer:releaseMobileIMSDK()时："
                        + e.getMessage());
            }
            observer.update(null, null);
        }
        // Runs right after the logout is started, in either branch.
        YYIMManager.clearBitmapCache();
    }

    public static void quitApp(Context context, boolean exitJVM) {
        // Notifications are cancelled whether the app exits fully or only closes its activities.
        NotificationPromptHelper.cancelAllNotifications(context);
        if (exitJVM) {
            AppManager.getInstance().exitApp(context);
        } else {
            try {
                AppManager.getInstance().finishAllActivities();
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * 此界面不加深状态栏文字颜色。
     */
    @Override
    public void configStatusBarTextColorDark() {
    }

    /**
     * Only hides the soft keyboard for both fields; errors set through setError are left as they
     * are.
     */
    public final void clearFieldErrors() {
        ToolKits.hideInputMethod(this, loginNameEdit);
        ToolKits.hideInputMethod(this, passwordEdit);
    }

    public final void openPrivacyPolicy() {
        Intent intent = IntentFactory.buildCommonWebIntent(this, Const.getPrivacyCnUrl(), "隐私政策", true);
        startActivity(intent);
    }

    /**
     * 从本地获取上次登录界面输入的帐号、密码并显示。
     */
    public void restoreSavedLogin() {
        YYIMManager.clearBitmapCache();
        // Restores only into an empty name field, so text the user already typed is never
        // overwritten.
        if (loginNameEdit.getText().length() <= 0) {
            LoginInfoToSave local = PreferencesToolkits.getLoginInfo(this);
            if (local != null) {
                String countryCode = local.getCountryCode();
                String userShow = local.getPhone();
                // The saved phone is preferred and the login name is the fallback; if both are
                // empty nothing is restored, not even the password.
                if (TextUtils.isEmpty(userShow)) {
                    userShow = local.getLoginName();
                }
                if (!TextUtils.isEmpty(userShow)) {
                    if (!TextUtils.isEmpty(countryCode)) {
                        // The first code equal to the saved one sets countryIndex; if the display
                        // value starts with "+" and contains that code, code.length() characters
                        // are cut from its front, so saved code "+1" with phone "+15550100" shows
                        // "5550100".
                        for (int i = 0; i < Const.COUNTRY_CODES.length; i++) {
                            String code = Const.COUNTRY_CODES[i];
                            if (Objects.equals(countryCode, code)) {
                                countryIndex = i;
                                if (!TextUtils.isEmpty(userShow) && userShow.startsWith("+") && userShow.contains(code)) {
                                    userShow = userShow.substring(code.length());
                                }
                                break;
                            }
                        }
                    } else {
                        // No saved code resets to the first entry; a saved code not found in the
                        // list leaves countryIndex at its previous value.
                        countryIndex = 0;
                    }
                    countrySpinner.setSelection(countryIndex);
                    loginNameEdit.setText(userShow);
                    passwordEdit.setText(local.getLoginPsw());
                    // Focus goes to the name field with the cursor placed after its last
                    // character.
                    if (loginNameEdit.length() > 0) {
                        loginNameEdit.requestFocus();
                        ((EditText) loginNameEdit).setSelection(loginNameEdit.length());
                    }
                }
            }
        }
    }

    /**
     * 登录成功后的跳转到主页面处理
     */
    public final void onUpdateCheckDone(Observable observable, Object data) {
        // Observer callback for the update-check task started in doLogin; its arguments are
        // ignored and it always opens the main page.
        LoginHelper.gotoMainPage(self());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Runs after super.init; restoreSavedLogin then dereferences loginNameEdit, passwordEdit
        // and countrySpinner, which must already be bound.
        YYIMManager.init(getApplication());
        restoreSavedLogin();
    }

    @Override
    public void initListeners() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicy();
            }
        });
        registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so onActivityResult can fill the form with the newly
                // registered account.
                startActivityForResult(IntentFactory.buildRegisterIntent(self()), REQUEST_CODE_REGISTER);
            }
        });
        forgotPswBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.buildForgetPasswordIntent(self()));
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.login_form);

        privacyLink = findViewById(R.id.tv_private_url);
        loginNameEdit = (TextView) findViewById(R.id.login_form_uidEdit);
        passwordEdit = (TextView) findViewById(R.id.login_form_passwordEdit);
        submitBtn = (Button) findViewById(R.id.login_form_submigBtn);
        registerLink = findViewById(R.id.tv_register);
        forgotPswBtn = (Button)findViewById(R.id.login_form_forgotPswBtn);
        countrySpinner = (Spinner) findViewById(R.id.register_form_country);

        // The keyboard Next action moves focus to the password field, puts the cursor at its end
        // and shows the keyboard; returning true consumes every editor action, not only Next.
        loginNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    getPasswordEdit(LoginActivity.this).requestFocus();
                    ((EditText) getPasswordEdit(LoginActivity.this)).setSelection(getPasswordEdit(LoginActivity.this).length());
                    ToolKits.showInputMethod(LoginActivity.this, getPasswordEdit(LoginActivity.this));
                }
                return true;
            }
        });
        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击虚拟键盘完成键后触发登录按钮点击事件
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard Done action reuses the submit button's click path, so
                    // validation and login run exactly as for a tap.
                    getSubmitBtn(LoginActivity.this).performClick();
                }
                return true;
            }
        });
        ImageView logoView = findViewById(R.id.iv_logo);
        // The launcher icon is drawn with corners rounded by 10dp, converted to pixels for this
        // screen's density.
        RoundedBitmapDrawableUtility.showRoundedResource(this, R.drawable.ic_launcher, logoView, WidgetUtils.dip2px(this, 10f), 0, 0);

        // 设置国家、地区选择列表
        String[] items = Const.COUNTRY_NAMES;
        // Both the closed spinner view and each drop-down row are centred by finding
        // textviewCustom inside country_spinner_text_item, so that layout must contain that id.
        ArrayAdapter<String> spinnerAadapter = new ArrayAdapter<String>(this, R.layout.country_spinner_text_item, items) {
            private View centerText(View item) {
                TextView textView = item.findViewById(R.id.textviewCustom);
                textView.setGravity(Gravity.CENTER);
                return item;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return centerText(super.getDropDownView(position, convertView, parent));
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return centerText(super.getView(position, convertView, parent));
            }
        };
        // Spinner.setDropDownWidth takes pixels, so this width does not scale with screen density.
        countrySpinner.setDropDownWidth(300);
        countrySpinner.setGravity(Gravity.CENTER);
        countrySpinner.setAdapter(spinnerAadapter);
        countrySpinner.setOnItemSelectedListener(this);
        // Applies the static index after the listener is set, so onItemSelected writes the same
        // position straight back.
        countrySpinner.setSelection(countryIndex, true);

        if (initialized) {
            loginNameEdit.setText("");
        } else {
            initialized = true;
        }
        this.setTitle(getText(R.string.sdk_app_name2));
    }

    public final void onEnvironmentChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the stored environment setting unchanged.
        if (checkedId == R.id.rb_production) {
            PreferencesToolkits.setTestEnvironment(this, false);
        } else if (checkedId == R.id.rb_test) {
            PreferencesToolkits.setTestEnvironment(this, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_REGISTER && resultCode == RESULT_OK) {
            // Positions in the parsed list as read here: 0 is the login name, 1 the password, 2
            // the phone.
            ArrayList extras = IntentFactory.parseLoginExtras(data);
            String phone = (String) extras.get(2);
            if (!TextUtils.isEmpty(phone)) {
                // The first code in array order that the phone contains wins, and that many
                // characters are stripped from the front; if none matches, the phone is shown
                // whole and countryIndex stays as it was.
                for (int i = 0; i < Const.COUNTRY_CODES.length; i++) {
                    String code = Const.COUNTRY_CODES[i];
                    if (phone.startsWith("+") && phone.contains(code)) {
                        countryIndex = i;
                        phone = phone.substring(code.length());
                        break;
                    }
                }
                loginNameEdit.setText(phone);
            } else {
                loginNameEdit.setText((String) extras.get(0));
            }
            // Shows whatever countryIndex ended up as, whether it was changed by the loop or kept
            // from before.
            countrySpinner.setSelection(countryIndex);
            passwordEdit.setText((String) extras.get(1));
        }
    }

    @Override
    public void onBackPressed() {
		showExitDialog(self(), true, null);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate so the window style is set before the base activity's own
        // creation steps run.
        XToolKits.applyWindowStyle(this, true);
		super.onCreate(savedInstanceState);
	}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the static index in step with the spinner; doLogin reads it to build the full
        // login name.
        countryIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /*----------------------------------------------------------------------------*/
    /*----------以下setter和getter方法大部分出于用代码访问方便而存在的------------------*/
    /*----------------------------------------------------------------------------*/

    public static TextView getPasswordEdit(LoginActivity me) {
        // Static accessors let the anonymous listeners in initViews reach these fields through
        // LoginActivity.this.
        return me.passwordEdit;
    }

    public static Button getSubmitBtn(LoginActivity me) {
        return me.submitBtn;
    }

    public static void triggerLogin(LoginActivity me) {
        me.doLogin();
    }

    public final void doLogin() {
        String loginName = String.valueOf(loginNameEdit.getText()).trim();
        // The name is trimmed before the check, so input made only of spaces is rejected.
        if (loginName.length() <= 0) {
            loginNameEdit.setError(getString(R.string.sdk_login_form_validate_login_name_empty));
            return;
        }
        // The password is checked untrimmed here and only an empty field is rejected; it is
        // trimmed later before use.
        if (passwordEdit.getText().length() <=0) {
            passwordEdit.setError(getString(R.string.sdk_login_form_validate_login_psw_length_less_six));
            return;
        }

        // The name is lowercased and prefixed by the selected country code: with code C selected
        // and " AbC " typed, fullLoginName is C + "abc" and the phone set on the login info is
        // "abc".
        loginName = String.valueOf(loginNameEdit.getText()).trim().toLowerCase();
        String loginPsw = String.valueOf(passwordEdit.getText()).trim();
        String fullLoginName = Const.COUNTRY_CODES[countryIndex] + loginName;

        Observer observer = this::onUpdateCheckDone;
        final LoginInfo3 li = LoginHelper.buildLoginInfo(this, fullLoginName, loginPsw, Const.COUNTRY_CODES[countryIndex]);
        li.setPhone(loginName);
        // The update-check task gets onUpdateCheckDone as its observer, which is how a finished
        // login reaches the main page.
        new LoginHelper.Login$CheckUpdateAsyc(this, li, null, observer).execute();
    }

    public static void onPrivacyClicked(LoginActivity me) {
        // Static entry point that opens the same privacy page as the privacy link's click
        // listener.
        me.openPrivacyPolicy();
    }
}
