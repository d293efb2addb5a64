/*
 * Turns one member's level record and task response into a list of display models, one per entry
 * in the vip_center_levels string array. parseVipLevel converts a level name into a number, and
 * buildLevelInfoList compares that number with each row index to decide which row is the member's
 * current level. Member-wide progress figures are copied into every row, while per-level amounts
 * are picked from key/value lists whose key matches the row index. The icon, discount and
 * level-icon resource arrays are read at the row index, so their entries line up with the names
 * array by position.
 */
package com.mt.jxf.ui.mine.vipcenter.mapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipInfoBean;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipLevelBean;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipTaskResponse;
import com.mt.jxf.ui.mine.vipcenter.main.vip.model.VipCenterLevelInfoModel;

import java.util.ArrayList;
import java.util.List;

public class VipCenterMapper {

    /**
     * Upper-cases the name first, so "vip3" and "VIP3" both give 3. Only VIP0 to VIP19 map to
     * their own number, and any other text, such as "VIP20" or "GOLD", falls to 20. vipName must
     * not be null, since toUpperCase is called on it directly.
     */
    public static int parseVipLevel(String vipName) {
        int currentLevelCode = 0;
        switch (vipName.toUpperCase()) {
            case "VIP0":
                currentLevelCode = 0;
                break;
            case "VIP1":
                currentLevelCode = 1;
                break;
            case "VIP2":
                currentLevelCode = 2;
                break;
            case "VIP3":
                currentLevelCode = 3;
                break;
            case "VIP4":
                currentLevelCode = 4;
                break;
            case "VIP5":
                currentLevelCode = 5;
                break;
            case "VIP6":
                currentLevelCode = 6;
                break;
            case "VIP7":
                currentLevelCode = 7;
                break;
            case "VIP8":
                currentLevelCode = 8;
                break;
            case "VIP9":
                currentLevelCode = 9;
                break;
            case "VIP10":
                currentLevelCode = 10;
                break;
            case "VIP11":
                currentLevelCode = 11;
                break;
            case "VIP12":
                currentLevelCode = 12;
                break;
            case "VIP13":
                currentLevelCode = 13;
                break;
            case "VIP14":
                currentLevelCode = 14;
                break;
            case "VIP15":
                currentLevelCode = 15;
                break;
            case "VIP16":
                currentLevelCode = 16;
                break;
            case "VIP17":
                currentLevelCode = 17;
                break;
            case "VIP18":
                currentLevelCode = 18;
                break;
            case "VIP19":
                currentLevelCode = 19;
                break;
            default:
                // 未知等级名称
                currentLevelCode = 20;
                break;
        }
        return currentLevelCode;
    }

