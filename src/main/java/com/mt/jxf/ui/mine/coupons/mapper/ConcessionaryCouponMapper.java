/*
 * Turns coupon response entries into ConcessionaryCouponModel objects for display: one builder for
 * expired entries, one for unused entries, and two grouping methods that call those builders. Each
 * builder fills the model's list-valued fields with a single entry taken from one coupon. The
 * grouping methods walk the response list in order and can keep only one coupon type. Entries that
 * share a non-empty mutual-exclusion id are merged into one model by appending to those lists, so
 * index k of each list describes the k-th merged coupon. Entries with no mutual-exclusion id each
 * get their own model.
 */
package com.mt.jxf.ui.mine.coupons.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mt.jxf.data.model.promocenter.coupons.entity.ExpiredConcessionaryCouponResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.UnusedConcessionaryCouponResponse;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConcessionaryCouponMapper {

    /**
     * Builds a model from one expired entry. The mutualExclusion argument only chooses the type
     * variant; the stored mutual-exclusion value is read from the bean itself. groupExpiredCoupons
     * passes bean.getMutualExclusion(), so in that path the two agree.
     */
    @NonNull
    public static ConcessionaryCouponModel buildExpiredCoupon(ExpiredConcessionaryCouponResponse.PageContent bean, String mutualExclusion) {
        ConcessionaryCouponModel model = new ConcessionaryCouponModel();
        //1.首位设置优惠券类型
        String couponType = bean.getCouponType();
        // couponType must not be null, since a switch on a null String throws
        // NullPointerException. Codes other than "319" and "419" leave the type unset by this
        // method. A null or empty mutualExclusion picks the plain variant and any other value the
        // MIX variant, e.g. "319" with "" gives RECHARGE_GIFT and "319" with "A" gives
        // RECHARGE_GIFT_MIX.
        switch (couponType) {
            case "319"://充值优惠券
                if (mutualExclusion == null || TextUtils.isEmpty(mutualExclusion)) {
                    model.setCouponType(ConcessionaryCouponModel.RECHARGE_GIFT);
                } else {
                    model.setCouponType(ConcessionaryCouponModel.RECHARGE_GIFT_MIX);
                }
                break;
            case "419"://彩金签到券
                if (mutualExclusion == null || TextUtils.isEmpty(mutualExclusion)) {
                    model.setCouponType(ConcessionaryCouponModel.RED_ENVELOPE);
                } else {
                    model.setCouponType(ConcessionaryCouponModel.RED_ENVELOPE_MIX);
                }
                break;
        }
        //2.逐个取值设置
        //①.设置优惠券Id
        model.setId(bean.getId());
        //②.设置优惠券编码
        String couponCode = bean.getCouponCode();
        // Wrapped in a one-entry list so groupExpiredCoupons can append the codes of later coupons
        // with the same mutual-exclusion id; the other list fields below follow the same pattern.
        ArrayList<String> couponCodeList = new ArrayList<>();
        couponCodeList.add(couponCode);
        model.setCouponCode(couponCodeList);
        //③.设置优惠券标题
        model.setCouponTitle(bean.getCouponTitle());
        //④.设置优惠券名字
        model.setCouponName(bean.getTitle());
        //⑤.设置优惠券状态,这里默认为2(失效)
        model.setCouponStatus(ConcessionaryCouponModel.EXPIRED);
        //⑥.设置适用平台
        model.setPlatformType(bean.getPlatformType());
        model.setPlatform(bean.getPlatformTypeName());
        //⑦.设置流水备注
        ArrayList<String> remarkList = new ArrayList<>();
        remarkList.add(bean.getBetMultiplesRemark());
        model.setBetMultiplesRemark(remarkList);
        //⑧.设置游戏类型
        ArrayList<String> gameTypesStrList = new ArrayList<>();
        // getGameTypesStr must not be null. Only the outer whitespace is trimmed, so " 1, 2 "
        // gives ["1", " 2"]. An empty string yields one empty element, and String.split drops
        // trailing empty parts after a final comma.
        String gameTypesStr = bean.getGameTypesStr().trim();
        String[] split = gameTypesStr.split(",");
        for (String s : split) {
            gameTypesStrList.add(s);
        }
        model.setGameTypesStr(gameTypesStrList);
        //⑨.设置会员资金上限
        ArrayList<Float> limitMoneyList = new ArrayList<>();
        limitMoneyList.add(bean.getLimitMoney());
        model.setLimitMoney(limitMoneyList);
        //⑩.设置派彩上限
        model.setMaxAmount(bean.getMaxAmount());
        //⑪.设置派彩下限
        ArrayList<Float> minAmountList = new ArrayList<>();
        minAmountList.add(bean.getMinAmount());
        model.setMinAmount(minAmountList);
        //⑫.设置适用平台名字
        model.setSuitablePlatforms(bean.getPlatformName());
        //⑬.设置适用平台ID
        model.setSuitablePlatformsId(bean.getPlatformId());
        //⑭.设置互斥券状态
        model.setMutualExclusion(bean.getMutualExclusion());
        //设置领取条件
        ArrayList<String> gameTypesList = new ArrayList<>();
        // Each coupon contributes one raw gameTypes entry, kept separate from the comma-split game
        // type list built above.
        gameTypesList.add(bean.getGameTypes());
//        ⑮.设置领取条件标题
        model.setGameTypes(gameTypesList);
//        ( 16 ) .设置优惠券流水倍数
        List<Integer> betMultiplesList = new ArrayList<>();
        // Stored as a min/max pair, so after merging, entries 2k and 2k+1 hold the k-th coupon's
        // multiples, e.g. two coupons with 3–5 and 8–10 give [3, 5, 8, 10].
        betMultiplesList.add(bean.getMinMultiples());
        betMultiplesList.add(bean.getMaxMultiples());
        model.setBetMultiples(betMultiplesList);
//        ( 17 ) .设置优惠券有效期
        String remark = bean.getRemark();
        ArrayList<String> valitityPeriodList = new ArrayList<>();
        valitityPeriodList.add(remark);
        model.setValidityPeriod(valitityPeriodList);
//        ( 18 ) .设置优惠券赠送彩金
        float giftAmount = bean.getGiftAmount();
        ArrayList<String> giftAmountList = new ArrayList<>();
        // String.valueOf on a float keeps a decimal part, e.g. 10f becomes "10.0", so consumers
        // receive text rather than a number.
        giftAmountList.add(String.valueOf(giftAmount));
        model.setGiftAmount(giftAmountList);
//        ( 19 ) .设置优惠券赠送比例对应的字符串
        ArrayList<String> giftPercentStr = new ArrayList<>();
        // TextUtils.isEmpty is true for null as well as "", so either falls back to "0";
        // limitDeposit below uses the same rule.
        giftPercentStr.add(TextUtils.isEmpty(bean.getPercentStr()) ? "0" : bean.getPercentStr());
        model.setGiftPercent(giftPercentStr);
//        ( 20 ) .设置优惠券赠送比例
        float percent = bean.getPercent();
        ArrayList<Float> giftPercent = new ArrayList<>();
        giftPercent.add(percent);
        model.setGiftPercentF(giftPercent);
//        ( 21 ) .设置优惠券单次最高领取金额
        ArrayList<String> limitDepositList = new ArrayList<>();
        limitDepositList.add(TextUtils.isEmpty(bean.getLimitDeposit()) ? "0" : bean.getLimitDeposit());
        model.setLimitDeposit(limitDepositList);
        return model;
    }

    /**
     * Builds a model from one unused entry. Beyond the fields the expired builder fills, it also
     * sets the status from the bean, lave, the bet-multiple description, the effective date range
     * and the deposit time window.
     */
    @NonNull
    public static ConcessionaryCouponModel buildUnusedCoupon(UnusedConcessionaryCouponResponse.PageContent bean, String mutualExclusion) {
        ConcessionaryCouponModel model = new ConcessionaryCouponModel();
        //1.首位设置优惠券类型
        String couponType = bean.getCouponType();
        // Same type rule as the expired builder: a null couponType throws, and unknown codes leave
        // the type unset.
        switch (couponType) {
            case "319"://充值优惠券
                if (mutualExclusion == null || TextUtils.isEmpty(mutualExclusion)) {
                    model.setCouponType(ConcessionaryCouponModel.RECHARGE_GIFT);
                } else {
                    model.setCouponType(ConcessionaryCouponModel.RECHARGE_GIFT_MIX);
                }
                break;
            case "419"://彩金签到券
                if (mutualExclusion == null || TextUtils.isEmpty(mutualExclusion)) {
                    model.setCouponType(ConcessionaryCouponModel.RED_ENVELOPE);
                } else {
                    model.setCouponType(ConcessionaryCouponModel.RED_ENVELOPE_MIX);
                }
                break;
        }
        //2.逐个取值设置
        //①.设置优惠券Id
        model.setId(bean.getId());
        //③.设置优惠券标题
        model.setCouponTitle(bean.getCouponTitle());
        //④.设置优惠券名字
        model.setCouponName(bean.getTitle());
        //⑤.设置优惠券状态
        String status = bean.getStatus();
        // Status "1" maps to UNUSED and "2" to USED. Any other value leaves the status unset here,
        // and a null status throws NullPointerException in the switch.
        switch (status) {
            case "1":
                model.setCouponStatus(ConcessionaryCouponModel.UNUSED);
                break;
            case "2":
                model.setCouponStatus(ConcessionaryCouponModel.USED);
                break;
        }
        //⑧.设置游戏类型
        ArrayList<String> gameTypesStrList = new ArrayList<>();
        String gameTypesStr = bean.getGameTypesStr().trim();
        String[] split = gameTypesStr.split(",");
        for (String s : split) {
            gameTypesStrList.add(s);
        }
        model.setGameTypesStr(gameTypesStrList);
        //⑥.设置适用平台
        model.setPlatformType(bean.getPlatformType());
        model.setPlatform(bean.getPlatformTypeName());
        //⑨.设置会员资金上限
        ArrayList<Float> limitMoneyList = new ArrayList<>();
        limitMoneyList.add(bean.getLimitMoney());
        model.setLimitMoney(limitMoneyList);
        //⑩.设置派彩上限
        model.setMaxAmount(bean.getMaxAmount());
        //⑪.设置派彩下限
        ArrayList<Float> minAmountList = new ArrayList<>();
        minAmountList.add(bean.getMinAmount());
        model.setMinAmount(minAmountList);
        //⑫.设置适用平台名字
        model.setSuitablePlatforms(bean.getPlatformName());
        model.setSuitablePlatformsId(bean.getPlatformId());
        //( 19 ) .设置优惠券赠送比例对应的字符串
        ArrayList<String> giftPercentStr = new ArrayList<>();
        giftPercentStr.add(TextUtils.isEmpty(bean.getPercentStr()) ? "0" : bean.getPercentStr());
        model.setGiftPercent(giftPercentStr);

        //(-1).设置有效日期
        int lave = bean.getLave();
        // Here the mutual-exclusion value comes from the parameter rather than the bean.
        // groupUnusedCoupons passes the bean's own value, so grouping compares the same key.
        model.setMutualExclusion(mutualExclusion);
        model.setLave(lave);
        ArrayList<String> gameTypesList = new ArrayList<>();
        gameTypesList.add(bean.getGameTypes());
        model.setGameTypes(gameTypesList);
        ArrayList<String> BetMultiplesDescription = new ArrayList<>();
        BetMultiplesDescription.add(bean.getBetMultiplesDescription());
        model.setBetMultiplesDescription(BetMultiplesDescription);
//        ( 17 ) .设置流水备注
        ArrayList<String> BetMultiplesRemark = new ArrayList<>();
        BetMultiplesRemark.add(bean.getBetMultiplesRemark());
        model.setBetMultiplesRemark(BetMultiplesRemark);
        //处理是否本月有效
        String effectiveStartTimeStr = bean.getEffectiveStartTimeStr();
        String effectiveEndTimeStr = bean.getEffectiveEndTimeStr();
        if (effectiveStartTimeStr == null || TextUtils.isEmpty(effectiveStartTimeStr)) {
            model.setEffectiveStartTimeStr("");
        } else {
            // Keeps only the text before the first space, e.g. a date followed by a space and a
            // time keeps just the date. A null or empty value becomes "".
            model.setEffectiveStartTimeStr(effectiveStartTimeStr.split((" "))[0]);
        }
        if (effectiveEndTimeStr == null || TextUtils.isEmpty(effectiveEndTimeStr)) {
            model.setEffectiveEndTimeStr("");
        } else {
            model.setEffectiveEndTimeStr(effectiveEndTimeStr.split((" "))[0]);
        }

        //处理有效存款时间限制
        String startTimeDepositStr = bean.getStartTimeDepositStr();
        String endTimeDepositStr = bean.getEndTimeDepositStr();
        ArrayList<String> depositTimeStrlist = new ArrayList<>();
        // With no deposit start time, the single entry is the text 无限制. Otherwise the entry is
        // start and end joined by 至, each cut at its first space. endTimeDepositStr must be
        // non-null whenever the start is set, or split throws NullPointerException.
        if (startTimeDepositStr == null || TextUtils.isEmpty(startTimeDepositStr)) {
            depositTimeStrlist.add("无限制");
            model.setDepositTimeStr(depositTimeStrlist);
        }else {
            startTimeDepositStr = startTimeDepositStr.split(" ")[0];
            endTimeDepositStr = endTimeDepositStr.split(" ")[0];
            depositTimeStrlist.add( startTimeDepositStr + "至" + endTimeDepositStr);
            model.setDepositTimeStr(depositTimeStrlist);
        }
//        ( 16 ) .设置优惠券流水倍数
        List<Integer> betMultiplesList = new ArrayList<>();
        betMultiplesList.add(bean.getMinMultiples());
        betMultiplesList.add(bean.getMaxMultiples());
        model.setBetMultiples(betMultiplesList);
//        ( 17 ) .设置优惠券有效期
        String remark = bean.getRemark();
        ArrayList<String> valitityPeriodList = new ArrayList<>();
        valitityPeriodList.add(remark);
        model.setValidityPeriod(valitityPeriodList);
//        ( 18 ) .设置优惠券赠送彩金
        float giftAmount = bean.getGiftAmount();
        ArrayList<String> giftAmountList = new ArrayList<>();
        giftAmountList.add(String.valueOf(giftAmount));
        model.setGiftAmount(giftAmountList);

//        ( 20 ) .设置优惠券赠送比例
        float percent = bean.getPercent();
        ArrayList<Float> giftPercent = new ArrayList<>();
        giftPercent.add(percent);
        model.setGiftPercentF(giftPercent);
//        ( 21 ) .设置优惠券单次最高领取金额
        ArrayList<String> limitDepositList = new ArrayList<>();
        limitDepositList.add(TextUtils.isEmpty(bean.getLimitDeposit()) ? "0" : bean.getLimitDeposit());
        model.setLimitDeposit(limitDepositList);

        // The coupon code is set last here but is still a one-entry list, which groupUnusedCoupons
        // appends to when merging.
        String couponCode = bean.getCouponCode();
        ArrayList<String> couponCodeList = new ArrayList<>();
        couponCodeList.add(couponCode);
        model.setCouponCode(couponCodeList);
        return model;
    }

    //将已使用或已过期的数据进行归类 emptyStr:若想获取所有类型则传空字符串，若想获取指定类型则传对应的优惠券类型
    public static List<ConcessionaryCouponModel> groupExpiredCoupons(String emptyStr, List<ExpiredConcessionaryCouponResponse.PageContent> list) {
        // Returns an empty list for null or empty input. The set records every mutual-exclusion id
        // (including null and "") that already has a model, so the scan creates at most one model
        // per non-empty id. Example: ids [null, "A", "A", "B"] give three models: one for null,
        // one for "A" holding two coupons, and one for "B".
        List<ConcessionaryCouponModel> result = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            Set<String> mutualExclusionSet = new HashSet<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {

                ExpiredConcessionaryCouponResponse.PageContent bean = list.get(i);
                String mutualExclusion = bean.getMutualExclusion();
                String couponType = bean.getCouponType();//优惠券类型

                //筛选优惠券类型
                if (!TextUtils.isEmpty(emptyStr)) {
                    // A non-empty emptyStr keeps only coupons whose type equals it exactly; null
                    // or "" keeps every type.
                    if (!TextUtils.equals(emptyStr, couponType)) {
                        continue;
                    }
                }
                //没有互斥券标识的数据单独成为一个模型
                if (mutualExclusion == null || TextUtils.isEmpty(mutualExclusion)) {
                    // Null and empty ids never merge. Each such coupon becomes its own model, even
                    // when several share the same empty value.
                    mutualExclusionSet.add(mutualExclusion);
                    ConcessionaryCouponModel model = buildExpiredCoupon(bean, mutualExclusion);
                    result.add(model);
                    continue;
                }
                //1.首次添加
                if (result.size() == 0) {
                    //记录互斥券标识以忽略后续相同的值
                    mutualExclusionSet.add(mutualExclusion);
                    // This branch is needed because the scan below does not run on an empty result
                    // list, so the first coupon with an id would otherwise be dropped.
                    ConcessionaryCouponModel model = buildExpiredCoupon(bean, mutualExclusion);
                    result.add(model);
                    continue;
                }
                //2.现有数组中查找是否有对应互斥券的模型
                for (int j = 0; j < result.size(); j++) {
                    ConcessionaryCouponModel model = result.get(j);
                    //缓存有该互斥券
                    String modelMutualExclusion = model.getMutualExclusion();
                    // On a match, the coupon's values are appended to the existing model's lists,
                    // while scalar fields such as id, title, platform and maxAmount keep the first
                    // coupon's values. The scan is not stopped here, but each non-empty id has
                    // only one model, so no later model can match again.
                    if (TextUtils.equals(modelMutualExclusion, mutualExclusion)) {
                        model.getLimitDeposit().add(TextUtils.isEmpty(bean.getLimitDeposit()) ? "0" : bean.getLimitDeposit());
                        model.getLimitMoney().add(bean.getLimitMoney());
                        model.getBetMultiples().add(bean.getMinMultiples());
                        model.getBetMultiples().add(bean.getMaxMultiples());
                        model.getGiftAmount().add(String.valueOf(bean.getGiftAmount()));
                        model.getGiftPercentF().add(bean.getPercent());
                        model.getGiftPercent().add(TextUtils.isEmpty(bean.getPercentStr()) ? "0" : bean.getPercentStr());
                        model.getValidityPeriod().add(bean.getRemark());
                        model.getCouponCode().add(bean.getCouponCode());
                        model.getBetMultiplesRemark().add(bean.getBetMultiplesRemark());
                        model.getGameTypes().add(bean.getGameTypes());
                        model.getMinAmount().add(bean.getMinAmount());
                        //处理游戏类型
                        String gameTypesStr = bean.getGameTypesStr().trim();
                        String[] split = gameTypesStr.split(",");
                        for (String s : split) {
                            model.getGameTypesStr().add(s);
                        }
                    } else if (!mutualExclusionSet.contains(mutualExclusion)) {
                        //还没有该互斥券标识的模型,则新增一条
                        mutualExclusionSet.add(mutualExclusion);
                        // A non-matching model whose id has no model yet ends the scan with a new
                        // model. If the id is already in the set, the scan moves on until it
                        // reaches the matching model.
                        ConcessionaryCouponModel newModel = buildExpiredCoupon(bean, mutualExclusion);
                        result.add(newModel);
                        break;
                    }
                }
            }
        }
        return result;
    }

    //将未使用的列表进行归类 emptyStr:若想获取所有类型则传空字符串，若想获取指定类型则传对应的优惠券类型
    public static List<ConcessionaryCouponModel> groupUnusedCoupons(String emptyStr, List<UnusedConcessionaryCouponResponse.PageContent> list) {
        // Same filtering, ordering and null rules as groupExpiredCoupons. A merge here also
        // appends deposit time and description, and stops the scan at the match.
        List<ConcessionaryCouponModel> result = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            Set<String> mutualExclusionSet = new HashSet<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {

                UnusedConcessionaryCouponResponse.PageContent bean = list.get(i);
                String mutualExclusion = bean.getMutualExclusion();
                String couponType = bean.getCouponType();//优惠券类型

                //筛选优惠券类型
                if (!TextUtils.isEmpty(emptyStr)) {
                    if (!TextUtils.equals(emptyStr, couponType)) {
                        continue;
                    }
                }
                //没有互斥券标识的数据单独成为一个模型
                if (mutualExclusion == null || TextUtils.isEmpty(mutualExclusion)) {
                    mutualExclusionSet.add(mutualExclusion);
                    ConcessionaryCouponModel model = buildUnusedCoupon(bean, mutualExclusion);
                    result.add(model);
                    continue;
                }
                //1.首次添加
                if (result.size() == 0) {
                    //记录互斥券标识以忽略后续相同的值
                    mutualExclusionSet.add(mutualExclusion);
                    ConcessionaryCouponModel model = buildUnusedCoupon(bean, mutualExclusion);
                    result.add(model);
                    continue;
                }
                //2.现有数组中查找是否有对应互斥券的模型
                for (int j = 0; j < result.size(); j++) {
                    ConcessionaryCouponModel model = result.get(j);
                    //缓存有该互斥券
                    String modelMutualExclusion = model.getMutualExclusion();
                    if (TextUtils.equals(modelMutualExclusion, mutualExclusion)) {
                        //处理有效存款时间限制
                        String startTimeDepositStr = bean.getStartTimeDepositStr();
                        String endTimeDepositStr = bean.getEndTimeDepositStr();
                        // Each merged coupon appends its own deposit window, with the same 无限制
                        // fallback. The end time must again be non-null whenever a start time
                        // exists.
                        if (startTimeDepositStr == null || TextUtils.isEmpty(startTimeDepositStr)) {
                            model.getDepositTimeStr().add("无限制");
                        } else {
                            startTimeDepositStr = startTimeDepositStr.split(" ")[0];
                            endTimeDepositStr = endTimeDepositStr.split(" ")[0];
                            model.getDepositTimeStr().add(startTimeDepositStr + "至" + endTimeDepositStr);
                        }


                        model.getLimitDeposit().add(TextUtils.isEmpty(bean.getLimitDeposit()) ? "0" : bean.getLimitDeposit());
                        model.getBetMultiples().add(bean.getMinMultiples());
                        model.getBetMultiples().add(bean.getMaxMultiples());
                        model.getGiftAmount().add(String.valueOf(bean.getGiftAmount()));
                        model.getGiftPercentF().add(bean.getPercent());
                        model.getGiftPercent().add(TextUtils.isEmpty(bean.getPercentStr()) ? "0" : bean.getPercentStr());
                        model.getValidityPeriod().add(bean.getRemark());
                        model.getCouponCode().add(bean.getCouponCode());
                        model.getBetMultiplesDescription().add(bean.getBetMultiplesDescription());
                        model.getBetMultiplesRemark().add(bean.getBetMultiplesRemark());
                        model.getGameTypes().add(bean.getGameTypes());
                        model.getLimitMoney().add(bean.getLimitMoney());
                        model.getMinAmount().add(bean.getMinAmount());
                        //处理是否本月有效
                        String effectiveStartTimeStr = bean.getEffectiveStartTimeStr();
                        String effectiveEndTimeStr = bean.getEffectiveEndTimeStr();
                        // Unlike the lists, the effective start and end are single values, so each
                        // merged coupon overwrites them and the model ends with the last merged
                        // coupon's dates.
                        if (effectiveStartTimeStr == null || TextUtils.isEmpty(effectiveStartTimeStr)) {
                            model.setEffectiveStartTimeStr("");
                        } else {
                            model.setEffectiveStartTimeStr(effectiveStartTimeStr.split((" "))[0]);
                        }
                        if (effectiveEndTimeStr == null || TextUtils.isEmpty(effectiveEndTimeStr)) {
                            model.setEffectiveEndTimeStr("");
                        } else {
                            model.setEffectiveEndTimeStr(effectiveEndTimeStr.split((" "))[0]);
                        }

                        //处理游戏类型
                        String gameTypesStr = bean.getGameTypesStr().trim();
                        String[] split = gameTypesStr.split(",");
                        for (String s : split) {
                            model.getGameTypesStr().add(s);
                        }
                        break;//退出这一层
                    }

                    //还没有该互斥券标识的模型,则新增一条
                    if (!mutualExclusionSet.contains(mutualExclusion)) {
                        mutualExclusionSet.add(mutualExclusion);
                        ConcessionaryCouponModel newModel = buildUnusedCoupon(bean, mutualExclusion);
                        result.add(newModel);
                        break;
                    }
                }
            }
        }
        return result;
    }
}
