/*
 * Abstract wrapper for the goods list on the order-confirm screen, whose rows come from the
 * shop-car provider's details. The constructor finds the ListView, attaches a DetailListAdapter,
 * and reports the cart total through the abstract onTotalChanged. Each row has plus, minus and
 * delete buttons. Their listeners are created once per inflated row, kept as view tags, and given
 * the row position each time the row is bound. Quantity changes write into the row's SODetail and
 * call notifyDataSetChanged, which is overridden to push the provider's current total to
 * onTotalChanged again.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.Action;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.Utility;
import com.renvovan.mall.shop.dto.Device;
import com.renvovan.mall.shop.dto.SODetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认界面中商品列表相关Wrapper类。
 *
 * 将Activity中相关的UI组件变量抽离出来放进此Wrapper类，可以保持Activity代码看起来更清爽。
 *
 */
public abstract class OrderComfirmGoodsListWrapper
{
	public Activity activity = null;
	
	// UI组件
	public ListView goodsListView = null;
	/**
	 * Created in initGoodsViews; getGoods and hasGoods read through it, so they depend on
	 * construction having run initGoodsViews.
	 */
	public DetailListAdapter adapter = null;
	
	/**
	 * Views come first so the adapter exists before anything reads it. onTotalChanged runs here,
	 * inside the superclass constructor, so a subclass implementation runs before the subclass's
	 * own field initialisers and constructor body.
	 */
	public OrderComfirmGoodsListWrapper(Activity activity)
	{
		this.activity = activity;
		
		initGoodsViews();
		initExtras();
		
		// 数据初始化
		double total = MallGlobal.getMallProvider(activity).getMallGlobal().getShopCarProvider().getTotalAmount();
        this.onTotalChanged(total);
        
        refreshGoods();
	}

	/**
	 * Reads the total from the shop-car provider each time instead of summing the adapter rows.
	 */
	public double getTotalPrice()
	{
		return MallGlobal.getMallProvider(activity).getMallGlobal().getShopCarProvider().getTotalAmount();
	}
	
	public List<SODetail> getGoods()
	{
		return adapter.getListData();
	}
	
	/**
	 * True when the adapter list holds at least one row.
	 */
	public boolean hasGoods()
	{
		return getGoods().size()>0;
	}

	public final void initExtras()
	{
	}
	
