/*
 * Builds SearchResListBean.SearchDataBean from a Gson JSON object whose keys vary in name and
 * type. deserialize reads each key through the tolerant helpers at the bottom, which return a
 * fallback for missing, null or unconvertible values, and resolves alternate keys through fallback
 * chains and firstNonEmpty. It then gathers stream sources: the live_urls lists, the
 * live_cartoon_url list (kept as cartoon sources or merged into live_urls), and last the
 * single-string streams via addScalarLiveSources. Several reads use fields set earlier in
 * deserialize, so the order of assignments matters.
 */
package com.live.shuoqiudi.entity;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchDataBeanDeserializer implements JsonDeserializer<SearchResListBean.SearchDataBean> {

    /**
     * TypeToken keeps the generic List<MatchEntry.LiveUrl> type at runtime, so context.deserialize
     * builds LiveUrl objects instead of generic maps.
     */
    private static final Type LIVE_URL_LIST_TYPE = new TypeToken<List<MatchEntry.LiveUrl>>() {
    }.getType();

    @Override
    public SearchResListBean.SearchDataBean deserialize(JsonElement json,
                                                        Type typeOfT,
                                                        JsonDeserializationContext context)
            throws JsonParseException {
        // A non-object input (null, array or primitive) yields an empty bean with Java default
        // field values rather than null, so callers never receive null from here.
        SearchResListBean.SearchDataBean item = new SearchResListBean.SearchDataBean();
        if (json == null || !json.isJsonObject()) {
            return item;
        }

        JsonObject obj = json.getAsJsonObject();
        item.id = intValue(obj, "id", 0);
        // Fallback chain: cid uses "cid", else "competition_id", else 0; for {"competition_id":82}
        // cid becomes 82.
        item.cid = intValue(obj, "cid", intValue(obj, "competition_id", 0));
        // type and sports_type fill each other: {"sports_type":2} gives type 2, and sports_type
        // then reads 2 as well. The second line reads item.type, so it must stay after the first;
        // status_id and status_up below follow the same pattern.
        item.type = intValue(obj, "type", intValue(obj, "sports_type", 0));
        item.sports_type = intValue(obj, "sports_type", item.type);
        item.status = intValue(obj, "status", 0);
        item.status_id = intValue(obj, "status_id", intValue(obj, "status_up", 0));
        item.status_up = intValue(obj, "status_up", item.status_id);
        item.status_up_name = stringValue(obj, "status_up_name", "");

        item.name = stringValue(obj, "name", "");
        item.name_zh = stringValue(obj, "name_zh", "");
        item.name_en = stringValue(obj, "name_en", "");
        item.name_translated = stringValue(obj, "name_translated", "");
        item.short_name_zh = stringValue(obj, "short_name_zh", "");
        item.short_name_en = stringValue(obj, "short_name_en", "");
        item.logo = stringValue(obj, "logo", "");
        item.title = stringValue(obj, "title", "");

        item.hteam = stringValue(obj, "hteam", "");
        item.ateam = stringValue(obj, "ateam", "");
        item.hteam_en = stringValue(obj, "hteam_en", "");
        item.ateam_en = stringValue(obj, "ateam_en", "");
        item.hteam_short_name = stringValue(obj, "hteam_short_name", "");
        item.ateam_short_name = stringValue(obj, "ateam_short_name", "");
        item.h_name_translated = stringValue(obj, "h_name_translated", "");
        item.a_name_translated = stringValue(obj, "a_name_translated", "");

        // Picks the first usable home name: three direct keys, then the already-parsed
        // h_name_translated, hteam_short_name, hteam and hteam_en, so those assignments above must
        // run first. Gives "" when all are empty.
        item.hteam_name = firstNonEmpty(
                stringValue(obj, "hteam_name", ""),
                stringValue(obj, "home_team_name", ""),
                stringValue(obj, "home_name", ""),
                item.h_name_translated,
                item.hteam_short_name,
                item.hteam,
                item.hteam_en
        );

        item.ateam_name = firstNonEmpty(
                stringValue(obj, "ateam_name", ""),
                stringValue(obj, "away_team_name", ""),
                stringValue(obj, "away_name", ""),
                item.a_name_translated,
                item.ateam_short_name,
                item.ateam,
                item.ateam_en
        );

        // Logos have no further fallback and end as "" when none of the three keys has a value.
        item.hteam_logo = firstNonEmpty(
                stringValue(obj, "hteam_logo", ""),
                stringValue(obj, "home_team_logo", ""),
                stringValue(obj, "home_logo", "")
        );

        item.ateam_logo = firstNonEmpty(
                stringValue(obj, "ateam_logo", ""),
                stringValue(obj, "away_team_logo", ""),
                stringValue(obj, "away_logo", "")
        );

        // Team ids are read as strings, so a numeric 123 becomes "123". The home_team_id and
        // away_team_id keys win over hteam_id and ateam_id, and the hteam_id and ateam_id fields
        // are then overwritten with the same values, keeping both pairs equal.
        item.home_team_id = firstNonEmpty(
                stringValue(obj, "home_team_id", ""),
                stringValue(obj, "hteam_id", "")
        );
        item.away_team_id = firstNonEmpty(
                stringValue(obj, "away_team_id", ""),
                stringValue(obj, "ateam_id", "")
        );
        item.hteam_id = item.home_team_id;
        item.ateam_id = item.away_team_id;

        item.match_time = stringValue(obj, "match_time", "");
        // An absent, empty or "null" matchtime takes the match_time value read just above.
        item.matchtime = stringValue(obj, "matchtime", item.match_time);
        item.cname_zh = stringValue(obj, "cname_zh", "");
        item.cname_en = stringValue(obj, "cname_en", "");
        item.cname = stringValue(obj, "cname", "");
        item.competition_id = stringValue(obj, "competition_id", "");
        item.season_id = stringValue(obj, "season_id", "");
        item.cur_round = stringValue(obj, "cur_round", "");

        item.updated_at = stringValue(obj, "updated_at", "");
        item.createtime = stringValue(obj, "createtime", "");
        item.releasetime = stringValue(obj, "releasetime", "");
        item.coverurl = stringValue(obj, "coverurl", "");
        item.content = stringValue(obj, "content", "");
        item.flag = stringValue(obj, "flag", "");
        item.views = intValue(obj, "views", 0);
        item.likes = intValue(obj, "likes", 0);
        item.comments = longValue(obj, "comments", 0L);
        item.video_url = stringValue(obj, "video_url", "");

        item.head = stringValue(obj, "head", "");
        item.nickname = stringValue(obj, "nickname", "");
        item.username = stringValue(obj, "username", "");
        item.userAvatar = stringValue(obj, "userAvatar", "");
        item.live_user_name = stringValue(obj, "live_user_name", "");
        item.zhubo_room_id = stringValue(obj, "zhubo_room_id", "");

        // Scores keep whatever shape the JSON has, using Gson's generic Object mapping (lists,
        // maps, Double numbers, strings); a missing or JSON-null key gives null.
        item.home_scores = objectValue(obj, "home_scores", context);
        item.away_scores = objectValue(obj, "away_scores", context);
        item.score = stringValue(obj, "score", "");
        item.homeScore = stringValue(obj, "homeScore", "");
        item.awayScore = stringValue(obj, "awayScore", "");
        // Nulls and elements that cannot be read as an int are skipped, so the list can be shorter
        // than the JSON array.
        item.home_score_xiaojie = intListValue(obj, "home_score_xiaojie");
        item.away_score_xiaojie = intListValue(obj, "away_score_xiaojie");

        item.live_stream1 = stringValue(obj, "live_stream1", "");
        item.live_stream2 = stringValue(obj, "live_stream2", "");
        item.live_stream3 = stringValue(obj, "live_stream3", "");
        item.live_stream4 = stringValue(obj, "live_stream4", "");
        item.live_stream5 = stringValue(obj, "live_stream5", "");
        // Reads the same key as the list parse below: a plain string is kept here, while an array
        // of objects makes getAsString fail and leaves "".
        item.live_cartoon_url_raw = stringValue(obj, "live_cartoon_url", "");

        item.live_urls = liveUrlListValue(obj, "live_urls", context);
        item.global_live_urls = liveUrlListValue(obj, "global_live_urls", context);
        item.mirror_live_urls = liveUrlListValue(obj, "mirror_live_urls", context);

        // If any entry is marked as a cartoon source (index 7 or 99, or a name containing "动画"),
        // the whole list becomes live_cartoon_url. Otherwise live_cartoon_url starts empty and the
        // entries join live_urls, skipping any already present with the same url and name; for
        // [{"index":3,"name":"A","url":"u"}] the entry goes to live_urls.
        List<MatchEntry.LiveUrl> cartoonUrls = liveUrlListValue(obj, "live_cartoon_url", context);
        if (isCartoonSourceList(cartoonUrls)) {
            item.live_cartoon_url = cartoonUrls;
        } else {
            item.live_cartoon_url = new ArrayList<>();
            addUniqueLiveUrls(item.live_urls, cartoonUrls);
        }

        // Runs last, so single-string streams are appended after the list-based ones; live_urls
        // must already be assigned.
        addScalarLiveSources(item);

        item.lineup = intValue(obj, "lineup", 0);
        item.intelligence = intValue(obj, "intelligence", 0);
        item.tab_all_type = intValue(obj, "tab_all_type", 0);
        return item;
    }

    /**
     * Turns the single-string stream fields into LiveUrl entries: live_stream1 gets index 2 and
     * live_stream2 to live_stream5 get index 4. Each is appended to live_urls without the
     * url-and-name check that addUniqueLiveUrls applies.
     */
    private void addScalarLiveSources(SearchResListBean.SearchDataBean item) {
        if (item.live_urls == null) {
            item.live_urls = new ArrayList<>();
        }

        addLiveUrl(item.live_urls, item.live_stream1, "高清", 2);
        addLiveUrl(item.live_urls, item.live_stream2, "线路2", 4);
        addLiveUrl(item.live_urls, item.live_stream3, "线路3", 4);
        addLiveUrl(item.live_urls, item.live_stream4, "线路4", 4);
        addLiveUrl(item.live_urls, item.live_stream5, "线路5", 4);

        // When the key held a plain string, the parsed list was empty, so live_cartoon_url is []
        // here and gains one entry named "动画" with index 7.
        if (!TextUtils.isEmpty(item.live_cartoon_url_raw)) {
            if (item.live_cartoon_url == null) {
                item.live_cartoon_url = new ArrayList<>();
            }
            addLiveUrl(item.live_cartoon_url, item.live_cartoon_url_raw, "动画", 7);
        }
    }

    /**
     * Skips null or empty URLs; every entry created here has status 1.
     */
    private void addLiveUrl(List<MatchEntry.LiveUrl> target, String url, String name, int index) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MatchEntry.LiveUrl liveUrl = new MatchEntry.LiveUrl();
        liveUrl.url = url;
        liveUrl.name = name;
        liveUrl.index = index;
        liveUrl.status = 1;
        target.add(liveUrl);
    }

    /**
     * Appends source entries whose url and name pair is not already in target, comparing each one
     * against every current entry. Entries with an empty url are dropped, and the added objects
     * are the same instances, not copies.
     */
    private void addUniqueLiveUrls(List<MatchEntry.LiveUrl> target, List<MatchEntry.LiveUrl> source) {
        if (target == null || source == null || source.isEmpty()) {
            return;
        }
        for (MatchEntry.LiveUrl liveUrl : source) {
            if (liveUrl == null || TextUtils.isEmpty(liveUrl.url)) {
                continue;
            }
            boolean exists = false;
            for (MatchEntry.LiveUrl current : target) {
                if (current != null && TextUtils.equals(current.url, liveUrl.url) && TextUtils.equals(current.name, liveUrl.name)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                target.add(liveUrl);
            }
        }
    }

    /**
     * True as soon as one non-null entry has index 7 or 99 or a name containing "动画"; null or
     * empty lists give false, and a null name is treated as "".
     */
    private boolean isCartoonSourceList(List<MatchEntry.LiveUrl> urls) {
        if (urls == null || urls.isEmpty()) {
            return false;
        }
        for (MatchEntry.LiveUrl liveUrl : urls) {
            if (liveUrl == null) {
                continue;
            }
            String name = liveUrl.name == null ? "" : liveUrl.name;
            if (liveUrl.index == 7 || liveUrl.index == 99 || name.contains("动画")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing key or JSON null gives null rather than an empty value.
     */
    private Object objectValue(JsonObject obj, String key, JsonDeserializationContext context) {
        JsonElement value = obj.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return context.deserialize(value, Object.class);
    }

    /**
     * Missing, null or non-array values give a new empty list, so callers can iterate or merge
     * without null checks.
     */
    private List<MatchEntry.LiveUrl> liveUrlListValue(JsonObject obj, String key, JsonDeserializationContext context) {
        JsonElement value = obj.get(key);
        if (value == null || value.isJsonNull() || !value.isJsonArray()) {
            return new ArrayList<>();
        }
        return context.deserialize(value, LIVE_URL_LIST_TYPE);
    }

    private List<Integer> intListValue(JsonObject obj, String key) {
        List<Integer> result = new ArrayList<>();
        JsonElement value = obj.get(key);
        if (value == null || value.isJsonNull() || !value.isJsonArray()) {
            return result;
        }
        JsonArray array = value.getAsJsonArray();
        for (JsonElement element : array) {
            if (element == null || element.isJsonNull()) {
                continue;
            }
            try {
                result.add(element.getAsInt());
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Returns fallback for a missing key, JSON null or an unconvertible value such as an object or
     * "abc". Gson also parses numeric strings, so "12" gives 12.
     */
    private int intValue(JsonObject obj, String key, int fallback) {
        JsonElement value = obj.get(key);
        if (value == null || value.isJsonNull()) {
            return fallback;
        }
        try {
            return value.getAsInt();
        } catch (Exception ignored) {
            return fallback;
        }
    }

    private long longValue(JsonObject obj, String key, long fallback) {
        JsonElement value = obj.get(key);
        if (value == null || value.isJsonNull()) {
            return fallback;
        }
        try {
            return value.getAsLong();
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * Besides a missing key and JSON null, an empty string or the text "null" in any case,
     * ignoring surrounding spaces, also gives fallback; other text is returned untrimmed. Numbers
     * come back as their text, and objects or arrays that do not hold exactly one element fail and
     * give fallback.
     */
    private String stringValue(JsonObject obj, String key, String fallback) {
        JsonElement value = obj.get(key);
        if (value == null || value.isJsonNull()) {
            return fallback;
        }
        try {
            String text = value.getAsString();
            return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text.trim()) ? fallback : text;
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * Uses the same emptiness rule as stringValue, returning the first usable value unchanged, or
     * "" when there is none; a null varargs array also gives "".
     */
    private String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value.trim())) {
                return value;
            }
        }
        return "";
    }
}
