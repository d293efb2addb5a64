/*
 * Starts the camera or the gallery from a screen and turns the picked result into an action.
 * Picked videos go to the chatting screen's short-video send flow. Picked images are copied into
 * the send directory under a random name. A normal chat pick then opens the preview-and-send
 * screen, while face, collected-face and feedback picks are uploaded here, and their address is
 * posted on EventBus with a prefix string.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendimg;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import com.selsatec.android.PictureHelper;
import com.selsatec.android.UriToFileHelper;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.camera.CameraActivity;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingActivity;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.UUID;

/**
 * 聊天界面（及意见反馈、表情管理）中“发图片”的入口：拍照（相机界面，请求码1001）、从相册选图或视频（1002），
 * 选好的图片复制到发送目录后进入预览发送界面（1101）；选好的视频交给聊天界面的短视频发送流程。
 * 表情面板收藏（1101带图片）、表情管理（1102）与意见反馈（1103）选的图片直接上传，地址以EventBus事件告诉界面。
 */
public class SendImageWrapper
{
	private static final String TAG = SendImageWrapper.class.getSimpleName();

	/**
	 * Request codes: 1001 opens the camera, 1002 picks from the gallery and 1101 opens the preview
	 * screen. onParantActivityResult does not handle 1001.
	 */
	public static final int REQUEST_TAKE_PHOTO = 1001;
	public static final int REQUEST_CHOOSE = 1002;
	public static final int REQUEST_PREVIEW = 1101;
	/** 表情管理界面选图（上传后以“col_face2:地址”事件通知） */
	public static final int REQUEST_FACE_IMAGE = 1102;
	/** 意见反馈界面选图（上传后以“feed_back_img:地址”事件通知） */
	public static final int REQUEST_FEEDBACK_IMAGE = 1103;

	protected final Activity parentActivity;
	/** 界面的根布局（可为null） */
	protected final View rootLayout;
	/** 聊天对象（好友uid、临时聊天uid或群id；非聊天用途时为null） */
	protected final String toId;
	/** 使用目的：聊天类型"0"好友、"1"临时、"2"群聊，或其它界面的用途标识 */
	protected final String usedFor;

	public SendImageWrapper(Activity parentActivity, View rootLayout, String toId, String usedFor)
	{
		this.parentActivity = parentActivity;
		this.rootLayout = rootLayout;
		this.toId = toId;
		this.usedFor = usedFor;
	}

	/** 打开相机拍照（或录像），结果由界面按“_TAG”处理。 */
	public void doTakePhoto()
	{
		String dir = SendImageHelper.getSendPicSavedDirHasSlash(parentActivity);
		Intent it = new Intent(parentActivity, CameraActivity.class);
		// With no send directory, the camera starts without an output extra.
		if (dir != null) {
			// The directory is created so the camera can write the random-named .jpg into it.
			new File(dir).mkdirs();
			it.putExtra("output", Uri.fromFile(new File(dir + UUID.randomUUID() + ".jpg")).toString());
		}
		parentActivity.startActivityForResult(it, REQUEST_TAKE_PHOTO);
	}

	/** 从相册选一张图片。 */
	public void doChoosePhoto()
	{
		PictureHelper.pickImage(parentActivity, REQUEST_CHOOSE);
	}

	/** 从相册选一个视频。 */
	public void choiceVideo()
	{
		PictureHelper.pickVideo(parentActivity, REQUEST_CHOOSE);
	}

	/**
	 * 处理相册选择的结果：图片复制到发送目录后打开预览发送界面；视频交给聊天界面发送。
	 */
	public void onParantActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled results and results without a data Uri are dropped. This includes the preview
		// screen's own result, which sets RESULT_OK with no data.
		if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
			return;
		// 1101 with a picked image (not the preview's own result) comes from the emoji panel's "collect a face"
		if (requestCode != REQUEST_CHOOSE && requestCode != REQUEST_PREVIEW
				&& requestCode != REQUEST_FACE_IMAGE && requestCode != REQUEST_FEEDBACK_IMAGE)
			return;

