/*
 * Asks the server for a private-chat uid for one user and passes the outcome to a caller-supplied
 * listener. The constructor captures the user uid and listener, doInBackground makes the
 * HttpRestHelper call, and one of the two post-execute hooks turns the result into a callback.
 */
package com.live.shuoqiudi.http.async;

import android.app.Activity;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.live.shuoqiudi.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

public class GetPrivateChatUidRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
    /**
     * onSuccess gets the result's toString text, and onFailed gets no data.
     */
    public interface OnAfterRequest{
        void onSuccess(String result);
        void onFailed();
    }
    public Activity activity;
    public String userUid;
    public OnAfterRequest listener;
    public GetPrivateChatUidRequest(Activity activity, String userUid, OnAfterRequest event){
        super(activity, activity.getString(R.string.sdk_general_loading));
        this.activity = activity;
        this.userUid = userUid;
        this.listener = event;
        // The timestamp is taken when the task is built, not when the request runs.
        Logger.verbose("GetPrivateChatUidRequest", "开始时间："+System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... parems) {
        // The varargs are ignored, so userUid from the constructor is the only input.
        return HttpRestHelper.getPrivateChatUid(userUid);
    }

    @Override
    public void onPostExecuteFailImpl(Object result) {
        Logger.verbose("GetPrivateChatUidRequest", "onFailed");
        listener.onFailed();
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult) {
        Logger.verbose("GetPrivateChatUidRequest", jsonOfResult  == null?"onSuccess: null" : "onSuccess: " + jsonOfResult.toString());
        // A null result becomes "", so onSuccess never sees null, while the log above prints
        // "onSuccess: null".
        listener.onSuccess(jsonOfResult  == null ? "" : jsonOfResult.toString());
    }
}
