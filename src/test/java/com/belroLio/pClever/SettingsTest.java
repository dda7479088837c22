/*
 * Robolectric tests that start the game through GameHost and check what it keeps and loads. The
 * first test sets values during one start, prepares and starts again, reads them back, then turns
 * on Settings.Debug and expects a new database helper to report 1 for each value. The second test
 * checks that the splash screen loads levels from levels.json under external storage. The third
 * test checks that cSetting.IsFileExists sees only private files that exist.
 */
package com.belroLio.pClever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;

import com.belroLio.Utils.FileUtils;
import com.belroLio.pClever.pGameGraph.cSetting;
import com.belroLio.pClever.pGameGraph.pLevels.LevelLoader;
import com.belroLio.pDatabase.Settings;
import com.belroLio.pDatabase.cDatabaseOpenHelper;

import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void Prepare() {
		GameHost.Prepare();
	}

	@Test
	public void SettingsSurviveARestartAndDebugResetsThem() throws Exception {
		GameHost.StartGame();
		// Level 3 is set before level 2, so the completed level stays at 3 while the current level
		// moves back to 2.
		Settings.setLevel(3);
		Settings.setLevel(2);
		Settings.setSpeakerEnabled(0);
		assertEquals(3, Settings.getComplateLevel());

		// A second Prepare and StartGame act as a restart, so the assertions after it read only
		// what was stored, and the level label shows the last level set.
		GameHost.Prepare();
		Activity __Game = GameHost.StartGame();
		assertEquals("Level 2", ((TextView)__Game.findViewById(R.id.leveltext)).getText().toString());
		assertEquals(3, Settings.getComplateLevel());
		assertEquals(3, Settings.getMaxLevel());
		assertEquals(0, Settings.getSpeakerEnabled());

		// With Debug on, Initialize is expected to put each stored value back to 1, and the new
		// helper's reads check this.
		Settings.Debug = true;
		Settings.Initialize(__Game);
		cDatabaseOpenHelper __Database = new cDatabaseOpenHelper(__Game);
		assertEquals(1, __Database.GetLevel());
		assertEquals(1, __Database.GetComplatedLevel());
		assertEquals(1, __Database.GetMaxLevel());
		assertEquals(1, __Database.GetSpeakerEnabled());
	}

	@Test
	public void LevelsComeFromThePhoneCopyAndTestModeRenewsIt() throws Exception {
		String __File = Environment.getExternalStorageDirectory() + "/Levels/levels.json";
		Settings.AddLevelFromPhone = true;
		Activity __Splash = GameHost.LaunchSplash();
		shadowOf(__Splash).getNextStartedActivity();
		assertEquals(LevelLoader.ReadJsonFile(__Splash), FileUtils.ReadFile(__File));

		// The phone copy is overwritten with one empty level, and LevelList is cleared, so a size
		// of 1 can only come from the next splash launch reading the file.
		FileWriter __Writer = new FileWriter(__File);
		__Writer.write("{\"Levels\":[{\"Level\":1,\"Cubes\":[],\"Rotaters\":[],\"Targets\":[]}]}");
		__Writer.close();
		LevelLoader.LevelList = null;
		GameHost.LaunchSplash();
		assertEquals(1, LevelLoader.LevelList.LevelList.size());

		// In test mode, GetLevelJSON must return the same text as ReadJsonFile.
		Settings.NewGameTestMode = true;
		assertEquals(LevelLoader.ReadJsonFile(__Splash), LevelLoader.GetLevelJSON(__Splash));
	}

	@Test
	public void PrivateFileCheckSeesOnlyExistingFiles() throws Exception {
		Activity __Activity = GameHost.LaunchSplash();
		cSetting __Setting = new cSetting(__Activity);
		assertFalse(__Setting.IsFileExists(__Activity, "Settings"));
		// Mode 0 is Context.MODE_PRIVATE, and the file stays empty because the stream is closed at
		// once.
		__Activity.openFileOutput("Settings", 0).close();
		assertTrue(__Setting.IsFileExists(__Activity, "Settings"));
	}
}
