package com.renvovan.rainbowchat.logic.chat_root;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.rainbowchat.adapter.ColFaceEmojiAdapter;
import com.renvovan.rainbowchat.bean.FaceEmojiBean;

import java.util.Collections;
import java.util.List;

/**
 * Drag handling of the collected-faces grid: a tile dragged around swaps places
 * with the others; a tile let go near the bottom of the list (over the delete
 * bar) is deleted. The add tile at position 0 never moves.
 */
public class MyCallBack extends ItemTouchHelper.Callback {

	public interface DragListener {
		/** The dragged tile is (or is no longer) over the delete bar. */
		void deleteState(boolean delete);

		/** A drag started (true) or ended (false). */
		void dragState(boolean isStart);

		void clearView();

		/** The tile was let go over the delete bar. */
		void delItem(FaceEmojiBean faceEmojiBean);
	}

	private final ColFaceEmojiAdapter adapter;
	private final List<FaceEmojiBean> origin;
	private final List<FaceEmojiBean> images;
	private DragListener dragListener;
	private boolean up;
	private int dragFlags;
	private int swipeFlags;

	public MyCallBack(ColFaceEmojiAdapter adapter, List<FaceEmojiBean> origin, List<FaceEmojiBean> images) {
		this.adapter = adapter;
		this.origin = origin;
		this.images = images;
	}

	public void setDragListener(DragListener dragListener) {
		this.dragListener = dragListener;
	}

	private void initData() {
		if (dragListener != null) {
			dragListener.deleteState(false);
			dragListener.dragState(false);
		}
		up = false;
	}

	@Override
	public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
		if (viewHolder.getLayoutPosition() == 0) {
			return makeMovementFlags(0, 0);
		}
		dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
		swipeFlags = 0;
		return makeMovementFlags(dragFlags, swipeFlags);
	}

	@Override
	public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
						  @NonNull RecyclerView.ViewHolder target) {
		int fromPosition = viewHolder.getAdapterPosition();
		int toPosition = target.getAdapterPosition();
		if (fromPosition <= 0 || toPosition <= 0 || toPosition >= images.size() || fromPosition >= images.size()) {
			return false;
		}
		if (fromPosition < toPosition) {
			for (int i = fromPosition; i < toPosition; i++) {
				Collections.swap(images, i, i + 1);
			}
		} else {
			for (int i = fromPosition; i > toPosition; i--) {
				Collections.swap(images, i, i - 1);
			}
		}
		adapter.notifyItemMoved(fromPosition, toPosition);
		return true;
	}

	@Override
	public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragListener != null) {
			dragListener.dragState(true);
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
		// Let go over the delete bar: no fly-back animation.
		up = true;
		return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
	}

	@Override
	public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		adapter.notifyDataSetChanged();
		initData();
		if (dragListener != null) {
			dragListener.clearView();
		}
	}

	@Override
	public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
							float dX, float dY, int actionState, boolean isCurrentlyActive) {
		if (dragListener == null) {
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			return;
		}
		// The delete bar sits under the list: the tile counts as over it once its bottom
		// passes the bottom edge of the list.
		int deleteLine = recyclerView.getHeight();
		float bottom = viewHolder.itemView.getBottom() + dY;
		boolean overDelete = bottom >= deleteLine;
		dragListener.deleteState(overDelete);
		if (overDelete && up) {
			int pos = viewHolder.getAdapterPosition();
			viewHolder.itemView.setVisibility(android.view.View.INVISIBLE);
			if (pos > 0 && pos < images.size()) {
				FaceEmojiBean bean = images.get(pos);
				dragListener.delItem(bean);
			}
			initData();
			return;
		}
		if (viewHolder.itemView.getVisibility() != android.view.View.VISIBLE) {
			viewHolder.itemView.setVisibility(android.view.View.VISIBLE);
		}
		super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return false;
	}

	public List<FaceEmojiBean> getOrigin() {
		return origin;
	}
}
