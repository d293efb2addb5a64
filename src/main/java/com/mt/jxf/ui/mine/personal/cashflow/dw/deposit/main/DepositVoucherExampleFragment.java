/*
 * Shows example deposit vouchers: one correct sample image, a list of tips, and a swipeable pager
 * of wrong samples with captions and a page indicator. Two routed booleans pick the content:
 * bankMode chooses the bank or ali resource set, and receiptMode chooses receipt or water samples.
 * Tapping the receipt or water tab flips receiptMode and rebuilds everything. refreshVoucher fills
 * tips, wrongTips and wrongImages before setupTipsAdapter and setupWrongPager read them, so that
 * order must hold.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.runtime.utils.DebounceClickListener;
import com.mt.jxf.R;
import com.mt.jxf.databinding.FragmentDepositExampleBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter.DepositExampleTipsAdapter;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.Arrays;
import java.util.List;

@Route(path = "/deposit/deposit_exampleFragment")
public class DepositVoucherExampleFragment extends BaseTitleFragment<IPresenter<BaseView>, FragmentDepositExampleBinding> {

    /**
     * Filled from the "isBank" route extra; nothing in this class reassigns it.
     */
    @Autowired(name = "isBank", required = true)
    public boolean bankMode;

    /**
     * Starts from the "isReceipt" extra and is then toggled by the two tabs.
     */
    @Autowired(name = "isReceipt", required = true)
    public boolean receiptMode;

    /**
     * Rebuilt on each refreshVoucher. VpAdapter reads wrongTips and wrongImages at the same index
     * and counts pages by wrongImages, so wrongTips needs at least as many entries.
     */
    public List<String> tips;
    public List<Integer> wrongImages;
    public List<String> wrongTips;

    /**
     * Kept so the previous listener can be removed before a new one is added; without it every tab
     * switch would stack another listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private void initClicks() {
        // One debounced handler serves both tabs, and the callback returns null as its value.
        DebounceClickListener clickListener = new DebounceClickListener(v -> {
            // A tap rebuilds the content even when that tab is already selected.
            if (v.getId() == R.id.text_receipt) {
                receiptMode = true;
                refreshVoucher();
            } else if (v.getId() == R.id.text_water) {
                receiptMode = false;
                refreshVoucher();
            }
            return null;
        });
        getBinding().textReceipt.setOnClickListener(clickListener);
        getBinding().textWater.setOnClickListener(clickListener);
    }

    @Override
    public int getBackActionType() {
        return 1;
    }

    @Override
    public void initViewsAndEvents(@Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // The layout manager is set once, before the first refreshVoucher; later refreshes only
        // swap adapters.
        getBinding().ryTips.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshVoucher();
        initClicks();
    }


    @Override
    public int getTitleText() {
        return R.string.deposit_voucher_example_title;
    }


    public final void refreshVoucher() {
        // Receipt mode loads bank-specific or ali-specific tip arrays. Water mode always uses the
        // shared deposit_water_tips array and differs only in the correct image and the wrong
        // samples.
        if (receiptMode) {
            getBinding().textReceipt.setSelected(true);
            getBinding().textWater.setSelected(false);
            if (bankMode) {
                getBinding().imgRight.setImageResource(R.mipmap.deposit_bank_receipt_right);
                tips = Arrays.asList(UiUtils.getStringArray2(R.array.deposit_bank_receipt_tips));
                wrongTips = Arrays.asList(UiUtils.getStringArray2(R.array.deposit_bank_receipt_tips_wrong));
                wrongImages = Arrays.asList(R.mipmap.deposit_bank_receipt_wrong1, R.mipmap.deposit_bank_receipt_wrong2, R.mipmap.deposit_bank_receipt_wrong3);
            } else {
                getBinding().imgRight.setImageResource(R.mipmap.deposit_ali_receipt_right);
                tips = Arrays.asList(UiUtils.getStringArray2(R.array.deposit_ali_receipt_tips));
                wrongTips = Arrays.asList(UiUtils.getStringArray2(R.array.deposit_ali_receipt_tips_wrong));
                wrongImages = Arrays.asList(R.mipmap.deposit_ali_receipt_wrong1, R.mipmap.deposit_ali_receipt_wrong2, R.mipmap.deposit_ali_receipt_wrong3);
            }
        } else {
            getBinding().textReceipt.setSelected(false);
            getBinding().textWater.setSelected(true);
            if (bankMode) {
                getBinding().imgRight.setImageResource(R.mipmap.deposit_bank_water_right);
                wrongTips = Arrays.asList(UiUtils.getStringArray2(R.array.deposit_bank_water_tips_wrong));
                wrongImages = Arrays.asList(R.mipmap.deposit_bank_water_wrong1, R.mipmap.deposit_bank_water_wrong2, R.mipmap.deposit_bank_water_wrong3);
            } else {
                getBinding().imgRight.setImageResource(R.mipmap.deposit_ali_water_right);
                wrongTips = Arrays.asList(UiUtils.getStringArray2(R.array.deposit_ali_water_tips_wrong));
                // The ali water set has two wrong samples instead of three, so the pager and
                // indicator shrink to two pages.
                wrongImages = Arrays.asList(R.mipmap.deposit_ali_water_wrong1, R.mipmap.deposit_ali_water_wrong2);
            }
            tips = Arrays.asList(UiUtils.getStringArray2(R.array.deposit_water_tips));
        }
        // The tips list and pager both get fresh adapters on each call, and setting a new pager
        // adapter returns the pager to its first page.
        setupTipsAdapter();
        setupWrongPager();
    }

    public final void setupTipsAdapter() {
        DepositExampleTipsAdapter adapter = new DepositExampleTipsAdapter(tips);
        getBinding().ryTips.setAdapter(adapter);
    }

    public final void setupWrongPager() {
        // A new adapter instance makes the pager re-read the current wrongImages size.
        VpAdapter adapter = new VpAdapter();
        getBinding().vp.setAdapter(adapter);
        if (pageChangeListener != null) {
            getBinding().vp.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dot in step with the selected page; the scroll callbacks are
                // left empty because nothing else needs them.
                getBinding().indicator.updateSelectedIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        getBinding().vp.addOnPageChangeListener(pageChangeListener);
        // The dot count equals the page count, for example 3 for bank receipt and 2 for ali water.
        // Selection starts at 0 to match the freshly reset pager.
        getBinding().indicator.setIndicators(wrongImages.size());
        getBinding().indicator.updateSelectedIndicator(0);
    }

    @Nullable
    @Override
    public FragmentDepositExampleBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentDepositExampleBinding.inflate(inflater, container, false);
    }

    /**
     * A non-static inner class, so it reads the fragment's current lists each time it builds a
     * page.
     */
    public class VpAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return wrongImages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching and then added by hand, because PagerAdapter expects
            // instantiateItem to add the view to the container and return a key.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_deposit_wrong_item, container, false);
            ((TextView) view.findViewById(R.id.tv)).setText(wrongTips.get(position));
            ((ImageView) view.findViewById(R.id.img)).setImageResource(wrongImages.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself serves as the key, so an identity check matches a key to its
            // view, and destroyItem casts the key back to a View.
            return object == view;
        }
    }
}
