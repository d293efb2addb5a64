/*
 * Requests the withdraw URL from HttpRestHelper.getUedWithdrawUrl with no per-user input and
 * passes the result to a listener. The task stores only the activity and the listener, and the
 * base task's post-execute hooks pick whether onSuccess or onFailed is called.
 */
package com.live.shuoqiudi.http.async;

import android.app.Activity;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.live.shuoqiudi.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

public class GetUedWithdrawUrlRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
    public interface OnAfterRequest{
        void onSuccess(String result);
        void onFailed();
    }
    public Activity activity;
    public OnAfterRequest listener;
    public GetUedWithdrawUrlRequest(Activity activity, OnAfterRequest event){
        // The loading text comes from the activity's resources, so activity must be non-null
        // before super runs.
        super(activity, activity.getString(R.string.sdk_general_loading));
        this.activity = activity;
        this.listener = event;
        Logger.verbose("GetUedWithdrawUrlRequest", "开始时间："+System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... params) {
        // No fields reach this call, so each run sends the same request.
        return HttpRestHelper.getUedWithdrawUrl();
    }

    @Override
    public void onPostExecuteFailImpl(Object result) {
        Logger.verbose("GetUedWithdrawUrlRequest", "onFailed");
        listener.onFailed();
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult) {
        Logger.verbose("GetUedWithdrawUrlRequest", jsonOfResult  == null?"onSuccess: null" : "onSuccess: " + jsonOfResult.toString());
        // The success value is the result's toString, or "" when the result is null.
        listener.onSuccess(jsonOfResult  == null ? "" : jsonOfResult.toString());

    }
}
