/*
 * Keeps the gift catalogue in a map keyed by gift ident, loaded from the server by loadDatas. It
 * also has static helpers that turn a drawable name into a resource id and show it in an
 * ImageView. Each load begins with clearAll, and hasLoaded becomes true only when the response
 * succeeds and parses to a non-null list. getGift returns null for a null or unknown ident.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift.model;

import android.content.Context;
import android.widget.ImageView;

import com.selsatec.android.HelloR;
import com.selsatec.epc.common.util.MapNoHash;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_friend.gift.GiftsPagerForSend;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.lang.reflect.Type;
import java.util.Vector;

public class GiftsMeta
{
	private static final String TAG = "GiftsMeta";
	
	private MapNoHash<String, Gift> giftsData = new MapNoHash<String, Gift>();
	
	private boolean hasLoaded = false;
	
	// resolves the drawable resource id by its name, -1 if it can't be resolved
	public static int getGiftDrawableId(String res_drawable_id_str) {
		try
		{
			HelloR r = new HelloR();
			// HelloR is given the package of the app's R class, so names are looked up among this
			// app's resources.
			r.setPackageName(R.class.getPackage().getName());
			return r.getDrawableId(res_drawable_id_str);
		}
		catch (Exception e)
		{
			return -1;
		}
	}
	
	private static DataFromServer queryGiftsData()
	{
		return HttpRestHelper.queryGiftsFromServer();
	}
	
	public static void showGiftDrawable(Context context, ImageView viewImage, String res_drawable_id_str)
	{
		try
		{
			// An unresolved name gives -1, and getDrawable then throws. The generic catch below
			// only logs it, so the view keeps its previous image.
			viewImage.setImageDrawable(context.getResources().getDrawable(getGiftDrawableId(res_drawable_id_str)));
		}
		catch(OutOfMemoryError om)
		{
			// On running out of memory the fixed default gift image is shown instead.
			viewImage.setImageDrawable(context.getResources().getDrawable(R.drawable.gifts_1_default));
		}
		catch (Exception e){
			// Errors are logged under the GiftsPagerForSend class name, not this class's TAG.
			Logger.error(GiftsPagerForSend.class.getSimpleName(), e.getMessage());
		}
	}
	
	public void clearAll()
	{
		giftsData.clear();
		hasLoaded = false;
	}
	
	public Gift getGift(String gift_ident)
	{
		if(gift_ident != null)
			return giftsData.get(gift_ident);
		return null;
	}
	
	public MapNoHash<String, Gift> getGiftsData()
	{
		return giftsData;
	}

	public boolean isHasLoaded()
	{
		return hasLoaded;
	}

	public GiftsMeta loadDatas()
	{
		// Because clearing comes first, a failed load leaves an empty catalogue with hasLoaded
		// false.
		clearAll();
		
		DataFromServer dfs = queryGiftsData();
		if(dfs.isSuccess())
		{
			// Expects a JSON array of arrays of strings, with at least five entries per row.
			String data = (String)dfs.getReturnValue();
			
			Gson json = new Gson();
			Type type = new TypeToken<Vector<Vector>>(){}.getType();
			
			// each row: ident, name, price, drawable id, dialogue
			@SuppressWarnings("unchecked")
			final Vector<Vector> gifts = json.fromJson(data, type);
			if(gifts != null)
			{
				for(Vector g : gifts)
				{
					
					String gift_ident = (String)g.get(0);
					String gift_name = (String)g.get(1);
					String price = (String)g.get(2);
					String res_drawable_id = (String)g.get(3);
					String res_dialogue = (String)g.get(4);
					
					Gift gift = new Gift();
					gift.setGift_ident(gift_ident);
					gift.setGift_name(gift_name);
					gift.setPrice(price);
					gift.setRes_drawable_id(res_drawable_id);
					gift.setRes_dialogue(res_dialogue);
					
					// Rows with no ident are skipped. A repeated ident replaces the earlier gift.
					if(gift_ident != null)
						this.giftsData.put(gift_ident, gift);
				}
				
				// This is set even when the server returns an empty list.
				hasLoaded = true;
			}
		}
		else
		{
			Logger.error(TAG, "礼品数据从服务端载入失败："+dfs.getReturnValue());
		}
		
		return this;
	}
}
