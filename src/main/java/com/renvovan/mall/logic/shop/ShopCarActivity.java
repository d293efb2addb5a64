/*
 * Shows the shopping cart held by ShopCarProvider: one row per item, plus the total amount. The
 * user can change quantities, delete one or all items, and go to order confirmation.
 * DetailListAdapter takes its rows from the provider's detail list. Each of its
 * notifyDataSetChanged calls re-reads the provider's total and switches between the goods layout
 * and the empty-cart layout. The delete-all button is hidden while the cart is empty. initViews
 * finds the views before building the adapter, because the adapter's refresh uses them. onResume
 * refreshes again on each return to the screen.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.Action;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.ObjectFactory;
import com.renvovan.mall.Utility;
import com.renvovan.mall.shop.dto.Device;
import com.renvovan.mall.shop.dto.SODetail;
import com.renvovan.rainbowchat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 本Activity用于【购物车】页面，即包括选中的款号信息、总价、删除按钮等。
 */
public class ShopCarActivity extends DataLoadableActivity
{
	public static final String TAG = "ShopCarActivity";
	
	/**
	 * Shows the currency symbol that sits next to the total amount.
	 */
	public TextView amountCurrencyView = null;
	/**
	 * Shows the provider's total amount, written by showAmount.
	 */
	public TextView amountView = null;
	public Button settlementButton = null;
	public ListView cartListView;
	public DetailListAdapter adapter;
	
	/**
	 * Shown instead of goodsLayout when the cart has no rows.
	 */
	public ViewGroup noGoodsLayout = null;
	public ViewGroup goodsLayout = null;
	
	public Button deleteAllButton = null;
	public View backButton = null;
	
	/**
	 * Static accessors through which the inner adapter reaches the activity's layouts and
	 * delete-all button.
	 */
	public static ViewGroup getNoGoodsLayout(ShopCarActivity _this)
	{
		return _this.noGoodsLayout;
	}
	
	public static ViewGroup getGoodsLayout(ShopCarActivity _this)
	{
		return _this.goodsLayout;
	}
	
	public static Button getDeleteAllButton(ShopCarActivity _this)
	{
		return _this.deleteAllButton;
	}
	
	/**
	 * Binds one cart SODetail per row, looking up its Device to get the name, picture, description
	 * and gender label.
	 */
	public class DetailListAdapter extends AListAdapter2<SODetail>
	{
		public int selectedIndex = -1;

	    public DetailListAdapter(Activity context)
	    {
	        super(context // 当前activity
	        		, R.layout.common_mall_shop_layout_shop_car_list_item // 列表项的布局文件
	        		);
	    }
	    
	    /**
	     * Row data is the list returned by the provider's getDetails.
	     */
	    @Override
	    public ArrayList<SODetail> createListData()
	    {
	    	return MallGlobal.getMallProvider(context).getMallGlobal().getShopCarProvider().getDetails();
	    }

		public int getSelectedIndex() {
			return selectedIndex;
		}

		public void setSelectedIndex(int selectedListViewIndex) {
			this.selectedIndex = selectedListViewIndex;
		}

	    /**
	     * 改变数量的监听器。
	     */
	    public class ChangeQuantityClickListener implements View.OnClickListener
	    {
	        public int position = 0;
	        public EditText quantityEdit;
	        public int quantityDelta;

	        /**
	         * 构造函数。
	         *
	         * @param quantityEdit
	         * @param quantityDelta 数量变化值，1表示要加一，-1表示要减一
	         */
	        public ChangeQuantityClickListener(EditText quantityEdit, int quantityDelta)
	        {
	        	this.quantityDelta = quantityDelta;
	        	this.quantityEdit = quantityEdit;
	        }

	        public void setPosition(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v)
			{
				// Records this row as the changed index, then reads it back below to pick the
				// detail to update.
				DetailListAdapter.setChangeIndex(DetailListAdapter.this, position);
				
				// The current quantity is parsed from the row's text field, not from the SODetail.
				int quantity = CommonUtils.getIntValue(quantityEdit.getText()
						.toString());
				
				quantity = quantity + quantityDelta;
				
				// Only positive results are stored. For example, a field at 2 with plus gives 3,
				// which is written as "3". A field at 1 with minus gives 0, which shows an error
				// toast and leaves the item unchanged.
				if (quantity > 0)
				{
					((SODetail)DetailListAdapter.getDetailList(DetailListAdapter.this).get(DetailListAdapter.getChangeIndex(DetailListAdapter.this)))
							.setPurchase_quantity(String.valueOf(quantity));
					
					// Rebinds the rows and recomputes the total and layout visibility.
					DetailListAdapter.this.notifyDataSetChanged();
				}
				else
				{
					WidgetUtils.showToast(DetailListAdapter.getQuantityInflater(DetailListAdapter.this).getContext()
							, ShopCarActivity.this.$$(R.string.sdk_common_mall_shop_shop_car_good_list_count_validate)
							, WidgetUtils.ToastType.ERROR);
				}
			} 
	    }
	    
