/*
 * Holds the shared gift catalogue, backpack contents and user score, and supplies the async tasks
 * that load them or report gift actions to the server. getInstance lazily creates one shared
 * provider whose two meta objects start empty. The getters load a meta synchronously only when
 * asked to and when it is not yet loaded. The two load tasks take a meta and an Observer as
 * execute parameters, load in the background if needed, and hand the meta back to the Observer.
 * The score, send-gift and exchange tasks call HttpRestHelper, gated on a local user being
 * present, and route parsed result codes to hook methods that are empty by default.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift;

import android.content.Context;
import android.os.AsyncTask;

import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.GiftProcessResult;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftInPackageMeta;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.Observer;

public class GiftsProvider
{
	public static final String LOG_TAG = "GiftsProvider";
	
	/** 礼物的元数据 */
	public GiftsMeta giftsMeta = null;
	/** 背包内的礼物数据 */
	public GiftInPackageMeta giftInPackageMeta = null;
	
	/** 积分 */
	public int score = 0;
	
	public static GiftsProvider instance = null;
	
	
	
	public static String getLogTag() 
	{
		return LOG_TAG;
	}

	/**
	 * Creates the provider on the first call; every later call returns that same object and its
	 * meta instances.
	 */
	public static GiftsProvider getInstance()
	{
		if(instance == null)
			instance = new GiftsProvider();
		
		return instance;
	}

	public GiftsProvider()
	{
		giftsMeta = new GiftsMeta();
		giftInPackageMeta = new GiftInPackageMeta();
	}
	

	public int getScore() 
	{
		return score;
	}

	/**
	 * With loadDataIfNo true and the backpack not yet loaded, loadDatas runs on the calling thread
	 * before returning. With false, the meta is returned in whatever state it is in.
	 */
	public GiftInPackageMeta getGiftInPackageMeta(boolean loadDataIfNo, Context context)
	{
		if(loadDataIfNo)
		{
			if(this.giftInPackageMeta != null && !this.giftInPackageMeta.isHasLoaded())
				this.giftInPackageMeta.loadDatas(context);
		}
		return giftInPackageMeta;
	}

	/**
	 * Same pattern as the backpack getter: loading happens here, synchronously, only when
	 * requested and not already done.
	 */
	public GiftsMeta getGiftsMeta(boolean loadDataIfNo)
	{
		if(loadDataIfNo)
		{
			if(this.giftsMeta != null && !this.giftsMeta.isHasLoaded())
				this.giftsMeta.loadDatas();
		}
		return giftsMeta;
	}

	public void setScore(int score) 
	{
		this.score = score;
	}

	
	/**
	 * 加载礼物元数据的异步任务.
	 */
	public static class LoadGiftsMetaAsyncTask extends DataLoadingAsyncTask<Object, Integer,GiftsMeta> 
	{
		/*** 上下文对象. */
		public Context context = null;
		public Observer observer = null;

		public LoadGiftsMetaAsyncTask(final Context __context) {
			super(__context, false);
			this.context = __context;
		}

		@Override
		public GiftsMeta doInBackground(Object... params)
		{
			// The params must be exactly [GiftsMeta, Observer], the shape
			// GiftsToolsUIWraperRoot.loadGifts passes. Any other shape returns null, and the
			// observer is then never taken from params.
			if(params != null && params.length == 2)
			{
				GiftsMeta giftsMeta = (GiftsMeta)params[0];
				// The observer is kept in a field so that onPostExecuteImpl, which receives only
				// the result, can notify it.
				observer = (Observer)params[1];
				
				if(!giftsMeta.isHasLoaded())
					giftsMeta.loadDatas();
				
				return giftsMeta;
			}
			
			return null;
		}

		@Override
		public void onPostExecuteImpl(Object result) {
			// The meta passed to the observer is the same instance handed in at execute, now
			// loaded.
			GiftsMeta giftsMeta = (GiftsMeta)result;
			if(observer != null)
				observer.update(null, giftsMeta);
		}
	}
	
	
	/**
	 * 查询个人积分的异步任务.
	 */
	public static class QueryScoreAsyncTask extends DataLoadingAsyncTask<Object, Integer, DataFromServer> 
	{
		/*** 上下文对象. */
		public Context context = null;
		public Observer observer = null;

		public QueryScoreAsyncTask(final Context __context, final Observer obsAfterLoadSucess) {
			super(__context, false);
			this.context = __context;
			this.observer = obsAfterLoadSucess;
		}

		@Override
		public DataFromServer doInBackground(Object... params)
		{
			RosterElementEntity localUserEntity = YYIMManager.getImClientManager().getLocalUserInfo();
			if(localUserEntity != null) {
				// The server is queried for the local user's own uid.
				return HttpRestHelper.queryScore(localUserEntity.getUser_uid());
			}
			
			// Without a local user the server is not contacted, and a failed DataFromServer is
			// returned instead.
			return new DataFromServer().setSuccess(false);
		}

		@Override
		public void onPostExecuteImpl(Object result) {
			// Here the result is read as a String. It is converted with CommonUtils.getIntValue,
			// so "120" reaches the observer as the Integer 120.
			String score = (String)result;
			int i = CommonUtils.getIntValue(score);
			if(observer != null)
				observer.update(null, i);
		}
	}
	
	
	/**
	 * 加载背包礼物数据的异步任务.
	 */
	public static class LoadGiftInPackageMetaAsyncTask extends DataLoadingAsyncTask<Object, Integer,GiftInPackageMeta> 
	{
		/*** 上下文对象. */
		public Context context = null;
		public Observer observer = null;

		public LoadGiftInPackageMetaAsyncTask(final Context __context) {
			super(__context, false);
			this.context = __context;
		}

		@Override
		public GiftInPackageMeta doInBackground(Object... params) {
			if(params != null && params.length == 2)
			{
				GiftInPackageMeta senceMeta = (GiftInPackageMeta)params[0];
				observer = (Observer)params[1];
				
				if(!senceMeta.isHasLoaded())
					senceMeta.loadDatas(context);
				
				return senceMeta;
			}
			
			return null;
		}

		@Override
		public void onPostExecuteImpl(Object result) {
			GiftInPackageMeta senceMeta = (GiftInPackageMeta)result;
			if(observer != null)
				observer.update(null, senceMeta);
		}
	}
	
	

	
	
	/**
	 * 赠送礼物时提交数据库保存的异步任务.
	 */
	public static class SubmitSendGiftAsyncTask extends AsyncTask<Object, Integer, DataFromServer>
	{
		public String srcUid = null;
		public String destUid = null;
		public String giftIdent = null;
		/*** 上下文对象. */
		public Context context = null;
		

		public SubmitSendGiftAsyncTask(final Context __context, String srcUid, String destUid, String giftIdent)
		{
			this.context = __context;
			this.srcUid = srcUid;
			this.destUid = destUid;
			this.giftIdent = giftIdent;
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			
			RosterElementEntity localUserEntity = YYIMManager.getImClientManager().getLocalUserInfo();
			if(localUserEntity != null) {
				// The local user only gates the request; the uids sent are the srcUid and destUid
				// given to the constructor.
				return HttpRestHelper.submitSendGift(this.srcUid, this.destUid, this.giftIdent);
			}
			
			return new DataFromServer().setSuccess(false);
		}
		
		@Override
		public void onPostExecute(DataFromServer result) 
		{
			// A null or unsuccessful result ends silently, with no hook called and nothing logged.
			if(result != null && result.isSuccess())
			{
				if(result.getReturnValue() != null) {
					GiftProcessResult gpr = HttpRestHelper.parseGiftProcessResult((String)result.getReturnValue());
					// The return value is parsed into a result code and a value. Code 0 calls
					// onScoreUpdated, 2 calls onScoreRewarded and 3 calls onScoreReported, each
					// with the value as an int. Code 1 and any other code are only logged.
					if(gpr.getResultCode() == 0) {
						// 更新屏幕上数据
						onScoreUpdated(CommonUtils.getIntValue(gpr.getResultValue()));
					}
					else if(gpr.getResultCode() == 1)
						Logger.debug(LOG_TAG, "收到用户"+this.srcUid+"发过来的礼品"+this.giftIdent+", 但服务端在更新相关数据时出错了，gpr.getResultCode()="+gpr.getResultCode());
					else if(gpr.getResultCode() == 2) {
						onScoreRewarded(CommonUtils.getIntValue(gpr.getResultValue()));
					}
					else if(gpr.getResultCode() == 3) {
						onScoreReported(CommonUtils.getIntValue(gpr.getResultValue()));
					}
					else {
						Logger.debug(LOG_TAG, "收到用户"+this.srcUid+"发过来的礼品"+this.giftIdent+", 但服务端在更新相关数据时出错了，gpr.getResultCode()="+gpr.getResultCode());						
					}
				}
				else {
					Logger.error(LOG_TAG, "result.getReturnValue()是空的，不是合法的返回数据！");
				}
			}
		}

		/**
		 * The three score hooks are empty; callers override them to react to each result code.
		 */
		public void onScoreUpdated(int score) 
		{
		}

		public void onScoreRewarded(int score) 
		{
		}

		public void onScoreReported(int score) 
		{
		}
	}
	
	
	/**
	 * 礼品兑换成积分的异步任务.
	 */
	public static class GiftToJifenAsyncTask extends DataLoadingAsyncTask<Object, Integer, DataFromServer>
	{
		public GiftToJifenAsyncTask(final Context __context)
		{
			// Unlike the other loading tasks, this one passes a progress message string to the
			// DataLoadingAsyncTask constructor.
			super(__context, __context.getString(R.string.sdk_chatting_gift_score_exchanging));
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			RosterElementEntity localUserEntity = YYIMManager.getImClientManager().getLocalUserInfo();
			if(localUserEntity != null) {
				// Asks the server to convert the local user's backpack gifts into score.
				return HttpRestHelper.submitGiftToScore(localUserEntity.getUser_uid());
			}
			
			return new DataFromServer().setSuccess(false);
		}
		
		@Override
		public void onPostExecuteImpl(Object result) {
			// The result is treated as the returned String. Code 0 calls onExchangeSucceeded and 3
			// calls onExchangeFailed, both with the score value; other codes are logged.
			if(result != null) {
				GiftProcessResult gpr = HttpRestHelper.parseGiftProcessResult((String)result);
				// Exceptions from value conversion or from the overridden hooks are caught and
				// logged. Parsing itself sits outside this try.
				try {
					if(gpr.getResultCode() == 0) {
						onExchangeSucceeded(CommonUtils.getIntValue(gpr.getResultValue()));
					}
					else if(gpr.getResultCode() == 3) {
						onExchangeFailed(CommonUtils.getIntValue(gpr.getResultValue()));
					}
					else {
						Logger.debug(LOG_TAG, "服务端在礼品转积分时出错了，gpr.getResultCode()="+gpr.getResultCode());
					}
				} catch (Exception e) {
					Logger.debug(GiftsProvider.class.getSimpleName(), e.getMessage());
				}
			}
			else {
				Logger.error(LOG_TAG, "result.getReturnValue()是空的，不是合法的返回数据！");
			}
		}

		/**
		 * Both hooks are empty and are meant to be overridden; GiftsToolsUIWraper overrides them
		 * to refresh the score and the backpack.
		 */
		public void onExchangeSucceeded(int score) {}
		public void onExchangeFailed(int score) {}
	}
}
