/*
 * Submits a chat bubble setting to the server on a background thread via DataLoadingAsyncTask2. It
 * reports the outcome to an OnAfterRequest listener: onSuccess with the result text, or onFailed.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * 聊天气泡配置设置提交请求。
 *
 */
public class SubmitBubbleSettingRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {

    public static final String tag = SubmitBubbleSettingRequest.class.getSimpleName();

    public final OnAfterRequest listener;

	public SubmitBubbleSettingRequest(Context context, OnAfterRequest event) {
        super(context, context.getString(R.string.sdk_general_loading));
        this.listener = event;
        
        Logger.verbose(tag, "开始时间："+System.currentTimeMillis());
	}
	
	@Override
	public DataFromServer doInBackground(Object... parems)
	{
		// Callers must execute with exactly three arguments in this order: a String, then two
		// Integers. Fewer arguments throw ArrayIndexOutOfBoundsException, and other types throw
		// ClassCastException.
		return HttpRestHelper.submitBubbleSetting((String)parems[0], (Integer)parems[1], (Integer)parems[2]);
	}
		
	@Override
    public void onPostExecuteImpl(Object jsonOfResult) {
    	Logger.verbose(tag, jsonOfResult == null ? "onSuccess: null" : "onSuccess: "+jsonOfResult.toString());

		// listener is called without a null check, so it must be supplied. A null result reaches
		// it as an empty string.
		listener.onSuccess(jsonOfResult == null ? "" : jsonOfResult.toString());
	}
	
	@Override
    public void onPostExecuteFailImpl(Object result) {
		Logger.verbose(tag, "onFailed");

		// Invoked through the base task's failure path; no result details are passed on to the
		// listener.
		listener.onFailed();
	}
	
	/**
	 * 服务端响应事件监听器。
	 */
	public interface OnAfterRequest
	{
		/**
		 * 请求成功时的回调。
		 * 
		 * @param jsonOfResult 服务器返回值
		 */
		void onSuccess(String jsonOfResult);

		/**
		 * 请求失败的回调。
		 */
		void onFailed();
	}
}
