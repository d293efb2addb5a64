/*
 * Gathers app-wide helpers for the current user session, caches, avatars and toasts. Identity
 * comes from the IM SDK's login state or, as a fallback, from the user JSON stored under
 * cur_user_info_json, while roster details are read through YYIMManager's client manager. logout
 * hands LoginActivity.logoutMobileIMSDK a callback that runs performLogout. performLogout clears
 * auto-login, the stored user JSON, web cookies and storage, in-app WebViews and red packet
 * records, then runs an optional fallback runnable. The avatar loaders share a per-user bitmap
 * cache in YYIMManager and fill it with a rendered letter tile when it is empty, and most helpers
 * rely on YYIMManager.getAppContext() being ready.
 */
package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.cache.GroupsMessagesProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.global.RedPakLogCache;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.logic.main.LoginActivity;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * 项目中相关工具方法的调用快捷方式汇总.
 * 
 */
public class ToolKits
{
	public static final String TAG = "ToolKits";
	
	
	/**
	 * 按文件名（忽略大小写）排序的比较器.
	 */
	public static class FileNameComparator implements Comparator<File> {
		/**
		 * Both files and both names must be non-null to be compared; if any is null, the pair
		 * compares as equal.
		 */
		@Override
		public int compare(File o1, File o2) {
			if(o1 != null && o1.getName() != null && o2 != null && o2.getName() != null)
				return o1.getName().compareToIgnoreCase(o2.getName());
			else 
				return 0;
		}
	}

