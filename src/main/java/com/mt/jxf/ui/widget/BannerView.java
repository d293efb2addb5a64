/*
 * Shows a paging image carousel whose images come from a list of URLs loaded with Glide or from a
 * list of drawable resource ids, with an optional page indicator. initParams sizes the pager and
 * stores the indicator and placeholder settings, so it must run before setImageUrls or
 * setmImageRes. Those two methods each install a fresh adapter and touch listener. Auto-cycling
 * uses a java.util.Timer that only posts messages to mHandler, and mHandler advances the pager or
 * restarts cycling on its own thread. Unless there is at most one image, the adapter reports
 * Integer.MAX_VALUE pages and maps each page back to a list index with modulo.
 */
package com.mt.jxf.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welvarix.commonlibrary.utils.DensityUtil;
import com.welvarix.commonlibrary.widget.viewpagertransformer.ScaleInTransformer;
import com.mt.jxf.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends RelativeLayout {

    private final ViewPager vp;
    private final IndicatorView indicator;
    private int mPlaceholderResId;
    /**
     * setDuration ignores values under 1000, but startAutoCycle(delay, duration) stores whatever
     * duration it is given.
     */
    private long mSliderDuration = 4000; // 轮播间隔时间，单位为毫秒
    private TimerTask mCycleTask; // 轮播任务
    private Timer mCycleTimer; // 轮播定时器
    private boolean mShowIndicator = true;
    /**
     * True when the current list has zero or one entries. In that case the adapter reports the
     * real count and skips recentring in startUpdate.
     */
    private boolean isSinglePic;

    /**
     * When both lists are set, the URL list wins in getRealCount and instantiateItem.
     */
    private List<String> mImageUrls;
    private List<Integer> mImageRes;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.banner_view, this);
        vp = findViewById(R.id.banner_vp);
        indicator = findViewById(R.id.banner_indicator);

    }

    public void initParams(int width, float ratio) {
        initParams(width, ratio, true);
    }

    public void initParams(int width, float ratio, boolean showIndicator) {
        initParams(R.drawable.img_banner_placeholder, width, ratio, showIndicator);
    }

    /**
     * 初始化BannerView参数
     *
     * @param width  宽度
     * @param ratio  高宽比
     * @param holder 占位图
     */
    public void initParams(int holder, int width, float ratio, boolean showIndicator) {
        mPlaceholderResId = holder;
        mShowIndicator = showIndicator;
        vp.getLayoutParams().width = width;
        // The height comes from the width, so width 1080 and ratio 0.5 give a pager height of 540.
        vp.getLayoutParams().height = (int) (width * ratio);
        vp.setPageMargin(DensityUtil.dp2px(getContext(), 10));
    }

    /**
     * 轮播
     *
     * @param smoothScroll true 轮播有动画
     */
    public void moveNextPosition(boolean smoothScroll) {
        // In endless mode this simply steps one virtual page forward. With a single image,
        // ViewPager clamps the index to its small page count.
        vp.setCurrentItem(vp.getCurrentItem() + 1, smoothScroll);
    }

    public void setDuration(long millisecond) {
        // A smaller value leaves the previous interval in place.
        if (millisecond >= 1000) {
            mSliderDuration = millisecond;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setImageUrls(List<String> url) {
        mImageUrls = url;

        isSinglePic = mImageUrls != null && mImageUrls.size() <= 1;

        // A new adapter is created on every call so that the pager re-reads the count and
        // isSinglePic.
        MyPageAdapter adapter = new MyPageAdapter();
        vp.setAdapter(adapter);
        vp.setPageTransformer(true, new ScaleInTransformer());// 设置切换动画
        vp.setOffscreenPageLimit(2);// 设置多缓存距离

        if (mShowIndicator) {
            // The indicator is sized by the real list length, not by the virtual page count.
            indicator.setCustomIndicators(mImageUrls.size(), 2, R.color.jxf_colorAccent, R.color.color_text_primary);
        } else {
            indicator.setVisibility(GONE);
        }

        // Dragging stops cycling, and lifting the finger queues message 1, which restarts cycling
        // two seconds later. Returning false leaves the swipe to ViewPager.
        vp.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                stopAutoCycle();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }
            return false;
        });
    }

    /**
     * banner点击事件
     */
    public interface OnClickListener {
        void onBannerClick(int position);
    }

    private OnClickListener mListener;

    public void setOnBannerClickListener(OnClickListener listener) {
        mListener = listener;
    }


    @SuppressLint("ClickableViewAccessibility")
    public void setmImageRes(List<Integer> mImageRes) {
        this.mImageRes = mImageRes;

        isSinglePic = mImageRes != null && mImageRes.size() <= 1;

        MyPageAdapter adapter = new MyPageAdapter();
        vp.setAdapter(adapter);
        vp.setPageTransformer(true, new ScaleInTransformer());// 设置切换动画
        vp.setOffscreenPageLimit(2);// 设置多缓存距离

        if (mShowIndicator) {
            indicator.setCustomIndicators(this.mImageRes.size(), 2, R.color.color_B83A3F, R.color.color_white);
        } else {
            indicator.setVisibility(GONE);
        }

        vp.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                stopAutoCycle();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }
            return false;
        });
    }

    /**
     * 开始自动轮播
     */
    public void startAutoCycle() {
        startAutoCycle(mSliderDuration, mSliderDuration);
    }

    /**
     * 开始自动轮播
     *
     * @param delay    延迟多久开始
     * @param duration 轮播间隔
     */
    public void startAutoCycle(long delay, long duration) {
        // Stopping first keeps repeated calls from stacking several timers.
        stopAutoCycle();
        mSliderDuration = duration;
        mCycleTimer = new Timer();
        mCycleTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread only sends a message. The handler is bound to the looper of the
                // thread that built the view, so the page change runs there.
                mHandler.sendEmptyMessage(0);
            }
        };
        // The first tick comes after delay and then repeats every mSliderDuration milliseconds.
        mCycleTimer.schedule(mCycleTask, delay, mSliderDuration);
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoCycle() {
        // 关闭任务
        if (mCycleTask != null) {
            mCycleTask.cancel();
            mCycleTask = null;
        }
        if (mCycleTimer != null) {
            mCycleTimer.cancel();
            mCycleTask = null;
        }
        if (mHandler != null) {
            // This drops pending advance (0) and restart (1) messages alike, so a new drag also
            // cancels a restart queued by an earlier release.
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 advances one page, and message 1 restarts cycling with the stored
            // interval.
            if (msg.what == 0)
                moveNextPosition(true);
            else if (msg.what == 1)
                startAutoCycle();
        }
    };

    public class MyPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (isSinglePic) {
                return getRealCount();
            }
            // A huge count lets the user scroll in either direction without reaching an end.
            return Integer.MAX_VALUE;
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            super.startUpdate(container);
            if (isSinglePic) {
                return;
            }
            ViewPager viewPager = (ViewPager) container;
            int position = viewPager.getCurrentItem();
            // At either extreme the pager jumps without animation to near the middle of the range.
            // For position 0 the target is a multiple of the real count, so the same image stays
            // visible.
            if (position == 0) {
                position =  getFirstItemPosition();
            } else if (position == getCount() - 1) {
                position =  getLastItemPosition();
            }
            viewPager.setCurrentItem(position, false);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Converts the virtual page to a list index, so with three images page 7 shows index
            // 1.
            position %= getRealCount();
            if (mImageUrls != null) {
                Glide.with(getContext())
                        .load(mImageUrls.get(position))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .placeholder(mPlaceholderResId)
                        .into(imageView);
            } else {
                List<Integer> imageRes = mImageRes;
                if (imageRes != null) {
                    imageView.setImageResource(imageRes.get(position));
                }
            }

            // The click listener receives the list index, not the virtual page number.
            final int finalPosition = position;
            imageView.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onBannerClick(finalPosition);
            });

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (mShowIndicator) {
                // Like the pages themselves, the indicator is driven by the list index.
                indicator.updateCustomSelectedIndicator(position % getRealCount());// 切换指示标签
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own ImageView, as returned by instantiateItem.
            return object == view;
        }

        /**
         * @return 首个位置
         */
        private int getFirstItemPosition() {
            // With three images this is 2147483647 / 3 = 715827882, then / 2 = 357913941, then × 3
            // = 1073741823, which maps to index 0.
            return Integer.MAX_VALUE / getRealCount() / 2 * getRealCount();
        }

        /**
         * @return 末位置
         */
        private int getLastItemPosition() {
            // This is one below the first position, so three images give 1073741822, which maps to
            // index 2.
            return Integer.MAX_VALUE / getRealCount() / 2 * getRealCount() - 1;
        }

        /**
         * @return 真实数量
         */
        private int getRealCount() {
            // The resource list is used only when the URL list is null, and the count is 0 when
            // both are null.
            List<String> imageUrls = mImageUrls;
            if (imageUrls == null) {
                List<Integer> imageRes = mImageRes;
                return imageRes == null ? 0 : imageRes.size();
            }
            return imageUrls.size();
        }

    }

}
