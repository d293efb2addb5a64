/*
 * Static helpers for the app's Android screens: regex checks on user input, masking of emails,
 * phone numbers and other personal strings, RecyclerView spacing, dividers and scrolling, tab
 * setup that binds a MagicIndicator to a fragment ViewPager, clipboard and keyboard access,
 * bitmaps and screenshots saved as JPEG into a "jxf" folder on external storage, float arithmetic
 * routed through BigDecimal, and HTML text with rewritten colour spans and clickable links. The
 * class keeps no fields, so calls share no state. Many helpers read resources through
 * AppUtil.getAppContext(), so that context must exist before they run. Tab setup flows from
 * setupMagicIndicatorSimple to setupMagicIndicatorDefaultColors to setupMagicIndicator.
 * setHtmlTextWithLinks runs convertColorSpansToFont before Html.fromHtml and then swaps each
 * URLSpan for a CustomUrlClickableSpan.
 */
package com.mt.jxf.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvonor.sport.ui.utils.ToastUtils;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.welvarix.commonlibrary.utils.DensityUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration;
import com.mt.jxf.R;
import com.mt.jxf.core.net.entity.FtpTips;
import com.mt.jxf.ui.common.adapter.CommonFragmentPagerAdapter;
import com.mt.jxf.utils.AppUtil;
import com.mt.jxf.utils.GLogger;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.xml.sax.XMLReader;

public class UiUtils {

