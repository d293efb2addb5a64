/*
 * Gathers app-wide constants (size limits, timeouts, image URL suffixes, storage directories,
 * country lists, chat-type strings) and static methods that build server URLs. Every URL method
 * starts from getBaseUrl, getUploadHost or getCouponUrl, which read the test-environment
 * preference on each call, so switching environments takes effect on the next call. Calling any
 * static method, or reading a non-constant field such as COUNTRY_NAMES or ZERO_STR, initializes
 * the interface and runs YYIMManager.getAppContext() for the country names. The app context must
 * therefore be ready first.
 */
package com.renvovan.rainbowchat;

import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

public interface Const
{
	/** 文件大小与超时设置 */
	long MAX_FILE_SIZE_300MB = 300L * 1024L * 1024L;
	int  REQUEST_TIMEOUT_SHORT = 10 * 1000;
	/**
	 * Long literals keep the multiplication in long: 100 * 1024 * 1024 = 104,857,600 bytes, and
	 * the 300 MB limit above is 314,572,800.
	 */
	long MAX_FILE_SIZE_100MB = 100L * 1024L * 1024L;
	int  REQUEST_TIMEOUT_LONG = 120 * 1000;
	int  RETRY_COUNT = 2;

	boolean ENABLE_DEBUG_LOG = BuildConfig.DEBUG;

	/** 缩略图相关的配置 */
	int IMAGE_QUALITY_MAX = 80;
	String IMAGE_SUFFIX_640 = "?imageView2/2/w/640/h/640";
	String IMAGE_SUFFIX_256 = "?imageView2/1/w/256/h/256";
	String IMAGE_FORMAT_WEBP = "imageMogr2/format/webp";
	/**
	 * Repeats the 256 by 256 text of IMAGE_SUFFIX_256 literally instead of referencing it, so
	 * editing one does not change the other. It then appends the snapshot parameters and
	 * IMAGE_FORMAT_WEBP.
	 */
	String IMAGE_SNAPSHOT_SUFFIX = "?imageView2/1/w/256/h/256" + "&ci-process=snapshot&time=0.01&" + IMAGE_FORMAT_WEBP;

	/** 引用消息前缀 */
	String REPLY_MSG_PREFIX = "reply_msg_prefix";



	/** MobileIMSDK服务器连接的端口号 */
	 int IM_SERVER_PORT = 9903;

	/**
	 * 官网主页
	 */
	String WEBSITE_URL = "http://www.im.example";

	/**
	 * 作者邮箱
	 */
	String SUPPORT_EMAIL = "support@im.example";

	int PAGE_SIZE_LARGE = 8;

	int PAGE_SIZE_MEDIUM = 4;

	int PAGE_SIZE_SMALL = 2;

	/**
	 * SD卡上的根目录名字
	 */
	String ROOT_PATH = "/rainbowchatx_pro";

	/**
	 * 存放SD卡上聊天记录图片的目录（必须以 ROOT_PATH 作为开头）
	 */
	String IMG_PATH = ROOT_PATH + "/img";
	/**
	 * 存放SD卡上聊天记录语音的目录（必须以 ROOT_PATH 作为开头）
	 */
	String VOICE_PATH = ROOT_PATH + "/voice";
	/**
	 * 拍照上传的照片在SD卡上的目录（必须以 ROOT_PATH 作为开头）
	 */
	String PHOTO_PATH = ROOT_PATH + "/photo";
	/**
	 * SD卡上的 pvoice 目录（必须以 ROOT_PATH 作为开头）
	 */
	String PVOICE_PATH = ROOT_PATH + "/pvoice";
	/**
	 * 聊天文件在SD卡上存放的目录（必须以 ROOT_PATH 作为开头）
	 */
	String FILE_PATH = ROOT_PATH + "/file";
	/**
	 * 录制的小视频所在SD卡上的目录（必须以 ROOT_PATH 作为开头）
	 */
	String SHORTVIDEO_PATH = ROOT_PATH + "/shortvideo";
	/**
	 * 拍照上传的照片the max number of size in bytes.
	 */
	long MAX_IMAGE_SIZE = 2 * 1024 * 1024;
	/**
	 * 拍照上传的照片the quality of JPEG.
	 */
	int JPEG_QUALITY = 75;

	/**
	 * 语音留言的最长文件大小the max number of size in bytes.
	 */
	long MAX_VOICE_SIZE = 2 * 1024 * 1024;
	/**
	 * 照片的最长文件大小the max number of size in bytes.
	 */
	long MAX_PHOTO_SIZE = 1 * 1024 * 1024;
	/**
	 * 上传文件的最长文件大小the max number of size in bytes.
	 */
	long MAX_FILE_UPLOAD_SIZE = 3 * 1024 * 1024;

	/**
	 * 文件缩略图的最长文件大小the max number of size in bytes.
	 */
	long MAX_THUMB_SIZE = 1 * 1024 * 1024;


	/**
	 * 最大的消息重发次数
	 */
	int MAX_RETRY_TIMES = 15;


	// 注册相关
	// 登陆方式
	String[] LOGIN_TYPES = new String[]{"ID登录", "手机号登录"};
	// 国籍
	String[] COUNTRY_NAMES = new String[]{
			YYIMManager.getAppContext().getString(R.string.sdk_text_country1),
			YYIMManager.getAppContext().getString(R.string.sdk_text_country2),
			YYIMManager.getAppContext().getString(R.string.sdk_text_country3),
			YYIMManager.getAppContext().getString(R.string.sdk_text_country4),
			YYIMManager.getAppContext().getString(R.string.sdk_text_country5),
			YYIMManager.getAppContext().getString(R.string.sdk_text_country6),
			YYIMManager.getAppContext().getString(R.string.sdk_text_country7),
	};
	// 国家代码
	String[] COUNTRY_CODES = new String[]{
			"+86",  /* 中国*/
			"+852", /* 中国香港*/
			"+853", /* 中国澳门*/
			"+886", /* 中国台湾*/
			"+84",  /* 越南*/
			"+95",  /* 缅甸*/
			"+60",  /* 马来西亚*/
	};

