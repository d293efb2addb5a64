/*
 * Collects the path strings that name the app's pages, dialogs and fragments, plus two class-name
 * suffixes, grouped under section comments for app start, wallet, deposit, withdrawal, records,
 * home, promotions, profile, login, customer service and game records. Every path starts with a
 * slash, and its first segment names the group it belongs to, such as /mine, /deposit or
 * /promoCenter. Constant names are built from the segments in upper snake case, so
 * "/promoCenter/selfRebate" becomes PROMO_CENTER_SELF_REBATE. The type holds no methods or state;
 * callers only read these values.
 */
package com.mt.jxf.constant;

/**
 * Fields of an interface are implicitly public, static and final, and these String literals are
 * compile-time constants, so the compiler copies each value into the classes that use it; after
 * changing a value, recompile those classes or they keep the old text.
 */
public interface RouterPathConstant {


    //    ##############App模块##############
    //启动引导页
    String GUIDE_GUIDE = "/guide/guide";
    //启动页
    String SPLASH_SPLASH = "/splash/splash";
    //主页
    String MAIN_MAIN = "/main/main";
    //封禁页面
    String MAIN_FORBIDDEN = "/main/forbidden";
    //网络检测
    String APP_NETWORK_CHECK = "/app/networkCheck";
//    ##############我的钱包模块##############
    //上传相册/相机选择
    String COMMON_PHOTO_PICKER = "/common/photoPicker";
    //    ##############存款模块##############
    //单笔存款
    String DEPOSIT_DEPOSIT = "/deposit/deposit";

    //存款进行页面（App）
    String DEPOSIT_PROGRESS_APP = "/deposit/progress/APP";
    //存款进行页面（h5）
    String DEPOSIT_PROGRESS_H5 = "/deposit/progress/H5";

    //存款进行页面
    String DEPOSIT_PROGRESS = "/deposit/progress";
    //存款进行页面（h5）
    String DEPOSIT_PROGRESSH5 = "/deposit/progressH5";
    //存款提交成功
    String DEPOSIT_DEPOSIT_SUCCESSFUL = "/deposit/deposit/successful";
    //添加二维码
    String MINE_ADD_SCANNER = "/mine/addScanner";
    //查看支付宝大图
    String MINE_ALIPAY_BIG_PICTURE = "/mine/alipayBigPicture";
    //    ##############转账模块##############
    //转账
    String MINE_TRANSFER = "/mine/transfer";
//    ##############提款模块##############
    //提款
    String MINE_WITHDRAW = "/mine/withdraw";
    //提款验证新设备
    String WITHDRAWAL_VALIDATE_NEW_DEVICE = "/withdrawal/validateNewDevice";
    //提款提交成功
    String WITHDRAWAL_WITHDRAWAL_SUCCESSFUL_WITHDRAWAL = "/withdrawal/withdrawal/successfulWithdrawal";
    //提款进行页面
    String WITHDRAWAL_PROGRESS = "/withdrawal/progress";



    /**
     * 手势密码
     */
//    手势密码解锁
    String GESTURE_PWD_UNLOCK = "/gesturePwd/unlock";


//    ##############方法模块／全局通用##############
    //更新弹窗
    String UPDATE_DIALOG = "/update/dialog/";
    //公告
    String ANNOUNCEMENT_ANNOUNCEMENT = "/announcement/announcement";
    //多个公告列表
    String ANNOUNCEMENT_ANNOUNCEMENT_SUB = "/announcement/announcementSub";
    //单个个信息详情或者H5页面页面
    String COMMON_WEB_VIEW_COMMON_WEB_VIEW = "/commonWebView/commonWebView";
    //选择平台
    String COMMON_CHOOSE_PLATFORM = "/common/choosePlatform";

