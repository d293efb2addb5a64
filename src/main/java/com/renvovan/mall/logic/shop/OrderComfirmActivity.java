/*
 * Order confirmation screen that assembles an order from four helper wrappers and submits it.
 * initViews creates the wrappers; the fare and goods-list wrappers push their changes into the
 * amount wrapper, which keeps the displayed total. The submit button checks login, a non-empty
 * goods list, a complete consignee and a valid transfer, in that order, and stops at the first
 * failure. Only then does DataAsyncTask build the order in the background and send it. On a
 * non-null result it clears the shopping cart and opens the result screen. Automatic data loading
 * is turned off, so queryData and refreshToView do nothing here.
 */
package com.renvovan.mall.logic.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.shop.dto.SO;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.network.http.DataFromClient2;

import java.util.ArrayList;

/**
 * 商品下单确认Activity.
 */
public class OrderComfirmActivity extends DataLoadableActivity
{
	public static final String CONSIGNEE_INFO_KEY = "__consignee$info$dto__";
	
	public static final int ACTIVITY_REQUEST_CODE = 990;
	
	public Button submitButton = null;
	public OrderComfirmGoodRecieverWrapper receiverWrapper = null;
	public OrderComfirmTransferFareWrapper transferFareWrapper = null;
	public OrderComfirmGoodsListWrapper goodsListWrapper = null;
	public OrderComfirmAmountWrapper amountWrapper = null;
	/** 当前订单的生成值对象 */
	public SO order;
	
	/**
	 * These static accessors take the activity explicitly; the click listener and DataAsyncTask
	 * reach the wrappers and the order through them.
	 */
	public static OrderComfirmGoodRecieverWrapper getReceiverWrapper(OrderComfirmActivity activity) {
		return activity.receiverWrapper;
	}

	public static OrderComfirmGoodsListWrapper getGoodsListWrapper(OrderComfirmActivity activity) {
		return activity.goodsListWrapper;
	}

	public static SO getOrder(OrderComfirmActivity activity) {
		return activity.order;
	}
	
	public static OrderComfirmAmountWrapper getAmountWrapper(OrderComfirmActivity activity) {
		return activity.amountWrapper;
	}

	public static OrderComfirmTransferFareWrapper getTransferFareWrapper(OrderComfirmActivity activity) {
		return activity.transferFareWrapper;
	}
	
	public static void setOrder(OrderComfirmActivity activity, SO order) {
		activity.order = order;
	}

	public static SO buildOrder(OrderComfirmActivity activity) {
		return activity.createOrder();
	}

	/**
	 * Reads the current state of every wrapper, so it must run only after initViews has created
	 * them. Status, currency, pay type and order type are fixed codes. Goods and fare amounts are
	 * converted with String.valueOf, while the order total is copied from the amount wrapper's
	 * displayed, already formatted text.
	 */
	public final SO createOrder()
	{
		SO order = new SO();
		// 订单状态，暂时赋值为初始状态
		order.setOrder_status("0");
		order.setOrder_currency("0");
		
		// 取出当前采购清单
		order.setSoDetails(new ArrayList<>(goodsListWrapper.getGoods()));
		
		// 收货人
		order.setSoConsigneeInfo(receiverWrapper.getConsignee());
		// 支付方式
		order.setPay_type("0");
		// 订单发起人uid
		order.setFor_user_uid(MallGlobal.getMallProvider(this).getMallGlobal().getUserId());
		// 订单类型
		order.setOrder_type("1");
		// 配送方式
		order.setTransfer_id(transferFareWrapper.getTransfer().getTransferId());

		// 配送费用
		order.setFare_amount(String.valueOf(transferFareWrapper.getTransfer().getFareAmount()));
		// 商品总价
		order.setOrder_amount(String.valueOf(goodsListWrapper.getTotalPrice()));
		// 订单总价
		order.setOrder_total(amountWrapper.getTotalAmount());
		return order;
	}
	
