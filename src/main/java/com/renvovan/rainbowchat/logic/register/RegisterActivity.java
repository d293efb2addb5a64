/*
 * Runs the phone-number registration screen: the user picks a country from a spinner, requests an
 * SMS code, enters the code and a password twice, and submits. The send-code click checks the
 * number, then SendCodeAsyncTask calls the SMS endpoint. On a non-null result it starts
 * CountDownManager and a label refresh that handler repeats every 100 ms through
 * countDownRunnable. The submit click runs validateAndSubmit, whose checks must all pass before
 * RegisterSubmitAsyncTask builds the DTO from the fields; on a new uid it returns a login intent
 * as this activity's result and finishes. The static selectedCountryIndex, set by the spinner,
 * supplies the country code to both requests.
 */
package com.renvovan.rainbowchat.logic.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.emas.apm.crash.ApmCrashAnalysis;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.android.x.RoundedBitmapDrawableUtility;
import com.selsatec.android.x.XToolKits;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.luck.picture.lib.utils.ToastUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.CmsCode;
import com.renvovan.rainbowchat.bean.UserRegisterDTO_New;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.CountDownManager;
import com.renvovan.rainbowchat.utils.DeviceIdUtil;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NetWorkUtils;
import com.renvovan.rainbowchat.utils.PhoneNumberValidator;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.Locale;

/**
 * 用户注册的界面（UI）.
 * 
 */
public class RegisterActivity extends ActivityRoot implements AdapterView.OnItemSelectedListener
{
	// for 国际化
	public static int selectedCountryIndex = 0;

	public TextView tipText = null;
	/**
	 * Holds the phone number, not a mail address: its text is checked with PhoneNumberValidator
	 * and sent as the phone in both the SMS request and the registration DTO.
	 */
	public TextView mailEdit = null;
	public TextView codeEdit = null;

	public TextView passwordEdit = null;
	public TextView confirmPasswordEdit = null;

	public RadioButton manRadio = null;
	public RadioButton womanRadio = null;
	public CheckBox agreeCheckBox = null;
	public Button clauseButton = null;
	public Button submitButton = null;

	// for 国际化
	public Spinner countrySpinner = null;

	/**
	 * 验证码发送按钮的引用
	 */
	public TextView sendCodeView = null;

	/**
	 * 是否允许重新发送短信验证码（倒计时结束后置为true）
	 */
	public boolean canResendCode = false;

