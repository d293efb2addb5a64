/*
 * Performs a private-chat auto login for the current activity and reports the server's reply to a
 * listener. The channel value is read from the SPUtils default store when the background step
 * runs, sent with the activity to HttpRestHelper.privateChatAutoLogin, and the post-execute hooks
 * map the result to onSuccess or onFailed.
 */
package com.live.shuoqiudi.http.async;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.live.shuoqiudi.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

public class PrivateChatAutoLoginRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
    public interface OnAfterRequest{
        void onSuccess(String result);
        void onFailed();
    }
    public Activity activity;
    public OnAfterRequest listener;
    public PrivateChatAutoLoginRequest(Activity activity, OnAfterRequest event){
        super(activity, activity.getString(R.string.sdk_general_loading));
        this.activity = activity;
        this.listener = event;
        // This is the construction time. The preference read below happens later, at execution.
        Logger.verbose("PrivateChatAutoLoginRequest", "开始时间："+System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... parems) {
        // If the "app_channel" key is missing, "other" is sent, so the login call always gets a
        // non-null channel.
        return HttpRestHelper.privateChatAutoLogin(activity, SPUtils.getInstance().getString("app_channel", "other"));
    }

    @Override
    public void onPostExecuteFailImpl(Object result) {
        Logger.verbose("PrivateChatAutoLoginRequest", "onFailed");
        // A null listener would throw here, because it is not checked.
        listener.onFailed();
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult) {
        Logger.verbose("PrivateChatAutoLoginRequest", jsonOfResult  == null?"onSuccess: null" : "onSuccess: " + jsonOfResult.toString());
        // A null result is passed on as "", for example when the reply object is null.
        listener.onSuccess(jsonOfResult  == null ? "" : jsonOfResult.toString());
    }
}
