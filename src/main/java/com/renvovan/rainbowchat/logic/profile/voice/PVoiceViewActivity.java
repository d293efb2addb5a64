/*
 * Shows one user's list of voice clips in a grid, lets the owner record and upload new clips and
 * delete old ones, and plays a clip when its row is tapped. The activity loads the list through
 * queryData, parses it in refreshToView into IdentDTO rows, and hands those rows to
 * ListAdapterImpl. The adapter's inner VoicePlayerImpl keeps one shared playingDto, which drives
 * the row animation. It plays a cached file at once or downloads it first, updating that row's
 * download state as it goes. On finish, the current row count is returned to the caller.
 */
package com.renvovan.rainbowchat.logic.profile.voice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selsatec.android.HttpFileDownloadHelper;
import com.selsatec.android.VoicePlayer;
import com.selsatec.android.widget.AProgressDialog;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.SimpleGridView;
import com.selsatec.android.widget.SimpleGridView.DefaultElementDTO;
import com.selsatec.android.widget.SimpleGridView.DefaultItemAction;
import com.selsatec.android.widget.SimpleGridView.DefaultListAdapter;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceHelper;
import com.renvovan.rainbowchat.logic.profile.photo.PhotosViewActivity;
import com.renvovan.rainbowchat.logic.profile.photo.PhotosViewActivity.IdentDTO;
import com.renvovan.rainbowchat.logic.profile.photo.ViewPhotoActivity;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.VoicePlayerEx;

import java.io.File;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * 个人语音列表界面.
 * 
 */
public class PVoiceViewActivity extends DataLoadableActivity
{
	private static final String TAG = PVoiceViewActivity.class.getSimpleName();

	/**
	 * Read from the intent in initDataFromIntent; ownerId picks whose clips are queried and
	 * parsed, and selfMode turns on the add button and the delete area on each row.
	 */
	private String ownerId = null;
	private boolean selfMode = false;

	private LinearLayout emptyView = null;
	private SimpleGridView gridView = null;

	private UploadPVoiceDialog uploadDialog = null;
	private AProgressDialog progressDialog = null;

	/**
	 * Builds the grid from fixed layout and view ids and overrides createListAdapter, so the
	 * grid's adapter is always a ListAdapterImpl; onDestroy and getView cast to that type.
	 */
	@SuppressWarnings("unchecked")
	private SimpleGridView createGridView(Activity context, ArrayList<DefaultElementDTO> childListDatas)
	{
		final int maingridview_layout_res_id =  R.layout.main_more_profile_pvoice_gridview;
		final int maingridview_view_id = R.id.main_more_profile_pvoice_gridview_id;
		final int maingridviewitem_layout_res_id = R.layout.main_more_profile_pvoice_gridview_item;
		final int maingridviewitem_text_view_id = R.id.main_more_profile_pvoice_gridview_item_textView;
		final int maingridviewitem_image_view_id = R.id.main_more_profile_pvoice_gridview_item_imageView;

		return new SimpleGridView(context, maingridview_layout_res_id, maingridview_view_id, maingridviewitem_layout_res_id, maingridviewitem_text_view_id, maingridviewitem_image_view_id
				, childListDatas)
		{
			// 具体的子类须实现本方法以使用具体的listAdapter实现类
			@Override
			public DefaultListAdapter createListAdapter(Activity context, int maingridviewitem_layout_res_id, int maingridviewitem_text_view_id, int maingridviewitem_image_view_id
					, ArrayList<DefaultElementDTO> listDatas)
			{
				ListAdapterImpl adp = new ListAdapterImpl(context, maingridviewitem_layout_res_id, maingridviewitem_text_view_id, maingridviewitem_image_view_id);
				adp.setListData(listDatas);

				return adp;
			}
		};
	}

	/**
	 * 为即将创建的ListAdapter创建一个空的ItemClick回调实现。
	 * 
	 * @param context 上下文（目前未使用）
	 * @param indentId 该项对应的数据对象
	 * @return
	 */
	private DefaultItemAction createItemAction(final Context context, Object indentId)
	{
		return new SimpleGridView.DefaultItemAction(indentId)
		{
			@Override
			public void actionPerformed(Object indentId)
			{
			}
		};
	}

