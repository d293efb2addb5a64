/*
 * Lets the local user edit the remark, mobile number and extra description they keep for one
 * friend. The friend's uid comes from the Intent, and initViews looks the friend up in the local
 * friends-list cache and fills the three fields, finishing if the friend is not found. A shared
 * TextWatcher re-checks isDataChanged on every edit, so the save button is enabled only while some
 * field differs from the stored values. Saving runs DataAsyncTask, which submits the trimmed
 * values. On success it writes them into the friend entity, re-caches it, updates the alarm title,
 * broadcasts the change and returns RESULT_OK.
 */
package com.renvovan.rainbowchat.logic.sns_friend;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.sns_group.GroupMemberActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.BroadcastToolKits;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;

/**
 * <p>功能描述：编辑朋友相关备注信息界面。</p>
 *
 */

public class FriendRemarkEditActivity extends DataLoadableActivity{
	// debugging constants
	public final static String TAG = FriendReqProcessActivity.class.getSimpleName();
    
	// 备注编辑框
	public EditText remarkView = null;
	// 手机号码编辑框
	public EditText mobileNumView = null;
	// 附加说明编辑框
	public EditText moreDescView = null;
	
	// 备注编辑框限制长度的提示文本View
	public TextView remarkLengthCountView = null;
	// 手机号码限制长度的提示文本View
	public TextView mobileNumLengthCountView = null;
	// 附加说明限制长度的提示文本View
	public TextView moreDescLengthCountView = null;
 
	// 标题栏上的OK（保存）按钮
	public Button okButton = null;

	/**
	 * friendUid is set from the Intent. friendInfo is the entity fetched from the friends-list
	 * cache; on a successful save the new values are written into it and it is cached again.
	 */
	public String friendUid = null;
	public RosterElementEntity2 friendInfo = null;
	
	/**
	 * 备注编辑框.
	 * 
	 * @return EditText对象
	 */
	public static EditText getRemarkView(FriendRemarkEditActivity me) {
		return me.remarkView;
	}
	
	/**
	 * 手机号码编辑框.
	 * 
	 * @return EditText对象
	 */
	public static EditText getMobileNumView(FriendRemarkEditActivity me) {
		return me.mobileNumView;
	}
	
	/**
	 * 附加说明编辑框.
	 * 
	 * @return EditText对象
	 */
	public static EditText getMoreDescView(FriendRemarkEditActivity me) {
		return me.moreDescView;
	}
	
	/**
	 * 当前正在编辑的朋友的信息.
	 * 
	 * @return RosterElementEntity2对象
	 */
	public static RosterElementEntity2 getFriendInfo(FriendRemarkEditActivity me) {
		return me.friendInfo;
	}
	
	/**
	 * 当前正在编辑的朋友的uid.
	 * 
	 * @return uid
	 */
	public static String getFriendUid(FriendRemarkEditActivity me) {
		return me.friendUid;
	}
	
	/**
	 * 刷新OK按钮的状态.
	 */
	public static void refreshOkButtonState(FriendRemarkEditActivity me) {
		// Static entry point used by the TextWatcher to re-evaluate the save button.
		me.updateOkButton();
	}
	/**
	 * 判断是否有数据变化.
	 *
	 * @return whether 是否有数据变化
	 */
	public final boolean isDataChanged() {
		// 好友信息为空时视为无变化
		if(this.friendInfo == null)
			return false;

		// Current field values are trimmed, so leading or trailing spaces alone never count as a
		// change.
		String _remark = this.remarkView.getText().toString().trim();
		String _mobile = this.mobileNumView.getText().toString().trim();
		String _more = this.moreDescView.getText().toString().trim();

		// The stored values may be null when the friend has never had them set.
		String _old_remark = this.friendInfo.getFriendRemark();
		String _old_mobile = this.friendInfo.getFriendMobileNum();
		String _old_more = this.friendInfo.getFriendMoreDesc();

		// 备注是否有变化（考虑上null情况）
		boolean changed_remark = (_old_remark!=null && !_old_remark.equals(_remark)) || (_old_remark==null && !CommonUtils.isStringEmpty(_remark));
		// 手机号是否有变化（考虑上null情况）
		boolean changed_mobile = (_old_mobile!=null && !_old_mobile.equals(_mobile)) || (_old_mobile==null && !CommonUtils.isStringEmpty(_mobile));
		// more是否有变化（考虑上null情况）
		boolean changed_more = (_old_more!=null && !_old_more.equals(_more)) || (_old_more==null && !CommonUtils.isStringEmpty(_more));

		// A field counts as changed if a non-null old value differs from the trimmed text, or if a
		// null old value now has non-empty text. For example, old "Bob" and typed " Bob " is not a
		// change, and old null with an empty field is not a change either. Any single changed
		// field enables saving.
		if(changed_remark
			|| changed_mobile
			|| changed_more)
			return true;
		
		return false;
	}
	
	/**
	 * 根据数据是否有变化刷新OK按钮状态.
	 */
	public final void updateOkButton() {
		// Called after every keystroke in any of the three fields.
		this._setOkButtonEnable(this.isDataChanged());
	}
	
