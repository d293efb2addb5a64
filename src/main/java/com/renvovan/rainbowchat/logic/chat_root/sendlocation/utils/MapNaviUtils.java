package com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.selsatec.android.widget.ChoiceItemPopWindow;
import com.renvovan.rainbowchat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方地图启动导航功能的封装工具类。
 */
public class MapNaviUtils
{
	
	//百度地图包名
	public static final	String PN_BAIDU_MAP	= "com.baidu.BaiduMap";
	//高德地图包名
	public static final	String PN_GAODE_MAP	= "com.autonavi.minimap";
	// 腾讯地图包名
	public static final	String PN_TENCENT_MAP	= "com.tencent.map";
	
	/**
	 * 高德地图经纬度转换为百度地图经纬度
	 * @param gd_lon 高德的经度
	 * @param gd_lat 高德的纬度
	 * @return 百度地图经纬度
	 */
	private static double[] gaoDeToBaidu(double gd_lon,double gd_lat) {
		double[] bd_lat_lon = new double[2];
		// PI here is pi scaled by 3000/180, about 52.36, so the sin and cos nudges below take the
		// inputs as given, times that factor.
		double PI = 3.14159265358979324 * 3000.0 / 180.0;
		double x = gd_lon, y = gd_lat;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
		// Slot 0 comes from the first argument's side (cosine) and slot 1 from the second's
		// (sine), so callers read the pair back in the order they passed it in.
		bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
		bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
		return bd_lat_lon;
	}
	
