package com.renvovan.rainbowchat;

/**
 * 服务端地址设置：HTTP接口根地址、IM服务器主机、优惠券（小程序）页面根地址。
 * 启动后由域名解析（DomainResolver）按当前可用域名改写。
 */
public class NetUrlConfig
{
	/** Default host until the domain resolution sets the live one. */
	public static final String BASE_URL = "https://im.example/";

	/** Root of the HTTP API, ending with a slash. */
	public static String mainUrl = BASE_URL;
	/** Host (or IP) of the IM server, without scheme. */
	public static String uploadUrl = "im.example";
	/** Port of the IM server. */
	public static int imServerPort = Const.IM_SERVER_PORT;
	/** IM domain the login resolved, kept to pick a backup domain. */
	public static String apiUrl = "im.example";
	/** Root of the coupon and applet pages. */
	public static String wsUrl = "https://im.example/coupon/";
}
