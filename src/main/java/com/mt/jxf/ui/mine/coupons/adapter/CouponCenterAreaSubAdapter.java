/*
 * Binds coupon rows for a list: BaseQuickAdapter inflates item_coupons_center_area_sub for each
 * ConcessionaryCouponModel and calls convert, which first picks a branch by coupon status (unused,
 * used, expired) and then by coupon type (two single kinds and two mix kinds). Single coupons show
 * the first gift amount or gift percent, while mix coupons fold their lists into a min-max range
 * built with the two comparators. Every branch fills the same six text views and the row
 * background, and the action button's label, selection flag and colour carry the status. The
 * action button is registered for child clicks, so a listener set on the adapter receives its
 * taps.
 */
package com.mt.jxf.ui.mine.coupons.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.blankj.utilcode.util.SpanUtils;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;
import com.mt.jxf.ui.utils.NumberUtil;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Implementing LoadMoreModule is what lets callers use the library's load-more module on this
 * adapter; the class holds no fields of its own, and all row state comes from the model passed to
 * convert.
 */
public class CouponCenterAreaSubAdapter extends BaseQuickAdapter<ConcessionaryCouponModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Delegates with null, so a caller that creates the adapter empty fills it later through the
     * base adapter's data methods.
     */
    public CouponCenterAreaSubAdapter() {
        this(null);
    }

    /**
     * The layout resource passed to super is inflated for every row, so every view id used in
     * convert must exist in item_coupons_center_area_sub or the holder lookups fail.
     */
    public CouponCenterAreaSubAdapter(@Nullable List<ConcessionaryCouponModel> data) {
        super(R.layout.item_coupons_center_area_sub, data);
        // Only the action button is registered, so a child-click listener fires for that button
        // alone; the same id appears twice, which registers nothing extra.
        addChildClickViewIds(R.id.concessionary_coupon_area_sub_immediate_use_tv, R.id.concessionary_coupon_area_sub_immediate_use_tv);
    }

    /**
     * Orders gift amounts held as strings by their numeric value, used by Collections.min and max
     * in the mix branches; a new comparator object is built on each call.
     */
    public Comparator<String> amountComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String item1, String item2) {
                // Surrounding spaces are removed before parsing, so " 5" and "5" compare equal; a
                // null entry or text that is not a number makes Float.valueOf throw, which aborts
                // the whole row bind.
                Float num1 = Float.valueOf(item1.trim());
                Float num2 = Float.valueOf(item2.trim());
                // The full values are compared, so "1.2" ranks below "1.8" and "3.5" ranks
                // above "2.9".
                return num1.compareTo(num2);
            }
        };
    }

    /**
     * Orders gift percents such as "10%" by their integer value, for the range text of recharge
     * mix coupons.
     */
    public Comparator<String> percentComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String item1, String item2) {
                // Every percent sign is removed before parsing, so "10%" becomes 10; each entry
                // must then be a plain integer, because a value like "12.5%" makes parseInt throw
                // NumberFormatException.
                int num1 = Integer.parseInt(item1.replace("%", ""));
                int num2 = Integer.parseInt(item2.replace("%", ""));
                // The sign of the difference gives the order: comparing "10%" with "30%" returns
                // 10 - 30 = -20, so "10%" sorts first.
                return num1 - num2;
            }
        };
    }

    /**
     * Called by the base adapter for each visible row; because holders are reused, every view
     * property a branch sets must be set again by the other branches or the old value shows
     * through.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, ConcessionaryCouponModel model) {
        // The outer switch covers three status constants; any other status leaves the holder
        // exactly as its previous binding left it.
        int couponStatus = model.getCouponStatus();
        switch (couponStatus) {
            case ConcessionaryCouponModel.UNUSED:
                // Inner switch by coupon type; a type matching none of the four cases sets nothing
                // and ends at the outer break.
                switch (model.getCouponType()) {
                    // Single red-envelope coupon: only the first entry of the gift amount list is
                    // shown, with the currency symbol in front.
                    case ConcessionaryCouponModel.RED_ENVELOPE:
                        // The selection flag is set true only for unused coupons and cleared in
                        // every used and expired branch, so a recycled row never keeps the unused
                        // look by mistake.
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(true);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_FFFFFF));
                        // Single coupons use coupons_center_coupon_bg while mix coupons use
                        // coupons_center_mix_coupon_bg, so the background is set in every branch
                        // to replace the one from a reused row.
                        holder.setBackgroundResource(R.id.cl_item, R.mipmap.coupons_center_coupon_bg);
                        // Single unused and used rows reset these four text colours explicitly, so
                        // a row reused from another state gets the primary and secondary colours
                        // back.
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_type_tv, getContext().getColor(R.color.color_text_primary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_information_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_limit_platform_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_date_tv, getContext().getColor(R.color.color_text_secondary));
                        // The title falls back to the coupon name when the title is null or empty,
                        // as TextUtils.isEmpty treats both alike. The validity period list and the
                        // gift amount list must each hold at least one entry, since get(0) throws
                        // on an empty list. The amount is passed through
                        // NumberUtil.truncateToTwoDecimals and appended after the currency symbol,
                        // at sizes 14 and 22 with the sp flag set. Game types are deduplicated and
                        // joined with ", ", so ["A","B","A"] reads "A, B". A null or empty bet
                        // description leaves only the label.
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, TextUtils.isEmpty(model.getCouponTitle()) ? model.getCouponName() : model.getCouponTitle())
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, new SpanUtils().append(UiUtils.getStringById(R.string.rmb_symbol)).setFontSize(14,true).append(NumberUtil.truncateToTwoDecimals(model.getGiftAmount().get(0))).setFontSize(22,true).create())
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.use_now))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + (model.getBetMultiplesDescription() != null && !model.getBetMultiplesDescription().isEmpty() ? model.getBetMultiplesDescription().get(0) : ""));
                        break;
                    // Same as the red-envelope branch except the reward text is the first gift
                    // percent, shown as stored with no symbol or span.
                    case ConcessionaryCouponModel.RECHARGE_GIFT:
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(true);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_FFFFFF));
                        holder.setBackgroundResource(R.id.cl_item, R.mipmap.coupons_center_coupon_bg);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_type_tv, getContext().getColor(R.color.color_text_primary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_information_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_limit_platform_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_date_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, TextUtils.isEmpty(model.getCouponTitle()) ? model.getCouponName() : model.getCouponTitle())
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, model.getGiftPercent().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.use_now))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + (model.getBetMultiplesDescription() != null && !model.getBetMultiplesDescription().isEmpty() ? model.getBetMultiplesDescription().get(0) : ""));
                        break;
                    // Mix red-envelope coupon: the title is the fixed coupon_mix string instead of
                    // the model's title or name, and the reward is a range over all gift amounts.
                    case ConcessionaryCouponModel.RED_ENVELOPE_MIX:
                        // With gift amounts ["5", "20.5", "12"], amountComparator picks "5" as min
                        // and "20.5" as max, each goes through truncateToTwoDecimals, and the two
                        // are joined with "-". An empty amount list makes Collections.min throw
                        // NoSuchElementException.
                        String info3 = NumberUtil.truncateToTwoDecimals(Collections.min(model.getGiftAmount(), amountComparator())) + "-" + NumberUtil.truncateToTwoDecimals(Collections.max(model.getGiftAmount(), amountComparator()));
                        // When getLave() is positive the first bet remark is shown as written;
                        // otherwise the range uses the natural ordering of the bet multiples, so
                        // multiples 3, 10 and 5 read "3倍-10倍".
                        String beting3 = model.getLave() > 0 ? model.getBetMultiplesRemark().get(0): Collections.min(model.getBetMultiples()) + "倍-" + Collections.max(model.getBetMultiples())+"倍";
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(true);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_FFFFFF));
                        // Mix rows set no text colours for the title, date, platform or
                        // information views, so those keep whatever colour they already carry.
                        holder.setBackgroundResource(R.id.cl_item, R.mipmap.coupons_center_mix_coupon_bg);
                        // The reward span uses the same 14 and 22 sizes as the single amount, so
                        // the whole range after the currency symbol is drawn large.
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, UiUtils.getStringById(R.string.coupon_mix))
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, new SpanUtils().append(UiUtils.getStringById(R.string.rmb_symbol)).setFontSize(14,true).append(info3).setFontSize(22,true).create())
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.use_now))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + beting3);
                        break;
                    // Mix recharge coupon: the reward is a percent range over all gift percents,
                    // built with percentComparator.
                    case ConcessionaryCouponModel.RECHARGE_GIFT_MIX:
                        // The percent sign is stripped from the minimum but kept on the maximum,
                        // so ["10%", "50%", "30%"] gives "10-50%".
                        String info4 = Collections.min(model.getGiftPercent(), percentComparator()).replace("%", "") + "-" + Collections.max(model.getGiftPercent(), percentComparator());
                        // Bet text follows the same getLave() rule as the red-envelope mix branch
                        // above.
                        String beting4 = model.getLave() > 0 ? model.getBetMultiplesRemark().get(0): Collections.min(model.getBetMultiples()) + "倍-" + Collections.max(model.getBetMultiples())+"倍";
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(true);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_FFFFFF));
                        holder.setBackgroundResource(R.id.cl_item, R.mipmap.coupons_center_mix_coupon_bg);
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, UiUtils.getStringById(R.string.coupon_mix))
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, info4)
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.use_now))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + beting4);
                        break;
                }

                // Ends the unused status; without it control would fall into the used case and
                // overwrite the unused labels.
                break;
            // Used coupons mirror the unused branches but clear the selection, dim the button text
            // and label it already_used.
            case ConcessionaryCouponModel.USED:
                switch (model.getCouponType()) {
                    case ConcessionaryCouponModel.RED_ENVELOPE:
                        // Cleared here because a holder that last showed an unused coupon still
                        // has the flag set.
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(false);
                        // color_text_third replaces the white used for unused buttons, marking the
                        // button as inactive.
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_text_third));
                        holder.setBackgroundResource(R.id.cl_item, R.mipmap.coupons_center_coupon_bg);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_type_tv, getContext().getColor(R.color.color_text_primary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_information_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_limit_platform_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_date_tv, getContext().getColor(R.color.color_text_secondary));
                        // Apart from the already_used label, the texts match the unused
                        // red-envelope branch, including the null-safe bet description.
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, TextUtils.isEmpty(model.getCouponTitle()) ? model.getCouponName() : model.getCouponTitle())
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, new SpanUtils().append(UiUtils.getStringById(R.string.rmb_symbol)).setFontSize(14,true).append(NumberUtil.truncateToTwoDecimals(model.getGiftAmount().get(0))).setFontSize(22,true).create())
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.already_used))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + (model.getBetMultiplesDescription() != null && !model.getBetMultiplesDescription().isEmpty() ? model.getBetMultiplesDescription().get(0) : ""));
                        break;
                    // Single recharge coupon in used state: the first gift percent is shown as
                    // stored, with the already_used label.
                    case ConcessionaryCouponModel.RECHARGE_GIFT:
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(false);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_text_third));
                        holder.setBackgroundResource(R.id.cl_item, R.mipmap.coupons_center_coupon_bg);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_type_tv, getContext().getColor(R.color.color_text_primary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_information_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_limit_platform_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_date_tv, getContext().getColor(R.color.color_text_secondary));
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, TextUtils.isEmpty(model.getCouponTitle()) ? model.getCouponName() : model.getCouponTitle())
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, model.getGiftPercent().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.already_used))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + (model.getBetMultiplesDescription() != null && !model.getBetMultiplesDescription().isEmpty() ? model.getBetMultiplesDescription().get(0) : ""));
                        break;
                    // Unlike the unused mix branch, getLave() here switches both the amount and
                    // the bet text, not only the bet text.
                    case ConcessionaryCouponModel.RED_ENVELOPE_MIX:
                        // Declared without a value because the if and else below each assign both
                        // strings before they are used.
                        String info3;
                        String beting3;
                        // A positive getLave() shows one value instead of a range: the first gift
                        // amount and the first bet remark, so both lists must hold an entry.
                        if (model.getLave() > 0) {
                            info3 = NumberUtil.truncateToTwoDecimals(model.getGiftAmount().get(0));
                            beting3 = model.getBetMultiplesRemark().get(0);
                        } else {
                            // Otherwise the amount range is built as in the unused branch, for
                            // example "5" and "20.5" joined as a min-max pair.
                            info3 = NumberUtil.truncateToTwoDecimals(Collections.min(model.getGiftAmount(), amountComparator())) + "-" + NumberUtil.truncateToTwoDecimals(Collections.max(model.getGiftAmount(), amountComparator()));
                            beting3 = Collections.min(model.getBetMultiples()) + "倍-" + Collections.max(model.getBetMultiples())+"倍";
                        }
                        // Cleared so the used mix row cannot keep the selection of an unused row
                        // it was recycled from.
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(false);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_text_third));
                        holder.setBackgroundResource(R.id.cl_item, R.mipmap.coupons_center_mix_coupon_bg);
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, UiUtils.getStringById(R.string.coupon_mix))
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, new SpanUtils().append(UiUtils.getStringById(R.string.rmb_symbol)).setFontSize(14,true).append(info3).setFontSize(22,true).create())
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.already_used))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + beting3);
                        break;
                    // Mix recharge coupon in used state: getLave() chooses between the first
                    // percent and a full percent range.
                    case ConcessionaryCouponModel.RECHARGE_GIFT_MIX:
                        String info4;
                        String beting4;
                        // With a positive getLave() the first gift percent is shown as stored,
                        // sign included, with the first bet remark.
                        if (model.getLave() > 0) {
                            info4 = model.getGiftPercent().get(0);
                            beting4 = model.getBetMultiplesRemark().get(0);
                        } else {
                            // The range keeps the sign only on the upper end, so ["5%", "15%"]
                            // reads "5-15%".
                            info4 = Collections.min(model.getGiftPercent(), percentComparator()).replace("%", "") + "-" + Collections.max(model.getGiftPercent(), percentComparator());
                            beting4 = Collections.min(model.getBetMultiples()) + "倍-" + Collections.max(model.getBetMultiples())+"倍";
                        }
                        // Same reset and mix background as the other used mix branch, with the
                        // already_used label below.
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(false);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_text_third));
                        holder.setBackgroundResource(R.id.cl_item,  R.mipmap.coupons_center_mix_coupon_bg);
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, UiUtils.getStringById(R.string.coupon_mix))
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, info4)
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.already_used))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + beting4);
                        break;
                }
                // Ends the used status so the expired branches do not run for a used coupon.
                break;
            // Expired coupons dim the button and label it expired; no expired branch reads
            // getLave().
            case ConcessionaryCouponModel.EXPIRED:
                switch (model.getCouponType()) {
                    case ConcessionaryCouponModel.RED_ENVELOPE:
                        // Cleared because any row reused from an unused coupon still carries the
                        // selected flag.
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(false);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_text_third));
                        holder.setBackgroundResource(R.id.cl_item, R.mipmap.coupons_center_coupon_bg);
                        // Only the button colour is set in this branch; the title, date, platform
                        // and information views keep whatever colour they already carry.
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, TextUtils.isEmpty(model.getCouponTitle()) ? model.getCouponName() : model.getCouponTitle())
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, new SpanUtils().append(UiUtils.getStringById(R.string.rmb_symbol)).setFontSize(14,true).append(NumberUtil.truncateToTwoDecimals(model.getGiftAmount().get(0))).setFontSize(22,true).create())
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.expired))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + (model.getBetMultiplesDescription() != null && !model.getBetMultiplesDescription().isEmpty() ? model.getBetMultiplesDescription().get(0) : ""));
                        break;
                    // Single recharge coupon in expired state: the first gift percent is shown as
                    // stored, labelled expired.
                    case ConcessionaryCouponModel.RECHARGE_GIFT:
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(false);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_text_third));
                        holder.setBackgroundResource(R.id.cl_item, R.mipmap.coupons_center_coupon_bg);
                        // The validity period and gift percent lists need at least one entry each,
                        // as get(0) throws on an empty list.
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, TextUtils.isEmpty(model.getCouponTitle()) ? model.getCouponName() : model.getCouponTitle())
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, model.getGiftPercent().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.expired))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + (model.getBetMultiplesDescription() != null && !model.getBetMultiplesDescription().isEmpty() ? model.getBetMultiplesDescription().get(0) : ""));
                        break;
                    // Expired mix red-envelope coupon always shows the full amount range and bet
                    // range, whatever getLave() returns.
                    case ConcessionaryCouponModel.RED_ENVELOPE_MIX:
                        // Amounts are compared numerically, so "9" ranks below "10" even though it
                        // would sort after it as text.
                        String info3 = NumberUtil.truncateToTwoDecimals(Collections.min(model.getGiftAmount(), amountComparator())) + "-" + NumberUtil.truncateToTwoDecimals(Collections.max(model.getGiftAmount(), amountComparator()));
                        // Both ends take the 倍 suffix, so multiples 2 and 8 read "2倍-8倍"; an empty
                        // list throws NoSuchElementException.
                        String beting3 = Collections.min(model.getBetMultiples()) + "倍-" + Collections.max(model.getBetMultiples())+"倍";
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(false);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_text_third));
                        holder.setBackgroundResource(R.id.cl_item,  R.mipmap.coupons_center_mix_coupon_bg);
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, UiUtils.getStringById(R.string.coupon_mix))
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, new SpanUtils().append(UiUtils.getStringById(R.string.rmb_symbol)).setFontSize(14,true).append(info3).setFontSize(22,true).create())
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.expired))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + beting3);
                        break;
                    // Expired mix recharge coupon: always a percent range, never the single first
                    // percent.
                    case ConcessionaryCouponModel.RECHARGE_GIFT_MIX:
                        // As in the other mix branches, ["20%", "40%"] gives "20-40%", with the
                        // sign only on the maximum.
                        String info4 =  Collections.min(model.getGiftPercent(), percentComparator()).replace("%", "") + "-" + Collections.max(model.getGiftPercent(), percentComparator());
                        // Bet range uses the natural ordering of the multiples, the same rule as
                        // every mix branch.
                        String beting4 = Collections.min(model.getBetMultiples()) + "倍-" + Collections.max(model.getBetMultiples())+"倍";
                        holder.getView(R.id.concessionary_coupon_area_sub_immediate_use_tv).setSelected(false);
                        holder.setTextColor(R.id.concessionary_coupon_area_sub_immediate_use_tv, getContext().getColor(R.color.color_text_third));
                        holder.setBackgroundResource(R.id.cl_item,  R.mipmap.coupons_center_mix_coupon_bg);
                        holder.setText(R.id.concessionary_coupon_area_sub_type_tv, UiUtils.getStringById(R.string.coupon_mix))
                                .setText(R.id.concessionary_coupon_area_sub_date_tv, UiUtils.getStringById(R.string.validity_period) + model.getValidityPeriod().get(0))
                                .setText(R.id.concessionary_coupon_area_sub_reward_type_tv, info4)
                                .setText(R.id.concessionary_coupon_area_sub_immediate_use_tv, UiUtils.getStringById(R.string.expired))
                                .setText(R.id.concessionary_coupon_area_sub_limit_platform_tv, new SpanUtils().append(UiUtils.getStringById(R.string.limit_platform) + model.getGameTypesStr().stream().distinct().map(String::valueOf).collect(Collectors.joining(", "))).create())
                                .setText(R.id.concessionary_coupon_area_sub_information_tv, "要求流水倍数：" + beting4);
                        break;
                }
                // Ends the expired status; a status matching none of the three cases reaches here
                // with no view changed.
                break;

        }
    }
}
