/*
 * Shows one news article picked by the id passed in the "CID" extra. onCreate binds the views,
 * sets up the WebView and the related-news list, then requests the article. bindDetail fills the
 * title, header, HTML body, redirect tags and related news, and hides the skeleton placeholder
 * last. After each page load, a script wires article images to the NewsImageBridge, which opens a
 * preview on the UI thread. Tag clicks route by redirect type and sport to a video list or a web
 * page, and related-news clicks open another instance of this screen.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.DateUtil;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.NoScrollWebView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ActivityInformationDetail extends ActivityBase {

    /**
     * Article id read from the "CID" extra in initViews and sent to the detail request; it is 0
     * when the extra is absent.
     */
    public int cid;

    public ImageView backButton;

    public TextView title;

    public TextView time;

    public TextView matchName;

    public LinearLayout tagsLayout;

    public TagFlowLayout tagFlowLayout;

    public NoScrollWebView webView;

    public View relatedNewsLayout;

    public View skeletonLayout;

    /**
     * Redirect type codes matched in onRedirectClick. Type 1 also makes getView draw the two-team
     * match tag instead of the plain name tag.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_LEAGUE = 2;
    public static final int TYPE_TEAM = 3;
    public static final int TYPE_PLAYER = 4;

    public BaseRecyclerAdapter<EntryInformationDetail.DataBean.RelatedNewsBean> relatedNewsAdapter;

    /**
     * Kept so onDestroy can dispose the request and its callbacks stop touching views after the
     * screen is gone.
     */
    private Disposable detailDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infomation_detail);
        initViews();
        loadDetail();
    }

    /**
     * The subscription is disposed so a late response cannot call bindDetail on a finished screen,
     * and the WebView is destroyed to release its resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Must run before loadDetail, because bindDetail uses these fields and the bridge must be
     * registered before any page loads.
     */
    private void initViews() {
        cid = getIntent().getIntExtra("CID", 0);
        backButton = findViewById(R.id.titlebar_back);
        title = findViewById(R.id.title);
        time = findViewById(R.id.time);
        matchName = findViewById(R.id.match_name);
        tagsLayout = findViewById(R.id.ll_redirect_tags);
        tagFlowLayout = findViewById(R.id.tv_flag);
        webView = findViewById(R.id.web_infomation_detail);
        relatedNewsLayout = findViewById(R.id.layout_related_news);
        skeletonLayout = findViewById(R.id.layout_news_detail_skeleton);
        initRelatedNews();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs on the article.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The name "newsImageBridge" must match the object the injected script calls in
        // injectImageClickScript.
        webView.addJavascriptInterface(new NewsImageBridge(), "newsImageBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                injectImageClickScript(view);
            }
        });
    }

    /**
     * Stops quietly when the related-news container or its list is absent from the layout;
     * relatedNewsAdapter then stays null and bindRelatedNews skips the adapter.
     */
    private void initRelatedNews() {
        if (relatedNewsLayout == null) {
            return;
        }
        RecyclerView recyclerView = relatedNewsLayout.findViewById(R.id.rv_match_related_news);
        if (recyclerView == null) {
            return;
        }
        // Nested scrolling is off so the list scrolls with the page around it instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Each row handles a null bean and null child views, so a partly filled entry leaves
        // blanks rather than failing.
        relatedNewsAdapter = new BaseRecyclerAdapter<EntryInformationDetail.DataBean.RelatedNewsBean>(R.layout.item_match_related_news) {
            @Override
            public void bindItem(SmartViewHolder smartViewHolder,
                                    final EntryInformationDetail.DataBean.RelatedNewsBean relatedNewsBean,
                                    int position) {
                TextView titleView = (TextView) smartViewHolder.getView(R.id.tv_related_news_title);
                TextView timeView = (TextView) smartViewHolder.getView(R.id.tv_related_news_time);
                TextView labelView = (TextView) smartViewHolder.getView(R.id.tv_related_news_label);
                TextView viewsView = (TextView) smartViewHolder.getView(R.id.tv_related_news_views);
                ImageView coverView = (ImageView) smartViewHolder.getView(R.id.iv_related_news_cover);
                View dividerView = smartViewHolder.getView(R.id.view_related_news_divider);

                if (titleView != null) {
                    titleView.setText(relatedNewsBean == null || TextUtils.isEmpty(relatedNewsBean.getTitle())
                            ? ""
                            : relatedNewsBean.getTitle());
                }
                if (timeView != null) {
                    timeView.setText(relatedNewsBean == null ? "" : DateUtil.formatTimeString(relatedNewsBean.getReleasetime()));
                }
                if (labelView != null) {
                    // Only the allowed labels from normalizeLabel are shown; any other label hides
                    // the view.
                    String label = relatedNewsBean == null ? "" : normalizeLabel(relatedNewsBean.getLabel());
                    labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
                    labelView.setText(label);
                }
                if (viewsView != null) {
                    String viewText = relatedNewsBean == null ? "" : formatViewCount(relatedNewsBean.getViewNumber());
                    viewsView.setVisibility(TextUtils.isEmpty(viewText) ? View.GONE : View.VISIBLE);
                    viewsView.setText(viewText);
                }
                if (coverView != null) {
                    if (relatedNewsBean == null || TextUtils.isEmpty(relatedNewsBean.getCoverurl())) {
                        coverView.setImageResource(R.mipmap.ic_launcher_logo);
                    } else {
                        XQ.loadImage(ActivityInformationDetail.this,
                                relatedNewsBean.getCoverurl(),
                                coverView);
                    }
                }
                if (dividerView != null) {
                    // Hides the divider under the last row. With 3 items, position 2 equals
                    // getItemCount() - 1 and gets no divider.
                    dividerView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
                }
                View itemView = smartViewHolder.itemView;
                if (itemView != null) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a positive id opens a new detail screen for that article.
                            if (relatedNewsBean != null && relatedNewsBean.getId() > 0) {
                                ActivityInformationDetail.start(ActivityInformationDetail.this, relatedNewsBean.getId());
                            }
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(relatedNewsAdapter);
    }

    /**
     * Builds the intent with the "CID" extra that initViews reads back.
     */
    public static void start(Activity ctx, int cid) {
        Intent intent = new Intent(ctx, ActivityInformationDetail.class);
        intent.putExtra("CID", cid);
        ctx.startActivity(intent);
    }

    /**
     * On failure the error is logged and the skeleton is hidden, so the screen stays without
     * article content and has no retry.
     */
    public final void loadDetail() {
        detailDisposable = ApiLoader.getNewsInformationDetail(cid)
                .subscribe(new Consumer<EntryInformationDetail>() {
                    @Override
                    public void accept(EntryInformationDetail resp) throws Throwable {
                        LogUtils.d("resp=" + resp);
                        bindDetail(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "load news information detail error");
                        hideSkeleton();
                    }
                });
    }

    /**
     * A null response or null data only removes the skeleton. Otherwise the parts are bound in
     * order, and hideSkeleton runs last so the placeholder covers the screen until everything is
     * filled.
     */
    public final void bindDetail(EntryInformationDetail resp) {
        if (resp == null || resp.getData() == null) {
            hideSkeleton();
            return;
        }

        EntryInformationDetail.DataBean data = resp.getData();
        title.setText(valueOrDefault(data.getTitle(), ""));
        bindHeader(data);
        // The body is wrapped in the page template from wrapHtml and loaded with no base URL.
        webView.loadDataWithBaseURL(null, wrapHtml(data.getContent()), "text/html", "utf-8", null);
        bindRedirectTags(data.getRedirectList());
        bindRelatedNews(data.getRelatedNewsList());
        hideSkeleton();
    }

    /**
     * When the release time is empty the line shows the source prefix alone; otherwise it shows
     * the prefix, a space and the formatted time. The match name is always hidden here.
     */
    public final void bindHeader(EntryInformationDetail.DataBean data) {
        String releaseTime = formatReleaseTime(data.getReleasetime());
        String sourcePrefix = getString(R.string.news_information_source_prefix);
        time.setText(TextUtils.isEmpty(releaseTime) ? sourcePrefix : sourcePrefix + " " + releaseTime);
        matchName.setVisibility(View.GONE);
    }

    /**
     * A null list is treated as empty, and an empty list hides the whole tag row.
     */
    public final void bindRedirectTags(final List<EntryInformationDetail.DataBean.RedirectBean> redirectList) {
        final List<EntryInformationDetail.DataBean.RedirectBean> tagList = redirectList == null
                ? Collections.<EntryInformationDetail.DataBean.RedirectBean>emptyList()
                : redirectList;

        if (tagList.isEmpty()) {
            tagsLayout.setVisibility(View.GONE);
            return;
        }

        tagsLayout.setVisibility(View.VISIBLE);
        final LayoutInflater inflater = LayoutInflater.from(this);
        TagAdapter<EntryInformationDetail.DataBean.RedirectBean> adapter =
                new TagAdapter<EntryInformationDetail.DataBean.RedirectBean>(tagList) {
                    @Override
                    public View getView(FlowLayout parent, int position,
                                        EntryInformationDetail.DataBean.RedirectBean redirectBean) {
                        // Type 1 items get the home/away view; every other type, and a null item,
                        // gets the single name-and-logo view.
                        if (redirectBean != null && redirectBean.getType() == 1) {
                            return createMatchTagView(inflater, redirectBean);
                        }
                        return createRedirectTagView(inflater, redirectBean);
                    }
                };

        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The index is checked against the same list the adapter draws. Returning true
                // marks the click as handled.
                if (position >= 0 && position < tagList.size()) {
                    onRedirectClick(tagList.get(position));
                }
                return true;
            }
        });
    }

    /**
     * With no items the section is hidden and the adapter still receives an empty list, so rows
     * from earlier data are cleared.
     */
    public final void bindRelatedNews(List<EntryInformationDetail.DataBean.RelatedNewsBean> relatedNewsList) {
        boolean hasRelatedNews = relatedNewsList != null && !relatedNewsList.isEmpty();
        if (relatedNewsLayout != null) {
            relatedNewsLayout.setVisibility(hasRelatedNews ? View.VISIBLE : View.GONE);
        }
        if (relatedNewsAdapter != null) {
            relatedNewsAdapter.replaceItems(hasRelatedNews ? relatedNewsList : Collections.<EntryInformationDetail.DataBean.RelatedNewsBean>emptyList());
        }
    }

    public final void hideSkeleton() {
        if (skeletonLayout != null) {
            skeletonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflated against tagFlowLayout without attaching, so the layout parameters come from the
     * flow layout while the adapter adds the view. A missing logo hides the image.
     */
    public final View createRedirectTagView(LayoutInflater inflater, EntryInformationDetail.DataBean.RedirectBean redirectBean) {
        View itemView = inflater.inflate(R.layout.item_news_redirect_tag, tagFlowLayout, false);
        ImageView logoView = itemView.findViewById(R.id.iv_tag_logo);
        TextView nameView = itemView.findViewById(R.id.tv_tag_name);
        nameView.setGravity(android.view.Gravity.CENTER);
        nameView.setText(valueOrDefault(redirectBean == null ? null : redirectBean.getName(), ""));
        loadLogo(logoView, redirectBean == null ? null : redirectBean.getLogo(), true);
        return itemView;
    }

    /**
     * Called only with a non-null bean, because getView checks for null before choosing this view.
     * Missing team logos fall back to the app logo instead of hiding.
     */
    public final View createMatchTagView(LayoutInflater inflater, EntryInformationDetail.DataBean.RedirectBean redirectBean) {
        View itemView = inflater.inflate(R.layout.item_news_redirect_match_tag, tagFlowLayout, false);
        ImageView homeLogo = itemView.findViewById(R.id.iv_home_logo);
        ImageView awayLogo = itemView.findViewById(R.id.iv_away_logo);
        TextView homeName = itemView.findViewById(R.id.tv_home_name);
        TextView awayName = itemView.findViewById(R.id.tv_away_name);

        homeName.setText(valueOrDefault(redirectBean.getHteam(), ""));
        awayName.setText(valueOrDefault(redirectBean.getAteam(), ""));
        loadLogo(homeLogo, redirectBean.getHteam_logo(), false);
        loadLogo(awayLogo, redirectBean.getAteam_logo(), false);
        return itemView;
    }

    /**
     * When true, the third argument hides the image if the URL is empty; when false, it shows the
     * launcher logo instead. A present URL makes the view visible again before loading, undoing an
     * earlier hide.
     */
    public final void loadLogo(ImageView logoView, String logoUrl, boolean fallbackHideWhenEmpty) {
        if (logoView == null) {
            return;
        }
        if (TextUtils.isEmpty(logoUrl)) {
            if (fallbackHideWhenEmpty) {
                logoView.setVisibility(View.GONE);
            } else {
                logoView.setImageResource(R.mipmap.ic_launcher_logo);
            }
            return;
        }
        logoView.setVisibility(View.VISIBLE);
        XQ.loadImage(this, logoUrl, logoView);
    }

    /**
     * Parses with the pattern and formats with the same pattern, so valid input comes back in that
     * exact form. If parsing fails or gives null, the raw string is cut by truncateReleaseTime.
     */
    public final String formatReleaseTime(String releaseTime) {
        if (TextUtils.isEmpty(releaseTime)) {
            return "";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat target = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = format.parse(releaseTime);
            return date == null ? truncateReleaseTime(releaseTime) : target.format(date);
        } catch (Exception e) {
            Timber.e(e, "format news release time error");
            return truncateReleaseTime(releaseTime);
        }
    }

    public static String truncateReleaseTime(String releaseTime) {
        // 19 is the length of "yyyy-MM-dd HH:mm:ss". A 23-character string keeps its first 19
        // characters, and shorter strings come back unchanged.
        return releaseTime.length() >= 19 ? releaseTime.substring(0, 19) : releaseTime;
    }

    /**
     * Zero or negative counts give an empty string, which hides the view. A count of 1500 gives
     * "1500" followed by the localized suffix.
     */
    private String formatViewCount(long viewNumber) {
        if (viewNumber <= 0) {
            return "";
        }
        return viewNumber + getString(R.string.related_news_view_suffix);
    }

    /**
     * Trims the label and keeps it only if it equals one of eight fixed label strings; anything
     * else, or blank input, gives "".
     */
    private String normalizeLabel(String label) {
        String value = TextUtils.isEmpty(label) ? "" : label.trim();
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if ("伤病".equals(value)
                || "转会".equals(value)
                || "深度".equals(value)
                || "热议".equals(value)
                || "首发".equals(value)
                || "前瞻".equals(value)
                || "战报".equals(value)
                || "半场战报".equals(value)) {
            return value;
        }
        return "";
    }

    /**
     * Needs a non-null bean. With both team names it returns "home VS away"; otherwise it returns
     * the name, or "" when that is empty.
     */
    public final String buildRedirectTitle(EntryInformationDetail.DataBean.RedirectBean redirectBean) {
        if (!TextUtils.isEmpty(redirectBean.getHteam()) && !TextUtils.isEmpty(redirectBean.getAteam())) {
            return redirectBean.getHteam() + " VS " + redirectBean.getAteam();
        }
        return valueOrDefault(redirectBean.getName(), "");
    }

    /**
     * Builds a full page around the article body, with a null body giving an empty page. Images
     * marked with a data-href ending in "|icon", or an inline width of 20px, are drawn as small
     * inline icons instead of full-width blocks. The same "|icon" marker is skipped by
     * injectImageClickScript.
     */
    public final String wrapHtml(String bodyHTML) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, maximum-scale=2.0\">"
                + "<style>"
                + "body{margin:0;padding:0 12px 0 12px;color:#333;font-size:15px;line-height:1.72;font-family:sans-serif;word-break:break-word;}"
                + "p{margin:0 0 14px 0;}"
                + "img{display:block;max-width:100%;width:auto;height:auto;margin:12px auto;border-radius:5px;}"
                + "img[data-href$='|icon'],img[style*='width: 20px'],img[style*='width:20px']{display:inline-block!important;width:20px!important;height:20px!important;margin:0 4px 0 0!important;border-radius:0!important;vertical-align:-4px;}"
                + "blockquote{margin:18px 0 12px 0;padding-left:10px;border-left:3px solid #30c9c9;color:#333;font-weight:600;}"
                + "</style></head><body>"
                + (bodyHTML == null ? "" : bodyHTML)
                + "</body></html>";
    }

    /**
     * Runs a script in the loaded page that gives every image, except those whose data-href
     * contains "|icon", a click handler passing its src to the bridge's openImage.
     */
    public final void injectImageClickScript(WebView view) {
        view.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){"
                + "var href=imgs[i].getAttribute('data-href')||'';"
                + "if(href.indexOf('|icon')>=0){continue;}"
                + "imgs[i].onclick=function(){newsImageBridge.openImage(this.src);};"
                + "}"
                + "})()");
    }

    /**
     * An empty URL is ignored. The overlay is opened with no source view, as the bridge passes
     * null.
     */
    public final void openGifPreview(String imageUrl, View sourceView) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        MatchHighlightGifActivity.showOverlay(this, sourceView, imageUrl, null);
    }

    /**
     * Tags with a null bean or an id of 0 or less do nothing. For example, type 3 with sport 2 and
     * id 15 opens "playerteam/basteam-info?teamId=15", while any sport other than 2 gets the
     * football path. Unknown types are only logged.
     */
    public final void onRedirectClick(EntryInformationDetail.DataBean.RedirectBean redirectBean) {
        if (redirectBean == null || redirectBean.getId() <= 0) {
            return;
        }
        int sportId = resolveSportId(redirectBean);
        switch (redirectBean.getType()) {
            case TYPE_VIDEO:
                ActivitySimilarVideo.launch(sportId, redirectBean.getId(), buildRedirectTitle(redirectBean), "");
                break;
            case TYPE_LEAGUE:
                WebViewActivity.launch(this, sportId == 2
                        ? "playerteam/basteam-league?leagurId=" + redirectBean.getId()
                        : "playerteam/footeam-league?leagurId=" + redirectBean.getId());
                break;
            case TYPE_TEAM:
                WebViewActivity.launch(this, sportId == 2
                        ? "playerteam/basteam-info?teamId=" + redirectBean.getId()
                        : "playerteam/footeam-info?teamId=" + redirectBean.getId());
                break;
            case TYPE_PLAYER:
                WebViewActivity.launch(this, sportId == 2
                        ? "playerinfo/basPlayer-info?id=" + redirectBean.getId()
                        : "playerinfo/fooPlayer-info?id=" + redirectBean.getId());
                break;
            default:
                Timber.d("Unknown news redirect type=%s id=%s", redirectBean.getType(), redirectBean.getId());
                break;
        }
    }

    /**
     * Uses the bean's own sportId when positive. Otherwise it checks a logo URL: the home logo for
     * type 1 when present, else the tag logo. A URL containing "/basketball/" in any letter case
     * gives 2, and anything else, or a null bean, gives 1.
     */
    public final int resolveSportId(EntryInformationDetail.DataBean.RedirectBean redirectBean) {
        if (redirectBean == null) {
            return 1;
        }
        if (redirectBean.getSportId() > 0) {
            return redirectBean.getSportId();
        }
        String logo = redirectBean.getType() == 1 && !TextUtils.isEmpty(redirectBean.getHteam_logo())
                ? redirectBean.getHteam_logo()
                : redirectBean.getLogo();
        return !TextUtils.isEmpty(logo) && logo.toLowerCase(Locale.US).contains("/basketball/") ? 2 : 1;
    }

    /**
     * Null and empty strings both give the default.
     */
    public static String valueOrDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public class NewsImageBridge {
        @JavascriptInterface
        public void openImage(final String imageUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openGifPreview(imageUrl, null);
                }
            });
        }
    }
}
