/*
 * Finds, loads and deletes avatar images cached on local disk, builds their server URLs, opens an
 * image viewer, and uploads new avatars in the background. Cache files are named uid_md5.jpg by
 * buildAvatarFileName. getLatestCachedAvatar and deleteAvatarCacheExcept match files by the text
 * before the first underscore of that name. All cache lookups go through getAvatarCacheDir and
 * give up when it returns null. The upload task takes six positional parameters and hands the
 * server response to a success or failure callback that a subclass implements.
 */
package com.renvovan.rainbowchat.logic.more.avatar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.selsatec.android.BitmapHelper;
import com.selsatec.android.IntentFactory;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpFileUploadHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.io.File;
import java.util.HashMap;
import java.util.Observer;

/**
 * 用户头像相关的功能帮助类.
 *
 */
public class AvatarHelper
{
	/** 日志TAG. */
	public static final String TAG = "AvatarHelper";

	/**
	 * 【删除本地头像缓存】.
	 * <p>
	 * 删除本地缓存目录中以uid为前缀的头像缓存文件，删除时会忽略掉参数exceptAvatarFile代表的头像文件名。
	 * 本方法只删除本地的头像缓存。
	 * 
	 * @param context 工具方法所需的外部context
	 * @param uid 要删除本地头像缓存的目标
	 * @param exceptAvatarFile 要删除头像缓存时，要排除者的头像图片文件名（为null则不排除）
	 */
	public static void deleteAvatarCacheExcept(Context context, String uid, String exceptAvatarFile)
	{
		// 头像的本地缓存文件目录
    	String dir = getAvatarCacheDir(context);
    	// A null directory means the app's base cache directory is missing, so there is nothing to
    	// delete.
    	if(dir == null) return;
    	File dirFile = new File(dir);
    	// 要缓存的目录如果存在，则继续下一步操作，否则不操作
        if(dirFile.exists())
        {
        	// listFiles can return null on an I/O error, so the next check guards both null and
        	// empty.
        	File[] files = dirFile.listFiles();
        	// 有缓存文件，则循环之
        	if(files != null && files.length > 0)
        	{
	        	for (File f : files)
	    		{
	        		// 从文件名中截取用户UID的前缀
	        		String filename = f.getName();
	        		// Only the text before the first underscore is compared: "1_25e8.jpg" yields
	        		// "1". A uid such as "a_b" would yield "a" and never match.
	        		int idx = filename.indexOf("_");
	        		if(idx != -1)	// 找到了"_"才是带uid前缀的头像文件名
	        		{
	        			String uidStr = filename.substring(0,idx);
	        			// 要删除缓存的uid匹配上就删除
	    				if(uidStr != null &&  uidStr.equals(uid))
	    				{
	    					// The file named by exceptAvatarFile is compared against the bare file
	    					// name, not the full path, so it is the one file kept.
	    					boolean isDoDelete = true;
	    					// 不为null，则表明要删除缓存时要排除掉exceptAvatarFile参数所对应的头像文件
		                	if(exceptAvatarFile != null &&  exceptAvatarFile.equals(filename))
		                	{
		                		isDoDelete = false;
		                	}
		                	
		                	// The result of delete is ignored; a file that fails to delete stays,
		                	// and the loop carries on with the rest.
		                	if(isDoDelete)
		            			f.delete();
	    				}
	        		}
	    		}
        	}
        }
        else
        {
        	// Reached only when the directory is absent; that is treated as nothing to clean
        	// rather than an error.
        	Logger.verbose(TAG, "【ChangeAvatar】用户的头像缓存目录不存，上传自已头像操作时无需尝试删除自已的头像缓存.");
        }
	}
	
	/**
	 * 获得群及时通讯用的群头像的网络访问地址.
	 * 
	 * @param groupAvatarFileName 群头像的文件名
	 * @return 该群头像的网络访问地址
	 * @see {@link #getUserAvatarUrl(String)}
	 */
	public static String getGroupAvatarUrl(String groupAvatarFileName)
    {
    	// Shares the "/head/" path and query suffix with getUserAvatarUrl, adding only
    	// imgType=group. Because the URL already contains "?", callers can append further "&"
    	// parameters.
    	return Const.getStorageDir() + "/head/" + groupAvatarFileName+"?imageView2/1/w/256/h/256&imgType=group&imageMogr2/format/webp";
    }

