/*
 * Shows the user's group list in a RecyclerView, or an add-group badge when the list is empty. A
 * GroupsViewModel taken from the host activity's scope in initData loads the groups on each resume
 * and each time the fragment becomes visible. Its LiveData feeds showGroups, which hands the data
 * to the inner adapter. The adapter's dataSetChanged switches between badge and list, and
 * onBindViewHolder fills each row and picks one of three avatar sources. Tapping a row opens that
 * group's chat, and tapping the badge (admins only) starts member selection with request code
 * 1014, whose OK result refreshes the visible rows.
 */
package com.renvovan.rainbowchat.logic.sns_group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selsatec.android.widget.ARecyclerViewAdapter;
import com.selsatec.android.widget.DataLoadableFragment;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.sns_group.viewmodel.GroupsViewModel;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.List;

/**
 * 群聊主界面中的“我的群组”界面。
 * 
 */
public class GroupsFragment extends DataLoadableFragment
{
	public static final String logTag = GroupsFragment.class.getSimpleName();
	
	/** “加群”徽标的布局。
	 * <p>
	 * 此布局用于群列表数量<=0时显示“加群”的徽标*/
	public ViewGroup addGroupLayout = null;
	
	/**
	 * Kept so onActivityResult can find which rows are visible when refreshing after a successful
	 * add.
	 */
	public LinearLayoutManager layoutManager = null;
	/** 群的列表UI控件 */
	public RecyclerView groupsListView;
	/** 群列表对应的数据适配者 */
	public GroupsListAdapter listAdapter;

	/**
	 * Shared with other users of GroupsViewModel in the same activity scope; null until initData
	 * runs.
	 */
	public GroupsViewModel viewModel;

	/**
	 * Static accessors used by the inner adapter to reach the fragment's views; they return null
	 * before createContentView and initListView have set them.
	 */
	public static ViewGroup getAddGroupLayout(GroupsFragment fragment)
	{
		return fragment.addGroupLayout;
	}

	public static RecyclerView getGroupsListView(GroupsFragment fragment)
	{
		return fragment.groupsListView;
	}

	/**
	 * Builds the group avatar download URL from the binary downloader base, the local user's uid
	 * and the file name "<gid>.jpg", so gid 42 gives file_name=42.jpg; returns null when there is
	 * no local user info.
	 */
	public static String getGroupAvatarUrl(String gid)
	{
		if(YYIMManager.getImClientManager().getLocalUserInfo() != null)
			return Const.getBinaryDownloaderUrl()+"?action=gavartar_d&user_uid="+YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid()+"&file_name="+gid+".jpg";
		return null;
	}
	
