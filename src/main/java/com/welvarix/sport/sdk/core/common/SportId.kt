/*
 * Holds the numeric sport-type ids of five third-party sports feeds (FB, SABA, IM, OB and BTI),
 * each in its own nested object, with functions that turn an id into a Chinese display name. The
 * feeds number their sports differently: 1 is soccer in all five, but 2 is ice hockey in FB and
 * basketball in the other four. An id therefore only has meaning together with the object it came
 * from. The name lookups also differ on unknown ids: FB and OB give positive ids back as text,
 * SABA and IM give an empty string, and BTI gives back the input string. IM also builds the list
 * of sport ids to request, and OB.filterNotVsSport is an Int extension that returns false for ids
 * in 1001..1012 and for league names that start with "VS-" (any case) or contain "分钟".
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.network.interceptor.IMCrawlerTokenInterceptor

/**
 * 存放所有三方体育平台的sportId
 * 此类不要轻易改
 */
@Suppress("ConstPropertyName")
object SportId {

    //FB体育赛事类型ID
    object FB {
        /**
         * These are FB's own ids. The values skip numbers such as 9 and 11, and declaration order
         * does not follow value order (CYCLING 25 comes before WATER_POLO 24), so no code here
         * relies on a contiguous range.
         */
        const val SOCCER: Int = 1 //足球
        const val ICE_HOCKEY: Int = 2 //冰球
        const val BASKETBALL: Int = 3 //篮球
        const val RUGBY: Int = 4 //橄榄球
        const val TENNIS: Int = 5 //网球
        const val AMERICAN_FOOTBALL: Int = 6 //美式足球
        const val BASEBALL: Int = 7 //棒球
        const val HANDBALL: Int = 8 //手球
        const val FLOORBALL: Int = 10 //地板球
        const val GOLF: Int = 12 //高尔夫球
        const val VOLLEYBALL: Int = 13 //排球
        const val CRICKET: Int = 14 //板球
        const val TABLE_TENNIS: Int = 15// 乒乓球
        const val SNOOKER = 16 //斯诺克
        const val FUTSAL: Int = 17 // 五人制足球
        const val MIXED_MARTIAL_ARTS: Int = 18 // 综合格斗
        const val BOXING: Int = 19 //拳击
        const val DARTS: Int = 20 //飞镖
        const val BOWLS: Int = 21 //草地滚球
        const val CYCLING = 25 //自行车
        const val WATER_POLO: Int = 24 //水球
        const val FORMULA_1: Int = 92 //F1赛车
        const val STOCK_CAR_RACING: Int = 94   //赛车

        /**
         * The electronic and esports ids sit in the 164–180 band, well above the ordinary sports
         * ids.
         */
        const val E_FOOTBALL: Int = 177 //电子足球

        const val E_BASKETBALL: Int = 178 //电子篮球

        const val DOTA2 = 164 //dota2

        const val LOL = 165 //英雄联盟

        const val CS_GO = 179 //CS-GO

        const val KOG = 180 //王者

        /**
         * The virtual ids use a band from 1001 up (1001, then 1020–1023), so they cannot collide
         * with the real-sport values above.
         */
        const val VIRTUAL_SOCCER = 1001 //虚拟足球
        const val BADMINTON = 47 //羽毛球

        const val BEACH_VOLLEYBALL = 51 //沙滩排球

        const val OLYMPIC = 100 //奥林匹克

        const val SPECIALS = 93 //特殊投注

        const val VIRTUAL_HORSE = 1020 //虚拟赛马

        const val VIRTUAL_GREYHOUNDS = 1021 //虚拟赛狗

        const val VIRTUAL_SPEEDWAY = 1022 //虚拟沙地摩托车

        const val VIRTUAL_MOTORBIKE = 1023 //虚拟摩托车

