/*
 * Pops a grid of menu items above or below a chat message view, as a speech bubble whose arrow
 * sits on the right for outgoing messages and on the left for the others. The constructor sizes
 * the window once in initView from the item count and the measured grid height. showMenu later
 * reads that height and the anchor's screen position to pick the side, the corner arrow, the
 * animation and the offsets. A touch listener on the anchor records where it was pressed, and item
 * taps dismiss the window before reaching the caller's OnItemClickListener.
 */
package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.floatmenu.Display;
import com.noober.floatmenu.MenuItem;
import com.renvovan.mall.Utility;
import com.renvovan.rainbowchat.R;

import java.util.List;

public class ChatFloatMenu extends PopupWindow {
    private Context context;
    private View bubbleTopLeft;
    private View bubbleTopRight;
    private View bubbleBottomLeft;
    private View bubbleBottomRight;
    private GridView gridView;
    /**
     * True puts the menu against the right screen edge with right-hand arrows; false puts it 60dp
     * from the left edge.
     */
    private boolean outgoing;
    private int touchX;
    private int touchY;
    private int menuWidth;
    private int menuHeight;
    /**
     * Gap in pixels (20dp) between the anchor and the menu, set in initView.
     */
    private int verticalMargin;
    /**
     * 15dp in pixels; added to the window height for the arrow and used to shift outgoing menus
     * toward the anchor.
     */
    private int arrowInset;
    private Point screenSize;
    private List<MenuItem> menuItems;
    private View anchorView;
    /**
     * With showAtLocation this makes the x and y offsets count from the screen's top-start corner.
     */
    public static final int GRAVITY_START_TOP = Gravity.START | Gravity.TOP;
    private OnItemClickListener itemClickListener;

