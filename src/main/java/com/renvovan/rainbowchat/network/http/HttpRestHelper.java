/*
 * Builds and posts every client request to the HTTP server and reads the JSON replies. Each public
 * call packs its arguments into an ordered name-to-value map through values(). send() turns that
 * map into JSON with one shared Gson and wraps it in a DataFromClient2 with the processor id, the
 * fixed job id JOB_REST, the action id and, when a local user is known, that user's token. It then
 * hands the request to the default HTTP service and returns its reply. Action ids restart at 1 in
 * each processor, so only the processor and action together name an endpoint. The parse helpers
 * turn returned JSON text into beans and give null for empty or unreadable text.
 */
package com.renvovan.rainbowchat.network.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.bean.CmsCode;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.bean.LoginInfo3;
import com.renvovan.rainbowchat.bean.OfflineMsgDTO2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.bean.UserRegisterDTO_New;
import com.renvovan.rainbowchat.common.dto.AutoUpdateInfoFromServer;
import com.renvovan.rainbowchat.http.logic.dto.GiftProcessResult;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.DeviceIdUtil;
import com.selsatec.framework.dto.DataFromServer;
import com.selsatec.framework.dto.LogoutInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 与HTTP服务端交互的全部接口。
 * <p>
 * 每个接口把参数组成JSON（newData），连同处理器、作业与动作标识及当前登录用户的token装入
 * {@link DataFromClient2}，经默认的REST服务（{@link HttpServiceFactory4AJASONImpl}）提交；
 * 服务端的回答为 {@link DataFromServer}，其返回值是一段JSON文本，由本类的parse方法读取。
 */
public class HttpRestHelper
{
	/** Processors of the server: login and accounts, users and friends, groups, messages, applets, gifts, resources. */
	public static final int PROCESSOR_LOGIN = 1, PROCESSOR_USER = 2, PROCESSOR_GROUP = 3, PROCESSOR_MESSAGE = 4,
			PROCESSOR_APPLET = 5, PROCESSOR_GIFT = 6, PROCESSOR_RESOURCE = 7;
	/** Job id of the REST jobs. */
	public static final int JOB_REST = 1;

	/**
	 * Gson instances are thread-safe, so this single instance serves requests from any thread.
	 */
	private static final Gson GSON = new Gson();

	/**
	 * Posts one request: the named values as JSON, under the processor and action, with the
	 * logged-in user's token.
	 */
	public static DataFromServer send(int processorId, int actionId, Map<String, Object> data)
	{
		// The map is serialized once into the newData text. For example, values("uid", "u1") is
		// sent as {"uid":"u1"}, with the processor and action ids travelling beside it rather than
		// inside the JSON.
		DataFromClient2 dfc = DataFromClient2.create()
				.setProcessorId(processorId)
				.setJobDispatchId(JOB_REST)
				.setActionId(actionId)
				.setNewData(GSON.toJson(data));
		// Both the IM client manager and its local user may be absent. The token is then simply
		// omitted, so calls made before login still go out instead of failing.
		RosterElementEntity local = YYIMManager.getImClientManager() == null ? null : YYIMManager.getImClientManager().getLocalUserInfo();
		if(local != null)
			dfc.setToken(local.getToken());
		// The reply is returned directly, so the call waits for the server. The photo viewer, for
		// one, calls these methods from a loading task's background step.
		return HttpServiceFactory4AJASONImpl.getInstance().getDefaultHttpService().sendRequest(dfc);
	}

	/**
	 * Arguments alternate name, value, name, value; each name must be a String or the cast throws
	 * ClassCastException.
	 */
	private static Map<String, Object> values(Object... namesAndValues)
	{
		Map<String, Object> m = new LinkedHashMap<>();
		// The i + 1 bound drops an unpaired last argument: values("a", 1, "b") gives {a=1}. A
		// repeated name keeps its first position but takes the later value.
		for(int i = 0; i + 1 < namesAndValues.length; i += 2)
			m.put((String) namesAndValues[i], namesAndValues[i + 1]);
		// LinkedHashMap keeps insertion order, so JSON keys appear in the order passed. With
		// Gson's default settings a null value drops its name from the JSON.
		return m;
	}

	/** Action id of {@link #submitLogin}. */
	public static final int ACTION_SUBMIT_LOGIN = 1;

	/**
	 * HTTP登录：成功时返回值为登录用户信息（JSON）。
	 */
	public static DataFromServer submitLogin(LoginInfo3 loginInfo)
	{
		// Sent as {"loginInfo":{…}}: Gson writes the LoginInfo3 bean's fields as a nested object.
		// A token is attached only if a local user is already known.
		return send(PROCESSOR_LOGIN, ACTION_SUBMIT_LOGIN, values("loginInfo", loginInfo));
	}

	/** Action id of {@link #submitRegister}. */
	public static final int ACTION_SUBMIT_REGISTER = 2;

	/**
	 * 注册新用户。
	 */
	public static DataFromServer submitRegister(UserRegisterDTO_New registerInfo)
	{
		// Processor 1, action 2. The UserRegisterDTO_New bean is nested under "registerInfo".
		return send(PROCESSOR_LOGIN, ACTION_SUBMIT_REGISTER, values("registerInfo", registerInfo));
	}

	/** Action id of {@link #submitLogoutInfo}. */
	public static final int ACTION_SUBMIT_LOGOUT_INFO = 3;

	/**
	 * 告知服务端本次注销。
	 */
	public static DataFromServer submitLogoutInfo(LogoutInfo logoutInfo)
	{
		// Processor 1, action 3, with the LogoutInfo bean nested under "logoutInfo".
		return send(PROCESSOR_LOGIN, ACTION_SUBMIT_LOGOUT_INFO, values("logoutInfo", logoutInfo));
	}

	/** Action id of {@link #sendSmsCode}. */
	public static final int ACTION_SEND_SMS_CODE = 4;

	/**
	 * 请求发送短信验证码（resend：是否为重发）。
	 */
	public static DataFromServer sendSmsCode(CmsCode code, boolean resend)
	{
		// The boolean is autoboxed and written as a JSON literal, e.g. {"code":{…},"resend":true}.
		return send(PROCESSOR_LOGIN, ACTION_SEND_SMS_CODE, values("code", code, "resend", resend));
	}

	/** Action id of {@link #checkSmsCode}. */
	public static final int ACTION_CHECK_SMS_CODE = 5;

	/**
	 * 校验短信验证码。
	 */
	public static DataFromServer checkSmsCode(CmsCode code)
	{
		// Same "code" key as sendSmsCode but action 5, and no resend flag.
		return send(PROCESSOR_LOGIN, ACTION_CHECK_SMS_CODE, values("code", code));
	}

