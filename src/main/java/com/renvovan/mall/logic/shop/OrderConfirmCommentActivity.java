/*
 * Screen where the user rates and reviews one order line, described by an SODetail parsed from the
 * launching intent. initViews fills the product and count labels from that detail, so it relies on
 * initDataFromIntent having set soDetail first. On submit the rating and text are checked, then a
 * Comment is built from the detail, the rating, the text and the current user id. A DataAsyncTask
 * sends it over the mall HTTP service. If the string form of the result parses as true, the screen
 * returns RESULT_OK and closes; otherwise it stays open.
 */
package com.renvovan.mall.logic.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.shop.dto.Comment;
import com.renvovan.mall.shop.dto.SODetail;
import com.renvovan.rainbowchat.network.http.DataFromClient2;

import java.text.MessageFormat;

public class OrderConfirmCommentActivity extends DataLoadableActivity
{
	public SODetail soDetail = null;
	
	public TextView productNameView = null;
	public TextView countView = null;
	public EditText reviewEdit = null;
	public RatingBar ratingBar = null;
	public Button submitBtn = null;

	public Comment comment = null;

	/**
	 * The rating is checked first, then the review text; each failure shows its own long toast and
	 * returns false, so the request is never sent.
	 */
	public final boolean validateInput()
	{
		if(ratingBar.getRating() == 0)
		{
			Toast.makeText(this, com.renvovan.rainbowchat.R.string.sdk_common_mall_shop_order_confirm_comment_tip, Toast.LENGTH_LONG).show();
			return false;
		}
		if(CommonUtils.isStringEmpty(String.valueOf(reviewEdit.getText())))
		{
			Toast.makeText(this, com.renvovan.rainbowchat.R.string.sdk_common_mall_shop_order_confirm_comment_tip2, Toast.LENGTH_LONG).show();
			return false;
		}
		
		return true;
	}

	@Override
	public void initDataFromIntent()
	{
		// soDetail is needed both by initViews for the labels and by the submit handler to fill
		// the Comment.
		this.soDetail = IntentFactory.parseOrderConfirmCommentActivityIntent(this.getIntent());
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{		
		customeTitleBarResId = com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_comment_titleBar;
		setContentView(com.renvovan.rainbowchat.R.layout.common_mall_shop_layout_order_confirm_comment);
	 
		productNameView = (TextView)findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_order_comment_product_name);
		countView = (TextView)findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_order_comment_count);
		ratingBar = (RatingBar)findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_order_comment_rating);
		reviewEdit = (EditText)findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_order_confirm_comment_review_content);
		submitBtn = (Button)findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_order_confirm_comment_submitBtn);
		
		// The product label shows the line's device id.
		productNameView.setText(soDetail.getDevice_id()); 
		// 产品名称，数量
		countView.setText(MessageFormat.format($$(com.renvovan.rainbowchat.R.string.sdk_common_mall_shop_order_confirm_comment_count), soDetail.getPurchase_quantity()));
		
		setTitle(com.renvovan.rainbowchat.R.string.sdk_common_mall_shop_order_confirm_comment_title);
	}

	@Override
	public void initListeners()
	{
		submitBtn.setOnClickListener(new View.OnClickListener()
        {
			@Override
        	public void onClick(View v) 
			{
				if (validateInput())
				{
					comment = new Comment();
					comment.setDevice_id(soDetail.getDevice_id());
					comment.setSo_detail_id(soDetail.getSo_detail_id());
					// The star rating is rounded to a whole number and stored as text: 3.5 gives
					// "4" and 2.4 gives "2".
					comment.setEva_score(""+Math.round(ratingBar.getRating()));
					comment.setEva_content(String.valueOf(reviewEdit.getText()));
					comment.setFor_user_uid(MallGlobal.getMallProvider(OrderConfirmCommentActivity.this).getMallGlobal().getUserId());
					
					// The background task reads the comment field, so the field must be assigned
					// before execute is called.
					new DataAsyncTask().execute();
				}
			}
        	});
	}
	
	@Override
	public DataFromServer queryData(String... p)
	{
		return null;
	}

	@Override
	public void refreshToView(Object paramObject)
	{
	}
	
	public class DataAsyncTask extends DataLoadingAsyncTask<String, Integer, DataFromServer>
	{
		public DataAsyncTask()
		{
			// The string passed to the base task is the submitting message shown while the request
			// runs.
			super(OrderConfirmCommentActivity.this, $$(com.renvovan.rainbowchat.R.string.sdk_common_mall_shop_order_confirm_comment_submitting));
		}
		@Override
		public DataFromServer doInBackground(String... params)
		{
			// Sends the comment as the request's new data, with fixed processor, dispatch and
			// action ids.
			return MallGlobal.getMallProvider(OrderConfirmCommentActivity.this).getMallGlobal().getHttpService()
					.sendRequest(DataFromClient2.create()
							.setProcessorId(8002)
							.setJobDispatchId(1)
							.setActionId(9)
							.setNewData(comment));
		}
		@Override
		public void onPostExecuteImpl(Object result)
		{
			// Boolean.parseBoolean accepts "true" in any case; a null result becomes "null" and
			// gives false, so the screen stays open without setting a result.
			boolean rs = Boolean.parseBoolean(String.valueOf(result));

			if (rs)
			{
				setResult(RESULT_OK);
				OrderConfirmCommentActivity.this.finish();
			}
		}
	}
}
