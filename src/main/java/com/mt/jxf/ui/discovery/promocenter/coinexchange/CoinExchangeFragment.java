/*
 * Coin-exchange screen. The presenter pushes the points balance and ratio into showExchangeInfo,
 * which caches them in pointsBalance and exchangeRatio for every later check. The 10, 50, 100 and
 * other options, the all link and the exchange button share one debounced listener. A TextWatcher
 * on the amount field recomputes the cost (amount × ratio), highlights the matching option and
 * enables or disables the button. The exchange button passes balance, cost, amount and ratio to
 * the presenter, whose success callback updates the balance and opens a dialog. initViewsAndEvents
 * must run before any view callback, because the callbacks use the view fields it assigns.
 */
package com.mt.jxf.ui.discovery.promocenter.coinexchange;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvonor.runtime.utils.DebounceClickListener;
import com.norvonor.sport.ui.ThemeManager;
import com.blankj.utilcode.util.SpanUtils;
import com.mt.jxf.R;
import com.mt.jxf.databinding.FragmentCoinExchangeBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.common.dialog.CoinExchangeSuccessDialog;
import com.mt.jxf.ui.utils.NumberUtil;
import com.mt.jxf.ui.utils.UiUtils;
import com.mt.jxf.utils.GLogger;

@Route(path = "/promoCenter/coinExchangeFragment")
public class CoinExchangeFragment extends BaseTitleFragment<CoinExchangeContract.CoinExchangePresenter, FragmentCoinExchangeBinding> implements
        CoinExchangeContract.CoinExchangeView {
    /**
     * Assigned in initViewsAndEvents from the binding; they stay null if the binding is null
     * there.
     */
    public TextView titleView,expireTipView,ratioTipView,hintView,secondaryTipView,noteView;
    public TextView tipView;
    public EditText amountInput;
    public Button exchangeButton;
    public TextView balanceView;
    public LinearLayout  option10Layout;
    public LinearLayout  option50Layout;
    public LinearLayout option100Layout;
    public LinearLayout optionOtherLayout;
    /**
     * Balance as a decimal string, set by showExchangeInfo and replaced after each successful
     * exchange; each click branch checks it for empty before parsing.
     */
    public String pointsBalance;
    /**
     * Points needed per unit of amount; each cost check multiplies the entered amount by it.
     */
    public String exchangeRatio;


    /**
     * Caches balance and ratio, then fills the balance label, the expiry tip and the ratio tip
     * from them.
     */
    @Override
    public void showExchangeInfo(String integral, String ratio) {
        this.pointsBalance = integral;
        this.exchangeRatio = ratio;
        balanceView.setText(NumberUtil.formatThousands(String.valueOf(NumberUtil.truncateToScale(integral, 2))));
        expireTipView.setText(getString(R.string.expire_amount_tips,NumberUtil.formatThousands(String.valueOf(NumberUtil.truncateToScale(integral, 2)))));
        // The ratio is parsed as a float and turned back into a string before truncation, so "1.5"
        // stays "1.5" but "2" becomes "2.0"; a non-numeric ratio throws NumberFormatException
        // here.
        ratioTipView.setText(getString(R.string.coin_exchange_tips,NumberUtil.truncateToTwoDecimals(String.valueOf(NumberUtil.truncateToScale( String.valueOf(1.0f*Float.parseFloat(ratio)), 2)))));
        // Plain string match against "0": the expiry tip is hidden but keeps its space only when
        // the truncated balance reads exactly "0".
        if (TextUtils.equals(NumberUtil.truncateToTwoDecimals(integral),String.valueOf(0))) {
            expireTipView.setVisibility(View.INVISIBLE);
        } else {
            expireTipView.setVisibility(View.VISIBLE);
        }
        // Clears any tip left over from an earlier load.
        showTip(null);
    }

    /**
     * Receives the new balance already computed by the presenter; only pointsBalance is updated,
     * so exchangeRatio keeps its loaded value.
     */
    @Override
    public void showExchangeSuccess(String integral,String amount,String integralNum) {
        this.pointsBalance = integral;
        // The dialog shows the entered amount after the currency symbol as the credited amount and
        // the points spent as coin; its confirm listener does nothing.
        addDialogFragmentToContent(new CoinExchangeSuccessDialog.Builder()
                .withTitle("兑换成功")
                .withAccountTitle("转出账户")
                .withAccount("主账户")
                .withAmountTitle("到账金额")
                .withAmount(getString(R.string.rmb_symbol)+integralNum)
                .withCoin(amount)
                .withConfirmListener(it->{

                })
                .build(),null);
        // Refreshes the same balance views as showExchangeInfo; the ratio tip is left unchanged.
        balanceView.setText(NumberUtil.formatThousands(String.valueOf(NumberUtil.truncateToScale(integral, 2))));
        expireTipView.setText(getString(R.string.expire_amount_tips,NumberUtil.formatThousands(String.valueOf(NumberUtil.truncateToScale(integral, 2)))));
        if (TextUtils.equals(NumberUtil.truncateToTwoDecimals(integral),String.valueOf(0))) {
            expireTipView.setVisibility(View.INVISIBLE);
        } else {
            expireTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 右功能按钮点击回调
     *
     * @param view 右功能按钮view
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Opens the transaction record screen, passing "金币" as its type.
        ARouter.getInstance().build("/mine/transactionRecord")
                .withString("type", "金币").navigation();
    }

    @Override
    public void showTip(String tip) {
        // null hides the tip with GONE, so it frees its layout space, and clears the text; any
        // other string, including an empty one, makes it visible.
        if (tip == null) {
            tipView.setVisibility(View.GONE);
            tipView.setText("");
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tip);
        }
    }

    @Override
    public boolean isRightFunctionVisible() {
     return true;
    }

    @Override
    public int getTitleText() {
        return R.string.coin_exchange;
    }

    @Override
    public int getRightFunctionIcon() {
        return R.drawable.coupons_center_explanation;
    }

    /**
     * Each call builds a new presenter, which takes the repository singleton in its constructor.
     */
    @Override
    public CoinExchangeContract.CoinExchangePresenter generatePresenter() {
        return new CoinExchangePresenterImpl();
    }

    @Nullable
    @Override
    public FragmentCoinExchangeBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is not attached to the container here.
        return FragmentCoinExchangeBinding.inflate(inflater, container, false);
    }



    /**
     * Binds the view fields and installs the click and text listeners. If the binding is null it
     * returns before any of this, and the fields and listeners stay unset.
     */
    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        ThemeManager.INSTANCE.updateStatusBar(requireActivity());
        if (getBinding() == null) {
            return;
        }
        balanceView = getBinding().tvPointsBalance;
        expireTipView = getBinding().tvExpireTips;
        ratioTipView = getBinding().tvExchangeTips;
        amountInput = getBinding().etExchangeAmount;
        option10Layout = getBinding().llExchange10;
        option50Layout = getBinding().llExchange50;
        option100Layout = getBinding().llExchange100;
        optionOtherLayout = getBinding().llExchangeOther;
        exchangeButton = getBinding().exchangeBtn;
        tipView = getBinding().tvTip;
        // One callback serves all six clickable views and branches on the view id. Every branch
        // returns null as the callback's result.
        DebounceClickListener listener = new DebounceClickListener((it)->{
            final int resId = it.getId();
            if (resId == R.id.tv_coin_all) {
                try {
                    // Both values come from showExchangeInfo; until it has run, the user is asked
                    // to refresh.
                    if (TextUtils.isEmpty(pointsBalance) || TextUtils.isEmpty(exchangeRatio)) {
                        //没有初始化数据
                        showErrorMsg(R.string.pls_refresh_to_load_points_balance);
                        return null;
                    }

                    // Cost of one unit; if even one unit costs more than the balance, the all
                    // option falls back to other and clears the field.
                    float pointPrice = 1.0f * Float.parseFloat(exchangeRatio);
                    if (pointPrice > Float.parseFloat(pointsBalance)) {
                        //兑换金额超过余额

                        showTip(getString(R.string.points_not_enough_and_deposit_to_get_more));

                        // The tip shown above survives the watcher run caused by clearing the
                        // field, because the watcher clears tips only for non-empty input.
                        selectExchangeOption(optionOtherLayout);

                        amountInput.setText("");

                        return null;
                    }

                    // The largest amount the balance covers, from balance ÷ ratio at scale 0. For
                    // example, balance 250 and ratio 3 give 83.33, which becomes 83 if rounded
                    // down.
                    float amount = UiUtils.divideFloatsRoundDown(Float.parseFloat(pointsBalance),
                            Float.parseFloat(exchangeRatio), 0);

                    // String.valueOf on the float gives "83.0", which is truncated before it is
                    // written to the field.
                    UiUtils.setTextAndMoveCursor(amountInput,
                            NumberUtil.truncateToTwoDecimals(String.valueOf(amount)));
                } catch (Exception e) {
                    // Parse failures in this branch are only logged, and nothing is shown to the
                    // user.
                    GLogger.e(e.getMessage());
                }

            }else if (resId == R.id.exchange_btn) {
                // A true result stops the exchange before any parsing.
                boolean empty = UiUtils.validateEditTextResource(amountInput, R.string.pls_input_points_amount);
                if (empty) {
                    return null;
                }
                String yunScoreStr = UiUtils.getTrimmedEditText(amountInput);
                try {
                    float pointBalance = Float.parseFloat(yunScoreStr);
                    //所需积分
                    float retMoney = pointBalance * Float.parseFloat(exchangeRatio);
                    if (TextUtils.isEmpty(pointsBalance) || TextUtils.isEmpty(exchangeRatio)) {
                        //没有初始化数据
                        showErrorMsg(R.string.pls_refresh_to_load_points_balance);
                        return null;
                    }

                    // A cost equal to the balance is allowed; only a strictly larger cost is
                    // refused.
                    if (retMoney > Float.parseFloat(pointsBalance)) {
                        //兑换金额超过余额
                        showTip(getString(R.string.points_not_enough_and_deposit_to_get_more));
                        return null;
                    }

                    // The cost goes out as a truncated string, and the presenter subtracts it from
                    // pointsBalance to get the new balance.
                    mPresenter.exchangeCoins(pointsBalance,NumberUtil.truncateToTwoDecimals(String.valueOf(retMoney)),yunScoreStr,exchangeRatio);
                } catch (Exception e) {
                    GLogger.e(e.getMessage());
                    // Any exception in this block, including a non-numeric amount, shows the
                    // correct-number message.
                    showErrorMsg(R.string.pls_input_correct_number);

                    return null;
                }
            } else if (resId == R.id.ll_exchange_10) {
                // The option is highlighted and the field filled before the data check, so both
                // change even when balance or ratio are missing.
                selectExchangeOption(option10Layout);

                UiUtils.setTextAndMoveCursor(amountInput, "10");

                try {
                    if (TextUtils.isEmpty(pointsBalance) || TextUtils.isEmpty(exchangeRatio)) {
                        //没有初始化数据
                        showErrorMsg(R.string.pls_refresh_to_load_points_balance);
                        return null;
                    }

                    float pointBalance = Float.parseFloat("10");
                    //所需积分
                    float retMoney = pointBalance * Float.parseFloat(exchangeRatio);

                    // Cost check for the preset. For example, 10 × ratio 2 gives 20 points against
                    // the balance.
                    if (retMoney > Float.parseFloat(pointsBalance)) {
                        //兑换金额超过余额
                        showTip(getString(R.string.points_not_enough_and_deposit_to_get_more));
                        // In this branch a shortage also disables the button; the 50 and 100
                        // branches only show the tip.
                        exchangeButton.setEnabled(false);
                    }
                } catch (Exception e) {
                    GLogger.e(e.getMessage());
                }
            } else if (resId == R.id.ll_exchange_50) {
                selectExchangeOption(option50Layout);
                UiUtils.setTextAndMoveCursor(amountInput, "50");

                try {
                    if (TextUtils.isEmpty(pointsBalance) || TextUtils.isEmpty(exchangeRatio)) {
                        //没有初始化数据
                        showErrorMsg(R.string.pls_refresh_to_load_points_balance);
                        return null;
                    }

                    float pointBalance = Float.parseFloat("50");
                    //所需积分
                    float retMoney = pointBalance * Float.parseFloat(exchangeRatio);

                    if (retMoney > Float.parseFloat(pointsBalance)) {
                        //兑换金额超过余额
                        showTip(getString(R.string.points_not_enough_and_deposit_to_get_more));
                    }
                } catch (Exception e) {
                    GLogger.e(e.getMessage());
                }
            } else if (resId == R.id.ll_exchange_100) {
                selectExchangeOption(option100Layout);

                UiUtils.setTextAndMoveCursor(amountInput, "100");
                try {
                    if (TextUtils.isEmpty(pointsBalance) || TextUtils.isEmpty(exchangeRatio)) {
                        //没有初始化数据
                        showErrorMsg(R.string.pls_refresh_to_load_points_balance);
                        return null;
                    }

                    float pointBalance = Float.parseFloat("100");
                    //所需积分
                    float retMoney = pointBalance * Float.parseFloat(exchangeRatio);

                    if (retMoney > Float.parseFloat(pointsBalance)) {
                        //兑换金额超过余额
                        showTip(getString(R.string.points_not_enough_and_deposit_to_get_more));
                    }
                } catch (Exception e) {
                    GLogger.e(e.getMessage());
                }
            } else if (resId == R.id.ll_exchange_other) {
                selectExchangeOption(optionOtherLayout);

                // Setting the field to empty runs the TextWatcher, which sees empty text, keeps
                // other selected and disables the button.
                amountInput.setText("");
                try {
                    if (TextUtils.isEmpty(pointsBalance) || TextUtils.isEmpty(exchangeRatio)) {
                        //没有初始化数据
                        showErrorMsg(R.string.pls_refresh_to_load_points_balance);
                        return null;
                    }
                } catch (Exception e) {
                    GLogger.e(e.getMessage());
                }
            }
            return null;
        });
        // All six views share this one listener, which branches on their ids.
        getBinding().tvCoinAll.setOnClickListener(listener);
        getBinding().exchangeBtn.setOnClickListener(listener);
        getBinding().llExchange10.setOnClickListener(listener);
        getBinding().llExchange50.setOnClickListener(listener);
        getBinding().llExchange100.setOnClickListener(listener);
        getBinding().llExchangeOther.setOnClickListener(listener);

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is wiped. setText(null) re-enters this method with empty text, which
                // selects other and disables the button before the return here.
                if (TextUtils.equals(s,String.valueOf(0))) {
                    amountInput.setText(null);
                    exchangeButton.setEnabled(false);
                    return;
                }
                String amountStr = s.toString();
                // These are exact string matches, so "10.0" or "010" select other.
                if (TextUtils.equals(amountStr, String.valueOf(10))) {
                    selectExchangeOption(option10Layout);
                } else if (TextUtils.equals(amountStr, String.valueOf(50))) {
                    selectExchangeOption(option50Layout);
                } else if (TextUtils.equals(amountStr, String.valueOf(100))) {
                    selectExchangeOption(option100Layout);
                } else {
                    selectExchangeOption(optionOtherLayout);
                }

                // Empty or all-zero text such as "000" disables the button and leaves the current
                // tip in place.
                if (TextUtils.isEmpty(amountStr)
                        || amountStr.matches("^0+$")) {

                    exchangeButton.setEnabled(false);
                } else {
                    // Clears the previous tip before the cost or shortage tip replaces it.
                    showTip(null);

                    try {
                        float pointBalance = Float.parseFloat(amountStr);
                        //所需积分
                        float retMoney = pointBalance * Float.parseFloat(exchangeRatio);

                        if (retMoney > Float.parseFloat(pointsBalance)) {
                            //兑换金额超过余额
                            showTip(getString(R.string.points_not_enough_and_deposit_to_get_more));
                            exchangeButton.setEnabled(false);
                        } else {

                            // toString() yields plain text, so the tip reads the label followed by
                            // the truncated cost.
                            String point = new SpanUtils()
                                    .append(getString(R.string.tip_need_points_amount))
                                    .append(NumberUtil.truncateToTwoDecimals(String.valueOf(retMoney)))
                                    .setForegroundColor(UiUtils.getColor2(R.color.color_b83a3f))
                                    .create()
                                    .toString();

                            showTip(point);
                            exchangeButton.setEnabled(true);
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged, and the button keeps its previous state.
                        GLogger.e(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Highlights one of the four option layouts by its id. The chosen one gets the button
     * background and white text, the other three get the sidebar background and the primary text
     * colour. A layout with any other id changes nothing. It uses getBinding() and
     * requireActivity(), so it must run while the fragment is attached and its binding exists.
     */
    public final void selectExchangeOption(LinearLayout layout) {
        int resId = layout.getId();
        if (resId == R.id.ll_exchange_10) {
            option10Layout.setBackgroundResource(R.drawable.shape_common_button_bg);
            option50Layout.setBackgroundResource(R.drawable.shape_sidebar_bg);
            option100Layout.setBackgroundResource(R.drawable.shape_sidebar_bg);
            optionOtherLayout.setBackgroundResource(R.drawable.shape_sidebar_bg);
            
            getBinding().tvExchange10.setTextColor(requireActivity().getColor(R.color.color_FFFFFF));
            getBinding().tvExchange50.setTextColor(requireActivity().getColor(R.color.color_text_primary));
            getBinding().tvExchange100.setTextColor(requireActivity().getColor(R.color.color_text_primary));
            getBinding().tvExchangeOther.setTextColor(requireActivity().getColor(R.color.color_text_primary));
        } else if (resId == R.id.ll_exchange_50) {
            option50Layout.setBackgroundResource(R.drawable.shape_common_button_bg);
            option10Layout.setBackgroundResource(R.drawable.shape_sidebar_bg);
            option100Layout.setBackgroundResource(R.drawable.shape_sidebar_bg);
            optionOtherLayout.setBackgroundResource(R.drawable.shape_sidebar_bg);

            getBinding().tvExchange10.setTextColor(requireActivity().getColor(R.color.color_text_primary));
            getBinding().tvExchange50.setTextColor(requireActivity().getColor(R.color.color_FFFFFF));
            getBinding().tvExchange100.setTextColor(requireActivity().getColor(R.color.color_text_primary));
            getBinding().tvExchangeOther.setTextColor(requireActivity().getColor(R.color.color_text_primary));
        }  else if (resId == R.id.ll_exchange_100) {
            option100Layout.setBackgroundResource(R.drawable.shape_common_button_bg);
            option10Layout.setBackgroundResource(R.drawable.shape_sidebar_bg);
            option50Layout.setBackgroundResource(R.drawable.shape_sidebar_bg);
            optionOtherLayout.setBackgroundResource(R.drawable.shape_sidebar_bg);

            getBinding().tvExchange10.setTextColor(requireActivity().getColor(R.color.color_text_primary));
            getBinding().tvExchange50.setTextColor(requireActivity().getColor(R.color.color_text_primary));
            getBinding().tvExchange100.setTextColor(requireActivity().getColor(R.color.color_FFFFFF));
            getBinding().tvExchangeOther.setTextColor(requireActivity().getColor(R.color.color_text_primary));
        } else if (resId == R.id.ll_exchange_other) {
            optionOtherLayout.setBackgroundResource(R.drawable.shape_common_button_bg);
            option10Layout.setBackgroundResource(R.drawable.shape_sidebar_bg);
            option50Layout.setBackgroundResource(R.drawable.shape_sidebar_bg);
            option100Layout.setBackgroundResource(R.drawable.shape_sidebar_bg);

            getBinding().tvExchange10.setTextColor(requireActivity().getColor(R.color.color_text_primary));
            getBinding().tvExchange50.setTextColor(requireActivity().getColor(R.color.color_text_primary));
            getBinding().tvExchange100.setTextColor(requireActivity().getColor(R.color.color_text_primary));
            getBinding().tvExchangeOther.setTextColor(requireActivity().getColor(R.color.color_FFFFFF));
        }
    }
}
