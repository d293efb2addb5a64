/*
 * Collects the Int and String status codes that responses and errors are compared against, plus
 * one helper that turns a JSON string into an OkHttp request body. Top-level constants hold app
 * results, client-side error codes and the codes that mark an expired session; those session codes
 * are gathered in tokenHasExpiredCodeList so one membership test covers them. The nested objects
 * BTI, FB, IM and OB keep separate code spaces, and the same number can appear in more than one of
 * them and at the top level. A code therefore has to be read against the object that matches where
 * it came from. Nothing here changes after ApiStatus is initialized; JSON and
 * tokenHasExpiredCodeList are built once at that point.
 */
package com.welvarix.sport.sdk.core.common

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every code below is a const val, so its value is copied into each caller at compile time. A
 * changed number reaches another module only after that module is recompiled against the new
 * value.
 */
object ApiStatus {

    /**
     * Of the top-level app codes, only APP_RE_LOGIN is in tokenHasExpiredCodeList. So 40002
     * (APP_IP_ILLEGAL) or 444444 (APP_UNDER_MAINTENANCE) never count as an expired session under
     * that list.
     */
    const val APP_SUCCESS = 10000
    const val APP_RE_LOGIN = 40001 //重新登录
    const val APP_IP_ILLEGAL = 40002 //ip not allow
    const val APP_UNDER_MAINTENANCE = 444444  //平台/渠道維護中(公用)
    /**
     * Alias of APP_UNDER_MAINTENANCE, so both names hold 444444 and no comparison can tell them
     * apart. If a when expression lists both as separate branches, only the first one is ever
     * taken.
     */
    const val APP_PLATFORM_UNDER_MAINTENANCE = APP_UNDER_MAINTENANCE  //平台維護中(非獨立使用)


    /**
     * This value differs from APP_UNDER_MAINTENANCE (20006 against 444444), so a maintenance check
     * meant to cover both must compare against each constant.
     */
    const val PLATFORM_UNDER_MAINTENANCE = 20006 //平台維護中 (後台打開/關閉)


    /**
     * Some of these numbers appear elsewhere: 1000, 1001 and 1003 are also BTI.CODE_1000,
     * CODE_1001 and CODE_1003, and 1000 and 1001 are also IM.CODE_1000 and IM.CODE_1001. Comparing
     * the number alone cannot show which set a code belongs to. No constant in this group takes
     * 1002.
     */
    const val ERROR_UNKNOWN = 1000     // 未知錯誤 (前端捕獲)
    const val ERROR_PARSE_ERROR = 1001    // 解析錯誤 (前端捕獲)
    const val ERROR_UNKNOWN_HOST_ERROR = 1003  //域名解析錯誤 (前端捕獲)
    const val ERROR_STREAM_RESET_EXCEPTION = 1004 // 連接超時 (前端捕獲)
    const val ERROR_SSL_ERROR = 1005//SSL證書错误
    /**
     * The values 272 and 273 lie outside the 1000-range of the other client-side errors, so a
     * range test such as code in 1000..1005 does not catch them.
     */
    const val ERROR_JOB_CANCELLATION_EXCEPTION = 272 // coroutine return before complete
    const val ERROR_SOCKET_CONNECTION_RESET =
        273 // java.net.SocketException: Socket is closed (前端捕獲)

    /**
     * Shares the value 1001 with ERROR_PARSE_ERROR. An upload failure and a parse error therefore
     * reach a handler as the same number, and a when branch on either name matches both.
     */
    const val ERROR_UPLOAD_FAILED = ERROR_PARSE_ERROR    // 上傳圖片失败

    /**
     * Testing code in tokenHasExpiredCodeList scans the nine entries in order. For example, 40001
     * matches through APP_RE_LOGIN and 50001 through HAS_OTHER_DEVICE_LOGIN, while 10000 falls
     * through. HAS_OTHER_DEVICE_LOGIN is declared further down, which works only because it is a
     * const val and gets inlined. As a plain val it would still be 0 when this list is built,
     * since object properties initialize in source order.
     */
    val tokenHasExpiredCodeList = listOf(
        HAS_OTHER_DEVICE_LOGIN, // 帳號其他裝置登入
        60000,
        60001,
        APP_RE_LOGIN,
        90000,
        90002,
        50045,
        50046,
        50044,
    )

