/*
 * Shows a confirmation dialog for sending a contact card as soon as an instance is constructed. It
 * inflates the form, fills in the recipient's name and ID and the card's nickname, and leaves
 * avatar loading to the subclass. The send button calls doClickOK with the typed note and then
 * afterClickOK with the input field. Cancel calls doClickCancel, and touching outside the dialog
 * does not close it.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatec.android.widget.alert.AlertDialog;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.m.YYIMManager;

/**
 * 聊天面板中“推荐名片”功能模块所使用的确认对话框封装类.
 * 
 */
public abstract class UserChooseResultConfirm
{
	public UserChooseResultConfirm(Activity context, String toName, String toId, ContactMeta contact)
	{
		View okButtonBody = context.getLayoutInflater().inflate(R.layout.chatting_send_contact_confirm_form
				, (ViewGroup) context.findViewById(R.id.chatting_send_contact_confirm_form_LL));

		ImageView avatarView = (ImageView) okButtonBody.findViewById(R.id.chatting_send_contact_confirm_form_toImageView);
		TextView nameView = (TextView) okButtonBody.findViewById(R.id.chatting_send_contact_confirm_form_toNameView);
		TextView uidView = (TextView) okButtonBody.findViewById(R.id.chatting_send_contact_confirm_form_toIdView);
		TextView contactNickNameView = (TextView) okButtonBody.findViewById(R.id.chatting_send_contact_confirm_form_contactNickNameView);
		final EditText toSayView = (EditText) okButtonBody.findViewById(R.id.chatting_send_contact_confirm_form_toSayEdit);

		loadHeadIcon(avatarView);// 图像的动态加载开发人员自已实现
		nameView.setText(toName);
		// The world channel has no ID of its own, so a fixed label is shown in place of the id.
		uidView.setText("ID: "+(GroupEntity.isWorldChat(toId) ? "世界频道无ID" : toId));
		contactNickNameView.setText(contact.getNickName());

		// The note is read as text only when send is pressed, so doClickOK gets what was typed by
		// then, while afterClickOK receives the field itself.
		DialogInterface.OnClickListener okListener = (dialog, which) -> {
			doClickOK(toSayView.getText().toString());
			afterClickOK(toSayView);
		};
		DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
			doClickCancel(toSayView);
		};

		new AlertDialog.Builder(context).setTitle(null).setView(okButtonBody)
				.setPositiveButton(YYIMManager.getAppContext().getString(R.string.sdk_chat_send_message), okListener)
				.setNegativeButton(context.getResources().getString(R.string.sdk_general_cancel), cancelListener).show().setCanceledOnTouchOutside(false);
	}

	public abstract void loadHeadIcon(ImageView imageView);
	/**
	 * 点击确认按钮时调用的方法.
	 * 
	 * @param toSaySofar 在“向对方说.."输入框里输入的内容
	 */
	public abstract void doClickOK(String toSaySofar);
	public abstract void afterClickOK(EditText editText);
	
	public abstract void doClickCancel(EditText editText);
}