	/** Action id of {@link #resetPassword}. */
	public static final int ACTION_RESET_PASSWORD = 6;

	/**
	 * 用验证码重设密码。
	 */
	public static DataFromServer resetPassword(UserRegisterDTO_New resetInfo)
	{
		// Reuses the registration bean type, sent under the key "resetInfo" with action 6.
		return send(PROCESSOR_LOGIN, ACTION_RESET_PASSWORD, values("resetInfo", resetInfo));
	}

	/** Action id of {@link #queryClientUpdateInfo}. */
	public static final int ACTION_QUERY_CLIENT_UPDATE_INFO = 7;

	/**
	 * 检查是否有新版本。
	 */
	public static DataFromServer queryClientUpdateInfo(String currentVersionCode)
	{
		// The version code is sent as a string, so "120" arrives quoted, not as a number.
		return send(PROCESSOR_LOGIN, ACTION_QUERY_CLIENT_UPDATE_INFO, values("currentVersionCode", currentVersionCode));
	}

	/** Action id of {@link #queryFriendInfo}. */
	public static final int ACTION_QUERY_FRIEND_INFO = 1;

	/**
	 * 按uid（或邮箱）查询一个用户的资料。
	 */
	public static DataFromServer queryFriendInfo(boolean searchByMail, String inviteUid, String searchKey)
	{
		// searchByMail is sent as a JSON boolean. A null inviteUid or searchKey disappears from
		// the JSON rather than being sent as null.
		return send(PROCESSOR_USER, ACTION_QUERY_FRIEND_INFO, values("searchByMail", searchByMail, "inviteUid", inviteUid, "searchKey", searchKey));
	}

	/** Action id of {@link #queryFriendInfoForAdd}. */
	public static final int ACTION_QUERY_FRIEND_INFO_FOR_ADD = 2;

	/**
	 * 为添加好友而查询一个用户（会同时返回其加好友设置）。
	 */
	public static DataFromServer queryFriendInfoForAdd(boolean searchByMail, String inviteUid, String searchKey)
	{
		// Same three values as queryFriendInfo; only the action id (2 instead of 1) tells the
		// server which reply to build.
		return send(PROCESSOR_USER, ACTION_QUERY_FRIEND_INFO_FOR_ADD, values("searchByMail", searchByMail, "inviteUid", inviteUid, "searchKey", searchKey));
	}

	/** Action id of {@link #queryFriendsFromServer}. */
	public static final int ACTION_QUERY_FRIENDS_FROM_SERVER = 3;

	/**
	 * 按条件查找用户。
	 */
	public static DataFromServer queryFriendsFromServer(String localUid, String searchType, String searchKeyword)
	{
		// All three values are strings, including searchType, which is sent exactly as the caller
		// gives it.
		return send(PROCESSOR_USER, ACTION_QUERY_FRIENDS_FROM_SERVER, values("localUid", localUid, "searchType", searchType, "searchKeyword", searchKeyword));
	}

	/** Action id of {@link #queryFriendsList}. */
	public static final int ACTION_QUERY_FRIENDS_LIST = 4;

	/**
	 * 取本地用户的好友列表。
	 */
	public static DataFromServer queryFriendsList(String localUid)
	{
		// Processor 2, action 4, with only "localUid" in the body.
		return send(PROCESSOR_USER, ACTION_QUERY_FRIENDS_LIST, values("localUid", localUid));
	}

	/** Action id of {@link #queryOfflineFriendRequests}. */
	public static final int ACTION_QUERY_OFFLINE_FRIEND_REQUESTS = 5;

	/**
	 * 取离线期间收到的加好友请求。
	 */
	public static DataFromServer queryOfflineFriendRequests(String localUid)
	{
		// Processor 2, action 5. The body has the same shape as queryFriendsList's; only the
		// action id differs.
		return send(PROCESSOR_USER, ACTION_QUERY_OFFLINE_FRIEND_REQUESTS, values("localUid", localUid));
	}

	/** Action id of {@link #delFriend}. */
	public static final int ACTION_DEL_FRIEND = 6;

	/**
	 * 删除好友。
	 */
	public static DataFromServer delFriend(String localUid, String friendUid)
	{
		// Both uids are required by the request shape; a null friendUid is simply omitted from the
		// JSON.
		return send(PROCESSOR_USER, ACTION_DEL_FRIEND, values("localUid", localUid, "friendUid", friendUid));
	}

	/** Action id of {@link #submitFriendRemarkToServer}. */
	public static final int ACTION_SUBMIT_FRIEND_REMARK_TO_SERVER = 7;

	/**
	 * 保存对好友的备注、电话与描述。
	 */
	public static DataFromServer submitFriendRemarkToServer(String remark, String mobileNum, String moreDesc, String localUid, String friendUid)
	{
		// Keys follow the order given to values(): remark, mobileNum, moreDesc, localUid,
		// friendUid.
		return send(PROCESSOR_USER, ACTION_SUBMIT_FRIEND_REMARK_TO_SERVER, values("remark", remark, "mobileNum", mobileNum, "moreDesc", moreDesc, "localUid", localUid, "friendUid", friendUid));
	}

	/** Action id of {@link #inviteFriendByMail}. */
	public static final int ACTION_INVITE_FRIEND_BY_MAIL = 8;

	/**
	 * 发邮件邀请他人。
	 */
	public static DataFromServer inviteFriendByMail(String toMail, String localNickname, String localMail, String localUid)
	{
		// Four strings under processor 2, action 8. The invitee's address goes under "toMail".
		return send(PROCESSOR_USER, ACTION_INVITE_FRIEND_BY_MAIL, values("toMail", toMail, "localNickname", localNickname, "localMail", localMail, "localUid", localUid));
	}

	/** Action id of {@link #updateMsgNoPrompt}. */
	public static final int ACTION_UPDATE_MSG_NO_PROMPT = 9;

	/**
	 * 设置或取消消息免打扰（operation：ADD或CANCEL）。
	 */
	public static DataFromServer updateMsgNoPrompt(String localUid, String chatType, String operation, String targetId)
	{
		// chatType and operation are strings passed through unchanged, so callers must use the
		// exact values the server expects.
		return send(PROCESSOR_USER, ACTION_UPDATE_MSG_NO_PROMPT, values("localUid", localUid, "chatType", chatType, "operation", operation, "targetId", targetId));
	}

	/** Action id of {@link #updateNicknameAndSex}. */
	public static final int ACTION_UPDATE_NICKNAME_AND_SEX = 10;

