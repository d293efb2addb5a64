package com.selsatec.android.widget;

import com.selsatec.epc.common.dto.IdName;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组可选项（ID与显示名）：供下拉框显示，并按ID查显示名。
 */
public class DataRender
{
	private final List<Object> keyList = new ArrayList<>();
	private final List<IdName> itemList = new ArrayList<>();

	public DataRender(IdName[] items)
	{
		if(items != null)
		{
			for(IdName in : items)
			{
				keyList.add(in.getId());
				itemList.add(in);
			}
		}
	}

	public List<Object> getKeyList()
	{
		return keyList;
	}

	public List<IdName> getItemList()
	{
		return itemList;
	}

	/**
	 * The display name of the item whose id equals key; the key itself as text when none does.
	 */
	public String getLabel(Object key)
	{
		int i = keyList.indexOf(key);
		return i < 0 ? (key == null ? "" : String.valueOf(key)) : itemList.get(i).toString();
	}
}
