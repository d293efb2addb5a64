package com.renvovan.rainbowchat.permission2;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * 权限请求的拦截器：按框架默认方式处理（无额外处理）。
 */
public class PermissionInterceptor implements IPermissionInterceptor
{
}
