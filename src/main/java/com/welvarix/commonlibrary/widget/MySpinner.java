/*
 * TextView that acts as a spinner. The constructor reads styled attributes, and onFinishInflate
 * builds a ListView from R.layout.spinner_content inside a PopupWindow using those settings.
 * setAdapter fills the list, and showPop or showPopWithoutNAdaptate drops the popup just below
 * this view. The popup and list are created only in onFinishInflate, so every method that uses
 * mDropView or popContentView depends on that having run. Picks go to the click listener set with
 * setOnItemSelectedListener, and setCurrentItem shows an item's text and invokes that same
 * listener.
 */
package com.welvarix.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvarix.commonlibrary.R;
import com.welvarix.commonlibrary.utils.DensityUtil;

public class MySpinner extends AppCompatTextView {

    private Context mContext;

    private PopupWindow mDropView;
    private ListView popContentView;
    private int expandAreaBg;
    private int expandAreaPadding;
    private int expandDividerColor;
    private int expandDividerHeight;
    private boolean expandAreaFillWindow;
    private BaseAdapter adapter;


    public MySpinner(Context context) {
        this(context, null);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Each attribute falls back to the literal default when absent; the divider height
        // defaults to 2 px and the padding to 0. The TypedArray is recycled once all values are
        // read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySpinner);
        expandAreaBg = typedArray.getColor(R.styleable.MySpinner_expand_area_bg, 0xffebf2f1);
        expandAreaPadding = typedArray.getDimensionPixelSize(R.styleable.MySpinner_expand_area_padding, 0);
        expandDividerColor = typedArray.getColor(R.styleable.MySpinner_expand_divider_color, 0xffadadad);
        expandDividerHeight = typedArray.getDimensionPixelSize(R.styleable.MySpinner_expand_divider_height, 2);
        expandAreaFillWindow = typedArray.getBoolean(R.styleable.MySpinner_expand_area_fill_window, false);
        typedArray.recycle();
    }

    public void dissmissPop() {
        if (mDropView.isShowing())
            mDropView.dismiss();
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public Object getItem(int i) {
        return adapter.getItem(i);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LinearLayout popLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.spinner_content, null);
        popContentView = popLayout.findViewById(R.id.spinner_content);
        popContentView.setBackgroundColor(expandAreaBg);
        // A padding of 0 leaves the list's layout padding untouched instead of overwriting it.
        if (expandAreaPadding != 0) {
            popContentView.setPadding(expandAreaPadding, expandAreaPadding, expandAreaPadding, expandAreaPadding);
        }
        popContentView.setDivider(new ColorDrawable(expandDividerColor));
        popContentView.setDividerHeight(expandDividerHeight);
        mDropView = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDropView.setBackgroundDrawable(new BitmapDrawable());//触摸PopUpWindow外部，PopUpWindow消失。这里必须要求设置Drawable，不设置没有效果。
        // A focusable, outside-touchable popup closes when the user taps outside it.
        mDropView.setFocusable(true);
        mDropView.setOutsideTouchable(true);
        mDropView.setTouchable(true);
        mDropView.update();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cast works because the list sits inside the inflated LinearLayout. Its width follows
        // this view's new width, or the root view's width when expand_area_fill_window is set.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) popContentView.getLayoutParams();
        if (expandAreaFillWindow) {
            linearParams.width = getRootView().getWidth();
        } else {
            linearParams.width = w;
        }
    }

    /**
     * 设置Spinner的装载器。
     * 如果传递参数为null则不进行处理。
     */
    public void setAdapter(BaseAdapter baseAdapter) {
        // A null adapter is ignored, so the previous adapter and list contents stay.
        if (baseAdapter != null) {
            adapter = baseAdapter;
            popContentView.setAdapter(baseAdapter);
        }
    }

    public void setCurrentItem(int position) {
        // The item's toString becomes the shown text, then the registered click listener is called
        // directly, as if the row had been tapped.
        setText(adapter.getItem(position).toString());
        AdapterView.OnItemClickListener listener = popContentView.getOnItemClickListener();
        View v = popContentView.getChildAt(position);
        long id = popContentView.getItemIdAtPosition(position);
        listener.onItemClick(popContentView, v, position, id);
    }

    public void setDropViewHeight(int itemCount, int itemHeight) {
        // The height is itemCount times DensityUtil.dp2px of itemHeight, capped at DensityUtil.dp2px of
        // 260, so long lists scroll inside the popup.
        int dropViewHeight = itemCount * DensityUtil.dp2px(getContext(), itemHeight);
        // For example, 5 items of 44 give five times DensityUtil.dp2px of 44, which is under the
        // cap, so that value is used as is.
        if(dropViewHeight > DensityUtil.dp2px(getContext(), 260)){
            mDropView.setHeight(DensityUtil.dp2px(getContext(), 260));
        }else{
            mDropView.setHeight(dropViewHeight);
        }
    }

    public void setHint(String hint) {
        setText(hint);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // A null listener is ignored, so any earlier one stays registered.
        if (listener != null) mDropView.setOnDismissListener(listener);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener itemClickListener) {
        if (itemClickListener != null) popContentView.setOnItemClickListener(itemClickListener);
    }

    public void showPop() {
        // Showing is a no-op while the popup is already up or the adapter is missing or empty.
        if (mDropView.isShowing()) return;
        if (adapter == null || adapter.getCount() <= 0) return;
        Rect mRect = new Rect();
        getGlobalVisibleRect(mRect);
        // The height runs from this view's visible bottom to the bottom of the display, replacing
        // any height set by setDropViewHeight. On a 1920 px display with the view ending at 400,
        // the height is 1520.
        int h = getResources().getDisplayMetrics().heightPixels - mRect.bottom;
        mDropView.setHeight(h);
        // The 1 dp vertical offset places the popup just under the view's bottom edge.
        mDropView.showAsDropDown(this, 0, DensityUtil.dp2px(mContext, 1f));
    }

    public void showPopWithoutNAdaptate() {
        if (mDropView.isShowing()) return;
        if (adapter == null || adapter.getCount() <= 0) return;

        // Unlike showPop, this keeps the current height: WRAP_CONTENT at first, or whatever
        // setDropViewHeight last set.
        mDropView.showAsDropDown(this, 0, DensityUtil.dp2px(mContext, 1f));
    }
}
