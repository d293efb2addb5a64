package com.selsatec.android;

import android.app.Activity;
import android.widget.Toast;

import com.selsatec.framework.dto.DataFromServer;

import java.util.HashMap;

/**
 * HTTP服务的工厂：按名称缓存服务实例，"default_service"为约定的默认服务。
 */
public abstract class HttpServiceFactory4A
{
	public static final String DEFAULT_SERVICE = "default_service";

	private final HashMap<String, HttpService4A> httpServices = new HashMap<>();

	/**
	 * The service registered under the name, built by the subclass when it is the default one.
	 */
	public abstract HttpService4A getHttpService(String serviceName);

	public HttpService4A getDefaultHttpService()
	{
		return getHttpService(DEFAULT_SERVICE);
	}

	public HashMap<String, HttpService4A> getHttpServices()
	{
		return httpServices;
	}

	public void addHttpService(String serviceName, HttpService4A service)
	{
		httpServices.put(serviceName, service);
	}

	/**
	 * Whether the server handled the request; when not and an activity is given, the server's
	 * error text is shown there.
	 */
	public static boolean checkResponse(DataFromServer dfs, Activity activity)
	{
		boolean ok = dfs != null && dfs.isSuccess();
		if(!ok && activity != null && !activity.isFinishing())
		{
			Object why = dfs == null ? null : dfs.getReturnValue();
			Toast.makeText(activity, why == null ? "Request failed" : String.valueOf(why), Toast.LENGTH_SHORT).show();
		}
		return ok;
	}

	public static boolean isSuccess(DataFromServer dfs, Activity activity)
	{
		return checkResponse(dfs, activity);
	}

	public static boolean isSuccessResult(DataFromServer dfs, Activity activity)
	{
		return checkResponse(dfs, activity);
	}
}
