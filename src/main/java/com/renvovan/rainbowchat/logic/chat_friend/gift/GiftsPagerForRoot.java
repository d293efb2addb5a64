/*
 * Base pager that lays out the gift catalog, with a target friend uid, as grid pages of eight
 * items plus one indicator per page. showGifts turns the GiftsMeta map into grid entries, getViews
 * splits them into pages, getPagerIndicators builds the dots, and both go to putDatas. Subclasses
 * decide what a page grid looks like through createGridViewObj and what a tap does through
 * onGiftClicked. onGiftSelected is an optional hook.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift;

import android.app.Activity;
import android.view.View;

import com.selsatec.android.widget.SimpleGridView;
import com.selsatec.android.widget.SimpleViewPager;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.epc.common.util.MapNoHash;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.Gift;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;

import java.util.ArrayList;

public abstract class GiftsPagerForRoot extends SimpleViewPager {
	public Activity activity;
	/**
	 * The receiving friend; GiftsPagerForSend passes it to the send task and the gift message.
	 */
	public String friendUid;

	/**
	 * Layout ids are passed through so each subclass picks its own pager layout.
	 */
	public GiftsPagerForRoot(Activity context, String friendUID, int main_layout_res_id, int indicator_parent_res_id, int pager_res_id) {
		super(context, main_layout_res_id, indicator_parent_res_id, pager_res_id);

		this.activity = context;
		this.friendUid = friendUID;
	}

	/**
	 * Null or non-Gift tap objects are ignored; anything else goes to the subclass's
	 * onGiftClicked.
	 */
	public SimpleGridView.DefaultItemAction createItemAction(Activity context, Object indentId){
		return new SimpleGridView.DefaultItemAction(indentId){
			@Override
			public void actionPerformed(final Object obj) {
			   if(obj != null && obj instanceof Gift) {
				   Gift item = (Gift) obj;
				   onGiftClicked(item);
			   }
		   }
		};
	}

	public abstract void onGiftClicked(Gift gift);

	/**
	 * No-op by default; GiftsPagerForSend calls it once the gift message callback fires.
	 */
	public void onGiftSelected(Gift faceIdentId) {}

	/**
	 * Called by getViews once per page with that page's entries.
	 */
	public abstract SimpleGridView createGridViewObj(Activity context, ArrayList<SimpleGridView.DefaultElementDTO> childListDatas);

	/**
	 * Entries keep MapNoHash key order, and each one's label is the gift name.
	 */
	public ArrayList<SimpleGridView.DefaultElementDTO> createElementDatas(Activity context, GiftsMeta scenceMeta) {
		ArrayList<SimpleGridView.DefaultElementDTO> listDatas = new ArrayList<SimpleGridView.DefaultElementDTO>();
		
		MapNoHash<String, Gift> map = scenceMeta.getGiftsData();
		
		// 无需排序
		for(String key : map.getKeys()){
			Gift item = map.get(key);
			listDatas.add(new SimpleGridView.DefaultElementDTO(this.createItemAction(context, item), item.getGift_name(), null));
		}
		return listDatas;
	}

	/**
	 * Unlike the package pager, this has no empty-state handling, so an empty catalog just gives
	 * no pages.
	 */
	public void showGifts(Activity context, GiftsMeta scenceMeta){
		ArrayList<SimpleGridView.DefaultElementDTO> records = createElementDatas(context, scenceMeta);
		// 用指定的数据源
		putDatas(this.getViews(context, records, 8)
				,this.getPagerIndicators(context, records.size(), 8));
	}

	public ArrayList<PaggerIndicator> getPagerIndicators(final Activity context, int allFaceCount, int num_per_page){
		ArrayList<PaggerIndicator> indicators = new ArrayList<PaggerIndicator>();

		int pages = CommonUtils.getTotalPage(allFaceCount, num_per_page);
		for(int i = 0 ; i < pages; i++) {
			indicators.add(new SimpleViewPager.DefaultPaggerIndicatorImageView(context) {
				@Override
				public void setIndicatorSelected(boolean selected) {
					if (selected)
						this.setImageResource(R.drawable.chatting_morefunc_pager_indicator_selected_icon);
					else
						this.setImageResource(R.drawable.chatting_morefunc_pager_indicator_unselected_icon);
				}
			});
		}

		return indicators;
	}

	/**
	 * Same paging as the package pager: 10 gifts at 8 per page give pages of items 0–7 and 8–9,
	 * and an empty list gives none.
	 */
	public ArrayList<View> getViews(Activity context, ArrayList<SimpleGridView.DefaultElementDTO> listDatas, int num_per_page){
		ArrayList<View> views = new ArrayList<View>();
		
		ArrayList<SimpleGridView.DefaultElementDTO> pageDatas = null;
		for (int i = 0 ; i < listDatas.size(); i++){
			SimpleGridView.DefaultElementDTO dto = listDatas.get(i);
			
			//判断是否需要创建新的页了
			if ((i) % num_per_page == 0){
				if (pageDatas != null)
					views.add(this.createGridViewObj(context, pageDatas));
				
				pageDatas = new ArrayList<SimpleGridView.DefaultElementDTO>();
			}
			
			pageDatas.add(dto);
			
			if (i == listDatas.size()-1) // 最后一页
				views.add(this.createGridViewObj(context, pageDatas));
		}
		
		return views;
	}

}
