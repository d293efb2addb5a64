/*
 * Prepares deposit-discount screen data with three independent static conversions. Platform beans
 * are flagged as selected and given hint text from GlobalCache. Discount type entries for one
 * platform become DepositDiscountModel objects. A map of platform lists becomes a list of
 * TransferPlatInfo objects.
 */
package com.mt.jxf.ui.mine.coupons.mapper;

import android.text.TextUtils;

import com.mt.jxf.R;
import com.mt.jxf.core.net.local.GlobalCache;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.depositdiscount.entity.DepositDiscountInitResponse;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.model.DepositDiscountModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DepositGiftMapper {
    /**
     * Changes the beans in place and returns the same list; null or empty input is returned
     * unchanged.
     */
    public static ArrayList<PlatformBean> markPlatformSelection(ArrayList<PlatformBean> platList, String selectedPlat) {
        if (platList != null && !platList.isEmpty()) {
            String rtgRewardPlat = UiUtils.getStringById(R.string.deposit_discount_agin_code);
            String centerWalletPlat = UiUtils.getStringById(R.string.deposit_discount_center_wallet_code);
            GlobalCache globalCache = GlobalCache.getInstance();
            String slotKey = globalCache.getSlotKey();
            String slotHint = globalCache.getSlotPlatformHint();
            String aginKey = globalCache.getAginKey();
            String aginHint = globalCache.getAginPlatformHint();

            for (PlatformBean bean : platList) {
                String platCode = bean.getCode();

                //先统一标记是否是选中平台
                bean.setSelected(TextUtils.equals(selectedPlat, platCode));
                //为AGIN平台添加提示
                if (TextUtils.equals(platCode, aginKey) || TextUtils.equals(platCode, rtgRewardPlat)) {
                    bean.setShowHint(true);
                    bean.setHintTxt(aginHint);
                }

                //额外为电子和中心钱包添加电子提示
                if (TextUtils.equals(platCode, slotKey) || TextUtils.equals(platCode, centerWalletPlat)) {
                    //电子
                    bean.setShowHint(true);
                    // Checked after the AGIN rule, so a code matching both ends with the slot
                    // hint. This method only switches hints on, so a hint set earlier on a bean
                    // stays on.
                    bean.setHintTxt(slotHint);
                }
            }
        }
        return platList;
    }

    public static ArrayList<DepositDiscountModel> toDepositDiscountModels(List<DepositDiscountInitResponse.TypeListBean> typeList, String targetPlat) {
        // Returns null for null or empty input but an empty list when no entry matches targetPlat,
        // so callers must handle both results.
        if (typeList != null && !typeList.isEmpty()) {
            ArrayList<DepositDiscountModel> result = new ArrayList<>();
            for (DepositDiscountInitResponse.TypeListBean bean : typeList) {
                if (bean == null) continue;
                //只筛选指定平台的优惠
                if (TextUtils.equals(bean.getPlatformId(), targetPlat)) {
                    int id = bean.getId();
                    String code = bean.getTitleId();//优惠标题ID
                    String alias = bean.getAliasTitle();//优惠标题
                    float maxGift = bean.getPercent();
                    int mul = bean.getBetMultiples();
                    float maxDeposit = bean.getLimitMoney();
                    // The multiple is joined with a resource string, e.g. 3 becomes "3" followed
                    // by that text.
                    String mulStr = mul + UiUtils.getStringById(R.string.multiple_running_water);
                    DepositDiscountModel model = new DepositDiscountModel(id, code, alias, mulStr, maxGift, maxDeposit);
                    result.add(model);
                }
            }
            return result;
        }
        return null;
    }

    public static ArrayList<TransferPlatInfo> toTransferPlatInfos(Map<String, ArrayList<PlatformBean>> filterMap) {
        ArrayList<TransferPlatInfo> result = new ArrayList<>();
        if (filterMap != null && !filterMap.isEmpty()) {
            // Creates one info per key, in the map's own key order, which a HashMap does not fix.
            // Null or empty input yields an empty list.
            for (String key : filterMap.keySet()) {
                TransferPlatInfo info = new TransferPlatInfo();
                info.setPlatKey(key);
                info.setPlatformBeans(filterMap.get(key));
                result.add(info);
            }
        }
        return result;
    }
}
