package com.belroLio.pClever;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;
import com.belroLio.pClever.pGameGraph.pGameEntities.pRotater.cRotater;
import com.belroLio.pClever.pGameGraph.pGameEntities.pTarget.cTarget;
import com.belroLio.pClever.pGameGraph.pLevels.LevelLoader;
import com.belroLio.pDatabase.Settings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part under Robolectric: the sound clips, a paused Choreographer, the launcher that
 * the manifest names, and the main looper idled in frame-sized slices.
 */
public class GameHost {

	/** Every player that the game creates, in order. */
	public static List<ShadowMediaPlayer> Players = new ArrayList<ShadowMediaPlayer>();

	public static void Prepare() {
		Players.clear();
		ShadowMediaPlayer.setCreateListener((_Player, _Shadow) -> Players.add(_Shadow));
		for (int __Raw : new int[] {R.raw.cubemove, R.raw.newgame, R.raw.gamefinished, R.raw.levelup})
			ShadowMediaPlayer.addMediaInfo(Clip(__Raw), new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowChoreographer.setPaused(true);

		// The process is shared between runs, so the game's static state starts over here.
		LevelLoader.LevelList = null;
		Settings.Debug = false;
		Settings.NewGameTestMode = false;
		Settings.AddLevelFromPhone = false;
		GameGraph.Progress = null;
	}

	public static <T extends Activity> T Start(Intent _Intent) throws Exception {
		Class<? extends Activity> __Class = Class.forName(_Intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (T) Robolectric.buildActivity(__Class, _Intent).setup().get();
	}

	/** Launches the manifest's MAIN/LAUNCHER activity and returns it once it has handed over. */
	public static Activity LaunchSplash() throws Exception {
		Intent __Main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.belroLio.pClever");
		ResolveInfo __Launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(__Main, 0).get(0);
		Activity __Splash = Start(__Main.setClassName(__Launcher.activityInfo.packageName, __Launcher.activityInfo.name));
		for (int i = 0; i < 100 && shadowOf(__Splash).peekNextStartedActivity() == null; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return __Splash;
	}

	/** The game screen as the splash opens it, with the board's opening animation done. */
	public static <T extends Activity> T StartGame() throws Exception {
		T __Game = Start(shadowOf(LaunchSplash()).getNextStartedActivity());
		Idle(600);
		return __Game;
	}

	private static DataSource Clip(int _Raw) {
		return DataSource.toDataSource("android.resource://com.belroLio.pClever/" + _Raw);
	}

	public static boolean Played(int _Raw) {
		for (ShadowMediaPlayer __Player : Players)
			if (__Player.getDataSource().equals(Clip(_Raw)))
				return true;
		return false;
	}

	/** Taps the cube's arrow as a player does, then lets the move run. */
	public static void Tap(cCube _Cube) {
		_Cube.CubeArrowGraphic.SpriteGraphic.View.performClick();
		Idle(400);
	}

	public static void Idle(int _Milliseconds) {
		for (int i = 0; i < _Milliseconds; i += 16)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	public static String Cell(float _X, float _Y) {
		return Math.round(_Y / cCube.CubeSize) + "," + Math.round(_X / cCube.CubeSize);
	}

	/** What the board shows: each cube's, rotater's and target's cell with its colour or direction. */
	public static String Board() {
		StringBuilder __Board = new StringBuilder();
		for (cCube __Cube : GameGraph.GameController.CubeList)
			__Board.append("cube ").append(Cell(__Cube.GetX(), __Cube.GetY())).append(' ').append(__Cube.CubeType.CubeTypeName).append(' ').append(__Cube.Direction.Name).append('\n');
		for (cRotater __Rotater : GameGraph.GameController.RotaterList)
			__Board.append("rotater ").append(Cell(__Rotater.GetX(), __Rotater.GetY())).append(' ').append(__Rotater.Direction.Name).append('\n');
		for (cTarget __Target : GameGraph.GameController.TargetList)
			__Board.append("target ").append(Cell(__Target.GetX(), __Target.GetY())).append(' ').append(__Target.TargetType.TargetTypeName).append('\n');
		return __Board.toString();
	}
}
