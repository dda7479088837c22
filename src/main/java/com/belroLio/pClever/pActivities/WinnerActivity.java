/*
 * Shows the winner screen. Pressing back first reloads the shared game controller at the highest
 * level from Settings, and then closes this screen as usual.
 */
package com.belroLio.pClever.pActivities;

import android.app.Activity;
import android.os.Bundle;

import com.belroLio.pClever.R;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pLevels.LevelLoader;
import com.belroLio.pDatabase.Settings;

public class WinnerActivity extends Activity {
	/**
	 * Duration of wait
	 **/
	public static final int SplashWaitTime = 1000;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winner_screen);
	}
	
	@Override 
	public void onBackPressed() { 
		// Uses the static controller created by GameGraph.Initialize. The level loads before super
		// closes this screen.
		LevelLoader.LoadLevel(GameGraph.GameController, Settings.getMaxLevel());
	     
	    super.onBackPressed(); 
	    return; 
	}

}