	/**
	 * 检查某个包是否已经安装在当前设备中。
	 *
	 * @param context Context对象
	 * @param pckName 包名
	 * @return true表示已经安装
	 */
	public static boolean isAvilible(Context context, String pckName)
	{
		final PackageManager packageManager = context.getPackageManager();//获取packagemanager
		// Flag 0 asks for no extra package details; only packageName is read.
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
		List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
		//从pinfo中将包名字逐一取出，压入pName list中
		if(pinfo != null){
			for(int i = 0; i < pinfo.size(); i++){
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		// The match is exact and case-sensitive.
		return pName.contains(pckName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
	}
	
	/**
	 * 检查是否已经安装百度地图客户端。
	 * @param context
	 * @return true表示已经安装百度地图客户端，否则表示未安装
	 */
	public static boolean isBaiduMapInstalled(Context context)
	{
		return isInstallPackage(context, PN_BAIDU_MAP);
	}

	/**
	 * 检查是否已经安装高德地图客户端。
	 * @param context
	 * @return true表示已经安装高德地图客户端，否则表示未安装
	 */
	public static boolean isGdMapInstalled(Context context)
	{
		return isInstallPackage(context, PN_GAODE_MAP);
	}

	/**
	 * 检查包名是否存在。
	 * 高德：com.autonavi.minimap
	 * 百度：com.baidu.BaiduMap
	 * @param context Context对象
	 * @param packageName 包名
	 * @return true表示对应的client已经安装
	 */
	private static boolean isInstallPackage(Context context, String packageName)
	{
		return isAvilible(context, packageName);
	}

	/**
	 * 检查是否已经安装腾讯地图客户端。
	 *
	 * @param context
	 * @return true表示已经安装腾讯地图客户端，否则表示未安装
	 */
	public static boolean isTencentMapInstalled(Context context)
	{
		return isInstallPackage(context,PN_TENCENT_MAP);
	}
	
	/**
	 * 打开百度地图导航客户端。
	 * 
	 * 起点和目标坐标会先经gaoDeToBaidu转换后再传给百度地图。
	 * 
	 * @param context		Context对象
	 * @param src_latitude	起点纬度，为0时不添加起点
	 * @param src_longitude 起点经度
	 * @param src_locaDescription 起点名称
	 * @param desc_latitude	目标纬度。
	 * @param desc_longitude 目标经度。
	 * @param destination	目标名称。
	 */
	public static void openBaiDuNavi(Context context,double src_latitude,double src_longitude,String src_locaDescription
			,double desc_latitude,double desc_longitude,String destination){
		// 转换目标坐标为百度地图坐标
		double[] latlonTo = gaoDeToBaidu(desc_longitude, desc_latitude);
		// 用于最终请求地图的目标纬度
		double desc_latitudeReal = latlonTo[1];
		// 用于最终请求地图的目标经度
		double desc_longitudeReal = latlonTo[0];

		//百度地图：origin从哪来  destination：到哪去
		StringBuilder sb = new StringBuilder("baidumap://map/direction?mode=driving&"); // 从哪(起点)到哪

		// 起点纬度为0时不添加起点
		if(src_latitude != 0)
		{
			// The starting point is converted the same way as the destination, so both ends reach
			// Baidu Maps in one coordinate system.
			double[] latlonFrom = gaoDeToBaidu(src_longitude, src_latitude);
			// 转换url中的坐标值为百度地图坐标系
			double currLat	= latlonFrom[1];
			double currLon	= latlonFrom[0];

			// 请求组织url：添加起点坐标
			sb.append("origin=latlng:");
			sb.append(currLat);
			sb.append(",");
			sb.append(currLon);
			sb.append("|name:");
			// The name is URL encoded, so '&', '|' or '#' in it are not taken as separators.
			sb.append(Uri.encode(src_locaDescription));
		}

		// 添加目标坐标
		sb.append("&destination=latlng:");						// 到哪=目标位置
		// With no starting point the query reads "mode=driving&&destination=...", with an empty
		// pair between the two ampersands.
		sb.append(desc_latitudeReal);
		sb.append(","); // 中间分隔符
		sb.append(desc_longitudeReal);
		sb.append("|name:");
		sb.append(Uri.encode(destination)); // 目标名称

		// 请求url组转完成
		String url = sb.toString();

		Intent intent = new Intent(Intent.ACTION_VIEW);
		// setPackage pins the intent to Baidu Maps. If the app is missing, startActivity throws
		// ActivityNotFoundException, so call this only after isBaiduMapInstalled returns true.
		intent.setPackage(PN_BAIDU_MAP);
		intent.setData(Uri.parse(url));
		// No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
		context.startActivity(intent);
	}
	
	/**
	 * 打开高德地图导航客户端。
	 * 
	 * 坐标不做转换，直接传给高德地图。
	 * 
	 * @param context		Context对象
	 * @param src_latitude	起点纬度，为0时不添加起点
	 * @param src_longitude 起点经度
	 * @param src_locaDescription 起点名称
	 * @param desc_latitude	目标纬度。
	 * @param desc_longitude 目标经度。
	 * @param destination	目标名称。
	 */
	public static void openGaoDeNavi(Context context,double src_latitude,double src_longitude,String src_locaDescription
			,double desc_latitude,double desc_longitude,String destination){
		// Unlike openBaiDuNavi, the coordinates are passed through unchanged.
		StringBuilder sb = new StringBuilder("amapuri://route/plan?sourceApplication=sampleapp");
		// 起点纬度为0时不添加起点
		if(src_latitude != 0) {
			sb.append("&sname="); // 起点名称
			sb.append(Uri.encode(src_locaDescription));

			sb.append("&slat="); // 起点纬度
			sb.append(src_latitude);

			sb.append("&slon="); // 起点经度
			sb.append(src_longitude);
		}

		sb.append("&dlat="); // 目标纬度
		sb.append(desc_latitude);

		sb.append("&dlon="); // 目标经度
		sb.append(desc_longitude);

		sb.append("&dname=");
		sb.append(Uri.encode(destination));

		sb.append("&dev=0");
		sb.append("&t=0");

		// 请求url组转完成
		String url = sb.toString();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Pinned to the Gaode package; call only when isGdMapInstalled returns true, or
		// startActivity throws.
		intent.setPackage(PN_GAODE_MAP);
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
	}

	/**
	 * 打开腾讯地图导航客户端。
	 *
	 * 坐标不做转换，直接传给腾讯地图。
	 *
	 * @param context		Context对象
	 * @param src_latitude	起点纬度，为0时不添加起点
	 * @param src_longitude 起点经度
	 * @param src_locaDescription 起点名称
	 * @param desc_latitude	目标纬度。
	 * @param desc_longitude 目标经度。
	 * @param destination	目标名称。
	 */
	public static void openTencentMap(Context context,double src_latitude,double src_longitude,String src_locaDescription
			,double desc_latitude,double desc_longitude,String destination){

		//腾讯地图：from从哪来  to：到哪去
		StringBuilder sb = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=sampleref"); // 从哪(起点)到哪

		// 起点纬度为0时不添加起点
		if(src_latitude != 0)
		{
			// As with Gaode, the start coordinates are not converted.
			double currLat	= src_latitude;
			double currLon	= src_longitude;

			// 请求组织url：添加起点坐标
			sb.append("&from="); // 起点名称
			sb.append(Uri.encode(src_locaDescription));
			sb.append("&fromcoord=");
			sb.append(currLat);
			sb.append(",");
			sb.append(currLon);
		}

		// 添加目标坐标
		sb.append("&to="); // 到哪=目标位置
		sb.append(Uri.encode(destination)); // 目标名称
		sb.append("&tocoord=");
		sb.append(desc_latitude);
		sb.append(","); // 中间分隔符
		sb.append(desc_longitude);

		// 请求url组转完成
		String url = sb.toString();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Pinned to the Tencent package; call only when isTencentMapInstalled returns true, or
		// startActivity throws.
		intent.setPackage(PN_TENCENT_MAP);
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
	}

	/**
	 * 点击地图时的第三方地图导航选择对话框。
	 */
	public static class ThridpartMapNavigationChoicePopWindow extends ChoiceItemPopWindow
	{
		private Button btn_tencent, btn_baidu, btn_gaode, btn_cancel;
		
		public ThridpartMapNavigationChoicePopWindow(Activity context, View.OnClickListener mItemsOnClick)
		{
			super(context, mItemsOnClick, R.layout.chatting_location_goto_3rdnavi_choice_dialog
					, R.id.chatting_location_goto_3rdnavi_choice_dialog_pop_layout);

			// Together these let the popup resize with the soft keyboard instead of being covered
			// by it.
			this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		
		/**
		 * The three map buttons share one listener, so that listener must tell them apart by view
		 * id.
		 */
		@Override
		public void initContentViewComponents(View mMenuView)
		{
			btn_tencent = (Button) mMenuView.findViewById(R.id.chatting_location_goto_3rdnavi_choice_dialog_btn_tencent);
			btn_baidu = (Button) mMenuView.findViewById(R.id.chatting_location_goto_3rdnavi_dialog_btn_pick_baidu);
			btn_gaode = (Button) mMenuView.findViewById(R.id.chatting_location_goto_3rdnavi_dialog_btn_pick_gaode);
			btn_cancel = (Button) mMenuView.findViewById(R.id.chatting_location_goto_3rdnavi_dialog_btn_cancel);

			// 取消按钮，将点击时直接关闭整个窗口
			btn_cancel.setOnClickListener(createCancelClickListener());
			// 各地图按钮，使用通过构造方法参数传进来的OnClickListener监听器对象
			btn_tencent.setOnClickListener(mItemsOnClick);
			btn_baidu.setOnClickListener(mItemsOnClick);
			btn_gaode.setOnClickListener(mItemsOnClick);
		}
	}
}