	/**
	 * 修改昵称与性别。
	 */
	public static DataFromServer updateNicknameAndSex(String nickname, String sex, String localUid)
	{
		// sex travels as a string, not a number.
		return send(PROCESSOR_USER, ACTION_UPDATE_NICKNAME_AND_SEX, values("nickname", nickname, "sex", sex, "localUid", localUid));
	}

	/** Action id of {@link #updateWhatsUp}. */
	public static final int ACTION_UPDATE_WHATS_UP = 11;

	/**
	 * 修改个性签名。
	 */
	public static DataFromServer updateWhatsUp(String whatsUp, String localUid)
	{
		// Processor 2, action 11, with the text under "whatsUp".
		return send(PROCESSOR_USER, ACTION_UPDATE_WHATS_UP, values("whatsUp", whatsUp, "localUid", localUid));
	}

	/** Action id of {@link #updateOtherCaption}. */
	public static final int ACTION_UPDATE_OTHER_CAPTION = 12;

	/**
	 * 修改个人说明。
	 */
	public static DataFromServer updateOtherCaption(String caption, String localUid)
	{
		// Processor 2, action 12, with the text under "caption".
		return send(PROCESSOR_USER, ACTION_UPDATE_OTHER_CAPTION, values("caption", caption, "localUid", localUid));
	}

	/** Action id of {@link #updateUserPassword}. */
	public static final int ACTION_UPDATE_USER_PASSWORD = 13;

	/**
	 * 修改登录密码。
	 */
	public static DataFromServer updateUserPassword(String oldPassword, String newPassword, String localUid)
	{
		// The passwords are placed in the JSON as given; nothing in this method alters them.
		return send(PROCESSOR_USER, ACTION_UPDATE_USER_PASSWORD, values("oldPassword", oldPassword, "newPassword", newPassword, "localUid", localUid));
	}

	/** Action id of {@link #queryResList}. */
	public static final int ACTION_QUERY_RES_LIST = 13;

	/**
	 * 取用户的个人资源（相册照片 resType=0 或声音秀 resType=1）列表：每行为
	 * [文件名, 资源id, 可读的文件大小, 下载/查看次数]。
	 */
	public static DataFromServer queryResList(String uid, int resType)
	{
		// resType is converted to text first, so resType 1 is sent as {"uid":"u","resType":"1"}
		// rather than as a number.
		return send(PROCESSOR_RESOURCE, ACTION_QUERY_RES_LIST, values("uid", uid, "resType", String.valueOf(resType)));
	}

	/** Action id of {@link #submitDeleteRes}. */
	public static final int ACTION_SUBMIT_DELETE_RES = 14;

	/**
	 * 删除一个个人资源（照片或声音秀）。
	 */
	public static DataFromServer submitDeleteRes(String resId, String fileName)
	{
		// Resource processor, action 14. ViewPhotoActivity's delete goes through here.
		return send(PROCESSOR_RESOURCE, ACTION_SUBMIT_DELETE_RES, values("resId", resId, "fileName", fileName));
	}

	/** Action id of {@link #queryGiftsHistory}. */
	public static final int ACTION_QUERY_GIFTS_HISTORY = 11;

	/**
	 * 取某礼物的收礼历史：每行为 [赠送者昵称, 赠送时间, 说明]。
	 */
	public static DataFromServer queryGiftsHistory(String localUid, String giftIdent)
	{
		// Gift processor, action 11. The gift is identified by the giftIdent string.
		return send(PROCESSOR_GIFT, ACTION_QUERY_GIFTS_HISTORY, values("localUid", localUid, "giftIdent", giftIdent));
	}

	/** Action id of {@link #queryPhotoList}. */
	public static final int ACTION_QUERY_PHOTO_LIST = 14;

	/**
	 * 取用户的相册照片列表。
	 */
	public static DataFromServer queryPhotoList(String uid)
	{
		// User processor, action 14. It shares its number with submitDeleteRes but not its
		// processor, so the two do not collide.
		return send(PROCESSOR_USER, ACTION_QUERY_PHOTO_LIST, values("uid", uid));
	}

	/** Action id of {@link #queryPhotosAndPVoiceCountFromServer}. */
	public static final int ACTION_QUERY_PHOTOS_AND_PVOICE_COUNT_FROM_SERVER = 15;

	/**
	 * 取用户的照片数与语音介绍数。
	 */
	public static DataFromServer queryPhotosAndPVoiceCountFromServer(String uid)
	{
		// Processor 2, action 15, keyed only by "uid".
		return send(PROCESSOR_USER, ACTION_QUERY_PHOTOS_AND_PVOICE_COUNT_FROM_SERVER, values("uid", uid));
	}

	/** Action id of {@link #queryUserKzbInfo}. */
	public static final int ACTION_QUERY_USER_KZB_INFO = 16;

	/**
	 * 取用户的会员信息。
	 */
	public static DataFromServer queryUserKzbInfo(String uid)
	{
		// Processor 2, action 16, keyed only by "uid".
		return send(PROCESSOR_USER, ACTION_QUERY_USER_KZB_INFO, values("uid", uid));
	}

	/** Action id of {@link #submitFeedBackToServer}. */
	public static final int ACTION_SUBMIT_FEED_BACK_TO_SERVER = 17;

	/**
	 * 提交意见反馈。
	 */
	public static DataFromServer submitFeedBackToServer(String localUid, String content, String images)
	{
		// images is a single string, so several images must already be joined by the caller.
		return send(PROCESSOR_USER, ACTION_SUBMIT_FEED_BACK_TO_SERVER, values("localUid", localUid, "content", content, "images", images));
	}

	/** Action id of {@link #queryGroupsFromServer}. */
	public static final int ACTION_QUERY_GROUPS_FROM_SERVER = 1;

	/**
	 * 取本地用户所在的群列表。
	 */
	public static DataFromServer queryGroupsFromServer(String localUid)
	{
		// Group processor, action 1.
		return send(PROCESSOR_GROUP, ACTION_QUERY_GROUPS_FROM_SERVER, values("localUid", localUid));
	}

	/** Action id of {@link #queryGroupList}. */
	public static final int ACTION_QUERY_GROUP_LIST = 2;

	/**
	 * 取群列表（本地用户为空时取全部公开群）。
	 */
	public static DataFromServer queryGroupList(String localUid)
	{
		// A null localUid is dropped from the JSON, so the server receives {} for that case.
		return send(PROCESSOR_GROUP, ACTION_QUERY_GROUP_LIST, values("localUid", localUid));
	}

	/** Action id of {@link #queryGroupInfo}. */
	public static final int ACTION_QUERY_GROUP_INFO = 3;

