/*
 * Prepares and records an outgoing voice message. A SendVoiceProcessor holds the target uid, the
 * chat kind, the temporary recording path and its duration. doSend first calls beforeSend, which
 * checks that the file exists and is long enough. renameUseMD5 then renames the file in its own
 * folder to a name built from duration and MD5, and an Observer copies that name into
 * processedFileName. Only if all of this succeeds does doSendLogic play the send sound, generate a
 * fingerprint and save an outgoing voice entity through the friend, temporary or group chat data
 * helper that usedFor selects.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendvoice;

import android.content.Context;

import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.file.FileHelper;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.server.protocal.Protocal;

/**
 * 语音留言发送处理处理门面封装类。<br>
 * 本工具类主要用来做两件事：<br>
 * 1、对发送语音前做一些数据处理，如对传入的已录制好的语音进行MD5并重命名一下文件名；<br>
 * 2、通过门面模式将该功能的客户端发送逻辑对各可以进行语音发送的地方进行复用。<br>
 */
public class SendVoiceProcessor
{
	private static final String TAG = SendVoiceProcessor.class.getSimpleName();

	/**
	 * 用途，0-用于好友聊天，1-用于陌生人临时聊天，2-用于群聊天。
	 */
	private String usedFor = null;
	private String friendUid = null;
	private String tempVoicePath = null;

	/**
	 * Stays null until the Observer that doSend passes into beforeSend records the renamed file
	 * name.
	 */
	private String processedFileName = null;
	private long duration = 0;

	private Context context = null;

	/**
	 * 构造方法。
	 *
	 * @param usedFor 用途，0-用于好友聊天，1-用于陌生人临时聊天，2-用于群聊天
	 * @param friendUid 发送目标uid
	 * @param tempVoicePath 本地存放语音的临时文件路径
	 * @param duration 语音时长
	 */
	public SendVoiceProcessor(Context context, String usedFor, String friendUid, String tempVoicePath, long duration)
	{
		this.context = context;
		this.usedFor = usedFor;
		this.friendUid = friendUid;
		this.tempVoicePath = tempVoicePath;
		this.duration = duration;
	}

	/**
	 * 将成功对传入的已录制好的语音进行MD5重命名后的文件名记录下来。
	 *
	 * @param bean SendVoiceProcessor实例
	 * @param processedFileName 对传入的已录制好的语音进行MD5重命名后的文件名
	 */
	public static void setProcessedFileName(SendVoiceProcessor bean, String processedFileName)
	{
		bean.processedFileName = processedFileName;
	}

	/**
	 * 在发送语音文件之前，检查传进来的临时语音文件，是否合法有效，并进行必要的处理（如MD5码重命名）操作。
	 *
	 * @param context
	 * @param tempVoicePath
	 * @param duration
	 * @param MIN_DURATION_FOR_SEND
	 * @param notifyObserverAfterSucess
	 * @return 验证不通过（或者过程中出错）则返回false，否则返回true
	 */
	public static boolean beforeSend(Context context, String tempVoicePath, long duration, long MIN_DURATION_FOR_SEND, Observer notifyObserverAfterSucess)
	{
		boolean tempVoiceBeforeSendValid = false;

		try
		{
			// A missing path or file gives a toast and false before the duration is checked.
			if(tempVoicePath == null || !new File(tempVoicePath).exists())
			{
				Logger.error(TAG, "【SendVoice】要发送的声音文件"+tempVoicePath+"不存在，本地发送没有继续！");
				WidgetUtils.showToast(context, context.getString(R.string.sdk_chat_sendvoice_voice_file_not_exists), WidgetUtils.ToastType.INFO);
				return tempVoiceBeforeSendValid;
			}
			else if(duration/1000 < MIN_DURATION_FOR_SEND)
			{
				// Reached when duration/1000 is below the minimum. With the minimum of 1 passed by
				// doSend, 999 ms gives 0 and lands here, while 1000 ms gives 1 and does not.
				Logger.error(TAG, "【SendVoice】要发送的声音文件"+tempVoicePath+"时长太短duration="+duration+"毫秒(MIN=1秒)，本地发送没有继续！");
				WidgetUtils.showToast(context, context.getString(R.string.sdk_chat_sendvoice_voice_is_small), WidgetUtils.ToastType.INFO);
				return tempVoiceBeforeSendValid;
			}

			//** 语音文件有效，先重命名语音文件（重命名为采用文件MD5码命名）
			boolean isRenameOk = SendVoiceProcessor.renameUseMD5(
					new File(tempVoicePath), duration, notifyObserverAfterSucess);
			// Only a successful rename makes the result true; each failure shows its own toast.
			if(isRenameOk)
			{
				Logger.verbose(TAG, "【SendVoice】要发送的声音文件重命名完成.");
				tempVoiceBeforeSendValid = true;
			}
			else
			{
				Logger.debug(TAG, "【SendVoice】要发送的声音文件重命名失败！");
				WidgetUtils.showToast(context, context.getString(R.string.sdk_chat_sendvoice_voice_rename_faild), WidgetUtils.ToastType.INFO);
			}
		}
		catch (Exception e)
		{
			// Any unexpected exception gives a generic send-failure toast and false.
			Logger.debug(TAG, "【SendVoice】声音文件发送前处理的过程中出错了！");
			WidgetUtils.showToast(context, context.getString(R.string.sdk_chat_sendvoice_voice_send_faild), WidgetUtils.ToastType.INFO);
		}

		return tempVoiceBeforeSendValid;
	}

