package com.renvovan.rainbowchat.m;

import android.app.Activity;

import com.renvovan.rainbowchat.bean.LoginInfo3;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;

import java.util.Observer;

/**
 * 关于用户身份验证的服务接口定义。
 *
 */
public interface AuthService
{
	/**
	 * 登陆IMServer.
	 *
     * @param loginfo 登录信息
	 * @param obsAfterLoginIMServerComplete 登陆结果的异步回调
	 */
	void loginIMServer(LoginInfo3 loginfo, Observer obsAfterLoginIMServerComplete);

	/**
	 * 获得当前登录的用户信息（没登录时返回null）。 
	 * <p>
	 * 实现要点：从IMClientManager的本地用户信息中获得。
	 * 
	 * @return 当前登录的用户信息，没有时为null
	 */
	RosterElementEntity2 getCurrentUser();
	
	/**
	 * 从IM服务器注销并退出IM体系（通知服务器掉线、释放网络等各项占用资源）.
	 * 
	 * @param obsAfterLogoutIMServer 注销并退出成功后要执行的回调代码
	 */
	void logout(Observer obsAfterLogoutIMServer);
	
	/**
	 * 开启登录界面。
	 * 
	 * @param _context 来自哪个Activity
	 * @param _inputedPhone 输入框预填的手机号码（传""表示啥也不填）
	 * @param code 请求码
	 */
	public void startLoginActivity(final Activity _context, final String _inputedPhone, final int code);
}
