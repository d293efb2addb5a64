/*
 * Binds MatchEntry rows into one of two card layouts, chosen per row from the stored score-switch
 * setting: a vertical card filled by bindStatusIcons and its helpers, or an index card filled by
 * bindIndexCard. Each bind first resets views that a recycled holder may still show. It then fills
 * teams, score, status, odds, section scores and a strip of live or playback sources, and taps
 * reach ActivitySimilarVideo.launch through openMatchPlayer or the static play helpers. Change
 * flags on the model tint a value red or green until animateColorChange restores it. topIconView
 * and leftItemView1–3 are rewritten during each bind and read by later helpers, so bindItem's call
 * order matters.
 */
package com.live.shuoqiudi.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.SystemUtils;
import com.live.shuoqiudi.utils.ViewTool;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * 赛事列表适配器。
 */
public class HomeMatchListAdapter extends BaseRecyclerAdapter<MatchEntry> {

    /**
     * Context passed to the constructor, used for dp conversion, resources and the views built in
     * code. bindItem declares a local context of the same name, so inside bindItem the bare name
     * means the application context and this.context means this field.
     */
    public Context context;

    /**
     * Sport codes compared with MatchEntry.type. They choose the status text, the live and ended
     * ranges, and the default team logo; any type other than the first two gets the icon_olympic
     * drawable.
     */
    public final static int TYPE_FOOTBALL = 1;
    public final static int TYPE_BASKETBALL = 2;
    public final static int TYPE_OLYMPIC = 3;

    /**
     * Card selector: 0 binds the vertical card and 1 the index card. It starts from the preference
     * key SWITCH_SCORE_INDEX (default 0) and is re-read from that key at the start of every
     * bindItem, so only a value written through saveScoreSwitchType lasts past the next bind.
     */
    public int scoreSwitchType = SharedPreferencesUtil.getIntWithDefault(XQ.getApplication().getApplicationContext(), "SWITCH_SCORE_INDEX", 0);
    /**
     * Ten seconds. It is the length of the hold animation after which animateColorChange restores
     * a flashed colour, and the delay used by highlightTextView and restoreTextColorDelayed.
     */
    public static final int SWITCH_DELAY_MS = 10000; // ms
    /**
     * Flat tint that applyGrayFilter gives to text and to untagged icons when the source strip is
     * greyed out.
     */
    public static final int GREY_COLOR = Color.parseColor("#C9C9C9");
    /**
     * Marker object set as the tag of icons for entries whose broadcastType is 1, so
     * applyGrayFilter desaturates them instead of painting them flat grey. Object.equals is
     * identity, so only this exact instance matches.
     */
    public static final Object SEX_LIVE_TAG = new Object();
    public ArrayList<Integer> ids;
    /**
     * When true, match_info_simple is prefixed with the date part of matchtime, ahead of matchHour
     * and the name.
     */
    public boolean showDate;
    /**
     * Fallback date for the first row's header: hasDisplayDate uses it only when the first item
     * yields no date of its own. Its setter keeps it non-null.
     */
    public String selectedFilterDate = "";

    /**
     * When false, bindStatusIcons leaves the pin icon alone, so it stays hidden from the reset in
     * bindItem.
     */
    public boolean needTop = true;
    /**
     * Pin icon of the holder being bound right now. bindItem assigns it before bindStatusIcons
     * reads it, so it always points at the most recently bound row.
     */
    public ImageView topIconView;
    public int selectedIndex = 0;
    /**
     * Left cells of the row being bound. bindHandicap and bindScoreItems both reassign them from
     * the holder before use and both write into the same views.
     */
    public TextView leftItemView1;
    public TextView leftItemView2;
    public TextView leftItemView3;

    /**
     * Every row inflates layout_item_cat_list_h5, which holds both card variants; the per-row
     * choice only toggles which one is visible.
     */
    public HomeMatchListAdapter(Context context) {
        super(R.layout.layout_item_cat_list_h5);
        this.context = context;
    }



    /**
     * Ids equal adapter positions, so an item moved by an insert or removal is reported under a
     * new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    /**
     * Null becomes an empty string, so normalizeDate can take it without a null check.
     */
    public void setSelectedFilterDate(String selectedFilterDate) {
        this.selectedFilterDate = selectedFilterDate == null ? "" : selectedFilterDate;
    }

    public void setNeedTop(boolean needTop) {
        this.needTop = needTop;
    }

    /**
     * Writes the choice both to memory and to the SWITCH_SCORE_INDEX preference. Because bindItem
     * reloads from the preference, this is the call that keeps the choice across rebinds.
     */
    public void saveScoreSwitchType(int switchType) {
        scoreSwitchType = switchType;
        SharedPreferencesUtil.putInt(XQ.getApplication().getApplicationContext(), "SWITCH_SCORE_INDEX", switchType);
        Timber.d("switchType=" + switchType);
    }

    /**
     * Changes memory only: the next bindItem overwrites scoreSwitchType from the preference, so
     * rows bound later follow the stored value again.
     */
    public void setScoreSwitchType(int switchType) {
        scoreSwitchType = switchType;
        Timber.d("switchType=" + switchType);
    }

    /**
     * Binds one row in this order: reset the optional cells, set layout rules for the translation
     * mode, choose the card variant, decide the date header against the previous row, then wire
     * both cards' clicks.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(SmartViewHolder holder, MatchEntry model, int position) {
        // Application context that shadows the field. The preference read below uses it, while the
        // width limits use this.context.
        Context context = XQ.getApplication().getApplicationContext();
        scoreSwitchType = SharedPreferencesUtil.getIntWithDefault(context, "SWITCH_SCORE_INDEX", 0);

        // Recycled holders may still show the fourth and fifth columns of an earlier row. They
        // start hidden here, and bindScoreItems or bindHandicap show them only when the data
        // reaches that column.
        holder.hideView(R.id.tv_left_item4);
        holder.hideView(R.id.tv_right_item4);
        holder.hideView(R.id.tv_left_item5);
        holder.hideView(R.id.tv_right_item5);

        // Hidden by default; bindStatusIcons may show it again, while the index-card path never
        // does.
        topIconView = holder.getView(R.id.iv_is_top);
        topIconView.setVisibility(View.GONE);

        // Section lists made only of zeros are emptied on the model itself, so later checks treat
        // them like missing data. Example: [0,0,0] becomes [], no 0 cells or totals are written,
        // and row three stays hidden unless yazhi_jishi is present. The emptied list stays on the
        // model for later binds.
        if (model.away_score_xiaojie != null && !model.away_score_xiaojie.isEmpty() && allZero(model.away_score_xiaojie)) {
            model.away_score_xiaojie.clear();
        }
        if (model.home_score_xiaojie != null && !model.home_score_xiaojie.isEmpty() && allZero(model.home_score_xiaojie)) {
            model.home_score_xiaojie.clear();
        }
        // 比赛录像
        TextView ivPalyBack = holder.getView(R.id.iv_paly_back);
        // Translated through FanYiUtils, with the bundled string as fallback text.
        ivPalyBack.setText(FanYiUtils.translate("match_playback",CoreApplicationLike.getApplicationLike().getString(R.string.play_it_back)));
        TextView tvSimple = holder.getView(R.id.match_info_simple);
        TextView matchStatusView = holder.getView(R.id.match_status);
        LinearLayout llLeftInfo = holder.getView(R.id.ll_left_info);
        LinearLayout llCenterInfo = holder.getView(R.id.ll_center_info);
        // These layout params are the same objects across recycled binds, so each branch removes
        // the other branch's rule before adding its own. Without removeRule, both centring rules
        // would pile up on the same view.
        RelativeLayout.LayoutParams lpLeftInfo = (RelativeLayout.LayoutParams) llLeftInfo.getLayoutParams();
        RelativeLayout.LayoutParams lpCenterInfo = (RelativeLayout.LayoutParams) llCenterInfo.getLayoutParams();
        // With translation enabled, the left block is centred in the parent and the centre block
        // only vertically, with width limits of 70 dp for the status and 200 dp for the info text.
        // Otherwise the centring swaps and the limits are 90 dp and 105 dp.
        if (FanYiUtils.isEnabled()){
            lpLeftInfo.removeRule(RelativeLayout.CENTER_VERTICAL);
            lpCenterInfo.removeRule(RelativeLayout.CENTER_IN_PARENT);
            lpLeftInfo.addRule(RelativeLayout.CENTER_IN_PARENT);
            lpCenterInfo.addRule(RelativeLayout.CENTER_VERTICAL);
            matchStatusView.setMaxWidth(SystemUtils.dp2px(this.context,70f));
            tvSimple.setMaxWidth(SystemUtils.dp2px(this.context,200f));
        }else {
            lpCenterInfo.removeRule(RelativeLayout.CENTER_VERTICAL);
            lpLeftInfo.removeRule(RelativeLayout.CENTER_IN_PARENT);
            lpCenterInfo.addRule(RelativeLayout.CENTER_IN_PARENT);
            lpLeftInfo.addRule(RelativeLayout.CENTER_VERTICAL);
            matchStatusView.setMaxWidth(SystemUtils.dp2px(this.context,90f));
            tvSimple.setMaxWidth(SystemUtils.dp2px(this.context,105f));
        }


        // 分数切换
        if (scoreSwitchType == 0 || (model.status > 1 && model.type != 3)) {
            // Taken when scoreSwitchType is 0, or when the status is above 1 and the type is not
            // 3. Such a match uses the vertical card even with the index card selected, e.g.
            // scoreSwitchType 1, type 1, status 2. The index card needs scoreSwitchType 1 with
            // status 1 or lower, or type 3; any other switch value in that case binds neither
            // card.
            bindStatusIcons(holder, model);
        } else if (scoreSwitchType == 1) {//点击了分数切换键
            // 显示分数
            bindIndexCard(holder, model);
        }

        // The first row shows the header only when hasDisplayDate finds a date. Each later row
        // shows it only when its matchDay text differs from the previous item's, compared with
        // TextUtils.equals, where two nulls count as equal.
        if (position == 0) {
            holder.getView(R.id.time_container).setVisibility(hasDisplayDate(model) ? View.VISIBLE : View.GONE);
            holder.getView(R.id.item_view).setTag(1); //第一条数据
        } else {
            if (!TextUtils.equals(model.matchDay, getItem(position - 1).matchDay)) {
                holder.getView(R.id.time_container).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_view).setTag(2); //需要显示时间的数据
            } else {
                holder.getView(R.id.time_container).setVisibility(View.GONE);
                holder.getView(R.id.item_view).setTag(3); //不需要显示时间的数据
            }
        }
        // Every row carries its matchDay as content description, including rows whose header is
        // hidden.
        holder.getView(R.id.item_view).setContentDescription(model.matchDay);

        //竖版
        holder.getView(R.id.card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both card listeners re-read the item at the bind-time position when tapped and
                // pass it to openMatch, so the vertical and index cards open a match the same way.
                MatchEntry model = getItem(position);
                Timber.e("点击了model=" + model);
                openMatch(HomeMatchListAdapter.this, model);
            }
        });
        //横版
        holder.getView(R.id.index_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchEntry model = getItem(position);
                Timber.e("点击了model=" + model);
                openMatch(HomeMatchListAdapter.this, model);
            }
        });

    }

    /**
     * Static entry used by the click listeners; it only forwards to openMatchPlayer.
     */
    public static void openMatch(HomeMatchListAdapter adapter, MatchEntry model) {
        adapter.openMatchPlayer(model);
    }

