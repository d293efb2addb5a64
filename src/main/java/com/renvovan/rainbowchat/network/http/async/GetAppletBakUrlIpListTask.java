/*
 * Fetches a list of IP strings from the server on a background thread and keeps them in a static
 * list that the whole app can read. doInBackground runs the HTTP query. onPostExecuteImpl then
 * parses the result text as a JSON array of strings and replaces the list contents.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取小程序备用URL的IP列表的http请求子线程类。
 */
public class GetAppletBakUrlIpListTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
{
    public static String TAG = "GetAppletBakUrlIp";

    /**
     * Shared by every instance, so other code can read it without a reference to a task. It stays
     * empty until a non-null result has been parsed, and a null result leaves the previous
     * contents in place.
     */
    public static List<String> ipList = new ArrayList<>();

    public GetAppletBakUrlIpListTask(Context context)
    {
        super(context, context.getString(R.string.sdk_general_loading));


        Logger.verbose(TAG, "开始时间1：" + System.currentTimeMillis());
    }

    @Override
    public DataFromServer doInBackground(Object... parems)
    {
        return HttpRestHelper.queryAppletBakUrlIpList();
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult)
    {
        Logger.verbose(TAG, (jsonOfResult == null?"null":jsonOfResult.toString()));
        if (jsonOfResult != null)
        {
            // Cleared first so the list holds only the latest reply instead of piling up entries
            // over repeated requests; e.g. a reply of ["a","b"] leaves exactly two entries.
            ipList.clear();

            List<String> list = JSON.parseArray(jsonOfResult.toString(), String.class);
            ipList.addAll(list);
        }
    }
}
