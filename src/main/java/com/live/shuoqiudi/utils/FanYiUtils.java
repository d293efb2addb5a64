/*
 * Looks up display strings in a translation list sent by the server, falling back to a default the
 * caller passes in, and maps the stored curLanguage preference to small numeric codes.
 * setApplication must run first, because saveTranslations, the lazy load inside translate,
 * getLanguageCode and getLanguageType all reach SharedPreferencesUtil through the static
 * application field. saveTranslations caches the list in the static translations field and stores
 * it as JSON under FanYiDataJson. translate reloads that JSON when the cache is null, then scans
 * every entry's named fields for a matching key text. Both paths also write translated
 * pull-to-refresh labels into ClassicsHeader's static strings. isEnabled returns false and gates
 * every one of these translation and language branches.
 */
package com.live.shuoqiudi.utils;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.FanYiResListBean;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

/**
 * Never instantiated by its own code; every member is static, and the two static fields below are
 * the only state, shared by every caller in the process.
 */
public class FanYiUtils {

    /**
     * Cached translation entries, null until saveTranslations assigns them or translate parses the
     * stored JSON. Each DataBean holds several hundred named sub-entries, and each sub-entry
     * carries a key text and a translate text. translate scans the items in list order, so the
     * order the server sends decides which item wins when two items carry the same key.
     */
    public static List<FanYiResListBean.DataBean> translations;
    /**
     * Context behind every SharedPreferencesUtil call in this class except getCurrentLanguage,
     * which gets its context from XQ.getApplication() instead. It stays null until setApplication
     * runs, so storing or reading translations before that point has no context to use.
     */
    public static Application application;

    /**
     * Call this during startup, before saveTranslations and before any translate or language-code
     * call that may run with translation enabled. The reference is kept for the life of the
     * process, and no other method in the class assigns it.
     */
    public static void setApplication(Application app) {
        application = app;
    }

    /**
     * 是否开启翻译
     */
    public static boolean isEnabled() {
        // Master switch for every translation and language branch in this class. With false,
        // translate returns its value argument unchanged, getLanguageCode returns "1" and
        // getLanguageType returns "4". saveTranslations still caches the list and writes it to
        // preferences, but it skips the read-back and the header labels. Changing this return
        // value turns on the lookup loop, the lazy load and the preference reads all at once.
        return false;
    }

