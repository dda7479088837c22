/*
 * Stores the game settings in one SQLite table. Its row with ID 1 holds the max level, current
 * level, completed level and speaker flag as integers. Every typed getter and setter first calls
 * GetRowCount, which inserts a default row when the table is empty, and then reads the row through
 * GetSetting into a map of strings keyed by column name. Setters rebuild all four columns from
 * that map, replacing only their own value, and write them back with SetSetting.
 */
package com.belroLio.pDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class cDatabaseOpenHelper extends SQLiteOpenHelper {
 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    public static final String DATABASE_NAME = "Clever1_DB";
 
    // Settings table name
    private static final String TABLE_NAME = "Settings";
 
    

    /**
     * These column names are shared by table creation, the ContentValues keys and the map keys
     * returned by GetSetting.
     */
    private static String ID = "ID";
    private static String MaxLevel = "MaxLevel";
    private static String CurrentLevel = "CurrentLevel";
    private static String ComplatedLevel = "ComplatedLevel";
    private static String SpeakerEnabled = "SpeakerEnabled";
   
    public cDatabaseOpenHelper(Context context) {
        // A null cursor factory selects the default. onUpgrade is called only when an existing
        // database has a version below DATABASE_VERSION.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase _Database) {
        // IF NOT EXISTS lets ResetTables rerun the same statement without failing on an existing
        // table.
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + ID
                + " INTEGER PRIMARY KEY," +  " " + MaxLevel
                + " INTEGER, " + CurrentLevel + " INTEGER, "+ ComplatedLevel+ " INTEGER, " + SpeakerEnabled + " INTEGER)";
       _Database.execSQL(CREATE_TABLE);
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    
    /**
     * Empties the settings table and recreates it if it is missing, leaving no row until the next
     * GetRowCount inserts the defaults.
     */
    public void ResetTables()
    {
    	SQLiteDatabase __Database = this.getWritableDatabase();
    	 __Database.delete(TABLE_NAME, null, null);
    	 __Database.close();
    	__Database = this.getWritableDatabase();
    	 __Database.delete(TABLE_NAME, null, null);
    	 String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + ID
                 + " INTEGER PRIMARY KEY," +  " " + MaxLevel
                 + " INTEGER, " + CurrentLevel + " INTEGER, "+ ComplatedLevel+ " INTEGER, " + SpeakerEnabled + " INTEGER)";
        __Database.execSQL(CREATE_TABLE);
        __Database.close();
    }
    
    public void InsertSetting( int _MaxLevel, int _CurrentLevel, int _ComplatedLevel, int _SpeakerEnabled)
    {
    	    SQLiteDatabase __Database = this.getWritableDatabase();
    	    ContentValues __Values = new ContentValues();
            // The ID is fixed at 1 because every read and update targets that row.
            __Values.put(ID, 1);
            __Values.put(CurrentLevel, _CurrentLevel);
            __Values.put(MaxLevel, _MaxLevel);
            __Values.put(ComplatedLevel, _ComplatedLevel);
            __Values.put(SpeakerEnabled, _SpeakerEnabled);
            // Inserting Row
            __Database.insert(TABLE_NAME, null, __Values);
            __Database.close(); // Closing database connection
    }
    
    
    public HashMap<String, String> GetSetting(){
        HashMap<String, String> __Rows = new HashMap<String, String>();
        // If no row has ID 1, the map comes back empty and callers parsing its values fail, so
        // each caller runs GetRowCount first.
        String __SelectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE ID=1" ;
        
        SQLiteDatabase __DB = this.getReadableDatabase();
        Cursor __Cursor = __DB.rawQuery(__SelectQuery, null);
 
        // Move to first row
        __Cursor.moveToFirst();
        if(__Cursor.getCount() > 0){
            
                // Values are read as strings so one map type serves every column; callers parse
                // them back with Integer.valueOf.
                __Rows.put(CurrentLevel,__Cursor.getString(__Cursor.getColumnIndex(CurrentLevel)));
                __Rows.put(MaxLevel,__Cursor.getString(__Cursor.getColumnIndex(MaxLevel)));
                __Rows.put(ComplatedLevel,__Cursor.getString(__Cursor.getColumnIndex(ComplatedLevel)));
                __Rows.put(SpeakerEnabled,__Cursor.getString(__Cursor.getColumnIndex(SpeakerEnabled)));
           
            
        }
        __Cursor.close();
        __DB.close();
       
         return __Rows;
    }
    
    public void SetSetting( int _MaxLevel, int _CurrentLevel, int _ComplatedLevel, int _SpeakerEnabled)
    {
    	    SQLiteDatabase __Database = this.getWritableDatabase();
    	    ContentValues __Values = new ContentValues();
           
            __Values.put(CurrentLevel, _CurrentLevel);
            __Values.put(MaxLevel, _MaxLevel);
            __Values.put(ComplatedLevel, _ComplatedLevel);
            __Values.put(SpeakerEnabled, _SpeakerEnabled);
            // Updating the single settings row
            __Database.update(TABLE_NAME, __Values, ID+" = ?", new String[] { String.valueOf(1) });
    }
    
    
    /**
     * Each getter follows the same order: make sure a row exists, read it, then parse one column.
     */
    public int GetLevel() {
    	
    	this.GetRowCount();
    	HashMap<String, String> __Settings = GetSetting();
    	return Integer.valueOf(__Settings.get(CurrentLevel));
    }
    
    
    public void SetLevel(int _Level) {
       
    	this.GetRowCount();
    	HashMap<String, String> __Settings = GetSetting();
    	// This is a read-modify-write: the other three columns are copied from the current row so
    	// only the current level changes. For example, max 5, current 3, completed 4, speaker 1
    	// with _Level 6 becomes 5, 6, 4, 1.
    	SetSetting(Integer.valueOf(__Settings.get(MaxLevel)),_Level,Integer.valueOf(__Settings.get(ComplatedLevel)),Integer.valueOf(__Settings.get(SpeakerEnabled)));
    }
    
    
    public int GetMaxLevel() {
      
   	this.GetRowCount();
   	HashMap<String, String> __Settings = GetSetting();
   	return Integer.valueOf(__Settings.get(MaxLevel));
   }
   
   
   public void SetMaxLevel(int _MaxLevel) {
     
   	this.GetRowCount();
   	HashMap<String, String> __Settings = GetSetting();
   	SetSetting(_MaxLevel,Integer.valueOf(__Settings.get(CurrentLevel)),Integer.valueOf(__Settings.get(ComplatedLevel)),Integer.valueOf(__Settings.get(SpeakerEnabled)));
   }
   
   
   public int GetComplatedLevel() {
       
  	this.GetRowCount();
  	HashMap<String, String> __Settings = GetSetting();
   	return Integer.valueOf(__Settings.get(ComplatedLevel));
  }
  
  
  public void SetComplatedLevel(int _ComplatedLevel) {
       
  	this.GetRowCount();
  	HashMap<String, String> __Settings = GetSetting();
    SetSetting(Integer.valueOf(__Settings.get(MaxLevel)),Integer.valueOf(__Settings.get(CurrentLevel)),_ComplatedLevel,Integer.valueOf(__Settings.get(SpeakerEnabled)));
  }

  
  public int GetSpeakerEnabled() {
      
 	this.GetRowCount();
 	HashMap<String, String> __Settings = GetSetting();
  	return Integer.valueOf(__Settings.get(SpeakerEnabled));
 }
 
 
 public void SetSpeakerEnabled(int _SpeakerEnabled) {
      
 	this.GetRowCount();
 	HashMap<String, String> __Settings = GetSetting();
   SetSetting(Integer.valueOf(__Settings.get(MaxLevel)),Integer.valueOf(__Settings.get(CurrentLevel)),Integer.valueOf(__Settings.get(ComplatedLevel)),_SpeakerEnabled);
 }



    // Counts the settings rows and inserts the default row when the table is empty
    public int GetRowCount() {
        String __CountQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase __Database = this.getReadableDatabase();
        Cursor __Cursor = __Database.rawQuery(__CountQuery, null);
        // Inserts happen only on an empty table and always use ID 1, so this count is 0 or 1.
        int __RowCount = __Cursor.getCount();
        __Database.close();
        __Cursor.close();
        
        // On an empty table the defaults are inserted: max level 1, current level 1, completed
        // level 1, and speaker on. The count is then taken again, so the value returned reflects
        // the inserted row.
        if(__RowCount < 1)
        {
           InsertSetting(1,1,1,1);
           
           __CountQuery = "SELECT  * FROM " + TABLE_NAME;
           __Database = this.getReadableDatabase();
           __Cursor = __Database.rawQuery(__CountQuery, null);
           __RowCount = __Cursor.getCount();
           __Database.close();
           __Cursor.close();
           
        }
        
        
        return __RowCount;
    }
     
}
