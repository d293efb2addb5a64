/*
 * Starts Android activities to pick images or videos, crop an image to a square, take a photo or
 * record a short video, and each result comes back through the caller's onActivityResult under the
 * request code it passed in. The pick and crop methods start their intent at once. capturePhoto
 * and recordVideoWithPermission first go through PermissionManager and only start the camera
 * inside the Observer callback. cropImage and recordVideo assume permissions were already granted.
 * Errors while starting capture are logged and shown in an alert rather than thrown, and no
 * mutable state is shared between calls.
 */
package com.selsatec.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.cropimage.CropImage;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.camera.CameraActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class PictureHelper
{
	/**
	 * Log tag for every message in this class; getLogTag returns the same value and is what the
	 * anonymous Observer in capturePhoto uses.
	 */
	public static final String TAG = "PictureHelper";
    public static String getLogTag()
    {
        return TAG;
    }

    /**
	 * 从媒体数据库中获取视频。
	 */
	public static void pickVideo(Activity activity, int requestCode)
	{
		// ACTION_PICK on the external video content URI limits the choice to videos in the media
		// store; the chosen item's Uri comes back in the result intent.
		Intent intent=new Intent(Intent.ACTION_PICK,

				android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, requestCode);
	}

    /**
	 * 通过 GET_CONTENT 拾取图片，系统不会再使用裁剪机制。
	 */
	public static void pickImage(Activity activity, int requestCode)
	{
		// GET_CONTENT with only a MIME type lets any content provider that serves images answer,
		// not only the media store.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);  
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 从媒体数据库中获取图片。
	 */
	public static void pickImageFromMediaStore(Activity activity, int requestCode)
	{
		Intent intent=new Intent(Intent.ACTION_PICK, 
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Calling setType alone would clear the data Uri set by the constructor, so the Uri and
		// the type are set together.
		intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
				"image/*");
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 启动{@link CropImage}对图片进行 1:1 裁剪，裁剪结果保存到指定路径。
	 * 调用者需要自行保证在本方法之前请求好所需权限。
	 * 
	 * @param activity
	 * @param uriToBeCrop
	 * @param cropedImageFilePath
	 * @param imageSizeWidth
	 * @param imageSizeHeight
	 * @param requestCode
	 */
	public static void cropImage(Activity activity, Uri uriToBeCrop, String cropedImageFilePath, int imageSizeWidth, int imageSizeHeight, int requestCode)
	{
		// If either argument is null nothing is started and only a debug line is logged, so the
		// caller gets no activity result for requestCode.
		if(uriToBeCrop != null && cropedImageFilePath != null)
		{
			Intent intent = new Intent(activity, CropImage.class);
			intent.setDataAndType(uriToBeCrop, "image/*");
			intent.putExtra("crop", "true");
			// Equal aspect values fix the crop box to a square, and outputX/outputY give the
			// target size in pixels.
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", imageSizeWidth);
			intent.putExtra("outputY", imageSizeHeight);
			intent.putExtra("scale", true);
			// The crop result goes to cropedImageFilePath, and return-data false asks for no
			// bitmap in the result intent, so the caller should read the image from that path.
			intent.putExtra("image-path", cropedImageFilePath);
			intent.putExtra("return-data", false);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			intent.putExtra("noFaceDetection", true); // 不要人脸检测
			activity.startActivityForResult(intent, requestCode);
		}
		else
			Logger.debug(TAG, "srcUri or srcPath is null!");
	}

    /**
     * 生成短视频文件名。
     */
	public static String generateShortVideoFileName()
    {
        // The pattern has one-second resolution, so two calls within the same second give the same
        // file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeString = dateFormat.format(new Date());

        // Only a bare file name is returned, and callers must prefix a directory.
        return "shortvideo_"+timeString+".mp4";
    }

    /**
     * 启动自定义的{@link CameraActivity}拍摄短视频。
	 * 调用者需要自行保证在本方法之前请求好所需权限。
     *
     * @param activity
     * @param uriToBeSave
     * @param requestCode
     * @param o
     * @param arg
     */
    public static void recordVideo(Activity activity, String uriToBeSave, int requestCode, Observable o, Object arg)
    {
        try
        {
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriToBeSave);

            // 定义视频输出路径——自定义的本地摄像功需要此变量
            String savePath = ReceivedShortVideoHelper.getReceivedShortVideoSavedDirHasSlash() + generateShortVideoFileName();
            // Depends on the directory string ending in a slash, because it is joined to the file
            // name without a separator.
            intent.putExtra("__savePath__", savePath);

            // Lets the started activity read and write any content Uri carried in the intent.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivityForResult(intent, requestCode);
        }
        catch(Exception e)
        {
            // Any exception from building or starting the intent ends up here instead of reaching
            // the caller.
            Logger.error(TAG, e.getMessage());

            // The alert has its own try so that a failure while showing it is only logged.
            try
            {
                // 提示用户
                WidgetUtils.showAlert(activity, activity.getString(R.string.sdk_general_error),
                        "\u60a8\u7684\u7cfb\u7edf\u4e0d\u652f\u6301\u62cd\u7167\u9884\u89c8\uff01");
            }
            catch (Exception e2)
            {
                Logger.error(TAG, e2.getMessage());
            }
        }
    }

    /**
     * 请求相机权限后调用系统拍照，照片保存到指定的 uri。
     *
     * @param activity
     * @param requestCode
     * @param fileProviderUri 要保存的文件，uri形式
     * @see PermissionManager#requestCamera(Activity, Observer, Runnable)
     */
    public static void capturePhoto(final Activity activity, final int requestCode, final Uri fileProviderUri)
    {
    	// A null target returns before any permission request, so no activity result follows.
    	if (fileProviderUri == null)
        {
            Logger.debug(TAG, "uriToBeSave is null!");
            return;
        }

        // The capture intent is built only when PermissionManager calls update, so the camera
        // never starts before that callback.
        PermissionManager.requestCamera(activity, new Observer(){
            @Override
            public void update(Observable o, Object arg) {
                try
                {
                    // With EXTRA_OUTPUT set, the camera app writes the full-size photo to
                    // fileProviderUri, and the caller should read it from there.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 图片拍后就会自动存成这个文件了
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProviderUri);  // output——显示输出到什么地方的意思
                    // Without these grants the external camera app could not write to the
                    // FileProvider Uri.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivityForResult(intent, requestCode);
                }
                catch (Exception e)
                {
                    Logger.error(getLogTag(), e.getMessage());

                    try
                    {
                        // 提示用户
                        WidgetUtils.showAlert(activity, activity.getString(R.string.sdk_general_error),
                                "\u60a8\u7684\u7cfb\u7edf\u4e0d\u652f\u6301\u62cd\u7167\u9884\u89c8\uff01");
                    }
                    catch (Exception e2)
                    {
                        Logger.error(getLogTag(), e2.getMessage());
                    }
                }
            }
        }, null);
    }

    /**
     * 请求相机和录音权限后拍摄短视频。
     *
     * @param activity
     * @param requestCode
     * @param uriToBeSave
     * @see PermissionManager#requestCameraAndAudio(Activity, Observer, Runnable)
     */
    public static void recordVideoWithPermission(final Activity activity, final int requestCode, String uriToBeSave)
    {
        // The lambda passes the observer's o and arg straight to recordVideo, which starts
        // recording only after the camera and audio permission callback runs.
        PermissionManager.requestCameraAndAudio(activity, (o, arg)->
        {
            recordVideo(activity, uriToBeSave, requestCode, o, arg);
        }, null);
    }

}