        /**
         * Looks up the Chinese name with a single when over the constants. An id with no case
         * becomes its decimal text only when it is positive: sportName(9) gives "9", while 0 or -3
         * gives "". Callers therefore get a non-empty label for any positive id.
         */
        fun sportName(sportId: Int): String {
            return when (sportId) {
                SOCCER -> "足球"
                ICE_HOCKEY -> "冰球"
                BASKETBALL -> "篮球"
                RUGBY -> "橄榄球"
                TENNIS -> "网球"
                AMERICAN_FOOTBALL -> "美式足球"
                BASEBALL -> "棒球"
                HANDBALL -> "手球"
                FLOORBALL -> "地板球"
                GOLF -> "高尔夫球"
                VOLLEYBALL -> "排球"
                CRICKET -> "玩板球"
                TABLE_TENNIS -> "乒乓球"
                SNOOKER -> "斯诺克"
                FUTSAL -> "五人制足球"
                MIXED_MARTIAL_ARTS -> "综合格斗"
                BOXING -> "拳击"
                DARTS -> "飞镖"
                BOWLS -> "草地滚球"
                E_FOOTBALL -> "电子足球"
                E_BASKETBALL -> "电子篮球"
                KOG -> "王者荣耀"
                // 102 and 104 have no FB constant. They are the values OB uses for CSGO and PUB,
                // and this lookup gives them the same names that OB.sportName uses.
                102 -> "反恐精英"
                104 -> "绝地求生"
                DOTA2 -> "DOTA2"
                LOL -> "英雄联盟"
                VIRTUAL_SOCCER -> "虚拟足球"
                CYCLING -> "自行车"
                BADMINTON -> "羽毛球"
                WATER_POLO -> "水球"
                BEACH_VOLLEYBALL -> "沙滩排球"
                FORMULA_1 -> "F1赛车"
                STOCK_CAR_RACING -> "赛车"
                OLYMPIC -> "奥林匹克"
                SPECIALS -> "特殊投注"
                VIRTUAL_HORSE -> "虚拟赛马"
                VIRTUAL_GREYHOUNDS -> "虚拟赛狗"
                VIRTUAL_SPEEDWAY -> "虚拟沙地摩托车"
                // Any id that reaches the else branch after this case falls back to its decimal
                // text when positive, and to "" otherwise.
                VIRTUAL_MOTORBIKE -> "虚拟摩托车"
                else -> if (sportId > 0) "$sportId" else ""
            }
        }

    }

    //沙巴 静态数据
    object SABA {
        /**
         * SABA ids run from 1 to 45 with 27 skipped, plus OTHERS at 99. A value of 27 or anything
         * above 45 other than 99 has no name here.
         */
        const val SOCCER: Int = 1 //足球
        const val BASKETBALL: Int = 2 //篮球
        const val AMERICAN_FOOTBALL: Int = 3 //美式足球
        const val ICE_HOCKEY: Int = 4 //冰球
        const val TENNIS: Int = 5 //网球
        const val VOLLEYBALL: Int = 6 //排球
        const val SNOOKER: Int = 7 //斯诺克台球
        const val BASEBALL: Int = 8 //棒球
        const val BADMINTON: Int = 9 //羽毛球
        const val GOLF: Int = 10 //高尔夫球
        const val MOTOR_RACING = 11 //赛车
        const val SWIMMING: Int = 12 //游泳
        const val ZHENGZHI: Int = 13 //政治
        const val WATER_POLO: Int = 14 //水球
        const val DIVING: Int = 15 //跳水
        const val BOXING: Int = 16 //拳击
        const val ARCHERY: Int = 17 //射箭
        const val TABLE_TENNIS: Int = 18 //乒乓球
        const val WEIGHTLIFTING: Int = 19 //举重
        const val KAYAKING: Int = 20 //皮划艇
        const val GYMNASTICS: Int = 21 //体操
        const val ATHLETICS: Int = 22 //田径
        const val EQUESTRIAN: Int = 23 //马术
        const val HANDBALL: Int = 24 //手球
        const val DARTS: Int = 25 //飞镖
        const val RUGBY_LEAGUE: Int = 26 //联盟式橄榄球
        const val HOCKEY: Int = 28 //曲棍球
        const val WINTER_SPORTS: Int = 29 //冬季运动
        const val SQUASH: Int = 30 //壁球
        const val ENTERTAINMENT: Int = 31 //娱乐
        const val NETBALL: Int = 32 //篮网球
        const val BICYCLE: Int = 33 //自行车
        const val FENCING: Int = 34 //击剑
        const val JUDO: Int = 35 //柔道
        const val MODERN_PENTATHLON = 36 //现代五项
        const val BOATING: Int = 37 //划船
        const val SAILING: Int = 38 //帆船
        const val SHOOTING: Int = 39 //射击
        const val TAEKWONDO: Int = 40 //跆拳道
        const val TRIATHLON: Int = 41 //铁人三项
        const val WRESTLE: Int = 42 //角力
        const val ELECTRONIC_SPORTS: Int = 43 //电子竞技
        const val MUAY_THAI: Int = 44 //泰拳
        const val CRICKET: Int = 45 //板球
        const val OTHERS: Int = 99 //其他

