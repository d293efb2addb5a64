/*
 * Shows one location received through the Intent as a pin on an AMap map, with its title and
 * description below, and lets the user start navigation to it in Tencent, Baidu or AMap apps. The
 * base onCreate must leave the map, text views and destLocationMetaFromIntent set, because
 * initDatas reads them right afterwards to fill the texts and place the pin. The device's own
 * location is started only once location permission is granted, and is used solely as the
 * navigation start point. The activity's lifecycle callbacks are passed on to the MapView so the
 * map draws, pauses and is freed with the page.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl.GetLocationPOIEntity;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl.GetMyselfLocationWrapper;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationUtils;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.MapNaviUtils;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 查看位置信息的地图活动页面。
 */
public class ViewLocationActivity extends DataLoadableActivity
{
	/** debug日志TAG. */
	private final String TAG = SearchLocationActivity.class.getSimpleName();

	/** 地图展示view */
	private MapView mMapView;
	/** 地图管理对象 */
	private AMap mAMap;
	/** 底部文字描述view */
	private TextView mIv_destLocationTitle;
	/** 底部文字描述副view（备注信息） */
	private TextView mIv_destLocationContent;
	/** 回到目的地位置按钮 */
	private ImageView mIvBackMySelfLocation;
	/** 启导航按钮 */
	private ImageView mIv_gotoNavi;
	
	/** 本次页面展示时“目的地”位置标点对象 */
	private Marker mDestinationLocationMarker;
	/** 获取我的当前位置的包装对象 */
	private GetMyselfLocationWrapper getMyselfLocationWrapper;
	/** 第三方地图导航选项卡弹出菜单 */
	private MapNaviUtils.ThridpartMapNavigationChoicePopWindow menuWindowFor3rdNavi = null;

	/**
	 * Destination parsed from the Intent; when null the page shows no texts or pin, and navigation
	 * gets destination 0,0 with no title.
	 */
	private LocationMeta destLocationMetaFromIntent;
	
	/**
	 * Title bar button reused as a second navigation trigger; it shares one listener with
	 * mIv_gotoNavi.
	 */
	private Button btnSeeMore = null;

	/** 地图缩放级别，数值越大，地图显示的信息越精细。 */
	private float zoom = 14f;

	
	@Override
	public void initViews(Bundle savedInstanceState)
	{
		this.customeTitleBarResId = R.id.chatting_view_location_activity_titleBar;
		this.setContentView(R.layout.chatting_view_location_activity);

		this.setTitle(R.string.sdk_t_0082);

		//获取到右上角的按钮 给个icon就显示了
        btnSeeMore = getCustomeTitleBar().getRightGeneralButton();
		// Text is cleared so only the "more" background image shows on the button.
		btnSeeMore.setVisibility(View.VISIBLE);
		btnSeeMore.setText("");
        btnSeeMore.setBackgroundResource(R.drawable.common_title_btn_more);

		// 获取地图控件引用
		mMapView = (MapView) findViewById(R.id.chatting_view_location_activity_map);
		mIv_destLocationTitle = (TextView) findViewById(R.id.chatting_view_location_activity_tv_title);
		mIv_destLocationContent = (TextView) findViewById(R.id.chatting_view_location_activity_tv_message);
		mIvBackMySelfLocation = (ImageView) findViewById(R.id.chatting_view_location_activity_iv_back_myself_location);
		mIv_gotoNavi = (ImageView) findViewById(R.id.chatting_view_location_activity_ivNavigationTo);
		
		// 获取自己当前的位置（用作导航起点）
		getMyselfLocationWrapper = new GetMyselfLocationWrapper(this, false)
		{
			// Location hints are only logged, never shown to the user.
			@Override
			public void showHint(String msg) {
				Logger.verbose(ViewLocationActivity.this.TAG, "【查看位置】"+msg);
			}
			@Override
			public void whenLocationSucess() {
				doWhenMyselfLocationSucess(false);
			}
		};
		
		// 显示地图
		mMapView.onCreate(savedInstanceState);

		// 初始化地图
		this.mAMap = mMapView.getMap();
		this.mAMap.getUiSettings().setZoomControlsEnabled(false);// 是否显示缩放控件
		this.mAMap.getUiSettings().setMyLocationButtonEnabled(false);//是否显示定位按钮
		this.mAMap.getUiSettings().setScaleControlsEnabled(true);// 显示比例尺
		// Even after the own location is obtained, it is not drawn on the map.
		this.mAMap.setMyLocationEnabled(false);//不显示当前的位置
	}
	
