package com.belroLio.pClever;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the game as its launcher does under Robolectric and prints the game screen.
 * Run it with: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void Start() throws Exception {
		GameHost.Prepare();
		Activity __Game = GameHost.StartGame();
		System.out.println(((TextView)__Game.findViewById(R.id.leveltext)).getText());
		System.out.print(GameHost.Board());
	}
}