        /**
         * Looks up the Chinese name for a SABA id. Unlike FB and OB, every unmatched id, positive
         * or not, returns "": sportTypeName(27) gives "", as does sportTypeName(100). Callers
         * cannot fall back to showing the raw id through this function.
         */
        fun sportTypeName(sportId: Int): String {
            return when (sportId) {
                SOCCER -> "足球"
                BASKETBALL -> "篮球"
                AMERICAN_FOOTBALL -> "橄榄球"
                ICE_HOCKEY -> "冰球"
                TENNIS -> "网球"
                VOLLEYBALL -> "排球"
                SNOOKER -> "斯诺克台球"
                BASEBALL -> "棒球"
                BADMINTON -> "羽毛球"
                GOLF -> "高尔夫球"
                MOTOR_RACING -> "赛车"
                SWIMMING -> "游泳"
                ZHENGZHI -> "政治"
                WATER_POLO -> "水球"
                DIVING -> "跳水"
                BOXING -> "拳击"
                ARCHERY -> "射箭"
                TABLE_TENNIS -> "乒乓球"
                WEIGHTLIFTING -> "举重"
                KAYAKING -> "皮划艇"
                GYMNASTICS -> "体操"
                ATHLETICS -> "田径"
                EQUESTRIAN -> "马术"
                HANDBALL -> "手球"
                DARTS -> "飞镖"
                RUGBY_LEAGUE -> "联盟式橄榄球"
                HOCKEY -> "曲棍球"
                WINTER_SPORTS -> "冬季运动"
                SQUASH -> "壁球"
                ENTERTAINMENT -> "娱乐"
                NETBALL -> "篮网球"
                BICYCLE -> "自行车"
                FENCING -> "击剑"
                JUDO -> "柔道"
                MODERN_PENTATHLON -> "现代五项"
                BOATING -> "划船"
                SAILING -> "帆船"
                SHOOTING -> "射击"
                TAEKWONDO -> "跆拳道"
                TRIATHLON -> "铁人三项"
                WRESTLE -> "角力"
                ELECTRONIC_SPORTS -> "电子竞技"
                MUAY_THAI -> "泰拳"
                CRICKET -> "板球"
                OTHERS -> "其他"
                else -> ""
            }
        }
    }