	/**
	 * 获得指定用户头像图片的网络访问地址.
	 * 
	 * @param userAvatarFileName 用户头像的图片文件名
	 * @return 该用户头像图片的网络访问地址
	 * @see {@link #getGroupAvatarUrl(String)}
	 */
	public static String getUserAvatarUrl(String userAvatarFileName)
    {
    	return Const.getStorageDir() +"/head/"+ userAvatarFileName+"?imageView2/1/w/256/h/256&imageMogr2/format/webp";

    }
    
	/**
	 * 获得（及时通讯）用户或群等展示头像时的图片本地缓存路径.
	 * 
	 * @param context 工具方法所需的外部context
	 * @return String 非空代表的是 当前用户或群的头像图片保存在本地的缓存路径<br>返回空值代表缓存目录不可用，图片无法进行本地缓存
	 * 
	 * @see {@link #getAvatarCacheDirWithSeparator(Context)}
	 */
	public static String getAvatarCacheDir(Context context)
	{
		// Only the base cache directory is checked. The "rainbowchatx_pro/img" subdirectory is
		// neither checked nor created here.
		File appcacheDirFile = ToolKits.getDefaultCacheDir();
        if(appcacheDirFile != null && appcacheDirFile.exists())
        {
        	return appcacheDirFile.getAbsolutePath()+ "/rainbowchatx_pro/img";
        }
        return null;
	}
	
	/**
	 * 获得（及时通讯）用户或群等展示头像时的图片本地缓存路径.
	 * 本方法内部会自动调用{@link #getAvatarCacheDir(Context)}方法并且保证一定会自动在代表路径字符串
	 * 尾部附加上文件路径分隔符“/”。
	 * 
	 * @param context 工具方法所需的外部context
	 * @return String 非空代表的是 当前用户或群的头像图片保存在本地的缓存路径<br>返回空值代表缓存目录不可用，图片无法进行本地缓存
	 * 
	 * @see {@link #getAvatarCacheDir(Context)}
	 */
	public static String getAvatarCacheDirWithSeparator(Context context)
	{
		String path = getAvatarCacheDir(context);
		
		// For example ".../rainbowchatx_pro/img" becomes ".../rainbowchatx_pro/img/", and a null
		// stays null.
		return path == null ? null : path +"/";
	}
	
	/**
	 * 获得指定用户或群组头像的最新的缓存文件对象.
	 * <p>
	 * 本方法会去遍历缓存目录并去找指定用户或群组头像的最新一份缓存。头像最新缓存的判断依据是：在所有的该用户
	 * 或群组头像缓存文件中（所有以传入的uid为前缀的头像缓存文件中），以文件最后修改时间为准，文件最后修改时间
	 * 越晚（即离当前越近）结果为最新者，也就是时间上最后缓存的那个。
	 * 
	 * @param context 工具方法所需的外部context
	 * @param uid 要查找最新头像缓存的用户或群组id
	 * @return 最新的用户或群头像缓存文件对象，如果找不到则返回null
	 * @see {@link #getAvatarCacheDirWithSeparator(Context)}
	 */
	public static File getLatestCachedAvatar(Context context, String uid)
	{
		File fileToLoad = null;
		// 头像的本地缓存文件目录
    	String dir = getAvatarCacheDir(context);
    	// A missing cache directory, like a null uid below, yields null rather than an exception.
    	if(dir == null) return null;
    	File dirFile = new File(dir);
    	// 要缓存的目录如果存在，则继续下一步操作，否则不操作
        if(uid != null && dirFile.exists())
        {
        	File[] files = dirFile.listFiles();
        	// 有缓存文件，则循环之
        	if(files != null && files.length > 0)
        	{
        		// Holds the newest matching file seen so far; it stays null if no name carries the
        		// uid prefix.
        		File er = null;
        		// 循环所有缓存的头像文件，以真是名字含有uid前缀为条件，并找出这些文件中修改时间最晚的那个
        		// 就是最新的头像（见前面注释）
	        	for (File f : files)
	    		{
	        		String filename = f.getName();
	        		int idx = filename.indexOf("_");
	        		if(idx != -1)	// 找到了"_"才是带uid前缀的头像文件名
	        		{
	        			String uidStr = filename.substring(0,idx);
	    				if(uidStr != null && uidStr.equals(uid))
	    				{
	    					if(er == null)
	    					{
	    						er = f;
	    					}
	    					else
	    					{
	    						// The comparison is strictly greater, so when timestamps tie, the
	    						// file met first in listFiles order is kept.
	    						if(f.lastModified() > er.lastModified())
	    						{
	    							er = f;
	    						}
	    					}
	    				}
	        		}
	    		}
	        	
	        	fileToLoad = er;
        	}
        }
        
		return fileToLoad;
	}
	
