package com.renvovan.rainbowchat.logic.chat_root;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list while it scrolls and reports the item positions that come into
 * view or leave it.
 */
public class OnItemEnterOrExitVisibleHelper {

	public interface OnScrollStatusListener {
		void onSelectEnterPosition(int postion);

		void onSelectExitPosition(int postion);
	}

	private OnScrollStatusListener listener;
	private int lastFirst = -1;
	private int lastLast = -1;

	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
			if (lm instanceof LinearLayoutManager) {
				LinearLayoutManager llm = (LinearLayoutManager) lm;
				dispatch(llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition());
			}
		}
	};

	public void setRecyclerScrollListener(RecyclerView recyclerView) {
		recyclerView.addOnScrollListener(scrollListener);
	}

	public void setOnScrollStatusListener(OnScrollStatusListener listener) {
		this.listener = listener;
	}

	/** Compares the visible range with the previous one and reports the differences. */
	public void dispatch(int first, int last) {
		if (listener == null || first < 0 || last < 0) {
			return;
		}
		if (lastFirst < 0) {
			for (int i = first; i <= last; i++) {
				listener.onSelectEnterPosition(i);
			}
		} else {
			for (int i = first; i <= last; i++) {
				if (i < lastFirst || i > lastLast) {
					listener.onSelectEnterPosition(i);
				}
			}
			for (int i = lastFirst; i <= lastLast; i++) {
				if (i < first || i > last) {
					listener.onSelectExitPosition(i);
				}
			}
		}
		lastFirst = first;
		lastLast = last;
	}
}