	/**
	 * 初始化空的grid数据.
	 * 
	 * @param context 
	 * @return
	 */
	private ArrayList<DefaultElementDTO> createGridData(final Activity context)
	{
		ArrayList<DefaultElementDTO> childListDatas = new ArrayList<DefaultElementDTO>();

		return childListDatas;
	}

	/**
	 * Sends the preprocessed recording through SendVoiceHelper and reacts to its three callbacks:
	 * show the progress dialog, then on success dismiss it, toast and call loadData so the new
	 * clip appears, or on failure dismiss it and warn.
	 */
	private void uploadVoiceFile(String voiceFileNameAfterPreprocess)
	{
		SendVoiceHelper.processVoiceUpload(this, voiceFileNameAfterPreprocess, new Message.SendStatusSecondaryResult() 
		{
			@Override
			public void processing()
			{
				progressDialog.show();
			}
			@Override
			public void processOk()
			{
				if(progressDialog.isShowing())
					progressDialog.dismiss();
				
				WidgetUtils.showToast(PVoiceViewActivity.this, $$(R.string.sdk_main_more_profile_pvoice_viewall_uploadok), WidgetUtils.ToastType.OK);
				
				// 刷新列表
				loadData();
			}
			@Override
			public void processFaild()
			{
				if(progressDialog.isShowing())
					progressDialog.dismiss();
					
				WidgetUtils.showToast(PVoiceViewActivity.this, $$(R.string.sdk_main_more_profile_pvoice_viewall_uploadfaild), WidgetUtils.ToastType.WARN);
			}

		}, true);
	}

	/**
	 * Returns the number of rows still in the adapter under "__current_count_", so a caller can
	 * update its count after uploads or deletes.
	 */
	@Override
	public void finish()
	{
		Bundle bundle = new Bundle();
    	bundle.putInt("__current_count_", gridView.getGridViewAdapter().getListData().size());

		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);

		this.setResult(RESULT_OK, mIntent);

