// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base, not served on Maven
// Central): only what the chat module calls, written from its callers.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
