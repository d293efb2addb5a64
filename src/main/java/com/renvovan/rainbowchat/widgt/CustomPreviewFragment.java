package com.renvovan.rainbowchat.widgt;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/**
 * Preview screen of the picture selector with the chat's own layout
 * (caption box and send button), injected in place of the library one.
 */
public class CustomPreviewFragment extends PictureSelectorPreviewFragment {

	public static final String TAG = CustomPreviewFragment.class.getSimpleName();

	public static CustomPreviewFragment newInstance() {
		return new CustomPreviewFragment();
	}

	@Override
	public String getFragmentTag() {
		return TAG;
	}
}