    /**
     * Both gaps are in dp and are turned into pixels with the app context before they reach
     * GridSpacingItemDecoration. RecyclerView keeps a list of decorations, so calling this twice
     * on one list adds a second decoration on top of the first.
     */
    public static void addGridItemDecoration(RecyclerView recyclerView, int spanCount,
                                             int gapHorizontal, int gapVertical,
                                             boolean includeEdge) {
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                DensityUtil.dp2px(
                        AppUtil.getAppContext(), gapHorizontal),
                DensityUtil.dp2px(
                        AppUtil.getAppContext(), gapVertical),
                includeEdge));
    }

    public static boolean isChineseName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        } else {
            Pattern pattern;
//            中文名（刘德华、刘德华·安迪）
            if (name.contains("·")) {
                // With a dot present, each side must hold at least one character from U+4E00 to
                // U+9FA5, and only a single dot may appear. Two single characters joined by the
                // dot therefore pass.
                pattern = Pattern.compile("^[\\u4e00-\\u9fa5]+·[\\u4e00-\\u9fa5]+$");
            } else {
                // Without a dot, at least two characters from that range and nothing else are
                // needed, so a one-character name fails.
                pattern = Pattern.compile("^[\\u4e00-\\u9fa5]{2,}$");
            }
            Matcher matcher = pattern.matcher(name);
            return matcher.matches();
        }
    }

    /*条目滚动到指定位置*/
    public static void scrollToPositionWithSmooth(RecyclerView mRecyclerView
            , int position, boolean smooth) {
        // A list with no layout manager yet cannot scroll, so the call does nothing.
        if (mRecyclerView == null ||
                mRecyclerView.getLayoutManager() == null) {
            return;
        }
        if (smooth) {
            // The smooth path gives the layout manager a TopSmoothScroller aimed at the position.
            RecyclerView.SmoothScroller scroller =
                    new TopSmoothScroller(mRecyclerView.getContext());
            scroller.setTargetPosition(position);
            mRecyclerView.getLayoutManager().startSmoothScroll(scroller);
        } else {
            // The non-smooth path casts to LinearLayoutManager, so a grid or staggered manager
            // that does not extend it throws ClassCastException. Offset 0 puts the target item
            // flush with the top edge.
            mRecyclerView.scrollToPosition(position);
            ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(position, 0);
        }
    }

    public static boolean isEmail(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // The local part is word characters, optionally joined by single '-', '+' or '.' runs.
            // After '@' comes any run of characters other than '@', '.', '_', '-' or whitespace,
            // so "a.b@host" matches.
            Pattern pattern = Pattern.compile("^\\w+([-+.]\\w+)*@([^@._\\-\\s])*$");

            Matcher matcher = pattern.matcher(str);

            return matcher.matches();
        }
    }

    /*圆角图片*/
    public static void setRoundedCorners(SimpleDraweeView simpleDraweeView, float radius) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // The radius is in dp and becomes pixels for the view's context. It replaces the rounding
        // parameters the hierarchy already had.
        RoundingParams roundingParams =
                RoundingParams.fromCornersRadius(
                        DensityUtil.dp2px(simpleDraweeView.
                                getContext(), radius));
        hierarchy.setRoundingParams(roundingParams);
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // An optional sign is followed by any mix of digits and dots in any order, so "-12.5"
            // and "+3" match.
            Pattern pattern = Pattern.compile("^[-+]?[.\\d]*$");
            return pattern.matcher(str).matches();
        }
    }

    /*加载本地图片*/
    public static void loadLocalImage(SimpleDraweeView simpleDraweeView, String imgUri) {
        // The path becomes a file: URI. autoRotate applies the image's EXIF orientation, and local
        // thumbnail previews let a cached thumbnail show first.
        ImageRequest imageRequest =
                ImageRequestBuilder.newBuilderWithSource
                        (new Uri.Builder()
                                .scheme("file")
                                .path(imgUri)
                                .build())
                        .setRotationOptions(RotationOptions.autoRotate())
                        .setLocalThumbnailPreviewsEnabled(true)
                        .build();
        // Passing the old controller lets Fresco reuse it, which avoids building a fresh one each
        // time the view is bound again.
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(simpleDraweeView.getController())
                        .build();
        simpleDraweeView.setController(controller);
    }


    /*验证用户名*/
    public static boolean isValidUsername(@NotNull String username) {
        if (TextUtils.isEmpty(username)) {
            return false;
        } else {
            // Either 3 to 12 ASCII letters or digits, or 2 to 6 characters from U+4E00 to U+9FA5,
            // with no mixing. "abc" passes and "ab" fails.
            Pattern pattern =
                    Pattern.compile("(^[a-zA-Z0-9]{3,12}$)|(^[\u4e00-\u9fa5]{2,6}$)");
            return pattern.matcher(username).matches();
        }
    }

    /**
     * Three modes are tried in this order. A non-empty common text is shown plain, with its
     * colour, size and bold. Otherwise, if the tips are HTML, the HTML text is shown. Otherwise
     * titles and contents are paired into spans. Any exception, including a missing view from
     * findViewById or a bad colour string, is logged and swallowed, so the view may be left partly
     * updated.
     */
    public static void showFtpTips(FtpTips tips, Activity activity, @IdRes int id) {
        if (tips == null || activity == null || id == 0) {
            return;
        }
        TextView tvTips = activity.findViewById(id);
        try {
            String commonText = tips.getCommonText();
            if (!TextUtils.isEmpty(commonText)) {
                // The text is set before its colour is parsed. An unparseable colour therefore
                // leaves this text showing in the old style.
                tvTips.setText(commonText);
                String commonTextColor = tips.getCommonTextColor();
                int commonTextSize = tips.getCommonTextSize();
                boolean commonBold = tips.isCommonBold();
                tvTips.setTextColor(Color.parseColor(commonTextColor));
                tvTips.setTextSize(commonTextSize);
                if (commonBold) {
                    // Bold is only ever switched on here. A view that was already bold stays bold
                    // when commonBold is false.
                    tvTips.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {
                if (tips.isHtml()) {
                    String htmlText = tips.getHtmlText();
                    if (!TextUtils.isEmpty(htmlText)) {
                        // The text is set only when the HTML string is non-empty. The size comes
                        // from a separate htmlTextSize field.
                        tvTips.setText(Html.fromHtml(htmlText));
                        tvTips.setTextSize(tips.getHtmlTextSize());
                    }
                } else {
                    List<FtpTips.Tips> titles = tips.getTitles();
                    List<FtpTips.Tips> contents = tips.getContents();
                    // Both lists must be non-empty, or the view keeps its current text.
                    if (titles == null ||
                            titles.isEmpty() || contents == null || contents.isEmpty()) {
                        return;
                    }
                    SpanUtils spanUtils = new SpanUtils();
                    // Only as many pairs as the shorter list holds are built. With 3 titles and 2
                    // contents, the third title is dropped.
                    int min = Math.min(titles.size(), contents.size());
                    for (int i = 0; i < min; i++) {
                        FtpTips.Tips title = titles.get(i);
                        String text = title.getText();
                        String textColor = title.getTextColor();
                        int textSize = title.getTextSize();
                        boolean textBold = title.isBold();
                        // appendLine ends the title with a newline. The colour and size calls that
                        // follow style the segment just appended, and `true` gives the size in sp.
                        // A title colour that cannot be parsed falls back to the view's current
                        // text colour.
                        spanUtils
                                .appendLine(text)
                                .setForegroundColor(parseColorOrDefault(textColor, tvTips.getCurrentTextColor()))
                                .setFontSize(textSize, true);
                        if (textBold) {
                            spanUtils.setBold();
                        }
                        FtpTips.Tips content = contents.get(i);
                        String contentText = content.getText();
                        String contentTextColor = content.getTextColor();
                        int contentTextSize = content.getTextSize();
                        boolean contentTextBold = content.isBold();
                        // The final content is appended without a newline, so the text has no
                        // trailing blank line. Every earlier content ends its line before the next
                        // title.
                        if (i == min - 1) {
                            spanUtils
                                    .append(contentText);
                        } else {
                            spanUtils
                                    .appendLine(contentText);
                        }
                        spanUtils
                                .setForegroundColor(parseColorOrDefault(contentTextColor, tvTips.getCurrentTextColor()))
                                .setFontSize(contentTextSize, true);
                        if (contentTextBold) {
                            spanUtils.setBold();
                        }
                    }
                    tvTips.setText(spanUtils.create());
                }
            }
        } catch (Exception e) {
            GLogger.e(e.getMessage());
        }
    }

    /**
     * Any parse failure, including a null or malformed string, yields defaultColor instead of an
     * exception.
     */
    private static int parseColorOrDefault(String color, int defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /*验证多个数字或者数字+*/
    public static boolean isDigitsOrAsterisk(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // A string of only digits is accepted at once. Otherwise it needs digits, one or more
            // '*', then digits, so "12**34" passes and "12*" fails.
            if (TextUtils.isDigitsOnly(str)) {
                return true;
            } else {
                Pattern pattern = Pattern.compile("^\\d+\\*+\\d+$");
                return pattern.matcher(str).matches();
            }
        }
    }

    /**
     * Notification channels exist from API 26. The call is skipped when the system returns no
     * NotificationManager.
     */
    public static void deleteNotificationChannel(String channelId, Context context) {
        NotificationManager notificationManager = getNotificationManager(context);
        if (null == notificationManager) {
            return;
        } else {
            notificationManager.deleteNotificationChannel(channelId);
        }
    }

    /*验证邮箱地址*/
    public static boolean isEmailWithDomain(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
            return pattern.matcher(str).matches();
        }
    }

    /**
     * The parsing is positional: the text must read "agentCode=<code>&howToKnow=<value>" with
     * agentCode first. With "agentCode=abc&howToKnow=2" and channel "abc", the value "2" is stored
     * under the key "jxf_abc". If the codes differ, or either key is absent, the runnable runs
     * instead. Parse errors such as a missing value are printed and swallowed without running the
     * runnable.
     */
    public static void handleAgentDomain(String domain, @Nullable Runnable runnable) {
        try {
            String channel = AppUtil.getChannel();
            if (!TextUtils.isEmpty(domain)
                    && domain.contains("agentCode") && domain.contains("howToKnow")) {
                // Only the first two '&' parts are read, and each part's value is whatever follows
                // its first '='.
                String[] split = domain.split("&");
                String code = split[0];
                String how = split[1];
                String agentCode = code.split("=")[1];
                String howToKnow = how.split("=")[1];
                if (TextUtils.equals(channel, agentCode)) {
                    KeyValueUtils.getCurrent().putString(String.format("%s_%s",
                            "jxf", channel), howToKnow);
                    GLogger.e("handleAgentDomain", "domain--->" + domain);
                } else {
                    if (null != runnable) {
                        runnable.run();
                    }
                }
            } else {
                if (null != runnable) {
                    runnable.run();
                } else {
                    // With no runnable to fall back to, an unrecognised domain is only logged.
                    GLogger.e("handleAgentDomain", "error--->" + domain);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*验证身份证*/
    public static boolean isIdCard(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // The pattern is 18 characters: a non-zero digit, five digits, a four-digit year not
            // starting with 0, a month 01 to 12, a two-digit day up to 31, then four digits or
            // three digits plus an uppercase X. No checksum is computed.
            Pattern pattern = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))(0[1-9]|([1|2][0-9])|3[0-1])((\\d{4})|\\d{3}X)$");
            return pattern.matcher(str).matches();
        }
    }

    /*创建通知渠道*/
    public static void createNotificationChannel(String channelId, String channelName, Context context) {
        NotificationManager notificationManager = getNotificationManager(context);
        if (null == notificationManager) {
            return;
        } else {
            // IMPORTANCE_LOW posts without sound. The channel id is what later calls, including
            // deleteNotificationChannel, use to find it.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel =
                    new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Nullable
    public static NotificationManager getNotificationManager(Context context) {
        // getSystemService may return null, which is why callers check before use.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static boolean isMobileNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // Only the length (11) and a leading '1' are checked. The other characters are not
            // examined.
            return str.length() == 11 && str.startsWith(String.valueOf(1));
        }
    }

    public static void setupMagicIndicator(MagicIndicator magicIndicator
            , boolean adjustMode
            , List<String> titles
            , @ColorRes int normalColorResId, @ColorRes int selectedColoResId
            , @ColorRes int lineColoResId
            , ViewPager viewPager
            , FragmentManager fragmentManager
            , ArrayList<Fragment> fragments
            , boolean autoEnd) {
        // The navigator builds one title view per entry in titles, and the ViewPager gets one page
        // per fragment, so both lists should be the same length and in the same order.
        CommonNavigator commonNavigator = new CommonNavigator(magicIndicator.getContext());
        commonNavigator.setAdjustMode(adjustMode);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs instead of an exception.
                return titles != null ? titles.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView =
                        new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Colours are resolved from resource ids through the app context each time a title
                // view is created.
                colorTransitionPagerTitleView.setNormalColor(getColor2(normalColorResId));
                colorTransitionPagerTitleView.setSelectedColor(getColor2(selectedColoResId));
                // 14 is the title text size, and the click handler below jumps to the tab's page
                // with a smooth scroll.
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(view ->
                        viewPager.setCurrentItem(index, true));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next, 24 dp, instead of the
                // title's width. Its height is 3 dp.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(context, 24f));
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(context, 3f));
                linePagerIndicator.setColors(getColor2(lineColoResId));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        if (autoEnd) {
            // The cast requires the ViewPager to sit in a LinearLayout, and all four margins are
            // cleared.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    viewPager.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
        viewPager.setAdapter(new CommonFragmentPagerAdapter(fragmentManager, fragments));
        // Using the page count as the offscreen limit keeps every fragment alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Binding relays page scroll and selection events to the indicator so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public static String formatBirthday(String birthday) {
        // An empty value, or one equal to the default-birthday string resource, gives null so
        // callers can treat both as unset.
        if (TextUtils.isEmpty(birthday) ||
                TextUtils.equals(birthday, getStringById(R.string.system_default_birthday))) {
            return null;
        } else {
            // replaceAll treats the first resource string as a regex and the second as a
            // replacement. Regex metacharacters or '$' in those resources change the result.
            return birthday.replaceAll(getStringById(R.string.end_dash),
                    getStringById(R.string.point));
        }
    }

    public static String[] getStringArray2(@ArrayRes int resId) {
        return AppUtil.getAppContext()
                .getResources().getStringArray(resId);
    }


    public static void setupMagicIndicatorSimple(MagicIndicator magicIndicator
            , boolean adjustMode
            , List<String> titles
            , ViewPager viewPager
            , FragmentManager fragmentManager
            , ArrayList<Fragment> fragments) {
        // autoEnd is passed as false, so the ViewPager's margins are left alone.
        setupMagicIndicatorDefaultColors(magicIndicator,
                adjustMode,
                titles,
                viewPager,
                fragmentManager,
                fragments, false);
    }

    /**
     * A newline goes after every char except the last: "abc" becomes "a\nb\nc". Null or empty
     * input gives "".
     */
    public static String splitCharsWithNewline(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        } else {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < input.length(); i++) {
                if (i != input.length() - 1) {
                    result.append(input.charAt(i)).append("\n");
                } else {
                    result.append(input.charAt(i));
                }
            }
            return result.toString();
        }
    }


    public static int getColor2(@ColorRes int id) {
        // Context.getColor(int) is an API 23 call, and it resolves against the app context's
        // theme.
        return AppUtil.getAppContext().getColor(id);
    }


    public static void setupMagicIndicatorDefaultColors(MagicIndicator magicIndicator
            , boolean adjustMode
            , List<String> titles
            , ViewPager viewPager
            , FragmentManager fragmentManager
            , ArrayList<Fragment> fragmentList
            , boolean autoEnd) {
        // The three fixed resources are, in order, the normal title colour, the selected title
        // colour and the indicator line colour.
        setupMagicIndicator(magicIndicator, adjustMode,
                titles,
                R.color.color_9EA7C4,
                R.color.color_E1E9FF,
                R.color.color_0A84FF,
                viewPager,
                fragmentManager,
                fragmentList, autoEnd);
    }

    public static void addVerticalDivider(Context context,
                                          RecyclerView recyclerView,
                                          int size, int color) {
        // size is in dp and converted to pixels. color is a colour value, not a resource id.
        VerticalDividerItemDecoration verticalDividerItemDecoration =
                new VerticalDividerItemDecoration.Builder(context)
                        .size(DensityUtil.dp2px(context, size))
                        .color(color)
                        .build();
        recyclerView.addItemDecoration(verticalDividerItemDecoration);
    }

    public static boolean isChineseChar(char c) {
        // Any character in the CJK Unified or CJK Compatibility Ideographs block counts, plus the
        // middle dot. The Unified block reaches beyond the U+9FA5 limit used by the name regexes
        // above.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || '·' == c;
    }

    /**
     * context is not used. Used with Html.fromHtml, this handler lets tags Html does not know pass
     * without effect, while the text between them is still emitted.
     */
    public static Html.TagHandler getNoOpTagHandler(Context context) {
        return new Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                // Unknown tags are ignored
            }
        };
    }

    public static void addVerticalDividerWithMargin(Context context,
                                                    RecyclerView recyclerView,
                                                    int size,
                                                    int color, int margin) {
        // Both size and margin are in dp. The single margin value is applied to both ends of each
        // divider.
        VerticalDividerItemDecoration verticalDividerItemDecoration =
                new VerticalDividerItemDecoration.Builder(context)
                        .size(DensityUtil.dp2px(context, size))
                        .color(color)
                        .margin(DensityUtil.dp2px(context, margin))
                        .build();
        recyclerView.addItemDecoration(verticalDividerItemDecoration);
    }


    /**
     * Everything from the first '.' to the end is scaled, so "12.50" at 0.7 shows ".50" at 70% of
     * the normal size. Text without a dot comes back unstyled.
     */
    public static SpannableString createDecimalScaledSpan(String text, float proportion) {
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(text) && text.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);
            int index = text.indexOf(".");
            spannableString.setSpan(sizeSpan, index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static int getDimensionPixels(@DimenRes int id) {
        // getDimensionPixelSize rounds to whole pixels and never returns 0 for a non-zero
        // dimension.
        return AppUtil.getAppContext().getResources().getDimensionPixelSize(id);
    }


    public static void addVerticalDividerWithMargins(Context context,
                                                     RecyclerView recyclerView, int size,
                                                     int color,
                                                     int leftOrRight, int rightOrLeft) {
        // The two margins, in dp, go to the builder's margin(int, int) in the order given.
        VerticalDividerItemDecoration verticalDividerItemDecoration =
                new VerticalDividerItemDecoration.Builder(context)
                        .size(DensityUtil.dp2px(context, size))
                        .color(color)
                        .margin(DensityUtil.dp2px(context, leftOrRight),
                                DensityUtil.dp2px(context, rightOrLeft))
                        .build();
        recyclerView.addItemDecoration(verticalDividerItemDecoration);
    }

    public static void addHorizontalDivider(Context context, RecyclerView recyclerView,
                                            int size, int color) {
        // size is in dp. color is a colour value, not a resource id.
        HorizontalDividerItemDecoration hDividerItemDecoration =
                new HorizontalDividerItemDecoration.Builder(context)
                        .size(DensityUtil.dp2px(context, size))
                        .color(color)
                        .build();
        recyclerView.addItemDecoration(hDividerItemDecoration);
    }

    public static String getStringById(@StringRes int id) {
        return AppUtil.getAppContext().getString(id);
    }

    public static void addHorizontalDividerWithMargin(Context context,
                                                      RecyclerView recyclerView,
                                                      int size, int color, int margin) {
        // The single margin value, in dp, is applied to both ends of each divider.
        HorizontalDividerItemDecoration hDividerItemDecoration =
                new HorizontalDividerItemDecoration.Builder(context)
                        .size(DensityUtil.dp2px(context, size))
                        .color(color)
                        .margin(DensityUtil.dp2px(context, margin))
                        .build();
        recyclerView.addItemDecoration(hDividerItemDecoration);
    }

    public static void addHorizontalDividerWithMargins(Context context,
                                                       RecyclerView recyclerView, int size,
                                                       int color,
                                                       int leftOrRight, int rightOrLeft) {
        // The two margins, in dp, go to the builder's margin(int, int) in the order given.
        HorizontalDividerItemDecoration hDividerItemDecoration =
                new HorizontalDividerItemDecoration.Builder(context)
                        .size(DensityUtil.dp2px(context, size))
                        .color(color)
                        .margin(DensityUtil.dp2px(context, leftOrRight),
                                DensityUtil.dp2px(context, rightOrLeft))
                        .build();
        recyclerView.addItemDecoration(hDividerItemDecoration);
    }

    public static File saveBitmapWithTimestamp(Context context, Bitmap bitmap) {
        // The name is the current epoch milliseconds. Two saves in the same millisecond write to
        // the same file.
        return saveBitmapToFile(context, bitmap, String.valueOf(System.currentTimeMillis()));
    }

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != cmb) {
            // The clip has a null label. The success toast below is shown even when no clipboard
            // service was returned.
            cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        }
        ToastUtils.showCustomToast(context, getStringById(R.string.copy_success),
                Toast.LENGTH_SHORT, null, 150, true);
    }

    /**
     * Writes <fileName>.jpg at quality 80 into "jxf" under the external storage root, then adds it
     * to the gallery and scans it. Returns null when writing failed. mkdir creates only that last
     * directory.
     */
    @Nullable
    public static File saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        String targetName = fileName + ".jpg";
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "jxf");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, targetName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into the media store as its own entry. A failure here is
            // only printed, and the saved file is still returned.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), targetName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                null, (path, uri) -> {
                    // The scan callback runs once the scan finishes and re-broadcasts the scanned
                    // uri as a media-scan request.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                });
        return file;
    }

    public static void scrollViewToBottom(View view, View child) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. Posting defers the read of child.getBottom() to a later message, after the
        // current pass has run.
        new Handler().post(() -> {
            if (view != null && null != child) {
                view.scrollTo(0, child.getBottom());
            }
        });
    }

    public static String generateImageFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The name is "IMG_" followed by year, month, day, hour, minute and second joined with
        // dashes, plus ".jpg". Two calls within the same second produce the same name.
        SimpleDateFormat format =
                new SimpleDateFormat("'IMG'_yyyy-MM-dd-HH-mm-ss",
                        Locale.CHINA);
        return format.format(date) + ".jpg";
    }


    public static String captureActivityScreenshot(Activity activity, String fileName) {
        // Without mounted external storage nothing is captured, and null is returned.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            String filePath;
            try {
                Bitmap bitmap = null;
                if (activity != null) {
                    // The whole decor view is copied from its drawing cache, so the system bars'
                    // area inside the window is included. The cache is left enabled afterwards.
                    View dView = activity.getWindow().getDecorView();
                    dView.setDrawingCacheEnabled(true);
                    dView.buildDrawingCache();
                    bitmap = Bitmap.createBitmap(dView.getDrawingCache(),
                            0, 0, dView.getWidth(), dView.getHeight());
                }
                File jpg =
                        new File(Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + File.separator + "jxf");
                if (!jpg.exists()) {
                    jpg.mkdir();
                }
                // fileName is used as given. Unlike the dialog and view variants, an empty name is
                // not replaced with a timestamp.
                filePath = fileName + ".jpg";
                File objFile = new File(jpg, filePath);
                // 若文件存在，则删除
                if (objFile.exists()) {
                    objFile.delete();
                }
                // With a null activity no bitmap exists, yet an empty file is still created and
                // its path returned.
                FileOutputStream fos = new FileOutputStream(objFile);
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                }
                fos.flush();
                fos.close();
                Uri uri = Uri.fromFile(objFile);
                if (activity != null) {
                    activity.getApplicationContext().sendBroadcast(new
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
                // The returned value is a path string, the folder plus "<fileName>.jpg", not a
                // Uri. Any exception along the way gives null.
                return jpg + File.separator + filePath;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static String captureDialogScreenshot(Dialog dialog, String fileName) {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            String filePath;
            try {
                Bitmap bitmap = null;
                if (dialog != null) {
                    // The dialog's own window decor is captured, so only the dialog is copied, not
                    // the activity behind it.
                    View dView = dialog.getWindow().getDecorView();
                    dView.setDrawingCacheEnabled(true);
                    dView.buildDrawingCache();
                    bitmap = Bitmap.createBitmap(dView.getDrawingCache(),
                            0, 0, dView.getWidth(), dView.getHeight());
                }
                File jpg =
                        new File(Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + File.separator + "jxf");
                if (!jpg.exists()) {
                    jpg.mkdir();
                }
                // An empty name is replaced with the current epoch milliseconds.
                if (TextUtils.isEmpty(fileName)) {
                    fileName = String.valueOf(System.currentTimeMillis());
                }
                filePath = fileName + ".jpg";
                File objFile = new File(jpg, filePath);
                // 若文件存在，则删除
                if (objFile.exists()) {
                    objFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(objFile);
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                }
                fos.flush();
                fos.close();
                Uri uri = Uri.fromFile(objFile);
                if (dialog != null) {
                    // The media-scan broadcast goes through the dialog's context so the gallery
                    // picks up the new file.
                    dialog.getContext().sendBroadcast(new
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
                return jpg + File.separator + filePath;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static String captureViewScreenshot(View view, String fileName) {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            String filePath;
            try {
                Bitmap bitmap = null;
                if (view != null) {
                    // Only the given view's drawing cache is copied, at its current width and
                    // height. The view must already be laid out, or a zero size makes createBitmap
                    // throw and the method return null.
                    view.setDrawingCacheEnabled(true);
                    view.buildDrawingCache();
                    bitmap = Bitmap.createBitmap(view.getDrawingCache(),
                            0, 0, view.getWidth(), view.getHeight());
                }
                File jpg =
                        new File(Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + File.separator + "jxf");
                if (!jpg.exists()) {
                    jpg.mkdir();
                }
                // An empty name is replaced with the current epoch milliseconds.
                if (TextUtils.isEmpty(fileName)) {
                    fileName = String.valueOf(System.currentTimeMillis());
                }
                filePath = fileName + ".jpg";
                File objFile = new File(jpg, filePath);
                // 若文件存在，则删除
                if (objFile.exists()) {
                    objFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(objFile);
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                }
                fos.flush();
                fos.close();
                Uri uri = Uri.fromFile(objFile);
                if (view != null) {
                    view.getContext().sendBroadcast(new
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
                return jpg + File.separator + filePath;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static void setTextAndMoveCursor(@NonNull EditText editText, String text) {
        // Empty or null text leaves the field unchanged. Otherwise the cursor lands after the last
        // character.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    /*将光标移动到尾部*/
    public static void moveCursorToEnd(EditText editText) {
        // The cursor goes to the trimmed length. For "ab  " it lands at index 2.
        String trimmedEditText = getTrimmedEditText(editText);
        if (!TextUtils.isEmpty(trimmedEditText)) {
            editText.setSelection(trimmedEditText.length());
        }
    }

    @NonNull
    public static String getTrimmedEditText(EditText editText) {
        // Leading and trailing whitespace is removed. Callers that test for blank input rely on
        // this.
        return editText.getText().toString().trim();
    }

    public static void pasteClipboardIntoEditText(Context context, EditText editText) {
        ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read. An empty or non-text item leaves the
        // field unchanged.
        if (null != clipboardManager && clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (null != clipData && clipData.getItemCount() > 0) {
                //从剪切板拿到的内容
                CharSequence text = clipData.getItemAt(0).getText();
                if (!TextUtils.isEmpty(text)) {
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
            }
        }
    }

    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email) || !email.contains("@")) {
            return null;
        } else {
            String[] split = email.split("@");
            // split drops trailing empty strings, so "a@" yields one part and returns null.
            if (split.length != 2) {
                return null;
            } else {
                String localPart = split[0];
                String data = split[1];
                int length = localPart.length();
                if (length > 3) {
                    return localPart.substring(0, 3) +
                            StringRepeater.repeat("*", length - 3)
                            + "@" + data;
                } else if (length >= 1) {
                    return localPart.substring(0, 1) +
                            StringRepeater.repeat("*", length - 1) + "@" + data;
                } else {
                    return "****@" + data;
                }
            }
        }
    }

    /**
     * The first 3 characters are kept, four stars follow, then everything from index 7:
     * "13812345678" becomes "138****5678". A 7-character input ends right after the stars.
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        } else if (phoneNumber.length() < 7) {
            return null;
        } else {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }
    }

    /**
     * The first 4 and the last 3 characters are kept and each one between becomes '*': "123456789"
     * becomes "1234**789". Input of 7 characters or fewer comes back unchanged.
     */
    public static String maskMiddleChars(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i < 4 || i >= chars.length - 3) {
                result.append(chars[i]);
            } else {
                result.append("*");
            }
        }

        return result.toString();
    }

    /**
     * Every character but the last becomes '*': "abc" becomes "**c". A single character is
     * returned as it is.
     */
    public static String maskAllButLastChar(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        } else {
            int length = input.length();
            StringBuilder maskedString = new StringBuilder();
            for (int i = 0; i < length - 1; i++) {
                maskedString.append("*");
            }
            maskedString.append(input.substring(length - 1));
            return maskedString.toString();
        }
    }

    /**
     * Every character after the first becomes '*': "abc" becomes "a**".
     */
    public static String maskAllButFirstChar(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        } else {
            int length = input.length();
            StringBuilder maskedString = new StringBuilder();
            for (int i = 1; i < length; i++) {
                maskedString.append("*");
            }
            return input.substring(0, 1) + maskedString.toString();
        }
    }

    /**
     * Inputs under 9 characters come back unchanged. Otherwise the first and last 4 are kept:
     * "123456789" becomes "1234*6789".
     */
    public static String maskMiddleDigits(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        } else {
            int length = input.length();
            if (length < 9) {
                return input;
            } else {
                StringBuilder maskedString = new StringBuilder();
                for (int i = 4; i < length - 4; i++) {
                    maskedString.append("*");
                }
                return input.substring(0, 4) + maskedString.toString() + input.substring(length - 4);
            }
        }
    }

    /**
     * The legacy setText call copies the trimmed text. There is no null check on the service or
     * the text, so a null text throws.
     */
    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text.trim());
        ToastUtils.showCustomToast(context, getStringById(R.string.copy_success),
                Toast.LENGTH_SHORT, null, 150, true);
    }

    /**
     * Same copy as copyTextToClipboard, but the caller supplies the toast message.
     */
    public static void copyTextWithToast(Context context, String text, String toastText) {
        ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text.trim());
        ToastUtils.showCustomToast(context, toastText, Toast.LENGTH_SHORT, null, 150, true);
    }

    public static Uri parseImageUri(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://") ||
                    url.startsWith("https://")) {
                FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory()
                        .getMainFileCache().getResource(new SimpleCacheKey(url));
                if (resource != null && resource.getFile() != null) {
                    return Uri.fromFile(resource.getFile());
                }
            } else {
                if (url.startsWith("file://")) {
                    return Uri.parse(url);
                } else {
                    return Uri.parse
                            ("android.resource://" +
                                    AppUtil.getAppContext().getPackageName() + "/" + R.mipmap.avatar_place_holder);
                }
            }
        }
        return Uri.parse
                ("android.resource://" +
                        AppUtil.getAppContext().getPackageName() + "/" + R.mipmap.avatar_place_holder);
    }

    public static void expandTouchArea(final View view,
                                       final int padding) {
        // The parent must be a View. Posting waits until the parent's queue runs, so the hit rect
        // reflects the child's laid-out bounds.
        final View parent = (View) view.getParent();
        parent.post(() -> {
            Rect r = new Rect();
            view.getHitRect(r);
            // padding is in pixels and enlarges all four sides. A 48 px view with padding 10 gets
            // a 68 px touch box.
            r.top -= padding;
            r.bottom += padding;
            r.left -= padding;
            r.right += padding;
            TouchDelegate touchDelegate = new TouchDelegate(r, view);
            // A view holds only one TouchDelegate, so expanding a second child of the same parent
            // replaces this one.
            parent.setTouchDelegate(touchDelegate);
        });
    }

    public static String extractBracketNumber(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (s.contains("[")) {
                // The lookbehind and lookahead keep the brackets out of the result: "a[12]b" gives
                // "12", and "[x1]" gives "0". The result is always a string, and "0" means nothing
                // was found.
                Pattern pattern = Pattern.compile("(?<=\\[)(\\d+)(?=\\])");
                Matcher matcher = pattern.matcher(s);
                if (matcher.find()) {
                    return matcher.group();
                } else {
                    return "0";
                }
            } else {
                return "0";
            }
        } else {
            return "0";
        }
    }

    public static void addUnderline(TextView textView) {
        if (textView != null) {
            TextPaint textPaint = textView.getPaint();
            // The underline flag is ORed in, so the paint's other flags are kept.
            textPaint.setFlags(textPaint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public static boolean hasAllPermissions(Context context, String... permissions) {
        int count = 0;
        for (String permission : permissions) {
            // Every permission must be granted. An empty argument list gives 0 == 0 and therefore
            // true.
            if (ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED) {
                count++;
            }
        }
        return count == permissions.length;
    }

    public static float addFloats(float val1, float val2) {
        // Float.toString gives the shortest decimal for each float, so 0.1f + 0.2f is summed as
        // 0.1 + 0.2 = 0.3 instead of carrying binary error. NaN or infinite input throws
        // NumberFormatException.
        return new BigDecimal(Float.toString(val1)).add(new BigDecimal(Float.toString(val2))).floatValue();
    }

    public static float subtractFloats(float val1, float val2) {
        // Same decimal conversion as addFloats: 0.3f minus 0.1f is computed as 0.3 - 0.1 = 0.2.
        return new BigDecimal(Float.toString(val1)).subtract(new BigDecimal(Float.toString(val2))).floatValue();
    }

    public static float multiplyFloats(float val1, float val2) {
        // Same decimal conversion: 0.1f times 3f is computed as 0.1 × 3.0 = 0.3 before narrowing
        // back to float.
        return new BigDecimal(Float.toString(val1)).multiply(new BigDecimal(Float.toString(val2))).floatValue();
    }


    /**
     * The return value means "blank": true when the trimmed text is empty, after showing the
     * resource message as a toast. False means the field has content.
     */
    public static boolean validateEditTextResource(EditText editText, @StringRes int resId) {
        String content = getTrimmedEditText(editText);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showCustomToast(editText.getContext(),
                    getStringById(resId),
                    Toast.LENGTH_SHORT, null, 150, true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as validateEditTextResource, but the caller supplies the toast text.
     */
    public static boolean validateEditTextMessage(EditText editText, String message) {
        String content = getTrimmedEditText(editText);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showCustomToast(editText.getContext(),
                    message,
                    Toast.LENGTH_SHORT, null, 150, true);
            return true;
        } else {
            return false;
        }
    }

    public static String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean validateTextViewResource(TextView textView, @StringRes int resId) {
        // true means the trimmed text is blank. The toast uses the short showCustomToast overload,
        // unlike the EditText variants.
        if (TextUtils.isEmpty(getTrimmedText(textView))) {
            ToastUtils.showCustomToast(textView.getContext(), getStringById(resId));
            return true;
        } else {
            return false;
        }
    }

    /**
     * true means the trimmed text is blank, and the given message was shown as a toast.
     */
    public static boolean validateTextViewMessage(TextView textView, String message) {
        if (TextUtils.isEmpty(getTrimmedText(textView))) {
            ToastUtils.showCustomToast(textView.getContext(), message);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The list is at the bottom when the visible extent plus the scroll offset reaches the content
     * range. Extent 800 plus offset 1200 meets range 2000, so the result is true. An empty list
     * reports 0 >= 0, which is also true.
     */
    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        int extent = recyclerView.computeVerticalScrollExtent();
        int offset = recyclerView.computeVerticalScrollOffset();
        int range = recyclerView.computeVerticalScrollRange();
        return extent + offset >= range;
    }

    public static boolean allStringsNotEmpty(@NonNull String... strings) {
        // The strings are not trimmed, so " " counts as non-empty. No arguments gives true.
        for (String str : strings) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
        }
        return true;
    }

    public static boolean allEditTextsNotEmpty(@NonNull EditText... editTexts) {
        // Unlike allStringsNotEmpty, each text is trimmed, so a whitespace-only field counts as
        // empty.
        return Arrays.stream(editTexts).allMatch(editText -> !TextUtils.isEmpty(editText.getText().toString().trim()));
    }

    /**
     * scale is the number of decimal places kept, rounding half up: 2 / 3 at 2 places gives 0.67.
     * A zero divisor throws, and NaN or infinite input throws NumberFormatException.
     */
    public static float divideFloatsHalfUp(float val1, float val2, int scale) {
        if (val2 == 0) {
            throw new ArithmeticException("Division by zero");
        }
        BigDecimal bigDecimal1 = new BigDecimal(Float.toString(val1));
        BigDecimal bigDecimal2 = new BigDecimal(Float.toString(val2));
        // With scale 2, -2 / 3 gives -0.67, because half-up rounds away from zero on ties and to
        // the nearest value otherwise.
        return bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * A zero divisor, or any failure such as NaN input, yields 0. Rounding truncates toward zero:
     * 2 / 3 at scale 2 gives 0.66, and -2 / 3 gives -0.66.
     */
    public static float divideFloatsRoundDown(float val1, float val2, int scale) {
        if (val2 == 0) {
            return 0f;
        }
        try {
            BigDecimal bigDecimal1 = new BigDecimal(Float.toString(val1));
            BigDecimal bigDecimal2 = new BigDecimal(Float.toString(val2));
            return bigDecimal1.divide(bigDecimal2, scale, RoundingMode.DOWN).floatValue();
        } catch (Exception e) {
            return 0f;
        }
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboardManager && clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (null != clipData && clipData.getItemCount() > 0) {
                //从剪切板拿到的内容
                CharSequence text = clipData.getItemAt(0).getText();
                // Only the first clip item is read. Null means no clip, no items or no text.
                return text != null ? text.toString() : null;
            }
        }
        return null;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flag 0 also hides a keyboard shown with SHOW_FORCED, which is the flag
            // showSoftInput below uses.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void setHtmlTextWithLinks(TextView textView, String htmlText,
                                            Context context) {
        if (TextUtils.isEmpty(htmlText)) {
            textView.setText("");
        } else {
            // Colour spans are rewritten to font tags first, because Html.fromHtml in legacy mode
            // honours font color. No image getter or tag handler is passed.
            Spanned spanned = Html.fromHtml(convertColorSpansToFont(htmlText), Html.FROM_HTML_MODE_LEGACY, null, null);
            URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
            // The copy carries the parsed spans, so each URLSpan is removed from it and a
            // clickable span is set over the same range with the same flags.
            SpannableString spannable = new SpannableString(spanned);
            for (URLSpan span : urlSpans) {
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                int spanFlags = spanned.getSpanFlags(span);
                ClickableSpan clickableSpan = new CustomUrlClickableSpan(span.getURL(), context);
                spannable.removeSpan(span);
                spannable.setSpan(clickableSpan, start, end, spanFlags);
            }
            textView.setText(spannable);
            // Without LinkMovementMethod, taps never reach the clickable spans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * A link span that opens url through WebNavigator when tapped. Empty urls are ignored.
     */
    public static class CustomUrlClickableSpan extends ClickableSpan {
        public final String url;
        public final Context context;

        public CustomUrlClickableSpan(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (!TextUtils.isEmpty(url)) {
                WebNavigator.openUrl(context, true, url);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // The link colour set by the superclass is kept, and only the underline is turned off.
            ds.setUnderlineText(false);
        }
    }

    public static URLSpan[] getUrlSpans(String htmlText) {
        // This parses the raw HTML without convertColorSpansToFont. The spans come from a separate
        // parse from the one setHtmlTextWithLinks makes.
        Spanned spanned = Html.fromHtml(htmlText);
        return spanned.getSpans(0, spanned.length(), URLSpan.class);
    }

    // No drawable is resolved for the given source
    public static Drawable getDrawable(String source) {
        return null;
    }

    public static void tintCompoundDrawables(@NonNull TextView textView, @ColorRes int colorRes) {
        // The array holds the left, top, right and bottom drawables, not relative start and end
        // ones, and slots can be null.
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        for (Drawable drawable : compoundDrawables) {
            if (null != drawable) {
                // mutate gives this drawable its own state, so the tint does not reach other views
                // sharing the same resource. SRC_ATOP recolours only the drawable's opaque pixels.
                Drawable mutate = drawable.mutate();
                mutate.setColorFilter(getColor2(colorRes), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public static void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        // alpha applies to the whole window, from 0 (transparent) to 1 (opaque).
        layoutParams.alpha = alpha;
        context.getWindow().setAttributes(layoutParams);
    }


    @Nullable
    public static String encodeImageToBase64(@NonNull String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            // An empty path throws, while a file that cannot be decoded returns null.
            throw new IllegalStateException("filePath is empty...");
        }
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is re-encoded as JPEG at quality 100, so transparency is lost whatever the
        // source format. Base64.DEFAULT also inserts line breaks into the output.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * The method rewrites double-quoted span tags whose style holds color: rgb(r, g, b) into font
     * tags, for example rgb(10, 132, 255) becomes "#0A84FF". If the style also mentions
     * "text-wrap" or "other-style", the span is kept with its colour declaration stripped and a
     * font tag follows it. Otherwise the font tag replaces the span. Null input gives null.
     */
    public static String convertColorSpansToFont(String html) {
        if (null == html) return null;

        StringBuilder modifiedHtml = new StringBuilder(html);

        // Capture the color information of span styles
        Pattern pattern =
                Pattern.compile("<span style=\"([^\"]*color:\\s*rgb\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)[^\"]*)\">");
        // Matching runs on the untouched original, so every recorded start and end is an offset
        // into it.
        Matcher matcher = pattern.matcher(html);

        // Store captured information to avoid duplicate operations
        List<Replacement> replacements = new ArrayList<>();

        // First pass: Analyze all matching information
        while (matcher.find()) {
            // Group 1 is the whole style value. Groups 2 to 4 are the decimal red, green and blue
            // parts.
            String fullStyle = matcher.group(1);
            int r = Integer.parseInt(matcher.group(2));
            int g = Integer.parseInt(matcher.group(3));
            int b = Integer.parseInt(matcher.group(4));

            String hexColor = String.format("#%02X%02X%02X", r, g, b);

            // Determine replacement string
            String replacement;
            if (fullStyle.contains("text-wrap") || fullStyle.contains("other-style")) {
                replacement = "<span style=\"" + fullStyle.replaceAll(
                        "color:[^;]+;?", "") + "\"><font color=\"" + hexColor + "\">";
            } else {
                replacement = "<font color=\"" + hexColor + "\">";
            }

            // Record replacement information
            replacements.add(new Replacement(matcher.start(), matcher.end(), replacement));
        }

        // Second pass: Execute replacement operations in reverse order
        for (int i = replacements.size() - 1; i >= 0; i--) {
            // Working from the last match back keeps earlier offsets valid, because each
            // replacement changes lengths only after its own position.
            Replacement rep = replacements.get(i);
            modifiedHtml.replace(rep.start, rep.end, rep.text);
        }

        // Third pass: Handle closing tags
        int index = 0;
        // Every </span> in the text becomes </font>, whether or not its opening tag was converted.
        while ((index = modifiedHtml.indexOf("</span>", index)) != -1) {
            modifiedHtml.replace(index, index + "</span>".length(), "</font>");
            index += "</font>".length() - 1;  // Skip already processed content
        }

        return modifiedHtml.toString();
    }

    // Helper class: Record replacement information
    public static class Replacement {
        public int start;
        public int end;
        public String text;

        public Replacement(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    /**
     * Only evalType 1, 3 or 4 changes the text. Type 1 keeps the text and adds a prefix, while 3
     * and 4 replace it with the prefix alone. The prefix is 主 when role equals
     * attrInitialEvaluation, 客 when it equals attrReEvaluation, and 和 otherwise. With type 1, text
     * "2.5" and the first match, the result is "主2.5".
     */
    public static String getRolePrefixedText(String text, String role, String attrInitialEvaluation,
                                             String attrReEvaluation, int evalType) {
        if ((evalType == 1 || evalType == 3 || evalType == 4)) {
            if (evalType == 3 || evalType == 4) {
                text = "";
            }
            if (TextUtils.equals(role, attrInitialEvaluation)) {
                text = "主" + text;
            } else if (TextUtils.equals(role, attrReEvaluation)) {
                text = "客" + text;
            } else {
                text = "和" + text;
            }
        }
        return text;
    }

    /**
     * 获取当前日
     */
    public static String getCurrentDate() {
        // SimpleDateFormat uses the default locale and time zone here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getYesterdayDate() {
        // LocalDate.now() uses the system default zone. java.time needs API 26, which the
        // annotation records.
        LocalDate yesterdayDate = LocalDate.now().minusDays(1);
        return yesterdayDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    /**
     * 在字符串str的开头，前加上start
     * 如果str中已包含start，则返回str
     *
     * @param start 要加在前面的字符串
     * @param str   目标字符串
     */
    public static String prependIfMissing(String start, String str) {
        // The check is for start anywhere in str, not only at the beginning: ("+", "+86") is
        // returned unchanged and ("+", "86") gives "+86". An empty or null str gets start
        // prepended.
        if (!TextUtils.isEmpty(str) && str.contains(start)) {
            return str;
        }
        return start + str;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getDateDaysAgo(int daysAgo) {
        // A negative daysAgo gives a future date. The date uses the system default zone.
        LocalDate dateDaysAgo = LocalDate.now().minusDays(daysAgo);
        return dateDaysAgo.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }
}
