/*
 * Plays short one-shot sound effects while the speaker setting is on. Each method checks
 * Settings.getSpeakerEnabled() for exactly 1, then creates a fresh MediaPlayer for its own raw
 * resource from the game activity held in GameGraph. It attaches the shared release listener and
 * starts playback, so overlapping calls each get their own player.
 */
package com.belroLio.pClever.pGameGraph.pSounds;

import android.media.MediaPlayer;

import com.belroLio.pClever.R;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pDatabase.Settings;

public class Sounds 
{
	public static MediaPlayer Relaxing;
	/** Each player is released once its clip has played. */
	private static MediaPlayer.OnCompletionListener ReleaseOnCompletion = new MediaPlayer.OnCompletionListener()
	{
		@Override
		public void onCompletion(MediaPlayer _Player)
		{
			_Player.release();
		}
	};
	public static void CubeMoveSound()
	{
		// Any value other than 1 keeps this method silent, as it does the other sound methods; the
		// default database row stores 1.
		if(Settings.getSpeakerEnabled()==1)
		{
			// A new player per call lets rapid cube moves overlap. It needs
			// GameGraph.GameActivityInstance to be set before any sound is played.
			MediaPlayer __CubeMoveSound = MediaPlayer.create(GameGraph.GameActivityInstance , R.raw.cubemove);
			__CubeMoveSound.setOnCompletionListener(ReleaseOnCompletion);
			__CubeMoveSound.start(); 
		}
	}
	public static void NewGameSound()
	{
		if(Settings.getSpeakerEnabled()==1)
		{
			MediaPlayer __NewGameSound = MediaPlayer.create(GameGraph.GameActivityInstance , R.raw.newgame);
			__NewGameSound.setOnCompletionListener(ReleaseOnCompletion);
			__NewGameSound.start(); 
		}
	}
	public static void GameFinished()
	{
		if(Settings.getSpeakerEnabled()==1)
		{
			MediaPlayer __GameFinishedSound = MediaPlayer.create(GameGraph.GameActivityInstance , R.raw.gamefinished);
			__GameFinishedSound.setOnCompletionListener(ReleaseOnCompletion);
			__GameFinishedSound.start(); 
		}
	}
	public static void NextLevel()
	{
		if(Settings.getSpeakerEnabled()==1)
		{
			MediaPlayer __NextLevelSound = MediaPlayer.create(GameGraph.GameActivityInstance , R.raw.levelup);
			__NextLevelSound.setOnCompletionListener(ReleaseOnCompletion);
			__NextLevelSound.start(); 
		}
	}
}
