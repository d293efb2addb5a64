package com.live.shuoqiudi.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.CollectionUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchHalfTeamStats;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.utils.MatchCodeUtils;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.widget.MatchTrendChartView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.annotations.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    public static final int HOME_LAYOUT_ID = R.id.rl_home;

    public RespMatchDetailLive matchDetail; // 保存当前显示的比赛详情
    public View emptyEventView;
    public View awayPenaltyView;
    public int pageIndex = 0; // 0-全场统计, 1-上半场, 2-下半场
    public View rootView; // 缓存rootView用于更新flag
    public View headerView; // 缓存 headerView
    public BaseRecyclerAdapter<ImportantEventWithGif> importantEventAdapter;
    public boolean connected;
    public FrameLayout contentFrame;
    public MatchTrendChartView trendChartView;

    public int currentEventIndex = -1;

    public MatchEntry matchEntry; // 比赛实体

    public int eventCount = 0;

    public boolean filterEnabled = false; // 筛选状态

    public static final int HALF_TIME_MINUTE = 30;

    /**
     * 根据比赛状态获取一级标签列表
     */
    public final String[] getFirstLabels() {
        // A null matchEntry, or a state that matches none of the checks, gives an empty array.
        if (matchEntry == null) {
            return new String[0];
        }

        if (isMatchNotStarted()) {
            // 未开赛
            return getResources().getStringArray(R.array.match_news_first_labels_before);
        } else if (isMatchInProgress()) {
            // 正在赛中
            return getResources().getStringArray(R.array.match_news_first_labels_live);
        } else if (isMatchEnded()) {
            // 已结束/赛果
            return getResources().getStringArray(R.array.match_news_first_labels_after);
        }

        return new String[0];
    }

    public final List<MatchNewsInformationResp.DataBean> dedupeNews(List<MatchNewsInformationResp.DataBean> newsList) {
        if (CollectionUtils.isEmpty(newsList)) {
            return Collections.emptyList();
        }

        // 先按“真正的新闻项”做语义去重
        Map<String, MatchNewsInformationResp.DataBean> semanticMap = new LinkedHashMap<>();
        for (MatchNewsInformationResp.DataBean item : newsList) {
            if (!hasNewsText(item)) {
                continue;
            }

            // Items with no id and no gif get an empty key and are dropped, not kept as unique.
            String semanticKey = buildDedupKey(item);
            if (TextUtils.isEmpty(semanticKey)) {
                continue;
            }

            // The map keeps the position of the first item with a key, but a later duplicate
            // replaces its value, so the last copy wins in the first copy's slot.
            semanticMap.put(semanticKey, item);
        }

        List<MatchNewsInformationResp.DataBean> result = new ArrayList<>(semanticMap.values());
        return moveLabelledNewsFirst(result);
    }

    public final String firstValueAsString(Object value) {
        // A value that is not a list, including null, gives "". A null first element becomes the
        // text "null".
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            return array.isEmpty() ? "" : String.valueOf(array.get(0));
        }

        if (value instanceof List) {
            List<?> list = (List<?>) value;
            return list.isEmpty() ? "" : String.valueOf(list.get(0));
        }

        return "";
    }

    public final Date parseReleaseTime(String timeText) {
        String normalizedText = timeText == null ? "" : timeText.trim();
        if (TextUtils.isEmpty(normalizedText)) {
            return null;
        }

        // The seconds pattern must come first: DateFormat.parse does not need to consume the whole
        // text, so "yyyy-MM-dd HH:mm" would also accept "2024-05-01 20:15:30" and silently drop
        // the seconds.
        String[] patterns = new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            try {
                DateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
                formatter.setLenient(false);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over; a failure falls through to the next pattern, and null comes
                // back when none match.
                return formatter.parse(normalizedText);
            } catch (Exception ignored) {
                // 继续尝试下一个格式
            }
        }

        return null;
    }

    public final String resolveCoverUrl(MatchNewsInformationResp.DataBean item) {
        if (item == null) {
            return "";
        }
        // The cover field wins whenever it is non-empty; otherwise coverurl is returned as is,
        // even if it is empty.
        return !TextUtils.isEmpty(item.getCover()) ? item.getCover() : item.getCoverurl();
    }

    public final String resolveDisplayText(MatchNewsInformationResp.DataBean item) {
        if (item == null) {
            return "";
        }

        // A gif item shows its event type's description, ignoring data and title.
        if (!TextUtils.isEmpty(item.getGif())) {
            return MatchCodeUtils.EventType.fromCode(item.getType()).getDesc();
        }

        if (!TextUtils.isEmpty(item.getData())) {
            return item.getData();
        }

        return !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "";
    }

    public final int parseEventMinute(String timeText) {
        if (TextUtils.isEmpty(timeText)) {
            return 0;
        }

        String cleanText = timeText;
        try {
            cleanText = cleanText.replace("'", "").trim();
            // "45+2'" gives 47 and "90'" gives 90. "45+" gives 45 because split drops trailing
            // empties. "+3" throws on the empty base and yields 0, the same value as empty input.
            if (cleanText.contains("+")) {
                String[] parts = cleanText.split("\\+");
                int baseMinute = Integer.parseInt(parts[0]);
                int extraMinute = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
                return baseMinute + extraMinute;
            }
            return Integer.parseInt(cleanText);
        } catch (Exception e) {
            Timber.e(e, "解析时间失败: " + cleanText);
            return 0;
        }
    }

    public final String buildDedupKey(MatchNewsInformationResp.DataBean item) {
        if (item == null) {
            return "";
        }

        // The "id:" and "gif:" prefixes keep the two key spaces from colliding. An id wins over a
        // gif whenever it is positive.
        if (item.getId() > 0) {
            return "id:" + item.getId();
        }

        String gif = TextUtils.isEmpty(item.getGif()) ? "" : item.getGif().trim();
        if (!TextUtils.isEmpty(gif)) {
            return "gif:" + gif;
        }

        return "";
    }

    /**
     * 把第一条带有一级标签的资讯移到列表最前
     */
    public final List<MatchNewsInformationResp.DataBean> moveLabelledNewsFirst(List<MatchNewsInformationResp.DataBean> newsList) {
        if (CollectionUtils.isEmpty(newsList)) {
            return Collections.emptyList();
        }

        // No labels means a null matchEntry or an unmatched state, and the order is then left as
        // is.
        if (getFirstLabels().length == 0) {
            return newsList;
        }

        // Only the first labelled item moves, and the others keep their relative order. The given
        // list is modified in place, so it must be mutable (dedupeNews passes a fresh ArrayList).
        // An empty input gives back an immutable empty list.
        for (int i = 0; i < newsList.size(); i++) {
            MatchNewsInformationResp.DataBean item = newsList.get(i);
            if (item == null || !containsLabel(item.getLabel())) {
                continue;
            }
            if (i > 0) {
                newsList.remove(i);
                newsList.add(0, item);
            }
            break;
        }

        return newsList;
    }

    /**
     * 底部表格项
     */
    public static class BottomGridItem {
        public int gridIndex;
        public String desc;
        public String gridValue;

        /**
         * The private constructor limits creation to the enclosing class.
         */
        private BottomGridItem() {
        }
    }

    public final int[] getPenaltyScore(List<Object> scoreList) {
        if (scoreList == null || scoreList.isEmpty()) return null;

        try {
            // Accepts the score either wrapped in an outer list or flat. Index 2 is the home list
            // and index 3 the away list, each carrying the penalty count at index 6.
            List<Object> list = scoreList.get(0) instanceof List
                    ? (List<Object>) scoreList.get(0)
                    : scoreList;

            if (list.size() < 4) return null;

            Object homeObj = list.get(2);
            Object awayObj = list.get(3);

            if (!(homeObj instanceof List) || !(awayObj instanceof List)) return null;

            List<Object> home = (List<Object>) homeObj;
            List<Object> away = (List<Object>) awayObj;

            if (home.size() <= 6 || away.size() <= 6) return null;

            int homePenalty = NumberXQ.d(home.get(6));
            int awayPenalty = NumberXQ.d(away.get(6));

            return new int[]{homePenalty, awayPenalty};
        } catch (Exception e) {
            Timber.w(e, "getPenaltyScoreFromScore 解析异常");
            return null;
        }
    }

    public static class PenaltyKick {
        public String playerName;
        public boolean scored;

        public PenaltyKick(String playerName, boolean scored) {
            // A null name is stored as "".
            this.playerName = playerName == null ? "" : playerName;
            this.scored = scored;
        }
    }

    public static class PenaltyBarAdapter extends RecyclerView.Adapter<PenaltyBarAdapter.VH> {

        public static class VH extends RecyclerView.ViewHolder {
            public final TextView roundText;
            public final ImageView ballImage;

            public VH(View itemView) {
                super(itemView);
                roundText = itemView.findViewById(R.id.tv_penalty_bar_round);
                ballImage = itemView.findViewById(R.id.iv_penalty_bar_ball);
            }
        }

        public final List<PenaltyKick> items = new ArrayList<>();

        public PenaltyBarAdapter(boolean reverseNumber) {
        }

        public void setData(List<PenaltyKick> data) {
            // The items are copied into the adapter's own list, so later changes to the caller's
            // list do not show until setData is called again.
            items.clear();
            if (data != null) items.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_penalty_bar_ball, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Round numbers are 1-based and follow the list order.
            holder.roundText.setText(String.valueOf(position + 1));

            PenaltyKick item = items.get(position);
            if (item.scored) {
                holder.ballImage.setBackgroundResource(R.mipmap.event_flag1);
            } else {
                holder.ballImage.setBackgroundResource(R.mipmap.event_flag11);
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /*
     * 规则：type_v2 为 29（罚进）或 30（未罚进）的事件按时间排序
     * 主队 position==1，客队 position==2
     */
    public final void collectPenaltyKicks(List<EntryMatchDetailLiveEvent> events,
                                          List<PenaltyKick> outHomePenalties,
                                          List<PenaltyKick> outAwayPenalties) {
        // The outputs are cleared first, so a null event list leaves both empty rather than stale.
        outHomePenalties.clear();
        outAwayPenalties.clear();
        if (events == null) return;

        List<EntryMatchDetailLiveEvent> penalties = new ArrayList<>();
        for (EntryMatchDetailLiveEvent e : events) {
            if (e.type_v2 == 29 || e.type_v2 == 30) {
                penalties.add(e);
            }
        }

        // The order is by minute and then by second. Collections.sort is stable, so kicks at the
        // same instant keep their input order.
        Collections.sort(penalties, new Comparator<EntryMatchDetailLiveEvent>() {
            @Override
            public int compare(EntryMatchDetailLiveEvent a, EntryMatchDetailLiveEvent b) {
                int r = Integer.compare(a.time, b.time);
                return r != 0 ? r : Integer.compare(a.second, b.second);
            }
        });

        for (EntryMatchDetailLiveEvent e : penalties) {
            boolean scored = (e.type_v2 == 29);
            String name = e.player_name == null ? "" : e.player_name;

            // Events with a position other than 1 or 2 are skipped.
            if (e.position == 1) {
                outHomePenalties.add(new PenaltyKick(name, scored));
            } else if (e.position == 2) {
                outAwayPenalties.add(new PenaltyKick(name, scored));
            }
        }
    }

    /**
     * 更新事件flag显示：全场取 score，上/下半场取 matchHalfTeamStats
     */
    public final void updateEventFlags() {
        if (rootView == null || matchDetail == null) return;

        TextView flag1Win = rootView.findViewById(R.id.event_flag1_win);
        TextView flag2Win = rootView.findViewById(R.id.event_flag2_win);
        TextView flag3Win = rootView.findViewById(R.id.event_flag3_win);
        TextView flag4Win = rootView.findViewById(R.id.event_flag4_win);

        TextView flag1Lose = rootView.findViewById(R.id.event_flag1_lose);
        TextView flag2Lose = rootView.findViewById(R.id.event_flag2_lose);
        TextView flag3Lose = rootView.findViewById(R.id.event_flag3_lose);
        TextView flag4Lose = rootView.findViewById(R.id.event_flag4_lose);

        if (pageIndex == 0) {
            // 全场统计：从matchDetail.score获取

            List score = matchDetail.score;
            // An incomplete score returns before any view is touched, so the flags keep whatever
            // was shown before.
            if (score == null || score.size() < 4) return;

            Object homeObj = score.get(2);
            Object awayObj = score.get(3);

            if (!(homeObj instanceof List) || !(awayObj instanceof List)) return;

            List<Object> home = (List<Object>) homeObj;
            List<Object> away = (List<Object>) awayObj;

            // Full-match mapping from each side's score list: flag1 takes index 4, flag2 takes
            // index 2, flag3 takes index 3 and flag4 takes index 0. A list that is too short
            // leaves the previous text in place.
            if (flag1Win != null && home.size() > 4) {

                flag1Win.setText(NumberXQ.a(home.get(4)));
            }

            if (flag2Win != null && home.size() > 2) {

                flag2Win.setText(NumberXQ.a(home.get(2)));

            }

            if (flag3Win != null && home.size() > 3) {

                flag3Win.setText(NumberXQ.a(home.get(3)));

            }

            if (flag4Win != null && home.size() > 1) {

                flag4Win.setText(NumberXQ.a(home.get(0)));
            }

            if (flag1Lose != null && away.size() > 4) {

                flag1Lose.setText(NumberXQ.a(away.get(4)));
            }

            if (flag2Lose != null && away.size() > 2) {

                flag2Lose.setText(NumberXQ.a(away.get(2)));
            }

            if (flag3Lose != null && away.size() > 3) {

                flag3Lose.setText(NumberXQ.a(away.get(3)));
            }

            if (flag4Lose != null && away.size() > 1) {

                flag4Lose.setText(NumberXQ.a(away.get(0)));
            }


        } else {
            // 上半场或下半场：从 matchHalfTeamStats 获取

            MatchHalfTeamStats halfStats = matchDetail.matchHalfTeamStats;
            Map<String, List<Integer>> halfMap;

            if (pageIndex == 1 && halfStats != null) {

                halfMap = halfStats.getP1();

            } else if (pageIndex == 2 && halfStats != null) {

                halfMap = halfStats.getP2();

            } else {

                halfMap = null;

            }

            // A missing half, a pageIndex outside 1..2, or an empty map resets every flag to "0"
            // rather than keeping the old values.
            if (halfMap == null || halfMap.isEmpty()) {

                if (flag1Win != null) {
                    flag1Win.setText("0");
                }

                if (flag2Win != null) {
                    flag2Win.setText("0");
                }

                if (flag3Win != null) {
                    flag3Win.setText("0");
                }

                if (flag4Win != null) {
                    flag4Win.setText("0");
                }

                if (flag1Lose != null) {
                    flag1Lose.setText("0");
                }

                if (flag2Lose != null) {
                    flag2Lose.setText("0");
                }

                if (flag3Lose != null) {
                    flag3Lose.setText("0");
                }

                if (flag4Lose != null) {
                    flag4Lose.setText("0");
                }

                return;
            }

            // Half-map keys line up with the full-match score indices: key "1" matches index 0
            // (flag4), "2" matches index 4 (flag1), "3" matches index 2 (flag2), and "4" matches
            // index 3 (flag3). Keep both mappings in step.
            setHalfScores(halfMap, "1", flag4Win, flag4Lose);
            setHalfScores(halfMap, "2", flag1Win, flag1Lose);
            setHalfScores(halfMap, "3", flag2Win, flag2Lose);
            setHalfScores(halfMap, "4", flag3Win, flag3Lose);


        }
    }

    public final String filterLabel(String label) {
        // Only the listed labels pass, after trimming; anything else, null included, becomes "".
        String s = TextUtils.isEmpty(label) ? "" : label.trim();
        if (TextUtils.isEmpty(s)) return "";
        if ("伤病".equals(s)
                || "转会".equals(s)
                || "深度".equals(s)
                || "热议".equals(s)
                || "首发".equals(s)
                || "前瞻".equals(s)
                || "战报".equals(s)
                || "半场战报".equals(s)) {
            return s;
        }
        return "";
    }

    // 重要事件原始数据列表（用于筛选）
    public List<FragmentMatchFootballLive.ImportantEventWithGif> importantEvents = new ArrayList<>();

    /**
     * 刷新重要事件列表的显示（用于筛选切换时更新）
     */
    public final void refreshImportantEventList() {
        // The unfiltered branch copies the list so that reorderEvents gets its own list rather
        // than importantEvents.
        List<FragmentMatchFootballLive.ImportantEventWithGif> displayList = filterEnabled
                ? filterImportantEvents(importantEvents)
                : new ArrayList<>(importantEvents);
        displayList = reorderEvents(displayList);

        // On an empty result the adapter is not updated; only the empty view is shown and the
        // penalty view hidden.
        if (CollectionUtils.isEmpty(displayList)) {
            Timber.d("refreshImportantEventList: 列表为空，显示空状态");

            emptyEventView.setVisibility(View.VISIBLE);
            awayPenaltyView.setVisibility(View.GONE);
        } else {
            Timber.d("refreshImportantEventList: 刷新列表，数量 = " + displayList.size());

            emptyEventView.setVisibility(View.GONE);
            awayPenaltyView.setVisibility(View.VISIBLE);
            importantEventAdapter.replaceItems(displayList);
        }


        if (connected) {
            // The flag is cleared before the call, so the layout check runs once per time
            // connected is set.
            connected=false;

            postLayoutCheck();

        }
    }

    /**
     * Span: 自适应宽度 + 圆角描边 + 居中文字
     */
    public static class MatchNewsLabelSpan extends ReplacementSpan {
        public static final int BORDER_COLOR = Color.parseColor("#27C5C3");   // 描边及文字色
        public static final int FILL_COLOR = Color.parseColor("#E9F9F9");     // 填充色

        public final int minWidth;
        public final int height;
        public final int horizontalPadding;
        public final int radius;
        public final float textSize;

        public MatchNewsLabelSpan(int minWidth, int height, int horizontalPadding, int radius, float textSize) {
            this.minWidth = minWidth;
            this.height = height;
            this.horizontalPadding = horizontalPadding;
            this.radius = radius;
            this.textSize = textSize;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // 按标签字号测量，测完恢复原字号
            final float oldSize = paint.getTextSize();
            paint.setTextSize(textSize);

            // Width = max(minWidth, ceil(text) + 2 * padding). For example, text 23.2px with
            // padding 8 gives 24 + 16 = 40; with minWidth 48 the span is 48.
            int textW = (int) Math.ceil(paint.measureText(text, start, end));

            int w = textW + horizontalPadding * 2;
            w = Math.max(minWidth, w);

            paint.setTextSize(oldSize);
            return w;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            final int oldColor = paint.getColor();
            final Paint.Style oldStyle = paint.getStyle();
            final float oldStrokeWidth = paint.getStrokeWidth();
            final float oldTextSize = paint.getTextSize();
            final boolean oldAntiAlias = paint.isAntiAlias();

            // 使用 Paint.FontMetricsInt 让文本在胶囊里尽量垂直居中
            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            // y 是该行 baseline，用它做垂直居中校正
            float centerY = y + (fmi.ascent + fmi.descent) / 2f;

            paint.setAntiAlias(true);

            // 切换到标签字号
            paint.setTextSize(textSize);

            // getSize restores the size it was given, so the paint keeps the label size here.
            int w = getSize(paint, text, start, end, null);
            RectF rect = new RectF(x, centerY - height / 2f, x + w, centerY + height / 2f);

            // 1) 填充
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(FILL_COLOR);
            canvas.drawRoundRect(rect, radius, radius, paint);

            // 2) 描边
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(BORDER_COLOR);
            canvas.drawRoundRect(rect, radius, radius, paint);

            // 3) 文字居中
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BORDER_COLOR);
            // drawText 的 y 参数是 baseline；按标签字号的度量把文字落到胶囊中线附近
            Paint.FontMetricsInt textFmi = paint.getFontMetricsInt();
            // With the label metrics ascent=-20 and descent=5 and centerY=89, the baseline is 89 +
            // 7.5 = 96.5, which puts the glyphs' middle on the capsule's centre.
            float textBaseline = centerY - (textFmi.ascent + textFmi.descent) / 2f;

            float textWidth = paint.measureText(text, start, end);
            float tx = x + (w - textWidth) / 2f;
            canvas.drawText(text, start, end, tx, textBaseline, paint);

            // 恢复画笔
            paint.setColor(oldColor);
            paint.setStyle(oldStyle);
            paint.setStrokeWidth(oldStrokeWidth);
            paint.setTextSize(oldTextSize);
            paint.setAntiAlias(oldAntiAlias);
        }
    }

    // 重要事件数据结构
    public static class ImportantEventWithGif {
        public final EntryMatchDetailLiveEvent event;
        public final String gifUrl;

        public ImportantEventWithGif(EntryMatchDetailLiveEvent event, String gifUrl) {
            this.event = event;
            // A null gif URL is stored as "".
            this.gifUrl = gifUrl == null ? "" : gifUrl;
        }
    }


}
