/*
 * Submits a withdrawal to a third platform and reports the server reply to a listener. The
 * constructor stores the uid, platform, amount, remark and listener, doInBackground forwards the
 * four strings to HttpRestHelper.withdrawToThirdPlatform, and the post-execute hooks turn the
 * result into onSuccess text or onFailed.
 */
package com.live.shuoqiudi.http.async;

import android.app.Activity;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.live.shuoqiudi.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

public class WithdrawToThirdPlatformRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
    public interface OnAfterRequest{
        void onSuccess(String result);
        void onFailed();
    }
    public Activity activity;
    /**
     * All four are kept as plain strings, and amount is neither parsed nor range-checked in this
     * class.
     */
    public String uid, platform, amount, remark;
    public OnAfterRequest listener;
    public WithdrawToThirdPlatformRequest(Activity activity, String uid, String platform, String amount, String remark, OnAfterRequest event){
        super(activity, activity.getString(R.string.sdk_general_loading));
        this.activity = activity;
        this.uid = uid;
        this.platform = platform;
        this.amount = amount;
        this.remark = remark;
        this.listener = event;
        // The timestamp marks construction, before any background work starts.
        Logger.verbose("WithdrawToThirdPlatformRequest", "开始时间："+System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... params) {
        // The order must match the helper's parameters: uid, platform, amount, remark. Swapping
        // two would send the wrong values without any compile error, because all four are Strings.
        return HttpRestHelper.withdrawToThirdPlatform(uid, platform, amount, remark);
    }

    @Override
    public void onPostExecuteFailImpl(Object result) {
        Logger.verbose("WithdrawToThirdPlatformRequest", "onFailed");
        // The failure payload is dropped, and the listener gets no reason.
        listener.onFailed();
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult) {
        Logger.verbose("WithdrawToThirdPlatformRequest", jsonOfResult  == null?"onSuccess: null" : "onSuccess: " + jsonOfResult.toString());
        // onSuccess receives the result's toString, or "" if the result is null.
        listener.onSuccess(jsonOfResult  == null ? "" : jsonOfResult.toString());
    }
}
