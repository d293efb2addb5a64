/*
 * Sends the app's HTTP requests and opens its websockets: createRetrofit builds one Retrofit
 * client against a base URL kept in SPUtils storage, and most static methods wrap an ApiService
 * call, add fixed values (platform id "4", language, login token and uid), and pass the Observable
 * through the inherited observe. Many wrappers then map raw responses into ready-to-use beans.
 * User info is merged into the stored login session, and match entries are normalized (live URL
 * lists, dates, scores, team swap for type 2). Basketball statistics arrive as caret-separated
 * strings, nested maps or JSON and become player, team, best-player and injury lists. The shared
 * static state is the cached apiService and newApiService proxies, the httpUrl and wsUrl values,
 * and the websocket client, and updateServerUrls must clear the proxies for a new address to reach
 * any later request.
 */
package com.live.shuoqiudi.http;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.AdvListBean;
import com.live.shuoqiudi.entity.AppChannelResp;
import com.live.shuoqiudi.entity.AppUpdateResp;
import com.live.shuoqiudi.entity.BetBean;
import com.live.shuoqiudi.entity.CatEntry;
import com.live.shuoqiudi.entity.CatListResp;
import com.live.shuoqiudi.entity.ChatResp;
import com.live.shuoqiudi.entity.CheckAccountBean;
import com.live.shuoqiudi.entity.CheckIsVipBean;
import com.live.shuoqiudi.entity.CommentListBean;
import com.live.shuoqiudi.entity.CosBean;
import com.live.shuoqiudi.entity.CountryResponse;
import com.live.shuoqiudi.entity.DanmakuItem;
import com.live.shuoqiudi.entity.DanmakuItemDeserializer;
import com.live.shuoqiudi.entity.DanmakuResponse;
import com.live.shuoqiudi.entity.DomainListBean;
import com.live.shuoqiudi.entity.DownloadAppUrlResp;
import com.live.shuoqiudi.entity.EntryCreateNimAccount;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.entity.EntryInformationList;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatBestPlayer;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatPlayer;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatTeam;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.EntryMatchOther;
import com.live.shuoqiudi.entity.EntryOtherSort;
import com.live.shuoqiudi.entity.EntryRoomID;
import com.live.shuoqiudi.entity.FanYiResListBean;
import com.live.shuoqiudi.entity.HomeMatchFilterRequest;
import com.live.shuoqiudi.entity.HotSearchListBean;
import com.live.shuoqiudi.entity.ImCodeBean;
import com.live.shuoqiudi.entity.ImLoginBean;
import com.live.shuoqiudi.entity.InformationCategoryResp;
import com.live.shuoqiudi.entity.LiveIsOpenBean;
import com.live.shuoqiudi.entity.LiveZhuboEntry;
import com.live.shuoqiudi.entity.LiveZhuboListResp;
import com.live.shuoqiudi.entity.MatchDetailResp;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchListHomeResp;
import com.live.shuoqiudi.entity.MatchListResp;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.MatchNewsRelatedInformationResp;
import com.live.shuoqiudi.entity.MatchTrendDetail;
import com.live.shuoqiudi.entity.MatchsNumber;
import com.live.shuoqiudi.entity.MyCenterInfoResp;
import com.live.shuoqiudi.entity.NoAdvInfoResp;
import com.live.shuoqiudi.entity.RankBean;
import com.live.shuoqiudi.entity.RecommendListBean;
import com.live.shuoqiudi.entity.RespAppShare;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.RespMatchChatRoomId;
import com.live.shuoqiudi.entity.RespMatchDetailBasketballStat;
import com.live.shuoqiudi.entity.RespMatchDetailInjury;
import com.live.shuoqiudi.entity.RespMatchDetailLineUp;
import com.live.shuoqiudi.entity.RespMatchDetailLineupAnalysis;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.entity.RespMatchDetailPlayersStatSeasonItem;
import com.live.shuoqiudi.entity.RespServerUrl;
import com.live.shuoqiudi.entity.RespUserInfo;
import com.live.shuoqiudi.entity.RespVideoAdvInfo;
import com.live.shuoqiudi.entity.ResponsNickName;
import com.live.shuoqiudi.entity.SearchDataBeanDeserializer;
import com.live.shuoqiudi.entity.SearchHistoryResp;
import com.live.shuoqiudi.entity.SearchResListBean;
import com.live.shuoqiudi.entity.SensitiveResp;
import com.live.shuoqiudi.entity.SponsorBean;
import com.live.shuoqiudi.entity.SysInitBean;
import com.live.shuoqiudi.entity.TeamEntry;
import com.live.shuoqiudi.entity.TeamListResp;
import com.live.shuoqiudi.entity.ThirdBindingStatusResp;
import com.live.shuoqiudi.entity.ThirdEntryBean;
import com.live.shuoqiudi.entity.TvConfigBean;
import com.live.shuoqiudi.entity.TvListBean;
import com.live.shuoqiudi.entity.TvProgramBean;
import com.live.shuoqiudi.entity.UedEntryBean;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.httpServer.OkHttpDns;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.xupdate.utils.UpdateUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import timber.log.Timber;

/**
 * All members are static, so the class is used without instances; the Retrofit wrappers below hand
 * each ApiService Observable to ObjectLoader's observe before adding their own map or doOnNext
 * steps.
 */
public class ApiLoader extends ObjectLoader {

    /**
     * Timeout values in seconds; createRetrofit applies 5 seconds to connecting and twice that, 10
     * seconds, to reading and writing.
     */
    public static final int CONNECT_TIMEOUT = 5;
    public static final int READ_WRITE_TIMEOUT = 10;
    /**
     * Returned unchanged by getHttpBaseUrl and separate from httpUrl, so updateServerUrls and the
     * stored server address do not affect it.
     */
    public static String baseUrl = "https://www.sports-portal.example/";
    /**
     * Holds the value last read by getServerHttpUrl, which overwrites it on every call;
     * updateServerUrls sets it to null when the stored address changes, so read the address
     * through getServerHttpUrl rather than this field.
     */
    public static String httpUrl;
    /**
     * Holds the websocket base last read by getWsUrl; refreshed on every call and set to null by
     * updateServerUrls when the stored websocket address changes.
     */
    public static String wsUrl;
    /** websocket client **/
    public static OkHttpClient socketClient;
    /** websocket **/
    public static WebSocket webSocket;
    /**
     * Cached proxy built by apiService(); null means the next call builds a new Retrofit, which is
     * how a changed http address reaches later requests.
     */
    public static ApiService apiService;
    /**
     * Cached proxy for NewApiService, built by getNewApiService() from the same createRetrofit
     * setup and cleared together with apiService.
     */
    public static NewApiService newApiService;
    /** 创建retrofit锁 **/
    public static final Object LOCK = new Object();

    /**
     * Returns the cached proxy, building it under LOCK through createRetrofit when the field is
     * null, which is the case on first use and after updateServerUrls detected a new http address.
     * The wrappers below call this method for every request instead of keeping the proxy, so a
     * rebuild is picked up on their next call.
     */
    public static ApiService apiService(){
        if(apiService ==null){
            synchronized(LOCK){
                apiService = ApiLoader.createRetrofit().create(ApiService.class);
            }
        }
        return apiService;
    }

    /**
     * Same lazy pattern as apiService() for the NewApiService interface, sharing LOCK and the
     * createRetrofit configuration, so both proxies resolve against the same stored base URL.
     */
    public static NewApiService getNewApiService(){
        if(newApiService ==null){
            synchronized(LOCK){
                newApiService = ApiLoader.createRetrofit().create(NewApiService.class);
            }
        }
        return newApiService;
    }

    public interface ApiService{

        /**
         * Path starts with api/admin/au and resolves against the same stored base URL as the other
         * relative paths.
         */
        @GET("api/admin/au/oos-temp-key")
        Observable<CosBean> getOosTempKey();


        /**
         * Absolute URL: Retrofit ignores the base URL for it, so this lookup does not depend on
         * the stored server address.
         */
        @GET("https://app-api.server-one.example/get_new")
        Observable<RespServerUrl> getServerUrl1();

        /**
         * Second absolute-URL lookup of the same RespServerUrl type, independent of the stored
         * base URL like getServerUrl1.
         */
        @GET("https://app-api.server-two.example/get_new")
        Observable<RespServerUrl> getServerUrl2();

        /**
         * The checkSmsCode wrapper fixes apptype to "1", pid to getPid() and langtype to the
         * stored "lang" preference, which defaults to "0".
         */
        @GET("checkSmsCode")
        Observable<RespBase> checkSmsCode(@Query("account") String account,
                                         @Query("code") String code,
                                         @Query("apptype") String apptype,
                                         @Query("pid") String pid,
                                         @Query("langtype") String langtype);
        /**
         * getRank forwards competitionId and the rank type unchanged.
         */
        @GET("match/rank")
        Observable<RankBean> getRank(@Query("competitionId") int competitionId,
                                     @Query("type") int type);



        /**
         * Takes only the platform id; getRandomNickname supplies getPid().
         */
        @GET("sys/get/nickname")
        Observable<ResponsNickName> getRandomNikeName(@Query("pid") String pid);

        /**
         * The password travels in the URL; the HEADERS-level logger in createRetrofit prints
         * request lines, and its regex masks the password value before logging.
         */
        @GET("register")
        Observable<RespBase> register(@Query("account") String account,
                                      @Query("password") String password,
                                      @Query("apptype") String apptype,
                                      @Query("pid") String pid);

        /**
         * apptype is an int here while the other login endpoints take it as a String; loginByPhone
         * passes 2 and getPid().
         */
        @GET("login/mobile")
        Observable<RespUserInfo> loginByPhone(
                @Query("countrycode")int countrycode,
                @Query("mobile") String account,
                @Query("code") String code,
                @Query("apptype")  int apptype,
                @Query("pid") String pid);

        /**
         * 发送短信
         * @param countrycode 电话国家代码
         * @param type 类型
         * @param mobile 手机号
         * @return
         */
        @GET("sendsms")
        Observable<RespBase> sendSms(
                @Query("countrycode")int countrycode,
                @Query("type") int type,
                @Query("mobile") String mobile);

        /**
         * 密码登录
         * @param account
         * @param password
         * @param apptype
         * @param pid
         * @return
         */
        @GET("login")
        Observable<RespUserInfo> loginByPwd(@Query("account")String account,
                                            @Query("password")String password,
                                            @Query("apptype")String apptype,
                                            @Query("pid")String pid,
                                            @Query("countryCode") String countryCode);


        /**
         * 重置密码
         * @param account
         * @param password
         * @param langtype
         * @param apptype
         * @param pid
         * @return
         */
        @GET("resetUserLoginPwd")
        Observable<RespBase> resetUserLoginPwd(@Query("account")String account,
                                               @Query("password")String password,
                                               @Query("langtype")String langtype,
                                               @Query("apptype")String apptype,
                                               @Query("pid")String pid);
        /**
         * 我的中心
         * @param token
         * @param uid
         * @param pid
         * @param langtype
         * @return
         */
        @GET("au/user/mycenter")
        Observable<MyCenterInfoResp> myCenter(@Query("token")String token,
                                              @Query("uid")int uid,
                                              @Query("pid")String pid,
                                              @Query("langtype")String langtype);


        /**
         * 登出
         * @param uid
         * @param token
         * @return
         */
        @GET("au/logout")
        Observable<RespBase> logOut(@Query("uid")int uid,
                                    @Query("token")String token);


        /**
         * Returns a UedEntryBean; the getUedJumpUrl wrapper passes it through without mapping.
         */
        @GET("sys/getUedJumpUrl")
        Observable<UedEntryBean> getUedJumpUrl();

        /**
         * getDownloadAppUrl calls this with an empty version string.
         */
        @GET("sys/getImProductHost")
        Observable<DownloadAppUrlResp> getDownloadYuanYouAppUrl(
                @Query("version") String version);

        /**
         * 检测账号是否存在
         * @param account
         * @return
         */
        @GET("check/account")
        Observable<CheckAccountBean> checkAccount(
                @Query("account")String account,
                @Query("countryCode")String countryCode);//电话国家代码

        /**
         * 發送im短信
         * @return
         */
        @GET("sms")
        Observable<ImLoginBean> sendSmsCode(@Query("account")String account,
                @Query("countryCode")String countryCode);

        /**
         * im登录
         * @return
         */
        @GET("im-login")
        Observable<ImLoginBean> imLogin(@Query("account") String defaultAccount,
                @Query("nickname") String nickName, @Query("countryCode")String countryCode);

        /**
         * im第三方注册
         * @return
         */
        @GET("im-union")
        Observable<ImLoginBean> imUnion(@Query("account") String defaultAccount,
                @Query("code")String code, @Query("nickname") String nickName, @Query("countryCode")String countryCode);

        @GET("loginNew")
        Observable<RespUserInfo> loginNew(@Query("account")String account,
                @Query("code")String code,@Query("password") String password,
                @Query("apptype")String apptype, @Query("pid")String pid,
                @Query("countryCode")String countryCode, @Query("loginType")@Nullable String loginType);


        /**
         * 上报设备信息
         */
        @GET("user/add/deivce")
        Observable<AppUpdateResp> uploadDeviceInfo(@Query("apptype") int appType,
                @Query("regid") String registerID,
                @Query("deviceid") String deviceid,
                @Query("mobile") String mobile);

        /**
         * getLiveStatus forwards the caller's version string unchanged.
         */
        @GET("sys/app/getLive")
        Observable<LiveIsOpenBean> getLive(@Query("version") String version);

        /**
         * 获取赛事列表
         * @return
         */
        @GET("match/list/new")
        Observable<MatchListResp> getMatchList(@QueryMap Map<String, Object> params);

        /**
         * 搜索
         *
         * @return
         * @param params
         */
        @GET("search/content")
        Observable<SearchResListBean> searchContent(
                @QueryMap Map<String, Object> params);

        /**
         * Same path as searchContent plus a No-Langtype header, which searchContentWithOptions
         * sets to "true" when it leaves langtype out; the header is the only difference between
         * the two declarations.
         */
        @GET("search/content")
        Observable<SearchResListBean> searchContentWithoutLangtype(@Header("No-Langtype") String ignoreLangtype,
                                                                  @QueryMap Map<String, Object> params);

        /**
         * 评论列表
         * @param params newsid, pn, ps, and token and uid when logged in
         * @return
         */
        @GET("news/comment/list")
        Observable<CommentListBean> commentList(
                @QueryMap Map<String, Object> params);

        /**
         * 提交评论
         * @param params
         * @return
         */
        @POST("au/news/comment")
        Observable<EntryInformationDetail> toComment(
                @QueryMap Map<String, Object> params);

        /**
         * 提交回复
         * @param params
         * @return
         */
        @POST("au/news/comment/reply")
        Observable<EntryInformationDetail> toReply(
                @QueryMap Map<String, Object> params);

        /**
         * 提交点赞
         * @param params
         * @return
         */
        @POST("au/news/like")
        Observable<RespBase> toLike(
                @QueryMap Map<String, Object> params);

        /**
         * 提交点赞-回复的
         * @param params
         * @return
         */
        @POST("au/news/comment/like")
        Observable<RespBase> toLikeForReply(
                @QueryMap Map<String, Object> params);

        /**
         * @param pid
         * @param streamId
         * @return
         */
        @GET("liveStudio/room/tips/get")
        Observable<RespVideoAdvInfo> getVideoAdv(
                @Query("pid") String pid,
                @Query("streamId") String streamId);

        /**
         * 广告列表
         * @param pid
         * @param matchId
         * @return
         */
        @GET("advert/list")
        Observable<AdvListBean> getVideoBottomAdvList(
                @Query("pid") String pid,
                @Query("mid") String matchId,
                @Query("live_user_name") String liveUserName);

        /**
         * @param pid
         * @param langtype
         * @return
         */
        @GET("sys/getVideoPlayerHost")
        Observable<RespBase> getVideoPlayerHost(
                @Query("pid") String pid,
                @Query("langtype") String langtype);

        /**
         * 获取资讯分类列表
         * @return
         */
        @GET("news/categorylist")
        Observable<InformationCategoryResp> getInfomationCategory();

        /**
         * 获取资讯列表
         * @param params
         * @return
         */
        @GET("news/list")
        Observable<EntryInformationList> getInfomationList(
                @QueryMap Map<String, Object> params);

        /**
         * 获取资讯详情
         * @return
         */
        @GET("news/detail")
        Observable<EntryInformationDetail> getInfomationDetail(@QueryMap Map<String, Object> params);

        /**
         * 获取资讯详情
         * @return
         */
        @GET("news/information/detail")
        Observable<EntryInformationDetail> getNewsInformationDetail(@QueryMap Map<String, Object> params);


        /**
         * 用于更新用户信息
         * @param uid
         * @param token
         * @param editType
         * @param value
         * @return
         */
        @POST("au/user/edit")
        Observable<RespBase> setAvatar(@Query("uid") int uid,
                                       @Query("token") String token,
                                       @Query("edittype") int editType,
                                       @Query("value") String value,
                                       @Query("pid") String pid,
                                       @Query("accid") String accid,
                                       @Query("langtype") String langtype);

        /**
         * 用于更新用户
         * @param uid
         * @param token
         * @param editType
         * @param value
         * @return
         */
        @POST("au/user/edit")
        Observable<RespBase> setNickName(@Query("uid") int uid,
                                         @Query("token") String token,
                                         @Query("edittype") int editType,
                                         @Query("value") String value,
                                         @Query("pid") String pid);

        /**
         * getBasketBallRoll forwards the rank type; the response stays an untyped RespBase.
         */
        @GET("data/lanqiu/ranklist")
        Observable<RespBase> getBasketBallRoll(@Query("ranktype") int rankType);

        /**
         * pn and ps receive the pageNum and pageSize given to getOtherMatchList.
         */
        @GET("other/match/list")
        Observable<EntryMatchOther> getOtherMatchList(@Query("sporttype") int sporttype,
                                                      @Query("matchtype") int matchtype,
                                                      @Query("pn") int pn,
                                                      @Query("ps") int ps);

        /**
         * 获取分类数据
         * @return
         */
        @GET("other/category/list")
        Observable<EntryOtherSort> OtherMatch();

        /**
         * 获取分类数据
         * @param params
         * @return
         */
        @GET("category/list")
        Observable<CatListResp> getCatList(
                @QueryMap Map<String, Object> params);

        /**
         * 获取客服聊天链接
         * @return
         */
        @GET("app/chat/domain")
        Observable<ChatResp> getChatLink();

        /**
         * Declared to return the raw ResponseBody so that parseVipBody can turn an empty body into
         * a bean with invalidSession set instead of a conversion error.
         */
        @GET("au/user/vip")
        Observable<ResponseBody> checkIsVip(@Query("id") int id,
                                        @Query("token") String token,
                                        @Query("uid") int uid,
                                        @Query("pid") String pid);

        /**
         * 添加意見反饋
         * @param uid
         * @param token
         * @param content
         * @return
         */
        @POST("au/user/comment")
        Observable<RespBase> feedBack(@Query("uid") int uid,
                                      @Query("token") String token,
                                      @Query("content") String content);