		super.finish();
	}

	/**
	 * Element 0 of the parsed extras is cast to the owner id and element 1 to the self-mode flag;
	 * a different order or types here would throw ClassCastException.
	 */
	@Override
	public void initDataFromIntent()
	{
		ArrayList<Object> dataFromPhotoViewExtras = IntentFactory.parsePhotoViewExtras(this.getIntent());

		this.ownerId = (String)dataFromPhotoViewExtras.get(0);
		this.selfMode = (Boolean)dataFromPhotoViewExtras.get(1);
	}

	/**
	 * The add button only has an effect in self mode, since initViews hides it otherwise.
	 */
	@Override
	public void initListeners()
	{
		// 右上角新增按钮点击时弹出“录音功能”
		getCustomeTitleBar().getRightGeneralButton().setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				// 动态权限（没有权限会请求）
				PermissionManager.requestAudio(PVoiceViewActivity.this, new Observer()
				{
					@Override
					public void update(Observable o, Object arg)
					{
						if(uploadDialog == null)
						{
							uploadDialog = new UploadPVoiceDialog(PVoiceViewActivity.this)
							{
								@Override
								public void onVoiceFileReady(String voiceFileNameAfterPreprocess)
								{
									uploadVoiceFile(voiceFileNameAfterPreprocess);
								}
							};
						}
						uploadDialog.show();
					}
				}, null);
			}
		});
	}

	/**
	 * The custom title bar id is assigned before setContentView, and the layout must be set before
	 * any findViewById. The branch below reads selfMode, so the intent data must already be parsed
	 * or the other-user title is shown.
	 */
	@Override
	public void initViews(Bundle savedInstanceState)
	{
		this.customeTitleBarResId = R.id.main_more_profile_pvoice_gridview_list_titleBar;
		this.setContentView(R.layout.main_more_profile_pvoice_gridview_list);

		this.emptyView = (LinearLayout)findViewById(R.id.main_more_profile_pvoice_gridview_list_noAlarmsLL);

		// 加入gridview
		gridView = createGridView(this, createGridData(this));
		((ViewGroup)findViewById(R.id.main_more_profile_pvoice_gridview_list_contentLL)).addView(gridView);
		
		this.progressDialog = new AProgressDialog(this, this.$$(R.string.sdk_main_more_profile_pvoice_viewall_uploading));

		// 根据是否本人设置标题栏
		if(this.selfMode)
		{
			this.getCustomeTitleBar().getRightGeneralButton().setVisibility(View.VISIBLE);
			this.getCustomeTitleBar().getRightGeneralButton().setBackgroundResource(R.drawable.main_more_profile_voice_add_btn);
			this.setTitle(this.$$(R.string.sdk_main_more_profile_pvoice_viewall_forme_title));
		}
		else
		{
			this.getCustomeTitleBar().getRightGeneralButton().setVisibility(View.GONE);
			this.setTitle(this.$$(R.string.sdk_main_more_profile_pvoice_viewall_forother_title));
		}
		// Calling notify on the still-empty adapter runs the override in ListAdapterImpl, which
		// shows the empty view until data arrives.
		gridView.getGridViewAdapter().notifyDataSetChanged();
	}

	/**
	 * Stops and releases the adapter's voice player and dismisses the upload dialog before the
	 * activity is torn down.
	 */
	@Override
	public void onDestroy()
	{
		if(gridView.getGridViewAdapter() != null)
			((ListAdapterImpl)gridView.getGridViewAdapter()).forParentDestraoy();

		if(this.uploadDialog != null)
			this.uploadDialog.dismiss();

		super.onDestroy();
	}

	/**
	 * Only hides the upload dialog; the instance is kept so it can be shown again after resuming.
	 */
	@Override
	public void onPause()
	{
		super.onPause();

		if(this.uploadDialog != null)
			this.uploadDialog.hide();
	}

	/**
	 * Fetches this owner's resource list through the shared helper in PhotosViewActivity; params
	 * is ignored.
	 */
	@Override
	public DataFromServer queryData(String... params)
	{
		return PhotosViewActivity.queryResList(ownerId, 1);
	}

	/**
	 * Expects a JSON string of an array of arrays; each inner array becomes one IdentDTO through
	 * parseIdentDTO, wrapped in an element with empty text and no image. A null result only logs,
	 * and the current rows stay. New IdentDTO objects are created each time, so after a reload a
	 * previously playing entry no longer matches any row by reference.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void refreshToView(Object result)
	{
		if(result != null)
		{
			Vector<Vector<?>> data = (Vector<Vector<?>>)new Gson().fromJson((String)result, new TypeToken<Vector<Vector>>() {}.getType());
			
			ArrayList<DefaultElementDTO> childListDatas = new ArrayList<DefaultElementDTO>();
			for(Vector<?> photoData : data)
			{
				IdentDTO identEntity = PhotosViewActivity.parseIdentDTO(photoData, ownerId, 1);
				DefaultElementDTO eit = new DefaultElementDTO(createItemAction(this, identEntity), "", null);
				
				childListDatas.add(eit);
			}

			this.gridView.getGridViewAdapter().setListData(childListDatas);
			this.gridView.getGridViewAdapter().notifyDataSetChanged();
		}
		else
		{
			Logger.error(PVoiceViewActivity.class.getSimpleName(), "result==null!!" );
		}
	}

	/**
	 * Adds voice playback, download progress and delete handling to the default grid adapter. The
	 * row being played is held in playingDto, which the inner player reads and writes.
	 */
	private class ListAdapterImpl extends DefaultListAdapter
	{
		private VoicePlayerImpl voicePlayer = null;
		private IdentDTO playingDto = null;
		
		public ListAdapterImpl(Activity context, int maingridviewitem_layout_res_id, int maingridviewitem_text_view_id, int maingridviewitem_image_view_id)
		{
			super(context , maingridviewitem_layout_res_id, maingridviewitem_text_view_id, maingridviewitem_image_view_id);
			this.voicePlayer = new VoicePlayerImpl();
		}
		
		/**
		 * Owns the single player for the whole list, so starting a clip on one row replaces
		 * whatever playingDto held before.
		 */
		private class VoicePlayerImpl
		{
			private VoicePlayer player = null;
			
			public VoicePlayerImpl()
			{
				this.player = new VoicePlayerEx(context, true);
				// When playback ends, the playing entry is cleared and the grid is redrawn, which
				// stops that row's animation.
				this.player.setPlayCompletedObserver(new Observer()
				{
					@Override
					public void update(Observable o, Object arg)
					{
						refreshUI(true);
					}
				});
			}
			
			private void refreshUI(boolean forceUIReload)
			{
				setPlayingEntry(null, forceUIReload);
			}
			
			/**
			 * Compares by reference, not by value, so only the exact IdentDTO object stored as
			 * playing matches.
			 */
			private boolean isCurrent(IdentDTO entity)
			{
				return playingDto != null && playingDto == entity;
			}
			
			/**
			 * Returns true only when a cached file in the voice directory starts playing. When the
			 * file is missing, it starts a download and returns false. In that case the click
			 * handler calls refreshUI and clears playingDto. The success callback then sets the
			 * entry again and starts playback. So while downloading, the row shows its progress
			 * bar and no animation. It also returns false when playingDto is null or the entity
			 * has no file name.
			 */
			private boolean playOrDownload(final IdentDTO entity)
			{
				boolean ok = false;
				if(playingDto != null)
				{
					String voiceFileName = entity.getFileName();
					if(voiceFileName != null)
					{
						String voiceFilePath = UploadPVoiceHelper.getPVoiceDirectoryPrefix(context) + voiceFileName;
						File wf = new File(voiceFilePath);
						// 朋友语音目录下已有该文件则直接播放
						if(wf.exists())
						{
							try
							{
								// 开始语音播放
								this.player.playFile(voiceFilePath);
								
								ok = true;
							}
							catch (Exception e)
							{
								WidgetUtils.showToast(context, context.getResources().getString(R.string.sdk_chat_playvoice_play_faild), WidgetUtils.ToastType.WARN);
							}
						}
						// 朋友语音目录下没找到该语音文件则直接下载后播放
						else
						{
							// 下载语音文件
							new HttpFileDownloadHelper.DownloadAsyncRoot(context
									, UploadPVoiceHelper.buildPVoiceUrl(context, voiceFileName)
									, UploadPVoiceHelper.getPVoiceDirectory(context))
							{
								// On success the saved file plays, the entity is marked playing
								// without a redraw, status is set to 2, and a single notify
								// redraws everything. If playback throws, the playing entry is
								// cleared instead.
								@Override
								public void onPostExecute_onSucess(String fileSavedPath)
								{
									try
									{
										// 开始语音播放
										VoicePlayerImpl.this.player.playFile(fileSavedPath);
										// 刷新UI（包括播放动画和下载任务等）
										setPlayingEntry(entity, false);
										entity.getDownloadState().setStatus(2);
										ListAdapterImpl.this.notifyDataSetChanged();
									}
									catch(Exception e)
									{
										WidgetUtils.showToast(ListAdapterImpl.this.context, ListAdapterImpl.this.context.getResources().getString(R.string.sdk_chat_playvoice_play_faild3), WidgetUtils.ToastType.WARN);
										// 刷新UI（包括播放动画和下载任务等）
										refreshUI(true);
									}
								}
								// Marks the download as status 3, which updateProgress treats as
								// hidden, and clears the playing entry.
								@Override
								public void onPostExecute_onException(Exception e)
								{
									WidgetUtils.showToast(ListAdapterImpl.this.context, ListAdapterImpl.this.context.getResources().getString(R.string.sdk_chat_playvoice_play_faild4), WidgetUtils.ToastType.WARN);
									
									// 刷新UI（包括播放动画和下载任务等）
									entity.getDownloadState().setStatus(3);
									refreshUI(true);
								}
								// Status 1 is the only state in which updateProgress shows the
								// bar, so rows show progress from this point.
								@Override
								public void onPreExecute()
								{
									// 刷新下载进度UI
									entity.getDownloadState().setStatus(1);
									ListAdapterImpl.this.notifyDataSetChanged();
								}
								// Only values[0] is used as the progress; each update redraws the
								// grid.
								@Override
								public void onProgressUpdate(Integer... values)
								{
									entity.getDownloadState().setProgress(values[0]);
									ListAdapterImpl.this.notifyDataSetChanged();
								}
							}.execute();
						}
					}
				}
				return ok;
			}
			
			private void stop()
			{
				this.player.stop();
			}
			
			/**
			 * Passing null clears the current entry; refreshUI true forces every visible row to
			 * re-evaluate its play icon.
			 */
			private void setPlayingEntry(IdentDTO entity, boolean refreshUI)
			{
				playingDto = entity;
				
				if(refreshUI)
					notifyDataSetChanged();
			}
			
			/**
			 * 播放资源的释放.
			 */
			private void destroy()
			{
				refreshUI(true);
				
				try
				{
					player.release();
				}
				catch (Exception e)
				{
					Logger.error(TAG, e.getMessage());
				}
			}
		}
		
		/**
		 * Stops playback before destroy releases the player; called from the activity's onDestroy.
		 */
		public void forParentDestraoy()
		{
			this.voicePlayer.stop();
			this.voicePlayer.destroy();
		}

		/**
		 * Rows are recycled: a click listener and a delete listener are created only for a new
		 * view and stored as view tags. Each bind then updates them with the current row's
		 * IdentDTO and position. A position with no IdentDTO returns null.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			boolean isNew = convertView == null;

			IdentDTO e = this.getDtoAt(position);
			if(e == null)
				return null;

			if(isNew)
				convertView = layoutInflater.inflate(itemResId, null);
			
			ViewGroup voiceClickableMainFL = (ViewGroup)convertView.findViewById(R.id.main_more_profile_pvoice_gridview_item_voiceClickableMainFL);
			ViewGroup deleteView = (ViewGroup)convertView.findViewById(R.id.main_more_profile_pvoice_gridview_item_deleteView_RL);
			TextView tv = (TextView)convertView.findViewById(textViewId);
			TextView downloadCountView = (TextView)convertView.findViewById(R.id.main_more_profile_pvoice_gridview_item_downloadCountView);
			TextView fileSizeHumanView = (TextView)convertView.findViewById(R.id.main_more_profile_pvoice_gridview_item_fileSizeHumanView);
			TextView duationView = (TextView)convertView.findViewById(R.id.main_more_profile_pvoice_gridview_item_duationView);
			ImageView playStatusView = (ImageView)convertView.findViewById(R.id.main_more_profile_pvoice_gridview_item_playStatus_for_voice);
			ProgressBar downloadProgress = (ProgressBar)convertView.findViewById(R.id.main_more_profile_pvoice_gridview_item_downloadProgress_for_voice);
			
			if(isNew)
			{
				ContentOnClickListener ccl = new ContentOnClickListener();
				voiceClickableMainFL.setOnClickListener(ccl);
				voiceClickableMainFL.setTag(ccl);
				
				DeleteOnClickListener dcl = new DeleteOnClickListener();
				deleteView.setOnClickListener(dcl);
				deleteView.setTag(dcl);
			}
			
			// The delete area is shown only in self mode, so other users' clips cannot be deleted
			// from here.
			if(PVoiceViewActivity.this.selfMode)
				deleteView.setVisibility(View.VISIBLE);
			else
				deleteView.setVisibility(View.GONE);

			downloadCountView.setText(e.getDownloadCount());
			fileSizeHumanView.setText(e.getFileSizeHuman());
			
			String voiceFileName = e.getFileName();
			// The duration is derived from the file name, e.g. a value of 5 is shown as 5''; rows
			// without a file name keep whatever text the recycled view had.
			if(voiceFileName != null)
			{
				int duration = SendVoiceHelper.getDurationFromVoiceFileName(voiceFileName);
				duationView.setText(duration+"''");
			}
			
			updatePlayStatus(e, playStatusView);
			updateProgress(e, downloadProgress);
			
			((ContentOnClickListener)voiceClickableMainFL.getTag()).setDto(e);
			((DeleteOnClickListener)deleteView.getTag()).setPosition(position);
			
			return convertView;
		}
		
		/**
		 * Besides refreshing rows, this switches between the empty view and the grid by row count,
		 * e.g. zero rows shows emptyView and hides the grid. gridView is checked because it is
		 * only assigned after createGridView returns.
		 */
		@Override
		public void notifyDataSetChanged()
		{
			super.notifyDataSetChanged();

			if(this.getCount() <= 0)
			{
				emptyView.setVisibility(View.VISIBLE);
				if(gridView != null)
					gridView.setVisibility(View.GONE);
			}
			else
			{
				emptyView.setVisibility(View.GONE);
				if(gridView != null)
					gridView.setVisibility(View.VISIBLE);
			}
		}

		/** Takes the row at position out of the list (nothing when out of range). */
		public void removeItem(int position)
		{
			if(position >= 0 && position < listData.size())
			{
				listData.remove(position);
				notifyDataSetChanged();
			}
		}

		/**
		 * Returns null for out-of-range positions or null elements; otherwise it casts the
		 * element's item data to IdentDTO.
		 */
		public IdentDTO getDtoAt(int position)
		{
			if(position >= 0 && position <= this.listData.size()-1)
			{
				DefaultElementDTO e = this.listData.get(position);
				if(e != null)
					return (IdentDTO)e.getItemData();
			}
			return null;
		}
		
		/**
		 * 根据下载状态显示或隐藏下载进度条.
		 */
		public void updateProgress(IdentDTO entity, ProgressBar viewProgressBar)
		{
			int status = entity.getDownloadState().getStatus();
			if(status == 1)
			{
				viewProgressBar.setVisibility(View.VISIBLE);
				viewProgressBar.setProgress(entity.getDownloadState().getProgress());
			}
			else if(status == 0 || status == 2 || status == 3)
			{
				viewProgressBar.setVisibility(View.GONE);
			}
		}
		
		/**
		 * 正在播放的语音显示播放动画，否则显示默认图标.
		 */
		@SuppressLint("ResourceType")
		public void updatePlayStatus(IdentDTO entity, ImageView viewPlayStatus)
		{
			if(voicePlayer.isCurrent(entity))
			{
				int playingAnimResId = R.drawable.main_more_profile_pvoice_playing_anim;
				if(playingAnimResId != 0)
				{
					viewPlayStatus.setImageResource(playingAnimResId);
					((AnimationDrawable)viewPlayStatus.getDrawable()).start();
				}
			}
			else
			{
				viewPlayStatus.setImageResource(R.drawable.main_more_profile_pvoice_gridview_item_voice_icon);
			}
		}
		
		/**
		 * 本View可点击区域的响应事件.
		 * 
		 */
		private class ContentOnClickListener implements View.OnClickListener
		{
			private IdentDTO dto = null;
			
			public void setDto(IdentDTO contentData)
			{
				this.dto = contentData;
			}
			
			/**
			 * Tapping the playing row stops it and clears the state. Tapping any other row first
			 * makes it the playing entry and redraws, so the previous row loses its animation. If
			 * playOrDownload returns false, the entry is cleared again.
			 */
			@Override
			public void onClick(View v)
			{
				// 点击当前正在播放的语音，则停止播放
				if(voicePlayer.isCurrent(dto))
				{
					voicePlayer.stop();
					voicePlayer.refreshUI(true);
				}
				else
				{
					// 先释放其它正在播放的语音
					voicePlayer.setPlayingEntry(dto, true);
					// 开始下载或播放当前语言
					if(!voicePlayer.playOrDownload(dto))
						voicePlayer.refreshUI(true);
				}
			}
		}
		
		/**
		 * 本View可删除区域的响应事件.
		 * 
		 */
		private class DeleteOnClickListener implements View.OnClickListener
		{
			private int position = 0;
			
			public void setPosition(int position)
			{
				this.position = position;
			}
			
			@Override
			public void onClick(View v)
			{
				final IdentDTO dto = ListAdapterImpl.this.getDtoAt(this.position);
				new AlertDialog.Builder(context)
					.setTitle(R.string.sdk_general_prompt)
					.setMessage(PVoiceViewActivity.this.$$(R.string.sdk_main_more_profile_pvoice_viewall_deletehint))
					.setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener() 
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							new DataLoadingAsyncTask<String, Integer, DataFromServer>(context, PVoiceViewActivity.this.$$(R.string.sdk_main_more_profile_pvoice_viewall_deleting))
							{
								@Override
								public DataFromServer doInBackground(String... params)
								{
									// The server delete needs both the resource id and the file
									// name of the row captured when the click was handled.
									return ViewPhotoActivity.submitDeleteRes(dto.getResId(), dto.getFileName());
								}
								@Override
								public void onPostExecuteImpl(Object result)
								{
									// Removal uses the listener's stored position, and removeItem
									// ignores positions outside the current list.
									ListAdapterImpl.this.removeItem(DeleteOnClickListener.this.position);
								}
							}.execute();
						}
					})
					.setNegativeButton(context.getString(R.string.sdk_general_no), null)
					.show();
			}
		}
	}
}
