/*
 * Owns the state of one IM client session: the MobileIMSDK event listeners, the cached providers
 * for friends, groups, messages and alarms, the file transfer managers, the mall controller and
 * the ids of the chat screens in front. The constructor sets the server address and calls
 * initializeSession, which builds everything once and sets initialized. resetSession releases the
 * SDK, clears the flag and nulls most of the state, so the next initializeSession builds it again.
 * reconnect points the SDK at a new address and logs in again with the saved login info. logout
 * sends the logout in the background and then resets the session held by YYIMManager.
 */
package com.renvovan.rainbowchat;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.MallGlobalImpl;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.cache.FaceDataProvider;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.cache.FriendsReqProvider;
import com.renvovan.rainbowchat.cache.GroupsMessagesProvider;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_friend.vv.IVideoActivity;
import com.renvovan.rainbowchat.logic.chat_friend.vv.VVP2PProvider;
import com.renvovan.rainbowchat.logic.chat_group.impl.ProhibitSpeechCheckerProvider;
import com.renvovan.rainbowchat.logic.chat_root.impl.MessageRevokingManager;
import com.renvovan.rainbowchat.logic.main.LoginActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.bigfile.BigFileDownloadManager;
import com.renvovan.rainbowchat.network.http.bigfile.BigFileUploadManager;
import com.renvovan.rainbowchat.network.im.ChatBaseEventListener;
import com.renvovan.rainbowchat.network.im.ChatMessageEventListener;
import com.renvovan.rainbowchat.network.im.MessageQoSListener;

import java.util.Observer;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.conf.ConfigEntity;
import net.x52im.mobileimsdk.android.core.LocalDataSender;
import net.x52im.mobileimsdk.server.protocal.c.PLoginInfo;

/**
 * 本类用途：客户端核心SDK层用到的有关引用的管理类。
 */