    /**
     * Builds one model per level name in array order, so each model's levelCode equals its list
     * position. Example: with vipName "VIP2", only the row at index 2 gets isCurrent true plus the
     * member's levelMark, relegationHastenRatio and promotedMark, while the other rows get empty
     * strings and -1. Both beans must be non-null, because their getters are called without
     * checks.
     */
    public static List<VipCenterLevelInfoModel> buildLevelInfoList(Context context, VipLevelBean vipLevelBean, VipTaskResponse vipTaskResponse) {
        // The length of this array alone sets how many rows are built. The discount array is
        // indexed directly, so it needs at least as many entries or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] vipLevelNames = context.getResources().getStringArray(R.array.vip_center_levels);
        TypedArray vipLevelNameIcons = context.getResources().obtainTypedArray(R.array.vip_center_membership_levels);
        String[] vipLevelCoinExchangeDiscounts = context.getResources().getStringArray(R.array.vip_center_member_discount);
        TypedArray vipLevelIcons = context.getResources().obtainTypedArray(R.array.vip_center_level_icons);

        List<VipCenterLevelInfoModel> list = new ArrayList<>();
        for (int index = 0; index < vipLevelNames.length; index++) {
            VipCenterLevelInfoModel model = new VipCenterLevelInfoModel();
            // 当前会员 Icon 信息
            model.levelName = vipLevelNameIcons.getResourceId(index, R.mipmap.vip_center_level_0);
            model.coinExchangeDiscount = vipLevelCoinExchangeDiscounts[index];

            // 当前会员等级
            model.isCurrent = parseVipLevel(vipLevelBean.getVipName()) == index;
            model.currentVipName = vipLevelBean.getVipName();
            model.levelMark = parseVipLevel(vipLevelBean.getVipName()) == index ? vipLevelBean.getLevelMark() : "";
            model.relegationHastenRatio = parseVipLevel(vipLevelBean.getVipName()) == index ? vipLevelBean.getRelegationHastenRatio() : "";
            // promotedMark is numeric, so non-current rows get -1 as their blank value instead of
            // an empty string.
            model.promotedMark = parseVipLevel(vipLevelBean.getVipName()) == index ? vipLevelBean.getPromotedMark() : -1;

            model.levelCode = index;
            // Every row carries the same member level number alongside its own levelCode, which is
            // 20 for an unrecognised name. The bet and points figures set below also belong to the
            // member rather than to the row's level, so every row gets identical values.
            model.currentLevelCode = parseVipLevel(vipLevelBean.getVipName());

            model.levelIcon = vipLevelIcons.getResourceId(index, R.mipmap.vip_center_icon_lv0);

            // 总投注金额
            model.sumBetAmount = vipLevelBean.getSumBetAmount();

            // 当前晋级流水
            model.nowPromotedPoints = vipLevelBean.getNowPromotedPoints();
            // 当前保级流水
            model.nowRelegationPoints = vipLevelBean.getNowRelegationPoints();

            // 晋级所需流水
            model.promotedPoints = vipLevelBean.getPromotedPoints();
            // 保级所需流水
            model.relegationPoints = vipLevelBean.getRelegationPoints();

            // 遍历 VIP 的任务信息
            if (vipLevelBean.getVipInfoList() != null) {
                // Takes the first VipInfoBean whose name equals "VIP" plus the row index, exactly
                // and case-sensitively. "vip2" would not match row 2 here even though
                // parseVipLevel accepts it. With no match, vipInfo keeps its default.
                for (int i = 0; i < vipLevelBean.getVipInfoList().size(); i++) {
                    VipInfoBean vipInfoBean = vipLevelBean.getVipInfoList().get(i);
                    String paramName = vipInfoBean.getName();
                    // 找到和当前等级正确的 VIP 描述信息
                    if (TextUtils.equals("VIP" + index, paramName)) {
                        model.vipInfo = vipInfoBean;
                        break;
                    }
                }
            }

            // 福利任务
            model.depositBonusAmount = vipTaskResponse.getMaxAmount();
            // Vip 免费筹码任务
            if (vipTaskResponse.getVipFree() != null) {
                // Each task block is optional: when the task object is null, its message and flag
                // keep their defaults. A can-receive flag is true only when the task's code string
                // equals the literal compared here.
                model.freeChipMsg = vipTaskResponse.getVipFree().getMessage();
                model.canReceivedFreeChip = TextUtils.equals("10000", vipTaskResponse.getVipFree().getCode());
            }
            // 生日金任务
            if (vipTaskResponse.getBirthday() != null) {
                model.birthdayBonusMsg = vipTaskResponse.getBirthday().getMessage();
                model.canReceivedBirthdayBonus = TextUtils.equals("10000", vipTaskResponse.getBirthday().getCode());
            }
            // 晋级金任务
            if (vipTaskResponse.getUpgrade() != null) {
                model.promotionBonusMsg = vipTaskResponse.getUpgrade().getMessage();
                model.canReceivedPromotionBonus = TextUtils.equals("10000", vipTaskResponse.getUpgrade().getCode());
            }
            // 会员日任务
            if (vipTaskResponse.getVipday() != null) {
                model.vipDayMsg = vipTaskResponse.getVipday().getMessage();
                // The member-day flag is compared with a different literal from the other three
                // tasks, and this block also copies the task's level.
                model.canReceivedVipDay = TextUtils.equals("20000", vipTaskResponse.getVipday().getCode());
                model.vipDayCurrentLevel = vipTaskResponse.getVipday().getLevel();
            }

            // 各等级福利金额
            List<VipTaskResponse.KeyValue> allVipFree = vipTaskResponse.getAllVipFree();
            // Each per-level amount list is scanned for the first entry whose key equals the row
            // index, and a level with no entry leaves its field at the default. Example: with
            // allVipFree holding keys 1 and 3, rows 1 and 3 get amounts and rows 0 and 2 do not.
            // These lists are read without a null check, so the response must supply them.
            for (int i = 0; i < allVipFree.size(); i++) {
                VipTaskResponse.KeyValue keyValue = allVipFree.get(i);
                if (index == keyValue.getKey()) {
                    model.freeChipAmount = keyValue.getValue();
                    break;
                }
            }
            List<VipTaskResponse.KeyValue> allUpgrade = vipTaskResponse.getAllUpgrade();
            for (int i = 0; i < allUpgrade.size(); i++) {
                VipTaskResponse.KeyValue keyValue = allUpgrade.get(i);
                if (index == keyValue.getKey()) {
                    model.promotionBonusAmount = keyValue.getValue();
                    break;
                }
            }
            List<VipTaskResponse.KeyValue> allBirthday = vipTaskResponse.getAllBirthday();
            for (int i = 0; i < allBirthday.size(); i++) {
                VipTaskResponse.KeyValue keyValue = allBirthday.get(i);
                if (index == keyValue.getKey()) {
                    model.birthdayBonusAmount = keyValue.getValue();
                    break;
                }
            }
            List<VipTaskResponse.KeyValue> ximaMax = vipTaskResponse.getXimaMax();
            for (int i = 0; i < ximaMax.size(); i++) {
                VipTaskResponse.KeyValue keyValue = ximaMax.get(i);
                if (index == keyValue.getKey()) {
                    model.rebateLimitsAmount = keyValue.getValue();
                    break;
                }
            }
            List<VipTaskResponse.KeyValue> withdrawalMax = vipTaskResponse.getWithdrawalMax();
            for (int i = 0; i < withdrawalMax.size(); i++) {
                VipTaskResponse.KeyValue keyValue = withdrawalMax.get(i);
                if (index == keyValue.getKey()) {
                    model.withdrawAmount = keyValue.getValue();
                    break;
                }
            }
            List<VipTaskResponse.KeyValue> holidayMax = vipTaskResponse.getHolidayMax();
            for (int i = 0; i < holidayMax.size(); i++) {
                VipTaskResponse.KeyValue keyValue = holidayMax.get(i);
                if (index == keyValue.getKey()) {
                    model.giftAmount = keyValue.getValue();
                    break;
                }
            }
            List<VipTaskResponse.KeyValue> pointMax = vipTaskResponse.getPointMax();
            for (int i = 0; i < pointMax.size(); i++) {
                VipTaskResponse.KeyValue keyValue = pointMax.get(i);
                if (index == keyValue.getKey()) {
                    model.discount = keyValue.getValue();
                    break;
                }
            }
            List<VipTaskResponse.KeyValue> allVipDay = vipTaskResponse.getAllVipDay();
            for (int i = 0; i < allVipDay.size(); i++) {
                VipTaskResponse.KeyValue keyValue = allVipDay.get(i);
                if (index == keyValue.getKey()) {
                    model.vipDayAmount = keyValue.getValue();
                    break;
                }
            }

            // Rows are appended in index order, so list position, levelCode and the resource-array
            // index all match.
            list.add(model);
        }

        // These TypedArrays must not be read after recycle, so these calls have to stay after the loop.
        vipLevelIcons.recycle();
        vipLevelNameIcons.recycle();

        return list;
    }

}