	/**
	 * 取一个群的信息（及本地用户是否在群内）。
	 */
	public static DataFromServer queryGroupInfo(String gid, String localUid)
	{
		// Sends gid before localUid, in the order passed to values().
		return send(PROCESSOR_GROUP, ACTION_QUERY_GROUP_INFO, values("gid", gid, "localUid", localUid));
	}

	/** Action id of {@link #queryGroupMemberList}. */
	public static final int ACTION_QUERY_GROUP_MEMBER_LIST = 4;

	/**
	 * 取群成员列表（可按关键字筛选）。
	 */
	public static DataFromServer queryGroupMemberList(String gid, String searchKey)
	{
		// A null searchKey leaves only "gid" in the body.
		return send(PROCESSOR_GROUP, ACTION_QUERY_GROUP_MEMBER_LIST, values("gid", gid, "searchKey", searchKey));
	}

	/** Action id of {@link #queryUserInGroupState}. */
	public static final int ACTION_QUERY_USER_IN_GROUP_STATE = 5;

	/**
	 * 查询本地用户在群中的状态（禁言等）。
	 */
	public static DataFromServer queryUserInGroupState(String localUid, String gid)
	{
		// Group processor, action 5.
		return send(PROCESSOR_GROUP, ACTION_QUERY_USER_IN_GROUP_STATE, values("localUid", localUid, "gid", gid));
	}

	/** Action id of {@link #submitCreateGroup}. */
	public static final int ACTION_SUBMIT_CREATE_GROUP = 6;

	/**
	 * 用选中的成员建群。
	 */
	public static DataFromServer submitCreateGroup(String localUid, String localNickname, ArrayList<?> members)
	{
		// Gson serializes the list by its elements' runtime types, so a list of lists becomes a
		// JSON array of arrays.
		return send(PROCESSOR_GROUP, ACTION_SUBMIT_CREATE_GROUP, values("localUid", localUid, "localNickname", localNickname, "members", members));
	}

	/** Action id of {@link #submitInviteGroupMembers}. */
	public static final int ACTION_SUBMIT_INVITE_GROUP_MEMBERS = 7;

	/**
	 * 邀请成员入群。
	 */
	public static DataFromServer submitInviteGroupMembers(String inviteType, String localUid, String localNickname, String gid, ArrayList<ArrayList> members)
	{
		// inviteType is the first key; members nests as arrays inside an array.
		return send(PROCESSOR_GROUP, ACTION_SUBMIT_INVITE_GROUP_MEMBERS, values("inviteType", inviteType, "localUid", localUid, "localNickname", localNickname, "gid", gid, "members", members));
	}

	/** Action id of {@link #submitDeleteGroupMembers}. */
	public static final int ACTION_SUBMIT_DELETE_GROUP_MEMBERS = 8;

	/**
	 * 把成员移出群。
	 */
	public static DataFromServer submitDeleteGroupMembers(String localUid, String localNickname, String gid, ArrayList<ArrayList> members)
	{
		// Group processor, action 8, with the members in the same nested-array form as the invite
		// call.
		return send(PROCESSOR_GROUP, ACTION_SUBMIT_DELETE_GROUP_MEMBERS, values("localUid", localUid, "localNickname", localNickname, "gid", gid, "members", members));
	}

	/** Action id of {@link #submitTransferGroup}. */
	public static final int ACTION_SUBMIT_TRANSFER_GROUP = 9;

	/**
	 * 转让群主。
	 */
	public static DataFromServer submitTransferGroup(String localUid, String toUid, String toNickname, String gid)
	{
		// Both the new owner's uid and nickname are sent, so the server needs no second look-up.
		return send(PROCESSOR_GROUP, ACTION_SUBMIT_TRANSFER_GROUP, values("localUid", localUid, "toUid", toUid, "toNickname", toNickname, "gid", gid));
	}

	/** Action id of {@link #dismissGroup}. */
	public static final int ACTION_DISMISS_GROUP = 10;

	/**
	 * 解散群。
	 */
	public static DataFromServer dismissGroup(String localUid, String localNickname, String gid)
	{
		// Group processor, action 10.
		return send(PROCESSOR_GROUP, ACTION_DISMISS_GROUP, values("localUid", localUid, "localNickname", localNickname, "gid", gid));
	}

	/** Action id of {@link #updateGroupName}. */
	public static final int ACTION_UPDATE_GROUP_NAME = 11;

	/**
	 * 修改群名。
	 */
	public static DataFromServer updateGroupName(String newName, String gid, String localUid, String localNickname)
	{
		// The JSON key order is newName, localUid, localNickname, gid, which differs from the
		// parameter order; the server reads the keys by name.
		return send(PROCESSOR_GROUP, ACTION_UPDATE_GROUP_NAME, values("newName", newName, "localUid", localUid, "localNickname", localNickname, "gid", gid));
	}

	/** Action id of {@link #updateGroupNotice}. */
	public static final int ACTION_UPDATE_GROUP_NOTICE = 12;

	/**
	 * 修改群公告。
	 */
	public static DataFromServer updateGroupNotice(String notice, String localUid, String gid)
	{
		// Group processor, action 12, with the text under "notice".
		return send(PROCESSOR_GROUP, ACTION_UPDATE_GROUP_NOTICE, values("notice", notice, "localUid", localUid, "gid", gid));
	}

	/** Action id of {@link #updateNicknameInGroup}. */
	public static final int ACTION_UPDATE_NICKNAME_IN_GROUP = 13;

	/**
	 * 修改我在群中的昵称。
	 */
	public static DataFromServer updateNicknameInGroup(String nickname, String gid, String localUid)
	{
		// Group processor, action 13, with the name under "nickname".
		return send(PROCESSOR_GROUP, ACTION_UPDATE_NICKNAME_IN_GROUP, values("nickname", nickname, "localUid", localUid, "gid", gid));
	}

	/** Action id of {@link #updateForbidStatus}. */
	public static final int ACTION_UPDATE_FORBID_STATUS = 14;

	/**
	 * 设置或取消全群禁言（operation：ADD或CANCEL）。
	 */
	public static DataFromServer updateForbidStatus(String localUid, String chatType, String operation, String gid)
	{
		// Sends chatType even though the processor is the group one, keeping the same body shape
		// as updateMsgNoPrompt but with "gid" as the target.
		return send(PROCESSOR_GROUP, ACTION_UPDATE_FORBID_STATUS, values("localUid", localUid, "chatType", chatType, "operation", operation, "gid", gid));
	}

	/** Action id of {@link #submitUpdateManageMark}. */
	public static final int ACTION_SUBMIT_UPDATE_MANAGE_MARK = 15;

