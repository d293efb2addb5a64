/*
 * Shows a chosen image full screen and uploads it to the album on tap. initDataFromIntent reads
 * the image source and uid. initViews builds the preview and button in code. upload shows
 * progress, and a background task turns the source into a local file, copying content uris into
 * the cache. It posts the file with user_uid and file_name. Back on the main thread it dismisses
 * the progress, shows a toast, and finishes with RESULT_OK only on success.
 */
package com.renvovan.rainbowchat.logic.profile.photo;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpFileUploadHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.selsatec.android.IntentFactory;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.AProgressDialog;
import com.selsatec.android.widget.WidgetUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 预览一张选中的图片，确认后上传到个人相册。
 * <p>
 * 参数由 {@link com.renvovan.rainbowchat.utils.IntentFactory#buildPreviewAndUploadIntent} 传入：
 * 图片数据类型、数据源（文件路径或 content uri）、用户uid。成功时以 RESULT_OK 结束。
 */
public class PreviewAndUploadActivity extends ActivityRoot
{
	private static final String TAG = PreviewAndUploadActivity.class.getSimpleName();

	private String imageSrc;
	private String userUid;
	private AProgressDialog progressDialog;

	/** Url the photos of the personal album are uploaded to. */
	public static String getPhotoUploaderUrl()
	{
		// The base url plus a fixed endpoint name.
		return Const.getBaseUrl() + "MyPhotoUploader";
	}

	@Override
	public void initDataFromIntent()
	{
		// Positional: index 1 is the image source and index 4 the uid; missing data leaves both
		// null.
		ArrayList<Object> data = IntentFactory.parseImageViewActivityIntent(getIntent());
		if (data != null)
		{
			imageSrc = (String) data.get(1);
			userUid = (String) data.get(4);
		}
		// Falls back to the logged-in user; the uid stays null if there is none.
		if (userUid == null)
		{
			RosterElementEntity me = YYIMManager.getImClientManager().getLocalUserInfo();
			userUid = me == null ? null : me.getUser_uid();
		}
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		FrameLayout root = new FrameLayout(this);
		// Opaque black behind the fitted image.
		root.setBackgroundColor(0xff000000);
		ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Button upload = new Button(this);
		upload.setText(R.string.sdk_main_more_profile_photo_viewall_upload);
		// The button sits at the bottom center over the image.
		root.addView(upload, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
				, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		upload.setOnClickListener(v -> upload());
		setContentView(root);
		progressDialog = new AProgressDialog(this, getString(R.string.sdk_main_more_profile_photo_viewall_uploading));
		// A content uri is given to Glide as a Uri; any other source is given as a string.
		if (imageSrc != null)
			Glide.with(this).load(imageSrc.startsWith("content:") ? Uri.parse(imageSrc) : (Object) imageSrc).into(image);
	}

	/** The picked image as a local file (a content uri is copied to the cache first). */
	private File localFile() throws Exception
	{
		// With no source, the upload reports failure.
		if (imageSrc == null)
			return null;
		if (!imageSrc.startsWith("content:"))
			return new File(imageSrc.startsWith("file://") ? Uri.parse(imageSrc).getPath() : imageSrc);
		// The millisecond stamp gives each copy its own name in the cache dir.
		File out = new File(getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
		// Both streams close even if copying throws.
		try (InputStream in = getContentResolver().openInputStream(Uri.parse(imageSrc));
			 OutputStream os = new FileOutputStream(out))
		{
			byte[] buf = new byte[8192];
			int n;
			// A null stream leaves an empty file; the loop stops when read returns -1 at the end.
			while (in != null && (n = in.read(buf)) > 0)
				os.write(buf, 0, n);
		}
		return out;
	}

	private void upload()
	{
		// Shown before the task starts and dismissed in onPostExecute.
		progressDialog.show();
		new AsyncTask<Void, Void, Boolean>()
		{
			@Override
			protected Boolean doInBackground(Void... voids)
			{
				try
				{
					File f = localFile();
					// A missing file counts as a failed upload.
					if (f == null || !f.exists())
						return false;
					Map<String, String> params = new HashMap<String, String>();
					params.put("user_uid", userUid);
					params.put("file_name", f.getName());
					// The helper's boolean decides success.
					return HttpFileUploadHelper.uploadFile(f.getAbsolutePath(), f.getName(), getPhotoUploaderUrl(), params);
				}
				catch (Exception e)
				{
					Logger.error(TAG, "upload failed: " + e.getMessage());
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean ok)
			{
				// Dismisses only when still showing.
				if (progressDialog.isShowing())
					progressDialog.dismiss();
				// Boolean.TRUE.equals also treats a null result as failure.
				if (Boolean.TRUE.equals(ok))
				{
					WidgetUtils.showToast(PreviewAndUploadActivity.this, getString(R.string.sdk_main_more_profile_photo_viewall_uploadok), WidgetUtils.ToastType.OK);
					// RESULT_OK makes the album screen load its list again.
					setResult(RESULT_OK);
					finish();
				}
				else
				{
					// On failure, the screen stays open, so the upload can be tried again.
					WidgetUtils.showToast(PreviewAndUploadActivity.this, getString(R.string.sdk_main_more_profile_photo_viewall_uploadfaild), WidgetUtils.ToastType.WARN);
				}
			}
		}.execute();
	}
}
