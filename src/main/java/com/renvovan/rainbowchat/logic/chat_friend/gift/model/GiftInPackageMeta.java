/*
 * Keeps the logged-in user's gift inventory in a map keyed by gift ident. loadDatas fills the map
 * from the server, and receivedNewGift bumps counts locally. Each load starts with clearAll, so
 * the map and the hasLoaded flag are reset first. hasLoaded turns true only after a successful
 * response that parses to a non-null list. getGiftInPackage returns null for a null ident or one
 * that is not in the map.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift.model;

import android.content.Context;

import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.epc.common.util.MapNoHash;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.lang.reflect.Type;
import java.util.Vector;

public class GiftInPackageMeta
{
	private static final String TAG = "GiftInPackageMeta";
	
	private MapNoHash<String, GiftInPackage> giftsInPackageData = new MapNoHash<String, GiftInPackage>();
	
	private boolean hasLoaded = false;
	
	/**
	 * With no local user, this returns a DataFromServer marked unsuccessful, so loadDatas logs and
	 * skips the query. The context argument is not read.
	 */
	private static DataFromServer queryGiftsInPackageData(Context context)
	{
		RosterElementEntity currentLogginedUser = YYIMManager.getImClientManager().getLocalUserInfo();
		if(currentLogginedUser != null)
		{
			return HttpRestHelper.queryGiftsInPackageFromServer(currentLogginedUser.getUser_uid());
		}
		return new DataFromServer().setSuccess(false);
	}
	
	public GiftInPackageMeta clearAll()
	{
		giftsInPackageData.clear();
		hasLoaded = false;
		return this;
	}
	
	public GiftInPackage getGiftInPackage(String gift_ident)
	{
		if(gift_ident != null)
			return giftsInPackageData.get(gift_ident);
		return null;
	}
	
	public MapNoHash<String, GiftInPackage> getGiftsInPackageData()
	{
		return giftsInPackageData;
	}

	public boolean isHasLoaded()
	{
		return hasLoaded;
	}
	
	public GiftInPackageMeta loadDatas(Context context)
	{
		// Because clearing comes first, a failed load leaves an empty map with hasLoaded false
		// rather than the previous inventory.
		clearAll();
		
		DataFromServer dfs = queryGiftsInPackageData(context);
		if(dfs.isSuccess())
		{
			// The return value is parsed as a JSON array of arrays. Each field is cast to String,
			// so a row needs at least five string entries.
			String data = (String)dfs.getReturnValue();
			
			Gson json = new Gson();
			Type type = new TypeToken<Vector<Vector>>(){}.getType();
			
			// each row: ident, name, price, drawable id, quantity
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
					String quantity = (String)g.get(4);
					
					GiftInPackage gip = new GiftInPackage();
					gip.setGift_ident(gift_ident);
					gip.setGift_name(gift_name);
					gip.setPrice(price);
					gip.setRes_drawable_id(res_drawable_id);
					gip.setQuantity(CommonUtils.getIntValue(quantity));
					
					// Rows with no ident are dropped. A repeated ident overwrites the earlier row,
					// so the last one wins.
					if(gift_ident != null)
						this.giftsInPackageData.put(gift_ident, gip);
				}
				
				// This is set even when the list is empty, as long as it parsed.
				hasLoaded = true;
			}
		}
		else
		{
			Logger.error(TAG, "礼品数据从服务端载入失败："+dfs.getReturnValue());
		}
		
		return this;
	}
	
	/**
	 * A null gift or a null ident is ignored. On the first arrival the gift is cloned with
	 * quantity 1; a later arrival adds one, e.g. 2 becomes 3. Only the local map changes.
	 */
	public void receivedNewGift(Gift gift) {
		if (gift != null && gift.getGift_ident() != null) {
			GiftInPackage gipExisted = this
					.getGiftInPackage(gift.getGift_ident());
			if (gipExisted == null) {
				GiftInPackage gipNew = GiftInPackage.cloneFromGift(gift);

				gipNew.setQuantity(1);
				this.giftsInPackageData.put(gift.getGift_ident(), gipNew);
			} else {
				gipExisted.setQuantity(gipExisted.getQuantity() + 1);
			}
		}
	}

}
