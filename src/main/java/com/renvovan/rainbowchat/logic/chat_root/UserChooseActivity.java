/*
 * Lets the user pick a friend from the roster, currently only to send as a contact card, and
 * returns the pick to the caller as an activity result. initDataFromIntent reads the purpose, chat
 * type and peer id, and initViews builds the title bar and list. queryData turns the cached roster
 * into selectable UserEntity rows, and refreshToView installs the rows it is given. Row clicks
 * flip the selected flag on the shared staticListData entries, and each adapter refresh recounts
 * the selections to restyle the OK button. Clicking OK returns the first selected user as a
 * ContactMeta under "selected_user".
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.widget.ARecyclerViewAdapter;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.logic.sns_group.GroupMemberActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The three init fields come from the launching intent. A purpose of -1 matches no use, so the
 * title, the OK button's visibility and behaviour, and the loading in queryData and refreshToView
 * all stay at their defaults. staticListData is the one list that the adapter and the selection
 * helpers read, so selection flags live on its UserEntity objects.
 */
public class UserChooseActivity extends DataLoadableActivity
{
	/** 本类的日志TAG标识 */
	private final static String TAG = UserChooseActivity.class.getSimpleName();

	/** 界面UI：用户列表 */
	private RecyclerView groupListView;
	// 页面数据适配器
	private RecyclerViewLinearAdapter groupListAdapter;
	/** 界面UI：列表为空时的显示 */
	private ViewGroup addGroupLL = null;
	/** 界面UI：确定按钮（作为“选择好友”功能时的发送按钮） */
	private Button btnOK = null;
	/** 页面数据：列表数据缓存 */
	private ArrayList<UserEntity> staticListData = new ArrayList<UserEntity>();

	/** 本Activity自已的参数：本Activity的用途 */
	private int usedForForInit = -1;
	/** 本Activity自已的参数：用于发消息时选择好友用时，
	 * 表示本Activity所属聊天模块的聊天类型 */
	private String chatTypeForInit = null;
	/** 本Activity自已的参数：用于发消息时选择好友用时，
	 * 表示所属聊天模块的聊天对方uid或groupId等 */
	private String toIdForInit = null;

	/** 本Activity自已私有变量：是否在列表中显示勾选框 */
	private boolean showCheckBox = true;
	/** 本Activity自已私有变量：是否为单选模式 */
	private boolean singleSelection = false;

	/** 用途：选择要作为名片消息发送的联系人 */
	public static final int USED_FOR_SEND_CONTACT_MESSAGE = 0;

	@Override
	public void initDataFromIntent() {
		// The extras are read by position: index 0 is the purpose code, 1 the chat type, and 2 the
		// peer uid or group id that queryData uses to filter the list.
		ArrayList<?> extras = IntentFactory.parseUserChooseExtras(this.getIntent());
		this.usedForForInit = (int) extras.get(0);

		this.chatTypeForInit = (String)extras.get(1);
		this.toIdForInit = (String)extras.get(2);
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		customeTitleBarResId = R.id.user_choose_list_view_titleBar;
		setContentView(R.layout.user_choose_list);

		this.addGroupLL = (ViewGroup)this.findViewById(R.id.user_choose_list_view_addGroupLL);

		this.btnOK = this.getCustomeTitleBar().getRightGeneralButton();
		GroupMemberActivity.styleTitleBarButton(this, btnOK);
		// The OK button starts in its unselected style with its default text until a row is
		// selected.
		this._setOkButtonEnable(false);

		this.groupListView = findViewById(R.id.user_choose_list_listView);

		_initRecyclerView();

		// Only the contact-card purpose shows the OK button and switches to single selection,
		// where picking a row clears every other pick.
		if(usedForForInit == USED_FOR_SEND_CONTACT_MESSAGE)
		{
			this.setTitle(R.string.sdk_t_0018);
			this.btnOK.setVisibility(View.VISIBLE);

			this.showCheckBox = true;
			this.singleSelection = true;
		}
	}

