/*
 * Shows a list of users for one group and lets the user pick some of them, in one of four modes
 * given by the launching intent: picking friends for a new group, viewing or managing current
 * members, inviting friends who are not yet members, or picking a member to take over ownership.
 * The base class calls initDataFromIntent, initViews and initListeners. queryData builds the data
 * for the current mode, and refreshToView turns what it delivers into memberList, which the
 * adapter shows. Selection is kept in each entity's selected flag. Every adapter refresh recounts
 * the selection and restyles the title bar's OK button. OK and the two mark buttons start async
 * tasks that post to the server and, on success, update the cached group, notify the chat and
 * usually finish the screen.
 */
package com.renvovan.rainbowchat.logic.sns_group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.cache.dto.GroupMember4Cache;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.GroupMemberEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_group.utils.GChatDataHelper;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;

public class GroupMemberActivity extends DataLoadableActivity{
	/**
	 * Tag for the log calls here; inner tasks read it through getTag.
	 */
	public final static String TAG = "GroupMemberActivity";
	
	/**
	 * Values compared against mode. An unknown mode, including the initial -1, makes queryData
	 * return a bare DataFromServer and leaves every mode branch in refreshToView unused.
	 */
	public final static int MODE_CREATE = 0 ;
	public final static int MODE_MANAGE = 1 ;
	public final static int MODE_INVITE = 2 ;
	public final static int MODE_TRANSFER = 3 ;
	
	/**
	 * Shown in place of the list whenever the adapter has no rows; the adapter's
	 * notifyDataSetChanged overrides switch between the two.
	 */
	public ViewGroup emptyView = null;
	public ListView listView = null;
	/**
	 * Both buttons send a manage mark for every selected member: the first sends "1", the second
	 * "0".
	 */
	public Button firstActionButton = null;
	public Button secondActionButton = null;
	public Button refreshButton = null;
	/**
	 * The title bar's right button. Its text and enabled state follow the selection count through
	 * setOkButtonForSelected.
	 */
	public Button okButton = null;

	/**
	 * Its text is sent as the search key only in MANAGE mode; the other server modes send an empty
	 * key.
	 */
	public EditText searchEdit = null;
	/**
	 * Backs the adapter through createListData. refreshToView replaces it with a new list rather
	 * than changing it in place.
	 */
	public ArrayList<GroupMemberEntity2> memberList = null;
	public GroupMemberListAdapter adapter = null;

	public int mode = -1;
	public String groupId = null;
	public boolean isGroupOwner = false;
	/**
	 * In CREATE mode the friend with this uid starts selected and cannot be unselected.
	 */
	public String preselectedUid = null;
	/**
	 * False only for a non-owner in MANAGE mode. getView uses it to decide whether tapping a row
	 * toggles its selection or opens the user's profile.
	 */
	public boolean selectable = true;
	/**
	 * True only in TRANSFER mode, so that picking a row first clears every other selection.
	 */
	public boolean singleSelect = false;
	
	public Handler handler = new Handler();

	@Override
	public void initDataFromIntent() {
		// The extras list is positional: mode, group id, owner flag, preselected uid. The casts
		// below depend on that order and on these types.
		ArrayList extra = IntentFactory.parseGroupMemberExtras(this.getIntent());
		this.mode = (Integer) extra.get(0);
		this.groupId = (String) extra.get(1);
		this.isGroupOwner = (Boolean)extra.get(2);
		this.preselectedUid = (String)extra.get(3);
		
		Logger.error(TAG, "【群成员查看】Intent传进来的参数：usedForForInit="+mode
				+", gidForInit="+groupId+", isGroupOwnerForInit="
				+isGroupOwner );
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		this.customeTitleBarResId = R.id.groupchat_groupmember_list_view_titleBar;
		setContentView(R.layout.groupchat_groupmember_list);
		
		this.emptyView = ((ViewGroup)this.findViewById(R.id.groupchat_groupmember_list_view_addGroupLL));
		
		this.okButton = this.getCustomeTitleBar().getRightGeneralButton();
		this.okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		styleTitleBarButton(this, this.okButton);
		// OK starts disabled, with its default label, until a row is selected.
		_setOkButtonEnable(false);
		
		this.listView = ((ListView)this.findViewById(R.id.groupchat_groupmember_list_listView));

		// In this layout the search field row and the mark button row are made visible only in the
		// owner's MANAGE mode.
		this.refreshButton = ((Button)this.findViewById(R.id.register_form_submitBtn));
		this.firstActionButton = ((Button)this.findViewById(R.id.register_form_set1));
		this.secondActionButton = ((Button)this.findViewById(R.id.register_form_set2));
		this.searchEdit = ((EditText)this.findViewById(R.id.resigter_form_nicknameEdit));
		
		// Keeps a list that is already set. Otherwise it creates an empty one, so the adapter
		// built next gets a non-null list from createListData.
		if(memberList == null)
			memberList = new ArrayList<GroupMemberEntity2>();
		
		this.adapter = new GroupMemberListAdapter(this);
		listView.setAdapter(adapter);
		
		// Each mode sets the title, the OK button's visibility and how rows react to taps. INVITE
		// and TRANSFER keep OK visible, as styleTitleBarButton left it.
		if(mode == MODE_CREATE){
			this.setTitle(this.getResources().getString(R.string.sdk_main_alarms_more_menuitem_create_group));
			this.okButton.setVisibility(View.VISIBLE);
			
			this.selectable = true;
		}
		else if(mode == MODE_MANAGE){
			// A non-owner can only browse: OK is hidden and row taps open profiles.
			if(!isGroupOwner){
				this.setTitle(this.getResources().getString(R.string.sdk_text_look_group_person));
				this.okButton.setVisibility(View.GONE);
				
				this.selectable = false;
			}
			else{
				// The owner also gets the search row and the mark buttons, and OK works as a
				// delete button.
				this.setTitle(this.getResources().getString(R.string.sdk_text_manager_group_person));
				
				((ViewGroup)this.findViewById(R.id.resigter_form_nicknameEdit).getParent()).setVisibility(View.VISIBLE);
				((ViewGroup)this.findViewById(R.id.register_form_set1).getParent()).setVisibility(View.VISIBLE);
				this.okButton.setVisibility(View.VISIBLE);
				
				this.selectable = true;
			}
		}
		else if(mode == MODE_INVITE){
			this.setTitle(this.getResources().getString(R.string.sdk_text_invite_in_group));
		}
		else if(mode == MODE_TRANSFER){

			this.setTitle(this.getResources().getString(R.string.sdk_text_select_new_group_main));
			
			// A transfer needs exactly one target; getTransferTarget later takes the first
			// selected row.
			this.singleSelect = true;
		}
	}
	
