/*
 * Detects the soft keyboard opening and closing by watching the visible height of an Activity's
 * window on each global layout pass. The constructor registers a layout listener on the decor
 * view, and attach builds an instance and sets the callback in one step. The first pass only
 * records a baseline height, and each later pass compares the new visible height with the stored
 * one. A drop of more than 200 pixels is reported as keyBoardShow and a rise of more than 200 as
 * keyBoardHide, both with the difference. After either report the new height becomes the baseline.
 */
package com.renvovan.rainbowchat.logic;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 通过DecorView可见高度的变化监听软键盘的弹出与收起。
 */
public class SoftKeyBoardListener {

    public View decorView;
    /**
     * Visible height at the last reported change; 0 means no baseline yet, so the first layout
     * pass only stores a value.
     */
    public int previousHeight;

    public OnSoftKeyBoardChangeListener listener;
    /**
     * The instance is not returned; it stays reachable through the layout listener it registered
     * on the decor view's ViewTreeObserver.
     */
    public static void attach(Activity activity, OnSoftKeyBoardChangeListener setter){
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(setter);

    }
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) { this.listener = listener; }

    public interface OnSoftKeyBoardChangeListener{
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(final Activity activity) {
        decorView =activity.getWindow().getDecorView();
        //获得View树布局改变监听器
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                        ViewTreeObserver.OnGlobalLayoutListener() {
                                                              @Override
                                                              public void onGlobalLayout()
                                                              {
                                                                  //存放此时DecorView底部可见部分的位置
                                                                  Rect rect = new Rect();
                                                                  getDecorView(SoftKeyBoardListener.this).getWindowVisibleDisplayFrame(rect);
                                                                  //获取此时DecorView底部可见位置的高度
                                                                  int visibleHeight = rect.height();

                                                                  if (previousHeight == 0)
                                                                  {
                                                                      //存放原始的DecorView底部可见位置的高度
                                                                      previousHeight = visibleHeight;
                                                                      return;
                                                                  }

                                                                  // Changes of 200 pixels or less fire nothing and
                                                                  // leave the baseline as it is, so small shifts are
                                                                  // measured against the old height on later passes.
                                                                  if (previousHeight == visibleHeight)
                                                                  {
                                                                      return;
                                                                  }
                                                                  else if (previousHeight - visibleHeight > 200 )
                                                                  {
                                                                      // From 1920 to 1100 visible, 1920 - 1100 = 820 >
                                                                      // 200, so keyBoardShow(820) fires; going back to
                                                                      // 1920 later gives keyBoardHide(820). With no
                                                                      // callback set yet, the baseline still moves.
                                                                      if(getListener(SoftKeyBoardListener.this)!=null) {
                                                                          getListener(SoftKeyBoardListener.this).keyBoardShow(previousHeight - visibleHeight);
                                                                      }
                                                                      // Updating the baseline after reporting means a
                                                                      // keyboard that stays open triggers no repeated show
                                                                      // calls.
                                                                      previousHeight = visibleHeight;
                                                                      return;
                                                                  }
                                                                  else if (visibleHeight - previousHeight > 200 )
                                                                  {
                                                                      if(getListener(SoftKeyBoardListener.this)!=null) {
                                                                          getListener(SoftKeyBoardListener.this).keyBoardHide(visibleHeight - previousHeight);
                                                                      }
                                                                      previousHeight = visibleHeight;
                                                                  }
                                                              }
        });
    }
    /**
     * Static accessors through which the anonymous layout listener reads this instance's decor
     * view and callback.
     */
    public static View getDecorView(SoftKeyBoardListener instance) {
        return instance.decorView;
    }
    public static OnSoftKeyBoardChangeListener getListener(SoftKeyBoardListener instance) {
        return instance.listener;
    }
}
