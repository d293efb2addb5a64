/*
 * Binds information list entries into a recycler list and switches each row between a large-image
 * layout and a small-image layout by its position. Each bound row forwards taps to the listener
 * set through setListener, passing the entry's id.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.View;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryInformationList;
import com.live.shuoqiudi.utils.SystemUtils;

public class HomeInfomationListAdapter extends BaseRecyclerAdapter<EntryInformationList.DataBean.DataListBean> {


    public Context context;

    public HomeInfomationListAdapter(Context context) {
        super(R.layout.item_search_info);
        this.context = context;
    }

    @Override
    public void bindItem(SmartViewHolder holder, EntryInformationList.DataBean.DataListBean model, int position) {

        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after a row was bound still receives that row's taps.
        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, model.getId());
            }
        });

        // Both layouts get the same 12dp horizontal padding, converted to pixels for the screen
        // density.
        int padding = SystemUtils.dp2px(context, 12.0F);
        holder.getView(R.id.ll_small_img_mode).setPadding(padding, 0, padding, 0);
        holder.getView(R.id.ll_large_img_mode).setPadding(padding, 0, padding, 0);

        // Positions cycle in groups of four: the first two of each group use the large-image
        // layout (e.g. 0, 1, 4, 5) and the other two use the small one (e.g. 2, 3, 6, 7). Each
        // branch hides the other layout because holders are reused.
        int mod = holder.getLayoutPosition()%4;
        if(mod != 0 && mod != 1) {

            holder.hideView(R.id.ll_large_img_mode);
            holder.showView(R.id.ll_small_img_mode);
            holder.loadImageGlide(R.id.riv_info,model.getCoverurl());
            holder.setText2(R.id.tv_title,model.getTitle());
            holder.setText2(R.id.tv_time, model.getReleasetime());
        }else{
            holder.hideView(R.id.ll_small_img_mode);
            holder.showView(R.id.ll_large_img_mode);
            holder.loadImageGlide(R.id.riv_large_img_info,model.getCoverurl());
            holder.setText2(R.id.tv_large_img_title,model.getTitle());
            holder.setText2(R.id.tv_large_img_time, model.getReleasetime());
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    public interface OnClickLister {
        void onItemClick(View v, int id);
    }

    public OnClickLister listener;

    public void setListener(OnClickLister listener) {
        this.listener = listener;
    }

}