	/**
	 * With inDraw true the button becomes solid red with white text and is enabled. With false it
	 * gets the transparent background and half-transparent text, and is disabled.
	 */
	public final static void setButtonStyle(Context ac, Button b, boolean inDraw){
		if(b == null)
			return;

		if(inDraw){
			b.setBackgroundResource(R.drawable.common_btn_red_2018);
			b.setTextColor(ac.getResources().getColor(R.color.white));
			b.setEnabled(true);
		}
		else{
			b.setBackgroundResource(R.drawable.common_btn_red_2018_transparent);
			b.setTextColor(ac.getResources().getColor(R.color.white_50transparent));
			b.setEnabled(false);
		}
	}

	/**
	 * Makes the button visible and gives it a 15dp right margin and a 32dp height, both converted
	 * to pixels.
	 */
	public static void styleTitleBarButton(Context ac, Button b){
		if(b == null)
			return;

		b.setVisibility(View.VISIBLE);
		WidgetUtils.setMargins(b, 0, 0, WidgetUtils.dip2px(ac, 15.0F), 0);
		WidgetUtils.setHeight(b, WidgetUtils.dip2px(ac, 32.0F));
	}
	
	@Override
	public void initListeners() {
        // getView shows the manager label for rows whose manage_mark is "1", so these two buttons
        // set and clear that label after the reload that DataAsyncTask triggers.
        firstActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
        		if(GroupMemberActivity.this.getSelectedItems().size() == 0){
        			Toast.makeText(GroupMemberActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_please_select_person), 1000).show();
        		}else{
        			new DataAsyncTask().execute("1");
        		}
            }
        });
        secondActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View V) {
        		if(GroupMemberActivity.this.getSelectedItems().size() == 0){
        			Toast.makeText(GroupMemberActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_please_select_person), 1000).show();
        		}else{
        			new DataAsyncTask().execute("0");
        		}
            }
        }); 
        
        // Runs the mode's query again. In MANAGE mode it picks up the current search text.
        refreshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	loadData();
            }
        }); 
        
        // Dispatches on mode. Each branch starts its own task, and the task decides what to do
        // with the result.
        okButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(GroupMemberActivity.getMode(GroupMemberActivity.this) == MODE_CREATE){
					// At least one friend must be picked; the creator is added to the request by
					// SubmitCreateGroupAsyncTask itself.
					if(getSelectedItems().size() > 0)
						new SubmitCreateGroupAsyncTask().execute();
					else
						WidgetUtils.showToast(GroupMemberActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_please_select_in_group_person), WidgetUtils.ToastType.WARN);
				}
				else if(GroupMemberActivity.getMode(GroupMemberActivity.this) == MODE_MANAGE){
					if(isGroupOwner){
						// Each row is a [group id, uid, nickname] list, the form the delete
						// request takes.
						ArrayList<ArrayList> memberList = getSelectedMemberRowArrays();
						if(memberList != null && memberList.size() > 0){
							new OperationsAsyncTask().execute(OperationsAsyncTask.OPERATION_TYPE_DEL, memberList);
						}
					}
				}
				else if(GroupMemberActivity.getMode(GroupMemberActivity.this) == MODE_INVITE){
					// OK is disabled before the request so a second tap cannot send the invite
					// again. onPostExecuteImpl enables it again only on failure.
					GroupMemberActivity.setOkButtonEnabled(GroupMemberActivity.this, false);
					new OperationsAsyncTask().execute(OperationsAsyncTask.OPERATION_TYPE_INVITE, getSelectedMemberRowArrays());
				}
				else if(GroupMemberActivity.getMode(GroupMemberActivity.this) == MODE_TRANSFER){
					// Only the operation type is passed; the task reads the target from the
					// current selection.
					new OperationsAsyncTask().execute(OperationsAsyncTask.OPERATION_TYPE_TRANSFER);
				}
			}
        	
        });
	}


    /**
     * Adds deltaCount to the cached group's member count, with a floor of 1, stores the new count
     * as a string and returns it to the caller under "__currentGroupMemberCount__". For example
     * "5" with -2 gives "3", and "2" with -4 gives -2, which is raised to "1". If the group is not
     * cached, nothing changes and no result is set.
     */
    public static void updateGroupMemberCount(Activity ac, String gid, int deltaCount){
    	GroupEntity ge = YYIMManager.getImClientManager().getGroupsProvider().findGroup(gid);
    	if(ge != null){
			int newCount = CommonUtils.getIntValue(ge.getG_member_count(), 1) + deltaCount;
			if(newCount < 1) newCount = 1;
			String countStr = newCount + "";
			ge.setG_member_count(countStr);
			
			Intent resultIntent = new Intent();
			resultIntent.putExtra("__currentGroupMemberCount__", countStr);
	    	ac.setResult(Activity.RESULT_OK, resultIntent);
    	}
    }
    
    /**
     * Disabled style, with the sdk_text_del label for the owner in MANAGE mode and the
     * sdk_forget_password_next_step label everywhere else.
     */
    private void _resetOkButton(){

		setButtonStyle(this, this.okButton, false);

		if(this.mode == MODE_MANAGE && this.isGroupOwner){
			this.okButton.setText(this.getResources().getString(R.string.sdk_text_del));
		}else {
			this.okButton.setText(this.getResources().getString(R.string.sdk_forget_password_next_step));
		}
    }
    
	/**
	 * Enabling only restyles the button; the caller sets the text. Disabling also restores the
	 * default label.
	 */
	private void _setOkButtonEnable(boolean canBeClick){
		if(canBeClick){
			setButtonStyle(this, this.okButton, true);
		}else{
			this._resetOkButton();
		}
	}
    
    /**
     * With 3 selected rows, the owner's MANAGE mode shows the delete label plus "(3)". TRANSFER
     * shows the plain next label, since it has one target. Other modes show the next label plus
     * "(3)". A count of 0 disables the button.
     */
    public final void setOkButtonForSelected(int scount){
        if(scount > 0){
        	_setOkButtonEnable(true);
			if(this.mode == MODE_MANAGE && this.isGroupOwner)
				this.okButton.setText(this.getResources().getString(R.string.sdk_text_del)+ "(" + scount + ")");
			else if(this.mode == MODE_TRANSFER)
				this.okButton.setText(this.getResources().getString(R.string.sdk_forget_password_next_step));
			else
				this.okButton.setText(this.getResources().getString(R.string.sdk_forget_password_next_step) + "(" + scount + ")");
        }else{
        	_setOkButtonEnable(false);
        }
    }

	/**
	 * Counts over the adapter's whole list. Both notifyDataSetChanged overrides call it to set the
	 * OK button.
	 */
	public int getSelectedCount(){
		int count = 0;
		for (GroupMemberEntity me: this.adapter.getListData()){
			if(me.isSelected())
				count++;
		}
		return count;
	}
    
	/**
	 * Returns a new list in display order each time, so callers can add to it; buildMemberList
	 * appends the creator this way.
	 */
	public final ArrayList<GroupMemberEntity> getSelectedItems(){
		
		ArrayList<GroupMemberEntity> selectMemberList = new ArrayList<GroupMemberEntity>(); 
		 
		for (GroupMemberEntity me: this.adapter.getListData()){
			if(me.isSelected())
				selectMemberList.add(me);
		}
		
		return selectMemberList;
	}
	
	/**
	 * Each selected member becomes [group id, uid, nickname]. In CREATE mode the group id is the
	 * one from the intent, because buildMemberFromRoster copies this.groupId.
	 */
	public final ArrayList<ArrayList> getSelectedMemberRowArrays(){
		ArrayList<ArrayList> memberList = new ArrayList<ArrayList>();
		
		for (GroupMemberEntity me: this.adapter.getListData()){
			if(me.isSelected()){
				ArrayList al = new ArrayList();
				al.add(me.getG_id());
				al.add(me.getUser_uid());
				al.add(me.getNickname());
				memberList.add(al);
			}
		}
		
		return memberList;
	}
	
	/**
	 * Redraws the rows when the screen returns, for example from a profile. This also recomputes
	 * the empty view and the OK button.
	 */
	@Override
	public void onResume(){
		super.onResume();
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * CREATE builds its rows from the local roster without a server call. The other three modes
	 * ask the server for the group's members, and only MANAGE filters by the search text.
	 */
	@Override
	public DataFromServer queryData(String... params) {
		DataFromServer dfs;
		
		if(this.mode == MODE_CREATE){
			dfs = new DataFromServer();
			dfs.setSuccess(true);
			
			ArrayList<GroupMemberEntity2> l = new ArrayList<GroupMemberEntity2>();
			ArrayListObservable<RosterElementEntity2> list = YYIMManager.getImClientManager().getFriendsListProvider().loadRosterList(this, false);
			if(list != null && list.getDataList().size() > 0){
				for(RosterElementEntity2 ree : list.getDataList()){
					GroupMemberEntity2 me2 = this.buildMemberFromRoster(ree);

					if(me2 != null){
						// The preselected friend is selected and locked: its checkbox is disabled,
						// and ContentOnClickListener ignores taps on it.
						if(this.preselectedUid != null 
								&& this.preselectedUid.equals(me2.getUser_uid())){
							me2.setSelected(true);
							me2.setEditable(false);
						}
						
						l.add(me2);
					}
				}	
			}
			dfs.setReturnValue(l);
		}
		else if(this.mode == MODE_MANAGE){
			String searchKey = searchEdit.getText().toString();
			dfs = HttpRestHelper.queryGroupMemberList(this.groupId, searchKey);
		}
		else if(this.mode == MODE_INVITE){
			String searchKey = "";
			dfs = HttpRestHelper.queryGroupMemberList(this.groupId, searchKey);
		}
		else if(this.mode == MODE_TRANSFER){
			String searchKey = "";
			dfs = HttpRestHelper.queryGroupMemberList(this.groupId, searchKey);
		}
		else{
			dfs = new DataFromServer();
		}
		
		return dfs;
	}

    /**
     * Copies the roster entry's uid, nickname, lastBit and avatar file name into an unselected
     * member bound to this.groupId. A null entry yields null, which callers skip.
     */
    public final GroupMemberEntity2 buildMemberFromRoster(RosterElementEntity2 ree){
		if(ree != null){
			GroupMemberEntity2 me2 = new GroupMemberEntity2();
			me2.setG_id(this.groupId);
			me2.setUser_uid(ree.getUser_uid());
			me2.setNickname(ree.getNickname());
			me2.setLastBit(ree.getLastBit());
			me2.setSelected(false);
			me2.setUserAvatarFileName(ree.getUserAvatarFileName());
			
			return me2;
		}
		return null;
    }
    
	/**
	 * In CREATE mode dataToView is already a member list; in the other modes it is a JSON string
	 * to parse.
	 */
	@Override
	public void refreshToView(Object dataToView) {
		if(this.mode == MODE_CREATE){
			memberList = (ArrayList<GroupMemberEntity2>)dataToView;
		}
		else if(this.mode == MODE_MANAGE){
			// A null result in MANAGE mode keeps the previous list.
			if(dataToView != null)
				memberList = HttpRestHelper.parseGroupMemberList((String)dataToView);
		}
		else if(this.mode == MODE_INVITE){
			ArrayList<GroupMemberEntity2> l = new ArrayList<GroupMemberEntity2>();
			
			if(dataToView != null){
				ArrayList<GroupMemberEntity2> memberListTmp = HttpRestHelper.parseGroupMemberList((String)dataToView);

				// Only friends that are not yet members of the group can be invited
				for(RosterElementEntity2 me1 : YYIMManager.getImClientManager().getFriendsListProvider().loadRosterList(this, false).getDataList()){
					for(int i = 0; i < memberListTmp.size(); i++){
						GroupMember4Cache me2 = memberListTmp.get(i);
						
						boolean isEQ = me1.getUser_uid().equals(me2.getUser_uid());
						if(isEQ){
							Logger.info(TAG, "[i="+i+"]A正在匹配friend.getUser_uid()="+me1.getUser_uid()
									+"，member.getUser_uid()="+me2.getUser_uid()
									+"， 匹配了吗？"+isEQ);
							break;
						}
						else{
							Logger.info(TAG, "[i="+i+"]B正在匹配friend.getUser_uid()="+me1.getUser_uid()
									+"，member.getUser_uid()="+me2.getUser_uid()
									+"， 匹配了吗？"+isEQ);
							if(i == memberListTmp.size() - 1){
								GroupMemberEntity2 me3 = this.buildMemberFromRoster(me1);
								if(me3 != null)
									l.add(me3);
							}
						}
					}
				}
				
			}
			memberList = l;
		}
		else if(this.mode == MODE_TRANSFER){
			// The local user is removed from the parsed members. memberList is replaced only when
			// the local user is known and the parsed list is not empty; otherwise the previous
			// list stays.
			RosterElementEntity user = YYIMManager.getImClientManager().getLocalUserInfo();
			
			if(user != null){
				ArrayList<GroupMemberEntity2> memberListTmp = HttpRestHelper.parseGroupMemberList((String)dataToView);

				boolean exits = false;
				
				if(memberListTmp.size() > 0){
					for(int i = 0; i < memberListTmp.size(); i++){
						GroupMember4Cache me2 = memberListTmp.get(i);
						boolean isEQ = user.getUser_uid().equals(me2.getUser_uid());
						if(isEQ){
							exits = true;
							break;
						}
					}
				
					// The current owner cannot transfer the group to himself
					if(exits){
						int exitsPos = -1;
						for(int i=0; i < memberListTmp.size(); i++){
							if(user.getUser_uid().equals(memberListTmp.get(i).getUser_uid())){
								exitsPos = i;
								break;
							}
						}
						if(exitsPos != -1)
							memberListTmp.remove(exitsPos);
					}
					memberList = memberListTmp;
				}
			}
		}
		
		
		// The overridden notifyDataSetChanged also switches between the list and the empty view
		// and updates OK for the new selection.
		this.adapter.setListData(memberList);
		this.adapter.notifyDataSetChanged();
	}
	
	public class GroupMemberListAdapter extends AListAdapter2<GroupMemberEntity2> {

		public GroupMemberListAdapter(Activity context) {
			super(context, R.layout.groupchat_groupmember_list_item);
		}
		
		@Override
		public ArrayList<GroupMemberEntity2> createListData() {
			return GroupMemberActivity.this.memberList;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled row keeps the listeners created when it was first inflated. Only the data
			// they point at is rebound near the end.
			final boolean needCreateView = (convertView == null);
			
			GroupMemberEntity2 me2 = this.listData.get(position);
			
			View v = convertView;
			if(needCreateView)
				v = layoutInflater.inflate(itemResId, null);

			ViewGroup contentLL = (ViewGroup)v.findViewById(R.id.groupchat_groupmember_list_item_contentLL);
			TextView nameView = (TextView)v.findViewById(R.id.groupchat_groupmember_list_item_nameView);
			TextView idView = (TextView)v.findViewById(R.id.groupchat_groupmember_list_item_idView);
			CheckBox selectCb = (CheckBox)v.findViewById(R.id.groupchat_groupmember_list_item_selectCb);
			ImageView headIconView = (ImageView)v.findViewById(R.id.groupchat_groupmember_list_item_imageView);
			TextView ownerFlagView = (TextView)v.findViewById(R.id.groupchat_groupmember_list_item_ownerFlagView);
			TextView myselfFlagView = (TextView)v.findViewById(R.id.groupchat_groupmember_list_item_myselfFlagView);
			TextView managerFlagView = ((TextView)v.findViewById(R.id.groupchat_groupmember_list_item_manageFlagView));
			// The separate manager view always stays hidden; the manager label is shown in
			// ownerFlagView instead.
			managerFlagView.setVisibility(View.GONE);
			
			// A fixed row, the owner's own row in MANAGE mode, hides its checkbox. A non-editable
			// row shows it but disabled.
			if(this.isRowFixed(me2)){
				selectCb.setVisibility(View.GONE);
			}else{
				selectCb.setVisibility(View.VISIBLE);
			}
			selectCb.setEnabled(me2.isEditable());
			
			ownerFlagView.setVisibility(View.GONE);
			
			// The owner label depends on the cached group's owner uid. If the group is not cached,
			// only the manage_mark "1" check can show a label.
			GroupEntity gme = YYIMManager.getImClientManager().getGroupsProvider().findGroup(GroupMemberActivity.getGroupId(GroupMemberActivity.this));
			if(gme != null && me2.getUser_uid().equals(gme.getG_owner_user_uid())){

				ownerFlagView.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_group_main));
				ownerFlagView.setVisibility(View.VISIBLE);
			}
			else{
				String manage_mark = me2.getManage_mark();
				if("1".equals(manage_mark)){
					ownerFlagView.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_group_manger));
					ownerFlagView.setVisibility(View.VISIBLE);
				}
			}
			
		    myselfFlagView.setVisibility(isMyself(me2)?View.VISIBLE:View.GONE);
			
			// The listener type is fixed when the row is inflated. selectable is only set in
			// initViews, so the casts at rebind always match the stored listener.
			if(needCreateView){
				if(GroupMemberActivity.isSelectable(GroupMemberActivity.this)){
					ContentOnClickListener temp = new ContentOnClickListener();
					contentLL.setOnClickListener(temp);
					contentLL.setTag(temp);
				}
				else{
					HeadIconOnClickListener temp2 = new HeadIconOnClickListener();
					contentLL.setOnClickListener(temp2);
					contentLL.setTag(temp2);
				}
				
				HeadIconOnClickListener temp = new HeadIconOnClickListener();
				headIconView.setOnClickListener(temp);
				headIconView.setTag(temp);
			}
			
			
			nameView.setText(GroupsProvider.pickNickname(me2.getNickname(), me2.getNickname_ingroup()));
			// The lastBit value is appended after the uid when it is not empty.
			idView.setText("ID：" + me2.getUser_uid() + (TextUtils.isEmpty(me2.getLastBit()) ? "" : me2.getLastBit()));
			
			selectCb.setChecked(me2.isSelected());
			
			// Clearing any pending Glide load on a recycled view keeps the previous row's avatar
			// from landing after rebinding. The default avatar is shown until a new image arrives.
			Glide.with((Context) context).clear(headIconView);
			int defaultResId = R.drawable.default_avatar_yuan;
			headIconView.setImageResource(defaultResId);
			String userAvatarFileName = me2.getUserAvatarFileName();
			// There are three avatar sources in order: a URL built from the avatar file name, a
			// cached bitmap for the uid drawn with 25dp rounded corners, and ToolKits' cached
			// loader.
			if(!CommonUtils.isStringEmpty(userAvatarFileName, true)){
				String avatarFileName = AvatarHelper.getUserAvatarUrl(userAvatarFileName);
				ImageCacheLoader.loadImageByUrl(Glide.with(YYIMManager.getAppContext()), me2.getUser_uid(), avatarFileName, headIconView,
						25, R.drawable.default_avatar_yuan, true, false, me2.getNickname());
			}
			else{
				Bitmap avatarBMP = YYIMManager.getCachedBitmap(me2.getUser_uid());
				if(avatarBMP != null){
					headIconView.setImageBitmap(avatarBMP);
					RequestOptions options = new RequestOptions().optionalTransform(
							new MultiTransformation(new CenterCrop(), new RoundedCorners(
									WidgetUtils.dip2px(YYIMManager.getAppContext(), 25.0F))));
					Glide.with(YYIMManager.getAppContext()).asBitmap().load(avatarBMP).apply(options).into(headIconView);
				}else{
					ToolKits.loadAvatarWithCache(me2.getUser_uid(), me2.getNickname(), headIconView,
							25, R.drawable.default_avatar_yuan);
				}
			}
			
			// Points the reused listeners at this row's entity and position.
			if(GroupMemberActivity.isSelectable(GroupMemberActivity.this)){
				ContentOnClickListener ccl = (ContentOnClickListener)contentLL.getTag();
				ccl.setContent(me2, position);
			}
			else{
				HeadIconOnClickListener hcl = (HeadIconOnClickListener)contentLL.getTag();
				hcl.setContent(me2);
			}
			
			HeadIconOnClickListener hcl = (HeadIconOnClickListener)headIconView.getTag();
			hcl.setContent(me2);

			return v;
		}
		
		/**
		 * Ignores rows that are not editable or are fixed. In multi-select it flips the row. In
		 * single-select it clears the whole list, then selects the row. A known position refreshes
		 * only that row; otherwise the whole list is refreshed. Both paths recount the selection
		 * for OK.
		 */
		public class ContentOnClickListener implements View.OnClickListener{

			public GroupMemberEntity contentData = null;
			public int position = -1;
			
			@Override
			public void onClick(View v) {
				if(contentData != null){
					if(!contentData.isEditable()){

						return;
					}
					
					if(isRowFixed(contentData)){
						return;
					}

					if (!GroupMemberActivity.isSingleSelect(GroupMemberActivity.this)) {
						contentData.setSelected(!contentData.isSelected());
					} else {
						GroupMemberListAdapter.this.clearSelection();
						contentData.setSelected(true);
					}
					if(this.position != -1)
						GroupMemberListAdapter.this.notifyDataSetChanged(GroupMemberActivity.getListView(GroupMemberActivity.this), this.position);
					else
						GroupMemberListAdapter.this.notifyDataSetChanged();
					
				}
			}

			public void setContent(GroupMemberEntity me, int position)
			{
				this.contentData = me;
				this.position = position;
			}
		};

		/**
		 * Opens the user's profile for the row's uid through QueryFriendInfo. Rows with no uid are
		 * ignored.
		 */
		public class HeadIconOnClickListener implements View.OnClickListener{

			public GroupMemberEntity contentData = null;
			
			@Override
			public void onClick(View v) {
				if(contentData != null && contentData.getUser_uid() != null){
					QueryFriendInfo.openUserInfoOrQuery(GroupMemberActivity.this.self(), contentData.getUser_uid(), null);
				}
			}

			public void setContent(GroupMemberEntity me)
			{
				this.contentData = me;
			}
		};
		
		/**
		 * Shows the empty view when there are no rows and the list otherwise, then updates OK from
		 * the new selected count.
		 */
		@Override
		public void notifyDataSetChanged()
		{
			super.notifyDataSetChanged();

			if(this.getListData().size() > 0){
				GroupMemberActivity.getEmptyView(GroupMemberActivity.this).setVisibility(View.GONE);	
				GroupMemberActivity.getListView(GroupMemberActivity.this).setVisibility(View.VISIBLE);	
			}else{
				GroupMemberActivity.getEmptyView(GroupMemberActivity.this).setVisibility(View.VISIBLE);	
				GroupMemberActivity.getListView(GroupMemberActivity.this).setVisibility(View.GONE);	
			}
			
			int scount = GroupMemberActivity.this.getSelectedCount();
			setOkButtonForSelected(scount);
		}
		
		/**
		 * The single-row variant does the same empty-view and OK work as the full refresh.
		 */
		@Override
		public void notifyDataSetChanged(ListView listView, int position)
		{
			super.notifyDataSetChanged(listView, position);
			
			if(this.getListData().size() > 0){
				GroupMemberActivity.getEmptyView(GroupMemberActivity.this).setVisibility(View.GONE);	
				GroupMemberActivity.getListView(GroupMemberActivity.this).setVisibility(View.VISIBLE);	
			}else{
				GroupMemberActivity.getEmptyView(GroupMemberActivity.this).setVisibility(View.VISIBLE);	
				GroupMemberActivity.getListView(GroupMemberActivity.this).setVisibility(View.GONE);	
			}
			
			int scount = GroupMemberActivity.this.getSelectedCount();
			setOkButtonForSelected(scount);
		}

		// In the owner's manage mode the owner's own row cannot be selected
		public final boolean isRowFixed(GroupMemberEntity rowData){
			if(GroupMemberActivity.getMode(GroupMemberActivity.this) == MODE_MANAGE 
					&& GroupMemberActivity.isGroupOwner(GroupMemberActivity.this)){
				return isMyself(rowData);
			}
			else{
				return false;
			}
		}

		/**
		 * False when the local user is unknown or the row is null; otherwise compares uids.
		 */
		public final boolean isMyself(GroupMemberEntity rowData){
			RosterElementEntity me = YYIMManager.getImClientManager().getLocalUserInfo();
			return (me != null && rowData != null
					&& rowData.getUser_uid().equals(me.getUser_uid()));
		}

		/**
		 * Clears every row, not just the visible ones, so single-select leaves exactly the tapped
		 * row selected.
		 */
		public final void clearSelection(){
			for(GroupMemberEntity gm : this.getListData()){
					gm.setSelected(false);
			}
		}
	}
	
	/**
	 * These static accessors read or set this instance's fields; the inner classes call them
	 * instead of touching the fields directly.
	 */
	public static ViewGroup getEmptyView(GroupMemberActivity ac)
	{
		return ac.emptyView;
	}

	public static String getGroupId(GroupMemberActivity ac)
	{
		return ac.groupId;
	}

	public static ListView getListView(GroupMemberActivity ac)
	{
		return ac.listView;
	}

	public static boolean isGroupOwner(GroupMemberActivity ac)
	{
		return ac.isGroupOwner;
	}

	public static boolean isSelectable(GroupMemberActivity ac)
	{
		return ac.selectable;
	}

	public static boolean isSingleSelect(GroupMemberActivity ac)
	{
		return ac.singleSelect;
	}

	public static ArrayList getMemberList(GroupMemberActivity ac)
	{
		return ac.memberList;
	}

	public static int getMode(GroupMemberActivity ac)
	{
		return ac.mode;
	}

	public static void setGroupOwner(GroupMemberActivity ac, boolean isGroupOwner)
	{
		ac.isGroupOwner = isGroupOwner;
	}

	public static void setOkButtonEnabled(GroupMemberActivity ac, boolean enabled)
	{
		ac._setOkButtonEnable(enabled);
	}

	public static ArrayList getSelectedMembers(GroupMemberActivity ac)
	{
		return ac.getSelectedItems();
	}

	public static ArrayList getSelectedMemberRows(GroupMemberActivity ac)
	{
		return ac.getSelectedMemberRowArrays();
	}

	public static GroupMemberEntity findTransferTarget(GroupMemberActivity ac)
	{
		return ac.getTransferTarget();
	}

	public static void updateOkButtonForSelected(GroupMemberActivity ac, int selectedCount)
	{
		ac.setOkButtonForSelected(selectedCount);
	}

	public static String getTag()
	{
		return TAG;
	}

	/**
	 * Reads the local user when built, so the request and buildMemberList use the same user.
	 */
	public class SubmitCreateGroupAsyncTask extends DataLoadingAsyncTask<String, Integer, DataFromServer>
	{
		public RosterElementEntity2 currentUser = null;
		
		public SubmitCreateGroupAsyncTask()
		{
			super(GroupMemberActivity.this, GroupMemberActivity.this.getString(R.string.sdk_general_submitting));
			
			this.currentUser = YYIMManager.getImClientManager().getLocalUserInfo();
		}
		
	    /**
	     * With plusMySelf true, and at least one friend selected, the creator is appended with
	     * their in-group nickname. The request uses true so the creator becomes a member. The
	     * invite notification uses false so only the picked friends are announced.
	     */
	    public final ArrayList<GroupMemberEntity> buildMemberList(boolean plusMySelf){
    		ArrayList<GroupMemberEntity> sm = GroupMemberActivity.this.getSelectedItems();
    		
    		if(plusMySelf && this.currentUser != null && sm.size() > 0)
    		{
				GroupMemberEntity me = new GroupMemberEntity();
				me.setNickname(GroupsProvider.getNicknameInGroup(context, GroupMemberActivity.getGroupId(GroupMemberActivity.this)));
				me.setUser_uid(this.currentUser.getUser_uid());
				me.setUserAvatarFileName(this.currentUser.getUserAvatarFileName());
				sm.add(me);
    		}
    		
    		return sm;
	    }

		@Override
		public DataFromServer doInBackground(String... params)
		{
			return HttpRestHelper.submitCreateGroup(this.currentUser.getUser_uid()
					, GroupsProvider.getNicknameInGroup(context, GroupMemberActivity.getGroupId(GroupMemberActivity.this))
					, this.buildMemberList(true));
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult)
		{
			// A null result does nothing: no dialog appears and the screen stays open.
			if (jsonOfResult != null)
			{
				GroupEntity2 ge = HttpRestHelper.parseCreateGroupResult((String)jsonOfResult);
				// If the result cannot be parsed into a group, an error dialog appears and the
				// screen stays open for another try.
				if(ge == null){
					new AlertDialog.Builder(GroupMemberActivity.this)
						.setTitle(R.string.sdk_general_error)
						.setMessage(YYIMManager.getAppContext().getString(R.string.sdk_text_gen_group_fail))
						.setPositiveButton(R.string.sdk_general_ok, null)
						.setNegativeButton(R.string.sdk_general_cancel, null)
						.show();
					return;
				}

				// The new group is cached, its members notified and its chat opened; then the
				// screen returns RESULT_OK and finishes.
				YYIMManager.getImClientManager().getGroupsProvider().addGroup(ge);

				WidgetUtils.showToast(GroupMemberActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_gen_group_suc), WidgetUtils.ToastType.OK);
				
				GChatDataHelper.notifyMembersInvited(GroupMemberActivity.this, this.buildMemberList(false)
						, ge.getG_id(), ge.getG_name());

				Context ctx = GroupMemberActivity.this;
				ctx.startActivity(IntentFactory.buildGroupChattingIntent(ctx, ge.getG_id(), ge.getG_name()));

				GroupMemberActivity.this.setResult(Activity.RESULT_OK);
				GroupMemberActivity.this.finish();
				
			}
		}

	}
	
	/**
	 * Joins the selected uids with commas, so [u1, u2, u3] becomes "u1,u2,u3", and sends them with
	 * the mark from params[0]. Whatever the result, it then reloads the list.
	 */
	public class DataAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
	{
		
		public DataAsyncTask()
		{
			super(GroupMemberActivity.this, GroupMemberActivity.this.getString(R.string.sdk_general_submitting));

		}
		

        @Override
		public DataFromServer doInBackground(Object... params)
		{
        	ArrayList<GroupMemberEntity> selected = GroupMemberActivity.this.getSelectedItems();
        	int size = selected.size();
        	
        	String user_uids = "";
			for(int i = 0; i < size ; i++){
				GroupMemberEntity me = selected.get(i);
				if(user_uids.length() == 0)
					user_uids = me.getUser_uid();
				else
					user_uids += (","+ me.getUser_uid());
			}
			
			return HttpRestHelper.submitUpdateManageMark(groupId, user_uids, (String)params[0]);
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult)
		{
			GroupMemberActivity.this.loadData();
		}
	}
	
	/**
	 * Params are [type, member rows] for delete and invite, and [type] alone for transfer.
	 */
	public class OperationsAsyncTask extends DataLoadingAsyncTask<Object, Integer, DataFromServer>
	{
		public final static int OPERATION_TYPE_DEL = 1;
		public final static int OPERATION_TYPE_INVITE = 2;
		public final static int OPERATION_TYPE_TRANSFER = 3;

		/**
		 * Set in doInBackground and read in onPostExecuteImpl, so it must be the first param.
		 */
		public int operationType = 0;
		public Object[] operationParams = null;

		public RosterElementEntity2 currentUser = null;

		public OperationsAsyncTask()
		{
			super(GroupMemberActivity.this, GroupMemberActivity.this.getString(R.string.sdk_general_submitting));
			this.currentUser = YYIMManager.getImClientManager().getLocalUserInfo();
		}

		public final void finishActivity()
		{
			GroupMemberActivity.this.finish();
		}
		
		@Override
		public DataFromServer doInBackground(Object... params)
		{
			this.operationParams = params;
			this.operationType = (Integer) params[0];


			// Each branch returns the server's DataFromServer. An unknown local user, a missing
			// transfer target or an uncached group falls through to the failed result below.
			if (this.operationType == OPERATION_TYPE_DEL)
			{
				if(this.currentUser != null)
					return HttpRestHelper.submitDeleteGroupMembers(this.currentUser.getUser_uid()
							, GroupsProvider.getNicknameInGroup(context, GroupMemberActivity.getGroupId(GroupMemberActivity.this)), GroupMemberActivity.getGroupId(GroupMemberActivity.this)
							, (ArrayList)params[1]);
			}
			else if (this.operationType == OPERATION_TYPE_INVITE)
			{
				if(this.currentUser != null)
					return HttpRestHelper.submitInviteGroupMembers("0", this.currentUser.getUser_uid()
							, GroupsProvider.getNicknameInGroup(context, GroupMemberActivity.getGroupId(GroupMemberActivity.this)), GroupMemberActivity.getGroupId(GroupMemberActivity.this)
							, (ArrayList)params[1]);
			}
			else if (this.operationType == OPERATION_TYPE_TRANSFER) {
				// The target is the first selected row; singleSelect keeps taps to one row in
				// TRANSFER mode.
				GroupMemberEntity transferTo = GroupMemberActivity.findTransferTarget(GroupMemberActivity.this);
				GroupEntity2 ge = YYIMManager.getImClientManager().getGroupsProvider().findGroup(GroupMemberActivity.getGroupId(GroupMemberActivity.this));
				Logger.info(GroupMemberActivity.getTag(), "【转让群主-DEBUG-A】gme=" + transferTo + ", ge=" + ge + ", GroupsProvider.sie=" + YYIMManager.getImClientManager().getGroupsProvider().getGroupCount());
				if(transferTo != null && ge != null){
					Logger.debug(GroupMemberActivity.getTag(), "【转让群主-DEBUG-B】HTTP请求已经提交了！！！");
					return HttpRestHelper.submitTransferGroup(this.currentUser.getUser_uid()
							, transferTo.getUser_uid(), GroupsProvider.pickNickname(transferTo.getNickname(), transferTo.getNickname_ingroup())
							, GroupMemberActivity.getGroupId(GroupMemberActivity.this));
				}
			}

			DataFromServer dfs = new DataFromServer();
			dfs.setSuccess(false);
			return dfs;
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult)
		{
			// The result is read as a status code: "1" is success. For transfer, "2" and "3"
			// choose specific messages. Anything else, null included, is a generic failure that
			// enables OK again.
			String type = (String)jsonOfResult;

			String message = "";
			boolean updateSucess = ("1".equals(type));
			if (updateSucess)
			{
				message = GroupMemberActivity.this.getString(R.string.sdk_user_info_update_success);
			}
			else
			{
				message = GroupMemberActivity.this.getString(R.string.sdk_general_faild);
				GroupMemberActivity.setOkButtonEnabled(GroupMemberActivity.this, true);
			}

			Logger.debug(GroupMemberActivity.getTag(), "【转让群主-DEBUG-C】进onPostExecuteImpl里了，updateSucess=" + updateSucess + "， result=" + jsonOfResult);
			if (updateSucess)
			{
				if (this.operationType == OPERATION_TYPE_DEL)
				{
					// The selection still holds the removed members here, because the list has not
					// been reloaded. Removing 2 from a cached count of "10" gives "8".
					ArrayList<GroupMemberEntity> mes = GroupMemberActivity.getSelectedMembers(GroupMemberActivity.this);
					GroupMemberActivity.updateGroupMemberCount(GroupMemberActivity.this, GroupMemberActivity.getGroupId(GroupMemberActivity.this), -mes.size());
					
					GroupEntity ge = YYIMManager.getImClientManager().getGroupsProvider().findGroup(GroupMemberActivity.getGroupId(GroupMemberActivity.this));
					if(ge != null){
						GChatDataHelper.notifyMembersRemoved(GroupMemberActivity.this, mes, GroupMemberActivity.getGroupId(GroupMemberActivity.this)
								, ge.getG_name());
						
						YYIMManager.getImClientManager().getGroupsProvider().updateGroup(ge);
					}
					
					
				}
				else if(this.operationType == OPERATION_TYPE_TRANSFER)
				{
					GroupMemberEntity transferTo = GroupMemberActivity.findTransferTarget(GroupMemberActivity.this);
					Logger.debug(GroupMemberActivity.getTag(), "【转让群主-DEBUG-D】transferTo=" + transferTo);
					if(transferTo != null){
						GroupEntity ge = YYIMManager.getImClientManager().getGroupsProvider().findGroup(GroupMemberActivity.getGroupId(GroupMemberActivity.this));
						
						Logger.debug(GroupMemberActivity.getTag(), "【转让群主-DEBUG-E】ge=" + ge);
						if(ge != null){
							// Updates the cached owner, clears the local owner flag, notifies the
							// chat and returns the updated group under "__updatedGroupInfo__"
							// before finishing.
							ge.setG_owner_user_uid(transferTo.getUser_uid());
							ge.setG_owner_name(GroupsProvider.pickNickname(transferTo.getNickname()
									, transferTo.getNickname_ingroup()));
							GroupMemberActivity.setGroupOwner(GroupMemberActivity.this, false);
							
							GChatDataHelper.notifyGroupTransferred(GroupMemberActivity.this, ge.getG_owner_name(), 
									GroupMemberActivity.getGroupId(GroupMemberActivity.this), ge.getG_name());
							
							Intent result = new Intent();
							result.putExtra("__updatedGroupInfo__", ge);
							GroupMemberActivity.this.setResult(Activity.RESULT_OK, result);

							finishActivity();
							
							Logger.debug(GroupMemberActivity.getTag(), "【转让群主-DEBUG-F】activityFinish了！");
						}
					}
				}
				else if(this.operationType == OPERATION_TYPE_INVITE){
					// A successful invite shows its own message instead of the generic update
					// message.
					message = YYIMManager.getAppContext().getString(R.string.sdk_text_invite_suc);
					
					ArrayList<GroupMemberEntity> mes = GroupMemberActivity.getSelectedMembers(GroupMemberActivity.this);
					// The count rises by the number of invited friends, and the cached group is
					// then saved and the members notified.
					GroupMemberActivity.updateGroupMemberCount(GroupMemberActivity.this, GroupMemberActivity.getGroupId(GroupMemberActivity.this), mes.size());
					
					GroupEntity ge = YYIMManager.getImClientManager().getGroupsProvider().findGroup(GroupMemberActivity.getGroupId(GroupMemberActivity.this));
					if(ge != null){
						GChatDataHelper.notifyMembersInvited(GroupMemberActivity.this, mes, GroupMemberActivity.getGroupId(GroupMemberActivity.this)
								, ge.getG_name());

						YYIMManager.getImClientManager().getGroupsProvider().updateGroup(ge);
					}
				}
			}
			else {

				// A failed transfer with code "2" shows a fixed message. Code "3" puts the
				// target's name in front of the second message.
				if (operationType == OPERATION_TYPE_TRANSFER){
					if("2".equals(type)){
						message = YYIMManager.getAppContext().getString(R.string.sdk_text_z_group_fail);
					}
					else if("3".equals(type)){
						GroupMemberEntity transferTo = GroupMemberActivity.findTransferTarget(GroupMemberActivity.this);
						if(transferTo != null){
							message = GroupsProvider.pickNickname(transferTo.getNickname()
									, transferTo.getNickname_ingroup())
									+ YYIMManager.getAppContext().getString(R.string.sdk_text_z_group_fail2);
						}
						
					}
				}
			}

			// On success the screen finishes after the toast. On failure it stays open with OK
			// enabled again.
			if (updateSucess)
			{
				WidgetUtils.showToast(GroupMemberActivity.this, message, WidgetUtils.ToastType.OK);
				this.finishActivity();
			}
			else
			{
				WidgetUtils.showToast(GroupMemberActivity.this, message, WidgetUtils.ToastType.WARN);
			}
		}
	}
	
	/**
	 * Returns the first selected row in list order, or null when nothing is selected.
	 */
	public final GroupMemberEntity getTransferTarget(){
		GroupMemberEntity target = null;
		for (GroupMemberEntity me : this.adapter.getListData())
		{
			if (me.isSelected()){
				target = me;
				break;
			}
		}

		return target;
	}

}
