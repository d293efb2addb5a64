package com.renvovan.mall;

import android.app.Activity;
import android.os.AsyncTask;

import com.renvovan.rainbowchat.network.http.DataFromClient2;
import com.selsatec.framework.dto.DataFromServer;

/**
 * Submits one locally kept record to the mall's server in the background. Parameters: the
 * record's key, its content (JSON) and the class name of its content; the subclass turns content
 * and class into the request, and gets the answer with the record's key.
 */
public abstract class CommonDataAsync extends AsyncTask<String, Integer, DataFromServer>
{
	public Activity activity = null;
	private String keyId = null;

	public CommonDataAsync(Activity activity)
	{
		this.activity = activity;
	}

	/** The request for this record, or null when its class is not one the server takes. */
	public abstract DataFromClient2 createDataFromClient(String content, String clsName);

	public abstract void onServerResponse(DataFromServer dfs, String keyId);

	@Override
	public DataFromServer doInBackground(String... params)
	{
		keyId = params[0];
		DataFromClient2 dfc = createDataFromClient(params[1], params[2]);
		if (dfc == null)
			return null;
		return MallGlobal.getMallProvider(activity).getMallGlobal().getHttpService().sendRequest(dfc);
	}

	@Override
	public void onPostExecute(DataFromServer dfs)
	{
		onServerResponse(dfs, keyId);
	}
}
