/*
 * Shows the gifts the user holds, with their quantities, as a paged grid of eight items per page,
 * and swaps in a placeholder when the summed quantity is zero. Data arrives through showGifts,
 * either called directly or from giftObserver, which unpacks an Object[] notification.
 * createElementDatas turns the meta's map into grid entries, getViews cuts them into
 * SimpleGridView pages, and getPagerIndicators builds the matching indicators; both lists go to
 * putDatas. getAllGiftsQuantity then reads each page's ListAdapterImpl, so every page must come
 * from createGridViewObj. Each adapter's notifyDataSetChanged re-runs the empty check, and tapping
 * an item opens the gifts-history screen for the local user and that gift.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatec.android.widget.SimpleGridView;
import com.selsatec.android.widget.SimpleViewPager;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.epc.common.util.MapNoHash;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftInPackage;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftInPackageMeta;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.IntentFactory;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class GiftsPagerForPackage extends SimpleViewPager {
	
	/**
	 * Kept from the constructor so that sendGift and giftObserver can start screens and rebuild
	 * pages without a context being passed in.
	 */
	public Activity activity = null;

	public GiftsPagerForPackage(Activity context) {
		// The outer layout also holds the pager and placeholder containers that updateEmptyView
		// looks up by id.
		super(context, R.layout.chatting_gift_package_viewpager, R.id.chatting_gift_package_viewpager_layoutBottom, R.id.chatting_gift_package_viewpager_viewPager);
		this.activity = context;
	}

	/**
	 * The instanceof check drops any tapped object that is not a GiftInPackage, null included, so
	 * only package entries reach sendGift.
	 */
	public SimpleGridView.DefaultItemAction createItemAction(Activity context, Object indentId){
		return new SimpleGridView.DefaultItemAction(indentId){
			@Override
			public void actionPerformed(final Object obj) {
			   if(obj != null && obj instanceof GiftInPackage) {
				   GiftInPackage item = (GiftInPackage) obj;
                    sendGift(item);
			   }
		   }
		};
	}

	/**
	 * Does nothing for a null item or when no local user info is available; otherwise passes the
	 * user's own uid and the gift ident to the history intent.
	 */
	public void sendGift(GiftInPackage item) {
		if(item != null) {
			RosterElementEntity r = YYIMManager.getImClientManager().getLocalUserInfo();
			if(r != null) {
				String myUID = r.getUser_uid();
				activity.startActivity(IntentFactory.buildGiftsHistoryIntent(activity, myUID, item.getGift_ident()));
			}
		}
	}

	/**
	 * Entries keep MapNoHash key order. getView and getTotalQuantity later cast each entry's item
	 * data back to GiftInPackage, so every entry must carry one.
	 */
	public ArrayList<SimpleGridView.DefaultElementDTO> createElementDatas(Activity context, GiftInPackageMeta scenceMeta) {
		ArrayList<SimpleGridView.DefaultElementDTO> listDatas = new ArrayList<SimpleGridView.DefaultElementDTO>();
		
		MapNoHash<String, GiftInPackage> map = scenceMeta.getGiftsInPackageData();
		
		// 无需排序
		for(String key : map.getKeys()){
			GiftInPackage item = map.get(key);
			listDatas.add(new SimpleGridView.DefaultElementDTO(this.createItemAction(context, item), item.getGift_name(), null));
		}
		return listDatas;
	}
	
	/**
	 * Each page gets its own grid and adapter. The overridden notifyDataSetChanged re-checks
	 * emptiness using the total across all pages, not only this page.
	 */
	public SimpleGridView createGridViewObj(Activity context, ArrayList<SimpleGridView.DefaultElementDTO> childListDatas){
		return  new SimpleGridView(context, R.layout.chatting_gift_package_gridview
				, R.id.chatting_gift_package_gridview_id, R.layout.chatting_gift_package_gridview_item
				, R.id.chatting_gift_package_gridview_item_nameView, R.id.chatting_gift_package_gridview_item_imageView
				, childListDatas){
				@Override
				public DefaultListAdapter createListAdapter(Activity context,
						int maingridviewitem_layout_res_id,
						final int maingridviewitem_text_view_id,
						final int maingridviewitem_image_view_id,
						ArrayList<DefaultElementDTO> listDatas) {
					ListAdapterImpl dla = new ListAdapterImpl(context, maingridviewitem_layout_res_id,
							maingridviewitem_text_view_id, maingridviewitem_image_view_id){
						@Override
						public void notifyDataSetChanged() {
							super.notifyDataSetChanged();

							updateEmptyView(getAllGiftsQuantity());
						}
					};
					dla.setListData(listDatas);
					return dla;
				}
		};
	}

	public void onQuantityChanged(int allGiftsQuantity) {}

	/**
	 * onQuantityChanged runs first so subclasses see the total even when visibility does not
	 * change. A total of zero or below counts as empty and shows the placeholder.
	 */
	public void updateEmptyView(int allGiftsQuantity) {
		onQuantityChanged(allGiftsQuantity);
		View viewPagerView = mLayoutInflater.findViewById(R.id.chatting_gift_package_viewpager_rl);
		View emptyView = mLayoutInflater.findViewById(R.id.chatting_gift_package_null_ll);
		if(allGiftsQuantity > 0) {
			viewPagerView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			viewPagerView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Both calls use 8 so the page views and indicators line up. For 17 gifts, getViews builds
	 * pages of 8, 8 and 1, and getTotalPage(17, 8) must likewise give 3 indicators.
	 */
	public void showGifts(Activity context, GiftInPackageMeta scenceMeta){
		ArrayList<SimpleGridView.DefaultElementDTO> records = createElementDatas(context, scenceMeta);
		// 用指定的数据源
		putDatas(this.getViews(context, records, 8)
				,this.getPagerIndicators(context, records.size(), 8));
		// Runs after putDatas so the count covers the pages just installed; an empty meta gives no
		// pages, a total of 0 and the placeholder.
		updateEmptyView(getAllGiftsQuantity());
	}

	/**
	 * Sums quantities, not entries: pages holding quantities 3 and 0, and 5, give 8. Every page
	 * view must be a SimpleGridView whose adapter is this ListAdapterImpl, or the casts throw.
	 */
	public int getAllGiftsQuantity() {
		ArrayList<View> views = getViews();
		int allGiftsQuantity = 0;
		for(View view : views) {
			SimpleGridView gridView = (SimpleGridView)view;
			ListAdapterImpl gridAdapter = (ListAdapterImpl) gridView.getGridViewAdapter();
			int gridQuantity = gridAdapter.getTotalQuantity();
			allGiftsQuantity += gridQuantity;
		}
		return allGiftsQuantity;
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
	 * A new page starts at each index divisible by num_per_page, and the previous page is flushed
	 * then. The last index flushes the final page. With 8 per page and 10 items, i=8 adds items
	 * 0–7 and i=9 adds items 8–9. An empty list gives no views, and num_per_page of 0 fails on the
	 * modulo.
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
	
	/**
	 * Binds one package entry per cell: name, image, price and held quantity.
	 */
	public class ListAdapterImpl extends SimpleGridView.DefaultListAdapter {

		public ListAdapterImpl(Activity context, int maingridviewitem_layout_res_id,
				int maingridviewitem_text_view_id, int maingridviewitem_image_view_id) {
			super(context, maingridviewitem_layout_res_id, maingridviewitem_text_view_id, maingridviewitem_image_view_id);
		}



		public View getView(final int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) view = layoutInflater.inflate(itemResId, null);
			else view = convertView;
			
			
			SimpleGridView.DefaultElementDTO der = this.listData.get(position);
			GiftInPackage childDatas = (GiftInPackage)der.getItemData();

			TextView label = (TextView) view.findViewById(textViewId);
			ImageView pic = (ImageView) view.findViewById(imageViewId);
			// The price and count views are found by fixed ids rather than constructor arguments,
			// so the item layout must contain both.
			TextView priceTV = (TextView) view.findViewById(R.id.chatting_gift_package_gridview_item_priceView);
			TextView quantityTV = (TextView) view.findViewById(R.id.chatting_gift_package_gridview_item_countView);

			label.setText(childDatas.getGift_name());
			GiftsMeta.showGiftDrawable(context, pic, childDatas.getRes_drawable_id());
			priceTV.setText(String.valueOf(childDatas.getPrice()));
			quantityTV.setText(String.valueOf(childDatas.getQuantity()));
			
			return view;
		}

		/**
		 * Skips null entries and returns 0 when no list has been set.
		 */
		public int getTotalQuantity(){
			int total = 0;
			if(listData != null){
   			for(SimpleGridView.DefaultElementDTO dto : listData){
   				if(dto != null)
   					total += ((GiftInPackage)dto.getItemData()).getQuantity();
   			}
			}

			return total;
		}
	}
	
	/**
	 * The notification data must be an Object[] with a String at index 0 and a GiftInPackageMeta
	 * at index 1; any other shape makes the casts throw.
	 */
	public Observer giftObserver = new Observer() {
		public void update(Observable observable, Object data) {
			// 这个参数比较特别，它实际上是个Object[], 格式是：new Object[] {wildcard(String), GiftInPackageMeta}
			Object[] datas = (Object[])data;
			String wildcard = (String) datas[0];
			GiftInPackageMeta scenceMeta = (GiftInPackageMeta) datas[1];
	    			
		   showGifts(activity, scenceMeta);
		}
	};

	/**
	 * Returns the same instance each time, so a caller can register it and later remove that same
	 * observer.
	 */
	public Observer getReceivedGiftObserverForGiftToolsUI() {
		return giftObserver;
	}
}
