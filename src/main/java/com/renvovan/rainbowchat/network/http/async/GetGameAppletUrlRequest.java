/*
 * Fetches the game applet URL for the current user on a background thread and passes the reply
 * text to a single onSuccess callback. No failure hook is overridden here, so only the success
 * path reaches the caller.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;

public class GetGameAppletUrlRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
{
    public OnAfterRequest callback;

    /**
     * Read once, when the task object is built, so a user switch after construction is not picked
     * up. The current user's uid is what doInBackground sends as the token.
     */
    public String token = ToolKits.getCurrentUserUid();

    // --------------------------------------------------------------------- 接口定义部分 START ##
    public interface OnAfterRequest
    {
        void onSuccess(String result);
    }
    // --------------------------------------------------------------------- 接口定义部分 END ##

    public GetGameAppletUrlRequest(Context context, OnAfterRequest event)
    {
        super(context, context.getString(R.string.sdk_general_loading));

        this.callback = event;

        Logger.verbose("GetGameAppletUrl", "开始时间：" + System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... parems)
    {
        return HttpRestHelper.queryGameAppletUrl(token);
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult)
    {
        Logger.verbose("GetGameAppletUrl", jsonOfResult == null ? "null" : jsonOfResult.toString());
        // Null becomes "", so the callback always gets a non-null string. The callback must itself
        // be non-null because it is called without a check.
        callback.onSuccess(jsonOfResult == null ? "" : jsonOfResult.toString());
    }
}
