/*
 * Shows a QR code that either adds the current user or joins a group, depending on the scheme and
 * key taken from the launching intent. initSubPageContentUI fills the header, title and hint for
 * that scheme, then builds the QR payload and draws it. loadAvatar runs next and fills the avatar
 * images. For the group case it reuses the group name that was just written into nickNameView. A
 * "more" title-bar button opens a bottom popup that can save the visible content as an image or
 * start the scanner, whose result returns through onActivityResult with request code 1016.
 */
package com.renvovan.rainbowchat.logic.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.ChoiceItemPopWindow;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.king.zxing.CameraScan;
import com.king.zxing.util.CodeUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.qrcode.utils.QRCodeScheme;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.ArrayList;

public class QRCodeGenerateActivity extends ActivityRoot
{
	public static final String TAG = QRCodeGenerateActivity.class.getSimpleName();

	/**
	 * Root view that saveQRCodeToGallery renders into a bitmap, so everything inside it, not only
	 * the QR image, ends up in the saved picture.
	 */
	public ViewGroup contentLayout = null;

	public ImageView avatarView = null;
	public TextView nickNameView;
	public TextView descView;
	public ImageView sexView = null;
	public ImageView avatarLogoView = null;
	public ImageView qrCodeView = null;
	public TextView bottomDescView = null;
	/**
	 * Visible for the add-user scheme and hidden for the join-group scheme by
	 * initSubPageContentUI.
	 */
	public View qrLogoLayout = null;

	public Button moreButton = null;
	/**
	 * Replaced with a new popup on every showMorePopWindow call; onPopMenuItemClick dismisses
	 * whichever instance was created last.
	 */
	public MorePopWindow morePopWindow = null;

	/**
	 * 本页二维码生成时所依赖的scheme。
	 * 由于本类为通用的展示生成二维码页面，scheme规则详见：{@link com.renvovan.rainbowchat.logic.qrcode.utils.QRCodeScheme}.
	 */
	public String scheme = null;
	/** 生成二维码时所需要的另一重要参数，目前是qrcode中的特定数据key（即生成包含二维码的对象唯一key） */
	public String uniqueKey = null;

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// Assigned before getCustomeTitleBar() is called below, which uses it to find the title
		// bar for the right-hand button.
		this.customeTitleBarResId = R.id.qrcode_generate_activity_titleBar;

        setContentView(R.layout.qrcode_generate_activity);

		//************************************************* 标题栏配置
		moreButton = this.getCustomeTitleBar().prepareRightGeneralButton(R.drawable.webview_more);
		//*************************************************

		contentLayout = (ViewGroup)findViewById(R.id.qrcode_generate_activity_contentLayout);
		nickNameView = (TextView)findViewById(R.id.qrcode_generate_activity_nickNameView);
		sexView = (ImageView)findViewById(R.id.qrcode_generate_activity_sexView);
		descView = (TextView) findViewById(R.id.qrcode_generate_activity_descView);
		avatarView = (ImageView)findViewById(R.id.qrcode_generate_activity_adavarIv);
		avatarLogoView = (ImageView)findViewById(R.id.qrcode_generate_activity_avartarLogoIv);
		qrCodeView = (ImageView)findViewById(R.id.qrcode_generate_activity_qrIv);
		bottomDescView = (TextView)findViewById(R.id.qrcode_generate_activity_qrBottomDescTv);
		qrLogoLayout = findViewById(R.id.qrcode_generate_activity_qrLogoLayout);

		//** 主内容部分UI的基本样式展示相关初始化
		this.initSubPageContentUI();

