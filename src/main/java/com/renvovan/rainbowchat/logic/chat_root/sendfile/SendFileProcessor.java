/*
 * Checks that a local file can be sent, computes its MD5 on a background task, then uploads it and
 * sends a file message to a friend, guest or group chat. doSend runs beforeSend, hashes the file,
 * and passes the hash to the static doSendLogic. doSendLogic skips files whose MD5 is already
 * uploading, saves an outgoing message entity under a new fingerprint, and starts the upload
 * through SendFileHelper. The observer it registers sends the chat message once notified. The
 * instance fields hold the target and path that these steps share.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendfile;

import android.app.Activity;
import android.content.Context;

import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TMessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.bigfile.BigFileUploadManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.server.protocal.Protocal;

public class SendFileProcessor
{
	private static final String TAG = "SendFileProcessor";
	
	private Context context = null;
	/**
	 * Picks the chat kind: Const.ZERO_STR is friend chat, ONE_STR is guest chat and TWO_STR is
	 * group chat; any other value saves no message and sends nothing.
	 */
	protected String usedFor = null;
	protected String toId = null;
	protected String toName = null;
	private String filePath = null;

	public SendFileProcessor(Context context, String usedFor, String toId, String toName, String filePath)
	{
		this.context = context;
		this.usedFor = usedFor;
		this.toId = toId;
		this.toName = toName;
		this.filePath = filePath;
	}

	public static void doSendLogic(final Context context, final String toId, final String toName, final String usedFor, String filePath, final String fileMD5)
	{
		final File f = new File(filePath);
		final String fileName = f.getName();
		final long fileLength = f.length();
		
		//* 检查是否有相同的正在上传的任务存在
		{
			// The duplicate check is keyed only by MD5, so the same content under another path is
			// also refused; a null manager skips the check.
			final BigFileUploadManager bigFileUploadManager = YYIMManager.getImClientManager().getBigFileUploadManager();
			// 看看引擎是否有相同的正在上传文件的任务，如果有就提示用户不要重复上传
			if(bigFileUploadManager != null && bigFileUploadManager.isUploading(fileMD5))
			{
				// * 事先知道此MD5的文件已在上传中，本次将不会进行任何文件上传处理了：这里仅给出一个提示就好了
				Logger.verbose(TAG, "【大文件上传】要上传的大文件："+filePath+"， 已存在相同的上传任务，本次任务没有继续！");
				
				WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0126) + fileName + context.getString(R.string.sdk_t_0127), WidgetUtils.ToastType.INFO);
				
				// 不需要执行后续代码了
				return;
			}
		}

		//** 先创建好消息实体
		final String fingerPring = Protocal.genFingerPrint();
		// This meta keeps the local path so the saved outgoing entity refers to the file on this
		// device; the same fingerprint is reused by the later send, tying the saved entity to the
		// delivered message.
		FileMeta fileMeta = new FileMeta(fileName, fileMD5, fileLength, filePath);

		// * 开始大文件的上传(注意：文件还仅是上传到服务器哦)
		SendFileHelper.processBigFileUpload(context, fileName, filePath, fileMD5
				, Const.ZERO_STR.equals(usedFor)
					? ChatDataHelper.saveChatMessage(context, toId, MessageExt.createChatMsgEntity_OUTGO_FILE(fileMeta, fingerPring))
					: Const.ONE_STR.equals(usedFor)
					? TChatDataHelper.saveMessage(context, toId, MessageExt.createChatMsgEntity_OUTGO_FILE(fileMeta, fingerPring))
					: Const.TWO_STR.equals(usedFor)
					? GChatDataHelper.saveSentGroupMessage(context, toId, MessageExt.createChatMsgEntity_OUTGO_FILE(fileMeta, fingerPring)) : null
				, new Observer(){
					@Override
					public void update(Observable o, Object arg)
					{
						//** 执行到此处，说明文件已完整上传到文件服务器，下面即可安全地发消息了
						// 特别注意：此时的消息中的FileMeta对象的fileLocalPath属性一定要设置为null噢！
						FileMeta fileMetaSendable = new FileMeta(fileName, fileMD5, fileLength, null);
						
						// Each branch casts context to Activity, so a non-Activity context throws
						// ClassCastException here.
						if(Const.ZERO_STR.equals(usedFor)) {
							MessageHelper.sendFile((Activity)context, toId, fileMetaSendable, fingerPring, null);
						}
						else if(Const.ONE_STR.equals(usedFor)) {
							TMessageHelper.sendFile((Activity)context, toId, toName, fileMetaSendable, fingerPring, null);
						}
						else if(Const.TWO_STR.equals(usedFor)) {
							GMessageHelper.sendFile((Activity)context, toId, fileMetaSendable, fingerPring, null);
						}
					}
				});
	}

	/**
	 * Returns true only for an existing regular file of 1 to 314572800 bytes (300 × 1024 × 1024);
	 * every other case shows a toast or alert and returns false. A null filePath makes new File
	 * throw, which the catch turns into false.
	 */
	public boolean beforeSend()
	{
		boolean result = false;
		try
		{
			final File f = new File(filePath);
			if(filePath == null || !f.exists())
			{
				Logger.error(TAG, "【SendFile】要发送的文件"+filePath+"不存在，本地发送没有继续！");
				WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0135), WidgetUtils.ToastType.WARN);
			}
			// 是目录（及文件夹）时的提示
			else if(f.isDirectory())
			{
				Logger.error(TAG, "【SendFile】要发送的"+filePath+"不是文件，本地发送没有继续！");
				WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0130), WidgetUtils.ToastType.WARN);
			}
			// 空文件时的提示
			else if(f.length() <= 0)
			{
				Logger.error(TAG, "【SendFile】要发送的文件"+filePath+"是空文件，本地发送没有继续！");
				WidgetUtils.showToast(context, "文件为空，本次发送已取消！", WidgetUtils.ToastType.WARN);
			}
			// 文件大小不合法时的提示
			else if((f.length()>314572800L || f.length() <= 0))
			{
				Logger.error(TAG, "【SendFile】要发送的文件"+filePath+"大小非法，(MAX=314572800字节)，本地发送没有继续！");
				
				// 3.145728E08 is the same 314572800-byte limit, passed as a double for formatting.
				String tip = "文件过大，当前允许最大发送"+CommonUtils.formatFileSize(3.145728E08, 0)+"的文件，本次发送已取消！";
				WidgetUtils.showAlert(context, "文件超限提示", tip);
			}
			else
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			Logger.debug(TAG, "【SendFile】文件发送前的检查过程中出错了！");
			WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0136), WidgetUtils.ToastType.INFO);
		}
		return result;
	}

	/**
	 * beforeSend must pass first, so hashing and uploading never start for a missing, empty,
	 * directory or oversized file.
	 */
	public void doSend()
	{
		if(beforeSend())
		{
			final File F = new File(filePath);
			//** 开始要发送的文件的MD5计算
			new DataLoadingAsyncTask<String, Integer, String>(context, "文件准备中，请稍候..")
			{
				@Override
				public String doInBackground(String... params)
				{
					try
					{
						// Runs off the UI thread because hashing a file of up to 300 MB can take a
						// while.
						return ToolKits.getFileMD5(getFilePath(SendFileProcessor.this));
					}
					catch (Exception e)
					{
						Logger.error(getTag(), e.getMessage());
					}
					return null;
				}

				@Override
				public void onPostExecuteImpl(Object result)
				{
					// A null result means hashing threw and was logged, so the user gets a warning
					// toast instead of an upload.
					if(result != null && result instanceof String)
					{
						  final String fileMD5 = (String)result;
						  //** 真正执行数据发送出去
						  SendFileProcessor.doSendLogic(context
								  , toId
								  , toName
								  , usedFor
								  , getFilePath(SendFileProcessor.this)
								  , fileMD5);
					}
					else
						WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0134), WidgetUtils.ToastType.WARN);
				}
			}.execute();
		}
	}

	public static String getTag() {
		return TAG;
	}

	/**
	 * Static accessor that lets the anonymous task read the private path of its enclosing
	 * processor.
	 */
	public static String getFilePath(SendFileProcessor processor) {
		return processor.filePath;
	}
}