    //每日签到
    String PROMO_CENTER_DAILY_CHECK_IN = "/promoCenter/dailyCheckIn";
    //VIP有礼
    String VIP_CENTER_VIP_DAY = "/vipCenter/vipDay";
    /**
     * Holds the same text as the next constant, so code using either name targets one destination;
     * changing only one of the two values would split them apart.
     */
    String DISCOVERY_PROMOTION_MAIN = "/discovery/promotion/main";
    /**
     * Identical string to DISCOVERY_PROMOTION_MAIN, so comparisons with equals treat the two
     * constants as one path.
     */
    String DISCOVERY_PROMOTION_MAIN_2 = "/discovery/promotion/main";
    /**
     * Sits in its own /rollingBall group rather than under /discovery, even though it is declared
     * among the promotion entries.
     */
    String ROLLING_BALL_ROLLING_BALL_FRAGMENT = "/rollingBall/rollingBallFragment";

    //头像
    String MINE_PROFILE_PICTURE = "/mine/profilePicture";
    /**
     * 选择照片
     */
    String PICTURE_CROP_PICTURE_CHOOSE = "/pictureCrop/pictureChoose";
    //Fragment名字后缀
    String SUFFIX_FRAGMENT = "Fragment";
    //DialogFragment名字后缀
    String SUFFIX_DIALOG_FRAGMENT = "DialogFragment";


    //============================交易记录==========================
    //交易记录
    String MINE_TRANSACTION_RECORD = "/mine/transactionRecord";
    //账变记录主页面
    String MINE_CASHFLOW_MAIN = "/mine/cashflowMain";
    //账变记录详情
    String MINE_CASHFLOW_DW = "/mine/cashflowDW";
    //紀錄查詢記錄詳情
    String RECORD_QUERY_RECORD_QUERY_DETAIL = "/recordQuery/recordQueryDetail";
    //提款紀錄
    String RECORD_QUERY_WITHDRAWAL_RECORD_DETAIL = "/recordQuery/withdrawalRecordDetail";
    //存款紀錄
    String RECORD_QUERY_DEPOSIT_RECORD_DETAIL = "/recordQuery/depositRecordDetail";
    // 取消訂單
    String RECORD_QUERY_DEPOSIT_RECORD_DETAIL_CANCEL_ORDER = "/recordQuery/depositRecordDetail/cancelOrder";
    //反水记录
    String RECORD_QUERY_CONCESSIONARY_RECORD_DETAIL = "/recordQuery/concessionaryRecordDetail";
    //积分记录
    String RECORD_QUERY_POINTS_RECORD_DETAIL = "/recordQuery/pointsRecordDetail";
    //转账记录
    String RECORD_QUERY_INDOOR_TRANSFER_RECORD_DETAIL = "/recordQuery/indoorTransferRecordDetail";
    //流水纪录
    String RECORD_QUERY_WATER_RECORD_DETAIL = "/recordQuery/waterRecordDetail";
    //其他记录
    String RECORD_QUERY_OTHER_RECORD_DETAIL = "/recordQuery/otherRecordDetail";

    /**
     * Shares the /app group with APP_NETWORK_CHECK, though it is declared after the
     * transaction-record section.
     */
    String APP_DIGITAL_CODE = "/app/digitalCode";

    //提款
    String MINE_RECHAREGEWITHDRAW_WITHDRAW = "/mine/recharegewithdraw/withdraw";
    //充值
    String MINE_RECHAREGEWITHDRAW_RECHARGE = "/mine/recharegewithdraw/recharge";


    /**
     * The segment chooseDepositBankCard appears twice, as both group and page name; the withdrawal
     * bank-card path further down uses the same pattern.
     */
    String CHOOSE_DEPOSIT_BANK_CARD_CHOOSE_DEPOSIT_BANK_CARD = "/chooseDepositBankCard/chooseDepositBankCard";