    /**
     * 点击赛事：未完赛时按直播源名称进入，完赛时优先进入录像
     */
    public final void openMatchPlayer(MatchEntry model) {
        // title stays null and videoUrl empty unless an ended match finds a recording; the final
        // launch receives them as they are.
        String title = null;
        String videoUrl = "";
        // "Not ended" covers every match that isMatchEnded rejects, including all types other than
        // 1 and 2, so those always open by source name.
        if (!isMatchEnded(model)) {
            // The name lookup follows findPreferredSourceName's priority, and the checks below run
            // only when it finds nothing.
            String sourceName = findPreferredSourceName(model);
            if (!TextUtils.isEmpty(sourceName)) {
                ActivitySimilarVideo.launch(model.type, model.id, sourceName, "");
                return;
            }
            // Catches enabled, named entries with a room whose index and name fit none of the
            // preferred groups, such as index 5.
            if (model.live_urls != null) {
                for (MatchEntry.LiveUrl url : model.live_urls) {
                    if (url != null && hasRoom(url) && url.status == 1 && !TextUtils.isEmpty(url.name)) {
                        ActivitySimilarVideo.launch(model.type, model.id, url.name, "");
                        return;
                    }
                }
            }
            // Only the first global entry is tried, and only when its index is 0; its status is
            // not checked at this step.
            if (model.global_live_urls != null && !model.global_live_urls.isEmpty()) {
                MatchEntry.LiveUrl url = model.global_live_urls.get(0);
                if (url != null && url.index == 0 && !TextUtils.isEmpty(url.name)) {
                    ActivitySimilarVideo.launch(model.type, model.id, url.name, "");
                    return;
                }
            }
            // No usable name found: the player opens with a null title and no URL.
            ActivitySimilarVideo.launch(model.type, model.id, null, "");
            return;
        }
        // Ended match: the first live_urls entry with a room and a real video_url supplies the
        // URL, and its name becomes the title when non-empty.
        if (model.live_urls != null && !model.live_urls.isEmpty()) {
            for (MatchEntry.LiveUrl url : model.live_urls) {
                if (url != null && hasRoom(url) && isValidUrl(url.video_url)) {
                    if (!TextUtils.isEmpty(url.name)) {
                        title = url.name;
                    }
                    videoUrl = url.video_url;
                    break;
                }
            }
        }
        // Falls back to the match-level recording, titled with the app_i18n_0175 string. When
        // neither exists, the player opens with an empty URL and a null title.
        if (TextUtils.isEmpty(videoUrl) && isValidUrl(model.video_url)) {
            title = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0175);
            videoUrl = model.video_url;
        }
        ActivitySimilarVideo.launch(model.type, model.id, title, videoUrl);
    }

    /**
     * 依次按主播源、高清/中文源、动画源查找可用直播源名称
     */
    public final String findPreferredSourceName(MatchEntry model) {
        // Returns the first non-empty name in this order: an enabled index-0 entry in live_urls,
        // then in global_live_urls; an enabled HD-style entry in each list; then an enabled
        // animation entry in live_cartoon_url, live_urls and global_live_urls. It returns null
        // when nothing qualifies. Example: live_urls with only an enabled animation entry, plus a
        // global list with an enabled index-0 entry, yields the global name.
        if (model == null) {
            return null;
        }
        String streamerName = findUrlNameByIndex(model.live_urls, 0);
        if (!TextUtils.isEmpty(streamerName)) {
            return streamerName;
        }
        String globalStreamerName = findUrlNameByIndex(model.global_live_urls, 0);
        if (!TextUtils.isEmpty(globalStreamerName)) {
            return globalStreamerName;
        }
        String hdName = findHdUrlName(model.live_urls);
        if (!TextUtils.isEmpty(hdName)) {
            return hdName;
        }
        String globalHdName = findHdUrlName(model.global_live_urls);
        if (!TextUtils.isEmpty(globalHdName)) {
            return globalHdName;
        }
        String cartoonName = findAnimationUrlName(model.live_cartoon_url);
        if (!TextUtils.isEmpty(cartoonName)) {
            return cartoonName;
        }
        String animationName = findAnimationUrlName(model.live_urls);
        if (!TextUtils.isEmpty(animationName)) {
            return animationName;
        }
        return findAnimationUrlName(model.global_live_urls);
    }

    /**
     * Binds the vertical card; topIconView must already hold this row's pin icon. Helpers called
     * later overwrite earlier writes to shared views, such as row-three visibility and
     * tv_half_score and tv_corner_score.
     */
    public final void bindStatusIcons(SmartViewHolder holder, MatchEntry model) {
        // The pin shows for status 1 or lower and for every type-3 match. Its image is the pinned
        // arrow when isTop is 1, in one of two variants by translation mode, and ic_top otherwise.
        if(needTop) {
            if (model.status > 1 && model.type != 3) {

                topIconView.setVisibility(View.GONE);

            } else {

                topIconView.setVisibility(View.VISIBLE);
            }

            if (model.isTop == 1) {
                if (FanYiUtils.isEnabled()) {
                    topIconView.setImageResource(R.mipmap.ico_select_arrow_above);
                }else {
                    topIconView.setImageResource(R.mipmap.ico_select_arrowg_above);
                }
            } else {

                topIconView.setImageResource(R.mipmap.ic_top);
            }
        }



        // Only the vertical card stays visible; the index and before cards are hidden in case a
        // recycled holder last showed them.
        holder.showView(R.id.card_view);
        holder.hideView(R.id.index_card_view);
        holder.hideView(R.id.before_card_view);

        bindTeams(holder, model);

        int type = model.type;
        // Status text depends on the sport. Type 3 uses getStatusLabel on status (da4155 colour
        // for 2). Basketball maps status_up through getStatusText and hides the view for 0.
        // Anything else shows status_up_name. Translated lookups use a prefix plus status_up as
        // key, e.g. fbMatch_status3, with the untranslated text as fallback.
        if (type==TYPE_OLYMPIC) {
            holder.showView(R.id.match_status);
            holder.setText2(R.id.match_status, getStatusLabel(model.status));
            if (model.status == 2) {
                holder.setTextColor2(R.id.match_status, R.color.da4155);
            } else {
                holder.setTextColor2(R.id.match_status, R.color.g555555);
            }
        } else if (type==TYPE_BASKETBALL) {
            if (model.status_up == 0) {
                holder.hideView(R.id.match_status);
            } else {
                holder.showView(R.id.match_status);
                String status = getStatusText(model.status_up);
                if(FanYiUtils.isEnabled()){
                    holder.setText2(R.id.match_status, FanYiUtils.translate("bbMatch_status"+model.status_up,status));
                }else {
                    holder.setText2(R.id.match_status, status);
                }

            }
        } else {
            holder.showView(R.id.match_status);
            if(FanYiUtils.isEnabled()){
                holder.setText2(R.id.match_status, FanYiUtils.translate("fbMatch_status"+model.status_up,model.status_up_name));
            }else {
                holder.setText2(R.id.match_status, model.status_up_name);
            }

        }
        // bindScore also starts the score flash and the team-name highlight when the model flags a
        // change.
        TextView tvMatchScore = holder.getView(R.id.match_score);
        bindScore(holder, model, tvMatchScore);


        // ll_match_time is hidden whenever time is empty by ExampleUtil's test.
        if (!ExampleUtil.isNotEmpty(model.time)) {
            holder.hideView(R.id.ll_match_time);
        } else {
            holder.showView(R.id.ll_match_time);
            holder.setText2(R.id.time, model.time);
        }

        // 左显示时间
        holder.setText2(R.id.match_day, getDisplayDay(model.matchDay));

        // 右显示时间
        if (model.title != null) {
            // All three branches build the same text: optional date part, matchHour, a space,
            // name, and a trailing space. Example: showDate false, matchHour "19:30", name "X"
            // gives "19:30 X ".
            if (!ExampleUtil.isEmpty(model.title)) {
                holder.setText2(R.id.match_info_simple, (showDate ? getDatePart(model.matchtime) : "")
                        + (TextUtils.isEmpty(model.matchHour) ? "" : model.matchHour) + " " + model.name + " " + "");
            } else {
                holder.setText2(R.id.match_info_simple, (showDate ? getDatePart(model.matchtime) : "")
                        + (TextUtils.isEmpty(model.matchHour) ? "" : model.matchHour) + " " + model.name + " " + "");
            }

        } else {
            holder.setText2(R.id.match_info_simple, (showDate ? getDatePart(model.matchtime) : "")
                    + (TextUtils.isEmpty(model.matchHour) ? "" : model.matchHour) + " " + model.name + " " + "");
        }


        //  直播视频、直播动画、线下流、开赛图标
        bindLiveVideo(holder, model);
        // bindLiveVideo fills the source strip; bindExtraInfo shows the lineup and intelligence
        // icons, whose flags bindLiveVideo already used to shorten source names.
        bindExtraInfo(holder, model);

        // Reset here; it is shown again further down only for a MATCHING non-basketball match that
        // has a time.
        holder.hideView(R.id.img_time_line);

        View topView = holder.getView(R.id.rl_match_top);

        // Every branch sets the same top background and shows match_line. The hot flag only
        // chooses between the translated and plain badge views, and the chosen view is passed to
        // XQ.loadHotAnim.
        if (model.showHot) {
            if (FanYiUtils.isEnabled()) {
                holder.hideView(R.id.match_hot);
                holder.showView(R.id.match_hot_en);
                topView.setBackgroundResource(R.drawable.bg_common_white_corner_top);
                XQ.loadHotAnim(context, (ImageView) holder.getView(R.id.match_hot_en));
            }else {
                holder.hideView(R.id.match_hot_en);
                holder.showView(R.id.match_hot);
                topView.setBackgroundResource(R.drawable.bg_common_white_corner_top);
                XQ.loadHotAnim(context, (ImageView) holder.getView(R.id.match_hot));
            }

            holder.showView(R.id.match_line);
        } else {
            holder.hideView(R.id.match_hot);
            holder.hideView(R.id.match_hot_en);
            holder.showView(R.id.match_line);
            topView.setBackgroundResource(R.drawable.bg_common_white_corner_top);
        }

        /*先隐藏赛果比分；足球的第二行展示角球，半场；篮球第二行展示：让分，总分*/
        if (TYPE_FOOTBALL == model.type) {//足球，排列为 主队  比分   客队
            // Football: the row-three team blocks start hidden and are shown again after the
            // cards. Their final visibility is decided later from section and odds data. Missing
            // corner or half values display as ": 0-0".
            LinearLayout leftInfo = holder.getView(R.id.ll_row3_left_team_info);
            LinearLayout rightInfo = holder.getView(R.id.ll_row3_right_team_info);
            leftInfo.setVisibility(View.GONE);
            rightInfo.setVisibility(View.GONE);
            XQ.loadMatchAnim(context, (ImageView) holder.getView(R.id.match_type_logo), TYPE_FOOTBALL);

            if (!TextUtils.isEmpty(model.jiaoqiu)) {
                holder.setText2(R.id.tv_corner_score, FanYiUtils.translate("index_coner",context.getString(R.string.horn))+":" + model.jiaoqiu);
            } else {
                holder.setText2(R.id.tv_corner_score, FanYiUtils.translate("index_coner",context.getString(R.string.horn))+": 0-0");
            }

            if (!TextUtils.isEmpty(model.banchang)) {
                holder.setText2(R.id.tv_half_score, FanYiUtils.translate("index_half",context.getString(R.string.half))+":" + model.banchang);
            } else {
                holder.setText2(R.id.tv_half_score, FanYiUtils.translate("index_half",context.getString(R.string.half))+": 0-0");
            }

            // Status colour: status_up 1 is grey, with the status text rewritten by the same
            // translation rule; 8 is grey; anything else is da4155.
            if (model.status_up == 1) {

                holder.showView(R.id.tv_half_score);
                holder.showView(R.id.tv_corner_score);
                holder.showView(R.id.match_status);
                if (FanYiUtils.isEnabled()) {
                    holder.setText2(R.id.match_status, FanYiUtils.translate("fbMatch_status"+model.status_up,model.status_up_name));
                }else {
                    holder.setText2(R.id.match_status, model.status_up_name);
                }
                holder.setTextColor2(R.id.match_status, R.color.g555555);
            } else if (model.status_up == 8) {
                holder.setTextColor2(R.id.match_status, R.color.g555555);
                holder.showView(R.id.tv_half_score);
                holder.showView(R.id.tv_corner_score);
            } else {
                holder.setTextColor2(R.id.match_status, R.color.da4155);
                holder.showView(R.id.tv_half_score);
                holder.showView(R.id.tv_corner_score);
            }


            //  分别显示黄牌或者红牌的数量
            int hteamRedCardNum = model.hteam_red;
            // Red and yellow counts show only when positive. Zero hides the badge, which also
            // clears a badge left by an earlier row in a recycled holder.
            int hteamYellowCardNum = model.hteam_yellow;

            int ateamRedCardNum = model.ateam_red;
            int ateamYellowCardNum = model.ateam_yellow;

            //  左边是主队
            if (hteamRedCardNum > 0) {
                //  显示红牌
                holder.showView(R.id.tv_left_red_card);
                holder.setText2(R.id.tv_left_red_card,String.valueOf(hteamRedCardNum));
            }else {
                //  关闭红牌
                holder.hideView(R.id.tv_left_red_card);
            }

            if (hteamYellowCardNum > 0) {
                //  显示黄牌
                holder.showView(R.id.tv_left_yellow_card);
                holder.setText2(R.id.tv_left_yellow_card,String.valueOf(hteamYellowCardNum));
            }else {
                //  关闭黄牌
                holder.hideView(R.id.tv_left_yellow_card);
            }

            //  右边是客队
            if (ateamRedCardNum > 0) {
                //  显示红牌
                holder.showView(R.id.tv_right_red_card);
                holder.setText2(R.id.tv_right_red_card,String.valueOf(ateamRedCardNum));
            }else {
                //  关闭红牌
                holder.hideView(R.id.tv_right_red_card);
            }

            if (ateamYellowCardNum > 0) {
                //  显示黄牌
                holder.showView(R.id.tv_right_yellow_card);
                holder.setText2(R.id.tv_right_yellow_card,String.valueOf(ateamYellowCardNum));
            }else {
                //  关闭黄牌
                holder.hideView(R.id.tv_right_yellow_card);
            }


            // bindHandicap writes the odds strings into the same left and right cells that
            // bindScoreItems fills afterwards, so section scores replace odds cell by cell when
            // both exist.
            leftInfo.setVisibility(View.VISIBLE);
            rightInfo.setVisibility(View.VISIBLE);
            bindHandicap(holder, model);


        } else if (TYPE_BASKETBALL == model.type) {

            // Basketball has no card badges; the half and corner views are reused for the give_way
            // and total lines.
            holder.hideView(R.id.tv_left_red_card);
            holder.hideView(R.id.tv_left_yellow_card);
            holder.hideView(R.id.tv_right_red_card);
            holder.hideView(R.id.tv_right_yellow_card);

            holder.showView(R.id.tv_half_score);
            holder.showView(R.id.tv_corner_score);

            XQ.loadMatchAnim(context, (ImageView) holder.getView(R.id.match_type_logo), TYPE_BASKETBALL);
            LinearLayout leftInfo = holder.getView(R.id.ll_row3_left_team_info);
            LinearLayout rightInfo = holder.getView(R.id.ll_row3_right_team_info);
            // status_up 1, the unplayed code in getStatusText, shows "-" placeholders and hides
            // row three. Otherwise the status is grey when ended and da4155 while running.
            if (model.status_up == 1) {
                holder.showView(R.id.tv_half_score);
                holder.showView(R.id.tv_corner_score);
                holder.setText2(R.id.tv_half_score, context.getString(R.string.give_way) + ": -");
                holder.setText2(R.id.tv_corner_score, context.getString(R.string.total) +": -");
                leftInfo.setVisibility(View.GONE);
                rightInfo.setVisibility(View.GONE);

                holder.setTextColor2(R.id.match_status, R.color.g555555);
            } else {
                leftInfo.setVisibility(View.VISIBLE);
                rightInfo.setVisibility(View.VISIBLE);
                if (isMatchEnded(model)) {
                    holder.setTextColor2(R.id.match_status, R.color.g555555);
                } else {
                    holder.setTextColor2(R.id.match_status, R.color.da4155);
                }
            }

            // The second comma field of each string is used when there are at least three fields;
            // otherwise "-" stays. Example: "a,b,c" gives "b" and "a,b" gives "-". This runs for
            // every status, so the placeholders above are replaced whenever a string has three
            // fields.
            String rangqiu = model.yazhi_jishi;
            String daxiao = model.daxiao_jishi;

            String rangqiuScore = "-";
            String daxiaoScore = "-";
            if (!TextUtils.isEmpty(rangqiu)) {
                String[] split = rangqiu.split(",");
                if (split.length > 2) {
                    rangqiuScore = split[1];
                }
            }
            if (!TextUtils.isEmpty(daxiao)) {
                String[] split = daxiao.split(",");
                if (split.length > 2) {
                    daxiaoScore = split[1];
                }
            }

            // The give_way value is negated and rounded half-up to two decimals: "1.5" becomes
            // -1.5, "-0.75" becomes 0.75, "0.125" becomes -0.13. Non-numeric text is shown
            // unchanged, and an empty second field leaves the view's earlier text.
            if (!TextUtils.isEmpty(rangqiuScore)) {
                if(!rangqiuScore.equals("-")) {
                    try {
                        BigDecimal bigDecimalCurrent = new BigDecimal(rangqiuScore);
                        BigDecimal reversedCurrent = new BigDecimal("0").subtract(bigDecimalCurrent).setScale(2, BigDecimal.ROUND_HALF_UP);
                        holder.setText2(R.id.tv_half_score, context.getString(R.string.give_way) + ":" + reversedCurrent.doubleValue());
                    } catch (NumberFormatException e) {
                        holder.setText2(R.id.tv_half_score, context.getString(R.string.give_way) + ":" + rangqiuScore);
                    }
                }else {
                    holder.setText2(R.id.tv_half_score, context.getString(R.string.give_way) + ":" + rangqiuScore);
                }

            }
            holder.setText2(R.id.tv_corner_score, context.getString(R.string.total) + ":" + daxiaoScore);
        }

        // Flag 1 paints red and 2 green, each followed by a flash that restores #999999. Flag 0
        // sets #999999 directly, and any other value keeps the current colour.
        int colorGrey = Color.parseColor("#999999");
        int colorRed = Color.RED;
        int colorGreen = context.getResources().getColor(R.color.g_2e8b57);

        TextView tvRang = holder.getView(R.id.tv_half_score);
        TextView tvDaxiao = holder.getView(R.id.tv_corner_score);

        if(model.rangChange==1){
            tvRang.setTextColor(colorRed);
            animateColorChange(tvRang,colorGrey);
        }else if(model.rangChange== 2){
            tvRang.setTextColor(colorGreen);
            animateColorChange(tvRang,colorGrey);
        }else if(model.rangChange==0){
            tvRang.setTextColor(colorGrey);
        }

        if(model.totalChange== 1){
            tvDaxiao.setTextColor(colorRed);
            animateColorChange(tvDaxiao,colorGrey);
        }else if(model.totalChange== 2){
            tvDaxiao.setTextColor(colorGreen);
            animateColorChange(tvDaxiao,colorGrey);
        }else if(model.totalChange==0){
            tvDaxiao.setTextColor(colorGrey);
        }

        // Runs after the odds so that section scores and totals take the shared cells.
        bindScoreItems(holder, model);

        // This final row-three visibility overrides every earlier setting. Row three shows when
        // home sections remain after the all-zero clean-up or yazhi_jishi is present, and always
        // hides for a basketball match with status_up 1.
        LinearLayout leftInfo = holder.getView(R.id.ll_row3_left_team_info);
        LinearLayout rightInfo = holder.getView(R.id.ll_row3_right_team_info);
        if ((model.home_score_xiaojie != null && model.home_score_xiaojie.size() > 0) || !TextUtils.isEmpty(model.yazhi_jishi)) {
            leftInfo.setVisibility(View.VISIBLE);
            rightInfo.setVisibility(View.VISIBLE);
        } else {
            leftInfo.setVisibility(View.GONE);
            rightInfo.setVisibility(View.GONE);

        }

        if ((TYPE_BASKETBALL == model.type) && (model.status_up==1)) {
            leftInfo.setVisibility(View.GONE);
            rightInfo.setVisibility(View.GONE);

        }

        ImageView imgMatchType = holder.getView(R.id.match_type_logo);

        // MATCHING uses the blinking time line: a 1.5 s linear fade from opaque to clear that
        // reverses forever, so each out-and-back pulse takes 3 s. It is attached with setAnimation
        // instead of being started, and is attached for basketball too even though that view is
        // hidden there.
        if (MatchStatus.MATCHING == model.matchStatus) {

            if (ExampleUtil.isNotEmpty(model.time)) {

                if (TYPE_BASKETBALL == model.type) {
                    holder.hideView(R.id.img_time_line);
                } else {
                    holder.showView(R.id.img_time_line);
                }

                View view = holder.getView(R.id.img_time_line);

                Animation animation = new AlphaAnimation(1f, 0f);

                //持续时间
                animation.setDuration(1500);

                //差值器，这里用的线性变化
                animation.setInterpolator(new LinearInterpolator());

                ///重复次数
                animation.setRepeatCount(Animation.INFINITE);

                //重复方式
                animation.setRepeatMode(Animation.REVERSE);

                view.setAnimation(animation);
            }

        } else if (TYPE_BASKETBALL == model.type) {

            // A non-MATCHING basketball match hides the time line.
            holder.hideView(R.id.img_time_line);

        } else if (TYPE_OLYMPIC == model.type) {

            // A non-MATCHING type-3 match drops the half and corner lines and shows its clogo
            // image instead.
            holder.hideView(R.id.tv_half_score);
            holder.hideView(R.id.tv_corner_score);

            bindMatchLogo(holder, model);
        }

        // The brand strip and the free-text note are evaluated last, from type,
        // sponsorshipBrandType and note.
        bindBrandLayout(holder, model);
        bindMatchNote(holder, model);
    }

    /**
     * 图片置灰
     */
    public final void grayscaleImage(ImageView imgMatchType) {

        // Saturation 0 turns the icon grey while keeping its shading, and alpha 0.45 dims it;
        // applyGrayFilter uses this for icons tagged SEX_LIVE_TAG.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        imgMatchType.setColorFilter(filter);
        imgMatchType.setAlpha(0.45f);
    }

    /**
     * Same pulse as the inline time-line animation: opaque to clear in 1.5 s, linear, reversing
     * without end.
     */
    public final void startBlinkAnimation(View view) {

        Animation animation = new AlphaAnimation(1f, 0f);

        //持续时间
        animation.setDuration(1500);

        //差值器，这里用的线性变化
        animation.setInterpolator(new LinearInterpolator());

        ///重复次数
        animation.setRepeatCount(Animation.INFINITE);

        //重复方式
        animation.setRepeatMode(Animation.REVERSE);

        view.setAnimation(animation);
    }

    /**
     * Sides are crossed: home_score_xiaojie fills the right cells and away_score_xiaojie the left.
     * In each list the last element is the total, not a cell; elements 0–3 before it fill cells
     * 1–4, and any elements from index 4 up to the last are skipped. Example: home [10,12,22] puts
     * 10 and 12 in right cells 1–2 and keeps 22 as the home total.
     */
    public final void bindScoreItems(SmartViewHolder holder, MatchEntry model) {
        List<Integer> home_score_xiaojie = model.home_score_xiaojie;
        List<Integer> away_score_xiaojie = model.away_score_xiaojie;

        leftItemView1 = holder.getView(R.id.tv_left_item1);
        leftItemView2 = holder.getView(R.id.tv_left_item2);
        leftItemView3 = holder.getView(R.id.tv_left_item3);
        TextView leftItemView4 = holder.getView(R.id.tv_left_item4);
        TextView leftItemView5 = holder.getView(R.id.tv_left_item5);

        TextView rightItemView1 = holder.getView(R.id.tv_right_item1);
        TextView rightItemView2 = holder.getView(R.id.tv_right_item2);
        TextView rightItemView3 = holder.getView(R.id.tv_right_item3);
        TextView rightItemView4 = holder.getView(R.id.tv_right_item4);
        TextView rightItemView5 = holder.getView(R.id.tv_right_item5);

        // leftTotalScore holds the home total and rightTotalScore the away total; they are written
        // crossed below, so each lands on its team's side.
        int leftTotalScore = 0;
        int rightTotalScore = 0;

        if ((home_score_xiaojie != null && home_score_xiaojie.size() > 0)) {
            for (int i = 0; i < home_score_xiaojie.size(); i++) {
                // The last element is always taken as the total, so a one-element list gives a
                // total and no cells.
                if (i == home_score_xiaojie.size() - 1) {
                    leftTotalScore=home_score_xiaojie.get(i);

                } else {
                    // Each cell uses its own hsx flag: 1 red, 2 green (both then flash back to
                    // #999999), 0 grey, and other values keep the colour. Case 3 also makes the
                    // fourth column visible.
                    switch (i) {
                        case 0:

                            holder.setText2(R.id.tv_right_item1, String.valueOf(home_score_xiaojie.get(i)));
                            int changeScoreHome1 = model.hsx1;
                            if(changeScoreHome1==1){
                                rightItemView1.setTextColor(Color.RED);
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(rightItemView1,textColor);

                            }else if(changeScoreHome1==2){
                                rightItemView1.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(rightItemView1,textColor);

                            }else if(changeScoreHome1==0){
                                rightItemView1.setTextColor(Color.parseColor("#999999"));

                            }
                            break;
                        case 1:
                            holder.setText2(R.id.tv_right_item2, String.valueOf(home_score_xiaojie.get(i)));

                            int changeScoreHome2 = model.hsx2;
                            if(changeScoreHome2==1){
                                rightItemView2.setTextColor(Color.RED);
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(rightItemView2,textColor);

                            }else if(changeScoreHome2==2){
                                rightItemView2.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(rightItemView2,textColor);

                            }else if(changeScoreHome2==0){
                                rightItemView2.setTextColor(Color.parseColor("#999999"));

                            }
                            break;
                        case 2:
                            holder.setText2(R.id.tv_right_item3, String.valueOf(home_score_xiaojie.get(i)));

                            int changeScoreHome3 = model.hsx3;
                            if(changeScoreHome3==1){
                                rightItemView3.setTextColor(Color.RED);
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(rightItemView3,textColor);

                            }else if(changeScoreHome3==2){
                                rightItemView3.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(rightItemView3,textColor);

                            }else if(changeScoreHome3==0){
                                rightItemView3.setTextColor(Color.parseColor("#999999"));

                            }
                            break;
                        case 3:
                            holder.showView(R.id.tv_right_item4);
                            holder.setText2(R.id.tv_right_item4, String.valueOf(home_score_xiaojie.get(i)));

                            int changeScoreHome4 = model.hsx4;
                            if(changeScoreHome4==1){
                                rightItemView4.setTextColor(Color.RED);
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(rightItemView4,textColor);

                            }else if(changeScoreHome4==2){
                                rightItemView4.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(rightItemView4,textColor);

                            }else if(changeScoreHome4==0){
                                rightItemView4.setTextColor(Color.parseColor("#999999"));

                            }


                            break;
                    }

                }
            }
        }

        if ((away_score_xiaojie != null && away_score_xiaojie.size() > 0)) {
            for (int i = 0; i < away_score_xiaojie.size(); i++) {

                // The away side mirrors the home loop into the left cells, using the asx flags.
                if (i == away_score_xiaojie.size() - 1) {
                    rightTotalScore = away_score_xiaojie.get(i);
                } else {
                    switch (i) {
                        case 0:
                            holder.setText2(R.id.tv_left_item1, String.valueOf(away_score_xiaojie.get(i)));

                            int changeScoreAWay1 = model.asx1;
                            if(changeScoreAWay1==1){
                                leftItemView1.setTextColor(Color.RED);
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(leftItemView1,textColor);

                            }else if(changeScoreAWay1==2){
                                leftItemView1.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(leftItemView1,textColor);

                            }else if(changeScoreAWay1==0){
                                leftItemView1.setTextColor(Color.parseColor("#999999"));

                            }
                            break;
                        case 1:
                            holder.setText2(R.id.tv_left_item2, String.valueOf(away_score_xiaojie.get(i)));

                            int changeScoreAWay2 = model.asx2;
                            if(changeScoreAWay2==1){
                                leftItemView2.setTextColor(Color.RED);
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(leftItemView2,textColor);

                            }else if(changeScoreAWay2==2){
                                leftItemView2.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(leftItemView2,textColor);

                            }else if(changeScoreAWay2==0){
                                leftItemView2.setTextColor(Color.parseColor("#999999"));

                            }
                            break;
                        case 2:
                            holder.setText2(R.id.tv_left_item3, String.valueOf(away_score_xiaojie.get(i)));

                            int changeScoreAWay3 = model.asx3;
                            if(changeScoreAWay3==1){
                                leftItemView3.setTextColor(Color.RED);
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(leftItemView3,textColor);

                            }else if(changeScoreAWay3==2){
                                leftItemView3.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(leftItemView3,textColor);

                            }else if(changeScoreAWay3==0){
                                leftItemView3.setTextColor(Color.parseColor("#999999"));

                            }

                            break;
                        case 3:
                            holder.showView(R.id.tv_left_item4);
                            holder.setText2(R.id.tv_left_item4, String.valueOf(away_score_xiaojie.get(i)));

                            int changeScoreAWay4 = model.asx4;
                            if(changeScoreAWay4==1){
                                leftItemView4.setTextColor(Color.RED);
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(leftItemView4,textColor);

                            }else if(changeScoreAWay4==2){
                                leftItemView4.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                int textColor = Color.parseColor("#999999");
                                animateColorChange(leftItemView4,textColor);

                            }else if(changeScoreAWay4==0){
                                leftItemView4.setTextColor(Color.parseColor("#999999"));

                            }

                            break;
                    }
                }
            }
        }

        // Totals show when either one is non-zero: the left column gets the away total and the
        // right the home total, coloured by asx5 and hsx5. Example: home 22 and away 0 show 0 on
        // the left and 22 on the right.
        if ((leftTotalScore != 0 || rightTotalScore != 0)) {
            holder.showView(R.id.tv_left_item5);
            holder.showView(R.id.tv_right_item5);
            holder.setText2(R.id.tv_left_item5, String.valueOf(rightTotalScore));
            holder.setText2(R.id.tv_right_item5, String.valueOf(leftTotalScore));

            int changeScoreAWay5 = model.asx5;
            if(changeScoreAWay5==1){
                leftItemView5.setTextColor(Color.RED);
                int textColor = Color.parseColor("#999999");
                animateColorChange(leftItemView5,textColor);

            }else if(changeScoreAWay5==2){
                leftItemView5.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                int textColor = Color.parseColor("#999999");
                animateColorChange(leftItemView5,textColor);

            }else if(changeScoreAWay5==0){
                leftItemView5.setTextColor(Color.parseColor("#999999"));

            }


            int changeScoreHome5 = model.hsx5;
            if(changeScoreHome5==1){
                rightItemView5.setTextColor(Color.RED);
                int textColor = Color.parseColor("#999999");
                animateColorChange(rightItemView5,textColor);

            }else if(changeScoreHome5==2){
                rightItemView5.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                int textColor = Color.parseColor("#999999");
                animateColorChange(rightItemView5,textColor);

            }else if(changeScoreHome5==0){
                rightItemView5.setTextColor(Color.parseColor("#999999"));

            }
        } else {
            // Both totals zero: a type-3 match hides the half and corner lines and shows its clogo
            // image instead.
            if (TYPE_OLYMPIC == model.type) {
                holder.hideView(R.id.tv_half_score);
                holder.hideView(R.id.tv_corner_score);

                bindMatchLogo(holder, model);
            }

        }

    }

    /**
     * Flashes a value whose colour the caller has just set to red or green. An 800 ms fade-in, set
     * to repeat three times in reverse, blinks the text. A parallel 10 s hold animation keeps the
     * text opaque, and when it ends its listener sets startColor, so the change colour lasts about
     * SWITCH_DELAY_MS.
     */
    public void animateColorChange(TextView textView, int startColor) {
        AnimationSet animationSet = new AnimationSet(true);

        // 第一个动画，透明度闪烁
        Timber.d("动画开始"+textView.getText().toString());
        // Starts fully transparent, so the new value briefly vanishes before the blinking starts.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(800);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(3);
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);

        //动画组合
        animationSet.addAnimation(alphaAnimation);

        // 第二个动画，持续10秒后恢复文字颜色
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1f, 1f);
        // An alpha from 1 to 1 changes nothing visible; it only times the colour restore through
        // its end callback.
        alphaAnimation2.setDuration(SWITCH_DELAY_MS);
        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.d("alphaAnimation2开始---" + alphaAnimation2.getDuration());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Timber.d("alphaAnimation2结束---" + alphaAnimation2.getDuration());
                // startColor is the rest colour the caller passed, such as #999999, #555555 or
                // black.
                textView.setTextColor(startColor);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationSet.addAnimation(alphaAnimation2);

        // 启动动画
        textView.startAnimation(animationSet);

    }

    /**
     * Sets a background from a resource id and clears it after SWITCH_DELAY_MS with a delayed post
     * on the same view; bindScore passes a colour resource.
     */
    public void highlightTextView(final TextView textView,int colorId) {

        textView.setBackgroundResource(colorId);

        textView.postDelayed(() -> clearBackground(textView), SWITCH_DELAY_MS);
    }

    /**
     * Resource id 0 removes the background.
     */
    public static void clearBackground(TextView textView) {
        textView.setBackgroundResource(0);
    }

    // 10秒后恢复文字颜色
    public static void restoreTextColorDelayed(TextView textView, int startColor) {
        textView.postDelayed(() -> applyTextColor(textView, startColor), SWITCH_DELAY_MS);
    }

    public static void applyTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * 底部品牌摞得显示样式
     */
    public final void bindBrandLayout(SmartViewHolder holder, MatchEntry model) {
        // A null model hides the strip.
        if (model == null) {
            holder.hideView(R.id.llBrandLayout);
            return;
        }

        // The strip shows only for type 1 with sponsorshipBrandType 1; every other case hides it.
        if (model.type == 1 && model.sponsorshipBrandType == 1) {
            holder.showView(R.id.llBrandLayout);
        }else {
            holder.hideView(R.id.llBrandLayout);
        }
    }

    /**
     * Walks the view tree recursively. ImageViews tagged SEX_LIVE_TAG go through grayscaleImage.
     * Other images get full alpha and a GREY_COLOR tint. TextViews get GREY_COLOR text, and other
     * containers are walked in turn.
     */
    public final void applyGrayFilter(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                if (SEX_LIVE_TAG.equals(imageView.getTag())) {
                    grayscaleImage(imageView);
                } else {
                    imageView.setAlpha(1f);
                    // SRC_IN keeps only the icon's opaque pixels and fills them with GREY_COLOR,
                    // so the shape survives but its colours do not.
                    imageView.setColorFilter(GREY_COLOR, PorterDuff.Mode.SRC_IN);
                }
            } else if (child instanceof TextView) {
                ((TextView) child).setTextColor(GREY_COLOR);
            } else if (child instanceof ViewGroup) {
                applyGrayFilter((ViewGroup) child);
            }
        }
    }

    /**
     * An entry that isLiveSourceActive accepts is handed to XQ.loadAnchorLivingGif.
     */
    public final void setLiveIcon(ImageView imageView, MatchEntry model, MatchEntry.LiveUrl liveUrl) {
        if (isLiveSourceActive(model, liveUrl)) {
            XQ.loadAnchorLivingGif(context, imageView);
            return;
        }

        // getLiveIconRes gets the ended flag, so an index-0 entry shows ic_video_back after the
        // match.
        imageView.setImageResource(getLiveIconRes(liveUrl, isMatchEnded(model)));
    }

    /**
     * 根据直播源类型、名称和状态选择图标
     */
    public final int getLiveIconRes(MatchEntry.LiveUrl liveUrl, boolean resultMatch) {
        // Order of checks: null gives the disabled video icon. broadcastType 1 gives ic_sex_live.
        // A name containing "动画" gives the animation icon. Index 0 gives ic_video_back when ended
        // and ic_live_streamer otherwise, whatever the status. Index 1 or a name with "中文" gives
        // hd_zh; index 2 or "高清" gives hd; the rest get the plain video icon. Example: index 2
        // named with "中文" gets hd_zh.
        if (liveUrl == null) {
            return R.mipmap.ic_live_video_disable;
        }
        String name = liveUrl.name;
        // Enabled means status exactly 1; it picks the enabled or disable variant in the later
        // branches.
        boolean enabled = 1 == liveUrl.status;
        if (isSexLive(liveUrl)) {
            return R.mipmap.ic_sex_live;
        }
        if (!TextUtils.isEmpty(name) && name.contains("动画")) {
            return enabled ? R.mipmap.ic_live_anim : R.mipmap.ic_live_anim_disable;
        }
        if (liveUrl.index == 0) {
            return resultMatch ? R.mipmap.ic_video_back : R.mipmap.ic_live_streamer;
        }
        if (liveUrl.index == 1 || (!TextUtils.isEmpty(name) && name.contains("中文"))) {
            return enabled ? R.mipmap.ic_live_video_hd_zh : R.mipmap.ic_live_video_hd_zh_disable;
        }
        if (liveUrl.index == 2 || (!TextUtils.isEmpty(name) && name.contains("高清"))) {
            return enabled ? R.mipmap.ic_live_video_hd : R.mipmap.ic_live_video_hd_disable;
        }
        return enabled ? R.mipmap.ic_live_video : R.mipmap.ic_live_video_disable;
    }

    /**
     * False clears the tag, so a recycled icon does not keep the marker; null views are ignored.
     */
    public final void setSexLiveTag(ImageView imageView, boolean sexLive) {
        if (imageView == null) {
            return;
        }
        imageView.setTag(sexLive ? SEX_LIVE_TAG : null);
    }

    /**
     * Rebuilds the source strip for the vertical card. Entries come from live_urls when it has
     * any, else from the first global_live_urls entry, else none. An ended match without a usable
     * entry gets a playback entry, and status_up 1 greys the strip.
     */
    public final void bindLiveVideo(SmartViewHolder holder, MatchEntry model) {
        LinearLayout rootLiveVideo = holder.getView(R.id.root_live_video);
        LinearLayout supplement = holder.getView(R.id.supplement);
        LinearLayout llPlaySrc = holder.getView(R.id.ll_play_src);

        ImageView ivPlayIcon = holder.getView(R.id.iv_match_status);
        // Undoes the filter, alpha and tag that a grey-out may have left on this recycled icon.
        ivPlayIcon.clearColorFilter();
        ivPlayIcon.setAlpha(1f);
        setSexLiveTag(ivPlayIcon, false);

        // Built views are removed before rebuilding. In ll_play_src only tagged children are
        // removed, so children from the layout stay.
        rootLiveVideo.removeAllViews();
        supplement.removeAllViews();
        removeDynamicViews(llPlaySrc);

        // Without either live flag, everything is hidden and the method returns before the
        // ended-match playback fallback and the grey-out.
        if (!model.showLiveVideo && !model.showLiveAnim) {
            holder.hideView(R.id.iv_match_status);
            holder.hideView(R.id.match_src);
            holder.hideView(R.id.ll_play_src);
            return;
        }

        boolean hasMatchSource = false;

        // The list path uses built views, so the static icon and label are hidden.
        if (model.live_urls != null && !model.live_urls.isEmpty()) {
            holder.hideView(R.id.iv_match_status);
            holder.hideView(R.id.match_src);

            List<MatchEntry.LiveUrl> sourceList;
            // Ended: entries with a room and a real video_url, at most the first two. Otherwise
            // filterLiveUrls picks up to two by its own priority.
            if (isMatchEnded(model)) {
                List<MatchEntry.LiveUrl> filtered = filterPlayableUrls(filterVideoUrls(model.live_urls));
                sourceList = filtered.size() > 2 ? new ArrayList<>(filtered.subList(0, 2)) : filtered;
            } else {
                sourceList = filterLiveUrls(model.live_urls);
            }
            if (!sourceList.isEmpty()) {
                holder.showView(R.id.ll_play_src);
                hasMatchSource = true;
                // Names are cut to one character plus "..." only when two entries share the row
                // with the lineup or intelligence icon.
                boolean truncateName = sourceList.size() > 1 &&
                        (model.lineup == 1 || model.intelligence == 1);
                for (int i = 0; i < sourceList.size(); i++) {
                    MatchEntry.LiveUrl liveUrl = sourceList.get(i);
                    if (liveUrl == null) {
                        continue;
                    }
                    addLiveSourceView(llPlaySrc, model, liveUrl, i, truncateName);
                }
            } else {
                holder.hideView(R.id.ll_play_src);
            }
        } else if (model.global_live_urls != null && model.global_live_urls.size() > 0) {
            // Fallback: only the first global entry is shown, through the static icon and label.
            holder.showView(R.id.iv_match_status);
            holder.showView(R.id.match_src);

            MatchEntry.LiveUrl liveUrl = model.global_live_urls.get(0);
            if (liveUrl != null) {
                String s = ExampleUtil.isEmpty(liveUrl.name) ? "" : liveUrl.name;
                // Animation entry: icon only, no label. When enabled, tapping anywhere on
                // ll_play_src opens the player by that name.
                boolean isAnim = !TextUtils.isEmpty(s) && s.contains("动画");
                if (isAnim) {
                    holder.hideView(R.id.match_src);
                    if (1 == liveUrl.status) {
                        holder.setImageResource2(R.id.iv_match_status, R.mipmap.ic_live_anim);
                    } else {
                        holder.setImageResource2(R.id.iv_match_status, R.mipmap.ic_live_anim_disable);
                    }
                    if (1 != liveUrl.status) {
                        holder.getView(R.id.iv_match_status).setEnabled(false);
                    } else {
                        hasMatchSource = true;
                        View v = holder.getView(R.id.ll_play_src);
                        holder.getView(R.id.iv_match_status).setEnabled(true);
                        v.setOnClickListener(view -> playLiveStream(model, s, view));
                    }
                } else {
                    // A broadcastType-1 entry hides the label when unnamed; other entries always
                    // show the label, empty if the name is.
                    boolean sexLive = isSexLive(liveUrl);
                    if (sexLive) {
                        if (TextUtils.isEmpty(s)) {
                            holder.hideView(R.id.match_src);
                        } else {
                            holder.showView(R.id.match_src);
                            holder.setText2(R.id.match_src, s);
                        }
                    } else {
                        holder.showView(R.id.match_src);
                        holder.setText2(R.id.match_src, s);
                    }

                    if (sexLive) {
                        holder.setImageResource2(R.id.iv_match_status, R.mipmap.ic_sex_live);
                        setSexLiveTag(ivPlayIcon, true);
                    } else {
                        setSexLiveTag(ivPlayIcon, false);
                        // Index 0 goes through setLiveIcon, so it can show the live image; indexes
                        // 1, 2 and the rest use enabled or disable icons by status.
                        switch (liveUrl.index) {
                            case 0:
                                setLiveIcon(ivPlayIcon, model, liveUrl);
                                break;
                            case 1:
                                if (1 == liveUrl.status) {
                                    holder.setImageResource2(R.id.iv_match_status, R.mipmap.ic_live_video_hd_zh);
                                } else {
                                    holder.setImageResource2(R.id.iv_match_status, R.mipmap.ic_live_video_hd_zh_disable);
                                }
                                break;
                            case 2:
                                if (1 == liveUrl.status) {
                                    holder.setImageResource2(R.id.iv_match_status, R.mipmap.ic_live_video_hd);
                                } else {
                                    holder.setImageResource2(R.id.iv_match_status, R.mipmap.ic_live_video_hd_disable);
                                }
                                break;
                            default:
                                if (1 == liveUrl.status) {
                                    holder.setImageResource2(R.id.iv_match_status, R.mipmap.ic_live_video);
                                } else {
                                    holder.setImageResource2(R.id.iv_match_status, R.mipmap.ic_live_video_disable);
                                }
                                break;
                        }
                    }

                    TextView tvMatchSrc = holder.getView(R.id.match_src);
                    // Disabled entries dim the label with black_overlay, disable the row and
                    // remove its click. Enabled ones restore black text and open the player by
                    // name via playMatchVideo.
                    if (1 != liveUrl.status) {
                        holder.getView(R.id.iv_match_status).setEnabled(false);
                        tvMatchSrc.setEnabled(false);
                        tvMatchSrc.setTextColor(context.getResources().getColor(R.color.black_overlay));
                        View vDis = holder.getView(R.id.ll_play_src);
                        vDis.setEnabled(false);
                        vDis.setOnClickListener(null);
                    } else {
                        hasMatchSource = true;
                        tvMatchSrc.setTextColor(context.getResources().getColor(R.color.black));
                        View v = holder.getView(R.id.ll_play_src);
                        v.setEnabled(true);
                        holder.getView(R.id.iv_match_status).setEnabled(true);
                        tvMatchSrc.setEnabled(true);
                        v.setOnClickListener(view -> playMatchVideo(model, s, view));
                    }
                }
            }
        } else {
            holder.hideView(R.id.iv_match_status);
            holder.hideView(R.id.match_src);
        }

        // Ended match with no entry from the branches above: playback entries come from roomed
        // live_urls entries with a real video_url, otherwise from the match-level video_url,
        // otherwise the strip hides.
        if (isMatchEnded(model) && !hasMatchSource) {
            holder.hideView(R.id.iv_match_status);
            holder.hideView(R.id.match_src);
            // Iterates from the end so that removals do not shift indexes still to be visited.
            for (int i = llPlaySrc.getChildCount() - 1; i >= 0; i--) {
                View child = llPlaySrc.getChildAt(i);
                if (child.getTag() != null && "dynamic_playback".equals(child.getTag())) {
                    llPlaySrc.removeViewAt(i);
                }
            }
            List<MatchEntry.LiveUrl> backList = new ArrayList<>();
            if (model.live_urls != null && !model.live_urls.isEmpty()) {
                for (MatchEntry.LiveUrl url : model.live_urls) {
                    // Same test as filterPlayableUrls (non-null, with a room, a real video_url),
                    // keeping the order of live_urls.
                    if (url != null && hasRoom(url) && isValidUrl(url.video_url)) {
                        backList.add(url);
                    }
                }
            }

            if (!backList.isEmpty()) {
                holder.showView(R.id.ll_play_src);
                for (int i = 0; i < backList.size(); i++) {
                    MatchEntry.LiveUrl url = backList.get(i);
                    String name = ExampleUtil.isEmpty(url.name) ? "" : url.name;
                    // Names longer than three characters are cut to three plus "...": "ABCDE"
                    // becomes "ABC...".
                    if (!TextUtils.isEmpty(name) && name.length() > 3) {
                        name = name.substring(0, 3) + "...";
                    }

                    // Each entry is a horizontal row holding a 14×9 dp playback icon and an 11 sp
                    // single-line name. It is tagged dynamic_playback, so the next bind removes
                    // it.
                    LinearLayout containerLayout = new LinearLayout(context);
                    containerLayout.setOrientation(LinearLayout.HORIZONTAL);
                    containerLayout.setGravity(Gravity.CENTER_VERTICAL);
                    containerLayout.setTag("dynamic_playback");

                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                            ViewTool.dp2px(context, 14), ViewTool.dp2px(context, 9));
                    imageView.setLayoutParams(imgParams);
                    imageView.setImageResource(R.mipmap.ic_video_back);

                    TextView textView = new TextView(context);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textParams.leftMargin = ViewTool.dp2px(context, 4);
                    textParams.rightMargin = ViewTool.dp2px(context, 3);
                    textView.setLayoutParams(textParams);
                    textView.setText(name);
                    textView.setTextSize(11);
                    textView.setTextColor(context.getResources().getColor(R.color.black));
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);

                    containerLayout.addView(imageView);
                    containerLayout.addView(textView);

                    // getLiveVideoUrl returns this entry's video_url or, failing that, the
                    // match's, because the match has ended on this path.
                    String url1 = getLiveVideoUrl(model, url);
                    // The click title keeps the full name, while the label shows the shortened
                    // one.
                    String title = ExampleUtil.isEmpty(url.name) ? "" : url.name;

                    containerLayout.setOnClickListener(v -> playPlaybackItem(url, url1, title, model, v));

                    llPlaySrc.addView(containerLayout);
                }
            } else if (isValidUrl(model.video_url)) {
                // A single entry titled with app_i18n_0175 that opens the match-level recording
                // via playDefaultPlayback.
                holder.showView(R.id.ll_play_src);
                LinearLayout containerLayout = new LinearLayout(context);
                containerLayout.setOrientation(LinearLayout.HORIZONTAL);
                containerLayout.setGravity(Gravity.CENTER_VERTICAL);
                containerLayout.setTag("dynamic_playback");

                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                        ViewTool.dp2px(context, 14), ViewTool.dp2px(context, 9));
                imageView.setLayoutParams(imgParams);
                imageView.setImageResource(R.mipmap.ic_video_back);

                TextView textView = new TextView(context);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textParams.leftMargin = ViewTool.dp2px(context, 4);
                textParams.rightMargin = ViewTool.dp2px(context, 3);
                textView.setLayoutParams(textParams);
                textView.setText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0175));
                textView.setTextSize(11);
                textView.setTextColor(context.getResources().getColor(R.color.black));
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                containerLayout.addView(imageView);
                containerLayout.addView(textView);

                containerLayout.setOnClickListener(v -> {
                    playDefaultPlayback(model, v);
                });

                llPlaySrc.addView(containerLayout);
            } else {
                holder.hideView(R.id.ll_play_src);
            }
        }

        // status_up 1 greys whatever the strip shows, after all entries exist.
        if (model.status_up == 1) {
            grayOutLiveSources(holder);
        }
    }

    /**
     * Only a visible strip is greyed; a hidden one is left untouched.
     */
    public final void grayOutLiveSources(SmartViewHolder holder) {
        LinearLayout llPlaySrc = holder.getView(R.id.ll_play_src);
        if (llPlaySrc != null && llPlaySrc.getVisibility() == View.VISIBLE) {
            applyGrayFilter(llPlaySrc);
        }
    }

    /**
     * Removes only children tagged dynamic_playback or dynamic_live_src; iterating backwards keeps
     * the remaining indexes valid during removal. A null container is ignored.
     */
    public final void removeDynamicViews(LinearLayout llPlaySrc) {
        if (llPlaySrc == null) {
            return;
        }
        for (int i = llPlaySrc.getChildCount() - 1; i >= 0; i--) {
            Object tag = llPlaySrc.getChildAt(i).getTag();
            if (tag != null && ("dynamic_playback".equals(tag) || "dynamic_live_src".equals(tag))) {
                llPlaySrc.removeViewAt(i);
            }
        }
    }

    /**
     * Sorts non-null entries into three buckets in source order: with a room, else animation, else
     * other. The result is two roomed entries if there are two; else one roomed plus the first
     * animation; else the first other plus the first animation; else the first animation; else
     * empty. Example: [anim, A(room), other, B(room)] gives [A, B], and [anim, other] gives
     * [other, anim]. A roomed animation entry counts as roomed.
     */
    public final List<MatchEntry.LiveUrl> filterLiveUrls(List<MatchEntry.LiveUrl> source) {
        List<MatchEntry.LiveUrl> result = new ArrayList<>();
        if (source == null || source.isEmpty()) {
            return result;
        }

        List<MatchEntry.LiveUrl> playable = new ArrayList<>();
        List<MatchEntry.LiveUrl> animation = new ArrayList<>();
        List<MatchEntry.LiveUrl> other = new ArrayList<>();

        for (MatchEntry.LiveUrl url : source) {
            if (url == null) {
                continue;
            }
            if (hasRoom(url)) {
                playable.add(url);
            } else if (isAnimationUrl(url)) {
                animation.add(url);
            } else {
                other.add(url);
            }
        }

        if (playable.size() >= 2) {
            result.add(playable.get(0));
            result.add(playable.get(1));
        } else if (playable.size() == 1) {
            result.add(playable.get(0));
            if (!animation.isEmpty()) {
                result.add(animation.get(0));
            }
        } else if (!other.isEmpty()) {
            result.add(other.get(0));
            if (!animation.isEmpty()) {
                result.add(animation.get(0));
            }
        } else if (!animation.isEmpty()) {
            result.add(animation.get(0));
        }

        if (result.size() > 2) {
            return new ArrayList<>(result.subList(0, 2));
        }
        return result;
    }

    /**
     * Builds one icon-and-name entry tagged dynamic_live_src, so removeDynamicViews drops it on
     * the next bind. The icon comes from setLiveIcon and carries SEX_LIVE_TAG when applicable, so
     * a grey-out can treat it apart.
     */
    public final void addLiveSourceView(LinearLayout container, MatchEntry model, MatchEntry.LiveUrl liveUrl, int index, boolean truncateName) {
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLayout.setTag("dynamic_live_src");

        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayout.setLayoutParams(itemLp);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                ViewTool.dp2px(context, 14), ViewTool.dp2px(context, 9));
        imageView.setLayoutParams(imgParams);

        // Computed once; it drives both clickability and the choice of listener.
        boolean mustBeEnded = isMatchEnded(model);
        setLiveIcon(imageView, model, liveUrl);
        setSexLiveTag(imageView, isSexLive(liveUrl));

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = ViewTool.dp2px(context, 4);
        textParams.rightMargin = ViewTool.dp2px(context, 3);
        textView.setLayoutParams(textParams);

        String name = ExampleUtil.isEmpty(liveUrl.name) ? "" : liveUrl.name;
        boolean isAnim = !TextUtils.isEmpty(name) && name.contains("动画");
        // The name is hidden for animation entries and for unnamed broadcastType-1 entries. With
        // truncateName, a name longer than two characters becomes its first character plus "...":
        // "ABC" gives "A...", while "AB" stays.
        boolean hideSexName = isSexLive(liveUrl) && TextUtils.isEmpty(name);
        if (!isAnim && !hideSexName) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(truncateName && name.length() > 2 ? name.substring(0, 1) + "..." : name);
        } else {
            textView.setVisibility(View.GONE);
        }

        textView.setTextSize(11);
        textView.setMaxLines(1);

        boolean hasRoom = hasRoom(liveUrl);
        // Ended match: clickable only with a room and a real video_url. Otherwise: clickable when
        // status is 1. Entries that are not clickable get black_overlay text, are disabled and get
        // no listener.
        boolean clickable = mustBeEnded ? (hasRoom && isValidUrl(liveUrl.video_url)) : (liveUrl.status == 1);

        textView.setTextColor(context.getResources().getColor(clickable ? R.color.black : R.color.black_overlay));

        itemLayout.setEnabled(clickable);
        imageView.setEnabled(clickable);
        textView.setEnabled(clickable);

        itemLayout.addView(imageView);
        itemLayout.addView(textView);

        // An ended, roomed entry opens its recorded URL via playLiveUrl. The ended case already
        // requires a room, so every other clickable entry is a not-ended one, opened by name.
        if (clickable) {
            String title = ExampleUtil.isEmpty(liveUrl.name) ? "" : liveUrl.name;
            if (mustBeEnded && hasRoom) {
                String url = getLiveVideoUrl(model, liveUrl);
                itemLayout.setOnClickListener(v -> playLiveUrl(liveUrl, model, title, url, v));
            } else {
                itemLayout.setOnClickListener(v -> playNamedVideo(model, title, v));
            }
        }

        container.addView(itemLayout);
    }

    /**
     * Returns early if the holder lacks any of the three views. The lineup and intelligence icons
     * show for flags equal to 1, and the container hides when neither flag is set.
     */
    public final void bindExtraInfo(SmartViewHolder holder, MatchEntry model) {
        View llExtra = holder.getView(R.id.ll_match_extra_info);
        ImageView ivLineup = holder.getView(R.id.iv_match_extra_lineup);
        ImageView ivIntelligence = holder.getView(R.id.iv_match_extra_intelligence);

        if (llExtra == null || ivLineup == null || ivIntelligence == null) {
            return;
        }

        if (model == null) {
            llExtra.setVisibility(View.GONE);
            ivLineup.setVisibility(View.GONE);
            ivIntelligence.setVisibility(View.GONE);
            return;
        }

        boolean showLineup = model.lineup == 1;
        boolean showIntelligence = model.intelligence == 1;

        if (!showLineup && !showIntelligence) {
            llExtra.setVisibility(View.GONE);
            ivLineup.setVisibility(View.GONE);
            ivIntelligence.setVisibility(View.GONE);
            return;
        }

        ivLineup.setVisibility(showLineup ? View.VISIBLE : View.GONE);
        ivIntelligence.setVisibility(showIntelligence ? View.VISIBLE : View.GONE);

        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) ivIntelligence.getLayoutParams();
        if (lp != null) {
            // The dp_2 start margin separates the icons only when both are shown; a lone
            // intelligence icon gets 0.
            int margin = showLineup && showIntelligence
                    ? ivIntelligence.getResources().getDimensionPixelSize(R.dimen.dp_2)
                    : 0;
            lp.setMarginStart(margin);
            ivIntelligence.setLayoutParams(lp);
        }

        llExtra.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the player by source name with no direct URL; the view argument is not read.
     */
    public static void playMatchVideo(MatchEntry model, String title, View v) {
        MatchEntry src = model;
        ActivitySimilarVideo.launch(src.type, src.id, title, "");
    }



    /**
     * Stores the whole LiveUrl as fastjson text under live_url_item with a synchronous commit, so
     * the value is written before the player is launched with the title and the recorded URL.
     */
    public static void playPlaybackItem(MatchEntry.LiveUrl url, String videoUrl, String title, MatchEntry model, View v) {
        String param = JSON.toJSONString(url);
        SPUtils.getInstance().put("live_url_item", param, true);
        Timber.d("赛果回放：传递LiveUrl对象 playbackUrl=" + videoUrl + " name=" + title);
        MatchEntry m = model;
        ActivitySimilarVideo.launch(m.type, m.id, title, videoUrl);
    }

    /**
     * Opens the match-level recording under the app_i18n_0175 title.
     */
    public static void playDefaultPlayback(MatchEntry model, View v) {
        MatchEntry m = model;
        ActivitySimilarVideo.launch(m.type, m.id, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0175), m.video_url);
    }

    /**
     * Same launch as playMatchVideo; used for the global animation entry.
     */
    public static void playLiveStream(MatchEntry model, String title, View v) {
        MatchEntry src = model;
        ActivitySimilarVideo.launch(src.type, src.id, title, "");
    }

    /**
     * Same storage and launch as playPlaybackItem without the log line; used by built entries of
     * ended matches.
     */
    public static void playLiveUrl(MatchEntry.LiveUrl liveUrl, MatchEntry model, String title, String videoUrl, View v) {
        String url = JSON.toJSONString(liveUrl);
        SPUtils.getInstance().put("live_url_item", url, true);
        MatchEntry m = model;
        ActivitySimilarVideo.launch(m.type, m.id, title, videoUrl);
    }

    /**
     * Launch by title only; used for not-ended entries in the built strip.
     */
    public static void playNamedVideo(MatchEntry model, String title, View v) {
        MatchEntry src = model;
        ActivitySimilarVideo.launch(src.type, src.id, title, "");
    }

    /**
     * True only for an entry with a room and status 1, on a match that has not ended and whose
     * status_up lies in the range isLiveStatus accepts.
     */
    public final boolean isLiveSourceActive(MatchEntry model, MatchEntry.LiveUrl liveUrl) {
        if (model == null || liveUrl == null || !hasRoom(liveUrl) || liveUrl.status != 1) {
            return false;
        }
        if (isMatchEnded(model)) {
            return false;
        }
        return isLiveStatus(model);
    }

    /**
     * Live ranges: football status_up 2–7, basketball 2–9; every other type is never live.
     * Example: football 8 is false, the value isMatchEnded treats as ended.
     */
    public final boolean isLiveStatus(MatchEntry model) {
        if (model == null) {
            return false;
        }
        int status = model.status_up;
        if (model.type == TYPE_FOOTBALL) {
            return status >= 2 && status <= 7;
        } else if (model.type == TYPE_BASKETBALL) {
            return status >= 2 && status <= 9;
        }
        return false;
    }

    /**
     * Only ended matches get a direct URL: the entry's own video_url first, then the match's.
     * Not-ended or roomless entries get an empty string and are opened by name.
     */
    public final String getLiveVideoUrl(MatchEntry model, MatchEntry.LiveUrl liveUrl) {
        if (liveUrl == null || !hasRoom(liveUrl)) {
            return "";
        }
        if (isMatchEnded(model)) {
            if (isValidUrl(liveUrl.video_url)) {
                return liveUrl.video_url;
            }
            if (isValidUrl(model.video_url)) {
                return model.video_url;
            }
        }
        return "";
    }

    /**
     * A URL counts unless it is empty or equals the placeholder "暂无"; no format check is made.
     */
    public final boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return !"暂无".equals(url);
    }

    /**
     * Ended means football status_up 8 or basketball status_up 10. Every other type never counts
     * as ended, so it always takes the not-ended paths.
     */
    public final boolean isMatchEnded(MatchEntry model) {
        if (model == null) {
            return false;
        }
        if (model.type == TYPE_FOOTBALL) {
            return model.status_up == 8;
        } else if (model.type == TYPE_BASKETBALL) {
            return model.status_up == 10;
        }
        return false;
    }

    /**
     * broadcastType 1 selects ic_sex_live and the SEX_LIVE_TAG handling.
     */
    public final boolean isSexLive(MatchEntry.LiveUrl liveUrl) {
        return liveUrl != null && liveUrl.broadcastType == 1;
    }

    /**
     * A room number of 0 or more counts as a room and a negative one as none; a null entry has
     * none.
     */
    public final boolean hasRoom(MatchEntry.LiveUrl liveUrl) {
        return liveUrl != null && liveUrl.room_num >= 0;
    }

    /**
     * Keeps non-null entries that have a room and a real video_url, in order; returns an empty
     * list for null input.
     */
    public final List<MatchEntry.LiveUrl> filterPlayableUrls(List<MatchEntry.LiveUrl> source) {
        List<MatchEntry.LiveUrl> result = new ArrayList<>();
        if (source == null || source.isEmpty()) {
            return result;
        }
        for (MatchEntry.LiveUrl url : source) {
            if (url != null && hasRoom(url) && isValidUrl(url.video_url)) {
                result.add(url);
            }
        }
        return result;
    }

    /**
     * Keeps entries with a room; nulls drop out because hasRoom rejects them.
     */
    public final List<MatchEntry.LiveUrl> filterVideoUrls(List<MatchEntry.LiveUrl> source) {
        List<MatchEntry.LiveUrl> result = new ArrayList<>();
        if (source == null || source.isEmpty()) {
            return result;
        }
        for (MatchEntry.LiveUrl url : source) {
            if (hasRoom(url)) {
                result.add(url);
            }
        }
        return result;
    }

    /**
     * 展示所有直播类型
     */
    public void addLiveItem(final MatchEntry entry, MatchEntry.LiveUrl liveUrl, LinearLayout rootLiveVideo, LinearLayout supplement, int index) {
        // Inflates the same item twice, once parented for each container, but adds only one.
        // Indexes 0–4 go to rootLiveVideo; 5 and up go to supplement, which is then made visible.
        // A null liveUrl gives a no-signals placeholder without an icon.
        View itemView1 = LayoutInflater.from(context).inflate(R.layout.layout_item_cat_list_h5_live, rootLiveVideo, false);
        View itemView2 = LayoutInflater.from(context).inflate(R.layout.layout_item_cat_list_h5_live, supplement, false);
        TextView tvLiveVideo1 = itemView1.findViewById(R.id.tv_live_video);
        ImageView imageViewStatus1 = itemView1.findViewById(R.id.iv_live_video);
        TextView tvLiveVideo2 = itemView2.findViewById(R.id.tv_live_video);
        ImageView imageViewStatus2 = itemView2.findViewById(R.id.iv_live_video);

        if (liveUrl != null) {
            final String sourceName = liveUrl.name;

            tvLiveVideo1.setText(sourceName);
            tvLiveVideo2.setText(sourceName);

            // A null name throws inside this try; the exception is logged and the item keeps the
            // inflated default icon. Disabled entries use the disable icons and input_text_hint
            // text.
            try {
                if (sourceName.contains("动画")) {
                    if (1 == liveUrl.status) {
                        imageViewStatus1.setImageResource(R.mipmap.ic_live_anim);
                        imageViewStatus2.setImageResource(R.mipmap.ic_live_anim);
                    } else {
                        imageViewStatus1.setImageResource(R.mipmap.ic_live_anim_disable);
                        tvLiveVideo1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                        imageViewStatus2.setImageResource(R.mipmap.ic_live_anim_disable);
                        tvLiveVideo2.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                    }
                } else {
                    switch (liveUrl.index) {
                        case 0:
                            setLiveIcon(imageViewStatus1, entry, liveUrl);
                            setLiveIcon(imageViewStatus2, entry, liveUrl);
                            if (1 != liveUrl.status) {
                                tvLiveVideo1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                                tvLiveVideo2.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                            }
                            break;
                        case 1:
                            if (1 == liveUrl.status) {
                                imageViewStatus1.setImageResource(R.mipmap.ic_live_video_hd_zh);
                                imageViewStatus2.setImageResource(R.mipmap.ic_live_video_hd_zh);
                            } else {
                                imageViewStatus1.setImageResource(R.mipmap.ic_live_video_hd_zh_disable);
                                tvLiveVideo1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                                imageViewStatus2.setImageResource(R.mipmap.ic_live_video_hd_zh_disable);
                                tvLiveVideo2.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                            }
                            break;
                        case 2:
                            if (1 == liveUrl.status) {
                                imageViewStatus1.setImageResource(R.mipmap.ic_live_video_hd);
                                imageViewStatus2.setImageResource(R.mipmap.ic_live_video_hd);
                            } else {
                                imageViewStatus1.setImageResource(R.mipmap.ic_live_video_hd_disable);
                                tvLiveVideo1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                                imageViewStatus2.setImageResource(R.mipmap.ic_live_video_hd_disable);
                                tvLiveVideo2.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                            }
                            break;
                        default:
                            if (1 == liveUrl.status) {
                                imageViewStatus1.setImageResource(R.mipmap.ic_live_video);
                                imageViewStatus2.setImageResource(R.mipmap.ic_live_video);
                            } else {
                                imageViewStatus1.setImageResource(R.mipmap.ic_live_video_disable);
                                tvLiveVideo1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                                imageViewStatus2.setImageResource(R.mipmap.ic_live_video_disable);
                                tvLiveVideo2.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("加载直播流图片失败");
            }

            // Only enabled entries get listeners, and each one opens the player by the captured
            // name.
            if (1 == liveUrl.status) {
                imageViewStatus1.setEnabled(true);
                imageViewStatus2.setEnabled(true);

                itemView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchEntry src = entry;
                        ActivitySimilarVideo.launch(src.type, src.id, sourceName, "");
                    }
                });
                itemView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchEntry src = entry;
                        ActivitySimilarVideo.launch(src.type, src.id, sourceName, "");
                    }
                });
            } else {
                imageViewStatus1.setEnabled(false);
                imageViewStatus2.setEnabled(false);
            }
        } else {
            imageViewStatus1.setEnabled(false);
            // Both copies show the translated no-signals text, with the icon disabled and hidden.
            tvLiveVideo1.setText(FanYiUtils.translate("index_noSignals",context.getResources().getString(R.string.no_more_signals_yet)));
            imageViewStatus1.setVisibility(View.GONE);

            imageViewStatus2.setEnabled(false);
            tvLiveVideo2.setText(FanYiUtils.translate("index_noSignals",context.getResources().getString(R.string.no_more_signals_yet)));
            imageViewStatus2.setVisibility(View.GONE);
        }

        if (index > 4) {
            supplement.setVisibility(View.VISIBLE);
            supplement.addView(itemView2);
        } else {
            rootLiveVideo.addView(itemView1);
        }
    }

    /**
     * Binds the index card; live items and the odds area are rebuilt from scratch each time.
     * Football shows half and corner titles plus a 3×3 odds grid; other types show a two-row grid
     * of the yazhi value and section scores.
     */
    public final void bindIndexCard(SmartViewHolder holder, MatchEntry model) {
        holder.showView(R.id.index_card_view);
        holder.hideView(R.id.card_view);
        //去除品牌显示，以及顶部时间线
        holder.hideView(R.id.llBrandLayout);
        holder.hideView(R.id.img_time_line2);
        holder.hideView(R.id.before_card_view);

        holder.setText2(R.id.team_left2, model.hteam_name);
        holder.setText2(R.id.team_right2, model.ateam_name);

        bindTeamLogo(holder, R.id.team_left_logo2, model.hteam_logo, model.type);
        bindTeamLogo(holder, R.id.team_right_logo2, model.ateam_logo, model.type);

        //比赛时间
        holder.setText2(R.id.match_hour2, model.matchHour);
        //比赛信息
        if (model.showHot) {
            // Hot rows show the badge instead of the name; the two never show together.
            holder.hideView(R.id.match_status2);
        } else {
            holder.showView(R.id.match_status2);
            holder.setText2(R.id.match_status2, model.name);
        }

        //顶部赛事日期
        holder.setText2(R.id.match_day, getDisplayDay(model.matchDay));
        //顶部赛事时间
        holder.setText2(R.id.match_hour, model.matchHour + " " + model.name);

        // The score is split at "-" into top and bottom lines, e.g. "3-1" gives "3" and "1". A
        // score with a change flag flashes both parts back to #555555.
        String score = model.score;
        if (!TextUtils.isEmpty(score)) {
            String[] split = score.split("-");
            holder.setText2(R.id.match_score2_top, split[0]);
            holder.setText2(R.id.match_score2_bot, split[1]);
            if (model.isChangeScore) {
                int colorText = Color.parseColor("#555555");
                animateScoreChange(holder.getView(R.id.match_score2_top), colorText);
                animateScoreChange(holder.getView(R.id.match_score2_bot), colorText);
            }
        }

        if (model.showHot) {
            holder.showView(R.id.match_hot2);
            XQ.loadHotAnim(context, (ImageView) holder.getView(R.id.match_hot2));
        } else {
            holder.hideView(R.id.match_hot2);
        }

        LinearLayout rootLiveVideo = holder.getView(R.id.root_live_video2);
        LinearLayout supplement = holder.getView(R.id.supplement2);

        rootLiveVideo.removeAllViews();
        supplement.removeAllViews();

        // With either live flag, every allLiveUrlList entry is added in order, the sixth onward
        // into supplement; without them, a single no-signals placeholder is shown.
        if (model.showLiveVideo || model.showLiveAnim) {
            if (model.allLiveUrlList != null) {
                for (int i = 0; i < model.allLiveUrlList.size(); i++) {
                    MatchEntry.LiveUrl liveUrl = model.allLiveUrlList.get(i);
                    addLiveItem(model, liveUrl, rootLiveVideo, supplement, i);
                }
            }
        } else {
            addLiveItem(model, null, rootLiveVideo, supplement, 0);
        }




        /*设置赔率数据*/
        LinearLayout parentLayout = holder.getView(R.id.ll_parent_content);
        // Odds rows are built in code, so the container is emptied first; otherwise rows would
        // stack on every rebind.
        parentLayout.removeAllViews();
        parentLayout.setGravity(Gravity.CENTER);

        if (model.type == TYPE_FOOTBALL) {
            holder.showView(R.id.view_space);
            // A football match with status_up 1 hides the three title views. Otherwise the time
            // line shows when there is a time, tv_title1 shows the half value or ":0-0",
            // color_title the time, and tv_title2 the corner value.
            if (model.status_up == 1) {
                holder.hideView(R.id.tv_title1);
                holder.hideView(R.id.color_title);
                holder.hideView(R.id.tv_title2);
            } else {
                if (ExampleUtil.isNotEmpty(model.time)) {
                    holder.showView(R.id.img_time_line2);
                    Timber.d("model.time=" + model.time);
                }else {
                    holder.getView(R.id.img_time_line2).clearAnimation();
                    holder.hideView(R.id.img_time_line2);
                    Timber.d("model.time为空");
                }
                holder.showView(R.id.tv_title1);
                holder.showView(R.id.color_title);
                holder.showView(R.id.tv_title2);


                if (!TextUtils.isEmpty(model.banchang)) {
                    holder.setText2(R.id.tv_title1, FanYiUtils.translate("index_half",context.getString(R.string.half))+":" + model.banchang);
                    if(ExampleUtil.isNotEmpty(model.time)){
                        holder.showView(R.id.color_title);
                        holder.setText2(R.id.color_title, model.time);
                    } else{
                        holder.hideView(R.id.color_title);
                    }
                    holder.setText2(R.id.tv_title2,FanYiUtils.translate("index_coner",context.getString(R.string.horn))+":" + model.jiaoqiu);
                } else {
                    holder.setText2(R.id.tv_title1, FanYiUtils.translate("index_half",context.getString(R.string.half))+":0-0");

                    if(ExampleUtil.isNotEmpty(model.time)){
                        holder.showView(R.id.color_title);
                        holder.setText2(R.id.color_title, model.time);
                    } else{
                        holder.hideView(R.id.color_title);
                    }

                    holder.setText2(R.id.tv_title2, FanYiUtils.translate("index_coner",context.getString(R.string.horn))+":" + model.jiaoqiu);
                }
            }


            // Empty arrays stand for missing strings, so the grid below gets empty cells instead
            // of failing.
            String[] split1 = new String[0];
            String[] split2 = new String[0];
            String[] split3 = new String[0];
            if (!TextUtils.isEmpty(model.yazhi_jishi)) {
                split1 = model.yazhi_jishi.split(",");

            }
            if (!TextUtils.isEmpty(model.ouzhi_jishi)) {
                split2 = model.ouzhi_jishi.split(",");

            }
            if (!TextUtils.isEmpty(model.daxiao_jishi)) {
                split3 = model.daxiao_jishi.split(",");

            }

            // Three rows (yazhi, ouzhi, daxiao), each with three cells 30 dp wide and a left
            // margin of 28 raw pixels, not dp. Cell text goes through formatOdds, and a missing
            // field leaves the cell empty.
            for (int i = 0; i < 3; i++) {
                LinearLayout ll2 = new LinearLayout(context);
                LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll2.setLayoutParams(parentParams);
                ll2.setOrientation(LinearLayout.HORIZONTAL);
                ll2.setGravity(Gravity.CENTER);

                for (int j = 0; j < 3; j++) {
                    TextView textView = new TextView(context);
                    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewTool.dp2px(context, 30), LinearLayout.LayoutParams.WRAP_CONTENT);
                    contentParams.leftMargin = 28;
                    textView.setLines(1);
                    textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    textView.setLayoutParams(contentParams);
                    int textColor = context.getResources().getColor(R.color.black);
                    textView.setTextColor(textColor);
                    textView.setTextSize(12);


                    if (i == 0) {
                        if (split1.length > j) {
                            textView.setText(formatOdds(split1[j]));

                            // Per-cell flag: 1 red and 2 green, both flashing back to black; any
                            // other value sets black directly.
                            switch (j){
                                case 0:
                                    int reviseYazhiCompany1 = model.changeYazhiJishi1;
                                    if(reviseYazhiCompany1==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(reviseYazhiCompany1==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else {
                                        textView.setTextColor(textColor);

                                    }

                                    break;


                                case 1:
                                    int reviseYazhiCompany2 = model.changeYazhiJishi2;
                                    if(reviseYazhiCompany2==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(reviseYazhiCompany2==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else {
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                                case 2:
                                    int reviseYazhiCompany3 = model.changeYazhiJishi3;
                                    if(reviseYazhiCompany3==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(reviseYazhiCompany3==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else {
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                            }


                        }
                    } else if (i == 1) {
                        if (split2.length > j) {
                            textView.setText(formatOdds(split2[j]));

                            switch (j){
                                case 0:
                                    int reviseOuCompany1 = model.changeOuJishi1;
                                    if(reviseOuCompany1==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(reviseOuCompany1==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else {
                                        textView.setTextColor(textColor);

                                    }

                                    break;


                                case 1:
                                    int reviseOuCompany2 = model.changeOuJishi2;
                                    if(reviseOuCompany2==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(reviseOuCompany2==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else {
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                                case 2:
                                    int reviseOuCompany3 = model.changeOuJishi3;
                                    if(reviseOuCompany3==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(reviseOuCompany3==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else {
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                            }

                        }
                    } else {
                        if (split3.length > j) {
                            textView.setText(formatOdds(split3[j]));

                            switch (j){
                                case 0:
                                    int reviseDaxiao1 = model.changeDaxiaoJishi1;
                                    if(reviseDaxiao1==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(reviseDaxiao1==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else {
                                        textView.setTextColor(textColor);

                                    }

                                    break;


                                case 1:
                                    int reviseDaxiao2 = model.changeDaxiaoJishi2;
                                    if(reviseDaxiao2==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(reviseDaxiao2==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else {
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                                case 2:
                                    int reviseDaxiao3 = model.changeDaxiaoJishi3;
                                    if(reviseDaxiao3==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(reviseDaxiao3==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else {
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                            }

                        }
                    }
                    ll2.addView(textView);
                }

                parentLayout.addView(ll2);

            }


        } else {
            // Other types: tv_title2 shows name and status_up_name, and the time line follows
            // color_title.
            holder.hideView(R.id.view_space);
            holder.hideView(R.id.tv_title1);
            holder.setText2(R.id.tv_title2, model.name + "  " + model.status_up_name);

            if (model.status_up == 1) {
                holder.hideView(R.id.color_title);
                holder.hideView(R.id.img_time_line2);
            } else {
                if (ExampleUtil.isNotEmpty(model.time)) {
                    holder.showView(R.id.color_title);
                    holder.setText2(R.id.color_title, model.time);
                } else{
                    holder.hideView(R.id.color_title);
                }



                // The time line copies color_title's visibility as just decided, so both appear or
                // hide together.
                if(holder.getView(R.id.color_title).getVisibility() == View.VISIBLE){
                    holder.showView(R.id.img_time_line2);
                    Timber.d("model.time=" + model.time);
                }else{
                    holder.getView(R.id.img_time_line2).clearAnimation();
                    holder.hideView(R.id.img_time_line2);
                    Timber.d("model.time为空");
                }

            }

            // sealing classifies s: 100 when empty or unparseable, 0 when it contains the sealing
            // string, 1 when it is a positive number, -1 when it is zero or negative. Example:
            // "2.5" gives 1 and "-1" gives -1.
            String s = ExampleUtil.isEmpty(model.yazhi_jishi) ? "" : model.yazhi_jishi;



            int sealing = 100;
            if (!TextUtils.isEmpty(s)) {
                if(s.contains(context.getString(R.string.sealing))){
                    sealing = 0;
                }else{
                    try {
                        // A value that is neither a number nor contains the sealing text throws
                        // here; the exception is printed and sealing stays 100.
                        if(new BigDecimal(s).compareTo(BigDecimal.ZERO)>0){ // 结果大于 0，不封盘
                            sealing = 1;
                        }else{
                            sealing = -1;
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }


                }
            }

            List<Integer> home_score_xiaojie = model.home_score_xiaojie;
            List<Integer> away_score_xiaojie = model.away_score_xiaojie;
            // Two rows, away first and then home, with six cells each, built only when both lists
            // have entries. Cell 0 holds s, and cells 1–5 hold list elements 0–4. Unlike
            // bindScoreItems, the last element is shown as a cell.
            if ((home_score_xiaojie != null && away_score_xiaojie != null) && (home_score_xiaojie.size() > 0 && away_score_xiaojie.size() > 0)) {
                for (int i = 0; i < 2; i++) {
                    LinearLayout ll2 = new LinearLayout(context);
                    LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ll2.setLayoutParams(parentParams);
                    ll2.setOrientation(LinearLayout.HORIZONTAL);
                    ll2.setGravity(Gravity.CENTER);

                    for (int j = 0; j < 6; j++) {
                        TextView textView = new TextView(context);
                        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewTool.dp2px(context, 15), LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Cells are 15 dp wide with a 10 dp right margin, centred, single line, 12
                        // sp.
                        contentParams.rightMargin = ViewTool.dp2px(context, 10);
                        textView.setGravity(Gravity.CENTER);
                        textView.setLayoutParams(contentParams);
                        textView.setLines(1);
                        int textColor = context.getResources().getColor(R.color.black);
                        textView.setTextColor(textColor);

                        textView.setTextSize(12);

                        // For j of 1 or more, the cell reads element j-1 of its row's list and is
                        // blank past the end. Example: an away list of size 3 leaves cells 4 and 5
                        // blank on row 0.
                        if (j > 0 && j - 1 >= (i == 0 ? away_score_xiaojie : home_score_xiaojie).size()) {
                            textView.setText("");
                        } else if (i == 0) {
                            switch (j) {
                                case 0:
                                    // Row 0 shows a positive value in #DA4155 and keeps a
                                    // zero-or-negative one invisible for spacing; row 1 does the
                                    // opposite, so the value appears on one row only. A sealed
                                    // value shows sealing_plate on both rows, and class 100 leaves
                                    // the cell blank.
                                    if (!TextUtils.isEmpty(s)) {
                                        if(sealing==0){
                                            textView.setText(context.getString(R.string.sealing_plate));
                                        }else if(sealing==1){
                                            textView.setText(s);
                                            textView.setTextColor(Color.parseColor("#DA4155"));
                                        }else if(sealing==-1){
                                            textView.setText(s);
                                            //填充透明
                                            textView.setVisibility(View.INVISIBLE);
                                        }else{
                                            textView.setText("");
                                        }
                                    } else {
                                        textView.setText("");
                                    }
                                    break;


                                case 1:
                                    textView.setText(away_score_xiaojie.get(j-1) + "");


                                    // Cells 1–5 use asx1–asx5 on the away row and hsx1–hsx5 on the
                                    // home row: 1 red, 2 green (both flash back to black), 0
                                    // black, and other values stay black from creation.
                                    int changeScoreAWay1 = model.asx1;
                                    if(changeScoreAWay1==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay1==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay1==0){
                                        textView.setTextColor(textColor);

                                    }
                                    break;

                                case 2:
                                    textView.setText(away_score_xiaojie.get(j-1) + "");

                                    int changeScoreAWay2 = model.asx2;
                                    if(changeScoreAWay2==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay2==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay2==0){
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                                case 3:
                                    textView.setText(away_score_xiaojie.get(j-1) + "");

                                    int changeScoreAWay3 = model.asx3;
                                    if(changeScoreAWay3==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay3==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay3==0){
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                                case 4:
                                    textView.setText(away_score_xiaojie.get(j-1) + "");

                                    int changeScoreAWay4 = model.asx4;
                                    if(changeScoreAWay4==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay4==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay4==0){
                                        textView.setTextColor(textColor);

                                    }
                                    break;

                                case 5:
                                    textView.setText(away_score_xiaojie.get(j-1) + "");

                                    int changeScoreAWay5 = model.asx5;
                                    if(changeScoreAWay5==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay5==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreAWay5==0){
                                        textView.setTextColor(textColor);

                                    }
                                    break;

                            }
                        } else {
                            switch (j) {
                                case 0:
                                    if (!TextUtils.isEmpty(s)) {
                                        if(sealing==0){
                                            textView.setText(context.getString(R.string.sealing_plate));
                                        }else if(sealing==-1){
                                            textView.setText(s);
                                            textView.setTextColor(Color.parseColor("#DA4155"));
                                        }else if(sealing==1){
                                            textView.setText(s);
                                            //填充透明
                                            textView.setVisibility(View.INVISIBLE);
                                        }else{
                                            textView.setText("");
                                        }
                                    } else {
                                        textView.setText("");
                                    }
                                    break;


                                case 1:
                                    textView.setText(home_score_xiaojie.get(j-1) + "");

                                    int changeScoreHome1 = model.hsx1;
                                    if(changeScoreHome1==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome1==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome1==0){
                                        textView.setTextColor(textColor);

                                    }

                                    break;

                                case 2:
                                    textView.setText(home_score_xiaojie.get(j-1) + "");

                                    int changeScoreHome2 = model.hsx2;
                                    if(changeScoreHome2==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome2==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome2==0){
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                                case 3:
                                    textView.setText(home_score_xiaojie.get(j-1) + "");

                                    int changeScoreHome3 = model.hsx3;
                                    if(changeScoreHome3==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome3==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome3==0){
                                        textView.setTextColor(textColor);

                                    }
                                    break;
                                case 4:
                                    textView.setText(home_score_xiaojie.get(j-1) + "");

                                    int changeScoreHome4 = model.hsx4;
                                    if(changeScoreHome4==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome4==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome4==0){
                                        textView.setTextColor(textColor);

                                    }
                                    break;

                                case 5:
                                    textView.setText(home_score_xiaojie.get(j-1) + "");

                                    int changeScoreHome5 = model.hsx5;
                                    if(changeScoreHome5==1){
                                        textView.setTextColor(Color.RED);
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome5==2){
                                        textView.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                        animateColorChange(textView,textColor);

                                    }else if(changeScoreHome5==0){
                                        textView.setTextColor(textColor);

                                    }
                                    break;


                            }
                        }
                        ll2.addView(textView);

                    }

                    parentLayout.addView(ll2);

                }
            }


        }


    }

    /**
     * Flashes the score through animateColorChange; the log reads the text after the animation has
     * started.
     */
    public void animateScoreChange(TextView tvMatchScore, int textColor) {
        animateColorChange(tvMatchScore,textColor);
        Timber.d("动画开始"+tvMatchScore.getText().toString());
    }

    /**
     * Rounds half-up to two decimals and prints two places: "0.855" gives "0.86" and "1" gives
     * "1.00". Text that is not a number is returned unchanged.
     */
    private static String formatOdds(String value) {
        try {
            return String.format("%.2f", new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 模型中有亚指即时和大小即时
     */
    public final void bindHandicap(SmartViewHolder holder, MatchEntry model) {
        // Comma fields of yazhi_jishi fill left cells 1–5 and those of daxiao_jishi fill right
        // cells 1–5, raw and unformatted. Fields past the fifth are ignored, and cells 4 and 5
        // show only when a field reaches them. Example: "a,b,c,d" fills left cells 1–4 and shows
        // left cell 4.
        String yazhiCompany = model.yazhi_jishi;
        String daxiaoCompany = model.daxiao_jishi;

        if (!TextUtils.isEmpty(yazhiCompany)) {
            String[] split = yazhiCompany.split(",");
            if (split.length > 0) {
                leftItemView1 = holder.getView(R.id.tv_left_item1);
                leftItemView2 = holder.getView(R.id.tv_left_item2);
                leftItemView3 = holder.getView(R.id.tv_left_item3);

                int textColor = Color.parseColor("#999999");
                for (int i = 0; i < split.length; i++) {

                    switch (i) {

                        case 0:
                            holder.setText2(R.id.tv_left_item1, split[i]);
                            // Flags 1 and 2 colour the cell red or green and flash back to
                            // #999999; 0 sets #999999, and other values keep the colour.
                            int reviseYazhiCompany1 = model.changeYazhiJishi1;
                            if (reviseYazhiCompany1 == 1) {
                                leftItemView1.setTextColor(Color.RED);
                                animateColorChange(leftItemView1, textColor);

                            } else if (reviseYazhiCompany1 == 2) {
                                leftItemView1.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                animateColorChange(leftItemView1, textColor);

                            } else if (reviseYazhiCompany1 == 0) {
                                leftItemView1.setTextColor(Color.parseColor("#999999"));

                            }

                            break;


                        case 1:
                            holder.setText2(R.id.tv_left_item2, split[i]);
                            int reviseYazhiCompany2 = model.changeYazhiJishi2;
                            if (reviseYazhiCompany2 == 1) {
                                leftItemView2.setTextColor(Color.RED);
                                animateColorChange(leftItemView2, textColor);

                            } else if (reviseYazhiCompany2 == 2) {
                                leftItemView2.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                animateColorChange(leftItemView2, textColor);

                            } else if (reviseYazhiCompany2 == 0) {
                                leftItemView2.setTextColor(Color.parseColor("#999999"));

                            }
                            break;
                        case 2:
                            holder.setText2(R.id.tv_left_item3, split[i]);

                            int reviseYazhiCompany3 = model.changeYazhiJishi3;
                            if (reviseYazhiCompany3 == 1) {
                                leftItemView3.setTextColor(Color.RED);
                                animateColorChange(leftItemView3, textColor);

                            } else if (reviseYazhiCompany3 == 2) {
                                leftItemView3.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                animateColorChange(leftItemView3, textColor);

                            } else if (reviseYazhiCompany3 == 0) {
                                leftItemView3.setTextColor(Color.parseColor("#999999"));

                            }

                            break;
                        case 3:
                            holder.showView(R.id.tv_left_item4);
                            holder.setText2(R.id.tv_left_item4, split[i]);
                            break;
                        case 4:
                            holder.showView(R.id.tv_left_item5);
                            holder.setText2(R.id.tv_left_item5, split[i]);
                            break;
                    }
                }
            }
        }


        TextView tvRightItem1 = holder.getView(R.id.tv_right_item1);
        TextView tvRightItem2 = holder.getView(R.id.tv_right_item2);
        TextView tvRightItem3 = holder.getView(R.id.tv_right_item3);

        // Animations left on the right cells by an earlier bind are detached before the new values
        // are written.
        tvRightItem1.setAnimation(null);
        tvRightItem2.setAnimation(null);
        tvRightItem3.setAnimation(null);

        if (!TextUtils.isEmpty(daxiaoCompany)) {
            String[] split = daxiaoCompany.split(",");
            if (split.length > 0) {
                int textColor = Color.parseColor("#999999");
                for (int i = 0; i < split.length; i++) {

                    switch (i) {

                        case 0:
                            holder.setText2(R.id.tv_right_item1, split[i]);
                            int daxiaoJishi1 = model.changeDaxiaoJishi1;
                            if (daxiaoJishi1 == 1) {
                                tvRightItem1.setTextColor(Color.RED);
                                animateColorChange(tvRightItem1, textColor);

                            } else if (daxiaoJishi1 == 2) {
                                tvRightItem1.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                animateColorChange(tvRightItem1, textColor);

                            } else if (daxiaoJishi1 == 0) {
                                tvRightItem1.setTextColor(Color.parseColor("#999999"));

                            }

                            break;


                        case 1:
                            holder.setText2(R.id.tv_right_item2, split[i]);
                            int daxiaoJishi2 = model.changeDaxiaoJishi2;
                            if (daxiaoJishi2 == 1) {
                                tvRightItem2.setTextColor(Color.RED);
                                animateColorChange(tvRightItem2, textColor);
                            } else if (daxiaoJishi2 == 2) {
                                tvRightItem2.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                animateColorChange(tvRightItem2, textColor);

                            } else if (daxiaoJishi2 == 0) {
                                tvRightItem2.setTextColor(Color.parseColor("#999999"));

                            }
                            break;
                        case 2:
                            holder.setText2(R.id.tv_right_item3, split[i]);
                            int daxiaoJishi3 = model.changeDaxiaoJishi3;
                            if (daxiaoJishi3 == 1) {
                                tvRightItem3.setTextColor(Color.RED);
                                animateColorChange(tvRightItem3, textColor);

                            } else if (daxiaoJishi3 == 2) {
                                tvRightItem3.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                                animateColorChange(tvRightItem3, textColor);

                            } else if (daxiaoJishi3 == 0) {
                                tvRightItem3.setTextColor(Color.parseColor("#999999"));

                            }
                            break;
                        case 3:
                            holder.showView(R.id.tv_right_item4);
                            holder.setText2(R.id.tv_right_item4, split[i]);
                            break;
                        case 4:
                            holder.showView(R.id.tv_right_item5);
                            holder.setText2(R.id.tv_right_item5, split[i]);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 比分显示
     */
    public final void bindScore(SmartViewHolder holder, MatchEntry model, TextView tvMatchScore) {


        // MatchStatus.UN_START shows "VS". Otherwise a non-empty score "a-b" is shown as " a - b
        // ", e.g. "2-1" gives " 2 - 1 ". A null score shows grey "VS" and clears the view's tag.
        if (MatchStatus.UN_START == model.matchStatus) {
            holder.setText2(R.id.match_score, "VS");
        } else {
            String score = model.score;

            if (score != null) {
                if (!ExampleUtil.isEmpty(score)) {
                    String[] split = score.split("-");
                    int textColor = Color.parseColor("#555555");
                    holder.setText2(R.id.match_score, " " + split[0] + " - " + split[1] + " ");
                    // changeScore 1 or 2 colours the score and flashes it back to #555555. Each
                    // side flag also highlights that team's name with main_color for
                    // SWITCH_DELAY_MS.
                    int changeScort = model.changeScore;
                    if (changeScort == 1) {
                        tvMatchScore.setTextColor(Color.RED);
                        animateScoreChange(tvMatchScore, textColor);

                    } else if (changeScort == 2) {
                        tvMatchScore.setTextColor(context.getResources().getColor(R.color.g_2e8b57));
                        animateScoreChange(tvMatchScore, textColor);

                    } else if (changeScort == 0) {
                        tvMatchScore.setTextColor(textColor);

                    }

                    boolean scoreLeftChange = model.scoreLeftChange;
                    if(scoreLeftChange){
                        TextView leftTV = holder.getView(R.id.team_left);
                        // highlightTextView removes this background again after SWITCH_DELAY_MS.
                        highlightTextView(leftTV,R.color.main_color);
                    }

                    boolean scoreRightChange = model.scoreRightChange;
                    if(scoreRightChange){
                        TextView rightTV = holder.getView(R.id.team_right);
                        highlightTextView(rightTV,R.color.main_color);
                    }

                    // Reset after use, so a later rebind of the same model does not flash again;
                    // the side flags are left as they are.
                    model.changeScore=0;

                }
            } else {
                tvMatchScore.setTag(null);

                holder.setText2(R.id.match_score, "VS");
                holder.setTextColor2(R.id.match_score, R.color.g555555);
            }
        }
    }

    /**
     * Team names are capped at two lines, and each logo falls back to the sport default when no
     * URL is given.
     */
    public final void bindTeams(SmartViewHolder holder, MatchEntry model) {
        holder.setText2(R.id.team_left, model.hteam_name);
        holder.setText2(R.id.team_right, model.ateam_name);

        //最多显示2行
        TextView tvLeft = holder.getView(R.id.team_left);
        TextView tvRight = holder.getView(R.id.team_right);
        int maxLines = 2;
        tvLeft.setMaxLines(maxLines);
        tvRight.setMaxLines(maxLines);
        bindTeamLogo(holder, R.id.team_left_logo, model.hteam_logo, model.type);
        bindTeamLogo(holder, R.id.team_right_logo, model.ateam_logo, model.type);
    }

    /**
     * A non-empty URL loads through the holder with ic_launcher_circle as placeholder; otherwise
     * the sport's default drawable is passed to XQ with the same placeholder.
     */
    public final void bindTeamLogo(SmartViewHolder holder, int viewId, String url, int sportType) {
        if (!ExampleUtil.isEmpty(url)) {
            holder.loadImageWithPlaceholder(viewId, url, R.mipmap.ic_launcher_circle);
        } else {
            XQ.loadCircleImageWithPlaceholder(context, getDefaultLogoRes(sportType), (ImageView) holder.getView(viewId), R.mipmap.ic_launcher_circle);
        }
    }

    /**
     * Any type other than football or basketball, including unknown codes, gets icon_olympic.
     */
    public final int getDefaultLogoRes(int sportType) {
        if (sportType == TYPE_FOOTBALL) {
            return R.mipmap.ic_default_football;
        }
        if (sportType == TYPE_BASKETBALL) {
            return R.mipmap.ic_default_basketball;
        }
        return R.mipmap.icon_olympic;
    }

    /**
     * A null or whitespace-only note hides the block and clears the text, so a recycled row shows
     * no stale note; a real note is shown untrimmed.
     */
    public final void bindMatchNote(SmartViewHolder holder, MatchEntry model) {
        String note = model == null ? null : model.note;
        if (TextUtils.isEmpty(note == null ? null : note.trim())) {
            holder.hideView(R.id.llMatchNote);
            holder.setText2(R.id.tvMatchNote, "");
        } else {
            holder.setText2(R.id.tvMatchNote, note);
            holder.showView(R.id.llMatchNote);
        }
    }

    /**
     * Clears any animation left on the shared logo view, which other binds pass to
     * XQ.loadMatchAnim. Then it shows clogo, with icon_olympic as both placeholder and fallback.
     */
    public final void bindMatchLogo(SmartViewHolder holder, MatchEntry model) {
        ImageView imgMatchLogo = holder.getView(R.id.match_type_logo);
        if (imgMatchLogo != null) {
            imgMatchLogo.clearAnimation();
        }
        if (!TextUtils.isEmpty(model.clogo)) {
            holder.loadImageWithPlaceholder(R.id.match_type_logo, model.clogo, R.mipmap.icon_olympic);
        } else {
            holder.setImageResource2(R.id.match_type_logo, R.mipmap.icon_olympic);
        }
    }

    /**
     * Maps basketball status_up codes 1–15 to strings; any other code, including 0, gives an empty
     * string.
     */
    public final String getStatusText(int status) {
        switch (status) {
            case 1:
                return context.getString(R.string.unplayed);
            case 2:
                return context.getString(R.string.section1);
            case 3:
                return context.getString(R.string.the_end_of_the_first_verse);
            case 4:
                return context.getString(R.string.section2);
            case 5:
                return context.getString(R.string.the_end_of_the_second_verse);
            case 6:
                return context.getString(R.string.section3);
            case 7:
                return context.getString(R.string.end_of_the_third_verse);
            case 8:
                return context.getString(R.string.section4);
            case 9:
                return context.getString(R.string.extra_time);
            case 10:
                return context.getString(R.string.the_end);
            case 11:
                return context.getString(R.string.discontinue);
            case 12:
                return context.getString(R.string.cancel);
            case 13:
                return context.getString(R.string.deferment);
            case 14:
                return context.getString(R.string.cut_in_half);
            case 15:
                return context.getString(R.string.tbd);
            default:
                return "";
        }
    }

    public static void clearViewAnimation(View view) {
        view.clearAnimation();
    }

    /**
     * First entry with status 1, the given index and a non-empty name; null for a null or empty
     * list or when nothing matches.
     */
    public final String findUrlNameByIndex(List<MatchEntry.LiveUrl> liveUrls, int index) {
        if (liveUrls == null || liveUrls.isEmpty()) {
            return null;
        }
        for (MatchEntry.LiveUrl lu : liveUrls) {
            if (lu != null && lu.status == 1 && lu.index == index && !TextUtils.isEmpty(lu.name)) {
                return lu.name;
            }
        }
        return null;
    }

    /**
     * First enabled entry whose index is 1–4 or whose name contains "高清" or "中文". If that entry
     * has no name, the app_i18n_0175 string is returned, so callers still get a non-empty result.
     */
    public final String findHdUrlName(List<MatchEntry.LiveUrl> liveUrls) {
        if (liveUrls == null || liveUrls.isEmpty()) {
            return null;
        }
        for (MatchEntry.LiveUrl lu : liveUrls) {
            if (lu == null || lu.status != 1) {
                continue;
            }
            String name = lu.name;
            int index = lu.index;
            if (index == 1 || index == 2 || index == 3 || index == 4
                    || (!TextUtils.isEmpty(name) && (name.contains("高清") || name.contains("中文")))) {
                return !TextUtils.isEmpty(name) ? name : CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0175);
            }
        }
        return null;
    }

    /**
     * First enabled entry that isAnimationUrl accepts; an unnamed one returns the
     * R.string.animation text.
     */
    public final String findAnimationUrlName(List<MatchEntry.LiveUrl> liveUrls) {
        if (liveUrls == null || liveUrls.isEmpty()) {
            return null;
        }
        for (MatchEntry.LiveUrl lu : liveUrls) {
            if (lu == null || lu.status != 1) {
                continue;
            }
            if (isAnimationUrl(lu)) {
                return !TextUtils.isEmpty(lu.name) ? lu.name : CoreApplicationLike.getApplicationLike().getString(R.string.animation);
            }
        }
        return null;
    }

    /**
     * An entry counts as animation when its name contains "动画" or its url contains the fixed host
     * substring checked below.
     */
    public final boolean isAnimationUrl(MatchEntry.LiveUrl liveUrl) {
        if (liveUrl == null) {
            return false;
        }
        if (!TextUtils.isEmpty(liveUrl.name) && liveUrl.name.contains("动画")) {
            return true;
        }
        return !TextUtils.isEmpty(liveUrl.url) && liveUrl.url.contains("widgets-livetracker.nami.com");
    }

    /**
     * Compares the normalized day with today's yyyy-MM-dd in the device time zone; an empty day is
     * false.
     */
    public static boolean isToday(String matchDate) {
        String normalizedDate = normalizeMatchDay(matchDate);
        if (TextUtils.isEmpty(normalizedDate)) {
            return false;
        }
        // Locale.CHINA only fixes how the digits are printed; the date itself comes from the
        // device clock and zone.
        String today = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        return TextUtils.equals(normalizedDate, today);
    }

    /**
     * 日期（yyyy-M-d）是否早于今天
     */
    public static boolean isPastDate(String date) {
        // Compares year, then month, then day as numbers, so unpadded parts work. A later year, or
        // a later month in the same year, gives false; the same month compares days; any earlier
        // year or month gives true. Today itself is false.
        String[] parts = date.split("-");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        String[] todayParts = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).split("-");
        int currentYear = Integer.parseInt(todayParts[0]);
        int currentMonth = Integer.parseInt(todayParts[1]);
        int currentDay = Integer.parseInt(todayParts[2]);
        if (year > currentYear) {
            return false;
        }
        if (year == currentYear) {
            if (month > currentMonth) {
                return false;
            }
            if (month == currentMonth) {
                return day < currentDay;
            }
        }
        return true;
    }

    /**
     * Returns the text before the first space with a space appended, or "" for empty input; input
     * without a space comes back whole, plus the space.
     */
    public static String getDatePart(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return "";
        }
        String[] split = datetime.split(" ");
        String date = "";
        if (!TextUtils.isEmpty(split[0])) {
            date = split[0] + " ";
        }
        return date;
    }

    /**
     * Today's day becomes its normalized form plus a space and the translated today label. With
     * translation on, a day with whitespace-separated parts goes through
     * FanYiUtils.formatMatchDay. Anything else is returned unchanged.
     */
    public static String getDisplayDay(String matchDay) {
        if (TextUtils.isEmpty(matchDay)) {
            return "";
        }
        if (isToday(matchDay)) {
            String strTitleRight = FanYiUtils.translate("index_today", CoreApplicationLike.getApplicationLike().getString(R.string.today));
            return normalizeMatchDay(matchDay) + " " + strTitleRight;
        }
        if (FanYiUtils.isEnabled() && hasSpaceSeparatedParts(matchDay)) {
            return FanYiUtils.formatMatchDay(matchDay);
        }
        return matchDay;
    }

    /**
     * Trims, then splits on runs of whitespace; two or more pieces means true. Callers pass
     * non-empty strings.
     */
    public static boolean hasSpaceSeparatedParts(String matchDay) {
        String[] parts = matchDay.trim().split("\\s+");
        return parts.length > 1;
    }

    /**
     * 赛事日期，matchDay 无法解析时取 matchtime
     */
    public final String getMatchDate(MatchEntry model) {
        if (model == null) {
            return "";
        }
        // matchtime is used only when matchDay is empty, because normalizeDate returns text for
        // any non-empty input. Since parse ignores text after the date, a matchtime with a time of
        // day still yields the date.
        String date = normalizeDate(model.matchDay);
        if (!TextUtils.isEmpty(date)) {
            return date;
        }
        return normalizeDate(model.matchtime);
    }

    /**
     * True when the model gives a date or, failing that, selectedFilterDate is non-empty. A first
     * row with empty matchDay and matchtime therefore still gets a header while a filter date is
     * set.
     */
    public final boolean hasDisplayDate(MatchEntry model) {
        String date = getMatchDate(model);
        return !TextUtils.isEmpty(TextUtils.isEmpty(date) ? normalizeDate(selectedFilterDate) : date);
    }

    /**
     * Strict yyyy-M-d parse, printed again as yyyy-MM-dd, which pads a one-digit month and day;
     * parse ignores text after the date. Unparseable input falls back to its first ten characters,
     * or to the whole text when shorter.
     */
    public final String normalizeDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            // Non-lenient mode makes values such as month 13 or day 32 throw instead of rolling
            // over, so they take the fallback below.
            inputFormat.setLenient(false);
            Date parsed = inputFormat.parse(date);
            if (parsed != null) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(parsed);
            }
        } catch (Exception ignore) {
            // ignore
        }
        // Ten characters is the length of a padded yyyy-MM-dd.
        if (date.length() >= 10) {
            return date.substring(0, 10);
        }
        return date;
    }

    public static String normalizeMatchDay(String matchDay) {
        if (TextUtils.isEmpty(matchDay)) {
            return "";
        }
        String trimmed = matchDay.trim();
        int spaceIndex = trimmed.indexOf(' ');
        // Everything after the first space is dropped before parsing, so a time of day disappears
        // even from text that then fails to parse.
        if (spaceIndex > 0) {
            trimmed = trimmed.substring(0, spaceIndex);
        }
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            inputFormat.setLenient(false);
            Date parsed = inputFormat.parse(trimmed);
            if (parsed != null) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(parsed);
            }
        } catch (Exception ignore) {
            // ignore
        }
        if (trimmed.length() >= 10) {
            return trimmed.substring(0, 10);
        }
        return trimmed;
    }

    /**
     * Type-3 status label: codes 2 and 3 have their own strings, and every other code shows the
     * unplayed text.
     */
    public final String getStatusLabel(int status) {
        return status == 2 ? CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0258)
                : (status == 3 ? CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0259)
                : CoreApplicationLike.getApplicationLike().getString(R.string.unplayed));
    }

    /**
     * True when no element is non-zero, which includes an empty list; callers check for an empty
     * list first.
     */
    public static boolean allZero(List<Integer> scores) {
        for (Integer score : scores) {
            if (score != 0) {
                return false;
            }
        }
        return true;
    }
}
