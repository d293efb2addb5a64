/*
 * initDataFromIntent reads the two extras, initViews binds the list view to a HistoryAdapter,
 * queryData fetches the history over HTTP and refreshToView turns a result into rows and redraws.
 * The rows list is shared between refreshToView and the adapter and is refilled in place, so the
 * adapter always reads the same object. Every row shows the same gift picture, looked up by
 * giftIdent in the gift catalogue from GiftsProvider.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.Gift;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.framework.dto.DataFromServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 某一礼物的收礼历史：谁在何时送了本人这件礼物。
 * <p>
 * 参数由 {@link IntentFactory#buildGiftsHistoryIntent} 传入（本人uid、礼物标识）；
 * 列表每行为 [赠送者昵称, 赠送时间, 说明]。
 */
public class GiftsHistoryActivity extends DataLoadableActivity
{
	private String localUid;
	private String giftIdent;
	private ListView listView;
	private final List<String[]> rows = new ArrayList<String[]>();
	private HistoryAdapter adapter;

	@Override
	public void initDataFromIntent()
	{
		// The extras list is positional: index 0 is the local uid and index 1 is the gift
		// identifier. A shorter list throws IndexOutOfBoundsException, and a non-String entry
		// throws ClassCastException.
		ArrayList<?> extras = IntentFactory.parseGiftsHistoryExtras(getIntent());
		localUid = (String) extras.get(0);
		giftIdent = (String) extras.get(1);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		this.customeTitleBarResId = R.id.chatting_gift_history_titleBar;
		setContentView(R.layout.chatting_gift_history);
		listView = (ListView) findViewById(R.id.chatting_gift_history_list_view);
		adapter = new HistoryAdapter();
		listView.setAdapter(adapter);
		setTitle(R.string.sdk_chatting_gift_history_title);
	}

	@Override
	public DataFromServer queryData(String... param)
	{
		return HttpRestHelper.queryGiftsHistory(localUid, giftIdent);
	}

	@Override
	public void refreshToView(Object returnObject)
	{
		// Refills in place rather than assigning a new list, because HistoryAdapter reads the rows
		// field directly.
		rows.clear();
		// Accepts either a DataFromServer, whose return value must be the JSON string, or the JSON
		// string itself; any other type fails the String cast with ClassCastException.
		rows.addAll(parseHistory(returnObject instanceof DataFromServer
				? (String) ((DataFromServer) returnObject).getReturnValue() : (String) returnObject));
		adapter.notifyDataSetChanged();
	}

	/** The rows [nickname, time, description] of the history JSON (an array of arrays). */
	public static List<String[]> parseHistory(String json)
	{
		List<String[]> out = new ArrayList<String[]>();
		if (json == null)
			return out;
		// With a raw inner Vector, each cell can be any JSON value. Gson turns numbers into
		// Double, so a numeric cell prints as e.g. "5.0" through String.valueOf.
		Vector<Vector<?>> data = new Gson().fromJson(json, new TypeToken<Vector<Vector>>() {}.getType());
		if (data == null)
			return out;
		for (Vector<?> row : data)
		{
			String[] r = new String[3];
			// Always produces exactly three cells: missing positions, null cells and null rows
			// become "", and extra cells are dropped. For example, [["a", 5]] gives ["a", "5.0",
			// ""].
			for (int i = 0; i < 3; i++)
				r[i] = row != null && i < row.size() && row.get(i) != null ? String.valueOf(row.get(i)) : "";
			out.add(r);
		}
		return out;
	}

	private class HistoryAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return rows.size();
		}

		@Override
		public Object getItem(int position)
		{
			return rows.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.chatting_gift_history_list_item, parent, false);
			String[] r = rows.get(position);
			((TextView) v.findViewById(R.id.chatting_gift_history_list_item_nickname)).setText(r[0]);
			((TextView) v.findViewById(R.id.chatting_gift_history_list_item_givetime)).setText(r[1]);
			((TextView) v.findViewById(R.id.chatting_gift_history_list_item_desc)).setText(r[2]);
			// Looks up the catalogue for each row; when the catalogue, its data map or this gift
			// is missing, the image view is not set.
			GiftsMeta meta = GiftsProvider.getInstance().getGiftsMeta(false);
			Gift gift = meta == null || meta.getGiftsData() == null ? null : meta.getGiftsData().get(giftIdent);
			if (gift != null)
				GiftsMeta.showGiftDrawable(GiftsHistoryActivity.this, (ImageView) v.findViewById(R.id.chatting_gift_history_list_item_imageView), gift.getRes_drawable_id());
			return v;
		}
	}
}
