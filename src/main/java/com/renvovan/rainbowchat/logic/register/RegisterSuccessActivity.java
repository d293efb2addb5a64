/*
 * Shows the uid and the country code plus phone from a registration DTO carried in the launching
 * intent. On the confirm button it returns a login intent built from that same DTO as its result,
 * then closes.
 */
package com.renvovan.rainbowchat.logic.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selsatec.android.widget.ActivityRoot;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.UserRegisterDTO_New;
import com.renvovan.rainbowchat.utils.IntentFactory;

/**
 * 注册成功后的提示界面（UI）.
 * 
 */
public class RegisterSuccessActivity extends ActivityRoot
{
	public UserRegisterDTO_New registerInfo = null;

	public TextView uidText = null;
	public TextView accountText = null;
	public Button goButton = null;

	@Override
	public void initDataFromIntent()
	{
		// The text views in initViews are filled only when this parse yields a non-null DTO.
		registerInfo = IntentFactory.parseUserRegisterDTO(this.getIntent());
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// 输出本xml布局文件
		setContentView(R.layout.register_success);
		// 显示“您的UID”的TextView
		uidText = findViewById(R.id.register_sucess_uid_text);
		// 显示账号（国家码+手机号）的TextView
		accountText = findViewById(R.id.register_sucess_email_text);

		// 从注册界面传来的注册用户DTO对象不为null时
		if (registerInfo != null)
		{
			// 将用户的uid填充到“您的UID”TextView上
			uidText.setText(registerInfo.getUser_uid());
			// 将国家码和手机号填充到账号TextView上
			accountText.setText(registerInfo.getCountryCode()+registerInfo.getPhone());
		}

		// 确认按钮
		goButton = findViewById(R.id.register_success_go_btn);
	}

	@Override
	public void initListeners()
	{
		// 确认按钮按下后带上登录信息返回并关闭本界面
		goButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The login intent carries the uid, password and phone from the DTO received in
				// the intent.
				RegisterSuccessActivity.this.setResult(RESULT_OK, IntentFactory.buildLoginIntent(RegisterSuccessActivity.this, registerInfo.getUser_uid(), registerInfo.getUser_psw(), registerInfo.getPhone()));
				RegisterSuccessActivity.this.finish();
			}
		});
	}

	/**
	 * 获取“注册成功”界面的注册信息（禁止在此界面以外的地方使用此方法）.
	 * 
	 * @param pThis 本界面的实例引用
	 * @return 注册用户DTO对象
	 */
	public static UserRegisterDTO_New getRegisterInfo(RegisterSuccessActivity pThis)
	{
		return pThis.registerInfo;
	}
}
