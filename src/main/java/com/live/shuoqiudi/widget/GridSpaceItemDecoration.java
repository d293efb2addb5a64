/*
 * Spacing decoration for GridLayoutManager and StaggeredGridLayoutManager lists that only insets
 * items and draws nothing. getItemOffsets skips the first startFromSize and last endFromSize
 * adapter positions, works out the item's column and the column count, then splits spacing across
 * the columns; includeEdge also adds gaps on the outer sides and top. The chained setters need to
 * be applied before items are laid out. spanCount and firstFullSpanPosition are fields rewritten
 * during layout, so one instance carries that state across calls.
 */
package com.live.shuoqiudi.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 使用方法
 * <code>
 * rvWorks.addItemDecoration(new GridSpaceItemDecoration(spacing).setEndFromSize(1));
 * </code>
 */

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
	
	public int firstFullSpanPosition = -1;
	public int spanCount;
	public int spacing;
	public boolean includeEdge;
	public int startFromSize;
	public int endFromSize = 0;
	
	public GridSpaceItemDecoration setEndFromSize(int endFromSize) {
		this.endFromSize = endFromSize;
		return this;
	}
	
	public GridSpaceItemDecoration setStartAndEndFromSize(int startFromSize, int endFromSize) {
		this.startFromSize = startFromSize;
		this.endFromSize = endFromSize;
		return this;
	}
	
	public GridSpaceItemDecoration setStartFromSize(int startFromSize) {
		this.startFromSize = startFromSize;
		return this;
	}
	
	public GridSpaceItemDecoration(int spacing) {
		this(spacing, true);
	}
	
	@Deprecated
	public GridSpaceItemDecoration(int spanCount, int spacing) {
		this(spanCount, spacing, true);
	}
	
	@Deprecated
	public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}
	
	public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}
	
	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		int allChildItemCount = state.getItemCount();
		int childAdapterPosition = parent.getChildAdapterPosition(view);
		// With startFromSize 1, endFromSize 1 and 10 items, only positions 1 to 8 get offsets.
		if (startFromSize > childAdapterPosition || childAdapterPosition > allChildItemCount - 1 - endFromSize) {
			return;
		}
		int column = 0;
		int groupIndex = -1;//只适用于 GridLayoutManager 计算 Grid 的分组索引
		boolean isFullSpan = false;
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
			GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
			int spanCount = gridLayoutManager.getSpanCount();
			int spanSize = spanSizeLookup.getSpanSize(childAdapterPosition);
			// Items that span several columns are treated as a grid of wider columns: 4 spans with
			// a span size of 2 give 2 columns, and span index 2 becomes column 1.
			this.spanCount = spanCount / spanSize;
			column = spanSizeLookup.getSpanIndex(childAdapterPosition, spanCount) / spanSize;
			groupIndex = spanSizeLookup.getSpanGroupIndex(childAdapterPosition, spanCount) - startFromSize;
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
			column = lp.getSpanIndex();
			isFullSpan = lp.isFullSpan();
			this.spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
		}
		int position = childAdapterPosition - startFromSize;
		if (includeEdge) {
			if (isFullSpan) {
				outRect.left = 0;
				outRect.right = 0;
			} else {
				// With spacing 30 and 3 columns this gives left/right 30/10, 20/20 and 10/30, so
				// both outer edges and each inner gap are 30.
				outRect.left = spacing - column * spacing / spanCount;
				outRect.right = (column + 1) * spacing / spanCount;
			}
			
			if (groupIndex > -1) {   // GridLayoutManager  仅第一组添加头部间距
				if (groupIndex < 1) {
					if (position < spanCount) outRect.top = spacing;
				}
			} else {  // StaggeredGridLayout  存在满行模式，计算位置
				if (firstFullSpanPosition == -1) {    // 第一个 FullSpanItem 的位置为分界
					// This is recorded once, and only if a full-span item appears among the first
					// spanCount positions; after that, only positions before it get the top edge.
					if (position < spanCount && isFullSpan) firstFullSpanPosition = position;
				}
				if (firstFullSpanPosition == (-1) || position < firstFullSpanPosition) {
					if (position < spanCount) outRect.top = spacing;
				}
			}
			
			outRect.bottom = spacing;
		} else {
			if (isFullSpan) {
				outRect.left = 0;
				outRect.right = 0;
			} else {
				outRect.left = column * spacing / spanCount;
				outRect.right = spacing - (column + 1) * spacing / spanCount;
			}
			
			if (groupIndex > -1) {
				if (groupIndex >= 1) {
					outRect.top = spacing;
				}
			} else {
				if (firstFullSpanPosition == -1) {    // 第一个 FullSpanItem 的位置为分界
					if (position < spanCount && isFullSpan) firstFullSpanPosition = position;
				}
				// Without edges, every item below the first row gets top spacing, as does any
				// full-span item not at position 0, and once a full-span item has been recorded,
				// every item except position 0.
				if (position >= spanCount || (isFullSpan && position != 0) || (firstFullSpanPosition != -1 && position != 0)) {
					outRect.top = spacing;
				}
			}
		}
	}
	
}