public class IMClientManager
		implements MallGlobal.RobotimeMallProvider {

	public static String logTag = "IMClientManager";

	public final Application application;
	public ChatBaseEventListener baseEventListener = null;
	public ChatMessageEventListener messageEventListener = null;
	public MessageQoSListener qosListener = null;
	public RosterElementEntity2 localUserInfo = null;
	public MessagesProvider messagesProvider = null;
	public GroupsMessagesProvider groupsMessagesProvider = null;
	public AlarmsProvider alarmsProvider = null;
	public FriendsListProvider friendsListProvider = null;
	public GroupsProvider groupsProvider = null;
	public FaceDataProvider faceDataProvider = null;
	public FriendsReqProvider friendsReqProvider = null;
	public BigFileUploadManager bigFileUploadManager = null;
	public BigFileDownloadManager bigFileDownloadManager = null;
	public MessageRevokingManager messageRevokingManager = null;

	/** 商城等的控制器 */
	public MallGlobal mallGlobal = null;

	/**
	 * Ids of the chat screens currently in front, set through the setters. resetSession clears the
	 * three front-screen ids but keeps currentCustomerServiceUid and visitorUid.
	 */
	public String currentFrontChattingUserUid = null;
	public String currentCustomerServiceUid = null;
	public String visitorUid = null;
	public String currentFrontTempChattingUserUid = null;//临时聊天，无好友关系的私聊
	public String currentFrontGroupChattingGroupId = null;
	public IVideoActivity currentVideoChattingActivity = null;

	/**
	 * True between initializeSession and the next markUninitialized; initializeSession does
	 * nothing while it is set.
	 */
	public boolean initialized = false;
	public boolean needRefreshPhotoList = false;

	static {
		// Set once when the class is loaded, before the constructor of any instance runs.
		WidgetUtils.targetSdkVersion = 31;
	}

	public static String getLogTag() {
		return IMClientManager.logTag;
	}



	public IMClientManager(Application application) {
		this.application = application;
		// Needs the app context from YYIMManager to be ready, since configureServer calls Const,
		// whose initialization looks up country names through it.
		configureServer();
	}

    /**
     * 本方法功能：注销登陆以切断网络连接。
     *
     * @param context 需要调用此方法的 Activity
     * @param obsForSucess 注销请求处理完成后的回调观察者
     */

    public static void logout(final Context context, final Observer obsForSucess) {
        // The task runs sendLoginout off the main thread and the reset on the main thread in
        // onPostExecute. The observer is passed in as the execute argument and kept on the task so
        // onPostExecute can reach it.
        new AsyncTask<Object, Integer, Integer>() {
            public Observer observer = null;
            @Override
            public Integer doInBackground(Object... params) {
                // Stays -1 when no user is logged in or sendLoginout throws. With no user,
                // onPostExecute logs nothing; after an exception it logs a failure with -1.
                int code = -1;
                try {
                    if (params != null)
                        observer = (Observer) params[0];
                    if (YYIMManager.getInstance().getLocalUserInfo() != null) {
                        code = LocalDataSender.getInstance().sendLoginout();
                    }
                } catch (Exception e) {
                    Logger.error(getLogTag(), "错误发生于doLogout:sendLoginout时：" + e.getMessage());
                }
                return code;
            }

            @Override
            public void onPostExecute(Integer code) {
                // 释放MobileIMSDK的相关资源
                if (YYIMManager.getInstance().getLocalUserInfo() != null) {
                    // 0 is logged as a successful logout request. This check runs before
                    // resetSession below, while the local user is still readable.
                    if (code == 0)
                        Logger.info(LoginActivity.class.getSimpleName(), "注销登陆请求已成功发出！");
                    else
                        Logger.error(LoginActivity.class.getSimpleName(), "注销登陆请求发送失败。错误码是：" + code + "！");
                }
                try {
                    // The reset happens whether or not the logout was sent, and an exception here
                    // is only logged, so the observer is still notified.
                    YYIMManager.getInstance().resetSession();
                } catch (Exception e) {
                    Logger.error(getLogTag(), "错误发生于logoutMobileIMSDK:onPostExecute:releaseMobileIMSDK()时：" + e.getMessage());
                }

                // The observer gets update(null, null) with no result code; a null obsForSucess
                // only skips this call.
                if (observer != null)
                    observer.update(null, null);
            }
        }.execute(obsForSucess);
    }

	/**
	 * False when either the local user or uid is null; otherwise compares uid with the local
	 * user's user_uid exactly.
	 */
	public boolean isLocalUser(String uid) {
		RosterElementEntity user = getLocalUserInfo();
		return user != null && uid != null && uid.equals(user.getUser_uid());
	}

	public boolean isNeedRefreshPhotoList() {
		return needRefreshPhotoList;
	}

	public final void stopVideoP2P() {
		VVP2PProvider.getInstance(application).release();
	}

	/**
	 * Releases the SDK first, then clears initialized so the next initializeSession rebuilds
	 * everything. Listeners are only unregistered from the SDK, not nulled. bigFileUploadManager,
	 * bigFileDownloadManager, mallGlobal, currentCustomerServiceUid and visitorUid are kept.
	 * Provider getters return null until initializeSession runs again, except getFaceDataProvider,
	 * which recreates its provider on demand.
	 */
	public void resetSession() {
		// 清除session字段：设为null让系统帮助回收资源
		ClientCoreSDK.getInstance().release();
		markUninitialized();

		ClientCoreSDK.getInstance().setChatBaseEvent(null);
		ClientCoreSDK.getInstance().setChatMessageEvent(null);
		ClientCoreSDK.getInstance().setMessageQoSEvent(null);
		this.localUserInfo = null;
		this.currentFrontGroupChattingGroupId = null;
		this.currentFrontTempChattingUserUid = null;
		this.currentFrontChattingUserUid = null;
		this.friendsListProvider = null;
		this.groupsProvider = null;
		this.messagesProvider = null;
		this.groupsMessagesProvider = null;
		this.alarmsProvider = null;
		this.faceDataProvider = null;
		this.friendsReqProvider = null;
		this.currentVideoChattingActivity = null;

		ProhibitSpeechCheckerProvider.getInstance().clear();
		// messageRevokingManager is created only in initializeSession and never nulled here, so
		// this needs initializeSession to have run at least once; a second resetSession still
		// finds it.
		messageRevokingManager.clear();
	}

	/**
	 * 标记本类为未初始化状态。
	 */
	public void markUninitialized() {
		this.initialized = false;
	}

	public void setCurrentCustomerServiceUid(String currentCustomerServiceUid) {
		this.currentCustomerServiceUid = currentCustomerServiceUid;
	}

	/**
	 * 设置当前好友聊天界面的聊天用户UID。
	 *
	 * @param currentFrontChattingUserUID 新的要设置的聊天用户
	 */
	public void setCurrentFrontChattingUserUid(String currentFrontChattingUserUID) {
		this.currentFrontChattingUserUid = currentFrontChattingUserUID;
	}

	/**
	 * 设置当前群聊天界面的聊天群ID。
	 *
	 * @param currentFrontGroupChattingGroupID 新的要设置的聊天群ID
	 */
	public void setCurrentFrontGroupChattingGroupId(String currentFrontGroupChattingGroupID) {
		this.currentFrontGroupChattingGroupId = currentFrontGroupChattingGroupID;
	}

	public void setCurrentFrontTempChattingUserUid(String currentFrontTempChattingUserUID) {
		this.currentFrontTempChattingUserUid = currentFrontTempChattingUserUID;
	}

	public void setCurrentVideoChattingActivity(IVideoActivity currentVideoChattingActivity) {
		this.currentVideoChattingActivity = currentVideoChattingActivity;
	}

	/**
	 * 设置本地用户信息。
	 *
	 * @param localUserInfo 本地用户信息
	 */
	public void setLocalUserInfo(RosterElementEntity2 localUserInfo) {
		this.localUserInfo = localUserInfo;
	}

	public void setNeedRefreshPhotoList(boolean needRefreshPhotoList) {
		this.needRefreshPhotoList = needRefreshPhotoList;
	}

	public void setVisitorUid(String visitorUid) {
		this.visitorUid = visitorUid;
	}

	@Override
	public MallGlobal getMallGlobal() {
		return mallGlobal;
	}

	/**
	 * Unlike initializeSession, this reuses listeners that already exist, creates only missing
	 * ones, and leaves the providers and the initialized flag alone. reconnect calls it after
	 * release() so the SDK gets the same listeners back.
	 */
	public void initMobileIMSDK() {
		if (baseEventListener == null)
			this.baseEventListener = new ChatBaseEventListener(application);
		if (messageEventListener == null)
			this.messageEventListener = new ChatMessageEventListener(application);
		if (qosListener == null)
			this.qosListener = new MessageQoSListener(application);

		ClientCoreSDK.getInstance().init(this.application);
		ClientCoreSDK.getInstance().setChatBaseEvent(this.baseEventListener);
		ClientCoreSDK.getInstance().setChatMessageEvent(this.messageEventListener);
		ClientCoreSDK.getInstance().setMessageQoSEvent(qosListener);

		ConfigEntity.setSenseMode(ConfigEntity.SenseMode.MODE_10S);
		ClientCoreSDK.DEBUG = false;
	}

	/**
	 * 配置IM服务器的地址和端口，并初始化会话相关资源。
	 */
	public void configureServer() {
		//------------------------------------------------------------------------------------------ 网络配置参数
		ConfigEntity.serverIP = Const.getUploadHost();
		// The port comes from NetUrlConfig.imServerPort, not Const.IM_SERVER_PORT. The host comes
		// from getUploadHost, so the test-environment preference decides which server is used.
		ConfigEntity.serverPort = NetUrlConfig.imServerPort;
		Logger.info(logTag, "当前im链接的地址是："+ ConfigEntity.serverIP);

		// Builds session resources only if not yet initialized, so a later configureServer call
		// changes the address without replacing providers.
		initializeSession();
	}

	/**
	 * Points the IM client at the server address current now (after the domain resolution changed
	 * it) and, when a user was logged in, logs in again there with the same login info. The
	 * connection to the old address is dropped first.
	 */
	public void reconnect() {
		ConfigEntity.serverIP = Const.getUploadHost();
		ConfigEntity.serverPort = NetUrlConfig.imServerPort;
		// Read before release() so the same login info can be sent again once the SDK is
		// reinitialized. When it is null nothing is sent, and only the address changes.
		PLoginInfo loginInfo = ClientCoreSDK.getInstance().getCurrentLoginInfo();
		// release() drops the connection; init brings the SDK back before the new login.
		ClientCoreSDK.getInstance().release();
		initMobileIMSDK();
		if (loginInfo != null) {
			// The result code is only logged; a failed send is not retried here.
			int code = LocalDataSender.getInstance().sendLogin(loginInfo);
			Logger.info(logTag, "重新连接IM服务器（" + ConfigEntity.serverIP + "），登录请求发送结果：" + code);
		}
	}

	public void initializeSession() {
		if (!initialized) {
			// Always creates fresh listeners, replacing any kept from a previous session, and
			// registers them with the SDK before the providers are built.
			this.baseEventListener = new ChatBaseEventListener(application);
			this.messageEventListener = new ChatMessageEventListener(application);
			this.qosListener = new MessageQoSListener(application);
			ClientCoreSDK.getInstance().init(this.application);
			ClientCoreSDK.getInstance().setChatBaseEvent(this.baseEventListener);
			ClientCoreSDK.getInstance().setChatMessageEvent(this.messageEventListener);
			ClientCoreSDK.getInstance().setMessageQoSEvent(qosListener);

			ConfigEntity.setSenseMode(ConfigEntity.SenseMode.MODE_10S);
			ClientCoreSDK.DEBUG = false;

			this.friendsListProvider = new FriendsListProvider();
			this.groupsProvider = new GroupsProvider();
			this.messagesProvider = new MessagesProvider();
			this.groupsMessagesProvider = new GroupsMessagesProvider();
			this.alarmsProvider = new AlarmsProvider(this.application);
			this.friendsReqProvider = new FriendsReqProvider();
			this.bigFileUploadManager = new BigFileUploadManager(this.application);
			this.bigFileDownloadManager = new BigFileDownloadManager(this.application);
			this.messageRevokingManager = new MessageRevokingManager();

			/** 商城等的控制器 */
			this.mallGlobal = new MallGlobalImpl(Const.getBaseUrl());

			// Set last, after every resource exists. faceDataProvider is not built here but lazily
			// in getFaceDataProvider. mallGlobal captures getBaseUrl() at this moment, so a later
			// test-environment switch reaches it only after a reset and re-initialization.
			initialized = true;
		}
	}

	public ChatBaseEventListener getBaseEventListener() {
		return this.baseEventListener;
	}

	public AlarmsProvider getAlarmsProvider() {
		return this.alarmsProvider;
	}

	public BigFileDownloadManager getBigFileDownloadManager() {
		return bigFileDownloadManager;
	}

	public BigFileUploadManager getBigFileUploadManager() {
		return this.bigFileUploadManager;
	}

	public String getCurrentCustomerServiceUid() {
		return currentCustomerServiceUid;
	}

	public String getCurrentFrontChattingUserUid() {
		return this.currentFrontChattingUserUid;
	}

	public String getCurrentFrontGroupChattingGroupId() {
		return this.currentFrontGroupChattingGroupId;
	}

	public String getCurrentFrontTempChattingUserUid() {
		return currentFrontTempChattingUserUid;
	}

	public IVideoActivity getCurrentVideoChattingActivity() {
		return currentVideoChattingActivity;
	}

	public FaceDataProvider getFaceDataProvider() {
		// Lazily creates the provider, which resetSession sets to null, so this getter does not
		// return null, unlike the other provider getters after a reset.
		if (this.faceDataProvider == null) {
			this.faceDataProvider = new FaceDataProvider(this.application);
		}

		return this.faceDataProvider;
	}

	public FriendsListProvider getFriendsListProvider() {
		return this.friendsListProvider;
	}

	public FriendsReqProvider getFriendsReqProvider() {
		return this.friendsReqProvider;
	}

	public GroupsMessagesProvider getGroupsMessagesProvider() {
		return this.groupsMessagesProvider;
	}

	public GroupsProvider getGroupsProvider() {
		return this.groupsProvider;
	}

	public RosterElementEntity2 getLocalUserInfo() {
		return localUserInfo;
	}

	public MessageQoSListener getMessageQoSListener() {
		return this.qosListener;
	}

	public MessageRevokingManager getMessageRevokingManager() {
		return messageRevokingManager;
	}

	public MessagesProvider getMessagesProvider() {
		return this.messagesProvider;
	}

	public ChatMessageEventListener getMessageEventListener() {
		return this.messageEventListener;
	}

	public String getVisitorUid() {
		return visitorUid;
	}
}
