/*
 * Fixed sample data for building screens without a server: a list of VideoInfo cards and a factory
 * that returns a parsed search response.
 */
package com.live.qiusubasdk.data

import com.live.qiusubasdk.remote.resp.MediaSearchResp

/**
 * Everything here is built from literals, so results never depend on network state.
 */
object Mock {

    /**
     * The entries vary isAd, isHot, isNew, category and playCountText to cover different card
     * states. For getDisplayText and getPlayListString, "30集全" contains 集 and is used as-is, while
     * "9.0" and "7.1" do not match, so getDisplayText falls back to score. The "04-48期" values sit
     * in episode, not playCountText, so they never affect those helpers.
     */
    val MainVideoListData = listOf(
        VideoInfo(
            "凌云志",
            "335",
            "39:55",
            "废柴妖猴开挂逆袭",
            category = "电视剧",
            episode = "更新至8集",
            isAd = true,
            imageUrl = "https://pic1.zykpic.com/upload/vod/2023-01-01/16725561771.jpg"
        ),
        VideoInfo(
            "隐形战队",
            "335",
            "39:55",
            "特警街头激战悍匪",
            isHot = true,
            playCountText = "30集全",
            category = "电视剧",
            imageUrl = "https://pic1.zykpic.com/upload/vod/2023-04-02/16803945881.jpg"
        ),
        VideoInfo(
            "古惑仔3只手遮天",
            "335",
            "39:55",
            "古惑仔系列伤感之作",
            playCountText = "9.0",
            category = "电影",
            episode = "04-48期",
            imageUrl = "https://pic1.zykpic.com/upload/vod/2023-04-08/16809135201.jpg"
        ),
        VideoInfo(
            "2023必追的宝藏古装喜剧",
            "335",
            "39:55",
            "廖凡白羽正义接力",
            isNew = true,
            category = "综艺",
            episode = "04-48期",
            imageUrl = "https://pic1.zykpic.com/upload/vod/2023-04-06/202304061680711444.jpg"
        ),
        VideoInfo(
            "完美受害人",
            "335",
            "39:55",
            "连环凶案全程烧脑",
            playCountText = "7.1",
            category = "电影",
            episode = "04-48期",
            imageUrl = "https://pic1.zykpic.com/upload/vod/2022-10-11/16655016121.jpg"
        ),
        VideoInfo(
            "玫瑰行者",
            "335",
            "39:55",
            "女卧底孤身端毒窝",
            playCountText = "7.1",
            category = "电视剧",
            episode = "24集全",
            imageUrl = "https://pic1.zykpic.com/upload/vod/2022-04-17/165013481613.jpg"
        ),
    )
    /**
     * This is a lambda rather than a stored value, so each call parses the JSON again and Gson
     * builds a new MediaSearchResp. Because Kotlin raw strings keep backslashes, the \" sequences
     * stay JSON escapes. As a result, AF2 and AF5 arrive as JSON-encoded tag arrays, the form the
     * String branch of transToVideoInfoTag parses. AF3 is null, which that function maps to an
     * empty list.
     */
    val SearchData: () -> MediaSearchResp = {
        Global.GSON.fromJson(
            """
                {
    "code": 0,
    "data": {
        "list": [
            {
                "AF2": "[{\"TagName\": \"英国\", \"TagType\": 1, \"TagNamePinYin\": \"yingguo\"}]",
                "AF3": null,
                "AF5": "[{\"TagName\": \"剧情\", \"TagType\": 4, \"TagNamePinYin\": \"juqing\"}, {\"TagName\": \"传记\", \"TagType\": 4, \"TagNamePinYin\": \"chuanji\"}, {\"TagName\": \"历史\", \"TagType\": 4, \"TagNamePinYin\": \"lishi\"}]",
                "ArtSummary": "这部虚构剧集基于历史事件创作，戏剧化地讲述了伊丽莎白二世女王的故事，以及塑造了其统治时期的政治和私人事件。",
                "CurrentPlayNum": "第10集",
                "ID": 986002,
                "ImgUrl": "https://xinlangtupian.com/cover/ca20e1d8e1d19a92fbfc28f0b467dd5b.jpg",
                "Keyword": "2022",
                "Score": "8.0",
                "Title": "王冠 第五季"
            }
        ],
        "pg": "2",
        "ps": 30,
        "total_pg": 52
    }
}
""",
            MediaSearchResp::class.java
        )
    }
}