	/**
	 * 设置或取消群管理员。
	 */
	public static DataFromServer submitUpdateManageMark(String gid, String uids, String manageMark)
	{
		// uids is a single string, so several members must already be joined by the caller.
		return send(PROCESSOR_GROUP, ACTION_SUBMIT_UPDATE_MANAGE_MARK, values("gid", gid, "uids", uids, "manageMark", manageMark));
	}

	/** Action id of {@link #submitJoinGroupToServer}. */
	public static final int ACTION_SUBMIT_JOIN_GROUP_TO_SERVER = 16;

	/**
	 * 通过分享加入群。
	 */
	public static DataFromServer submitJoinGroupToServer(String joinType, String sharedByUid, String sharedByNickname, String gid, ArrayList<ArrayList> members)
	{
		// joinType comes first; members uses the same nested-array form as the invite call.
		return send(PROCESSOR_GROUP, ACTION_SUBMIT_JOIN_GROUP_TO_SERVER, values("joinType", joinType, "sharedByUid", sharedByUid, "sharedByNickname", sharedByNickname, "gid", gid, "members", members));
	}

	/** Action id of {@link #queryGroupRedPakNoticeInfo}. */
	public static final int ACTION_QUERY_GROUP_RED_PAK_NOTICE_INFO = 17;

	/**
	 * 取各群的红包领取通知。
	 */
	public static DataFromServer queryGroupRedPakNoticeInfo()
	{
		// values() with no arguments gives an empty map, sent as {}.
		return send(PROCESSOR_GROUP, ACTION_QUERY_GROUP_RED_PAK_NOTICE_INFO, values());
	}

	/** Action id of {@link #queryOfflineChatMsg}. */
	public static final int ACTION_QUERY_OFFLINE_CHAT_MSG = 1;

	/**
	 * 取离线消息（gid为空时取单聊）。
	 */
	public static DataFromServer queryOfflineChatMsg(String localUid, String gid)
	{
		// Message processor, action 1. A null gid is omitted from the JSON.
		return send(PROCESSOR_MESSAGE, ACTION_QUERY_OFFLINE_CHAT_MSG, values("localUid", localUid, "gid", gid));
	}

	/** Action id of {@link #queryOfflineChatMsgByPage}. */
	public static final int ACTION_QUERY_OFFLINE_CHAT_MSG_BY_PAGE = 2;

	/**
	 * 按页取离线消息（早于beforeTime）。
	 */
	public static DataFromServer queryOfflineChatMsgByPage(String localUid, String gid, String beforeTime)
	{
		// beforeTime is a string, so the caller chooses its format.
		return send(PROCESSOR_MESSAGE, ACTION_QUERY_OFFLINE_CHAT_MSG_BY_PAGE, values("localUid", localUid, "gid", gid, "beforeTime", beforeTime));
	}

	/** Action id of {@link #queryOfflineChatMsgByTime}. */
	public static final int ACTION_QUERY_OFFLINE_CHAT_MSG_BY_TIME = 3;

	/**
	 * 取某时间后的离线消息（afterTime为空时取全部）。
	 */
	public static DataFromServer queryOfflineChatMsgByTime(String localUid, String gid, String afterTime)
	{
		// A null afterTime is dropped from the JSON rather than sent as null.
		return send(PROCESSOR_MESSAGE, ACTION_QUERY_OFFLINE_CHAT_MSG_BY_TIME, values("localUid", localUid, "gid", gid, "afterTime", afterTime));
	}

	/** Action id of {@link #queryTopMsgList}. */
	public static final int ACTION_QUERY_TOP_MSG_LIST = 4;

	/**
	 * 取会话的置顶消息列表。
	 */
	public static DataFromServer queryTopMsgList(String sessionId)
	{
		// Message processor, action 4, keyed only by "sessionId".
		return send(PROCESSOR_MESSAGE, ACTION_QUERY_TOP_MSG_LIST, values("sessionId", sessionId));
	}

	/** Action id of {@link #setTopMsg}. */
	public static final int ACTION_SET_TOP_MSG = 5;

	/**
	 * 置顶一条消息。
	 */
	public static DataFromServer setTopMsg(String localUid, String sessionId, String senderUid, String receiverId, String fingerPrint)
	{
		// Five strings under processor 4, action 5. The message is named by its fingerprint.
		return send(PROCESSOR_MESSAGE, ACTION_SET_TOP_MSG, values("localUid", localUid, "sessionId", sessionId, "senderUid", senderUid, "receiverId", receiverId, "fingerPrint", fingerPrint));
	}

	/** Action id of {@link #submitCancelTopMsg}. */
	public static final int ACTION_SUBMIT_CANCEL_TOP_MSG = 6;

	/**
	 * 取消置顶。
	 */
	public static DataFromServer submitCancelTopMsg(String topId, String sessionId)
	{
		// Message processor, action 6.
		return send(PROCESSOR_MESSAGE, ACTION_SUBMIT_CANCEL_TOP_MSG, values("topId", topId, "sessionId", sessionId));
	}

	/** Action id of {@link #queryAppletList}. */
	public static final int ACTION_QUERY_APPLET_LIST = 1;

	/**
	 * 取全部小程序。
	 */
	public static DataFromServer queryAppletList()
	{
		// Applet processor, action 1, with the empty body {}.
		return send(PROCESSOR_APPLET, ACTION_QUERY_APPLET_LIST, values());
	}

	/** Action id of {@link #queryMyAppletList}. */
	public static final int ACTION_QUERY_MY_APPLET_LIST = 2;

	/**
	 * 取“我的小程序”列表。
	 */
	public static DataFromServer queryMyAppletList(String localUid)
	{
		// Applet processor, action 2.
		return send(PROCESSOR_APPLET, ACTION_QUERY_MY_APPLET_LIST, values("localUid", localUid));
	}

	/** Action id of {@link #submitAddMyApplet}. */
	public static final int ACTION_SUBMIT_ADD_MY_APPLET = 3;

	/**
	 * 加入“我的小程序”。
	 */
	public static DataFromServer submitAddMyApplet(String localUid, String appletId)
	{
		// Applet processor, action 3.
		return send(PROCESSOR_APPLET, ACTION_SUBMIT_ADD_MY_APPLET, values("localUid", localUid, "appletId", appletId));
	}

	/** Action id of {@link #deleteMyApplet}. */
	public static final int ACTION_DELETE_MY_APPLET = 4;

	/**
	 * 移出“我的小程序”。
	 */
	public static DataFromServer deleteMyApplet(String localUid, String appletId)
	{
		// Applet processor, action 4; the same two keys as the add call.
		return send(PROCESSOR_APPLET, ACTION_DELETE_MY_APPLET, values("localUid", localUid, "appletId", appletId));
	}