    /** 重複登入 */
    const val HAS_OTHER_DEVICE_LOGIN = 50001

    /**
     * Parsed once at initialization and reused for every body. toMediaTypeOrNull returns null for
     * a string it cannot parse, and a null media type leaves the request body with no
     * Content-Type. Any edit to this literal must keep it a valid media type.
     */
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * The string is sent as it is, with no check that it is valid JSON, and an empty string gives
     * a body of zero length. The charset in JSON makes OkHttp encode the text as UTF-8. Each call
     * returns a new RequestBody.
     */
    fun createJsonBody(json: String) = json.toRequestBody(JSON)


    /**
     * BTI holds Int codes whose names just repeat their values, in two runs: 1000 to 1003 and 1500
     * to 1508. Numbers outside those runs have no constant, so a when over BTI codes needs an else
     * branch.
     */
    object BTI {
        const val CODE_1000 = 1000
        const val CODE_1001 = 1001
        const val CODE_1002 = 1002
        const val CODE_1003 = 1003
        const val CODE_1500 = 1500
        const val CODE_1501 = 1501
        const val CODE_1502 = 1502
        const val CODE_1503 = 1503
        const val CODE_1504 = 1504
        const val CODE_1505 = 1505
        const val CODE_1506 = 1506
        const val CODE_1507 = 1507
        const val CODE_1508 = 1508
    }