		//** 加载图片控件图片
		this.loadAvatar();
	}

	@Override
	public void initListeners()
	{
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMorePopWindow();
			}});

	}

	@Override
	public void initDataFromIntent()
	{
		// Index 0 is the scheme and index 1 the unique key; a list with fewer than two entries
		// makes get throw.
		ArrayList<String> array = IntentFactory.parseQrCodeGenerateExtras(getIntent());
		this.scheme = array.get(0);
		this.uniqueKey = array.get(1);
	}

	/**
	 * Both user-scheme views load the same uid-based key ("<uid>_pic.jpg") with different numeric
	 * arguments and placeholders. The group scheme loads from uniqueKey. Any other scheme loads
	 * nothing.
	 */
	public void loadAvatar()
	{
		if(QRCodeScheme.isAddUserScheme(this.scheme))
		{
			// When lu() returns null, neither avatar view is given an image here.
			RosterElementEntity re = this.lu();
			if(re != null)
			{
				ImageCacheLoader.loadAvatarWithKey(QRCodeGenerateActivity.this, re.getUser_uid(), re.getUser_uid() +"_pic.jpg", avatarView, 35, R.drawable.default_avatar_yuan, false, false, re.getNickname());

				// 设置自已logo头像
				ImageCacheLoader.loadAvatarWithKey(QRCodeGenerateActivity.this, re.getUser_uid(), re.getUser_uid() +"_pic.jpg",
						avatarLogoView, 7
						, R.drawable.default_avatar_for_contact_40dp_21pxround
						, false, false, re.getNickname());
			}
		}
		else if(QRCodeScheme.isJoinGroupScheme(this.scheme))
		{
			ImageCacheLoader.loadAvatarWithKey(QRCodeGenerateActivity.this, uniqueKey, uniqueKey +"_pic.jpg",
					avatarView, 30
					, R.drawable.default_avatar_yuan
					, true, true, nickNameView.getText().toString());
		}
	}

	private void initSubPageContentUI()
	{
		// Clears the header first, so a missing user or group leaves blanks rather than leftover
		// layout text.
		nickNameView.setText("");
		descView.setText("");
		sexView.setVisibility(View.GONE);
		qrLogoLayout.setVisibility(View.VISIBLE);

		if(QRCodeScheme.isAddUserScheme(this.scheme))
		{
			RosterElementEntity re = this.lu();
			if(re != null)
			{
				nickNameView.setText(re.getNickname());
				descView.setText(ToolKits.formatString(self(), R.string.sdk_qrcode_generate_activity_user_id, re.getUser_uid()));

				int sexIconResId = re.isMan()?R.drawable.sns_friend_list_form_item_male_img:R.drawable.sns_friend_list_form_item_female_img;
				sexView.setVisibility(View.VISIBLE);
				sexView.setImageResource(sexIconResId);
			}

			this.setTitle($$(R.string.sdk_qrcode_generate_activity_title1));
			bottomDescView.setText($$(R.string.sdk_qrcode_generate_activity_generate_hint1));
		}
		else if(QRCodeScheme.isJoinGroupScheme(this.scheme))
		{
			// A group not found locally leaves the name and description empty, but the title, hint
			// and QR code are still produced.
			GroupEntity ge = YYIMManager.getImClientManager().getGroupsProvider().findGroup(this.uniqueKey);
			if(ge != null)
			{
				nickNameView.setText(ge.getG_name());
				descView.setText(ToolKits.formatString(self(), R.string.sdk_qrcode_generate_activity_group_create_since, ge.getCreate_time()));
			}

			qrLogoLayout.setVisibility(View.GONE);

			this.setTitle($$(R.string.sdk_qrcode_generate_activity_title2));
			bottomDescView.setText($$(R.string.sdk_qrcode_generate_activity_generate_hint2));
		}
		else
		{
			// An unknown scheme gets a dialog whose OK button finishes the activity. The return
			// skips QR generation, so qrCodeView stays empty.
			new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.sdk_general_error))
					.setMessage("无效的schemeFromIntent="+this.scheme)
					.setPositiveButton(getResources().getString(R.string.sdk_general_ok)
							, (d, w) -> self().finish()).show();
			return;
		}

		// 生成二维码
		try
		{
			// Only the two known schemes reach this point. Join-group payloads also carry the uid
			// from lu(), or "" when that is null. Add-user payloads come from buildUri with the
			// scheme and key.
			String qrCodeJsonStr = QRCodeScheme.isJoinGroupScheme(this.scheme) ?
					QRCodeScheme.buildJoinGroupUri(this.uniqueKey, this.lu() != null ? this.lu().getUser_uid() : "") :
					QRCodeScheme.buildUri(this.scheme, this.uniqueKey);
			// The 230dp size is converted to pixels for this screen's density; the third argument
			// is null.
			Bitmap bmp = CodeUtils.createQRCode(qrCodeJsonStr, WidgetUtils.dip2px(this, 230.0f)
					, null);
			if(bmp != null)
				qrCodeView.setImageBitmap(bmp);
		}
		catch (Exception e)
		{
			// Any failure while building or drawing the code is only logged, and the QR image
			// stays blank.
			Logger.error(TAG, e.getMessage());
		}
	}

	public void showMorePopWindow()
    {
		// The same lambda receives both save and scan clicks; cancel is wired separately inside
		// MorePopWindow.
		morePopWindow = new MorePopWindow(self(), (view)->onPopMenuItemClick(view));

		//显示窗口
		morePopWindow.showAtLocation((View) findViewById(R.id.qrcode_generate_activity_MainLL), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
	}

	/**
	 * Dismisses the popup before acting, then dispatches on the clicked view's id; ids other than
	 * save and scan do nothing.
	 */
	private void onPopMenuItemClick(View view)
	{
		//隐藏弹出窗口
		morePopWindow.dismiss();

		int i = view.getId();
		if (i == R.id.qrcode_generator_activity_popmenu_dialog_btn_save)
		{
			this.saveQRCodeToGallery();
		}
		else if (i == R.id.qrcode_generator_activity_popmenu_dialog_btn_scan)
		{
			// After the camera permission is granted, the scanner is started for result with code
			// 1016, which onActivityResult below matches.
			QRCodeScanActivity.startScanWithPermission(self());
		}
	}

	/**
	 * 二维码保存到相册。
	 */
	public final void saveQRCodeToGallery()
	{
		// Captures the whole contentLayout. A null capture gets the generation-failed toast
		// instead of a save attempt.
		Bitmap bmp = WidgetUtils.getBitmapFromView(contentLayout);
		if(bmp != null)
		{
			// The boolean result only chooses between the success toast and the failure toast.
			boolean saveResult = ToolKits.saveBitmapToAlbum(self(), bmp);
			if(saveResult)
			{
				WidgetUtils.showToast(self(), $$(R.string.sdk_qrcode_generate_activity_qr_save_sucess), WidgetUtils.ToastType.OK);
			}
			else
			{
				WidgetUtils.showToast(self(), $$(R.string.sdk_qrcode_generate_activity_qr_save_fail), WidgetUtils.ToastType.WARN);
			}
		}
		else //未知异常
		{
			Logger.error(TAG, "将2维码保存到相册时失败了，从view生成Bitmap对象失败，生成后的bmp=null!");
			// 弹出生成二维码失败的提示
			WidgetUtils.showToast(self(), $$(R.string.sdk_qrcode_generate_activity_qr_generate_fail), WidgetUtils.ToastType.WARN);
		}
	}

	/**
	 * 定义弹出输入更多菜单的自定义窗口类。
	 */
	public class MorePopWindow extends ChoiceItemPopWindow
	{
		public Button saveBtn;
		public Button scanBtn;
		public Button cancelBtn;

		public MorePopWindow(Activity context, View.OnClickListener itemsOnClick)
		{
			// Passes the popup layout and its inner pop-layout id to ChoiceItemPopWindow.
			super(context, itemsOnClick, R.layout.qrcode_generate_activity_popmenu_dialog
					, R.id.qrcode_generator_activity_popmenu_dialog_pop_layout);
		}

		@Override
		public void initContentViewComponents(View v)
		{
			// Cancel gets the popup's own cancel listener, while save and scan share the listener
			// passed into the constructor.
			saveBtn = v.findViewById(R.id.qrcode_generator_activity_popmenu_dialog_btn_save);
			scanBtn = v.findViewById(R.id.qrcode_generator_activity_popmenu_dialog_btn_scan);
			cancelBtn = v.findViewById(R.id.qrcode_generator_activity_popmenu_dialog_btn_cancel);

			//取消按钮
			this.cancelBtn.setOnClickListener(createCancelClickListener());
			//设置按钮监听
			this.saveBtn.setOnClickListener(mItemsOnClick);
			this.scanBtn.setOnClickListener(mItemsOnClick);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result carrying data under request code 1016, the code
		// startScanActivity uses, is handled; cancelled scans are ignored.
		if(resultCode == RESULT_OK
				&& data != null
				&& requestCode == 1016)	// 扫描成功
		{
			// 获取扫描结果
			String result = CameraScan.parseScanResult(data);
			Logger.debug(TAG, "2维码扫码结果："+ result);

			// Hands the raw scanned text to the shared handler, which opens a user or group screen
			// or shows a toast.
			QRCodeScanActivity.handleScanResult(self(), result);
		}
	}
}