    //    ##############首页模块##############
    String HOME_SPORT_HOME_SPORT_FRAGMENT = "/homeSport/homeSportFragment";
    /**
     * Home-module fragment paths; the group segments differ, so
     * /entertainment/entertainmentFragment and /sport/entertainmentFragment are two separate
     * values despite the shared last segment.
     */
    String ENTERTAINMENT_ENTERTAINMENT_FRAGMENT = "/entertainment/entertainmentFragment";
    String AGLIVE_AGLIVE_FRAGMENT = "/aglive/agliveFragment";
    /**
     * The activity and the entertainment fragment below share the /sport group and differ only in
     * the last segment.
     */
    String SPORT_SPORT_ACTIVITY = "/sport/sportActivity";
    String SPORT_ENTERTAINMENT_FRAGMENT = "/sport/entertainmentFragment";
    //侧边栏
    String SIDEBAR_SIDEBAR_FRAGMENT = "/sidebar/sidebarFragment";
    // 电子
    String SLOT_MACHINE_SLOT_MACHINE_FRAGMENT = "/slotMachine/slotMachineFragment";
    // 棋牌
    String CHESS_CHESS_FRAGMENT = "/chess/chessFragment";

    //活动模块
    //优惠卷页面 (红包优惠卷／存款优惠卷)
    String COUPONS_COUPONS_CENTER_AREA_SUB = "/coupons/couponsCenterAreaSub";
    //红包活动
    String COUPONS_COUPONS_CENTER_AREA_SUB_RECEIVE_RED_ENVELOPE_COUPON = "/coupons/couponsCenterAreaSub/receiveRedEnvelopeCoupon";
    //领取存款优惠卷优惠卷
    String COUPONS_COUPONS_CENTER_AREA_SUB_RECEIVE_DEPOSIT_GIFT_COUPON = "/coupons/couponsCenterAreaSub/receiveDepositGiftCoupon";
    //活动界面  优惠 红包
    String COUPONS_COUPONS_CENTER = "/coupons/couponsCenter";
    //活动中心优惠规则
    String COUPONS_COUPONS_CENTER_RULES = "/coupons/couponsCenterRules";
    //福利中心
    String WELFARE_CENTER_WELFARE_CENTER = "/welfareCenter/welfareCenter";
    //优惠详情
    String PROMOTION_PROMOTION_DETAIL = "/promotion/promotionDetail";
    //反水设置帮助页（公用）
    String PROMO_CENTER_SELF_REBATE_DIRECTIONS = "/promoCenter/selfRebateDirections";
    /**
     * Self-rebate pages share the /promoCenter group with the directions page above and the record
     * and record-detail paths below.
     */
    String PROMO_CENTER_SELF_REBATE = "/promoCenter/selfRebate";
    /**
     * Belongs to /welfareCenter like WELFARE_CENTER_WELFARE_CENTER above, although declared among
     * /promoCenter entries.
     */
    String WELFARE_CENTER_CONCESSIONARY_COUPON_AREA_SUB = "/welfareCenter/concessionaryCouponAreaSub";
    /**
     * /discovery holds this main page and the share page below, while DISCOVERY_PROMOTION_MAIN
     * adds a third segment under the same group.
     */
    String DISCOVERY_MAIN = "/discovery/main";
    String DISCOVERY_SHARE_APP = "/discovery/shareApp";
    String PROMO_CENTER_SELF_REBATE_RECORD = "/promoCenter/selfRebateRecord";
    String PROMO_CENTER_SELF_REBATE_RECORD_DETAIL = "/promoCenter/selfRebateRecordDetail";
    /**
     * Root of the self-deposit-discount family; the record, record-detail and choose-platform
     * paths that follow are flat siblings named with this prefix, not children of it.
     */
    String PROMO_CENTER_SELF_DEPOSIT_DISCOUNT = "/promoCenter/selfDepositDiscount";
    String PROMO_CENTER_SELF_DEPOSIT_DISCOUNT_RECORD = "/promoCenter/selfDepositDiscountRecord";
    String PROMO_CENTER_SELF_DEPOSIT_DISCOUNT_RECORD_DETAIL = "/promoCenter/selfDepositDiscountRecordDetail";
    String PROMO_CENTER_SELF_DEPOSIT_DISCOUNT_CHOOSE_PLATFORM = "/promoCenter/selfDepositDiscountChoosePlatform";
    /**
     * The only member of the family nested one level deeper, under
     * /promoCenter/selfDepositDiscount.
     */
    String PROMO_CENTER_SELF_DEPOSIT_DISCOUNT_DEPOSIT_DISCOUNT_SELECT = "/promoCenter/selfDepositDiscount/depositDiscountSelect";
    //优惠兑换界面
    String PROMO_CENTER_COIN_EXCHANGE = "/promoCenter/coinExchange";
    //会员送生日礼金
    String VIP_CENTER_BIRTHDAY_BONUS = "/vipCenter/birthdayBonus";
    //会员送生日礼金領取成功
    String VIP_CENTER_BIRTHDAY_BONUS_RECEIVE_SUCCESS = "/vipCenter/birthdayBonusReceiveSuccess";
    /**
     * Detail, centre and main are three distinct last segments under /vipCenter, alongside the
     * vipDay and birthday-bonus paths.
     */
    String VIP_CENTER_VIP_CENTER_DETAIL = "/vipCenter/vipCenterDetail";
    String VIP_CENTER_VIP_CENTER = "/vipCenter/vipCenter";
    String VIP_CENTER_VIP_CENTER_MAIN = "/vipCenter/vipCenterMain";