	    /**
	     * Position of the row whose quantity was last changed; set and read by the quantity
	     * listener.
	     */
	    public int changeIndex;

		public static void setChangeIndex(DetailListAdapter _this, int changeIndex) {
			_this.changeIndex = changeIndex;
		}		
		public static int getChangeIndex(DetailListAdapter _this) {
			return _this.changeIndex;
		}

		public static LayoutInflater getQuantityInflater(DetailListAdapter _this)
		{
			return _this.layoutInflater;
		}
		public static List getDetailList(DetailListAdapter _this)
		{
			return _this.listData;
		}
	    
	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent)
	    {		
			// Listeners are created and stored as tags only when a row is first inflated. Recycled
			// rows reuse them.
			boolean isNewOperationUI = convertView == null;
						
			if (isNewOperationUI)
				convertView = this.layoutInflater.inflate(this.itemResId, null);

	    	// 把line(此数据)添加到列表项里去
	    	SODetail d = listData.get(position);

	    	ImageView col0 = (ImageView)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_goodPicView);
	    	TextView col1 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_goodNameView);	    	
	    	TextView col2 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_goodDescView);	    
	    	
	    	EditText col3 = (EditText)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_quantityEdit);
	    	TextView col4 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_priceCurrencyView);
	    	TextView col5 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_priceView);
	    	TextView col6 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_amountCurrencyView);
	    	TextView col7 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_amountView);
	    	TextView col7a = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_colorDescView);
	    	
	    	View col8 = convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_quantityPlusBtn);
	    	View col9 = convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_quantityReduceBtn);
	    	View col10 = (Button)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_delBtn);
	    	TextView col11 = (TextView)convertView.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_forSexView);
	    	
	    	ChangeQuantityClickListener pcqc = null;
	    	ChangeQuantityClickListener mcqc = null;
	    	DeleteOnClickListener doc = null;
	    	if(isNewOperationUI)
	    	{
	    		pcqc = new ChangeQuantityClickListener(col3, 1);
	    		col8.setOnClickListener(pcqc);
	    		col8.setTag(pcqc);
	    		
	    		mcqc = new ChangeQuantityClickListener(col3, -1);
	    		col9.setOnClickListener(mcqc);
	    		col9.setTag(mcqc);
	    		
	    		doc = new DeleteOnClickListener();
	    		col10.setOnClickListener(doc);
	    		col10.setTag(doc);
	    	}
	    	
	    	// 添加内容到列表项布局中
	    	Device device = MallGlobal.getMallProvider(context).getMallGlobal().getGoodsProvider().findDevice(d.getDevice_id());
	    	
	    	// The picture resource is chosen from the device's short name.
	    	col0.setImageResource(Utility.getDeviceImageResId(device.getDevice_short_name()));
	    	col1.setText(device.getDevice_short_name());
	    	col2.setText(device.getDevice_desc());
	    	
	    	col3.setText(d.getPurchase_quantity());	    		    
	    	
	    	col4.setText(Utility.CURRENCY_SYMBOL);
	    	col5.setText(d.getPurchase_price());
	    	col6.setText(Utility.CURRENCY_SYMBOL);
	    	col7.setText(d.getPurchase_amount());
	    	col7a.setText(d.getColor_desc());
	    	
	    	col11.setText(String.valueOf(ObjectFactory.createGenderRender(ShopCarActivity.this).getLabel(device.getFor_sex())));
	    	 
	    	((ChangeQuantityClickListener)col9.getTag()).setPosition(position);
	    	((ChangeQuantityClickListener)col8.getTag()).setPosition(position);
	    	((DeleteOnClickListener)col10.getTag()).setPosition(position);
	    	
	        return convertView;
	    }
	    
	    /**
	     * 删除相应项的监听器。
	     */
	    public class DeleteOnClickListener implements View.OnClickListener
	    {
	        public int position = 0;

	        public void setPosition(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v)
			{
				WidgetUtils.showConfirmDialog(DetailListAdapter.getDeleteInflater(DetailListAdapter.this).getContext()
					, ShopCarActivity.this.$$(R.string.sdk_common_mall_shop_shop_car_sure_delete)
					, new Action()
					{
						@Override
						public void actionPerformed(Object dataObject)
						{
							DetailListAdapter.this.removeItem(position);
						}
					});
			} 
	    }
	    /**
	     * More static accessors used by the listeners for the inflater's context and the row list.
	     */
	    public static LayoutInflater getDeleteInflater(DetailListAdapter _this)
	    {
	    	return _this.layoutInflater;
	    }
	    
	    public static List getItemList(DetailListAdapter _this)
	    {
	    	return _this.listData;
	    }
	    
	    public static LayoutInflater getInflater(DetailListAdapter _this)
	    {
	    	return _this.layoutInflater;
	    }
	    
	    /**
	     * On every refresh, reads the provider's total amount into the footer. It then toggles the
	     * layouts: a count of 0 or less hides the goods layout and the delete-all button.
	     */
	    @Override
	    public void notifyDataSetChanged()
	    {
	          super.notifyDataSetChanged();

	          showAmount(MallGlobal.getMallProvider(context).getMallGlobal().getShopCarProvider().getTotalAmount());
	          
	          if(this.getCount() <= 0)
	          {
	        	getNoGoodsLayout(ShopCarActivity.this).setVisibility(View.VISIBLE);
	        	getGoodsLayout(ShopCarActivity.this).setVisibility(View.GONE);
	        	getDeleteAllButton(ShopCarActivity.this).setVisibility(View.GONE);
	          }
	          else
	          {
	        	  getDeleteAllButton(ShopCarActivity.this).setVisibility(View.VISIBLE);
	        	  
		          getNoGoodsLayout(ShopCarActivity.this).setVisibility(View.GONE);
		          getGoodsLayout(ShopCarActivity.this).setVisibility(View.VISIBLE);
		          
		          // The delete-all listener is re-set on each non-empty refresh, replacing the
		          // previous one.
		          getDeleteAllButton(ShopCarActivity.this).setOnClickListener(new View.OnClickListener() 
		          {
		  			public void onClick(View v) 
		  			{
		  				WidgetUtils.showConfirmDialog(DetailListAdapter.getInflater(DetailListAdapter.this).getContext(),
		  						ShopCarActivity.this.$$(R.string.sdk_common_mall_shop_shop_car_sure_delete_all),
		  						new Action()
		  						{
		  							@Override
		  							public void actionPerformed(Object dataObject)
		  							{
		  								// Removes from the last index down to 0, so indices not
		  								// yet removed stay valid. For example, 3 items are removed
		  								// at 2, then 1, then 0.
		  								for(int i = DetailListAdapter.getItemList(DetailListAdapter.this).size()-1; i > -1; i--)
		  								{
		  									DetailListAdapter.this.removeItem(i);
		  								}
		  							}
		  						});
		  			}
		  		});
	          }
	    }
	}

	/**
	 * Concatenates the double directly, so 12.5 shows "12.5" and 10 shows "10.0".
	 */
	public void showAmount(double amount)
	{
		amountView.setText(""+amount);
	}
	
	@Override
	public void initListeners()
	{
		settlementButton.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Opens the order confirmation screen.
				startActivity(IntentFactory.createOrderComfirmActivityIntent(ShopCarActivity.this));
			}
		});
		
		backButton.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				ShopCarActivity.this.finish();
			}
		});
	}
	
	@Override
	public void initViews(Bundle savedInstanceState)
	{
		setContentView(R.layout.common_mall_shop_layout_shop_car);
		
		deleteAllButton = (Button)findViewById(R.id.common_mall_shopcar_delbtn);
		backButton = findViewById(R.id.common_mall_shop_car_back);
		amountCurrencyView = (TextView)findViewById(R.id.common_mall_layout_shopcar_amountCurrentcyView);
		amountView = (TextView)findViewById(R.id.common_mall_layout_shopcar_amountView);
		settlementButton = (Button)findViewById(R.id.common_mall_layout_shopcar_settlementBtn);
		
		cartListView = (ListView)findViewById(R.id.common_mall_layout_shopcar_listView);
		
		noGoodsLayout = (ViewGroup)findViewById(R.id.common_mall_shop_layout_shop_car_noGoodsLL);
		goodsLayout = (ViewGroup)findViewById(R.id.common_mall_shop_layout_shop_car_goodsLL);		
		
		// The adapter is created only after the layouts and buttons are found, because its
		// notifyDataSetChanged sets their visibility.
		adapter = new DetailListAdapter(this);
		cartListView.setAdapter(adapter);
		
		// The first refresh sets the initial visibility and the total amount.
		adapter.notifyDataSetChanged();
		
		// Turns off the load-on-create flag; the cart is local, and queryData returns null.
		setLoadDataOnCreate(false);
		
		amountCurrencyView.setText(Utility.CURRENCY_SYMBOL);
		this.showAmount(MallGlobal.getMallProvider(this).getMallGlobal().getShopCarProvider().getTotalAmount());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		// Re-renders the rows and the total each time the screen returns to the front.
		adapter.notifyDataSetChanged();
	}
	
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