        /**
         * @param pid
         * @param ip
         * @return
         */
        @GET("sys/app/getchannel")
        Observable<AppChannelResp> getAppChannel(@Query("pid") String pid,
                                                 @Query("ip") String ip);
        /**
         * 获取预测
         */
        @GET("match/yuce")
        Observable<BetBean> getForecast(@QueryMap Map<String, Object> params);

        /**
         * Shared tab endpoint; the wrappers choose the payload with type and tabtype: (1, 5) in
         * getMatchLineUp, (2, 2) in getMatchBasketballStat, (2, 1) in getBasketballLive and (1, 1)
         * in getMatchTextLive.
         */
        @GET("match/detail/tabs")
        Observable<RespBase> getMatchDetailTabs(@Query("mid") int mid,
                                                    @Query("type") int type,
                                                    @Query("tabtype") int tabType);

        /**
         * Same path with langtype and pid added; getMatchDetailTabsInfo uses tabtype 8 and the
         * current language with cn mapped to zh.
         */
        @GET("match/detail/tabs")
        Observable<RespBase> getMatchDetailTabsInfo(@Query("mid") int mid,
                                                    @Query("type") int type,
                                                    @Query("tabtype") int tabType,
                                                    @Query("langtype") String langType,
                                                    @Query("pid") String pid);


        /**
         * Same path with only langtype added; getMatchDetailTabsWithLanguage uses tabtype 10 and a
         * fixed "zh".
         */
        @GET("match/detail/tabs")
        Observable<RespBase> getMatchDetailTabsWithLanguage(@Query("mid") int mid,
                                                            @Query("type") int type,
                                                            @Query("tabtype") int tabType,
                                                            @Query("langtype") String langType);

        /**
         * 获取比赛聊天室id
         * @param type
         * @param mid
         * @return
         */
        @GET("user/match/chatroom")
        Observable<RespMatchChatRoomId> getMatchChatroomId(@Query("type") int type,
                                                           @Query("mid") int mid);

        /**
         * 比赛详情
         * @return
         */
        @GET("match/detail")
        Observable<MatchDetailResp> getMatchDetail(
                @QueryMap Map<String, Object> params);
        /**
         * Parameter order is mid, langtype, type, unlike the tab endpoints; getLineupAnalysis
         * passes the current language with cn mapped to zh.
         */
        @GET("match/detail/lineupAnalysis")
        Observable<RespBase> getLineup(@Query("mid") int mid,
                                       @Query("langtype") String langtype,
                                       @Query("type") int type);


        /**
         * Query key is spelled playerId here but playerid in getLineupPlayer; each declaration
         * carries its own spelling.
         */
        @GET("match/detail/playerInfo")
        Observable<RespBase> getPlayerInfo(@Query("mid") int mid,
                                           @Query("langtype") String langtype,
                                           @Query("type") int type,
                                           @Query("playerId") int playerId);


        /**
         * Lowercase playerid and teamtype keys; getLineupPlayer forwards all four values
         * unchanged.
         */
        @GET("match/detail/player")
        Observable<RespBase> getLineupPlayer(@Query("type") int type,
                                           @Query("mid") int mid,
                                           @Query("playerid") int playerId,
                                           @Query("teamtype") int teamType);

        /**
         * 比赛赛季数据
         * @param mid
         * @return
         */
        @GET("match/detail/seasonData")
        Observable<RespBase> getMatchDetailSeasonData(@Query("mid") int mid,
                                            @Query("type") int type,
                                            @Query("tabtype") int tabType,
                                            @Query("langtype") String langType);

        /**
         * 比赛伤停
         * @return
         */
        @GET("match/detail/injury")
        Observable<RespBase> getMatchDetailInjury(@Query("mid") int mid,
                                                  @Query("type") int type,
                                                  @Query("langtype") String langtype);

        /**
         * 比赛球员数据
         * @return
         */
        @GET("match/detail/playersStatSeason")
        Observable<RespBase> getPlayersStatSeason(
                @Query("mid") int mid,
                @Query("type") int type
        );

        /**
         * 获取赛事数量
         * @return
         */
        @GET("match/date/count")
        Observable<MatchsNumber> getMatchesNumber(@QueryMap Map<String, Integer> params);

        /**
         * 根据赛事获取预测信息
         * @param matchId
         * @param pn
         * @param ps
         * @return
         */
        @GET("forecast/getForecastTitleInfoByMatchId")
        Observable<RecommendListBean> getForecastTitleInfoByMatchId(@Query("matchId") String matchId,
                                                                    @Query("type") int type,
                                                                    @Query("pn") int pn, @Query("ps") int ps);

        /**
         * 接口：搜索热词
         * @param tab
         * @return
         */
        @GET("search/hot")
        Observable<HotSearchListBean> hotSearch(@Query("tab") int tab);

        /**
         * Returns an ImCodeBean with no parameters; getImCode passes it through.
         */
        @GET("getImCode")
        Observable<ImCodeBean> getImCode();

        /**
         * 接口：获取赛事图文信息
         * @return
         */
        @GET("match/news/information/list")
        Observable<MatchNewsInformationResp> getMatchNewsInformationList(@QueryMap Map<String, Object> params);

        /**
         * 接口：获取赛事资讯.相关推荐
         * @return
         */
        @GET("match/news/information/related/list")
        Observable<MatchNewsRelatedInformationResp> getMatchNewsRelatedInformationList(@QueryMap Map<String, Object> params);

        /**
         * 获取聊天室历史记录消息
         * @return
         */
        @GET("words/wangyi/chatroom/historyv3/")
        Observable<DanmakuResponse> getDanmakuHistory(@Query("id") String id);

        /**
         * 检测敏感词
         * @param txt
         * @param accid
         * @param deivceid
         * @param mobile
         * @param uid
         * @return
         */
        @GET("words/wangyi/check")
        Observable<RespBase> checkWords(@Query("txt") String txt, @Query("accid") String accid, @Query("deivceid") String deivceid,
                                        @Query("mobile") String mobile, @Query("uid") String uid,
                                        @Query("pid") String pid, @Query("live_username") String liveUserName,
                                        @Query("matchId") String matchId, @Query("streamId") String streamId);

        /**
         * 注册云信帐号
         * @param apptype
         * @param type
         * @param deivceid
         * @param mobile
         * @param uid
         * @param nickname
         * @return
         */
        @GET("words/wangyi/user/add")
        Observable<EntryCreateNimAccount> registerIMAccount(@Query("apptype") String apptype,
                                                            @Query("type") int type,
                                                            @Query("deivceid") String deivceid,
                                                            @Query("mobile") String mobile,
                                                            @Query("uid") String uid,
                                                            @Query("nickname") String nickname,
                                                            @Query("pid") String pid
                                                            );

        /**
         * 获取聊天室房间号，返回原始响应体
         */
        @GET("words/wangyi/match/chatroom")
        Observable<ResponseBody> getRoomIdRaw(@Query("apptype") String appType,
                                               @Query("type") int type,
                                               @Query("mid") int mid,
                                               @Query("num") String num,
                                               @Query("pid") String pid);

        /**
         * Method name differs from the path; it returns the same SysInitBean type as the bind and
         * unbind calls below.
         */
        @GET("sys/init")
        Observable<SysInitBean> getNeteaseAppKey();

        /**
         * @param userName
         * @return
         */
        @GET("jxf/bindThirdAccount")
        Observable<SysInitBean> bindJxfAccount(@Query("username") String userName);

        /**
         * 绑定UED
         * @param userName
         * @return
         */
        @GET("ued/bindThirdAccount")
        Observable<SysInitBean> bindUedAccount(@Query("username") String userName);

        /**
         * 解绑定
         * @param userName
         * @return
         */
        @GET("jxf/unbinding")
        Observable<SysInitBean> unbindJxfAccount(@Query("username") String userName);

        /**
         * ued解绑
         * @param userName
         * @return
         */
        @GET("ued/unbinding")
        Observable<SysInitBean> unbindUedAccount(@Query("username") String userName);

        /**
         * @param type
         * @param mid
         * @return
         */
        @GET("admin/info")
        Observable<NoAdvInfoResp> getNoAdvInfo(@Query("type") int type, @Query("mid") int mid);

        /**
         * No parameters; getSmsConfig passes the CountryResponse through.
         */
        @GET("sys/getSmsConfig")
        Observable<CountryResponse> getSmsConfig();

        /**
         * 第三方 获取地址
         * @return
         */
        @GET("api/third/config")
        Observable<ThirdEntryBean> getThirdEntry(@Query("type") String type);

        /**
         * 赞助商
         * @return
         */
        @GET("brand/sponsor")
        Observable<SponsorBean> getSponsor();

        /**
         * 赛事投注
         */
        @GET("au/user/betyuce")
        Observable<EntryInformationDetail> getBet(@QueryMap Map<String, Object> params);

        /**
         * 球队列表
         */
        @GET("team/getTeamList")
        Observable<TeamListResp> getTeamList(
                @QueryMap Map<String, Object> params);

        /**
         * 主播列表
         */
        @GET("match/getLiveZhuboList")
        Observable<LiveZhuboListResp> getLiveZhuboList(
                @QueryMap Map<String, Object> params);

        /**
         * 翻译配置
         */
        @GET("fanyi/general/list")
        Observable<FanYiResListBean> getFanYiLang(
                @Query("langtype") String langtype);

        /**
         * 分享文案
         * @return
         */
        @GET("sys/share/txt")
        Observable<RespAppShare> getAppShareText(
                @Query("pid") String pid);

        /**
         * Takes the map built by getSearchHistory: pid, tab, a token that is the string "null" for
         * guests, and uid when logged in.
         */
        @GET("get/search/history")
        Observable<SearchHistoryResp> getSearchHistory(@QueryMap Map<String, Object> params);

        /**
         * Clearing is a GET with pid, tab and uid from clearSearchHistory; no token is sent.
         */
        @GET("clear/search/history")
        Observable<RespBase> clearSearchHistory(@QueryMap Map<String, Object> params);

        /**
         * getSensitive sends an empty id together with getPid().
         */
        @GET("liveStudio/room/sensitive/get")
        Observable<SensitiveResp> getSensitive(@Query("id") String mid, @Query("pid") String pid);

        /**
         * 获取iptv配置信息
         * @return
         */
        @GET("iptv/getIptvConfig")
        Observable<TvConfigBean> getTvChannelConfig();

        /**
         * 获取iptv列表
         * @param liveType
         * @return
         */
        @GET("iptv/getIptvList")
        Observable<TvListBean> getTvChannelList(@Query("liveType") String liveType);

        /**
         * 获取iptv节目预告
         * @param liveId
         * @return
         */
        @GET("iptv/getIptvProgramPreview")
        Observable<TvProgramBean> getTvChannelProgram(@Query("liveId") String liveId);

        @POST("editPhone")
        Observable<RespUserInfo> editPhone(@Query("account") String account, @Query("newAccount") String newAccount);

        /**
         * No parameters; getDomainList passes the DomainListBean through.
         */
        @GET("domain-list")
        Observable<DomainListBean> getDomainList();

        /**
         * getJpushImAccount reads account and password from RespBase.data when it is a Map.
         */
        @GET("user/jpush/account")
        Observable<RespBase> getJpushImAccount(@Query("regid") String regid);

        /**
         * getUserInfo feeds the result to handleUserInfoResponse, so a returned token refreshes
         * the stored login user.
         */
        @GET("au/getuserinfo")
        Observable<RespUserInfo> getUserInfo(@Query("uid") int uid, @Query("token") String token);

        /**
         * imVisitorRegister sends the device UUID string from
         * CoreApplicationLike.deviceUuidFactory as deviceNo.
         */
        @GET("im-visitor-register")
        Observable<ImLoginBean> imVisitorRegister(@Query("deviceNo") String deviceNo);

        /**
         * Forwarded unchanged by queryThirdBindingStatus.
         */
        @GET("third/queryBindStatus")
        Observable<ThirdBindingStatusResp> queryThirdBindingStatus(@Query("username") String userName);

        /**
         * id is a long here, unlike the int ids of the other match endpoints.
         */
        @GET("match/detail/video/view")
        Observable<RespBase> reportMatchHighlightView(@Query("id") long id);

        @GET("search/content")
        Observable<SearchResListBean> search(@Query("pid") String pid, @Query("tab") int tab, @Query("key") String key,
                @Query("pn") int pn, @Query("ps") int ps);
    }