    //    ##############我的信息模块##############
    //充值提款主页面
    String MINE_RECHARGE_WITHDRAW_MAIN = "/mine/rechargeWithdrawMain";
    //账户余额
    String MINE_ACCOUNT_BALANCE_ACTIVITY = "/mine/AccountBalanceActivity";
    //登录密碼修改頁
    String MINE_MODIFY_LOGIN_PWD = "/mine/modifyLoginPwd";
    //提款密碼修改頁
    String MINE_MODIFY_WITHDRAW_PWD = "/mine/modifyWithdrawPwd";
    //修改新登录密碼頁
    String MINE_SET_NEW_LOGIN_PWD = "/mine/setNewLoginPwd";
    /**
     * setLoginPassword
     */
    String SET_LOGIN_PASSWORD_SET_LOGIN_PASSWORD = "/setLoginPassword/setLoginPassword";
    /**
     * chooseWithdrawalBankCard
     */
    String CHOOSE_WITHDRAWAL_BANK_CARD_CHOOSE_WITHDRAWAL_BANK_CARD = "/chooseWithdrawalBankCard/chooseWithdrawalBankCard";


    /**
     * 存款选择底部弹窗
     */
    String MINE_RECHAREGEWITHDRAW_RECHARGE_CHOOSE_RECHARGED_CARD = "/mine/recharegewithdraw/recharge/choose/recharged/card";
    //    ##############改版##############
    String LOGIN_VERIFY_PHONE_EMAIL = "/login/verifyPhoneEmail";
    //注册页面
    String REGISTER_REGISTER = "/register/register";
    //登录注册流程页面
    String LOGIN_REGISTER_LOGIN_REGISTER = "/loginRegister/loginRegister";
    /**
     * Three description variants under /commonDescription that differ only in the last segment:
     * plain, HTML, and titled HTML.
     */
    String COMMON_DESCRIPTION_COMMON_DESCRIPTION = "/commonDescription/commonDescription";
    String COMMON_DESCRIPTION_COMMON_HTML_DESCRIPTION = "/commonDescription/commonHtmlDescription";
    String COMMON_DESCRIPTION_COMMON_TITLE_HTML_DESCRIPTION = "/commonDescription/commonTitleHtmlDescription";
    //登录界面
    String LOGIN_LOGIN = "/login/login";
    //忘记密码
    String FORGOT_PASSWORD_FORGOT_PASSWORD = "/forgotPassword/forgotPassword";
    //隐私协议
    String PROTOCOL_PRIVACY = "/protocol/privacy";