	private void _initRecyclerView() {
        this.groupListView.setHasFixedSize(true);
		DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
		mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.user_choose_recycleview_divider));
		this.groupListView.addItemDecoration(mDividerItemDecoration);
		this.groupListView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter gets no item click listener because rows get their click handlers in
		// onBindViewHolder. Its data comes from createListData, which hands over staticListData
		// itself.
		groupListAdapter = new RecyclerViewLinearAdapter(this,null);
		this.groupListView.setAdapter(groupListAdapter);
        groupListAdapter.notifyDataSetChanged();
    }

	/**
	 * Restores the unselected style and the plain OK text, undoing any count that
	 * setOkButtonForSelected wrote.
	 */
	private void _resetOkButton() {
		GroupMemberActivity.setButtonStyle(this, btnOK, false);

		btnOK.setText(R.string.sdk_t_0017);// 把按钮文字还原
	}

	private void _setOkButtonEnable(boolean b) {
		if(b)
			GroupMemberActivity.setButtonStyle(this, btnOK, true);
		else
			this._resetOkButton();
	}

	/**
	 * Works on the activity's own UserEntity list, so a change to a row's selected flag is seen
	 * directly by getSelectedCount and getSingleSelectedUser.
	 */
	public class RecyclerViewLinearAdapter extends ARecyclerViewAdapter<UserEntity> {

		private ContentOnClickListener contentOnClickListener = new ContentOnClickListener();
		private HeadIconOnClickListener headIconOnClickListener = new HeadIconOnClickListener();

		public RecyclerViewLinearAdapter(Activity context, OnItemClickListener onItemClickListener) {
			super(context, R.layout.user_choose_list_item, onItemClickListener);
		}

		@Override
		public List<UserEntity> createListData() {
			return UserChooseActivity.this.staticListData;
		}

		@Override
		public void dataSetChanged() {
			// Shows the empty-state layout instead of the list when there are no rows. It then
			// restyles the OK button from the number of selected rows, so with zero selected the
			// button stays unselected.
			if(getItemCount() > 0) {
				UserChooseActivity.this.addGroupLL.setVisibility(View.GONE);
				UserChooseActivity.this.groupListView.setVisibility(View.VISIBLE);
			} else{
				UserChooseActivity.this.addGroupLL.setVisibility(View.VISIBLE);
				UserChooseActivity.this.groupListView.setVisibility(View.GONE);
			}

			setOkButtonForSelected(UserChooseActivity.this.getSelectedCount());
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new LinearViewHolder(layoutInflater.inflate(itemResId, parent, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			super.onBindViewHolder(holder,position);
			LinearViewHolder viewHolder = (LinearViewHolder) holder;
			final UserEntity rowData = listData.get(position);// 每一行的数据根据position来获得之

			// Rows are rebound after every selection change, so the checkbox is rewritten from the
			// entity's flag each time rather than keeping its own state.
			if(showCheckBox)
				LinearViewHolder.getCbSelect(viewHolder).setVisibility(View.VISIBLE);
			else
				LinearViewHolder.getCbSelect(viewHolder).setVisibility(View.GONE);

			LinearViewHolder.getViewName(viewHolder).setText(rowData.getNickname());
			LinearViewHolder.getViewId(viewHolder).setText("ID："+rowData.getUser_uid());
			LinearViewHolder.getCbSelect(viewHolder).setChecked(rowData.isSelected());

			// Clearing any pending Glide load before the default avatar is set stops a recycled
			// row from later showing the image of the row it showed before.
			Glide.with((Context) context).clear(LinearViewHolder.getViewAvatar(viewHolder));
			LinearViewHolder.getViewAvatar(viewHolder).setImageResource(R.drawable.default_avatar_yuan);
			// Only rows with a non-blank avatar file name load a picture, keyed by uid; for
			// example, uid 400070 uses the key 400070_pic.jpg.
			if(!CommonUtils.isStringEmpty(rowData.getUserAvatarFileName(), true))
			{
				ImageCacheLoader.loadAvatarWithKey(context, rowData.getUser_uid()
						, (rowData.getUser_uid()+"_pic.jpg")
						, LinearViewHolder.getViewAvatar(viewHolder)
						, 25, R.drawable.default_avatar_yuan, false, false, rowData.getNickname());
			}

			// One listener instance serves every row. Each click stores the row's entity just
			// before onClick is called, so it always acts on the row that was tapped.
			LinearViewHolder.getLayoutOfGotochat(viewHolder).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					contentOnClickListener.setContentData(rowData);
					contentOnClickListener.onClick(view);
				}
			});
			// Tapping the avatar opens that friend's profile through QueryFriendInfo and leaves
			// the selection unchanged; rows without a uid are ignored.
			LinearViewHolder.getViewAvatar(viewHolder).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					headIconOnClickListener.setContentData(rowData);
					headIconOnClickListener.onClick(view);
				}
			});
		}

		public class LinearViewHolder extends RecyclerView.ViewHolder {

			private ViewGroup layoutOfGotochat = null;
			private TextView viewName = null;
			private TextView viewId = null;
			private CheckBox cbSelect = null;
			private ImageView viewAvatar = null;

			public LinearViewHolder(View itemView) {
				super(itemView);
				this.layoutOfGotochat = (ViewGroup) itemView.findViewById(R.id.user_choose_list_item_contentLL);

				this.viewName = (TextView)itemView.findViewById(R.id.user_choose_list_item_nameView);
				this.viewId = (TextView)itemView.findViewById(R.id.user_choose_list_item_idView);
				this.cbSelect = (CheckBox)itemView.findViewById(R.id.user_choose_list_item_selectCb);
				this.viewAvatar = (ImageView)itemView.findViewById(R.id.user_choose_list_item_imageView);
			}

			public static ViewGroup getLayoutOfGotochat(LinearViewHolder viewHolder) {
				return viewHolder.layoutOfGotochat;
			}

			public static TextView getViewName(LinearViewHolder viewHolder) {
				return viewHolder.viewName;
			}

			public static TextView getViewId(LinearViewHolder viewHolder) {
				return viewHolder.viewId;
			}

			public static CheckBox getCbSelect(LinearViewHolder viewHolder) {
				return viewHolder.cbSelect;
			}

			public static ImageView getViewAvatar(LinearViewHolder viewHolder) {
				return viewHolder.viewAvatar;
			}
		}
		public class ContentOnClickListener implements View.OnClickListener {

			private UserEntity contentData = null;
			private ContentOnClickListener() {

			}

			@Override
			public void onClick(View view) {
				if (contentData != null) {
					// In multi-selection a click toggles the row. In single selection it clears
					// every row and then selects the clicked one, so tapping an already selected
					// row keeps it selected.
					if (!singleSelection) {
						contentData.setSelected(!contentData.isSelected());
					}
					else {
						deSelectedAll();
						contentData.setSelected(true);
					}
					// All rows are rebound because single selection may have cleared rows other
					// than the clicked one.
					notifyDataSetChanged();
				}
			}

			public void setContentData(UserEntity contentData) {
				this.contentData = contentData;
			}
		}

		public class HeadIconOnClickListener implements View.OnClickListener {

			private UserEntity contentData = null;
			private HeadIconOnClickListener() {

			}

			@Override
			public void onClick(View view) {
				if (contentData != null && contentData.getUser_uid() != null) {
					QueryFriendInfo.openUserInfoOrQuery(UserChooseActivity.this.self(), contentData.getUser_uid(), null);
				}

			}

			public void setContentData(UserEntity contentData) {
				this.contentData = contentData;
			}
		}

		private void deSelectedAll() {
			for (UserEntity userEntity : getListData()){
				userEntity.setSelected(false);
			}
		}
	}

	@Override
	public void initListeners() {
		this.btnOK.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Only the contact-card purpose acts on OK. The first selected row is returned as
				// a ContactMeta of its uid and nickname with RESULT_OK, and the activity closes.
				// If nothing is selected, an alert is shown and the screen stays open.
				if(usedForForInit == USED_FOR_SEND_CONTACT_MESSAGE)
				{
					RosterElementEntity checkedUser = getSingleSelectedUser();
					if(checkedUser != null)
					{
						Logger.info(TAG, "【好友选择】选择完成，uid="+checkedUser.getUser_uid()+", uname="+checkedUser.getNickname());

						Intent resultData = new Intent();
						resultData.putExtra("selected_user", new ContactMeta(checkedUser.getUser_uid(), checkedUser.getNickname()));
						setResult(RESULT_OK, resultData);

						finish();
					}
					else
					{
						WidgetUtils.showAlert(UserChooseActivity.this,
								UserChooseActivity.this.getString(R.string.sdk_general_prompt), "选择结果是空的！");
					}
				}
			}
		});
	}

	public static String getLogTag() {
		return TAG;
	}

	@Override
	public DataFromServer queryData(String... params) {
		DataFromServer dataFromServer = new DataFromServer();

		if(this.usedForForInit == USED_FOR_SEND_CONTACT_MESSAGE)
		{
			dataFromServer.setSuccess(true);

			// ============================> 查询
			ArrayList<UserEntity> users = new ArrayList<UserEntity>();

			// A missing or empty roster gives an empty user list, and the result is still marked
			// as a success.
			ArrayListObservable<RosterElementEntity2> dataObserver = YYIMManager.getImClientManager().getFriendsListProvider().loadRosterList(this, false);
			if(dataObserver != null && dataObserver.getDataList().size() > 0)
			{
				List<RosterElementEntity2> items = dataObserver.getDataList();
				for(RosterElementEntity2 ree : items)
				{
					// 在这两种聊天类型下，不列出当前聊天对方本人
					if(this.chatTypeForInit.equals(Const.ZERO_STR) || this.chatTypeForInit.equals(Const.ONE_STR))
					{
						// A null peer id filters out nobody.
						if(this.toIdForInit!=null && this.toIdForInit.equals(ree.getUser_uid()))
							continue;
					}

					// Each roster entry is copied into a new UserEntity with selection cleared, so
					// ticking rows here never touches the roster objects.
					UserEntity user = constructFromRosterElement(ree);
					if(user != null)
						users.add(user);
				}
			}
			// ============================> 查询
			dataFromServer.setReturnValue(users);
		}
		return dataFromServer;
	}

	@Override
	public void refreshToView(Object dataToView) {
		// Only the contact-card purpose replaces the list. Null data becomes an empty list, so the
		// adapter and the counting helpers always have a list to iterate.
		if(this.usedForForInit == USED_FOR_SEND_CONTACT_MESSAGE )
			this.staticListData = dataToView == null ? new ArrayList<UserEntity>() : (ArrayList<UserEntity>)dataToView;

		groupListAdapter.setListData(staticListData);
		groupListAdapter.notifyDataSetChanged();
	}

	public class UserEntity extends RosterElementEntity2{
		/**
		 * Because the flag is transient, Gson skips it in the JSON round trip of
		 * constructFromRosterElement, so that method sets it explicitly.
		 */
		private transient boolean selected = false;

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}

	/**
	 * 将{@link RosterElementEntity2}转成本页面要使用的{@link UserEntity}类型.
	 *
	 * @param ree RosterElementEntity2
	 * @return UserEntity
	 */
	private UserEntity constructFromRosterElement(RosterElementEntity2 ree)
	{
		if (ree != null)
		{
			// Copies every field Gson serialises by writing ree to JSON and reading it back as
			// UserEntity, which turns a roster entry into the subclass without a field-by-field
			// copy.
			Gson gson = new Gson();
			String jsonString = gson.toJson(ree);
			UserEntity jsonUser = gson.fromJson(jsonString, UserEntity.class);
			jsonUser.setSelected(false);
			return jsonUser;
		}
		return null;
	}

	/**
	 * 从搜索列表中获取所有打勾被选中了的user数据.
	 * 
	 * @return 当前被选中的user数据，不可能为null
	 */
	private ArrayList<UserEntity> getSelectedItems()
	{
		ArrayList<UserEntity> fiends = new ArrayList<UserEntity>();
		List<UserEntity> alls = groupListAdapter.getListData();
		for (UserEntity obj : alls)
		{
			if (obj.isSelected())
				fiends.add(obj);
		}
		return fiends;
	}

	/**
	 * 获取当前被勾选中的（当此方法用于“单选”模式时的）user数据.
	 * 
	 * @return 如果有则返回之，否则返回null
	 */
	private UserEntity getSingleSelectedUser()
	{
		// Returns the first selected row in list order. Row clicks in single-selection mode leave
		// at most one row selected, so that row is the pick.
		List<UserEntity> alls = groupListAdapter.getListData();
		for (UserEntity obj : alls)
		{
			if (obj.isSelected())
				return obj;
		}
		return null;
	}

	/**
	 * A positive count enables the button. The contact-card purpose keeps the plain OK text, while
	 * any other purpose formats sdk_t_0267 with the count, so 3 selected fills in 3. Zero restores
	 * the unselected style and text.
	 */
	private void setOkButtonForSelected(int withSelectedUserCount)
	{
		if(withSelectedUserCount > 0)
		{
			this._setOkButtonEnable(true);

			if(this.usedForForInit == USED_FOR_SEND_CONTACT_MESSAGE)
				this.btnOK.setText(R.string.sdk_t_0017);
			else
				this.btnOK.setText(this.getString(R.string.sdk_t_0267, withSelectedUserCount));
		}
		else
		{
			this._setOkButtonEnable(false);
		}
	}

	/**
	 * 根据当前页面状态判断列表中被勾选上的数据有几个，一般用于在“确定”按钮上显示成：“确定(n)”哦.
	 * 
	 * @return 当前被选中的人员数量
	 */
	public int getSelectedCount()
	{
		int countSelected = 0;

		List<UserEntity> alls = groupListAdapter.getListData();
		for (UserEntity obj : alls)
		{
			if (obj.isSelected())
				countSelected++;
		}

		return countSelected;
	}

	@Override
	public void onResume() {
        super.onResume();
        // Redraws the rows when the screen comes back into view, for example after returning from
        // a profile opened by an avatar tap.
        groupListAdapter.notifyDataSetChanged();
    }
}
