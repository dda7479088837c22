/*
 * Tests the level picker, the speaker and star buttons and the share button under Robolectric,
 * starting each screen from the running game and checking drawables by the resource they were
 * created from. Sharing is checked twice, once with the normal media store and once with a
 * provider registered under the media store authority that stores nothing.
 */
package com.belroLio.pClever;

import static com.belroLio.pClever.GameHost.Board;
import static com.belroLio.pClever.GameHost.Idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.belroLio.pClever.pActivities.GameActivity;
import com.belroLio.pClever.pActivities.SettingsActivity;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pDatabase.Settings;
import com.belroLio.pDatabase.cDatabaseOpenHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void Prepare() {
		GameHost.Prepare();
	}

	/**
	 * Finds level _Level in the picker's first table row, whose cells each wrap the button as
	 * their first child.
	 */
	private Button LevelButton(SettingsActivity _Picker, int _Level) {
		TableRow __Row = (TableRow)((TableLayout)_Picker.findViewById(R.id.LevelTable)).getChildAt(0);
		return (Button)((android.view.ViewGroup)__Row.getChildAt(_Level - 1)).getChildAt(0);
	}

	/**
	 * The drawable resource id the image was created from, as Robolectric records it.
	 */
	private int ImageOf(ImageButton _Button) {
		return shadowOf(_Button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void LevelPickerOpensCurrentAndCompletedLevelsOnly() throws Exception {
		GameActivity __Game = GameHost.StartGame();
		// Level 2 is marked completed while level 1 is still current.
		Settings.setComplateLevel(2);
		__Game.findViewById(R.id.SettingsButton).performClick();
		SettingsActivity __Picker = GameHost.Start(shadowOf(__Game).getNextStartedActivity());

		assertEquals(R.drawable.currentlevelbutton, shadowOf(LevelButton(__Picker, 1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.enabledlevelbutton, shadowOf(LevelButton(__Picker, 2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.locklevelbutton, shadowOf(LevelButton(__Picker, 3).getBackground()).getCreatedFromResId());
		// performClick returns false when no click listener is set, so the locked level has none
		// and the picker stays open.
		assertFalse(LevelButton(__Picker, 3).performClick());
		assertFalse(__Picker.isFinishing());

		// Choosing a completed level saves it as current, closes the picker and, after 800 ms,
		// shows level 2's board.
		assertTrue(LevelButton(__Picker, 2).performClick());
		Idle(800);
		assertTrue(__Picker.isFinishing());
		assertEquals(2, Settings.getLevel());
		assertEquals("cube 2,0 Yellow Right\ncube 2,1 Green Up\ntarget 2,1 Yellow\ntarget 2,2 Green\n", Board());
	}

	@Test
	public void SpeakerToggleIsSavedAndShownAndTheStarNeedsAStore() throws Exception {
		GameActivity __Game = GameHost.StartGame();
		SettingsActivity __Picker = GameHost.Start(new Intent(__Game, SettingsActivity.class));
		ImageButton __Speaker = (ImageButton)__Picker.findViewById(R.id.SpeakerButton);
		assertEquals(R.drawable.speaker_enabled, ImageOf(__Speaker));
		// One tap turns the speaker off, shows the disabled icon and stores 0 in the database; a
		// newly opened picker reads that value back.
		__Speaker.performClick();
		assertEquals(R.drawable.speaker_disabled, ImageOf(__Speaker));
		assertEquals(0, new cDatabaseOpenHelper(__Picker).GetSpeakerEnabled());
		assertEquals(R.drawable.speaker_disabled, ImageOf((ImageButton)GameHost.Start(new Intent(__Game, SettingsActivity.class)).findViewById(R.id.SpeakerButton)));

		// Without a store app the star does nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		__Picker.findViewById(R.id.StarButton).performClick();
		assertNull(shadowOf(__Picker).getNextStartedActivity());
	}

	@Test
	public void ShareStoresTheBoardPictureAndOffersItWithTheStoreLink() throws Exception {
		GameActivity __Game = GameHost.StartGame();
		View __Share = __Game.findViewById(R.id.ShareButton);
		// The share starts on a touch down rather than a click, and first shows the progress
		// dialog.
		__Share.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(GameGraph.Progress.isShowing());

		// The chooser is started for result with request code 110 and wraps the send intent, which
		// carries the store link and a readable picture URI.
		ShadowActivity.IntentForResult __Chooser = shadowOf(__Game).getNextStartedActivityForResult();
		assertEquals(110, __Chooser.requestCode);
		Intent __Send = __Chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.belroLio.pClever", __Send.getStringExtra(Intent.EXTRA_TEXT));
		Uri __Image = __Send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertNotNull(__Game.getContentResolver().openInputStream(__Image));

		// A cancelled result clears GameGraph.Progress back to null.
		shadowOf(__Game).receiveResult(__Chooser.intent, Activity.RESULT_CANCELED, null);
		assertNull(GameGraph.Progress);

		// When the picture can't be stored, the link is shared alone.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingMediaStore());
		__Share.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		__Send = shadowOf(__Game).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.belroLio.pClever", __Send.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(__Send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** A media store that stores nothing. */
	private static class RefusingMediaStore extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri _Uri, String[] _Projection, String _Selection, String[] _Arguments, String _Order) { return null; }
		public String getType(Uri _Uri) { return null; }
		/**
		 * Returning null here is what makes storing the picture fail.
		 */
		public Uri insert(Uri _Uri, ContentValues _Values) { return null; }
		public int delete(Uri _Uri, String _Selection, String[] _Arguments) { return 0; }
		public int update(Uri _Uri, ContentValues _Values, String _Selection, String[] _Arguments) { return 0; }
	}
}