	/** Action id of {@link #submitAppletOpen}. */
	public static final int ACTION_SUBMIT_APPLET_OPEN = 5;

	/**
	 * 报告用户打开了小程序。
	 */
	public static DataFromServer submitAppletOpen(String appletId, String localUid)
	{
		// Here appletId comes before localUid in the JSON.
		return send(PROCESSOR_APPLET, ACTION_SUBMIT_APPLET_OPEN, values("appletId", appletId, "localUid", localUid));
	}

	/** Action id of {@link #queryAppletBakUpUrlInfo}. */
	public static final int ACTION_QUERY_APPLET_BAK_UP_URL_INFO = 6;

	/**
	 * 取小程序的备用地址。
	 */
	public static DataFromServer queryAppletBakUpUrlInfo(String appletId)
	{
		// Applet processor, action 6.
		return send(PROCESSOR_APPLET, ACTION_QUERY_APPLET_BAK_UP_URL_INFO, values("appletId", appletId));
	}

	/** Action id of {@link #queryAppletBakUrlIpList}. */
	public static final int ACTION_QUERY_APPLET_BAK_URL_IP_LIST = 7;

	/**
	 * 取小程序备用地址的IP列表。
	 */
	public static DataFromServer queryAppletBakUrlIpList()
	{
		// Applet processor, action 7, with no values.
		return send(PROCESSOR_APPLET, ACTION_QUERY_APPLET_BAK_URL_IP_LIST, values());
	}

	/** Action id of {@link #queryGameAppletUrl}. */
	public static final int ACTION_QUERY_GAME_APPLET_URL = 8;

	/**
	 * 取游戏小程序的入口地址。
	 */
	public static DataFromServer queryGameAppletUrl(String token)
	{
		// The token travels inside the JSON body as well as in the envelope that send() fills.
		return send(PROCESSOR_APPLET, ACTION_QUERY_GAME_APPLET_URL, values("token", token));
	}

	/** Action id of {@link #reportAppletOpenError}. */
	public static final int ACTION_REPORT_APPLET_OPEN_ERROR = 9;

	/**
	 * 报告小程序打开失败。
	 */
	public static DataFromServer reportAppletOpenError(String appletId, String error, String localUid, String device, String url)
	{
		// Five string values; the error text and URL are sent as given.
		return send(PROCESSOR_APPLET, ACTION_REPORT_APPLET_OPEN_ERROR, values("appletId", appletId, "error", error, "localUid", localUid, "device", device, "url", url));
	}

	/** Action id of {@link #queryThirdEntry}. */
	public static final int ACTION_QUERY_THIRD_ENTRY = 10;

	/**
	 * 取第三方入口配置。
	 */
	public static DataFromServer queryThirdEntry()
	{
		// Applet processor, action 10, with no values.
		return send(PROCESSOR_APPLET, ACTION_QUERY_THIRD_ENTRY, values());
	}

	/** Action id of {@link #queryRawData}. */
	public static final int ACTION_QUERY_RAW_DATA = 11;

	/**
	 * 取小程序的原始配置数据（返回服务端的返回值文本，失败时为null）。
	 */
	public static String queryRawData()
	{
		// Applet processor, action 11. The reply is expected to be non-null, because isSuccess is
		// called on it directly.
		DataFromServer dfs = send(PROCESSOR_APPLET, ACTION_QUERY_RAW_DATA, values());
		// Gives the return value's text form only when the call succeeded and a value exists;
		// otherwise null, for example on a failed call.
		return dfs.isSuccess() && dfs.getReturnValue() != null ? String.valueOf(dfs.getReturnValue()) : null;
	}

	/** Action id of {@link #queryGiftsFromServer}. */
	public static final int ACTION_QUERY_GIFTS_FROM_SERVER = 1;

	/**
	 * 取礼物列表。
	 */
	public static DataFromServer queryGiftsFromServer()
	{
		// Gift processor, action 1, with no values.
		return send(PROCESSOR_GIFT, ACTION_QUERY_GIFTS_FROM_SERVER, values());
	}

	/** Action id of {@link #queryGiftsInPackageFromServer}. */
	public static final int ACTION_QUERY_GIFTS_IN_PACKAGE_FROM_SERVER = 2;

	/**
	 * 取我背包中的礼物。
	 */
	public static DataFromServer queryGiftsInPackageFromServer(String localUid)
	{
		// Gift processor, action 2.
		return send(PROCESSOR_GIFT, ACTION_QUERY_GIFTS_IN_PACKAGE_FROM_SERVER, values("localUid", localUid));
	}

	/** Action id of {@link #submitSendGift}. */
	public static final int ACTION_SUBMIT_SEND_GIFT = 3;

	/**
	 * 赠送礼物。
	 */
	public static DataFromServer submitSendGift(String srcUid, String destUid, String giftIdent)
	{
		// Sends sender, receiver and gift in that key order.
		return send(PROCESSOR_GIFT, ACTION_SUBMIT_SEND_GIFT, values("srcUid", srcUid, "destUid", destUid, "giftIdent", giftIdent));
	}

	/** Action id of {@link #submitGiftToScore}. */
	public static final int ACTION_SUBMIT_GIFT_TO_SCORE = 4;

	/**
	 * 把背包礼物兑换为积分。
	 */
	public static DataFromServer submitGiftToScore(String localUid)
	{
		// Gift processor, action 4.
		return send(PROCESSOR_GIFT, ACTION_SUBMIT_GIFT_TO_SCORE, values("localUid", localUid));
	}

	/** Action id of {@link #queryScore}. */
	public static final int ACTION_QUERY_SCORE = 5;

	/**
	 * 取积分。
	 */
	public static DataFromServer queryScore(String localUid)
	{
		// Gift processor, action 5.
		return send(PROCESSOR_GIFT, ACTION_QUERY_SCORE, values("localUid", localUid));
	}

	/** Action id of {@link #queryRedPak}. */
	public static final int ACTION_QUERY_RED_PAK = 6;

	/**
	 * 取红包信息。
	 */
	public static DataFromServer queryRedPak(String walletId)
	{
		// Gift processor, action 6.
		return send(PROCESSOR_GIFT, ACTION_QUERY_RED_PAK, values("walletId", walletId));
	}

	/** Action id of {@link #submitGetRedPak}. */
	public static final int ACTION_SUBMIT_GET_RED_PAK = 7;

