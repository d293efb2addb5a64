/*
 * Loads user avatars, group avatars and general images into ImageViews through Glide, with
 * optional rounded corners, placeholder and error drawables, and a cache signature taken from a
 * key. Every loading entry point ends in loadImageWithOptions. Avatar keys become storage URLs in
 * loadAvatarImpl, and group avatars take their signature from the timestamp GroupsProvider keeps.
 * When a load fails and both a nickname and a uid were supplied, retryLoad runs on the main
 * handler. It shows ToolKits' fallback avatar and clears the stored avatar file name in the group
 * or friends cache.
 */
package com.renvovan.rainbowchat.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.sns_group.GroupsFragment;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

import org.greenrobot.eventbus.EventBus;

public class ImageCacheLoader {

	/**
	 * Created when the class is initialized, so it is bound to the looper of that thread; Glide
	 * failure callbacks post retryLoad here before touching the ImageView.
	 */
	@SuppressLint("HandlerLeak")
	public final static Handler mainHandler = new Handler();

	public static Handler getMainHandler() {
		return mainHandler;
	}

	/**
	 * Used by retryLoad; it only forwards to clearAvatarFileName.
	 */
	public static void resetAvatarFileName(String useUid,String url) {
		clearAvatarFileName(useUid ,url);
	}



	public static boolean isGroupImageUrl(String urlImg) {
		String query = null;
		try {
			// A malformed URL throws here, and the catch turns that into false.
			query = new URL(urlImg).getQuery();
			Map<String, String> keyValues = new HashMap<String, String>();
			if (query != null) {
				String[] pairs = query.split("&");
				for (String pair : pairs) {
					String[] kv = pair.split("=");
					// Each pair is split on '='; a pair without a value throws
					// ArrayIndexOutOfBoundsException, which the catch turns into false for the
					// whole URL.
					keyValues.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
				}
				Object type = keyValues.get("imgType");
				if (type != null && type instanceof String) {
					if ("group".equals(type)) {
						return true;
					}
				}
			}
		} catch (Exception e) {}
		return false;
	}


	public static void loadAvatar(Context context, String useUid, String urlImg, ImageView imageView,   int radio, int defaultResourceId, boolean updateImageTimeStamp,
								  boolean loadFromDiskFirst) {
		// Glide.with(context) ties the request to that context's lifecycle; the empty nickname
		// means a failed load never triggers retryLoad's fallback.
		RequestManager requestManager = Glide.with(context);
		loadAvatarImpl(requestManager, useUid, urlImg, imageView, radio, defaultResourceId, updateImageTimeStamp, loadFromDiskFirst, "");
	}


	public static void loadAvatarForFragment(androidx.fragment.app.Fragment fragment, String useUid, String urlImg, ImageView imageView, int radio, int defaultResourceId, boolean updateImageTimeStamp,
											 boolean loadFromDiskFirst) {
		// Same as loadAvatar, but the request is bound to the fragment's lifecycle.
		RequestManager requestManager = Glide.with(fragment);
		loadAvatarImpl(requestManager, useUid, urlImg, imageView, radio, defaultResourceId, updateImageTimeStamp, loadFromDiskFirst, "");
	}


