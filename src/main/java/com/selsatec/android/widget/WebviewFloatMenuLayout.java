/*
 * Shows a floating panel that can be dragged up and down and pages through a list of applets in a
 * ViewPager, with a horizontal indicator list and a box holding one cached WebView. Building the
 * view inflates the layout, sets the start Y and the drag bounds from the screen height, and wires
 * up the pager, the indicator and the close button. setList refills the applet list, restores the
 * saved page and position from YYIMManager, and shows or hides the panel; showFirstWebView moves
 * the first cached applet's WebView into the box. Once a press lasts over 100 ms,
 * dispatchTouchEvent turns on interception so onTouchEvent drags the panel.
 */
package com.selsatec.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.logic.webview.WebviewPagerAdapter;
import com.renvovan.rainbowchat.logic.webview.WebviewPagerIndicatorAdapter;
import com.renvovan.rainbowchat.utils.IntentFactory;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 可上下拖动的悬浮小程序菜单，分页展示已打开的小程序及其WebView
 */
public class WebviewFloatMenuLayout extends FrameLayout {
    /**
     * Filled in place by setList rather than replaced, and indexed by onAppletItemClick with the
     * clicked position.
     */
    public final List<AppletListBean> applets = new ArrayList<>();
    /**
     * Raw screen Y of the current reference point; each ACTION_MOVE measures from it and then
     * moves it to the finger, and a value of 0 gives that move no delta.
     */
    public int touchStartY;
    /**
     * One flag per applet, true only at the current page; updateIndicator rebuilds it, and
     * indicatorAdapter receives this list in init.
     */
    public final List<Boolean> pageSelections = new ArrayList<>();
    /**
     * Bounds for the panel's top Y: minY is 2 and maxY is screenHeight minus 200, so a 2400 px
     * tall display gives maxY 2200.
     */
    public int maxY, minY,screenHeight; //Y轴最大，最小值
    public WebViewFloatMenuViewPager viewPager;
    public WebviewPagerAdapter pagerAdapter;
    public RecyclerView indicatorList;
    public WebviewPagerIndicatorAdapter indicatorAdapter;
    public LinearLayout webViewBox;
    /**
     * Null between gestures; set on the first ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    public Long lastTouchDownTime; // 用来记录按下时间
    /**
     * While true, onInterceptTouchEvent takes the rest of the gesture from the children so
     * onTouchEvent can drag the panel.
     */
    public boolean isLongTouch = false; // 记录是否是长按事件

    /**
     * Each constructor ends in init, so the children and adapters exist right after construction.
     */
    public WebviewFloatMenuLayout(Context context) {
        super(context);
        init();
    }