    //IM 静态数据
    object IM {
        /**
         * IM ids are not in value order and include OTHERS = -1, the only negative sport id in
         * this object. Code that treats ids as positive must allow for it.
         */
        const val SOCCER = 1 //足球
        const val BASKETBALL = 2 //篮球
        const val TENNIS = 3 // 网球
        const val BADMINTON = 7 //羽毛球
        const val BASEBALL = 8 //棒球
        const val BEACH_VOLLEYBALL = 9 //沙滩排球
        const val BILLIARDS = 10 //台球
        const val BOXING = 11 //拳击
        const val DARTS = 15 //飞镖
        const val LAWN_HOCKEY = 18 //草地曲棍球
        const val AMERICAN_FOOTBALL = 19 //美式足球
        const val GOLF = 21 //高尔夫
        const val HANDBALL = 23 //手球
        const val ICE_HOCKEY = 25 //冰球
        const val MOTOR_RACING = 28 //赛车
        const val MOTOR_RACING_SPORT = 29 //赛车运动
        const val RUGBY = 31 //橄榄球
        const val SAILING = 32 //帆船
        const val SNOOKER = 34 //斯诺克
        const val TABLE_TENNIS = 36 //乒乓球
        const val VOLLEYBALL = 40 //排球
        const val WATER_POLO = 41 //水球
        const val ATHLETICS=6 //田径
        const val CAGE_TENNIS=225 //笼式网球
        const val CRICKET=13 //板球
        const val PROFESSIONAL_CRICKET=56 //专业板球
        const val GAME_BETTING=45 //娱乐投注
        const val VIRTUAL_WORLD_CUP = 44 // 虚拟世界杯
        const val VIRTUAL_FOOTBALL =39 //VR足球
        const val VIRTUAL_BASKETBALL =43 //虚拟篮球
        const val VIRTUAL_FOOTBALL_UK_LEAGUE=47 //虚拟足球英国联赛
        const val VIRTUAL_NATIONAL_CUP = 46 // 虚拟国家杯
        const val VIRTUAL_FOOTBALL_SPAIN_FRIENDLIES = 49 //虚拟足球西班牙友谊赛
        const val OTHERS = -1 //其他
        const val FINANCIAL = 51 //金融投注
        const val VIRTUAL_FOOTBALL_SPANISH_LEAGUE = 52 //虚拟足球西班牙联赛
        const val VIRTUAL_FOOTBALL_ITALIAN_LEAGUE = 53 //虚拟足球意大利联赛

        /**根据体育类型id获取体育类型name*/
        fun getSportName(sportId: Int): String {
            // OTHERS (-1) maps to the text "-1" rather than to a name. BILLIARDS (10) and SNOOKER
            // (34) both map to "台球", so the name alone cannot tell them apart. Any other unmatched
            // id, for example 99, returns "".
            return when (sportId) {
                OTHERS -> "-1"
                SOCCER -> "足球"
                BASKETBALL -> "篮球"
                AMERICAN_FOOTBALL -> "美式足球"
                TENNIS -> "网球"
                BADMINTON -> "羽毛球"
                BASEBALL -> "棒球"
                BEACH_VOLLEYBALL -> "沙滩排球"
                ATHLETICS->"田径"
                GOLF -> "高尔夫球"
                DARTS -> "飞镖"
                LAWN_HOCKEY -> "草地曲棍球"
                BILLIARDS -> "台球"
                SNOOKER -> "台球"
                HANDBALL -> "手球"
                MOTOR_RACING -> "赛车"
                MOTOR_RACING_SPORT -> "赛车运动"
                TABLE_TENNIS -> "乒乓球"
                ICE_HOCKEY -> "冰上曲棍球"
                RUGBY -> "橄榄球"
                SAILING -> "帆船"
                WATER_POLO -> "水球"
                GAME_BETTING->"娱乐投注"
                BOXING -> "拳击"
                VOLLEYBALL -> "排球"
                CAGE_TENNIS->"笼式网球"
                PROFESSIONAL_CRICKET->"专业板球"
                VIRTUAL_WORLD_CUP -> "虚拟世界杯"
                VIRTUAL_FOOTBALL -> "VR足球"
                VIRTUAL_BASKETBALL -> "虚拟篮球"
                VIRTUAL_FOOTBALL_UK_LEAGUE -> "虚拟足球英国联赛"
                FINANCIAL -> "金融投注"
                VIRTUAL_NATIONAL_CUP -> "虚拟国家杯"
                VIRTUAL_FOOTBALL_SPAIN_FRIENDLIES -> "虚拟足球西班牙友谊赛"
                VIRTUAL_FOOTBALL_SPANISH_LEAGUE -> "虚拟足球西班牙联赛"
                VIRTUAL_FOOTBALL_ITALIAN_LEAGUE -> "虚拟足球意大利联赛"
                else -> ""
            }
        }

