/*
 * Holds one user's profile and friend details as a serializable bean, and tracks that user's
 * online state. online and offline both go through changeLiveStatus, which sets liveStatus and
 * then notifies one static observer list shared by every instance, passing the nickname, "1" or
 * "0", and the uid. Observers are added and removed only through the two static methods; instances
 * never hold them. getNickNameWithRemark prefers a non-blank friend remark over the nickname.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import com.selsatec.android.ObserverMain;
import com.selsatec.android.Observers;
import java.io.Serializable;

/**
 * 好友列表（花名册）中的一个用户，也用于保存本地登录用户的信息。Gson按字段名填充。
 */
public class RosterElementEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String user_uid;
	protected String nickname;
	protected String user_mail;
	protected String user_sex;
	protected String userAvatarFileName;
	protected String whatsUp;
	protected String userDesc;
	protected String token;
	protected String register_time;
	protected String latest_login_time;
	protected String friendRemark;
	protected String friendMobileNum;
	protected String friendMoreDesc;
	protected String ex1;
	protected String ex10;
	protected String userType;
	protected int maxFriend;
	/**
	 * 1 means online; any other value, including the default 0, is read as offline by isOnline.
	 */
	protected int liveStatus;

	public String getUser_uid()
	{
		return user_uid;
	}

	public void setUser_uid(String user_uid)
	{
		this.user_uid = user_uid;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public String getUser_mail()
	{
		return user_mail;
	}

	public void setUser_mail(String user_mail)
	{
		this.user_mail = user_mail;
	}

	public String getUser_sex()
	{
		return user_sex;
	}

	public void setUser_sex(String user_sex)
	{
		this.user_sex = user_sex;
	}

	public String getUserAvatarFileName()
	{
		return userAvatarFileName;
	}

	public void setUserAvatarFileName(String userAvatarFileName)
	{
		this.userAvatarFileName = userAvatarFileName;
	}

	public String getWhatsUp()
	{
		return whatsUp;
	}

	public void setWhatsUp(String whatsUp)
	{
		this.whatsUp = whatsUp;
	}

	public String getUserDesc()
	{
		return userDesc;
	}

	public void setUserDesc(String userDesc)
	{
		this.userDesc = userDesc;
	}

	public String getToken()
	{
		return token;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public String getRegister_time()
	{
		return register_time;
	}

	public void setRegister_time(String register_time)
	{
		this.register_time = register_time;
	}

	public String getLatest_login_time()
	{
		return latest_login_time;
	}

	public void setLatest_login_time(String latest_login_time)
	{
		this.latest_login_time = latest_login_time;
	}

	public String getFriendRemark()
	{
		return friendRemark;
	}

	public void setFriendRemark(String friendRemark)
	{
		this.friendRemark = friendRemark;
	}

	public String getFriendMobileNum()
	{
		return friendMobileNum;
	}

	public void setFriendMobileNum(String friendMobileNum)
	{
		this.friendMobileNum = friendMobileNum;
	}

	public String getFriendMoreDesc()
	{
		return friendMoreDesc;
	}

	public void setFriendMoreDesc(String friendMoreDesc)
	{
		this.friendMoreDesc = friendMoreDesc;
	}

	public String getEx1()
	{
		return ex1;
	}

	public void setEx1(String ex1)
	{
		this.ex1 = ex1;
	}

	public String getEx10()
	{
		return ex10;
	}

	public void setEx10(String ex10)
	{
		this.ex10 = ex10;
	}

	public String getUserType()
	{
		return userType;
	}

	public void setUserType(String userType)
	{
		this.userType = userType;
	}

	public int getMaxFriend()
	{
		return maxFriend;
	}

	public void setMaxFriend(int maxFriend)
	{
		this.maxFriend = maxFriend;
	}

	public int getLiveStatus()
	{
		return liveStatus;
	}

	public void setLiveStatus(int liveStatus)
	{
		this.liveStatus = liveStatus;
	}

	/** Told of every live-status change: String[]{nickname, "1" online or "0" offline, uid}. */
	private static final Observers liveStatusChangeObservers = new Observers();

	/**
	 * The list is static, so an observer added here hears about status changes of every instance
	 * and stays notified until removed.
	 */
	public static void addLiveStatusChangeObs(ObserverMain obs)
	{
		liveStatusChangeObservers.addObserver(obs);
	}

	public static void removeLiveStatusChangeObs(ObserverMain obs)
	{
		liveStatusChangeObservers.removeObserver(obs);
	}

	/**
	 * Sets the live status (1 online) and tells the live-status observers.
	 */
	private void changeLiveStatus(int liveStatus)
	{
		this.liveStatus = liveStatus;
		// Notifies even when the status did not change, and only after the field is set, so
		// observers that call isOnline see the new value. Example: offline() on a user nicknamed
		// Amy with uid 42 sends {"Amy", "0", "42"}.
		liveStatusChangeObservers.notifyObservers(new String[]{nickname, liveStatus == 1 ? "1" : "0", user_uid});
	}

	public boolean isOnline()
	{
		return liveStatus == 1;
	}

	public void online()
	{
		changeLiveStatus(1);
	}

	public void offline()
	{
		changeLiveStatus(0);
	}

	/**
	 * "1" is male.
	 */
	public boolean isMan()
	{
		// Any value other than "1", including null, reads as not male.
		return "1".equals(user_sex);
	}

	/**
	 * The remark the local user gave this friend, else the nickname.
	 */
	public String getNickNameWithRemark()
	{
		// A remark of only spaces counts as blank: with remark "  " and nickname "Amy" this
		// returns "Amy", while with remark "Boss" it returns "Boss". The nickname returned may
		// itself be null.
		return friendRemark != null && friendRemark.trim().length() > 0 ? friendRemark : nickname;
	}

}
