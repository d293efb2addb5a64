/*
 * Binds news-style search results and alternates two layouts by row: in every block of four rows,
 * the first two use the large-image block and the last two use the small-image block. Both layouts
 * show the cover, the title and the release time, which DateUtil parses to milliseconds and
 * formats as elapsed time.
 */
package com.live.shuoqiudi.ui.adapter;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.SearchResListBean;
import com.live.shuoqiudi.utils.DateUtil;

public class SearchResInfoAdapter extends BaseRecyclerAdapter<SearchResListBean.SearchDataBean> {

    public SearchResInfoAdapter() {
        super(R.layout.item_search_info);
    }

    @Override
    public void bindItem(SmartViewHolder holder, SearchResListBean.SearchDataBean model, int position) {
        // Position 5 gives 1 and the large layout; position 6 gives 2 and the small one.
        int modIndex = holder.getLayoutPosition() % 4;
        if (modIndex != 0 && modIndex != 1) {
            holder.hideView(R.id.ll_large_img_mode);
            holder.showView(R.id.ll_small_img_mode);
            holder.loadImageGlide(R.id.riv_info, model.coverurl);
            holder.setText2(R.id.tv_title, model.title);
            holder.setText2(R.id.tv_time, DateUtil.formatElapsedTime(DateUtil.parseTimeMillis(model.releasetime)));
        }else {
            holder.hideView(R.id.ll_small_img_mode);
            holder.showView(R.id.ll_large_img_mode);
            holder.loadImageGlide(R.id.riv_large_img_info, model.coverurl);
            holder.setText2(R.id.tv_large_img_title, model.title);
            holder.setText2(R.id.tv_large_img_time, DateUtil.formatElapsedTime(DateUtil.parseTimeMillis(model.releasetime)));

        }


    }
}
