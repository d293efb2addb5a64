/*
 * Binds chat message rows for a list adapter. It inflates a left-hand or right-hand layout for
 * each message type code, then fills the holder's views from the message content, which is usually
 * JSON parsed into a meta object. For text and @ rows it applies either bubble styling, chosen
 * from the sender's level data and a user preference, or a reset to the default look. The
 * upload-status methods read the secondary send status on the Message, and the upload callback
 * writes it back, so the next bind shows the current stage. setChatMessageItemContentValue stores
 * the friend UID and group id in static fields that toVideoPlay reads later.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selsatec.android.AppManager;
import com.selsatec.android.BitmapHelper;
import com.selsatec.android.IntentFactory;
import com.selsatec.android.widget.AsyncBitmapLoader;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.x.RoundedBitmapDrawableUtility;
import com.selsatec.epc.common.util.CommonUtils;
import com.github.iielse.imageviewer.encrypt.image.GlideApp;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.BubbleInfo;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.bean.KzbInfo;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.global.RedPakLog;
import com.renvovan.rainbowchat.global.RedPakLogCache;
import com.renvovan.rainbowchat.global.RedPakLogItem;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.http.logic.dto.TimeToolKit;
import com.renvovan.rainbowchat.kt.ImageChatManager;
import com.renvovan.rainbowchat.logic.chat_group.GroupChattingActivity;
import com.renvovan.rainbowchat.logic.chat_root.face.EmojiUtil;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.AppletMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.CMessage;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendfile.SendFileHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.LinkMovementClickMethod;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.SpanUtils;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.widgt.CustomFlowLayout;
import com.renvovan.rainbowchat.widgt.TagItemLayout;
import com.renvovan.rainbowchat.widgt.VideoCardParser;
import com.renvovan.rainbowchat.widgt.bubble.ComposeUtil;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;

public class AbstractChattingListAdapterExt {

    private static final String TAG = AbstractChattingListAdapterExt.class.getSimpleName();

    /**
     * One Gson instance shared by every bind. It parses a message's levelData JSON into KzbInfo.
     * Gson returns null for null or empty input, and the bubble code treats that as "no bubble".
     */
    private final static Gson sGson = new Gson();

    /**
     * Written on every call to setChatMessageItemContentValue, before its empty-content check, and
     * read by toVideoPlay. Being static, they hold the ids of whichever row was bound last, and
     * they stay null until the first bind.
     */
    private static String curFriendUID;
    private static String curGid;


    /**
     * Indexed directly by level, so slot 0 holds 0 as a filler and slot n holds icon_level n. The
     * array has 51 entries, covering levels 1 to 50.
     */
    private static final int[] LEVEL_ICONS = new int[]{
            0,
            R.drawable.icon_level1, R.drawable.icon_level2, R.drawable.icon_level3,
            R.drawable.icon_level4, R.drawable.icon_level5, R.drawable.icon_level6,
            R.drawable.icon_level7, R.drawable.icon_level8, R.drawable.icon_level9,
            R.drawable.icon_level10, R.drawable.icon_level11, R.drawable.icon_level12,
            R.drawable.icon_level13, R.drawable.icon_level14, R.drawable.icon_level15,
            R.drawable.icon_level16, R.drawable.icon_level17, R.drawable.icon_level18,
            R.drawable.icon_level19, R.drawable.icon_level20, R.drawable.icon_level21,
            R.drawable.icon_level22, R.drawable.icon_level23, R.drawable.icon_level24,
            R.drawable.icon_level25, R.drawable.icon_level26, R.drawable.icon_level27,
            R.drawable.icon_level28, R.drawable.icon_level29, R.drawable.icon_level30,
            R.drawable.icon_level31, R.drawable.icon_level32, R.drawable.icon_level33,
            R.drawable.icon_level34, R.drawable.icon_level35, R.drawable.icon_level36,
            R.drawable.icon_level37, R.drawable.icon_level38, R.drawable.icon_level39,
            R.drawable.icon_level40, R.drawable.icon_level41, R.drawable.icon_level42,
            R.drawable.icon_level43, R.drawable.icon_level44, R.drawable.icon_level45,
            R.drawable.icon_level46, R.drawable.icon_level47, R.drawable.icon_level48,
            R.drawable.icon_level49, R.drawable.icon_level50
    };

    /**
     * Keeps the index inside the array and maps any out-of-range level to 0, which callers read as
     * "no icon". Level 7 gives icon_level7, while 0, -1 or 51 all give 0.
     */
    private static int getLevelIcon(int level) {
        return (level >= 1 && level <= 50) ? LEVEL_ICONS[level] : 0;
    }

    /**
     * Picks the badge drawable: the ic_anchor_* set for user type "3", the ic_admin_* set for "4",
     * and 0 for any other type. Without level data, the default drawable of that type is returned.
     */
    private static int getUserTypeResId(String userType, KzbInfo levelData) {
        if (levelData == null) {
            if (userType.equals("3")) {
                return R.drawable.ic_anchor_default;
            } else if (userType.equals("4")) {
                return R.drawable.ic_admin_default;
            }
        } else if (levelData.getBobbleId() != null) {
            if (userType != null && userType.equals("3")) {
                // A closed bubble (openBobble null or 0) keeps the default badge even when a
                // bobble id is set. Only ids 2 to 5 pick a styled variant, so id 1 or 9 also falls
                // back to the default. Example: type "3" with openBobble 1 and bobbleId 4 gives
                // ic_anchor_v40.
                if (levelData.getOpenBobble() == null || levelData.getOpenBobble() == 0) {
                    return R.drawable.ic_anchor_default;
                }
                return switch (levelData.getBobbleId()) {
                    case 2 -> R.drawable.ic_anchor_v20;
                    case 3 -> R.drawable.ic_anchor_v30;
                    case 4 -> R.drawable.ic_anchor_v40;
                    case 5 -> R.drawable.ic_anchor_v50;
                    default -> R.drawable.ic_anchor_default;
                };
            } else if (userType != null && userType.equals("4")) {
                if (levelData.getOpenBobble() == null || levelData.getOpenBobble() == 0) {
                    return R.drawable.ic_admin_default;
                }
                return switch (levelData.getBobbleId()) {
                    case 2 -> R.drawable.ic_admin_v20;
                    case 3 -> R.drawable.ic_admin_v30;
                    case 4 -> R.drawable.ic_admin_v40;
                    case 5 -> R.drawable.ic_admin_v50;
                    default -> R.drawable.ic_admin_default;
                };
            }
        }
        return 0;
    }

    /**
     * Restores every view property that the bubble path in handleBubbleMessage changes: item and
     * container padding, avatar top margin, background, level and badge visibility, text colours
     * and paddings. A holder last styled with a bubble therefore shows the plain look again.
     * Side-dependent values mirror each other: an own row gets 56dp on the left and 10dp on the
     * right, a received row the reverse.
     */
    private static void resetDefaultStyle(ChattingListViewHolder holder, boolean isSender) {
        holder.llItem.setPadding(isSender ? SizeUtils.dp2px(56) : SizeUtils.dp2px(10), SizeUtils.dp2px(5), isSender ? SizeUtils.dp2px(10) : SizeUtils.dp2px(56), SizeUtils.dp2px(5));

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mvUserheadLayout.getLayoutParams();
        layoutParams.topMargin = SizeUtils.dp2px(0);
        holder.mvUserheadLayout.setLayoutParams(layoutParams);

        holder.mvUserheadLayout.setPadding(0, 0, 0, 0);
        holder.llMsgContainer.setPadding(0, 0, 0, 0);

        // The plain side background here matches the one the bubble path falls back to when no
        // bubble background URL exists.
        holder.mvContentMainLayout.setBackgroundResource(isSender ? R.drawable.chatto_bg : R.drawable.chatfrom_bg);

        holder.ivLevel.setVisibility(View.GONE);
        holder.ivUserType.setVisibility(View.GONE);
        // Own messages hide the name label in the plain style; the bubble path shows it on both
        // sides.
        holder.mvUserName.setVisibility(isSender ? View.GONE : View.VISIBLE);

        ((TextView) holder.mvContent).setTextColor(Color.BLACK);
        ((TextView) holder.textTimeSmall2).setTextColor(0xffb4b4b4);

        holder.mvContent.setPadding(0, 0, 0, 0);
        holder.ivLevel.setPadding(0, 0, 0, 0);
        holder.ivUserType.setPadding(0, 0, 0, 0);
        holder.textTimeSmall2.setPadding(0, 0, 0, 0);
        holder.mvUserName.setPadding(0, 0, 0, 0);

        // The row is made visible here too, so every route through the reset ends with a visible
        // row.
        holder.llItem.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the type badge only for user types "3" and "4", taking its drawable from
     * getUserTypeResId. The badge's right margin depends on openBubble and the side: with a bubble
     * it is 8dp on own rows and 12dp on received rows, otherwise 0. A null user type counts as "no
     * badge".
     */
    private static void showUserType(ChattingListViewHolder holder, Message2 entity, KzbInfo levelData, boolean isSender, boolean openBubble) {
        if (entity.getUserType() != null && (entity.getUserType().equals("3") || entity.getUserType().equals("4"))) {
            holder.ivUserType.setVisibility(View.VISIBLE);
            holder.ivUserType.setImageResource(AbstractChattingListAdapterExt.getUserTypeResId(entity.getUserType(), levelData));

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.ivUserType.getLayoutParams();
            if (openBubble) {
                layoutParams.rightMargin = isSender ? SizeUtils.dp2px(8) : SizeUtils.dp2px(12);
            } else {
                layoutParams.rightMargin = 0;
            }

            // With a badge present the name gets no padding, because the spacing comes from the
            // badge margin instead.
            holder.mvUserName.setPadding(0, 0, 0, 0);
        } else {
            holder.ivUserType.setVisibility(View.GONE);
            // Without a badge, the name itself carries the bubble spacing that the badge margin
            // would otherwise give: 2dp on top and 8dp or 12dp on the right, by side.
            if (openBubble) {
                holder.mvUserName.setPadding(0, SizeUtils.dp2px(2), isSender ? SizeUtils.dp2px(8) : SizeUtils.dp2px(12), 0);
            } else {
                holder.mvUserName.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Chooses between bubble styling and the default row style for text and @ rows. A bubble is
     * drawn only when the user preference allows it and the parsed level data has openBobble equal
     * to 1 and a positive bobble id. Every other case, an unknown bubble id, or any exception
     * during styling ends in resetDefaultStyle.
     */
    private static void handleBubbleMessage(Context context, ChattingListViewHolder holder, boolean isSender, Message2 entity) {
        // For own messages, the local user's type replaces the one stored in the message, so the
        // badge reflects the current account. An empty local type leaves the stored value.
        if (isSender && entity != null) {
            RosterElementEntity bean = YYIMManager.getInstance().getLocalUserInfo();
            if (bean != null && !TextUtils.isEmpty(bean.getUserType())) {
                entity.setUserType(bean.getUserType());
            }
        }

        // Parsed before the preference check because the default path still needs it to choose the
        // badge drawable.
        KzbInfo levelData = AbstractChattingListAdapterExt.sGson.fromJson(entity.getLevelData(), KzbInfo.class);
        if (!PreferencesToolkits.isShowBubble(context)) {
            resetDefaultStyle(holder, isSender);
            showUserType(holder, entity, levelData, isSender, false);
            return;
        }

        try {
            // Example: openBobble 1 with bobbleId 3 passes this check. openBobble 0, a missing
            // bobbleId or bobbleId 0 each fall back to the default style, with the badge still
            // computed from whatever level data exists.
            if (levelData == null || levelData.getOpenBobble() == null || levelData.getOpenBobble() != 1 || levelData.getBobbleId() == null || levelData.getBobbleId() <= 0) {
                resetDefaultStyle(holder, isSender);
                showUserType(holder, entity, levelData, isSender, false);
                return;
            }

            // Bubble resources are looked up by bobble id from preferences. A null result takes
            // the plain style without calling showUserType, so the badge stays hidden from the
            // reset.
            BubbleInfo bubbleInfo = PreferencesToolkits.getBubbleInfo(context, levelData.getBobbleId());
            if (bubbleInfo != null) {
                // A non-empty Android background URL is passed to ComposeUtil.load9Patch together
                // with the content layout and the row. Otherwise the standard side background is
                // used and the row is made visible here.
                if (!TextUtils.isEmpty(bubbleInfo.getBobble_background_android_url())) {
                    ComposeUtil.INSTANCE.load9Patch(context, bubbleInfo.getBobble_background_android_url(), holder.mvContentMainLayout, holder.llItem);
                } else {
                    holder.mvContentMainLayout.setBackgroundResource(isSender ? R.drawable.chatto_bg : R.drawable.chatfrom_bg);
                    holder.llItem.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(bubbleInfo.getBobble_front_color())) {
                    // Color.parseColor throws IllegalArgumentException on a value it cannot read,
                    // such as text with no leading '#' that is not a known colour name. That
                    // exception lands in the catch below and restores the default style. A
                    // readable colour is applied to both the content and the small time label.
                    int fontColor = Color.parseColor(bubbleInfo.getBobble_front_color());
                    ((TextView) holder.mvContent).setTextColor(fontColor);
                    ((TextView) holder.textTimeSmall2).setTextColor(fontColor);
                } else {
                    ((TextView) holder.mvContent).setTextColor(Color.BLACK);
                    ((TextView) holder.textTimeSmall2).setTextColor(0xffb4b4b4);
                }

                // A null level counts as 0, which getLevelIcon maps to "no icon", so the level
                // view is hidden.
                int levelIconRes = AbstractChattingListAdapterExt.getLevelIcon(levelData.getLevel() != null ? levelData.getLevel() : 0);
                if (levelIconRes != 0) {
                    holder.ivLevel.setImageResource(levelIconRes);
                    holder.ivLevel.setVisibility(View.VISIBLE);
                } else {
                    holder.ivLevel.setVisibility(View.GONE);
                }

                // Top and bottom padding become -1dp here, against 5dp in the default style. The
                // side paddings are the same as in the default style.
                holder.llItem.setPadding(isSender ? SizeUtils.dp2px(56) : SizeUtils.dp2px(10), -SizeUtils.dp2px(1), isSender ? SizeUtils.dp2px(10) : SizeUtils.dp2px(56), -SizeUtils.dp2px(1));

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mvUserheadLayout.getLayoutParams();
                // The avatar's top margin becomes 7dp, against 0 in the default style.
                layoutParams.topMargin = SizeUtils.dp2px(7);
                holder.mvUserheadLayout.setLayoutParams(layoutParams);

                // Negative padding of 7dp on the avatar side shifts the message container toward
                // the avatar: on the left for received rows, on the right for own rows.
                holder.llMsgContainer.setPadding(isSender ? 0 : -SizeUtils.dp2px(7), 0, isSender ? -SizeUtils.dp2px(7) : 0, 0);
                // The name is shown even on own messages in bubble style, unlike the default
                // style.
                holder.mvUserName.setVisibility(View.VISIBLE);

                holder.ivLevel.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(2), 0, 0);
                holder.mvUserName.setPadding(0, SizeUtils.dp2px(2), isSender ? SizeUtils.dp2px(8) : SizeUtils.dp2px(12), 0);
                holder.mvContent.setPadding(isSender ? SizeUtils.dp2px(12) : SizeUtils.dp2px(6), 0, SizeUtils.dp2px(4), SizeUtils.dp2px(4));
                // The time label's right padding uses the same 8dp and 12dp split as the name and
                // badge, so they stay aligned within the bubble.
                holder.textTimeSmall2.setPadding(0, 0, isSender ? SizeUtils.dp2px(8) : SizeUtils.dp2px(12), SizeUtils.dp2px(4));

                showUserType(holder, entity, levelData, isSender, true);
            } else {
                resetDefaultStyle(holder, isSender);
            }
        } catch (Exception e) {
            resetDefaultStyle(holder, isSender);
        }
    }

    /**
     * Inflates the row layout for a view type code: the right-hand layout for own messages, the
     * left-hand one otherwise. Codes 90 to 93 use one layout whatever the side, and unknown codes
     * get the text layout. Layouts are inflated with a null parent, so root layout parameters from
     * the XML are not applied. Any inflate exception is logged and null is returned, so callers
     * get no view in that case.
     */
    public static View inflateChattingListItemView(LayoutInflater layoutInflater, int type, boolean isSelfMsg, Message entity) {
        View tempview = null;
        try {
            switch (type) {
                // 文本消息及@消息
                case 0:
                case 12:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right : R.layout.chatting_list_item_left, null);
                    break;
                // 图片消息
                case 1:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_image : R.layout.chatting_list_item_left_image, null);
                    break;
                // 语音消息
                case 2:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_voice : R.layout.chatting_list_item_left_voice, null);
                    break;
                // 礼物赠送消息（送出去的礼物）
                case 3:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_gift4send : R.layout.chatting_list_item_left_gift4send, null);
                    break;
                // 礼物赠送消息（所获得的礼物）
                case 4:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_gift4get : R.layout.chatting_list_item_left_gift4get, null);
                    break;
                // 文件消息
                case 5:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_file : R.layout.chatting_list_item_left_file, null);
                    break;

                // 短视频聊天消息
                case 6:
                case 14:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_shortvideo : R.layout.chatting_list_item_left_shortvideo, null);
                    break;
                // 视频卡片消息
                case 15:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_video_card : R.layout.chatting_list_item_left_video_card, null);
                    break;
                // 分享联系人消息
                case 7:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_contact : R.layout.chatting_list_item_left_contact, null);
                    break;
                // 分享位置消息
                case 8:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_location : R.layout.chatting_list_item_left_location, null);
                    break;
                // 分享小程序消息
                case 9:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_applet : R.layout.chatting_list_item_left_applet, null);
                    break;
                // 红包消息（群聊与单聊使用不同布局）
                case 10:
                    // The red packet layout depends on the current foreground activity, not on the
                    // message. It uses the group-chat layouts when that activity is a
                    // GroupChattingActivity and the private-chat ones otherwise.
                    if (AppManager.getCurrentActivity() instanceof GroupChattingActivity) {
                        tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_red_pak : R.layout.chatting_list_item_left_red_pak, null);
                    } else {
                        tempview = layoutInflater.inflate(isSelfMsg ? R.layout.private_chatting_list_item_right_red_pak : R.layout.private_chatting_list_item_left_red_pak, null);
                    }
                    break;
                // 回复消息
                case 11:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right_reply_msg : R.layout.chatting_list_item_left_reply_msg, null);
                    break;
                // 系统通知消息
                case 90:
                    tempview = layoutInflater.inflate(R.layout.chatting_list_item_systeminfo, null);
                    break;
                // 红包发包消息
                case 92:
                    tempview = layoutInflater.inflate(R.layout.chatting_list_item_systeminfo_red_pak_jl, null);
                    break;
                // 红包领取消息
                case 93:
                    tempview = layoutInflater.inflate(R.layout.chatting_list_item_systeminfo_red_pak_get, null);
                    break;

                // 已撤回消息
                case 91:
                    tempview = layoutInflater.inflate(R.layout.chatting_list_item_revoked, null);
                    break;
                // 多类型消息
                case 13:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_multi_graphic_text_right : R.layout.chatting_list_item_multi_graphic_text_left, null);
                    break;

                // 默认是文本消息
                default:
                    tempview = layoutInflater.inflate(isSelfMsg ? R.layout.chatting_list_item_right : R.layout.chatting_list_item_left, null);
                    break;
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            e.printStackTrace();
        }

        return tempview;
    }

    // 加载名片消息中的头像图片
    private static void loadHeadIconForContact(Context context, String uid, final BaseAdapter listAdapter, ImageView viewHeadIcon, AsyncBitmapLoader asyncLoader, String nickName) {
        // The null check lets layouts without a head icon view pass through untouched.
        if (viewHeadIcon != null) {
            // Clearing any Glide request still bound to this view stops an earlier contact's
            // avatar from arriving late over this one. The default icon shows until the keyed load
            // completes, and a null uid keeps it.
            Glide.with(context).clear(viewHeadIcon);
            int resid = R.drawable.main_alarms_chat_message_icon;
            viewHeadIcon.setImageResource(resid);

            if (uid != null) {
                // The avatar is keyed by uid with the local file name uid + "_pic.jpg", so uid
                // 1001 gives 1001_pic.jpg. The display name is passed along as well.
                ImageCacheLoader.loadAvatarWithKey(
                        context,
                        uid,
                        uid + "_pic.jpg",
                        viewHeadIcon,
                        0,
                        resid,
                        true,
                        false,
                        nickName
                );
            }
        }
    }


    // 通用图片加载（cornerRadius大于0时显示为圆角图）
    private static void loadImageForCommon(Context context, final BaseAdapter listAdapter, ImageView photoImageView, String imageUrl, String imageFileNameForLocal, AsyncBitmapLoader asyncLoader, int imgForDetault, final int imgForFial, final int cornerRadius, final int stokeWidth, final int strokeColor) {
        // A non-null bitmap returned by the loader is drawn right away below. The callback handles
        // a result or failure that arrives later.
        Bitmap bitmap = asyncLoader.loadBitmap(photoImageView, imageUrl, imageFileNameForLocal, new AsyncBitmapLoader.ImageCallBack() {
            @Override
            public void imageLoad(ImageView imageView, Bitmap bitmap) {
                // cornerRadius is in dp and is converted to pixels before rounding; 0 or less
                // draws the bitmap unchanged.
                if (cornerRadius > 0) {
                    RoundedBitmapDrawableUtility.showRoundedBitmap(context, bitmap, imageView, WidgetUtils.dip2px(context, cornerRadius), stokeWidth, strokeColor);
                } else {
                    imageView.setImageBitmap(bitmap);
                }

                // Notifies the whole adapter after each asynchronous load, which makes the list
                // rebind its visible rows.
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void imageLoadFaild(ImageView imageView) {
                // A value of -1 means no failure image, so the view keeps whatever it already
                // showed.
                if (imgForFial != -1) {
                    if (cornerRadius > 0) {
                        RoundedBitmapDrawableUtility.showRoundedResource(context, imgForFial, imageView, WidgetUtils.dip2px(context, cornerRadius), stokeWidth, strokeColor);
                    } else {
                        imageView.setImageResource(imgForFial);
                    }
                }
            }
        });

        // With no bitmap yet, a placeholder resource is shown unless imgForDetault is -1, rounded
        // when cornerRadius is positive.
        if (bitmap == null) {
            if (imgForDetault != -1) {
                if (cornerRadius > 0) {
                    RoundedBitmapDrawableUtility.showRoundedResource(context, imgForFial, photoImageView, WidgetUtils.dip2px(context, cornerRadius), stokeWidth, strokeColor);
                } else {
                    photoImageView.setImageResource(imgForDetault);
                }
            }
        } else {
            if (cornerRadius > 0) {
                RoundedBitmapDrawableUtility.showRoundedBitmap(context, bitmap, photoImageView, WidgetUtils.dip2px(context, cornerRadius), stokeWidth, strokeColor);
            } else {
                photoImageView.setImageBitmap(bitmap);
            }
        }
    }


    /**
     * 加载聊天消息内容中的图片。
     */
    private static void loadImageForMessage(
            Context context,
            final BaseAdapter listAdapter,
            ImageView viewAdavar,
            final String imageUrl,
            String imageFileNameForLocal,
            AsyncBitmapLoader asyncLoader) {
        // 先查找是否有本地已存在图片（本地图片文件名存在时就意味着有）
        if (!TextUtils.isEmpty(imageFileNameForLocal)) {
            // The local bitmap is kept only for the fallback below, used when no scaled URL is
            // available.
            Bitmap bitmap = asyncLoader.loadLocalBitmap(viewAdavar, imageUrl, imageFileNameForLocal, null, null, -1, -1, false);
            // Asks the loader for a URL of the image scaled to 450 by 450. When one exists, the
            // view is filled from it through ImageCacheLoader, with the same drawable for
            // placeholder and error. Otherwise the local bitmap is drawn with 14dp rounded corners
            // by toRound4ImageMessage.
            String onlineImageDownloadUrl = asyncLoader.getScaledImageUrl(imageFileNameForLocal, 450, 450);
            if (onlineImageDownloadUrl != null) {
                ImageCacheLoader.loadImage(context, onlineImageDownloadUrl, null, viewAdavar, 2, R.drawable.common_default_img_no_border_50dp_3x, R.drawable.common_default_img_no_border_50dp_3x, false, false);
            } else {
                toRound4ImageMessage(context, bitmap, viewAdavar);
            }
        }
        // 本地无图片时就直接按图片地址加载
        else {
            // With no local file name, the given URL is loaded, with the same default drawable
            // used for placeholder and error.
            ImageCacheLoader.loadImage(context, imageUrl, null, viewAdavar, 2, R.drawable.common_default_img_no_border_50dp_3x, R.drawable.common_default_img_no_border_50dp_3x, false, false);
        }
    }

    /**
     * Uses the application context, so the request follows the app's lifecycle rather than a
     * screen's. Disk cache strategy ALL keeps both the source and the transformed image, and
     * default_avatar shows while loading and on error.
     */
    public static void loadMultiImg(ImageView viewAdavar, String imageUrl) {
        Glide.with(YYIMManager.getAppContext())
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(viewAdavar);
    }

    /**
     * 加载短视频聊天消息中的缩略图，直接套用普通图片加载规则。
     */
    private static void loadThumbImageForShortVideo(
            Context context,
            final BaseAdapter listAdapter,
            ImageView viewAdavar,
            final String imageUrl,
            String imageFileNameForLocal,
            AsyncBitmapLoader asyncLoader) {
        // Fixed styling for video thumbnails: 5dp corners, stroke width 1, R.color.white passed as
        // the stroke colour argument, and the same default thumbnail for placeholder and failure.
        loadImageForCommon(context, listAdapter, viewAdavar, imageUrl, imageFileNameForLocal, asyncLoader, R.drawable.common_default_short_video_thumb_120dp_3x, R.drawable.common_default_short_video_thumb_120dp_3x, 5, 1, R.color.white);
    }

    /**
     * 如果是“大文件”消息，还需处理二级状态显示。
     * <p>
     * 此方法用于处理上传进度条的显示。
     *
     * @param entity 本条消息的实体对象
     */
    public static void processBigFileMessageOfSentForGetView(final Message entity, final ChattingListViewHolder holder) {
        // Drives only the progress bar and its container; the hint text is left alone. WAITING and
        // PROCESSING show the container, and the progress value is read from the entity on each
        // bind.
        int sendStatusSecondary = entity.getSendStatusSecondary();
        switch (sendStatusSecondary) {
            // 待上传
            case Message.SEND_STATUS_SECONDARY_WAITING:
                holder.evSendstatusSencondaryLayout.setVisibility(View.VISIBLE);
                break;
            // 上传中
            case Message.SEND_STATUS_SECONDARY_PROCESSING:
                holder.evSendstatusSencondaryLayout.setVisibility(View.VISIBLE);
                holder.evProgressBar.setProgress(entity.getSendStatusSecondaryProgress());

                break;
            // 上传成功
            case Message.SEND_STATUS_SECONDARY_OK:
                // OK records the final progress and falls through into NONE. NONE hides the
                // container and resets the stored progress to 0, so a rebind of a finished message
                // shows no bar.
                holder.evProgressBar.setProgress(entity.getSendStatusSecondaryProgress());
            case Message.SEND_STATUS_SECONDARY_NONE:
                holder.evSendstatusSencondaryLayout.setVisibility(View.GONE);
                entity.setSendStatusSecondaryProgress(0);
                break;
            // 上传失败
            case Message.SEND_STATUS_SECONDARY_FAILD:
                // A failed upload only hides the container; the progress value on the entity is
                // kept.
                holder.evSendstatusSencondaryLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 如果是“已发送”、“图片”和“语音”消息，还需处理二级状态显示文本。
     * <p>
     * 此方法用于处理上传状态的显示。
     *
     * @param context                                       context
     * @param entity                                        本条消息的实体对象
     * @param tvSendstatusSencondaryLayout                  进度条布局容器
     * @param tvSendstatusSencondaryHintView                显示状态文本的文本框
     * @param observerForImageAndVoiceUploadProcessOK       图片或语音消息内容文件上传成功后的回调（仅当本次上传成功才会回调之，否则不会回调）
     * @param msgType                                       消息类型
     */
    public static void processImageOrVoiceMessageOfSentForGetView(final Context context
            , final Message entity
            , final View tvSendstatusSencondaryLayout
            , final TextView tvSendstatusSencondaryHintView
            , final Observer observerForImageAndVoiceUploadProcessOK
            , int msgType) {
        // Reads the secondary send status of an image or voice message on each bind and shows the
        // matching hint text. Only WAITING does more than display: it starts uploading the file
        // named by the message text. The callback writes each new stage back onto the entity so
        // the next bind shows it.
        int sendStatusSecondary = entity.getSendStatusSecondary();
        switch (sendStatusSecondary) {
            // 待上传
            case Message.SEND_STATUS_SECONDARY_WAITING:
                // 显示状态文本：待上传
                setVisibleForImageMessageSecondaryProgress(tvSendstatusSencondaryLayout, tvSendstatusSencondaryHintView, true
                        , context.getString(R.string.sdk_chat_sendpic_send_status_sencondary_hint_pending));

                // 执行真正的上传
                if (entity.getText() != null) {
                    // The message text holds the file name to upload. The file name and protocol
                    // fingerprint are copied into final locals here, and the success observer
                    // receives these copied values.
                    final String imageOrVoiceFileName = entity.getText();
                    final String fingerPring = entity.getFingerPrintOfProtocal();

                    Message.SendStatusSecondaryResult callback = new Message.SendStatusSecondaryResult() {
                        @Override
                        public void processing() {
                            // The status is updated before the text is shown, so a later bind of
                            // this message takes the PROCESSING branch instead of WAITING.
                            entity.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_PROCESSING);

                            setVisibleForImageMessageSecondaryProgress(tvSendstatusSencondaryLayout, tvSendstatusSencondaryHintView, true
                                    , context.getString(R.string.sdk_chat_sendpic_send_status_sencondary_hint_sending));
                        }

                        @Override
                        public void processOk() {
                            // The status becomes OK before the hint is hidden and the observer is
                            // notified.
                            entity.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_OK);

                            // 隐藏上传状态
                            setVisibleForImageAndVoiceMessageSecondaryProgress(tvSendstatusSencondaryLayout, tvSendstatusSencondaryHintView, false);

                            // 上传成功且外部有观察者时，就通知之（参数为文件名和消息指纹）
                            if (observerForImageAndVoiceUploadProcessOK != null)
                                observerForImageAndVoiceUploadProcessOK.update(null, new Object[]{imageOrVoiceFileName, fingerPring});
                        }

                        @Override
                        public void processFaild() {
                            // Failure marks both the secondary and the primary send status as
                            // failed but changes no view. The failed hint appears on the next bind
                            // through the FAILD branch.
                            entity.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_FAILD);
                            entity.setSendStatus(Message.SEND_STATUS_FAILD);
                        }
                    };


                    // 图片消息
                    if (1 == msgType) {
                        SendImageHelper.processImageUpload(context, imageOrVoiceFileName, callback, false);
                    }
                    // 语音消息
                    else if (2 == msgType) {
                        SendVoiceHelper.processVoiceUpload(context, imageOrVoiceFileName, callback, false);
                    }
                }

                break;
            // 上传中
            case Message.SEND_STATUS_SECONDARY_PROCESSING:
                // Shows the sending hint without starting anything; the upload was already started
                // from the WAITING branch.
                setVisibleForImageMessageSecondaryProgress(tvSendstatusSencondaryLayout, tvSendstatusSencondaryHintView, true
                        , context.getString(R.string.sdk_chat_sendpic_send_status_sencondary_hint_sending));

                break;
            // 上传失败
            case Message.SEND_STATUS_SECONDARY_FAILD:
                // 显示状态文本：上传失败
                setVisibleForImageMessageSecondaryProgress(tvSendstatusSencondaryLayout, tvSendstatusSencondaryHintView, true
                        , context.getString(R.string.sdk_chat_sendpic_send_status_sencondary_hint_faild));
                break;
            // 上传成功
            case Message.SEND_STATUS_SECONDARY_OK:
            case Message.SEND_STATUS_SECONDARY_NONE:
                // Hides the container and leaves the hint text as it was, because the helper skips
                // a null text.
                setVisibleForImageAndVoiceMessageSecondaryProgress(tvSendstatusSencondaryLayout, tvSendstatusSencondaryHintView, false);
                break;
            default:
                break;
        }
    }

    /**
     * Shows short-video upload progress as text in the hint view, with the percent sign before the
     * number. Progress 42 gives "%42", and WAITING shows "%0".
     */
    public static void processShortVideoMessageOfSentForGetView(final Message entity, final ChattingListViewHolder holder) {
        int sendStatusSecondary = entity.getSendStatusSecondary();
        switch (sendStatusSecondary) {
            // 待上传
            case Message.SEND_STATUS_SECONDARY_WAITING:
                holder.evSendstatusSencondaryLayout.setVisibility(View.VISIBLE);
                holder.evSendstatusSencondaryHintView.setText("%0");

                break;
            // 上传中
            case Message.SEND_STATUS_SECONDARY_PROCESSING:
                holder.evSendstatusSencondaryLayout.setVisibility(View.VISIBLE);
                holder.evSendstatusSencondaryHintView.setText("%" + entity.getSendStatusSecondaryProgress());

                break;
            // 上传成功
            case Message.SEND_STATUS_SECONDARY_OK:
            case Message.SEND_STATUS_SECONDARY_NONE:
                // Finished or absent uploads hide the container and clear the text, so a reused
                // view shows no stale percentage.
                holder.evSendstatusSencondaryLayout.setVisibility(View.GONE);
                holder.evSendstatusSencondaryHintView.setText("");

                break;
            // 上传失败
            case Message.SEND_STATUS_SECONDARY_FAILD:
                // A failure only hides the container and leaves the last percentage text in place.
                holder.evSendstatusSencondaryLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a row's content views according to msgType. Most types first parse msgContent as JSON
     * into the matching meta type; a null parse result or a content view of the wrong class leaves
     * those views as they were. Text and @ rows also get bubble styling through
     * handleBubbleMessage.
     */
    public static void setChatMessageItemContentValue(final Context context, final BaseAdapter listAdapter, final ChattingListViewHolder holder, String msgContent, final int msgType, AsyncBitmapLoader asyncLoader, boolean isSender, int position, String friendUID, String gid, Message2 entity) {
        curFriendUID = friendUID;
        curGid = gid;
        // Empty or null content returns here, so no view, including bubble styling, is updated for
        // such a row. The conversation ids above are still stored.
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }

        switch (msgType) {
            // 图片消息
            case MsgType.TYPE_IMAGE: {
                // Cancels any Glide request still bound to this view from an earlier row before a
                // new image is loaded.
                if (holder.mvContent != null) {
                    Glide.with(context).clear(holder.mvContent);
                }
                if (holder.mvContent instanceof ImageView) {
                    holder.mvContent.setTag(msgContent);
                    // For own messages the content string goes to ImageChatManager unchanged. For
                    // received ones, content beginning with "http" is used as the URL, and
                    // anything else, such as "abc.jpg", goes through SendImageHelper to build the
                    // download URL.
                    if (isSender) {
                        ImageChatManager.INSTANCE.loadImage(context, msgContent, (ImageView) holder.mvContent, holder.imageProgressBar, holder.tvProgress, true);
                    } else {
                        String imageDownloadURL = SendImageHelper.getImageDownloadURL(context, msgContent, false);
                        String imageUrl = msgContent.startsWith("http") ? msgContent : imageDownloadURL;
                        ImageChatManager.INSTANCE.loadImage(context, imageUrl, (ImageView) holder.mvContent, holder.imageProgressBar, holder.tvProgress, true);
                    }
                }
                break;
            }
            // 语音消息：显示时长
            case MsgType.TYPE_VOICE:
                if (holder.mvContent instanceof TextView) {
                    // The duration comes from the voice file name and is shown followed by two
                    // apostrophes, so 5 becomes 5''.
                    int duration = SendVoiceHelper.getDurationFromVoiceFileName(msgContent);
                    ((TextView) holder.mvContent).setText(duration + "''");
                }
                break;
            // Gift and location rows take their look from the layout alone; nothing is bound here.
            case MsgType.TYPE_GIFT$SEND:
            case MsgType.TYPE_GIFT$GET:
            case MsgType.TYPE_LOCATION:
                break;
            // 文件消息
            case MsgType.TYPE_FILE: {
                FileMeta meta = FileMeta.fromJSON(msgContent);
                if (meta != null && holder.mvContent instanceof TextView) {
                    String fileName = meta.getFileName();
                    long fileLength = meta.getFileLength();
                    ((TextView) holder.mvContent).setText(fileName);
                    // The size is formatted by CommonUtils.formatFileSize, and SendFileHelper
                    // picks the icon from the file name.
                    holder.ev_chatcontent_filesize_forFile.setText(CommonUtils.formatFileSize(fileLength, 2));
                    holder.ev_chatcontent_fileicon_forFile.setImageDrawable(context.getResources().getDrawable(SendFileHelper.getFileIconDrawableId(fileName)));
                }
                break;
            }
            // 短视频消息
            case MsgType.TYPE_SHORTVIDEO: {
                FileMeta meta = FileMeta.fromJSON(msgContent);
                if (meta != null && holder.mvContent instanceof TextView) {
                    String fileName = meta.getFileName();
                    if (fileName != null) {
                        // isMovie "1" shows the duration string stored in the meta. Otherwise the
                        // duration taken from the file name is formatted by
                        // TimeToolKit.getMMSSFromSS. A null file name skips the duration text.
                        if ("1".equals(meta.getIsMovie())) {
                            ((TextView) holder.mvContent).setText(meta.getDurationString());
                        } else {
                            String duration = TimeToolKit.getMMSSFromSS(SendVoiceHelper.getDurationFromVoiceFileName(fileName));
                            ((TextView) holder.mvContent).setText(duration);
                        }
                    }
                    // Own messages load the locally saved thumbnail through
                    // loadThumbImageForShortVideo. Received ones load the movie cover URL when
                    // isMovie is "1", or else a snapshot URL that ToolKits derives from the file
                    // name.
                    String thumbFileName = ReceivedShortVideoHelper.constructShortVideoThumbName_localSaved(fileName);
                    if (isSender) {
                        loadThumbImageForShortVideo(context, listAdapter, holder.ev_chatcontent_previewimg_forShorVideo, null, thumbFileName, asyncLoader);
                    } else {
                        String thumbUrl = "1".equals(meta.getIsMovie()) ? meta.getMovieCoverUrl() : ToolKits.getVideoSnapshotUrl(fileName);
                        ImageCacheLoader.loadImage(context, thumbUrl, "", holder.ev_chatcontent_previewimg_forShorVideo, 5, R.drawable.common_default_short_video_thumb_120dp_3x, R.drawable.common_default_short_video_thumb_120dp_3x, false, false);
                    }
                }
                break;
            }
            // 分享联系人消息
            case MsgType.TYPE_CONTACT: {
                ContactMeta meta = ContactMeta.fromJSON(msgContent);
                if (meta != null && holder.mvContent instanceof TextView) {
                    TextView nameView = (TextView) holder.mvContent;
                    String uid = meta.getUid();
                    String nickName = meta.getNickName();
                    // A missing nickname or uid is replaced by a fixed placeholder text. The
                    // resolved display name is also passed to the avatar loader.
                    String displayName = CommonUtils.isStringEmpty(nickName) ? "\u6635\u79f0\u672a\u5b9a\u4e49" : nickName;
                    nameView.setText(displayName);
                    holder.ev_chatcontent_desc_forContact.setText("UID: " + (uid == null ? "\u672a\u5b9a\u4e49" : uid));
                    loadHeadIconForContact(context, uid, listAdapter, holder.ev_chatcontent_headicon_forContact, asyncLoader, displayName);
                }
                break;
            }
            // 分享小程序消息
            case CMsgType.TYPE_APPLET: {
                AppletMeta meta = AppletMeta.fromJSON(msgContent);
                if (meta != null && holder.mvContent instanceof TextView) {
                    TextView titleView = (TextView) holder.mvContent;
                    String appletTitle = meta.getAppletTitle();
                    titleView.setText(CommonUtils.isStringEmpty(appletTitle) ? "\u6807\u9898\u672a\u5b9a\u4e49" : appletTitle);
                    // The tag view may be absent from the layout, hence the null check. Its text
                    // is a string resource followed by the applet name.
                    if (holder.ev_chatcontent_tag_forApplet != null) {
                        holder.ev_chatcontent_tag_forApplet.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_applet_text_t) + meta.getAppletName());
                    }
                    // Glide loads the applet image into the head icon view with default options.
                    Glide.with(context).load(meta.getAppletImage()).into(holder.ev_chatcontent_headicon_forApplet);
                }
                break;
            }
            // 红包消息
            case CMsgType.TYPE_RED_PAK: {
                RedPakMeta meta = RedPakMeta.fromJSON(msgContent);
                if (meta != null && holder.mvContent instanceof TextView) {
                    TextView descView = (TextView) holder.mvContent;
                    // dbAmountPool loses its last two characters and is then left-padded with
                    // zeros to six digits: "12345678" becomes "123456" and "3400" becomes
                    // "000034". A null value, or one of two characters or fewer, shows "000000".
                    // padStart never shortens, so longer values keep their length.
                    String dbAmountPool = meta.getDbAmountPool();
                    String pool = !TextUtils.isEmpty(dbAmountPool) && dbAmountPool.length() > 2
                            ? dbAmountPool.substring(0, dbAmountPool.length() - 2) : "000000";
                    if (holder.tv_group_red_pak_pool != null) {
                        holder.tv_group_red_pak_pool.setText(Strings.padStart(pool, 6, '0'));
                    }

                    // 本地记录中已领完或已领取时更新状态
                    if (!TextUtils.isEmpty(PreferencesToolkits.getUserString(YYIMManager.getAppContext(), "red_pak_complete_" + meta.getWalletId(), ""))) {
                        // The status changes only on this parsed meta object; msgContent itself is
                        // a string and stays as it was.
                        meta.setStatus(3);
                        if (holder.ev_ll_red_pak_bg != null) {
                            holder.ev_ll_red_pak_bg.setBackgroundResource(isSender ? R.drawable.img_red_pak_has_get_bg : R.drawable.img_red_pak_has_get_left_bg);
                        }
                        holder.ev_red_pak_state.setImageResource(R.drawable.ico_red_pak_has_get);
                        holder.ev_chatcontent_desc_red_pak_state.setText(R.string.sdk_t_0051);
                        holder.tv_reg_pak_money.setText(meta.getAmount() + "\u5143");
                    } else if (!TextUtils.isEmpty(PreferencesToolkits.getUserString(YYIMManager.getAppContext(), "red_pak_get_" + meta.getWalletId(), ""))) {
                        meta.setStatus(2);
                        if (holder.ev_ll_red_pak_bg != null) {
                            holder.ev_ll_red_pak_bg.setBackgroundResource(isSender ? R.drawable.img_red_pak_has_get_bg : R.drawable.img_red_pak_has_get_left_bg);
                        }
                        holder.ev_red_pak_state.setImageResource(R.drawable.ico_red_pak_has_get);
                        holder.ev_chatcontent_desc_red_pak_state.setText(R.string.sdk_t_0052);
                        holder.tv_reg_pak_money.setText(meta.getAmount() + "\u5143");
                    } else if (meta.getStatus() == 2 || meta.getStatus() == 3) {
                        if (holder.ev_ll_red_pak_bg != null) {
                            holder.ev_ll_red_pak_bg.setBackgroundResource(isSender ? R.drawable.img_red_pak_has_get_bg : R.drawable.img_red_pak_has_get_left_bg);
                        }
                        holder.ev_red_pak_state.setImageResource(R.drawable.ico_red_pak_has_get);
                        holder.ev_chatcontent_desc_red_pak_state.setText(meta.getStatus() == 3 ? R.string.sdk_t_0051 : R.string.sdk_t_0052);
                        holder.tv_reg_pak_money.setText(meta.getAmount() + "\u5143");
                    }
                    // Runs after the checks above, so a status of 2 or 3 that came in the
                    // message content keeps the claimed look set there.
                    if (meta.getStatus() != 2 && meta.getStatus() != 3) {
                        if (holder.ev_ll_red_pak_bg != null) {
                            holder.ev_ll_red_pak_bg.setBackgroundResource(isSender ? R.drawable.img_un_get_red_pak_bg : R.drawable.img_un_red_pak_left);
                        }
                        holder.ev_red_pak_state.setImageResource(R.drawable.ico_xfhb);
                        holder.ev_chatcontent_desc_red_pak_state.setText(R.string.sdk_t_0053);
                        holder.tv_reg_pak_money.setText(R.string.sdk_t_0054);
                    }
                    descView.setText(meta.getDescription());

                    // 领取记录（最多显示8条）
                    CustomFlowLayout customFlowLayout = holder.customFlowLayout;
                    if (customFlowLayout != null) {
                        // Cleared on every bind so a reused row never shows another packet's claim
                        // names.
                        customFlowLayout.clearViews();
                        RedPakLog log = RedPakLogCache.INSTANCE.get(meta.getWalletId());
                        if (log != null) {
                            holder.customFlowLayout.setVisibility(View.VISIBLE);
                            int number = log.getNumber();
                            // Copied into a new list, so trimming to the first 8 entries leaves
                            // the cached list untouched.
                            List<RedPakLogItem> items = new ArrayList<>(log.getList());
                            if (items.size() > 8) {
                                items = items.subList(0, 8);
                            }
                            for (int i = 0; i < items.size(); i++) {
                                RedPakLogItem item = items.get(i);
                                String name = item.getName();
                                // Only the last shown name gets a suffix. When more people claimed
                                // than are shown, it adds the total and meta.getNum() as
                                // "number/num"; otherwise it adds a plain claimed suffix. Example:
                                // 10 claims of 12 show 8 names, the eighth carrying 10/12, while 3
                                // claims show 3 names, the third with the plain suffix.
                                if (i == items.size() - 1) {
                                    if (number > items.size()) {
                                        name = name + "\uff0c\u7b49" + number + "/" + meta.getNum() + "\u4eba\u5df2\u9886\u53d6\u4e86\u7ea2\u5305";
                                    } else {
                                        name = item.getName() + "\u5df2\u9886\u53d6\u4e86\u7ea2\u5305";
                                    }
                                }
                                holder.customFlowLayout.addView(new TagItemLayout(context, name));
                            }
                        }
                    }
                }
                break;
            }
            // 回复消息
            case CMsgType.TYPE_REPLY_MSG: {
                if (entity != null) {
                    // showIndex is set to 2 before parsing, so it is set even when the reply
                    // content fails to parse.
                    entity.setShowIndex(2);
                }
                ReplyMeta meta = ReplyMeta.fromJSON(msgContent);
                // Rows whose layout has no source image view skip all reply binding.
                if (meta != null && holder.ivReplySrcImg != null) {
                    CMessage from = meta.getFrom();
                    // The quoted original is summarised by its type. Images show a thumbnail plus
                    // a fixed label. Text, @ and multi-type messages show the original text with
                    // emoticons. Other listed types show a fixed label, and an unlisted type
                    // leaves the previous summary text in place.
                    if (from.getMsgType() == MsgType.TYPE_IMAGE) {
                        holder.ivReplySrcImg.setVisibility(View.VISIBLE);
                        // Own images load from the local file name through loadImageForMessage.
                        // Received ones load from the download URL that SendImageHelper builds.
                        if (isSender) {
                            loadImageForMessage(context, listAdapter, holder.ivReplySrcImg, null, from.getText(), asyncLoader);
                        } else {
                            String imageDownloadURL = SendImageHelper.getImageDownloadURL(context, from.getText(), false);
                            ImageCacheLoader.loadImage(context, imageDownloadURL, null, holder.ivReplySrcImg, 2, R.drawable.common_default_img_no_border_50dp_3x, R.drawable.common_default_img_no_border_50dp_3x, false, false);
                        }
                        holder.tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_img_msg));
                    } else {
                        holder.ivReplySrcImg.setVisibility(View.GONE);
                        if (from.getMsgType() == MsgType.TYPE_TEXT) {
                            SpannableString srcText = EmojiUtil.replaceEmoticons(context, from.getText(), 50, 50, 0);
                            holder.tvReplySrcContent.setText(srcText);
                        } else if (from.getMsgType() == MsgType.TYPE_VOICE) {
                            holder.tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_voicemsg));
                        } else if (from.getMsgType() == MsgType.TYPE_FILE) {
                            holder.tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_file_msg));
                        } else if (from.getMsgType() == MsgType.TYPE_SHORTVIDEO) {
                            holder.tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_short_video_msg));
                        } else if (from.getMsgType() == CMsgType.TYPE_RED_PAK) {
                            holder.tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_red_pak_msg));
                        } else if (from.getMsgType() == CMsgType.TYPE_APPLET) {
                            // An applet quote shows the prefix string plus the applet name,
                            // falling back to a fixed label when the quoted text does not parse.
                            AppletMeta appletMeta = AppletMeta.fromJSON(from.getText());
                            if (appletMeta != null) {
                                holder.tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_applet_text_t) + appletMeta.getAppletName());
                            } else {
                                holder.tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_applet_msg));
                            }
                        } else if (from.getMsgType() == MsgType.TYPE_CONTACT) {
                            holder.tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_person_n_msg));
                        } else if (from.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
                            // For a quote of a reply, the inner reply's "to" text is shown,
                            // falling back to the raw text when it does not parse as a ReplyMeta.
                            ReplyMeta replyMeta = ReplyMeta.fromJSON(from.getText());
                            if (replyMeta != null) {
                                SpannableString srcText = EmojiUtil.replaceEmoticons(context, replyMeta.getTo().getText(), 50, 50, 0);
                                holder.tvReplySrcContent.setText(srcText);
                            } else {
                                SpannableString srcText = EmojiUtil.replaceEmoticons(context, from.getText(), 50, 50, 0);
                                holder.tvReplySrcContent.setText(srcText);
                            }
                        } else if (from.getMsgType() == CMsgType.TYPE_AT_MSG) {
                            SpannableString srcText = EmojiUtil.replaceEmoticons(context, from.getText(), 50, 50, 0);
                            holder.tvReplySrcContent.setText(srcText);
                        } else if (from.getMsgType() == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
                            SpannableString srcText = EmojiUtil.replaceEmoticons(context, from.getText(), 50, 50, 0);
                            holder.tvReplySrcContent.setText(srcText);
                        }
                    }
                    // The quoted author's name and the new reply text are set after the summary.
                    // Emoticon or linkify errors in the reply text are swallowed, leaving that
                    // view unchanged.
                    holder.tvReplySrcName.setText(from.getName());
                    Message to = meta.getTo();
                    try {
                        SpannableString replyText = EmojiUtil.replaceEmoticons(context, to.getText(), 50, 50, 0);
                        holder.tvReplyContent.setText(replyText);
                        SpanUtils.getInstance(YYIMManager.getAppContext()).linkifyTextView(holder.tvReplyContent);
                    } catch (Exception e) {
                        // 回复内容解析失败时忽略
                    }
                }
                break;
            }
            // @消息
            case CMsgType.TYPE_AT_MSG: {
                // Each selected member becomes an "@nickname" key in a map passed to
                // replaceEmoticonsColorAt along with the original text; a nickname Ann gives the
                // key "@Ann". The link movement method lets spans in the text react to taps.
                ATMeta meta = ATMeta.fromJSON(msgContent);
                if (meta != null && holder.mvContent instanceof TextView) {
                    String origin_text = meta.getOrigin_text();
                    List<GroupMemberEntity2> select_obj = meta.getSelect_obj();
                    HashMap<String, String> atNames = new HashMap<>();
                    for (GroupMemberEntity2 member : select_obj) {
                        String atName = "@" + member.getNickname();
                        atNames.put(atName, atName);
                    }
                    SpannableStringBuilder builder = EmojiUtil.replaceEmoticonsColorAt(context, origin_text, 50, 50, 0, atNames);
                    ((TextView) holder.mvContent).setText(builder);
                    ((TextView) holder.mvContent).setMovementMethod(LinkMovementClickMethod.getInstance());
                    handleBubbleMessage(context, holder, isSender, entity);
                }
                break;
            }
            // 多类型（图文）消息
            case CMsgType.TYPE_IMG_VIDEO_TEXT_MSG: {
                // A meta that fails to parse ends this case with nothing bound.
                MultiTypeMeta meta = MultiTypeMeta.fromJSON(msgContent);
                if (meta == null) {
                    break;
                }
                String type = meta.getType();
                List<MultiTypeMeta.MIVTFileItem> files = meta.getFiles();
                SpannableString text = EmojiUtil.replaceEmoticons(context, meta.getText(), 50, 50, 0);
                // Text counts only when it is non-empty after emoticon replacement and the content
                // view is a TextView. showIndex becomes 2 with text and 4 without, and the text
                // view is hidden when there is no text, so a reused row shows no stale text.
                boolean hasText = !TextUtils.isEmpty(text) && holder.mvContent instanceof TextView;
                if (hasText) {
                    holder.mvContent.setVisibility(View.VISIBLE);
                    ((TextView) holder.mvContent).setText(text);
                    if (entity != null) {
                        entity.setShowIndex(2);
                    }
                    SpanUtils.getInstance(YYIMManager.getAppContext()).linkifyTextView((TextView) holder.mvContent);
                } else {
                    if (entity != null) {
                        entity.setShowIndex(4);
                    }
                    if (holder.mvContent instanceof TextView) {
                        holder.mvContent.setVisibility(View.GONE);
                    }
                }
                // Types "1" and "0" choose binders the same way and differ only in the last
                // argument passed. Any other type, or an empty file list, binds no images.
                // setImageDefaultWH runs on the files first, then the file count picks the binder:
                // 1 single, 2 pair, 3 or 4 the three-image binder, and 5 or more the grid.
                if (files != null && files.size() > 0) {
                    if ("1".equals(type)) {
                        ImageChatManager manager = ImageChatManager.INSTANCE;
                        manager.setImageDefaultWH(context, files);
                        if (files.size() == 1) {
                            manager.bindSingleImage(context, entity, files, meta.getText(), holder, friendUID, gid, hasText, isSender, true);
                        } else if (files.size() == 2) {
                            manager.bindTwoImages(context, entity, files, meta.getText(), holder, friendUID, gid, hasText, isSender, true);
                        } else if (files.size() == 3 || files.size() == 4) {
                            manager.bindThreeImages(context, entity, files, meta.getText(), holder, friendUID, gid, hasText, isSender, true);
                        } else {
                            manager.bindMultiImageGrid(context, entity, files, meta.getText(), holder, friendUID, gid, hasText, isSender, true);
                        }
                    } else if ("0".equals(type)) {
                        ImageChatManager manager = ImageChatManager.INSTANCE;
                        manager.setImageDefaultWH(context, files);
                        if (files.size() == 1) {
                            manager.bindSingleImage(context, entity, files, meta.getText(), holder, friendUID, gid, hasText, isSender, false);
                        } else if (files.size() == 2) {
                            manager.bindTwoImages(context, entity, files, meta.getText(), holder, friendUID, gid, hasText, isSender, false);
                        } else if (files.size() == 3 || files.size() == 4) {
                            manager.bindThreeImages(context, entity, files, meta.getText(), holder, friendUID, gid, hasText, isSender, false);
                        } else {
                            Logger.debug(Tags.DEBUG_1.name(), ((TextView) holder.mvContent).getText() + "#" + files.size() + "#========================");
                            manager.bindMultiImageGrid(context, entity, files, meta.getText(), holder, friendUID, gid, hasText, isSender, false);
                        }
                    }
                }
                break;
            }
            // 视频卡片消息
            case CMsgType.TYPE_VIDEO_CARD:
                // The icon and the title with cover are wrapped separately, so a failure loading
                // the small icon does not stop the title and cover from binding.
                try {
                    Glide.with(YYIMManager.getAppContext())
                            .load(AppletUtils.findApplet("312").appletImage)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .into(holder.ivVideoSmall);
                } catch (Exception e) {
                    // 小图标加载失败时忽略
                }
                try {
                    holder.tvVideoTitle.setText(VideoCardParser.getTitle(entity));
                    // The cover is a file path under Const.getStorageDir(), joined with "/", and
                    // it is loaded through GlideApp.
                    String coverUrl = Const.getStorageDir() + "/" + VideoCardParser.getCoverPath(entity);
                    GlideApp.with(YYIMManager.getAppContext())
                            .load(coverUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .into(holder.ivVideoCover);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 默认按文本消息处理
            default:
                // Any other type is treated as text: emoticons are replaced, links are added and
                // bubble styling is applied. An exception is printed and the row keeps what it
                // had.
                try {
                    SpannableString text = EmojiUtil.replaceEmoticons(context, msgContent, 50, 50, 0);
                    if (holder.mvContent instanceof TextView) {
                        ((TextView) holder.mvContent).setText(text);
                        SpanUtils.getInstance(YYIMManager.getAppContext()).linkifyTextView((TextView) holder.mvContent);
                    }
                    handleBubbleMessage(context, holder, isSender, entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * 将单张图片转换成一个圆角矩形图。
     */
    public static void toRound4ImageMessage(Context context, int resId, ImageView toIV) {
        // Decodes the resource to a bitmap and does nothing if decoding yields null.
        Bitmap roundBitmap = BitmapHelper.decodeResource(context, resId);
        if (roundBitmap != null)
            toRound4ImageMessage(context, roundBitmap, toIV);
    }

    /**
     * 将单张图片转换成一个圆角矩形图。
     */
    public static void toRound4ImageMessage(Context context, Bitmap bm, ImageView toIV) {
        // Draws with 14dp corners converted to pixels, stroke width 1 and R.color.white as the
        // stroke colour argument.
        Bitmap roundBitmap = bm;

        // 处理成圆角图片
        RoundedBitmapDrawableUtility.showRoundedBitmap(context, roundBitmap, toIV, WidgetUtils.dip2px(context, 14), 1, R.color.white);
    }

    /**
     * Changes visibility only: passing null text makes the helper leave the hint text unchanged.
     */
    public static void setVisibleForImageAndVoiceMessageSecondaryProgress(View tvSendstatusSencondaryLayout, TextView tvSendstatusSencondaryHintView, boolean visible) {
        setVisibleForImageMessageSecondaryProgress(tvSendstatusSencondaryLayout, tvSendstatusSencondaryHintView, visible, null);
    }

    /**
     * Either view may be null. A null layout skips the visibility change, and a null hint view or
     * null text skips the text.
     */
    public static void setVisibleForImageMessageSecondaryProgress(final View tvSendstatusSencondaryLayout, final TextView tvSendstatusSencondaryHintView, boolean visible, String text) {
        if (tvSendstatusSencondaryLayout != null) {
            if (visible)
                tvSendstatusSencondaryLayout.setVisibility(View.VISIBLE);
            else
                tvSendstatusSencondaryLayout.setVisibility(View.GONE);
        }

        if (tvSendstatusSencondaryHintView != null && text != null) {
            tvSendstatusSencondaryHintView.setText(text);
        }
    }

    /**
     * Splits arr into consecutive sublists of at most size items, keeping their order. 7 items
     * with size 3 give sublists of 3, 3 and 1, and an empty list gives no chunks. It needs a
     * positive size, because i advances by size on each pass.
     */
    private static List<List<MultiTypeMeta.MIVTFileItem>> chunkSize(List<MultiTypeMeta.MIVTFileItem> arr, int size) {
        List<List<MultiTypeMeta.MIVTFileItem>> chunks = new ArrayList<>();
        int i = 0;

        while (i < arr.size()) {
            List<MultiTypeMeta.MIVTFileItem> chunk = new ArrayList<>();
            int j = i;
            for (; j < i + size && j < arr.size(); j++) {
                chunk.add(arr.get(j));
            }
            chunks.add(chunk);
            i += size;
        }

        return chunks;
    }

    /**
     * Starts video playback for a multi-type file item identified by its MD5. It passes the friend
     * UID and group id stored by the latest setChatMessageItemContentValue call, so it reflects
     * the conversation of the last bound row and needs at least one bind first.
     */
    public static void toVideoPlay(Context context, MultiTypeMeta.MIVTFileItem entity) {
        context.startActivity(
                IntentFactory.createVideoPlayIntent(
                        context,
                        entity.getFileMd5(),
                        null,
                        curFriendUID,
                        curGid,
                        null
                )
        );
    }
}
