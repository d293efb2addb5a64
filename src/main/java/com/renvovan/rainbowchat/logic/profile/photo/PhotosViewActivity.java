/*
 * A photo album screen on DataLoadableActivity. initDataFromIntent reads the owner id and self
 * mode. initViews builds the grid with its own adapter and the upload button. queryData asks the
 * server for the owner's photos, and refreshToView parses the returned JSON rows into IdentDTOs
 * wrapped as grid items. A tap opens the photo viewer, and an OK result from the upload screen or
 * the viewer runs loadData again. finish hands the current photo count back to the caller.
 */
package com.renvovan.rainbowchat.logic.profile.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.selsatec.android.PictureHelper;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.SimpleGridView;
import com.selsatec.android.widget.SimpleGridView.DefaultElementDTO;
import com.selsatec.framework.dto.DataFromServer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 个人相册：用户的照片网格（本人可上传新照片，点开查看大图，可删除）。
 * <p>
 * 照片与声音秀同属“个人资源”，列表由 {@link #queryResList(String, int)} 取得，
 * 每行由 {@link #parseIdentDTO(Vector, String, int)} 变为 {@link IdentDTO}。
 */
public class PhotosViewActivity extends DataLoadableActivity
{
	private static final String TAG = PhotosViewActivity.class.getSimpleName();

	/** Resource types: photos and voice introductions. */
	public static final int RES_TYPE_PHOTO = 0, RES_TYPE_PVOICE = 1;

	/** Request code of picking a photo to upload. */
	public static final int REQUEST_CODE_PICK_PHOTO = 1201;
	/** Request code of the upload screen and of the photo viewer. */
	public static final int REQUEST_CODE_UPLOAD = 1202, REQUEST_CODE_VIEW = 1203;

	/**
	 * Read from the intent; it is used for the query, as each DTO's owner, and for the upload
	 * screen.
	 */
	private String ownerId = null;
	/**
	 * Controls the upload button, the title, and the delete right passed to the viewer.
	 */
	private boolean selfMode = false;

	/**
	 * Shown instead of the grid when there are no items; the adapter's notifyDataSetChanged
	 * switches the two.
	 */
	private LinearLayout emptyView = null;
	private SimpleGridView gridView = null;

	/** One personal resource (a photo or a voice introduction) of a user. */
	public static class IdentDTO implements Serializable
	{
		/**
		 * All columns are kept as the strings column() produced, or null.
		 */
		private String resId;
		private String fileName;
		private String fileSizeHuman;
		private String downloadCount;
		private String ownerUid;
		private int resType;
		/**
		 * Each DTO gets its own state, starting at status 0 and progress 0; parsing never sets it.
		 */
		private final DownloadState downloadState = new DownloadState();

		public String getResId() { return resId; }
		public void setResId(String resId) { this.resId = resId; }
		public String getFileName() { return fileName; }
		public void setFileName(String fileName) { this.fileName = fileName; }
		public String getFileSizeHuman() { return fileSizeHuman; }
		public void setFileSizeHuman(String fileSizeHuman) { this.fileSizeHuman = fileSizeHuman; }
		public String getDownloadCount() { return downloadCount; }
		public void setDownloadCount(String downloadCount) { this.downloadCount = downloadCount; }
		public String getOwnerUid() { return ownerUid; }
		public void setOwnerUid(String ownerUid) { this.ownerUid = ownerUid; }
		public int getResType() { return resType; }
		public void setResType(int resType) { this.resType = resType; }
		public DownloadState getDownloadState() { return downloadState; }
	}

	/**
	 * Download state of a resource: 0 none, 1 downloading (progress in percent),
	 * 2 downloaded, 3 failed.
	 */
	public static class DownloadState implements Serializable
	{
		private int status = 0;
		private int progress = 0;

		public int getStatus() { return status; }
		public void setStatus(int status) { this.status = status; }
		public int getProgress() { return progress; }
		public void setProgress(int progress) { this.progress = progress; }
	}

	/** Asks the server for the resources of a user of one type (0 photos, 1 voices). */
	public static DataFromServer queryResList(String uid, int resType)
	{
		// resType is RES_TYPE_PHOTO or RES_TYPE_PVOICE.
		return HttpRestHelper.queryResList(uid, resType);
	}

	/**
	 * One row of the resource list, [file name, resource id, readable size, download count]
	 * (missing trailing columns stay null).
	 */
	public static IdentDTO parseIdentDTO(Vector<?> row, String uid, int resType)
	{
		// Owner and type are set even for a null row, which gives a DTO whose columns are all
		// null.
		IdentDTO dto = new IdentDTO();
		dto.setOwnerUid(uid);
		dto.setResType(resType);
		if (row != null)
		{
			// For example, the row ["a.jpg", 15.0, "2 KB", 3.0] gives file name "a.jpg", id "15",
			// size "2 KB" and count "3".
			dto.setFileName(column(row, 0));
			dto.setResId(column(row, 1));
			dto.setFileSizeHuman(column(row, 2));
			dto.setDownloadCount(column(row, 3));
		}
		return dto;
	}

	private static String column(Vector<?> row, int i)
	{
		// An index past the end, or a null cell, gives null, so short rows are accepted.
		if (i >= row.size() || row.get(i) == null)
			return null;
		Object v = row.get(i);
		// Gson reads JSON numbers as doubles: 12.0 is shown as 12.
		if (v instanceof Double && ((Double) v) == Math.rint((Double) v))
			return String.valueOf(((Double) v).longValue());
		return String.valueOf(v);
	}

	/** Url of a photo (or of its thumbnail with the "th_" prefix). */
	public static String buildPhotoUrl(String fileName)
	{
		// The url comes from UploadPhotoHelper with a null first argument; thumbnails pass the
		// "th_" name.
		return UploadPhotoHelper.getPhotoDeleteUrl(null, fileName);
	}

	@Override
	public void initDataFromIntent()
	{
		// Extras are positional: 0 is the owner id and 1 the self-mode Boolean. A null there
		// throws NullPointerException when unboxed.
		ArrayList<?> extras = IntentFactory.parsePhotoViewExtras(this.getIntent());
		this.ownerId = (String) extras.get(0);
		this.selfMode = (Boolean) extras.get(1);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// Names the title bar view inside this layout for the base class.
		this.customeTitleBarResId = R.id.main_more_profile_photo_gridview_list_titleBar;
		this.setContentView(R.layout.main_more_profile_photo_gridview_list);
		this.emptyView = (LinearLayout) findViewById(R.id.main_more_profile_photo_gridview_list_noAlarmsLL);

		// The grid starts with an empty list; createListAdapter is overridden so that
		// ListAdapterImpl draws the thumbnails and switches the empty view.
		gridView = new SimpleGridView(this, R.layout.main_more_profile_photo_gridview, R.id.photoGridView
				, R.layout.main_more_profile_photo_gridview_item, R.id.main_more_profile_photo_gridview_item_textView
				, R.id.main_more_profile_photo_gridview_item_imageView, new ArrayList<DefaultElementDTO>())
		{
			@Override
			public DefaultListAdapter createListAdapter(Activity context, int itemLayoutResId, int itemTextViewId
					, int itemImageViewId, ArrayList<DefaultElementDTO> listDatas)
			{
				ListAdapterImpl adp = new ListAdapterImpl(context, itemLayoutResId, itemTextViewId, itemImageViewId);
				adp.setListData(listDatas);
				return adp;
			}
		};
		((ViewGroup) findViewById(R.id.main_more_profile_photo_gridview_list_contentLL)).addView(gridView);

		View uploadBtn = findViewById(R.id.main_more_profile_photo_gridview_list_btnUpload);
		if (uploadBtn != null)
		{
			// Only the owner sees upload; the picked image comes back under
			// REQUEST_CODE_PICK_PHOTO.
			uploadBtn.setVisibility(selfMode ? View.VISIBLE : View.GONE);
			uploadBtn.setOnClickListener(v -> PictureHelper.pickImage(PhotosViewActivity.this, REQUEST_CODE_PICK_PHOTO));
		}
		this.setTitle(selfMode ? R.string.sdk_main_more_profile_photo_viewall_forme_title
				: R.string.sdk_main_more_profile_photo_viewall_forother_title);
		// Notifying on the empty list shows the empty view until data arrives.
		gridView.getGridViewAdapter().notifyDataSetChanged();
	}

	@Override
	public DataFromServer queryData(String... params)
	{
		// params are ignored; this always asks for the photos of ownerId.
		return queryResList(ownerId, RES_TYPE_PHOTO);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refreshToView(Object result)
	{
		// A null result is logged and the grid is left unchanged.
		if (result == null)
		{
			Logger.error(TAG, "result==null!!");
			return;
		}
		// Takes either a DataFromServer holding the JSON string or the string itself; any other
		// type fails the cast with ClassCastException.
		String json = result instanceof DataFromServer ? (String) ((DataFromServer) result).getReturnValue() : (String) result;
		// Expects an array of arrays, one inner array per photo; Gson gives numbers as Double.
		Vector<Vector<?>> data = new Gson().fromJson(json, new TypeToken<Vector<Vector>>() {}.getType());
		ArrayList<DefaultElementDTO> items = new ArrayList<DefaultElementDTO>();
		if (data != null)
		{
			for (Vector<?> row : data)
			{
				final IdentDTO dto = parseIdentDTO(row, ownerId, RES_TYPE_PHOTO);
				// The adapter casts each element's item data to IdentDTO, so every item here is
				// built around one.
				items.add(new DefaultElementDTO(new SimpleGridView.DefaultItemAction(dto)
				{
					@Override
					public void actionPerformed(Object extra)
					{
						openPhoto(dto);
					}
				}, "", null));
			}
		}
		// Replaces the whole list; the notify also switches the empty view.
		gridView.getGridViewAdapter().setListData(items);
		gridView.getGridViewAdapter().notifyDataSetChanged();
	}

	private void openPhoto(IdentDTO dto)
	{
		// The viewer gets the full-size url, the local photo dir, selfMode, the resource id and
		// the file name.
		startActivityForResult(IntentFactory.buildViewPhotoIntent(this, 0, buildPhotoUrl(dto.getFileName())
				, UploadPhotoHelper.getPhotoDirectory(this), selfMode, dto.getResId(), dto.getFileName()), REQUEST_CODE_VIEW);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, including a viewer closed without changes.
		if (resultCode != RESULT_OK)
			return;
		if (requestCode == REQUEST_CODE_PICK_PHOTO && data != null && data.getData() != null)
		{
			// The picked uri goes as a string, with type 1 and the owner id, to the
			// preview-and-upload screen.
			startActivityForResult(IntentFactory.buildPreviewAndUploadIntent(this, 1, data.getData().toString(), ownerId)
					, REQUEST_CODE_UPLOAD);
		}
		else if (requestCode == REQUEST_CODE_UPLOAD || requestCode == REQUEST_CODE_VIEW)
		{
			// uploaded or deleted: list again
			loadData();
		}
	}

	@Override
	public void finish()
	{
		// The result is always RESULT_OK with the current item count, or 0 if the grid was never
		// built; for example, 4 photos give 4.
		Intent result = new Intent();
		result.putExtra("__current_count_", gridView == null ? 0 : gridView.getGridViewAdapter().getListData().size());
		this.setResult(RESULT_OK, result);
		super.finish();
	}

	private class ListAdapterImpl extends SimpleGridView.DefaultListAdapter
	{
		ListAdapterImpl(Activity context, int itemResId, int textViewId, int imageViewId)
		{
			super(context, itemResId, textViewId, imageViewId);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Reuses convertView when given; otherwise it inflates with no parent.
			View view = convertView == null ? layoutInflater.inflate(itemResId, null) : convertView;
			final DefaultElementDTO e = listData.get(position);
			IdentDTO dto = (IdentDTO) e.getItemData();
			ImageView iv = (ImageView) view.findViewById(imageViewId);
			TextView countView = (TextView) view.findViewById(R.id.main_more_profile_photo_gridview_item_downloadCountView);
			TextView sizeView = (TextView) view.findViewById(R.id.main_more_profile_photo_gridview_item_fileSizeHumanView);
			if (countView != null)
				countView.setText(dto.getDownloadCount());
			if (sizeView != null)
				sizeView.setText(dto.getFileSizeHuman());
			// For example, "a.jpg" loads "th_a.jpg"; a null file name gives "th_null".
			String url = buildPhotoUrl("th_" + dto.getFileName());
			// Skips loading when either the image view or the url is missing.
			if (iv != null && url != null)
				Glide.with(context).load(url).placeholder(R.drawable.common_default_img_no_border_50dp_3x_r18px).into(iv);
			// The listener is reset on every bind, so a recycled view runs its current element's
			// action.
			view.setOnClickListener(v -> e.getAction().actionPerformed(null));
			return view;
		}

		@Override
		public void notifyDataSetChanged()
		{
			super.notifyDataSetChanged();
			// The empty view and the grid always have opposite visibility; with 0 items, the empty
			// view shows and the grid hides.
			if (emptyView != null)
				emptyView.setVisibility(getCount() <= 0 ? View.VISIBLE : View.GONE);
			if (gridView != null)
				gridView.setVisibility(getCount() <= 0 ? View.GONE : View.VISIBLE);
		}
	}
}