    public WebviewFloatMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebviewFloatMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //获取activity，效果同PlayerUtils.getActivity(getContext())
    private Activity getActivity() {
        // Walks down the ContextWrapper chain, so an Activity wrapped in another context is still
        // found; returns null if the chain ends without one, and openApplet then launches nothing.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public final void init() {
        // Attaches the inflated children to this layout, which lets the findViewById calls below
        // find them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_float_webview_menu, this, true);
        // Default top, replaced below only when the saved YYIMManager position is 0 or more.
        setY(300); //默认纵向位置
        Logger.info("float", "setY 300");
        DisplayMetrics dm = new DisplayMetrics();
        PlayerUtils.getWindowManager(getContext())
                .getDefaultDisplay()
                .getMetrics(dm);
        screenHeight = dm.heightPixels;
        maxY = screenHeight - 200;
        minY = 2;
        // A freshly built instance has an empty applets list here, so the panel starts hidden
        // until setList supplies items.
        if (applets.isEmpty()) {
            setVisibility(GONE);
        }
        // 获取WebView容器和分页控件
        webViewBox = findViewById(R.id.webview_layout_box);
        viewPager = findViewById(R.id.viewPager);
        // The adapter gets onAppletItemClick as its item-click callback.
        pagerAdapter = new WebviewPagerAdapter(applets, this::onAppletItemClick);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        indicatorList = findViewById(R.id.indicator_list);
        // The indicator adapter is given pageSelections, which updateIndicator refills in place.
        indicatorAdapter = new WebviewPagerIndicatorAdapter(getContext(), pageSelections);
        //设置方向
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) manager).setOrientation(RecyclerView.HORIZONTAL);
        indicatorList.setLayoutManager(manager);
        indicatorList.setAdapter(indicatorAdapter);

        ImageView closeBtn = findViewById(R.id.close);
        closeBtn.setOnClickListener(this::onCloseClick);
        if (YYIMManager.appletMenuPositionY>=0){
            setY(YYIMManager.appletMenuPositionY);
            Logger.info("float", "setY cacheAppletMenuPositionY:" + YYIMManager.appletMenuPositionY);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Refreshes the indicator on every scroll callback, using the index of the page
                // that scroll reports.
                updateIndicator(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Saves the page in YYIMManager so setList can reopen the same page later.
                YYIMManager.webviewFloatMenuPosition=position;
                Logger.info("Float", "onPageScrolled:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * position indexes applets, so it must match the order in which the pager adapter shows that
     * list.
     */
    public final void onAppletItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppletListBean bean = applets.get(position);
        openApplet(bean.appletUrl, bean.appletName, bean.appletImage, bean.appletId);
    }
    // 重写dispatchTouchEvent方法，监听触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw Y is relative to the screen, so it stays steady while setY moves this view under the
        // finger.
        int currentY = (int) ev.getRawY();
        // 检查时间差，以确定是否为长按事件
        if (lastTouchDownTime != null && (System.currentTimeMillis() - lastTouchDownTime) > 100) {
            // 如果是长按事件，之后由本控件拦截触摸事件
            isLongTouch = true;
        }
        // The 100 ms check runs before this switch, so the event that first passes it already sets
        // isLongTouch, and the super call below sees it when it asks onInterceptTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时间
                Logger.info("__g","ACTION_DOWN");
                touchStartY = currentY;
                // Only set when null, so a repeated ACTION_DOWN without an UP keeps the first
                // press time.
                if (lastTouchDownTime == null) {
                    lastTouchDownTime = System.currentTimeMillis();
                    Logger.info("__g","lastTouchDownTime:"+lastTouchDownTime);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重置时间和长按标记
                Logger.info("__g","ACTION_UP");
                // Both flags are cleared only on ACTION_UP or ACTION_CANCEL, which makes the next
                // gesture start as a normal tap or swipe again.
                lastTouchDownTime = null;
                isLongTouch = false;
                break;
        }
        // 调用父类的dispatchTouchEvent方法，以确保其他事件正常传递
        return super.dispatchTouchEvent(ev);
    }
    public final void onCloseClick(View view) {
        // The panel is rebuilt from the YYIMManager cache after closing, so it shows the new first
        // applet or hides if none remain.
        YYIMManager.closeFirstApplet();
        showFirstWebView();
    }

    public final void openApplet(String appletUrl, String appletName, String appletImage, String appletId) {
        // If no Activity is behind this view's context, nothing is launched.
        Activity topActivity = getActivity();
        if (topActivity != null) {
            Intent intent = IntentFactory.buildCommonWebIntentWithAppId(topActivity, appletUrl, appletName, true, true, appletImage, appletId);
            topActivity.startActivity(intent);
        }
    }

    public void showFirstWebView() {
        // Refreshes the pages first; setList hides the panel when the cache is empty.
        setList(YYIMManager.getCachedApplets());
        if (YYIMManager.getCachedApplets().size() > 0) {
            // 从缓存中取出第一个小程序对应的WebView
            String appletId=YYIMManager.getCachedApplets().get(0).appletId;
            // The lookup uses the first applet's appletId; if no WebView is cached for it, the box
            // keeps its current content.
            WebView webView = YYIMManager.webViewCache.get(appletId);
            if (webView != null) {
                // 获取WebView的父布局
                LinearLayout parentLayout = (LinearLayout) webView.getParent();

                // 检查WebView是否有父布局，如果有，则将其从父布局中移除
                if (parentLayout != null) {
                    // A view can have only one parent, so the WebView must be detached before
                    // addView; the cast above needs that parent to be a LinearLayout.
                    parentLayout.removeView(webView);
                }
                // Clears any WebView shown earlier, so the box holds only this one.
                getWebViewLayout().removeAllViews();
                // 将WebView添加到本控件的容器中
                getWebViewLayout().addView(webView);
            }
        } else {
            // With no cached applets, the box is emptied.
            getWebViewLayout().removeAllViews();
        }
    }

    public LinearLayout getWebViewLayout() {
        return webViewBox;
    }

    /**
     * For 3 applets and position 1, this builds [false, true, false].
     */
    public void updateIndicator(int position) {
        List<Boolean> tableSelections = new ArrayList<>();
        for (int i = 0; i < applets.size(); i++) {
            tableSelections.add(i == position);
        }
        // Refilled in place, so it stays the same list object that indicatorAdapter received in
        // init.
        pageSelections.clear();
        pageSelections.addAll(tableSelections);
        indicatorAdapter.notifyDataSetChanged();
        // Zero or one page needs no indicator; INVISIBLE keeps its space in the layout.
        if (pageSelections.size() <= 1){
            indicatorList.setVisibility(INVISIBLE);
        } else {
            indicatorList.setVisibility(VISIBLE);
        }
    }
    // 重写onInterceptTouchEvent方法，在这里可以拦截触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.info("__g","onInterceptTouchEvent isLongTouch:"+isLongTouch);
        // True only during a press that has lasted over 100 ms, so short taps and swipes still
        // reach the pager and its items.
        return isLongTouch;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = currentY;
                break;
            case MotionEvent.ACTION_MOVE:
                // With touchStartY at 0, the first move gives no jump.
                int delta = touchStartY != 0 ? currentY - touchStartY : 0;
                // 计算出左上角的新位置
                int newY = (int) (getY() + delta);
                // The top is clamped to [minY, maxY]. At a bound, the reference point is set to
                // the finger position.
                if (newY >= maxY) {
                    touchStartY = currentY;
                    setY(maxY);
                    // Every move saves the top, so init and setList can restore it.
                    YYIMManager.appletMenuPositionY=maxY;
                } else if (newY <= minY) {
                    touchStartY = currentY;
                    setY(minY);
                    YYIMManager.appletMenuPositionY=minY;
                } else {
                    // Example: top 500, touchStartY 800, finger at 850 gives delta 50 and newY
                    // 550, and touchStartY becomes 850 for the next move.
                    setY(newY);
                    YYIMManager.appletMenuPositionY=newY;
                    touchStartY = currentY;
                }
                break;
        }
        // Consumes every event, so the later events of the gesture keep arriving here.
        return true;
    }

    public void setList(List<AppletListBean> appletList) {
        // Restores the saved drag position before the new list is shown.
        if (YYIMManager.appletMenuPositionY>=0){
            setY(YYIMManager.appletMenuPositionY);
        }
        // Replaces the contents of applets in place; appletList itself is not kept.
        applets.clear();
        applets.addAll(appletList);
        Logger.info("Float",String.valueOf(applets.size()));
        for (AppletListBean m:applets
             ) {
            Logger.info("Float",m.appletName+":"+m.appletImage+":"+m.appletUrl);
        }
        pagerAdapter.notifyDataSetChanged();
        Logger.info("Float","YYIMManager.webviewFloatMenuPosition："+YYIMManager.webviewFloatMenuPosition);
        // Reopens the page last selected, whose index YYIMManager keeps; updateIndicator is called
        // directly so the indicator matches without waiting for a scroll callback.
        viewPager.setCurrentItem(YYIMManager.webviewFloatMenuPosition);
        updateIndicator(YYIMManager.webviewFloatMenuPosition);
        // An empty list hides the whole panel, and any item shows it.
        if (applets.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

}