		Uri uri = data.getData();
		// The content resolver's MIME type decides the branch; a null type is treated as an image.
		String type = parentActivity.getContentResolver().getType(uri);
		File picked = UriToFileHelper.getFileFromUri(parentActivity, uri);
		if (picked == null || !picked.exists()) {
			WidgetUtils.showToast(parentActivity, parentActivity.getString(R.string.sdk_t_0061), WidgetUtils.ToastType.WARN);
			return;
		}

		// A video is sent only when the host is a chatting screen; on any other screen it is
		// silently dropped.
		if (type != null && type.startsWith("video/")) {
			if (parentActivity instanceof AbstractChattingActivity) {
				Intent video = new Intent();
				video.putExtra("path", picked.getAbsolutePath());
				video.putExtra("duration", videoDurationOf(picked));
				((AbstractChattingActivity) parentActivity).onActivityResult_shortVideoRecordComplete_send(video);
			}
			return;
		}

		String dir = SendImageHelper.getSendPicSavedDirHasSlash(parentActivity);
		if (dir == null)
			return;
		// A random name keeps the original extension, so repeated picks of the same file do not
		// clash.
		File target = new File(dir, UUID.randomUUID() + extensionOf(picked.getName()));
		// A file already inside the send directory is used in place; any other file is copied, and
		// a failed copy is logged and ends the flow.
		if (!picked.getAbsolutePath().startsWith(dir)) {
			new File(dir).mkdirs();
			try {
				java.nio.file.Files.copy(picked.toPath(), target.toPath());
			} catch (java.io.IOException e) {
				Logger.error(TAG, "选中的图片无法复制到发送目录：" + picked + "，" + e.getMessage());
				return;
			}
		} else {
			target = picked;
		}
		// A normal gallery pick goes to the preview screen, which does its own upload and send.
		if (requestCode == REQUEST_CHOOSE) {
			parentActivity.startActivityForResult(IntentFactory.buildPreviewAndSendIntentForResult(parentActivity
					, 2, target.getAbsolutePath(), toId, usedFor, REQUEST_PREVIEW), REQUEST_PREVIEW);
			return;
		}
		// 表情、反馈用的图片：上传后把图片地址以事件告诉界面
		final String eventPrefix = requestCode == REQUEST_FACE_IMAGE ? "col_face2:"
				: requestCode == REQUEST_PREVIEW ? "col_face:" : "feed_back_img:";
		final String fileName = target.getName();
		SendImageHelper.processImageUpload(parentActivity, fileName, target.getAbsolutePath(), new Message.SendStatusSecondaryResult() {
			@Override
			public void processOk() {
				EventBus.getDefault().post(eventPrefix + Const.getStorageDir() + "/message/" + fileName);
			}

			@Override
			public void processFaild() {
				WidgetUtils.showToast(parentActivity, parentActivity.getString(R.string.sdk_t_0061), WidgetUtils.ToastType.WARN);
			}
		});
	}

	private static String extensionOf(String name)
	{
		// Returns the extension with its dot: "cat.png" gives ".png", and "IMG" with no dot gives
		// ".jpg".
		int dot = name.lastIndexOf('.');
		return dot >= 0 ? name.substring(dot) : ".jpg";
	}

	private static long videoDurationOf(File file)
	{
		// Reads the duration in milliseconds from the file's metadata. Missing metadata or any
		// failure gives 0, and the retriever is released in all cases.
		MediaMetadataRetriever r = new MediaMetadataRetriever();
		try {
			r.setDataSource(file.getAbsolutePath());
			String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			return d != null ? Long.parseLong(d) : 0;
		} catch (Exception e) {
			return 0;
		} finally {
			try {
				r.release();
			} catch (Exception ignored) {
			}
		}
	}
}
