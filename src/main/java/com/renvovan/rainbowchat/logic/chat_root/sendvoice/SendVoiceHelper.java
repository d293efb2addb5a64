/*
 * Helpers for voice messages. They name recorded files so that the number before the first
 * underscore is the length in milliseconds, which can be read back as seconds. They also resolve
 * the cache folder that holds recordings, build the download URL for a stored voice file, and
 * upload a processed file. processVoiceUpload finds the file under the profile or chat voice
 * folder and rejects files over the size limit. It then passes the file name, user uid, path and
 * upload URL to a VoiceUploadAsync, whose boolean result drives the processOk or processFaild
 * callback of the given SendStatusSecondaryResult.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendvoice;

import android.app.Activity;
import android.content.Context;

import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.profile.voice.UploadPVoiceHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpFileUploadHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.io.File;
import java.util.HashMap;

/**
 * 发送多媒体消息（如语音消息）所用到的辅助方法类都集成在这里。
 */
public class SendVoiceHelper
{
	private static final String TAG = SendVoiceHelper.class.getSimpleName();

	/** 发送语音的最大声音长度，单位：毫秒，60*1000=1分钟 */
	public static final long MAX_DURATION_FOR_SEND = 60*1000;

	/** 发送语音的最小声音长度，单位：秒 */
	public static final long MIN_DURATION_FOR_SEND = 1*1;

	/** 临时存放声音录制文件的文件名前缀 */
	public static final String TEMP_VOICE_FILE_NAME_PREFIX = "temp_";

	/**
	 * 上一次为发送语音消息而录制语音文件的过期时间，单位：毫秒（1小时）。
	 */
	public static final long MAX_TIME_FOR_OLD_VOICE_FILE = 1 * (long)3600 * 1000;

	/**
	 * 构建服务端可识别的、本地语音文件名。
	 *
	 * @param lengthInMS 语音时长（单位：毫秒）
	 * @param fileNameNoExt 语音文件名（不要扩展名），此参数一般传MD5码就可以了
	 * @return 构建好的、服务端可以识别的语音文件名
	 */
	public static String constructVoiceFileName(long lengthInMS, String fileNameNoExt)
	{
		if(fileNameNoExt == null)
		{
			Logger.error(TAG, "无效的参数：fileNameNoExt == null!");
			return null;
		}

		// The duration in milliseconds comes first so that getDurationFromVoiceFileName can read
		// it back; 3200 and "ab12" give "3200_ab12.amr".
		return lengthInMS+"_"+fileNameNoExt+".amr";
	}

	/**
	 * This variant adds no duration prefix. A name built here has no underscore unless
	 * fileNameNoExt has one, so getDurationFromVoiceFileName returns 0 for it.
	 */
	public static String constructVoiceFileName(String fileNameNoExt)
	{
		if(fileNameNoExt == null)
		{
			Logger.error(TAG, "无效的参数：fileNameNoExt == null!");
			return null;
		}

		return fileNameNoExt+".amr";
	}

	/**
	 * 根据录制的音频文件名（经过处理后的文件名）提取录制长度（单位：秒）。
	 *
	 * @param voiceFileName
	 * @return 成功则返回时长数值，否则返回0
	 */
	public static int getDurationFromVoiceFileName(String voiceFileName)
	{
		int ret = 0;
		if(voiceFileName != null && voiceFileName.contains("_"))
		{
			// Everything before the first underscore is the duration text. For "61500_x.amr" that
			// is "61500", which integer division turns into 61 seconds, dropping the 500 ms.
			String second = voiceFileName.substring(0, voiceFileName.indexOf("_"));
			// A non-numeric prefix throws NumberFormatException, which is swallowed, so the result
			// stays 0.
			try
			{
				long i = Long.parseLong(second);
				ret = (int)(i / 1000);
			}
			catch (Exception e){}
		}
		return ret;
	}
	/**
	 * 获取语音消息录制的临时文件保存路径。
	 *
	 * @param context
	 * @return
	 */
	public static String getSendVoiceSavedDir(Context context)
	{
		// Returns null when the default cache directory is null or absent, so callers must handle
		// null. The voice subfolder itself is not created here.
		File cacheDir = ToolKits.getDefaultCacheDir();
		if(cacheDir != null && cacheDir.exists())
		{
			return cacheDir.getAbsolutePath()+"/rainbowchatx_pro/voice";
		}
		else
			return null;
	}

	public static String getSendVoiceSavedDirHasSlash(Context context)
	{
		String path = getSendVoiceSavedDir(context);
		if(path == null)
			return null;

		// The trailing slash lets callers append a bare file name directly.
		return path + "/";
	}

	/**
	 * 获取文件下载URL。
	 *
	 * @param context
	 * @param file_name
	 * @param need_dump 为true时URL中的need_dump参数为1，否则为0
	 * @return 当前用户不存在时返回null
	 */
	public static String getVoiceDownloadURL(Context context, String file_name, boolean need_dump)
	{
		// With no local user this gives null. Otherwise file_name appears both in the path and as
		// a query parameter, and need_dump true becomes need_dump=1.
		return YYIMManager.getImClientManager().getLocalUserInfo() != null?
				Const.getStorageDir()+"/message/"
						+file_name
						+"?action=voice_d"
						+"&user_uid="+YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid()
						+"&file_name="+file_name
						+"&need_dump="+(need_dump?"1":"0")
						:null;
	}