	/**
	 * 领取红包。
	 */
	public static DataFromServer submitGetRedPak(String walletId, String localUid, String name, String gid, String fingerPrint, String avatarFileName)
	{
		// Six strings under processor 6, action 7. Any null value, such as avatarFileName, is
		// omitted.
		return send(PROCESSOR_GIFT, ACTION_SUBMIT_GET_RED_PAK, values("walletId", walletId, "localUid", localUid, "name", name, "gid", gid, "fingerPrint", fingerPrint, "avatarFileName", avatarFileName));
	}

	/** Action id of {@link #queryBubbleList}. */
	public static final int ACTION_QUERY_BUBBLE_LIST = 8;

	/**
	 * 取聊天气泡列表。
	 */
	public static DataFromServer queryBubbleList()
	{
		// Gift processor, action 8, with no values.
		return send(PROCESSOR_GIFT, ACTION_QUERY_BUBBLE_LIST, values());
	}

	/** Action id of {@link #submitBubbleSetting}. */
	public static final int ACTION_SUBMIT_BUBBLE_SETTING = 9;

	/**
	 * 设置使用的聊天气泡。
	 */
	public static DataFromServer submitBubbleSetting(String localUid, Integer bubbleId, Integer status)
	{
		// Integer rather than int, so either value may be null and is then left out of the JSON.
		return send(PROCESSOR_GIFT, ACTION_SUBMIT_BUBBLE_SETTING, values("localUid", localUid, "bubbleId", bubbleId, "status", status));
	}

	/** Action id of {@link #queryCosCredentials}. */
	public static final int ACTION_QUERY_COS_CREDENTIALS = 10;

	/**
	 * 取对象存储的临时上传凭证（JSON，见CosBean）。
	 */
	public static DataFromServer queryCosCredentials()
	{
		// Gift processor, action 10, with no values.
		return send(PROCESSOR_GIFT, ACTION_QUERY_COS_CREDENTIALS, values());
	}

	/** Action id of {@link #queryResourceBaseUrl}. */
	public static final int ACTION_QUERY_RESOURCE_BASE_URL = 1;

	/**
	 * 取文件存储的根地址。
	 */
	public static DataFromServer queryResourceBaseUrl()
	{
		// Resource processor, action 1, with no values.
		return send(PROCESSOR_RESOURCE, ACTION_QUERY_RESOURCE_BASE_URL, values());
	}

	/** Action id of {@link #queryFaceList}. */
	public static final int ACTION_QUERY_FACE_LIST = 2;

	/**
	 * 取我收藏的表情。
	 */
	public static DataFromServer queryFaceList(String localUid)
	{
		// Resource processor, action 2.
		return send(PROCESSOR_RESOURCE, ACTION_QUERY_FACE_LIST, values("localUid", localUid));
	}

	/** Action id of {@link #submitAddFace}. */
	public static final int ACTION_SUBMIT_ADD_FACE = 3;

	/**
	 * 收藏一个表情。
	 */
	public static DataFromServer submitAddFace(String localUid, String imageUrl)
	{
		// Resource processor, action 3.
		return send(PROCESSOR_RESOURCE, ACTION_SUBMIT_ADD_FACE, values("localUid", localUid, "imageUrl", imageUrl));
	}

	/** Action id of {@link #submitDeleteFace}. */
	public static final int ACTION_SUBMIT_DELETE_FACE = 4;

	/**
	 * 删除收藏的表情。
	 */
	public static DataFromServer submitDeleteFace(String faceId)
	{
		// Resource processor, action 4.
		return send(PROCESSOR_RESOURCE, ACTION_SUBMIT_DELETE_FACE, values("faceId", faceId));
	}

	/** Action id of {@link #queryEmojiClasses}. */
	public static final int ACTION_QUERY_EMOJI_CLASSES = 5;

	/**
	 * 取表情分类。
	 */
	public static DataFromServer queryEmojiClasses()
	{
		// Resource processor, action 5, with no values.
		return send(PROCESSOR_RESOURCE, ACTION_QUERY_EMOJI_CLASSES, values());
	}

	/** Action id of {@link #queryEmojiClsChildList}. */
	public static final int ACTION_QUERY_EMOJI_CLS_CHILD_LIST = 6;

	/**
	 * 取一个分类下的表情。
	 */
	public static DataFromServer queryEmojiClsChildList(String classId)
	{
		// Resource processor, action 6.
		return send(PROCESSOR_RESOURCE, ACTION_QUERY_EMOJI_CLS_CHILD_LIST, values("classId", classId));
	}

	/** Action id of {@link #queryImageGoodAndCommentCount}. */
	public static final int ACTION_QUERY_IMAGE_GOOD_AND_COMMENT_COUNT = 7;

	/**
	 * 取图片的点赞数与评论数。
	 */
	public static DataFromServer queryImageGoodAndCommentCount(String imageId)
	{
		// Resource processor, action 7.
		return send(PROCESSOR_RESOURCE, ACTION_QUERY_IMAGE_GOOD_AND_COMMENT_COUNT, values("imageId", imageId));
	}

	/** Action id of {@link #submitImageGood}. */
	public static final int ACTION_SUBMIT_IMAGE_GOOD = 8;

	/**
	 * 给图片点赞。
	 */
	public static DataFromServer submitImageGood(String imageId, String localUid)
	{
		// Resource processor, action 8.
		return send(PROCESSOR_RESOURCE, ACTION_SUBMIT_IMAGE_GOOD, values("imageId", imageId, "localUid", localUid));
	}

	/** Action id of {@link #queryImgCommentList}. */
	public static final int ACTION_QUERY_IMG_COMMENT_LIST = 9;

	/**
	 * 取图片的评论列表。
	 */
	public static DataFromServer queryImgCommentList(String imageId)
	{
		// Resource processor, action 9.
		return send(PROCESSOR_RESOURCE, ACTION_QUERY_IMG_COMMENT_LIST, values("imageId", imageId));
	}

	/** Action id of {@link #submitImgComment}. */
	public static final int ACTION_SUBMIT_IMG_COMMENT = 10;

	/**
	 * 评论图片。
	 */
	public static DataFromServer submitImgComment(String imageId, String localUid, String nickname, String content)
	{
		// Four strings; the nickname travels with the comment.
		return send(PROCESSOR_RESOURCE, ACTION_SUBMIT_IMG_COMMENT, values("imageId", imageId, "localUid", localUid, "nickname", nickname, "content", content));
	}

	/** Action id of {@link #submitReplyComment}. */
	public static final int ACTION_SUBMIT_REPLY_COMMENT = 11;

	/**
	 * 回复一条评论。
	 */
	public static DataFromServer submitReplyComment(String imageId, String commentId, String localUid, String nickname, String content)
	{
		// Resource processor, action 11. commentId names the comment being answered.
		return send(PROCESSOR_RESOURCE, ACTION_SUBMIT_REPLY_COMMENT, values("imageId", imageId, "commentId", commentId, "localUid", localUid, "nickname", nickname, "content", content));
	}

