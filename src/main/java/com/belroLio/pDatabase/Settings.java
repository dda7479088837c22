/*
 * Caches the player's level progress and speaker flag in static fields and mirrors them into the
 * single settings row of cDatabaseOpenHelper. Initialize must run before any setter: it stores the
 * activity, builds the helper and loads each value through its setter, which writes the value
 * straight back. Getters only read the cached fields, while every setter updates both the field
 * and the row.
 */
package com.belroLio.pDatabase;

import android.app.Activity;
import android.widget.TextView;

import com.belroLio.pClever.R;

public class Settings 
{
	public static Boolean Debug = false;
	public static Boolean NewGameTestMode = false;
	public static Boolean AddLevelFromPhone = false;
	
	public static Activity GameActivity;
	    
    static cDatabaseOpenHelper DatabaseOpenHelper;
    
    static int MaxLevel = 1;
    static int Level = 1;
    static int ComplateLevel = 1;
    static int SpeakerEnabled = 0;
    
    static final String MAX_LEVEL = "MaxLevel";
    static final String STATE_LEVEL = "Level";
    static final String STATE_COMPLATELEVEL = "ComplateLevel";
    static final String SPEAKER_ENABLED = "SpeakerEnabled";
   
  
	public static void Initialize(Activity _Activity)
	{
		GameActivity = _Activity;
		// With Debug on, the database file is deleted before the helper opens it, so each start
		// begins from the default row.
		if(Debug ==true) {  _Activity.deleteDatabase (cDatabaseOpenHelper.DATABASE_NAME); }
		   DatabaseOpenHelper = new cDatabaseOpenHelper(_Activity);
		        
		  
		   if(Debug==true)
		    {
		    	DatabaseOpenHelper.ResetTables();
		    }
		   // The completed level is loaded before the current level, so setLevel can raise it when
		   // the stored current level is higher.
		   setComplateLevel(DatabaseOpenHelper.GetComplatedLevel());
		    setMaxLevel(DatabaseOpenHelper.GetMaxLevel());
	        setLevel(DatabaseOpenHelper.GetLevel());
	        setSpeakerEnabled(DatabaseOpenHelper.GetSpeakerEnabled());
			
	}
	
	public static int getSpeakerEnabled() {
	    return SpeakerEnabled;
	}
	
	public static void setSpeakerEnabled(int _SpeakerEnabled) {
		SpeakerEnabled = _SpeakerEnabled;
		DatabaseOpenHelper.SetSpeakerEnabled(SpeakerEnabled);
	}

	
	public static int getMaxLevel() {
	    return MaxLevel;
	}

	public static void setMaxLevel(int _MaxLevel) {
	    MaxLevel = _MaxLevel;
	    DatabaseOpenHelper.SetMaxLevel(_MaxLevel);
	}

	public static int getLevel() {
	    return Level;
	}
	
	public static void setLevel(int _Level) {
		Level = _Level;
		// The completed level never trails the current level: for example, ComplateLevel 3 with
		// _Level 4 stores 4 for both.
		if(ComplateLevel < _Level) {setComplateLevel(_Level);}
		// When the current layout has no level label, findViewById gives null and the text update
		// is skipped.
		TextView __TextView = (TextView) GameActivity.findViewById(R.id.leveltext);
		if(__TextView != null) {__TextView.setText ("Level " + _Level);}
		DatabaseOpenHelper.SetLevel(_Level);
		if (Level > ComplateLevel){ setComplateLevel(Level);}
	}
	public static int getComplateLevel() {
	    return ComplateLevel;
	}

	public static void setComplateLevel(int _ComplateLevel) {
	    ComplateLevel = _ComplateLevel;
	    DatabaseOpenHelper.SetComplatedLevel(_ComplateLevel);
	}

	
}
