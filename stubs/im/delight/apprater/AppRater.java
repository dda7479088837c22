/*
 * Small replacement for the rating-prompt library, which the registries here don't serve. Written
 * from GameActivity's calls alone: each show() counts a launch, and once both the days since the
 * first launch and the launches are reached, it asks the player to rate the game.
 */
package im.delight.apprater;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

	private static final String PREFERENCES = "AppRater";
	private static final String LAUNCH_COUNT = "LaunchCount";
	private static final String FIRST_LAUNCH = "FirstLaunch";
	private static final String DONT_SHOW = "DontShow";
	private static final long DAY = 24L * 60 * 60 * 1000;

	private Context m_Context;
	private int m_DaysBeforePrompt;
	private int m_LaunchesBeforePrompt;
	private int m_Title, m_Explanation, m_RateNow, m_Later, m_Never;

	public AppRater(Context _Context) {
		m_Context = _Context;
	}

	public void setDaysBeforePrompt(int _Days) {
		m_DaysBeforePrompt = _Days;
	}

	public void setLaunchesBeforePrompt(int _Launches) {
		m_LaunchesBeforePrompt = _Launches;
	}

	public void setPhrases(int _Title, int _Explanation, int _RateNow, int _Later, int _Never) {
		m_Title = _Title;
		m_Explanation = _Explanation;
		m_RateNow = _RateNow;
		m_Later = _Later;
		m_Never = _Never;
	}

	public void show() {
		final SharedPreferences __Preferences = m_Context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		if (__Preferences.getBoolean(DONT_SHOW, false))
			return;

		long __Now = System.currentTimeMillis();
		long __LaunchCount = __Preferences.getLong(LAUNCH_COUNT, 0) + 1;
		long __FirstLaunch = __Preferences.getLong(FIRST_LAUNCH, __Now);
		__Preferences.edit().putLong(LAUNCH_COUNT, __LaunchCount).putLong(FIRST_LAUNCH, __FirstLaunch).commit();

		if (__LaunchCount < m_LaunchesBeforePrompt || __Now < __FirstLaunch + m_DaysBeforePrompt * DAY)
			return;

		new AlertDialog.Builder(m_Context)
				.setTitle(m_Title)
				.setMessage(m_Explanation)
				.setPositiveButton(m_RateNow, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _Dialog, int _Which) {
						__Preferences.edit().putBoolean(DONT_SHOW, true).commit();
						Uri __Uri = Uri.parse("market://details?id=" + m_Context.getPackageName());
						try {
							m_Context.startActivity(new Intent(Intent.ACTION_VIEW, __Uri));
						} catch (ActivityNotFoundException e) {
						}
					}
				})
				.setNeutralButton(m_Later, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _Dialog, int _Which) {
						// The count and the first date start again from the next launch.
						__Preferences.edit().remove(LAUNCH_COUNT).remove(FIRST_LAUNCH).commit();
					}
				})
				.setNegativeButton(m_Never, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _Dialog, int _Which) {
						__Preferences.edit().putBoolean(DONT_SHOW, true).commit();
					}
				})
				.show();
	}
}
