/*
 * Runs batch writes, single writes and raw queries against one SQLite database. Every instance
 * shares the static helper made by the first constructor call. openCursors counts cursors that
 * queryData has handed out and that are not yet closed, and both write methods check it before
 * closing the database. A caller must close each cursor from queryData; until every one is closed,
 * writes leave the database open.
 */
package com.kernal.db;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 辅助工具类，用于建库建表、执行与查询数据
 */

public class SqliteHelperUtils {
    /**数据帮助者**/
    public static DatabaseHelper dbHelper = null;
    /**queryData返回且尚未关闭的游标数**/
    private static final AtomicInteger openCursors = new AtomicInteger();

    /**
     * Only the first call creates the helper; later calls with another name or version keep using
     * the first database.
     */
    public SqliteHelperUtils(Context context,String dbName,int version){
        if(dbHelper==null){
            dbHelper = new DatabaseHelper(context,dbName,version);
        }
    }

    /**
     * 批量insert或update数据
     * @param sqls sql语句内容
     * @param params 参数
     * @return sql语句为空时返回true，否则返回false
     */
    public boolean executeBatch(String[] sqls,List<Object[]> params){
        // A failed, rolled-back batch also returns false, so the result says nothing about
        // success.
        boolean isOpenDB = true;
        if(sqls!=null&&sqls.length>0) {
            isOpenDB = false;
            SQLiteDatabase sqliteDB = dbHelper.getWritableDatabase();
            // A closed or read-only database skips the batch without any error.
            if(sqliteDB!=null&&sqliteDB.isOpen()&&!sqliteDB.isReadOnly()) {
                sqliteDB.beginTransaction();
                try {
                    int index = 0;
                    // With params, params drives the loop and its i-th entry binds sqls[i], so a
                    // params list longer than sqls throws inside the try and rolls the whole batch
                    // back; without params, each non-null statement runs unbound.
                    if(params!=null&&params.size()>0){
                        for(Object[] param:params){
                            String sql = sqls[index];
                            if(param!=null&&param.length>0){
                                sqliteDB.execSQL(sql,param);
                            }else{
                                sqliteDB.execSQL(sql);
                            }
                            index++;
                        }
                    }else{
                        for(String sql:sqls){
                            if(sql!=null){
                                sqliteDB.execSQL(sql);
                            }
                        }
                    }
                    // Reached only if no statement threw; otherwise endTransaction rolls back
                    // every statement of the batch.
                    sqliteDB.setTransactionSuccessful();
                } catch (Exception e) {
                }finally {
                    sqliteDB.endTransaction();
                    // The database is closed after each call unless a cursor from queryData is
                    // still open; the helper reopens it on the next one.
                    if (openCursors.get() == 0) {
                        sqliteDB.close();
                    }
                }
            }
        }
        return isOpenDB;
    }


    /**
     * 单条插入，修改，删除数据
     * @param sql sql语句
     * @param params 参数
     * @return 是否执行成功
     */
    public boolean executeData(String sql,Object[] params) {
        boolean result = false;
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        // The transaction begins before the open and read-only check, so a read-only database
        // returns false with nothing executed.
        sqLiteDatabase.beginTransaction();
        try {
            if(sqLiteDatabase.isOpen()&&!sqLiteDatabase.isReadOnly()) {
                if (params != null && params.length > 0) {
                    sqLiteDatabase.execSQL(sql,params);
                } else {
                    sqLiteDatabase.execSQL(sql);
                }
                // True only when execSQL returned without throwing; any exception is printed and
                // the transaction rolls back.
                result =true;
                sqLiteDatabase.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
            if (openCursors.get() == 0) {
                sqLiteDatabase.close();
            }
        }
        return result;
    }

    /**
     * 查询数据
     * @param sql sql语句
     * @param params 参数
     * @return 查询结果，出错时可能为null
     */
    public Cursor queryData(String sql, Object[] params) {
        Cursor cursorReturn = null;
        SQLiteDatabase sqLiteDatabase  = dbHelper.getReadableDatabase();
        // A null sql or a closed database returns null without querying.
        if(sqLiteDatabase!=null&&sqLiteDatabase.isOpen()&&sql!=null) {
            sqLiteDatabase.beginTransaction();
            try {
                if (params != null && params.length > 0) {
                    // Each parameter is bound by its string value; null stays null.
                    String[] args = new String[params.length];
                    for (int i = 0; i < params.length; i++) {
                        // E.g. params {5, null} bind as {"5", null}.
                        args[i] = params[i] == null ? null : String.valueOf(params[i]);
                    }
                    cursorReturn = sqLiteDatabase.rawQuery(sql, args);
                } else {
                    cursorReturn = sqLiteDatabase.rawQuery(sql,null);
                }
                sqLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                System.out.println("异常");
                e.printStackTrace();
            } finally {
                sqLiteDatabase.endTransaction();
            }
        }
        // Only non-null cursors are counted, so a failed query leaves the count unchanged.
        if (cursorReturn != null) {
            cursorReturn = trackCursor(cursorReturn);
        }
        return cursorReturn;
    }

    /**
     * Raises the count now and lowers it on the wrapper's first close only; the released flag
     * stops repeated close calls from lowering it again.
     */
    private static Cursor trackCursor(Cursor cursor) {
        openCursors.incrementAndGet();
        return new CursorWrapper(cursor) {
            private boolean released = false;

            @Override
            public void close() {
                super.close();
                if (!released) {
                    released = true;
                    openCursors.decrementAndGet();
                }
            }
        };
    }


    /**
     *创建数据表
     */
    public class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context, String dbName, int version) {
            super(context,dbName,null,version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls onCreate only for a new database file, and IF NOT EXISTS lets
            // the statements run even if a table is already there.
            String str_sql="Create table IF NOT EXISTS doctypetable( _id INTEGER PRIMARY KEY AUTOINCREMENT, documentType TEXT,nMainID TEXT)" ;

            db.execSQL(str_sql);

            String sql7="Create table IF NOT EXISTS wt_lsc( _id INTEGER PRIMARY KEY AUTOINCREMENT, wt_content TEXT)";
            db.execSQL(sql7);
            String sql8="Create table IF NOT EXISTS old_lsc( _id INTEGER PRIMARY KEY AUTOINCREMENT, wt_content TEXT)";
            db.execSQL( sql8 );

            System.out.println("创建表");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising the version changes no schema, since this only logs.
            System.out.println("更新了");
        }

    }

}
