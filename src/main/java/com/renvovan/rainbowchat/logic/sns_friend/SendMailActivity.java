/*
 * Collects feedback text from the user and hands it to an external mail app. initViews binds the
 * text field and send button, and initListeners makes the button trim the text before checking it.
 * Empty text shows an inline error on the field; any other text goes to sendMail. sendMail builds
 * an ACTION_SEND intent with a fixed recipient, a subject and a body prefixed with the local
 * user's uid and mail, shows a chooser, and closes the screen.
 */
package com.renvovan.rainbowchat.logic.sns_friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;

/**
 * Email feedback Activity.
 * */
public class SendMailActivity extends ActivityRoot
{
	public TextView contentView = null;
	public Button sendButton = null;
	
	@Override
	public void initViews(Bundle savedInstanceState)
	{	
		this.customeTitleBarResId = R.id.main_about_send_mail_titleBar;
		setContentView(R.layout.main_about_send_mail);
		//--------------------------------------------------------------------------初始化完成
		
		contentView = (TextView)findViewById(R.id.main_about_send_mail_content);
		sendButton = (Button)findViewById(R.id.main_about_send_mail_sendBtn);
		
		//--------------------------------------------------------------------------变量初始化完成
		
		setTitle(R.string.sdk_main_about_send_mail_title);
	}

	@Override
	public void initListeners()
	{	
		sendButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String feedbackContent = String.valueOf(getContentView().getText()).trim();
				
				// The text was trimmed first, so input made only of spaces or line breaks counts
				// as empty here.
				if(CommonUtils.isStringEmpty(feedbackContent))
				{
					// setError marks the field itself, and the return keeps sendMail from running,
					// so no mail app is opened.
					getContentView().setError(getString(R.string.sdk_main_about_send_mail_content));
					return;
				}
				
				// 发邮件
				sendMail(feedbackContent);
			}
		});
	}

	private TextView getContentView()
	{
		return this.contentView;
	}
	
	/**
	 * 启动邮件客户端发送邮件.
	 * 
	 * */
	public final void sendMail(String feedbackContent)
	{
		Intent data = new Intent(Intent.ACTION_SEND);
		data.setType("plain/text");
		// 收件人邮箱
		String[] tos = new String[]{"feedback@mail.example"};
		// Example: with uid 1001, mail M and text "hi", the body reads "1001(M) said: " followed
		// by a newline, a tab and "hi".
		String body = YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid()+"("+YYIMManager.getImClientManager().getLocalUserInfo().getUser_mail()+") said: \n\t"+feedbackContent;
		// 邮件主题  
		data.putExtra(android.content.Intent.EXTRA_EMAIL,tos);
		data.putExtra(android.content.Intent.EXTRA_SUBJECT, "You have a letter feedback");
		data.putExtra(android.content.Intent.EXTRA_TEXT, body);
		startActivity(Intent.createChooser(data, "Please select sending mail software"));
		// The screen finishes right after the chooser starts, so it closes whether or not a mail
		// is actually sent.
		finish();
	}
}
