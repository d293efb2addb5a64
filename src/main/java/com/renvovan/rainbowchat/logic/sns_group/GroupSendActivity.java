/*
 * Lets the user pick entries from a list fetched for the logged-in user, then passes the picked
 * entries on to Group2ChattingActivity. queryData asks HttpRestHelper for the local user's friends
 * list. refreshToView parses the returned JSON array string into GroupMemberEntity2 rows, all
 * unselected, and gives them to the adapter. Tapping a row flips its selection flag. Every call to
 * the adapter's notifyDataSetChanged then counts the selected rows again, shows or hides the list,
 * and relabels and enables the title-bar OK button. OK serializes the selected entries with Gson
 * under "f-list" and starts the chat screen for a result. memberList and the selection flags on
 * the entities are the state shared by the activity and its adapter.
 */
package com.renvovan.rainbowchat.logic.sns_group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.GroupMemberEntity;
import com.renvovan.rainbowchat.logic.chat_friend.Group2ChattingActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupSendActivity extends DataLoadableActivity
{
	public final static String TAG = "GroupSendActivity";

	/** 群成员列表数据Adapter */
	public GroupMemberListAdapter adapter;

	/** 界面上好友列表容器UIComponent */
	public ViewGroup contentContainer = null;

	/** 标题栏的“确定”按钮 */
	public Button okButton  = null;
    
	/** 状态数据成员：好友列表界面：所有群好友列表数据集合 */
	public ArrayList<GroupMemberEntity2> memberList = null;
	/** 群成员信息列表数据 */
	public ListView listView;

	/**
	 * Order matters here: the OK button is styled and disabled before the adapter exists, and
	 * memberList is created before the adapter is built.
	 */
	@Override
	public void initViews(Bundle savedInstanceState)
	{	
		this.customeTitleBarResId = R.id.groupchat_groupmember_list_view_titleBar;
		this.setContentView(R.layout.groupchat_groupmember_send);

		this.listView = this.findViewById(R.id.groupchat_groupmember_list_listView);
		this.okButton = this.getCustomeTitleBar().getRightGeneralButton();
		this.okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		styleOkButton(this, this.okButton);
		// The button starts disabled and carries the sdk_t_0017 label until at least one row is
		// selected.
		this._setOkButtonEnable(false);
		
		// The adapter's createListData returns this field, so it needs a list object rather than
		// null.
		if(this.memberList == null)
			this.memberList = new ArrayList<>();

		this.adapter = new GroupMemberListAdapter(this);
		this.listView.setAdapter(this.adapter);
		setTitle(R.string.sdk_t_0018);
	}

	@Override
	public void initListeners()
	{	
		this.okButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				ArrayList<GroupMemberEntity> flist = GroupSendActivity.this.getSelectedItems();

				Intent sendIntent = new Intent(GroupSendActivity.this, Group2ChattingActivity.class);
				// Only the selected entries are serialized, in list order. If nothing is selected
				// the JSON is an empty array, though the disabled button normally prevents that
				// case.
				sendIntent.putExtra("f-list", new Gson().toJson(flist));
				// onActivityResult closes this screen when the started screen comes back with
				// result code 9999.
				startActivityForResult(sendIntent, 9999);

			}
		});
	}

	/**
	 * 重置OK按钮为不可用状态.
	 */
	private void _resetOkButton()
	{
		setOkButtonStyle(GroupSendActivity.this, this.okButton, false);
		this.okButton.setText(R.string.sdk_t_0017);
	}
    /**
     * Set the enabled status of the OK button.
     */
	private void _setOkButtonEnable(boolean enable)
	{
		if (enable) {
			setOkButtonStyle(GroupSendActivity.this, this.okButton, true);
		} else {
			this._resetOkButton();
		}
	}
	
	private ArrayList<GroupMemberEntity> getSelectedItems() {
		ArrayList<GroupMemberEntity> selected = new ArrayList<>();
		List<GroupMemberEntity2> list = adapter.getListData();
		// GroupMemberEntity2 items are read as GroupMemberEntity, which is enough for the
		// isSelected check.
		for(GroupMemberEntity g : list) {
			if (g.isSelected()) {
				selected.add(g);
			}
		}
		return selected;
	}

	/**
	 * Example: with 3 rows selected, the button is enabled and its label is sdk_t_0267 formatted
	 * with 3. With 0 selected, it is disabled and the sdk_t_0017 label is restored.
	 */
	private void setOkButtonForSelected(int selected) {
		if(selected > 0) {
			this._setOkButtonEnable(true);
			this.okButton.setText(getString(R.string.sdk_t_0267, selected));
		} else {
			this._setOkButtonEnable(false);
		}
	}
	/**
	 * 获取选择的成员数.
	 */
	public int getSelectedCount() {
		int selected = 0;
		List<GroupMemberEntity2> list = adapter.getListData();
		for(GroupMemberEntity g : list) {
			if (g.isSelected()) {
				selected++;
			}
		}
		return selected;
	}

	@Override
	public void refreshToView(Object dataToView)
	{
		// A null result leaves the current list and adapter untouched.
		if(dataToView != null) {
			// dataToView must be a JSON array string, because the cast and parseArray fail on
			// anything else.
			JSONArray dataArray = JSON.parseArray((String) dataToView);
			ArrayList<GroupMemberEntity2> list = new ArrayList<>();
			int len = dataArray.size();
			for (int i = 0; i < len; i++) {
				JSONObject item = dataArray.getJSONObject(i);

				GroupMemberEntity2 gm = new GroupMemberEntity2();
				gm.setUser_uid(item.getString("user_uid"));
				gm.setNickname(item.getString("nickname"));
				// Each reload creates new unselected entities, so earlier picks are lost after a
				// refresh.
				gm.setSelected(false);
				gm.setUserAvatarFileName(item.getString("userAvatarFileName"));
				list.add(gm);
			}

			// The field is replaced as well as the adapter data, so createListData and
			// getMemberList return the new list.
			this.memberList = list;

			adapter.setListData(list);

			// 通知UI更新
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public DataFromServer queryData(String... params)
	{
		DataFromServer dfs = new DataFromServer();

		String loginUserUid = YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid();
		return HttpRestHelper.queryFriendsList(loginUserUid);
	}


	/**
	 * 群成员信息列表数据Adapter.
	 * 
	 * */
	public class GroupMemberListAdapter extends AListAdapter2<GroupMemberEntity2>
	{
		public GroupMemberListAdapter(Activity context)
		{
			super(context, R.layout.groupchat_groupmember_list_item);
		}

		@Override
		public ArrayList<GroupMemberEntity2> createListData()
		{
			return memberList;
		}

		/**
		 * Every data change also recomputes the selection count, so the OK button and the list
		 * visibility always follow the selection flags.
		 */
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// An empty list hides the ListView entirely (GONE) instead of showing an empty area.
			if (getListData().size() > 0) {
				GroupSendActivity.getListView(GroupSendActivity.this).setVisibility(View.VISIBLE);
			} else {
				GroupSendActivity.getListView(GroupSendActivity.this).setVisibility(View.GONE);
			}
			GroupSendActivity.updateOkButton(GroupSendActivity.this, getSelectedCount());
		}
		

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// This flag decides both whether a new row view is inflated and whether a click
			// listener is created for it.
			boolean VIEW_IS_NULL = (convertView == null);
			
			// 从现有列表中取出指定位置的数据对象
			GroupMemberEntity2 gme = listData.get(position);
			// 获取整个列表项要显示的View UIComponent对象，不必为null
			View itemView = null;
						
			if(VIEW_IS_NULL)
			{
				itemView = layoutInflater.inflate(itemResId, null);
			}
			else
			{
				itemView = convertView;
			}
			
			ViewGroup contentLL =    (ViewGroup)itemView.findViewById(R.id.groupchat_groupmember_list_item_contentLL);
			
			TextView nameView = ((TextView)itemView.findViewById(R.id.groupchat_groupmember_list_item_nameView));
			TextView idView = ((TextView)itemView.findViewById(R.id.groupchat_groupmember_list_item_idView));
			CheckBox selectCb = ((CheckBox)itemView.findViewById(R.id.groupchat_groupmember_list_item_selectCb));
			ImageView imageView =  (ImageView)itemView.findViewById(R.id.groupchat_groupmember_list_item_imageView);
			TextView ownerFlagView = ((TextView)itemView.findViewById(R.id.groupchat_groupmember_list_item_ownerFlagView));
			TextView myselfFlagView = ((TextView)itemView.findViewById(R.id.groupchat_groupmember_list_item_myselfFlagView));
			TextView manageFlagView = ((TextView)itemView.findViewById(R.id.groupchat_groupmember_list_item_manageFlagView));

			selectCb.setVisibility(View.VISIBLE);
			// Rows that are not editable still show their checkbox, but it is disabled; the click
			// listener ignores them too.
			selectCb.setEnabled(gme.isEditable());

			// The owner, admin and self flags are always hidden on this screen.
			ownerFlagView.setVisibility(View.GONE);
			manageFlagView.setVisibility(View.GONE);
			myselfFlagView.setVisibility(View.GONE);
			
			//--------------------------------------------------------------------------ui组件初始化


			nameView.setText(GroupsProvider.pickNickname(gme.getNickname(), gme.getNickname_ingroup()));
			idView.setText("ID：" + gme.getUser_uid());

			selectCb.setChecked(gme.isSelected());

			int defaultAvatarId = R.drawable.default_avatar_yuan;
			imageView.setImageResource(defaultAvatarId);

			//--------------------------------------------------------------------------基本信息显示

			//** 异步加载头像
			// 之所以要先设置默认头像，是因为当前layout中的imageview中的图片此项列表想要显示的头像可能不同（在滚动时，尤其是）
			// 如果不先设置成默认头像，则会出现图片混乱的现象
			if(!CommonUtils.isStringEmpty(gme.getUserAvatarFileName(), true))
				ImageCacheLoader.loadAvatarWithKey(context
						, gme.getUser_uid(),gme.getUser_uid()+ "_pic.jpg"
						, imageView, 25, defaultAvatarId, false, false, gme.getNickname());

			//==================================================================================以上为基本界面数据填充
			if(VIEW_IS_NULL)
			{
				// A reused row view keeps the listener it got when it was first created, stored in
				// the tag. Each bind then points that listener at the current row's entity, so a
				// recycled view never toggles the entity it showed before.
				ContentOnClickListener contentOnClickListener = new ContentOnClickListener();

				contentLL.setOnClickListener(contentOnClickListener);

				// tag数据用于在外部setOnClickListener时能够将tag对象使用、取出来，而不必为每一列再创建一个listener
				contentLL.setTag(contentOnClickListener);
			}
			((ContentOnClickListener)contentLL.getTag()).setContentData(gme);
			
			//--------------------------------------------------------------------------tag信息和listener初始化

			// 返回已经准备好的列表项显示view
			return itemView;
		}
		
		/**
		 * 本类，用于群成员信息列表项中内容布局的点击事件实现类.
		 * 
		 * */
		public class ContentOnClickListener implements View.OnClickListener
		{
			/**
			 * The entity of the row the view currently shows, replaced on every bind.
			 */
			public GroupMemberEntity contentData = null;
			
			public void setContentData(GroupMemberEntity contentData)
			{
				this.contentData = contentData;
			}

			@Override
			public void onClick(View v)
			{
				if (contentData != null) {

					if(!contentData.isEditable()) {
						return;
					}
					// The flag is flipped on the entity itself, and the refresh redraws the
					// checkbox and updates the OK button count.
					contentData.setSelected(!contentData.isSelected());
					GroupMemberListAdapter.this.notifyDataSetChanged();
				}
			}
		}

	}
	
    /**
     * A null button is ignored. Enabled means a solid red background with white text; disabled
     * means the transparent variant, half-transparent white text, and setEnabled(false), which
     * also blocks clicks.
     */
    public static void setOkButtonStyle(Context context, Button okButton, boolean enable) {
        if (okButton == null)
            return;

        if (enable) {
            okButton.setBackgroundResource(R.drawable.common_btn_red_2018);
            okButton.setTextColor(context.getResources().getColor(R.color.white));

            okButton.setEnabled(true);
        } else {
            okButton.setBackgroundResource(R.drawable.common_btn_red_2018_transparent);
            okButton.setTextColor(context.getResources().getColor(R.color.white_50transparent));
            okButton.setEnabled(false);
        }
    }
	
    /**
     * Makes the title-bar button visible with a 15dp right margin and a 32dp height, each
     * converted to pixels for the device.
     */
    public static void styleOkButton(Context context, Button okButton) {
        if (okButton == null)
            return;

        okButton.setVisibility(View.VISIBLE);
        WidgetUtils.setMargins(okButton, 0, 0, WidgetUtils.dip2px(context, 15), 0);
        WidgetUtils.setHeight(okButton, WidgetUtils.dip2px(context, 32));
    }

	public static ListView getListView(GroupSendActivity activity) {
		return  activity.listView;
	}

	/**
	 * This screen reads nothing from its starting intent.
	 */
	@Override
	public void initDataFromIntent() {

	}

	public static ArrayList<GroupMemberEntity2> getMemberList(GroupSendActivity activity) {
		return activity.memberList;
	}

	/**
	 * Lets the adapter drive the private setOkButtonForSelected through a static call.
	 */
	public static void updateOkButton(GroupSendActivity activity, int count) {
    	activity.setOkButtonForSelected(count);
	}

	public static ArrayList getSelectedItemsOf(GroupSendActivity activity) {
		return activity.getSelectedItems();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 9999) {
			finish();
		}
	}

	/**
	 * Refreshing on return from another screen brings the list visibility and the OK button back
	 * in line with the current selection.
	 */
	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}
}
