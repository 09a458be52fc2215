/*
 * Keeps a local SQLite table of books. onCreate builds the book table when the database file is
 * first created. insert turns a BookDto's string fields into numbers and writes one row inside a
 * transaction, and delete empties the table. Both write methods go through getWritableDatabase, so
 * the database and its table are created on the first write.
 */
package com.my.student_for_androidpad_enrollment.content.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.my.student_for_androidpad_enrollment.content.dto.BookDto;

public class DataBaseHelper extends SQLiteOpenHelper {

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	private static String DB_PATH = "/data/data/com.my.student_for_androidphone.content/databases/";

	private static String DB_NAME = "student";

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	public DataBaseHelper(Context context, String db_name) {
		super(context, db_name, null, 1);
		this.myContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists book"
				+ "(id integer primary key autoincrement,"
				+ "bookid int(10),"
				+ "ordertype float(20),"
				+ "course varchar(10),"
				+ "book_name varchar(100), "
				+ "jiaocai_type int(10)"
				+ ") ");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	@Override
	public void onOpen(SQLiteDatabase db) {

		super.onOpen(db);
	}
	
	public void insert(BookDto dto) {
		// ContentValues就是个property bag
	    ContentValues values = new ContentValues();

	    // The parse calls run before the database is opened, so a non-numeric book ID, order or
	    // type throws NumberFormatException and nothing is written.
	    values.put("bookid", Integer.parseInt(dto.getBookID()));
	    values.put("ordertype", Float.parseFloat(dto.getOrder()));
	    values.put("course", dto.getCourseID());
	    values.put("book_name", dto.getBookName());
	    values.put("jiaocai_type", Integer.parseInt(dto.getJiaocai_type()));
	    
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.beginTransaction();
	    
	    try {
	    	// 注意第二个参数指定在发生空列时向哪一列插入null值
	    	db.insert("book", null, values);
	    	db.setTransactionSuccessful();
		} catch (Exception e) {
			return;
		} finally {
			// endTransaction commits only if setTransactionSuccessful was reached; after an
			// exception it rolls back.
			db.endTransaction();
		}
	}
	
	public int delete() {
		SQLiteDatabase db = this.getWritableDatabase();
		
	    db.beginTransaction();
	    
	    try {
	    	db.execSQL("delete from book");
	    	db.setTransactionSuccessful();
		} catch (Exception e) {
			return 0;
		} finally {
			db.endTransaction();
		}
	    // Returns 1 after every row is removed, and 0 if execSQL threw, in which case the rollback
	    // keeps the rows.
	    return 1;
	}
}