	/**
	 * A null or empty uid is skipped. Otherwise cached head URLs for that user are cleared in
	 * AlarmsProvider, MessagesProvider and GroupsMessagesProvider, and any exception is printed
	 * and swallowed.
	 */
	public static void clearUserMessages(String  userUid) {
		try {
			//删除头像缓存
			if(!TextUtils.isEmpty(userUid)){
				AlarmsProvider.clearHeadUrlHistory(userUid);
				MessagesProvider.clearUserHeadUrl(userUid);
				GroupsMessagesProvider.clearUserHeadUrl(userUid);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static void clearWebCache(Context context) {
		CookieManager cookieManager = CookieManager.getInstance();
		// Passing null skips the completion callback, and flush then writes the cookie store to
		// persistent storage so the removal lasts.
		cookieManager.removeAllCookies(null);
		cookieManager.flush();

		// A temporary WebView is created only to issue the cache, history and form-data clears and
		// is destroyed right after; clearCache(true) includes disk files.
		WebView webview = new WebView(context);
		webview.clearCache(true);
		webview.clearHistory();
		webview.clearFormData();
		webview.destroy();
		WebStorage.getInstance().deleteAllData();

	}

	/**
	 * 复制文件到应用程序的短视频预览文件夹（主要的目的是就是给视频播放时)
	 * @return 目标文件的绝对路径，出错时返回null
	 */
	public static String copyToVideoDir(String sourcePath, String keyId) {
		try {
			//文件夹路径
			String pathUrl = ReceivedShortVideoHelper.getReceivedShortVideoPreviewSavedDirHasSlash();
			// mkdirs is skipped when the directory string is empty, and in that case keyId alone
			// becomes the target path.
			if(!TextUtils.isEmpty(pathUrl)) {
				File videoPath = new File(pathUrl);                     //文件夹路径
				if (!videoPath.exists())
					videoPath.mkdirs();
			}
			pathUrl = pathUrl+keyId;
			Logger.verbose("TTTT", "源文件地址-->>"+sourcePath);
			Logger.verbose("TTTT", "目标地址-->>"+pathUrl);
			File temp= new File(sourcePath);     //原文件
			File file = new File(pathUrl);    //目标文件地址
			// A missing source returns null before any target is created. An existing target is
			// overwritten, because FileOutputStream truncates it.
			if(!temp.exists())
				return null;
			if(!file.exists())
				file.createNewFile();

			// The Sentry factories wrap the plain streams so that file reads and writes are
			// instrumented, and try-with-resources closes both streams even if the copy fails.
			try (FileInputStream in = SentryFileInputStream.Factory.create(new FileInputStream(temp), temp);
				 FileOutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file)) {
				byte[] buffer = new byte[1024];
				int read;
				// Data is copied in 1 KB chunks. With a non-empty buffer read returns 0 only at
				// end of stream (as -1), so the > 0 test stops the loop exactly there.
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.verbose("TTTT","异常了-->"+e.getMessage());
			return null;
		}
	}


	/**
	 * 应用注销
	 * @param context
	 */
	public static void logout(Context context) {
		// The app context goes to the SDK call, while the caller's context is kept for
		// performLogout, which the (o, arg) callback forwards to.
		LoginActivity.logoutMobileIMSDK(YYIMManager.getAppContext(), false, (o, arg) -> {
			performLogout(context, o, arg);
		});
	}

	/**
	 * 异步展示注销对话框
	 * @param context
	 */
	public static void showLogoutDialogAsync(final Context context) {
		// Dialogs must be shown on the UI thread, so this posts showLogoutDialog there and returns
		// at once.
		MBThreadPoolExecutor.runOnMainThread(() -> showLogoutDialog(context));
	}

	/**
	 * 获取头像文本背景色
	 * @param userId
	 */
	public static int getAvatarColor(String userId) {
		// The id is parsed as an int and taken modulo 6, so a given user always gets the same
		// color; for example 400071 % 6 = 3 gives #EE6A73. An empty id uses the first color, while
		// a non-numeric or over-large id makes parseInt throw.
		String dftColor[] = new String[] {"#5393ED", "#EB914F", "#D76AEE", "#EE6A73", "#50EBA8", "#9C6AEE"};
		if (TextUtils.isEmpty(userId)) {
			return Color.parseColor(dftColor[0]);
		}
		return Color.parseColor(dftColor[Integer.parseInt(userId)%6]);
	}

	/**
	 * 获取当前用户信息
	 */
	public static RosterElementEntity2 getCurrentRoster() {
		try {
			// Any exception from the client manager is printed and reported as null, which every
			// caller here checks.
			return YYIMManager.getImClientManager().getLocalUserInfo();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取头像
	 */
	public static String getCurrentHeadUrl() {
		RosterElementEntity2 rosterElementEntity = getCurrentRoster();
		// Returns an empty string, not null, when no roster is available.
		if(rosterElementEntity!=null){
			return rosterElementEntity.getHeadUrl();
		}
		return "";
	}

	/**
	 * 获取当前登陆用户的UserUid.
	 *
	 * @return 返回""标识没得到当前登录的用户user_uid
	 */
	public static String getCurrentUserUid() {
		ClientCoreSDK sdk = ClientCoreSDK.getInstance();
		// The SDK's user id is used only when a login info object exists. Otherwise the code falls
		// back to the user JSON saved in preferences, which performLogout removes.
		String result = (sdk != null && sdk.getCurrentLoginInfo() != null) ? sdk.getCurrentLoginUserId() : null;
		if (!TextUtils.isEmpty(result)) {
			return result;
		}
		String userInfo = PreferencesToolkits.getUserString(YYIMManager.getAppContext(), "cur_user_info_json", "");
		if (!TextUtils.isEmpty(userInfo)) {
			RosterElementEntity rosterElementEntity = HttpRestHelper.parseUserInfo(userInfo);
			if (rosterElementEntity != null) {
				result = rosterElementEntity.getUser_uid();
			}
		}
		if (!TextUtils.isEmpty(result)) {
			return result;
		}
		// When both sources are empty the result is an empty string, never null.
		return "";
	}

	/**
	 * 获取当前日期
	 */
	public static String getTodayDate() {
		// Uses the default time zone, so the date rolls over at local midnight.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = dateFormat.format(new Date());
		return date;
	}

	public static File getDefaultCacheDir() {
		return getCacheDir(YYIMManager.getAppContext());
	}

	public static File getCacheDir(Context context) {

		try {
			// External cache is preferred. getExternalCacheDir returns null when shared storage is
			// unavailable, so the internal cache is the fallback; errors are logged and give null,
			// which callers must handle.
			File result = context.getExternalCacheDir();
			if(result == null) {
				result = context.getCacheDir();
			}

			return result;
		}
		catch (Exception e) {
			Logger.error(TAG, e.getMessage());

			return null;
		}
	}

	public static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * 把当前用户的管理员及账户相关信息转为json字符串
	 * @return 没有当前用户时返回null
	 */
	public static String getUserExtraInfoJson() {
		RosterElementEntity2 rosterElementEntity = getCurrentRoster();
		if (rosterElementEntity != null) {
			// Nine roster fields go into a HashMap, so key order in the JSON is not fixed, and the
			// last login time goes under the key ullt.
			Map<String, Object> map = new HashMap<>();
			map.put("adminUserId", rosterElementEntity.getAdminUserId());
			map.put("adminNickname", rosterElementEntity.getAdminNickname());
			map.put("nowTime", rosterElementEntity.getNowTime());
			map.put("uedLevel", rosterElementEntity.getUedLevel());
			map.put("uedMoney", rosterElementEntity.getUedMoney());
			map.put("uedTotalWinLoss", rosterElementEntity.getUedTotalWinLoss());
			map.put("uedLastRechargeDate", rosterElementEntity.getUedLastRechargeDate());
			map.put("uedUsername", rosterElementEntity.getUedUsername());
			map.put("ullt", rosterElementEntity.getUedLastLoginTime());
			return new Gson().toJson(map);
		}
		return null;
	}

	/**
	 * 获取视频文件的截图（预览图）地址
	 */
	public static String getVideoSnapshotUrl(String videoFileNme) {
		// Builds a path under the storage directory's message folder and appends fixed
		// image-processing query parameters: 256 by 256, a snapshot at time 0.01, and webp output.
		return Const.getStorageDir() + "/message/" + videoFileNme
				+ "?imageView2/1/w/256/h/256&ci-process=snapshot&time=0.01&imageMogr2/format/webp";
	}

	/**
	 * 当前用户是否为管理员
	 */
	public static boolean isCurrentUserAdmin() {
		// Only an isAdmin value of exactly 1 counts, and no roster means false.
		if (getCurrentRoster() != null) {
			int isAdmin = getCurrentRoster().getIsAdmin();
			if (isAdmin == 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 设备语言为中文且处于中国地区时返回true
	 */
	public static boolean isChineseLocale() {
		// Unlike TimeToolKit2.isChineseLanguage, this also requires the China region check, so a
		// device set to Chinese in another region gets false.
		String language = Locale.getDefault().getLanguage();
		Logger.verbose("ToolKits", "[DEBUG] 此设备的语言是(getLanguage)：" + language);
		// Requires both the language "zh" and CountryHelper.isChinaRegion().
		return language != null && language.equalsIgnoreCase("zh") && CountryHelper.isChinaRegion();
	}

	public static boolean isSystemAccount(String uid) {
		// This is an exact match on the literal 10000; because equals is called on the literal, a
		// null uid returns false.
		return "10000".equals(uid);
	}

	/**
	 * Local login state goes first: auto-login is turned off and the stored user JSON removed,
	 * which also stops getCurrentUserUid's fallback. Then web cookies and storage, in-app WebViews
	 * and the red packet log cache are cleared, and the optional fallback runnable runs last; o
	 * and arg match the (o, arg) callback in logout.
	 */
	public static void performLogout(Context context, Observable o, Object arg)
	{
		// 标识应用APP下次启动时不必再自动登陆，需要让用户手动明确登陆
		PreferencesToolkits.setAutoLogin(context, false);
		// 从本地存储中移除掉用户信息
		PreferencesToolkits.removeUserPreference(context, "cur_user_info_json");

		ToolKits.clearWebCache(context);
		YYIMManager.clearWebViews();
		// 清空存储的删除红包信息
		RedPakLogCache.INSTANCE.clear();


		// When YYIMManager has no fallback runnable, logout simply ends after the clearing.
		Runnable r = YYIMManager.getFallbackRunnable();
		if (r != null) {
			r.run();
		}
	}

	/**
	 * 同步展示注销对话框
	 * @param context
	 */
	public static void showLogoutDialog(final Context context) {
		// The OK handler calls logoutMobileIMSDK with true and no callback, so unlike logout()
		// this path does not run performLogout. It must run on the UI thread, and failures in
		// building or showing the dialog are logged.
		try {
			new AlertDialog.Builder(context)
					.setTitle(context.getResources().getString(R.string.sdk_general_prompt))
					.setMessage(R.string.sdk_t_0098)
					.setPositiveButton(context.getResources().getString(R.string.sdk_general_ok), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								LoginActivity.logoutMobileIMSDK(context, true, null);
							} catch (Exception e) {
								Logger.debug(TAG, e.getMessage());
							}
						}
					})
					.show();

		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
	}

	/**
	 * 带缓存的头像加载
	 */
	public static void loadAvatarWithCache(String userUid, String avatarName, ImageView imageView, int bit, int imageUirType) {
		// An empty name has no letter to draw and a null view has nowhere to load, so both cases
		// return early.
		if(TextUtils.isEmpty(avatarName) || imageView == null){
			return;
		}
		RequestOptions requestOptions = new RequestOptions();
		// bit is the corner radius in dp, converted to pixels here. Zero or less applies no crop
		// and no rounding.
		if(bit > 0) {
			requestOptions = requestOptions.optionalTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(),bit))));
		}
		requestOptions = requestOptions.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);

		// Bitmaps are cached per userUid in YYIMManager, so a later call with a different name for
		// the same uid reuses the letter drawn first.
		Bitmap cached = YYIMManager.getCachedBitmap(userUid);
		if(cached != null) {
			Glide.with(YYIMManager.getAppContext()).asBitmap().load(cached).apply(requestOptions).into(imageView);
			return;
		}

		// Without a cached bitmap, a letter tile is rendered offscreen. The default layout gets
		// the uid's color and the name's first character, is measured with UNSPECIFIED specs so it
		// takes its natural size, is laid out, and then its drawing cache is captured.
		View defaultView = LayoutInflater.from(YYIMManager.getAppContext()).inflate(R.layout.default_avatar_layout, null);
		TextView tv = (TextView) defaultView.findViewById(R.id.tv_text);
		FrameLayout flRoot = (FrameLayout) defaultView.findViewById(R.id.fl_root);
		flRoot.setBackgroundColor(ToolKits.getAvatarColor(userUid));
		tv.setText(avatarName.substring(0, 1));
		defaultView.setDrawingCacheEnabled(true);
		defaultView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		defaultView.layout(0, 0, defaultView.getMeasuredWidth(),
				defaultView.getMeasuredHeight());
		cached = defaultView.getDrawingCache();
		// The bitmap is stored before loading, so the next call for this uid skips the rendering.
		YYIMManager.cacheBitmap(userUid, cached);
		Glide.with(YYIMManager.getAppContext()).asBitmap().load(cached).apply(requestOptions).into(imageView);
	}

	/**
	 * 加载头像
	 */
	public static void loadAvatar(String userUid, String avatarName, ImageView imageView, int rounded, int imageType) {
		// Works like loadAvatarWithCache, except that Glide's default caching settings are left in
		// place; the shared per-uid bitmap cache is still read and filled.
		if(TextUtils.isEmpty(avatarName) || imageView == null){
			return;
		}
		RequestOptions requestOptions = new RequestOptions();
		if(rounded > 0) {
			requestOptions = requestOptions.optionalTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(),rounded))));
		}
		Bitmap cached = YYIMManager.getCachedBitmap(userUid);
		if(cached != null) {
			Glide.with(YYIMManager.getAppContext()).asBitmap().load(cached).apply(requestOptions).into(imageView);
			return;
		}

		View defaultView = LayoutInflater.from(YYIMManager.getAppContext()).inflate(R.layout.default_avatar_layout, null);
		TextView tv = (TextView) defaultView.findViewById(R.id.tv_text);
		FrameLayout flRoot = (FrameLayout) defaultView.findViewById(R.id.fl_root);
		flRoot.setBackgroundColor(ToolKits.getAvatarColor(userUid));
		tv.setText(avatarName.substring(0, 1));
		defaultView.setDrawingCacheEnabled(true);
		defaultView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		defaultView.layout(0, 0, defaultView.getMeasuredWidth(),
				defaultView.getMeasuredHeight());
		cached = defaultView.getDrawingCache();
		YYIMManager.cacheBitmap(userUid, cached);
		Glide.with(YYIMManager.getAppContext()).asBitmap().load(cached).apply(requestOptions).into(imageView);
	}
	public static void showToastResource(Context context, boolean showRightOrWrong, int resid_string,int duration)
	{
		// Resolves the string resource and delegates to showToastText.
		String content = context.getString(resid_string);
		showToastText(context, showRightOrWrong, content, duration);
	}
	public static void showToastText(Context context, boolean showRightOrWrong, String content, int duration)
	{
		// 自定义Toast布局文件
		View layout = LayoutInflater.from(context).inflate(R.layout.common_toast, null);
		// 设置Toast显示文本
		((TextView)layout.findViewById(R.id.common_toast_text)).setText(content);
		// 设置Toast显示图标
		ImageView toastIcon = ((ImageView)layout.findViewById(R.id.common_toast_icon));
		// The boolean picks the success or failure icon, and duration is passed straight to Toast,
		// normally as LENGTH_SHORT or LENGTH_LONG.
		int drawableId = showRightOrWrong ? R.drawable.common_toast_image_right : R.drawable.common_toast_image_wrong;
		toastIcon.setImageDrawable(context.getResources().getDrawable(drawableId));

		Toast toast = new Toast(context);
		// The toast is centered vertically with no offset, and the custom layout replaces the
		// default toast view.
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}
}
