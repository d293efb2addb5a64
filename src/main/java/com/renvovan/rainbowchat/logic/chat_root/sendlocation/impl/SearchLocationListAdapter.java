/*
 * Binds keyword-search results to a RecyclerView using the same row layout as the nearby list, but
 * with the check box hidden and no selection state. setList swaps in a new list together with the
 * search text and refreshes the view. Each row then shows its title and a
 * province+city+district+snippet line, with the first occurrence of the search text coloured by
 * colorForKeyword. Row clicks report the tapped position, read from the view tag, to the optional
 * listener.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationOnItemClickLisenter;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.List;

public class SearchLocationListAdapter extends RecyclerView.Adapter<SearchLocationListAdapter.MyHolder>
{
	private static final String TAG = SearchLocationListAdapter.class.getSimpleName();

    private List<PoiItem> mList;
    private Context mContext;
    private LocationOnItemClickLisenter mOnItemClickLisenter;

    /**
     * Starts empty, so titles show unhighlighted until setList supplies search text.
     */
    private String userInput = "";

    public static class MyHolder extends RecyclerView.ViewHolder{
    	TextView mTvTitle;
        TextView mTvMessage;
        CheckBox mCheckBox;

        public MyHolder(View itemView){
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.chatting_get_location_pio_item_tv_title);
            mTvMessage = (TextView) itemView.findViewById(R.id.chatting_get_location_pio_item_tv_message);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.chatting_get_location_pio_item_checkBox);
        }
    }

    public SearchLocationListAdapter(Context context, List<PoiItem> list)
    {
        this.mContext = context;
        this.mList = list;
    }
    
    /**
     * 把输入的关键字通过颜色从字符中高亮标出。
     * 
     * @param originalStr
     * @param keyStr
     * @return
     */
    private static CharSequence colorForKeyword(String originalStr, String keyStr)
    {
    	CharSequence result = originalStr;
    	try
    	{
    		// null数据处理
    		if(originalStr != null)
    		{
	    		// Only the first match is coloured. For "Beijing Road" and the key "Road",
	    		// keystart is 8 and keyend is 12, so characters 8 to 11 get the colour.
	    		if(originalStr.contains(keyStr))
	    		{
		    		// 得到关键字在内容中的起始位置
		    		int keystart = originalStr.indexOf(keyStr);
		    		// 关键字长度
		    		int keylen = keyStr.length();
		    		// 关键字在内容中的结束位置
		    		int keyend = keystart+keylen;
		    		
			        // Each piece is HTML-escaped before wrapping, so characters such as < in an
			        // address are not read as markup. An empty keyStr matches at 0 with length 0,
			        // so the whole string comes back through fromHtml with an empty coloured span.
			        result= Html.fromHtml(TextUtils.htmlEncode(originalStr.substring(0, keystart)) + "<font color=#ff6432>"
			        		+TextUtils.htmlEncode(originalStr.substring(keystart, keyend))+"</font>"
			        		+ TextUtils.htmlEncode(originalStr.substring(keyend, originalStr.length())));
	    		}
    		}
    	}
    	catch (Exception e)
    	{
    		// A null keyStr makes contains throw; the error is logged and the unmodified original
    		// string is returned.
    		Logger.error(TAG, e.getMessage());
    	}
        return result;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.chatting_get_location_pio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position){
        // Stored so the click listener can read back which row was tapped.
        holder.itemView.setTag(position);
        PoiItem entity = mList.get(position);

        // 搜索结果这里不需要有选择状态
        holder.mCheckBox.setVisibility(View.GONE);

        //标题
        String title = entity.getTitle();
        // Titles skip highlighting for empty input, while the content line below always goes
        // through colorForKeyword.
        if(TextUtils.isEmpty(userInput))
            holder.mTvTitle.setText(title);
        else
            holder.mTvTitle.setText(colorForKeyword(title, userInput));

        // The parts are joined with no separator, as in the nearby-list adapter.
        String content = entity.getProvinceName() + entity.getCityName() + entity.getAdName() + entity.getSnippet();
        // 搜索结果的desc里高亮显示搜索文本
        holder.mTvMessage.setText(colorForKeyword(content, userInput));//内容

        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                int pho = (int) view.getTag();
                if (mOnItemClickLisenter != null){
                    mOnItemClickLisenter.onItemClick(pho);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickLisenter(LocationOnItemClickLisenter onItemClickLisenter){
        mOnItemClickLisenter = onItemClickLisenter;
    }

    public void setList(List<PoiItem> list, String userInput){
        this.userInput = userInput;
        this.mList = list;
        // The reference is replaced outright; the previous list is no longer read.
        notifyDataSetChanged();
    }
}
