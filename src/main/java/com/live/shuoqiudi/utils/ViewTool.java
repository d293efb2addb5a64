/*
 * Small view helpers plus rendering of HTML into a TextView whose links open in the app's web page
 * screen without underlines. setSponsorAgreement builds the HTML from a formatted string resource
 * and hands it to setHtmlTextWithLinks, which parses it, swaps every URLSpan through
 * replaceUrlSpan and installs a movement method so taps reach the new spans. The sponsor URL is
 * passed along so a tap on that link gets SPONSOR_NAME as the page title.
 */
package com.live.shuoqiudi.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.ActivityWeb;

public class ViewTool {
        public static final String SPONSOR_NAME = "JX&UED\u897F\u7532\u533A\u57DF\u5408\u4F5C\u4F19\u4F34";
        public static final String SPONSOR_AGREEMENT_TEXT = "\u300A2026JX&UED\u897F\u7532\u5B98\u65B9\u533A\u57DF\u5408\u4F5C\u4F19\u4F34\u300B";
        public static final String SPONSOR_AGREEMENT_URL = "https://www.laliga.com/en-CN/news/jxsports-and-ued-sport-extend-sponsorship-agreement-with-laliga-through-2026-27";
    public static void show(View v){
        if(v!=null){
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View v){
        if(v!=null){
            v.setVisibility(View.GONE);
        }
    }

    public static int dp2px(Context context, float dpValue) {
        try {
            float density= context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * density + 0.5f);
        }catch (Exception e){
            // If the resources can't be read, the dp value is returned unscaled.
            return (int) dpValue;
        }
    }

    public static int getScreenWidth(Context context){
        return  context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void stripLinkUnderline(SpannableStringBuilder strBuilder, final URLSpan urlSpan) {
        replaceUrlSpan(strBuilder, urlSpan, null);
    }

    // 用不带下划线的ClickableSpan替换URLSpan, 点击时在内置网页中打开链接
    public static void replaceUrlSpan(SpannableStringBuilder builder, final URLSpan urlSpan,
                                      String sponsorAgreementUrl) {
        // Start, end and flags are read before the URLSpan is removed, because a removed span no
        // longer has them; the replacement is set on the same range with the same flags.
        final String url = urlSpan.getURL();
        final int start = builder.getSpanStart(urlSpan);
        final int end = builder.getSpanEnd(urlSpan);
        final int spanFlags = builder.getSpanFlags(urlSpan);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A link whose URL equals sponsorAgreementUrl is titled SPONSOR_NAME; any other
                // uses its own visible text. With a null sponsorAgreementUrl, as from
                // stripLinkUnderline, only a link with a null URL would match.
                String title = TextUtils.equals(url, sponsorAgreementUrl)
                        ? SPONSOR_NAME
                        : builder.subSequence(start, end).toString();
                ActivityWeb.start(title, url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickable, start, end, spanFlags);
        builder.removeSpan(urlSpan);
    }

    public static void setSponsorAgreement(TextView tv) {
        setSponsorAgreement(tv, SPONSOR_AGREEMENT_TEXT, SPONSOR_AGREEMENT_URL);
    }

    public static void setSponsorAgreement(TextView tv,
                                           String sponsorAgreementText,
                                           String sponsorAgreementUrl) {
        // Empty or null arguments fall back to the built-in sponsor text and URL.
        if (TextUtils.isEmpty(sponsorAgreementText)) {
            sponsorAgreementText = SPONSOR_AGREEMENT_TEXT;
        }
        if (TextUtils.isEmpty(sponsorAgreementUrl)) {
            sponsorAgreementUrl = SPONSOR_AGREEMENT_URL;
        }

        // The resource is filled with the server URL twice, then the sponsor URL and the
        // HTML-escaped sponsor text, so characters such as < or & in that text show literally
        // instead of being parsed as markup.
        String text = String.format(
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0611),
                ApiLoader.getServerHttpUrl(), ApiLoader.getServerHttpUrl(),
                sponsorAgreementUrl, TextUtils.htmlEncode(sponsorAgreementText));
        setHtmlTextWithLinks(tv, text, sponsorAgreementUrl);
    }

    public static void setHtmlText(TextView text, String htmlLabel) {
        setHtmlTextWithLinks(text, htmlLabel, null);
    }

    public static void setHtmlTextWithLinks(TextView text, String htmlLabel,
                                            final String sponsorAgreementUrl) {
        CharSequence htmlText = Html.fromHtml(htmlLabel);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(htmlText);
        URLSpan[] urlSpans = spannableString.getSpans(0, htmlText.length(), URLSpan.class);
        for (final URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(spannableString, urlSpan, sponsorAgreementUrl);
        }
        text.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
