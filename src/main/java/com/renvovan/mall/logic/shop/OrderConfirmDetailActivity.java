/*
 * Shows one order's header fields and a list of its line items, and lets the user open a comment
 * screen for each item. initDataFromIntent must set order before initViews runs, because initViews
 * reads it directly to fill every header view. A comment click records the row, and
 * onActivityResult uses it to mark that item as commented and redraw the list. queryData asks the
 * mall HTTP service for the order's details by order id, and refreshToView loads the returned list
 * into the adapter.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.ObjectFactory;
import com.renvovan.mall.Utility;
import com.renvovan.mall.shop.dto.SO;
import com.renvovan.mall.shop.dto.SODetail;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.DataFromClient2;
import com.renvovan.rainbowchat.utils.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;

public class OrderConfirmDetailActivity extends DataLoadableActivity
{
	public SO order = null;
	
	/**
	 * Set by the comment click together with selectedPosition; onActivityResult reads
	 * selectedPosition to find the same detail in order's list.
	 */
	public SODetail selectedDetail = null;
	
	public TextView orderIdView = null; 
	public TextView sumView = null; 
	public TextView statusView = null; 
	public TextView currencyView = null;
	public TextView totalView = null; 		
	public TextView addressView = null; 
	public TextView consigneeNameView = null; 
	public TextView createTimeView = null;
	public TextView transferView = null;
	
	public ListView listView = null;
	public DetailListAdapter adapter = null;
	
	public int selectedPosition = 0; 

	/**
	 * Request code for the comment screen; onActivityResult ignores any result that carries a
	 * different code.
	 */
	public final static  int commentRequestCode  =  999 ; 
	
	/**
	 * Adds up the purchase quantities of every detail in the order, giving 0 when order is null;
	 * for example, quantities "2" and "3" give 5.
	 */
	public final int getTotalQuantity(){		
		int sum = 0;
		if(this.order != null)
		{
			for(SODetail d : this.order.getSoDetails())
			{
				// Quantities are strings, so a blank or non-numeric value makes Integer.parseInt
				// throw NumberFormatException.
				sum += Integer.parseInt(d.getPurchase_quantity());
			}
		}		
		return sum; 
	}
	
	@Override
	public void initDataFromIntent()
	{
		this.order = IntentFactory.parseOrderConfirmDetailActivityIntent(this.getIntent());
	}
	
	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.common_mall_shop_layout_order_confirm_detail_titleBar;
		this.setContentView(R.layout.common_mall_shop_layout_order_confirm_detail);
		
		orderIdView = (TextView)findViewById(R.id.common_mall_shop_layout_order_confirm_detail_order_id);  
		sumView = (TextView)findViewById(R.id.common_mall_shop_layout_order_confirm_detail_sum);
		statusView = (TextView)findViewById(R.id.common_mall_shop_layout_order_confirm_detail_status);
		currencyView = (TextView)findViewById(R.id.common_mall_shop_layout_order_confirm_detail_currency);
		totalView = (TextView)findViewById(R.id.common_mall_shop_layout_order_confirm_detail_total);
		addressView = (TextView)findViewById(R.id.common_mall_shop_order_confirm_detail_consignee_address);
		consigneeNameView = (TextView)findViewById(R.id.common_mall_shop_order_confirm_detail_consignee_name);
		createTimeView =  (TextView)findViewById(R.id.common_mall_shop_order_confirm_detail_create_time);;
		transferView =  (TextView)findViewById(R.id.common_mall_shop_order_confirm_detail_transfer_info);;
		
		listView =  (ListView)findViewById(R.id.common_mall_shop_layout_order_confirm_detail_listview); 
		this.adapter = new DetailListAdapter(this); 
		this.listView.setAdapter(adapter);	
		// Sized once here while the adapter may still be empty; refreshToView sizes it again after
		// rows arrive.
		Utility.setListViewHeightBasedOnChildren(listView);
		
		this.setTitle(R.string.sdk_common_mall_shop_order_confirm_detail_title);
		
		// Assumes initDataFromIntent already set order; a null order throws on the first getter.
		this.orderIdView.setText(this.order.getOrder_id());
		this.sumView.setText(MessageFormat.format(this.$$(R.string.sdk_common_mall_shop_order_confirm_detail_sum), getTotalQuantity()));
		this.statusView.setText(String.valueOf(ObjectFactory.createOrderStatusRender(this).getLabel(this.order.getOrder_status())));
		this.currencyView.setText(String.valueOf(ObjectFactory.createCurrencyRender().getLabel(this.order.getOrder_currency())));
		this.totalView.setText(this.order.getOrder_total());
		this.addressView.setText(this.order.getSoConsigneeInfo().getAddr_of_consignee());
		this.consigneeNameView.setText(this.order.getSoConsigneeInfo().getConsignee_name());
		this.createTimeView.setText(this.order.getCreate_time());
		// A transfer id of exactly "1" shows "UPS"; any other value shows the fallback label.
		String tValue =  this.order.getTransfer_id().equals("1")?"UPS":"Unknow Transfer";
		this.transferView.setText(tValue);
	} 
	
	// 点了“发表评论按钮”后的事件处理
	public class CommentOnClickListener implements View.OnClickListener {
		/**
		 * Shared by a recycled row's button, so getView overwrites this on every bind; a click
		 * therefore acts on the row shown now, not the row the view was first inflated for.
		 */
		public int position = 0;

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Records both the detail and its index before starting the comment screen, so the
			// result can later be matched back to this row.
			selectedDetail = adapter.getItem(position);
			selectedPosition = position;
			OrderConfirmDetailActivity.this.startActivityForResult(IntentFactory.createOrderConfirmCommentActivityIntent(OrderConfirmDetailActivity.this , selectedDetail), commentRequestCode);
		}
	}
	
	public class DetailListAdapter extends AListAdapter2<SODetail>
	{
		public int selectedIndex = -1; 
		
		public DetailListAdapter(Activity context) {
			super(context, R.layout.common_mall_shop_layout_order_confirm_detail_list_item);
		}
		
		public int getSelectedIndex() {
			return selectedIndex;
		}
		public void setSelectedIndex(int selectedListViewIndex) {
			this.selectedIndex = selectedListViewIndex;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// A null convertView means the row is inflated fresh; otherwise the recycled view is
			// rebound to the current position.
			boolean newCreate = convertView == null;
			
			SODetail entity = listData.get(position);
			
			if(newCreate){
				convertView = this.layoutInflater.inflate(itemResId, null);
			}
			
			TextView productNameBox = (TextView)convertView.findViewById(R.id.common_mall_shop_order_confirm_comment_product_name);
			TextView currencyBox = (TextView)convertView.findViewById(R.id.common_mall_shop_order_confirm_comment_good_currency);
			TextView productPriceBox = (TextView)convertView.findViewById(R.id.common_mall_shop_order_confirm_comment_good_price);
			TextView countBox = (TextView)convertView.findViewById(R.id.common_mall_shop_order_confirm_comment_count);
			Button commentBtn = (Button)convertView.findViewById(R.id.common_mall_shop_order_confirm_detail_to_comment);
			
			//只有第一次创建listitem时才为该item初始化一个事件监听器类实例，以避免每次getView调用时都去创建
			if(newCreate)
			{
				// The listener is kept in the button's tag so later binds of a recycled view reuse
				// it and only update its position.
				CommentOnClickListener listener = new CommentOnClickListener();
				commentBtn.setOnClickListener(listener);
				commentBtn.setTag(listener);
			}
			
			// -------------------------- 数据展示 start
			productNameBox.setText(entity.getDevice_id());
			// The currency comes from the order, not the item, so every row shows the same label.
			currencyBox.setText(String.valueOf(ObjectFactory.createCurrencyRender().getLabel(order.getOrder_currency())));
			productPriceBox.setText(entity.getPurchase_price());
			countBox.setText(MessageFormat.format($$(R.string.sdk_common_mall_shop_order_confirm_comment_count), entity.getPurchase_quantity()));
			
			// The button shows only when the order status is the string "3" and this item is not
			// yet evaluated; it is set to GONE otherwise so a recycled row never keeps a stale
			// visible button.
			if("3".equals(order.getOrder_status()) && (!entity.isEvaludated()))
				commentBtn.setVisibility(View.VISIBLE);
			else
				commentBtn.setVisibility(View.GONE);
				
			((CommentOnClickListener)commentBtn.getTag()).setPosition(position);
			// -------------------------- 数据展示 end
			
			return convertView; 
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 评论成功
		if (requestCode == OrderConfirmDetailActivity.commentRequestCode
				&& resultCode == RESULT_OK)
		{
			// Runs only for a successful comment result. It flags the detail at selectedPosition
			// in order's list with is_evaluate "1".
			Logger.verbose("OrderConfirmDetailActivity", "============BACK");
			// 更改数据
			order.getSoDetails().get(selectedPosition).setIs_evaluate("1");
			
			// 刷新UI
			adapter.setListData(order.getSoDetails());
			// setListData first replaces the adapter contents with the order's own detail list;
			// notifying then redraws the rows so getView recomputes each comment button.
			adapter.notifyDataSetChanged();
			
			Toast.makeText(this, R.string.sdk_common_mall_shop_order_confirm_detail_comment_success, Toast.LENGTH_LONG)
					.show();
		}  
	}

	@Override
	public void initListeners()
	{
	}

	/**
	 * Sends one request through the mall HTTP service with fixed processor, dispatch and action
	 * ids, and the current order id as the new data.
	 */
	@Override
	public DataFromServer queryData(String... params)
	{
		// 查询订单明细
		return MallGlobal.getMallProvider(this).getMallGlobal().getHttpService()
				.sendRequest(DataFromClient2.create().setProcessorId(8002).setJobDispatchId(1).setActionId(22)
					    .setNewData(this.order.getOrder_id()));	
	}

	@Override
	public void refreshToView(Object data)
	{
		// Expects an ArrayList of details; any other object fails this cast with
		// ClassCastException.
		ArrayList<SODetail> datas = (ArrayList<SODetail>)data;
		
		this.adapter.setListData(datas);
		adapter.notifyDataSetChanged();
		// Re-measured after new rows are set, so the list's height fits the loaded items.
		Utility.setListViewHeightBasedOnChildren(this.listView);
	}
}