	/** Action id of {@link #submitCommentGood}. */
	public static final int ACTION_SUBMIT_COMMENT_GOOD = 12;

	/**
	 * 给评论点赞。
	 */
	public static DataFromServer submitCommentGood(String commentId, String localUid, String imageId)
	{
		// Resource processor, action 12.
		return send(PROCESSOR_RESOURCE, ACTION_SUBMIT_COMMENT_GOOD, values("commentId", commentId, "localUid", localUid, "imageId", imageId));
	}

	/** Action id of {@link #privateChatAutoLogin}. */
	public static final int ACTION_PRIVATE_CHAT_AUTO_LOGIN = 8;

	/**
	 * 私聊游客自动登录（以本设备为游客身份，返回 authed_info）。
	 */
	public static DataFromServer privateChatAutoLogin(Context context, String channel)
	{
		// The device id is read from the given Context at call time. This is login action 8, the
		// next free id after queryClientUpdateInfo's 7.
		return send(PROCESSOR_LOGIN, ACTION_PRIVATE_CHAT_AUTO_LOGIN, values("deviceId", DeviceIdUtil.getAndroidId(context), "channel", channel));
	}

	/** Action id of {@link #getPrivateChatUid}. */
	public static final int ACTION_GET_PRIVATE_CHAT_UID = 18;

	/**
	 * 取用户的私聊客服uid（返回 customerUid 与 content）。
	 */
	public static DataFromServer getPrivateChatUid(String userUid)
	{
		// User processor, action 18.
		return send(PROCESSOR_USER, ACTION_GET_PRIVATE_CHAT_UID, values("userUid", userUid));
	}

	/** Action id of {@link #getWalletInfo}. */
	public static final int ACTION_GET_WALLET_INFO = 12;

	/**
	 * 取用户的钱包信息。
	 */
	public static DataFromServer getWalletInfo(String userId)
	{
		// Gift processor, action 12, keyed by "userId" rather than "uid".
		return send(PROCESSOR_GIFT, ACTION_GET_WALLET_INFO, values("userId", userId));
	}

	/** Action id of {@link #getSwitchOfThirdPlatform}. */
	public static final int ACTION_GET_SWITCH_OF_THIRD_PLATFORM = 13;

	/**
	 * 取用户可提现到的第三方平台开关。
	 */
	public static DataFromServer getSwitchOfThirdPlatform(String uid)
	{
		// Gift processor, action 13.
		return send(PROCESSOR_GIFT, ACTION_GET_SWITCH_OF_THIRD_PLATFORM, values("uid", uid));
	}

	/** Action id of {@link #withdrawToThirdPlatform}. */
	public static final int ACTION_WITHDRAW_TO_THIRD_PLATFORM = 14;

	/**
	 * 提现到第三方平台。
	 */
	public static DataFromServer withdrawToThirdPlatform(String uid, String platform, String amount, String remark)
	{
		// The amount is a string, so its number format is the caller's choice.
		return send(PROCESSOR_GIFT, ACTION_WITHDRAW_TO_THIRD_PLATFORM, values("uid", uid, "platform", platform, "amount", amount, "remark", remark));
	}

	/** Action id of {@link #getUedWithdrawUrl}. */
	public static final int ACTION_GET_UED_WITHDRAW_URL = 15;

	/**
	 * 取UED平台的提现页地址。
	 */
	public static DataFromServer getUedWithdrawUrl()
	{
		// Gift processor, action 15, with no values.
		return send(PROCESSOR_GIFT, ACTION_GET_UED_WITHDRAW_URL, values());
	}

	private static <T> T fromJson(String json, Type type)
	{
		// Null or "" gives null at once, without calling Gson.
		if(json == null || json.isEmpty())
			return null;
		try
		{
			// The result is cast unchecked to the caller's T, so the Type passed must match the
			// declared return type.
			return GSON.fromJson(json, type);
		}
		catch (Exception e)
		{
			// Any parse error is swallowed, so null means either no data or unreadable data, and
			// callers cannot tell which; "[]" still gives an empty list.
			return null;
		}
	}

	/** A user's data (RosterElementEntity2 JSON); null when it can't be read. */
	public static RosterElementEntity2 parseUserInfo(String json)
	{
		// A JSON object becomes the bean; fields missing from the JSON keep the bean's defaults.
		return fromJson(json, RosterElementEntity2.class);
	}

	/** A list of users (friends, friend requests, search results). */
	public static ArrayList<RosterElementEntity2> parseRosterList(String json)
	{
		// The anonymous TypeToken subclass keeps the element type, so Gson builds
		// RosterElementEntity2 objects rather than generic maps.
		return fromJson(json, new TypeToken<ArrayList<RosterElementEntity2>>(){}.getType());
	}

	public static ArrayList<GroupEntity2> parseGroupList(String json)
	{
		// The same TypeToken technique as parseRosterList, with GroupEntity2 elements.
		return fromJson(json, new TypeToken<ArrayList<GroupEntity2>>(){}.getType());
	}

	public static GroupEntity2 parseGroupInfo(String json)
	{
		// A single JSON object becomes one group; null when it cannot be read.
		return fromJson(json, GroupEntity2.class);
	}

	/** The group a create request made. */
	public static GroupEntity2 parseCreateGroupResult(String json)
	{
		// The create reply has the same shape as one group's info, so it reuses that parser.
		return parseGroupInfo(json);
	}

	public static ArrayList<GroupMemberEntity2> parseGroupMemberList(String json)
	{
		// A JSON array becomes a list of GroupMemberEntity2; null when it cannot be read.
		return fromJson(json, new TypeToken<ArrayList<GroupMemberEntity2>>(){}.getType());
	}

	public static ArrayList<OfflineMsgDTO2> parseOfflineChatMsgList(String json)
	{
		// A JSON array of offline messages becomes OfflineMsgDTO2 elements.
		return fromJson(json, new TypeToken<ArrayList<OfflineMsgDTO2>>(){}.getType());
	}

	public static GiftProcessResult parseGiftProcessResult(String json)
	{
		// A single JSON object becomes a GiftProcessResult; null when it cannot be read.
		return fromJson(json, GiftProcessResult.class);
	}

	public static AutoUpdateInfoFromServer parseAutoUpdateInfo(String json)
	{
		// A single JSON object becomes an AutoUpdateInfoFromServer; null when it cannot be read.
		return fromJson(json, AutoUpdateInfoFromServer.class);
	}
}
