/*
 * Renders a chat room's message list in a RecyclerView. getItemViewType sorts each message into a
 * view type, onCreateViewHolder inflates a layout for that type, and onBindViewHolder hands the
 * message to bindTextMessage, bindBubbleText, bindAdvMessage or notificationText. Both text
 * binders work out the sender's display name and level, then bindLevel and levelToIconRes turn the
 * level string into an avatar badge, a label's visibility and a content text colour; each later
 * call overrides the earlier ones. The messages list is the only store: the add, replace, prepend
 * and append methods filter input through isHiddenMessage and notify both the RecyclerView and a
 * separate DataSetObservable.
 */
package com.live.shuoqiudi.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.AdvListBean;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPwd;
import com.live.shuoqiudi.ui.activity.ChatAlarmsActivity;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.SimpleCommonUtils;
import com.live.shuoqiudi.utils.ThirdEntryConfigHelper;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.chat.ComposeUtil;
import com.live.shuoqiudi.widget.cmsg.BottomAdvMsgAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.renvovan.rainbowchat.utils.ActivityTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The type codes are instance fields, but they are final and initialised with constants, so Java
 * treats them as constant variables; that is what lets onBindViewHolder use them as case labels.
 */
public class RecyclerAdapterMatchChat extends RecyclerView.Adapter<SmartViewHolder> {

    public static final int DEFAULT_LEVEL = 18;
    /**
     * Handed to each SmartViewHolder when onCreateViewHolder builds it. A listener swapped in
     * later through setItemClickListener only reaches holders created after the swap.
     */
    public AdapterView.OnItemClickListener itemClickListener;
    /**
     * These are the codes that getItemViewType returns. Only text, image, file, advert, gift and
     * bubble codes get a layout in onCreateViewHolder; the audio, location and reserved codes fall
     * through to an empty View there.
     */
    public final int typeTextReceive = 0;
    public final int typeTextSend = 1;
    public final int typeImageSend = 2;
    public final int typeImageReceive = 3;
    public final int typeFileSend = 4;
    public final int typeReserved5 = 5;
    public final int typeAudioReceive = 6;
    public final int typeAudioSend = 7;
    public final int typeLocationReceive = 8;
    public final int typeLocationSend = 9;
    public final int typeNotification = 10;
    public final int typeReserved11 = 11; // 保留
    public final int typeReserved12 = 12; //保留
    public final int typeAdvert = 13; //广告

    /**
     * The gift and bubble codes lie outside the 0–13 range, so they cannot collide with the
     * per-kind codes that are chosen by message direction.
     */
    public final int typeGiftText = 103;

    public final int typeBubbleText = 1009;

    /**
     * This list is the single source for item count, view type and binding. List order is display
     * order, and every mutator below keeps the RecyclerView notifications in step with it.
     */
    public final List<ChatRoomMessage> messages = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    public Context context;
    /**
     * A value of -1 means nothing is selected. replaceMessages resets it to -1 whenever the whole
     * list is swapped out.
     */
    public int selectedPosition;
    public boolean autoScroll;

    public LayoutInflater inflater;

    /**
     * A second notification channel, separate from the RecyclerView's own adapter observers.
     * Observers registered here are told only through notifyDataChanged and notifyDataInvalidated,
     * which the mutators call next to the RecyclerView notify calls.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public RecyclerAdapterMatchChat(Context context, AdapterView.OnItemClickListener listener) {
        selectedPosition = -1;
        autoScroll = true;
        // RecyclerView rejects setHasStableIds once observers are registered. Calling it in the
        // constructor runs before any RecyclerView can attach, and getItemId returning the
        // position relies on stable ids being off.
        setHasStableIds(false);
        setItemClickListener(listener);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Compares a pixel width against the default display's widthPixels. Equal widths count as not
     * wider: 1080 against a 1080-pixel screen returns false. With no WindowManager it returns
     * false instead of failing.
     */
    public static boolean isWiderThanScreen(Context context, int viewWidth) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        boolean isWider = false;

        // 获取窗口管理器
        WindowManager windowManager = (WindowManager) context.getSystemService(Activity.WINDOW_SERVICE);

        // 获取显示屏的宽度
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;