        /**
         * A computed property with no backing field: the getter runs again on every read, so each
         * access reflects the current contents of IMCrawlerTokenInterceptor.headers. Reading it
         * before headers is filled gives the full fixed IM list; reading it later gives the
         * server's list.
         */
        val allSportIdsFromAppServer:IntArray
            get() = run {
                // When headers is non-empty, each element's sportId is copied into a new IntArray
                // in the collection's iteration order, and duplicates are kept. When it is empty,
                // the fixed list from getAllSportIdsFromIM is used, so the result is never built
                // from an empty header set.
                if (IMCrawlerTokenInterceptor.headers.isNotEmpty()){
                    //App服务器支持的体育类型ids
                    IMCrawlerTokenInterceptor.headers.map { it.sportId }.toIntArray()
                }else{
                    //IM支持的所有体育，不过滤
                    getAllSportIdsFromIM()
                }
            }

        /**
         * IM 支持的所有体育ID
         */
        fun getAllSportIdsFromIM():IntArray{
            // Builds a new 30-element array on each call, so a caller may change its copy without
            // affecting later calls. The bare value 5 has no IM constant, and getSportName(5)
            // returns "" for it. The list leaves out CRICKET, CAGE_TENNIS, PROFESSIONAL_CRICKET,
            // OTHERS and the league-specific virtual football ids 47, 49, 52 and 53.
            return intArrayOf(
                SOCCER,BASKETBALL,
                TENNIS,5,ATHLETICS,BADMINTON,BASEBALL,BEACH_VOLLEYBALL,BILLIARDS,BOXING,DARTS,LAWN_HOCKEY,
                AMERICAN_FOOTBALL,GOLF,HANDBALL,ICE_HOCKEY,MOTOR_RACING,MOTOR_RACING_SPORT,
                RUGBY,SAILING,SNOOKER,TABLE_TENNIS,VIRTUAL_FOOTBALL,VOLLEYBALL,WATER_POLO,
                VIRTUAL_BASKETBALL,VIRTUAL_WORLD_CUP,GAME_BETTING,VIRTUAL_NATIONAL_CUP,
                FINANCIAL
            )
        }
    }

    //OB体育赛事类型ID
    object OB {
        /**
         * OB's real-sport ids cover every value from 1 to 40 with no gaps, OTHERS being 40.
         * FUN_SPORTS (50), the esports ids (100–104) and the virtual ids (1001 up) sit in separate
         * bands.
         */
        const val SOCCER: Int = 1 //足球
        const val BASKETBALL: Int = 2 //篮球
        const val BASEBALL: Int = 3 //棒球
        const val ICE_HOCKEY: Int = 4 //冰球
        const val TENNIS: Int = 5 //网球
        const val AMERICAN_FOOTBALL: Int = 6 //美式足球
        const val SNOOKER: Int = 7 //斯诺克台球
        const val TABLE_TENNIS: Int = 8 //乒乓球
        const val VOLLEYBALL: Int = 9 //排球
        const val BADMINTON: Int = 10 //羽毛球
        const val HANDBALL: Int = 11 //手球
        const val BOXING: Int = 12 //拳击
        const val BEACH_VOLLEYBALL = 13 //沙滩排球
        const val RUGBY_LEAGUE = 14 // 联合式橄榄球
        const val HOCKEY = 15 //曲棍球
        const val WATER_POLO = 16 //水球
        const val ATHLETICS = 17 //田径
        const val ZHENGZHI : Int = 18 //政治娱乐
        const val SWIMMING: Int = 19 //游泳
        const val GYMNASTICS = 20//体操
        const val DIVING = 21//跳水
        const val SHOOTING = 22 //射击
        const val WEIGHTLIFTING = 23 //举重
        const val ARCHERY = 24 //射箭
        const val FENCING = 25 //击剑
        const val CURLING = 26//冰壶
        const val TAEKWONDO = 27 //跆拳道
        const val GOLF = 28 //高尔夫球
        const val BICYCLE = 29 //自行车
        const val HORSE_RACING = 30 //赛马
        const val SAILING = 31 //帆船
        const val BOATING: Int = 32 //划船
        const val MOTOR_RACING_SPORT: Int = 33 //赛车运动
        const val JUDO: Int = 34 //柔道
        const val KARATE = 35//空手道
        const val WRESTLING: Int = 36 //摔角
        const val CRICKET: Int = 37 //板球
        const val DARTS: Int = 38 // 飞镖
        const val BEACH_SOCCER = 39 //沙滩足球
        const val OTHERS = 40 //其他
        /**
         * The virtual ids span 1001 to 1012 but skip 1003, 1005 and 1006. filterNotVsSport tests
         * the whole range 1001..1012, so those unassigned values also count as virtual there.
         */
        const val VIRTUAL_SOCCER : Int = 1001  //虚拟足球

