/*
 * Checks for files in the app's private storage; the constructor only opens "Settings" and closes
 * it again.
 */
package com.belroLio.pClever.pGameGraph;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.IOException;

public class cSetting
{
	public cSetting(Activity _Activity)
	{
		try
		{
			_Activity.openFileInput("Settings").close();
		}
		catch(IOException e)
		{
			// A missing file makes openFileInput throw FileNotFoundException, which is an
			// IOException, so it lands here.
			e.printStackTrace();
		}
	}
	
	public boolean IsFileExists(Context context, String filename)
	{
		File __File = context.getFileStreamPath(filename);
		return __File != null && __File.exists();
	}
}
