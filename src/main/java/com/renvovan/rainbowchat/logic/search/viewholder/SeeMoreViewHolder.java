/*
 * Holds a row with a single text view; showCategory fills that view by formatting a string
 * resource with the given category name.
 */
package com.renvovan.rainbowchat.logic.search.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.rainbowchat.R;

public class SeeMoreViewHolder extends RecyclerView.ViewHolder
{
    public TextView descView = null;
    
    public SeeMoreViewHolder(View itemView)
    {
    	super(itemView);
    	this.descView = (TextView) itemView.findViewById(R.id.search_result_item_see_more_descView);
    }

    public void showCategory(String category)
    {
    	// The category is passed as the format argument of the string resource.
    	descView.setText(descView.getResources().getString(R.string.sdk_t_0270, category));
    }
}
