/*
 * Drives an avatar change for a user or a group profile. The constructor prepares two temp files
 * in the avatar cache dir and hooks the avatar row. The dialog either captures a photo into
 * photoFile through a FileProvider uri or opens the picker. The host activity must forward
 * onActivityResult, which crops into croppedFile or uploads directly. upload names the file from
 * the owner id and its MD5, posts it with AvatarUploadAsync, and on success updates the group
 * avatar or the local user. The switches are static fields shared by all instances, so they are
 * read at the time of use.
 */
package com.renvovan.rainbowchat.logic.more.avatar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.selsatec.android.PictureHelper;
import com.selsatec.android.ToolKits;
import com.selsatec.android.UriToFileHelper;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.more.UserActivity;
import com.renvovan.rainbowchat.logic.sns_group.GroupInfoActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;

/**
 * 更换头像（个人资料页的用户头像、群资料页的群头像）：点头像一栏弹出“拍照/从相册选择/取消”，
 * 选好的图片（按需裁切）上传到头像上传地址，成功后更新界面上的头像。
 * <p>
 * 静态的设置项由界面在创建本对象前设好（群资料页按当前群与管理权限设置）。
 */
public class ProfileAvatarChangeWrapper
{
	private static final String TAG = ProfileAvatarChangeWrapper.class.getSimpleName();

	/**
	 * The host forwards its results here and only these three codes are acted on, so its other
	 * request codes must differ.
	 */
	public static final int REQUEST_TAKE_PHOTO = 1204;
	public static final int REQUEST_PICK_PHOTO = 1205;
	public static final int REQUEST_CROP = 1206;
	/** 头像的边长（像素） */
	public static final int AVATAR_SIZE = 300;

	/** 最近一次选好（裁切后）的头像文件路径 */
	public static String cachedAvatarPath = "";
	/** 选好后是否先裁切 */
	public static boolean allowCrop = true;
	/** 是否可以从相册选择（否则只能拍照） */
	public static boolean allowGallery = true;
	/** 当前是否可以更换（群头像只有管理员可换） */
	public static boolean avatarEditable = true;
	/** 群头像时的群id */
	public static String groupId = null;
	/** 当前用户是否为该群的管理员 */
	public static boolean groupManager = false;

	private final Activity activity;
	private final boolean forGroup;
	private final File photoFile;
	private final File croppedFile;

	public ProfileAvatarChangeWrapper(Activity activity, View rootLayout)
	{
		this.activity = activity;
		// Group mode follows from the host's class alone; a GroupInfoActivity host always uploads
		// under the static groupId.
		this.forGroup = activity instanceof GroupInfoActivity;
		File dir = new File(AvatarHelper.getAvatarCacheDirWithSeparator(activity));
		// Creates the cache directory when needed; the same two fixed file names are reused for
		// every change.
		dir.mkdirs();
		this.photoFile = new File(dir, "temp_avatar_photo.jpg");
		this.croppedFile = new File(dir, "temp_avatar_cropped.jpg");
		// A null root, or one without the avatar row, leaves nothing clickable, but
		// showChooseDialog can still be called directly.
		View avatarRow = rootLayout != null ? rootLayout.findViewById(R.id.user_info_avatarRL) : null;
		if (avatarRow != null)
			avatarRow.setOnClickListener(v -> {
				// avatarEditable is read at tap time, so changing it later takes effect without
				// rebuilding the wrapper.
				if (avatarEditable)
					showChooseDialog();
			});
	}

	public void showChooseDialog()
	{
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.main_more_change_avatar_dialog);
		dialog.findViewById(R.id.main_more_change_avatar_dialog_btn_take_photo).setOnClickListener(v -> {
			dialog.dismiss();
			takePhoto();
		});
		View pick = dialog.findViewById(R.id.main_more_change_avatar_dialog_btn_pick_photo);
		// With allowGallery false, the pick button is gone, leaving only photo and cancel.
		pick.setVisibility(allowGallery ? View.VISIBLE : View.GONE);
		pick.setOnClickListener(v -> {
			dialog.dismiss();
			PictureHelper.pickImage(activity, REQUEST_PICK_PHOTO);
		});
		dialog.findViewById(R.id.main_more_change_avatar_dialog_btn_cancel).setOnClickListener(v -> dialog.dismiss());
		dialog.show();
	}

	public void takePhoto()
	{
		// The authority is the package name plus the app's suffix; it must match a declared
		// FileProvider, or getUriForFile throws IllegalArgumentException.
		Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + YYIMManager.getFileProviderSuffix(), photoFile);
		PictureHelper.capturePhoto(activity, REQUEST_TAKE_PHOTO, uri);
	}

	/** 处理拍照、选图、裁切的结果；其它请求码不处理。 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed results are ignored for every request code.
		if (resultCode != Activity.RESULT_OK)
			return;
		if (requestCode == REQUEST_TAKE_PHOTO) {
			// The camera wrote into photoFile, so the result intent isn't read.
			afterPicked(Uri.fromFile(photoFile), photoFile);
		} else if (requestCode == REQUEST_PICK_PHOTO && data != null && data.getData() != null) {
			// The uri goes to the cropper, while the resolved file is used only on the no-crop
			// path.
			afterPicked(data.getData(), UriToFileHelper.getFileFromUri(activity, data.getData()));
		} else if (requestCode == REQUEST_CROP) {
			// The cropper wrote to croppedFile's path, which was given to cropImage.
			upload(croppedFile);
		}
	}

	private void afterPicked(Uri uri, File file)
	{
		// Crops to an AVATAR_SIZE square, 300 by 300 pixels.
		if (allowCrop)
			PictureHelper.cropImage(activity, uri, croppedFile.getAbsolutePath(), AVATAR_SIZE, AVATAR_SIZE, REQUEST_CROP);
		else
			upload(file);
	}

	private void upload(File file)
	{
		RosterElementEntity local = YYIMManager.getImClientManager().getLocalUserInfo();
		// A missing file or no logged-in user shows the same toast as a failed upload.
		if (file == null || !file.exists() || local == null) {
			WidgetUtils.showToast(activity, activity.getString(R.string.sdk_t_0061), WidgetUtils.ToastType.WARN);
			return;
		}
		// cachedAvatarPath is static, so the latest chosen path is shared across instances.
		cachedAvatarPath = file.getAbsolutePath();
		String md5 = ToolKits.getFileMD5(cachedAvatarPath);
		// The new name joins the owner id and the file MD5 through AvatarHelper; for a group, the
		// owner is the static groupId.
		final String newFileName = AvatarHelper.buildAvatarFileName(forGroup ? groupId : local.getUser_uid(), md5);
		new AvatarHelper.AvatarUploadAsync(activity) {
			@Override
			public void onUploadSucceeded(String jsonString) {
				Logger.info(TAG, "头像上传成功：" + newFileName);
				if (forGroup) {
					((GroupInfoActivity) activity).applyGroupAvatar(newFileName);
				} else {
					// The in-memory local user entity is updated before the user screen is told.
					local.setUserAvatarFileName(newFileName);
					if (activity instanceof UserActivity)
						((UserActivity) activity).onAvatarFileChanged(newFileName);
				}
			}

			@Override
			public void afterFaild() {
				WidgetUtils.showToast(activity, activity.getString(R.string.sdk_t_0061), WidgetUtils.ToastType.WARN);
			}
		}.execute(forGroup ? Const.getGroupAvatarUploader() : Const.getUserAvatarUploader()
				, cachedAvatarPath, newFileName, local.getUser_uid(), null, forGroup ? groupId : "");
	}
}
