package com.selsatec.android;

import com.google.gson.Gson;
import com.selsatec.framework.dto.DataFromServer;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 一个HTTP服务：把客户端数据包以JSON POST到 controllerUrlRoot + servletName，
 * 并把服务端返回的JSON读成 {@link DataFromServer}。
 */
public class HttpService4A
{
	private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
	protected static final Gson GSON = new Gson();

	protected final String serviceName;
	protected final String controllerUrlRoot;
	protected final String servletName;

	public HttpService4A(String serviceName, String controllerUrlRoot, String servletName)
	{
		this.serviceName = serviceName;
		this.controllerUrlRoot = controllerUrlRoot;
		this.servletName = servletName;
	}

	public String getServiceName()
	{
		return serviceName;
	}

	public String getUrl()
	{
		return controllerUrlRoot + servletName;
	}

	/**
	 * Posts the packet and returns the server's answer; a failed request or an unreadable answer
	 * gives a failed packet whose return value is the error text.
	 */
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