    /**
     * Dialog path in its own /commonDialog group, separate from the update dialog path, which ends
     * with a trailing slash and so only matches strings that include it.
     */
    String COMMON_DIALOG_COMMON_DIALOG = "/commonDialog/commonDialog";
    //    ##############客户服务##############
//    客服中心
    String CUSTOMER_SERVICE_CUSTOMER_SERVICE_CENTER = "/customerService/customerServiceCenter";
    //    客服中心的子服务
    String CUSTOMER_SERVICE_SUBPROBLEM = "/customer/service/subproblem";
    //    客服中心的子服务问题详情
    String CUSTOMER_SERVICE_DETAIL = "/customer/service/detail";
    //    客服中心（我的）
    String CUSTOMER_SERVICE_CUSTOMER_SERVICE_MINE = "/customerService/customerServiceMine";
    //    ##############游戏记录#####################
    //遊戲記錄
    String MINE_GAME_RECORD = "/mine/gameRecord";
    //遊戲記錄子頁
    String MINE_GAME_RECORD_SUB = "/mine/gameRecord/sub";
    //遊戲記錄詳情
    String MINE_GAME_RECORD_DETAIL = "/mine/gameRecord/detail";
    //我的收藏
    String MINE_MY_FAVORITE = "/mine/myFavorite";
    //    ##############激活页面#####################
    //激活
    String ACCOUNT_THAWING_ACCOUNT_THAWING = "/accountThawing/accountThawing";

    //    ##############转账成功#####################
    //轉帳成功後的頁面
    String TRANSFER_TRANSFER_SUCCESS = "/transfer/transferSuccess";

    //    ##############新增银行卡#####################
    //添加銀行卡
    String MINE_ADD_BANK_CARD = "/mine/addBankCard";
    //解绑銀行卡
    String MINE_UNBIND_BANK_CARD = "/mine/unbindBankCard";
    //添加支付宝
    String MINE_BIND_ALIPAY = "/mine/bindAlipay";
    /**
     * 绑定 USDT
     */
    String MINE_BIND_USDT = "/mine/bindUsdt";
    //添加收货地址
    String MINE_ADD_SHIPPING_ADDRESS = "/mine/addShippingAddress";
    //编辑收货地址
    String MINE_EDIT_SHIPPING_ADDRESS = "/mine/editShippingAddress";
    //    ##############绑定帐号两步曲#####################
//    选择提款方式弹窗
    String MINE_RECHAREGEWITHDRAW_WITHDRAW_CHOOSE_WITHDRAW_TYPE_DIALOG = "/mine/recharegewithdraw/withdraw/chooseWithdrawTypeDialog";
    //绑定银行卡
    String MINE_BIND_BANK_CARD = "/mine/bindBankCard";
    /**
     * Email binding sits in /mine beside the bank card, Alipay and USDT binding paths.
     */
    String MINE_BIND_EMAIL = "/mine/bindEmail";
    /**
     * Digital and RMB recharge pages add a fourth segment under the same prefix as
     * MINE_RECHAREGEWITHDRAW_RECHARGE.
     */
    String MINE_RECHAREGEWITHDRAW_RECHARGE_DIGITAL = "/mine/recharegewithdraw/recharge/digital";
    String MINE_RECHAREGEWITHDRAW_RECHARGE_RMB = "/mine/recharegewithdraw/recharge/rmb";

