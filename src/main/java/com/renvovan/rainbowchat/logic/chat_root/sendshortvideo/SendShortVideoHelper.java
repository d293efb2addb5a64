/*
 * Uploads a short video and its first-frame preview to cloud storage and keeps a chat Message's
 * secondary send status and progress in step with the uploads. processShortVideoUpload starts the
 * preview upload first, then starts the video upload in every case, including when the preview
 * step was skipped or threw. Status changes reach whatever observer the big-file upload manager
 * holds, through notificateStatusChangedObserver, as an array of file name, md5 and path.
 * ShortVideoUploadTaskListenerForChat applies the same status rules to a Message from big-file
 * upload callbacks and leaves the success hook to subclasses.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendshortvideo;

import android.content.Context;

import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.TXCosUpload;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.bigfile.BigFileUploadTaskListener;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.util.Observer;

public class SendShortVideoHelper
{
	public static final String TAG = SendShortVideoHelper.class.getSimpleName();

	/**
	 * A null observer makes this a no-op. The Observable argument is always null here, so
	 * receivers must read the name, md5 and path from the array.
	 */
	public static void notificateStatusChangedObserver(String filename, String fileMd5, String filePath){
		Observer statusObserver = YYIMManager.getImClientManager().getBigFileUploadManager().observer;
		if(statusObserver != null)
			statusObserver.update(null, new Object[]{filename, fileMd5, filePath});
	}

	/**
	 * 原始文件（发送者）的“上传”逻辑处理过程实现。
	 * <p>
	 * 粗略步骤为：
	 * 1）先上传一份<b>首帧预览图</b>的图片文件，服务端文件名为视频文件md5加“.jpg”；
	 * 
	 * 2）再进行视频文件的上传，服务端文件名为视频文件md5。
	 * 
	 * @param context
	 * @param videoFileName 视频文件名，本地首帧预览图的文件名由其构成
	 * @param videoFilePath 原始视频文件的本地全路径
	 * @param videoFileMd5 视频文件的md5值
	 * @param cme 由调用者new出来的一个Message实例，本实例将包含各种上传逻辑处理需要跟踪的数据
	 * @param observerForFileUploadProcessOK 视频文件上传成功后通知要调用的观察者对象
	 */
	public static void processShortVideoUpload(final Context context, final String videoFileName, final String videoFilePath
			, final String videoFileMd5, final Message cme, final Observer observerForFileUploadProcessOK)
	{
		curContext = context.getApplicationContext();
		boolean videoOprocessFlag = false;
		try
		{
			// Server key for the preview: the md5 plus .jpg.
			String qiniuVideoFileKey = ReceivedShortVideoHelper.constructShortVideoThumbName_toServer(videoFileMd5);
			// Local preview name: the video file name without its extension, plus .jpg.
			String qiniuThumbFileKey = ReceivedShortVideoHelper.constructShortVideoThumbName_localSaved(videoFileName);

			// 本地首帧预览图文件：预览图目录下的“视频文件名（无扩展名）.jpg”
			File previewImgFileFullPath = new File(ReceivedShortVideoHelper.getReceivedShortVideoPreviewSavedDirHasSlash() + qiniuThumbFileKey);
			// A missing preview file is created empty here, so the exists check below passes
			// unless creation fails without throwing.
			if (!previewImgFileFullPath.exists())
				previewImgFileFullPath.createNewFile();

			if (previewImgFileFullPath.exists())
			{
				Logger.info(TAG, "【短视频上传-上传首帧预览图】首帧预览图已存在，马上进入上传逻辑....（文件位置："
						+ previewImgFileFullPath.getAbsolutePath() + "）");
				// No logged-in user means no preview upload; the flag stays false and the finally
				// block settles the status.
				if(YYIMManager.getImClientManager().getLocalUserInfo() != null)
				{
					// This is set before the upload starts so the finally block leaves the status
					// to the preview callbacks.
					videoOprocessFlag = true;

					TXCosUpload.upload(context, qiniuVideoFileKey, previewImgFileFullPath, new TXCosUpload.UploadListener() {
						@Override
						public void uploadSuc() {
							// Preview outcome codes: 4 on failure, 2 while in progress; success
							// leaves the status to the video upload.
							SendShortVideoHelper.notificateStatusChangedObserver(videoFileName, videoFileMd5, videoFilePath);
						}

						@Override
						public void uploadFail() {
							cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_FAILD);
							SendShortVideoHelper.notificateStatusChangedObserver(videoFileName, videoFileMd5, videoFilePath);
						}

						@Override
						public void uploadProgress(long complete, long target, int curProgress) {
							cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_PROCESSING);
							cme.setSendStatusSecondaryProgress(curProgress);
						}
					});
				}
				else
				{
					Logger.error(TAG, "【短视频上传-上传首帧预览图】localUser==null，本次上传没有继续【NO】!");
				}
			}
			else
			{
				Logger.error(TAG, "【短视频上传-上传首帧预览图】首帧预览图文件不存，本次上传没有继续【NO】!");
			}
		}
		catch (Exception e)
		{
			Logger.error(TAG, "【短视频上传-处理首帧预览图】上传首帧逻辑时出错了【NO】，原因：" + e.getMessage());
		}
		finally {
			// 首帧预览图未进入上传时，直接更新状态并通知
			if(!videoOprocessFlag){
				// This covers the no-user, no-file and exception paths alike, so the message is
				// not left waiting on a preview upload that never started.
				cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_OK);
				SendShortVideoHelper.notificateStatusChangedObserver(videoFileName, videoFileMd5, videoFilePath);
			}
		}

		Logger.verbose("cos_upload","重命名的短视频上传cos的名字："+videoFileMd5);

		// The video is uploaded under the bare md5, with no extension, which is the key
		// getShortVideoDownloadURL prefers.
		TXCosUpload.upload(context, videoFileMd5, new File(videoFilePath), new TXCosUpload.UploadListener() {
			@Override
			public void uploadSuc() {
				// On success the status is set to OK and the progress to 100, and the caller's
				// observer is notified; notificateStatusChangedObserver is not called on this
				// path.
				cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_OK);
				cme.setSendStatusSecondaryProgress(100);
				if (observerForFileUploadProcessOK != null) {
					observerForFileUploadProcessOK.update(null, null);
				}
			}

			@Override
			public void uploadFail() {
				cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_FAILD);
				cme.setSendStatus(Message.SEND_STATUS_FAILD);
				// On failure the status is marked failed, the observer is notified and a dialog is shown.
				SendShortVideoHelper.notificateStatusChangedObserver(videoFileName, videoFileMd5, videoFilePath);
				WidgetUtils.showAlert(context, context.getString(R.string.sdk_t_0034), context.getString(R.string.sdk_t_0067));
			}

			@Override
			public void uploadProgress(long complete, long target, int curProgress) {
				// Every progress callback also pushes a refresh, unlike the preview's progress
				// callback.
				cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_PROCESSING);
				cme.setSendStatusSecondaryProgress(curProgress);
				SendShortVideoHelper.notificateStatusChangedObserver(videoFileName, videoFileMd5, videoFilePath);
			}
		});
	}

	private static Context curContext;
	
	/**
	 * 用于聊天界面时的短视频文件上传进度监听器。
	 */
	public static abstract class ShortVideoUploadTaskListenerForChat implements BigFileUploadTaskListener
	{
		protected Context context = null;
		/**
		 * The message whose status the callbacks change. The constructor sets it, and the
		 * callbacks assume it is not null.
		 */
		protected Message entityInChatListView = null;

		/**
		 * Subclasses supply this; onUploadSuccess calls it after the status refresh.
		 */
		public abstract void notificateFileUploaedSucessObserver();

		public ShortVideoUploadTaskListenerForChat(Context context, Message entityInChatListView)
		{
			this.context = context;
			this.entityInChatListView = entityInChatListView;
		}

		@Override
		public void onError(String filename, String fileMd5, String filePath, int errorCode, int chunck, int chuncks) 
		{
			// The chunk index is logged as chunck minus one.
			Logger.error(TAG, "【短视频上传-onError】errorCode="+errorCode+",file="+filename+", chunk/chunks="+(chunck-1)+"/"+chuncks);

			// Both the secondary status and the overall send status are marked failed, as in the
			// video uploadFail path.
			entityInChatListView.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_FAILD);
			entityInChatListView.setSendStatus(Message.SEND_STATUS_FAILD);

			// force to refresh sending message UI status
			notificateStatusChangedObserver(filename, fileMd5, filePath);
		}

		@Override
		public void onPause(String filename, String fileMd5, String filePath, int chunck, int chuncks) 
		{
			Logger.info(TAG, "【短视频上传-onPause】"+filename+", chunk/chunks="+(chunck-1)+"/"+chuncks);
		}

		@Override
		public void onUploadSuccess(String filename, String fileMd5, String filePath, int chunck, int chuncks) 
		{
			Logger.info(TAG, "【短视频上传-onUploadSuccess】"+filename+", chunk/chunks="+(chunck-1)+"/"+chuncks);

			// Only the progress is set to 100; the secondary status stays whatever the last
			// callback set.
			entityInChatListView.setSendStatusSecondaryProgress(100);
			
			// force to refresh sending message UI status
			notificateStatusChangedObserver(filename, fileMd5, filePath);

			// 文件上传成功时的通知
			notificateFileUploaedSucessObserver();
		}

		@Override
		public void onUploading(String filename, String fileMd5, String filePath, int percent, int chunck, int chuncks)
		{
			Logger.verbose(TAG, "【短视频上传-onUploading-["+(chunck-1)+"/"+chuncks+"]-%"+percent+"】"+filename+",上传进度："+percent);
			
			// Each progress report re-marks the message as processing, in case an earlier state
			// was left on it.
			entityInChatListView.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_PROCESSING);
			entityInChatListView.setSendStatusSecondaryProgress(percent);

			// force to refresh sending message UI status
			notificateStatusChangedObserver(filename, fileMd5, filePath);
		}
	}
}