	/**
	 * 加载指定用户或群组头像缓存.
	 * <p>
	 * 加载的是{@link #getLatestCachedAvatar(Context, String)}找到的最新一份缓存，
	 * 并按传入的reqWidth和reqHeight对图片尺寸进行缩小处理，以节省内存开销。
	 * 
	 * @param context 工具方法所需的外部context
	 * @param uid 要加载缓存的用户或群id
	 * @param reqWidth 头像缓存显示的宽度
	 * @param reqHeight 头像缓存显示的高度
	 * @return 根据指定参数加载到的缓存，加载不到返回null.
	 * @see {@link #getLatestCachedAvatar(Context, String)}
	 * @see {@link #getAvatarCacheDirWithSeparator(Context)}
	 */
	public static Bitmap loadCachedAvatarBitmap(Context context, String uid, int reqWidth, int reqHeight)
	{
		File fileToLoad = getLatestCachedAvatar(context, uid);
		
		// The file is checked again because it could have been deleted after the directory scan.
		if(fileToLoad != null && fileToLoad.exists())
		{
			// 按要求的宽高缩小后再解码，以节省内存
			BitmapFactory.Options option = BitmapHelper.getSampledDecodeOptions(fileToLoad.getAbsolutePath(), reqWidth, reqHeight);
			// The sampled options shrink the decoded image toward reqWidth by reqHeight.
			// decodeFile returns null if the file cannot be decoded, and that null is passed on.
			return BitmapFactory.decodeFile(fileToLoad.getAbsolutePath(), option);
		}
		
		return null;
	} 
	
	/**
	 * 拼装出头像的新的缓存文件名。<br>
	 * 注意：本方法拼装的是不含路径名的纯文件名。
	 * <p>
	 * 形如“1_25e879fb33b0a9fadbb8d195901d8cee.jpg”这样子的名字。
	 * <p>
	 * 严重注意：这个文件名仅用于下载到本地后的缓存，请手动保证md5ForCachedAvatar参数计算正确！
	 * 
	 * @param uid 用户id
	 * @param md5ForCachedAvatar 需要计入文件名的头像图片的md5签名.
	 */
	public static String buildAvatarFileName(String uid, String md5ForCachedAvatar)
	{
		if(uid == null || md5ForCachedAvatar == null)
		{
			Logger.error(TAG, "无效的参数：uid == null || md5ForCachedAvatar == null!");
			return null;
		}
		
		// For example, uid "1" and a given md5 give "1_<md5>.jpg". The underscore is the separator
		// that the cache scans split on.
		return uid+"_"+md5ForCachedAvatar+".jpg";
	}
	
	/**
	 * 打开头像查看界面.
	 * 
	 * @param currentActivity 查看发起者的当前Activity
	 * @param avatarUrlForView 头像的网络访问网址
	 * @param avatarFileName 头像的图片文件名
	 */
	public static void openAvatarViewer(Activity currentActivity, String avatarUrlForView, String avatarFileName)
	{
		// The cache directory passed on may be null when the cache is unavailable.
		currentActivity.startActivity(IntentFactory.createImageViewerIntent(currentActivity, avatarUrlForView, 
				getAvatarCacheDir(currentActivity), avatarFileName, null, null, null));
	}
	
