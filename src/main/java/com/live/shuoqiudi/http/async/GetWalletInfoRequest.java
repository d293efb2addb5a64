/*
 * Loads wallet info for a user id and passes it to an OnAfterRequest listener. The constructor
 * records userId and the listener, doInBackground calls HttpRestHelper.getWalletInfo, and the
 * post-execute hooks turn the returned object into onSuccess text or an onFailed call.
 */
package com.live.shuoqiudi.http.async;

import android.app.Activity;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.live.shuoqiudi.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

public class GetWalletInfoRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
    public interface OnAfterRequest{
        void onSuccess(String result);
        void onFailed();
    }
    public Activity activity;
    public String userId;
    public OnAfterRequest listener;
    public GetWalletInfoRequest(Activity activity, String userId, OnAfterRequest event){
        super(activity, activity.getString(R.string.sdk_general_loading));
        this.activity = activity;
        this.userId = userId;
        this.listener = event;
        // This logs construction time in millis and serves as a start marker for the request.
        Logger.verbose("GetWalletInfoRequest", "开始时间："+System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... params) {
        // userId is read from the field, so changing it after construction but before execution
        // changes the request.
        return HttpRestHelper.getWalletInfo(userId);
    }

    @Override
    public void onPostExecuteFailImpl(Object result) {
        Logger.verbose("GetWalletInfoRequest", "onFailed");
        // The failure argument is not passed on, and the listener only learns that it failed.
        listener.onFailed();
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult) {
        Logger.verbose("GetWalletInfoRequest", jsonOfResult  == null?"onSuccess: null" : "onSuccess: " + jsonOfResult.toString());
        // null maps to "" here, so callers can test for an empty string instead of null.
        listener.onSuccess(jsonOfResult  == null ? "" : jsonOfResult.toString());

    }
}