        //虚拟赛事 静态数据
        const val VIRTUAL_GREYHOUNDS = 1002 //虚拟赛狗
        const val VIRTUAL_BASKETBALL = 1004 //虚拟篮球
        const val VIRTUAL_DIRT_RACING: Int = 1007 //虚拟泥地赛车
        const val VIRTUAL_KART: Int = 1008 //虚拟卡丁车
        const val VIRTUAL_SPEEDWAY: Int = 1009 //虚拟沙地摩托车
        const val VIRTUAL_MOTORBIKE: Int = 1010 //虚拟摩托车
        const val VIRTUAL_HORSE: Int = 1011 //虚拟赛马
        const val VIRTUAL_CARRIAGE: Int = 1012 //虚拟马车赛

        // 电竞赛事 静态数据
        const val DOTA2 = 101  //DOTA2
        const val CSGO = 102 //反恐精英
        const val KOG = 103 // 王者荣耀
        const val PUB = 104 //  绝地求生
        const val LOL = 100 // 英雄联盟

        /**
         * FUN_SPORTS sits alone at 50, between OTHERS (40) and the esports block. Its name lookup
         * returns the short label "趣味".
         */
        const val FUN_SPORTS = 50 // 趣味赛事

        /**根据体育类型id获取体育类型name*/
        fun sportName(sportId: Int): String {
            // Same fallback as FB.sportName: an unmatched positive id returns its decimal text, so
            // sportName(1003) gives "1003". Zero and negative ids return "".
            return when (sportId) {
                SOCCER -> "足球"
                BASKETBALL -> "篮球"
                BASEBALL -> "棒球"
                ICE_HOCKEY -> "冰球"
                TENNIS -> "网球"
                AMERICAN_FOOTBALL -> "美式足球"
                SNOOKER -> "斯诺克"
                TABLE_TENNIS -> "乒乓球"
                VOLLEYBALL -> "排球"
                BADMINTON -> "羽毛球"
                HANDBALL -> "手球"
                BOXING -> "拳击"
                BEACH_VOLLEYBALL -> "沙滩排球"
                RUGBY_LEAGUE -> "联合式橄榄球"
                WATER_POLO -> "水球"
                ZHENGZHI -> "政治娱乐"
                SWIMMING -> "游泳"
                GYMNASTICS -> "体操"
                DIVING -> "跳水"
                SHOOTING -> "射击"
                WEIGHTLIFTING -> "举重"
                FENCING -> "击剑"
                CURLING -> "冰壶"
                TAEKWONDO -> "跆拳道"
                GOLF -> "高尔夫球"
                BICYCLE -> "自行车"
                HORSE_RACING -> "赛马"
                ATHLETICS -> "田径"
                SAILING -> "帆船"
                BOATING -> "划船"
                MOTOR_RACING_SPORT -> "赛车运动"
                JUDO -> "柔道"
                KARATE -> "空手道"
                DARTS -> "飞镖"
                CRICKET -> "板球"
                ARCHERY -> "射箭"
                WRESTLING -> "摔角"
                HOCKEY -> "曲棍球"
                BEACH_SOCCER -> "沙滩足球"
                OTHERS -> "其他"
                DOTA2 -> "DOTA2"
                CSGO -> "反恐精英"
                LOL -> "英雄联盟"
                KOG -> "王者荣耀"
                VIRTUAL_CARRIAGE -> "虚拟马车赛"
                VIRTUAL_BASKETBALL -> "虚拟篮球"
                VIRTUAL_GREYHOUNDS -> "虚拟赛狗"
                VIRTUAL_DIRT_RACING -> "虚拟泥地赛车"
                VIRTUAL_KART -> "虚拟卡丁车"
                VIRTUAL_MOTORBIKE -> "虚拟摩托车"
                VIRTUAL_SPEEDWAY -> "虚拟沙地摩托车"
                VIRTUAL_SOCCER -> "虚拟足球"
                VIRTUAL_HORSE -> "虚拟赛马"
                FUN_SPORTS -> "趣味"
                PUB -> "绝地求生"
                else -> if (sportId > 0) "$sportId" else ""
            }
        }

