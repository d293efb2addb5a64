/*
 * Shows one album photo full-screen and, when the intent marks it as manageable, lets the user
 * delete it on the server. The intent data fills the fields first; initViews then builds a black
 * FrameLayout with the picture loaded by Glide and, only for a manageable photo, a delete button
 * at the bottom. Delete asks for confirmation, then a loading task posts the request through
 * HttpRestHelper, sets RESULT_OK and closes the page. Tapping the picture just closes it.
 */
package com.renvovan.rainbowchat.logic.profile.photo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.selsatec.android.IntentFactory;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.framework.dto.DataFromServer;

import java.util.ArrayList;

/**
 * 查看个人相册中的一张照片；可管理时（本人）可删除它。
 * <p>
 * 参数由 {@link com.renvovan.rainbowchat.utils.IntentFactory#buildViewPhotoIntent} 传入：
 * 图片数据类型、数据源（url）、保存目录、"1"/"0" 是否可管理、照片id、文件名。
 */
public class ViewPhotoActivity extends ActivityRoot
{
	private String imageSrc;
	private boolean canMgr;
	private String photoId;
	private String fileName;

	/** Deletes a personal resource (a photo or a voice introduction) on the server. */
	public static DataFromServer submitDeleteRes(String resId, String fileName)
	{
		// Posts under the resource processor with action 14, sending {"resId":…, "fileName":…},
		// and returns the server's answer unchanged.
		return HttpRestHelper.submitDeleteRes(resId, fileName);
	}

	@Override
	public void initDataFromIntent()
	{
		ArrayList<Object> data = IntentFactory.parseImageViewActivityIntent(getIntent());
		if (data != null)
		{
			// Only positions 1, 5, 6 and 7 of the parsed list are read. If the list is null every
			// field keeps its default, so no image loads and no delete button appears.
			imageSrc = (String) data.get(1);
			// Comparing with "1".equals needs no cast and treats null or any other value as not
			// manageable.
			canMgr = "1".equals(data.get(5));
			photoId = (String) data.get(6);
			fileName = (String) data.get(7);
		}
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(0xff000000);
		ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		image.setOnClickListener(v -> finish());
		// Depends on initDataFromIntent having run first. The button is added after the image, and
		// a FrameLayout draws later children on top, so the button sits above the picture.
		if (canMgr)
		{
			Button delete = new Button(this);
			delete.setText(R.string.sdk_main_more_profile_photo_viewall_delete);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
					, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			root.addView(delete, lp);
			delete.setOnClickListener(v -> confirmDelete());
		}
		setContentView(root);
		if (imageSrc != null)
			Glide.with(this).load(imageSrc).into(image);
	}

	private void confirmDelete()
	{
		new AlertDialog.Builder(this)
				.setTitle(R.string.sdk_general_prompt)
				.setMessage(R.string.sdk_main_more_profile_photo_viewall_deletehint)
				.setPositiveButton(R.string.sdk_general_yes, (dialog, which) -> doDelete())
				.setNegativeButton(R.string.sdk_general_no, null)
				.show();
	}

	private void doDelete()
	{
		new DataLoadingAsyncTask<String, Integer, DataFromServer>(this, getString(R.string.sdk_main_more_profile_photo_viewall_deleting))
		{
			@Override
			public DataFromServer doInBackground(String... params)
			{
				// Uses the photoId and fileName read from the intent; the request waits for the
				// server's answer before onPostExecuteImpl runs.
				return submitDeleteRes(photoId, fileName);
			}

			@Override
			public void onPostExecuteImpl(Object result)
			{
				WidgetUtils.showToast(ViewPhotoActivity.this, getString(R.string.sdk_main_more_profile_photo_viewall_deleting), WidgetUtils.ToastType.OK);
				// RESULT_OK tells the activity that started this one, through its activity result,
				// that the page ended after a delete.
				setResult(RESULT_OK);
				finish();
			}
		}.execute();
	}
}