	/**
	 * 发送语音消息的通用方法（好友聊天、陌生人临时聊天及群聊天等可以复用）。<br>
	 * <br>
	 * 本方法主要是播放发送提示音，并按用途插入一条最新的语音聊天信息实体。<br>
	 *
	 * @param context
	 * @param friendUid 发送目标uid
	 * @param usedFor 用途，0-用于好友聊天，1-用于陌生人临时聊天，2-用于群聊天
	 * @param processedFileName 构造好的要发送的语音文件名（"本地语音录制耗时" + "_" + "文件MD5码" + ".amr"）
	 */
	public static void doSendLogic(Context context, String friendUid, String usedFor, String processedFileName)
	{
		//** 3.1 播放一下声音，提示文件已发送中
		PromtHelper.playVoiceSendSound(context);

		// * 2.5 生成发送消息包的指纹id，一并保存到消息实体中
		String fingerPrint = Protocal.genFingerPrint();

		//** 3.2 再根据聊天的用途，来调用“聊天数据”处理器的插入聊天数据，以方便显示在聊天界面上
		if(Const.ZERO_STR.equals(usedFor))
		{
			// Each branch saves the same kind of outgoing voice entity. A usedFor matching none of
			// the three codes saves nothing, although the sound has already played.
			ChatDataHelper.saveChatMessage(context, friendUid
					, MessageExt.createChatMsgEntity_OUTGO_VOICE(processedFileName, fingerPrint));
		}
		else if(Const.ONE_STR.equals(usedFor))
		{
			TChatDataHelper.saveMessage(context, friendUid
					, MessageExt.createChatMsgEntity_OUTGO_VOICE(processedFileName, fingerPrint));
		}
		else if(Const.TWO_STR.equals(usedFor))
		{
			GChatDataHelper.saveSentGroupMessage(context, friendUid
					, MessageExt.createChatMsgEntity_OUTGO_VOICE(processedFileName, fingerPrint));
		}
	}

	/**
	 * 计算临时语音文件的MD5值。
	 *
	 * @param dataOfTempVoiceFile
	 * @return 返回本方法将计算出来的MD5码，如果中途出错将返回null
	 */
	private static String getTempFileMD5(byte[] dataOfTempVoiceFile)
	{
		try
		{
			// Returns null on failure so that renameUseMD5 can stop without throwing.
			String md5 = FileHelper.getMD5(dataOfTempVoiceFile);
			return md5;
		}
		catch (Exception e)
		{
			Logger.error(TAG, "【SendVoice】计算MD5码时出错了，"+e.getMessage());
			return null;
		}
	}

