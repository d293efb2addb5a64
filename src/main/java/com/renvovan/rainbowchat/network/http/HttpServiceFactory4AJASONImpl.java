/*
 * Supplies HttpService4A instances by name, keeping them in the inherited service map. Only
 * "default_service" is ever created here, as an HttpServiceJASONImpl posting to the current base
 * URL plus "rest_post"; any other name is served only if already registered.
 */
package com.renvovan.rainbowchat.network.http;

import com.selsatec.android.HttpService4A;
import com.selsatec.android.HttpServiceFactory4A;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.utils.Logger;

public class HttpServiceFactory4AJASONImpl extends HttpServiceFactory4A
{
	public static HttpServiceFactory4AJASONImpl instance = null;

	/**
	 * Lazily creates the shared factory on first call.
	 */
	public static HttpServiceFactory4AJASONImpl getInstance()
	{
		if(instance == null)
			instance = new HttpServiceFactory4AJASONImpl();
		return instance;
	}

	@Override
	public HttpService4A getHttpService(String serviceName) {
		// Looks up the cached service first; a miss for a name other than "default_service"
		// returns null.
		HttpService4A ls = getHttpServices().get(serviceName);

		String controllerUrl = Const.getBaseUrl();
		String servletName = "rest_post";
		Logger.verbose("getService","serviceName = "+serviceName
				+" , Const.HTTP_COMMON_CONTROLLER_URL = "+ Const.getBaseUrl()
				+", servletName = "+servletName);
		// The default service follows the controller root (Const.getBaseUrl), which a change of
		// server (test environment, backup domain, NetUrlConfig.mainUrl) sets anew.
		if(ls == null || ("default_service".equals(serviceName) && !ls.getUrl().equals(controllerUrl + servletName)))
		{
			// 如果传入的自定义HTTP服务名字符串正是约定的“默认HTTP服务”字符串标识，则创建默认的HTTP服务实现类实例
			if("default_service".equals(serviceName))
			{
				// Replacing the registered entry makes later calls reuse this service until the
				// base URL changes again.
				ls = new HttpServiceJASONImpl(serviceName, controllerUrl, servletName);
				addHttpService(serviceName, ls);
			}
		}
		return ls;
	}
}