	@Override
	public void initListeners()
	{
		submitButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 未登录则转到登录
				if(!MallGlobal.getMallProvider(OrderComfirmActivity.this).getMallGlobal().isLoggedIn())
				{
					MallGlobal.getMallProvider(OrderComfirmActivity.this).getMallGlobal().showLogin(OrderComfirmActivity.this);
				}
				else
				{
					// 没有购买中的商品则提醒并return
					if(!getGoodsListWrapper(OrderComfirmActivity.this).hasGoods())
					{
						WidgetUtils.showToast(OrderComfirmActivity.this, $$(R.string.sdk_common_mall_shop_order_confirm_good_list_validate), WidgetUtils.ToastType.INFO);
						return;
					}
					
					// 收货资料未完成则打开收货人选择并return
					if(!getReceiverWrapper(OrderComfirmActivity.this).isConsigneeComplete())
					{
						// Instead of showing a toast, an incomplete consignee simulates a tap on
						// the wrapper's choose-consignee button; results from other screens reach
						// that wrapper through onActivityResult.
						getReceiverWrapper(OrderComfirmActivity.this).getChooseConsigneeBtn().performClick();
						return;
					}
					
					// 没有选择运费
					if(!getTransferFareWrapper(OrderComfirmActivity.this).isTransferValid())
					{
						WidgetUtils.showToast(OrderComfirmActivity.this, $$(R.string.sdk_common_mall_shop_order_confirm_transfer_fare_validate), WidgetUtils.ToastType.INFO);
						return;
					}
					
					// 服务器端进行订单生成操作
					new DataAsyncTask().execute();
				}
			}
		});
	}
	
	@Override
	public void initViews(Bundle savedInstanceState)
	{
		super.customeTitleBarResId = R.id.common_mall_shop_layout_order_confirm_titleBar;
		setContentView(R.layout.common_mall_shop_layout_order_confirm);
		
		submitButton = (Button)this.findViewById(R.id.common_mall_shop_layout_order_confirm_genSOBtn);
		
		
		setTitle(R.string.sdk_common_mall_shop_order_confirm_title);
		
		// 不在创建时自动加载数据
		setLoadDataOnCreate(false);
		
		// 下单界面的总价包装器
		amountWrapper = new OrderComfirmAmountWrapper(OrderComfirmActivity.this);
		// 收货人选择包装器
		receiverWrapper = new OrderComfirmGoodRecieverWrapper(OrderComfirmActivity.this);
		
		// 配送方式及配送费用包装器
		transferFareWrapper = new OrderComfirmTransferFareWrapper(OrderComfirmActivity.this)
		{
			// Fare changes are forwarded to the amount wrapper, and the goods-list callback below
			// does the same for the goods total, which is why the amount wrapper is created before
			// both.
			@Override
			public void onFareChanged(double fareAmount)
			{
				// 配送费用更新后，同步到总价包装器
				OrderComfirmActivity.getAmountWrapper(OrderComfirmActivity.this).setTransferFare(fareAmount);
			}
		};
		// 初始化配送方式及对应费用信息
		transferFareWrapper.setTransfer(new OrderComfirmTransferFareWrapper.__TransferFare("1", "UPS DHL FedEx", 35));

		
		// 初始化下单商品列表包装器
		goodsListWrapper = new OrderComfirmGoodsListWrapper(OrderComfirmActivity.this)
		{
			@Override
			public void onTotalChanged(double totalPrice)
			{
				// 商品总价更新后，同步到总价包装器
				OrderComfirmActivity.getAmountWrapper(OrderComfirmActivity.this).setGoodsAmount(totalPrice);
			}
		};
	}
	
	/**
	 * Only the receiver wrapper is told of returned results; this method does nothing else with
	 * them.
	 */
	@Override
	  public void onActivityResult(int requestCode, int resultCode, Intent data)
	  {
		// 通知收货者包装器，让其根据返回值做相应的处理
		receiverWrapper.onActivityResult(requestCode, resultCode, data);
	  }
	
	public class DataAsyncTask extends DataLoadingAsyncTask<String, Integer, DataFromServer>
	{
		public DataAsyncTask()
		{
			super(OrderComfirmActivity.this, OrderComfirmActivity.this.$$(R.string.sdk_common_mall_shop_order_confirm_submit_data));
		}
		
		@Override
	    public DataFromServer doInBackground(String... params)
	    {
			// 生成当前要提交的订单对象
			OrderComfirmActivity.setOrder(OrderComfirmActivity.this, OrderComfirmActivity.buildOrder(OrderComfirmActivity.this));
			
	    	return MallGlobal.getMallProvider(context).getMallGlobal().getHttpService().sendRequest(DataFromClient2.create()
					.setProcessorId(8002)
					.setJobDispatchId(1)
					.setActionId(0)
					.setNewData(OrderComfirmActivity.getOrder(OrderComfirmActivity.this)));
		}
	    
	    @Override
	    public void onPostExecuteImpl(Object result)
	    {
	    	int sdk_common_mall_shop_order_confirm_submit_result;
	    	if(result != null)
			{
				// A non-null result is cast to SO and passed to the result screen under the "SO"
				// key.
				SO order = (SO)result;
				
				sdk_common_mall_shop_order_confirm_submit_result = R.string.sdk_common_mall_shop_order_confirm_submit_success;
				
				// The cart is cleared only after a non-null result, so a failed submit keeps the
				// goods for another try.
				MallGlobal.getMallProvider(context).getMallGlobal().getShopCarProvider().clear();
				
				// 转到结果界面显示结果
				Intent intent = new Intent(OrderComfirmActivity.this, OrderConfirmResultActivity.class);
				intent.putExtra("SO", order);
				startActivity(intent);
				// 本界面可以结束掉了
				finish();				
			}
			else
			{
				sdk_common_mall_shop_order_confirm_submit_result = R.string.sdk_common_mall_shop_order_confirm_submit_failure;
			}
	    	// The toast is shown in both branches, after finish in the success case, with the
	    	// success or failure message chosen above.
	    	Toast.makeText(OrderComfirmActivity.this, sdk_common_mall_shop_order_confirm_submit_result, Toast.LENGTH_LONG).show();
	    }

	};
	
	/**
	 * <b>本方法尚未实现。</b>
	 */
	@Override
	public void refreshToView(Object dateToView)
	{
	}


	/**
	 * Returns null because automatic loading is disabled in initViews; submission goes through
	 * DataAsyncTask instead.
	 */
	@Override
	public DataFromServer queryData(String... params)
	{
		return null;
	}
}
