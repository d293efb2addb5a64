/*
 * Feeds a RecyclerView with PoiItem rows, each showing a title, a description line and a check
 * box, and tracks a single selected position. A row click reads the row's position from the view
 * tag and stores it with setSelectPosition. That call rebinds every row so only that row stays
 * checked, runs the afterSetSelectPosition hook, and then calls the optional listener.
 * getSelectedItem turns the selected item, or the nearest valid one, into a LocationMeta. The list
 * is held by reference, so its owner must notify the adapter after changing it.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationOnItemClickLisenter;

import java.util.List;

public class GetLocationPOIListAdapter extends RecyclerView.Adapter<GetLocationPOIListAdapter.MyHolder>
{
	private static final String TAG = GetLocationPOIListAdapter.class.getSimpleName();

    private List<PoiItem> mList;
    private Context mContext;
    // 存放已选中的Item position
    private int selectPosition = -1;
    private LocationOnItemClickLisenter mOnItemClickLisenter;

    public static class MyHolder extends RecyclerView.ViewHolder
    {
    	TextView mTvTitle;
        TextView mTvMessage;
        CheckBox mCheckBox;

        public MyHolder(View itemView)
        {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.chatting_get_location_pio_item_tv_title);
            mTvMessage = (TextView) itemView.findViewById(R.id.chatting_get_location_pio_item_tv_message);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.chatting_get_location_pio_item_checkBox);
        }
    }

    public GetLocationPOIListAdapter(Context context, List<PoiItem> list)
    {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.chatting_get_location_pio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position)
    {
        // The position is stored on the row view so the click listener below can read back which
        // row was tapped when it fires.
        holder.itemView.setTag(position);
        PoiItem entity = mList.get(position);

        boolean isSelect = position == getSelectPositon();
        if (isSelect)
            holder.mCheckBox.setChecked(true);
        else
            holder.mCheckBox.setChecked(false);

        //标题
        String title = entity.getTitle();
        holder.mTvTitle.setText(title);

        String content = null;
        // Entities of the subclass supply their own display text; plain PoiItems get province,
        // city, district and snippet joined with no separator.
        if(entity instanceof GetLocationPOIEntity)
        	content = ((GetLocationPOIEntity)entity).getContentForShow();
        else
        	content = entity.getProvinceName() + entity.getCityName() + entity.getAdName() + entity.getSnippet();

        //防止其它方式获得没有地址文本的情况
        if(CommonUtils.isStringEmpty(content, true))
        {
        	content = "经度："+entity.getLatLonPoint().getLongitude()+" 纬度："+entity.getLatLonPoint().getLatitude();
        }
        holder.mTvMessage.setText(content);//内容

        holder.itemView.setOnClickListener(view ->
		{
            int pho = (int) view.getTag();
            // Recording the selection triggers a full rebind, so the previously checked row is
            // unchecked before the listener runs.
            setSelectPosition(pho);
            if (mOnItemClickLisenter != null)
            {
                mOnItemClickLisenter.onItemClick(pho);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickLisenter(LocationOnItemClickLisenter onItemClickLisenter)
    {
        mOnItemClickLisenter = onItemClickLisenter;
    }

    public int getSelectPositon()
    {
        return selectPosition;
    }

    public void setSelectPosition(int pos)
    {
        selectPosition = pos;
        super.notifyDataSetChanged();

        // Runs after the refresh, so an override already sees the new position.
        afterSetSelectPosition();
    }

    /**
     * 当选择位置发生变化后的回调点。
     */
    public void afterSetSelectPosition()
    {
    	//do nothing
    }

    /**
     * 自动重置选中位置，以便让之前所选的选中状态完全清除掉，保证UI此时呈现统一、干净。
     * <p>
     * 此方法已经包含{@link #notifyDataSetChanged()}效果了，不需要再额外调用刷新。
     */
    public void notifyDataSetChangedAndResetSelection()
    {
    	setSelectPosition(-1);
		super.notifyDataSetChanged();
    }

    public LocationMeta getSelectedItem()
    {
    	// Stays null when the list is null or empty.
    	LocationMeta lm = null;

    	if(mList != null && mList.size() > 0)
		{
			int pp = getSelectPositon();
			// Out-of-range positions are clamped. With three items, -1 becomes 0 and 5 becomes 2,
			// so an item is returned even when nothing is selected.
			if(pp < 0)
				pp = 0;
			else if(pp >= mList.size())
				pp = mList.size() - 1;

			PoiItem poiItem = mList.get(pp);

			lm = new LocationMeta();
			lm.setLocationTitle(poiItem.getTitle());
			lm.setLatitude(poiItem.getLatLonPoint().getLatitude());
			lm.setLongitude(poiItem.getLatLonPoint().getLongitude());

			// Picks the content the same way as onBindViewHolder, but without the
			// longitude/latitude fallback used there for empty text.
			if(poiItem instanceof GetLocationPOIEntity)
				lm.setLocationContent(((GetLocationPOIEntity)poiItem).getContentForShow());
			else
				lm.setLocationContent(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
		}

    	return lm;
    }
}
