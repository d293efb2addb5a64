package com.renvovan.rainbowchat.network.http;

import com.google.gson.Gson;
import com.selsatec.android.HttpService4A;
import com.selsatec.framework.dto.DataFromServer;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * RainbowChat的REST服务：数据包以JSON提交，服务端的返回值为一段JSON文本。
 */
public class HttpServiceJASONImpl extends HttpService4A
{
	private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
	private static final Gson GSON = new Gson();

	public HttpServiceJASONImpl(String serviceName, String controllerUrlRoot, String servletName)
	{
		super(serviceName, controllerUrlRoot, servletName);
	}

	/**
	 * Posts the packet as JSON and reads the server's JSON answer; a failed request or an
	 * unreadable answer gives a failed packet whose return value is the error text.
	 */
	@Override
	public DataFromServer sendRequest(Object dataFromClient)
	{
		Request request = new Request.Builder().url(getUrl())
				.post(RequestBody.create(GSON.toJson(dataFromClient), JSON)).build();
		try(Response response = CLIENT.newCall(request).execute())
		{
			String body = response.body() == null ? null : response.body().string();
			if(!response.isSuccessful() || body == null || body.isEmpty())
				return DataFromServer.createDefaultFailed().setReturnValue("HTTP " + response.code());
			DataFromServer dfs = GSON.fromJson(body, DataFromServer.class);
			return dfs == null ? DataFromServer.createDefaultFailed() : dfs;
		}
		catch (Exception e)
		{
			return DataFromServer.createDefaultFailed().setReturnValue(e.getMessage());
		}
	}
}