    /**
     * Takes the freshly fetched list, caches it and stores it. When enabled, it also reads the
     * stored copy back and refreshes the three pull-to-refresh header labels from it, so the
     * labels reflect the new list right away rather than at the next lazy load.
     */
    public static void saveTranslations(List<FanYiResListBean.DataBean> fanYiRes) {
        // The assignment comes before anything else. As a result, the translate calls made further
        // down find translations non-null and skip their own lazy load from preferences, which
        // would otherwise re-enter this same read path.
        translations = fanYiRes;
        // Serialized with Gson under FanYiDataJson, the same key translate reads when the cache is
        // null. After a process restart clears the static field, the list can therefore be rebuilt
        // from storage without a new download. A null fanYiRes is still written as whatever Gson
        // makes of null.
        SharedPreferencesUtil.putString(application, "FanYiDataJson", GsonUtils.toJson(fanYiRes));

        if (isEnabled()) {
            // When enabled, the cached list is replaced by a copy parsed back from storage rather
            // than kept as the passed-in list object. If the read returns an empty string, the
            // assignment above stays in effect.
            String testStr = SharedPreferencesUtil.getString2(application, "FanYiDataJson");
            if (!TextUtils.isEmpty(testStr)) {
                // Parsed with fastjson's parseObject, with the generic type taken from a Gson
                // TypeToken for List<DataBean>. The anonymous TypeToken subclass is what keeps the
                // element type DataBean at runtime, instead of a raw list of maps.
                translations = JSON.parseObject(testStr, new TypeToken<List<FanYiResListBean.DataBean>>() {
                }.getType());
            }
            // Each label asks translate for a fixed key, with an app string resource as the
            // fallback. Where no entry carries that key text, the header keeps the resource text.
            // Unlike the lazy load in translate, this path does not set REFRESH_HEADER_FINISH, so
            // the finish label only changes when translate itself loads from storage.
            ClassicsHeader.REFRESH_HEADER_PULLING = translate("match_pdtr", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0596));
            ClassicsHeader.REFRESH_HEADER_REFRESHING = translate("match_loding", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0597));
            ClassicsHeader.REFRESH_HEADER_RELEASE = translate("match_releaseRefresh", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0598));
            // The update-time label is set to an empty string rather than translated. Both this
            // method and the lazy load in translate blank it the same way, so the header never
            // shows a last-update line from these paths.
            ClassicsHeader.REFRESH_HEADER_UPDATE = "";
        }
    }

    /**
     * 按 key 查找下发的翻译，找不到时返回 value
     *
     * @param key
     * @param value
     * @return
     */
    public static String translate(String key, String value) {
        // A null or empty key or value returns value at once, before any loading or scanning. For
        // example, translate(null, "Home") gives "Home", and translate("match_pdtr", "") gives ""
        // even if an entry holds match_pdtr. Callers therefore get their own fallback in both
        // cases, and nothing touches preferences.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return value;
        }

        // The lazy load only runs when enabled and when nothing is cached yet. Once translations
        // is non-null, this method never reads preferences again. Only saveTranslations replaces
        // the list after that, so a changed stored string is not picked up here.
        if (isEnabled()) {
            if (translations == null) {
                // Reads the same FanYiDataJson key that saveTranslations writes. An empty result
                // leaves translations null, so the next enabled call tries the read again instead
                // of remembering the miss.
                String translatesStr = SharedPreferencesUtil.getString2(application, "FanYiDataJson");
                if (!TextUtils.isEmpty(translatesStr)) {
                    // The same fastjson-plus-TypeToken parse that saveTranslations uses, so both
                    // paths produce the list shape the scan below expects: DataBean items whose
                    // sub-entries expose key and translate.
                    translations = JSON.parseObject(translatesStr, new TypeToken<List<FanYiResListBean.DataBean>>() {
                    }.getType());
                    if (isEnabled()) {
                        // These nested translate calls end after one level. translations has just
                        // been assigned, so each inner call skips this block and goes straight to
                        // the scan. This block is the only place in the class that also sets
                        // REFRESH_HEADER_FINISH, from key match_reflushSuccess with its own
                        // resource fallback.
                        ClassicsHeader.REFRESH_HEADER_PULLING = translate("match_pdtr", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0596));
                        ClassicsHeader.REFRESH_HEADER_REFRESHING = translate("match_loding", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0597));
                        ClassicsHeader.REFRESH_HEADER_RELEASE = translate("match_releaseRefresh", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0598));
                        ClassicsHeader.REFRESH_HEADER_FINISH = translate("match_reflushSuccess", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0599));
                        ClassicsHeader.REFRESH_HEADER_UPDATE = "";
                    }
                }
            }
        }


        // str6Length simply holds the caller's fallback text. It is what comes back whenever
        // translation is off, because the early return just below hands it back untouched.
        String str6Length = value;

        // Since isEnabled returns false, every call that gets past the empty-argument check
        // returns here. The scan below runs only when the switch returns true.
        if (!isEnabled()) {
            return str6Length;
        }


        // A null list, or one with size 0, skips the loop and falls through to the final return of
        // value. For example, a stored JSON array with no elements parses to an empty list and
        // yields the caller's default for every key.
        if (translations != null && translations.size() > 0) {
            // Items are scanned in list order, and inside each item the fields are tested in the
            // fixed order written below. The first non-null field whose stripped key equals the
            // request wins, so an earlier item shadows a later one with the same key text. A full
            // miss on an item costs one removeLineBreaks call per non-null field before the loop
            // moves on.
            for (FanYiResListBean.DataBean item : translations) {
                // The test compares the entry's key text, not the field's name, so a request for
                // "match_pdtr" matches whichever non-null field in this item holds that text. Only
                // the stored key is stripped. The caller's key is used as given: a stored "a\r\nb"
                // matches a request for "ab", while a request for "a\r\nb" finds nothing.
                if (item.index_highDef != null && FanYiUtils.removeLineBreaks(item.index_highDef.key).equals(key)) {
                    // This branch and the next three also strip "\r\n" from the text they return,
                    // so a stored "Line\r\nTwo" comes back as "LineTwo". These four fields need a
                    // non-null translate, because removeLineBreaks calls replace on its argument.
                    return FanYiUtils.removeLineBreaks(item.index_highDef.translate);
                }

                // index_match is tested before every match_ field. If one item held the same key
                // text here and in a match_ field, this entry's stripped translation would be
                // returned, and the later field's raw text would never be seen.
                if (item.index_match != null && FanYiUtils.removeLineBreaks(item.index_match.key).equals(key)) {
                    return FanYiUtils.removeLineBreaks(item.index_match.translate);
                }

                if (item.index_my != null && FanYiUtils.removeLineBreaks(item.index_my.key).equals(key)) {
                    return FanYiUtils.removeLineBreaks(item.index_my.translate);
                }

                // database_database is the last field whose returned translation is stripped of
                // "\r\n". Every field tested after it returns translate exactly as stored.
                if (item.database_database != null && FanYiUtils.removeLineBreaks(item.database_database.key).equals(key)) {
                    return FanYiUtils.removeLineBreaks(item.database_database.translate);
                }

                // From here to the end of the item, the translation is returned untouched, so an
                // embedded "\r\n" survives and "A\r\nB" still shows as two lines. A matching entry
                // whose translate is null returns null to the caller instead of falling back to
                // value.
                if (item.index_noSignals != null && FanYiUtils.removeLineBreaks(item.index_noSignals.key).equals(key)) {
                    return item.index_noSignals.translate;
                }

                // index_hot is tested long before other_hot near the end of the item. When both
                // carry the same key text, this one is returned.
                if (item.index_hot != null && FanYiUtils.removeLineBreaks(item.index_hot.key).equals(key)) {
                    return item.index_hot.translate;
                }


                if (item.index_half != null && FanYiUtils.removeLineBreaks(item.index_half.key).equals(key)) {
                    return item.index_half.translate;
                }

                // index_football and index_basketball are separate fields, each with its own key
                // text. A request only resolves through whichever of them actually stores the
                // requested key.
                if (item.index_football != null && FanYiUtils.removeLineBreaks(item.index_football.key).equals(key)) {
                    return item.index_football.translate;
                }
                if (item.index_basedata != null && FanYiUtils.removeLineBreaks(item.index_basedata.key).equals(key)) {
                    return item.index_basedata.translate;
                }
                if (item.index_other != null && FanYiUtils.removeLineBreaks(item.index_other.key).equals(key)) {
                    return item.index_other.translate;
                }
                if (item.index_hide != null && FanYiUtils.removeLineBreaks(item.index_hide.key).equals(key)) {
                    return item.index_hide.translate;
                }
                if (item.index_hotCompetition != null && FanYiUtils.removeLineBreaks(item.index_hotCompetition.key).equals(key)) {
                    return item.index_hotCompetition.translate;
                }
                if (item.index_giveWay != null && FanYiUtils.removeLineBreaks(item.index_giveWay.key).equals(key)) {
                    return item.index_giveWay.translate;
                }
                if (item.index_oneLevel != null && FanYiUtils.removeLineBreaks(item.index_oneLevel.key).equals(key)) {
                    return item.index_oneLevel.translate;
                }
                // index_all is tested before the later "all"-style fields such as match_selectAll.
                // They differ by key text, not by field name, so adding a new field with a
                // duplicate key text changes nothing unless it is placed ahead of this one.
                if (item.index_all != null && FanYiUtils.removeLineBreaks(item.index_all.key).equals(key)) {
                    return item.index_all.translate;
                }
                // index_notYet precedes match_notYet. With equal key texts in one item, the index_
                // entry decides what is returned.
                if (item.index_notYet != null && FanYiUtils.removeLineBreaks(item.index_notYet.key).equals(key)) {
                    return item.index_notYet.translate;
                }
                // index_close precedes match_close. As with the other index_ and match_ pairs, the
                // earlier field wins a shared key text, and neither strips line breaks from its
                // translation.
                if (item.index_close != null && FanYiUtils.removeLineBreaks(item.index_close.key).equals(key)) {
                    return item.index_close.translate;
                }
                // index_info is checked long before match_info. If the server sends the same key
                // under both, callers receive the index_ translation.
                if (item.index_info != null && FanYiUtils.removeLineBreaks(item.index_info.key).equals(key)) {
                    return item.index_info.translate;
                }
                // index_standardDef precedes match_standardDef. The high-definition pair works
                // differently: index_highDef strips its translation at the top of the item, while
                // match_highDef returns the raw text.
                if (item.index_standardDef != null && FanYiUtils.removeLineBreaks(item.index_standardDef.key).equals(key)) {
                    return item.index_standardDef.translate;
                }
                // index_today precedes other_today. A request whose key text both carry gets this
                // entry's translation.
                if (item.index_today != null && FanYiUtils.removeLineBreaks(item.index_today.key).equals(key)) {
                    return item.index_today.translate;
                }
                if (item.index_basketball != null && FanYiUtils.removeLineBreaks(item.index_basketball.key).equals(key)) {
                    return item.index_basketball.translate;
                }
                if (item.index_matchResult != null && FanYiUtils.removeLineBreaks(item.index_matchResult.key).equals(key)) {
                    return item.index_matchResult.translate;
                }
                // Three fields end in total: index_total here, then match_total and other_total
                // further down. With one shared key text in an item, this first one is returned.
                if (item.index_total != null && FanYiUtils.removeLineBreaks(item.index_total.key).equals(key)) {
                    return item.index_total.translate;
                }
                // index_search has no match_ or other_ counterpart among these fields, so its key
                // text can only resolve here or in a field whose stored key happens to equal it.
                if (item.index_search != null && FanYiUtils.removeLineBreaks(item.index_search.key).equals(key)) {
                    return item.index_search.translate;
                }
                if (item.index_exhibition != null && FanYiUtils.removeLineBreaks(item.index_exhibition.key).equals(key)) {
                    return item.index_exhibition.translate;
                }
                // index_coner and match_corner are distinct fields. Which one answers a request
                // depends only on the key text stored in each, never on how the field names are
                // spelled.
                if (item.index_coner != null && FanYiUtils.removeLineBreaks(item.index_coner.key).equals(key)) {
                    return item.index_coner.translate;
                }
                // index_playback precedes match_playback. The first field whose stored key matches
                // supplies the text.
                if (item.index_playback != null && FanYiUtils.removeLineBreaks(item.index_playback.key).equals(key)) {
                    return item.index_playback.translate;
                }
                // The match_ fields start here and run until the center_ group. They are tested in
                // source order, not alphabetically, so moving blocks around changes which field
                // wins whenever two carry the same key text.
                if (item.match_check19 != null && FanYiUtils.removeLineBreaks(item.match_check19.key).equals(key)) {
                    return item.match_check19.translate;
                }
                if (item.match_goLogin != null && FanYiUtils.removeLineBreaks(item.match_goLogin.key).equals(key)) {
                    return item.match_goLogin.translate;
                }
                // Every branch in this chain follows one pattern: a null guard on the sub-entry, a
                // stripped key comparison, and an early return. A new field needs a copy of that
                // pattern at the position where it should take priority.
                if (item.match_goalkeeper != null && FanYiUtils.removeLineBreaks(item.match_goalkeeper.key).equals(key)) {
                    return item.match_goalkeeper.translate;
                }
                if (item.match_blockingShot != null && FanYiUtils.removeLineBreaks(item.match_blockingShot.key).equals(key)) {
                    return item.match_blockingShot.translate;
                }
                // match_away precedes other_away. A shared key text resolves to this field.
                if (item.match_away != null && FanYiUtils.removeLineBreaks(item.match_away.key).equals(key)) {
                    return item.match_away.translate;
                }
                if (item.match_noSpeak != null && FanYiUtils.removeLineBreaks(item.match_noSpeak.key).equals(key)) {
                    return item.match_noSpeak.translate;
                }
                if (item.match_more != null && FanYiUtils.removeLineBreaks(item.match_more.key).equals(key)) {
                    return item.match_more.translate;
                }
                // match_less and match_more are independent entries. A request resolves through
                // whichever one stores the exact key text, with equals being case-sensitive.
                if (item.match_less != null && FanYiUtils.removeLineBreaks(item.match_less.key).equals(key)) {
                    return item.match_less.translate;
                }
                if (item.match_indexMovement != null && FanYiUtils.removeLineBreaks(item.match_indexMovement.key).equals(key)) {
                    return item.match_indexMovement.translate;
                }
                // The nine result-pair fields (winWin, winDraw, winLoss, drawWin, drawDraw,
                // drawLoss, lossWin, lossDraw, lossLoss) are separate entries spread through the
                // match_ group. None is derived from another, so a missing pair simply falls
                // through to later fields.
                if (item.match_drawDraw != null && FanYiUtils.removeLineBreaks(item.match_drawDraw.key).equals(key)) {
                    return item.match_drawDraw.translate;

                }
                if (item.match_live != null && FanYiUtils.removeLineBreaks(item.match_live.key).equals(key)) {
                    return item.match_live.translate;
                }
                if (item.match_games != null && FanYiUtils.removeLineBreaks(item.match_games.key).equals(key)) {
                    return item.match_games.translate;
                }
                // match_twoPointScore and the later match_threePointScore are separate fields.
                // Each resolves only through its own stored key text.
                if (item.match_twoPointScore != null && FanYiUtils.removeLineBreaks(item.match_twoPointScore.key).equals(key)) {
                    return item.match_twoPointScore.translate;
                }
                if (item.match_attack != null && FanYiUtils.removeLineBreaks(item.match_attack.key).equals(key)) {
                    return item.match_attack.translate;
                }
                if (item.match_saySomething != null && FanYiUtils.removeLineBreaks(item.match_saySomething.key).equals(key)) {
                    return item.match_saySomething.translate;
                }
                if (item.match_whole != null && FanYiUtils.removeLineBreaks(item.match_whole.key).equals(key)) {
                    return item.match_whole.translate;
                }
                if (item.match_cttsotr != null && FanYiUtils.removeLineBreaks(item.match_cttsotr.key).equals(key)) {
                    return item.match_cttsotr.translate;

                }

                if (item.match_tgibbl != null && FanYiUtils.removeLineBreaks(item.match_tgibbl.key).equals(key)) {
                    return item.match_tgibbl.translate;
                }
                if (item.match_tgibbl != null && FanYiUtils.removeLineBreaks(item.match_tgibbl.key).equals(key)) {
                    return item.match_tgibbl.translate;
                }
                // The sub-entries are read through public fields on DataBean. An item parsed from
                // JSON that lacks a field leaves it null, and the guard skips it.
                if (item.match_substitute != null && FanYiUtils.removeLineBreaks(item.match_substitute.key).equals(key)) {
                    return item.match_substitute.translate;
                }
                if (item.match_playback != null && FanYiUtils.removeLineBreaks(item.match_playback.key).equals(key)) {
                    return item.match_playback.translate;

                }
                // Each guard reads the sub-entry twice, once for the key and once for the return.
                // A list replaced mid-scan by another thread does not affect this, because the
                // loop iterates the list reference it started with.
                if (item.match_beApart != null && FanYiUtils.removeLineBreaks(item.match_beApart.key).equals(key)) {
                    return item.match_beApart.translate;
                }

                if (item.match_ihabl != null && FanYiUtils.removeLineBreaks(item.match_ihabl.key).equals(key)) {
                    return item.match_ihabl.translate;
                }
                if (item.match_bigRate != null && FanYiUtils.removeLineBreaks(item.match_bigRate.key).equals(key)) {
                    return item.match_bigRate.translate;
                }

                // match_winDraw is one of the result-pair fields. Its position here, ahead of
                // match_winLoss and match_drawWin, matters only if those share key text with it.
                if (item.match_winDraw != null && FanYiUtils.removeLineBreaks(item.match_winDraw.key).equals(key)) {
                    return item.match_winDraw.translate;
                }
                if (item.match_rule != null && FanYiUtils.removeLineBreaks(item.match_rule.key).equals(key)) {
                    return item.match_rule.translate;
                }
                if (item.match_noIndex != null && FanYiUtils.removeLineBreaks(item.match_noIndex.key).equals(key)) {
                    return item.match_noIndex.translate;
                }
                if (item.match_formation != null && FanYiUtils.removeLineBreaks(item.match_formation.key).equals(key)) {
                    return item.match_formation.translate;
                }
                if (item.match_violated != null && FanYiUtils.removeLineBreaks(item.match_violated.key).equals(key)) {
                    return item.match_violated.translate;
                }
                if (item.match_asia != null && FanYiUtils.removeLineBreaks(item.match_asia.key).equals(key)) {
                    return item.match_asia.translate;
                }

                // match_minute precedes other_minute. A shared key text returns this entry's text.
                if (item.match_minute != null && FanYiUtils.removeLineBreaks(item.match_minute.key).equals(key)) {
                    return item.match_minute.translate;
                }
                if (item.match_forecast != null && FanYiUtils.removeLineBreaks(item.match_forecast.key).equals(key)) {
                    return item.match_forecast.translate;
                }
                if (item.match_trend != null && FanYiUtils.removeLineBreaks(item.match_trend.key).equals(key)) {
                    return item.match_trend.translate;
                }
                if (item.match_three != null && FanYiUtils.removeLineBreaks(item.match_three.key).equals(key)) {
                    return item.match_three.translate;
                }
                // None of these three keys, match_downRefresh, match_releaseUpdate and
                // match_lastUpdate, is requested by the header setup in this class. They resolve
                // only when a caller passes their key text.
                if (item.match_downRefresh != null && FanYiUtils.removeLineBreaks(item.match_downRefresh.key).equals(key)) {
                    return item.match_downRefresh.translate;
                }
                if (item.match_releaseUpdate != null && FanYiUtils.removeLineBreaks(item.match_releaseUpdate.key).equals(key)) {
                    return item.match_releaseUpdate.translate;
                }
                if (item.match_lastUpdate != null && FanYiUtils.removeLineBreaks(item.match_lastUpdate.key).equals(key)) {
                    return item.match_lastUpdate.translate;
                }
                if (item.match_replay != null && FanYiUtils.removeLineBreaks(item.match_replay.key).equals(key)) {
                    return item.match_replay.translate;
                }
                if (item.match_bestOverall != null && FanYiUtils.removeLineBreaks(item.match_bestOverall.key).equals(key)) {
                    return item.match_bestOverall.translate;
                }
                if (item.match_psaad != null && FanYiUtils.removeLineBreaks(item.match_psaad.key).equals(key)) {
                    return item.match_psaad.translate;
                }
                if (item.match_noStatistics != null && FanYiUtils.removeLineBreaks(item.match_noStatistics.key).equals(key)) {
                    return item.match_noStatistics.translate;
                }
                if (item.match_single != null && FanYiUtils.removeLineBreaks(item.match_single.key).equals(key)) {
                    return item.match_single.translate;
                }
                if (item.match_sameCompetition != null && FanYiUtils.removeLineBreaks(item.match_sameCompetition.key).equals(key)) {
                    return item.match_sameCompetition.translate;
                }
                // match_home precedes other_home, and match_homeTeam and other_homeTeam follow
                // later as separate fields. Each answers only its own stored key text.
                if (item.match_home != null && FanYiUtils.removeLineBreaks(item.match_home.key).equals(key)) {
                    return item.match_home.translate;
                }
                // The header setup requests "match_loding" for REFRESH_HEADER_REFRESHING. It
                // resolves here only if no field tested earlier, in this item or an earlier one,
                // already carries that key text.
                if (item.match_loding != null && FanYiUtils.removeLineBreaks(item.match_loding.key).equals(key)) {
                    return item.match_loding.translate;
                }

                if (item.match_index != null && FanYiUtils.removeLineBreaks(item.match_index.key).equals(key)) {
                    return item.match_index.translate;
                }
                if (item.match_record != null && FanYiUtils.removeLineBreaks(item.match_record.key).equals(key)) {
                    return item.match_record.translate;
                }
                // match_drawLoss is another result-pair field. Like the others, a null sub-entry
                // is skipped and the scan continues with the next field.
                if (item.match_drawLoss != null && FanYiUtils.removeLineBreaks(item.match_drawLoss.key).equals(key)) {
                    return item.match_drawLoss.translate;
                }
                if (item.match_replacement != null && FanYiUtils.removeLineBreaks(item.match_replacement.key).equals(key)) {
                    return item.match_replacement.translate;
                }
                if (item.match_redCard != null && FanYiUtils.removeLineBreaks(item.match_redCard.key).equals(key)) {
                    return item.match_redCard.translate;
                }
                if (item.match_seeMore != null && FanYiUtils.removeLineBreaks(item.match_seeMore.key).equals(key)) {
                    return item.match_seeMore.translate;
                }
                if (item.match_scoreGame != null && FanYiUtils.removeLineBreaks(item.match_scoreGame.key).equals(key)) {
                    return item.match_scoreGame.translate;
                }
                if (item.match_peopleParticipate != null && FanYiUtils.removeLineBreaks(item.match_peopleParticipate.key).equals(key)) {
                    return item.match_peopleParticipate.translate;
                }
                if (item.match_tggpao != null && FanYiUtils.removeLineBreaks(item.match_tggpao.key).equals(key)) {
                    return item.match_tggpao.translate;
                }
                if (item.match_ballControlRate != null && FanYiUtils.removeLineBreaks(item.match_ballControlRate.key).equals(key)) {
                    return item.match_ballControlRate.translate;
                }
                if (item.match_play != null && FanYiUtils.removeLineBreaks(item.match_play.key).equals(key)) {
                    return item.match_play.translate;
                }
                // match_winLoss sits between unrelated fields. The result-pair entries are not
                // grouped, so a search for one of them still walks every earlier field of the
                // item.
                if (item.match_winLoss != null && FanYiUtils.removeLineBreaks(item.match_winLoss.key).equals(key)) {
                    return item.match_winLoss.translate;
                }
                // match_one, match_two, match_three and match_four, like the other_ number words
                // later, are distinct entries looked up purely by stored key text.
                if (item.match_four != null && FanYiUtils.removeLineBreaks(item.match_four.key).equals(key)) {
                    return item.match_four.translate;
                }
                if (item.match_goalPenalyty != null && FanYiUtils.removeLineBreaks(item.match_goalPenalyty.key).equals(key)) {
                    return item.match_goalPenalyty.translate;
                }
                if (item.match_benefits != null && FanYiUtils.removeLineBreaks(item.match_benefits.key).equals(key)) {
                    return item.match_benefits.translate;
                }
                if (item.match_instant != null && FanYiUtils.removeLineBreaks(item.match_instant.key).equals(key)) {
                    return item.match_instant.translate;
                }
                if (item.match_two != null && FanYiUtils.removeLineBreaks(item.match_two.key).equals(key)) {
                    return item.match_two.translate;
                }
                if (item.match_injury != null && FanYiUtils.removeLineBreaks(item.match_injury.key).equals(key)) {
                    return item.match_injury.translate;
                }

                // match_enterRoom, match_getRoomInfo and the later room fields are independent
                // entries. A request for one never falls back to another.
                if (item.match_enterRoom != null && FanYiUtils.removeLineBreaks(item.match_enterRoom.key).equals(key)) {
                    return item.match_enterRoom.translate;
                }
                if (item.match_getRoomInfo != null && FanYiUtils.removeLineBreaks(item.match_getRoomInfo.key).equals(key)) {
                    return item.match_getRoomInfo.translate;
                }
                if (item.match_initial != null && FanYiUtils.removeLineBreaks(item.match_initial.key).equals(key)) {
                    return item.match_initial.translate;
                }
                if (item.match_noAdvert != null && FanYiUtils.removeLineBreaks(item.match_noAdvert.key).equals(key)) {
                    return item.match_noAdvert.translate;
                }
                // match_noAdvert and match_noAdvertForbidden are separate fields. A key text that
                // is a prefix of another does not match it, because equals compares the whole
                // string.
                if (item.match_noAdvertForbidden != null && FanYiUtils.removeLineBreaks(item.match_noAdvertForbidden.key).equals(key)) {
                    return item.match_noAdvertForbidden.translate;
                }
                if (item.match_tourist != null && FanYiUtils.removeLineBreaks(item.match_tourist.key).equals(key)) {
                    return item.match_tourist.translate;
                }
                if (item.match_draw != null && FanYiUtils.removeLineBreaks(item.match_draw.key).equals(key)) {
                    return item.match_draw.translate;
                }
                if (item.match_pliycpitf != null && FanYiUtils.removeLineBreaks(item.match_pliycpitf.key).equals(key)) {
                    return item.match_pliycpitf.translate;
                }
                if (item.match_minutesAppearance != null && FanYiUtils.removeLineBreaks(item.match_minutesAppearance.key).equals(key)) {
                    return item.match_minutesAppearance.translate;
                }
                if (item.match_halfAll != null && FanYiUtils.removeLineBreaks(item.match_halfAll.key).equals(key)) {
                    return item.match_halfAll.translate;
                }
                if (item.match_cancel != null && FanYiUtils.removeLineBreaks(item.match_cancel.key).equals(key)) {
                    return item.match_cancel.translate;
                }
                if (item.match_firstRound != null && FanYiUtils.removeLineBreaks(item.match_firstRound.key).equals(key)) {
                    return item.match_firstRound.translate;
                }
                if (item.match_injurySituation != null && FanYiUtils.removeLineBreaks(item.match_injurySituation.key).equals(key)) {
                    return item.match_injurySituation.translate;
                }
                if (item.match_typeSelect != null && FanYiUtils.removeLineBreaks(item.match_typeSelect.key).equals(key)) {
                    return item.match_typeSelect.translate;
                }
                if (item.match_rtlc != null && FanYiUtils.removeLineBreaks(item.match_rtlc.key).equals(key)) {
                    return item.match_rtlc.translate;
                }

                if (item.match_minNum != null && FanYiUtils.removeLineBreaks(item.match_minNum.key).equals(key)) {
                    return item.match_minNum.translate;
                }
                if (item.match_betAmount != null && FanYiUtils.removeLineBreaks(item.match_betAmount.key).equals(key)) {
                    return item.match_betAmount.translate;
                }
                if (item.match_recentRecord != null && FanYiUtils.removeLineBreaks(item.match_recentRecord.key).equals(key)) {
                    return item.match_recentRecord.translate;
                }
                // The header setup requests "match_releaseRefresh" for REFRESH_HEADER_RELEASE. It
                // comes back raw, so an embedded "\r\n" reaches the header text unchanged.
                if (item.match_releaseRefresh != null && FanYiUtils.removeLineBreaks(item.match_releaseRefresh.key).equals(key)) {
                    return item.match_releaseRefresh.translate;
                }

                // match_goal precedes other_goal, the last field tested in each item. A shared key
                // text is answered here.
                if (item.match_goal != null && FanYiUtils.removeLineBreaks(item.match_goal.key).equals(key)) {
                    return item.match_goal.translate;
                }
                if (item.match_adjustmentIndex != null && FanYiUtils.removeLineBreaks(item.match_adjustmentIndex.key).equals(key)) {
                    return item.match_adjustmentIndex.translate;
                }

                if (item.match_forward != null && FanYiUtils.removeLineBreaks(item.match_forward.key).equals(key)) {
                    return item.match_forward.translate;
                }
                if (item.match_give != null && FanYiUtils.removeLineBreaks(item.match_give.key).equals(key)) {
                    return item.match_give.translate;
                }
                if (item.match_receiveBenefits != null && FanYiUtils.removeLineBreaks(item.match_receiveBenefits.key).equals(key)) {
                    return item.match_receiveBenefits.translate;
                }
                if (item.match_scoreRank != null && FanYiUtils.removeLineBreaks(item.match_scoreRank.key).equals(key)) {
                    return item.match_scoreRank.translate;
                }
                // The scan does no trimming beyond "\r\n" removal. A stored key with a trailing
                // space, such as "match_one ", never equals "match_one".
                if (item.match_one != null && FanYiUtils.removeLineBreaks(item.match_one.key).equals(key)) {
                    return item.match_one.translate;
                }
                if (item.match_loss != null && FanYiUtils.removeLineBreaks(item.match_loss.key).equals(key)) {
                    return item.match_loss.translate;
                }
                if (item.match_odds != null && FanYiUtils.removeLineBreaks(item.match_odds.key).equals(key)) {
                    return item.match_odds.translate;
                }

                if (item.match_arip != null && FanYiUtils.removeLineBreaks(item.match_arip.key).equals(key)) {
                    return item.match_arip.translate;
                }

                if (item.match_trswiipr != null && FanYiUtils.removeLineBreaks(item.match_trswiipr.key).equals(key)) {
                    return item.match_trswiipr.translate;
                }
                if (item.match_failSend != null && FanYiUtils.removeLineBreaks(item.match_failSend.key).equals(key)) {
                    return item.match_failSend.translate;
                }
                if (item.match_mainStream != null && FanYiUtils.removeLineBreaks(item.match_mainStream.key).equals(key)) {
                    return item.match_mainStream.translate;
                }
                if (item.match_guard != null && FanYiUtils.removeLineBreaks(item.match_guard.key).equals(key)) {
                    return item.match_guard.translate;
                }
                if (item.match_small != null && FanYiUtils.removeLineBreaks(item.match_small.key).equals(key)) {
                    return item.match_small.translate;
                }
                // match_myPrediction precedes other_myPrediction. With equal key texts, the match_
                // translation is returned.
                if (item.match_myPrediction != null && FanYiUtils.removeLineBreaks(item.match_myPrediction.key).equals(key)) {
                    return item.match_myPrediction.translate;
                }

                if (item.match_exchange != null && FanYiUtils.removeLineBreaks(item.match_exchange.key).equals(key)) {
                    return item.match_exchange.translate;
                }
                // match_lossDraw is one of the result-pair fields, tested here ahead of
                // match_lossWin and match_lossLoss.
                if (item.match_lossDraw != null && FanYiUtils.removeLineBreaks(item.match_lossDraw.key).equals(key)) {
                    return item.match_lossDraw.translate;
                }
                if (item.match_winRate != null && FanYiUtils.removeLineBreaks(item.match_winRate.key).equals(key)) {
                    return item.match_winRate.translate;
                }
                // The header setup requests "match_pdtr" for REFRESH_HEADER_PULLING. The entry's
                // stripped key must equal that text exactly, case included. Because this field
                // sits deep in the chain, a miss in each item costs all the earlier comparisons
                // first.
                if (item.match_pdtr != null && FanYiUtils.removeLineBreaks(item.match_pdtr.key).equals(key)) {
                    return item.match_pdtr.translate;
                }
                if (item.match_chinese != null && FanYiUtils.removeLineBreaks(item.match_chinese.key).equals(key)) {
                    return item.match_chinese.translate;
                }
                if (item.match_nofits != null && FanYiUtils.removeLineBreaks(item.match_nofits.key).equals(key)) {
                    return item.match_nofits.translate;
                }
                if (item.match_endsDraw != null && FanYiUtils.removeLineBreaks(item.match_endsDraw.key).equals(key)) {
                    return item.match_endsDraw.translate;
                }

                if (item.match_givePoints != null && FanYiUtils.removeLineBreaks(item.match_givePoints.key).equals(key)) {
                    return item.match_givePoints.translate;
                }
                if (item.match_noLineup != null && FanYiUtils.removeLineBreaks(item.match_noLineup.key).equals(key)) {
                    return item.match_noLineup.translate;
                }
                if (item.match_dangerousAttack != null && FanYiUtils.removeLineBreaks(item.match_dangerousAttack.key).equals(key)) {
                    return item.match_dangerousAttack.translate;
                }

                if (item.match_bnltsw != null && FanYiUtils.removeLineBreaks(item.match_bnltsw.key).equals(key)) {
                    return item.match_bnltsw.translate;
                }

                if (item.match_passSuccess != null && FanYiUtils.removeLineBreaks(item.match_passSuccess.key).equals(key)) {
                    return item.match_passSuccess.translate;
                }
                if (item.match_remainPause != null && FanYiUtils.removeLineBreaks(item.match_remainPause.key).equals(key)) {
                    return item.match_remainPause.translate;
                }
                if (item.match_hdydamittb != null && FanYiUtils.removeLineBreaks(item.match_hdydamittb.key).equals(key)) {
                    return item.match_hdydamittb.translate;
                }
                if (item.match_noListYet != null && FanYiUtils.removeLineBreaks(item.match_noListYet.key).equals(key)) {
                    return item.match_noListYet.translate;
                }
                if (item.match_aucoq != null && FanYiUtils.removeLineBreaks(item.match_aucoq.key).equals(key)) {
                    return item.match_aucoq.translate;
                }
                // match_lossWin resolves only through its own key text. An entry stored under a
                // different case, such as "Match_lossWin", would not match.
                if (item.match_lossWin != null && FanYiUtils.removeLineBreaks(item.match_lossWin.key).equals(key)) {
                    return item.match_lossWin.translate;
                }
                if (item.match_sendOut != null && FanYiUtils.removeLineBreaks(item.match_sendOut.key).equals(key)) {
                    return item.match_sendOut.translate;
                }
                if (item.match_shootRight != null && FanYiUtils.removeLineBreaks(item.match_shootRight.key).equals(key)) {
                    return item.match_shootRight.translate;
                }
                if (item.match_ownGoal != null && FanYiUtils.removeLineBreaks(item.match_ownGoal.key).equals(key)) {
                    return item.match_ownGoal.translate;

                }
                if (item.match_cgmtrabtb != null && FanYiUtils.removeLineBreaks(item.match_cgmtrabtb.key).equals(key)) {
                    return item.match_cgmtrabtb.translate;
                }
                if (item.match_toBeAwarded != null && FanYiUtils.removeLineBreaks(item.match_toBeAwarded.key).equals(key)) {
                    return item.match_toBeAwarded.translate;
                }
                if (item.match_initializingRoom != null && FanYiUtils.removeLineBreaks(item.match_initializingRoom.key).equals(key)) {
                    return item.match_initializingRoom.translate;
                }
                // match_noteSheet precedes other_noteSheet. A shared key text returns this field's
                // translation.
                if (item.match_noteSheet != null && FanYiUtils.removeLineBreaks(item.match_noteSheet.key).equals(key)) {
                    return item.match_noteSheet.translate;
                }
                if (item.match_cashed != null && FanYiUtils.removeLineBreaks(item.match_cashed.key).equals(key)) {
                    return item.match_cashed.translate;
                }
                if (item.match_day != null && FanYiUtils.removeLineBreaks(item.match_day.key).equals(key)) {
                    return item.match_day.translate;
                }
                if (item.match_noTextData != null && FanYiUtils.removeLineBreaks(item.match_noTextData.key).equals(key)) {
                    return item.match_noTextData.translate;
                }
                if (item.match_maxNum != null && FanYiUtils.removeLineBreaks(item.match_maxNum.key).equals(key)) {
                    return item.match_maxNum.translate;
                }
                if (item.match_data != null && FanYiUtils.removeLineBreaks(item.match_data.key).equals(key)) {
                    return item.match_data.translate;
                }
                if (item.match_projectionScreen != null && FanYiUtils.removeLineBreaks(item.match_projectionScreen.key).equals(key)) {
                    return item.match_projectionScreen.translate;
                }
                if (item.match_betNow != null && FanYiUtils.removeLineBreaks(item.match_betNow.key).equals(key)) {
                    return item.match_betNow.translate;
                }
                if (item.match_tgitg != null && FanYiUtils.removeLineBreaks(item.match_tgitg.key).equals(key)) {
                    return item.match_tgitg.translate;
                }
                if (item.match_assists != null && FanYiUtils.removeLineBreaks(item.match_assists.key).equals(key)) {
                    return item.match_assists.translate;
                }
                if (item.match_date != null && FanYiUtils.removeLineBreaks(item.match_date.key).equals(key)) {
                    return item.match_date.translate;
                }

                // match_total is the second of the three total-named fields. It is reached only if
                // index_total in the same item did not already match.
                if (item.match_total != null && FanYiUtils.removeLineBreaks(item.match_total.key).equals(key)) {
                    return item.match_total.translate;
                }
                if (item.match_goalTotal != null && FanYiUtils.removeLineBreaks(item.match_goalTotal.key).equals(key)) {
                    return item.match_goalTotal.translate;
                }

                if (item.match_cource != null && FanYiUtils.removeLineBreaks(item.match_cource.key).equals(key)) {
                    return item.match_cource.translate;
                }
                if (item.match_Sas != null && FanYiUtils.removeLineBreaks(item.match_Sas.key).equals(key)) {
                    return item.match_Sas.translate;
                }
                if (item.match_animation != null && FanYiUtils.removeLineBreaks(item.match_animation.key).equals(key)) {
                    return item.match_animation.translate;
                }
                if (item.match_match != null && FanYiUtils.removeLineBreaks(item.match_match.key).equals(key)) {
                    return item.match_match.translate;
                }
                if (item.match_connectRoom != null && FanYiUtils.removeLineBreaks(item.match_connectRoom.key).equals(key)) {
                    return item.match_connectRoom.translate;
                }

                if (item.match_nearlyTenGames != null && FanYiUtils.removeLineBreaks(item.match_nearlyTenGames.key).equals(key)) {
                    return item.match_nearlyTenGames.translate;
                }

                if (item.match_totalScore != null && FanYiUtils.removeLineBreaks(item.match_totalScore.key).equals(key)) {
                    return item.match_totalScore.translate;
                }
                // match_winWin and match_lossLoss sit close together here, but their order
                // relative to the other result-pair fields only matters for shared key text.
                if (item.match_winWin != null && FanYiUtils.removeLineBreaks(item.match_winWin.key).equals(key)) {
                    return item.match_winWin.translate;
                }
                if (item.match_qiumi != null && FanYiUtils.removeLineBreaks(item.match_qiumi.key).equals(key)) {
                    return item.match_qiumi.translate;
                }
                if (item.match_lossLoss != null && FanYiUtils.removeLineBreaks(item.match_lossLoss.key).equals(key)) {
                    return item.match_lossLoss.translate;
                }
                if (item.match_sccbe != null && FanYiUtils.removeLineBreaks(item.match_sccbe.key).equals(key)) {
                    return item.match_sccbe.translate;
                }
                if (item.match_nocsitg != null && FanYiUtils.removeLineBreaks(item.match_nocsitg.key).equals(key)) {
                    return item.match_nocsitg.translate;
                }
                if (item.match_tyaor != null && FanYiUtils.removeLineBreaks(item.match_tyaor.key).equals(key)) {
                    return item.match_tyaor.translate;
                }
                if (item.match_noForecastData != null && FanYiUtils.removeLineBreaks(item.match_noForecastData.key).equals(key)) {
                    return item.match_noForecastData.translate;
                }

                if (item.match_FreeScore != null && FanYiUtils.removeLineBreaks(item.match_FreeScore.key).equals(key)) {
                    return item.match_FreeScore.translate;
                }
                if (item.match_yndatucr != null && FanYiUtils.removeLineBreaks(item.match_yndatucr.key).equals(key)) {
                    return item.match_yndatucr.translate;
                }
                if (item.match_getGoal != null && FanYiUtils.removeLineBreaks(item.match_getGoal.key).equals(key)) {
                    return item.match_getGoal.translate;
                }
                if (item.match_downloadBubbleApp != null && FanYiUtils.removeLineBreaks(item.match_downloadBubbleApp.key).equals(key)) {
                    return item.match_downloadBubbleApp.translate;
                }
                if (item.match_allin != null && FanYiUtils.removeLineBreaks(item.match_allin.key).equals(key)) {
                    return item.match_allin.translate;
                }
                // match_win precedes other_win. Both are plain entries whose key text decides a
                // match.
                if (item.match_win != null && FanYiUtils.removeLineBreaks(item.match_win.key).equals(key)) {
                    return item.match_win.translate;
                }
                if (item.match_welcomeStudio != null && FanYiUtils.removeLineBreaks(item.match_welcomeStudio.key).equals(key)) {
                    return item.match_welcomeStudio.translate;
                }
                if (item.match_shootDeviation != null && FanYiUtils.removeLineBreaks(item.match_shootDeviation.key).equals(key)) {
                    return item.match_shootDeviation.translate;
                }
                // match_standardDef comes after index_standardDef. It is returned only when the
                // index_ field in the same item does not carry the requested key text.
                if (item.match_standardDef != null && FanYiUtils.removeLineBreaks(item.match_standardDef.key).equals(key)) {
                    return item.match_standardDef.translate;
                }
                if (item.match_averageValue != null && FanYiUtils.removeLineBreaks(item.match_averageValue.key).equals(key)) {
                    return item.match_averageValue.translate;
                }
                if (item.match_notAtAll != null && FanYiUtils.removeLineBreaks(item.match_notAtAll.key).equals(key)) {
                    return item.match_notAtAll.translate;
                }

                // Three order fields exist: match_myOrder here, center_myOrder and other_myOrder
                // later. The earliest one whose key text matches within the item wins.
                if (item.match_myOrder != null && FanYiUtils.removeLineBreaks(item.match_myOrder.key).equals(key)) {
                    return item.match_myOrder.translate;
                }
                if (item.match_noInformation != null && FanYiUtils.removeLineBreaks(item.match_noInformation.key).equals(key)) {
                    return item.match_noInformation.translate;
                }
                if (item.match_downloadNow != null && FanYiUtils.removeLineBreaks(item.match_downloadNow.key).equals(key)) {
                    return item.match_downloadNow.translate;
                }
                if (item.match_confrontationHis != null && FanYiUtils.removeLineBreaks(item.match_confrontationHis.key).equals(key)) {
                    return item.match_confrontationHis.translate;
                }
                if (item.match_halfAllResult != null && FanYiUtils.removeLineBreaks(item.match_halfAllResult.key).equals(key)) {
                    return item.match_halfAllResult.translate;
                }
                if (item.match_daff != null && FanYiUtils.removeLineBreaks(item.match_daff.key).equals(key)) {
                    return item.match_daff.translate;
                }
                if (item.match_confrontation != null && FanYiUtils.removeLineBreaks(item.match_confrontation.key).equals(key)) {
                    return item.match_confrontation.translate;
                }
                // match_welcome precedes other_welcome, and match_welcomeStudio is a distinct
                // field. Each is matched by its whole key text.
                if (item.match_welcome != null && FanYiUtils.removeLineBreaks(item.match_welcome.key).equals(key)) {
                    return item.match_welcome.translate;
                }
                if (item.match_soundWaves != null && FanYiUtils.removeLineBreaks(item.match_soundWaves.key).equals(key)) {
                    return item.match_soundWaves.translate;
                }

                if (item.match_big != null && FanYiUtils.removeLineBreaks(item.match_big.key).equals(key)) {
                    return item.match_big.translate;
                }
                if (item.match_tifm != null && FanYiUtils.removeLineBreaks(item.match_tifm.key).equals(key)) {
                    return item.match_tifm.translate;
                }
                if (item.match_ball != null && FanYiUtils.removeLineBreaks(item.match_ball.key).equals(key)) {
                    return item.match_ball.translate;
                }
                if (item.match_operationSuccessful != null && FanYiUtils.removeLineBreaks(item.match_operationSuccessful.key).equals(key)) {
                    return item.match_operationSuccessful.translate;
                }
                if (item.match_seasonGoalDistribution != null && FanYiUtils.removeLineBreaks(item.match_seasonGoalDistribution.key).equals(key)) {
                    return item.match_seasonGoalDistribution.translate;
                }
                if (item.match_noSpeaking != null && FanYiUtils.removeLineBreaks(item.match_noSpeaking.key).equals(key)) {
                    return item.match_noSpeaking.translate;
                }
                // match_noData precedes other_noData. A key text stored in both resolves to this
                // one.
                if (item.match_noData != null && FanYiUtils.removeLineBreaks(item.match_noData.key).equals(key)) {
                    return item.match_noData.translate;
                }
                if (item.match_company != null && FanYiUtils.removeLineBreaks(item.match_company.key).equals(key)) {
                    return item.match_company.translate;
                }

                if (item.match_permissionSpeak != null && FanYiUtils.removeLineBreaks(item.match_permissionSpeak.key).equals(key)) {
                    return item.match_permissionSpeak.translate;
                }
                if (item.match_excellentSuccess != null && FanYiUtils.removeLineBreaks(item.match_excellentSuccess.key).equals(key)) {
                    return item.match_excellentSuccess.translate;
                }
                if (item.match_bluRay != null && FanYiUtils.removeLineBreaks(item.match_bluRay.key).equals(key)) {
                    return item.match_bluRay.translate;
                }
                if (item.match_selectAdvertising != null && FanYiUtils.removeLineBreaks(item.match_selectAdvertising.key).equals(key)) {
                    return item.match_selectAdvertising.translate;
                }
                // match_notYet follows index_notYet. It only answers when the index_ entry in the
                // same item carries a different key.
                if (item.match_notYet != null && FanYiUtils.removeLineBreaks(item.match_notYet.key).equals(key)) {
                    return item.match_notYet.translate;
                }
                if (item.match_hour != null && FanYiUtils.removeLineBreaks(item.match_hour.key).equals(key)) {
                    return item.match_hour.translate;
                }

                if (item.match_teiup != null && FanYiUtils.removeLineBreaks(item.match_teiup.key).equals(key)) {
                    return item.match_teiup.translate;
                }
                if (item.match_corner != null && FanYiUtils.removeLineBreaks(item.match_corner.key).equals(key)) {
                    return item.match_corner.translate;
                }
                if (item.match_getSoundWare != null && FanYiUtils.removeLineBreaks(item.match_getSoundWare.key).equals(key)) {
                    return item.match_getSoundWare.translate;
                }
                if (item.match_WinEvenLose != null && FanYiUtils.removeLineBreaks(item.match_WinEvenLose.key).equals(key)) {
                    return item.match_WinEvenLose.translate;
                }
                if (item.match_recentCource != null && FanYiUtils.removeLineBreaks(item.match_recentCource.key).equals(key)) {
                    return item.match_recentCource.translate;
                }
                if (item.match_yellowCard != null && FanYiUtils.removeLineBreaks(item.match_yellowCard.key).equals(key)) {
                    return item.match_yellowCard.translate;
                }
                if (item.match_dauv != null && FanYiUtils.removeLineBreaks(item.match_dauv.key).equals(key)) {
                    return item.match_dauv.translate;
                }
                if (item.match_brokenBall != null && FanYiUtils.removeLineBreaks(item.match_brokenBall.key).equals(key)) {
                    return item.match_brokenBall.translate;
                }
                if (item.match_shootDirect != null && FanYiUtils.removeLineBreaks(item.match_shootDirect.key).equals(key)) {
                    return item.match_shootDirect.translate;
                }
                if (item.match_concede != null && FanYiUtils.removeLineBreaks(item.match_concede.key).equals(key)) {
                    return item.match_concede.translate;
                }
                if (item.match_sjtcr != null && FanYiUtils.removeLineBreaks(item.match_sjtcr.key).equals(key)) {
                    return item.match_sjtcr.translate;
                }
                // match_awayTeam precedes other_awayTeam, and match_homeTeam comes a little later
                // with the same relation to other_homeTeam.
                if (item.match_awayTeam != null && FanYiUtils.removeLineBreaks(item.match_awayTeam.key).equals(key)) {
                    return item.match_awayTeam.translate;
                }
                if (item.match_contrast != null && FanYiUtils.removeLineBreaks(item.match_contrast.key).equals(key)) {
                    return item.match_contrast.translate;
                }
                if (item.match_near != null && FanYiUtils.removeLineBreaks(item.match_near.key).equals(key)) {
                    return item.match_near.translate;
                }
                if (item.match_tootg != null && FanYiUtils.removeLineBreaks(item.match_tootg.key).equals(key)) {
                    return item.match_tootg.translate;
                }
                if (item.match_bettingItem != null && FanYiUtils.removeLineBreaks(item.match_bettingItem.key).equals(key)) {
                    return item.match_bettingItem.translate;
                }
                if (item.match_wfic != null && FanYiUtils.removeLineBreaks(item.match_wfic.key).equals(key)) {
                    return item.match_wfic.translate;
                }
                if (item.match_DownloadUnlimited != null && FanYiUtils.removeLineBreaks(item.match_DownloadUnlimited.key).equals(key)) {
                    return item.match_DownloadUnlimited.translate;
                }
                if (item.match_number != null && FanYiUtils.removeLineBreaks(item.match_number.key).equals(key)) {
                    return item.match_number.translate;
                }
                if (item.match_fullCourtPer != null && FanYiUtils.removeLineBreaks(item.match_fullCourtPer.key).equals(key)) {
                    return item.match_fullCourtPer.translate;
                }
                if (item.match_homeTeam != null && FanYiUtils.removeLineBreaks(item.match_homeTeam.key).equals(key)) {
                    return item.match_homeTeam.translate;
                }
                if (item.match_fieldConfrontation != null && FanYiUtils.removeLineBreaks(item.match_fieldConfrontation.key).equals(key)) {
                    return item.match_fieldConfrontation.translate;
                }
                if (item.match_goalDistribution != null && FanYiUtils.removeLineBreaks(item.match_goalDistribution.key).equals(key)) {
                    return item.match_goalDistribution.translate;
                }
                if (item.match_penaltyMissd != null && FanYiUtils.removeLineBreaks(item.match_penaltyMissd.key).equals(key)) {
                    return item.match_penaltyMissd.translate;
                }
                if (item.match_noLiveDate != null && FanYiUtils.removeLineBreaks(item.match_noLiveDate.key).equals(key)) {
                    return item.match_noLiveDate.translate;
                }
                if (item.match_sameHomeAndAway != null && FanYiUtils.removeLineBreaks(item.match_sameHomeAndAway.key).equals(key)) {
                    return item.match_sameHomeAndAway.translate;
                }
                if (item.match_threePointScore != null && FanYiUtils.removeLineBreaks(item.match_threePointScore.key).equals(key)) {
                    return item.match_threePointScore.translate;
                }
                if (item.match_double != null && FanYiUtils.removeLineBreaks(item.match_double.key).equals(key)) {
                    return item.match_double.translate;
                }
                if (item.match_gcra != null && FanYiUtils.removeLineBreaks(item.match_gcra.key).equals(key)) {
                    return item.match_gcra.translate;
                }
                if (item.match_extricate != null && FanYiUtils.removeLineBreaks(item.match_extricate.key).equals(key)) {
                    return item.match_extricate.translate;
                }
                if (item.match_selectAll != null && FanYiUtils.removeLineBreaks(item.match_selectAll.key).equals(key)) {
                    return item.match_selectAll.translate;
                }
                if (item.match_mall != null && FanYiUtils.removeLineBreaks(item.match_mall.key).equals(key)) {
                    return item.match_mall.translate;
                }
                if (item.match_penaltyKick != null && FanYiUtils.removeLineBreaks(item.match_penaltyKick.key).equals(key)) {
                    return item.match_penaltyKick.translate;
                }
                if (item.match_confirm != null && FanYiUtils.removeLineBreaks(item.match_confirm.key).equals(key)) {
                    return item.match_confirm.translate;
                }
                if (item.match_receive != null && FanYiUtils.removeLineBreaks(item.match_receive.key).equals(key)) {
                    return item.match_receive.translate;
                }
                // match_close follows index_close. It returns the raw translation for its own key
                // text.
                if (item.match_close != null && FanYiUtils.removeLineBreaks(item.match_close.key).equals(key)) {
                    return item.match_close.translate;
                }
                if (item.match_fullCourt != null && FanYiUtils.removeLineBreaks(item.match_fullCourt.key).equals(key)) {
                    return item.match_fullCourt.translate;
                }
                if (item.match_lineup != null && FanYiUtils.removeLineBreaks(item.match_lineup.key).equals(key)) {
                    return item.match_lineup.translate;
                }
                if (item.match_manager != null && FanYiUtils.removeLineBreaks(item.match_manager.key).equals(key)) {
                    return item.match_manager.translate;
                }
                if (item.match_playBallWebsite != null && FanYiUtils.removeLineBreaks(item.match_playBallWebsite.key).equals(key)) {
                    return item.match_playBallWebsite.translate;
                }
                if (item.match_chart != null && FanYiUtils.removeLineBreaks(item.match_chart.key).equals(key)) {
                    return item.match_chart.translate;
                }
                if (item.match_ranking != null && FanYiUtils.removeLineBreaks(item.match_ranking.key).equals(key)) {
                    return item.match_ranking.translate;
                }
                if (item.match_aliycpitf != null && FanYiUtils.removeLineBreaks(item.match_aliycpitf.key).equals(key)) {
                    return item.match_aliycpitf.translate;
                }
                if (item.match_ycratal != null && FanYiUtils.removeLineBreaks(item.match_ycratal.key).equals(key)) {
                    return item.match_ycratal.translate;
                }
                if (item.match_billCharge != null && FanYiUtils.removeLineBreaks(item.match_billCharge.key).equals(key)) {
                    return item.match_billCharge.translate;
                }
                if (item.match_odds1 != null && FanYiUtils.removeLineBreaks(item.match_odds1.key).equals(key)) {
                    return item.match_odds1.translate;
                }
                if (item.match_orderTime != null && FanYiUtils.removeLineBreaks(item.match_orderTime.key).equals(key)) {
                    return item.match_orderTime.translate;
                }
                if (item.match_surplus != null && FanYiUtils.removeLineBreaks(item.match_surplus.key).equals(key)) {
                    return item.match_surplus.translate;
                }
                if (item.match_basketballPer != null && FanYiUtils.removeLineBreaks(item.match_basketballPer.key).equals(key)) {
                    return item.match_basketballPer.translate;
                }
                if (item.match_replace != null && FanYiUtils.removeLineBreaks(item.match_replace.key).equals(key)) {
                    return item.match_replace.translate;
                }
                if (item.match_telephoneCharges != null && FanYiUtils.removeLineBreaks(item.match_telephoneCharges.key).equals(key)) {
                    return item.match_telephoneCharges.translate;
                }
                if (item.match_count != null && FanYiUtils.removeLineBreaks(item.match_count.key).equals(key)) {
                    return item.match_count.translate;
                }
                // match_letTheBallTie precedes other_letTheBallTie. A shared key text resolves
                // here.
                if (item.match_letTheBallTie != null && FanYiUtils.removeLineBreaks(item.match_letTheBallTie.key).equals(key)) {
                    return item.match_letTheBallTie.translate;
                }
                // match_highDef follows index_highDef. For a shared key text, the index_ field
                // answers first and strips line breaks, so this raw-returning field would not be
                // reached.
                if (item.match_highDef != null && FanYiUtils.removeLineBreaks(item.match_highDef.key).equals(key)) {
                    return item.match_highDef.translate;
                }
                if (item.match_ycravtllf != null && FanYiUtils.removeLineBreaks(item.match_ycravtllf.key).equals(key)) {
                    return item.match_ycravtllf.translate;
                }
                if (item.match_referee != null && FanYiUtils.removeLineBreaks(item.match_referee.key).equals(key)) {
                    return item.match_referee.translate;
                }
                if (item.match_qiuwang != null && FanYiUtils.removeLineBreaks(item.match_qiuwang.key).equals(key)) {
                    return item.match_qiuwang.translate;
                }
                if (item.match_result != null && FanYiUtils.removeLineBreaks(item.match_result.key).equals(key)) {
                    return item.match_result.translate;
                }
                if (item.match_textLive != null && FanYiUtils.removeLineBreaks(item.match_textLive.key).equals(key)) {
                    return item.match_textLive.translate;
                }
                if (item.match_isi != null && FanYiUtils.removeLineBreaks(item.match_isi.key).equals(key)) {
                    return item.match_isi.translate;
                }
                if (item.match_homeWin != null && FanYiUtils.removeLineBreaks(item.match_homeWin.key).equals(key)) {
                    return item.match_homeWin.translate;
                }
                if (item.match_flatPlate != null && FanYiUtils.removeLineBreaks(item.match_flatPlate.key).equals(key)) {
                    return item.match_flatPlate.translate;
                }
                if (item.match_footballPer != null && FanYiUtils.removeLineBreaks(item.match_footballPer.key).equals(key)) {
                    return item.match_footballPer.translate;
                }
                if (item.match_FreeRate != null && FanYiUtils.removeLineBreaks(item.match_FreeRate.key).equals(key)) {
                    return item.match_FreeRate.translate;
                }
                if (item.match_groupManage != null && FanYiUtils.removeLineBreaks(item.match_groupManage.key).equals(key)) {
                    return item.match_groupManage.translate;
                }
                if (item.match_player != null && FanYiUtils.removeLineBreaks(item.match_player.key).equals(key)) {
                    return item.match_player.translate;
                }
                if (item.match_goPlayNow != null && FanYiUtils.removeLineBreaks(item.match_goPlayNow.key).equals(key)) {
                    return item.match_goPlayNow.translate;
                }
                if (item.match_noImportantEVents != null && FanYiUtils.removeLineBreaks(item.match_noImportantEVents.key).equals(key)) {
                    return item.match_noImportantEVents.translate;
                }
                if (item.match_firstlineup != null && FanYiUtils.removeLineBreaks(item.match_firstlineup.key).equals(key)) {
                    return item.match_firstlineup.translate;
                }
                // The key match_reflushSuccess is requested for REFRESH_HEADER_FINISH only by the
                // lazy load in translate. saveTranslations never asks for it.
                if (item.match_reflushSuccess != null && FanYiUtils.removeLineBreaks(item.match_reflushSuccess.key).equals(key)) {
                    return item.match_reflushSuccess.translate;
                }
                if (item.match_position != null && FanYiUtils.removeLineBreaks(item.match_position.key).equals(key)) {
                    return item.match_position.translate;
                }
                if (item.match_playWay != null && FanYiUtils.removeLineBreaks(item.match_playWay.key).equals(key)) {
                    return item.match_playWay.translate;
                }
                if (item.match_operationFailed != null && FanYiUtils.removeLineBreaks(item.match_operationFailed.key).equals(key)) {
                    return item.match_operationFailed.translate;
                }
                // match_alreadyCast precedes other_alreadyCast. A shared key text is answered
                // here.
                if (item.match_alreadyCast != null && FanYiUtils.removeLineBreaks(item.match_alreadyCast.key).equals(key)) {
                    return item.match_alreadyCast.translate;
                }
                if (item.match_lookWelfare != null && FanYiUtils.removeLineBreaks(item.match_lookWelfare.key).equals(key)) {
                    return item.match_lookWelfare.translate;
                }
                if (item.match_threatPass != null && FanYiUtils.removeLineBreaks(item.match_threatPass.key).equals(key)) {
                    return item.match_threatPass.translate;
                }
                if (item.match_qiuling != null && FanYiUtils.removeLineBreaks(item.match_qiuling.key).equals(key)) {
                    return item.match_qiuling.translate;
                }
                if (item.match_aabf != null && FanYiUtils.removeLineBreaks(item.match_aabf.key).equals(key)) {
                    return item.match_aabf.translate;
                }
                if (item.match_piece != null && FanYiUtils.removeLineBreaks(item.match_piece.key).equals(key)) {
                    return item.match_piece.translate;
                }
                // match_info follows index_info. It is reached only when the earlier field does
                // not carry the requested key.
                if (item.match_info != null && FanYiUtils.removeLineBreaks(item.match_info.key).equals(key)) {
                    return item.match_info.translate;
                }
                if (item.match_second != null && FanYiUtils.removeLineBreaks(item.match_second.key).equals(key)) {
                    return item.match_second.translate;
                }
                if (item.match_survey != null && FanYiUtils.removeLineBreaks(item.match_survey.key).equals(key)) {
                    return item.match_survey.translate;
                }
                if (item.match_ctrlb != null && FanYiUtils.removeLineBreaks(item.match_ctrlb.key).equals(key)) {
                    return item.match_ctrlb.translate;
                }
                if (item.match_reason != null && FanYiUtils.removeLineBreaks(item.match_reason.key).equals(key)) {
                    return item.match_reason.translate;
                }
                if (item.match_captain != null && FanYiUtils.removeLineBreaks(item.match_captain.key).equals(key)) {
                    return item.match_captain.translate;
                }
                if (item.match_pca != null && FanYiUtils.removeLineBreaks(item.match_pca.key).equals(key)) {
                    return item.match_pca.translate;
                }
                if (item.match_returnRate != null && FanYiUtils.removeLineBreaks(item.match_returnRate.key).equals(key)) {
                    return item.match_returnRate.translate;
                }
                if (item.match_awayWin != null && FanYiUtils.removeLineBreaks(item.match_awayWin.key).equals(key)) {
                    return item.match_awayWin.translate;
                }
                if (item.match_pcaggam != null && FanYiUtils.removeLineBreaks(item.match_pcaggam.key).equals(key)) {
                    return item.match_pcaggam.translate;
                }
                if (item.match_importantEvent != null && FanYiUtils.removeLineBreaks(item.match_importantEvent.key).equals(key)) {
                    return item.match_importantEvent.translate;
                }
                // match_anchor precedes center_anchor, which opens no special path of its own.
                // Both are plain key-text matches.
                if (item.match_anchor != null && FanYiUtils.removeLineBreaks(item.match_anchor.key).equals(key)) {
                    return item.match_anchor.translate;
                }
                if (item.match_lowerBubble != null && FanYiUtils.removeLineBreaks(item.match_lowerBubble.key).equals(key)) {
                    return item.match_lowerBubble.translate;
                }
                if (item.match_integral != null && FanYiUtils.removeLineBreaks(item.match_integral.key).equals(key)) {
                    return item.match_integral.translate;
                }
                if (item.match_competition != null && FanYiUtils.removeLineBreaks(item.match_competition.key).equals(key)) {
                    return item.match_competition.translate;
                }
                if (item.match_itbispwpftl != null && FanYiUtils.removeLineBreaks(item.match_itbispwpftl.key).equals(key)) {
                    return item.match_itbispwpftl.translate;
                }
                if (item.match_score != null && FanYiUtils.removeLineBreaks(item.match_score.key).equals(key)) {
                    return item.match_score.translate;
                }
                if (item.match_contactMe != null && FanYiUtils.removeLineBreaks(item.match_contactMe.key).equals(key)) {
                    return item.match_contactMe.translate;
                }
                if (item.match_topsl != null && FanYiUtils.removeLineBreaks(item.match_topsl.key).equals(key)) {
                    return item.match_topsl.translate;
                }
                if (item.match_list != null && FanYiUtils.removeLineBreaks(item.match_list.key).equals(key)) {
                    return item.match_list.translate;
                }
                if (item.match_foulOff != null && FanYiUtils.removeLineBreaks(item.match_foulOff.key).equals(key)) {
                    return item.match_foulOff.translate;
                }
                if (item.match_initialData != null && FanYiUtils.removeLineBreaks(item.match_initialData.key).equals(key)) {
                    return item.match_initialData.translate;
                }
                // match_drawWin is the last of the result-pair fields in the match_ group. The
                // center_ fields begin right after it.
                if (item.match_drawWin != null && FanYiUtils.removeLineBreaks(item.match_drawWin.key).equals(key)) {
                    return item.match_drawWin.translate;
                }
                // The center_ fields begin here. They use the same null guard and stripped
                // comparison as every group before them, and return the raw translation.
                if (item.center_friend != null && FanYiUtils.removeLineBreaks(item.center_friend.key).equals(key)) {
                    return item.center_friend.translate;
                }
                if (item.center_qqFriend != null && FanYiUtils.removeLineBreaks(item.center_qqFriend.key).equals(key)) {
                    return item.center_qqFriend.translate;
                }
                if (item.center_level != null && FanYiUtils.removeLineBreaks(item.center_level.key).equals(key)) {
                    return item.center_level.translate;
                }
                if (item.center_cooperation != null && FanYiUtils.removeLineBreaks(item.center_cooperation.key).equals(key)) {
                    return item.center_cooperation.translate;
                }
                if (item.center_friendCircle != null && FanYiUtils.removeLineBreaks(item.center_friendCircle.key).equals(key)) {
                    return item.center_friendCircle.translate;
                }
                if (item.center_opinion != null && FanYiUtils.removeLineBreaks(item.center_opinion.key).equals(key)) {
                    return item.center_opinion.translate;
                }
                if (item.center_got != null && FanYiUtils.removeLineBreaks(item.center_got.key).equals(key)) {
                    return item.center_got.translate;
                }
                if (item.center_task != null && FanYiUtils.removeLineBreaks(item.center_task.key).equals(key)) {
                    return item.center_task.translate;
                }
                if (item.center_preview != null && FanYiUtils.removeLineBreaks(item.center_preview.key).equals(key)) {
                    return item.center_preview.translate;
                }
                // center_myOrder is the second of the three order fields. It is reached only if
                // match_myOrder in this item did not match.
                if (item.center_myOrder != null && FanYiUtils.removeLineBreaks(item.center_myOrder.key).equals(key)) {
                    return item.center_myOrder.translate;
                }
                if (item.center_share != null && FanYiUtils.removeLineBreaks(item.center_share.key).equals(key)) {
                    return item.center_share.translate;
                }
                if (item.center_center != null && FanYiUtils.removeLineBreaks(item.center_center.key).equals(key)) {
                    return item.center_center.translate;
                }
                if (item.center_myYinlang != null && FanYiUtils.removeLineBreaks(item.center_myYinlang.key).equals(key)) {
                    return item.center_myYinlang.translate;
                }
                if (item.center_signal != null && FanYiUtils.removeLineBreaks(item.center_signal.key).equals(key)) {
                    return item.center_signal.translate;
                }
                if (item.center_sign != null && FanYiUtils.removeLineBreaks(item.center_sign.key).equals(key)) {
                    return item.center_sign.translate;
                }
                if (item.center_logout != null && FanYiUtils.removeLineBreaks(item.center_logout.key).equals(key)) {
                    return item.center_logout.translate;
                }
                if (item.center_contact != null && FanYiUtils.removeLineBreaks(item.center_contact.key).equals(key)) {
                    return item.center_contact.translate;
                }
                if (item.center_chatFriend != null && FanYiUtils.removeLineBreaks(item.center_chatFriend.key).equals(key)) {
                    return item.center_chatFriend.translate;
                }
                if (item.center_recruitmenting != null && FanYiUtils.removeLineBreaks(item.center_recruitmenting.key).equals(key)) {
                    return item.center_recruitmenting.translate;
                }
                if (item.center_guess != null && FanYiUtils.removeLineBreaks(item.center_guess.key).equals(key)) {
                    return item.center_guess.translate;
                }
                // center_noLogin precedes other_noLogin. A key text shared by both returns this
                // field's text.
                if (item.center_noLogin != null && FanYiUtils.removeLineBreaks(item.center_noLogin.key).equals(key)) {
                    return item.center_noLogin.translate;
                }
                // center_anchor is reached only when match_anchor, tested earlier, does not hold
                // the requested key text.
                if (item.center_anchor != null && FanYiUtils.removeLineBreaks(item.center_anchor.key).equals(key)) {
                    return item.center_anchor.translate;
                }
                // The login_ fields start here and follow the same pattern. None of them strips
                // line breaks from its returned text.
                if (item.login_previous != null && FanYiUtils.removeLineBreaks(item.login_previous.key).equals(key)) {
                    return item.login_previous.translate;
                }
                if (item.login_phone != null && FanYiUtils.removeLineBreaks(item.login_phone.key).equals(key)) {
                    return item.login_phone.translate;
                }
                if (item.login_autoRegister != null && FanYiUtils.removeLineBreaks(item.login_autoRegister.key).equals(key)) {
                    return item.login_autoRegister.translate;
                }
                if (item.login_confirePassword != null && FanYiUtils.removeLineBreaks(item.login_confirePassword.key).equals(key)) {
                    return item.login_confirePassword.translate;
                }
                if (item.login_agreement != null && FanYiUtils.removeLineBreaks(item.login_agreement.key).equals(key)) {
                    return item.login_agreement.translate;
                }
                if (item.login_and != null && FanYiUtils.removeLineBreaks(item.login_and.key).equals(key)) {
                    return item.login_and.translate;
                }
                if (item.login_registerLogin != null && FanYiUtils.removeLineBreaks(item.login_registerLogin.key).equals(key)) {
                    return item.login_registerLogin.translate;
                }
                if (item.login_login != null && FanYiUtils.removeLineBreaks(item.login_login.key).equals(key)) {
                    return item.login_login.translate;
                }
                if (item.login_password != null && FanYiUtils.removeLineBreaks(item.login_password.key).equals(key)) {
                    return item.login_password.translate;
                }
                if (item.login_saveLogin != null && FanYiUtils.removeLineBreaks(item.login_saveLogin.key).equals(key)) {
                    return item.login_saveLogin.translate;
                }
                if (item.login_next != null && FanYiUtils.removeLineBreaks(item.login_next.key).equals(key)) {
                    return item.login_next.translate;
                }
                if (item.login_privacy != null && FanYiUtils.removeLineBreaks(item.login_privacy.key).equals(key)) {
                    return item.login_privacy.translate;
                }
                // login_userLevel precedes other_userLevel. A shared key text resolves to the
                // login_ field.
                if (item.login_userLevel != null && FanYiUtils.removeLineBreaks(item.login_userLevel.key).equals(key)) {
                    return item.login_userLevel.translate;
                }
                if (item.login_agree != null && FanYiUtils.removeLineBreaks(item.login_agree.key).equals(key)) {
                    return item.login_agree.translate;
                }
                // The football status fields are tested in the order 8, 9, 4, 5, 6, 7, 0, 12, 1,
                // 11, 2, 3, 13, 10. The numeric order has no effect unless two of them carry the
                // same key text.
                if (item.fbMatch_status8 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status8.key).equals(key)) {
                    return item.fbMatch_status8.translate;
                }
                if (item.fbMatch_status9 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status9.key).equals(key)) {
                    return item.fbMatch_status9.translate;
                }
                if (item.fbMatch_status4 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status4.key).equals(key)) {
                    return item.fbMatch_status4.translate;
                }
                if (item.fbMatch_status5 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status5.key).equals(key)) {
                    return item.fbMatch_status5.translate;
                }
                if (item.fbMatch_status6 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status6.key).equals(key)) {
                    return item.fbMatch_status6.translate;
                }
                if (item.fbMatch_status7 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status7.key).equals(key)) {
                    return item.fbMatch_status7.translate;
                }
                // fbMatch_status0 sits in the middle of the status sequence. A status key reaches
                // it only after the fields listed before it miss, which lengthens the scan but
                // does not change the result.
                if (item.fbMatch_status0 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status0.key).equals(key)) {
                    return item.fbMatch_status0.translate;
                }
                if (item.fbMatch_status12 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status12.key).equals(key)) {
                    return item.fbMatch_status12.translate;
                }
                if (item.fbMatch_status1 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status1.key).equals(key)) {
                    return item.fbMatch_status1.translate;
                }
                if (item.fbMatch_status11 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status11.key).equals(key)) {
                    return item.fbMatch_status11.translate;
                }
                if (item.fbMatch_status2 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status2.key).equals(key)) {
                    return item.fbMatch_status2.translate;
                }
                if (item.fbMatch_status3 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status3.key).equals(key)) {
                    return item.fbMatch_status3.translate;
                }
                if (item.fbMatch_status13 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status13.key).equals(key)) {
                    return item.fbMatch_status13.translate;
                }
                if (item.fbMatch_status10 != null && FanYiUtils.removeLineBreaks(item.fbMatch_status10.key).equals(key)) {
                    return item.fbMatch_status10.translate;
                }
                // The basketball status fields run 9 down to 2, then 0, 1 and 10 through 15. They
                // are separate from the football ones, so an identical key text in both would
                // resolve to the football field tested above.
                if (item.bbMatch_status9 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status9.key).equals(key)) {
                    return item.bbMatch_status9.translate;
                }
                if (item.bbMatch_status8 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status8.key).equals(key)) {
                    return item.bbMatch_status8.translate;
                }
                if (item.bbMatch_status7 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status7.key).equals(key)) {
                    return item.bbMatch_status7.translate;
                }
                if (item.bbMatch_status6 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status6.key).equals(key)) {
                    return item.bbMatch_status6.translate;
                }
                if (item.bbMatch_status5 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status5.key).equals(key)) {
                    return item.bbMatch_status5.translate;
                }
                if (item.bbMatch_status4 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status4.key).equals(key)) {
                    return item.bbMatch_status4.translate;
                }
                if (item.bbMatch_status3 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status3.key).equals(key)) {
                    return item.bbMatch_status3.translate;
                }
                if (item.bbMatch_status2 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status2.key).equals(key)) {
                    return item.bbMatch_status2.translate;
                }
                if (item.bbMatch_status0 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status0.key).equals(key)) {
                    return item.bbMatch_status0.translate;
                }
                if (item.bbMatch_status1 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status1.key).equals(key)) {
                    return item.bbMatch_status1.translate;
                }
                if (item.bbMatch_status10 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status10.key).equals(key)) {
                    return item.bbMatch_status10.translate;
                }
                if (item.bbMatch_status11 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status11.key).equals(key)) {
                    return item.bbMatch_status11.translate;
                }
                if (item.bbMatch_status12 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status12.key).equals(key)) {
                    return item.bbMatch_status12.translate;
                }
                if (item.bbMatch_status13 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status13.key).equals(key)) {
                    return item.bbMatch_status13.translate;
                }
                if (item.bbMatch_status14 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status14.key).equals(key)) {
                    return item.bbMatch_status14.translate;
                }
                if (item.bbMatch_status15 != null && FanYiUtils.removeLineBreaks(item.bbMatch_status15.key).equals(key)) {
                    return item.bbMatch_status15.translate;
                }
                // The three otherMatch status fields follow the basketball ones and precede the
                // large other_ group.
                if (item.otherMatch_status1 != null && FanYiUtils.removeLineBreaks(item.otherMatch_status1.key).equals(key)) {
                    return item.otherMatch_status1.translate;
                }
                if (item.otherMatch_status2 != null && FanYiUtils.removeLineBreaks(item.otherMatch_status2.key).equals(key)) {
                    return item.otherMatch_status2.translate;
                }
                if (item.otherMatch_status3 != null && FanYiUtils.removeLineBreaks(item.otherMatch_status3.key).equals(key)) {
                    return item.otherMatch_status3.translate;
                }
                // The other_ group begins here and runs to the end of the item. It includes every
                // weekday key that formatMatchDay requests.
                if (item.other_forthDay != null && FanYiUtils.removeLineBreaks(item.other_forthDay.key).equals(key)) {
                    return item.other_forthDay.translate;
                }
                if (item.other_exchangeMall != null && FanYiUtils.removeLineBreaks(item.other_exchangeMall.key).equals(key)) {
                    return item.other_exchangeMall.translate;
                }
                if (item.other_getScore != null && FanYiUtils.removeLineBreaks(item.other_getScore.key).equals(key)) {
                    return item.other_getScore.translate;
                }
                if (item.other_forecastRevenueList != null && FanYiUtils.removeLineBreaks(item.other_forecastRevenueList.key).equals(key)) {
                    return item.other_forecastRevenueList.translate;
                }
                if (item.other_teamProfile != null && FanYiUtils.removeLineBreaks(item.other_teamProfile.key).equals(key)) {
                    return item.other_teamProfile.translate;
                }
                if (item.other_receivedSuccess != null && FanYiUtils.removeLineBreaks(item.other_receivedSuccess.key).equals(key)) {
                    return item.other_receivedSuccess.translate;
                }
                if (item.other_myInvitation != null && FanYiUtils.removeLineBreaks(item.other_myInvitation.key).equals(key)) {
                    return item.other_myInvitation.translate;
                }
                if (item.other_profitLoss != null && FanYiUtils.removeLineBreaks(item.other_profitLoss.key).equals(key)) {
                    return item.other_profitLoss.translate;
                }
                // other_saturday is requested by formatMatchDay for the 星期六 token, with a string
                // resource as the fallback.
                if (item.other_saturday != null && FanYiUtils.removeLineBreaks(item.other_saturday.key).equals(key)) {
                    return item.other_saturday.translate;
                }
                // other_minute comes after match_minute. It answers only when the earlier field in
                // the same item holds a different key text.
                if (item.other_minute != null && FanYiUtils.removeLineBreaks(item.other_minute.key).equals(key)) {
                    return item.other_minute.translate;
                }
                // other_awayTeam follows match_awayTeam. It is returned for its key text only if
                // the match_ field did not already match.
                if (item.other_awayTeam != null && FanYiUtils.removeLineBreaks(item.other_awayTeam.key).equals(key)) {
                    return item.other_awayTeam.translate;
                }
                if (item.other_noLogin != null && FanYiUtils.removeLineBreaks(item.other_noLogin.key).equals(key)) {
                    return item.other_noLogin.translate;
                }
                if (item.other_sceritm != null && FanYiUtils.removeLineBreaks(item.other_sceritm.key).equals(key)) {
                    return item.other_sceritm.translate;
                }
                if (item.other_cornerGame != null && FanYiUtils.removeLineBreaks(item.other_cornerGame.key).equals(key)) {
                    return item.other_cornerGame.translate;
                }
                if (item.other_draw != null && FanYiUtils.removeLineBreaks(item.other_draw.key).equals(key)) {
                    return item.other_draw.translate;
                }
                if (item.other_onstageBarrage != null && FanYiUtils.removeLineBreaks(item.other_onstageBarrage.key).equals(key)) {
                    return item.other_onstageBarrage.translate;
                }
                if (item.other_yhsit != null && FanYiUtils.removeLineBreaks(item.other_yhsit.key).equals(key)) {
                    return item.other_yhsit.translate;
                }
                if (item.other_myLevel != null && FanYiUtils.removeLineBreaks(item.other_myLevel.key).equals(key)) {
                    return item.other_myLevel.translate;
                }
                if (item.other_homeWin != null && FanYiUtils.removeLineBreaks(item.other_homeWin.key).equals(key)) {
                    return item.other_homeWin.translate;
                }
                if (item.other_historyMatch != null && FanYiUtils.removeLineBreaks(item.other_historyMatch.key).equals(key)) {
                    return item.other_historyMatch.translate;
                }
                if (item.other_record != null && FanYiUtils.removeLineBreaks(item.other_record.key).equals(key)) {
                    return item.other_record.translate;
                }
                // other_total is the last of the three total-named fields. It is reached only
                // after index_total and match_total miss in the same item.
                if (item.other_total != null && FanYiUtils.removeLineBreaks(item.other_total.key).equals(key)) {
                    return item.other_total.translate;
                }
                if (item.other_myPrediction != null && FanYiUtils.removeLineBreaks(item.other_myPrediction.key).equals(key)) {
                    return item.other_myPrediction.translate;
                }
                if (item.other_already != null && FanYiUtils.removeLineBreaks(item.other_already.key).equals(key)) {
                    return item.other_already.translate;
                }
                if (item.other_today != null && FanYiUtils.removeLineBreaks(item.other_today.key).equals(key)) {
                    return item.other_today.translate;
                }
                if (item.other_dwlbed != null && FanYiUtils.removeLineBreaks(item.other_dwlbed.key).equals(key)) {
                    return item.other_dwlbed.translate;
                }
                if (item.other_steal != null && FanYiUtils.removeLineBreaks(item.other_steal.key).equals(key)) {
                    return item.other_steal.translate;
                }
                if (item.other_newbieTask != null && FanYiUtils.removeLineBreaks(item.other_newbieTask.key).equals(key)) {
                    return item.other_newbieTask.translate;
                }
                // other_win follows match_win. A shared key text never reaches this field.
                if (item.other_win != null && FanYiUtils.removeLineBreaks(item.other_win.key).equals(key)) {
                    return item.other_win.translate;
                }
                if (item.other_pagotcs != null && FanYiUtils.removeLineBreaks(item.other_pagotcs.key).equals(key)) {
                    return item.other_pagotcs.translate;
                }
                if (item.other_seven != null && FanYiUtils.removeLineBreaks(item.other_seven.key).equals(key)) {
                    return item.other_seven.translate;
                }
                if (item.other_homeTeam != null && FanYiUtils.removeLineBreaks(item.other_homeTeam.key).equals(key)) {
                    return item.other_homeTeam.translate;
                }
                if (item.other_small != null && FanYiUtils.removeLineBreaks(item.other_small.key).equals(key)) {
                    return item.other_small.translate;
                }
                if (item.other_winDifference != null && FanYiUtils.removeLineBreaks(item.other_winDifference.key).equals(key)) {
                    return item.other_winDifference.translate;
                }
                if (item.other_can != null && FanYiUtils.removeLineBreaks(item.other_can.key).equals(key)) {
                    return item.other_can.translate;
                }
                if (item.other_inttsi != null && FanYiUtils.removeLineBreaks(item.other_inttsi.key).equals(key)) {
                    return item.other_inttsi.translate;
                }
                if (item.other_totalMatch != null && FanYiUtils.removeLineBreaks(item.other_totalMatch.key).equals(key)) {
                    return item.other_totalMatch.translate;
                }
                if (item.other_match != null && FanYiUtils.removeLineBreaks(item.other_match.key).equals(key)) {
                    return item.other_match.translate;
                }
                if (item.other_returnToday != null && FanYiUtils.removeLineBreaks(item.other_returnToday.key).equals(key)) {
                    return item.other_returnToday.translate;
                }
                if (item.other_cutoff != null && FanYiUtils.removeLineBreaks(item.other_cutoff.key).equals(key)) {
                    return item.other_cutoff.translate;
                }
                if (item.other_backboard != null && FanYiUtils.removeLineBreaks(item.other_backboard.key).equals(key)) {
                    return item.other_backboard.translate;
                }
                if (item.other_dailyWatch != null && FanYiUtils.removeLineBreaks(item.other_dailyWatch.key).equals(key)) {
                    return item.other_dailyWatch.translate;
                }
                if (item.other_six != null && FanYiUtils.removeLineBreaks(item.other_six.key).equals(key)) {
                    return item.other_six.translate;
                }
                if (item.other_gtmte != null && FanYiUtils.removeLineBreaks(item.other_gtmte.key).equals(key)) {
                    return item.other_gtmte.translate;
                }
                if (item.other_noForecast != null && FanYiUtils.removeLineBreaks(item.other_noForecast.key).equals(key)) {
                    return item.other_noForecast.translate;
                }
                if (item.other_userLevel != null && FanYiUtils.removeLineBreaks(item.other_userLevel.key).equals(key)) {
                    return item.other_userLevel.translate;
                }
                if (item.other_chat != null && FanYiUtils.removeLineBreaks(item.other_chat.key).equals(key)) {
                    return item.other_chat.translate;
                }
                if (item.other_thirdDay != null && FanYiUtils.removeLineBreaks(item.other_thirdDay.key).equals(key)) {
                    return item.other_thirdDay.translate;
                }
                // other_noData follows match_noData. It answers its own key text when the match_
                // entry differs.
                if (item.other_noData != null && FanYiUtils.removeLineBreaks(item.other_noData.key).equals(key)) {
                    return item.other_noData.translate;
                }
                if (item.other_loading != null && FanYiUtils.removeLineBreaks(item.other_loading.key).equals(key)) {
                    return item.other_loading.translate;
                }
                if (item.other_flushSuccess != null && FanYiUtils.removeLineBreaks(item.other_flushSuccess.key).equals(key)) {
                    return item.other_flushSuccess.translate;
                }
                if (item.other_fullCourt != null && FanYiUtils.removeLineBreaks(item.other_fullCourt.key).equals(key)) {
                    return item.other_fullCourt.translate;
                }
                if (item.other_exchangeDetails != null && FanYiUtils.removeLineBreaks(item.other_exchangeDetails.key).equals(key)) {
                    return item.other_exchangeDetails.translate;
                }
                if (item.other_continuousLogin != null && FanYiUtils.removeLineBreaks(item.other_continuousLogin.key).equals(key)) {
                    return item.other_continuousLogin.translate;
                }
                if (item.other_feedback != null && FanYiUtils.removeLineBreaks(item.other_feedback.key).equals(key)) {
                    return item.other_feedback.translate;
                }
                if (item.other_outcomeGame != null && FanYiUtils.removeLineBreaks(item.other_outcomeGame.key).equals(key)) {
                    return item.other_outcomeGame.translate;
                }
                if (item.other_submitFeedback != null && FanYiUtils.removeLineBreaks(item.other_submitFeedback.key).equals(key)) {
                    return item.other_submitFeedback.translate;
                }
                if (item.other_toShare != null && FanYiUtils.removeLineBreaks(item.other_toShare.key).equals(key)) {
                    return item.other_toShare.translate;
                }
                if (item.other_alreadyCast != null && FanYiUtils.removeLineBreaks(item.other_alreadyCast.key).equals(key)) {
                    return item.other_alreadyCast.translate;
                }
                if (item.other_CollectFailed != null && FanYiUtils.removeLineBreaks(item.other_CollectFailed.key).equals(key)) {
                    return item.other_CollectFailed.translate;
                }
                if (item.other_continuousRecord != null && FanYiUtils.removeLineBreaks(item.other_continuousRecord.key).equals(key)) {
                    return item.other_continuousRecord.translate;
                }
                if (item.other_fadc != null && FanYiUtils.removeLineBreaks(item.other_fadc.key).equals(key)) {
                    return item.other_fadc.translate;
                }
                if (item.other_freePointRate != null && FanYiUtils.removeLineBreaks(item.other_freePointRate.key).equals(key)) {
                    return item.other_freePointRate.translate;
                }
                if (item.other_secondDay != null && FanYiUtils.removeLineBreaks(item.other_secondDay.key).equals(key)) {
                    return item.other_secondDay.translate;
                }
                if (item.other_cumulativeInvitation != null && FanYiUtils.removeLineBreaks(item.other_cumulativeInvitation.key).equals(key)) {
                    return item.other_cumulativeInvitation.translate;
                }
                if (item.other_dailyTasks != null && FanYiUtils.removeLineBreaks(item.other_dailyTasks.key).equals(key)) {
                    return item.other_dailyTasks.translate;
                }
                if (item.other_big != null && FanYiUtils.removeLineBreaks(item.other_big.key).equals(key)) {
                    return item.other_big.translate;
                }
                if (item.other_firstDay != null && FanYiUtils.removeLineBreaks(item.other_firstDay.key).equals(key)) {
                    return item.other_firstDay.translate;
                }
                if (item.other_signToday != null && FanYiUtils.removeLineBreaks(item.other_signToday.key).equals(key)) {
                    return item.other_signToday.translate;
                }
                if (item.other_ccarg != null && FanYiUtils.removeLineBreaks(item.other_ccarg.key).equals(key)) {
                    return item.other_ccarg.translate;
                }
                if (item.other_noRecordedData != null && FanYiUtils.removeLineBreaks(item.other_noRecordedData.key).equals(key)) {
                    return item.other_noRecordedData.translate;
                }
                if (item.other_no != null && FanYiUtils.removeLineBreaks(item.other_no.key).equals(key)) {
                    return item.other_no.translate;
                }
                if (item.other_levelRule != null && FanYiUtils.removeLineBreaks(item.other_levelRule.key).equals(key)) {
                    return item.other_levelRule.translate;
                }
                if (item.other_threePointRate != null && FanYiUtils.removeLineBreaks(item.other_threePointRate.key).equals(key)) {
                    return item.other_threePointRate.translate;
                }
                if (item.other_fifthDay != null && FanYiUtils.removeLineBreaks(item.other_fifthDay.key).equals(key)) {
                    return item.other_fifthDay.translate;
                }
                if (item.other_projectionExperience != null && FanYiUtils.removeLineBreaks(item.other_projectionExperience.key).equals(key)) {
                    return item.other_projectionExperience.translate;
                }
                if (item.other_iftwtbt != null && FanYiUtils.removeLineBreaks(item.other_iftwtbt.key).equals(key)) {
                    return item.other_iftwtbt.translate;
                }
                if (item.other_signSuccess != null && FanYiUtils.removeLineBreaks(item.other_signSuccess.key).equals(key)) {
                    return item.other_signSuccess.translate;
                }
                if (item.other_gong != null && FanYiUtils.removeLineBreaks(item.other_gong.key).equals(key)) {
                    return item.other_gong.translate;
                }
                if (item.other_invitationReward != null && FanYiUtils.removeLineBreaks(item.other_invitationReward.key).equals(key)) {
                    return item.other_invitationReward.translate;
                }
                if (item.other_dnr != null && FanYiUtils.removeLineBreaks(item.other_dnr.key).equals(key)) {
                    return item.other_dnr.translate;
                }
                if (item.other_frs != null && FanYiUtils.removeLineBreaks(item.other_frs.key).equals(key)) {
                    return item.other_frs.translate;
                }
                if (item.other_pwtgapiua != null && FanYiUtils.removeLineBreaks(item.other_pwtgapiua.key).equals(key)) {
                    return item.other_pwtgapiua.translate;
                }
                if (item.other_goalsInGame != null && FanYiUtils.removeLineBreaks(item.other_goalsInGame.key).equals(key)) {
                    return item.other_goalsInGame.translate;
                }
                if (item.other_sameMatch != null && FanYiUtils.removeLineBreaks(item.other_sameMatch.key).equals(key)) {
                    return item.other_sameMatch.translate;
                }
                if (item.other_oneClickCollection != null && FanYiUtils.removeLineBreaks(item.other_oneClickCollection.key).equals(key)) {
                    return item.other_oneClickCollection.translate;
                }
                if (item.other_exclusiveTitle != null && FanYiUtils.removeLineBreaks(item.other_exclusiveTitle.key).equals(key)) {
                    return item.other_exclusiveTitle.translate;
                }
                if (item.other_getWave != null && FanYiUtils.removeLineBreaks(item.other_getWave.key).equals(key)) {
                    return item.other_getWave.translate;
                }
                if (item.other_competitionDate != null && FanYiUtils.removeLineBreaks(item.other_competitionDate.key).equals(key)) {
                    return item.other_competitionDate.translate;
                }
                if (item.other_awayEight != null && FanYiUtils.removeLineBreaks(item.other_awayEight.key).equals(key)) {
                    return item.other_awayEight.translate;
                }
                // other_welcome follows match_welcome. It is returned only for a key text the
                // earlier field does not hold.
                if (item.other_welcome != null && FanYiUtils.removeLineBreaks(item.other_welcome.key).equals(key)) {
                    return item.other_welcome.translate;
                }
                if (item.other_awayRecord != null && FanYiUtils.removeLineBreaks(item.other_awayRecord.key).equals(key)) {
                    return item.other_awayRecord.translate;
                }
                if (item.other_forecast != null && FanYiUtils.removeLineBreaks(item.other_forecast.key).equals(key)) {
                    return item.other_forecast.translate;
                }
                if (item.other_two != null && FanYiUtils.removeLineBreaks(item.other_two.key).equals(key)) {
                    return item.other_two.translate;
                }
                // other_thursday is requested by formatMatchDay for 星期四. The seven weekday fields
                // are spread across this group in the order saturday, thursday, monday, sunday,
                // friday, tuesday, wednesday.
                if (item.other_thursday != null && FanYiUtils.removeLineBreaks(item.other_thursday.key).equals(key)) {
                    return item.other_thursday.translate;
                }
                if (item.other_hot != null && FanYiUtils.removeLineBreaks(item.other_hot.key).equals(key)) {
                    return item.other_hot.translate;
                }
                if (item.other_halfCourt != null && FanYiUtils.removeLineBreaks(item.other_halfCourt.key).equals(key)) {
                    return item.other_halfCourt.translate;
                }
                if (item.other_score != null && FanYiUtils.removeLineBreaks(item.other_score.key).equals(key)) {
                    return item.other_score.translate;
                }
                // other_myOrder is the third order field. It is reached only if match_myOrder and
                // center_myOrder both miss.
                if (item.other_myOrder != null && FanYiUtils.removeLineBreaks(item.other_myOrder.key).equals(key)) {
                    return item.other_myOrder.translate;
                }
                if (item.other_enterFeedback != null && FanYiUtils.removeLineBreaks(item.other_enterFeedback.key).equals(key)) {
                    return item.other_enterFeedback.translate;
                }
                if (item.other_noteSheet != null && FanYiUtils.removeLineBreaks(item.other_noteSheet.key).equals(key)) {
                    return item.other_noteSheet.translate;
                }
                // other_monday answers formatMatchDay's request for 星期一. If the item lacks it, the
                // scan moves to the next item and may fall back to the string resource.
                if (item.other_monday != null && FanYiUtils.removeLineBreaks(item.other_monday.key).equals(key)) {
                    return item.other_monday.translate;
                }
                if (item.other_client != null && FanYiUtils.removeLineBreaks(item.other_client.key).equals(key)) {
                    return item.other_client.translate;
                }
                if (item.other_five != null && FanYiUtils.removeLineBreaks(item.other_five.key).equals(key)) {
                    return item.other_five.translate;
                }
                if (item.other_awarded != null && FanYiUtils.removeLineBreaks(item.other_awarded.key).equals(key)) {
                    return item.other_awarded.translate;
                }
                if (item.other_profit != null && FanYiUtils.removeLineBreaks(item.other_profit.key).equals(key)) {
                    return item.other_profit.translate;
                }
                if (item.other_userPrivilege != null && FanYiUtils.removeLineBreaks(item.other_userPrivilege.key).equals(key)) {
                    return item.other_userPrivilege.translate;
                }
                // other_letTheBallTie follows match_letTheBallTie. A shared key text is answered
                // by the earlier field.
                if (item.other_letTheBallTie != null && FanYiUtils.removeLineBreaks(item.other_letTheBallTie.key).equals(key)) {
                    return item.other_letTheBallTie.translate;
                }
                if (item.other_predictionGod != null && FanYiUtils.removeLineBreaks(item.other_predictionGod.key).equals(key)) {
                    return item.other_predictionGod.translate;
                }
                if (item.other_lastTenGames != null && FanYiUtils.removeLineBreaks(item.other_lastTenGames.key).equals(key)) {
                    return item.other_lastTenGames.translate;
                }
                // other_away follows match_away. It only matches a key text that match_away in the
                // same item does not carry.
                if (item.other_away != null && FanYiUtils.removeLineBreaks(item.other_away.key).equals(key)) {
                    return item.other_away.translate;
                }
                if (item.other_noMatch != null && FanYiUtils.removeLineBreaks(item.other_noMatch.key).equals(key)) {
                    return item.other_noMatch.translate;
                }
                if (item.other_load != null && FanYiUtils.removeLineBreaks(item.other_load.key).equals(key)) {
                    return item.other_load.translate;
                }
                if (item.other_sittgsw != null && FanYiUtils.removeLineBreaks(item.other_sittgsw.key).equals(key)) {
                    return item.other_sittgsw.translate;
                }
                if (item.other_get != null && FanYiUtils.removeLineBreaks(item.other_get.key).equals(key)) {
                    return item.other_get.translate;
                }
                if (item.other_balance != null && FanYiUtils.removeLineBreaks(item.other_balance.key).equals(key)) {
                    return item.other_balance.translate;
                }
                // other_home follows match_home. The earlier match_ field answers a shared key
                // text.
                if (item.other_home != null && FanYiUtils.removeLineBreaks(item.other_home.key).equals(key)) {
                    return item.other_home.translate;
                }
                if (item.other_wonMatch != null && FanYiUtils.removeLineBreaks(item.other_wonMatch.key).equals(key)) {
                    return item.other_wonMatch.translate;
                }
                if (item.other_dropDown != null && FanYiUtils.removeLineBreaks(item.other_dropDown.key).equals(key)) {
                    return item.other_dropDown.translate;
                }
                if (item.other_wonRate != null && FanYiUtils.removeLineBreaks(item.other_wonRate.key).equals(key)) {
                    return item.other_wonRate.translate;
                }
                if (item.other_difference != null && FanYiUtils.removeLineBreaks(item.other_difference.key).equals(key)) {
                    return item.other_difference.translate;
                }
                if (item.other_signIn != null && FanYiUtils.removeLineBreaks(item.other_signIn.key).equals(key)) {
                    return item.other_signIn.translate;
                }
                if (item.other_content != null && FanYiUtils.removeLineBreaks(item.other_content.key).equals(key)) {
                    return item.other_content.translate;
                }
                if (item.other_waveToObeject != null && FanYiUtils.removeLineBreaks(item.other_waveToObeject.key).equals(key)) {
                    return item.other_waveToObeject.translate;
                }
                if (item.other_online != null && FanYiUtils.removeLineBreaks(item.other_online.key).equals(key)) {
                    return item.other_online.translate;
                }
                if (item.other_sevenDay != null && FanYiUtils.removeLineBreaks(item.other_sevenDay.key).equals(key)) {
                    return item.other_sevenDay.translate;
                }
                if (item.other_recentAch != null && FanYiUtils.removeLineBreaks(item.other_recentAch.key).equals(key)) {
                    return item.other_recentAch.translate;
                }
                if (item.other_one != null && FanYiUtils.removeLineBreaks(item.other_one.key).equals(key)) {
                    return item.other_one.translate;
                }
                if (item.other_assists != null && FanYiUtils.removeLineBreaks(item.other_assists.key).equals(key)) {
                    return item.other_assists.translate;
                }
                if (item.other_sameHomeAway != null && FanYiUtils.removeLineBreaks(item.other_sameHomeAway.key).equals(key)) {
                    return item.other_sameHomeAway.translate;
                }
                if (item.other_sixthDay != null && FanYiUtils.removeLineBreaks(item.other_sixthDay.key).equals(key)) {
                    return item.other_sixthDay.translate;
                }
                if (item.other_click != null && FanYiUtils.removeLineBreaks(item.other_click.key).equals(key)) {
                    return item.other_click.translate;
                }
                if (item.other_waveDetail != null && FanYiUtils.removeLineBreaks(item.other_waveDetail.key).equals(key)) {
                    return item.other_waveDetail.translate;
                }
                if (item.other_awayWin != null && FanYiUtils.removeLineBreaks(item.other_awayWin.key).equals(key)) {
                    return item.other_awayWin.translate;
                }
                // other_sunday is requested by formatMatchDay for 星期日.
                if (item.other_sunday != null && FanYiUtils.removeLineBreaks(item.other_sunday.key).equals(key)) {
                    return item.other_sunday.translate;
                }
                if (item.other_totalEight != null && FanYiUtils.removeLineBreaks(item.other_totalEight.key).equals(key)) {
                    return item.other_totalEight.translate;
                }
                if (item.other_share != null && FanYiUtils.removeLineBreaks(item.other_share.key).equals(key)) {
                    return item.other_share.translate;
                }
                if (item.other_homeRecord != null && FanYiUtils.removeLineBreaks(item.other_homeRecord.key).equals(key)) {
                    return item.other_homeRecord.translate;
                }
                if (item.other_myWave != null && FanYiUtils.removeLineBreaks(item.other_myWave.key).equals(key)) {
                    return item.other_myWave.translate;
                }
                if (item.other_block != null && FanYiUtils.removeLineBreaks(item.other_block.key).equals(key)) {
                    return item.other_block.translate;
                }
                if (item.other_skills != null && FanYiUtils.removeLineBreaks(item.other_skills.key).equals(key)) {
                    return item.other_skills.translate;
                }
                if (item.other_homeTen != null && FanYiUtils.removeLineBreaks(item.other_homeTen.key).equals(key)) {
                    return item.other_homeTen.translate;
                }
                if (item.other_ball != null && FanYiUtils.removeLineBreaks(item.other_ball.key).equals(key)) {
                    return item.other_ball.translate;
                }
                if (item.other_taskCenter != null && FanYiUtils.removeLineBreaks(item.other_taskCenter.key).equals(key)) {
                    return item.other_taskCenter.translate;
                }
                // other_friday is requested by formatMatchDay for 星期五.
                if (item.other_friday != null && FanYiUtils.removeLineBreaks(item.other_friday.key).equals(key)) {
                    return item.other_friday.translate;
                }
                if (item.other_rank != null && FanYiUtils.removeLineBreaks(item.other_rank.key).equals(key)) {
                    return item.other_rank.translate;
                }
                if (item.other_halfGame != null && FanYiUtils.removeLineBreaks(item.other_halfGame.key).equals(key)) {
                    return item.other_halfGame.translate;
                }
                if (item.other_psiacb != null && FanYiUtils.removeLineBreaks(item.other_psiacb.key).equals(key)) {
                    return item.other_psiacb.translate;
                }
                if (item.other_receivedGoods != null && FanYiUtils.removeLineBreaks(item.other_receivedGoods.key).equals(key)) {
                    return item.other_receivedGoods.translate;
                }
                if (item.other_shootPercentage != null && FanYiUtils.removeLineBreaks(item.other_shootPercentage.key).equals(key)) {
                    return item.other_shootPercentage.translate;
                }
                if (item.other_note != null && FanYiUtils.removeLineBreaks(item.other_note.key).equals(key)) {
                    return item.other_note.translate;
                }
                if (item.other_baseline != null && FanYiUtils.removeLineBreaks(item.other_baseline.key).equals(key)) {
                    return item.other_baseline.translate;
                }
                if (item.other_day != null && FanYiUtils.removeLineBreaks(item.other_day.key).equals(key)) {
                    return item.other_day.translate;
                }
                if (item.other_received != null && FanYiUtils.removeLineBreaks(item.other_received.key).equals(key)) {
                    return item.other_received.translate;
                }
                if (item.other_three != null && FanYiUtils.removeLineBreaks(item.other_three.key).equals(key)) {
                    return item.other_three.translate;
                }
                // other_tuesday is requested by formatMatchDay for 星期二.
                if (item.other_tuesday != null && FanYiUtils.removeLineBreaks(item.other_tuesday.key).equals(key)) {
                    return item.other_tuesday.translate;
                }
                if (item.other_getItNow != null && FanYiUtils.removeLineBreaks(item.other_getItNow.key).equals(key)) {
                    return item.other_getItNow.translate;
                }
                if (item.other_four != null && FanYiUtils.removeLineBreaks(item.other_four.key).equals(key)) {
                    return item.other_four.translate;
                }
                if (item.other_submitFailed != null && FanYiUtils.removeLineBreaks(item.other_submitFailed.key).equals(key)) {
                    return item.other_submitFailed.translate;
                }
                if (item.other_continuousCheckIn != null && FanYiUtils.removeLineBreaks(item.other_continuousCheckIn.key).equals(key)) {
                    return item.other_continuousCheckIn.translate;
                }
                if (item.other_wave != null && FanYiUtils.removeLineBreaks(item.other_wave.key).equals(key)) {
                    return item.other_wave.translate;
                }
                if (item.other_passwordNo != null && FanYiUtils.removeLineBreaks(item.other_passwordNo.key).equals(key)) {
                    return item.other_passwordNo.translate;
                }
                if (item.other_loss != null && FanYiUtils.removeLineBreaks(item.other_loss.key).equals(key)) {
                    return item.other_loss.translate;
                }
                if (item.other_thankFeedback != null && FanYiUtils.removeLineBreaks(item.other_thankFeedback.key).equals(key)) {
                    return item.other_thankFeedback.translate;
                }
                if (item.other_fieldAverage != null && FanYiUtils.removeLineBreaks(item.other_fieldAverage.key).equals(key)) {
                    return item.other_fieldAverage.translate;
                }
                if (item.other_identification != null && FanYiUtils.removeLineBreaks(item.other_identification.key).equals(key)) {
                    return item.other_identification.translate;
                }
                if (item.other_lose != null && FanYiUtils.removeLineBreaks(item.other_lose.key).equals(key)) {
                    return item.other_lose.translate;
                }
                if (item.other_riseLv != null && FanYiUtils.removeLineBreaks(item.other_riseLv.key).equals(key)) {
                    return item.other_riseLv.translate;
                }
                if (item.other_stlro != null && FanYiUtils.removeLineBreaks(item.other_stlro.key).equals(key)) {
                    return item.other_stlro.translate;
                }
                // other_wednesday is requested by formatMatchDay for 星期三, the last weekday field
                // in test order.
                if (item.other_wednesday != null && FanYiUtils.removeLineBreaks(item.other_wednesday.key).equals(key)) {
                    return item.other_wednesday.translate;
                }
                if (item.other_give != null && FanYiUtils.removeLineBreaks(item.other_give.key).equals(key)) {
                    return item.other_give.translate;
                }
                if (item.other_noOrder != null && FanYiUtils.removeLineBreaks(item.other_noOrder.key).equals(key)) {
                    return item.other_noOrder.translate;
                }
                // other_goal is the final test in each item. On a miss, the loop moves to the next
                // DataBean, and after the last one control falls through to the return of value.
                if (item.other_goal != null && FanYiUtils.removeLineBreaks(item.other_goal.key).equals(key)) {
                    return item.other_goal.translate;
                }
            }
        }

        // Reached when enabled but no field in any item matched, or when the list was null or
        // empty. The caller's fallback is returned unchanged.
        return value;
    }

    /**
     * Removes only complete "\r\n" pairs: "a\r\nb" becomes "ab", while a lone "\n" or "\r"
     * survives, so "a\nb" comes back unchanged. text must be non-null, which is why translate
     * needs a non-null key in every non-null sub-entry it scans.
     */
    public static String removeLineBreaks(String text) {
        return text.replace("\r\n", "");
    }

    /**
     * Maps the stored language to a code string. With the switch off it always returns "1". With
     * it on: "en" gives "0", "ms" gives "2", and "vi", an empty value or any other code gives "1".
     */
    public static String getLanguageCode() {
        // "1" is both the result with the switch off and the result for any language the switch
        // below does not change.
        String languageCode = "1";

        if (isEnabled()) {
            // Uses the static application field, so setApplication must have run before this is
            // called with the switch on. The preference key curLanguage is the same one
            // getCurrentLanguage reads.
            String language = SharedPreferencesUtil.getString2(application.getApplicationContext(), "curLanguage");

            if (TextUtils.isEmpty(language)) {
                return languageCode;
            }
            // A trace with "ms" sets "2" and breaks. With "th", no case matches, so the value
            // stays "1". switch on a String compares with equals, so "EN" also stays "1".
            switch (language) {
                case "en": {
                    languageCode = "0";
                    break;
                }
                // The vi case changes nothing, so Vietnamese reports "1", the same code as the
                // default.
                case "vi": {
                    break;
                }
                case "ms": {
                    languageCode = "2";
                    break;
                }
            }

        }
        return languageCode;
    }

    /**
     * Maps the stored language to a type string. With the switch off the result is "4". With it
     * on, the base becomes "7", with "en" giving "6", "ms" giving "8", and "vi", empty or unknown
     * giving "7".
     */
    public static String getLanguageType() {
        String languageType = "4";
        if (isEnabled()) {
            // The enabled baseline "7" differs from the disabled "4". Turning the switch on
            // therefore changes the result even when no language is stored.
            languageType = "7";
            String language = SharedPreferencesUtil.getString2(application.getApplicationContext(), "curLanguage");
            if (TextUtils.isEmpty(language)) {
                return languageType;
            }

            switch (language) {
                case "en": {
                    languageType = "6";
                    break;
                }
                // The vi case keeps the enabled baseline, so Vietnamese reports "7".
                case "vi": {
                    break;
                }
                case "ms": {
                    languageType = "8";
                    break;
                }
            }
        }

        return languageType;
    }

    /** Whether the app's language is English (英文模式). */
    public static boolean isEnglish() {
        // True only when the stored value is exactly "en". "EN" and the "cn" default both give
        // false. Unlike the code getters, this is not gated by isEnabled.
        return "en".equals(getCurrentLanguage());
    }

    /**
     * 获取当前APP语言
     */
    public static String getCurrentLanguage() {
        // Reads curLanguage with "" as the default, using the context from XQ.getApplication()
        // rather than the application field, so it does not depend on setApplication.
        String language = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication().getApplicationContext(), "curLanguage", "");
        // A missing or empty preference is reported as "cn". Callers therefore never get an empty
        // string from this method.
        if (TextUtils.isEmpty(language)) {
            language = "cn";
        }
        return language;
    }

    /**
     * Turns a string such as "X 星期三" into "X（…）", where the weekday token is replaced by its
     * translated or resource text and wrapped in full-width parentheses. The input must be
     * non-null.
     */
    @NonNull
    public static String formatMatchDay(String str) {
        // Splits on single spaces, so "X  星期三" with two spaces yields ["X", "", "星期三"]. split[1]
        // is then empty, no case matches, and the result is "X（）".
        String[] split = str.split(" ");
        // Stays empty when the second token is not one of the seven 星期 forms, so an unrecognized
        // weekday yields empty parentheses rather than an exception.
        String week = "";
        // The input needs at least one space before the weekday. With none, split returns a single
        // element and reading split[1] throws ArrayIndexOutOfBoundsException.
        switch (split[1]) {
            case "星期一":
                // Each case calls translate with an other_ weekday key and a string resource as
                // the fallback. With isEnabled false, the resource text is what goes into the
                // parentheses.
                week = translate("other_monday", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0600));
                break;
            case "星期二":
                week = translate("other_tuesday", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0601));
                break;
            case "星期三":
                week = translate("other_wednesday", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0602));
                break;
            case "星期四":
                week = translate("other_thursday", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0603));
                break;
            case "星期五":
                week = translate("other_friday", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0604));
                break;
            case "星期六":
                week = translate("other_saturday", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0605));
                break;
            case "星期日":
                week = translate("other_sunday", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0606));
                break;
        }

        // Keeps only the first token before the weekday. Anything after the second token is
        // dropped, so "X 星期五 Y" becomes "X（…）" without Y.
        return split[0] + "（" + week + "）";
    }
}