	/**
	 * Bound to the main looper so countDownRunnable can update sendCodeView from posted callbacks;
	 * cancelCountDown removes callbacks from this same handler.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		XToolKits.applyWindowStyle(this, true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// 输出本xml布局文件
		setContentView(R.layout.register_form);

		// 获取注册界面中的各输入控件引用
		mailEdit = findViewById(R.id.register_form_emailEdit);
		codeEdit = findViewById(R.id.register_form_cmdcode);
		passwordEdit = findViewById(R.id.register_form_passwordEdit);
		confirmPasswordEdit = findViewById(R.id.register_form_conformPswEdit);
		// ============================= for 国际化
		countrySpinner = findViewById(R.id.register_form_country);
		countrySpinner.setVisibility(View.VISIBLE);

		ImageView ivlogo = findViewById(R.id.iv_logo_register);
		RoundedBitmapDrawableUtility.showRoundedResource(this,R.drawable.ic_launcher,ivlogo, WidgetUtils.dip2px(this,10),
				0,0);

		// Spinner控件的数据源(安卓里面就是一个适配器，用来管理数据源或数据集合)
		ArrayAdapter adapter = new ArrayAdapter(RegisterActivity.this,
				R.layout.country_spinner_text_item, Const.COUNTRY_NAMES);
		// setDropDownWidth takes pixels, so the dropdown is 300 px wide whatever the screen
		// density.
		countrySpinner.setDropDownWidth(300);
		// Spinner positions index Const.COUNTRY_NAMES here and Const.COUNTRY_CODES elsewhere, so
		// both arrays must keep the same order and length.
		countrySpinner.setAdapter(adapter);
		countrySpinner.setOnItemSelectedListener(this);
		// ============================= end
		//短信验证码发送按钮
		sendCodeView = findViewById(R.id.register_form_view_cms_code_send);
		manRadio = findViewById(R.id.register_form_manCb);
		womanRadio = findViewById(R.id.register_form_womanCb);
		agreeCheckBox = findViewById(R.id.register_form_agreeLisenseCb);
		clauseButton = findViewById(R.id.register_form_to_clause);
		submitButton = findViewById(R.id.register_form_submitBtn);

		//如果本地存储的验证码还在倒计时，就跟着倒计时
		if(CountDownManager.getInstance().isCounting()){
			// Resuming here keeps the send button disabled and showing the remaining seconds when
			// the screen is reopened while CountDownManager is still counting.
			startCountDown();
		}
	}

	@Override
	public void initListeners()
	{
		//「查看论及」按钮点击监听器
		clauseButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 进入论及界面（即WebView），按语言环境选择中文版或英文版地址
				startActivity(IntentFactory.buildCommonWebIntent(RegisterActivity.this,ToolKits.isChineseLocale() ? Const.getAgreementCnUrl() :  Const.getAgreementUrl(),
						RegisterActivity.this.$$(R.string.sdk_register_form_view_look_caluse_simple), true));
			}
		});
		//注册界面，提交按钮的点击监听器
		submitButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) {
				triggerSubmit(RegisterActivity.this);
			}
		});

		//发送验证码按钮的点击监听器
		sendCodeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//检查输入的手机号是否完整
				if (TextUtils.isEmpty(getMailEdit(RegisterActivity.this).getText().toString())) {
					//提醒输入手机号
					Toast.makeText(RegisterActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_sns_friend_remark_edit_mobinum_hint), Toast.LENGTH_SHORT).show();
					//发送验证码按钮可继续点击
					sendCodeView.setEnabled(true);
					return;
				}
				//验证手机号码是否有效
				boolean v = PhoneNumberValidator.isValidPhoneNumber(Const.COUNTRY_CODES[selectedCountryIndex],//手机号国家码
						String.valueOf(getMailEdit(RegisterActivity.this).getText()).toLowerCase());//手机号
				//无效也要提醒
				if (!v) {
					Toast.makeText(RegisterActivity.this, R.string.sdk_t_0091, Toast.LENGTH_SHORT).show();
					//按钮继续可点击
					sendCodeView.setEnabled(true);
					return;
				}
				//进入发送有效验证码流程
				if(!CountDownManager.getInstance().isCounting()){
					//发送验证码
					triggerSendCode(RegisterActivity.this);
				}
			}
		});
		//返回按钮
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// When an activity started with request code 3 returns RESULT_OK, its data is passed on as
		// this screen's result and this screen closes too.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Removing the pending callback stops the runnable from re-posting itself onto a destroyed
		// activity; the remaining time stays in CountDownManager, so a new instance can resume it.
		cancelCountDown();
	}

	/**
	 * The current refresh task. startCountDown removes the old one before posting a new one, so on
	 * this path only one self-reposting chain runs per activity.
	 */
	public Runnable countDownRunnable;
	/**
	 * 短信验证码发送
	 */
	private void sendVerificationCode(){
		//先判断网络，不通的话就不用再进行了，发送就发送不出去了
		if (NetWorkUtils.isNetworkAvailable(this)) {
			//开始发送
			new SendCodeAsyncTask(this).execute(new CmsCode[0]);
		}else {
			//网络不通吐司提醒
			Toast.makeText(this, R.string.sdk_t_0090, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 短信验证码发送成功后倒计时动画
	 * 剩余时间由CountDownManager管理，重新进入页面时可接着倒计时
	 */
	private void startCountDown() {
		// Clearing the earlier runnable first keeps two chains from ticking at once, for example
		// when a countdown resumed in initViews is followed by a new send.
		cancelCountDown();
		countDownRunnable = new Runnable() {
			@Override
			public void run() {
				// 动态获取剩余倒计时时间（毫秒格式）
				long remainingMillis = CountDownManager.getInstance().getRemainingMillis();
				// The remaining time is read from CountDownManager on every tick rather than
				// counted down locally, so the label stays right across activity restarts.
				if (remainingMillis > 0) {
					// 剩余毫秒数向上取整为秒
					long displaySeconds = (remainingMillis + 999) / 1000;
					getSendCodeView(RegisterActivity.this).setText(displaySeconds + "秒后重试");
					getSendCodeView(RegisterActivity.this).setEnabled(false);
					// 每100ms刷新一次
					getHandler(RegisterActivity.this).postDelayed(this, 100);
				} else {
					// 倒计时结束
					getSendCodeView(RegisterActivity.this).setText(R.string.sdk_t_0089);
					getSendCodeView(RegisterActivity.this).setEnabled(true);
					// This is the only place canResendCode is set, and SendCodeAsyncTask passes it
					// to HttpRestHelper.sendSmsCode on the next send.
					setCanResendCode(RegisterActivity.this,true);
				}
			}
		};
		// post runs the first tick at once on the main thread; every later tick is scheduled from
		// inside run.
		handler.post(countDownRunnable);
	}

	/**
	 * 取消倒计时的UI刷新动画
	 */
	private void cancelCountDown(){
		// countDownRunnable is null until the first startCountDown, for example when onDestroy
		// runs and no countdown was ever shown.
		if (countDownRunnable != null) {
			handler.removeCallbacks(countDownRunnable);
		}
	}

	/**
	 * 手机号、验证码和密码等的非空检查，通过后提交注册.
	 */
	public final void validateAndSubmit() {
		// 检查邮箱地址的填写是否有效
		String mailStr = String.valueOf(mailEdit.getText());
		// The checks run in order and return at the first failure, so only one field shows an
		// error at a time; the registration task starts only when all of them pass.
		if (mailStr.trim().length() <= 0) {
			mailEdit.setError($$(R.string.sdk_register_form_valid_mail));
			return;
		}
		// 检查邮箱地址的填写是否有效
		String codeStr = String.valueOf(mailEdit.getText());
		if (codeStr.trim().length() <= 0) {
			codeEdit.setError($$(R.string.sdk_general_invild));
			return;
		}

		// 检查验证码框是否为空
		String cmsCodeStr = String.valueOf(codeEdit.getText());
		if (cmsCodeStr.trim().length() <= 0) {
			codeEdit.setError(YYIMManager.getAppContext().getString(R.string.sdk_text_error_code3));
			return;
		}

		// 检查密码的填写是否有效
		String pswStr = String.valueOf(passwordEdit.getText());
		if (pswStr.trim().length() <= 0) {
			passwordEdit.setError($$(R.string.sdk_register_form_valid_psw));
			return;
		}

		// 检查确认密码的填写是否有效
		String pswConfimStr = String.valueOf(confirmPasswordEdit.getText());
		// The passwords are compared exactly, with no trimming, while the empty checks above trim
		// before testing length.
		if (!(pswStr.equals(pswConfimStr))) {
			confirmPasswordEdit.setError($$(R.string.sdk_register_form_valid_psw_not_same));
			return;
		}

		// 检查是否同意用户使用论及
		if (!agreeCheckBox.isChecked()) {
			agreeCheckBox.setError($$(R.string.sdk_register_form_valid_agree_role));
			return;
		}

		// 开始注册登陆的异步任务
		new RegisterSubmitAsyncTask().execute();



	}


	/**
	 * 用于注册的异步任务
	 */
	public class RegisterSubmitAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer>
	{
		/**
		 * Set in doInBackground so that onPostExecuteImpl can read the submitted phone, country
		 * code and password when it builds the login intent.
		 */
		public UserRegisterDTO_New registerDTO = null;

		public RegisterSubmitAsyncTask() {
			super(RegisterActivity.this, RegisterActivity.this.$$(R.string.sdk_general_submitting));
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// 提交期间禁用提交按钮
			getSubmitButton(RegisterActivity.this).setEnabled(false);
		}

		@Override
		public void onPostExecute(DataFromServer result) {
			// The button is re-enabled after every completion, failures included, so the user can
			// submit again.
			super.onPostExecute(result);
			// 重新激活提交按钮
			getSubmitButton(RegisterActivity.this).setEnabled(true);
		}

		@Override
		public DataFromServer doInBackground(String... parems) {

			// The DTO is built from the input fields inside the background call and stored in
			// registerDTO before the request is sent.
			return HttpRestHelper.submitRegister(registerDTO = buildRegisterDTO());

		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			// A null result skips every branch and falls through to the generic error dialog at
			// the end.
			if (jsonOfResult != null) {
				String json = (String) jsonOfResult;

				JSONObject o = JSON.parseObject(json);
				// getIntValue yields 0 when retCode is missing; 0 matches none of the error codes
				// below, so the new_uid check decides.
				int retCode = o.getIntValue("retCode");
				String newUID = o.getString("new_uid");
				String errorMsg = o.getString("errorMsg");

				// For -32 the server's errorMsg is shown unchanged. For -1 and -2 it is shown too,
				// except under a Vietnamese default locale, where a local string replaces it.
				if(retCode == -32){
					new AlertDialog.Builder(RegisterActivity.this).setMessage(errorMsg).setTitle(R.string.sdk_general_error)
							.setPositiveButton(R.string.sdk_general_ok, null)
							.setNegativeButton(R.string.sdk_general_cancel, null)
							.show();
					return;
				}else if(retCode == -1) {
					if ("vi".equals(Locale.getDefault().getLanguage())) {
						errorMsg = YYIMManager.getAppContext().getString(R.string.sdk_text_error_code1);
					}
					new AlertDialog.Builder(RegisterActivity.this).setMessage(errorMsg).setTitle(R.string.sdk_general_error)
							.setPositiveButton(R.string.sdk_general_ok, null)
							.setNegativeButton(R.string.sdk_general_cancel, null)
							.show();
					return;
				} else if(retCode == -2) {
					if ("vi".equals(Locale.getDefault().getLanguage())) {
						errorMsg = YYIMManager.getAppContext().getString(R.string.sdk_text_error_code2);
					}
					new AlertDialog.Builder(RegisterActivity.this).setMessage(errorMsg).setTitle(R.string.sdk_general_error)
							.setPositiveButton(R.string.sdk_general_ok, null)
							.setNegativeButton(R.string.sdk_general_cancel, null)
							.show();
					return;
				}
				else if(!CommonUtils.isStringEmpty(newUID)){
					if(newUID.equals("0"))// 已经注册：此种返回值是特殊约定，以返回值为字符串"0"来标识
					{
						Activity activity = RegisterActivity.this;
						new AlertDialog.Builder(activity).setMessage(R.string.sdk_register_form_error_mail_exist)
							.setTitle(R.string.sdk_general_error)
							.setPositiveButton(R.string.sdk_general_ok, null)
							.setNegativeButton(R.string.sdk_general_cancel, null)
							.show();
						return;
					}
					else
					{
						// The stored phone becomes the country code followed by the number. That
						// combined value, the new uid and the entered password go into the login
						// intent.
						registerDTO.setPhone(registerDTO.getCountryCode()+registerDTO.getPhone());
						registerDTO.setUser_uid(newUID);
						RegisterActivity.this.setResult(RESULT_OK, IntentFactory.buildLoginIntent(RegisterActivity.this, registerDTO.getUser_uid(), registerDTO.getUser_psw(), registerDTO.getPhone()));
						RegisterActivity.this.finish();

						return;
					}
				}
			}

			// Reached for a null result and for any response whose retCode is not -32, -1 or -2
			// and whose new_uid is empty.
			new AlertDialog.Builder(RegisterActivity.this).setMessage(R.string.sdk_register_form_error_message)
					.setTitle(R.string.sdk_general_error)
					.setPositiveButton(R.string.sdk_general_ok, null)
					.setNegativeButton(R.string.sdk_general_cancel, null)
					.show();
		}
	}


	/**
	 * 短信验证码发送的异步任务
	 */
	public class SendCodeAsyncTask extends DataLoadingAsyncTask2<CmsCode, Integer, DataFromServer>
	{

		public SendCodeAsyncTask(Context context)
		{
			super(context, RegisterActivity.this.$$(R.string.sdk_general_send));
			// The toast appears when the task object is created, before execute is called.
			ToastUtils.showToast(RegisterActivity.this, "发送中...");
		}

		@Override
		public DataFromServer doInBackground(CmsCode... parems) {
			CmsCode cmsCode=new CmsCode();
			// The country and phone are read when the task runs, not when it was created, so they
			// reflect the fields at that moment.
			cmsCode.setCountryCode(Const.COUNTRY_CODES[RegisterActivity.getSelectedCountryIndex()]);
			cmsCode.setPhone(String.valueOf(getMailEdit(RegisterActivity.this).getText()).toLowerCase());
			cmsCode.setBusinessType("REGISTER");
			// isCanResendCode is false until a countdown has finished in this activity instance,
			// and the flag is passed to the request as it is.
			return HttpRestHelper.sendSmsCode(cmsCode, isCanResendCode(RegisterActivity.this));
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult)
		{
			Logger.verbose("TTT", "发送结果："+jsonOfResult);
			// A null result counts as failure: a toast is shown and an exception carrying the
			// country code and number is recorded for crash analysis. No countdown starts, so the
			// send button can be pressed again at once.
			if(jsonOfResult == null){
				ToastUtils.showToast(RegisterActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_code_send_fail));
				ApmCrashAnalysis.getInstance().recordException(new RuntimeException("注册验证码发送失败，用户输入的手机号码为：("
						+Const.COUNTRY_CODES[RegisterActivity.getSelectedCountryIndex()]+")"+ String.valueOf(getMailEdit(RegisterActivity.this).getText()).toLowerCase()));
			}else{
				// 保存验证码存入时的时间
				CountDownManager.getInstance().startCountDown();
				// 立刻启动本次验证码的倒计时刷新动画效果
				startCountDown(RegisterActivity.this);
			}
		}


	}


	/**
	 * 根据用户填写的注册数据，构建聊天服务器所需要的用户注册DTO对象.
	 * 
	 * @return 用户注册DTO对象
	 */
	public UserRegisterDTO_New buildRegisterDTO()
	{
		// Phone and code are lower-cased, the password is sent as typed, sex is fixed to "1", and
		// the device id comes from DeviceIdUtil.
		UserRegisterDTO_New d = new UserRegisterDTO_New();
		d.setPhone(String.valueOf(mailEdit.getText()).toLowerCase());// 转成小写
		d.setCode(String.valueOf(codeEdit.getText()).toLowerCase());
		d.setUser_psw(String.valueOf(passwordEdit.getText()));
		d.setCountryCode(Const.COUNTRY_CODES[selectedCountryIndex]);
		d.setUser_sex("1");
		d.setDeviceID(DeviceIdUtil.getAndroidId(this));
		// 越南语地区时设置此字段
		if ("vi".equals(Locale.getDefault().getLanguage())) {
			d.setLua("1");
		}
		return d;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// position是选中项在列表中的位置，从0开始的下标数字（如果点开后选中第二个，那
		// 么position就=1)
		selectedCountryIndex = position;
		// The static selectedCountryIndex written above picks the entry from Const.COUNTRY_CODES
		// for both the SMS request and the registration DTO.
		countrySpinner.setSelection(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView)
	{

	}

	/**
	 * 获取提交按钮的引用（仅提供给内部类使用）.
	 * 
	 * @param pThis
	 *            本界面的类引用
	 * @return submitButton变量
	 */
	public static Button getSubmitButton(RegisterActivity pThis)
	{
		// These static accessors take the activity explicitly; the inner tasks and the countdown
		// runnable reach the activity's fields through them.
		return pThis.submitButton;
	}

	public static Handler getHandler(RegisterActivity pThis)
	{
		return pThis.handler;
	}

	/**
	 * Read by SendCodeAsyncTask inside doInBackground when it builds the SMS request.
	 */
	public static boolean isCanResendCode(RegisterActivity pThis) { return pThis.canResendCode; }

	public static TextView getSendCodeView(RegisterActivity pThis) { return pThis.sendCodeView; }

	public static TextView getMailEdit(RegisterActivity pThis) { return pThis.mailEdit; }


	/**
	 * 设置是否允许重新发送验证码(供倒计时刷新任务使用，
	 * 其它代码请尽量使用isCanResendCode()方法获取此值).
	 */
	public static void setCanResendCode(RegisterActivity pThis, boolean canResendCode)
	{
		pThis.canResendCode = canResendCode;
	}

	public static void triggerSubmit(RegisterActivity pThis)
	{
		pThis.validateAndSubmit();
	}
	public static void triggerSendCode(RegisterActivity pThis)
	{
		pThis.sendVerificationCode();
	}
	public static void startCountDown(RegisterActivity pThis)
	{
		pThis.startCountDown();
	}

	// for 国际化
	public static int getSelectedCountryIndex()
	{
		// Static, so SendCodeAsyncTask reads it through the class rather than through an activity
		// instance.
		return selectedCountryIndex;
	}
}
