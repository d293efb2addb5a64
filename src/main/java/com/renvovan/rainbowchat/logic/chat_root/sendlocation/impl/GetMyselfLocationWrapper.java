/*
 * Wraps an AMapLocationClient to get the device's current position. startLocation begins
 * continuous high-accuracy updates every 2 s, and the listener stops the client on the first
 * non-null result. A result with error code 0 is kept for getCurrentLocation, optionally saved as
 * JSON through LocationSPUtils, and reported through whenLocationSucess. Any other outcome reaches
 * the subclass as text through showHint.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationSPUtils;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationUtils;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * 定位当前位置的一个封装。
 *
 */
public abstract class GetMyselfLocationWrapper
{
	private static final String TAG = GetMyselfLocationWrapper.class.getSimpleName();

	//声明AMapLocationClient类对象
	private AMapLocationClient locationClient = null;
	//声明定位回调监听器
	private AMapLocationListener mAMapLocationListener = null;

	private Activity parentActivity;
	/**
	 * true表示定位成功后把位置数据以JSON形式缓存到SP中。
	 */
	private boolean dontSaveLocation;
	/**
	 * Stays null until a result with error code 0 arrives; a later failure does not clear it.
	 */
	private AMapLocation location;

	public GetMyselfLocationWrapper(Activity parentActivity, boolean dontSaveLocation)
	{
		this.parentActivity = parentActivity;
		this.dontSaveLocation = dontSaveLocation;

		// The listener must exist before initLocation runs, because initLocation registers it with
		// the client.
		initListener();
		initLocation();
	}

	/**
	 * 获取默认的高德sdk参数对象。
	 */
	private AMapLocationClientOption getDefaultOption()
	{
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
		mOption.setGpsFirst(false);//设置是否gps优先
		mOption.setHttpTimeOut(30000);//设置网络请求超时时间
		mOption.setInterval(2000);//设置定位间隔
		mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
		// With one-shot mode off, the client keeps reporting every 2000 ms until the listener
		// stops it.
		mOption.setOnceLocation(false);//设置是否单次定位
		mOption.setOnceLocationLatest(false);//设置是否等待WiFi刷新
		// This setter is static, so the protocol applies to every client in the process, not just
		// this option object.
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
		mOption.setSensorEnable(false);//设置是否使用传感器
		mOption.setWifiScan(true); //设置是否开启wifi扫描
		mOption.setMockEnable(true);//设置是否使用模拟位置

		return mOption;
	}

	/**
	 * 初始化定位回调监听器。
	 */
	private void initListener()
	{
		//异步获取定位结果
		mAMapLocationListener = new AMapLocationListener()
		{
			@Override
			public void onLocationChanged(AMapLocation loc)
			{
				try
				{
					if (loc != null)
					{
						//停止定位
						GetMyselfLocationWrapper.this.stopLocation();

						if (loc.getErrorCode() == 0)
						{
							location = loc;

							//新定位数据到达后，把它缓存到SP中
							if(dontSaveLocation)
							{
								// The whole AMapLocation is serialized with Gson and stored under
								// the key locationInfo.
								LocationSPUtils.putString(parentActivity, "locationInfo", new Gson().toJson(location));
							}

							whenLocationSucess();
						}
						else
						{
							//定位错误
							Logger.debug(TAG, "【位置消息】location Error, ErrCode:"
									+ loc.getErrorCode() + ", errInfo:"
									+ loc.getErrorInfo());

							showHint(LocationUtils.getLocationErrorDesc(loc.getErrorCode()));
						}
					}
					else
					{
						showHint("获取位置的过程发生了错误，请稍后再试(loc==null)。");
					}
				}
				catch (Exception e)
				{
					Logger.error(TAG, e.getMessage());
					showHint("获取位置的过程发生了错误，请稍后再试。");
				}
			}
		};
	}

	/**
	 * 初始化定位客户。
	 */
	private void initLocation()
	{
		if (locationClient == null)
		{
			//获取locationClient客户端
			locationClient = new AMapLocationClient(parentActivity.getApplicationContext());
			//设置定位参数
			locationClient.setLocationOption(getDefaultOption());
			//设置定位监听
			locationClient.setLocationListener(mAMapLocationListener);
		}
	}

	/**
	 * @return 高德sdk返回的位置信息，返回null表示之前没有获取到正确位置
	 */
	public AMapLocation getCurrentLocation()
	{
		return location;
	}

	/**
	 * 定位操作完成后的扩展方法。
	 */
	public abstract void whenLocationSucess();

	/**
	 * 弹出错误提示。
	 * @param errMessage 错误描述文案
	 */
	public abstract void showHint(String errMessage);
	
	/**
	 * 定位当前位置。
	 */
	public void startLocation()
	{
		// initLocation builds a client only when the field is null, so repeated starts reuse the
		// same client and listener.
		initLocation();

		// 启动定位（定位有结果后，定位listener中有返回哦）
		locationClient.startLocation();
	}

	/**
	 * 停止定位。
	 * <p>
	 * 如果用完了定位位置的对象获取，请调用此方法以停止定位。
	 */
	public void stopLocation()
	{
		if(locationClient != null)
			locationClient.stopLocation();
	}

	/**
	 * 释放定位底层资源。
	 * <p>
	 * 注：一般一旦调用本方法，本对象生命周期就到头了，请不要再尝试定位了。
	 */
	public void onDestroy()
	{
		if(locationClient != null)
			locationClient.onDestroy();
	}
}
