/*
 * Builds on GiftsPagerForRoot. The onGiftClicked override shows a yes/no dialog, and yes leads to
 * sendGetRequest, which sends through MessageHelper.sendGiftForGet. Only after the background send
 * succeeds does the callback run the base's onGiftSelected and show a toast. createGridViewObj
 * swaps in the ask-for-gift grid layouts and an adapter that binds each cell's Gift name and
 * picture.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.Gift;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.selsatec.android.widget.SimpleGridView;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;

import java.util.ArrayList;

/**
 * "Ask for a gift" pager: the same catalogue as the send pager; a gift picked
 * (after confirmation) goes to the friend as a gift request message (type 4),
 * which costs the asker nothing.
 */
public class GiftsPagerForGet extends GiftsPagerForRoot {

	public GiftsPagerForGet(Activity context, String friendUID) {
		super(context, friendUID, R.layout.widget_simple_viewpager, R.id.widget_simple_viewpager_layoutBottom,
				R.id.widget_simple_viewpager_viewPager);
	}

	@Override
	public void onGiftClicked(final Gift gift) {
		// The no button gets a null listener, so only the yes button leads to a send.
		new AlertDialog.Builder(this.activity)
				.setTitle(R.string.sdk_general_prompt)
				.setMessage(R.string.sdk_general_gift_get_desc)
				.setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						sendGetRequest(gift);
					}
				})
				.setNegativeButton(R.string.sdk_general_no, null)
				.show();
	}

	/** Sends the gift request message to the friend. */
	public void sendGetRequest(final Gift gift) {
		// A null gift returns without sending and without calling onGiftSelected.
		if (gift == null) {
			return;
		}
		// sendGiftForGet generates a new fingerprint and saves the outgoing request locally before
		// this callback runs. The callback fires only when the send result code is 0, from
		// AsyncTask.onPostExecute on the main thread. The toast reuses the dialog's description
		// string.
		MessageHelper.sendGiftForGet(activity, friendUid, gift.getGift_ident(), (o, arg) -> {
			onGiftSelected(gift);
			WidgetUtils.showToast(activity, activity.getString(R.string.sdk_general_gift_get_desc), WidgetUtils.ToastType.OK);
		});
	}

	@Override
	public SimpleGridView createGridViewObj(Activity context, ArrayList<SimpleGridView.DefaultElementDTO> childListDatas) {
		// Passes the ask-for-gift grid layout and view ids to SimpleGridView, and overrides
		// createListAdapter so cells are bound by ListAdapterImpl instead of the default adapter.
		return new SimpleGridView(context, R.layout.chatting_gift_forget_gridview
				, R.id.chattingGiftForgetGridviewId, R.layout.chatting_gift_forget_gridview_item
				, R.id.chatting_gift_forget_gridview_item_nameView, R.id.chatting_gift_forget_gridview_item_imageView
				, childListDatas) {
			@Override
			public SimpleGridView.DefaultListAdapter createListAdapter(Activity context, int itemLayoutResId,
																	   int itemTextViewId, int itemImageViewId,
																	   ArrayList<SimpleGridView.DefaultElementDTO> listDatas) {
				// The list data is set after construction because the constructor takes only
				// layout and view ids.
				ListAdapterImpl dla = new ListAdapterImpl(context, itemLayoutResId, itemTextViewId, itemImageViewId);
				dla.setListData(listDatas);
				return dla;
			}
		};
	}

	public class ListAdapterImpl extends SimpleGridView.DefaultListAdapter {

		public ListAdapterImpl(Activity context, int itemResId, int textViewId, int imageViewId) {
			super(context, itemResId, textViewId, imageViewId);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Reuses convertView when one is given; otherwise a new cell is inflated without a
			// parent.
			View view = convertView == null ? layoutInflater.inflate(itemResId, null) : convertView;
			SimpleGridView.DefaultElementDTO der = this.listData.get(position);
			// Each element's item data must be a Gift; anything else throws ClassCastException
			// here.
			Gift childDatas = (Gift) der.getItemData();

			TextView label = (TextView) view.findViewById(textViewId);
			ImageView pic = (ImageView) view.findViewById(imageViewId);
			label.setText(childDatas.getGift_name());
			GiftsMeta.showGiftDrawable(context, pic, childDatas.getRes_drawable_id());
			return view;
		}
	}
}
