/*
 * Holds one match as it comes from the server, together with display flags such as the change and
 * show markers that the client sets on it. Its natural order, used when sorting lists, puts
 * entries whose is_zd is exactly "1" first. Among those, a higher parsed zd_level comes first.
 * Ties, and all other entries, are ordered by the matchtime string, with empty times last. LiveUrl
 * describes one stream line, and allLiveUrlMap indexes lines by name for getLiveUrlByName.
 */
package com.live.shuoqiudi.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.live.shuoqiudi.enums.MatchStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MatchEntry extends BaseVo implements Comparable<MatchEntry> {
    public int id;

    public String name;

    public int type;
    public String logo;
    public String name_en;
    public String short_name_en;
    public String short_name_zh;
    public String short_name_zht;
    public int cid;
    public int status;
    public String time;
    public int level;

    public int country_id;
    public String name_zh;
    public String score; // 比分
    public String scoreLeft;
    public String scoreRight;
    public boolean scoreLeftChange;
    public boolean scoreRightChange;
    public String matchtime; //比赛时间

    /**
     * Ten plain ints in five numbered h/a pairs, each 0 until assigned.
     */
    public int hsx1, asx1, hsx2, asx2, hsx3, asx3, hsx4, asx4, hsx5, asx5;
    public String name_zht;
    public String ateam_name;
    public String ateam_logo;
    public String hteam_name;
    public String video_url;
    public String jiaoqiu, flag, banchang;
    public String cur_round;
    public String zd_level;

    public List<LiveUrl> live_cartoon_url;
    public List<LiveUrl> live_urls;
    public List<LiveUrl> mirror_live_urls;
    public List<LiveUrl> global_live_urls;

    /**
     * Returns the raw string; compareTo never reads this getter and parses the field through
     * parseZdLevel instead.
     */
    public String getZd_level() {
        return zd_level;
    }

    /**
     * Turns a level string into an int, falling back to 0 for null, empty or non-numeric text, so
     * a bad level ranks like level 0: "3" gives 3, "abc" gives 0, and " 3" also gives 0 because
     * parseInt does not trim spaces.
     */
    private static int parseZdLevel(String v) {
        if (TextUtils.isEmpty(v)) {
            return 0;
        }
        try {
            // A leading sign is accepted, so "-1" yields -1 and ranks below a missing level.
            return Integer.parseInt(v);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Serializable, so a line can be written with Java serialization; each of the four lists on
     * MatchEntry holds these.
     */
    public static class LiveUrl implements Serializable {
        public String name;
        public String url;
        public String mirrorUrl;
        public String globalUrl;

        public int room_num;

        /** 线路 id */
        public int index;

        public int status;
        public int broadcastType;
        public String live_user_name;
        public String userAvatar;
        public String video_url;

        @Override
        public String toString() {
            return "LiveUrl{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    ", mirrorUrl='" + mirrorUrl + '\'' +
                    ", globalUrl='" + globalUrl + '\'' +
                    ", room_num=" + room_num +
                    ", index=" + index +
                    ", status=" + status +
                    ", broadcastType=" + broadcastType+
                    ", live_user_name=" + live_user_name+
                    ", userAvatar=" + userAvatar+
                    ", video_url=" + video_url+
                    '}';
        }
    }

    /**
     * LinkedHashMap keeps lines in insertion order. Putting a duplicate name replaces the value
     * but keeps its first position. It starts non-null, so lookups on a fresh entry return null
     * rather than throwing.
     */
    public LinkedHashMap<String, LiveUrl> allLiveUrlMap = new LinkedHashMap<>();
    /**
     * Starts as an empty list, so callers can iterate it before anything is added.
     */
    public List<LiveUrl> allLiveUrlList = new ArrayList<>();

    public int likes;
    public int views;

    public String token;

    public int lineup;

    public int sports_type;

    public String matchtime_en;

    public int hascount; //是否显示统计数据 1：显示，0：不显示
    public int haslineup; //是否显示阵容 1：显示，0：不显示
    public int hteam_yellow, hteam_red;
    public int ateam_yellow, ateam_red;

    public int hasrank; //是否显示积分榜 1：显示，2：不显示
    public int cur_season_id;
    public int cur_stage_id;
    public int ctype;
    public String cname;
    public String clogo;
    public int intelligence;
    public String live_type_onoff;
    public String homeScore;
    public String awayScore;
    public int status_up;
    public String status_up_name;
    public String is_zd;
    public String hteam_id;
    public String ateam_id;

    public int sort, ishot;
    public String content;
    public String updatetime;
    public String note;
    public List<LikeMatch> likeMatchList;
    public int category_id;
    public String hteam_logo;
    public String name_translated;
    public String releasetime;
    public String title;
    public String yazhi_jishi;
    public String daxiao_jishi;
    public String ouzhi_jishi;

    public int changeYazhiJishi1;
    public int changeYazhiJishi2;
    public int changeYazhiJishi3;
    public int changeDaxiaoJishi1;
    public int changeDaxiaoJishi2;
    public int changeDaxiaoJishi3;
    public int changeOuJishi1;
    public int changeOuJishi2;
    public int changeOuJishi3;

    public boolean isLargeImg;

    // 变色
    public int changeScore;
    public boolean isChangeScore;
    public boolean isHsxChange;
    public boolean isAsxChange;
    public boolean isYazhiJishi;
    public boolean isdaxiaoJishi;
    public boolean isOuzhiJishi;

    //列表页和首页赛事单独使用的
    public boolean showLiveVideo;
    public boolean showLiveAnim;
    public String matchEndTime;

    // 今日赛事前面显示星期
    public boolean showMatchDay;
    public String matchDay;
    public String matchHour;
    public MatchStatus matchStatus;
    public String createtime;
    //别人猜中的场次
    public int srcNumTopUse = -1;

    public long comments; //评论数量

    //热门置顶
    public int isHot;
    public int isTop;
    public int istop;

    public String coverurl;

    public int sponsorshipBrandType;
    public int is_often_use;

    public boolean showHot;
    //兼容首页筛选赛事类型
    public int tab_all_type;

    public List<Integer> home_score_xiaojie;
    public List<Integer> away_score_xiaojie;
    public int totalChange; // 总变化
    public int rangChange; // 让球变化
    public int online_num; // 在线人数

    public boolean isInitLiveList = false; // 记录是否第一次进来

    public String updated_at;


    /**
     * Compares two time strings, with empty or null sorting after any non-empty value. The
     * comparison is plain lexicographic, so it is chronological only for same-width formats:
     * "09:30" against "10:00" is negative, but "9:30" against "10:00" is positive because '9' is
     * greater than '1'.
     */
    private static int compareMatchTime(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return 0;
        }
        if (TextUtils.isEmpty(a)) {
            return 1;
        }
        if (TextUtils.isEmpty(b)) {
            return -1;
        }
        return a.compareTo(b);
    }

    /**
     * 用于 Collections#sort：重点赛事优先；同为重点时 zd_level 高者排前，再按开赛时间早者排前。 {@code is_zd} 仅 {@code "1"} 计入推荐段；其它（含 {@code "2"}）与不推荐段按时间排序。
     */
    @Override
    public int compareTo(MatchEntry me) {
        // A null other entry ranks after this one.
        if (me == null) {
            return -1;
        }
        // Only the exact string "1" counts as featured; null, "", "2" and any other value fall
        // into the time-ordered group.
        final boolean aTop = "1".equals(is_zd);
        final boolean bTop = "1".equals(me.is_zd);
        if (aTop != bTop) {
            return aTop ? -1 : 1;
        }
        if (aTop) {
            // The arguments are reversed, other first, so a higher level sorts earlier: this "5"
            // against other "2" gives compare(2, 5) = -1, putting this first.
            int cmp = Integer.compare(
                    parseZdLevel(me.zd_level),
                    parseZdLevel(this.zd_level));
            if (cmp != 0) {
                return cmp;
            }
        }
        // Reached when both are non-featured, or both featured with equal parsed levels.
        return compareMatchTime(this.matchtime, me.matchtime);
    }

    /**
     * Returns null when no line was stored under that name; a null name looks up the null key.
     */
    public LiveUrl getLiveUrlByName(String name) {
        return allLiveUrlMap.get(name);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only a subset of fields. The two lists print through LiveUrl.toString for each
        // element.
        return "MatchEntry{" +
                "live_cartoon_url=" + live_cartoon_url +
                ", live_urls=" + live_urls +
                ", matchtime=" + matchtime +
                ", score='" + score + '\'' +
                ", name='" + name + '\'' +
                ", ateam_name='" + ateam_name + '\'' +
                ", ateam_logo='" + ateam_logo + '\'' +
                ", hteam_name='" + hteam_name +  '\'' +
                ", cid=" + cid +
                ", id=" + id +
                ", type=" + type +
                ", status=" + status +
                ", time=" + time +
                ", video_url=" + video_url +
                ", token=" + token +
                ", intelligence=" + intelligence +
                ", lineup=" + lineup +
                ", sponsorshipBrandType=" + sponsorshipBrandType +
                '}';
    }

}
