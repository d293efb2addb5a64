/*
 * Screen reached at the route "/deposit/progress". Its fields are filled from Intent extras under
 * the names in the @Autowired annotations. getFragment then decides which fragment the screen
 * shows and passes the extras on to it. An order whose data part is present gets the app fragment
 * with the full set of values, including a derived typeOrder flag. Otherwise the H5 fragment is
 * used and receives only amount, actualAmount, name, point and the order.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel;
import com.mt.jxf.ui.base.BaseFragment;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/deposit/progress")
@AndroidEntryPoint
public class DepositProgressActivity extends Hilt_DepositProgressActivity<ViewDataBinding> {
    @Autowired(name = "order")
    CreateDepositOrderModel model;
    @Autowired(name = "type")
    int type;
    @Autowired(name = "amount")
    String amount;
    @Autowired(name = "actualAmount")
    String actualAmount;
    @Autowired(name = "name")
    String name;
    @Autowired(name = "point")
    int points;
    @Autowired(name = "origin")
    boolean isOriginWake;
    @Autowired(name = "maintain")
    boolean isMaintain;

    @Override
    public BaseFragment getFragment() {

        // model must be non-null here, or this throws. typeOrder is true when the order's type is
        // "json", or when its data has order type "data". For example, type "xml" with data order
        // type "data" gives true, which is sent as 1.
        boolean typeOrder = (model.getType() != null && model.getType().equals("json")) || (model.getData() != null && model.getData().getOrderType() != null && model.getData().getOrderType().equals("data"));
        // The branch depends only on whether getData() is non-null. An order with type "json" but
        // no data still takes the H5 route, and its typeOrder value is then never sent.
        if (model.getData() != null) {
            return (BaseFragment)
                    getPostcard("/deposit/progress/APPFragment")
                            .withParcelable("order", model)
                            .withInt("type", type)
                            .withInt("typeOrder", typeOrder ? 1 : 0)
                            .withString("amount", amount)
                            .withString("actualAmount", actualAmount)
                            .withInt("point", points)
                            .withBoolean("origin", isOriginWake)
                            .withBoolean("maintain", isMaintain)
                            .withString("name", name)
                            .navigation();
        }
        // This route forwards no type, typeOrder, origin or maintain values, so the H5 fragment
        // does not receive them.
        return (BaseFragment)
                getPostcard("/deposit/progress/H5Fragment")
                        .withString("amount", amount)
                        .withString("actualAmount", actualAmount)
                        .withString("name", name)
                        .withInt("point", points)
                        .withParcelable("order", model)
                        .navigation();
    }
}