    //提款 -->验证提款密码弹窗
    String MINE_RECHAREGEWITHDRAW_WITHDRAW_DIALOG_VERTIFY_WITHDRAW_PWD_DIALOG = "/mine/recharegewithdraw/withdraw/dialog/vertifyWithdrawPwdDialog";
    //提款 -->提款成功
    String MINE_RECHAREGEWITHDRAW_WITHDRAW_DETAIL_WITHDRAWAL_SUCCESSFUL = "/mine/recharegewithdraw/withdraw/detail/withdrawalSuccessful";
    //提款 --> 提款进度
    String MINE_RECHAREGEWITHDRAW_WITHDRAW_DETAIL_WITHDRAW_PROGRESS = "/mine/recharegewithdraw/withdraw/detail/withdrawProgress";
    /**
     * Lives under /deposit, while the voucher recharge path below lives in the /mine recharge
     * tree; the two strings differ.
     */
    String DEPOSIT_VOUCHER_DEPOSIT = "/deposit/voucherDeposit";
    //存款进度
    String MINE_RECHAREGEWITHDRAW_RECHARGE_PROGRESS = "/mine/recharegewithdraw/recharge/progress";
    /**
     * The App and H5 progress-detail pages nest under .../recharge/progress, while the H5 progress
     * page itself uses .../recharge/h5/progress, with the segments in another order.
     */
    String MINE_RECHAREGEWITHDRAW_RECHARGE_PROGRESS_APP_DETAIL = "/mine/recharegewithdraw/recharge/progress/app/detail";
    String MINE_RECHAREGEWITHDRAW_RECHARGE_PROGRESS_H5_DETAIL = "/mine/recharegewithdraw/recharge/progress/h5/detail";
    String MINE_RECHAREGEWITHDRAW_RECHARGE_H5_PROGRESS = "/mine/recharegewithdraw/recharge/h5/progress";
    /**
     * The guide, recommend-bonus, successful, example, announcement and voucher pages each extend
     * the recharge prefix by one segment.
     */
    String MINE_RECHAREGEWITHDRAW_RECHARGE_GUIDE = "/mine/recharegewithdraw/recharge/guide";
    String MINE_RECHAREGEWITHDRAW_RECHARGE_RECOMMEND_BONUS = "/mine/recharegewithdraw/recharge/recommendBonus";
    String MINE_RECHAREGEWITHDRAW_RECHARGE_SUCCESSFUL = "/mine/recharegewithdraw/recharge/successful";
    /**
     * DEPOSIT_DEPOSIT_EXAMPLE and DEPOSIT_DEPOSIT_ANNOUNCEMENT hold different strings under
     * /deposit, so each pair names two separate paths.
     */
    String MINE_RECHAREGEWITHDRAW_RECHARGE_EXAMPLE = "/mine/recharegewithdraw/recharge/example";
    String MINE_RECHAREGEWITHDRAW_RECHARGE_ANNOUNCEMENT = "/mine/recharegewithdraw/recharge/announcement";
    String MINE_RECHAREGEWITHDRAW_RECHARGE_VOUCHER_RECHARGE = "/mine/recharegewithdraw/recharge/voucherRecharge";
    //个人数据
    String MINE_PERSONAL_DATA_ACTIVITY = "/mine/personalDataActivity";
    //存款提示
    String DEPOSIT_DEPOSIT_EXAMPLE = "/deposit/deposit_example";

    //实名认证
    String MINE_REAL_NAME_CERTIFICATION = "/mine/realNameCertification";

    //存款公告
    String DEPOSIT_DEPOSIT_ANNOUNCEMENT = "/deposit/deposit/announcement";

    /**
     * Three /mine paths that share authentication and phone-or-email wording but are distinct
     * strings.
     */
    String MINE_AUTHENTICATION = "/mine/authentication";
    String MINE_CHANGE_PHONE_OR_EMAIL = "/mine/changePhoneOrEmail";
    String MINE_AUTHENTICATION_PHONE_OR_EMAIL = "/mine/authenticationPhoneOrEmail";

    //设置提款密码一步
    String MINE_SET_WITHDRAW_PWD_ONE = "/mine/setWithdrawPwdOne";
    //设置提款密码二步
    String MINE_SET_WITHDRAW_PWD_TWO = "/mine/setWithdrawPwdTwo";

    //玩法规则
    String MINE_PLAY_RULES = "/mine/playRules";
    //其他
    String MORE_MORE_FRAGMENT = "/more/moreFragment";
    //我的信息
    String MINE_MESSAGES = "/mine/messages";
    //信息箱
    String MESSAGES_MESSAGES_BOX = "/messages/messagesBox";
    //我的界面
    String MINE_MINE_FRAGMENT = "/mine/mineFragment";
    //阅读信息子
    String MESSAGES_MESSAGES_SUB = "/messages/messagesSub";
    //阅读信息
    String READ_MESSAGE_READ_MESSAGE = "/readMessage/readMessage";
    //体育设置
    String MINE_SPORT_SETTING = "/mine/sportSetting";
    //关于我们
    String MINE_ABOUT_US = "/mine/aboutUs";


}
