/*
 * Supplies ViewPager pages, one per level model, each inflated fresh when the pager asks for it
 * and removed when the pager destroys it. For each page it fills the level icon and name images
 * and picks a title image from the level mark. It then chooses one of three states, unlocked,
 * current or locked, by comparing the page position with the model's current level code and its
 * current flag. Finally it shows the total bet and the promotion and relegation demands, formatted
 * with thousands separators. The page view itself is the key object the pager tracks.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.vipcenter.main.vip.model.VipCenterLevelInfoModel;
import com.mt.jxf.ui.utils.NumberUtil;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

public class VipCenterLevelInfoRvAdapter extends PagerAdapter {
    /**
     * Kept as given and shared with the caller; a null list gives an empty pager instead of
     * failing.
     */
    public final List<VipCenterLevelInfoModel> levelInfos;

    public VipCenterLevelInfoRvAdapter(List<VipCenterLevelInfoModel> levelInfos) {
        this.levelInfos = levelInfos;
    }

    @Override
    public int getCount() {
        return levelInfos != null ? levelInfos.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated view itself as its key, so identity comparison is
        // enough to match a page to its key.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent and added to the container at the end, so every call builds a
        // new page view.
        View view = View.inflate(container.getContext(), R.layout.vip_center_current_level, null);
        VipCenterLevelInfoModel levelInfoModel = levelInfos.get(position);
        LinearLayout linearLayoutNotUnLock = view.findViewById(R.id.ll_not_unlock);
        LinearLayout linearLayoutUnLock = view.findViewById(R.id.ll_unlock);
        TextView levelTagTextView = view.findViewById(R.id.vip_level_tag_tv);
        ImageView levelIconView = view.findViewById(R.id.vip_level_icon_iv);
        levelIconView.setImageResource(levelInfoModel.levelIcon);
        ImageView nextName = view.findViewById(R.id.vip_level_iv);
        ImageView currentTitleName = view.findViewById(R.id.vip_level_name_iv);
        nextName.setImageResource(levelInfoModel.levelName);
        // Only the three listed marks get their own title image; any other mark uses the member
        // image.
        switch (levelInfoModel.levelMark) {
            case "传奇":
                currentTitleName.setImageResource(R.mipmap.vip_center_level_legend);
                break;
            case "荣耀":
                currentTitleName.setImageResource(R.mipmap.vip_center_level_glory);
                break;
            case "非凡":
                currentTitleName.setImageResource(R.mipmap.vip_center_level_extraodinary);
                break;
            default:
                currentTitleName.setImageResource(R.mipmap.vip_center_level_member);
                break;
        }
        // The position test runs before the current flag. With code 3, pages 0, 1 and 2 show as
        // unlocked even if one has isCurrent set. Page 3 shows as current only when its flag is
        // true, and is otherwise locked.
        if (position < levelInfoModel.currentLevelCode) {//已解锁的等级（不包括当前等级）
            linearLayoutUnLock.setVisibility(View.VISIBLE);
            linearLayoutNotUnLock.setVisibility(View.GONE);
            levelTagTextView.setText(R.string.level_unlocked);
            levelTagTextView.setBackgroundResource(R.drawable.shape_26b83a3f_t_lf10_b_rf10_bg);
            levelTagTextView.setTextColor(UiUtils.getColor2(R.color.color_b54445));
        } else if (levelInfoModel.isCurrent) {//当前等级
            linearLayoutUnLock.setVisibility(View.VISIBLE);
            linearLayoutNotUnLock.setVisibility(View.GONE);
            levelTagTextView.setText(R.string.current_level);
            levelTagTextView.setBackgroundResource(R.drawable.shape_b83a3f_t_lf10_b_rf10_bg);
            levelTagTextView.setTextColor(UiUtils.getColor2(R.color.color_c90003));
        } else {//未解锁的等级
            linearLayoutUnLock.setVisibility(View.GONE);
            linearLayoutNotUnLock.setVisibility(View.VISIBLE);
            levelTagTextView.setText(R.string.level_not_unlocked);
            levelTagTextView.setBackgroundResource(R.drawable.shape_26b83a3f_t_lf10_b_rf10_bg);
            levelTagTextView.setTextColor(UiUtils.getColor2(R.color.color_c1aeae));
        }
        TextView allBetTextView = view.findViewById(R.id.all_bet_amount_tv);
        allBetTextView.setText(NumberUtil.formatThousands(levelInfoModel.sumBetAmount));
        // Without vipInfo, the demand text views keep the text the layout gives them.
        if (levelInfoModel.vipInfo != null) {
            TextView tvUpDemand = view.findViewById(R.id.tv_promoted_demand);
            TextView tvDowndemand = view.findViewById(R.id.tv_relegation_demand);
            tvUpDemand.setText(NumberUtil.formatThousands(levelInfoModel.vipInfo.getPromotedDemand()));
            tvDowndemand.setText(NumberUtil.formatThousands(levelInfoModel.vipInfo.getRelegationDemand()));
        }


        // The page must be added to the container before the same view is returned as its key.
        container.addView(view);
        return view;
    }
}
