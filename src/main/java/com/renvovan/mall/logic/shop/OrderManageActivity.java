/*
 * Shows the signed-in user's orders in a list and a badge with the cart's item count, reloading
 * the orders from the server each time the screen resumes. onResume reads the cart quantity, then
 * starts DataAsyncTask, which requests the orders for the current user id in the background. It
 * passes the returned list to MessagesListAdapter, whose notifyDataSetChanged switches between the
 * list and the empty-orders layout. A row's pay or comment button stores that row's order in the
 * static currentOrder and then opens the payment or order-detail screen. Listeners and onResume
 * use views that initViews finds, so initViews must run first.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.content.Context;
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
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.framework.dto.DataFromServer;
import com.paypal.android.sdk.payments.PayPalService;
import com.renvovan.mall.CommonPaymentActivity;
import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.ObjectFactory;
import com.renvovan.mall.PayPalConfig;
import com.renvovan.mall.shop.dto.SO;
import com.renvovan.mall.shop.dto.SODetail;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.DataFromClient2;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理订单。
 */
public class OrderManageActivity extends DataLoadableActivity
{
	/**
	 * Total item quantity in the cart, not the number of orders; onResume sets it and it controls
	 * the badge. It is static, so all instances share it.
	 */
	public static int orderCount = 0;
	/**
	 * The order whose pay or comment button was last tapped. It is static and shared across
	 * instances, and the same SO is also passed into the intent that the button starts.
	 */
	public static SO currentOrder = null;
	
	public View backButton = null;
	public Button shopCarButton = null;
	public TextView shopCarCountView = null;
	
	public MessagesListAdapter orderAdapter;
	public ListView orderListView;
	/**
	 * Shown in place of orderListView when the adapter holds no orders.
	 */
	public ViewGroup noOrdersLayout = null;
	
	/**
	 * Static accessors that let the inner adapter reach the activity's views.
	 */
	public static ViewGroup getNoOrdersLayout(OrderManageActivity _this)
	{
		return _this.noOrdersLayout;
	}
	
	public static MessagesListAdapter getOrderAdapter(OrderManageActivity _this)
	{
		return _this.orderAdapter;
	}
	public static ListView getOrderListView(OrderManageActivity _this)
	{
		return _this.orderListView;
	}
	
	/**
	 * Binds one SO per row. The pay button shows only for status "0". The comment button shows
	 * only for status "3" when some detail is not yet evaluated.
	 */
	public class MessagesListAdapter extends AListAdapter2<SO>
	{
		public int selectedIndex = -1;

	    public MessagesListAdapter(Activity context)
	    {
	        super(context // 当前activity
	        		, R.layout.common_mall_shop_layout_order_manage_good_list_item // 列表项的布局文件
	        		);
	    }

	    public List getAdapterData(MessagesListAdapter adapter)
	    {
	    	return adapter.listData;
	    }

		public int getSelectedIndex() {
			return selectedIndex;
		}
		public void setSelectedIndex(int selectedListViewIndex) {
			this.selectedIndex = selectedListViewIndex;
		}