    //FB 拋給 APP
    object FB {
        /**
         * FB codes are Int values grouped by thousands: 0 to 12, 3000 to 3023, 5000 to 5055, 6000
         * to 6035, 9001 to 9037, 12001 to 12022, 13000 to 13011, 14001 to 14085 and 17001 to
         * 17016. Several runs have gaps, such as 5006, 5016 and 5030 to 5033. A code that falls in
         * a gap matches no constant here.
         */
        const val CODE_0 = 0 //下注成功
        const val CODE_1 = 1 //用戶登入成功  已登入成功
        const val CODE_2 = 2 //用戶登入失敗                                                                                                   請偵錯登入功能，是否有返回錯誤資訊
        const val CODE_3 = 3 //再MobileCore狀態
        const val CODE_4 = 4 //再MobileId狀態
        const val CODE_5 = 5 //取得註冊驗證碼成功
        const val CODE_6 = 6 //以取得上個註冊驗證碼
        const val CODE_7 = 7 //驗證註冊驗證碼成功
        const val CODE_8 = 8 //註冊成功
        const val CODE_9 = 9
        const val CODE_10 = 10 //以登入
        const val CODE_11 = 11 //連線中
        const val CODE_12 = 12
        const val CODE_3000 = 3000 //棋牌遊戲打馬、搏虎、二八槓遊戲下注成功。
        const val CODE_3001 = 3001 //除(打馬、搏虎、二八槓)以外的棋牌遊戲下注成功。
        const val CODE_3002 = 3002 //遊戲平台維護中。
        const val CODE_3003 = 3003 //棋牌遊戲即時匯率
        const val CODE_3004 = 3004 //玩家以登入
        const val CODE_3005 = 3005 //玩家連線中
        const val CODE_3006 = 3006 //無下注記錄，請開啟/登入下注去登入遊戲!
        const val CODE_3007 = 3007 //無下注記錄，請開啟/登入遊戲!
        const val CODE_3008 = 3008 //避免重複起遊戲
        const val CODE_3009 = 3009 //模式切換完成
        const val CODE_3010 = 3010 //測試遊戲地址變更完成
        const val CODE_3011 = 3011 //測試, 遊戲提前開始
        const val CODE_3012 = 3012 //狀態場景有變更
        const val CODE_3013 = 3013 //遊戲開始
        const val CODE_3014 = 3014 //遊戲開始 API回應
        const val CODE_3015 = 3015 //流局
        const val CODE_3016 = 3016 //待機畫面
        const val CODE_3017 = 3017 //開獎結果
        const val CODE_3018 = 3018 //召喚異常
        const val CODE_3019 = 3019 //預時
        const val CODE_3020 = 3020 //嘉義王碰碰馬遊戲內模式切換完成
        const val CODE_3021 = 3021 //嘉義王碰碰馬特殊畫面
        const val CODE_3022 = 3022 //替換結算畫面中劃線
        const val CODE_3023 = 3023 //移除替換結算畫面中劃線
        const val CODE_5000 = 5000 // 取得幣別資訊
        const val CODE_5001 = 5001 // 取得預設幣別
        const val CODE_5002 = 5002 // 取得目前幣別
        const val CODE_5003 = 5003 // 取得支援幣別列表
        const val CODE_5004 = 5004 // MobileCore
        const val CODE_5005 = 5005 //公告地址
        const val CODE_5007 = 5007 //收到GameNoticeBoardInfo用戶公告MobileEvent
        const val CODE_5008 = 5008 //收到SystemNoticeBoardInfo系統公告MobileEvent
        const val CODE_5009 = 5009 //公告信者為用戶，但查無用戶名稱
        const val CODE_5010 = 5010 //平台管理員
        const val CODE_5011 = 5011 //測試者
        const val CODE_5012 = 5012 //解鎖成功
        const val CODE_5013 = 5013 //解鎖失敗
        const val CODE_5014 = 5014 //回復密碼成功，提示請重新登入
        const val CODE_5015 = 5015 //回復密碼失敗
        const val CODE_5017 = 5017 //修改密碼成功
        const val CODE_5018 = 5018 //修改密碼失敗
        const val CODE_5019 = 5019 //取得當日取款次數
        const val CODE_5020 = 5020 //取得目前賠數表
        const val CODE_5021 = 5021 //取得指定賠數表
        const val CODE_5022 = 5022 //修改取款次數成功
        const val CODE_5023 = 5023 //修改取款次數失敗
        const val CODE_5024 = 5024 //失敗的玩家ID
        const val CODE_5025 = 5025 //失敗的附屬帳號
        const val CODE_5026 = 5026 //更新電話號碼成功
        const val CODE_5027 = 5027 //更新電話號碼失敗
        const val CODE_5028 = 5028 //取得限紅表成功
        const val CODE_5029 = 5029 //取得限紅表失敗
        const val CODE_5034 = 5034 //  優惠名稱列表。
        const val CODE_5035 = 5035 //  優惠內容。
        const val CODE_5036 = 5036 //  會員優惠。
        const val CODE_5038 = 5038 // 設定分潤
        const val CODE_5039 = 5039 // 成功拿到結果集
        const val CODE_5040 = 5040 // 無資料
        const val CODE_5041 = 5041 // 切換主代
        const val CODE_5042 = 5042 // 保存成功
        const val CODE_5043 = 5043 // 取得分潤方案成功
        /**
         * The comment is the same as on CODE_5039, but the values differ. A check has to use the
         * exact constant it expects; testing either one does not cover the other.
         */
        const val CODE_5044 = 5044 // 成功拿到結果集
        const val CODE_5045 = 5045 // 連線逾時，請稍後再試
        const val CODE_5046 = 5046 // 有變更資料尚未儲存，請先儲存後再嘗試切換母體
        const val CODE_5047 = 5047 // 取得資料長度為0
        const val CODE_5048 = 5048 // 系統另開視窗提醒
        const val CODE_5049 = 5049 // 獲得使用者設定語系及主題風格成功
        const val CODE_5050 = 5050 // 獲得使用者設定語系及主題風格失敗
        const val CODE_5051 = 5051 // 切換語系及主題風格成功
        const val CODE_5052 = 5052 // 切換語系及主題風格失敗
        const val CODE_5053 = 5053 // 變更檔案錯誤
        const val CODE_5054 = 5054 // 重新登入單點登入
        const val CODE_5055 = 5055 // 單點登入必要資訊
        const val CODE_6000 = 6000 // 非捷捷路會員
        const val CODE_6001 = 6001 // 非英皇會員
        const val CODE_6002 = 6002 // 非連連會員
        const val CODE_6003 = 6003 // 不開放
        const val CODE_6004 = 6004 // 無權限使用此功能
        const val CODE_6005 = 6005 // 取得捷捷路餘額
        const val CODE_6006 = 6006 // 取得英皇餘額
        const val CODE_6007 = 6007 // 連連帳號為空白
        const val CODE_6008 = 6008 // 連連強制轉帳
        const val CODE_6009 = 6009 // 連連帳號為空白
        /**
         * CODE_6007, CODE_6009 and CODE_6010 carry the same comment but are three separate values.
         * A check meant to cover all three must list each of them.
         */
        const val CODE_6010 = 6010 // 連連帳號為空白
        const val CODE_6011 = 6011 // 恢復連連狀態
        const val CODE_6012 = 6012 // 連連轉帳失敗
        const val CODE_6013 = 6013 // 不支援此平台
        const val CODE_6014 = 6014 // 取的餘額
        const val CODE_6015 = 6015
        const val CODE_6016 = 6016 // 已開啟掃碼槍功能
        const val CODE_6017 = 6017
        const val CODE_6018 = 6018
        const val CODE_6019 = 6019
        const val CODE_6020 = 6020 // 禁止轉帳
        const val CODE_6021 = 6021
        const val CODE_6022 = 6022
        const val CODE_6023 = 6023 // 混合存款成功
        const val CODE_6024 = 6024 // 混合提款成功
        const val CODE_6025 = 6025
        const val CODE_6026 = 6026
        const val CODE_6027 = 6027
        const val CODE_6028 = 6028
        const val CODE_6029 = 6029 // 轉帳請求進行中，請稍後再試
        const val CODE_6030 = 6030 // 檢查純現額轉帳結果
        const val CODE_6031 = 6031
        const val CODE_6032 = 6032
        const val CODE_6033 = 6033 //  新增的轉帳平台
        const val CODE_6034 = 6034 //  現金額度成功資料
        const val CODE_6035 = 6035 //  現金額度失敗
        const val CODE_9006 = 9006 // 取得會員資訊成功
        const val CODE_9007 = 9007 // URL黑名單
        const val CODE_9008 = 9008 // 無資料
        const val CODE_9009 = 9009 // 取得自身下級
        const val CODE_9010 = 9010 // 記錄返點歷程
        const val CODE_9011 = 9011 // 本日亏损笔数
        const val CODE_9012 = 9012 // 剩余额度
        const val CODE_9031 = 9031 // 搜尋帳號組別成功
        const val CODE_9032 = 9032 // 取自彩金名稱成功
        const val CODE_9033 = 9033 // 分潤資訊成功
        const val CODE_9034 = 9034 // 會員詳細分潤資訊成功
        const val CODE_9035 = 9035 // 代理商詳細分潤資訊成功
        const val CODE_9036 = 9036 // 會員賠數資訊成功
        const val CODE_9037 = 9037 // 代理商賠數資訊成功
        /**
         * 9001 to 9004 are declared after 9006 to 9037. Declaration order has no effect on the
         * values, and 9005 has no constant.
         */
        const val CODE_9001 = 9001
        const val CODE_9002 = 9002 // 室外遊戲跑馬燈訊息
        const val CODE_9003 = 9003 // 彩金狀態
        const val CODE_9004 = 9004
        const val CODE_12001 = 12001 // 成功拿取錯誤報告列表
        const val CODE_12002 = 12002 // 拿取當前用戶打碼量
        const val CODE_12003 = 12003 // 拿取不可提款設定
        const val CODE_12004 = 12004 // 更新放棄優惠結果
        const val CODE_12005 = 12005 // 獲取開戶連結
        const val CODE_12006 = 12006 // 獲取代理設定
        const val CODE_12007 = 12007 // 獲取自身下級總團隊
        const val CODE_12008 = 12008
        const val CODE_12009 = 12009
        const val CODE_12010 = 12010
        const val CODE_12011 = 12011 // 成功
        const val CODE_12012 = 12012 // 系统另开页面
        const val CODE_12013 = 12013 // 已授权不需重新登录
        const val CODE_12014 = 12014 // 钱包取得餘額
        const val CODE_12015 = 12015 // 钱包馬上取款
        const val CODE_12016 = 12016 // 钱包馬上存款
        const val CODE_12017 = 12017 // 马上取款失败
        const val CODE_12018 = 12018
        const val CODE_12019 = 12019 // 资金回收成功
        const val CODE_12020 = 12020 // 显示钱包余额
        const val CODE_12021 = 12021 // 请求转帐成功
        const val CODE_12022 = 12022
        const val CODE_13000 = 13000 // 遊戲內隱藏 FindMe 按鈕
        const val CODE_13001 = 13001
        const val CODE_13003 = 13003 // 遊戲內隱藏 申領返水 按鈕
        const val CODE_13004 = 13004 // 遊戲內隱藏 上一頁 按鈕
        const val CODE_13005 = 13005 // 遊戲內隱藏 首頁編輯 按鈕
        const val CODE_13006 = 13006 // 遊戲內隱藏 抽水明細 按鈕
        const val CODE_13007 = 13007 // 遊戲內隱藏 大陸VIP 按鈕
        const val CODE_13008 = 13008 // 遊戲內隱藏 棋牌概覽 彈窗
        const val CODE_13009 = 13009 // 遊戲內隱藏 用戶id 按鈕
        const val CODE_13010 = 13010 // 遊戲內隱藏 AR 按鈕
        const val CODE_13011 = 13011 // 遊戲內隱藏 提示 按鈕
        const val CODE_14001 = 14001
        const val CODE_14002 = 14002
        const val CODE_14003 = 14003 // 玩家存取款失败，跳轉存取款，不用走上下分
        const val CODE_14004 = 14004 // 微信存款，跳轉微信存款
        const val CODE_14005 = 14005 // 顯示新增/備註 按鈕
        const val CODE_14006 = 14006 // 隱藏復制 按鈕
        const val CODE_14007 = 14007 // 隱藏存款頁簽 拆分，就是 11003 可拆分頁籤
        const val CODE_14008 = 14008
        const val CODE_14009 = 14009
        const val CODE_14010 = 14010
        const val CODE_14013 = 14013 // 簡易模式 取訂單狀態
        /**
         * The values jump from 14013 to 14040, so nothing in between has a constant.
         */
        const val CODE_14040 = 14040 // 成功獲取取得本期遊戲列表
        const val CODE_14041 = 14041 // 成功獲取模式指定房間
        const val CODE_14042 = 14042
        const val CODE_14043 = 14043
        const val CODE_14044 = 14044
        const val CODE_14051 = 14051
        const val CODE_14052 = 14052
        const val CODE_14057 = 14057
        const val CODE_14058 = 14058
        const val CODE_14059 = 14059
        const val CODE_14060 = 14060
        const val CODE_14061 = 14061
        const val CODE_14062 = 14062
        const val CODE_14063 = 14063
        const val CODE_14064 = 14064
        const val CODE_14065 = 14065
        const val CODE_14066 = 14066
        const val CODE_14067 = 14067
        const val CODE_14068 = 14068
        const val CODE_14069 = 14069 // 房間禁止進入
        const val CODE_14070 = 14070 // 房間禁止開始
        const val CODE_14072 = 14072 // call fail
        const val CODE_14073 = 14073
        const val CODE_14074 = 14074
        const val CODE_14075 = 14075
        const val CODE_14076 = 14076
        const val CODE_14077 = 14077
        const val CODE_14078 = 14078
        const val CODE_14079 = 14079
        const val CODE_14080 = 14080
        const val CODE_14081 = 14081
        const val CODE_14082 = 14082
        const val CODE_14083 = 14083
        const val CODE_14084 = 14084
        const val CODE_14085 = 14085
        /**
         * Like 3000 to 3023, this run has no gaps. So code in 17001..17016 is true for exactly the
         * sixteen constants declared here.
         */
        const val CODE_17001 = 17001 // 獲取東源下注結果
        const val CODE_17002 = 17002 // 進入默認房間
        const val CODE_17003 = 17003 // 設定指定遊戲房間
        const val CODE_17004 = 17004 // 遊戲啟動成功
        const val CODE_17005 = 17005 // 設定房間帶入金額
        const val CODE_17006 = 17006 // 獲取遊戲當前狀態
        const val CODE_17007 = 17007 // 取得東源房間遊戲結果
        const val CODE_17008 = 17008 // 初始化成功，獲取所有房間玩家
        const val CODE_17009 = 17009 // 更新獲取所有房間玩家列表
        const val CODE_17010 = 17010 // 郵箱 批量刪除 郵件
        const val CODE_17011 = 17011 // app充值 音頻播放
        const val CODE_17012 = 17012 // app取款 音頻播放
        const val CODE_17013 = 17013 // 遊戲結果key
        const val CODE_17014 = 17014 // 遊戲結果key  圖片節點
        const val CODE_17015 = 17015 // 客服節點
        const val CODE_17016 = 17016 // 棋牌二維碼
    }