	// 常用常量
	String ZERO_STR = String.valueOf(0);
	/**
	 * String.valueOf makes these non-constant expressions. Reading them, unlike reading a literal
	 * constant, therefore triggers initialization of the interface, including the context lookups
	 * for COUNTRY_NAMES.
	 */
	String ONE_STR = String.valueOf(1);
	String TWO_STR = String.valueOf(2);
	/** 聊天用途：群聊（其余见各处的ZERO_STR好友聊天、ONE_STR临时聊天） */
	String MSG_CHAT_TYPE_GROUP = TWO_STR;

	/**
	 * Picks the test server root when the test-environment preference is set, otherwise
	 * NetUrlConfig.mainUrl. Every uploader, downloader and clause method appends a relative path
	 * with no leading slash, so the returned base must end with a slash. The test value does, so
	 * getPrivacyUrl yields the test root followed by clause/privacy.html.
	 */
	static String getBaseUrl() {
		String baseUrl;

		if (PreferencesToolkits.isTestEnvironment(YYIMManager.getAppContext())) {
			baseUrl = "https://test.im-demo.example/";
		} else {
			baseUrl = NetUrlConfig.mainUrl;
		}

		return baseUrl;
	}

	/**
	 * Returns a bare host name with no scheme or slash, because IMClientManager assigns it to
	 * ConfigEntity.serverIP and pairs it with a separate port.
	 */
	static String getUploadHost() {
		String baseUrl;

		if (PreferencesToolkits.isTestEnvironment(YYIMManager.getAppContext())) {
			baseUrl = "testim.im-demo.example";
		} else {
			baseUrl = NetUrlConfig.uploadUrl;
		}

		return baseUrl;
	}

	/**
	 * In production the coupon base comes from NetUrlConfig.wsUrl rather than mainUrl. The test
	 * value ends with a slash like the test base URL.
	 */
	static String getCouponUrl() {
		String baseUrl;

		if (PreferencesToolkits.isTestEnvironment(YYIMManager.getAppContext())) {
			baseUrl = "https://testchat.im-demo.example/coupon/";
		} else {
			baseUrl = NetUrlConfig.wsUrl;
		}

		return baseUrl;
	}

	/**
	 * Base URL of the file storage (avatars under /head, chat files under /message), as the
	 * server last told it.
	 */
	static String getStorageDir() {
		return PreferencesToolkits.getResourceBaseUrl(YYIMManager.getAppContext());
	}

	/**
	 * Appends UserAvatarUploader to getBaseUrl(). The other uploader, downloader and clause
	 * methods below follow the same pattern with their own path.
	 */
	static String getUserAvatarUploader() {
		String baseUrl;

		baseUrl = getBaseUrl() + "UserAvatarUploader";


		return baseUrl;
	}

	static String getMsgVoiceUploaderUrl() {
		String baseUrl;

		baseUrl = getBaseUrl() + "MsgVoiceUploader";


		return baseUrl;
	}

	static String getMyVoiceUploaderUrl() {
		String baseUrl;

		baseUrl = getBaseUrl() + "MyVoiceUploader";


		return baseUrl;
	}

	static String getLocationPreviewUploaderUrl() {
		String baseUrl;

		baseUrl = getBaseUrl() + "LocationPreviewUploader";


		return baseUrl;
	}

	static String getGroupAvatarUploader() {
		String baseUrl;
		baseUrl = getBaseUrl() + "GroupAvatarUploader";
		return baseUrl;
	}

	static String getBinaryDownloaderUrl() {
		String baseUrl;
		baseUrl = getBaseUrl() + "BinaryDownloader";
		return baseUrl;
	}

	static String getTestQnaUrl() {
		String baseUrl;
		baseUrl = getBaseUrl() + "clause/qna_cn.html";
		return baseUrl;
	}

	static String getAgreementCnUrl() {
		String baseUrl;
		baseUrl = getBaseUrl() + "clause/agreement_cn.html";
		return baseUrl;
	}
	
	static String getAgreementUrl() {
		String baseUrl;
		baseUrl = getBaseUrl() + "clause/agreement.html";
		return baseUrl;
	}
	
	static String getQnaUrl() {
		String baseUrl;
		baseUrl = getBaseUrl() + "clause/qna.html";
		return baseUrl;
	}
	
	static String getPrivacyUrl() {
		String baseUrl;
		baseUrl = getBaseUrl() + "clause/privacy.html";
		return baseUrl;
	}
	
	static String getPrivacyCnUrl() {
		String baseUrl;
		baseUrl = getBaseUrl() + "clause/privacy_cn.html";
		return baseUrl;
	}
	
	static String getKuailiaoPath() {
		String baseUrl;
		baseUrl = getBaseUrl() +"kuailiao.html";
		return baseUrl;
	}
	
	/**
	 * Unlike the methods above, this ignores the test environment and returns whatever remote web
	 * link is stored in preferences.
	 */
	static String getWebhrefRomte() {
		return PreferencesToolkits.getWebhrefRemote(YYIMManager.getAppContext());
	}
}
