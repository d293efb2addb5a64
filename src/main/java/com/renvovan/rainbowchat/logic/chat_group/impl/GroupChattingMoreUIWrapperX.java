package com.renvovan.rainbowchat.logic.chat_group.impl;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.selsatec.android.widget.SimpleGridView;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.impl.AbstractMoreUIWrapper;

import java.util.ArrayList;

/**
 * The group chat's extra-functions grid: album, camera, file and video, each carrying the action
 * code GroupChattingActivity dispatches on.
 */
public abstract class GroupChattingMoreUIWrapperX extends AbstractMoreUIWrapper
{
	public static final int ACTION_CHOOSE_PHOTO = 1;
	public static final int ACTION_TAKE_PHOTO = 2;
	public static final int ACTION_SEND_FILE = 3;
	public static final int ACTION_SEND_RED_PAK = 7;
	public static final int ACTION_CHOOSE_VIDEO = 11;

	public GroupChattingMoreUIWrapperX(Activity context, FrameLayout layoutbottomContent, View border)
	{
		super(context, layoutbottomContent, border);
	}

	@Override
	public ArrayList<SimpleGridView.DefaultElementDTO> createChatFunctionsData()
	{
		ArrayList<SimpleGridView.DefaultElementDTO> result = new ArrayList<SimpleGridView.DefaultElementDTO>();
		result.add(new SimpleGridView.DefaultElementDTO(createChatFunctionsAction(parentActivity, ACTION_CHOOSE_PHOTO)
				, getResources().getString(R.string.sdk_chat_sendpic_choice_choosephoto_1)
				, getResources().getDrawable(R.drawable.chat_choose_photo)));
		result.add(new SimpleGridView.DefaultElementDTO(createChatFunctionsAction(parentActivity, ACTION_TAKE_PHOTO)
				, getResources().getString(R.string.sdk_user_info_take_photo)
				, getResources().getDrawable(R.drawable.chat_take_photo)));
		result.add(new SimpleGridView.DefaultElementDTO(createChatFunctionsAction(parentActivity, ACTION_SEND_FILE)
				, getResources().getString(R.string.sdk_text_big_folder)
				, getResources().getDrawable(R.drawable.ic_chat_tool_more_file)));
		result.add(new SimpleGridView.DefaultElementDTO(createChatFunctionsAction(parentActivity, ACTION_CHOOSE_VIDEO)
				, getResources().getString(R.string.sdk_general_shortvideo_desc)
				, getResources().getDrawable(R.drawable.ic_chat_tool_more_video)));
		if (isRedPakSupported())
			result.add(new SimpleGridView.DefaultElementDTO(createChatFunctionsAction(parentActivity, ACTION_SEND_RED_PAK)
					, getResources().getString(R.string.sdk_text_red_pak_title)
					, getResources().getDrawable(R.drawable.red_pak_bag)));
		return result;
	}

	/** Whether the panel offers the red packet (only some groups have them). */
	public boolean isRedPakSupported()
	{
		return false;
	}
}
