/*
 * Holds, as public mutable fields, the views and click listeners of one chat-list row, so code
 * that binds a row can keep them together instead of finding them again. It has no methods, and
 * every reference field starts null. Many fields apply only to certain message kinds, such as red
 * packets, files, locations, applets, replies, video cards or flow-layout rows, so any field can
 * remain null for a given row.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvovan.progress.CustomProgressBar;
import com.renvovan.rainbowchat.widgt.CustomFlowLayout;

public class ChattingListViewHolder {
	/**是否为收到的消息*/
	public  int isComMsg = 0;
	
	/**
	 * mvContent and its three numbered siblings are typed as plain View, so each row kind can
	 * store whichever content widget it uses.
	 */
	public ViewGroup mvUserheadLayout = null;
	public ImageView mvUserHead = null;
	public ViewGroup mvContentMainLayout = null;
	public View mvContent = null;
	public View mvContent1 = null;
	public View mvContent2 = null;
	public View mvContent3 = null;
	public TextView mvSendTime_v2020 = null;
	public ImageView mvChatSendFaild = null;
	public TextView mvChatSendIsReadState = null;
	public TextView mvUserName = null;
	public ImageView ivLevel = null;
	public ImageView ivUserType = null;
	public LinearLayout llItem;
	public LinearLayout getLlItem;
	public LinearLayout llMsgContainer;

	/**点击聊天列表项目中内容区域的handle*/
	public View.OnClickListener contentOnClickListener = null;
	/**点击聊天列表项目中头像区域的handle*/
	public View.OnClickListener headIconOnClickListener = null;
	/**点击聊天列表项目中发送失败按钮的handle*/
	public View.OnClickListener sendFialedOnClickListener = null;
	public View evSendstatusSencondaryLayout  = null;
	public TextView evSendstatusSencondaryHintView  = null;
	public ImageView evContent_playStatus = null;
	/** 红包*/
	public LinearLayout ev_ll_red_pak_bg;
	/**红包状态描述*/
	public TextView ev_chatcontent_desc_red_pak_state;
	/**红包状态*/
	public ImageView ev_red_pak_state;
	public TextView tv_reg_pak_money;
	public TextView tv_group_red_pak_pool;

	/**
	 * A platform ProgressBar, kept separate from the CustomProgressBar field imageProgressBar
	 * below.
	 */
	public ProgressBar evProgressBar = null;

	/**
	 * Four interchangeable time-label slots typed as plain View, with no type-specific behavior
	 * here.
	 */
	public View textTimeSmall1 = null;
	public View textTimeSmall2 = null;
	public View textTimeSmall3 = null;
	public View textTimeSmall4 = null;

	public TextView evDialogueForGiftView = null;
	public ImageView evGiftRotateEfectView = null;
	public TextView evPriceForSendView = null;

	/**共用字段：消息内容描述文本视图对象*/
	public TextView ev_chatcontent_desc_forContact = null;

	/**共用字段：消息内容描述中的小图标视图对象*/
	public ImageView ev_chatcontent_headicon_forContact = null;

	/**专用字段：图片、小视频消息内容封面预览图像视图对象*/
	public ImageView ev_chatcontent_previewimg_forShorVideo = null;
	/**专用字段：位置消息内容预览图像视图对象*/
	public ImageView ev_chatcontent_previewimg_forLocation = null;
	/**专用字段：位置消息内容的地址描述文本视图对象*/
	public TextView ev_chatcontent_desc_forLocation = null;

	/**专用字段：文件消息内容中的文件小图标*/
	public ImageView ev_chatcontent_fileicon_forFile = null;

	/**专用字段：文件消息的文件需大小描述文本视图对象*/
	public TextView ev_chatcontent_filesize_forFile = null;

	/**专用字段：小程序消息标签文本视图对象*/
	public TextView ev_chatcontent_tag_forApplet = null;
	/**专用字段：小程序消息内容中的小图标*/
	public ImageView ev_chatcontent_headicon_forApplet = null;

	/**
	 * 带进度条的消息内容（如图片消息）等的进度条etc.
	 */
	public CustomProgressBar imageProgressBar;
	/**
	 * 带进度的消息内容（如短视频、普通文件消息）等的进度文本etc.
	 */
	public TextView tvProgress;
	//回复的原文相关布局控件
	public TextView tvReplyContent;
	/**
	 * Reply-source views: the sender name, text and an image preview of the message being replied
	 * to.
	 */
	public LinearLayout llReplySrc;
	public TextView tvReplySrcName;
	public TextView tvReplySrcContent;
	public ImageView ivReplySrcImg;
	//小视频封面消息
	public TextView tvVideoTitle;
	public ImageView ivVideoCover;
	public ImageView ivVideoSmall;
	//流式布局(聊天电影消息)
	public CustomFlowLayout customFlowLayout;
}