	/**
	 * Only the first parsed entry is used; any further entries are ignored.
	 */
	@Override
	public void initDataFromIntent()
	{
		// -- 注意：位置信息通过Intent传递
		this.destLocationMetaFromIntent = (LocationMeta) IntentFactory.parseLocationMeta(this.getIntent()).get(0);
	}

	@Override
	public void initListeners()
	{
		// Keeps the recentre icon and the remembered zoom in step with the camera after every
		// move, whether from the user's gestures or from moveMapCamera.
		this.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener(){

			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
			}

			@Override
			public void onCameraChangeFinish(CameraPosition cameraPosition) {
				// Resets the icon to black and stores the zoom, so a later recentre keeps the
				// user's zoom: zooming to 17 and then tapping the button animates at 17 rather
				// than the default 14.
				if(cameraPosition != null) {
					mIvBackMySelfLocation.setImageResource(R.drawable.chatting_location_gps_black);
					zoom = cameraPosition.zoom;
				}
			}
		});

		// “GPS”按钮事件：将地图画面移动到目的地位置
		this.mIvBackMySelfLocation.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Turns the icon red; it goes back to black when the camera animation ends and
				// onCameraChangeFinish runs.
				mIvBackMySelfLocation.setImageResource(R.drawable.chatting_location_gps_red);

				// Recentres on the destination from the Intent, not on the user's own location.
				if(destLocationMetaFromIntent != null) {
					moveMapCamera(destLocationMetaFromIntent.getLatitude(), destLocationMetaFromIntent.getLongitude());
				}
			}
		});
		
		// 导航按钮
		View.OnClickListener navigationClickListener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				show3rdNavigationMap();
			}};
		// Both buttons open the same navigation choice popup.
		this.btnSeeMore.setOnClickListener(navigationClickListener);
		this.mIv_gotoNavi.setOnClickListener(navigationClickListener);
	}

	// 网络数据加载相关
	//------------------------------------------------------------------------ start
	@Override
	public DataFromServer queryData(String... params)
	{
		// 本页面无网络数据请求
		return null;
	}

	@Override
	public void refreshToView(Object dateToView)
	{
		// 本页面无网络数据请求
	}
	//------------------------------------------------------------------------ end
	
	// activity基类的方法实现
	//------------------------------------------------------------------------ start
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Runs before initPermission because the grant callback calls getMyselfLocationWrapper,
		// which initViews creates.
		super.onCreate(savedInstanceState);
		//初始化权限申请
		initPermission();

		// 初始化当前activity页面的数据
		this.initDatas();
	}

	/**
	 * 返回时结束本页面。
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		// Location updates are stopped before the wrapper is destroyed.
		getMyselfLocationWrapper.stopLocation();

		// 在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
		mMapView.onDestroy();

		getMyselfLocationWrapper.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// 在activity执行onResume时执行mMapView. onResume ()，重新绘制加载地图
		mMapView.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// 在activity执行onPause时执行mMapView. onPause ()，暂停地图的绘制
		mMapView.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// 在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，保存地图当前的状态
		mMapView.onSaveInstanceState(outState);
	}
	//------------------------------------------------------------------------ end
	
	/** 
	 * 定位成功后的处理
	 * 
	 * @param moveCarmera 定位成功后是否要移动地图位置（当前未使用）
	 */
	private void doWhenMyselfLocationSucess(boolean moveCarmera)
	{
		// May return null if no fix was obtained; the value is only logged.
		AMapLocation mapLocation = getMyselfLocationWrapper.getCurrentLocation();

        Logger.info(TAG, "【查看位置】已成功定位到我的位置：" + mapLocation);
	}
	
	private void initDatas()
	{
		// With no destination nothing is filled in, and the layout keeps its default texts.
		if(this.destLocationMetaFromIntent != null)
		{
			double longitude = this.destLocationMetaFromIntent.getLongitude();
			double latitude = this.destLocationMetaFromIntent.getLatitude();
			
			// Empty titles fall back to a generic location description string.
			String title = CommonUtils.isStringEmpty(this.destLocationMetaFromIntent.getLocationTitle(), true) ? getString(R.string.sdk_general_location_desc) : this.destLocationMetaFromIntent.getLocationTitle();
			// Without a description the coordinates are shown, longitude first: 116.4 and 39.9
			// give "经度:116.4 纬度:39.9".
			String subtitle = CommonUtils.isStringEmpty(this.destLocationMetaFromIntent.getLocationContent(), true)
					? ("经度:" + longitude + " 纬度:" + latitude)
					: this.destLocationMetaFromIntent.getLocationContent();

			this.mIv_destLocationTitle.setText(title);
			this.mIv_destLocationContent.setText(subtitle);
			
			// 在地图上标注目的地的位置
			refleshDestinationLocationMark(latitude, longitude);
		}
	}
	
	/**
	 * 初始化权限申请
	 */
	private void initPermission() {
		// The first observer runs on grant and starts locating; the second runs on denial and
		// receives the list of denied permission names.
		PermissionManager.requestLocation(this, new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				getMyselfLocationWrapper.startLocation();
			}
		}, new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				List<String> names = (List) arg;
				// The resource string is used as a MessageFormat pattern, filled with the app name
				// and the denied names.
				String hint = MessageFormat.format(getString(R.string.sdk_rb_permission_setting_content), ToolKits.getAppName(ViewLocationActivity.this), names);
				Logger.error(TAG, "【查看位置】" + hint);
				WidgetUtils.showToast(ViewLocationActivity.this, hint, WidgetUtils.ToastType.WARN);
			}
		});
	}

	/**
	 * 移动地图相机
	 */
	private void moveMapCamera(final double lat,final double lng)
	{
		if(this.mAMap != null)
		{
			// Uses the last zoom stored by the camera listener, so recentring does not reset the
			// user's zoom.
			this.mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng),this.zoom));
		}
	}
	
	/**
	 * 刷新目的地位置标注图钉。
	 */
	private void refleshDestinationLocationMark(final double lat,final double lng)
	{
		// The marker is created once and only moved on later calls; zIndex 999 places it above
		// other overlays.
		if(this.mDestinationLocationMarker == null)
		{
			// The pin is draggable, but dragging does not change destLocationMetaFromIntent, so
			// navigation still targets the Intent coordinates.
			this.mDestinationLocationMarker = this.mAMap.addMarker(new MarkerOptions().position(new LatLng(lat,lng))
					.anchor(0.5f, 1.0f) // 设置锚点为图片正底部的中点，即：定位坐标在图片正底部中点
					.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.chatting_location_current_pin_icon)))
					.draggable(true) // 是否可拖动
					.zIndex(999f));
		}
		// On the first call this repeats the position just given; on later calls it is the only
		// update.
		this.mDestinationLocationMarker.setPosition(new LatLng(lat,lng));

		//刷新地图渲染
		moveMapCamera(lat,lng);
	}
	
	/**
	 * 显示第三方地图的导航选择页面。
	 */
	private void show3rdNavigationMap()
	{
		// The popup and its listener are built once and reused; the listener reads
		// menuWindowFor3rdNavi, which is assigned before any click can happen.
		if(this.menuWindowFor3rdNavi == null)
		{
			View.OnClickListener itemsOnClick = new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// 关闭选择窗
					menuWindowFor3rdNavi.dismiss();

					// These defaults stay when a location is unavailable: with no fix the apps
					// receive start 0,0 and a null title.
					double fromLatitude = 0, fromLongitude = 0;
					String fromPosTitle = null;
					double toLatitude = 0, toLongitude = 0;
					String toPosTitle = null;

					try
					{
						AMapLocation fromMapPos = getMyselfLocationWrapper.getCurrentLocation();
						// The start title comes from the POI made from the fix and is null when
						// there is none.
						GetLocationPOIEntity fromPOI = LocationUtils.changeToPoiItem(fromMapPos);
						if (fromMapPos != null)
						{
							fromLatitude = fromMapPos.getLatitude();
							fromLongitude = fromMapPos.getLongitude();
							fromPosTitle = (fromPOI != null) ? fromPOI.getTitle() : null;
						}

						LocationMeta destinationLocationLocationMeta = destLocationMetaFromIntent;
						if (destinationLocationLocationMeta != null)
						{
							toLatitude = destinationLocationLocationMeta.getLatitude();
							toLongitude = destinationLocationLocationMeta.getLongitude();
							// The raw title is passed without the fallback text initDatas shows,
							// so it may be empty or null.
							toPosTitle = destinationLocationLocationMeta.getLocationTitle();
						}

						Logger.verbose(TAG, "【查看位置】正在调用导航，from：[经" + fromLongitude + ", 纬" + fromLatitude
								+ "]，to：[经" + toLongitude + ",纬" + toLatitude + "]");

						// Clicks whose id matches none of the three branches only dismiss the
						// popup.
						int clickId = v.getId();
						// 腾讯地图
                        if (clickId == R.id.chatting_location_goto_3rdnavi_choice_dialog_btn_tencent)
						{
							// The installed check is only logged; the app is opened whether or not
							// it is installed.
							Logger.verbose(TAG, "【查看位置】正在进入腾讯地图进行导航，腾讯地图已安装？" + MapNaviUtils.isTencentMapInstalled(ViewLocationActivity.this));

							MapNaviUtils.openTencentMap(ViewLocationActivity.this,
									fromLatitude,
									fromLongitude,
									fromPosTitle,
									toLatitude,
									toLongitude,
									toPosTitle);
						}
						// 百度地图
                        else if (clickId == R.id.chatting_location_goto_3rdnavi_dialog_btn_pick_baidu)
						{
							Logger.verbose(TAG, "【查看位置】正在进入百度地图进行导航，百度地图已安装？" + MapNaviUtils.isBaiduMapInstalled(ViewLocationActivity.this));

							MapNaviUtils.openBaiDuNavi(ViewLocationActivity.this,
									fromLatitude,
									fromLongitude,
									fromPosTitle,
									toLatitude,
									toLongitude,
									toPosTitle);
						}
						// 高德地图
						else if (clickId == R.id.chatting_location_goto_3rdnavi_dialog_btn_pick_gaode)
						{
							Logger.verbose(TAG, "【查看位置】正在进入高德地图进行导航，高德地图已安装？" + MapNaviUtils.isGdMapInstalled(ViewLocationActivity.this));

							MapNaviUtils.openGaoDeNavi(ViewLocationActivity.this,
									fromLatitude,
									fromLongitude,
									fromPosTitle,
									toLatitude,
									toLongitude,
									toPosTitle);
						}
					}
					catch (Exception e)
					{
						// Any failure while reading locations or opening an app ends in a generic
						// alert instead of crashing the page.
						Logger.error(TAG, e.getMessage());
						WidgetUtils.showAlert(ViewLocationActivity.this,
								getString(R.string.sdk_general_prompt),
								getString(R.string.sdk_get_location_goto_3rd_fail));
					}
				}

			};

			// 实例化第三方地图导航选择菜单
			this.menuWindowFor3rdNavi = new MapNaviUtils.ThridpartMapNavigationChoicePopWindow(this, itemsOnClick);
		}

		// 在底部居中显示菜单
		this.menuWindowFor3rdNavi.showAtLocation(this.mIv_gotoNavi, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
