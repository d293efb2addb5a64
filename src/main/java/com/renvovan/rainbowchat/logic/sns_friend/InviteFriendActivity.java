/*
 * Sends a friend invitation to an email address. initDataFromIntent reads an optional preset
 * address, and initViews prefills the input with it. The send button checks that the trimmed input
 * is non-empty and has an email format before starting SendInviteMail. That task posts the address
 * together with the local user's nickname, mail and uid through HttpRestHelper behind a loading
 * dialog, then shows a success dialog. No data is loaded on create.
 */
package com.renvovan.rainbowchat.logic.sns_friend;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;

/**
 * 好友邀请界面（通过邮件发送邀请）.
 */
public class InviteFriendActivity extends DataLoadableActivity
{
	/**
	 * 发送好友邀请到的目标地址输入框UI控件.
	 */
	public EditText sendToMailEdit = null;
	/**
	 * 发送按钮UI控件.
	 */
	public TextView sendBtn = null;
	/**
	 * 预置的接收者的邮件地址.
	 */
	public String presetMail = null;
	
	/**
	 * 异步发送好友邀请邮件.
	 */
	public class SendInviteMail extends DataLoadingAsyncTask<String, Integer, DataFromServer>
	{
		/**
		 * Shows the general loading text while the request runs.
		 */
		public SendInviteMail()
		{
			super(InviteFriendActivity.this, InviteFriendActivity.this.getString(R.string.sdk_general_loading));
		}
		
		@Override
		public DataFromServer doInBackground(String... parems)
		{
    		// Reads the edit text and local user info on the background thread; the local user
    		// info must be non-null.
    		DataFromServer resultFromServer = HttpRestHelper.inviteFriendByMail(
					// 本次要发的邮件地址
					String.valueOf(sendToMailEdit.getText()).trim()
					// 本人昵称
					, YYIMManager.getImClientManager().getLocalUserInfo().getNickname()
					// 本人邮箱
					, YYIMManager.getImClientManager().getLocalUserInfo().getUser_mail()
					// 本人uid
					, YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid());

			return resultFromServer;
		}
		
		@Override
		public void onPostExecuteImpl(Object result)
		{
			// The result object is not examined here. The isFinishing guard avoids showing a
			// dialog on an activity that is closing.
			if(InviteFriendActivity.this != null && !InviteFriendActivity.this.isFinishing())
			{
				new AlertDialog.Builder(InviteFriendActivity.this)
					.setTitle(R.string.sdk_general_tip)
					.setMessage(R.string.sdk_sns_invite_friend_form_send_invite_success_message)
					.setPositiveButton(R.string.sdk_general_ok, null)
					.show();
			}
		}
	}

	@Override
	public void initDataFromIntent()
	{
		// 本页预置的好友的邮件地址
		presetMail = IntentFactory.parseSendToMail(getIntent());
	}

	@Override
	public void initListeners()
	{
		sendBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				/* ==== 检查发送目标地址的有效性 start ==== */
				if(String.valueOf(sendToMailEdit.getText()).trim().length() <= 0)
				{
					// Blank input shows the hint as an error and sends nothing.
					sendToMailEdit.setError(getString(R.string.sdk_sns_invite_friend_form_send_mail_hint));
					return;
				}
				else if(!ToolKits.isEmail(String.valueOf(sendToMailEdit.getText()).trim()))
				{
					// Input that fails the format check shows a format error and sends nothing.
					sendToMailEdit.setError(getString(R.string.sdk_sns_invite_friend_form_validate_mail_not_format));
					return;
				}
				/* ==== 检查发送目标地址的有效性 end  ==== */
				
				// 地址有效，发送邀请邮件
				new SendInviteMail().execute();
			}
		});
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.sns_invite_friend_form_titleBar;
		this.setContentView(R.layout.sns_invite_friend_withmail_form);
		
		sendToMailEdit = (EditText) this.findViewById(R.id.invite_friend_form_sendToMailEdit);
		sendBtn = (TextView) this.findViewById(R.id.invite_friend_form_sendBtn);
		
		this.setTitle(R.string.sdk_sns_invite_friend_form_title);
		
		setLoadDataOnCreate(false);
		
		// The input is prefilled only when the intent supplied an address.
		if(presetMail != null)
			sendToMailEdit.setText(presetMail);
	}

	@Override
	public DataFromServer queryData(String... params)
	{
		// Returns null because nothing is queried, as load-on-create is off.
		return null;
	}

	/**
	 * Left empty because no data is ever loaded.
	 */
	@Override
	public void refreshToView(Object dateToView)
	{
	}
}
