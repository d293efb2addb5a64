/*
 * Builds the grid for the chat screen's bottom "+" panel in the guest chat. The subclass supplies
 * the abstract parts, and this class adds the list of function entries. Each entry pairs an
 * action, made by createChatFunctionsAction from one of the ACTION_ IDs, with a label and an icon.
 * The shown list has three entries: take photo, send file and short video.
 */
package com.renvovan.rainbowchat.logic.chat_guest;

import android.app.Activity;
import android.widget.FrameLayout;

import com.selsatec.android.widget.SimpleGridView;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.impl.AbstractMoreUIWrapper;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.ArrayList;

/**
 * 聊天界面底部"+"按钮面板的UI封装类，留出聊天功能拓展接口.
 */
public abstract class TMoreUIWrapperX extends AbstractMoreUIWrapper
{
	// 功能ID常量定义
	
	/** 功能ID：发送图片 */
	public final static int ACTION_SEND_IMAGE = 1;
	
	/** 功能ID：拍照 */
	public final static int ACTION_TAKE_PHOTO = 2;
	
	/** 功能ID：发送文件 */
	public final static int ACTION_SEND_FILE = 3;
	
	/** 功能ID：短视频 */
	public final static int ACTION_SEND_SHORT_VIDEO = 4;
	
	/** 功能ID：发送语音 */
	public final static int ACTION_SEND_VOICE = 5;
	
	/** 功能ID：发送位置 */
	public final static int ACTION_SEND_LOCATION = 6;
	
	public TMoreUIWrapperX( final Activity context
			, final FrameLayout layoutbottomContent)
	{
		super(context, layoutbottomContent,null);
	}

	/**
	 * Entries are added in display order. Each one links its function ID to its action through
	 * createChatFunctionsAction.
	 */
	@Override
	public ArrayList<SimpleGridView.DefaultElementDTO> createChatFunctionsData() {
		ArrayList<SimpleGridView.DefaultElementDTO> fDatas = new ArrayList<SimpleGridView.DefaultElementDTO>();

        // This label is read through the application context from YYIMManager. The next two labels
        // use this wrapper's getResources().
        fDatas.add(new SimpleGridView.DefaultElementDTO(createChatFunctionsAction(parentActivity, ACTION_TAKE_PHOTO)
                , YYIMManager.getAppContext().getString(R.string.sdk_user_info_take_photo)
                , parentActivity.getResources().getDrawable(R.drawable.ic_chat_tool_more_camera)));
		fDatas.add(new SimpleGridView.DefaultElementDTO(createChatFunctionsAction(parentActivity, ACTION_SEND_FILE)
				, getResources().getString(R.string.sdk_text_big_folder)
				, parentActivity.getResources().getDrawable(R.drawable.ic_chat_tool_more_file)));
        fDatas.add(new SimpleGridView.DefaultElementDTO(createChatFunctionsAction(parentActivity, ACTION_SEND_SHORT_VIDEO)
                , getResources().getString(R.string.sdk_general_shortvideo_desc)
                , parentActivity.getResources().getDrawable(R.drawable.ic_chat_tool_more_video)));

		// A new list is built and returned on every call.
		return fDatas;
	}
}