	public final void initGoodsViews()
	{
		goodsListView = (ListView) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_goods_listView);
		adapter = new DetailListAdapter(activity);
		goodsListView.setAdapter(adapter);
	}
	
	// ============= 内部辅助方法
	public abstract void onTotalChanged(double total);
	
	public final void refreshGoods()
	{
	}
	
	// ============= ListAdapter
	public class DetailListAdapter extends AListAdapter2<SODetail>
	{
		/**
		 * -1 marks no selection; it is only read and written through the getter and setter below.
		 */
		public int selectedIndex = -1; 
		
	    public DetailListAdapter(Activity context)
		{
			super(context, com.renvovan.rainbowchat.R.layout.common_mall_shop_layout_order_confirm_good_list_item);
		}
	    
	    /**
	     * Supplies the rows this adapter shows, taken from the shop-car provider's details.
	     */
	    @Override
        public ArrayList<SODetail> createListData()
        {
            return MallGlobal.getMallProvider(activity).getMallGlobal().getShopCarProvider().getDetails();
        }

		public int getSelectedIndex()
		{
			return selectedIndex;
		}

		public void setSelectedIndex(int selectedListViewIndex)
		{
			this.selectedIndex = selectedListViewIndex;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			// A recycled convertView already carries its inflated children and the listeners
			// stored in their tags.
			boolean needCreate = (null == convertView);
			
			SODetail device = this.listData.get(position);
			
	        View view = needCreate ? layoutInflater.inflate(this.itemResId, null) : convertView;
			  
	        ImageView goodPicView = (ImageView)view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_goodPicView);
	        TextView goodNameView = (TextView)view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_goodNameView);
	        TextView forSexView = (TextView)view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_forSexView);
	        TextView goodDescView = (TextView)view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_goodDescView);
	        EditText quantityEdit = (EditText)view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_quantityEdit);
	        TextView goodPriceCurrencyView = (TextView)view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_goodPriceCurrencyView);
	        TextView goodPriceView = (TextView)view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_goodPriceView);
	        TextView goodColorDescView = (TextView)view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_goodColorDescView);
	        

	        View quantityPlusBtn = view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_quantityPlusBtn);
	        View quantityReduceBtn = view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_quantityReduceBtn);
	        Button deleteBtn = (Button)view.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_good_item_delBtn);
	        
	        // Listeners are made only for a newly inflated row and kept as tags, so a recycled row
	        // reuses them and only their position changes.
	        if(needCreate)
	        {
	            ChangeQuantityClickListener quantplusLsn = new ChangeQuantityClickListener(quantityEdit, 1);
	            quantityPlusBtn.setOnClickListener(quantplusLsn);
	            quantityPlusBtn.setTag(quantplusLsn);
	            
	            ChangeQuantityClickListener quantReduceLsn = new ChangeQuantityClickListener(quantityEdit, -1);
	            quantityReduceBtn.setOnClickListener(quantReduceLsn);
	            quantityReduceBtn.setTag(quantReduceLsn);
	            
	            DeleteOnClickListener delListener = new DeleteOnClickListener();
	            deleteBtn.setOnClickListener(delListener);
	            deleteBtn.setTag(delListener);
	        }
	        
	        // Name, picture, sex and description come from the product looked up by the line's
	        // device id, while quantity, price and colour come from the SODetail itself.
	        Device di = MallGlobal.getMallProvider(activity).getMallGlobal().getGoodsProvider().findDevice(device.getDevice_id());
	        
	        int rid = Utility.getDeviceImageResId(di.getDevice_short_name());
	        goodPicView.setImageResource(rid);
	        goodNameView.setText(di.getDevice_short_name());
	        // A for_sex value of "1" shows the male string; any other value shows female.
	        forSexView.setText(di.getFor_sex().equals("1") ? com.renvovan.rainbowchat.R.string.sdk_common_general_male : com.renvovan.rainbowchat.R.string.sdk_common_general_female);
	        goodDescView.setText(di.getDevice_desc());
		    quantityEdit.setText(device.getPurchase_quantity());
		    
		    goodPriceCurrencyView.setText(Utility.CURRENCY_SYMBOL);
		    goodPriceView.setText(device.getPurchase_price());
		    goodColorDescView.setText(device.getColor_desc());
		    
		    ((ChangeQuantityClickListener)quantityReduceBtn.getTag()).setPosition(position);
		    ((ChangeQuantityClickListener)quantityPlusBtn.getTag()).setPosition(position);
		    ((DeleteOnClickListener)deleteBtn.getTag()).setPosition(position);
		    
			return view;
		}
		
		
		/**
		 * Adds changeStep (+1 for the plus button, -1 for minus) to the quantity shown in its row.
		 */
		public class ChangeQuantityClickListener implements View.OnClickListener
		{
		    public EditText quantityEdit = null;
		    public int position = 0;
		    public int changeStep = 0;
		    
		    public ChangeQuantityClickListener(EditText _quantityEdit, int _changeStep)
		    {
		        this.changeStep = _changeStep;
		        this.quantityEdit = _quantityEdit;
		    }
		    
	        public void setPosition(int position)
	        {
	            this.position = position;
	        }

            @Override
            public void onClick(View v)
            {
                // Records the clicked row in the adapter-wide clickedPosition before the model is
                // changed.
                clickedPosition = this.position;
                
                // The count is read from the row's edit text, not the model. For example, "2" with
                // +1 gives 3, stored as "3" and redrawn, while "1" with -1 gives 0, which is
                // rejected with an error toast and leaves the data unchanged.
                int currentCount = CommonUtils.getIntValue(quantityEdit.getText().toString());
                int updatedNewCount = currentCount + changeStep;

                if(updatedNewCount > 0)
                {
                    DetailListAdapter.this.listData.get(clickedPosition).setPurchase_quantity(String.valueOf(updatedNewCount));
                    DetailListAdapter.this.notifyDataSetChanged();
                }
                else
                {
                    WidgetUtils.showToast(DetailListAdapter.this.layoutInflater.getContext(), activity.getString(com.renvovan.rainbowchat.R.string.sdk_common_mall_shop_order_confirm_good_list_count_validate), WidgetUtils.ToastType.ERROR);
                }
            }
		}
		
		/**
		 * Last row position handled by a quantity button; written in
		 * ChangeQuantityClickListener.onClick.
		 */
		public int clickedPosition = 0;
		public class DeleteOnClickListener implements View.OnClickListener
		{
            public int position = 0;


            public void setPosition(int position)
            {
                this.position = position;
            }


            @Override
            public void onClick(View v)
            {
                // Removal happens only after the user confirms the dialog.
                WidgetUtils.showConfirmDialog(DetailListAdapter.this.layoutInflater.getContext(), activity.getString(com.renvovan.rainbowchat.R.string.sdk_common_mall_shop_shop_car_sure_delete), new Action()
                {
                    @Override
                    public void actionPerformed(Object extra)
                    {
                        // Uses the position this listener held when the dialog action ran to
                        // remove that row from the adapter.
                        getOuterAdapter().removeItem(position);
                    }
                });
            }
            
            final DetailListAdapter getOuterAdapter()
            {
                return DetailListAdapter.this;
            }
		}

        // 数据变化后同步刷新总价
        @Override
        public void notifyDataSetChanged()
        {
            // The list is redrawn first, then the provider's total is read and passed to
            // onTotalChanged, so each quantity change also updates the subclass's total.
            super.notifyDataSetChanged();
            
            onTotalChanged(MallGlobal.getMallProvider(activity).getMallGlobal().getShopCarProvider().getTotalAmount());
            refreshGoods();
        }
	}	

    
}