		/**
		 * Returns false at the first detail that is not evaluated. An order with no details
		 * returns true, so its comment button stays hidden.
		 */
		public final boolean isAllEvaluated(SO so)
		{
			for(SODetail sod : so.getSoDetails())
			{
				if(!sod.isEvaludated())
					return false;
			}
			
			return true;
		}
		
	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent)
	    {
			// Listeners are created only for freshly inflated rows. A recycled row keeps the
			// listeners already stored in its buttons' tags.
			boolean isNewView = convertView == null;
			
			if (isNewView) // view没有被创建就将它创建(从layout中inflate而来)
			{
				convertView = this.layoutInflater.inflate(this.itemResId, null);	
			}

	    	// 把line(此数据)添加到列表项里去
	    	SO so = listData.get(position);
	    	
	    	TextView col0 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_order_manage_good_item_order_no);
	    	TextView col1 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_order_manage_good_item_order_id);
	    	TextView col2 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_order_manage_good_item_order_date);
	    	TextView col3 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_order_manage_good_item_goodPriceCurrency);
	    	TextView col4 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_order_manage_good_item_goodPrice);
	    	TextView col5 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_order_manage_good_item_status);	    	
	    	Button payButton = (Button)convertView.findViewById(R.id.common_mall_shop_layout_order_manage_good_item_goPayBtn);
	    	Button commentButton = (Button)convertView.findViewById(R.id.common_mall_shop_layout_order_manage_good_item_goCommentBtn);
	    	
	    	PayOnClickListener pocl = null;
	    	CommentOnClickListener cocl = null;
	    	// Each listener is both the click handler and the view tag, so later binds can fetch
	    	// it with getTag and retarget it.
	    	if(isNewView)
	    	{
	    		pocl = new PayOnClickListener();
	    		payButton.setOnClickListener(pocl);
	    		payButton.setTag(pocl);
	    		
	    		cocl = new CommentOnClickListener();
	    		commentButton.setOnClickListener(cocl);
	    		commentButton.setTag(cocl);
	    	}
	    	
	    	// 添加内容到列表项布局中
	    	col0.setText((position+1)+".");
	    	col1.setText(so.getOrder_id());
	    	col2.setText(so.getCreate_time());	    	
	    	// Currency code "0" shows "$" and any other code shows "￥". getOrder_currency() must
	    	// be non-null here, because equals is called on it.
	    	col3.setText(so.getOrder_currency().equals("0")?"$":"￥");
	    	col4.setText(so.getOrder_total());	    		    		  	
	    	
	    	// 订单状态 = "0：待支付状态"
	    	if("0".equals(so.getOrder_status()))
	    		payButton.setVisibility(View.VISIBLE);
	    	else
	    		payButton.setVisibility(View.GONE);
	    	
	    	// 订单状态 = "3：已完成"【且对还未完全评价】  
	    	if("3".equals(so.getOrder_status()) && !isAllEvaluated(so))
	    		commentButton.setVisibility(View.VISIBLE);
	    	else
	    		commentButton.setVisibility(View.GONE);
	    	
	    	// The status label is looked up through a renderer created on every bind.
	    	col5.setText(String.valueOf(ObjectFactory.createTransferStatusRender(OrderManageActivity.this).getLabel(so.getOrder_status()))
	    			);
	    	
	    	((PayOnClickListener)payButton.getTag()).setPosition(position);
	    	((CommentOnClickListener)commentButton.getTag()).setPosition(position);
	    	
	        return convertView;
	    }
	    
	    /**
	     * 点击了本条列表项中的“付款”按钮.
	     */
	    public class PayOnClickListener implements View.OnClickListener
	    {
	        public int position = 0;

	        public void setPosition(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v)
			{
				// Records the tapped order, then starts payment with request code 0. The outcome
				// arrives in onActivityResult as a toast.
				OrderManageActivity.setCurrentOrder((SO)getAdapterData(MessagesListAdapter.this).get(position));			
				startActivityForResult(IntentFactory.createCommonPaymentActivityIntent(OrderManageActivity.this, OrderManageActivity.getCurrentOrder(), null, CommonPaymentActivity.PAY_TYPE_SHOP_ORDER), 0);
			} 
	    }
	    
	    /**
	     * 点击了本条列表项中的“评论”按钮.
	     */
	    public class CommentOnClickListener implements View.OnClickListener
	    {
	        public int position = 0;

	        public void setPosition(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v)
			{
				// Records the tapped order and opens its detail screen with startActivity, so no
				// result comes back here.
				OrderManageActivity.setCurrentOrder(MessagesListAdapter.this.getItem(position));
				startActivity(IntentFactory.createOrderConfirmDetailActivityIntent(OrderManageActivity.this, OrderManageActivity.getCurrentOrder()));
			} 
	    }
	    
	    /**
	     * Refreshes the rows first, then shows the empty-orders layout when the count is 0 or
	     * less. Otherwise it shows the list.
	     */
	    @Override
	    public void notifyDataSetChanged()
	    {
	          super.notifyDataSetChanged();

	          if(this.getCount() <= 0)
	          {
	          	OrderManageActivity.getNoOrdersLayout(OrderManageActivity.this).setVisibility(View.VISIBLE);
	          	OrderManageActivity.getOrderListView(OrderManageActivity.this).setVisibility(View.GONE);
	          }
	          else
	          {
	          	OrderManageActivity.getNoOrdersLayout(OrderManageActivity.this).setVisibility(View.GONE);
	          	OrderManageActivity.getOrderListView(OrderManageActivity.this).setVisibility(View.VISIBLE);
	          }
	    }
	}
	
	public static SO getCurrentOrder()
	{
		return currentOrder;
	}
	public static void setCurrentOrder(SO currentOrder)
	{
		OrderManageActivity.currentOrder = currentOrder;
	}
	
	@Override
	public void initListeners()
	{
		// Opens the shopping cart screen.
		shopCarButton.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				startActivity(IntentFactory.createShopCarActivityIntent(OrderManageActivity.this));
			}
		});
		
		backButton.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				OrderManageActivity.this.finish();
			}
		});
	}
	
	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// The layout must be set before any findViewById below.
		setContentView(R.layout.common_mall_shop_layout_order_manage);
		
		orderListView = (ListView)findViewById(R.id.common_mall_shop_layout_order_manage_good_listView);
		// The adapter is attached before any data exists, so the list stays empty until
		// DataAsyncTask delivers orders.
		orderAdapter = new MessagesListAdapter(this);
		orderListView.setAdapter(orderAdapter);
		
		shopCarButton = (Button)findViewById(R.id.common_mall_shop_layout_order_manage_good_shopcar);
		shopCarCountView = (TextView)findViewById(R.id.common_mall_shop_layout_order_manage_good_shopcar_count);
		
		backButton = findViewById(R.id.common_mall_shop_layout_order_manage_good_backBtn);
		noOrdersLayout = (ViewGroup)findViewById(R.id.common_mall_shop_layout_order_manage_good_listView_noOrdersLL);
		
		Context context = this;
		// Starts the PayPal service with the configured intent; onDestroy stops it again.
		context.startService(PayPalConfig.createServiceIntent(context));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// requestCode is not checked. RESULT_OK shows the success toast, and any other code,
		// including a cancel, shows the failure toast.
		if (resultCode == Activity.RESULT_OK)
		{
			Toast.makeText(this
					, R.string.sdk_common_mall_shop_order_confirm_result_pay_success
					, Toast.LENGTH_LONG
					).show();
		} 
		else
		{
			Toast.makeText(this
					, R.string.sdk_common_mall_shop_order_confirm_result_pay_faliure
					, Toast.LENGTH_LONG
					).show();
		}
	}

	@Override
	public void onDestroy()
	{
		// Stops the PayPal service started in initViews before the base teardown runs.
		stopService(new Intent(this, PayPalService.class));
		
		super.onDestroy();
	}
	
	@Override
	public void onResume()
	{
		// Sums the quantities of all cart entries. A total of 0 hides the badge; otherwise the
		// badge shows the number, e.g. "3".
		orderCount = MallGlobal.getMallProvider(this).getMallGlobal().getShopCarProvider().getTotalQuantity();
		if( orderCount==0) {			
			shopCarCountView.setVisibility(View.GONE);
		}
		else {			
			shopCarCountView.setVisibility(View.VISIBLE);
			shopCarCountView.setText(""+orderCount);
		}
		
		// 重新获取该用户的订单列表
		new DataAsyncTask().execute();
		
		super.onResume();
	}
	
	/**
	 * Loads the user's orders, using the loading message from resources. Its result goes to
	 * onPostExecuteImpl.
	 */
	public class DataAsyncTask extends DataLoadingAsyncTask<String, Integer, DataFromServer>
	{
		public DataAsyncTask()
		{
			super(OrderManageActivity.this, OrderManageActivity.this.$$(R.string.sdk_common_mall_main_entrance_loading_data));
		}
		@Override
		public DataFromServer doInBackground(String... params)
		{
			 // Sends a request identified by processor, job-dispatch and action ids, with the
			 // current user id as its payload.
			 return MallGlobal.getMallProvider(OrderManageActivity.this).getMallGlobal().getHttpService().sendRequest(
					 DataFromClient2.create().setProcessorId(8002).setJobDispatchId(1)
		 		.setActionId(8).setNewData(
		 				MallGlobal.getMallProvider(OrderManageActivity.this).getMallGlobal().getUserId()
		 			)
		 		);
		}

		@Override
		public void onPostExecuteImpl(Object dto)
		{
			// Unchecked cast: the object the base task passes in must be an ArrayList of SO.
			ArrayList<SO> dataFromMq = (ArrayList<SO>)dto;
			
			// Replaces the adapter's rows, then refreshes them. The adapter's notifyDataSetChanged
			// also toggles the empty-orders layout.
			getOrderAdapter(OrderManageActivity.this).setListData(dataFromMq);
			
			getOrderAdapter(OrderManageActivity.this).notifyDataSetChanged();
		}
	}
	
	/**
	 * Returns null; orders are loaded by DataAsyncTask, which onResume starts.
	 */
	@Override
	public DataFromServer queryData(String... params)
	{
		return null;
	}

	@Override
	public void refreshToView(Object dateToView)
	{
		
	}
}
