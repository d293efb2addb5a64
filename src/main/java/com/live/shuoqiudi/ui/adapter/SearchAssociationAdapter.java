/*
 * Shows search suggestions with the item_search_association layout; bindItem writes nothing into
 * the row.
 */
package com.live.shuoqiudi.ui.adapter;

import com.live.shuoqiudi.R;

public class SearchAssociationAdapter extends BaseRecyclerAdapter<String> {

    public SearchAssociationAdapter() {
        super(R.layout.item_search_association);
    }

    @Override
    public void bindItem(SmartViewHolder holder, String data, int position) {
    }
}