        /**
         * 体育筛选是否是欧打，根据体育id和赛事名称
         */
        fun Int.filterNotVsSport(leagueName: String = ""): Boolean {
            //认为 游戏类也吧，虚拟类也吧，都不算 体育列表里面的 欧打和专家数据了
            //有的游戏投注 也有vs
            return !(this in VIRTUAL_SOCCER..VIRTUAL_CARRIAGE
                    || leagueName.startsWith("VS-", true)
                    || leagueName.contains("分钟"))
        }

    }

    //BTI 体育赛事类型ID
    object BTI {
        /**
         * BTI ids are declared out of value order. Both CRICKET_ (22) and CRICKET (59) exist, and
         * getSportName maps both to "板球".
         */
        const val SOCCER = 1 // 足球
        const val BASKETBALL = 2 // 篮球
        const val AMERICAN_FOOTBALL = 3 // 美式足球
        const val ICE_HOCKEY = 8 // 冰球
        const val TENNIS = 6 // 网球
        const val BASEBALL = 7 // 棒球
        const val HANDBALL = 10 // 手球
        const val RUGBY_UNION = 35 // 联合式橄榄球
        const val RUGBY = 11 // 联盟式橄榄球
        const val GOLF = 12 // 高尔夫球
        const val SNOOKER = 13 // 斯诺克台球
        const val MOTOR_RACING = 14 // 赛车
        const val DARTS = 15 // 飞镖
        const val BICYCLE = 16 // 自行车
        const val POKER = 17 // 扑克
        /**
         * ELECTRONIC_SPORTS is 64, while the individual esports titles sit at 220–222, next to the
         * virtual ids 218 and 219.
         */
        const val ELECTRONIC_SPORTS = 64 //电子竞技
        const val LOL = 220 //英雄联盟
        const val DOTA2 = 221 //dota2
        const val CSGO = 222 //反恐精英
        const val HOCKEY = 23 // 曲棍球
        const val BOXING = 20 // 拳击
        const val SAND_MOTORCYCLE = 18 // 沙滩摩托车
        const val BADMINTON = 34     // 羽毛球
        const val VOLLEYBALL = 19 // 排球
        const val HURLING = 29 // 板棍球
        const val AUSTRALIAN_FOOTBALL = 41 //澳式橄榄球
        const val COMPREHENSIVE_COMBAT = 43 //综合格斗
        const val IRISH_GAYL_HOCKEY = 68 //爱尔兰盖尔曲棍球
        const val BANDY_BALL = 39 //班迪球
        const val ATHLETICS = 21 //田径
        const val TABLE_TENNIS = 26 // 乒乓球
        const val CRICKET_ = 22 // 板球
        const val FLOOR_HOOK_BALL = 42 // 地板钩球
        const val WINTER_SPORTS = 28 // 冬季运动
        const val HOOK_BALL = 24 // 地钩球
        const val INDOOR_FIVE_PLAYER_FOOTBALL = 25 // 五人足球
        const val SAILING = 30 // 帆船
        const val BEACH_SOCCER = 33 //沙滩足球
        const val BEACH_VOLLEYBALL = 32 //沙滩排球
        const val BOWLING = 27 //保龄球
        const val CURLING = 37 //冰壶
        const val SHOOTING = 44 // 射击
        const val CHESS = 65 // 国际象棋
        const val CRICKET: Int = 59  // 板球
        const val HORSE_RACING = 61 // 赛马
        const val GYMNASTICS = 46 //体操
        const val SWIMMING = 45//游泳
        const val VIRTUAL_FOOTBALL = 218 // 虚拟足球
        const val VIRTUAL_BASKETBALL = 219 // 虚拟篮球
        const val IRISH_GAYLE_FOOTBALL = 67 // 爱尔兰盖尔橄榄球
        const val WATER_POLO = 31 // 水球
        /**
         * SPECIALS (9) lies inside the ordinary-sport band, so it cannot be told apart from a real
         * sport by its range alone.
         */
        const val SPECIALS = 9 // 特别投注

