/*
 * Builds the local and remote locations used for image messages and runs the upload. Both public
 * upload entry points check their inputs, then share one private routine. That routine calls
 * processing, checks that the file exists and is within the size limit, and hands the file to
 * TXCosUpload, whose success or failure is passed on to the caller's callback.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendimg;

import android.content.Context;

import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.TXCosUpload;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.io.File;

/**
 * 发送图片消息所用到的辅助方法类（本地保存目录、下载地址、上传）。
 */
public class SendImageHelper
{
	private static final String TAG = SendImageHelper.class.getSimpleName();

	/**
	 * 获取待发送图片（拍照或相册选取后处理过的）在本地的保存目录。
	 *
	 * @return 默认缓存目录不存在时返回null
	 */
	public static String getSendPicSavedDir(Context context)
	{
		// The cache directory is not created here; if it is missing or absent the result is null,
		// and every caller below treats that as failure.
		File cacheDir = ToolKits.getDefaultCacheDir();
		if(cacheDir != null && cacheDir.exists())
			return cacheDir.getAbsolutePath() + Const.IMG_PATH;
		else
			return null;
	}

	public static String getSendPicSavedDirHasSlash(Context context)
	{
		String path = getSendPicSavedDir(context);
		if(path == null)
			return null;

		// The trailing slash lets callers append a bare file name, e.g. dir + "a.jpg".
		return path + "/";
	}

	/**
	 * 获取图片消息原图的下载URL。
	 *
	 * @param need_dump 为true时URL中的need_dump参数为1，否则为0
	 * @return 当前用户不存在时返回null
	 */
	public static String getImageDownloadURL(Context context, String file_name, boolean need_dump)
	{
		// A null local user gives null. For file "a.jpg" with need_dump true, the result is the
		// storage dir + "/message/a.jpg?action=image_d&user_uid=" + uid +
		// "&file_name=a.jpg&need_dump=1". The name is not URL-encoded.
		return YYIMManager.getImClientManager().getLocalUserInfo() != null?
				Const.getStorageDir()+"/message/"
						+file_name
						+"?action=image_d"
						+"&user_uid="+YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid()
						+"&file_name="+file_name
						+"&need_dump="+(need_dump?"1":"0")
				:null;
	}

	/**
	 * 获取聊天列表中显示的图片地址（WebP格式的缩略图）。
	 *
	 * @param small 为true时取小图（256，先行显示），否则取列表大图（640，随后带进度加载）
	 */
	public static String getListImageDownloadURL(String file_name, boolean small)
	{
		// The size suffix is appended straight after the file name, then "&" and the WebP format
		// parameter; no user check is made, unlike getImageDownloadURL.
		return Const.getStorageDir()+"/message/"+file_name
				+(small ? Const.IMAGE_SUFFIX_256 : Const.IMAGE_SUFFIX_640)
				+"&"+Const.IMAGE_FORMAT_WEBP;
	}

	/**
	 * 上传发送目录（{@link #getSendPicSavedDirHasSlash(Context)}）中的图片文件。
	 *
	 * @param showToastOnFail 上传失败时是否给出提示
	 */
	public static void processImageUpload(final Context context, final String processedFileName
			, final Message.SendStatusSecondaryResult sendStatusSecondaryResult, final boolean showToastOnFail)
	{
		// The file is looked up only in the send directory, so the name must be one saved there.
		String dir = getSendPicSavedDirHasSlash(context);
		if(processedFileName == null || dir == null)
		{
			Logger.verbose(TAG, "【SendPic】要上传的图片文件名或目录是null!");
			// This early failure skips processing, so the callback can get processFaild without a
			// prior processing.
			if(sendStatusSecondaryResult != null)
				sendStatusSecondaryResult.processFaild();
			return;
		}
		upload(context, processedFileName, new File(dir + processedFileName), sendStatusSecondaryResult, showToastOnFail);
	}

	/**
	 * 上传任意位置的图片文件，服务端文件名为processedFileName。
	 */
	public static void processImageUpload(final Context context, final String processedFileName, final String filePath
			, final Message.SendStatusSecondaryResult sendStatusSecondaryResult)
	{
		// Same contract as above, but with any path; processing is not called on this early exit.
		if(processedFileName == null || filePath == null)
		{
			if(sendStatusSecondaryResult != null)
				sendStatusSecondaryResult.processFaild();
			return;
		}
		// This overload never shows a toast; the caller handles failure messages.
		upload(context, processedFileName, new File(filePath), sendStatusSecondaryResult, false);
	}

	private static void upload(final Context context, final String processedFileName, final File toBeSendImageFile
			, final Message.SendStatusSecondaryResult sendStatusSecondaryResult, final boolean showToastOnFail)
	{
		// processing fires before the file check, so a missing or oversized file yields processing
		// followed by processFaild.
		if(sendStatusSecondaryResult != null)
			sendStatusSecondaryResult.processing();

		// 先检查一把图片文件的大小，超过将不能被服务器接受
		if(!toBeSendImageFile.exists() || toBeSendImageFile.length() > Const.MAX_FILE_SIZE_100MB)
		{
			Logger.debug(TAG, "【SendPic】要发送的图片不存在或过大："+toBeSendImageFile.getAbsolutePath());
			if(showToastOnFail)
				WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0061), WidgetUtils.ToastType.WARN);
			if(sendStatusSecondaryResult != null)
				sendStatusSecondaryResult.processFaild();
			return;
		}

		// The upload runs asynchronously, so this method returns before either callback fires.
		// Progress reports are ignored, and sendStatusSecondaryProgress is not updated here.
		TXCosUpload.upload(context, processedFileName, toBeSendImageFile, new TXCosUpload.UploadListener() {
			@Override
			public void uploadSuc() {
				if(sendStatusSecondaryResult != null)
					sendStatusSecondaryResult.processOk();
			}

			@Override
			public void uploadFail() {
				if(showToastOnFail)
					WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0061), WidgetUtils.ToastType.WARN);
				if(sendStatusSecondaryResult != null)
					sendStatusSecondaryResult.processFaild();
			}

			@Override
			public void uploadProgress(long complete, long target, int progress) {
			}
		});
	}
}
