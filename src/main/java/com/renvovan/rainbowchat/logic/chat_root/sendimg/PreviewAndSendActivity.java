/*
 * Shows one chosen image and a send button in a layout built in code. A tap uploads the file under
 * its own name, and only after the upload succeeds is an outgoing image message saved locally and
 * sent by chat type. On success the activity returns RESULT_OK with no data and closes; on failure
 * the button is enabled again and a warning appears.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendimg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selsatec.android.IntentFactory;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TMessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.utils.Logger;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import java.io.File;
import java.util.ArrayList;

/**
 * 发送图片前的预览：显示选好的图片，点“发送”后上传图片，上传成功再作为图片消息发给聊天对象。
 * 参数见 {@link com.renvovan.rainbowchat.utils.IntentFactory#buildPreviewAndSendIntentForResult}：
 * 图片路径、聊天对象、聊天类型（usedFor）。
 */
public class PreviewAndSendActivity extends androidx.appcompat.app.AppCompatActivity
{
	private static final String TAG = PreviewAndSendActivity.class.getSimpleName();

	private String imagePath;
	private String toId;
	private String chatType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The parsed extras list is read by position: index 1 is the image path, 4 the chat target
		// and 5 the chat type. A list with fewer than 6 entries closes the screen before any view
		// is built.
		ArrayList<Object> extras = IntentFactory.parseImageViewActivityIntent(getIntent());
		if (extras == null || extras.size() < 6) {
			finish();
			return;
		}
		imagePath = (String) extras.get(1);
		toId = (String) extras.get(4);
		chatType = (String) extras.get(5);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		ImageView image = new ImageView(this);
		// A height of 0 with weight 1 lets the image take all the height the button leaves free.
		root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		Button send = new Button(this);
		send.setText(R.string.sdk_general_send);
		root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		// Glide loads and decodes the file path off the main thread.
		Glide.with(this).load(imagePath).into(image);

		send.setOnClickListener(v -> {
			// Disabling the button blocks a second upload while one is running; only the failure
			// callback enables it again.
			send.setEnabled(false);
			// The local file name also serves as the stored file name and the message content
			// passed to doSendLogic.
			final String fileName = new File(imagePath).getName();
			SendImageHelper.processImageUpload(this, fileName, imagePath, new Message.SendStatusSecondaryResult() {
				@Override
				public void processOk() {
					// The message is built and sent only after the upload callback confirms
					// success.
					doSendLogic(PreviewAndSendActivity.this, toId, chatType, fileName);
					setResult(RESULT_OK);
					finish();
				}

				@Override
				public void processFaild() {
					send.setEnabled(true);
					WidgetUtils.showToast(PreviewAndSendActivity.this, getString(R.string.sdk_t_0061), WidgetUtils.ToastType.WARN);
				}
			});
		});
	}

	/**
	 * 发出一条图片消息（图片已上传，imageFileName为服务端文件名）：先存入本地聊天记录，再按聊天类型发给对方。
	 *
	 * @param chatType "0"好友、"1"临时聊天、"2"群聊
	 */
	public static void doSendLogic(Context context, String toId, String chatType, String imageFileName)
	{
		// A non-Activity context, a missing target or a missing file name is logged and nothing is
		// saved or sent.
		if (!(context instanceof Activity) || toId == null || imageFileName == null) {
			Logger.error(TAG, "图片消息无法发送：toId=" + toId + "，file=" + imageFileName);
			return;
		}
		Activity activity = (Activity) context;
		// One fingerprint is used for both the saved local record and the sent message, so both
		// carry the same value.
		String fp = Protocal.genFingerPrint();
		Message2 outgoing = MessageExt.createChatMsgEntity_OUTGO_IMAGE(imageFileName, fp);
		// Chat types are compared as strings. Any value other than the three known ones is only
		// logged, and nothing is saved or sent.
		if (Const.ZERO_STR.equals(chatType)) {
			ChatDataHelper.saveChatMessage(activity, toId, outgoing);
			MessageHelper.sendImage(activity, toId, imageFileName, fp, null);
		} else if (Const.ONE_STR.equals(chatType)) {
			TChatDataHelper.saveMessage(activity, toId, outgoing);
			TMessageHelper.sendImage(activity, toId, null, imageFileName, fp, null);
		} else if (Const.TWO_STR.equals(chatType)) {
			GChatDataHelper.saveSentGroupMessage(activity, toId, outgoing);
			GMessageHelper.sendImage(activity, toId, imageFileName, fp, null);
		} else {
			Logger.error(TAG, "图片消息无法发送，未知的聊天类型：" + chatType);
		}
	}
}
