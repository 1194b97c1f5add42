/*
 * Gives subclasses read-only queries over the database that DatabaseHelper copies in. Each query
 * reopens the connection with ensureOpen and builds its SQL by joining the table, column and
 * clause strings as given. It hands every row to the subclass's readRow, then closes the cursor
 * and the helper, so the connection is open only for one call and db is reassigned on every
 * reopen.
 */
package com.framework.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.framework.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao {
	
	protected DatabaseHelper helper;
	protected SQLiteDatabase db;

	public BaseDao(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.database;
	}
	
	/**
	 * Maps the row the cursor is on to an object; it is called once per row and must not move the
	 * cursor, or rows are skipped.
	 */
	public abstract Object readRow(Cursor cursor);
	
	public Object findFirstByClause(String table, String conditionClause){
		List items = new ArrayList();
		try{
			ensureOpen();
			// LIMIT 1 means at most one row is read; the method returns null when no row matches.
			Cursor dbCursor = db.rawQuery("SELECT * FROM "+table+" WHERE "
					+conditionClause+" LIMIT 1", null);
			while (dbCursor.moveToNext()) {
				items.add(readRow(dbCursor));
			}
			if (dbCursor != null) dbCursor.close();
		}finally{
			closeIfOpen();
		}
		return items.size()!=0?items.get(0):null;
	}
	
	public List findAll(String table){
		List items = new ArrayList();
		Cursor dbCursor = null;
		try{
			ensureOpen();
			items = new ArrayList();
			dbCursor = db.rawQuery("SELECT * FROM "+table, null);
	
			while (dbCursor.moveToNext()) {
				items.add(readRow(dbCursor));
			}
		}finally{
			if (dbCursor != null) dbCursor.close();
			closeIfOpen();
		}
		return items;
	}
	
	public int countWhere(String table, String colName, String whereClause){
		int count = 0;
		Cursor dbCursor = null;
		try{
			ensureOpen();
			dbCursor = db.rawQuery("SELECT count("+colName+") FROM "
					+table+" WHERE "+whereClause, null);
			// count() yields a single row, so the loop reads it once; count stays 0 if no row
			// comes back.
			while(dbCursor.moveToNext()){
				count = dbCursor.getInt(0);
			}
		}finally{
			if (dbCursor != null) dbCursor.close();
			closeIfOpen();
		}
		
		return count;
	}
	
	public Object findFirstWhere(String table, String columnName, 
			String whereClause) {
		Cursor dbCursor = null;
		List items = null;
		try {
			ensureOpen();
			items = new ArrayList();
			// The column and the value are joined with '=', so a text value must carry its own
			// quotes: ("name", "'x'") gives WHERE name='x'.
			dbCursor = db.rawQuery("SELECT * FROM " + table + 
					" WHERE " + columnName + "=" + whereClause, null);
			while (dbCursor.moveToNext()) {
				items.add(readRow(dbCursor));
			}
		}finally{
			if (dbCursor!=null) dbCursor.close();
			closeIfOpen();
		}
		
		return items.size()!=0?items.get(0):null;
	}
	
	public List findAllWhere(String table, String columnName, 
			String whereClause) {
		Cursor dbCursor = null;
		List items = null;
		try {
			ensureOpen();
			items = new ArrayList();
			dbCursor = db.rawQuery("SELECT * FROM " + table + 
					" WHERE " + columnName + "=" + whereClause, null);
			while (dbCursor.moveToNext()) {
				items.add(readRow(dbCursor));
			}
		}finally{
			if (dbCursor!=null) dbCursor.close();
			closeIfOpen();
		}
		
		return items;
	}
	
	/**
	 * closeIfOpen closes the helper after every query, so each call needs this to reopen the file
	 * and to point db at the new connection.
	 */
	public void ensureOpen(){
		if (!db.isOpen()){
			helper.openDatabase();
			db = helper.database;
		}
	}
	
	public void closeIfOpen(){
		if (db.isOpen()) helper.close();
	}
}
