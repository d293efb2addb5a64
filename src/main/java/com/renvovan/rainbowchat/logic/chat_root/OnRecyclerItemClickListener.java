/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks by feeding each event
 * through a GestureDetectorCompat and mapping the gesture's coordinates to the view holder beneath
 * it. Subclasses supply onItemClick and onItemLongClick; gestures over empty space produce no
 * callback.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public   abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private  GestureDetectorCompat mGestureDetector ;
    private RecyclerView recyclerView;
    public OnRecyclerItemClickListener(RecyclerView recyclerView ){
        this.recyclerView=recyclerView;
        mGestureDetector = new GestureDetectorCompat( recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false leaves the gesture with the RecyclerView for scrolling and lets other
        // listeners such as ItemTouchHelper see it; the detector only observes.
        return  false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    //    抽象方法
    public  abstract  void onItemClick( RecyclerView.ViewHolder vh  );
    public  abstract  void onItemLongClick(RecyclerView.ViewHolder vh );

    //    内部类
    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        private ItemTouchHelperGestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Coordinates are relative to the RecyclerView, so this finds the item cell under the
            // finger.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(  vh);
            }
            // Reports the tap as handled whether or not a child was hit.
            return true;
        }
        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemLongClick(vh);
            }
        }

    }

}
