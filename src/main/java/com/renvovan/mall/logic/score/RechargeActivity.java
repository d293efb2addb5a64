/*
 * The pay amount is recalculated from the score field on every edit. Buy checks that the score is
 * positive, wraps the score and amount in a TokenRechangeHistory and opens CommonPaymentActivity
 * as a score recharge. That screen's result either closes this one or leaves it open for another
 * try.
 */
package com.renvovan.mall.logic.score;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.renvovan.mall.CommonPaymentActivity;
import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.Utility;
import com.renvovan.mall.score.dto.TokenRechangeHistory;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.databinding.CommonScoreLayoutRechargeActivityBinding;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;

/**
 * Buys score (for gifts): the wanted score gives the amount to pay, which goes to the payment
 * screen. Ends with RESULT_OK once the payment is confirmed, else stays open with a notice.
 */
public class RechargeActivity extends ActivityRoot
{
	/** 每个积分的价格（元） */
	public static final double SCORE_PRICE = 1;
	/**
	 * Lets onActivityResult pick out the payment screen's result.
	 */
	private static final int REQUEST_CODE_PAY = 1;

	public CommonScoreLayoutRechargeActivityBinding binding = null;

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.common_score_layout_rechange_titleBar;
		binding = CommonScoreLayoutRechargeActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.payAmountCurrencyText.setText(Utility.CURRENCY_SYMBOL);
		// Shows the amount for whatever the field holds at start, since the watcher only fires on
		// later edits.
		showPayAmount();
	}

	@Override
	public void initListeners()
	{
		binding.scoreCountEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				showPayAmount();
			}
		});
		binding.buyButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int score = getScoreCount();
				// Zero or negative counts stop here with a warning, so the payment screen never
				// gets a zero recharge from this path.
				if (score <= 0)
				{
					WidgetUtils.showToast(RechargeActivity.this, $$(R.string.sdk_common_mall_score_recharge_count_validate), WidgetUtils.ToastType.WARN);
					return;
				}
				TokenRechangeHistory history = new TokenRechangeHistory();
				// The score count goes in as the token, which CommonPaymentActivity passes as the
				// payment's third argument.
				history.setHistory_token(String.valueOf(score));
				// A formatted string such as "25.00"; CommonPaymentActivity turns it back into a
				// number for the payment.
				history.setHistory_amount(getPayAmount());
				// The order argument is null because this is a recharge, so createPayment takes
				// its recharge branch.
				startActivityForResult(IntentFactory.createCommonPaymentActivityIntent(RechargeActivity.this
						, null, history, CommonPaymentActivity.PAY_TYPE_SCORE_RECHARGE), REQUEST_CODE_PAY);
			}
		});
	}

	public int getScoreCount()
	{
		return CommonUtils.getIntValue(binding.scoreCountEditText.getText().toString(), 0);
	}

	/** Score times its price, with 2 decimal places. */
	public String getPayAmount()
	{
		// With a price of 1 per score, 25 score gives "25.00".
		return CommonUtils.formatDouble(getScoreCount() * SCORE_PRICE, 2, false);
	}

	public void showPayAmount()
	{
		binding.payAmountText.setText(getPayAmount());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CODE_PAY)
			return;
		if (resultCode == RESULT_OK)
		{
			setResult(RESULT_OK);
			finish();
		}
		else
		{
			// A failed or cancelled payment leaves the screen open with the count kept, so the
			// user can try again.
			WidgetUtils.showToast(this, $$(R.string.sdk_common_mall_shop_order_confirm_result_pay_faliure), WidgetUtils.ToastType.ERROR);
		}
	}
}
