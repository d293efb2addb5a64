/*
 * Fetches one user's photo and voice counts from the server on a background thread, then parses
 * the JSON reply and reports each count through two hook methods. doInBackground only runs the
 * HTTP query for the stored uid, while onPostExecute parses the reply and calls onPhotoCountLoaded
 * before onPVoiceCountLoaded.
 */
package com.renvovan.rainbowchat.logic.profile;

import android.content.Context;

import com.selsatec.android.NewAsyncTask;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.Iterator;
import java.util.Vector;

/**
 * 帮助类：个人资料相关辅助方法。
 * 
 */
public class ProfileHelper
{
	/** 
	 * 用于异步加载获取某一个用户的照片数量以及声音数量的后台任务实现类。
	 * 
	 *  
	 * 
	 */
	public static class QueryPhotosAndPVoiceCountAsyncTask extends NewAsyncTask<Object, Integer, DataFromServer>
	{
		public Context context = null;
		public String userUid = null;

		public QueryPhotosAndPVoiceCountAsyncTask(Context context, String userUid)
		{
			this.context = context;
			this.userUid = userUid;
		}

		@Override
		public DataFromServer doInBackground(Object... params)
		{
			return HttpRestHelper.queryPhotosAndPVoiceCountFromServer(userUid);
		}

		@Override
		public void onPostExecute(DataFromServer result)
		{
			// On a null or unsuccessful result neither hook is called, so callers get no counts at
			// all rather than zeros.
			if(result != null && result.isSuccess())
			{
				// The return value is a JSON string holding an array of rows, each row an array of
				// strings.
				Vector returnVector = new Gson().fromJson((String)result.getReturnValue(), new TypeToken<Vector<Vector>>(){}.getType());
				if(returnVector != null && returnVector.size() > 0)
				{
					// 默认照片数为0
					int photCount = 0;
					// 默认P声音为0
					int pvoiceCount = 0;
					
					// 每行数据：[0]为数量，[1]为资源类型（"0"照片，"1"声音）
					Iterator<Vector> it = returnVector.iterator();
					while (it.hasNext())
					{
						Vector vector = it.next();
						String _count = (String)vector.get(0);
						String _resType = (String)vector.get(1);
						// Rows with an empty type are skipped; if two rows share a type, the later
						// count wins, and a type with no row stays at 0.
						if (CommonUtils.isStringEmpty(_resType, true))
							continue;
						if ("0".equals(_resType))
						{
							photCount = CommonUtils.getIntValue(_count);
						}
						else if ("1".equals(_resType))
						{
							pvoiceCount = CommonUtils.getIntValue(_count);
						}
						else
						{
							Logger.error(QueryPhotosAndPVoiceCountAsyncTask.class.getSimpleName(), "\u672a\u77e5\u7684resType=" + _resType + "!!");
						}
					}
					
					onPhotoCountLoaded(photCount);
					onPVoiceCountLoaded(pvoiceCount);
				}
				else
				{
					onPhotoCountLoaded(0);
					onPVoiceCountLoaded(0);
				}
			}
		}

		/**
		 * Empty hook that a subclass overrides to receive the count.
		 */
		public void onPhotoCountLoaded(int count)
		{

		}

		public void onPVoiceCountLoaded(int pvoiceCount)
		{

		}
	}
}
