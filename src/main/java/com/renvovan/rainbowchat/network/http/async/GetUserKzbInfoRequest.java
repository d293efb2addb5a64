/*
 * Loads a user's info record by user id in the background and reports it through the caller's
 * callback. The id is the first execute argument; doInBackground reads it and passes it to the
 * HTTP helper. Afterwards the failure hook calls onFailed and the success hook calls onSuccess
 * with the reply text.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * 获取用户Kzb信息的HTTP请求子线程类。
 *
 * @see HttpRestHelper#queryUserKzbInfo(String)
 */
public class GetUserKzbInfoRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
{
    public static final String TAG = GetUserKzbInfoRequest.class.getSimpleName();

    public final OnAfterRequest callback;

    // --------------------------------------------------------------------- 接口定义部分 START ##
    public interface OnAfterRequest
    {
        void onSuccess(String result);
        void onFailed();
    }
    // --------------------------------------------------------------------- 接口定义部分 END ##

    public GetUserKzbInfoRequest(Context context, OnAfterRequest event)
    {
        super(context, context.getString(R.string.sdk_general_loading));

        this.callback = event;

        Logger.verbose(TAG, "开始时间：" + System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... parems)
    {
        // Precondition: execute must receive at least one argument, and it must be a String or
        // null. Otherwise this index or cast throws on the worker thread.
        String user_id = (String)parems[0];
        return HttpRestHelper.queryUserKzbInfo(user_id);
    }

    @Override
    public void onPostExecuteFailImpl(Object result) {
        Logger.verbose(TAG, "onFailed");
        callback.onFailed();
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult)
    {
        Logger.verbose(TAG, jsonOfResult == null ? "onSuccess: null" : "onSuccess: " + jsonOfResult.toString());
        // Null is mapped to "" so onSuccess is never given null. The final callback field is used
        // without a check, so it must not be null.
        callback.onSuccess(jsonOfResult == null ? "" : jsonOfResult.toString());
    }

}
