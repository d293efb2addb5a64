/*
 * Drives sending a file from a chat. openFileChooser launches a single-selection picker, and
 * onParantActivityResult accepts the result either as a path list or as a content Uri. A Uri is
 * checked, copied into the received-file folder on a background task, and the copied path goes to
 * SendFileProcessor; a direct path goes there at once. processBigFileUpload uploads through
 * TXCosUpload and mirrors progress, success and failure onto the Message's secondary send status.
 * BigFileUploadTaskListenerForChat marks failures and refreshes the row through the upload
 * manager's observer.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selsatec.android.AndriodVersion;
import com.selsatec.android.FileHelperQ;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.file.FileHelper;
import com.selsatec.epc.common.util.CommonUtils;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.TXCosUpload;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.bigfile.BigFileUploadTaskListener;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Observer;

/**
 * 工具方法：用于处理所有与“发送”文件功能相关的逻辑。
 *
 */
public class SendFileHelper {
	public static final String TAG = SendFileHelper.class.getSimpleName() +AndriodVersion.getVersionSuffix();

	/**
	 * 按文件类型显示对应的类型图标。
	 * 
	 * @param fileName 文件名
	 * @return resource ID
	 */
	public static int getFileIconDrawableId(String fileName) {
		// 获取文件类型
		String endName = FileHelper.getFileExtName(fileName);
		// A name without an extension gets the unknown icon. Otherwise the extension is
		// lower-cased with Locale.US, so REPORT.PDF maps to the pdf icon whatever the device
		// locale, and any unlisted extension also gets the unknown icon.
		if (endName != null) {
			endName = endName.toLowerCase(Locale.US);
			if ("xls".equals(endName) || "xlsx".equals(endName)) {
				return R.drawable.file_type_excel;
			} else if ("gif".equals(endName)) {
				return R.drawable.file_type_gif;
			} else if ("html".equals(endName) || "htm".equals(endName)) {
				return R.drawable.file_type_html;
			} else if ("jpg".equals(endName) || "jpeg".equals(endName)) {
				return R.drawable.file_type_jpg;
			} else if ("mp4".equals(endName)) {
				return R.drawable.file_type_mp4;
			} else if ("pdf".equals(endName)) {
				return R.drawable.file_type_pdf;
			} else if ("png".equals(endName)) {
				return R.drawable.file_type_png;
			} else if ("ppt".equals(endName) || "pptx".equals(endName)) {
				return R.drawable.file_type_ppt;
			} else if ("rar".equals(endName)) {
				return R.drawable.file_type_rar;
			} else if ("txt".equals(endName)) {
				return R.drawable.file_type_txt;
			} else if ("apk".equals(endName)) {
				return R.drawable.file_type_apk;
			} else if ("doc".equals(endName) || "docx".equals(endName)) {
				return R.drawable.file_type_word;
			} else if ("zip".equals(endName) || "7z".equals(endName)
					|| "gz".equals(endName) || "tar".equals(endName)) {
				return R.drawable.file_type_zip;
			} else {
				return R.drawable.file_type_unknow;
			}
		} else {
			return R.drawable.file_type_unknow;
		}
	}