        /**根据体育类型id获取体育类型name，未知id原样返回*/
        fun getSportName(sportId: String): String {
            // The empty string is handled before toInt, because "".toInt() would throw
            // NumberFormatException. Any non-empty argument must be a decimal integer, since toInt
            // throws for text such as "x".
            if(sportId.isEmpty()){
                return ""
            }
            // The string is parsed, matched against the constants, and on no match the original
            // string is returned unchanged rather than the parsed number. For example, "007"
            // parses to 7 and gives "棒球", while "050" matches nothing and returns "050" with its
            // zeros kept.
            return  when (sportId.toInt()) {
                SOCCER -> "足球"
                BASKETBALL -> "篮球"
                AMERICAN_FOOTBALL -> "美式足球"
                ICE_HOCKEY -> "冰球"
                TENNIS -> "网球"
                BASEBALL -> "棒球"
                HANDBALL -> "手球"
                GOLF -> "高尔夫球"
                SNOOKER -> "台球"
                MOTOR_RACING -> "赛车"
                DARTS -> "飞镖"
                BICYCLE -> "自行车"
                POKER -> "扑克"
                ELECTRONIC_SPORTS-> "电子竞技"
                LOL-> "LOL"
                DOTA2-> "DOTA2"
                CSGO-> "CS:GO"
                CRICKET -> "板球"
                CRICKET_ -> "板球"
                RUGBY_UNION -> "联合式橄榄球"
                BOWLING-> "保龄球"
                BOXING -> "拳击"
                RUGBY -> "联盟式橄榄球"
                ATHLETICS -> "田径"
                BADMINTON -> "羽毛球"
                SWIMMING -> "游泳"
                SAND_MOTORCYCLE->"沙滩摩托车"
                HOCKEY -> "曲棍球"
                IRISH_GAYLE_FOOTBALL->"爱尔兰盖尔橄榄球"
                IRISH_GAYL_HOCKEY->"爱尔兰盖尔曲棍球"
                HURLING -> "板棍球"
                TABLE_TENNIS -> "乒乓球"
                VOLLEYBALL -> "排球"
                FLOOR_HOOK_BALL -> "地板钩球"
                WATER_POLO -> "水球"
                WINTER_SPORTS -> "冬季运动"
                BEACH_VOLLEYBALL -> "沙滩排球"
                BEACH_SOCCER -> "沙滩足球"
                INDOOR_FIVE_PLAYER_FOOTBALL-> "五人足球"
                HOOK_BALL-> "地钩球"
                HORSE_RACING -> "赛马"
                COMPREHENSIVE_COMBAT -> "综合格斗"
                CHESS -> "国际象棋"
                CURLING -> "冰壶"
                SPECIALS -> "特别投注"
                SAILING -> "帆船"
                SHOOTING -> "射击"
                GYMNASTICS -> "体操"
                VIRTUAL_FOOTBALL -> "虚拟足球"
                VIRTUAL_BASKETBALL -> "虚拟篮球"
                BANDY_BALL -> "班迪球"
                AUSTRALIAN_FOOTBALL -> "澳式橄榄球"
                else -> sportId
            }
        }


    }
}