	/**
	 * 处理语音消息发送。
	 *
	 * @param context
	 * @param processedFileName
	 * @param sendStatusSecondaryResult
	 * @param usedForUploadProfilePVoice
	 */
	public static void processVoiceUpload(final Context context, final String processedFileName, final Message.SendStatusSecondaryResult sendStatusSecondaryResult, boolean usedForUploadProfilePVoice)
	{
		// processing() is signalled before any check, so the early exits below follow it with
		// processFaild.
		if(sendStatusSecondaryResult != null)
			sendStatusSecondaryResult.processing();

		if(processedFileName == null)
		{
			Logger.verbose(TAG, "【SendVoice】要上传的语音留言文件名居然是null!");

			if(sendStatusSecondaryResult != null)
				sendStatusSecondaryResult.processFaild();

			return;
		}

		try
		{
			// The flag picks the folder: the profile voice directory prefix for a profile upload,
			// otherwise the chat voice cache directory with its trailing slash.
			final File toBeSendVoiceFile = new File(
					(usedForUploadProfilePVoice? UploadPVoiceHelper.getPVoiceDirectoryPrefix(context):SendVoiceHelper.getSendVoiceSavedDirHasSlash(context))+processedFileName);

			// * 先检查一把音留言文件的大小，超过将不能被服务器接受
			try
			{
				// The limit is 1 × 1024 × 1024 = 1,048,576 bytes. A missing file reports length 0
				// and passes this check.
				long FILE_MAX_SIZE = 1 * (long)1024 * 1024;

				if(toBeSendVoiceFile.length() > FILE_MAX_SIZE)
				{
					WidgetUtils.showToast(context, context.getString(R.string.sdk_chat_sendvoice_voice_is_so_big), WidgetUtils.ToastType.WARN);
					Logger.debug(TAG, "【SendVoice】要发送的语音留言大小大于"+FILE_MAX_SIZE+"字节，上传（到服务端）没有继续！");
					if(sendStatusSecondaryResult != null)
						sendStatusSecondaryResult.processFaild();
					return;
				}
			}
			catch (Exception e)
			{
				Logger.debug(TAG, "【SendVoice】尝试将音留言临时文件数据读取出来时出错了，"+e.getMessage()+"，上传将不能继续！");
			}

			RosterElementEntity currentUser = YYIMManager.getImClientManager().getLocalUserInfo();
			Logger.verbose(TAG, "【SendVoice】========================filePath="+toBeSendVoiceFile.getAbsolutePath());
			// * 通过异步线程上传音留言文件
			if(currentUser != null)
			{
				// The cast requires context to be an Activity. Otherwise the ClassCastException
				// reaches the outer catch, which reports processFaild.
				VoiceUploadAsync voiceUploadAsync = new VoiceUploadAsync((Activity)context)
				{
					public void afterFaild()
					{
						if(sendStatusSecondaryResult != null)
							sendStatusSecondaryResult.processFaild();
					}

					public void afterSucess()
					{
						if(sendStatusSecondaryResult != null)
							sendStatusSecondaryResult.processOk();
					}
				};

				// The argument order must match the indexes read in doInBackground: file name,
				// user uid, absolute path, server URL.
				voiceUploadAsync.execute(processedFileName, currentUser.getUser_uid(), toBeSendVoiceFile.getAbsolutePath()
						, usedForUploadProfilePVoice? Const.getMyVoiceUploaderUrl(): Const.getMsgVoiceUploaderUrl()
				);
			}
		}
		catch (Exception e)
		{
			if(sendStatusSecondaryResult != null)
				sendStatusSecondaryResult.processFaild();
			Logger.debug(TAG, "【SendVoice】出错了。");
		}
	}

	/**
	 * A background upload task. Subclasses supply afterSucess and afterFaild, which
	 * onPostExecuteImpl picks from the boolean that doInBackground returns.
	 */
	public static abstract class VoiceUploadAsync extends DataLoadingAsyncTask<Object, Integer, Boolean>
	{
		public VoiceUploadAsync(Activity parentActivity)
		{
			super(parentActivity, false);
		}

		@Override
		public Boolean doInBackground(Object... params)
		{
			Boolean ret = false;

			// Exactly four arguments are required. Any other count, or a null among them, only
			// logs and returns false, which leads to afterFaild.
			if(params != null && params.length == 4)
			{
				String fileName = (String)params[0];
				String localUserUid = (String)params[1];
				String filePath = (String)params[2];
				String serverURL = (String)params[3];
				if(fileName != null && localUserUid != null && filePath != null && serverURL != null)
				{
					HashMap<String, String> paramPairs = new HashMap<String, String>();
					paramPairs.put("user_uid", localUserUid);
					paramPairs.put("file_name", fileName);

					// user_uid and file_name are sent as extra parameters alongside the file, and
					// the helper's boolean becomes the task result.
					ret = HttpFileUploadHelper.uploadFile(filePath, fileName, serverURL, paramPairs);
				}
				else
				{
					Logger.debug(VoiceUploadAsync.class.getSimpleName(), "无效的参数：fileName="+fileName+", localUserUid="+localUserUid+", filePath="+filePath+", serverURL="+serverURL);
				}
			}
			else
			{
				Logger.debug(VoiceUploadAsync.class.getSimpleName(), "无效的参数个数："+(params != null ? params.length:0));
			}
			return ret;
		}

		@Override
		public void onPostExecuteImpl(Object result)
		{
			// A null result calls neither callback.
			if(result != null)
			{
				if((Boolean)result)
				{
					afterSucess();
				}
				else
				{
					afterFaild();
				}
			}
		}

		public abstract void afterFaild();
		public abstract void afterSucess();
	}
}