    public ChatFloatMenu(Context context, List<MenuItem> menuItems, View anchorView,boolean outgoing) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        this.outgoing = outgoing;
        this.screenSize = Display.getScreenMetrics(context);
        this.menuItems = menuItems;
        // Outside touches and focus let a tap elsewhere or the back key dismiss the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.chat_float_menu_bg_t));
        // Must run after menuItems and screenSize are set above, since initView sizes the window
        // from them.
        initView();
    }



    //初始化View
    public void initView() {
        // Inflates the layout, wires the grid and fixes the window size; showMenu reuses the width
        // and height computed here for placement.
        View contentView = LayoutInflater.from(context).inflate(R.layout.chat_float_menu, null, true);                        //加载布局
        verticalMargin = Display.dip2px(this.context,20);                                                                //将dp转化为px
        arrowInset = Display.dip2px(this.context,15);
        // anchorView already holds this same view, so setAnchorView detaches and then reattaches
        // the MenuTouchListener on it.
        setAnchorView(anchorView);                                                                  //设置默认的参照物
        this.bubbleTopLeft = contentView.findViewById(R.id.chat_bubble_tl);
        this.bubbleTopRight = contentView.findViewById(R.id.chat_bubble_tr);
        this.bubbleBottomLeft = contentView.findViewById(R.id.chat_bubble_bl);
        this.bubbleBottomRight = contentView.findViewById(R.id.chat_bubble_br);

        //当菜单项大于5项时显示5项，并换行；小于5项时，多少项显示多少项不换行，设置menu列数
        int column = Math.min(menuItems.size(), 5);

        this.gridView = (GridView) contentView.findViewById(R.id.chat_float_gv);
        this.gridView.setNumColumns(column);                                                //设置GridView列数
        MenuAdapter mAdapter = new MenuAdapter(this.context, menuItems);
        this.gridView.setAdapter(mAdapter);                                                 //设置Adapter

        //计算最终菜单宽度
        this.menuWidth = Utility.dip2px(context,45*column+(Math.min(menuItems.size(), 5)-1)*16+32);//计算菜单项的宽度

        int w = View.MeasureSpec.makeMeasureSpec(this.menuWidth, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(this.screenSize.y, View.MeasureSpec.AT_MOST);
        // Measured at the menu width with the screen height as the limit, so the grid's natural
        // height over all rows is known before the window is sized.
        this.gridView.measure(w, h);
        // The measured height covers every row, so 7 items in 5 columns give two rows; arrowInset
        // is added on top for the bubble arrow.
        this.menuHeight = this.gridView.getMeasuredHeight() + this.arrowInset;                      //计算最终菜单高度

        setWidth(this.menuWidth);                                                               //设置菜单宽度
        setHeight(this.menuHeight);                                                             //设置菜单高度
        // Width and height are fixed here; showMenu relies on menuHeight without measuring again.
        setContentView(contentView);                                                            //设置菜单内容
    }

    //菜单项点击监听
    public class ItemOnClickListener implements View.OnClickListener {
        /**
         * Index of the grid item this listener reports.
         */
        private int position;

        public ItemOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Dismisses before notifying, so the callback runs with the popup already closing.
            ChatFloatMenu.this.dismiss();
            if (ChatFloatMenu.this.itemClickListener != null) {
                ChatFloatMenu.this.itemClickListener.onItemClick(v, this.position);
            }
        }
    }


    /**
     * Renders each MenuItem as an icon and title from chat_float_menu_item; item ids are just the
     * positions.
     */
    public static class MenuAdapter extends BaseAdapter {
        private List<MenuItem> menuItems;
        private Context context;

        public MenuAdapter(Context context, List<MenuItem> menuItems) {
            this.context = context;
            this.menuItems = menuItems;
        }

        @Override
        public int getCount() {
            return this.menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            return this.menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItem menuItem = (MenuItem) getItem(position);
            // Inflates a fresh row on every call and fills it from the MenuItem at this position.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.chat_float_menu_item, parent, false);
            ImageView iv_itemImage = (ImageView) convertView.findViewById(R.id.chat_menu_item_ico);
            TextView tv_itemTitle = (TextView) convertView.findViewById(R.id.chat_menu_item_title);
            iv_itemImage.setImageResource(menuItem.getItemResId());
            tv_itemTitle.setText(menuItem.getItem());
            return convertView;
        }
    }


    //设置参照物
    public void setAnchorView(View anchorView) {
        // Removes the MenuTouchListener from the old anchor so that anchor no longer updates
        // touchX and touchY.
        if (this.anchorView != null) {
            this.anchorView.setOnTouchListener(null);
            this.anchorView = null;                                         //置空anchorview
        }
        // Passing null leaves the menu with no anchor, and showMenu needs one to compute its
        // position.
        if (anchorView != null) {                                                       //判断anchorview是否为空
            this.anchorView = anchorView;
            this.anchorView.setOnTouchListener(new MenuTouchListener());//设置MenuTouchListener
        }
    }

    //显示菜单
    public void showMenu() {
        //window已经显示，return
        if (isShowing()) {
            // Calling again while open does nothing, so the position is not recomputed.
            return;
        }
        Rect frame = new Rect();
        // frame.bottom is in the anchor's own coordinates, so viewY + y below gives the screen y
        // of the anchor's visible bottom edge.
        this.anchorView.getLocalVisibleRect(frame);     //获取anchorView的边际
        int y = frame.bottom;
        int[] offset = new int[2];
        this.anchorView.getLocationOnScreen(offset);    //获取anchorView在屏幕中的位置
        int viewY = offset[1];
        boolean isShowDown = true;
        // The menu goes above only if the space over the anchor's top fits the menu plus 40dp:
        // with menuHeight 400px and 40dp = 120px at density 3, an anchor whose top is at y 520 or
        // more gets the menu above it.
        if (viewY >= this.menuHeight + Utility.dip2px(this.context,40)) {      //通过height判断菜单在anchorView的位置
            isShowDown = false;
        }
        if (this.outgoing) {
            //在下方展示
            if (isShowDown) {
                // The animation style is set before showAtLocation because a PopupWindow applies
                // it when it is shown.
                setAnimationStyle(R.style.floatmenu_Animation_top_right);
                showBubble(this.bubbleTopRight);
                // Right-aligns the menu with a 60dp margin: on a 1080px-wide screen at density 3
                // with a 597px menu, x = 1080 - 180 - 597 = 303; y starts verticalMargin below the
                // visible bottom and is pulled up by arrowInset.
                showAtLocation(this.anchorView, GRAVITY_START_TOP, (this.screenSize.x - Utility.dip2px(context,60) - this.menuWidth), (y + viewY + this.verticalMargin) - this.arrowInset);
            //在上方展示
            } else {
                showBubble(this.bubbleBottomRight);
                setAnimationStyle(R.style.floatmenu_Animation_bottom_right);
                // The bottom edge sits verticalMargin above the anchor's top, moved down by
                // arrowInset on the outgoing side.
                showAtLocation(this.anchorView, GRAVITY_START_TOP, (this.screenSize.x - Utility.dip2px(context,60) - this.menuWidth), (viewY - this.menuHeight - this.verticalMargin + this.arrowInset));
            }
        } else {
            //在下方展示
            if (isShowDown) {
                showBubble(this.bubbleTopLeft);
                setAnimationStyle(R.style.floatmenu_Animation_top_left);
                // The left side uses a fixed 60dp x and the plain verticalMargin gap, without the
                // arrowInset shift.
                showAtLocation(this.anchorView, GRAVITY_START_TOP, Utility.dip2px(context,60) , (y + viewY + this.verticalMargin));
            //在上方展示
            } else {
                setAnimationStyle(R.style.floatmenu_Animation_bottom_left);
                showBubble(this.bubbleBottomLeft);
                showAtLocation(this.anchorView, GRAVITY_START_TOP, Utility.dip2px(context,60), (viewY - this.menuHeight - this.verticalMargin));
            }
        }
    }

    //展示菜单，加载位置，
    public void showAtPoint(Point point) {
        // Stores the point in the same fields MenuTouchListener writes, then shows the menu with
        // the anchor-based placement.
        this.touchX = point.x;
        this.touchY = point.y;
        showMenu();
    }


    //基于setAnchorView()的OnTouchListener，在触控anchorView时触发，记录原点
    public class MenuTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only the press is recorded, in raw screen coordinates.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ChatFloatMenu.this.touchX = (int) motionEvent.getRawX();
                ChatFloatMenu.this.touchY = (int) motionEvent.getRawY();
            }
            // Returning false leaves the event unconsumed, so the anchor's own click and
            // long-press handling still runs.
            return false;
        }
    }

    //气泡显示
    private void showBubble(View bubbleView) {
        // Hides all four arrows first so that exactly one is visible for the chosen corner.
        this.bubbleTopLeft.setVisibility(View.GONE);
        this.bubbleTopRight.setVisibility(View.GONE);
        this.bubbleBottomLeft.setVisibility(View.GONE);
        this.bubbleBottomRight.setVisibility(View.GONE);
        bubbleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Delegates unchanged to PopupWindow.
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * Keeps the listener for ItemOnClickListener and wires grid taps to dismiss and then forward
     * the tapped position; passing null only clears the field and leaves any earlier grid listener
     * in place.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.itemClickListener = listener;
        if (listener != null) {
            this.gridView.setOnItemClickListener((adapterView, view, i, j) ->{
                    dismiss();
                    listener.onItemClick(view, i);
            });
        }
    }

    /**
     * Receives the tapped view and its index in menuItems.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
