/*
 * Copies a prebuilt SQLite file from the assets into the app's databases folder the first time a
 * helper is built. It then opens that file directly with SQLiteDatabase.openDatabase and exposes
 * it in the public database field. The SQLiteOpenHelper base serves to create that folder and is
 * closed along with it. onCreate and onUpgrade do nothing, so the schema is whatever the copied
 * file holds.
 */
package com.framework.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper{
	
	private static String DB_NAME = "LVN2015.sqlite";
	private String dbPath = "";
	public SQLiteDatabase database;
	private Context context;
	
	public DatabaseHelper(Context context){
		super(context, DB_NAME, null, 1);
		this.context = context;
		// String.replace swaps every "files" in the path: /data/user/0/p/files becomes
		// /data/user/0/p/databases/.
		dbPath = context.getFilesDir().getAbsolutePath()
				.replace("files", "databases")+File.separator;
		if (databaseExists()){
			openDatabase();
		}else{
			System.out.println("Database doesn't exist");
			prepareDatabase();
		}
 	}
	
	private boolean databaseExists(){
		boolean dbExists = false;
		try{
			String dbFile = dbPath + DB_NAME;
			File dbFileTemp = new File(dbFile);
			dbExists = dbFileTemp.exists();
		}catch(SQLiteException e){
			System.out.println("Database doesn't exist");
		}
		return dbExists;
	}
	
	private void copyFromAssets() throws IOException{
		String outFileName = dbPath + DB_NAME;
		// Both streams are closed when the copy ends, also when it fails.
		try (InputStream dbInput = context.getAssets().open(DB_NAME);
				OutputStream dbOutput = new FileOutputStream(outFileName)) {
			byte[] buffer = new byte[1024];
			int dbLen;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((dbLen = dbInput.read(buffer))>0){
				dbOutput.write(buffer, 0, dbLen);
			}
			dbOutput.flush();
		}
	}
	
	public void prepareDatabase(){
		boolean dbExists = databaseExists();
		if (!dbExists){
			// Opening through the helper creates the databases folder and an empty file of that
			// name, so the copy below has somewhere to write.
			this.getReadableDatabase();
			try{
				copyFromAssets();
			}catch (IOException e){
				// An empty or partial copy is never opened: it is removed, so that the next start
				// copies again, and the failure is raised.
				new File(dbPath + DB_NAME).delete();
				throw new RuntimeException("Could not copy " + DB_NAME + " from the assets", e);
			}
			openDatabase();
		}
	}
	
	public void openDatabase(){
		String myPath = dbPath + DB_NAME;
		// CREATE_IF_NECESSARY makes an empty database when the file is missing, instead of
		// failing.
		database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
	}
	
	@Override
    public synchronized void close() {
		if(database != null) database.close();
        super.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
}