    //IM 拋給 APP
    object IM {
        /**
         * IM holds Int codes from 100 up to 2103, most of them without comments. Apart from 330 to
         * 353, the runs are short and broken by gaps; for example, 354 and 359 have no constant.
         */
        const val CODE_100 = 100   //登录通知
        const val CODE_101 = 101   //被服务器踢出登录
        const val CODE_102 = 102   //解析Json
        const val CODE_107 = 107   //Socket重连失败
        const val CODE_108 = 108   //Socket重连中
        const val CODE_202 = 202   //发送消息结果
        const val CODE_210 = 210   //账号注册状态
        const val CODE_305 = 305   //账号是否余额不足 ; 是否满额提醒
        const val CODE_311 = 311   //收到后端返回的聊天历史记录
        const val CODE_313 = 313
        const val CODE_330 = 330
        const val CODE_331 = 331
        const val CODE_332 = 332
        const val CODE_333 = 333
        const val CODE_334 = 334
        const val CODE_335 = 335
        const val CODE_336 = 336
        const val CODE_337 = 337
        const val CODE_338 = 338
        const val CODE_339 = 339
        const val CODE_340 = 340
        const val CODE_341 = 341
        const val CODE_342 = 342
        const val CODE_343 = 343
        const val CODE_344 = 344
        const val CODE_345 = 345
        const val CODE_346 = 346
        const val CODE_347 = 347
        const val CODE_348 = 348
        const val CODE_349 = 349
        const val CODE_350 = 350
        const val CODE_351 = 351
        const val CODE_352 = 352
        const val CODE_353 = 353
        const val CODE_355 = 355
        const val CODE_356 = 356
        const val CODE_357 = 357
        const val CODE_358 = 358
        const val CODE_360 = 360
        const val CODE_361 = 361
        const val CODE_364 = 364
        const val CODE_365 = 365
        const val CODE_366 = 366
        const val CODE_367 = 367
        const val CODE_368 = 368
        const val CODE_369 = 369
        const val CODE_370 = 370
        const val CODE_380 = 380
        const val CODE_381 = 381
        const val CODE_395 = 395
        const val CODE_397 = 397
        const val CODE_398 = 398
        const val CODE_399 = 399
        const val CODE_400 = 400
        const val CODE_401 = 401
        const val CODE_405 = 405
        const val CODE_406 = 406
        const val CODE_407 = 407
        const val CODE_408 = 408
        const val CODE_500 = 500
        const val CODE_600 = 600
        const val CODE_700 = 700
        const val CODE_710 = 710
        /**
         * IM.CODE_1000 equals ERROR_UNKNOWN and BTI.CODE_1000, and IM.CODE_1001 equals
         * ERROR_PARSE_ERROR. A comparison against IM.CODE_1000 is therefore also true for an
         * ERROR_UNKNOWN code.
         */
        const val CODE_1000 = 1000
        const val CODE_1001 = 1001
        const val CODE_1102 = 1102
        const val CODE_1103 = 1103
        const val CODE_1105 = 1105
        const val CODE_1106 = 1106
        const val CODE_1107 = 1107
        const val CODE_1108 = 1108
        const val CODE_1126 = 1126
        const val CODE_1132 = 1132
        const val CODE_1135 = 1135
        const val CODE_1141 = 1141
        const val CODE_1200 = 1200
        const val CODE_1554 = 1554
        const val CODE_2102 = 2102
        const val CODE_2103 = 2103
    }