	public static void loadAvatarImpl(RequestManager requestManager, String useUid, String avatarUrl, ImageView imageView, int radio, int defaultResourceId, boolean updateImageTimeStamp,
										   boolean loadFromDiskFirst, String nickName) {
		// 默认使用用户头像地址；指定了头像key时改用按key拼出的地址并先行加载
		String url = AvatarHelper.getUserAvatarUrl(useUid);
		if (!TextUtils.isEmpty(avatarUrl)) {
			// For key "abc" the URL becomes the storage dir plus "/head/abc" plus the fixed query
			// string; the key itself, not the URL, later serves as the cache signature.
			url = Const.getStorageDir() + "/head/" + avatarUrl + "?imageView2/1/w/256/h/256&imageMogr2/format/webp" ;
			RequestOptions requestOptions = new RequestOptions();
			if (radio > 0) {
				requestOptions = requestOptions.optionalTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), radio))));
			}
			// This first request carries only the optional corner transform, with no placeholder
			// or signature; the call below then loads the same URL into the same view with full
			// options.
			requestManager.load(url).apply(requestOptions).into(imageView);
		}
		// When avatarUrl is empty, the default user avatar URL is loaded with no signature.
		loadImageWithOptions(requestManager, url, avatarUrl, imageView, radio, defaultResourceId, -1, updateImageTimeStamp, loadFromDiskFirst, nickName, useUid);

	}


	public static void loadAvatarWithKey(Context context, String useUid, String avatarKey, ImageView imageView, int radio, int defaultResourceId, boolean updateImageTimeStamp,
										 boolean loadFromDiskFirst, String nickName) {
		// An empty key leaves the view untouched.
		if(!TextUtils.isEmpty(avatarKey)){
			RequestManager requestManager = Glide.with(context);
			loadAvatarImpl(requestManager, useUid, avatarKey, imageView, radio, defaultResourceId, updateImageTimeStamp, loadFromDiskFirst ,nickName);
		}
	}



	public static void loadAvatarOrDefault(Fragment fragment, String useUid, String avatarKey, ImageView imageView, int radio, int defaultResourceId, boolean updateImageTimeStamp,
										 boolean loadFromDiskFirst, String nickName) {
		if(TextUtils.isEmpty(avatarKey)){
			// Without a key, the view gets ToolKits' avatar built from uid and nickname instead of
			// a network load.
			ToolKits.loadAvatar(useUid,nickName,imageView,radio,defaultResourceId);
		}else{
			RequestManager requestManager = Glide.with(fragment);
			loadAvatarImpl(requestManager, useUid, avatarKey, imageView, radio, defaultResourceId, updateImageTimeStamp, loadFromDiskFirst ,nickName);
		}
	}






	public static void loadImageByUrl(RequestManager requestManager, String useUid, String url, ImageView imageView,  int radio, int defaultResourceId, boolean updateImageTimeStamp,
									  boolean loadFromDiskFirst, String nickName){
		RequestOptions requestOptions = new RequestOptions();
		if (radio > 0) {
			requestOptions.optionalTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), radio))));
		}
		// A null key means no signature, so the image is cached by URL alone.
		loadImageWithOptions(requestManager, url, null, imageView, radio, defaultResourceId, -1, updateImageTimeStamp, loadFromDiskFirst, nickName, useUid);


	}




	public static void loadGroupAvatar(RequestManager requestManager, String gid, ImageView imageView,   int radio, boolean loadFromDiskFirst, int defaultResourceId) {
		// The current connection state is passed on as updateImageTimeStamp.
		boolean updateImageTimeStamp = ClientCoreSDK.getInstance().isConnectedToServer();
		String groupImageTimestamp = null;
		GroupsProvider gp = YYIMManager.getImClientManager().getGroupsProvider();
		if (gp != null) {
			// The group's timestamp becomes the signature: after touchImageTimestamp, the new
			// value makes Glide fetch the avatar again, and a missing or zero timestamp gives no
			// signature.
			groupImageTimestamp = gp.getGroupImageTimestamp(gid);
		}
		String defaultUrl = GroupsFragment.getGroupAvatarUrl(gid);
		// A defaultResourceId of -1 selects the default group icon; the empty nickname and uid
		// mean a failed group load never runs the fallback.
		loadImageWithOptions(requestManager, defaultUrl, groupImageTimestamp, imageView, radio, defaultResourceId != -1 ? defaultResourceId : R.drawable.groupchat_groups_icon_default, -1, updateImageTimeStamp, false, "", "");
	}

	public static RosterElementEntity2 getSelfRoster() {
		try {
			// Any exception, such as a null client manager, yields null.
			return YYIMManager.getImClientManager().getLocalUserInfo();
		} catch (Exception ignored) {}
		return null;
	}


	public static void loadImage(Context context, String url, String urlKey, ImageView imageView, int radio, int defaultResId, int errorResId, boolean updateImageTimeStamp, boolean loadFromDiskFirst) {
		RequestManager requestManager = Glide.with(context);
		loadImageWithOptions(requestManager, url, urlKey, imageView, radio, defaultResId, errorResId, updateImageTimeStamp, loadFromDiskFirst, "","");

	}

	public static void loadImageForFragment(Fragment fragment, String url, String urlKey, ImageView imageView, int radio, int defaultResId, int errorResId, boolean updateImageTimeStamp, boolean loadFromDiskFirst) {
		RequestManager requestManager = Glide.with(fragment);
		loadImageWithOptions(requestManager, url, urlKey, imageView, radio, defaultResId, errorResId, updateImageTimeStamp, loadFromDiskFirst, "","");

	}

	public static void loadImageWithOptions(RequestManager requestManager, String url, String urlKey, ImageView imageView, int radio, int defaultResId, int errorResId, boolean updateImageTimeStamp, boolean loadFromDiskFirst, String nickName, String userUid) {

		// Disk caching of all data and memory caching are both on, so repeated loads with the same
		// URL and signature are served from cache.
		RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
		if (radio > 0) {
			// radio is in dp and is converted to pixels; center crop runs before rounding, and 0
			// or less means no transform.
			requestOptions = requestOptions.optionalTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), radio))));
		}
		// Resource ids of 0 or less, such as the -1 many callers pass, leave out the placeholder
		// or error drawable.
		if (defaultResId > 0) {
			requestOptions = requestOptions.placeholder(defaultResId);
		}
		if (errorResId > 0) {
			requestOptions = requestOptions.error(errorResId);
		}
		if (!TextUtils.isEmpty(urlKey)) {
			// The same URL with a different key is treated as a separate cache entry.
			requestOptions = requestOptions.signature(new ObjectKey(urlKey));
		}
		// With no URL or no view the call does nothing at all, not even the placeholder.
		if (!TextUtils.isEmpty(url) && imageView != null) {

			//图片是gif则单独处理
			if (url.toLowerCase().endsWith(".gif")){
				requestManager.asGif().load(url).apply(requestOptions).listener(new RequestListener<GifDrawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
						// Only failures reported with isFirstResource true schedule retryLoad; any
						// other GIF failure is left to Glide.
						if (isFirstResource) {
							getMainHandler().post(() -> retryLoad(nickName, userUid, imageView, radio, defaultResId, url));
						}
						// Returning false lets Glide put the error drawable on the view itself.
						return false;
					}

					@Override
					public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
						// On each successful load of an image under the storage "/message/" path,
						// this string event is posted.
						if(url.contains(Const.getStorageDir() + "/message/") ){
							EventBus.getDefault().post("refresh_scroll_to_bottom");
						}

						// Returning false lets Glide put the GIF on the view itself.
						return false;
					}
				}).into(imageView);
			}else{
				requestManager.load(url).apply(requestOptions).listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						// Unlike the GIF branch, every failure here schedules retryLoad.
						getMainHandler().post(() -> retryLoad(nickName, userUid, imageView, radio, defaultResId, url));
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						if(url.contains(Const.getStorageDir() + "/message/")){
							EventBus.getDefault().post("refresh_scroll_to_bottom");
						}

						return false;
					}
				}).into(imageView);
			}

		}
	}


	// 加载失败时：有昵称和uid则改为显示文字头像，并清空缓存中的头像文件名
	private static void retryLoad(String nickName, String userUid, ImageView imageView, int radio, int defaultResId, String url) {
		// Only callers that pass a nickname, such as loadAvatarWithKey, loadAvatarOrDefault and
		// loadImageByUrl, can reach the fallback; loadImage and loadGroupAvatar pass "".
		if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(userUid)) {
			ToolKits.loadAvatar(userUid, nickName, imageView, radio, defaultResId);
			// The failed URL decides, through isGroupImageUrl, whether the group cache or the
			// friends cache is cleared.
			resetAvatarFileName(userUid, url);
		}
	}

	/**
	 * 清空本地缓存中指定ID的群或用户的头像"文件名"（详见{@link #loadAvatarImpl(RequestManager, String, String,
	 * ImageView, int, int, boolean, boolean, String )}方法）。
	 *
	 * @param useUid 群id或用户uid
	 * @param newAvatar 头像url，用于判断是否为群头像
	 */
	public static void clearAvatarFileName(String useUid, String newAvatar) {
		if (!TextUtils.isEmpty(useUid)) {
			// 群头像
			if (isGroupImageUrl(newAvatar)) {
				GroupsProvider gp = YYIMManager.getImClientManager().getGroupsProvider();
				// Reads the cached list without a server refresh; with refresh false, loadGroups
				// does not use the null context.
				ArrayListObservable<GroupEntity2> awo = gp.loadGroups(null, false);
				List<GroupEntity2> groups = awo.getDataList();
				if (groups != null && groups.size() > 0) {
					for (GroupEntity2 g : groups) {
						if (useUid.equals(g.getG_id())) {
							// Only the first group with this id is cleared.
							g.setGroup_avatar_file_name("");
							break;
						}
					}
				}
			}
			// 用户头像
			else {
				IMClientManager im = YYIMManager.getImClientManager();
				if (im != null) {
					FriendsListProvider fp = im.getFriendsListProvider();
					if (fp != null) {
						ArrayListObservable<RosterElementEntity2> awo = fp.loadRosterList(null, false);
						if (awo != null) {
							List<RosterElementEntity2> al = awo.getDataList();
							if (al != null && al.size() > 0) {
								for (RosterElementEntity re : al) {
									String uid = re.getUser_uid();
									if (!TextUtils.isEmpty(uid) && uid.equals(useUid)) {
										// Unlike the group branch there is no break, so every
										// roster entry with this uid is cleared.
										re.setUserAvatarFileName("");
									}
								}
							}
						}
					}
				}
			}
		}
	}

}
