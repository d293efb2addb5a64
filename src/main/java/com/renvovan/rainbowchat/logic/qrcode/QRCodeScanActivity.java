/*
 * Camera QR scanning screen built on CaptureActivity, plus static helpers that other screens use
 * to start it and to act on what it returns. startScanWithPermission asks for camera access, then
 * startScanActivity launches this screen for result with request code 1016. Picking an album image
 * goes through request code 1017. decodeQrFromBitmap decodes that image off the UI thread and
 * returns the text as RESULT_OK under CameraScan.SCAN_RESULT, the same key callers read for camera
 * results. handleScanResult turns the raw text into a user-info query or a join-group screen.
 */
package com.renvovan.rainbowchat.logic.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.selsatec.android.AppManager;
import com.selsatec.android.PictureHelper;
import com.selsatec.android.widget.ChoiceItemPopWindow;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.util.CodeUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.qrcode.utils.QRCodeScheme;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.ActivityTracker;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.IOException;
import java.util.Observable;

/**
 * 通用的扫描2维码页面。
 *
 */
public class QRCodeScanActivity extends CaptureActivity
{
	public static final String TAG = QRCodeScanActivity.class.getSimpleName();

	public ImageView moreView = null;
	public MorePopWindow morePopWindow = null;

	/**
	 * Lets the anonymous task in decodeQrFromBitmap log under this class's TAG.
	 */
	public static String getTag()
	{
		return TAG;
	}

	public static void startScanWithPermission(Activity self)
	{
		// startScanActivity runs from the permission callback; the Observable and argument it
		// receives are not used.
		PermissionManager.requestCamera(self, (observable, arg) -> startScanActivity(self, observable, arg), null);
	}