	/**
     * 打开用户头像查看界面（网络地址附带时间戳参数）.
     * 
     * @param currentActivity
     * @param user_uid
     * @param user_avatar_file_name
     * @param avatarObserver 
     */
	public static void showUserAvatar(Activity currentActivity, String user_uid, String user_avatar_file_name, Observer avatarObserver)
	{
		AlarmsProvider.clearHeadUrlHistory(user_uid);
		
		// Appending "&t=" plus the current milliseconds makes the URL string different on each
		// call. An empty file name passes a null URL instead.
		currentActivity.startActivity(IntentFactory.createImageViewerIntent(currentActivity, 
				!TextUtils.isEmpty(user_avatar_file_name) ? (getUserAvatarUrl(user_avatar_file_name)+"&t="+System.currentTimeMillis()) : null,  
				getAvatarCacheDir(currentActivity), user_avatar_file_name, null, null, null));
	}

	/**
	 * 头像上传任务（用户或群组）.
	 * <p>
	 *     基于EVA框架的DataLoadingAsyncTask来实现。
	 */
    public static abstract class AvatarUploadAsync extends DataLoadingAsyncTask<Object, Integer, String>
    {
        /**
         * Set on the background thread in doInBackground, then read in onPostExecuteImpl so the
         * bitmap can be recycled on failure.
         */
        public Bitmap bitmap=null;


        public AvatarUploadAsync(Activity parentActivity)
        {
            super(parentActivity, parentActivity.getString(R.string.sdk_user_info_avatar_uploading));
        }

        @Override
        public String doInBackground(Object... params)
        {
            String r=null;
			// Exactly six parameters are required, in this order: upload URL, file name, new file
			// name, user uid, Bitmap, group id. Any other count is logged and yields a null
			// result.
			if(params != null && params.length == 6)
			{
				int idx = 0;
                String uploadUrl = (String)params[idx++];
                String fileName = (String)params[idx++];
                String newFileName = (String)params[idx++];
                String userUid = (String)params[idx++];
                bitmap = (Bitmap)params[idx++];
                String groupId = (String)params[idx++];
                Logger.verbose("GrouIfo",groupId+","+newFileName);
				HashMap<String,String> extraParams = new HashMap<String,String>();
				// An empty group id means a user avatar, so only user_uid is sent; otherwise only
				// g_id is sent.
				if(TextUtils.isEmpty(groupId)){
					extraParams.put("user_uid", userUid);
				}else {
					extraParams.put("g_id", groupId);
				}
				extraParams.put("file_name", fileName);
                // The returned response string decides success or failure in onPostExecuteImpl.
                r = HttpFileUploadHelper.uploadFileForResponse(uploadUrl, fileName, newFileName, extraParams);
			}
			else
			{
                Logger.debug(AvatarUploadAsync.class.getSimpleName(),  "无效的参数个数："+(params != null ? params.length : 0));
			}
            return r;
        }

        @Override
        public void onPostExecuteImpl(Object object)
        {
            if(object!=null)
            {
                String jsonStr=(String)object;
                // A non-empty response counts as success, and an empty string counts as failure.
                if(!TextUtils.isEmpty(jsonStr))
                {

                    onUploadSucceeded(jsonStr);
                }
                else
                {

					// The bitmap is recycled only on failure; on success the subclass can still
					// use it in onUploadSucceeded.
					if(bitmap != null && !bitmap.isRecycled())
					{
						bitmap.recycle();
					}

                    afterFaild();
                }
            }
        }

        /**
         * 服务器返回成功数据后的逻辑
         * @param jsonString
         */
        public abstract void onUploadSucceeded(String jsonString);
		/**
		 * 服务器未返回成功数据后的逻辑
		 */
		public abstract void afterFaild();
    }
}
