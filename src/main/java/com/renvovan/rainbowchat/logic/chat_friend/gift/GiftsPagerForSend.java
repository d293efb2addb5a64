/*
 * Catalog pager that sends a gift to the friend after the user confirms it. A tap shows a dialog
 * with the price. On yes, it submits GiftsProvider.SubmitSendGiftAsyncTask with the local uid,
 * friend uid and gift ident. The task reports one of three outcomes through callbacks: a failure
 * notice, a score-too-low prompt that offers recharge, or success. On success it shows a toast,
 * calls the subclass's onGiftSent and sends the gift message through MessageHelper. Every outcome
 * refreshes the score shown by toolsUIWraper.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatec.android.widget.SimpleGridView;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.renvovan.mall.logic.score.RechargeActivity;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.Gift;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public abstract class GiftsPagerForSend extends GiftsPagerForRoot {

	/**
	 * Must be set before any send completes, because every score update goes through it.
	 */
	public GiftsToolsUIWraper toolsUIWraper = null;

	public GiftsPagerForSend(Activity context, String friendUID, GiftsToolsUIWraper toolsUIWraper) {
		super(context, friendUID, R.layout.widget_simple_viewpager, R.id.widget_simple_viewpager_layoutBottom, R.id.widget_simple_viewpager_viewPager);
		this.toolsUIWraper = toolsUIWraper;
	}

	/**
	 * Static accessor that lets the nested anonymous callbacks reach the outer pager's wrapper.
	 */
	public static GiftsToolsUIWraper getToolsUIWraper(GiftsPagerForSend giftsPagerForSend) {
		return giftsPagerForSend.toolsUIWraper;
	}

	/**
	 * Two steps: the confirmation dialog, then the async submit. Choosing no or dismissing the
	 * dialog sends nothing.
	 */
	@Override
	public void onGiftClicked(final Gift gift) {
		//弹出确认发送的对话框
		new AlertDialog.Builder(this.activity)
				.setTitle(R.string.sdk_general_prompt)
				.setMessage(MessageFormat.format(this.activity.getString(R.string.sdk_chatting_gift_before_send_hint), gift.getPrice()))
				.setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Without local user info, nothing is submitted and a warning toast is
						// shown instead.
						RosterElementEntity r = YYIMManager.getImClientManager().getLocalUserInfo();
						if(r != null) {
							String myUID = r.getUser_uid();

							new GiftsProvider.SubmitSendGiftAsyncTask(activity,
                                    myUID, friendUid, gift.getGift_ident()) {

								// Failure outcome: the score is still refreshed before the failure
								// dialog names the gift.
								@Override
								public void onScoreReported(int _currentScore) {
									updateScore(_currentScore);

									//告诉用户：礼物发送失败
									new AlertDialog.Builder(activity)
											.setTitle(R.string.sdk_general_prompt)
											.setMessage(MessageFormat.format(
													activity.getString(R.string.sdk_chatting_gift_send_for_faild),
													gift.getGift_name()))
											.setPositiveButton(R.string.sdk_general_got_it, null).show();
								}

								// Score too low: the dialog offers recharge. Request code 1003
								// routes that screen's result back to this activity's
								// onActivityResult.
								@Override
								public void onScoreRewarded(int _currentScore) {
									updateScore(_currentScore);

									new AlertDialog.Builder(activity)
											.setTitle(R.string.sdk_general_prompt)
											.setMessage(activity.getString(R.string.sdk_chatting_gift_send_for_score_not_enough))
											.setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													activity.startActivityForResult(new Intent(activity, RechargeActivity.class),
															1003);
												}
											})
											.setNegativeButton(activity.getString(R.string.sdk_general_no), null)
											.show();
								}

								// Success path: toast, subclass hook, score refresh, then the gift
								// chat message to the friend.
								@Override
								public void onScoreUpdated(int _currentScore) {
									WidgetUtils.showToast(activity, MessageFormat.format(activity.getString(R.string.sdk_chatting_gift_after_send_hint), gift.getGift_name()), WidgetUtils.ToastType.OK);

									onGiftSent();

									updateScore(_currentScore);
									//发送礼物消息
									MessageHelper.sendGiftForSend(activity, friendUid, gift.getGift_ident(), new Observer() {
										// Once the message observer fires, the shown score becomes
										// the provider's score minus the price, replacing the
										// value just shown. For example, 100 and a price of 30
										// shows 70. onGiftSelected then runs.
										public void update(Observable observable, Object data) {
											//更新界面上的积分显示
											getToolsUIWraper(GiftsPagerForSend.this)
													.showScore(
                                            GiftsProvider.getInstance().getScore()
									       - gift.getPrice());
											onGiftSelected(gift);
										}
									});
								}

								// Shared by all three outcomes so each shows the score the task
								// reported.
								public final void updateScore(int _currentScore) {
									getToolsUIWraper(GiftsPagerForSend.this).showScore(_currentScore);
								}

							}.execute();
						} else {
							WidgetUtils.showToast(activity, activity.getString(R.string.sdk_chatting_gift_send_for_faild2), WidgetUtils.ToastType.WARN);
						}
					}
				})
				.setNegativeButton(activity.getString(R.string.sdk_general_no), null)
				.show();
	}

	public abstract void onGiftSent();

	@Override
	public SimpleGridView createGridViewObj(Activity context, ArrayList<SimpleGridView.DefaultElementDTO> childListDatas) {
		// Each page uses the send layouts. Its adapter has no quantity or empty-state logic.
		return new SimpleGridView(context, R.layout.chatting_gift_forsend_gridview
      , R.id.chatting_gift_forsend_gridview_id, R.layout.chatting_gift_forsend_gridview_item
      , R.id.chatting_gift_forsend_gridview_item_nameView, R.id.chatting_gift_forsend_gridview_item_imageView
      , childListDatas){
		   @Override
		   public SimpleGridView.DefaultListAdapter createListAdapter(Activity context
                 , int maingridviewitem_layout_res_id
				    , int maingridviewitem_text_view_id
                       , int maingridviewitem_image_view_id
						      , ArrayList<SimpleGridView.DefaultElementDTO> listDatas) {
				   ListAdapterImpl dla = new ListAdapterImpl(context, maingridviewitem_layout_res_id
                       , maingridviewitem_text_view_id, maingridviewitem_image_view_id);
				   dla.setListData(listDatas);
				   return dla;
			}
		};
   }
	
	/**
	 * Binds one catalog entry per cell: name, image and price, with no quantity.
	 */
	public class ListAdapterImpl extends SimpleGridView.DefaultListAdapter {

		public ListAdapterImpl(Activity context, int maingridviewitem_layout_res_id, int maingridviewitem_text_view_id, int maingridviewitem_image_view_id) {
			super(context, maingridviewitem_layout_res_id, maingridviewitem_text_view_id, maingridviewitem_image_view_id);
		}



		public View getView(final int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) view = layoutInflater.inflate(itemResId, null);
			else view = convertView;
			
			
			SimpleGridView.DefaultElementDTO der = this.listData.get(position);
			Gift childDatas = (Gift)der.getItemData();

			TextView label = (TextView) view.findViewById(textViewId);
			ImageView pic = (ImageView) view.findViewById(imageViewId);
			// The price view is found by a fixed id, so the send item layout must contain it.
			TextView priceTV = (TextView) view.findViewById(R.id.chatting_gift_forsend_gridview_item_priceView);

			label.setText(childDatas.getGift_name());
			GiftsMeta.showGiftDrawable(context, pic, childDatas.getRes_drawable_id());
			priceTV.setText(String.valueOf(childDatas.getPrice()));

			return view;
		}
	}
}
