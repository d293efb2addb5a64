package com.renvovan.mall.logic.score;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local store of records (score recharges, orders) still to be submitted to the mall's server:
 * each kept as key_id, content (JSON) and cls_name (the content's class).
 */
public class DBAdapter
{
	public static final String DB_NAME = "mall_pending.db";
	public static final String TABLE = "pending_record";
	private static final int DB_VERSION = 1;

	private final Helper helper;
	private SQLiteDatabase db = null;

	public DBAdapter(Context context)
	{
		this.helper = new Helper(context);
	}

	public DBAdapter open()
	{
		db = helper.getWritableDatabase();
		return this;
	}

	public void close()
	{
		helper.close();
		db = null;
	}

	/** Every record, oldest first. */
	public Cursor queryAll()
	{
		return db.query(TABLE, new String[]{"key_id", "content", "cls_name"}, null, null, null, null, "_id");
	}

	public boolean deleteByKey(String keyId)
	{
		return db.delete(TABLE, "key_id = ?", new String[]{keyId}) > 0;
	}

	private static class Helper extends SQLiteOpenHelper
	{
		Helper(Context context)
		{
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_id TEXT, content TEXT, cls_name TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
		}
	}
}
