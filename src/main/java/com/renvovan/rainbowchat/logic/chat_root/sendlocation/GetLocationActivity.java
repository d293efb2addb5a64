/*
 * Lets the user pick a place on an AMap map and returns it, with a map screenshot, as a chat
 * location. Creating the activity asks for location permission, and a grant starts self-location.
 * A successful fix runs a POI search around the user, moves the camera there and places a marker.
 * When the user drags the map, a reverse-geocode at the camera centre refills the list. Both
 * searches rewrite the adapter's backing list in place, with currentSelectedPoiItem at index 0.
 * The isSearchData flag decides whether a finished camera move reloads the list. The send button
 * saves and uploads a map screenshot, then returns the selected LocationMeta as the activity
 * result.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMapScreenShotListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.amap.api.services.poisearch.PoiSearch.SearchBound;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl.GetLocationPOIListUIWrapper;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl.GetLocationPOIListUIWrapper.ContentType;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl.GetMyselfLocationWrapper;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationOnItemClickLisenter;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.BroadcastToolKits;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class GetLocationActivity extends DataLoadableActivity {

	private static final String TAG = "GetLocationActivity";

	private MapView mMapView;
	private AMap mAMap;
	private Button mIvSearch;

	private Marker mMyselfLocationMarker;
	private ImageView mIvBackMySelfLocation, mIvCenterPin;
	private Button mBtnOK;
	
	
	
	private GetLocationPOIListUIWrapper getLocationPOIListUIWrapper;
	private GetMyselfLocationWrapper getMyselfLocationWrapper;
	private PoiItem currentSelectedPoiItem;// 当前用户选中的项

	/**
	 * Gate for camera-finish reloads. Code that moves the camera itself clears it, so the next
	 * onCameraChangeFinish only sets it back to true and skips the reverse-geocode. A later drag
	 * or tap then reloads again.
	 */
	private boolean isSearchData = false;

	private View.OnClickListener mOnClickListener;

	private OnGeocodeSearchListener mMyOnGeocodeSearchListener;
	private MyOnPoiSearchLintener mMyOnPoiSearchListener;
	private Query mQuery;// Poi查询条件类
	private PoiSearch mPoiSearch;// POI搜索
	/**
	 * searchNowPageNum is the page of the last POI request. searchAllPageNum is the page count
	 * from the last result, and it stays 0 until a result arrives.
	 */
	private int searchNowPageNum, searchAllPageNum;// 当前加载的页数，共多少页
	/**
	 * Zoom that moveMapCamera reuses. It is copied from each user-driven camera stop, so
	 * programmatic moves keep the user's zoom; it starts at 14.
	 */
	private float zoom = 14;

	// 地图移动结束后大头针跳动的动画
	private ObjectAnimator mCentPinAnimator;
	
	
	/**
	 * Returns null: list data comes from the AMap search callbacks, not from this loader hook.
	 */
	@Override
	public DataFromServer queryData(String... params) {
		return null;
	}

	@Override
	public void refreshToView(Object object) {

	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		customeTitleBarResId = R.id.chatting_get_location_activity_titleBar;
		setContentView(R.layout.chatting_get_location_activity2);
		setTitle(R.string.sdk_t_0080);

		mIvSearch = getCustomeTitleBar().getLeftGeneralButton();

		
		mBtnOK = getCustomeTitleBar().getRightGeneralButton();
		mBtnOK.setVisibility(View.VISIBLE);
		WidgetUtils.setMargins(mBtnOK, 0, 0, WidgetUtils.dip2px(this, 15), 0);
		WidgetUtils.setHeight(mBtnOK, WidgetUtils.dip2px(this, 32));
		mBtnOK.setText(YYIMManager.getAppContext().getString(R.string.sdk_chat_send_message));
		// Send stays disabled until the list has a selected row; afterAdapterSetSelectPosition
		// turns it on.
		_setOkButtonEnable(false);
		
		
		
		mIvSearch.setVisibility(View.VISIBLE);
		mIvSearch.setBackgroundResource(R.drawable.common_title_btn_search);

		
		mMapView = (MapView) findViewById(R.id.chatting_get_location_activity_map);
		mIvBackMySelfLocation = (ImageView) findViewById(R.id.chatting_get_location_activity_iv_back_myself_location);
		mIvCenterPin = (ImageView)findViewById(R.id.chatting_get_location_activity_iv_center_pin);

		
		
		// Subclassed so that each selection change in the adapter updates the send button. A
		// negative position (nothing loaded or selected) disables it.
		getLocationPOIListUIWrapper = new GetLocationPOIListUIWrapper(this)
		{
			@Override
			public void afterAdapterSetSelectPosition()
			{
				// 要考虑地址未加载或未选中任何一项时禁用掉“发送”按钮
				int index = getAddressListAdapter().getSelectPositon();
				_setOkButtonEnable(index >= 0);
			}
		};
		
		// Location hints are shown in the list area, and a successful fix goes to
		// doWhenMyselfLocationSucess, which relies on getCurrentLocation() being non-null.
		getMyselfLocationWrapper = new GetMyselfLocationWrapper(this, false)
		{

			@Override
			public void showHint(String hint) {
				getLocationPOIListUIWrapper.showHintContent(hint);
			}

			@Override
			public void whenLocationSucess() {
				doWhenMyselfLocationSucess();
			}
		};
		
		
		// MapView must receive onCreate before getMap(). The other lifecycle calls are forwarded
		// in onResume, onPause, onSaveInstanceState and onDestroy.
		mMapView.onCreate(savedInstanceState);

		mAMap = mMapView.getMap();
		mAMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏地图默认的放大缩小图标
		mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 不显示默认的定位按钮
		mAMap.getUiSettings().setScaleControlsEnabled(true);//控制比例尺控件是否显示
		mAMap.setMyLocationEnabled(false);// 不显示默认的定位蓝点
		mAMap.getUiSettings().setTiltGesturesEnabled(true);//设置是否允许手势倾斜地图。
		
		

		// 初始化动画
		mCentPinAnimator = ObjectAnimator.ofFloat(mIvCenterPin, "translationY", 0, -80F, 0);
		// Moves the pin up 80 px and back over 800 ms, so it looks like it bounces when a drag
		// ends.
		mCentPinAnimator.setDuration(800);
	}

	@Override
	public void initListeners() {
		
		
		
		mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
			
			@Override
			public void onCameraChangeFinish(CameraPosition cp) {
				// Nothing reloads until self-location has succeeded, so early camera events leave
				// the list alone.
				if(getMyselfLocationWrapper.getCurrentLocation() != null) {
					if (cp != null && isSearchData) {
						mIvBackMySelfLocation.setImageResource(R.drawable.chatting_location_gps_black);
						// Keeps the user's zoom so that later programmatic moves don't reset it.
						zoom = cp.zoom;
						LatLng location = cp.target;
						doGetAddressListByLatLong(location.latitude, location.longitude);
						
						// 启动大头针“落下”的动画效果
						startCenterPinAnimator();
					}
				}
				
				// Re-arms the flag after a skipped programmatic move, so the next user drag
				// reloads the list.
				if(!isSearchData) {
					isSearchData = true;
				}
			}
			
			@Override
			public void onCameraChange(CameraPosition position) {
			}
		});
		
		mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			
			@Override
			public void onMapClick(LatLng latLng) {
				// A tap marks the next camera stop as user-driven, even if a programmatic move
				// just cleared the flag.
				isSearchData = true;
			}
		});
		
		
		mMyOnPoiSearchListener = new MyOnPoiSearchLintener();
		
		mMyOnGeocodeSearchListener = new OnGeocodeSearchListener()
		{

			@Override
			public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode)
			{
			}
			
			
			/**
			 * 逆地理编码查询回调
			 */
			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int rCode)
			{
				
				Logger.error(TAG, ">>>>>>>>>>> onRegeocodeSearched 返回了，i=" + rCode);
				
				// 1000 is AMap's search success code; any other code is turned into readable text
				// by LocationUtils.
				if (rCode == 1000)
				{
					if (result != null) {
					
						getLocationPOIListUIWrapper.showContent(ContentType.data);

						// The exact address at the camera centre becomes the first row and the
						// default selection, ahead of nearby POIs.
						currentSelectedPoiItem = LocationUtils.changeToPoiItem(result);
						
						
						// This is the adapter's own backing list, so it is cleared and refilled in
						// place before notifyDataSetChanged.
						List<PoiItem> newList = getLocationPOIListUIWrapper.getListDatas();
						
						if (newList != null)
						{
							newList.clear();
						}
						
						newList.addAll(result.getRegeocodeAddress().getPois());
						
						if(currentSelectedPoiItem != null)
							newList.add(0, currentSelectedPoiItem);
						
						
						getLocationPOIListUIWrapper.notifyDataSetChanged();
						// Selecting row 0 fires afterAdapterSetSelectPosition, which turns the
						// send button on.
						getLocationPOIListUIWrapper.getAddressListAdapter().setSelectPosition(0);
					}
					else {
						getLocationPOIListUIWrapper.showHintContent("返回的结果为空");
					}
				}
				else {
					getLocationPOIListUIWrapper.showHintContent(LocationUtils.getSearchResponseErrorCodeDesc(rCode));
				}
			}
		};
		
		getLocationPOIListUIWrapper.getAddressListAdapter().setOnItemClickLisenter(new LocationOnItemClickLisenter()
		{
			@Override
			public void onItemClick(int index)
			{
				try{
 
					// Clearing the flag stops the camera move to this item from reverse-geocoding
					// and replacing the list the user is choosing from.
					isSearchData = false;
					mIvBackMySelfLocation.setImageResource(R.drawable.chatting_location_gps_black);
					
					
					PoiItem item = getLocationPOIListUIWrapper.getListDatas().get(index);
					moveMapCamera(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
					
				}
				catch (Exception e) {
					Logger.error(TAG, e.getMessage());
					// Any failure here, such as a bad index or a missing point, only logs and
					// shows a toast; the list is left as it was.
					Toast.makeText(GetLocationActivity.this, R.string.sdk_t_0081, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		mOnClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				getLocationPOIListUIWrapper.getListDatas();
				final int id = v.getId();
				
				// One listener serves three views, told apart by id: the title-bar search button,
				// the back-to-my-location icon, and the title-bar send button.
				if(id == R.id.widget_title_left_generalBtn)
				{
					Intent mIntent = new Intent(GetLocationActivity.this, SearchLocationActivity.class);
					// Request code 1012 is the one onActivityResult checks for the searched place.
					startActivityForResult(mIntent, 1012);
				}
				else if(id == R.id.chatting_get_location_activity_iv_back_myself_location)
				{
					// The icon turns red to mark that the map is at the user's own position; later
					// drags and item clicks set it back to black.
					mIvBackMySelfLocation.setImageResource(R.drawable.chatting_location_gps_red);

					// 尚未定位成功时重新发起定位，否则直接回到当前位置
					if(getMyselfLocationWrapper.getCurrentLocation() == null) {
						getMyselfLocationWrapper.startLocation();
					}
					else {
						doWhenMyselfLocationSucess();
					}
				}
				else if(id == R.id.widget_title_right_generalBtn)
				{
					// The chosen row's LocationMeta gets the preview file name before the
					// screenshot, so the result carries that name even though saving finishes
					// later.
					LocationMeta lm = getLocationPOIListUIWrapper.getAddressListAdapter().getSelectedItem();
					Logger.error(TAG, "【位置截图】AAAAAA");

					final String fileName = LocationUtils.generateLocationPreviewFileName();
					lm.setPrewviewImgFileName(fileName);
					
					// With no file name nothing is captured, and the activity stays open with no
					// result set.
					if(fileName != null)
					{
						// 截图前隐藏我的位置标记
						mMyselfLocationMarker.setVisible(false);
						// The screenshot arrives asynchronously. Only the overload with a status
						// does any work, and it sets the result and finishes the activity.
						mAMap.getMapScreenShot(new OnMapScreenShotListener()
						{
							@Override
							public void onMapScreenShot(Bitmap bitmap)
							{
							}

							@Override
							public void onMapScreenShot(Bitmap bitmap, int status)
							{
								Logger.error(TAG, "【位置截图】BBBBB");

								// saveMapScreenShot returns [Boolean success, File file]; the
								// broadcast and the upload run only when both are good.
								Object[] ret = LocationUtils.saveMapScreenShot(bitmap, status, lm.getLocationTitle(), fileName);
								if(ret != null)
								{
									boolean success = (Boolean)ret[0];
									File file = (File)ret[1];
									
									if(success)
									{
										if(file != null)
										{
											// 通过广播通知有新的预览截图生成了
											BroadcastToolKits.sendLocationPreviewSaved(GetLocationActivity.this, file.getName());
											// 地图截图获得后，立即开始网络上传
											new LocationUtils.LocationPreviewUploaderAsync(YYIMManager.getAppContext()).execute(file.getAbsolutePath(), file.getName());
										}
										else
											Logger.error(TAG, "【位置截图-onMapScreenShot】saveMapScreenShot()方法返回的File对象是空，预览图上传无法继续。");
									}
									else
										Logger.error(TAG, "【位置截图-onMapScreenShot】截图保存文件失败，预览图上传无法继续。");
								}
								else
									Logger.error(TAG, "【位置截图-onMapScreenShot】saveMapScreenShot()方法的返回结果为空，预览图上传无法继续。");
								

								// 回显至界面
						        Intent tempIntent = new Intent();
						        tempIntent.putExtra("selected_location", lm);
						        setResult(RESULT_OK, tempIntent);
						        
						        Logger.error(TAG, "【位置截图】DDDDDD-x");
						        finish();
						        Logger.error(TAG, "【位置截图】EEEEEE-x");
							}
						});
					}
					else
						Logger.error(TAG, "【位置截图-onMapScreenShot】生成的fileName为空，位置预览图无法成功保存哦！");

					
					// Logged right after the screenshot is requested, before its callback has run.
					Logger.error(TAG, "【位置截图】CCCCC");
				}
			}
		};
		
		// 搜索监听
		mIvSearch.setOnClickListener(mOnClickListener);
		// 回到自己位置监听
		mIvBackMySelfLocation.setOnClickListener(mOnClickListener);
		// 确定监听
		mBtnOK.setOnClickListener(mOnClickListener);
		
		
		
	}

	
	
	/**
	 * 重新设置“发送”按钮标志（设置为默认的不可用）
	 */
	private void _resetOkButton() {
		// Disabled look: translucent red background and 50%-transparent white text.
		mBtnOK.setBackgroundResource(R.drawable.common_btn_red_2018_transparent);
		mBtnOK.setTextColor(getResources().getColor(R.color.white_50transparent));
		mBtnOK.setEnabled(false);
	}
	
	/**
	 * 设置“发送”按钮是否可用
	 * @param is 为true表示启用，否则为禁用
	 */
	private void _setOkButtonEnable(boolean is) {
		if(is) {
			mBtnOK.setBackgroundResource(R.drawable.common_btn_red_2018);
			mBtnOK.setTextColor(getResources().getColor(R.color.white));
			mBtnOK.setEnabled(true);
		}
		else
			_resetOkButton();
	}
	
	
	/**
	 * 按经纬度逆地理编码，获取附近的地址列表。
	 *
	 * @param latitude  纬度
	 * @param longitude 经度
	 */
	private void doGetAddressListByLatLong(double latitude, double longitude)
	{
		// A new GeocodeSearch each call; the query covers 3000 m around the point and uses the
		// "autonavi" coordinate type.
		GeocodeSearch geocoderSearch = new GeocodeSearch(this);
		RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 3000, "autonavi");
		geocoderSearch.getFromLocationAsyn(query);
		geocoderSearch.setOnGeocodeSearchListener(mMyOnGeocodeSearchListener);

		// A progress view stays up until onRegeocodeSearched swaps in data or a hint.
		getLocationPOIListUIWrapper.showContent(ContentType.progress);
	}
	
	
	/**
	 * 定位成功后，或用户按“回到我的当前位置”按钮且已有当前位置时，此方法将被调用。
     * <p>
     * 注意：此方法要求getMyselfLocationWrapper中的当前位置必须不能为null哦。
	 */
	private void doWhenMyselfLocationSucess() {

		AMapLocation curLocation = getMyselfLocationWrapper.getCurrentLocation();
		// Cleared before moving the camera, so the camera stop from this move does not start a
		// reverse-geocode over the POI search begun below.
		isSearchData = false;
		currentSelectedPoiItem = LocationUtils.changeToPoiItem(curLocation);
		
		// A refresh search with an empty keyword in the user's city, bounded around the fix. Its
		// results follow the user's own position at index 0.
		doGetAddressListBySearchQuery(true, "", curLocation.getCity(), new LatLonPoint(curLocation.getLatitude(), curLocation.getLongitude()));
		
		moveMapCamera(curLocation.getLatitude(), curLocation.getLongitude());
		// The marker is placed after the camera move, at the same coordinates.
		refleshDefaultLocationMark(curLocation.getLatitude(), curLocation.getLongitude());
	}

    /**
     * 将地图镜头移动到指定位置。
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveMapCamera(double latitude, double longitude)
    {
        // Skipped if the map has not been obtained yet.
        if (mAMap != null)
        {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }
    }

    /**
     * 刷新默认位置标记
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void refleshDefaultLocationMark(double latitude, double longitude)
    {
    	// The marker is created once, on the first successful fix, and only moved after that; it
    	// can be dragged.
    	if (mMyselfLocationMarker == null)
		{
    		mMyselfLocationMarker = mAMap.addMarker(new MarkerOptions()
					.position(new LatLng(latitude, longitude))
					.anchor(0.5f, 0.6f)
			        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.chatting_location_current_flag_icon)))
					.draggable(true));
        }

    	mMyselfLocationMarker.setPosition(new LatLng(latitude, longitude));
		
    }

	/**
	 * 启动大头针跳动的动画效果（动画正在运行时不重复启动）。
	 */
	private void startCenterPinAnimator() {
		// Restarting while running is skipped, so quick successive camera stops don't stack
		// bounces.
		if(mCentPinAnimator != null) {
			if(!mCentPinAnimator.isRunning())
				mCentPinAnimator.start();
		}
	}
	
	/**
	 * 检索位置
	 * 
	 * @param isReflsh 是否刷新
	 * @param keyWord  搜索关键字
	 * @param city     城市
	 * @param lpTemp   坐标
	 */
	public void doGetAddressListBySearchQuery(boolean isReflsh, String keyWord, String city, LatLonPoint lpTemp)
	{
		// At most 30 POIs per page.
		int max_count_for_one_request = 30;
		
		mQuery = new Query(keyWord, "", city);
		mQuery.setPageSize(max_count_for_one_request);// 设置每页最多返回多少条poiitem
		
		// A refresh restarts at page 0; otherwise the page number goes up. Example: with
		// searchAllPageNum 3, pages 0 to 3 pass, and asking for page 4 returns without searching.
		searchNowPageNum = isReflsh ? 0 : ++searchNowPageNum;
		if(searchNowPageNum > searchAllPageNum)
			return;
		
		mQuery.setPageNum(searchNowPageNum);// 设置查询的页码
		mPoiSearch = new PoiSearch(this, mQuery);
		// The single listener is shared, so each request sets its refresh mode first; a later
		// request overwrites it.
		mMyOnPoiSearchListener.IsReflsh(isReflsh);
		mPoiSearch.setOnPoiSearchListener(mMyOnPoiSearchListener);
		if (lpTemp != null)
		{
			// Results are limited to a 10 km circle around the point and sorted by distance.
			mPoiSearch.setBound(new SearchBound(lpTemp, 10000, true));
		}
		
		// 异步搜索。根据qurey返回的结果对象中的内容， 自动调用setOnPoiSearchListener()设置的回调方法
		mPoiSearch.searchPOIAsyn();
		getLocationPOIListUIWrapper.showContent(ContentType.progress);
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 从搜索界面选中位置后返回
		if (data != null && requestCode == 1012) {
			try {
				currentSelectedPoiItem = (PoiItem) data.getParcelableExtra("searchInfo");
				if (currentSelectedPoiItem != null) {
					isSearchData = false;
					// Uses the city of the user's own fix; if there is no fix yet, the exception
					// is caught and only logged.
					doGetAddressListBySearchQuery(true, "", getMyselfLocationWrapper.getCurrentLocation().getCity(), currentSelectedPoiItem.getLatLonPoint());
					moveMapCamera(currentSelectedPoiItem.getLatLonPoint().getLatitude(), currentSelectedPoiItem.getLatLonPoint().getLongitude());
				}
			}
			catch (Exception e) {
				Logger.error(TAG, e.getMessage());
			}
		}
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// 当前正在定位时停止之
		getMyselfLocationWrapper.stopLocation();
		
		mMapView.onDestroy();
		mPoiSearch = null;
		
		getMyselfLocationWrapper.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Location starts only from the grant callback. A denial shows a hint naming the refused
		// permissions in the list area.
		initPermission();
	}
	
	
	private void initPermission()
	{
		// 运行时申请定位权限
    	PermissionManager.requestLocation(this, new Observer(){
	    	@Override
			public void update(Observable o, Object arg)
			{
	    		getMyselfLocationWrapper.startLocation();
			}
    	}, new Observer(){
	    	@Override
			public void update(Observable o, Object obj)
			{
	    		@SuppressWarnings("unchecked")
				List<String> permissionNames = (List<String>)obj;
	    		
	    		// The app name and the list of refused permission names fill the settings hint
	    		// template.
	    		final String permissionSettingHint = MessageFormat.format(getString(R.string.sdk_rb_permission_setting_content)
	    				, ToolKits.getAppName(GetLocationActivity.this), permissionNames);
	    		getLocationPOIListUIWrapper.showHintContent(permissionSettingHint);
			}
    	});
	}

	/**
	 * Static accessors that read or change this activity's private state through an instance. The
	 * inner POI listener uses some of them to reach the current query, the selected item and the
	 * page count.
	 */
	public static String getTag() {
		return TAG;
	}

	public static PoiItem getCurrentSelectedPoiItem(GetLocationActivity getLocationActivity) {
		return getLocationActivity.currentSelectedPoiItem;
	}

	public static GetLocationPOIListUIWrapper getLocationPOIListUIWrapper(GetLocationActivity getLocationActivity) {
		return getLocationActivity.getLocationPOIListUIWrapper;
	}

	public static GetMyselfLocationWrapper getMyselfLocationWrapper(GetLocationActivity getLocationActivity) {
		return getLocationActivity.getMyselfLocationWrapper;
	}

	public static boolean isSearchData(GetLocationActivity getLocationActivity) {
		return getLocationActivity.isSearchData;
	}

	public static AMap getAMap(GetLocationActivity getLocationActivity) {
		return getLocationActivity.mAMap;
	}

	public static ImageView getBackMySelfLocationView(GetLocationActivity getLocationActivity) {
		return getLocationActivity.mIvBackMySelfLocation;
	}

	public static Marker getMyselfLocationMarker(GetLocationActivity getLocationActivity) {
		return getLocationActivity.mMyselfLocationMarker;
	}

	public static Query getPoiQuery(GetLocationActivity getLocationActivity) {
		return getLocationActivity.mQuery;
	}

	public static void setCurrentSelectedPoiItem(GetLocationActivity getLocationActivity, PoiItem currentSelectedPoiItem) {
		getLocationActivity.currentSelectedPoiItem = currentSelectedPoiItem;
	}

	public static void setSearchData(GetLocationActivity getLocationActivity, boolean isSearchData) {
		getLocationActivity.isSearchData = isSearchData;
	}

	public static void setSearchAllPageNum(GetLocationActivity getLocationActivity, int searchAllPageNum) {
		getLocationActivity.searchAllPageNum = searchAllPageNum;
	}

	public static void setZoom(GetLocationActivity getLocationActivity, float zoom) {
		getLocationActivity.zoom = zoom;
	}

	public static void setOkButtonEnabled(GetLocationActivity getLocationActivity, boolean b) {
		getLocationActivity._setOkButtonEnable(b);
	}

	public static void requestAddressListByLatLong(GetLocationActivity getLocationActivity, double latitude, double longitude) {
		getLocationActivity.doGetAddressListByLatLong(latitude, longitude);
	}

	public static void handleMyselfLocationSucess(GetLocationActivity getLocationActivity) {
		getLocationActivity.doWhenMyselfLocationSucess();
	}

	public static void moveMapCameraTo(GetLocationActivity getLocationActivity, double latitude, double longitude) {
		getLocationActivity.moveMapCamera(latitude, longitude);
	}

	public static void startCenterPinAnimation(GetLocationActivity getLocationActivity) {
		getLocationActivity.startCenterPinAnimator();
	}

	/**
	 * Handles POI search results for both refresh and paging requests and writes them into the
	 * shared adapter list.
	 */
	public class MyOnPoiSearchLintener implements OnPoiSearchListener {
		private boolean isReflsh;

		/**
		 * Called before each search: true clears the list, false appends a page.
		 */
		public void IsReflsh(boolean isReflsh) {
			this.isReflsh = isReflsh;
		}

		@Override
		public void onPoiItemSearched(PoiItem poiItem, int rCode) {

		}

		/**
		 * POI搜索回调
		 */
		@Override
		public void onPoiSearched(PoiResult result, int rCode) {
			if (rCode == 1000) {
				if (result != null && result.getQuery() != null) {// 搜索poi的结果
					// The page count is stored before the query check, so even a stale result
					// updates the paging limit.
					setSearchAllPageNum(GetLocationActivity.this, result.getPageCount());
					// Results whose query differs from the latest mQuery are dropped; the newer
					// request replaced mQuery when it started.
					if (result.getQuery().equals(getPoiQuery(GetLocationActivity.this))) {// 是否是同一条
						
						getLocationPOIListUIWrapper.showContent(ContentType.data);

						List<PoiItem> newList = getLocationPOIListUIWrapper.getListDatas();
						// A refresh clears the list and puts currentSelectedPoiItem back at index
						// 0. A page load only appends to what is there.
						if (isReflsh && newList != null) {
							newList.clear();

							if(getCurrentSelectedPoiItem(GetLocationActivity.this) != null)
								newList.add(0, getCurrentSelectedPoiItem(GetLocationActivity.this));
						}
						newList.addAll(result.getPois());
						
						if(getLocationPOIListUIWrapper.getAddressListAdapter() != null) {
							getLocationPOIListUIWrapper.notifyDataSetChanged();
							// Row 0 is reselected after each update, paging included, which keeps
							// the send button enabled.
							getLocationPOIListUIWrapper.getAddressListAdapter().setSelectPosition(0);
						}
					}
				} else {
					getLocationPOIListUIWrapper.showHintContent("没有返回正确的结果");
				}
			} else {
				getLocationPOIListUIWrapper.showHintContent(LocationUtils.getSearchResponseErrorCodeDesc(rCode));
			}
		}

	}


}
