/*
 * Sends an applet-open error report on a background thread through DataLoadingAsyncTask2, using
 * the values fixed in the constructor. It is set up with the general loading text, and the server
 * result is only logged.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * 小程序打开错误上报请求。
 *
 */
public class ReportAppletOpenErrorRequest extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {

    public final String error;
    public final String appId;
    public final String uid;
    public final String device;
    public final String urlLink;

	public ReportAppletOpenErrorRequest(Context context, String appId, String error, String uid, String device, String urlLink) {
        // context must be non-null, since getString is called on it to build the loading message
        // before any field is set.
        super(context, context.getString(R.string.sdk_general_loading));
        this.appId = appId;
        this.error = error;
        this.uid = uid;
        this.device = device;
        this.urlLink = urlLink;
        
        Logger.verbose("ReportAppletOpenError", "开始时间："+System.currentTimeMillis());
	}


	@Override
    public DataFromServer doInBackground(Object... parems)
    {
        // Any arguments passed to execute are ignored; the report uses only the five final fields.
        return HttpRestHelper.reportAppletOpenError(appId, error, uid, device, urlLink);
    }
	
	@Override
    public void onPostExecuteImpl(Object jsonOfResult) {
    	// Logs either the result's toString() or the literal "null"; nothing else is done with the
    	// response.
    	Logger.verbose("ReportAppletOpenError", jsonOfResult == null ? "null" : jsonOfResult.toString());
	}
}