	/**
	 * 选择发送的文件动作的处理方法
	 *
	 * @param parentActivity
	 *            发送文件时所在的Activity
	 * @param requestCode
	 *            调用startActivityForResult()时传入的请求代码
	 * @param resultCode
	 *            为RESULT_OK表示选择了发送的文件了
	 * @param data
	 *            从“文件选择器”器返回的数据
	 * @param usedFor
	 *            传给SendFileProcessor的用途标识
	 * @param toId
	 *            发送目标的id
	 * @param toName
	 *            发送目标的名称
	 */
	public static void onParantActivityResult(final Activity parentActivity, final int requestCode,
			final int resultCode, final Intent data,
			final String usedFor, final String toId, final String toName) {
		// A non-OK result, such as a cancelled picker, only logs the three values and sends
		// nothing; requestCode is not otherwise examined.
		if (resultCode != Activity.RESULT_OK) {
			Logger.verbose(TAG, "【SendFile】requestCode = " + requestCode);
			Logger.verbose(TAG, "【SendFile】resultCode = " + resultCode);
			Logger.verbose(TAG, "【SendFile】data = " + data);
			return;
		}

		// Both the Uri and the picker's paths extra are read first. The Uri route below runs only
		// when a Uri is present and the paths list is missing or empty; otherwise the path-list
		// branch runs.
		final Uri dataUri = data!=null ? data.getData() : null;

		// 文件选择器返回的文件绝对路径列表
		List<String> paths = data!=null?data.getStringArrayListExtra("paths"):null;
		// 返回的是有效的Uri且没有文件路径时，按Uri方式处理
		if(dataUri != null && (paths == null || paths.isEmpty())) {
			if (data != null && data.getData() != null) {
				// 通过Uri提取文件名、大小等信息
				Uri uri = null;
				// On supported versions, the read and write grant bits found in the intent flags
				// are persisted for this Uri, so access can outlast this result.
				if (AndriodVersion.isSupported()) {
					// 从 Intent 中取得读写授权，以持久化该 Uri 的访问权限
					int flag = data.getFlags() & (
							Intent.FLAG_GRANT_READ_URI_PERMISSION
									| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					uri = data.getData();
					parentActivity.getContentResolver().takePersistableUriPermission(uri, flag);
				} else {
					uri = data.getData();
				}

				final FileHelperQ.FileInfo fileInfo = FileHelperQ.getFileInfo(parentActivity, uri);
				if (fileInfo != null) {
					Logger.info(TAG, "通过Uri获取到了文件信息了，name=" + fileInfo.getName()
							+ "、type=" + fileInfo.getType() + "、size="
							+ fileInfo.getSize()
							+ "、lastModified="
							+ fileInfo.getLastModified());

					// 不能发送文件名为空、文件大小为0的文件
					if (CommonUtils.isStringEmpty(fileInfo.getName(), true)
							|| fileInfo.getSize() <= 0) {
						WidgetUtils.showAlert(parentActivity, parentActivity.getResources().getString(R.string.sdk_general_error), "无效的文件名或大小，本次发送未能继续！");
					}
					// 不能超出300MB（314572800字节）
					else if (fileInfo.getSize() > 314572800L
							|| fileInfo.getSize() <= 0) {
						// 314572800 is 300 × 1024 × 1024 bytes, so a 314,572,801-byte file lands
						// here and gets an alert instead of being copied.
						String errorMsg = "【SendFile】要发送的文件["
								+ uri
								+ "]大小非法，(MAX=314572800字节)，本地发送没有继续！";
						Logger.error(TAG, errorMsg);
						WidgetUtils.showAlert(parentActivity, "文件超限提示",
								"Uri指向的文件过大，当前允许最大发送" + CommonUtils.getConvenientFileSize(314572800d, 0) + "，本次发送已取消！");
					} else {
						try {
							// The copy runs off the main thread under a loading message.
							// doInBackground returns the local path to send, or null, and
							// onPostExecuteImpl acts on that value.
							DataLoadingAsyncTask2<Uri, Integer, String> asyncTask = new DataLoadingAsyncTask2<Uri, Integer, String>(parentActivity, "文件读取中，请稍候..") {
								@Override
								public String doInBackground(Uri... strings) {

									try {
										// The destination keeps only the last segment of the
										// display name, so a name like a/b/report.pdf is stored as
										// report.pdf in the received-file folder.
										String filedir = ReceivedFileHelper.getReceivedFileSavedDirHasSlash()+new File(fileInfo.getName()).getName();
										File copyToFile;
										boolean needCopy = true;
										copyToFile = new File(filedir);
										// An existing file counts as already copied when its
										// length equals the Uri's size, for example 2048 and 2048.
										// Last-modified times are only logged.
										if( copyToFile.isFile() && copyToFile.exists() ){
											// 私有目录中已有同名且大小一致的文件时，视为已复制过
											needCopy = fileInfo.getSize() != copyToFile.length();
										}
										Logger.info(TAG, "Uri文件[" + strings[0] + "]的是否已存在于私有目录？【"+ (needCopy ? false : true) +"】，" +
												"fileInfo.getSize()="+fileInfo.getSize()+"/copyToFile.length()="+copyToFile.length()+
												"、fileInfo.getLastModified()="+fileInfo.getLastModified()+"/copyToFile.lastModified()="+copyToFile.lastModified());
										if(needCopy) {
											Logger.info(TAG, "Uri文件[" + strings[0] + "]需要复制，复制马上开始。。。。");

											long startTime = System.currentTimeMillis();
											// strings[0] is the Uri passed to execute below. A
											// failed copy returns null, so nothing is sent.
											boolean copyOK = FileHelperQ.copyUriToFile(strings[0].toString(), copyToFile);
											if (copyOK) {
												Logger.info(TAG, "Uri文件[" + strings[0] + "]复制到私有目录完成【成功】，总耗时" + (System.currentTimeMillis() - startTime) + "毫秒，复制后的位置是：" + filedir);
												return filedir;
											}
											Logger.info(TAG, "Uri文件[" + strings[0] + "]复制到私有目录完成【失败】!");
											return null;
										} else {
											Logger.info(TAG, "Uri文件[" + strings[0] + "]无需复制，直接进入发送流程！");
											return filedir;
										}

									}catch (Exception e){
										Logger.error(TAG, e.getMessage());
									}

									return null;
								}

								@Override
								public void onPostExecuteImpl(Object result) {
									// Only a String result starts SendFileProcessor with the
									// copied path. A null result, from a failed copy or a caught
									// exception, shows a warning toast instead.
									if(parentActivity != null){
										if(result != null && result instanceof String){
											String copyToPath = (String) result;
											new SendFileProcessor(parentActivity,
													usedFor, toId, toName, copyToPath).doSend();
										} else {
											Logger.error(TAG, "文件复制完成，但完成后的copyToPath==null，有可能是复制失败了！");
											WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0133), WidgetUtils.ToastType.WARN);
										}
									}
								}
							};

							// Any failure while creating or starting the task is reported in an
							// alert.
							asyncTask.execute(dataUri);
						} catch (Exception e) {
							Logger.error(TAG, e.getMessage());
							WidgetUtils.showAlert(parentActivity, parentActivity.getResources().getString(R.string.sdk_general_error), "Uri文件数据准备时出现异常，本次发送已取消！");
						}
					}
				} else {
					Logger.error(
							TAG,
							"通过Uri获取到的Uri信息为null，发送没有继续！");
				}
			}
		} else {
			if (data != null) {
				paths = data.getStringArrayListExtra("paths");
				// Only the first path is sent, with no copying or size check.
				if(paths != null && paths.size()>0) {
					String thePath = paths.get(0);
					Logger.info(TAG, "【文件选择】选中了发送的文件" + thePath);
					new SendFileProcessor(parentActivity,
							usedFor, toId, toName, thePath).doSend();
				}
			} else {
				Logger.error(TAG, "没有选中有效的文件路径，发送没有继续！");
			}
		}
	}


	/**
	 * Opens the picker in single-file mode at the received-file folder, using request code 1004
	 * for the activity result.
	 */
	static public void openFileChooser(Activity ac){
			new LFilePicker()
					.withActivity(ac)
					.withRequestCode(1004)
					.withMutilyMode(false)
					.withStartPath(ReceivedFileHelper.getReceivedFileSavedDir())
					.start()
			;
	}
	/**
	 * Passes fileMd5 and the file at filePath to TXCosUpload and keeps cme's secondary status in
	 * step. On success the completion observer is updated with null arguments. With no local user
	 * info nothing is uploaded and no callback fires, so cme stays unchanged.
	 */
	static public void processBigFileUpload(Context context,final String fileName,final String filePath,final String fileMd5,
										   final Message cme,final Observer observerForFileUploadProcessOK){

		SendFileHelper.BigFileUploadTaskListenerForChat fileUploadTaskListener = new SendFileHelper.BigFileUploadTaskListenerForChat(context,cme) {
			@Override
			public void notificateFileUploadedSucessObserver() {
				if (observerForFileUploadProcessOK != null) {
					observerForFileUploadProcessOK.update(null, null);
				}
			}
		};


		//=======================基于TencentCos对象存储,上传

		if(YYIMManager.getImClientManager().getLocalUserInfo() != null){
			TXCosUpload.upload(
					context,
					fileMd5,
					new File(filePath),
					new TXCosUpload.UploadListener() {

				@Override
				public void uploadSuc() {
					// Success sets OK and 100 on cme directly and notifies only the completion
					// observer, not the manager's row observer.
					cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_OK);
					cme.setSendStatusSecondaryProgress(100);
					if (observerForFileUploadProcessOK != null) {
						observerForFileUploadProcessOK.update(null, null);
					}
				}

				@Override
				public void uploadFail() {
					cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_FAILD);
					// Failure goes through the listener's onError with -1 for the code and the
					// chunks. That also marks the primary send status failed and refreshes the
					// row; the log shows chunk/chunks as -2/-1.
					fileUploadTaskListener
							.onError(
									fileName,
									fileMd5,
									filePath,
									-1,
									-1, -1);

				}

				@Override
				public void uploadProgress(long progress, long total, int percent) {
					// Each tick stores the percent on cme and hands fileName, fileMd5 and filePath
					// to the manager's observer, if one is set, so the matching row redraws.
					cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_PROCESSING);
					cme.setSendStatusSecondaryProgress(percent);
					// 通知界面刷新这行数据的上传进度
					Observer observerForFileUploadProcess = YYIMManager.getImClientManager().getBigFileUploadManager().observer;
					if (observerForFileUploadProcess != null) {
						observerForFileUploadProcess.update(null, new Object[]{
								fileName, fileMd5, filePath
						});
					}
				}

			}
		);
		}
	}





	/**
	 * 针对聊天场景的实现的“大文件”上传 task 监听器。
	 */
	public static abstract class BigFileUploadTaskListenerForChat implements BigFileUploadTaskListener
	{
		// 聊天所在的Context
		private Context context;
		// 聊天列表中该文件对应的消息对象
		private Message entityInChatListView;

		public BigFileUploadTaskListenerForChat(Context context, Message entityInChatListView)
		{
			this.context = context;
			this.entityInChatListView = entityInChatListView;
		}

		// 通知界面：上传状态发生了变化
		private void notificateStatusChangedObserver(String fileName, String fileMd5, String fileFullPath)
		{
            // The observer is looked up on every call rather than stored, so one set later is
            // still used; the three-element array lets it find the affected row.
            Observer observerForFileUploadProcess = YYIMManager.getImClientManager().getBigFileUploadManager().observer;
			if(observerForFileUploadProcess != null)
				observerForFileUploadProcess.update(null, new Object[]{
						fileName, fileMd5, fileFullPath
				});
		}

		@Override
		public void onError(String fileName, String fileMd5, String fileFullPath, int errorCode, int chunck, int chuncks)
		{
			// Marks both the secondary and the primary send status as failed, then refreshes the
			// row.
			Logger.error(TAG, "【大文件上传-onError】errorCode=" + errorCode+",file=" + fileName + ", chunk/chunks=" + (chunck - 1) + "/" + chuncks);
			entityInChatListView.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_FAILD);
			entityInChatListView.setSendStatus(Message.SEND_STATUS_FAILD);

			// 通知界面刷新这行数据的上传状态
			notificateStatusChangedObserver(fileName, fileMd5, fileFullPath);
		}

		@Override
		public void onPause(String fileName, String fileMd5, String fileFullPath, int chunck, int chuncks)
		{
			Logger.error(TAG, "【大文件上传-onPause】"+ fileName + ", chunk/chunks=" + (chunck - 1) + "/" + chuncks);
		}

		@Override
		public void onUploadSuccess(String fileName, String fileMd5, String fileFullPath, int chunck, int chuncks)
		{
			Logger.error(TAG, "【大文件上传-onUploadSuccess】"+ fileName + ", chunk/chunks=" + (chunck - 1) + "/" + chuncks);
			// The row is refreshed with OK and 100 before the subclass hook runs, so the
			// completion observer sees the final state.
			entityInChatListView.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_OK);
			entityInChatListView.setSendStatusSecondaryProgress(100);

			// 通知界面刷新这行数据的上传状态
			notificateStatusChangedObserver(fileName, fileMd5, fileFullPath);

			notificateFileUploadedSucessObserver();

			Logger.debug(TAG,"TODO 【大文件上传成功了，该向对方发送文件消息了！！！！！！】");
		}

		@Override
		public void onUploading(String fileName, String fileMd5, String fileFullPath, int percent, int chunck, int chuncks)
		{
			Logger.error(TAG, "【大文件上传-onUploading-["+(chunck - 1) + "/" + chuncks+"]-%"+percent+"】"+ fileName+",上传进度："+percent);
			// Progress is overwritten with the latest percent; for example, chunk 3 of 8 at 45
			// percent logs as [2/8]-%45.
			entityInChatListView.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_PROCESSING);
			entityInChatListView.setSendStatusSecondaryProgress(percent);
			// 通知界面刷新这行数据的上传进度
			notificateStatusChangedObserver(fileName, fileMd5, fileFullPath);
		}

		/**
		 * 由子类实现：文件上传成功后的回调。
		 */
		public abstract void notificateFileUploadedSucessObserver();
	}

}
