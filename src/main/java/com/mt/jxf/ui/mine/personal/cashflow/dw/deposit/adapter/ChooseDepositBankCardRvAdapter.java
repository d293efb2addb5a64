/*
 * Renders a mixed list of deposit channels in which each item's getItemType picks the layout: 0 is
 * a selectable channel row and 1 is a section title. A channel row shows the logo, name and title
 * from its pay config. It also shows a horizontal strip of tag chips drawn by
 * ChooseDepositTagAdapter, and a checked or unchecked mark taken from the item's own select flag.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.DepositListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：存款类型选择
 */
public class ChooseDepositBankCardRvAdapter extends BaseMultiItemQuickAdapter<DepositListResponse.SecondLevelListDTO, BaseViewHolder> {
    public ChooseDepositBankCardRvAdapter(@Nullable List<DepositListResponse.SecondLevelListDTO> data) {
        super(data);
        // These type numbers must match what the items return from getItemType(), the same values
        // the switch in convert handles.
        addItemType(0, R.layout.choose_deposit_rv_item);
        addItemType(1, R.layout.choose_deposit_rv_title_item);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(@NonNull BaseViewHolder helper, DepositListResponse.SecondLevelListDTO item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 0:
                SimpleDraweeView bankSdv = helper.getView(R.id.choose_withdrawal_account_bank_logo_sdv);
                // Every field of a channel row is read from getPaySpecialConfigResDTO(), so a
                // type-0 item needs a non-null config.
                bankSdv.setImageURI(item.getPaySpecialConfigResDTO().getUnselectedImageUrl());
                String depositName = item.getPaySpecialConfigResDTO().getName();
                helper.setText(R.id.choose_withdrawal_account_name_tv, depositName)
                        .setText(R.id.choose_withdrawal_account_desc_tv, item.getPaySpecialConfigResDTO().getTitle());

                RecyclerView tagRv = helper.findView(R.id.choose_deposit_dialog_ry);
                // The layout manager is created only the first time a row view is bound; recycled
                // views keep theirs.
                if (tagRv.getLayoutManager() == null) {
                    tagRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                }
                // Tags are rebuilt on every bind: the gift tag first, then one tag per known
                // column id, in the order the ids appear.
                List<String> itemTagList = new ArrayList<>();

                Float giftBonus = item.getPaySpecialConfigResDTO().getGiftBonus();
                // A tag is added only for a positive bonus. For example, 5.0 yields 赠送5.0%,
                // because concatenating a Float keeps the decimal.
                if (giftBonus != null && giftBonus > 0) {
                    itemTagList.add("赠送" + giftBonus + "%");
                }
                String columnTag = item.getPaySpecialConfigResDTO().getColumnTag();
                if (columnTag != null) {
                    // columnTag is a comma-separated id list. For example, "3,1,12" adds 推荐 then
                    // 免手续费, while 12 matches no branch and adds nothing. An id with a space, such
                    // as " 1", also fails the exact match.
                    String[] tagIdArray = columnTag.split(",");
                    for (String id : tagIdArray) {
                        if (TextUtils.equals(id, "1")) {
                            itemTagList.add("免手续费");
                        } else if (TextUtils.equals(id, "2")) {
                            itemTagList.add("手续费标识");
                        } else if (TextUtils.equals(id, "3")) {
                            itemTagList.add("推荐");
                        } else if (TextUtils.equals(id, "4")) {
                            itemTagList.add("首充送钱");
                        } else if (TextUtils.equals(id, "5")) {
                            itemTagList.add("快速到账");
                        } else if (TextUtils.equals(id, "6")) {
                            itemTagList.add("大额推荐");
                        } else if (TextUtils.equals(id, "7")) {
                            itemTagList.add("VIP专用");
                        } else if (TextUtils.equals(id, "8")) {
                            itemTagList.add("双倍积分");
                        } else if (TextUtils.equals(id, "9")) {
                            itemTagList.add("保护渠道");
                        } else if (TextUtils.equals(id, "10")) {
                            itemTagList.add("汇率最优");
                        }
                    }
                }

                // Each bind sets a new tag adapter, so a recycled row never shows the previous
                // item's tags; a row with no tags hides the strip.
                if (!itemTagList.isEmpty()) {
                    tagRv.setVisibility(View.VISIBLE);
                    ChooseDepositTagAdapter tagAdapter = new ChooseDepositTagAdapter(itemTagList);
                    tagRv.setAdapter(tagAdapter);
                } else {
                    tagRv.setVisibility(View.GONE);
                }

                ImageView imageView = helper.findView(R.id.withdrawal_withdrawal_check_instructions_cb);
                if (item.isSelect()) {
                    imageView.setBackgroundResource(R.mipmap.check_deposit_select);
                } else {
                    imageView.setBackgroundResource(R.mipmap.check_deposit_unselect);
                }
                break;
            // Title rows only set their label text, read from getLabelTitle().
            case 1:
                String title = item.getLabelTitle();
                helper.setText(R.id.choose_withdrawal_account_title_tv, title);
                break;
            default:
                break;
        }
    }
}
