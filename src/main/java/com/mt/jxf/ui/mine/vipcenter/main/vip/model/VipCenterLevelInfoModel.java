/*
 * Holds what one VIP level card displays: drawable resource ids for the icon and level-name art,
 * the level's perks and bonus texts, flags for which bonuses can be claimed, and the betting
 * figures for promotion and relegation.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.model;

import androidx.annotation.DrawableRes;

import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipInfoBean;

public class VipCenterLevelInfoModel {

    @DrawableRes
    public int levelIcon;//VIP小图标
    @DrawableRes
    public int levelName;//VIP的字体图标
    public int levelCode; //VIP等级
    public String levelMark;//当前VIP彩标

    /**
     * Amounts and figures are plain strings here, so this class does no parsing or arithmetic on
     * them.
     */
    public String rebateLimitsAmount; //返水有效金额
    public String coinExchangeDiscount;  //今日金币兑换优惠
    public String withdrawAmount;   //提款额度
    public String discount;         //最高返点
    public String depositBonusAmount;  //存款优惠
    public String giftAmount;
    public String promotionBonusMsg;    //晋级礼金文案
    public String promotionBonusAmount; //晋级礼金

    public String birthdayBonusMsg;//生日礼金文案
    public String birthdayBonusAmount;//生日礼金

    public String vipDayMsg;        //会员日文案
    public String vipDayAmount;     //会员日礼金
    public String vipDayCurrentLevel; //会员日当前等级文案

    public String freeChipMsg;      //免费筹码文案
    public String freeChipAmount;   //免费筹码

    public String currentVipName; //当前VIP等级名称
    public boolean canReceivedBirthdayBonus;             //是否能领取生日礼金
    public boolean canReceivedPromotionBonus;            //是否能领取晋级礼金
    public boolean canReceivedVipDay;                        //是否能领取会员日礼金
    public boolean canReceivedFreeChip;                    //是否能领取免费筹码
    public boolean isCurrent;               //是否为当前等级

    public String promotedPoints;//晋级所需有效打码金额
    public String relegationPoints;//降级所需有效打码金额
    public String sumBetAmount;
    public String nowPromotedPoints; //当前有效打码金额
    public String nowRelegationPoints;//当前降级所需有效打码金额
    public int promotedMark; //晋级或降级标识
    public String relegationHastenRatio;

    public VipInfoBean vipInfo;
    public int currentLevelCode;
}
