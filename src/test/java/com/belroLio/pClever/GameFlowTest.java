/*
 * Drives the whole game under Robolectric through GameHost: each test starts the game as its
 * launcher does, taps cube arrows or buttons, advances the main looper in 16 ms slices and
 * compares the Board text, which lists each piece as row,column with its colour or direction. The
 * helpers here read the static GameGraph fields that the started screen sets, so they only work
 * after StartGame.
 */
package com.belroLio.pClever;

import static com.belroLio.pClever.GameHost.Board;
import static com.belroLio.pClever.GameHost.Idle;
import static com.belroLio.pClever.GameHost.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belroLio.Engine2D.pEntities.pSprite.cSpriteGraphic;
import com.belroLio.pClever.pActivities.BrainBurnerAds_Dialog;
import com.belroLio.pClever.pActivities.Exit_Dialog;
import com.belroLio.pClever.pActivities.GameActivity;
import com.belroLio.pClever.pActivities.SplashScreenActivity;
import com.belroLio.pClever.pActivities.WinnerActivity;
import com.belroLio.pClever.pConsts.MovmentDirection;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.cGameController;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.CubeTypes;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;
import com.belroLio.pClever.pGameGraph.pGameEntities.pTarget.TargetTypes;
import com.belroLio.pClever.pGameGraph.pLevels.GameBackgroundCreater;
import com.belroLio.pClever.pGameGraph.pLevels.LevelLoader;
import com.belroLio.pDatabase.Settings;
import com.belroLio.pDatabase.cDatabaseOpenHelper;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {

	/**
	 * Level 3 as Board prints it: a red cube heading down, a blue cube heading up, a rotater that
	 * turns cubes right, and each colour's target.
	 */
	private static final String LEVEL_3 = "cube 0,0 Red Down\ncube 4,2 Blue Up\nrotater 2,0 Right\ntarget 2,3 Red\ntarget 2,2 Blue\n";

	@Before
	public void Prepare() {
		GameHost.Prepare();
	}

	private cGameController Game() {
		return GameGraph.GameController;
	}

	private cCube Cube(int _Index) {
		return Game().CubeList.get(_Index);
	}

	private ImageButton Button(int _Id) {
		return (ImageButton)GameGraph.GameActivityInstance.findViewById(_Id);
	}

	/**
	 * Loads level 3 into the running controller and gives it 800 ms so the board can be checked
	 * against LEVEL_3.
	 */
	private void LoadLevel3() {
		LevelLoader.LoadLevel(Game(), 3);
		Idle(800);
		assertEquals(LEVEL_3, Board());
	}

	@Test
	public void StartCreatesSettingsReadsLevelsAndOpensTheGameAfterASecond() throws Exception {
		Activity __Splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// Idle(900) runs 57 slices, 912 ms, with nothing started; Idle(300) adds 19 slices, 304
		// ms, passing the one-second mark at 1216 ms.
		Idle(900);
		assertNull(shadowOf(__Splash).peekNextStartedActivity());
		Idle(300);
		Intent __Next = shadowOf(__Splash).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), __Next.getComponent().getClassName());
		assertTrue(__Splash.isFinishing());
		assertEquals(3, LevelLoader.LevelList.LevelList.size());
		assertEquals(1, new cDatabaseOpenHelper(__Splash).GetLevel());
	}

	@Test
	public void GameScreenBuildsTheSavedLevel() throws Exception {
		GameActivity __Game = GameHost.StartGame();
		assertTrue(__Game.findViewById(R.id.ads) instanceof AdView);
		// This single start counts as the first launch in the AppRater preferences.
		assertEquals(1, __Game.getSharedPreferences("AppRater", 0).getLong("LaunchCount", 0));
		assertEquals("Level 1", ((TextView)__Game.findViewById(R.id.leveltext)).getText().toString());
		assertEquals("cube 2,0 Red Right\ntarget 2,2 Red\n", Board());
		assertEquals(25, GameBackgroundCreater.Background.size());
		// The 5x5 board fits the game area's shorter side.
		float __Height = GameGraph.GameGraphicConnector.Scene.Camera.GetHeight_InNormalizeZoom();
		// Zoom equals the camera height divided by 500; for example a height of 1000 gives zoom 2.
		assertEquals(__Height / 500f, GameGraph.GameGraphicConnector.Scene.Camera.Zoom, 0.001f);
		// A sprite drawn at twice its size starts at that size, as its redraws keep it.
		cSpriteGraphic __Large = new cSpriteGraphic(Cube(0).CubeArrowGraphic, GameGraph.GameGraphicConnector.Scene, TargetTypes.Red.BitmapImage, 2);
		// Height over 250 is exactly twice height over 500, the zoom checked above.
		assertEquals(__Height / 250f, __Large.View.getScaleX(), 0.001f);
		// With no step taken yet, both rollback and new game are disabled and dimmed to 0.2 alpha.
		for (int __Id : new int[] {R.id.RollbackButton, R.id.NewGameButton}) {
			assertFalse(Button(__Id).isEnabled());
			assertEquals(0.2f, Button(__Id).getAlpha(), 0.001f);
		}
	}

	/**
	 * Stores a launch count and a first-launch time _DaysAgo days back (86400000 ms per day),
	 * starts a fresh game screen, which counts one more launch, and returns the rating dialog if
	 * one is showing, else null.
	 */
	private AlertDialog PromptAt(SharedPreferences _Preferences, long _Launches, long _DaysAgo) {
		_Preferences.edit().putLong("LaunchCount", _Launches).putLong("FirstLaunch", System.currentTimeMillis() - _DaysAgo * 86400000L).commit();
		Robolectric.buildActivity(GameActivity.class).setup();
		AlertDialog __Dialog = (AlertDialog)ShadowDialog.getLatestDialog();
		return __Dialog != null && __Dialog.isShowing() ? __Dialog : null;
	}

	@Test
	public void RatingPromptWaitsForSevenLaunchesAndThreeDays() throws Exception {
		GameActivity __Game = GameHost.StartGame();
		SharedPreferences __Preferences = __Game.getSharedPreferences("AppRater", 0);
		// 5 stored plus this launch makes 6, too few even after 4 days; 6 stored makes 7 launches,
		// but 2 days are too soon.
		assertNull(PromptAt(__Preferences, 5, 4));
		assertNull(PromptAt(__Preferences, 6, 2));
		// Enough launches and days show the prompt; the neutral button removes LaunchCount, so
		// counting starts again.
		PromptAt(__Preferences, 6, 4).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Idle(16);
		assertFalse(__Preferences.contains("LaunchCount"));
		PromptAt(__Preferences, 6, 4).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Idle(16);
		// The positive button opens this app's store page, and afterwards the prompt stays away
		// even with qualifying numbers.
		assertEquals("market://details?id=com.belroLio.pClever", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		assertNull(PromptAt(__Preferences, 6, 4));
		// Clearing the preferences undoes that, so the negative button can be checked on a fresh
		// prompt; it too keeps the prompt away.
		__Preferences.edit().clear().commit();
		PromptAt(__Preferences, 6, 4).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Idle(16);
		assertNull(PromptAt(__Preferences, 6, 4));
	}

	@Test
	public void TapMovesTheCubeOneCellWithASound() throws Exception {
		GameHost.StartGame();
		Tap(Cube(0));
		assertEquals("cube 2,1 Red Right\ntarget 2,2 Red\n", Board());
		assertEquals(1, Game().StepList.size());
		assertTrue(Button(R.id.RollbackButton).isEnabled());
		assertTrue(GameHost.Played(R.raw.cubemove));
		// Each player is released once its clip has played.
		Idle(600);
		// Prepare registers each clip as 500 ms long, so after 600 ms every player should have
		// reached its end state.
		for (ShadowMediaPlayer __Player : GameHost.Players)
			assertEquals(ShadowMediaPlayer.State.END, __Player.getState());
	}

	@Test
	public void BoardEdgesRefuseAMoveAndKeepNoStep() throws Exception {
		GameHost.StartGame();
		// Cubes placed beyond the board on both sides: each refuses the two directions that lead
		// further out and allows the two that lead back.
		cCube __TopLeft = new cCube(-5, -5, CubeTypes.BlueCube, MovmentDirection.Up);
		cCube __BottomRight = new cCube(9, 9, CubeTypes.GreenCube, MovmentDirection.Right);
		assertFalse(__TopLeft.CanMoveOnDirection(MovmentDirection.Up));
		assertFalse(__TopLeft.CanMoveOnDirection(MovmentDirection.Left));
		assertTrue(__TopLeft.CanMoveOnDirection(MovmentDirection.Down));
		assertTrue(__TopLeft.CanMoveOnDirection(MovmentDirection.Right));
		assertFalse(__BottomRight.CanMoveOnDirection(MovmentDirection.Down));
		assertFalse(__BottomRight.CanMoveOnDirection(MovmentDirection.Right));
		assertTrue(__BottomRight.CanMoveOnDirection(MovmentDirection.Up));
		assertTrue(__BottomRight.CanMoveOnDirection(MovmentDirection.Left));

		// A refused move leaves the cube at 9,9, records no step and leaves rollback disabled.
		Tap(__BottomRight);
		assertEquals("9,9", GameHost.Cell(__BottomRight.GetX(), __BottomRight.GetY()));
		assertTrue(Game().StepList.isEmpty());
		assertFalse(Button(R.id.RollbackButton).isEnabled());
	}

	@Test
	public void PushChainMovesEveryCubeAheadAndStopsWholeAtTheEdge() throws Exception {
		GameHost.StartGame();
		// Blue and green sit in the red cube's row ahead of it; yellow faces right into teal at
		// column 9, which cannot move further right.
		new cCube(2, 1, CubeTypes.BlueCube, MovmentDirection.Up);
		new cCube(2, 2, CubeTypes.GreenCube, MovmentDirection.Up);
		cCube __Pusher = new cCube(0, 8, CubeTypes.YellowCube, MovmentDirection.Right);
		new cCube(0, 9, CubeTypes.TealCube, MovmentDirection.Up);

		Tap(Cube(0));
		// Red moving from 2,0 to 2,1 pushes blue to 2,2 and green to 2,3, all as one step.
		assertEquals("cube 2,1 Red Right\ncube 2,2 Blue Up\ncube 2,3 Green Up\ncube 0,8 Yellow Right\ncube 0,9 Teal Up\ntarget 2,2 Red\n", Board());
		// A blue cube on the red target does not complete the level.
		assertFalse(Game().LockButtons);

		// Teal cannot go right, so the whole chain, yellow included, stays put and no second step
		// is added.
		Tap(__Pusher);
		assertEquals("0,8", GameHost.Cell(__Pusher.GetX(), __Pusher.GetY()));
		assertEquals(1, Game().StepList.size());
	}

	@Test
	public void UndoRevertsEveryCubeOfTheStepAndItsArrow() throws Exception {
		GameHost.StartGame();
		LoadLevel3();
		cCube __Red = Cube(0), __Blue = Cube(1);
		// Red goes down 0,0 to 1,0 to 2,0 onto the rotater, which turns it right; blue goes up 4,2
		// to 2,2; red then moves to 2,1 and, moving to 2,2, pushes blue to 2,3.
		Tap(__Red);
		Tap(__Red);
		Tap(__Blue);
		Tap(__Blue);
		Tap(__Red);
		Tap(__Red);
		// Red pushed blue off its target: each cube stands on the other colour's target.
		assertEquals("cube 2,2 Red Right\ncube 2,3 Blue Up\nrotater 2,0 Right\ntarget 2,3 Red\ntarget 2,2 Blue\n", Board());
		assertFalse(Game().LockButtons);

		// Each rollback undoes one tap, moving every cube that tap moved; 400 ms lets it finish.
		Button(R.id.RollbackButton).performClick();
		Idle(400);
		assertEquals("cube 2,1 Red Right\ncube 2,2 Blue Up\nrotater 2,0 Right\ntarget 2,3 Red\ntarget 2,2 Blue\n", Board());
		// The other five rollbacks reach the start, where the red arrow points down again despite
		// the rotater's turn.
		for (int i = 0; i < 5; i++) {
			Button(R.id.RollbackButton).performClick();
			Idle(400);
		}
		assertEquals(LEVEL_3, Board());
		assertEquals(MovmentDirection.Down.Rotation, __Red.CubeArrowGraphic.getRotation(), 0f);
		assertFalse(Button(R.id.RollbackButton).isEnabled());
	}

	@Test
	public void NewGameReloadsTheLevelButNotWhileACubeMoves() throws Exception {
		GameHost.StartGame();
		// Clicks the arrow directly and idles only 48 ms, three slices, so the move is still
		// running when new game is pressed and ignored.
		Cube(0).CubeArrowGraphic.SpriteGraphic.View.performClick();
		Idle(48);
		Button(R.id.NewGameButton).performClick();
		Idle(400);
		assertEquals("cube 2,1 Red Right\ntarget 2,2 Red\n", Board());

		// Once the move has ended, new game reloads level 1 and clears the steps, leaving new game
		// disabled.
		Button(R.id.NewGameButton).performClick();
		Idle(600);
		assertEquals("cube 2,0 Red Right\ntarget 2,2 Red\n", Board());
		assertTrue(Game().StepList.isEmpty());
		assertFalse(Button(R.id.NewGameButton).isEnabled());
	}

	@Test
	public void CompletedLevelLocksInputThenLoadsAndSavesTheNextLevel() throws Exception {
		GameActivity __Game = GameHost.StartGame();
		cCube __Cube = Cube(0);
		// Two moves put the red cube on the red target, 2,0 to 2,2; completion locks input and
		// shows the target's image in the cube.
		Tap(__Cube);
		Tap(__Cube);
		assertTrue(GameHost.Played(R.raw.levelup));
		assertTrue(Game().LockButtons);
		assertSame(TargetTypes.Red.BitmapImage, ((BitmapDrawable)__Cube.TargetInCubeGraphic.SpriteGraphic.View.getDrawable()).getBitmap());
		Tap(__Cube);
		assertEquals("2,2", GameHost.Cell(__Cube.GetX(), __Cube.GetY()));

		// After the wait the next level is shown, and both the current and the completed level are
		// saved as 2.
		Idle(400);
		assertEquals("Level 2", ((TextView)__Game.findViewById(R.id.leveltext)).getText().toString());
		assertEquals("cube 2,0 Yellow Right\ncube 2,1 Green Up\ntarget 2,1 Yellow\ntarget 2,2 Green\n", Board());
		cDatabaseOpenHelper __Database = new cDatabaseOpenHelper(__Game);
		assertEquals(2, __Database.GetLevel());
		assertEquals(2, __Database.GetComplatedLevel());
	}

	@Test
	public void LastLevelOpensTheWinnerScreenAndBackReloadsIt() throws Exception {
		GameActivity __Game = GameHost.StartGame();
		LoadLevel3();
		cCube __Red = Cube(0), __Blue = Cube(1);
		// Red first moves to 1,0; the click then starts the move onto the rotater at 2,0 with no
		// idling.
		Tap(__Red);
		__Red.CubeArrowGraphic.SpriteGraphic.View.performClick();
		// The rotater turns the cube only once the move onto it has ended.
		assertSame(MovmentDirection.Down, __Red.Direction);
		Idle(400);
		assertSame(MovmentDirection.Right, __Red.Direction);
		// Red moves 2,1, 2,2, 2,3 onto its target and blue 3,2, 2,2 onto its own; completing level
		// 3, the last, plays the finish sound and opens the winner screen.
		for (int i = 0; i < 3; i++)
			Tap(__Red);
		Tap(__Blue);
		Tap(__Blue);

		Idle(400);
		assertTrue(GameHost.Played(R.raw.gamefinished));
		Intent __Winner = shadowOf(__Game).getNextStartedActivity();
		assertEquals(WinnerActivity.class.getName(), __Winner.getComponent().getClassName());

		WinnerActivity __WinnerActivity = GameHost.Start(__Winner);
		// Back on the winner screen finishes it and reloads level 3.
		__WinnerActivity.onBackPressed();
		Idle(800);
		assertTrue(__WinnerActivity.isFinishing());
		assertEquals(LEVEL_3, Board());
	}

	@Test
	public void BackAsksBeforeLeaving() throws Exception {
		GameActivity __Game = GameHost.StartGame();
		__Game.onBackPressed();
		Intent __Exit = shadowOf(__Game).getNextStartedActivity();
		assertEquals(Exit_Dialog.class.getName(), __Exit.getComponent().getClassName());
		assertFalse(__Game.isFinishing());

		Exit_Dialog __Stay = GameHost.Start(__Exit);
		__Stay.findViewById(R.id.StayButton).performClick();
		assertTrue(__Stay.isFinishing());
		assertFalse(__Game.isFinishing());

		Exit_Dialog __Leave = GameHost.Start(__Exit);
		__Leave.findViewById(R.id.LeaveButton).performClick();
		assertTrue(__Leave.isFinishing());
		assertTrue(__Game.isFinishing());
	}

	@Test
	public void PromotionOpensAfterFifteenSecondsAndTheBannerGetsRoomAfterThirty() throws Exception {
		GameActivity __Game = GameHost.StartGame();
		// 15000 ms runs 938 slices, 15008 ms, just past the fifteen seconds.
		Idle(15000);
		Intent __Promotion = shadowOf(__Game).getNextStartedActivity();
		// Either promotion can be opened; both are BrainBurnerAds_Dialog, as SmartDotsAds_Dialog
		// extends it.
		BrainBurnerAds_Dialog __Dialog = GameHost.Start(__Promotion);
		String __Text = ((TextView)__Dialog.findViewById(R.id.AdsText)).getText().toString();
		assertTrue(__Text, __Text.endsWith("Brain Burner") || __Text.endsWith("Smart Dots"));
		__Dialog.findViewById(R.id.StoreButton).performClick();
		Intent __Store = shadowOf(__Dialog).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, __Store.getAction());
		assertTrue(__Store.getDataString().startsWith("market://search?q="));
		__Dialog.findViewById(R.id.CloseButton).performClick();
		assertTrue(__Dialog.isFinishing());

		// At about 30 s the game area's height becomes the display height minus the ad
		// container's.
		Idle(15000);
		int __DisplayHeight = __Game.getWindowManager().getDefaultDisplay().getHeight();
		int __AdsHeight = __Game.findViewById(R.id.AdsContainer).getLayoutParams().height;
		assertEquals(__DisplayHeight - __AdsHeight, __Game.findViewById(R.id.RealContainer).getLayoutParams().height);
	}

	@Test
	public void LevelOneShowsAFingerOverEachCubeUntilTheFirstTap() throws Exception {
		GameHost.StartGame();
		assertNotNull(Cube(0).Finger);
		ViewGroup __Container = (ViewGroup)GameGraph.GameActivityInstance.findViewById(R.id.GameContainer);
		int __Views = __Container.getChildCount();
		View __Finger = null;
		// Keeps the last child of the game container that has an animation, taken to be the
		// finger.
		for (int i = 0; i < __Views; i++)
			if (__Container.getChildAt(i).getAnimation() != null)
				__Finger = __Container.getChildAt(i);
		// The finger pulses: fade in, fade out, fade in again.
		Idle(400);
		assertEquals(0f, StartAlpha(shadowOf(__Finger).getAnimations().get(2)), 0f);
		Tap(Cube(0));
		assertNull(Cube(0).Finger);
		// The first tap removes the finger view, and a second later no further fade has been
		// added.
		assertEquals(__Views - 1, __Container.getChildCount());
		int __Fades = shadowOf(__Finger).getAnimations().size();
		Idle(1000);
		assertEquals(__Fades, shadowOf(__Finger).getAnimations().size());
	}

	/**
	 * Evaluates the animation at its own start time to read the alpha it begins with; a fade from
	 * 0 to 1 gives 0.
	 */
	private float StartAlpha(Animation _Fade) {
		Transformation __Transformation = new Transformation();
		_Fade.getTransformation(_Fade.getStartTime(), __Transformation);
		return __Transformation.getAlpha();
	}
}