    /**
     * 创建 Retrofit
     */
    public static Retrofit createRetrofit() {
        // A new OkHttpClient is built on every call, so apiService() and getNewApiService() each
        // get their own client and connection pool.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Lets OkHttp retry a request after certain connection failures, such as a stale pooled
        // connection.
        builder.retryOnConnectionFailure(true);
        // Connect timeout of 5 seconds; read and write each get timeOut * 2, that is 10 seconds.
        int timeOut = 5;
        builder.connectTimeout(timeOut, TimeUnit.SECONDS);
        builder.writeTimeout(timeOut * 2, TimeUnit.SECONDS);
        builder.readTimeout(timeOut * 2, TimeUnit.SECONDS);

        // Host names resolve through OkHttpDns instead of the system resolver; initSocketClient
        // gives the websocket client the same instance.
        builder.dns(OkHttpDns.getInstance());

        //打印请求相关log
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Masks password values: for a request line ending in
                // login?account=a&password=abc123&pid=4 the regex keeps "password=" and replaces
                // everything up to the next & or whitespace, logging password=***&pid=4.
                Timber.d(" [OKHttpClient] " + message.replaceAll("(password=)[^&\\s]*", "$1***"));
            }
        });
        // HEADERS logs request and response lines and headers but no bodies; because the query
        // string is part of the request line, the masking above applies to every logged URL.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Added as an application interceptor, so it runs once per call and does not see OkHttp's
        // internal retries or redirects.
        builder.addInterceptor(interceptor);

        //注册自定义反序列化器
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DanmakuItem.class, new DanmakuItemDeserializer())
                .registerTypeAdapter(SearchResListBean.SearchDataBean.class, new SearchDataBeanDeserializer())
                .create();

        // Responses are converted with the Gson that carries the DanmakuItem and SearchDataBean
        // deserializers, and call adapters come from RxJavaCallAdapterFactoryXQ. The base URL is
        // read from storage at this moment; Retrofit rejects a base URL that does not end in "/",
        // which updateServerUrls guarantees for stored values.
        return new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactoryXQ.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(getServerHttpUrl())
                .build();
    }

    /**
     * 获取http，主机地址
     * @return
     */
    public static String getServerHttpUrl(){
        // Reads through SPUtils.getInstance(4), the same call updateServerUrls writes through.
        // When nothing is stored, FanYiUtils.isEnabled() chooses between two built-in hosts, and
        // the result is also cached in httpUrl as a side effect.
        httpUrl = SPUtils.getInstance(4).getString("server_http_url",
                FanYiUtils.isEnabled() ? "https://portal.example/prod-api/" : "https://news.backend.example/prod-api/");
        return httpUrl;
    }

    /**
     * 获取去掉 prod-api/ 的主机地址
     * @return
     */
    public static String getServerBaseUrl(){
        // Reuses getServerHttpUrl, so this also refreshes httpUrl and follows the same default
        // when nothing is stored.
        String serverHttpUrl = getServerHttpUrl();
        if(serverHttpUrl.contains("prod-api/")){
            return serverHttpUrl.replace("prod-api/","");
        }
        return serverHttpUrl;
    }

    /**
     * URL 检测结果
     */
    public static URL lastUrl;
    /**
     * Connection opened by the most recent checkUrl attempt that produced a response code.
     */
    public static HttpURLConnection lastConnection;
    /**
     * Set by checkUrl; stays -1 until some connection returns a status code, and keeps the last
     * code when later attempts throw.
     */
    public static int lastResponseCode = -1;

    public static String getHttpBaseUrl(){
        return baseUrl;
    }

    /**
     * 获取websocket-返回地址
     *
     * @return 地址
     */
    public static String getWsUrl() {
        // Read from the default SPUtils instance, unlike the http address which uses
        // getInstance(4); updateServerUrls writes through the same default instance.
        wsUrl = SPUtils.getInstance().getString("server_ws_url", "wss://news.backend.example/");
        return wsUrl;
    }

    /**
     * 更改服务器地址
     * @param httpUrl http中心服务器地址
     * @param wsUrl websocket中心服务器地址
     */
    public static void updateServerUrls(String httpUrl, String wsUrl){
        // Both addresses are required: if either is empty the method returns before storing
        // anything, so a valid http address paired with an empty websocket address is not saved
        // either.
        if(TextUtils.isEmpty(httpUrl)){
            return;
        }
        if(TextUtils.isEmpty(wsUrl)){
            return;
        }

        if(!httpUrl.endsWith("/")){
            httpUrl =httpUrl + "/";
        }
        if(!wsUrl.endsWith("/")){
            wsUrl =wsUrl + "/";
        }
        // Compares against the effective current value, which is the built-in default when nothing
        // has been stored yet; case is ignored, so a value differing only in letter case is not
        // saved.
        String oldServerHttpUrl = getServerHttpUrl();
        if(!oldServerHttpUrl.equalsIgnoreCase(httpUrl)){
            Timber.d("[检测http服务器] 有改变 原地址=" +oldServerHttpUrl + "  新地址=" +httpUrl);
            // Storing first and then clearing the cached proxies means the next apiService() or
            // getNewApiService() call rebuilds Retrofit on the new address; Observables created
            // before this keep the old one.
            SPUtils.getInstance(4).put("server_http_url", httpUrl);
            //有变化，清空apiservice
            ApiLoader.httpUrl = null;
            ApiLoader.apiService = null;
            ApiLoader.newApiService = null;
        }

        //websocket
        String oldWsUrl = getWsUrl();
        if(!oldWsUrl.equalsIgnoreCase(wsUrl)){
            Timber.d("[检测websocket服务器] 有改变 原地址=" +oldWsUrl + "  新地址=" +wsUrl);
            // Only the stored value and the cached field change; no open websocket is closed here,
            // and the next connectMatchDetailSocket call uses the new address because it builds
            // its URL from getWsUrl().
            SPUtils.getInstance().put("server_ws_url", wsUrl);
            //有变化
            ApiLoader.wsUrl = null;
        }

    }

    /**
     * 检测URL是否可用，最多尝试3次
     */
    public static synchronized URL checkUrl(String urlStr) {
        // Null or empty input returns null without touching lastUrl, lastConnection or
        // lastResponseCode.
        if (urlStr != null && urlStr.length() > 0) {
            int i = 0;
            // Up to three attempts, and only an exception counts as a failure. Any status code,
            // including 404 or 500, breaks out of the loop and returns the URL; the 200 check only
            // adds a log line.
            while (i < 3) {
                try {
                    lastUrl = new URL(urlStr);
                    lastConnection = (HttpURLConnection) lastUrl.openConnection();
                    // getResponseCode() performs the request, so connection and I/O errors surface
                    // here and land in the catch block.
                    lastResponseCode = lastConnection.getResponseCode();
                    Timber.d(i + "= " + lastResponseCode);
                    if (lastResponseCode == 200) {
                        Timber.d("URL可用！");
                    }
                } catch (Exception e) {
                    i++;
                    Timber.d("URL不可用，连接第 " + i + " 次");
                    // Clearing lastUrl on each failure is what makes the method return null after
                    // three failed attempts.
                    lastUrl = null;
                    continue;
                }
                break;
            }
            // Example: attempts one and two throw and the third gets a 200, so i ends at 2,
            // lastResponseCode is 200 and the URL is returned.
            return lastUrl;
        }
        return null;
    }

    public static String getVersionCheckUrl(int clienttype, String appversion) {
        // Appends the version-check path to the current http base; clienttype 2 and appversion 1.0
        // give <base>public/version/check?ptype=4&clienttype=2&appversion=1.0.
        return String.format("%spublic/version/check?ptype=4&clienttype=%s&appversion=%s", getServerHttpUrl(),
                clienttype, appversion);
    }

    public static Observable<DomainListBean> getDomainList(){
        // Passes the DomainListBean response through without mapping.
        return ApiLoader.observe(ApiLoader.apiService().getDomainList());

    }

    public static Observable<SysInitBean> unbindJxfAccount(String username){
        return ApiLoader.observe(ApiLoader.apiService().unbindJxfAccount(username));
    }

    public static Observable<SysInitBean> bindJxfAccount(String username){
        return ApiLoader.observe(ApiLoader.apiService().bindJxfAccount(username));
    }

    public static Observable<SysInitBean> bindUedAccount(String username){
        return ApiLoader.observe(ApiLoader.apiService().bindUedAccount(username));
    }


    public static Observable<SysInitBean> unbindUedAccount(String username){
        return ApiLoader.observe(ApiLoader.apiService().unbindUedAccount(username));
    }

    public static Observable<ThirdBindingStatusResp> queryThirdBindingStatus(String userName){
        return ApiLoader.observe(ApiLoader.apiService().queryThirdBindingStatus(userName));
    }

    public static Observable<RespBase> getMatchDetailTabsWithLanguage(int matchId, int matchType){
        // Always asks for tabtype 10 in "zh", whatever the app language; getMatchDetailTabsInfo is
        // the variant that follows the current language.
        return ApiLoader.observe(ApiLoader.apiService().getMatchDetailTabsWithLanguage(matchId, matchType, 10, "zh"));
    }

    public static Observable<RespBase> getMatchDetailTabsInfo(int matchId, int matchType){
        String lang = FanYiUtils.getCurrentLanguage();
        // Maps the app language code "cn" to "zh"; any other code, such as "en", passes through
        // unchanged, the same rule getLangType applies.
        String langType = "cn".equals(lang) ? "zh" : lang;
        return ApiLoader.observe(ApiLoader.apiService().getMatchDetailTabsInfo(matchId, matchType, 8, langType, getPid()));
    }

    /**
     * 发送短信
     * @param type 类型
     * @param countrycode 电话国家代码
     * @param mobile mobile 手机号
     * @return
     */
    public static Observable<RespBase> sendSms(int type, int countrycode, String mobile){
        // The wrapper takes (type, countrycode) while the endpoint takes (countrycode, type), so
        // the two arguments are reordered here.
        return ApiLoader.observe(ApiLoader.apiService().sendSms(countrycode, type, mobile));
    }

    /**
     * 密码登录
     * @param account 电话号码
     * @param password 密码
     */
    public static Observable<UserInfoEntry> loginByPwd(String account,
            String password, String countryCode){
        // apptype "1" and getPid() are fixed. The response goes through handleUserInfoResponse, so
        // a successful login also updates the stored session as a side effect of subscribing.
        return ApiLoader.observe(ApiLoader.apiService().loginByPwd(account, password, "1", getPid(), countryCode))
            .map(new Function<RespUserInfo, UserInfoEntry>() {
                @Override
                public UserInfoEntry apply(RespUserInfo resp) throws Throwable {
                    return handleUserInfoResponse(resp);
                }
            });
    }


    /**
     * 登出
     * @param uid
     * @param token
     * @return
     */
    public static Observable<RespBase> logOut(int uid, String token){
        return ApiLoader.observe(ApiLoader.apiService().logOut(uid, token));
    }

    /**
     * 手机号码+验证码登录
     * @param countrycode 电话国家代码
     * @param mobile 电话号码
     * @param code 验证码
     */
    public static Observable<UserInfoEntry> loginByPhone(int countrycode, String mobile,
                                                         String code){
        // apptype is 2 here against "1" in loginByPwd and loginNew; session storage happens in
        // handleUserInfoResponse as for the other logins.
        return ApiLoader.observe(ApiLoader.apiService().loginByPhone(countrycode, mobile, code, 2, getPid()))
            .map(new Function<RespUserInfo, UserInfoEntry>() {
                @Override
                public UserInfoEntry apply(RespUserInfo resp) throws Throwable {
                    return handleUserInfoResponse(resp);
                }
            });
    }



    /**
     * 手机号码+验证码登录并注册
     * @param account 电话号码
     * @param code 验证码
     */
    public static Observable<UserInfoEntry> loginWithCode(String account,
            String code, String password, String countryCode){
        // Delegates with a null loginType, which leaves that parameter out of the request.
        return loginNew(account, code, password, countryCode, null);
    }

    public static Observable<UserInfoEntry> loginNew(String account,
                                                         String code, String password, String countryCode, @Nullable String loginType){
        // Shares the session handling of the other login calls through handleUserInfoResponse.
        return ApiLoader.observe(ApiLoader.apiService().loginNew(account, code, password, "1", getPid(), countryCode, loginType))
            .map(new Function<RespUserInfo, UserInfoEntry>() {
                @Override
                public UserInfoEntry apply(RespUserInfo resp) throws Throwable {
                    return handleUserInfoResponse(resp);
                }
            });
    }

    /**
     * 修改手机号
     */
    public static Observable<UserInfoEntry> editPhone(String account, String newAccount){
        // toUserInfo forwards to handleUserInfoResponse, so a response to the phone change that
        // carries a token also replaces the stored login user.
        return ApiLoader.observe(ApiLoader.apiService().editPhone(account, newAccount))
            .map(new Function<RespUserInfo, UserInfoEntry>() {
                @Override
                public UserInfoEntry apply(RespUserInfo resp) throws Throwable {
                    return toUserInfo(resp);
                }
            });
    }




    /**
     * 第三方登录
     * @param account 电话号码
     * @param code 验证码
     */
    public static Observable<ImLoginBean> imUnion(String account, String code, String nickName, String countryCode){
        // Forwards all four values unchanged to im-union.
        return ApiLoader.observe(ApiLoader.apiService().imUnion(account, code, nickName, countryCode));
    }


    /**
     * 校验验证码
     * @param account 电话号码
     * @param code 验证码
     */
    public static Observable<RespBase> checkSmsCode(String account,
                                                         String code){
        // The "lang" preference defaults to "0" when unset, and that "0" is sent as langtype as
        // is, whereas getMatchDetail leaves langtype out in that case.
        String lang = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "lang", "0");
        return ApiLoader.observe(ApiLoader.apiService().
            checkSmsCode(account, code, "1", getPid(), lang));
    }

    /**
     * im登录，国家代码为空时默认86
     * @param account 电话号码
     */
    public static Observable<ImLoginBean> imLogin(String account, String nickName, String countryCode){
        // Null or empty country code becomes "86"; any other value is passed unchanged.
        String code = countryCode == null || countryCode.isEmpty() ? "86" : countryCode;
        return ApiLoader.observe(ApiLoader.apiService().imLogin(account, nickName, code));
    }

    /**
     * im游客登录
     */
    public static Observable<ImLoginBean> imVisitorRegister(){
        // Uses the device UUID from CoreApplicationLike as deviceNo for visitor registration.
        String deviceNo = CoreApplicationLike.deviceUuidFactory.getDeviceUuid().toString();

        return ApiLoader.observe(ApiLoader.apiService().imVisitorRegister(deviceNo));
    }



    /**
     * im发送验证码
     * @param account 电话号码
     */
    public static Observable<ImLoginBean> sendSmsCode(String account, String countryCode){
        return ApiLoader.observe(ApiLoader.apiService().sendSmsCode(account, countryCode));
    }

    public static Observable<ImCodeBean> getImCode(){
        return ApiLoader.observe(ApiLoader.apiService().getImCode());
    }

    public static Observable<UedEntryBean> getUedJumpUrl(){
        return ApiLoader.observe(ApiLoader.apiService().getUedJumpUrl());
    }

    /**
     * 第三方系统下载地址
     * @return
     */
    public static Observable<DownloadAppUrlResp> getDownloadAppUrl(){
        // Sends an empty version parameter to sys/getImProductHost.
        return ApiLoader.observe(ApiLoader.apiService().getDownloadYuanYouAppUrl(""));
    }

    /**
     * 赞助商
     * @return
     */
    public static Observable<SponsorBean> getSponsor(){
        return ApiLoader.observe(ApiLoader.apiService().getSponsor());
    }

    /**
     * 检测账号是否存在
     * @return
     */
    public static Observable<CheckAccountBean> checkAccount(String account, String countryCode){
        return ApiLoader.observe(ApiLoader.apiService().checkAccount(account, countryCode));
    }

    public static Observable<CheckIsVipBean> checkIsVip(int id){
        // Requires a logged-in user, because the token is read from getLoginUser() without a null
        // check. The same id goes out as both id and uid, and the raw body is handed to
        // parseVipBody inside the observed stream.
        return ApiLoader.observe(ApiLoader.apiService().checkIsVip(id, ServiceXQ.getInstance().getLoginUser().token, id, getPid())
                .map(body -> parseVipBody(body)));
    }

    /**
     * 解析vip响应，空响应视为会话失效
     */
    public static CheckIsVipBean parseVipBody(ResponseBody body) throws Throwable {
        // string() reads the whole body into memory and consumes it, so the body cannot be read a
        // second time.
        String json = body.string();
        // An empty body becomes a bean with invalidSession set instead of an error, so subscribers
        // receive a value rather than onError.
        if (TextUtils.isEmpty(json)) {
            CheckIsVipBean bean = new CheckIsVipBean();
            bean.invalidSession = true;
            return bean;
        }
        // Gson returns null for a body such as "null", which is treated like an empty body;
        // malformed JSON throws and ends the stream with an error.
        CheckIsVipBean bean = new Gson().fromJson(json, CheckIsVipBean.class);
        if (bean == null) {
            bean = new CheckIsVipBean();
            bean.invalidSession = true;
        }
        return bean;
    }

    /**
     * 接口：根据赛事id获取预测
     * @return
     */
    public static Observable<BetBean> getForecast(int type, int mid){
        // Token and uid default to "" and 0 for guests and are added only when set, so a guest
        // request carries just type and mid.
        String token = "";
        int uid = 0;
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            uid = ServiceXQ.getInstance().getLoginUser().id;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mid", mid);

        if(!ExampleUtil.isEmpty(token)){
            params.put("token", token);
        }
        if(uid!=0){
            params.put("uid", uid);
        }
        return ApiLoader.observe(ApiLoader.apiService().getForecast(params));
    }

    /**
     * 赛事投注
     * @return
     */
    public static Observable<EntryInformationDetail> bet(int type, int mid, int bettype, int betvalue, String amount,
                                                         MatchEntry matchEntry){
        // matchEntry must not be null, because its name and both team names are copied into the
        // query; amount is sent as the caller's string.
        String token = "";
        int uid = 0;
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            uid = ServiceXQ.getInstance().getLoginUser().id;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mid", mid);
        params.put("cname", matchEntry.name);
        params.put("hteam", matchEntry.hteam_name);
        params.put("ateam", matchEntry.ateam_name);
        params.put("bettype", bettype);
        params.put("betvalue", betvalue);
        params.put("amount", amount);
        if(!ExampleUtil.isEmpty(token)){
            params.put("token", token);
        }
        if(uid!=0){
            params.put("uid", uid);
        }
        return ApiLoader.observe(ApiLoader.apiService().getBet(params));
    }

    /**
     * 获取客服链接地址
     * @return
     */
    public static Observable<ChatResp> getChatLink(){
        return ApiLoader.observe(ApiLoader.apiService().getChatLink());
    }

    /**
     * 意見反饋
     *
     * @param uid
     * @param token
     * @param content
     * @return
     */
    public static Observable<RespBase> feedBack(int uid, String token, String content){
        return ApiLoader.observe(ApiLoader.apiService().feedBack(uid, token, content));
    }

    /**
     * 評論
     * @param newId 资讯id
     * @param msg 内容
     * @return
     */
    public static Observable<EntryInformationDetail> toComment(int newId, String msg){
        // Same guest rule as getForecast: token and uid join the query only for a logged-in user,
        // so a guest comment carries newsid and msg alone.
        Map<String, Object> params = new HashMap<>();
        String token = "";
        int uid = 0;
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            uid = ServiceXQ.getInstance().getLoginUser().id;
        }
        params.put("newsid", newId);
        params.put("msg", msg);
        if(!ExampleUtil.isEmpty(token)){
            params.put("token", token);
        }
        if(uid !=0){
            params.put("uid", uid);
        }
        return ApiLoader.observe(ApiLoader.apiService().toComment(params));
    }


    /**
     * 回复
     * @param newId 资讯id
     * @param msg 内容
     * @return
     */
    public static Observable<EntryInformationDetail> toReply(int newId, int commentId, String msg){
        Map<String, Object> params = new HashMap<>();
        String token = "";
        int uid = 0;
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            uid = ServiceXQ.getInstance().getLoginUser().id;
        }
        params.put("newsid", newId);
        // commentid names the comment being answered; the rest matches toComment.
        params.put("commentid", commentId);
        params.put("msg", msg);
        if(!ExampleUtil.isEmpty(token)){
            params.put("token", token);
        }
        if(uid !=0){
            params.put("uid", uid);
        }
        return ApiLoader.observe(ApiLoader.apiService().toReply(params));
    }

    /**
     * 点赞
     * @param newsId 资讯id
     * @param status 是否点赞
     * @return
     */
    public static Observable<RespBase> toLike(int newsId, int status){
        Map<String, Object> params = new HashMap<>();
        String token = "";
        int uid = 0;
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            uid = ServiceXQ.getInstance().getLoginUser().id;
        }
        params.put("newsid", newsId);
        // status is forwarded as given; the caller decides which value means like and which means
        // unlike.
        params.put("status", status);
        if(!ExampleUtil.isEmpty(token)){
            params.put("token", token);
        }
        if(uid !=0){
            params.put("uid", uid);
        }
        return ApiLoader.observe(ApiLoader.apiService().toLike(params));
    }


    /**
     * 点赞-回复的
     * @param newsId 资讯id
     * @param status 是否点赞
     * @return
     */
    public static Observable<RespBase> toLikeForReply(int newsId,int commentId, int status){
        Map<String, Object> params = new HashMap<>();
        String token = "";
        int uid = 0;
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            uid = ServiceXQ.getInstance().getLoginUser().id;
        }
        params.put("newsid", newsId);
        // Both newsid and commentid are sent, so the server can tell which reply is liked; token
        // and uid follow the guest rule of toLike.
        params.put("commentid", commentId);
        params.put("status", status);
        if(!ExampleUtil.isEmpty(token)){
            params.put("token", token);
        }
        if(uid !=0){
            params.put("uid", uid);
        }
        return ApiLoader.observe(ApiLoader.apiService().toLikeForReply(params));
    }

    /**
     * 获取评论列表
     * @param newsId 资讯id
     * @return
     */
    public static Observable<CommentListBean> getCommentList(int newsId, int page){
        Map<String, Object> params = new HashMap<>();
        String token = "";
        int uid = 0;
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            uid = ServiceXQ.getInstance().getLoginUser().id;
        }
        params.put("newsid", newsId);
        params.put("pn", page);
        // Page size is fixed at 10 and the caller's page is sent as pn.
        params.put("ps", 10);
        if(!ExampleUtil.isEmpty(token)){
            params.put("token", token);
        }
        if(uid !=0){
            params.put("uid", uid);
        }
        return ApiLoader.observe(ApiLoader.apiService().commentList(params));
    }

    /**
     * 获取资讯分类列表
     */
    public static Observable<List<CatEntry>> getInformationCategory(){
        return ApiLoader.observe(ApiLoader.apiService().getInfomationCategory())
                .map(new Function<InformationCategoryResp, List<CatEntry>>() {
                    @Override
                    public List<CatEntry> apply(InformationCategoryResp catListResp) throws Throwable {
                        Timber.e("informationResp=" + catListResp);
                        // Returns data as is; if it is null, RxJava rejects the null from map and
                        // the subscriber gets an error instead of a list.
                        return catListResp.data;
                    }
                });
    }

    /**
     * 获取资讯详情
     */
    public static Observable<EntryInformationDetail> getInformationDetail(int newsid, int isnewflag, int uid, String token){
        Map<String, Object> params = new HashMap<>();
        params.put("newsid", newsid);
        params.put("isnewflag", isnewflag);
        // uid and token are sent together only when both are present; a uid without a token, or a
        // token with uid 0, sends neither.
        if (uid != 0 && !ExampleUtil.isEmpty(token)) {
            params.put("uid", uid);
            params.put("token", token);
        }
        return ApiLoader.observe(ApiLoader.apiService().getInfomationDetail(params));
    }

    /**
     * 获取资讯列表
     */
    public static Observable<EntryInformationList> getInformationList(int cid, int page){
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("pn", page);
        // Page size is fixed at 20, while getCommentList uses 10.
        params.put("ps", 20);
        return ApiLoader.observe(ApiLoader.apiService().getInfomationList(params));
    }

    /**
     * 获取比赛相关资讯列表
     */
    public static Observable<EntryInformationList> getInformationListByMatch(int type, int mid){
        Map<String, Object> params = new HashMap<>();
        // Same endpoint filtered by match instead of category, with only type and mid and no
        // paging values.
        params.put("type", type);
        params.put("mid", mid);
        return ApiLoader.observe(ApiLoader.apiService().getInfomationList(params));
    }

    /**
     * 获取客户信息
     * @param uid
     * @param token
     * @return
     */
    public static Observable<UserInfoEntry> getUserInfo(int uid, String token){
        return ApiLoader.observe(ApiLoader.apiService().getUserInfo(uid, token))
            .map(new Function<RespUserInfo, UserInfoEntry>() {
                @Override
                public UserInfoEntry apply(RespUserInfo resp) throws Throwable {
                    // A token in the response refreshes the stored login user through
                    // handleUserInfoResponse.
                    return handleUserInfoResponse(resp);
                }
            });
    }

    /**
     * 通过极光注册id获取im账号
     */
    public static Observable<UserInfoEntry> getJpushImAccount(String clientRegistrationId){
        return ApiLoader.observe(ApiLoader.apiService().getJpushImAccount(clientRegistrationId))
            .map(new Function<RespBase, UserInfoEntry>() {
                @Override
                public UserInfoEntry apply(RespBase resp) throws Throwable {
                    // data is a Map when the JSON object was converted generically; any other
                    // shape yields an empty UserInfoEntry rather than an error, so im_account and
                    // im_pwd may both be null.
                    Object data = resp.data;
                    if (data instanceof Map) {
                        Map map = (Map) data;
                        UserInfoEntry entry = new UserInfoEntry();
                        // Values are stringified with toString(), so a number parsed by Gson as
                        // 123.0 would become the text "123.0".
                        if (map.get("account") != null) {
                            entry.im_account = map.get("account").toString();
                        }
                        if (map.get("password") != null) {
                            entry.im_pwd = map.get("password").toString();
                        }
                        return entry;
                    }
                    return new UserInfoEntry();
                }
            });
    }

    public static UserInfoEntry toUserInfo(RespUserInfo info){
        // Forwards to handleUserInfoResponse with the same side effects on the stored session.
        return handleUserInfoResponse(info);
    }

    public static UserInfoEntry handleUserInfoResponse(RespUserInfo resp){
        // When userinfo is absent, the returned bean carries only code and msg so callers can read
        // the status, and nothing is stored.
        UserInfoEntry body = resp.userinfo;
        //兼容接口返回结果为空
        if(body == null){
            body = new UserInfoEntry();
            body.code = resp.code;
            body.msg = resp.msg;
            return body;
        }
        // code, msg and token come from the outer response and are copied onto the user bean,
        // which then serves as the stored session object.
        body.code = resp.code;
        body.msg = resp.msg;
        body.token = resp.token;

        // Only a non-empty token changes local state: the whole response is serialized under
        // "h5_login_user" and the bean becomes the login user.
        if(!TextUtils.isEmpty(body.token)){
            SPUtils.getInstance().put("h5_login_user", XQ.toJson(resp), true);
            //保留原有im账号密码
            UserInfoEntry old = ServiceXQ.getInstance().getLoginUser();
            // The bean from the response is new, so the IM credentials of the previous login user
            // are copied over; without this, a profile refresh would clear im_account and im_pwd.
            if(old!=null){
                body.im_account = old.im_account;
                body.im_pwd = old.im_pwd;
            }
            ServiceXQ.getInstance().updateLoginUser(body);
        }
        return body;
    }

    /**
     * 用于更新用户信息
     * @return
     */
    public static Observable<RespBase> setAvatar(int uid, String token, int editType, String value){
        // accid is sent empty and langtype fixed to "zh"; setNickName posts to the same
        // au/user/edit path without those two values.
        return ApiLoader.observe(ApiLoader.apiService().setAvatar(uid, token, editType, value, getPid(), "", "zh"));
    }

    /**
     * 用于更新用户信息
     * @return
     */
    public static Observable<RespBase> setNickName(int uid, String token, int editType, String value){
        return ApiLoader.observe(ApiLoader.apiService().setNickName(uid, token, editType, value, getPid()));
    }

    /**
     * 获取随机的昵称
     * @return
     */
    public static Observable<ResponsNickName> getRandomNickname(){
        Timber.d("请求昵称");
        return ApiLoader.observe(ApiLoader.apiService().getRandomNikeName(getPid()));
    }

    public static Observable<MyCenterInfoResp> myCenter(String token, int id){
        // Language is fixed to "zh" whatever the app setting.
        return ApiLoader.observe(ApiLoader.apiService().myCenter(token, id, getPid(), "zh"));
    }

    /**
     * 获取平台id
     * @return
     */
    public static String getPid(){
        // Constant platform id; the wrappers that call it send "4" as pid, and getVersionCheckUrl
        // writes ptype=4 into its URL separately.
        return "4";
    }

    /**
     * 获取当前语言，cn 转为 zh
     */
    public static String getLangType(){
        String lang = FanYiUtils.getCurrentLanguage();
        // Only "cn" is rewritten; other codes such as "en" come back unchanged, and a null
        // language is returned as null.
        return "cn".equals(lang) ? "zh" : lang;
    }

    /**
     * 获取登录token，未登录时返回 "null"
     * @return
     */
    public static String getTokenOrNull(){
        // Any exception during the lookup is swallowed, so guests and lookup failures both get the
        // literal string "null", which the endpoints receive as the token value.
        try{
            if(ServiceXQ.getInstance().isLoggedIn() && ServiceXQ.getInstance().getLoginUser() != null
                && !TextUtils.isEmpty(ServiceXQ.getInstance().getLoginUser().token)){
                return ServiceXQ.getInstance().getLoginUser().token;
            }
        }catch(Exception e){
            // ignore
        }
        return "null";
    }

    /**
     * 注册云信帐号
     *
     * @param deivceid
     * @param mobile
     * @param type
     * @param uid
     * @param nickname
     * @return
     */
    public static Observable<EntryCreateNimAccount> registerIMAccount(String deivceid, String mobile, int type,
                                                            String uid, String nickname)
    {
        // apptype "1" and getPid() are fixed; the other values are forwarded in the endpoint's
        // order.
        return ApiLoader.observe(ApiLoader.apiService().registerIMAccount("1", type, deivceid, mobile, uid, nickname, getPid()));
    }

    /**
     * 比赛详情
     */
    public static Observable<MatchEntry> getMatchDetail(int type, int mid, String token, int uid){
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mid", mid);
        // isnew is always 1 and pid always getPid().
        params.put("isnew", 1);
        params.put("pid", getPid());
        String lang = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "lang", "0");
        // langtype is added only when the "lang" preference holds something other than its "0"
        // default.
        if (!lang.equals("0")) {
            params.put("langtype", lang);
        }
        return ApiLoader.observe(ApiLoader.apiService().getMatchDetail(params)
                .map(new Function<MatchDetailResp, MatchEntry>() {
                    @Override
                    public MatchEntry apply(MatchDetailResp resp) throws Throwable {
                        Timber.d("resp=" + resp);
                        // resp.data and its matchinfo must be present; if either is missing the
                        // map throws and the stream ends with an error.
                        MatchEntry matchinfo = resp.data.matchinfo;
                        // Normalization fills the live URL lists and derived date and score fields
                        // and, for type 2 with a score, swaps home and away; the flags copied next
                        // come straight from data and are not swapped.
                        normalizeMatchEntry(matchinfo);
                        MatchDetailResp.MatchDetaiData data = resp.data;
                        matchinfo.live_type_onoff = data.live_type_onoff;
                        matchinfo.hascount = data.hascount;
                        matchinfo.hasrank = data.hasrank;
                        matchinfo.haslineup = data.haslineup;
                        matchinfo.likeMatchList = data.likeMatchList;
                        matchinfo.token = data.token;
                        matchinfo.online_num = data.online_num;
                        return matchinfo;
                    }
                }));
    }

    public static Observable<RespMatchChatRoomId> getMatchChatroomId(int type, int mid){
        return ApiLoader.observe(ApiLoader.apiService().getMatchChatroomId(type, mid));
    }


    /**
     * 篮球比赛阵容
     * @param matchId 比赛ID
     * @return
     */
    public static Observable<RespMatchDetailLineUp> getMatchLineUp(int matchId){
        // Tab (type 1, tabtype 5). A Map payload is converted field by field, and anything else,
        // null included, yields an empty bean instead of an error.
        return ApiLoader.observe(ApiLoader.apiService().getMatchDetailTabs(matchId, 1, 5))
                .map(new Function<RespBase, RespMatchDetailLineUp>() {
                    @Override
                    public RespMatchDetailLineUp apply(RespBase resp) throws Throwable {
                        if(resp.data instanceof Map){
                            return XQ.convertMapToBean((Map) resp.data, RespMatchDetailLineUp.class);
                        }
                        return new RespMatchDetailLineUp();
                    }
                });
    }

    /**
     * 篮球比赛数据Resp
     * @return
     */
    public static Observable<RespMatchDetailBasketballStat> getMatchBasketballStat(int matchid){
        // Tab (type 2, tabtype 2), whose data mixes JSON maps and caret-separated strings; the map
        // below turns it into best-player, player, team and injury lists.
        return ApiLoader.observe(ApiLoader.apiService().getMatchDetailTabs(matchid, 2, 2))
            .map(new Function<RespBase, RespMatchDetailBasketballStat>() {
                @Override
                public RespMatchDetailBasketballStat apply(RespBase resp) throws Throwable {
                    RespMatchDetailBasketballStat entry = new RespMatchDetailBasketballStat();
                    if (resp.data != null) {
                        // The data is stringified and parsed back into a Map; the code then
                        // expects the keys awayrank, homerank, players and injury.
                        Map map = XQ.parseJson(String.valueOf(resp.data), Map.class);
                        //处理最佳球员排名
                        List<EntryMatchBasketballStatBestPlayer> beskPlayerList = buildBestPlayerListFromJson(map.get("awayrank"), map.get("homerank"));
                        // awayrank is passed as the first argument and homerank as the second; the
                        // list is null when either side lacks defen, lanban or zhugong.
                        entry.bestPlayerList = beskPlayerList;

                        //处理球员数据
                        List players = (List) map.get("players");
                        // players needs at least four entries: index 1 holds the rows stored as
                        // homePlayerList, index 0 those stored as awayPlayerList, and indexes 2
                        // and 3 are the two team strings. A missing players key or fewer entries
                        // throws and ends the stream with an error.
                        List<EntryMatchBasketballStatPlayer> homePlayerList = buildPlayerStatsFromString(players.get(1));
                        List<EntryMatchBasketballStatPlayer> awayPlayerList = buildPlayerStatsFromString(players.get(0));
                        entry.homePlayerList = homePlayerList;
                        entry.awayPlayerList = awayPlayerList;

                        //处理球队数据
                        List<EntryMatchBasketballStatTeam> teamList = buildTeamStatList(players.get(2), players.get(3));
                        entry.teamList = teamList;

                        //处理伤停
                        List<RespMatchDetailBasketballStat.InjuryItem> injuryList = buildInjuryList(map.get("injury"));
                        // injury is optional; a missing or non-list value gives an empty list.
                        entry.injury = injuryList;
                    }
                    return entry;
                }
            });
    }

    /**
     * 篮球比赛赛季数据
     * @return
     */
    public static Observable<RespMatchDetailBasketballStat> getSeasonBasketballStat(int matchid){
        // Season data comes from its own endpoint with type 2, tabtype 2 and "zh"; its payload is
        // nested maps and lists rather than caret strings.
        return ApiLoader.observe(ApiLoader.apiService().getMatchDetailSeasonData(matchid, 2, 2, "zh"))
            .map(new Function<RespBase, RespMatchDetailBasketballStat>() {
                @Override
                public RespMatchDetailBasketballStat apply(RespBase resp) throws Throwable {
                    RespMatchDetailBasketballStat entry = new RespMatchDetailBasketballStat();
                    if (resp.data == null) {
                        return entry;
                    }
                    Map root = null;
                    // Data may already be a Map or may be a JSON string; both paths lead to root,
                    // and if root ends up null the empty bean is returned.
                    if (resp.data instanceof Map) {
                        root = (Map) resp.data;
                    } else {
                        root = XQ.parseJson(String.valueOf(resp.data), Map.class);
                    }
                    if (root == null) {
                        return entry;
                    }

                    //赛季最佳
                    Object homeRankObj = root.get("homeRank");
                    // Accepts camel-case or lowercase rank keys, preferring homeRank and awayRank
                    // when both spellings are present.
                    if (homeRankObj == null) {
                        homeRankObj = root.get("homerank");
                    }
                    Object awayRankObj = root.get("awayRank");
                    if (awayRankObj == null) {
                        awayRankObj = root.get("awayrank");
                    }
                    // buildBestPlayerList returns null unless both rank objects are maps with
                    // defen, lanban and zhugong entries; awayRankObj is passed first.
                    List<EntryMatchBasketballStatBestPlayer> beskPlayerList = buildBestPlayerList(awayRankObj, homeRankObj);
                    entry.bestPlayerList = beskPlayerList;

                    //球队数据
                    Object homeTeamObj = root.get("homeTeam");
                    Object awayTeamObj = root.get("awayTeam");
                    // teamList is set only when both team objects are maps; otherwise the field is
                    // left as the new bean has it.
                    if (homeTeamObj instanceof Map && awayTeamObj instanceof Map) {
                        List<EntryMatchBasketballStatTeam> teamList = buildTeamStatListFromMaps(homeTeamObj, awayTeamObj);
                        entry.teamList = teamList;
                    }

                    //球员数据
                    Object homePlayersObj = root.get("awayPlayers");
                    // homePlayerList is built from the value under awayPlayers and awayPlayerList
                    // from the value under homePlayers; buildPlayerStats returns an empty list
                    // when a key is missing.
                    Object awayPlayersObj = root.get("homePlayers");
                    List<EntryMatchBasketballStatPlayer> homePlayerList = buildPlayerStats(homePlayersObj);
                    List<EntryMatchBasketballStatPlayer> awayPlayerList = buildPlayerStats(awayPlayersObj);
                    entry.homePlayerList = homePlayerList;
                    entry.awayPlayerList = awayPlayerList;

                    List<RespMatchDetailBasketballStat.InjuryItem> injuryList = buildInjuryList(root.get("injury"));
                    entry.injury = injuryList;

                    return entry;
                }
            });
    }

    /**
     * 篮球比赛直播数据（技术统计与文字直播）
     * @return
     */
    public static Observable<RespMatchDetailLive> getBasketballLive(int mid){
        // Tab (type 2, tabtype 1): builds scoring stats, text-live sections, score, timer, shot
        // points and players for one basketball match.
        return ApiLoader.observe(ApiLoader.apiService().getMatchDetailTabs(mid, 2, 1))
                .map(new Function<RespBase, RespMatchDetailLive>() {
                    @Override
                    public RespMatchDetailLive apply(RespBase resp) throws Throwable {
                        RespMatchDetailLive live = new RespMatchDetailLive();
                        // An empty data map becomes an error whose message is a localized string,
                        // delivered to subscribers through onError.
                        Map map = XQ.parseJson(String.valueOf(resp.data), Map.class);
                        if (map.size() == 0) {
                            throw new NullPointerException(CoreApplicationLike.getApplicationLike()
                                    .getString(R.string.app_i18n_0030));
                        }
                        Map<Integer, EntryMatchDetailLiveStats> statMap = new HashMap<>();
                        // Each stats row is a list of [type, home, away]; rows that are not lists
                        // are skipped, and a later row with the same type replaces an earlier one
                        // in statMap.
                        List statsList = (List) map.get("stats");
                        if (statsList != null) {
                            for (Object statObj : statsList) {
                                if (statObj instanceof List) {
                                    List statItem = (List) statObj;
                                    EntryMatchDetailLiveStats stats = new EntryMatchDetailLiveStats();
                                    int statType = NumberXQ.toInt(statItem.get(0));
                                    stats.type = statType;
                                    //类型1按3分、类型2按2分折算
                                    if (1 == statType) {
                                        // Example: the row [1, 8, 5] gives home "24" and away
                                        // "15", and [2, 20, 18] gives "40" and "36"; rows of any
                                        // other type keep their raw values as text.
                                        stats.home = "" + NumberXQ.toInt(statItem.get(1)) * 3;
                                        stats.away = "" + NumberXQ.toInt(statItem.get(2)) * 3;
                                    } else if (2 == statType) {
                                        stats.home = "" + NumberXQ.toInt(statItem.get(1)) * 2;
                                        stats.away = "" + NumberXQ.toInt(statItem.get(2)) * 2;
                                    } else {
                                        stats.home = "" + statItem.get(1);
                                        stats.away = "" + statItem.get(2);
                                    }
                                    statMap.put(stats.type, stats);
                                }
                            }
                        }
                        // timer and score are copied as raw lists without checks.
                        live.timer = (List) map.get("timer");
                        Object idObj = map.get("id");
                        if (idObj != null) {
                            live.id = NumberXQ.toLong(idObj);
                        }
                        Object trendObj = map.get("matchTrendDetail");
                        if (trendObj != null) {
                            // The trend object is serialized back to JSON and parsed as a
                            // MatchTrendDetail.
                            live.matchTrendDetail = XQ.parseJson(XQ.toJson(trendObj), MatchTrendDetail.class);
                        }
                        List<List<EntryMatchDetailLiveTextLive>> textLiveEventList = new ArrayList<>();
                        // tlive is a list of sections, each a list of event strings.
                        List sections = (List) map.get("tlive");
                        Timber.e("篮球总节数=" + (sections != null ? (Object) sections : "null"));
                        if (sections != null) {
                            Timber.d("篮球总节数：" + sections.size());
                            for (int i = 0; i < sections.size(); i++) {
                                List<EntryMatchDetailLiveTextLive> sectionEvents = new ArrayList<>();
                                Object sectionObj = sections.get(i);
                                if (sectionObj instanceof List) {
                                    List events = (List) sectionObj;
                                    for (int j = 0; j < events.size(); j++) {
                                        // Each event is a caret-separated string needing at least
                                        // seven fields: 0 index, 2 time, 3 position, 5 score and 6
                                        // data, while fields 1 and 4 are not read. A shorter event
                                        // throws and fails the whole mapping.
                                        String[] parts = events.get(j).toString().split("\\^");
                                        EntryMatchDetailLiveTextLive event = new EntryMatchDetailLiveTextLive();
                                        event.index = NumberXQ.toInt(parts[0]);
                                        event.time = parts[2];
                                        // Sections 0 to 5 get a localized prefix on the time, the
                                        // first four from section1 to section4 and the next two
                                        // from app_i18n_0031 and app_i18n_0032; a seventh or later
                                        // section keeps the bare time.
                                        if (i == 0) {
                                            event.time = CoreApplicationLike.getApplicationLike()
                                                    .getString(R.string.section1) + event.time;
                                        }
                                        if (i == 1) {
                                            event.time = CoreApplicationLike.getApplicationLike()
                                                    .getString(R.string.section2) + event.time;
                                        }
                                        if (i == 2) {
                                            event.time = CoreApplicationLike.getApplicationLike()
                                                    .getString(R.string.section3) + event.time;
                                        }
                                        if (i == 3) {
                                            event.time = CoreApplicationLike.getApplicationLike()
                                                    .getString(R.string.section4) + event.time;
                                        }
                                        if (i == 4) {
                                            event.time = CoreApplicationLike.getApplicationLike()
                                                    .getString(R.string.app_i18n_0031) + event.time;
                                        }
                                        if (i == 5) {
                                            event.time = CoreApplicationLike.getApplicationLike()
                                                    .getString(R.string.app_i18n_0032) + event.time;
                                        }
                                        event.score = parts[5];
                                        event.data = parts[6];
                                        event.position = NumberXQ.toInt(parts[3]);
                                        sectionEvents.add(event);
                                    }
                                }
                                // Events are reversed inside each section, so the last event in
                                // the server's order comes first; the section order itself is
                                // kept.
                                Collections.reverse(sectionEvents);
                                textLiveEventList.add(sectionEvents);
                            }
                        }
                        live.score = (List) map.get("score");
                        live.statMap = statMap;
                        live.textLiveEventList = textLiveEventList;
                        live.token = resp.token;
                        Object shootPoint = map.get("shootPoint");
                        // shootPoint and players are set only when they are lists; otherwise those
                        // fields keep their defaults.
                        if (shootPoint instanceof List) {
                            live.shootPoint = (List) shootPoint;
                        }
                        Object players = map.get("players");
                        if (players instanceof List) {
                            live.players = (List) players;
                        }
                        return live;
                    }
                });
    }

    /**
     * 文字直播
     * @return
     */
    public static Observable<RespMatchDetailLive> getMatchTextLive(int mid){
        return ApiLoader.observe(ApiLoader.apiService().getMatchDetailTabs(mid, 1, 1))
                .map(new Function<RespBase, RespMatchDetailLive>() {
                    @Override
                    public RespMatchDetailLive apply(RespBase resp) throws Throwable {
                        // A Map payload is converted directly; any other value is stringified and
                        // parsed as JSON.
                        RespMatchDetailLive entry = resp.data instanceof Map ? XQ.convertMapToBean((Map) resp.data, RespMatchDetailLive.class)
                                : XQ.parseJson(String.valueOf(resp.data), RespMatchDetailLive.class);
                        // An id of 0, which is also what a missing id gives, becomes an error
                        // carrying a localized message.
                        if(entry.id == 0){
                            throw new NullPointerException(CoreApplicationLike.getApplicationLike()
                                .getString(R.string.app_i18n_0029));
                        }

                        //排序
                        List<EntryMatchDetailLiveTextLive> tlive = entry.tlive;
                        if(tlive!=null){
                            Collections.sort(tlive, new Comparator<EntryMatchDetailLiveTextLive>() {
                                //倒序
                                @Override
                                public int compare(EntryMatchDetailLiveTextLive o1, EntryMatchDetailLiveTextLive o2) {
                                    // Sorted by index descending: indexes 3, 7 and 5 come out as
                                    // 7, 5, 3.
                                    int a = o1.index - o2.index;
                                    if(a > 0){
                                        return -1;
                                    }else if(a < 0){
                                        return 1;
                                    }else{
                                        return 0;
                                    }
                                }
                            });
                        }

                        List<EntryMatchDetailLiveStats> stats = entry.stats;
                        if(stats!=null){
                            // Sorted by type ascending: types 4, 1 and 2 come out as 1, 2, 4.
                            Collections.sort(stats, new Comparator<EntryMatchDetailLiveStats>() {
                                //升序
                                @Override
                                public int compare(EntryMatchDetailLiveStats o1, EntryMatchDetailLiveStats o2) {
                                    int a = o1.type - o2.type;
                                    if(a > 0){
                                        return 1;
                                    }else if(a < 0){
                                        return -1;
                                    }else{
                                        return 0;
                                    }
                                }
                            });
                        }
                        entry.token = resp.token;
                        return entry;
                    }
                });
    }

    /**
     * Both the ishot and isHot fields are read, and either being 1 marks the match as hot; null is
     * never hot.
     */
    public static boolean isHotMatch(MatchEntry entry) {
        if (entry == null) {
            return false;
        }
        return entry.ishot == 1 || entry.isHot == 1;
    }

    /**
     * Forwards to isHotMatch.
     */
    public static boolean isHot(MatchEntry data) {
        return isHotMatch(data);
    }

    /**
     * 补全并整理比赛数据：直播地址、时间、比分，type为2时交换主客队
     */
    public static void normalizeMatchEntry(MatchEntry entry) {
        // Null entries are ignored.
        if (entry == null) {
            return;
        }
        // Missing live URL lists become empty lists, so the loops below and later readers can
        // iterate without null checks.
        if (entry.live_cartoon_url == null) {
            entry.live_cartoon_url = new ArrayList<>();
        }
        if (entry.live_urls == null) {
            entry.live_urls = new ArrayList<>();
        }
        if (entry.global_live_urls == null) {
            entry.global_live_urls = new ArrayList<>();
        }
        if (entry.mirror_live_urls == null) {
            entry.mirror_live_urls = new ArrayList<>();
        }
        // The derived map and list are emptied before being rebuilt, so entries from an earlier
        // normalization do not survive.
        entry.allLiveUrlMap.clear();
        entry.allLiveUrlList.clear();
        entry.matchStatus = MatchStatus.getByCode(entry.status);
        entry.time = ExampleUtil.formatTime(entry.time);
        // matchtime must follow yyyy-MM-dd HH:mm:ss; a parsed value sets matchDay to the date plus
        // the weekday name in Locale.CHINA and matchHour to HH:mm, while an unparseable or missing
        // value leaves both empty.
        Date date = TimeUtils.string2Date(entry.matchtime, "yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            entry.matchDay = String.format("%s %s", TimeUtils.date2String(date, "yyyy-MM-dd"),
                    new SimpleDateFormat("EEEE", Locale.CHINA).format(date));
            entry.matchHour = TimeUtils.date2String(date, "HH:mm");
        } else {
            entry.matchDay = "";
            entry.matchHour = "";
        }
        // The flags follow the lists: an empty cartoon list clears showLiveAnim and an empty
        // live_urls list clears showLiveVideo.
        entry.showLiveAnim = CollectionUtils.isNotEmpty(entry.live_cartoon_url);
        entry.showLiveVideo = CollectionUtils.isNotEmpty(entry.live_urls);
        // Cartoon entries get status 1 only while the match status is MATCHING and 0 otherwise,
        // and all get index 99 so they sort after entries with lower indexes.
        for (MatchEntry.LiveUrl url : entry.live_cartoon_url) {
            if (MatchStatus.MATCHING == entry.matchStatus) {
                url.status = 1;
            } else {
                url.status = 0;
            }
            url.index = 99;
            // The map is keyed by name, so a live_urls entry with the same name as a cartoon entry
            // replaces it, because live_urls are inserted afterwards.
            entry.allLiveUrlMap.put(url.name, url);
        }
        for (MatchEntry.LiveUrl url : entry.live_urls) {
            entry.allLiveUrlMap.put(url.name, url);
        }
        List<MatchEntry.LiveUrl> mirrorLiveUrls = entry.mirror_live_urls;
        if (mirrorLiveUrls != null) {
            for (MatchEntry.LiveUrl url : mirrorLiveUrls) {
                // Mirror and global URLs only attach to an existing entry of the same name; one
                // with no matching name is dropped.
                MatchEntry.LiveUrl existing = entry.allLiveUrlMap.get(url.name);
                if (existing != null) {
                    existing.mirrorUrl = url.url;
                }
            }
        }
        List<MatchEntry.LiveUrl> globalLiveUrls = entry.global_live_urls;
        if (globalLiveUrls != null) {
            for (MatchEntry.LiveUrl url : globalLiveUrls) {
                MatchEntry.LiveUrl existing = entry.allLiveUrlMap.get(url.name);
                if (existing != null) {
                    existing.globalUrl = url.url;
                }
            }
        }
        // The list is built from the map's values, so its order before sorting depends on the map
        // and only the index sort below fixes it.
        ArrayList<MatchEntry.LiveUrl> list = new ArrayList<>(entry.allLiveUrlMap.values());
        //按 index 升序
        Collections.sort(list, new Comparator<MatchEntry.LiveUrl>() {
            @Override
            public int compare(MatchEntry.LiveUrl o1, MatchEntry.LiveUrl o2) {
                // diff is o2 minus o1 and a positive diff returns -1, so the smaller index comes
                // first: indexes 99, 1 and 5 become 1, 5, 99.
                int diff = o2.index - o1.index;
                if (diff > 0) {
                    return -1;
                }
                if (diff < 0) {
                    return 1;
                }
                return 0;
            }
        });
        entry.allLiveUrlList = list;
        String score = entry.score;
        // The score is split on "-": "3-1" gives homeScore "3" and awayScore "1". A score with no
        // "-" has no second part and throws, which getMatchListHome catches per item.
        if (score != null && !ExampleUtil.isEmpty(score)) {
            String[] scores = entry.score.split("-");
            String homeScore = scores[0];
            entry.homeScore = homeScore;
            String awayScore = scores[1];
            entry.awayScore = awayScore;
            // Type 2 swaps the sides: "3-1" becomes homeScore "1", awayScore "3" and score "1-3",
            // and names, logos and ids trade places. The swap sits inside the score branch, so an
            // empty score leaves the sides as they are, and running this twice on one type 2 entry
            // swaps them back.
            if (entry.type == 2) {
                String hteamName = entry.hteam_name;
                String ateamName = entry.ateam_name;
                String hteamLogo = entry.hteam_logo;
                String ateamLogo = entry.ateam_logo;
                String hteamId = entry.hteam_id;
                String ateamId = entry.ateam_id;
                entry.homeScore = awayScore;
                entry.awayScore = homeScore;
                entry.score = awayScore + "-" + homeScore;
                entry.hteam_name = ateamName;
                entry.ateam_name = hteamName;
                entry.hteam_logo = ateamLogo;
                entry.ateam_logo = hteamLogo;
                entry.hteam_id = ateamId;
                entry.ateam_id = hteamId;
            }
        }
    }

    public static Observable<EntryOtherSort> getOtherMatch(){
        return ApiLoader.observe(ApiLoader.apiService().OtherMatch());
    }

    public static Observable<EntryMatchOther> getOtherMatchList(int sporttype, int matchtype, int pageNum, int pageSize){
        return ApiLoader.observe(ApiLoader.apiService().getOtherMatchList(sporttype, matchtype, pageNum, pageSize));
    }

    /***
     * 获取matchList
     * @param isResult
     * @param type
     * @param cid
     * @param ishot
     * @param pageNum
     * @param pageSize
     * @param starttime
     * @param endtime
     * @param level
     * @param token
     * @param name
     * @param cids
     * @param zoneId
     * @param teamIds
     * @param zhuboType
     * @return
     */
    public static Observable<MatchListHomeResp> getMatchListHome(boolean isResult, int type, int cid,
                                                                  int ishot, int pageNum, int pageSize, String starttime, String endtime,
                                                                  String token, int uid, int level, String name,
                                                                  String cids,
                                                                  String types,
                                                                  String zoneId,
                                                                  String teamIds,
                                                                  int zhuboType,
                                                                  String zhubos,
                                                                  boolean allowNullParam) {
        Map<String, Object> params = new HashMap<>();
        // isfanye is always sent as 1.
        int isfanye = 1;
        // Both branches put the same type value, so FanYiUtils.isEnabled() does not change this
        // request.
        if (!FanYiUtils.isEnabled()) {
            params.put("type", type);
        } else {
            params.put("type", type);
        }
        // Result lists add status 2; otherwise no status filter is sent.
        if (isResult) {
            params.put("status", 2);

        }
        params.put("cid", cid);
        params.put("ishot", ishot);
        params.put("pn", pageNum);
        params.put("ps", pageSize);
        params.put("isfanye", isfanye);
        params.put("pid", getPid());
        if (!ExampleUtil.isEmpty(starttime)) {
            params.put("starttime", starttime);
        }
        if (!ExampleUtil.isEmpty(endtime)) {
            params.put("endtime", endtime);
        }
        // allowNullParam controls placeholders: when true, a missing level, name or teamIds is
        // sent as "", a missing token as the string "null" and a missing zoneId as the device time
        // zone id such as Asia/Shanghai; when false those keys are left out.
        if (level != -1) {
            params.put("level", level);
        } else if (allowNullParam) {
            params.put("level", "");
        }
        if (!ExampleUtil.isEmpty(name)) {
            params.put("name", name);
        } else if (allowNullParam) {
            params.put("name", "");
        }

        if (!ExampleUtil.isEmpty(cids)) {
            params.put("cids", cids);
        }
        if (!ExampleUtil.isEmpty(types)) {
            params.put("types", types);
        }
        // langtype is always sent, with cn mapped to zh by getLangType.
        params.put("langtype", getLangType());
        if (!ExampleUtil.isEmpty(token)) {
            params.put("token", token);
        } else if (allowNullParam) {
            params.put("token", "null");
        }
        if (!ExampleUtil.isEmpty(zoneId)) {
            params.put("zoneId", zoneId);
        } else if (allowNullParam) {
            params.put("zoneId", TimeZone.getDefault().getID());
        }
        if(!ExampleUtil.isEmpty(teamIds)){
            params.put("teamIds", teamIds);
        } else if (allowNullParam) {
            params.put("teamIds", "");
        }
        // Hot-list default: when zhuboType is -1 and the request has ishot 1 and type 0, zhuboType
        // 1 is sent; any remaining -1 leaves the parameter out.
        if (zhuboType == -1 && ishot == 1 && type == 0) {
            zhuboType = 1;
        }

        if (!ExampleUtil.isEmpty(zhubos)) {
            params.put("zhubos", zhubos);
        }
        if (zhuboType != -1) {
            params.put("zhuboType", zhuboType);
        }
        return ApiLoader.observe(ApiLoader.apiService().getMatchList(params)
            .map(new Function<MatchListResp, MatchListHomeResp>() {
                @Override
                public MatchListHomeResp apply(MatchListResp resp) {
                    // The result always has a non-null dataList; exceptions while building are
                    // logged and leave whatever was set, so errors in this mapping do not reach
                    // onError.
                    MatchListHomeResp entry = new MatchListHomeResp();
                    entry.dataList = new ArrayList<>();
                    try {
                        Timber.d("rrrrrrr"+resp);
                        if (resp != null && resp.data != null) {
                            List<MatchEntry> dataList = new ArrayList<>();
                            List<MatchEntry> bigList = new ArrayList<>();

                            // Three server lists are merged in this order: topList entries with
                            // showHot forced true, then notopList entries with showHot from
                            // isHotMatch, both with showMatchDay false, then dataList entries with
                            // showMatchDay true.
                            if(resp.data.topList!=null){
                                for(MatchEntry item: resp.data.topList){
                                    try{
                                        // A failing item, for example one whose score has no "-",
                                        // is logged by id and skipped while the rest still load.
                                        normalizeMatchEntry(item);
                                        item.showHot = true;
                                        item.showMatchDay = false;
                                        bigList.add(item);
                                    }catch(Exception e){
                                        Timber.d("rrrrrrr加载失败" +(item == null ? -1:item.id));
                                    }
                                }
                            }

                            if(!isResult){
                                //置顶比赛按自然顺序排序
                                try{
                                    // sort(null) uses MatchEntry's natural ordering; top entries
                                    // are sorted only for non-result lists, and if sorting throws
                                    // they keep the server's order.
                                    bigList.sort(null);
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                            dataList.addAll(bigList);

                            if(resp.data.notopList!=null){
                                for(MatchEntry item: resp.data.notopList){
                                    try{
                                        normalizeMatchEntry(item);
                                        item.showHot = isHotMatch(item);
                                        item.showMatchDay = false;
                                        dataList.add(item);
                                    }catch(Exception e){
                                        Timber.d("rrrrrrr加载失败 id=" +(item == null ? -1:item.id));
                                    }
                                }
                            }

                            if(resp.data.dataList!=null){
                                for(MatchEntry item: resp.data.dataList){
                                    try{
                                        normalizeMatchEntry(item);
                                        item.showHot = isHotMatch(item);
                                        item.showMatchDay = true;
                                        dataList.add(item);
                                    }catch(Exception e){
                                        Timber.d("rrrrrrr加载失败, id=" +(item == null ? -1:item.id));
                                    }
                                }
                            }
                            entry.dataList = dataList;
                            MatchListResp.MatchListData data = resp.data;
                            // token, currentPage and starttime are copied only when resp.data is
                            // present.
                            entry.token = data.token;

                            entry.currentPage = data.currentPage;
                            entry.starttime = data.starttime;
                        }
                    } catch (Exception e) {
                        Timber.d("rrrrrrr" + e);
                    }

                    return entry;
                }
            }));
    }

    public static Observable<MatchListHomeResp> getHomeMatchList(@Nullable HomeMatchFilterRequest request) {
        // A null request falls back to a default HomeMatchFilterRequest, and allowNullParam is
        // true, so empty filters are sent as placeholder values rather than left out.
        HomeMatchFilterRequest r = request == null ? new HomeMatchFilterRequest() : request;
        return getMatchListHome(
                r.isResult,
                r.type,
                r.cid,
                r.ishot,
                r.pageNum,
                r.pageSize,
                r.starttime,
                r.endtime,
                r.token,
                r.uid,
                r.level,
                r.name,
                r.cids,
                r.types,
                r.zoneId,
                r.teamIds,
                r.zhuboType,
                r.zhubos,
                true
        );
    }

    public static Observable<MatchListHomeResp> getMatchListByFilter(
            boolean isResult,
            int type,
            int cid,
            int ishot,
            int pageNum,
            int pageSize,
            String starttime,
            String endtime,
            String token,
            int uid,
            int level,
            String name) {
        // Passes empty extra filters, zhuboType -1 and allowNullParam false, so empty fields are
        // left out; zhuboType can still become 1 for ishot 1 with type 0.
        return getMatchListHome(
                isResult,
                type,
                cid,
                ishot,
                pageNum,
                pageSize,
                starttime,
                endtime,
                token,
                uid,
                level,
                name,
                "",
                "",
                "",
                "",
                -1,
                "",
                false
        );
    }

    /**
     * 获取资讯详情
     * @param id 资讯ID
     * @return
     */
    public static Observable<EntryInformationDetail> getNewsInformationDetail(int id){
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);


        params.put("langtype", getLangType());
        // Guests send the literal string "null" as token, the same convention as getTokenOrNull.
        String token = "null";
        if(ServiceXQ.getInstance().isLoggedIn() && ServiceXQ.getInstance().getLoginUser() != null
            && !ExampleUtil.isEmpty(ServiceXQ.getInstance().getLoginUser().token)){
            token = ServiceXQ.getInstance().getLoginUser().token;
        }
        params.put("token", token);

        return ApiLoader.observe(ApiLoader.apiService().getNewsInformationDetail(params));
    }

    /**
     * 阵容分析
     * @param matchId 比赛ID
     * @param matchType 比赛类型
     * @return
     */
    public static Observable<RespMatchDetailLineupAnalysis> getLineupAnalysis(int matchId, int matchType){
        String lang = FanYiUtils.getCurrentLanguage();
        // Maps "cn" to "zh"; any other language code is sent as is.
        if ("cn".equals(lang)) {
            lang = "zh";
        }
        return ApiLoader.observe(ApiLoader.apiService().getLineup(matchId, lang, matchType))
            .map(new Function<RespBase, RespMatchDetailLineupAnalysis>() {
                @Override
                public RespMatchDetailLineupAnalysis apply(RespBase resp) throws Throwable {
                    // A Map payload is converted directly; anything else is stringified and
                    // parsed.
                    if(resp.data instanceof Map){
                        return XQ.convertMapToBean((Map) resp.data, RespMatchDetailLineupAnalysis.class);
                    }

                    return XQ.parseJson(String.valueOf(resp.data), RespMatchDetailLineupAnalysis.class);
                }
            });
    }

    public static Observable<RespBase> getPlayerInfo(int mid, int type, int playerId){
        String lang = FanYiUtils.getCurrentLanguage();
        // Same cn-to-zh mapping as getLangType before forwarding.
        String langType = "cn".equals(lang) ? "zh" : lang;
        return ApiLoader.observe(ApiLoader.apiService().getPlayerInfo(mid, langType, type, playerId));
    }

    /**
     * 赛季最佳球员排名
     * @return
     */
    public static List<EntryMatchBasketballStatBestPlayer> buildBestPlayerList(Object homeRankObj, Object awayRankObj) {
        // Both rank objects must be maps, otherwise a warning is logged and null returned.
        if (!(homeRankObj instanceof Map) || !(awayRankObj instanceof Map)) {
            Timber.w("parseSeasonBestPlayerJson: homeRank 或 awayRank 不是 Map，homeRankObj=" + homeRankObj
                    + " awayRankObj=" + awayRankObj);
            return null;
        }
        Map<?, ?> homerank = (Map<?, ?>) homeRankObj;
        Map<?, ?> awayrank = (Map<?, ?>) awayRankObj;

        // Each side supplies five stat entries; buildBestPlayerData returns null for a missing or
        // non-map entry.
        EntryMatchBasketballStatBestPlayer.BestPlayerData defen1 = buildBestPlayerData(homerank.get("defen"), "defen");
        EntryMatchBasketballStatBestPlayer.BestPlayerData lanban1 = buildBestPlayerData(homerank.get("lanban"), "lanban");
        EntryMatchBasketballStatBestPlayer.BestPlayerData zhugong1 = buildBestPlayerData(homerank.get("zhugong"), "zhugong");
        EntryMatchBasketballStatBestPlayer.BestPlayerData qiangduan1 = buildBestPlayerData(homerank.get("qiangduan"), "qiangduan");
        EntryMatchBasketballStatBestPlayer.BestPlayerData gaimao1 = buildBestPlayerData(homerank.get("gaimao"), "gaimao");

        EntryMatchBasketballStatBestPlayer.BestPlayerData defen2 = buildBestPlayerData(awayrank.get("defen"), "defen");
        EntryMatchBasketballStatBestPlayer.BestPlayerData lanban2 = buildBestPlayerData(awayrank.get("lanban"), "lanban");
        EntryMatchBasketballStatBestPlayer.BestPlayerData zhugong2 = buildBestPlayerData(awayrank.get("zhugong"), "zhugong");
        EntryMatchBasketballStatBestPlayer.BestPlayerData qiangduan2 = buildBestPlayerData(awayrank.get("qiangduan"), "qiangduan");
        EntryMatchBasketballStatBestPlayer.BestPlayerData gaimao2 = buildBestPlayerData(awayrank.get("gaimao"), "gaimao");

        // defen, lanban and zhugong are required on both sides, while qiangduan and gaimao are
        // added only when both sides have them, so the result holds three to five rows in this
        // order.
        if (defen1 == null || defen2 == null || lanban1 == null || lanban2 == null || zhugong1 == null || zhugong2 == null) {
            Timber.w("parseSeasonBestPlayerJson: 必选项缺失，得分/篮板/助攻不全");
            return null;
        }

        List<EntryMatchBasketballStatBestPlayer> list = new ArrayList<>();

        // ========== 1. 得分 ==========
        EntryMatchBasketballStatBestPlayer ei0 = new EntryMatchBasketballStatBestPlayer();
        ei0.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0033);
        // Bars are scaled to the larger value: home 24.5 and away 30.0 give 0.8167 and 1.0. When
        // both are 0 the divisor becomes 1, both ratios are 0, and the floor raises them to 0.05
        // so neither ratio stays zero.
        double maxDefen = Math.max(defen1.valueF, defen2.valueF);
        double totalDefen = maxDefen > 0 ? maxDefen : 1.0;
        defen1.progressPercent = (double) defen1.valueF / totalDefen;
        defen2.progressPercent = (double) defen2.valueF / totalDefen;
        if (defen1.progressPercent <= 0) defen1.progressPercent = 0.05;
        if (defen2.progressPercent <= 0) defen2.progressPercent = 0.05;
        ei0.homeData = defen1;
        ei0.awayData = defen2;
        list.add(ei0);

        // ========== 2. 篮板 ==========
        EntryMatchBasketballStatBestPlayer ei1 = new EntryMatchBasketballStatBestPlayer();
        ei1.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0034);
        // Same scaling and 0.05 floor as the first row, applied to the lanban values.
        double maxLanban = Math.max(lanban1.valueF, lanban2.valueF);
        double totalLanban = maxLanban > 0 ? maxLanban : 1.0;
        lanban1.progressPercent = (double) lanban1.valueF / totalLanban;
        lanban2.progressPercent = (double) lanban2.valueF / totalLanban;
        if (lanban1.progressPercent <= 0) lanban1.progressPercent = 0.05;
        if (lanban2.progressPercent <= 0) lanban2.progressPercent = 0.05;
        ei1.homeData = lanban1;
        ei1.awayData = lanban2;
        list.add(ei1);

        // ========== 3. 助攻 ==========
        EntryMatchBasketballStatBestPlayer ei2 = new EntryMatchBasketballStatBestPlayer();
        ei2.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0035);
        double maxZhugong = Math.max(zhugong1.valueF, zhugong2.valueF);
        double totalZhugong = maxZhugong > 0 ? maxZhugong : 1.0;
        zhugong1.progressPercent = (double) zhugong1.valueF / totalZhugong;
        zhugong2.progressPercent = (double) zhugong2.valueF / totalZhugong;
        if (zhugong1.progressPercent <= 0) zhugong1.progressPercent = 0.05;
        if (zhugong2.progressPercent <= 0) zhugong2.progressPercent = 0.05;
        ei2.homeData = zhugong1;
        ei2.awayData = zhugong2;
        list.add(ei2);

        // ========== 4. 抢断（可能为 null） ==========
        if (qiangduan1 != null && qiangduan2 != null) {
            // Optional row: built only when both sides had a qiangduan map, with the same scaling
            // as the required rows.
            EntryMatchBasketballStatBestPlayer ei4 = new EntryMatchBasketballStatBestPlayer();
            ei4.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0036);
            double maxQiangduan = Math.max(qiangduan1.valueF, qiangduan2.valueF);
            double totalQiangduan = maxQiangduan > 0 ? maxQiangduan : 1.0;
            qiangduan1.progressPercent = (double) qiangduan1.valueF / totalQiangduan;
            qiangduan2.progressPercent = (double) qiangduan2.valueF / totalQiangduan;
            if (qiangduan1.progressPercent <= 0) qiangduan1.progressPercent = 0.05;
            if (qiangduan2.progressPercent <= 0) qiangduan2.progressPercent = 0.05;
            ei4.homeData = qiangduan1;
            ei4.awayData = qiangduan2;
            list.add(ei4);
        }
        // ========== 5. 盖帽（可能为 null） ==========
        if (gaimao1 != null && gaimao2 != null) {
            EntryMatchBasketballStatBestPlayer ei5 = new EntryMatchBasketballStatBestPlayer();
            ei5.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0037);
            double maxGaimao = Math.max(gaimao1.valueF, gaimao2.valueF);
            double totalGaimao = maxGaimao > 0 ? maxGaimao : 1.0;
            gaimao1.progressPercent = (double) gaimao1.valueF / totalGaimao;
            gaimao2.progressPercent = (double) gaimao2.valueF / totalGaimao;
            if (gaimao1.progressPercent <= 0) gaimao1.progressPercent = 0.05;
            if (gaimao2.progressPercent <= 0) gaimao2.progressPercent = 0.05;
            ei5.homeData = gaimao1;
            ei5.awayData = gaimao2;
            list.add(ei5);
        }
        // The logged size is 3, 4 or 5 depending on the optional rows.
        Timber.d("parseSeasonBestPlayerJson 解析完成 size=" + list.size());

        return list;
    }


    public static EntryMatchBasketballStatBestPlayer.BestPlayerData buildBestPlayerData(Object dataObj,
                                                                                        String statType) {
        // Anything but a Map yields null, which is how the callers detect a missing stat entry.
        if (!(dataObj instanceof Map)) return null;
        Map<?, ?> map = (Map<?, ?>) dataObj;
        final double zero = 0.0d;
        EntryMatchBasketballStatBestPlayer player = new EntryMatchBasketballStatBestPlayer();
        EntryMatchBasketballStatBestPlayer.BestPlayerData entry = player.new BestPlayerData();
        entry.name_zh = toDisplayString(map.get("name_zh"));
        entry.logo = toDisplayString(map.get("logo"));
        Object sn = map.get("shirt_number");
        // Numeric shirt numbers are cut to int text, so 23.0 from JSON becomes "23"; other values
        // go through toDisplayString, giving "--" when missing.
        entry.qiuyi = sn instanceof Number ? String.valueOf(((Number) sn).intValue()) : toDisplayString(sn);
        Object pid = map.get("player_id");
        // A missing or non-numeric player_id becomes 0.
        entry.playerid = pid instanceof Number ? ((Number) pid).intValue() : 0;
        // statType selects which key of the same map becomes valueF; an unknown statType gives 0.
        switch (statType) {
            case "defen":
                entry.valueF = toFloat(map.get("defen"));
                break;
            case "lanban":
                entry.valueF = toFloat(map.get("lanban"));
                break;
            case "zhugong":
                entry.valueF = toFloat(map.get("zhugong"));
                break;
            case "qiangduan":
                entry.valueF = toFloat(map.get("qiangduan"));
                break;
            case "gaimao":
                entry.valueF = toFloat(map.get("gaimao"));
                break;
            default:
                entry.valueF = (float) zero;
                break;
        }
        return entry;
    }

    /** 做兼容性处理，如果是空就显示"--" **/
    public static String toDisplayString(Object o) {
        return o == null ? "--" : String.valueOf(o);
    }

    /**
     * Numbers convert directly and numeric strings are parsed, so "12.5" gives 12.5; null,
     * unparseable strings and other types give 0.
     */
    public static float toFloat(Object o) {
        if (o == null) return 0f;
        if (o instanceof Number) return ((Number) o).floatValue();
        if (o instanceof String) {
            try {
                return Float.parseFloat((String) o);
            } catch (Exception e) {
                return 0f;
            }
        }
        return 0f;

    }

    /**
     * 数值格式化：保留一位小数，整数时去掉小数
     */
    public static String formatStatNumber(Object v) {
        if (v == null) {
            return "--";
        }
        if (v instanceof Number) {
            float floatValue = ((Number) v).floatValue();
            if (!Float.isNaN(floatValue) && !Float.isInfinite(floatValue)) {
                // Rounds to one decimal first: 12.34 gives 12.3 and prints "12.3", while 7.96
                // rounds to 8.0, lies within 0.01 of a whole number and prints "8". NaN and
                // infinity give "--", non-numbers their string form, and the default locale may
                // print a comma as decimal separator.
                float rounded = Math.round(floatValue * 10.0F) / 10.0F;
                if (Math.abs(rounded - Math.round(rounded)) < 0.01F) {
                    return String.valueOf(Math.round(rounded));
                }
                return String.format(Locale.getDefault(), "%.1f", rounded);
            }
            return "--";
        }
        return String.valueOf(v);
    }

    /**
     * 「命中-出手」格式化，各段数字按整数或一位小数显示
     */
    public static String formatShotString(Object v) {
        if (v == null) {
            return "--";
        }
        // Each "-" separated part within 0.05 of an integer prints as that integer, other numbers
        // with one decimal, and non-numeric parts unchanged: "5.0-12" gives "5-12" and "4.6-9"
        // stays "4.6-9". Empty text or "--" gives "--".
        String s = String.valueOf(v).trim();
        if (!s.isEmpty() && !"--".equals(s)) {
            String[] parts = s.split("-");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) {
                    builder.append("-");
                }
                String part = parts[i].trim();
                try {
                    float value = Float.parseFloat(part);
                    if (Math.abs(value - Math.round(value)) < 0.05F) {
                        builder.append(Math.round(value));
                    } else {
                        builder.append(String.format(Locale.getDefault(), "%.1f", value));
                    }
                } catch (NumberFormatException e) {
                    builder.append(part);
                }
            }
            return builder.toString();
        }
        return "--";
    }

    public static List<EntryMatchBasketballStatPlayer> buildPlayerStats(Object playerListObj) {
        List<EntryMatchBasketballStatPlayer> list = new ArrayList<>();
        // Non-list input gives an empty list, and items that are not maps are skipped.
        if (!(playerListObj instanceof List)) {
            return list;
        }
        for (Object item : (List<?>) playerListObj) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map<?, ?> map = (Map<?, ?>) item;
            EntryMatchBasketballStatPlayer player = new EntryMatchBasketballStatPlayer();
            player.player_name = toDisplayString(map.get("name_zh"));
            player.stat_playing_time = formatStatNumber(map.get("minutes_played"));
            player.stat_point = formatStatNumber(map.get("point"));
            player.stat_shot = formatShotString(map.get("field_goals"));
            player.stat_three_shot = formatShotString(map.get("three_points"));
            player.stat_free_throw = formatShotString(map.get("free_throws"));
            player.stat_off_reb = formatStatNumber(map.get("offensive_rebounds"));
            player.stat_def_reb = formatStatNumber(map.get("defensive_rebounds"));
            player.stat_reb = formatStatNumber(map.get("rebounds"));
            player.stat_assist = formatStatNumber(map.get("assists"));
            player.stat_steal = formatStatNumber(map.get("steals"));
            player.stat_block = formatStatNumber(map.get("blocks"));
            player.stat_tos = formatStatNumber(map.get("turnovers"));
            player.stat_fouls = formatStatNumber(map.get("personal_fouls"));
            player.player_num = formatStatNumber(map.get("shirt_number"));
            // first values above 0 give "0" and everything else "1"; a missing or non-numeric
            // first counts as -1, so it also gives "1".
            Object first = map.get("first");
            //首发为 "0"，否则为 "1"
            player.stat_public = (first instanceof Number ? ((Number) first).doubleValue() : -1.0) > 0.0 ? "0" : "1";
            list.add(player);
        }
        return list;
    }

    /**
     * 解析「^」分隔的球员数据
     */
    public static List<EntryMatchBasketballStatPlayer> buildPlayerStatsFromString(Object playerListObj) {
        List<EntryMatchBasketballStatPlayer> list = new ArrayList<>();
        if (playerListObj instanceof List) {
            // Each row must be a list with the name at 1, shirt number at 5 and a caret string at
            // 6 splitting into at least 17 fields: 0 stat_playing_time, 1 stat_shot, 2
            // stat_three_shot, 3 stat_free_throw, 4 to 11 the rebound, assist, steal, block,
            // turnover and foul fields, 13 stat_point, 15 stat_on_the_field, 16 stat_public.
            // Shorter rows throw.
            for (List row : (List<List>) playerListObj) {
                String[] stats = ("" + row.get(6)).split("\\^");
                EntryMatchBasketballStatPlayer player = new EntryMatchBasketballStatPlayer();
                player.player_name = "" + row.get(1);
                player.stat_public = stats[16];
                player.stat_on_the_field = stats[15];
                player.stat_playing_time = stats[0];
                player.stat_point = stats[13];
                player.stat_shot = stats[1];
                player.stat_three_shot = stats[2];
                player.stat_free_throw = stats[3];
                player.stat_off_reb = stats[4];
                player.stat_def_reb = stats[5];
                player.stat_reb = stats[6];
                player.stat_assist = stats[7];
                player.stat_steal = stats[8];
                player.stat_block = stats[9];
                player.stat_tos = stats[10];
                player.stat_fouls = stats[11];
                player.player_num = "" + row.get(5);
                list.add(player);
            }
        }
        return list;
    }

    /**
     * 解析「^」分隔的球队数据
     */
    public static List<EntryMatchBasketballStatTeam> buildTeamStatList(Object teamObj1, Object teamObj2) {
        // Both team values are caret strings needing at least 14 fields: fields 13, 6, 7, 9, 8,
        // 10, 11, 4 and 5 become count rows, fields 1, 2 and 3 are made-attempted pairs shown as
        // percentages, and two more rows use the made counts of fields 2 and 3.
        String[] team1 = ("" + teamObj1).split("\\^");
        String[] team2 = ("" + teamObj2).split("\\^");
        List<EntryMatchBasketballStatTeam> list = new ArrayList<>();
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0033),
                team1[13], team2[13]));
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0034),
                team1[6], team2[6]));
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0035),
                team1[7], team2[7]));
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0037),
                team1[9], team2[9]));
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0036),
                team1[8], team2[8]));
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0038),
                team1[10], team2[10]));
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0039),
                team1[11], team2[11]));
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0040),
                team1[4], team2[4]));
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0041),
                team1[5], team2[5]));
        list.add(buildTeamStatFromPercent(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0042),
                team1[1], team2[1]));
        list.add(buildTeamStatFromPercent(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0043),
                team1[2], team2[2]));
        // The made count from field 2 is multiplied by 3: "12-30" gives 12 and a row value of 36.
        int threeMade1 = parseLeadingInt(team1[2]);
        int threeMade2 = parseLeadingInt(team2[2]);
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0044),
                threeMade1 * 3, threeMade2 * 3));
        list.add(buildTeamStatFromPercent(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0045),
                team1[3], team2[3]));
        // Uses the made count of field 3 directly, so "18-22" gives 18.
        list.add(buildTeamStatFromNumbers(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0046),
                parseLeadingInt(team1[3]), parseLeadingInt(team2[3])));
        return list;
    }

    public static List<EntryMatchBasketballStatTeam> buildTeamStatListFromMaps(Object homeObj,
            Object awayObj) {
        List<EntryMatchBasketballStatTeam> list = new ArrayList<>();
        // Returns an empty list unless both are maps; each of the rows below reads one key from
        // both maps, and a missing key counts as 0.
        if (!(homeObj instanceof Map) || !(awayObj instanceof Map)) {
            return list;
        }
        Map<?, ?> home = (Map<?, ?>) homeObj;
        Map<?, ?> away = (Map<?, ?>) awayObj;
        // Fifteen rows in a fixed order, each pairing a localized title with one key.
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0047), home, away, "points"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0034), home, away, "rebounds"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0035), home, away, "assists"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0036), home, away, "steals"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0037), home, away, "blocks"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0038), home, away, "turnovers"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0039), home, away, "total_fouls"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0048), home, away, "points_against"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0049), home, away, "offensive_rebounds"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0050), home, away, "defensive_rebounds"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0042), home, away, "field_goals_accuracy"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0043), home, away, "three_pointers_accuracy"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0045), home, away, "free_throws_accuracy"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0044), home, away, "three_pointers_score"));
        list.add(buildTeamStatFromMaps(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0046), home, away, "free_throws_score"));

        return list;
    }

    public static EntryMatchBasketballStatTeam buildTeamStatFromMaps(String title,
                                                                      Map<?, ?> home, Map<?, ?> away, String... keys) {
        float homeVal = getFloatFromMap(home, keys);
        float awayVal = getFloatFromMap(away, keys);
        int total;
        // Titles ending in "%" get a fixed total of 100; others use the rounded sum with a minimum
        // of 2, so 98.6 and 101.2 give 99 + 101 = 200 and two zeros give 2, keeping the total
        // above 0.
        if (title.endsWith("%")) {
            total = 100;
        } else {
            total = Math.max(2, Math.round(homeVal) + Math.round(awayVal));
        }
        return new EntryMatchBasketballStatTeam(title, total, homeVal, awayVal);
    }

    public static float getFloatFromMap(Map<?, ?> map, String... keys) {
        if (map == null || keys == null) {
            return 0f;
        }
        // Keys are tried in order and the first number or parseable string wins; an unparseable
        // string falls through to the next key, and no match gives 0.
        for (String key : keys) {
            if (key == null) {
                continue;
            }
            Object v = map.get(key);
            if (v == null) {
                continue;
            }
            if (v instanceof Number) {
                return ((Number) v).floatValue();
            }
            try {
                String s = String.valueOf(v).trim();
                if (!TextUtils.isEmpty(s)) {
                    return Float.parseFloat(s);
                }
            } catch (Exception ignored) {
            }
        }
        return 0f;
    }

    public static Object findTeamStatMap(Map<?, ?> root, boolean home) {
        if (root == null) {
            return null;
        }
        // Tries several spellings in order and returns the first value that is a Map, or null; a
        // root holding both "home" and "homeTeam" maps returns homeTeam, since it is listed first.
        String[] keys = home
                ? new String[]{"homeTeam", "home_team", "hometeam", "HomeTeam", "home", "homeData", "home_data"}
                : new String[]{"awayTeam", "away_team", "awayteam", "AwayTeam", "away", "awayData", "away_data"};
        for (String k : keys) {
            Object v = root.get(k);
            if (v instanceof Map) {
                return v;
            }
        }
        return null;
    }

    public static EntryMatchBasketballStatTeam buildTeamStatFromNumbers(String title,
                                                                         Object homeObj, Object awayObj) {
        EntryMatchBasketballStatTeam entry = new EntryMatchBasketballStatTeam();
        entry.typeName = title;
        entry.homeValue = NumberXQ.toInt(homeObj);
        entry.awayValue = NumberXQ.toInt(awayObj);
        // progressTotal is the sum of the two converted values; a sum of 0 or less becomes 2.
        entry.progressTotal = NumberXQ.toInt(entry.homeValue) + NumberXQ.toInt(entry.awayValue);
        if (entry.progressTotal <= 0) {
            entry.progressTotal = 2;
        }
        return entry;
    }

    /**
     * 按百分比构建球队数据（「命中-出手」转为命中率）
     */
    public static EntryMatchBasketballStatTeam buildTeamStatFromPercent(String title,
                                                                        Object homeRaw, Object awayRaw) {
        int homePercent = parsePercentOrInt(homeRaw);
        int awayPercent = parsePercentOrInt(awayRaw);
        EntryMatchBasketballStatTeam entry = new EntryMatchBasketballStatTeam();
        entry.typeName = title;
        entry.homeValue = homePercent;
        entry.awayValue = awayPercent;
        entry.homeValueF = homePercent;
        entry.awayValueF = awayPercent;
        // Values are percentages, so "30-60" and "27-45" give 50 and 60 with a total of 110; the
        // same numbers fill homeValueF and awayValueF.
        entry.progressTotal = homePercent + awayPercent;
        if (entry.progressTotal <= 0) {
            entry.progressTotal = 2;
        }
        return entry;
    }

    /**
     * 解析「a-b」格式中的前导数字a（如 "107-248" -> 107），无「-」时返回0
     */
    public static int parseLeadingInt(Object o) {
        if (o == null) return 0;
        String s = o.toString().trim();
        int dash = s.indexOf('-');
        // No dash, or a dash at index 0, gives 0, so "-5" and "12" both return 0; a non-numeric
        // prefix also gives 0.
        if (dash <= 0) return 0;
        try {
            return Integer.parseInt(s.substring(0, dash).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 将「a-b」格式解析为百分比 a/b（如 "40-65" -> 62），否则按整数解析
     */
    public static int parsePercentOrInt(Object o) {
        if (o == null) return 0;
        String s = o.toString().trim();
        int dash = s.indexOf('-');
        // "9-12" gives round(900 / 12) = 75 and a denominator of 0 or less gives 0; text without a
        // dash such as "55" is parsed as an integer, and a dashed value that fails to parse also
        // fails the whole-text parse and gives 0.
        if (dash > 0) {
            try {
                int n = Integer.parseInt(s.substring(0, dash).trim());
                int d = Integer.parseInt(s.substring(dash + 1).trim());
                if (d <= 0) return 0;
                return (int) Math.round(n * 100.0 / d);
            } catch (NumberFormatException ignored) {
            }
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 最佳球员排名（JSON格式）
     * @return
     */
    public static List<EntryMatchBasketballStatBestPlayer> buildBestPlayerListFromJson(Object homeJson, Object awayJson){
        // Either side null returns null; a Map is used as is, and any other value is parsed from
        // its string form.
        if(homeJson == null || awayJson == null){
            return null;
        }

        Map homerank = homeJson instanceof Map ?
                (Map) homeJson
                : XQ.parseJson(homeJson.toString(), Map.class);
        if(homerank== null){
            return null;
        }
        Map awayrank = awayJson instanceof Map ?
                (Map) awayJson
                : XQ.parseJson(awayJson.toString(), Map.class);
        if(awayrank== null){
            return null;
        }

        //主
        EntryMatchBasketballStatBestPlayer.BestPlayerData defen1 = XQ.parseJson(
                XQ.toJson(homerank.get("defen")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        // Each stat entry is serialized back to JSON and parsed into a BestPlayerData, whose field
        // named after the stat (defen, lanban, zhugong, qiangduan, gaimao) supplies the value used
        // below.
        EntryMatchBasketballStatBestPlayer.BestPlayerData lanban1 = XQ.parseJson(
                XQ.toJson(homerank.get("lanban")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        EntryMatchBasketballStatBestPlayer.BestPlayerData zhugong1 = XQ.parseJson(
                XQ.toJson(homerank.get("zhugong")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        EntryMatchBasketballStatBestPlayer.BestPlayerData qiangduan1 = XQ.parseJson(
                XQ.toJson(homerank.get("qiangduan")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        EntryMatchBasketballStatBestPlayer.BestPlayerData gaimao1 = XQ.parseJson(
                XQ.toJson(homerank.get("gaimao")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        //客
        EntryMatchBasketballStatBestPlayer.BestPlayerData defen2 = XQ.parseJson(
                XQ.toJson(awayrank.get("defen")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        EntryMatchBasketballStatBestPlayer.BestPlayerData lanban2 = XQ.parseJson(
                XQ.toJson(awayrank.get("lanban")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        EntryMatchBasketballStatBestPlayer.BestPlayerData zhugong2 = XQ.parseJson(
                XQ.toJson(awayrank.get("zhugong")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        EntryMatchBasketballStatBestPlayer.BestPlayerData qiangduan2 = XQ.parseJson(
                XQ.toJson(awayrank.get("qiangduan")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        EntryMatchBasketballStatBestPlayer.BestPlayerData gaimao2 = XQ.parseJson(
                XQ.toJson(awayrank.get("gaimao")),
                EntryMatchBasketballStatBestPlayer.BestPlayerData.class);


        // The first three stats are required on both sides, as in buildBestPlayerList; the last
        // two are optional.
        if(defen1== null || defen2== null|| lanban1== null||
                lanban2== null|| zhugong1== null|| zhugong2== null){
            return null;
        }

        List<EntryMatchBasketballStatBestPlayer> datas4 = new ArrayList<>();

        /** 得分 **/
        EntryMatchBasketballStatBestPlayer ei0 = new EntryMatchBasketballStatBestPlayer();
        ei0.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0033);
        // Scaled to the larger value through NumberXQ.max, with a divisor of 1 when both are 0 and
        // the same 0.05 floor as buildBestPlayerList.
        double total1 = NumberXQ.max(defen1.defen, defen2.defen);
        if(total1 <= 0){
            total1 = 1;
        }
        defen1.progressPercent = defen1.defen/total1;
        defen2.progressPercent = defen2.defen/total1;

        Timber.d("[得分] 计算进度条百分比 total1="+total1 + "  主队百分百比" +defen1.progressPercent
                + "  客队百分比" +defen2.progressPercent);

        if(defen1.progressPercent <= 0){
            defen1.progressPercent = 0.05;
        }
        if(defen2.progressPercent <= 0){
            defen2.progressPercent = 0.05;
        }

        // This builder copies the stat into value, while buildBestPlayerList fills valueF instead.
        defen1.value = defen1.defen;
        defen2.value = defen2.defen;
        ei0.homeData = defen1;

        ei0.awayData = defen2;
        datas4.add(ei0);

        /** 篮板 **/
        EntryMatchBasketballStatBestPlayer ei1 = new EntryMatchBasketballStatBestPlayer();
        ei1.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0034);
        double total3 = NumberXQ.max(lanban1.lanban, lanban2.lanban);
        if(total3 <= 0){
            total3 = 1;
        }
        lanban1.progressPercent = lanban1.lanban/total3;
        lanban2.progressPercent = lanban2.lanban/total3;

        Timber.d("[篮板] 总值=" +total3 + "  主队百分百比=" +lanban1.progressPercent
                + "  客队百分比=" +lanban2.progressPercent);

        if(lanban1.progressPercent <= 0){
            lanban1.progressPercent = 0.05;
        }
        if(lanban2.progressPercent <= 0){
            lanban2.progressPercent = 0.05;
        }

        lanban1.value = lanban1.lanban;
        lanban2.value = lanban2.lanban;
        ei1.homeData = lanban1;
        ei1.awayData = lanban2;
        datas4.add(ei1);

        /** 助攻 **/
        EntryMatchBasketballStatBestPlayer ei2 = new EntryMatchBasketballStatBestPlayer();
        ei2.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0035);
        double total5 = NumberXQ.max(zhugong1.zhugong, zhugong2.zhugong);
        if(total5 <= 0){
            total5 = 1;
        }
        zhugong1.progressPercent = (double)zhugong1.zhugong/total5;
        zhugong2.progressPercent = (double)zhugong2.zhugong/total5;

        if(zhugong1.progressPercent <= 0){
            zhugong1.progressPercent = 0.05;
        }
        if(zhugong2.progressPercent <= 0){
            zhugong2.progressPercent = 0.05;
        }

        zhugong1.value = zhugong1.zhugong;
        zhugong2.value = zhugong2.zhugong;
        ei2.homeData = zhugong1;
        ei2.awayData = zhugong2;
        datas4.add(ei2);

        /** 抢断 **/
        if(qiangduan1!=null && qiangduan2!=null){
            EntryMatchBasketballStatBestPlayer ei4 = new EntryMatchBasketballStatBestPlayer();
            ei4.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0036);
            double total9 = NumberXQ.max(qiangduan1.qiangduan, qiangduan2.qiangduan);
            if (total9 <= 0) {
                total9 = 1;
            }
            qiangduan1.progressPercent = (double) qiangduan1.qiangduan / total9;
            qiangduan2.progressPercent = (double) qiangduan2.qiangduan / total9;

            if (qiangduan1.progressPercent <= 0) {
                qiangduan1.progressPercent = 0.05;
            }
            if (qiangduan2.progressPercent <= 0) {
                qiangduan2.progressPercent = 0.05;
            }

            qiangduan1.value = qiangduan1.qiangduan;
            qiangduan2.value = qiangduan2.qiangduan;
            ei4.homeData = qiangduan1;
            ei4.awayData = qiangduan2;
            datas4.add(ei4);
        }

        /** 盖帽 **/
        if(gaimao1 !=null && gaimao2 != null){
            EntryMatchBasketballStatBestPlayer ei5 = new EntryMatchBasketballStatBestPlayer();
            ei5.key = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0037);
            double total10 = NumberXQ.max(gaimao1.gaimao, gaimao2.gaimao);
            if (total10 <= 0) {
                total10 = 1;
            }
            gaimao1.progressPercent = (double) gaimao1.gaimao / total10;
            gaimao2.progressPercent = (double) gaimao2.gaimao / total10;

            if (gaimao1.progressPercent <= 0) {
                gaimao1.progressPercent = 0.05;
            }
            if (gaimao2.progressPercent <= 0) {
                gaimao2.progressPercent = 0.05;
            }

            gaimao1.value = gaimao1.gaimao;
            gaimao2.value = gaimao2.gaimao;
            ei5.homeData = gaimao1;
            ei5.awayData = gaimao2;
            datas4.add(ei5);
        }
        Timber.d("解析最佳球员排名="+ datas4);
        return datas4;
    }

    public static Observable<RespBase> getBasketBallRoll(int type){
        return ApiLoader.observe(ApiLoader.apiService().getBasketBallRoll(type));
    }

    public static Observable<RespMatchDetailInjury> getMatchDetailInjury(int matchId, int type){
        // Language is fixed to "zh"; a Map payload is converted directly and anything else parsed
        // from its string form.
        return ApiLoader.observe(ApiLoader.apiService().getMatchDetailInjury(matchId, type, "zh"))
            .map(new Function<RespBase, RespMatchDetailInjury>() {
                @Override
                public RespMatchDetailInjury apply(RespBase resp) throws Throwable {
                    if (resp != null && resp.data instanceof Map) {
                        return XQ.convertMapToBean((Map) resp.data,
                            RespMatchDetailInjury.class);
                    }
                    return XQ.parseJson(String.valueOf(resp.data), RespMatchDetailInjury.class);
                }
            });
    }

    public static List<RespMatchDetailBasketballStat.InjuryItem> buildInjuryList(Object jsonInjuryObj) {
        List<RespMatchDetailBasketballStat.InjuryItem> list = new ArrayList<>();
        // Non-list input gives an empty list and non-map items are skipped; missing text fields
        // become "" rather than the "--" of toDisplayString, and both times go through toLong.
        if (!(jsonInjuryObj instanceof List)) {
            return list;
        }
        List<?> jsonInjury = (List<?>) jsonInjuryObj;
        for (Object injuryObj : jsonInjury) {
            if (!(injuryObj instanceof Map)) {
                continue;
            }
            Map<?, ?> m = (Map<?, ?>) injuryObj;
            RespMatchDetailBasketballStat.InjuryItem item = new RespMatchDetailBasketballStat.InjuryItem();
            item.name_zh = m.get("name_zh") != null ? String.valueOf(m.get("name_zh")) : "";
            item.reason = m.get("reason") != null ? String.valueOf(m.get("reason")) : "";
            item.short_name_en = m.get("short_name_en") != null ? String.valueOf(m.get("short_name_en")) : "";
            item.short_name_zh = m.get("short_name_zh") != null ? String.valueOf(m.get("short_name_zh")) : "";
            item.logo = m.get("logo") != null ? String.valueOf(m.get("logo")) : "";
            item.position = m.get("position") != null ? String.valueOf(m.get("position")) : "";
            item.id = NumberXQ.toInt(m.get("id"));
            item.team_id = NumberXQ.toInt(m.get("team_id"));
            item.start_time = toLong(m.get("start_time"));
            item.end_time = toLong(m.get("end_time"));
            list.add(item);
        }
        return list;
    }

    public static long toLong(Object o) {
        if (o == null) {
            return 0L;
        }
        try {
            // Strings go through BigDecimal, so "12.9" gives 12 and "1.5E3" gives 1500; if that
            // throws, Long.parseLong is tried on the raw text, and anything still unparseable
            // gives 0.
            if (o instanceof Number) {
                return ((Number) o).longValue();
            }
            String s = String.valueOf(o).trim();
            if (TextUtils.isEmpty(s)) {
                return 0L;
            }
            return new BigDecimal(s).longValue();
        } catch (Exception e) {
            try {
                return Long.parseLong(String.valueOf(o));
            } catch (Exception ignored) {
                return 0L;
            }
        }
    }

    /**
     * 获取球队列表
     * @return
     */
    public static Observable<List<TeamEntry>> getTeamList(int type){
        return getTeamListWithCids(type, 0);
    }

    /**
     * 获取球队列表，cids大于0时按赛事筛选
     * @return
     */
    public static Observable<List<TeamEntry>> getTeamListWithCids(int type, int cids){
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("langtype", getLangType());
        // cids is sent only when positive, so the 0 passed by getTeamList means no competition
        // filter.
        if(cids > 0) {
            params.put("cids", cids);
        }
        return ApiLoader.observe(ApiLoader.apiService().getTeamList(params))
                .map(new Function<TeamListResp, List<TeamEntry>>() {
                    @Override
                    public List<TeamEntry> apply(TeamListResp s) throws Throwable {
                        List<TeamEntry> dataList = new ArrayList<>();
                        // A null response or null data gives an empty list.
                        if(s!=null && s.data !=null){
                            dataList = s.data;
                        }
                        return dataList;
                    }
                });
    }

    /**
     * 获取直播开关
     * @return
     */
    public static Observable<LiveIsOpenBean> getLiveStatus(String version){
        return ApiLoader.observe(ApiLoader.apiService().getLive(version));
    }

    public static Observable<RespBase> getLineupPlayer(int type, int mid, int playerid, int teamtype){
        return ApiLoader.observe(ApiLoader.apiService().getLineupPlayer(type, mid, playerid, teamtype));
    }

    /**
     * 获取主播列表
     * @return
     */
    public static Observable<List<LiveZhuboEntry>> getLiveZhuboList(){
        Map<String, Object> params = new HashMap<>();
        params.put("pid", getPid());
        // langtype is sent as an empty string.
        params.put("langtype", "");
        return ApiLoader.observe(ApiLoader.apiService().getLiveZhuboList(params))
            .map(new Function<LiveZhuboListResp, List<LiveZhuboEntry>>() {
                @Override
                public List<LiveZhuboEntry> apply(LiveZhuboListResp resp) throws Throwable {
                    // A null response or null data becomes an empty list instead of an error.
                    if (resp == null || resp.data == null) {
                        return new ArrayList<>();
                    }
                    return resp.data;
                }
            });
    }

    /**
     * 获取播放器地址
     * @return
     */
    public static Observable<String> getVideoPlayerHost(String pid, String langtype){
        return ApiLoader.observe(ApiLoader.apiService().getVideoPlayerHost(pid, langtype))
            .map(new Function<RespBase, String>() {
                @Override
                public String apply(RespBase resp) throws Throwable {
                    // data is converted with String.valueOf, so a non-string payload becomes its
                    // toString text; null gives "".
                    if (resp == null || resp.data == null) {
                        return "";
                    }
                    return String.valueOf(resp.data);
                }
            });
    }

    public static Observable<RespVideoAdvInfo> getVideoAdv(String streamId){
        return ApiLoader.observe(ApiLoader.apiService().getVideoAdv(getPid(), streamId));
    }

    public static Observable<AdvListBean> getVideoBottomAdvList(String mid, String liveUserName){
        return ApiLoader.observe(ApiLoader.apiService().getVideoBottomAdvList(getPid(), mid, liveUserName));
    }

    /**
     * 接口：根据赛事id获取预测列表
     * @return
     */
    public static Observable<RecommendListBean> getForecastTitleInfoByMatchId(String matchId,int type, int currentPosition, int pageSize){

        // currentPosition is sent as pn unchanged, so the caller supplies the page number.
        return ApiLoader.observe(ApiLoader.apiService().getForecastTitleInfoByMatchId(matchId, type, currentPosition, pageSize));
    }

    /**
     * 球员赛季数据，按球员id索引
     * @param mid 比赛id
     * @param type 比赛类型
     * @return
     */
    public static Observable<Map<Long, RespMatchDetailPlayersStatSeasonItem>> getPlayersStatSeason(int mid, int type){
        return ApiLoader.observe(ApiLoader.apiService().getPlayersStatSeason(mid, type))
            .map(new Function<RespBase, Map<Long, RespMatchDetailPlayersStatSeasonItem>>() {
                @Override
                public Map<Long, RespMatchDetailPlayersStatSeasonItem> apply(RespBase resp) throws Throwable {
                    // The result is keyed by player id; non-map data gives an empty map.
                    Map<Long, RespMatchDetailPlayersStatSeasonItem> result = new HashMap<>();
                    if (resp != null) {
                        Object data = resp.data;
                        if (data instanceof Map) {
                            for (Map.Entry entry : (Set<Map.Entry>) ((Map) data).entrySet()) {
                                if (!(entry.getValue() instanceof Map)) {
                                    continue;
                                }
                                RespMatchDetailPlayersStatSeasonItem item = XQ.convertMapToBean((Map) entry.getValue(),
                                        RespMatchDetailPlayersStatSeasonItem.class);
                                if (item == null) {
                                    continue;
                                }
                                //优先使用player_id，否则用key
                                Long playerId = item.player_id;
                                // The fallback key must parse as a long: key "1024" gives 1024,
                                // while "p1024" drops the item. Items with no usable id are
                                // skipped, and a later item with the same id replaces an earlier
                                // one.
                                if (playerId == null) {
                                    if (entry.getKey() != null) {
                                        try {
                                            playerId = Long.parseLong(String.valueOf(entry.getKey()));
                                        } catch (NumberFormatException e) {
                                            playerId = null;
                                        }
                                    } else {
                                        playerId = null;
                                    }
                                }
                                if (playerId != null) {
                                    result.put(playerId, item);
                                }
                            }
                        }
                    }
                    return result;
                }
            });
    }

    public static Observable<RankBean> getRank(int competitionId, int ranktype){
    	return ApiLoader.observe(ApiLoader.apiService().getRank(competitionId, ranktype));
    }

    /**
     * 翻译的接口
     * @return
     */
    public static Observable<FanYiResListBean> getFanYiLang(String langtype){
        // langtype must not be null because it is lower-cased here; "EN" is sent as "en".
        return ApiLoader.observe(ApiLoader.apiService().getFanYiLang(langtype.toLowerCase()));
    }

    /**
     * 获取聊天室房间号
     */
    public static Observable<EntryRoomID> getRoomId(int type, int mid, String num){
        String apptype = "1";
        // apptype is "1"; the raw body is parsed by parseRoomId inside map, so parse problems come
        // back as an EntryRoomID with code "-1" instead of an error.
        return ApiLoader.observe(ApiLoader.apiService().getRoomIdRaw(apptype, type, mid, num, getPid()))
                .map(new Function<ResponseBody, EntryRoomID>() {
                    @Override
                    public EntryRoomID apply(ResponseBody responseBody) throws Throwable {
                        return parseRoomId(responseBody, type, mid, num);
                    }
                });
    }

    public static EntryRoomID parseRoomIdFromBody(ResponseBody body, int type, int mid, String num) {
        // Forwards to parseRoomId with the same arguments.
        return parseRoomId(body, type, mid, num);
    }

    /**
     * 解析房间号响应，失败时返回 code 为 -1 的结果
     */
    public static EntryRoomID parseRoomId(ResponseBody responseBody, int type, int mid, String num) {
        // The body is read once; empty or whitespace-only text fails with "empty response", any
        // exception with "parse error", and the finally block closes the body on every path.
        String body = "";
        try {
            if (responseBody != null) {
                body = responseBody.string();
            }
            if (TextUtils.isEmpty(body) || TextUtils.isEmpty(body.trim())) {
                Timber.w("getRoomId empty response type=%s mid=%s num=%s", type, mid,
                        num);
                return buildFailedRoomId("empty response");
            }
            return validateRoomId(new Gson().fromJson(body, EntryRoomID.class));
        } catch (Exception e) {
            Timber.e(e, "getRoomId parse error type=%s mid=%s num=%s body=%s", type,
                    mid, num, body);
            return buildFailedRoomId("parse error");
        } finally {
            if (responseBody != null) {
                responseBody.close();
            }
        }
    }

    public static EntryRoomID validateRoomId(EntryRoomID entry) {
        if (entry == null) {
            return buildFailedRoomId("null response");
        }
        String roomid = entry.getRoomid();
        // A non-empty code other than "0" takes precedence over the room id: the entry keeps that
        // code, gets a default msg if it has none, and roomid is forced to "0".
        if (!TextUtils.isEmpty(entry.getCode()) && !"0".equals(entry.getCode())) {
            if (TextUtils.isEmpty(entry.getMsg())) {
                entry.setMsg("unavailable roomid");
            }
            entry.setRoomid("0");
            return entry;
        }
        // With the code empty or "0", the room id must be a non-empty digit string other than "0":
        // "12345" passes, while "abc" or "0" turns into code "-1" and roomid "0".
        if (!isValidRoomId(roomid)) {
            if (TextUtils.isEmpty(entry.getMsg())) {
                entry.setMsg("invalid roomid");
            }
            entry.setCode("-1");
            entry.setRoomid("0");
            return entry;
        }
        // A valid entry without a code gets "0", so a successful result always carries code "0".
        if (TextUtils.isEmpty(entry.getCode())) {
            entry.setCode("0");
        }
        return entry;
    }

    public static boolean isValidRoomId(String roomId) {
        // Only the exact text "0" is rejected, so "00" passes as a valid room id.
        return !TextUtils.isEmpty(roomId) && TextUtils.isDigitsOnly(roomId) && !"0".equals(roomId);
    }

    public static EntryRoomID buildFailedRoomId(String msg) {
        // Shape of the locally built failures: code "-1", roomid "0" and a short reason in msg.
        EntryRoomID entry = new EntryRoomID();
        entry.setCode("-1");
        entry.setMsg(msg);
        entry.setRoomid("0");
        return entry;
    }

    /**
     * 获取图文最新信息
     * @param type 比赛类型
     * @param mid Int 赛事ID
     * @return
     */
    public static Observable<MatchNewsInformationResp> getMatchNewsInformation(int type, int mid){
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mid", mid);
        // langtype is the raw current language without getLangType's cn-to-zh mapping, and token
        // is the user's token or the string "null".
        params.put("langtype", FanYiUtils.getCurrentLanguage());
        //token可以传入null
        params.put("token", getTokenOrNull());
        return ApiLoader.observe(ApiLoader.apiService().getMatchNewsInformationList(params));
    }

    /**
     * 获取资讯相关推荐
     * @param type int 比赛类型
     * @param mid int 赛事ID
     * @param pn int 页码
     * @param ps int 每页数量
     * @return
     */
    public static Observable<MatchNewsRelatedInformationResp> getMatchNewsRelated(int type, int mid, int pn, int ps){
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mid", mid);
        // Same language and token rules as getMatchNewsInformation, plus pn and ps forwarded
        // unchanged.
        params.put("langtype", FanYiUtils.getCurrentLanguage());
        params.put("pn", pn);
        params.put("ps", ps);
        params.put("token", getTokenOrNull());
        return ApiLoader.observe(ApiLoader.apiService().getMatchNewsRelatedInformationList(params));
    }

    /** 获取聊天室消息 **/
    public static Observable<DanmakuResponse> getDanmakuHistory(String chatroomId){
        return ApiLoader.observe(ApiLoader.apiService().getDanmakuHistory(chatroomId));
    }

    /** 检测敏感词 **/
    public static Observable<RespBase> checkWords(String words, String accid, String deivceid,
        String mobile, String uid,
                                                  String liveUserName, String matchId, String streamId){
        // getPid() is inserted between uid and liveUserName to follow the endpoint's parameter
        // order.
        return ApiLoader.observe(ApiLoader.apiService().checkWords(words, accid, deivceid, mobile,
            uid, getPid(), liveUserName, matchId, streamId));
    }

    public static Observable<SensitiveResp> getSensitive(){
        // Sends an empty id together with getPid().
        return ApiLoader.observe(ApiLoader.apiService().getSensitive("", getPid()));
    }

    /**
     * 上报设备信息
     * @return
     */
    public static Observable<AppUpdateResp> uploadDeviceInfo(String regid, String deviceid, String mobile){
        // apptype is sent as the int 1.
        return ApiLoader.observe(ApiLoader.apiService().uploadDeviceInfo(1, regid, deviceid, mobile));
    }

    public static Observable<RespBase> register(String phoneAccountNumber, String password){
        // apptype "1" and getPid() are fixed; the password travels in the URL and is masked in the
        // log.
        String apptype = "1";
        String platformId = getPid();
        return ApiLoader.observe(ApiLoader.apiService().register(phoneAccountNumber, password, apptype, platformId));
    }

    public static Observable<RespBase> resetUserLoginPwd(String account, String password){
        String lang = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "lang", "0");
        // apptype is "2" here, and lang comes from the "lang" preference, "0" when unset.
        return ApiLoader.observe(ApiLoader.apiService().resetUserLoginPwd(account, password, lang, "2", getPid()));
    }

    public static Observable<AppChannelResp> getAppChannel(String ip){
        return ApiLoader.observe(ApiLoader.apiService().getAppChannel(getPid(), ip));
    }

    public static Observable<RespAppShare> getAppShareText(){
        return ApiLoader.observe(ApiLoader.apiService().getAppShareText(getPid()));
    }

    public static Observable<SysInitBean> getNeteaseAppKey(){
        return ApiLoader.observe(ApiLoader.apiService().getNeteaseAppKey());
    }

    public static Observable<NoAdvInfoResp> getNoAdvInfo(int type, int mid){
        return ApiLoader.observe(ApiLoader.apiService().getNoAdvInfo(type, mid));
    }

    public static Observable<CountryResponse> getSmsConfig(){
        return ApiLoader.observe(ApiLoader.apiService().getSmsConfig());
    }

    public static Observable<ThirdEntryBean> getThirdEntry(String type){
        return ApiLoader.observe(ApiLoader.apiService().getThirdEntry(type));
    }

    public static Observable<TvConfigBean> getTvChannelConfig(){
        return ApiLoader.observe(ApiLoader.apiService().getTvChannelConfig());
    }

    public static Observable<TvListBean> getTvChannelList(String liveType){
        return ApiLoader.observe(ApiLoader.apiService().getTvChannelList(liveType));
    }

    public static Observable<TvProgramBean> getTvChannelProgram(int liveId){
        // The int id is converted to text for the String query parameter.
        return ApiLoader.observe(ApiLoader.apiService().getTvChannelProgram(String.valueOf(liveId)));
    }

    public static Observable<HotSearchListBean> hotSearch(int tab){
        return ApiLoader.observe(ApiLoader.apiService().hotSearch(tab));
    }

    public static Observable<RespBase> reportMatchHighlightView(long id){
        return ApiLoader.observe(ApiLoader.apiService().reportMatchHighlightView(id));
    }

    /**
     * 获取赛事数量，type为0时按-1查询
     */
    public static Observable<MatchsNumber> getMatchesNumber(int type, int cid){
        Map<String, Integer> params = new HashMap<>();
        // type 0 is sent as -1 and other values unchanged, so 1 stays 1; cid is always sent.
        if (type == 0) {
            params.put("type", -1);
        } else {
            params.put("type", type);
        }
        params.put("cid", cid);
        Timber.d("getMatchesNumber mapParam=" + params.toString());
        return ApiLoader.observe(ApiLoader.apiService().getMatchesNumber(params));
    }

    /**
     * 获取分类数据
     */
    public static Observable<List<CatEntry>> getCatList(int type, int isoften, int ishot){
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("isoften", isoften);
        params.put("ishot", ishot);
        params.put("pid", getPid());
        // isother is always 1, with pid and langtype added.
        params.put("isother", 1);
        params.put("langtype", getLangType());
        return ApiLoader.observe(ApiLoader.apiService().getCatList(params))
                .map(new Function<CatListResp, List<CatEntry>>() {
                    @Override
                    public List<CatEntry> apply(CatListResp catListResp) throws Throwable {
                        // Returns data.twoCategoryList; a null data throws, and a null list is
                        // rejected by map, so either ends the stream with an error.
                        return catListResp.data.twoCategoryList;
                    }
                });
    }

    public static Observable<SearchHistoryResp> getSearchHistory(int tab){
        Map<String, Object> params = new HashMap<>();
        params.put("pid", getPid());
        params.put("tab", tab);
        // token starts as the string "null" and is replaced only for a logged-in user with a
        // non-empty token; uid is added whenever the user is logged in.
        params.put("token", "null");
        UserInfoEntry user = ServiceXQ.getInstance().getLoginUser();
        if (ServiceXQ.getInstance().isLoggedIn() && user != null) {
            params.put("uid", user.id);
            if (!TextUtils.isEmpty(user.token)) {
                params.put("token", user.token);
            }
        }
        return ApiLoader.observe(ApiLoader.apiService().getSearchHistory(params))
                .doOnNext(new Consumer<SearchHistoryResp>() {
                    @Override
                    public void accept(SearchHistoryResp resp) throws Throwable {
                        // The log works on a copy with token removed, leaving the request map
                        // itself unchanged.
                        Map<String, Object> logParams = new HashMap<>(params);
                        logParams.remove("token");
                        Timber.d("get/search/history response tab=%s params=%s resp=%s", tab, logParams, resp);
                    }
                });
    }

    public static Observable<RespBase> clearSearchHistory(int tab, int uid){
        Map<String, Object> params = new HashMap<>();
        params.put("pid", getPid());
        params.put("tab", tab);
        // Only pid, tab and uid are sent; no token.
        params.put("uid", uid);
        return ApiLoader.observe(ApiLoader.apiService().clearSearchHistory(params))
                .doOnNext(new Consumer<RespBase>() {
                    @Override
                    public void accept(RespBase resp) throws Throwable {
                        Timber.d("clear/search/history response tab=%s uid=%s params=%s resp=%s", Integer.valueOf(tab),
                                Integer.valueOf(uid), params, resp);
                    }
                });
    }

    public static Observable<SearchResListBean> search(int tab, String key, int pn, int ps){
        return ApiLoader.observe(ApiLoader.apiService().search(getPid(), tab, key, pn, ps));
    }

    public static Observable<SearchResListBean> searchContent(@Nullable Integer tab, @Nullable String key,
                                                              @Nullable Integer pn, @Nullable Integer ps){
        // Default search: langtype and the login uid are included, with no placeholder token.
        return searchContentWithOptions(tab, key, pn, ps, true, true, false);
    }

    public static Observable<SearchResListBean> searchContentWithoutLangtype(@Nullable Integer tab, @Nullable String key,
                                                                             @Nullable Integer pn, @Nullable Integer ps){
        // Leaves langtype out, which also routes the call through the declaration carrying the
        // No-Langtype header, and sends token "null".
        return searchContentWithOptions(tab, key, pn, ps, false, true, true);
    }

    /**
     * 搜索，可选是否带语言、登录uid和占位token
     */
    public static Observable<SearchResListBean> searchContentWithOptions(@Nullable Integer tab, @Nullable String key,
                                                                         @Nullable Integer pn, @Nullable Integer ps,
                                                                         boolean includeLangtype, boolean includeLoginUid,
                                                                         boolean includeNullToken){
        Map<String, Object> params = new HashMap<>();
        // zoneId is always the device time zone id, whatever the flags.
        params.put("pid", getPid());
        if (includeLangtype) {
            params.put("langtype", getLangType());
        }
        params.put("zoneId", TimeZone.getDefault().getID());
        if (includeNullToken) {
            params.put("token", "null");
        }
        // uid is read from getLoginUser() whenever isLoggedIn() is true, so the two must agree or
        // this line throws.
        if (includeLoginUid && ServiceXQ.getInstance().isLoggedIn()) {
            params.put("uid", ServiceXQ.getInstance().getLoginUser().id);
        }
        if (tab != null) {
            params.put("tab", tab);
        }
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        // Paging values are sent only when positive; null, 0 or negatives are left out.
        if (pn != null && pn.intValue() > 0) {
            params.put("pn", pn);
        }
        if (ps != null && ps.intValue() > 0) {
            params.put("ps", ps);
        }
        // includeLangtype chooses the declaration as well as the parameters: without langtype the
        // call goes to searchContentWithoutLangtype with the header value "true".
        return ApiLoader.observe(includeLangtype ? ApiLoader.apiService().searchContent(params)
                        : ApiLoader.apiService().searchContentWithoutLangtype("true", params))
                .doOnNext(new Consumer<SearchResListBean>() {
                    @Override
                    public void accept(SearchResListBean resp) throws Throwable {
                        Timber.d("search/content params=%s response=%s", params, XQ.toJson(resp));
                    }
                });
    }

    public static void initSocketClient(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Pings every 15 seconds, letting OkHttp notice a dead websocket; the client shares
        // OkHttpDns with createRetrofit.
        builder.pingInterval(15L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.dns(OkHttpDns.getInstance());
        socketClient = builder.build();
    }

    public static void connectWebSocket(String wsUrl, WebSocketListener webSocketListener){
        // The client is created on first use and reused afterwards, including after
        // updateServerUrls changes the websocket address.
        if (socketClient == null) {
            initSocketClient();
        }
        // The Host header comes from the stored "CurrentDomain" value and X-App-Version from the
        // app's version name.
        Request request = new Request.Builder().url(wsUrl)
                .addHeader("Host", SharedPreferencesUtil.getString2(XQ.getApplication(), "CurrentDomain"))
                .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication())).build();
        // newWebSocket starts connecting in the background; open, message and failure events go to
        // webSocketListener.
        socketClient.newWebSocket(request, webSocketListener);
    }

    /**
     * 连接比赛详情在线 websocket
     */
    public static Observable<Object> connectMatchDetailSocket(String path, String token, int mid,
                                                              WebSocketListener webSocketListener, String num){
        // The URL is the websocket base followed by live/detail/online/<path>, with token, mid,
        // apptype 1, num and pid in the query, e.g.
        // <base>live/detail/online/p?token=t&mid=7&apptype=1&num=n&pid=4.
        String url = String.format("%slive/detail/online/%s?token=%s&mid=%s&apptype=1&num=%s&pid=%s", getWsUrl(), path,
                token, Integer.valueOf(mid), num, getPid());
        Timber.d("连接比赛详情的socket url=" + url);
        connectWebSocket(url, webSocketListener);
        // Returns null rather than an Observable; connection results reach the caller only through
        // webSocketListener.
        return null;
    }
}
