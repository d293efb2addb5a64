/*
 * Builds the grid of extra chat actions for the chat's bottom panel: choose photo, take photo,
 * files and device. Each entry pairs an action with a label and an icon. The action comes from
 * createChatFunctionsAction, given one of the codes defined here. The class is abstract;
 * parentActivity, getResources and createChatFunctionsAction come from AbstractMoreUIWrapper or a
 * subclass.
 */
package com.renvovan.rainbowchat.logic.chat_friend.impl;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.selsatec.android.widget.SimpleGridView;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.impl.AbstractMoreUIWrapper;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.ArrayList;

public abstract class MoreUIWrapperX extends AbstractMoreUIWrapper
{
	/**
	 * Codes passed to createChatFunctionsAction so it can tell the entries apart. Only 1, 2, 6 and
	 * 10 are used in the grid built here.
	 */
	final public static int ACTION_CHOOSE_PHOTO = 1 ;
	final public static int ACTION_TAKE_PHOTO = 2;
	final public static int ACTION_CODE_3 = 3;
	final public static int ACTION_CODE_4 = 4;
	final public static int ACTION_CODE_5 = 5;
	final public static int ACTION_FILES = 6;
	final public static int ACTION_CODE_7 = 7;
	final public static int ACTION_CODE_8 = 8;
	final public static int ACTION_CODE_9 = 9;
	final public static int ACTION_DEVICE = 10;
	final public static int ACTION_CODE_11 = 11;
	
	@Override
	public ArrayList<SimpleGridView.DefaultElementDTO> createChatFunctionsData()
	{
		// Entries are added in list order: choose photo, take photo, files, device.
		ArrayList<SimpleGridView.DefaultElementDTO> result = new ArrayList<SimpleGridView.DefaultElementDTO>();
		
		// The first two labels come from the app context, while files and device use getResources.
		// The icons always come from parentActivity.
		result.add(new SimpleGridView.DefaultElementDTO(
				createChatFunctionsAction(parentActivity, ACTION_CHOOSE_PHOTO),
				YYIMManager.getAppContext().getString(R.string.sdk_chat_sendpic_choice_choosephoto_1),
				parentActivity.getResources().getDrawable(R.drawable.chat_choose_photo)));
		
		result.add(new SimpleGridView.DefaultElementDTO(
				createChatFunctionsAction(parentActivity, ACTION_TAKE_PHOTO),
				YYIMManager.getAppContext().getString(R.string.sdk_chat_sendpic_choice_takephoto),
				parentActivity.getResources().getDrawable(R.drawable.chat_take_photo)));

		result.add(new SimpleGridView.DefaultElementDTO(
				createChatFunctionsAction(parentActivity, ACTION_FILES),
				getResources().getString(R.string.sdk_text_files),
				parentActivity.getResources().getDrawable(R.drawable.chat_files)));

		result.add(new SimpleGridView.DefaultElementDTO(
				createChatFunctionsAction(parentActivity, ACTION_DEVICE),
				getResources().getString(R.string.sdk_text_device),
				parentActivity.getResources().getDrawable(R.drawable.chat_device)));
		
		return result;
	}
	
	/**
	 * Passes the activity, bottom container and border view straight to AbstractMoreUIWrapper.
	 */
	public MoreUIWrapperX(final Activity context, final FrameLayout layoutbottomContent, View border)
	{
		super(context, layoutbottomContent, border);
	}
}
