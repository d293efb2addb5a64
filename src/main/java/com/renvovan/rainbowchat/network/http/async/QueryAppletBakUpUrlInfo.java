/*
 * Queries backup URL information for one applet in the background and gives the reply text to an
 * optional callback. The applet id comes from the first execute argument and stays in a public
 * field after the request.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

public class QueryAppletBakUpUrlInfo extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
{
    /**
     * Set only in doInBackground, so it stays null until the task has started running.
     */
    public String appletId;

    public OnAfterLoadingUrl callback;

    // --------------------------------------------------------------------- 接口定义部分 START ##
    public interface OnAfterLoadingUrl
    {

        void onSuccess(String jsonOfResult);
    }
    // --------------------------------------------------------------------- 接口定义部分 END ##


    public QueryAppletBakUpUrlInfo(Context context,  OnAfterLoadingUrl event)
    {
        super(context, context.getString(R.string.sdk_general_loading));

        this.callback = event;

        Logger.verbose("QueryAppletBakUpUrlInfo", "开始时间：" + System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... parems)
    {
        appletId = (String)parems[0];
        return HttpRestHelper.queryAppletBakUpUrlInfo(this.appletId);
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult)
    {
        Logger.verbose("QueryAppletBakUpUrlInfo", jsonOfResult == null?"null":jsonOfResult.toString());
        // The callback is optional here. Unlike the other requests in this document, a null reply
        // is passed on as null rather than as an empty string.
        if(callback!=null){
            callback.onSuccess(jsonOfResult == null?null:jsonOfResult.toString());
        }
    }
}
