/*
 * Asks the server for the resource base URL in the background and hands the result to the caller's
 * callback: onFailed on the failure path and onSuccess otherwise. The callback field is public and
 * not final, so whatever callback is set when a hook runs is the one that gets called.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * 获取资源基础URL的HTTP请求子线程类。
 *
 */
public class GetResourceBaseUrlRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
{
    public OnAfterRequest callback;

    // --------------------------------------------------------------------- 接口定义部分 START ##
    public interface OnAfterRequest
    {
        void onSuccess(String resourceBaseUrl);
        void onFailed();
    }
    // --------------------------------------------------------------------- 接口定义部分 END ##

    public GetResourceBaseUrlRequest(Context context, OnAfterRequest event)
    {
        super(context, context.getString(R.string.sdk_general_loading));

        this.callback = event;

        Logger.verbose("GetResourceBaseUrlRequest", "开始时间：" + System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... parems)
    {
        return HttpRestHelper.queryResourceBaseUrl();
    }

    @Override
    public void onPostExecuteFailImpl(Object result) {
        Logger.verbose("GetResourceBaseUrlRequest", "onFailed");
        // There is no null check here, so a callback must be set before the task finishes.
        callback.onFailed();
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult)
    {
        Logger.verbose("GetResourceBaseUrlRequest", jsonOfResult == null ? "onSuccess: null" : "onSuccess: " + jsonOfResult.toString());
        // A null reply reaches onSuccess as an empty string, not null. Callers should check for ""
        // before using the value as a URL prefix.
        callback.onSuccess(jsonOfResult == null ? "" : jsonOfResult.toString());
    }
}