	/** 将OK按钮还原为复原态. */
	public final void _resetOkButton() {
		// Besides the disabled styling, this restores the "save" label. The enabled path changes
		// only the style.
		GroupMemberActivity.setButtonStyle(this, this.okButton, false);
    	this.okButton.setText(this.$$(R.string.sdk_general_save));
	}
	
	/** 设置OK按钮状态. */
	public final void _setOkButtonEnable(boolean flag) {
		// True applies the enabled styling; false resets the button completely.
		if(flag)
    		GroupMemberActivity.setButtonStyle(this, this.okButton, true);
    	else
			this._resetOkButton();
	}



	@Override
	public void initDataFromIntent() {
		ArrayList<String> args = IntentFactory.parseFriendRemarkExtras(this.getIntent());
		
		// Only the first extra, the friend uid, is used here.
		this.friendUid = args.get(0);
	}

	@Override
	public void initListeners() {
		// Each click starts a new submit task.
		this.okButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// create async task and execute it
				DataAsyncTask task = new DataAsyncTask();
				task.execute();
			}
		});

		// One watcher is shared by all three fields. Only onTextChanged acts, and any edit
		// re-checks all three fields together.
		TextWatcher tw = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				FriendRemarkEditActivity.refreshOkButtonState(FriendRemarkEditActivity.this);
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		};
		this.remarkView.addTextChangedListener(tw);
		this.mobileNumView.addTextChangedListener(tw);
		this.moreDescView.addTextChangedListener(tw);

		// 为EditText绑定输入长度的剩余字数提示
		WidgetUtils.bindTextLengthHint(this.remarkView, this.remarkLengthCountView);
		WidgetUtils.bindTextLengthHint(this.mobileNumView, this.mobileNumLengthCountView);
		WidgetUtils.bindTextLengthHint(this.moreDescView, this.moreDescLengthCountView);
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		this.customeTitleBarResId = R.id.sns_friend_remark_edit_form_titleBar;
		this.setContentView(R.layout.sns_friend_remark_edit_form);


		this.remarkView = (EditText)this.findViewById(R.id.sns_friend_remark_edit_form_remarkView);
		this.mobileNumView = (EditText)this.findViewById(R.id.sns_friend_remark_edit_form_mobileNumView);
		this.moreDescView = (EditText)this.findViewById(R.id.sns_friend_remark_edit_form_moreDescView);

		this.remarkLengthCountView = (TextView)this.findViewById(R.id.sns_friend_remark_edit_form_remarkLengthCountView);
		this.mobileNumLengthCountView = (TextView)this.findViewById(R.id.sns_friend_remark_edit_form_mobileNumLengthCountView);
		this.moreDescLengthCountView = (TextView)this.findViewById(R.id.sns_friend_remark_edit_form_moreDescLengthCountView);


		// 配置titleBar上的OK按钮
		this.okButton = this.getCustomeTitleBar().getRightGeneralButton();
		// The button starts disabled because nothing has been edited yet.
		GroupMemberActivity.styleTitleBarButton(this, this.okButton);
		this._setOkButtonEnable(false);

		this.setTitle(R.string.sdk_sns_friend_remark_edit_title);
		// 此处无需加载数据
		this.setLoadDataOnCreate(false);
		
		/* = 下面手动加载一下界面需要的数据=============================== */
		if(this.friendUid != null)
			this.friendInfo = YYIMManager.getInstance().getFriendsListProvider().getRosterEntity(this.friendUid);

		// friendInfo is null if the Intent carried no uid or the uid is not in the friends cache.
		// finish() does not return from this method, so refreshToView below still runs with null
		// and takes its error branch.
		if(this.friendInfo == null)
		{
			// 错误日志输出
			Logger.error(FriendRemarkEditActivity.TAG, "this.friendInfo == null！");
			WidgetUtils.showAlert(FriendRemarkEditActivity.this, this.$$(R.string.sdk_general_prompt),
					this.$$(R.string.sdk_sns_friend_remark_edit_hint_for_invalide_data));
			this.finish();
		}

		// Fills the fields from the cached entity, so that isDataChanged compares against the same
		// values that are shown.
		this.refreshToView(this.friendInfo);
	}

	/**
	 * Loading on create is turned off in initViews, and this screen gets its data from the local
	 * cache instead of the server.
	 */
	@Override
	public DataFromServer queryData(String... params) {
		// 本处无需实现
		return null;
	}

	@Override
	public void refreshToView(Object dateToView) {
		// The instanceof test also rejects null. Anything else only logs and shows a warning
		// toast, leaving the fields as they are.
		if(dateToView != null && (dateToView instanceof RosterElementEntity2))
		{
			RosterElementEntity2 ree = (RosterElementEntity2) dateToView;
			// 显示好友备注
			this.remarkView.setText(ree.getFriendRemark());
			// 显示好友手机号
			this.mobileNumView.setText(ree.getFriendMobileNum());
			// 显示好友更多信息
			this.moreDescView.setText(ree.getFriendMoreDesc());
		}
		else
		{
			// 错误日志输出
			Logger.error(FriendRemarkEditActivity.TAG, "dateToView=" + dateToView);
			WidgetUtils.showToast(FriendRemarkEditActivity.this, "dateToView=" + dateToView, WidgetUtils.ToastType.WARN);
		}

		// 编辑框默认选中
		if(this.remarkView.getText() != null)
		{
			// Places the cursor at the end of the existing remark so typing appends to it.
			this.remarkView.setSelection(this.remarkView.getText().length());
		}
		// 编辑框默认焦点
		this.remarkView.requestFocus();
	}


	/**
	 * 修改当前正在查看的好友备注等信息的异步线程.
	 */
	public class DataAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {

		/**
		 * Shows the "submitting" progress text while the request runs.
		 */
		public DataAsyncTask() {
			super(FriendRemarkEditActivity.this, FriendRemarkEditActivity.this.$$(R.string.sdk_general_submitting));
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			// Without a local user the request is not sent: a logout dialog is shown and a default
			// failed result is returned.
			RosterElementEntity loginUserInfo = YYIMManager.getInstance().getLocalUserInfo();
			if (loginUserInfo != null)
				return HttpRestHelper.submitFriendRemarkToServer(
						FriendRemarkEditActivity.getRemarkView(FriendRemarkEditActivity.this).getText().toString().trim(),
						FriendRemarkEditActivity.getMobileNumView(FriendRemarkEditActivity.this).getText().toString().trim(),
						FriendRemarkEditActivity.getMoreDescView(FriendRemarkEditActivity.this).getText().toString().trim(),
						loginUserInfo.getUser_uid(), FriendRemarkEditActivity.getFriendUid(FriendRemarkEditActivity.this));
			else {
				ToolKits.showLogoutDialogAsync(this.context);
				return DataFromServer.createDefaultFailed();
			}
		}

		@Override
		public void onPostExecuteImpl(Object result) {
			// Success is only the exact string "1"; any other result shows the failure toast and
			// keeps the screen open with the edits intact.
			if("1".equals((String) result)) {
				WidgetUtils.showToast(FriendRemarkEditActivity.this, FriendRemarkEditActivity.
								this.$$(R.string.sdk_general_update_successfully),
						WidgetUtils.ToastType.OK);
				// 服务端数据操作成功，将新数据保存到本地好友信息中
				FriendRemarkEditActivity.getFriendInfo(FriendRemarkEditActivity.this).setFriendRemark(
						FriendRemarkEditActivity.getRemarkView(FriendRemarkEditActivity.this).getText().toString().trim());
				// The same trimmed texts that were submitted are copied into the entity, so local
				// data matches what the server accepted.
				FriendRemarkEditActivity.getFriendInfo(FriendRemarkEditActivity.this).setFriendMobileNum(
						FriendRemarkEditActivity.getMobileNumView(FriendRemarkEditActivity.this).getText().toString().trim());
				FriendRemarkEditActivity.getFriendInfo(FriendRemarkEditActivity.this).setFriendMoreDesc(
						FriendRemarkEditActivity.getMoreDescView(FriendRemarkEditActivity.this).getText().toString().trim());
				// 本地好友列表缓存（好友列表等界面从它重新加载）中的该好友也换成新数据
				YYIMManager.getInstance().getFriendsListProvider().removeRosterFromCache(FriendRemarkEditActivity.getFriendUid(FriendRemarkEditActivity.this));
				// The old cache entry for the uid is removed and the updated entity is cached, so
				// screens reloading from the cache see the new remark.
				YYIMManager.getInstance().getFriendsListProvider().cacheRosterEntity(FriendRemarkEditActivity.getFriendInfo(FriendRemarkEditActivity.this));

				// If an alarm provider exists, the alarm entry for this friend's uid is retitled
				// with the new name built from the remark.
				AlarmsProvider ap = YYIMManager.getInstance().getAlarmsProvider();
				if(ap != null)
					ap.updateAlarmTitleByType(4, FriendRemarkEditActivity.getFriendInfo(FriendRemarkEditActivity.this)
							.getUser_uid(), FriendRemarkEditActivity.getFriendInfo(FriendRemarkEditActivity.this)
							.getNickNameWithRemark(),true);


				// 发广播更新备注
				BroadcastToolKits.sendFriendRemarkChanged(YYIMManager.getAppContext(), FriendRemarkEditActivity.getFriendInfo(FriendRemarkEditActivity.this)
						.getUser_uid(), FriendRemarkEditActivity.getFriendInfo(FriendRemarkEditActivity.this)
						.getNickNameWithRemark());

				// RESULT_OK tells the calling screen the remark was saved before this screen
				// closes.
				FriendRemarkEditActivity.this.setResult(Activity.RESULT_OK);
				//finish this activity.
				FriendRemarkEditActivity.this.finish();
			} else {
				// 提示更新失败
				WidgetUtils.showToast(FriendRemarkEditActivity.this,
						FriendRemarkEditActivity.this.$$(R.string.sdk_general_update_fail),
						WidgetUtils.ToastType.ERROR);
			}
		}
	}

}
