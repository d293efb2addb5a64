/*
 * Drives the forum entry row of the alarms list. The constructor finds the views under parentView
 * and wires the row click, which builds the world group and opens group chat for it. bindAlarm
 * fills the row from an AlarmDto, or shows the hint layout when the dto is null. refresh only
 * updates the mute icon. The click handler, bindAlarm and the icon update all call
 * fragment.getActivity().
 */
package com.renvovan.rainbowchat.logic.alarm.impl;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto;
import com.renvovan.rainbowchat.logic.chat_root.face.EmojiUtil;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

/**
 * 对“通知消息列表界面”中"论坛"状态下的UI部分的公共代码进行包装。
 *
 * PS: 此处为了代码简洁，直接使用的是老的findviewbyid加载view的方式，并没有使用注解
 */
public class BBSAlarmUIWrapper {

    public ViewGroup bbsLayout = null;

    /**
     * 有话题显示状态时的布局实现
     * */
    public ViewGroup alarmLayout = null;
    /**
     * 无话题显示状态时的布局实现
     * */
    public ViewGroup hintLayout = null;
    public ImageView headIconView = null;
    public TextView dateView = null;
    public TextView flagNumView = null;
    public TextView titleView = null;
    public TextView msgView = null;
    public ImageView silenceImageView = null;


    public View parentView;
    public Fragment fragment;

    /**
     * findViews must run before bindListeners, because bindListeners attaches the click to the
     * bbsLayout it looks up.
     */
    public BBSAlarmUIWrapper(Fragment fragment, View parentView)
    {
        this.fragment = fragment;
        this.parentView = parentView;
        findViews();
        bindListeners();
    }

    public final void findViews(){
        bbsLayout = this.parentView.findViewById(R.id.main_alarms_bbs_layout);
        alarmLayout = this.parentView.findViewById(R.id.main_alarms_bbs_message_alarmRL);
        hintLayout = this.parentView.findViewById(R.id.main_alarms_bbs_click_hintRL);
        headIconView = this.parentView.findViewById(R.id.main_alarms_bbs_message_alarm_headIconView);
        dateView = this.parentView.findViewById(R.id.main_alarms_bbs_message_alarm_dateView);
        flagNumView = this.parentView.findViewById(R.id.main_alarms_bbs_message_alarm_flagNumView);
        titleView = this.parentView.findViewById(R.id.main_alarms_bbs_message_alarm_titleView);
        msgView = this.parentView.findViewById(R.id.main_alarms_bbs_message_alarm_msgView);
        silenceImageView = this.parentView.findViewById(R.id.main_alarms_bbs_silenceImageView);
    }
    public final void bindListeners(){
        bbsLayout.setOnClickListener(v -> onBbsLayoutClick(v));
    }

    /**
     * 刷新图标等
     * */
    public void refresh()
    {
        // 更新会话通知开关的图标
        updateSilenceIcon();
    }

    /**
     * A fresh world group entity is created on every click, and its id and name go into the group
     * chat intent.
     */
    public final void onBbsLayoutClick(View v){

        // 跳转时建立的世界会话对象
        GroupEntity entity = GroupsProvider.createWorldGroup();

        //** 跳转到群聊界面中
        Intent i = IntentFactory.buildGroupChattingIntent(fragment.getActivity()
                , entity.getG_id(), entity.getG_name());

        fragment.startActivity(i);
    }

    /**
     * 绑定通知数据（注意：其中的参数alarmDto也可能为 null）。
     *
     * @param alarmDto 待绑定的通知数据，本参数可以为null（表示通知界面要显示无数据的状态了）
     */
    public void bindAlarm(AlarmDto alarmDto)
    {
        if (alarmDto != null)
        {
            dateView.setText(alarmDto.getFormattedDate());
            // 未读数
            flagNumView.setText(alarmDto.getFlagNum());
            // 会话名称
            titleView.setText(alarmDto.getTitle());
            // The emoji size follows the message text size: a 30px text size gives 36px emojis,
            // truncated to an int.
            int emoBaseSize = (int)(msgView.getTextSize() * 1.2);
            // 消息内容
            SpannableString ss = EmojiUtil.replaceEmoticons(
                    fragment.getActivity(), alarmDto.getAlarmContent(), emoBaseSize, emoBaseSize, 0);
            msgView.setText(ss);

            // The unread badge is hidden when the count is zero or below, so "0" hides it and "3"
            // shows it.
            if(CommonUtils.getIntValue(alarmDto.getFlagNum()) <= 0)
                flagNumView.setVisibility(View.GONE);
            else
                flagNumView.setVisibility(View.VISIBLE);

            // 设置头像
            ImageCacheLoader.loadAvatarOrDefault(fragment, alarmDto.getDataId()
                    , null, headIconView, 25
                    , R.drawable.default_avatar_yuan, true, false, alarmDto.getTitle());

            // The alarm layout is shown only after every field has been filled.
            setAlarmVisible(true);
        }
        else
        {
            setAlarmVisible(false);
        }
    }

    public final void updateSilenceIcon()
    {
        // The forum tone setting is read under the group id "-1". When the tone is off, the
        // silence icon is shown; otherwise the member icon is shown.
        if(!PreferencesToolkits.isGroupMsgToneOpen(fragment.getActivity(), "-1"))
        {
            silenceImageView.setImageResource(R.drawable.bbs_chatting_layout_silence_icon);
        }
        else
        {
            silenceImageView.setImageResource(R.drawable.bbs_chatting_layout_member_icon);
        }
    }

    /**
     * The two layouts are switched together, so exactly one of the alarm and hint layouts is
     * visible.
     */
    public final void setAlarmVisible(boolean b) {
        alarmLayout.setVisibility(b?View.VISIBLE:View.GONE);
        hintLayout.setVisibility(!b?View.VISIBLE:View.GONE);
    }

}