            if (viewWidth > screenWidth) {
                isWider = true;
            }
        }

        return isWider;
    }

    @Override
    public void onViewAttachedToWindow(SmartViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Uses the layout position, where the holder was last laid out, rather than the adapter
        // position.
        bindHolderExtras(holder, holder.getLayoutPosition());
    }

    private void bindHolderExtras(SmartViewHolder holder, int position) {
    }

    /**
     * Returns its input unchanged, so notifications built with it show the resource text with no
     * colour markup, unlike the two HTML formatters below.
     */
    public static String plainText(String text) {
        return text;
    }

    public static String getOperatorNickname(ChatRoomNotificationAttachment attachment) {
        return attachment.getOperatorNick();
    }

    /**
     * Wraps prefix and suffix in the grey font tag and the name in the teal tag, then parses the
     * joined HTML. For a member-join notice the name ends up coloured between the two resource
     * strings. The parts are concatenated with no separator, so any spacing has to come from the
     * resource strings.
     */
    public static CharSequence formatThreePartText(String prefix, String name, String suffix) {
        String msg1 = "<font color = '#ff333333'>" + prefix + "</font>";
        String msg2 = "<font color = '#27C5C3'>" + name + "</font>";
        String msg3 = "<font color = '#ff333333'>" + suffix + "</font>";
        // Passing 0 as the flags selects the legacy HTML mode of the two-argument Html.fromHtml,
        // which needs API 24 or later.
        return Html.fromHtml(msg1 + msg2 + msg3, 0);
    }

    /**
     * Same markup as formatThreePartText, with only two parts: the teal name comes first and the
     * grey text follows directly after it.
     */
    public static CharSequence formatNameAndText(String name, String text) {
        String msg1 = "<font color = '#27C5C3'>" + name + "</font>";
        String msg2 = "<font color = '#ff333333'>" + text + "</font>";
        return Html.fromHtml(msg1 + msg2, 0);
    }

    /**
     * Maps a chat room notification to display text. A null attachment yields an empty string, and
     * onBindViewHolder skips setting text when the result is empty.
     */
    public static CharSequence notificationText(ChatRoomNotificationAttachment attachment) {
        if (attachment == null) {
            return "";
        }
        // The operator nickname is read for every type, including those that end up in plainText
        // and never show it.
        String name = getOperatorNickname(attachment);
        CharSequence attachText = "";
        // Any notification type without a case here leaves attachText as "", so an unlisted type
        // shows nothing rather than failing.
        switch (attachment.getType()) {
            case ChatRoomMemberIn:
                // Member-join is the only type that uses three parts, putting the name between a
                // prefix and a suffix string. Every other member event puts the name first.
                attachText = formatThreePartText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0276), name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0277));
                break;
            case ChatRoomMemberExit:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0278));
                break;
            case ChatRoomMemberBlackAdd:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0279));
                break;
            case ChatRoomMemberBlackRemove:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0280));
                break;
            case ChatRoomMemberMuteAdd:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0281));
                break;
            case ChatRoomMemberMuteRemove:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0282));
                break;
            case ChatRoomManagerAdd:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0283));
                break;
            case ChatRoomManagerRemove:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0284));
                break;
            case ChatRoomCommonAdd:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0285));
                break;
            case ChatRoomCommonRemove:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0286));
                break;
            case ChatRoomClose:
                attachText = plainText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0287));
                break;
            case ChatRoomInfoUpdated:
                attachText = plainText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0288));
                break;
            case ChatRoomMemberKicked:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0289));
                break;
            case ChatRoomMemberTempMuteAdd:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0290));
                break;
            case ChatRoomMemberTempMuteRemove:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0291));
                break;
            case ChatRoomMyRoomRoleUpdated:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0292));
                break;
            case ChatRoomQueueChange:
                attachText = formatNameAndText(name, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0293));
                break;
            case ChatRoomRoomMuted:
                attachText = plainText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0294));
                break;
            case ChatRoomRoomDeMuted:
                attachText = plainText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0295));
                break;
            case ChatRoomQueueBatchChange:
                attachText = plainText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0296));
                break;
        }
        return attachText;
    }

    /**
     * Level string given to senders with the special nickname. With translation enabled "30" maps
     * to the language-specific level-30 badge; otherwise "50" maps to the lv50 icon in
     * levelToIconRes.
     */
    public String getMaxLevel() {
        if (FanYiUtils.isEnabled()) {
            return "30";
        } else {
            return "50";
        }
    }

    /**
     * Binds a bubble-styled text message. It follows the same name and level rules as
     * bindTextMessage, then applies the bubble background, front colour, name shortening and a
     * pre-draw pass that picks a single-line or stacked layout.
     */
    public void bindBubbleText(final ChatRoomMessage message, final SmartViewHolder holder, final int position) {
        String content = message.getContent();
        Map<String, Object> remoteMap = message.getRemoteExtension();

        TextView tvContent = holder.getView(R.id.jmui_msg_content);

        SimpleCommonUtils.prepareContent(tvContent, content);
        tvContent.setText(content);
        // The position is stored as the view's tag so code reading the TextView can find which
        // item it belongs to.
        tvContent.setTag(position);
        holder.showView(R.id.jmui_display_name_tv);

        ChatRoomMessageExtension messageExtension = message.getChatRoomMessageExtension();

        // Restores a known baseline (horizontal box, no background, black 12sp text, no padding,
        // no scaling) before the level colour and bubble styling overwrite parts of it.
        LinearLayout ll_box = holder.getView(R.id.ll_box);
        ll_box.setOrientation(LinearLayout.HORIZONTAL);
        tvContent.setBackground(null);
        tvContent.setTextColor(Color.BLACK);
        tvContent.setPadding(0, 0, 0, 0);
        tvContent.setScaleY(1f);
        tvContent.setScaleX(1f);
        tvContent.setTextSize(12);


        // The first level source is the message's remote extension. The cast requires the stored
        // value to be an Integer.
        if (remoteMap != null && remoteMap.containsKey("level")) {
            int level = (Integer) remoteMap.get("level");
            Timber.d("remoteMap level =" + level);
            bindLevel(holder, "" + level, tvContent);
        }

        String nikiName;
        // Name and level precedence: if the message has a chat room extension, the sender nick and
        // sender-extension level are used. Otherwise an outgoing message uses the logged-in user
        // or the saved nickname, and an incoming one uses getFromNick.
        if (messageExtension != null) {
            nikiName = messageExtension.getSenderNick();
            Timber.d("chatRoomMessageExtension nikiName=" + nikiName);
            Map<String, Object> extension = messageExtension.getSenderExtension();
            if (extension != null) {
                if (extension.containsKey("level")) {
                    String level = "";
                    // The sender-extension level may be stored as a String or an Integer. Any
                    // other type leaves "", which levelToIconRes treats as the default: grey-black
                    // text and icon 0.
                    if (extension.get("level") instanceof String) {
                        level = (String) extension.get("level");
                    } else if (extension.get("level") instanceof Integer) {
                        level = "" + extension.get("level");
                    }
                    Timber.d("level =" + level);
                    bindLevel(holder, level, tvContent);
                }
                Timber.d("chatRoomMessageExtension map=" + extension.toString());
            }
        } else {
            // Direction is compared through getValue rather than by enum identity, so it matches
            // on the numeric code.
            if (message.getDirect().getValue() == MsgDirectionEnum.Out.getValue()) {
                if (ServiceXQ.getInstance().isLoggedIn()) {
                    UserInfoEntry userInfoEntry = ServiceXQ.getInstance().getLoginUser();
                    nikiName = userInfoEntry.nickname;
                    Timber.d("nikiName 发送方已登录=" + nikiName);
                    // A logged-in sender whose nickname equals this literal gets level "0", which
                    // shows the level label; the literal is checked again further down and raised
                    // to getMaxLevel.
                    if ("管理员".equals(nikiName)) {
                        bindLevel(holder, "0", tvContent);
                    } else {
                        bindLevel(holder, userInfoEntry.level + "", tvContent);
                    }
                } else {
                    // A sender who is not logged in falls back to the nickname saved under
                    // NIM_NIKINAME, defaulting to "". No level is bound on this path, so the
                    // remote-extension level, if any, stays.
                    nikiName = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "NIM_NIKINAME", "");
                    Timber.d("nikiName 发送方未登录=" + nikiName);
                }
            } else {
                nikiName = message.getFromNick();
                Timber.d("getFromNick nikiName=" + nikiName);
            }
        }
        // Display name rules: a null name shows "-:", an empty one shows "unkown:", and any other
        // name is followed by a colon.
        if (nikiName != null) {
            if (!ExampleUtil.isEmpty(nikiName))
                holder.setText2(R.id.jmui_display_name_tv, nikiName + ":");
            else
                holder.setText2(R.id.jmui_display_name_tv, "unkown:");
        } else {
            holder.setText2(R.id.jmui_display_name_tv, "-:");
        }

        // Runs after every earlier bindLevel call, so the special nickname always ends with
        // getMaxLevel's badge and colour, whatever level the extensions carried.
        if ("管理员".equals(nikiName))
            bindLevel(holder, getMaxLevel(), tvContent);

        TextView chatroom_level = holder.getView(R.id.chatroom_level);
        // The label text is set whether or not bindLevel made the label visible. Its visibility
        // comes only from whether the last bound level was "0".
        chatroom_level.setText(FanYiUtils.translate("match_tourist", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0275)));

        // Translated messages (subtype 100, translation on) take name and content from the remote
        // extension and are forced to level "0". This block runs after the name and level logic
        // above, so it overrides both.
        if (FanYiUtils.isEnabled() && message.getSubtype() == 100) {
            Map<String, Object> map = message.getRemoteExtension();

            if (map != null) {
                if (map.containsKey("name")) {
                    // Reads through remoteMap, which is the same map as the map checked just
                    // above, since both come from getRemoteExtension on this message.
                    String name = (String) remoteMap.get("name");
                    if (!ExampleUtil.isEmpty(name))
                        holder.setText2(R.id.jmui_display_name_tv, name + ":");
                    else
                        holder.setText2(R.id.jmui_display_name_tv, "unkown:");
                }
                if (map.containsKey("content")) {
                    String contentc = (String) remoteMap.get("content");
                    tvContent.setText(contentc);
                }
            }

            bindLevel(holder, "0", tvContent);
            TextView chatroom_level_zz = holder.getView(R.id.chatroom_level);
            chatroom_level_zz.setText(FanYiUtils.translate("match_tourist", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0275)));
        }

        // getOrDefault supplies "" only when a key is missing, so an absent bubbleUrl leaves the
        // plain styling from the baseline in place.
        String bubbleUrl = "";
        String bobbleBackgroundAndroidUrl = "";
        if (remoteMap != null) {
            bubbleUrl = remoteMap.getOrDefault("bubbleUrl", "").toString();
            bobbleBackgroundAndroidUrl = remoteMap.getOrDefault("bobbleBackgroundAndroidUrl", "").toString();
            // All bubble styling depends on a non-empty bubbleUrl. That is the same test
            // getItemViewType uses to pick typeBubbleText, so messages routed here normally take
            // this branch.
            if (!TextUtils.isEmpty(bubbleUrl)) {

                if (!TextUtils.isEmpty(bobbleBackgroundAndroidUrl)) {
                    ComposeUtil.INSTANCE.loadBackground(context, bobbleBackgroundAndroidUrl, tvContent);
                }

                // Black is the fallback front colour. Setting it later replaces the level colour
                // bindLevel gave the content text, so on bubbles the level only affects the badge.
                int textColor = Color.BLACK;
                Object object = remoteMap.getOrDefault("bobbleFrontColor", "");
                String bobbleFrontColor = object.toString();

                try {
                    if (!TextUtils.isEmpty(bobbleFrontColor)) {
                        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". An
                        // unparseable value throws, is logged below, and leaves the text black.
                        textColor = Color.parseColor(bobbleFrontColor);
                    }
                } catch (Exception ex) {
                    Timber.d("Color.parseColor(bobbleFrontColor):%s", bobbleFrontColor);
                }

                TextView nikiNameView = holder.getView(R.id.jmui_display_name_tv);
                CharSequence nikiName2 = nikiNameView.getText();
                if (nikiName2 != null) {
                    String nikiNameStr = nikiName2.toString();
                    // Names longer than five characters, counting the trailing colon, are
                    // shortened to the first two characters, an ellipsis and the last name
                    // character. For example, "ABCDEFG:" (8 chars) becomes "AB...G:", while
                    // "abcd:" (5 chars) stays as is.
                    if (nikiNameStr.length() > 5) {
                        nikiNameStr = nikiNameStr.charAt(0) + String.valueOf(nikiNameStr.charAt(1)) + "..." + nikiNameStr.charAt(nikiNameStr.length() - 2) + ":";
                        holder.setText2(R.id.jmui_display_name_tv, nikiNameStr);
                    }
                }


                // Horizontal padding keeps the text off the bubble background's edges. The same
                // two values are subtracted from the available width in the pre-draw check.
                int textPaddingLeft = ViewTool.dp2px(context, 15.0F);
                int textPaddingRight = ViewTool.dp2px(context, 15.0F);

                tvContent.setTextColor(textColor);
                tvContent.setPadding(textPaddingLeft, ViewTool.dp2px(context, 0.0F), textPaddingRight, ViewTool.dp2px(context, 0.0F));

                // Line count and laid-out text exist only after layout, so the layout decision
                // waits until just before the first draw.
                tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // 获取TextView里文字内容的行数
                        Layout layout = tvContent.getLayout();
                        // If layout has not happened yet, the listener stays registered and
                        // returns true, so it tries again on the next pre-draw pass.
                        if (layout != null) {
                            int lines = layout.getLineCount();
                            // More than one laid-out line means the content wraps, which later
                            // switches the box to a stacked arrangement.
                            boolean desire = lines > 1;


                            // 计算实际的文字宽度
                            Paint textPaint = tvContent.getPaint();
                            // measureText gives the width of the whole text as one unbroken line,
                            // independent of how the TextView actually wrapped it.
                            float textWidth = textPaint.measureText(tvContent.getText().toString());

                            // 屏幕宽度减去固定间距和左右内边距
                            int screenWidth = getScreenWidth(context) - 60 - textPaddingLeft - textPaddingRight;

                            // Text wider than the limit gets a fixed 45dp height for the bubble.
                            // Otherwise new params are built from the current ones without
                            // changing the height.
                            if (textWidth > screenWidth) {
                                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(tvContent.getLayoutParams());
                                layoutParams2.height = ViewTool.dp2px(RecyclerAdapterMatchChat.this.context, 45);
                                tvContent.setLayoutParams(layoutParams2);
                            } else {
                                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(tvContent.getLayoutParams());
                                tvContent.setLayoutParams(layoutParams2);
                            }

                            Timber.d("Text at position " + position + " v." + textWidth + ",screenWidth:" + screenWidth);

                            // Wrapped text switches the box to vertical so the name sits above the
                            // content, with 8dp side margins. Single-line text keeps name and
                            // content side by side.
                            if (desire) {
                                ll_box.setOrientation(LinearLayout.VERTICAL);

                                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(tvContent.getLayoutParams());
                                layoutParams2.setMargins(ViewTool.dp2px(RecyclerAdapterMatchChat.this.context, 8.0F), 0, ViewTool.dp2px(RecyclerAdapterMatchChat.this.context, 8.0F), 0);
                                tvContent.setLayoutParams(layoutParams2);

                                Timber.d("Text at position " + position + " will wrap to multiple lines.");
                            } else {
                                ll_box.setOrientation(LinearLayout.HORIZONTAL);
                                Timber.d("Text at position " + position + " will not wrap, it fits on a single line.");
                            }

                            // 删除ViewTreeObserver的监听器，以避免重复回调
                            tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        }

                        // Returning true lets the current draw go ahead with the updated params.
                        return true; // 继续绘制操作
                    }
                });


            }
        }
    }



    /**
     * Binds plain and gift text. It uses the same name and level precedence as bindBubbleText,
     * without the style reset or bubble styling. For gift subtype 103 it also swaps in gift
     * content and a gift image.
     */
    public void bindTextMessage(final ChatRoomMessage message, final SmartViewHolder holder, final int position) {
        String content = message.getContent();

        Map<String, Object> remoteMap = message.getRemoteExtension();
        // For gifts the message content is replaced with a resource prefix plus giftName, and the
        // gift image is loaded from giftTrendsUrl. Missing keys become "". This branch reads
        // remoteMap without a null check, so gift messages are expected to carry a remote
        // extension.
        if (message.getSubtype() == 103) {
            String giftName = remoteMap.getOrDefault("giftName", "").toString();
            String giftTrendsUrl = remoteMap.getOrDefault("giftTrendsUrl", "").toString();
            content = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0274) + giftName;
            holder.getView(R.id.jmui_msg_gift).setVisibility(View.VISIBLE);
            holder.loadImageGlide(R.id.jmui_msg_gift, giftTrendsUrl);
        }

        TextView tvContent = holder.getView(R.id.jmui_msg_content);
        SimpleCommonUtils.prepareContent(tvContent, content);
        tvContent.setText(content);
        tvContent.setTag(position);
        holder.showView(R.id.jmui_display_name_tv);

        ChatRoomMessageExtension messageExtension = message.getChatRoomMessageExtension();


        // Same level sources and order as in bindBubbleText: the remote extension first, then the
        // sender extension, then the local user, with each bindLevel call replacing the previous
        // badge and colour.
        if (remoteMap != null && remoteMap.containsKey("level")) {
            int level = (Integer) remoteMap.get("level");
            Timber.d("remoteMap level =" + level);
            bindLevel(holder, "" + level, tvContent);
        }

        String nikiName;
        if (messageExtension != null) {
            nikiName = messageExtension.getSenderNick();
            Timber.d("chatRoomMessageExtension nikiName=" + nikiName);
            Map<String, Object> extension = messageExtension.getSenderExtension();
            if (extension != null) {
                if (extension.containsKey("level")) {
                    String level = "";
                    if (extension.get("level") instanceof String) {
                        level = (String) extension.get("level");
                    } else if (extension.get("level") instanceof Integer) {
                        level = "" + extension.get("level");
                    }
                    Timber.d("level =" + level);
                    bindLevel(holder, level, tvContent);
                }
                Timber.d("chatRoomMessageExtension map=" + extension.toString());
            }
        } else {
            if (message.getDirect().getValue() == MsgDirectionEnum.Out.getValue()) {
                if (ServiceXQ.getInstance().isLoggedIn()) {
                    UserInfoEntry userInfoEntry = ServiceXQ.getInstance().getLoginUser();
                    nikiName = userInfoEntry.nickname;
                    Timber.d("nikiName 发送方已登录=" + nikiName);
                    if ("管理员".equals(nikiName)) {
                        bindLevel(holder, "0", tvContent);
                    } else {
                        bindLevel(holder, userInfoEntry.level + "", tvContent);
                    }
                } else {
                    nikiName = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "NIM_NIKINAME", "");
                    Timber.d("nikiName 发送方未登录=" + nikiName);
                }
            } else {
                nikiName = message.getFromNick();
                Timber.d("getFromNick nikiName=" + nikiName);
            }
        }
        if (nikiName != null) {
            if (!ExampleUtil.isEmpty(nikiName))
                holder.setText2(R.id.jmui_display_name_tv, nikiName + ":");
            else
                holder.setText2(R.id.jmui_display_name_tv, "unkown:");
        } else {
            holder.setText2(R.id.jmui_display_name_tv, "-:");
        }

        // The special nickname is raised to getMaxLevel last, after all extension-based levels
        // have been bound.
        if ("管理员".equals(nikiName))
            bindLevel(holder, getMaxLevel(), tvContent);

        TextView chatroom_level = holder.getView(R.id.chatroom_level);
        chatroom_level.setText(FanYiUtils.translate("match_tourist", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0275)));

        // Translated subtype 100 messages override name and content from the remote extension and
        // force level "0", as in bindBubbleText.
        if (FanYiUtils.isEnabled() && message.getSubtype() == 100) {
            Map<String, Object> map = message.getRemoteExtension();

            if (map != null) {
                if (map.containsKey("name")) {
                    String name = (String) remoteMap.get("name");
                    if (!ExampleUtil.isEmpty(name))
                        holder.setText2(R.id.jmui_display_name_tv, name + ":");
                    else
                        holder.setText2(R.id.jmui_display_name_tv, "unkown:");
                }
                if (map.containsKey("content")) {
                    String contentc = (String) remoteMap.get("content");
                    tvContent.setText(contentc);
                }
            }

            bindLevel(holder, "0", tvContent);
            TextView chatroom_level_zz = holder.getView(R.id.chatroom_level);
            chatroom_level_zz.setText(FanYiUtils.translate("match_tourist", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0275)));
        }

        // This runs last, so a gift's displayed name always comes from the extension's nickName,
        // or "unkown:" when that key is absent.
        if (message.getSubtype() == 103) {
            holder.setText2(R.id.jmui_display_name_tv, remoteMap.getOrDefault("nickName", "unkown") + ":");
        }

    }


    /**
     * Shows the welcome text and reveals the image row only for subtype 102; every other subtype
     * hides it.
     */
    public final void bindWelcome(final ChatRoomMessage message, final SmartViewHolder holder, final int position) {

        TextView tvWelcome = holder.getView(R.id.welcome_nick_name);
        LinearLayout ll_images = holder.getView(R.id.welcome_images);
        int subType = message.getSubtype();
        if (subType == 102) {
            ll_images.setVisibility(View.VISIBLE);
        } else {
            ll_images.setVisibility(View.GONE);
        }

        tvWelcome.setText(message.getContent());
    }

    /**
     * Applies one level string to a holder: "0" shows the level label and any other value hides
     * it; then the avatar is set from levelToIconRes, which also recolours the content text. level
     * must not be null because equals is called on it.
     */
    public final void bindLevel(SmartViewHolder holder, String level, TextView tvContent) {
        if (!level.equals("0")) {
            holder.hideView(R.id.chatroom_level);
        } else {
            holder.showView(R.id.chatroom_level);
        }

        TextView chatroom_level_zz = holder.getView(R.id.chatroom_level);
        chatroom_level_zz.setText(FanYiUtils.translate("match_tourist", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0275)));

        int iconLevel = levelToIconRes(level, tvContent);
        holder.setImageResource2(R.id.jmui_avatar_iv, iconLevel);
    }

    /**
     * Accepts a level as "N" or "lvN". Colour bands: 1–9 green, 10–18 orange, 19–27 black_red,
     * 28–50 purple, anything else black3. For 1–30 the icon depends on translation and language;
     * 31–50 always map to the lvN icons; unknown values return 0.
     */
    public final int levelToIconRes(String level, TextView tvContent) {

        int iconLevel = 0;

        switch (level) {
            case "lv1":
            case "1":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_green));
                // With translation on, "vi" selects the vi icon set and every other language the
                // en set. With translation off the icon_levelN set is used.
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi1;
                    else
                        iconLevel = R.mipmap.ico_level_en1;
                } else {
                    iconLevel = R.mipmap.icon_level1;
                }
                break;
            case "lv2":
            case "2":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_green));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi2;
                    else
                        iconLevel = R.mipmap.ico_level_en2;
                } else {
                    iconLevel = R.mipmap.icon_level2;
                }
                break;
            case "lv3":
            case "3":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_green));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi3;
                    else
                        iconLevel = R.mipmap.ico_level_en3;
                } else {
                    iconLevel = R.mipmap.icon_level3;
                }
                break;
            case "lv4":
            case "4":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_green));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi4;
                    else
                        iconLevel = R.mipmap.ico_level_en4;
                } else {
                    iconLevel = R.mipmap.icon_level4;
                }

                break;

            case "lv5":
            case "5":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_green));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi5;
                    else
                        iconLevel = R.mipmap.ico_level_en5;
                } else {
                    iconLevel = R.mipmap.icon_level5;
                }

                break;

            case "lv6":
            case "6":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_green));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi6;
                    else
                        iconLevel = R.mipmap.ico_level_en6;
                } else {
                    iconLevel = R.mipmap.icon_level6;
                }
                break;

            case "lv7":
            case "7":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_green));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi7;
                    else
                        iconLevel = R.mipmap.ico_level_en7;
                } else {
                    iconLevel = R.mipmap.icon_level7;
                }
                break;

            case "lv8":
            case "8":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_green));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi8;
                    else
                        iconLevel = R.mipmap.ico_level_en8;
                } else {
                    iconLevel = R.mipmap.icon_level8;
                }
                break;

            case "lv9":
            case "9":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_green));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi9;
                    else
                        iconLevel = R.mipmap.ico_level_en9;
                } else {
                    iconLevel = R.mipmap.icon_level9;
                }
                break;

            case "lv10":
            case "10":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_orange));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi10;
                    else
                        iconLevel = R.mipmap.ico_level_en10;
                } else {
                    iconLevel = R.mipmap.icon_level10;
                }
                break;

            case "lv11":
            case "11":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_orange));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi11;
                    else
                        iconLevel = R.mipmap.ico_level_en11;
                } else {
                    iconLevel = R.mipmap.icon_level11;
                }

                break;

            case "lv12":
            case "12":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_orange));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi12;
                    else
                        iconLevel = R.mipmap.ico_level_en12;
                } else {
                    iconLevel = R.mipmap.icon_level12;
                }
                break;

            case "lv13":
            case "13":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_orange));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi13;
                    else
                        iconLevel = R.mipmap.ico_level_en13;
                } else {
                    iconLevel = R.mipmap.icon_level13;
                }

                break;

            case "lv14":
            case "14":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_orange));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi14;
                    else
                        iconLevel = R.mipmap.ico_level_en14;
                } else {
                    iconLevel = R.mipmap.icon_level14;
                }
                break;

            case "lv15":
            case "15":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_orange));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi15;
                    else
                        iconLevel = R.mipmap.ico_level_en15;
                } else {
                    iconLevel = R.mipmap.icon_level15;
                }

                break;

            case "lv16":
            case "16":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_orange));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi16;
                    else
                        iconLevel = R.mipmap.ico_level_en16;
                } else {
                    iconLevel = R.mipmap.icon_level16;
                }

                break;

            case "lv17":
            case "17":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_orange));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi17;
                    else
                        iconLevel = R.mipmap.ico_level_en17;
                } else {
                    iconLevel = R.mipmap.icon_level17;
                }
                break;

            case "lv18":
            case "18":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_orange));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi18;
                    else
                        iconLevel = R.mipmap.ico_level_en18;
                } else {
                    iconLevel = R.mipmap.icon_level18;
                }

                break;
            case "lv19":
            case "19":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black_red));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi19;
                    else
                        iconLevel = R.mipmap.ico_level_en19;
                } else {
                    iconLevel = R.mipmap.icon_level19;
                }
                break;
            case "20":
            case "lv20":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black_red));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi20;
                    else
                        iconLevel = R.mipmap.ico_level_en20;
                } else {
                    iconLevel = R.mipmap.icon_level20;
                }
                break;
            case "21":
            case "lv21":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black_red));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi21;
                    else
                        iconLevel = R.mipmap.ico_level_en21;
                } else {
                    iconLevel = R.mipmap.icon_level21;
                }
                break;
            case "22":
            case "lv22":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black_red));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi22;
                    else
                        iconLevel = R.mipmap.ico_level_en22;
                } else {
                    iconLevel = R.mipmap.icon_level22;
                }
                break;
            case "23":
            case "lv23":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black_red));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi23;
                    else
                        iconLevel = R.mipmap.ico_level_en23;
                } else {
                    iconLevel = R.mipmap.icon_level23;
                }
                break;
            case "24":
            case "lv24":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black_red));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi24;
                    else
                        iconLevel = R.mipmap.ico_level_en24;
                } else {
                    iconLevel = R.mipmap.icon_level24;
                }
                break;
            case "25":
            case "lv25":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black_red));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi25;
                    else
                        iconLevel = R.mipmap.ico_level_en25;
                } else {
                    iconLevel = R.mipmap.icon_level25;
                }
                break;
            case "26":
            case "lv26":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black_red));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi26;
                    else
                        iconLevel = R.mipmap.ico_level_en26;
                } else {
                    iconLevel = R.mipmap.icon_level26;
                }
                break;
            case "27":
            case "lv27":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black_red));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi27;
                    else
                        iconLevel = R.mipmap.ico_level_en27;
                } else {
                    iconLevel = R.mipmap.icon_level27;
                }
                break;
            case "28":
            case "lv28":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi28;
                    else
                        iconLevel = R.mipmap.ico_level_en28;
                } else {
                    iconLevel = R.mipmap.icon_level28;
                }
                break;
            case "29":
            case "lv29":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi29;
                    else
                        iconLevel = R.mipmap.ico_level_en29;
                } else {
                    iconLevel = R.mipmap.icon_level29;
                }
                break;
            case "30":
            case "lv30":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi30;
                    else
                        iconLevel = R.mipmap.ico_level_en30;
                } else {
                    // Level 30 without translation uses lv30 rather than icon_level30, so lv30
                    // serves both this case and the "lvN" path for levels above 30.
                    iconLevel = R.mipmap.lv30;
                }
                break;
            // From 31 upward there are no language variants here; the check after the switch swaps
            // in the level-30 badge when translation is on.
            case "lv31":
            case "31":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv31;
                break;
            case "lv32":
            case "32":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv32;
                break;
            case "lv33":
            case "33":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv33;
                break;
            case "34":
            case "lv34":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv34;
                break;
            case "lv35":
            case "35":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv35;
                break;
            case "36":
            case "lv36":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv36;
                break;
            case "37":
            case "lv37":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv37;
                break;
            case "38":
            case "lv38":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv38;
                break;
            case "39":
            case "lv39":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv39;
                break;
            case "40":
            case "lv40":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv40;
                break;
            case "41":
            case "lv41":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv41;
                break;
            case "42":
            case "lv42":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv42;
                break;
            case "43":
            case "lv43":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv43;
                break;
            case "44":
            case "lv44":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv44;
                break;
            case "45":
            case "lv45":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv45;
                break;
            case "46":
            case "lv46":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv46;
                break;
            case "47":
            case "lv47":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv47;
                break;
            case "48":
            case "lv48":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv48;
                break;
            case "49":
            case "lv49":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv49;
                break;
            case "50":
            case "lv50":
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_purple));
                iconLevel = R.mipmap.lv50;
                break;
            // Unmatched strings, including "0", "", "lv0" and values above 50, only reset the text
            // colour and leave the icon as 0.
            default:
                tvContent.setTextColor(CoreApplicationLike.getApplicationLike().getResources().getColor(R.color.color_black3));
                break;
        }

        try {
            // Strips "lv" and parses the rest; any result above 30 with translation on is capped
            // to the language's level-30 icon. For example, "lv42" first maps to lv42 with purple
            // text, then parses to 42 and becomes ico_level_en30 (or vi30 for "vi").
            if (!TextUtils.isEmpty(level) && Integer.parseInt(level.replace("lv", "")) > 30) {
                if (FanYiUtils.isEnabled()) {
                    if ("vi".equals(FanYiUtils.getCurrentLanguage()))
                        iconLevel = R.mipmap.ico_level_vi30;
                    else
                        iconLevel = R.mipmap.ico_level_en30;
                }
            }
        } catch (Exception ex) {
            // Non-numeric levels such as "abc" make parseInt throw. The exception is printed and
            // swallowed, so the icon chosen by the switch is returned unchanged.
            ex.printStackTrace();
        }

        return iconLevel;
    }

    /**
     * Positions outside 0..size-1 return false instead of throwing, so callers can pass positions
     * without checking bounds first.
     */
    public boolean isAdvPosition(int position) {
        if (position >= 0 && position < messages.size()) {
            return getItemViewType(position) == typeAdvert;
        }
        return false;
    }

    /**
     * Routes an advert click by advertType: 0 brings back the current top activity when the user
     * is logged in (or opens the alarms screen) and otherwise starts login, 2 opens a
     * helper-provided entry, and anything else opens address_h5 in a viewer.
     */
    public final void onAdvClick(Map<String, Object> extension, ChatRoomMessage message, View v) {
        try {
            Object address_h5 = extension.get("address_h5");
            // The attachment must be a BottomAdvMsgAttachment. If the cast fails, the catch below
            // swallows it and nothing opens, even when address_h5 is present.
            BottomAdvMsgAttachment bottomAdvMsgAttachment = (BottomAdvMsgAttachment) message.getAttachment();
            AdvListBean.DataBean item = bottomAdvMsgAttachment.item;
            if (item != null && item.advertType == 0) {
                if (ServiceXQ.getInstance().isLoggedIn()) {
                    // 获取栈顶Activity
                    if (ActivityTracker.getTopActivity() != null) {
                        // 还原界面
                        Intent intent = new Intent(context, ActivityTracker.getTopActivity().getClass());
                        // REORDER_TO_FRONT moves an existing instance of the top activity's class
                        // to the front instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        context.startActivity(intent);
                    } else {
                        // 没有栈顶Activity
                        ChatAlarmsActivity.startFromActivity((Activity) context);
                    }
                } else {
                    //去登陆页面
                    ActivityLoginByPwd.startLoginNew();
                }
            } else if (item != null && item.advertType == 2) {
                ThirdEntryConfigHelper.openJxfMain((Activity) context);
            } else if (address_h5 != null) {
                // address_h5 can be any object; its toString is parsed as a URI and opened with
                // ACTION_VIEW, so a missing handler ends in the catch below.
                Uri uri = Uri.parse(address_h5.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds an advert card. With translation on only the text description is shown, newlines
     * removed. Otherwise the QR image, title and content are shown. A click handler is attached
     * only when the remote extension exists.
     */
    public final void bindAdvMessage(final ChatRoomMessage message, final SmartViewHolder holder, final int position) {
        ImageView ivQr = holder.getView(R.id.iv_qr);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvCountryDesc = holder.getView(R.id.tv_country_desc);

        Map<String, Object> extension = message.getRemoteExtension();
        if (extension != null) {
            if (FanYiUtils.isEnabled()) {
                ivQr.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                tvCountryDesc.setVisibility(View.VISIBLE);
                Object content = extension.get("content");
                if (content != null) {
                    String contentStr = content.toString();
                    if (!TextUtils.isEmpty(contentStr)) {
                        // Removing newlines keeps the country description to one continuous run of
                        // text.
                        contentStr = contentStr.replaceAll("\n", "");
                    }
                    tvCountryDesc.setText(contentStr);
                }
            } else {
                tvCountryDesc.setVisibility(View.GONE);
                ivQr.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                ivQr.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide receives the raw img_qr object, whatever type the extension stored.
                Glide.with(context).load(extension.get("img_qr")).into(ivQr);
                Object title = extension.get("title");
                if (title != null) {
                    String titleStr = title.toString();
                    tvTitle.setText(titleStr);
                }

                Object content = extension.get("content");
                if (content != null) {
                    String contentStr = content.toString();
                    tvDesc.setText(contentStr);
                }
            }

            // The lambda captures extension and message, so each card's click acts on the message
            // it was bound with.
            holder.getView(R.id.cl_root).setOnClickListener(v -> onAdvClick(extension, message, v));

        } else {
            // With no remote extension and translation off, the card's views are left exactly as
            // inflated and no click handler is set.
            if (FanYiUtils.isEnabled()) {
                ivQr.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                tvCountryDesc.setVisibility(View.VISIBLE);
                String content = message.getContent();
                if (!TextUtils.isEmpty(content)) {
                    content = content.replaceAll("\n", "");
                }
                tvCountryDesc.setText(content);
            }
        }

        // Top and bottom margins are cleared on every advert bind. The cast requires cl_root's
        // parent to give it MarginLayoutParams.
        View clRoot = holder.getView(R.id.cl_root);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clRoot.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        clRoot.setLayoutParams(layoutParams);
    }

    /**
     * Plain text sends and receives, and gifts, all use the receive text layout. Bubbles use their
     * own layout. A view type with no branch here is logged, and the holder gets an empty view.
     */
    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == typeTextSend || viewType == typeTextReceive) {

            view = inflater.inflate(R.layout.jmui_chat_item_receive_text, parent, false);

        } else if (viewType == typeImageSend) {
            view = inflater.inflate(R.layout.jmui_chat_item_send_image, parent, false);
        } else if (viewType == typeImageReceive) {
            view = inflater.inflate(R.layout.jmui_chat_item_receive_image, parent, false);
        } else if (viewType == typeFileSend) {
            view = inflater.inflate(R.layout.jmui_chat_item_send_file, parent, false);
        } else if (viewType == typeAdvert) {
            view = inflater.inflate(R.layout.jmui_chat_item_adv, parent, false);
        } else if (viewType == typeBubbleText) {//泡泡消息
            view = inflater.inflate(R.layout.jmui_chat_item_receive_text_bubble, parent, false);
        } else if (viewType == typeGiftText) {//赠送礼物
            view = inflater.inflate(R.layout.jmui_chat_item_receive_text, parent, false);
        } else {
            // Messages that getItemViewType maps to -1 (null messages, null types or unknown
            // types) also end here.
            view = new View(parent.getContext());
            Timber.e("onCreateViewHolder  此消息没有对应的布局文件 viewType=" + viewType);
        }
        return new SmartViewHolder(view, this.itemClickListener);
    }

    /**
     * Binds the message at position by view type. Types with no case, such as image, audio or -1,
     * get no binding beyond the holder setup.
     */
    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {

        // Holders are never recycled, so styling, tags and pre-draw listeners set on one holder
        // cannot leak into another message's row.
        holder.setIsRecyclable(false);
        holder.setClickPosition(position);
        bindHolderExtras(holder, position);
        ChatRoomMessage message = messages.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case typeTextReceive:
            case typeTextSend:
                holder.showView(R.id.jmui_msg_content);
                bindTextMessage(message, holder, position);
                break;
            case typeNotification:
                // The attachment is cast to ChatRoomNotificationAttachment. An empty result leaves
                // the view's existing text untouched.
                ChatRoomNotificationAttachment note = (ChatRoomNotificationAttachment) message.getAttachment();
                CharSequence notice = notificationText(note);
                if (notice != null && notice.length() > 0) {
                    TextView tvContent = holder.getView(R.id.jmui_group_content);
                    tvContent.setText(notice);
                }
                break;
            case typeAdvert:
                bindAdvMessage(message, holder, position);
                break;
            case typeBubbleText:
                holder.showView(R.id.jmui_msg_content);
                bindBubbleText(message,holder,position);
                break;
            case typeGiftText:
                holder.showView(R.id.jmui_msg_content);
                bindTextMessage(message, holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list, like the list's own get.
     */
    public ChatRoomMessage getMessage(int position) {
        return messages.get(position);
    }

    /**
     * 取消订阅通知
     */
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Affects only observers on the separate DataSetObservable, not the RecyclerView's adapter
        // observers.
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * 通知刷新
     **/
    public void notifyDataInvalidated() {
        // Tells the separate observers that the data is no longer valid; the RecyclerView is not
        // notified by this call.
        dataSetObservable.notifyInvalidated();
    }

    /**
     * 通知刷新
     **/
    public void notifyDataChanged() {
        // Called alongside the RecyclerView notify calls in most mutators, so both channels see
        // each change.
        dataSetObservable.notifyChanged();
    }

    /**
     * Returns the live backing list. Changes made through it skip both notification channels.
     */
    public List<ChatRoomMessage> getMessages() {
        return messages;
    }

    /**
     * Hidden messages, meaning null or notification type, are dropped with no notification.
     * Otherwise the message is appended and announced as one inserted item at the old size; for
     * example, a list of 10 reports an insert at index 10.
     */
    public void addMessage(ChatRoomMessage msg) {
        if (isHiddenMessage(msg)) {
            return;
        }

        messages.add(msg);
        notifyItemRangeInserted(messages.size() - 1, 1);
        notifyDataChanged();
    }

    /**
     * Swaps in the filtered collection, refreshes everything and clears the selection. It returns
     * this so calls can be chained.
     */
    public RecyclerAdapterMatchChat replaceMessages(Collection<ChatRoomMessage> collection) {
        messages.clear();
        messages.addAll(filterMessages(collection));
        notifyDataSetChanged();
        notifyDataChanged();
        selectedPosition = -1;
        return this;
    }

    /**
     * Appends the filtered collection. When nothing survives filtering it returns with no change.
     * Inserts are announced only when isLoadMessage is true; otherwise the items are added with no
     * notification here.
     */
    public void addMessages(Collection<ChatRoomMessage> collection, boolean isLoadMessage, RecyclerView recyclerView, boolean isScrolledToBottom) {

        List<ChatRoomMessage> visibleMessages = filterMessages(collection);
        if (visibleMessages.isEmpty()) {
            return;
        }

        messages.addAll(visibleMessages);

        if (isLoadMessage) {
            // The inserted range starts at the old size. For example, 10 existing plus 3 new gives
            // notifyItemRangeInserted(10, 3).
            notifyItemRangeInserted(messages.size() - visibleMessages.size(), visibleMessages.size());

            // The jump to the last item with zero offset happens only when the caller reports the
            // list is not already at the bottom, and only for a LinearLayoutManager.
            if (!isScrolledToBottom) {

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(messages.size() - 1, 0);
                }
            }
        }
    }

    /**
     * Inserts the filtered messages at the front in their given order. Existing items shift down
     * by the inserted count: prepending 5 moves the old item 0 to 5.
     */
    public RecyclerAdapterMatchChat prependMessages(Collection<ChatRoomMessage> collection) {
        List<ChatRoomMessage> visibleMessages = filterMessages(collection);
        if (visibleMessages.isEmpty()) {
            return this;
        }
        messages.addAll(0, visibleMessages);
        notifyItemRangeInserted(0, visibleMessages.size());
        notifyDataChanged();
        return this;
    }

    /**
     * Unlike addMessages, there is no empty check: a full refresh and observer notification happen
     * even when filtering leaves nothing to add.
     */
    public RecyclerAdapterMatchChat appendMessages(Collection<ChatRoomMessage> collection) {
        messages.addAll(filterMessages(collection));
        notifyDataSetChanged();
        notifyDataChanged();
        return this;
    }

    /**
     * Null messages and notification-type messages never enter the list through the add methods.
     */
    public final boolean isHiddenMessage(ChatRoomMessage message) {
        return message == null || message.getMsgType() == MsgTypeEnum.notification;
    }

    /**
     * Returns a new list, possibly empty, in the collection's iteration order. A null or empty
     * collection gives an empty list.
     */
    public final List<ChatRoomMessage> filterMessages(Collection<ChatRoomMessage> collection) {
        List<ChatRoomMessage> visibleMessages = new ArrayList<>();
        if (collection != null && !collection.isEmpty()) {
            for (ChatRoomMessage message : collection) {
                if (!isHiddenMessage(message)) {
                    visibleMessages.add(message);
                }
            }
        }
        return visibleMessages;
    }

    public int getCount() {
        return messages.size();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which matches stable ids being turned off in the constructor.
        return position;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    /**
     * Returns this for chaining. Existing holders keep the listener they were created with.
     */
    public RecyclerAdapterMatchChat setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    /**
     * Classification order for text matters: subtype 99 is an advert and 103 a gift before any
     * bubbleUrl check, so a gift carrying a bubbleUrl still binds as a gift. Plain text then
     * splits by direction.
     */
    @Override
    public int getItemViewType(int position) {

        ChatRoomMessage msg = messages.get(position);

        // A null message or null type yields -1, which onCreateViewHolder turns into an empty View
        // and onBindViewHolder ignores.
        if (msg == null) {
            return -1;
        }

        if (msg.getMsgType() == null) {
            return -1;
        }

        switch (msg.getMsgType()) {
            case text:
                int type_value = msg.getSubtype();
                if (type_value == 99) {
                    //广告
                    return typeAdvert;
                }
                //赠送礼物
                if (type_value == 103) {
                    return typeGiftText;
                }
                //多样泡泡
                Map<String, Object> remoteExtension = msg.getRemoteExtension();
                if (remoteExtension != null) {
                    String bubbleUrl = remoteExtension.getOrDefault("bubbleUrl", "").toString();

                    if (!TextUtils.isEmpty(bubbleUrl)) {
                        return typeBubbleText;
                    }
                }

                // Only In counts as received; every other direction value is treated as sent.
                return msg.getDirect() == MsgDirectionEnum.In ? typeTextReceive : typeTextSend;
            case image:
                return msg.getDirect() == MsgDirectionEnum.In ? typeImageReceive : typeImageSend;

            case audio:
                return msg.getDirect() == MsgDirectionEnum.In ? typeAudioReceive : typeAudioSend;
            case location:
                return msg.getDirect() == MsgDirectionEnum.In ? typeLocationReceive : typeLocationSend;
            case notification:
                return typeNotification;
            // Custom messages share the advert type and so are bound by bindAdvMessage.
            case custom:
                return typeAdvert;
            default:
                // Unknown message kinds are logged and mapped to -1 rather than throwing.
                Timber.e("getItemViewType 未知类型的消息 msg=" + msg);
                return -1;
        }
    }


    /**
     * Returns the default display's width in pixels, or 0 when no WindowManager is available. The
     * bubble pre-draw check subtracts its margins from this value.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // 获取窗口管理器
        WindowManager windowManager = (WindowManager) context.getSystemService(Activity.WINDOW_SERVICE);
        int screenWidth = 0;

        // 获取显示屏的宽度
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }

        return screenWidth;
    }

}