    //OB string
    object OB {
        /**
         * OB codes are seven-character String constants, not Int, because a number would lose the
         * leading zero. So "0400401" and 400401 never compare equal, and a code must arrive as a
         * string to match. Matching is plain string equality, so a shortened form such as "400401"
         * or one with surrounding spaces fails as well.
         */
        const val CODE_0000000 = "0000000"
        const val CODE_0402049 = "0402049"
        const val CODE_0402048 = "0402048"
        const val CODE_0402047 = "0402047"
        const val CODE_0402046 = "0402046"
        const val CODE_0402045 = "0402045"
        const val CODE_0402044 = "0402044"
        const val CODE_0402043 = "0402043"
        const val CODE_0402042 = "0402042"
        const val CODE_0402041 = "0402041"
        const val CODE_0402040 = "0402040"
        const val CODE_0402039 = "0402039"
        const val CODE_0402038 = "0402038"
        const val CODE_0402037 = "0402037"
        const val CODE_0402036 = "0402036"
        const val CODE_0402035 = "0402035"
        const val CODE_0401318 = "0401318"
        const val CODE_0402034 = "0402034"
        const val CODE_0402033 = "0402033"
        const val CODE_0402032 = "0402032"
        const val CODE_0402031 = "0402031"
        const val CODE_0402030 = "0402030"
        const val CODE_0402029 = "0402029"
        const val CODE_0402028 = "0402028"
        const val CODE_0402027 = "0402027"
        const val CODE_0402026 = "0402026"
        const val CODE_0402025 = "0402025"
        const val CODE_0402024 = "0402024"
        const val CODE_0402023 = "0402023"
        const val CODE_0402022 = "0402022"
        const val CODE_0402021 = "0402021"
        const val CODE_0402020 = "0402020"
        const val CODE_0402019 = "0402019"
        const val CODE_0402018 = "0402018"
        const val CODE_0402017 = "0402017"
        const val CODE_0402016 = "0402016"
        const val CODE_0402015 = "0402015"
        const val CODE_0402014 = "0402014"
        const val CODE_0402013 = "0402013"
        const val CODE_0402012 = "0402012"
        const val CODE_0402011 = "0402011"
        const val CODE_0402010 = "0402010"
        const val CODE_0402009 = "0402009"
        const val CODE_0402008 = "0402008"
        const val CODE_0402007 = "0402007"
        const val CODE_0402006 = "0402006"
        const val CODE_0402005 = "0402005"
        const val CODE_0402004 = "0402004"
        const val CODE_0402003 = "0402003"
        const val CODE_0402002 = "0402002"
        const val CODE_0402001 = "0402001"
        /**
         * This run counts down from 0401038, and 0401037 and 0401016 have no constant.
         */
        const val CODE_0401038 = "0401038"
        const val CODE_0401036 = "0401036"
        const val CODE_0401035 = "0401035"
        const val CODE_0401034 = "0401034"
        const val CODE_0401033 = "0401033"
        const val CODE_0401032 = "0401032"
        const val CODE_0401031 = "0401031"
        const val CODE_0401030 = "0401030"
        const val CODE_0401029 = "0401029"
        const val CODE_0401028 = "0401028"
        const val CODE_0401027 = "0401027"
        const val CODE_0401026 = "0401026"
        const val CODE_0401025 = "0401025"
        const val CODE_0401024 = "0401024"
        const val CODE_0401023 = "0401023"
        const val CODE_0401022 = "0401022"
        const val CODE_0401021 = "0401021"
        const val CODE_0401020 = "0401020"
        const val CODE_0401019 = "0401019"
        const val CODE_0401018 = "0401018"
        const val CODE_0401017 = "0401017"
        const val CODE_0401015 = "0401015"
        const val CODE_0401014 = "0401014"
        const val CODE_0401013 = "0401013"
        const val CODE_0401012 = "0401012"
        const val CODE_0401011 = "0401011"
        const val CODE_0401010 = "0401010"
        const val CODE_0401009 = "0401009"
        const val CODE_0401008 = "0401008"
        const val CODE_0401007 = "0401007"
        const val CODE_0401006 = "0401006"
        const val CODE_0401005 = "0401005"
        const val CODE_0401004 = "0401004"
        const val CODE_0401003 = "0401003"
        const val CODE_0401002 = "0401002"
        const val CODE_0401001 = "0401001"
        /**
         * The 0403 to 0408 groups hold between one and ten codes each, and 0408008 and 0408009
         * have no constant.
         */
        const val CODE_0406001 = "0406001"
        const val CODE_0405001 = "0405001"
        const val CODE_0404001 = "0404001"
        const val CODE_0403004 = "0403004"
        const val CODE_0403003 = "0403003"
        const val CODE_0403002 = "0403002"
        const val CODE_0403001 = "0403001"
        const val CODE_0408012 = "0408012"
        const val CODE_0408011 = "0408011"
        const val CODE_0408010 = "0408010"
        const val CODE_0408007 = "0408007"
        const val CODE_0408006 = "0408006"
        const val CODE_0408005 = "0408005"
        const val CODE_0408004 = "0408004"
        const val CODE_0408003 = "0408003"
        const val CODE_0408002 = "0408002"
        const val CODE_0408001 = "0408001"
        const val CODE_0407001 = "0407001"
        /**
         * Unlike the runs above, these codes are sparse; for example, 0400530, 0400528 and 0400525
         * have no constant. A string that lies between two listed codes matches none of them.
         */
        const val CODE_0400601 = "0400601" // 连接失败
        const val CODE_0400537 = "0400537" // 推广网址相关
        const val CODE_0400531 = "0400531" // 自行推荐领取使用者 为已领取
        const val CODE_0400529 = "0400529" // 自行推荐已领取状态
        const val CODE_0400527 = "0400527" // 自行推荐领取次数已达上限
        const val CODE_0400524 = "0400524" // 不可重复领取
        const val CODE_0400519 = "0400519" // 真人特殊按钮
        const val CODE_0400517 = "0400517" // 游戏网址
        const val CODE_0400502 = "0400502" // 修改密码
        const val CODE_0400500 = "0400500"
        const val CODE_0400496 = "0400496" // 已領取過
        const val CODE_0400494 = "0400494" // 抽水明細
        const val CODE_0400493 = "0400493" // 馬上退水
        const val CODE_0400489 = "0400489"
        const val CODE_0400488 = "0400488" // 5国别5p
        const val CODE_0400486 = "0400486" // 平台维护AES
        const val CODE_0400485 = "0400485" // 5主页
        const val CODE_0400484 = "0400484" // 5占位清单
        const val CODE_0400483 = "0400483" // 设置主页
        const val CODE_0400481 = "0400481" // 优惠活动详细
        const val CODE_0400480 = "0400480" // RTPlatform
        const val CODE_0400479 = "0400479" // 5邮箱
        const val CODE_0400478 = "0400478" // 5信用
        const val CODE_0400477 = "0400477" // 5个人资讯
        const val CODE_0400476 = "0400476" // 下拉清单
        const val CODE_0400475 = "0400475" // 国别
        const val CODE_0400473 = "0400473" // 存款显示方案
        const val CODE_0400472 = "0400472" // 下注排行 丟給前端的
        const val CODE_0400471 = "0400471" // 提款所需后台数据
        const val CODE_0400470 = "0400470" // 优惠活动总计打码量
        const val CODE_0400469 = "0400469" // 优惠活动准备的资料? 核对优惠
        const val CODE_0400468 = "0400468" // 请重新获取
        const val CODE_0400467 = "0400467" // 领取好礼
        const val CODE_0400466 = "0400466"
        const val CODE_0400465 = "0400465" // VIP 状况
        const val CODE_0400464 = "0400464" // 优惠资料
        const val CODE_0400463 = "0400463" // 实名验证的key
        const val CODE_0400462 = "0400462" // 实名验证
        const val CODE_0400461 = "0400461" // 设置默认含或不含明细返回栏位
        const val CODE_0400460 = "0400460"
        const val CODE_0400459 = "0400459"
        const val CODE_0400458 = "0400458"
        const val CODE_0400457 = "0400457"
        const val CODE_0400456 = "0400456"
        const val CODE_0400455 = "0400455" // 枪声代码?
        const val CODE_0400454 = "0400454"
        const val CODE_0400453 = "0400453" // U盘
        const val CODE_0400452 = "0400452"
        const val CODE_0400451 = "0400451" // 限制新建3个?
        const val CODE_0400450 = "0400450" // 繫結
        const val CODE_0400405 = "0400405"
        const val CODE_0400404 = "0400404" // 繫結
        const val CODE_0400403 = "0400403" // 自动充值
        const val CODE_0400401 = "0400401" // 充值列表 要重新登录的类通常 前面是 4 发生这类字眼大概也是要重登
        const val CODE_0400300 = "0400300" // 取款
        const val CODE_0400301 = "0400301" // 提款银行
        const val CODE_0400035 = "0400035" // 游戏
        const val CODE_0400034 = "0400034" // 游戏
        const val CODE_0400033 = "0400033" // 游戏
        const val CODE_0400032 = "0400032" // 游戏
        /**
         * Every other OB code begins with "04"; the only other exception is CODE_0000000. A prefix
         * test such as startsWith("04") therefore separates these two from the rest.
         */
        const val CODE_9999999 = "9999999"
    }
}