	/**
	 * 加载页面UI。
	 */
	@Override
	public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container)
	{
		// Every view below is looked up inside the view returned by the base class.
		View v = super.createContentView(inflater, container);
		
		addGroupLayout = (ViewGroup)v.findViewById(R.id.groupchat_groups_list_view_addGroupLL);
		TextView tvCreateGroupHint=(TextView)v.findViewById(R.id.tv_create_group_hint);
		// The create-group hint is shown only to admins, matching the admin check in the badge's
		// click listener.
		tvCreateGroupHint.setVisibility(ToolKits.isCurrentUserAdmin()?View.VISIBLE:View.GONE);
		// initListView also creates listAdapter, which setUserVisibleHint checks before it reloads
		// data.
		initListView(v);

		// 【2】将ViewModel里的LiveData群列表数据观察起来，当它变更了就回调显示在界面上
		observeGroupsData();
		
		return v;
	}


	/**
	 * viewModel must be set here before createContentView observes it and before onResume loads
	 * data.
	 */
	@Override
	public void initData() {
		// 将本Fragment所在的Activity作用域传给ViewModelProvider，确保在Fragment
		// 启动后各自掉用反同一个ViewModel实例（否则会创建另一个实例，这既浪费内存也将与
		// 预期的实现产生逻辑错误（应用内各处的ViewModel实例都应该是同一个）
		viewModel = new ViewModelProvider(getActivity()).get(GroupsViewModel.class);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.groupchat_groups_fragment;
	}

	@Override
	public void initListeners() {
		// 加群的 “加群”徽标的事件
		this.addGroupLayout.setOnClickListener(new  View.OnClickListener(){
			@Override
			public void onClick(View v){

				if (ToolKits.isCurrentUserAdmin()) {
					// Request code 1014 is the one onActivityResult checks to refresh the list; a
					// tap by a non-admin does nothing.
					startActivityForResult(IntentFactory.buildGroupMemberIntent(getActivity(),0,null,true,null), 1014);
				}

			}
		});
	}

	/**
	 * 初始化群列表UI。
	 * 
	 * @param v
	 */
	public final void initListView(View v)
	{
		groupsListView = (RecyclerView) v.findViewById(R.id.groupchat_groups_list_listView);
		// Lets RecyclerView skip re-measuring itself when items change, so the list's own bounds
		// must not depend on its contents.
		groupsListView.setHasFixedSize(true);
		DividerItemDecoration decor = new DividerItemDecoration(getHostContext(), LinearLayoutManager.VERTICAL);
		decor.setDrawable(ContextCompat.getDrawable(getHostContext(), R.drawable.groupchat_groups_listview_divider));
		groupsListView.addItemDecoration(decor);
		layoutManager = new LinearLayoutManager(getHostContext());
		groupsListView.setLayoutManager(layoutManager);
		// Row clicks are forwarded by adapter position to onGroupClicked.
		this.listAdapter = new GroupsListAdapter(getHostActivity(), (position)->{
			onGroupClicked(position);
		});
		groupsListView.setAdapter(this.listAdapter);
	}

	/**
	 * 取得并显示群列表数据。
	 *
	 * @param data 群列表数据
	 */
	public final void showGroups(List data)
	{
		// 如果传过来有效的群列表值
		if(data != null)
		{
			// A null list keeps the adapter's previous data, but the notify and showContent below
			// still run, so the loading state ends either way.
			this.listAdapter.setListData(data);
		}

		this.listAdapter.notifyDataSetChanged();

		// 显示主内容
		showContent();

		Logger.debug(logTag, "@@@@2【GroupsFragment】收到reload完成的postValue！");
	}

	// viewModel.loadGroupsData()的liveData.postValue完成时回调（这样界面更新就在UI线程了）
	private void observeGroupsData() {
		// Bound to this fragment's lifecycle, so updates arrive only while it is active and the
		// observer is dropped when the fragment is destroyed.
		this.viewModel.getGroupsLiveData().observe(this, (data)->{
			this.showGroups(data);
		});
	}

	/**
	 * “我的群”中的群点击事件的监听器。
	 * 
	 * @param position
	 */
	// 下属ListView里的单元项被按时的监听器
	public final void onGroupClicked(int position)
	{
		// 取得被点中的群实体
		GroupEntity ge = this.listAdapter.getListData().get(position);
		// Null entries are skipped; position must lie within the adapter's list or get throws.
		if(ge != null)
		{
			// 进入该群的聊天界面
			startActivity(IntentFactory.buildGroupChattingIntent(getActivity(), ge.getG_id(), ge.getG_name()));
		}
	}

	/**
	 * Static variant that starts the same selection with request code 1014 from any activity,
	 * passing defaultSelectedUid where the badge passes null; the result goes to that activity's
	 * onActivityResult.
	 */
	public static void startContactSelector(Activity activity,String defaultSelectedUid) {
		// 准备加群
		activity.startActivityForResult(IntentFactory.buildGroupMemberIntent(activity,0,null,true,defaultSelectedUid), 1014);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);

		// Only request 1014 with RESULT_OK refreshes the visible rows; a cancelled 1014 is ignored
		// and other codes are only logged.
		if(requestCode==1014){
			// 加群成功
			if(resultCode == Activity.RESULT_OK){
				// 刷新当前可见的列表项
				this.notifyVisibleItemsChanged(layoutManager,listAdapter);

			}
		}else{
			Logger.info(logTag, "!!! onActivityResult-> requestCode="+requestCode);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		Logger.debug(logTag, "@@@@2 AA-onResume已被调用，马上开始 loadGroupsData... " + System.currentTimeMillis());
		// Reloads on every resume; the result comes back through the LiveData observed in
		// createContentView.
		this.viewModel.loadGroupsData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// 列表已初始化且本Fragment变为可见时，重新加载群数据
		if (this.listAdapter != null && isVisibleToUser) {
			// listAdapter is set only in initListView, so the check keeps a visibility change that
			// comes before the view exists from starting a load.
			Logger.debug(logTag, "@@@@2 AA-setUserVisibleHint已被调用，马上开始 loadGroupsData... " + System.currentTimeMillis());
			this.viewModel.loadGroupsData();
		}
	}

	/**
	 * 我的群里表格数据的适配器对象定义。
	 * 
	 * 
	 */
	public class GroupsListAdapter extends ARecyclerViewAdapter<GroupEntity2>
	{
		public GroupsListAdapter(Activity context,OnItemClickListener listener)
		{
			super(context, R.layout.groupchat_groups_fragment_list_item,listener);
		}
		
		@Override
		public void dataSetChanged()
		{
			// With 0 items the add-group badge shows and the list hides; with 1 or more it is the
			// reverse.
			boolean groupListHasData = this.getListData().size() > 0;
			//如果当前群列表没有数据
			// 则显示功能性徽标
			getAddGroupLayout(GroupsFragment.this).setVisibility(groupListHasData?View.GONE:View.VISIBLE);
			// 否则显示真实的群聊数据
			getGroupsListView(GroupsFragment.this).setVisibility(groupListHasData?View.VISIBLE:View.GONE);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
			super.onBindViewHolder(viewHolder,position);
			// The cast holds because onCreateViewHolder always creates a LinearViewHolder.
			LinearViewHolder holder=(LinearViewHolder) viewHolder;
			GroupEntity2 ge = this.getListData().get(position);
			holder.nameView.setText(ge.getG_name());
			// A member count of 5, for example, renders as "(5人)".
			holder.memberNumView.setText("("+ ge.getG_member_count() +"人)");

			// 设置群主标识和群聊的创建时间
			holder.ownerView.setVisibility(GroupsProvider.isSelf(ge.getG_owner_user_uid()) ? View.VISIBLE : View.INVISIBLE);
			holder.createTimeView.setText(getString(R.string.sdk_t_0268, ge.getCreate_time()));

			// The mute icon shows when the group's message tone is off and hides when it is on.
			boolean pm = PreferencesToolkits.isGroupMsgToneOpen(getActivity(), ge.getG_id());
			if (pm) {
				holder.silentIconView.setVisibility(View.GONE);
			} else {
				holder.silentIconView.setVisibility(View.VISIBLE);//silent_icon_view
			}

			// Rows are recycled, so any pending Glide load for this ImageView is cancelled and the
			// default avatar restored before a new source is chosen; a null group id leaves the
			// default in place.
			Glide.with((Context) context).clear(holder.avatarView);
			holder.avatarView.setImageResource(R.drawable.default_avatar_yuan);
			if (ge.getG_id() != null) {
				final String avatar_file_name = ge.getGroup_avatar_file_name();
				if (TextUtils.isEmpty(avatar_file_name)) {
					// Without an avatar file name, a cached bitmap for the group id is used if
					// present, otherwise ToolKits.loadAvatarWithCache loads one using the group id
					// and name.
					Bitmap gToBitmap = YYIMManager.getCachedBitmap(ge.getG_id());
					if (gToBitmap != null) {
						holder.avatarView.setImageBitmap(gToBitmap);
						// The bitmap is shown at once, then loaded again through Glide with center
						// crop and 20dp rounded corners.
						RequestOptions options = new RequestOptions().optionalTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), 20))));
						Glide.with(YYIMManager.getAppContext()).asBitmap().load(gToBitmap).apply(options).into(holder.avatarView);
					} else {
						ToolKits.loadAvatarWithCache(ge.getG_id(), ge.getG_name(), holder.avatarView, 20, R.drawable.default_avatar_yuan);
					}
				} else {
					// With a file name, the URL comes from AvatarHelper and is loaded through
					// ImageCacheLoader with the group name passed along.
					String avatar_url=AvatarHelper.getGroupAvatarUrl(avatar_file_name);
					ImageCacheLoader.loadImageByUrl(com.bumptech.glide.Glide.with(YYIMManager.getAppContext()), ge.getG_id(), avatar_url, holder.avatarView, 30, R.drawable.default_avatar_yuan, true, false, ge.getG_name());
				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// itemResId and layoutInflater come from the base adapter; rows are inflated without
			// attaching to the parent, as RecyclerView requires.
			return new LinearViewHolder(layoutInflater.inflate(itemResId, parent, false));
		}
	}

	public class LinearViewHolder extends RecyclerView.ViewHolder {
		public ViewGroup contentLayout=null;
		public TextView nameView=null;
		public TextView createTimeView=null;			// 群聊的创建时间
		public TextView memberNumView=null;
		public ImageView avatarView=null;
		public ImageView ownerView=null;
		public ImageView silentIconView;
		/**
		 * Looks up each row view once per inflated row so binding does not search the hierarchy
		 * again.
		 */
		public LinearViewHolder(View view) {
			super(view);
			contentLayout=(ViewGroup)view.findViewById(R.id.groupchat_groups_list_item_contentLL);
			nameView=(TextView)view.findViewById(R.id.groupchat_groups_list_item_nameView);
			memberNumView=(TextView)view.findViewById(R.id.groupchat_groups_list_item_membernumView);
			avatarView=(ImageView)view.findViewById(R.id.groupchat_groups_list_item_imageView);
			ownerView=(ImageView)view.findViewById(R.id.groupchat_groups_list_item_ownerView);
			// 设置群聊的创建时间
			createTimeView = (TextView)view.findViewById(R.id.groupchat_groups_list_item_createTimeView);
			silentIconView=(ImageView)view.findViewById(R.id.groupchat_groups_list_item_silentIconView);
		}

	}

}
