package com.belroLio.pClever.pActivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.belroLio.pClever.R;
import com.belroLio.pClever.pGameGraph.pLevels.LevelLoader;
import com.belroLio.pClever.pGameGraph.pLevels.pLevel.cLevels;
import com.belroLio.pDatabase.Settings;

/**
 * Shows the layout, loads level data once, then opens GameActivity as soon as loading has
 * finished.
 */
public class SplashScreenActivity extends Activity {
	/**
	 * Duration of wait
	 **/
	public static final int SplashWaitTime = 1000;

	/** Load datas */
	boolean DataLoaded;

	/** Runs the load and the polls; leaving the splash drops what is still waiting. */
	Handler SplashHandler = new Handler();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);

		DataLoaded = false;

		// ---poll until the level data is loaded, then open the game
		StartControl();

		SplashHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Settings must be initialized before AddLevelFromPhone is read below.
				Settings.Initialize(SplashScreenActivity.this);

				// LevelList is static, so it outlives this activity and is parsed only once per
				// process.
				if (LevelLoader.LevelList == null) {
					// Read level JSON
					String __Result; 
					if(Settings.AddLevelFromPhone)
						__Result = LevelLoader.GetLevelJSON(SplashScreenActivity.this);
					else
						__Result = LevelLoader.ReadJsonFile(SplashScreenActivity.this);

					// Deserialize
					LevelLoader.LevelList = new cLevels(__Result);
				}

				// Both Handlers post to the main looper, so this flag is written and polled on the
				// same thread.
				DataLoaded = true;
			}
		}, SplashWaitTime);
	}

	public void StartControl() {
		SplashHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// This method will be executed once the timer is over Start
				// your app main activity

				if (DataLoaded) {
					Intent _Intent = new Intent(SplashScreenActivity.this,
							GameActivity.class);
					startActivity(_Intent);

					// close this activity
					finish();
				} else {
					// Polls every 100 ms; navigation happens on the first poll after loading, so
					// no earlier than about 1000 ms.
					StartControl();
				}
			}
		}, 100);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SplashHandler.removeCallbacksAndMessages(null);
	}

}