	/**
	 * 防重名机制：将传进来的临时文件按通过“二进制数据”经过MD5计算出来的文件名进行重命名！<br>
	 * <br>
	 * 注意：本方法重命名完成后， tempFileSavedPath 文件对象所指的文件将不再存在，这点请注意！<br>
	 *
	 * @param tempFileSavedPath 要重命名的（临时）文件对象
	 * @param durationOfTempFile 要重命名的（临时）文件所对应的时长（单位：毫秒）
	 * @param notifyObserverAfterSucess
	 * @return 重命名成功则返回true，否则返回false
	 */
	public static boolean renameUseMD5(File tempFileSavedPath, long durationOfTempFile, Observer notifyObserverAfterSucess)
	{
		boolean renameOK = false;

		try
		{
			// * 读取文件内容，以便稍候计算它的MD5码
			byte[] dataOfTempVoiceFile = FileHelper.readFileToBytes(tempFileSavedPath);
			// A null byte array means the read failed, and false is returned with the file
			// untouched. The whole recording is read into memory here.
			if(dataOfTempVoiceFile == null)
			{
				return renameOK;
			}

			// * 计算的文件的md5码，将它用于文件重命名
			String md5 = getTempFileMD5(dataOfTempVoiceFile);
			if(md5 == null)
			{
				return renameOK;
			}

			// * 构建要重命名的文件名
			String fileNameWillUseMD5 = SendVoiceHelper.constructVoiceFileName(durationOfTempFile, md5);

			File fileWillUseMD5SavedPath = null;
			try
			{
				// * 将录音生成文件重命名，并准备发送它
				fileWillUseMD5SavedPath = new File(tempFileSavedPath.getParent()+"/"+fileNameWillUseMD5);

				// * 真正重命名文件
				if(!tempFileSavedPath.renameTo(fileWillUseMD5SavedPath))
				{
					// When renameTo returns false, the temporary file stays under its old name.
					Logger.debug(TAG, "【SendVoice】将临时文件"+tempFileSavedPath+"重命名失败了，上传将不能继续！");
					return renameOK;
				}

				if(notifyObserverAfterSucess != null)
				{
					// The observer runs on this same thread with the bare new name, for example
					// "3200_<md5>.amr" for 3200 ms, before true is returned.
					notifyObserverAfterSucess.update(null, fileWillUseMD5SavedPath.getName());
				}

				return true;
			}
			catch (Exception e)
			{
				Logger.debug(TAG, "【SendVoice】将临时文件"+tempFileSavedPath+"重命名失败了，上传将不能继续！");
			}

			// * 重命名过程出错，尝试删除目标文件
			try
			{
				// Only reached when building the target or renaming threw. It tries to remove a
				// partly created target file.
				fileWillUseMD5SavedPath.delete();
			}
			catch (Exception e){}
		}
		catch (Exception e)
		{
			Logger.debug(TAG, "【SendVoice】尝试将声音临时文件数据读取出来时出错了，"+e.getMessage()+"，上传将不能继续！");
		}
		catch (OutOfMemoryError error)
		{
			// This needs its own catch because OutOfMemoryError is an Error, not an Exception;
			// reading a large recording fully into memory can raise it.
			Logger.debug(TAG, "【SendVoice】将声音文件数据读取到内存时内存溢出了，上传没有继续！");
		}

		return renameOK;
	}

	/**
	 * 对传入的临时语音文件对数据做验证与处理（如MD5文件名重命名化），最后通过门面方法{@link #doSendLogic(Context, String, String, String)}
	 * 来播放提示音、将本条最新语音聊天数据插入以便显示在UI界面上。
	 */
	public void doSend()
	{
		// * 1、先将发送的语音文件进行初步的验证，同时重命名（重命名为采用文件MD5码命名）
		boolean beforeSendOK = SendVoiceProcessor.beforeSend(context, tempVoicePath, duration, SendVoiceHelper.MIN_DURATION_FOR_SEND, new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// This runs inside beforeSend before it returns, so processedFileName is already
				// set when doSendLogic reads it below.
				setProcessedFileName(SendVoiceProcessor.this, (String)arg);
			}
		});

		// On failure the user has already seen a toast from beforeSend, and nothing is saved.
		if(beforeSendOK)
		{
			// * 2、对临时语音文件对数据验证OK后则执行发送逻辑
			doSendLogic(context, friendUid, usedFor, processedFileName);
		}

	}
}
