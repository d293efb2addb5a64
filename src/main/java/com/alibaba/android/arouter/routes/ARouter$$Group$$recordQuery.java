/*
 * Registers the recordQuery group: one detail activity, a cancel-order dialog and seven detail
 * fragments, one per record type, each put into the atlas under its camel-case path. Every route
 * except the dialog declares a single parameter, model, with TypeKind ordinal 10 (PARCELABLE), so
 * the activity and all seven fragments expect the same kind of typed extra. The dialog instead
 * takes three String parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.mine.recordquery.detail.CancelOrderDialog;
import com.mt.jxf.ui.mine.recordquery.detail.ConcessionaryRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.DepositRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.IndoorTransferDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.OtherRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.PointsRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.RecordQueryDetailActivity;
import com.mt.jxf.ui.mine.recordquery.detail.WaterRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.WithdrawalRecordDetailFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$recordQuery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first of the seven fragment routes that share the same model parameter (ordinal 10), so
    // a change to that parameter's type has to be repeated in each entry.
    atlas.put("/recordQuery/concessionaryRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, ConcessionaryRecordDetailFragment.class, "/recordquery/concessionaryrecorddetailfragment", "recordquery", new HashMap<String, Integer>() {{put("model", 10); }}, -1, Integer.MIN_VALUE));
    // CancelOrderDialog is registered as a FRAGMENT route. Its key nests under
    // depositRecordDetail, yet its group is still recordquery. All three parameters are ordinal 8,
    // so amount is typed as a String, not a number.
    atlas.put("/recordQuery/depositRecordDetail/cancelOrderDialogFragment", RouteMeta.build(RouteType.FRAGMENT, CancelOrderDialog.class, "/recordquery/depositrecorddetail/cancelorderdialogfragment", "recordquery", new HashMap<String, Integer>() {{put("date", 8); put("amount", 8); put("channel", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/recordQuery/depositRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, DepositRecordDetailFragment.class, "/recordquery/depositrecorddetailfragment", "recordquery", new HashMap<String, Integer>() {{put("model", 10); }}, -1, Integer.MIN_VALUE));
    // The key reads indoorTransferRecordDetailFragment while the class is
    // IndoorTransferDetailFragment. Lookups match the key string, not the class name.
    atlas.put("/recordQuery/indoorTransferRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, IndoorTransferDetailFragment.class, "/recordquery/indoortransferrecorddetailfragment", "recordquery", new HashMap<String, Integer>() {{put("model", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/recordQuery/otherRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, OtherRecordDetailFragment.class, "/recordquery/otherrecorddetailfragment", "recordquery", new HashMap<String, Integer>() {{put("model", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/recordQuery/pointsRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, PointsRecordDetailFragment.class, "/recordquery/pointsrecorddetailfragment", "recordquery", new HashMap<String, Integer>() {{put("model", 10); }}, -1, Integer.MIN_VALUE));
    // This is the only ACTIVITY route in the group, and its model parameter uses the same ordinal
    // 10 as the fragments.
    atlas.put("/recordQuery/recordQueryDetail", RouteMeta.build(RouteType.ACTIVITY, RecordQueryDetailActivity.class, "/recordquery/recordquerydetail", "recordquery", new HashMap<String, Integer>() {{put("model", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/recordQuery/waterRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, WaterRecordDetailFragment.class, "/recordquery/waterrecorddetailfragment", "recordquery", new HashMap<String, Integer>() {{put("model", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/recordQuery/withdrawalRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, WithdrawalRecordDetailFragment.class, "/recordquery/withdrawalrecorddetailfragment", "recordquery", new HashMap<String, Integer>() {{put("model", 10); }}, -1, Integer.MIN_VALUE));
  }
}