	/**
	 * The result goes to the caller's onActivityResult under code 1016. If launching fails, an
	 * alert is shown, and a failure to show that alert is itself only logged.
	 */
	public static void startScanActivity(Activity self, Observable obs, Object arg)
	{
		try {
			ActivityCompat.startActivityForResult(self, IntentFactory.buildQrCodeScanIntent(self)
					, 1016, null);
		}
		catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			try {
				WidgetUtils.showAlert(self, self.getString(R.string.sdk_general_error)
						, self.getString(R.string.sdk_qrcode_scan_activity_not_surpport_camera));
			} catch (Exception ee) {
				Logger.error(TAG, ee.getMessage());
			}
		}
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.qrcode_scan_activity;
	}

	/**
	 * super.initCameraScan() runs first; after that the analyzer is replaced with a MultiFormatAnalyzer built
	 * from this config.
	 */
	@Override
	public void initCameraScan() {
		super.initCameraScan();

		// 配置解码参数
		DecodeConfig config = new DecodeConfig();

		// Restricts decoding to QR-code hints and enables full-area scanning.
		config.setHints(DecodeFormatManager.QR_CODE_HINTS)
				.setFullAreaScan(true)
				.setAreaRectRatio(0.8f)
				.setAreaRectVerticalOffset(0)
				.setAreaRectHorizontalOffset(0);

		// Enables beep, vibration and touch zoom before installing the analyzer built from this
		// config.
		getCameraScan()
				.setPlayBeep(true)
				.setVibrate(true)
				.setNeedTouchZoom(true).setAnalyzer(new MultiFormatAnalyzer(config));
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered with AppManager here and removed in onDestroy before super.onDestroy runs.
		AppManager.getInstance().addActivity(this);
		// Looks up views from the layout given by getLayoutId, so it runs only after
		// super.onCreate.
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();

		// ActivityTracker registration and removal in onDestroy are both guarded by the same
		// YYIMManager.minimized flag.
		if(YYIMManager.minimized)
			ActivityTracker.register(this);
	}

	@Override
	public void onDestroy()
	{
		AppManager.getInstance().removeActivity(this);

		super.onDestroy();

		if(YYIMManager.minimized)
			ActivityTracker.remove(this);
	}

	private void initViews()
	{
		// The toolbar, tvTitle and ivRight ids must exist in the layout returned by getLayoutId().
		StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.toolbar), 0.2f);
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.sdk_qrcode_scan_activity_title);
		this.moreView = (ImageView) findViewById(R.id.ivRight);
		this.moreView.setVisibility(View.VISIBLE);
		this.moreView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMorePopWindow();
			}
		});
	}

	public void onBackClick(View view) {
		finish();
	}

	public void onFromPhoto(View view)
	{
		// Request code 1017 is the one onActivityResult checks before decoding the picked image.
		PictureHelper.pickImageFromMediaStore(this, 1017);
	}

	public void onShowMyCard(View view)
	{
		// When no intent can be built, nothing is started.
		Intent intent = IntentFactory.buildAddUserQrIntent(this);
		if (intent != null)
			startActivity(intent);
	}

	/**
	 * @param context 扫描结果展示前用于UI组件的context参数
	 * @param originalQrcodeStr 二维码扫描识别结果的原始字符串
	 */
	public static void handleScanResult(Activity context, String originalQrcodeStr)
	{
		// A null string, or a parsed result whose scheme or value is empty, gets the invalid-QR
		// toast. A non-empty pair is dispatched by exact scheme match. For example, the add-user
		// scheme with value "400069" calls openUserInfoOrQuery(context, "400069", null). An
		// unmatched scheme shows the not-supported toast.
		if (originalQrcodeStr != null)
		{
			try
			{
				//**************************************************** 解析识别结果的原始字符串，
				//**************************************************** 并根据识别的结果进行相应的业务层的流程处理
				QRCodeScheme.QRCodeData qrCodeData = QRCodeScheme.parseQRCode(originalQrcodeStr);

				String scheme = qrCodeData.getScheme();
				String uniqueKey = qrCodeData.getValue();

				if (!CommonUtils.isStringEmpty(scheme, true)
						&& !CommonUtils.isStringEmpty(uniqueKey, true))
				{
					switch (scheme)
					{
						//** 用户身份识别
						case "52im_rainbowchat://add_user/":
							QueryFriendInfo.openUserInfoOrQuery(context, uniqueKey, null);
							break;
						//** 群组身份识别
						case "52im_rainbowchat://join_group/":
							context.startActivity(IntentFactory.buildJoinGroupIntent(context, uniqueKey));
							break;
						default:
							WidgetUtils.showToast(context, context.getString(R.string.sdk_qrcode_scan_activity_not_surpport_qrcontent), WidgetUtils.ToastType.INFO);
							break;
					}
				} else {
					WidgetUtils.showToast(context, context.getString(R.string.sdk_qrcode_scan_activity_not_invalid_qrcode), WidgetUtils.ToastType.INFO);
				}
			} catch (Exception e) {
				// Parsing or dispatch errors are only logged, with no toast shown to the user.
				Logger.error(TAG, e.getMessage());
			}
		} else {
			WidgetUtils.showToast(context, context.getString(R.string.sdk_qrcode_scan_activity_not_invalid_qrcode), WidgetUtils.ToastType.INFO);
		}
	}

	public void showMorePopWindow()
	{
		// Clicks from the popup go to handlePopMenuClick, which acts only on the select-from-photo
		// button.
		morePopWindow = new QRCodeScanActivity.MorePopWindow(this, (v)->handlePopMenuClick(v));

		//显示窗口
		morePopWindow.showAtLocation((View) findViewById(R.id.qrcode_scan_activity_MainLL), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
	}

	private void handlePopMenuClick(View view)
	{
		//隐藏弹出窗口
		morePopWindow.dismiss();

		int vid = view.getId();
		if (vid == R.id.qrcode_scan_activity_popmenu_dialog_btn_selectFromPhoto)
			this.onFromPhoto(null);
	}

	/**
	 * A null bitmap is logged and nothing else happens. Otherwise CodeUtils.parseCode runs in
	 * doInBackground. A null result shows a recognition-failure alert and keeps the scanner open.
	 * A decoded string is returned as RESULT_OK and the activity finishes, so the caller handles
	 * it exactly like a camera scan.
	 */
	public final void decodeQrFromBitmap(final Bitmap bitmap)
	{
		if(bitmap == null)
		{
			Logger.error(TAG, "无效的参数：bitmap=null!");
			return;
		}

		new DataLoadingAsyncTask2<Object, Integer, String>(this, getString(R.string.sdk_qrcode_scan_activity_scaning))
		{
			@Override
			public String doInBackground(Object... objects) {
				return CodeUtils.parseCode(bitmap);
			}

			@Override
			public void onPostExecuteImpl(Object result) {
				String sresult = (String)result;
				if(sresult == null)
				{
					Logger.error(QRCodeScanActivity.getTag(), "二维码识别失败，识别从相册中选择的图片后result=null!");

					// 弹出识别失败的提示
					WidgetUtils.showAlert(QRCodeScanActivity.this, QRCodeScanActivity.this.getString(R.string.sdk_general_error)
							, QRCodeScanActivity.this.getString(R.string.sdk_qrcode_scan_activity_distinguish_fail));
				}
				else
				{
					Intent data = new Intent();
					data.putExtra(com.king.zxing.CameraScan.SCAN_RESULT, sresult);
					QRCodeScanActivity.this.setResult(Activity.RESULT_OK, data);
					QRCodeScanActivity.this.finish();
				}
			}
		}.execute();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only a successful album pick under request code 1017.
		if(resultCode == RESULT_OK
				&& data != null
				&& requestCode == 1017)	// 从相册选择图片成功
		{
			try
			{
				// Loads the full-size image behind the returned URI; an IOException is only
				// logged, and no alert is shown.
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
				if(bitmap == null)
				{
					Logger.error(TAG, "二维码识别失败，从相册中选择的图片bitmap=null!");
					// 弹出识别失败的提示
					WidgetUtils.showAlert(this, this.getString(R.string.sdk_general_error)
							, this.getString(R.string.sdk_qrcode_scan_activity_distinguish_fail));
				}
				else
				{
					decodeQrFromBitmap(bitmap);
				}
			}
			catch (IOException e)
			{
				Logger.error(TAG, e.getMessage());
			}
		}
	}


	public class MorePopWindow extends ChoiceItemPopWindow
	{
		public Button selectFromPhotoBtn;
		public Button cancelBtn;

		public MorePopWindow(Activity context, View.OnClickListener itemsOnClick)
		{
			// Passes this popup's layout and inner pop-layout id to ChoiceItemPopWindow.
			super(context, itemsOnClick, R.layout.qrcode_scan_activity_popmenu_dialog
					, R.id.qrcode_scan_activity_popmenu_dialog_pop_layout);
		}

		@Override
		public void initContentViewComponents(View v)
		{
			// Cancel gets the popup's own cancel listener, and only the select-from-photo button
			// uses the listener passed into the constructor.
			selectFromPhotoBtn = v.findViewById(R.id.qrcode_scan_activity_popmenu_dialog_btn_selectFromPhoto);
			cancelBtn = v.findViewById(R.id.qrcode_scan_activity_popmenu_dialog_btn_cancel);

			//取消按钮
			this.cancelBtn.setOnClickListener(createCancelClickListener());
			//设置按钮监听
			this.selectFromPhotoBtn.setOnClickListener(mItemsOnClick);
		}
	}
}
