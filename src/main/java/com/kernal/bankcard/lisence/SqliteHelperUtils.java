/*
 * Wraps a SQLiteOpenHelper for the license database and creates the wt_lsc and old_lsc tables on
 * first open. Each operation opens the database, works inside a transaction and closes it in a
 * finally block before returning. queryData yields the wt_content column of the last matching row,
 * or an empty string.
 */
package com.kernal.bankcard.lisence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;
import java.util.List;

public class SqliteHelperUtils {
	public DbOpenHelper openHelper = null;

	/**
	 * 创建数据库的连接实例。
	 */
	public SqliteHelperUtils(Context context, String name, int dbVersion) {
		openHelper = new DbOpenHelper(context, name, dbVersion);
	}

	/**
	 * 创建数据库帮助类。
	 * 
	 */
	public class DbOpenHelper extends SQLiteOpenHelper {
		public DbOpenHelper(Context context, String name, int dbVersion) {
			super(context, name, null, dbVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Both tables share one shape: an auto-increment id and a single text column.
			String createInfoTableSql = "Create table IF NOT EXISTS wt_lsc( _id INTEGER PRIMARY KEY AUTOINCREMENT, wt_content TEXT)";
			db.execSQL(createInfoTableSql);
			String createInfoTableSql1 = "Create table IF NOT EXISTS old_lsc( _id INTEGER PRIMARY KEY AUTOINCREMENT, wt_content TEXT)";
			db.execSQL(createInfoTableSql1);
			System.out.println("创建表");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// A version change runs no migration, so existing tables and rows are kept.
			System.out.println("更新了");
		}
	}

	/**
	 * 带参数的数据库批量操作。
	 * 
	 * @param sqls
	 *            sql语句数组
	 * @param objs
	 *            参数对象集合
	 */
	public boolean executeBatch(String[] sqls, List<Object[]> objs) {
		// With no parameter list every non-null statement runs as is; otherwise statements are
		// paired with parameter arrays by position.
		if (sqls == null || sqls.length <= 0) {
			return true;
		}
		SQLiteDatabase sd = openHelper.getWritableDatabase();
		if (sd == null || !sd.isOpen() || sd.isReadOnly()) {
			return false;
		}
		sd.beginTransaction();
		try {
			if (objs == null || objs.size() <= 0) {
				for (String sql : sqls) {
					if (sql != null) {
						sd.execSQL(sql);
					}
				}
			} else {
				int index = 0;
				Iterator<Object[]> iterator = objs.iterator();
				while (iterator.hasNext()) {
					Object[] obj = iterator.next();
					if (obj != null && obj.length > 0) {
						sd.execSQL(sqls[index], obj);
					} else {
						sd.execSQL(sqls[index]);
					}
					index++;
				}
			}
			sd.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			sd.endTransaction();
			sd.close();
		}
		return false;
	}
	/**
	 * 在事务中执行一条sql语句。
	 * 
	 * @return 是否执行成功
	 */
	public boolean executeData(String sql,Object[] objs) {
		SQLiteDatabase sd = openHelper.getWritableDatabase();
		sd.beginTransaction();
		boolean isExecuted = false;
		try {
			// This check sits inside the try, so the finally block still ends the transaction and
			// closes the database.
			if (!sd.isOpen() || sd.isReadOnly()) {
				return false;
			}
			if(objs!=null&&objs.length>0){
				sd.execSQL(sql,objs);
			}else{
				sd.execSQL(sql);
			}
			// The transaction commits only if execution got this far; an exception rolls it back
			// and leaves the result false.
			isExecuted= true;
			sd.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sd.endTransaction();
			sd.close();
		}
		return isExecuted;
	}


	/**
	 * 在事务中执行查询。
	 * 
	 * @return 最后一行的wt_content值，没有时为空字符串
	 */
	public String queryData(String sql, Object[] objs) {
		SQLiteDatabase sd = openHelper.getReadableDatabase();
		String dataString="";
		if (sd == null || !sd.isOpen() || sql == null) {
			return dataString;
		}
		sd.beginTransaction();
		Cursor cursor = null;
		try {
			if (objs == null || objs.length <= 0) {
				cursor = sd.rawQuery(sql, null);
				sd.setTransactionSuccessful();
			} else {

				cursor =  sd.rawQuery(sql, (String[])objs);
				sd.setTransactionSuccessful();

			}
			int count = cursor.getCount();
			if(count>0){
				// The loop runs to the end, so with several rows the last row's wt_content wins;
				// no rows or an error leaves the empty string.
				while (cursor.moveToNext()) {
					dataString = cursor.getString(cursor
							.getColumnIndex("wt_content"));
				}
			}else{
				count = cursor.getCount();
			}
		} catch (Exception e) {
			System.out.println("异常");
		} finally {
			sd.endTransaction();
			if (cursor != null) {
				cursor.close();
			}
			sd.close();
			
		}
		
		return dataString;
	}
}
