/*
 * Parses the level definitions from JSON once and caches them in LevelList, then builds the
 * entities of a requested level. LoadLevel picks the source through Settings.AddLevelFromPhone:
 * GetLevelJSON reads a copy kept on external storage, and ReadJsonFile reads the bundled asset.
 * LoadLevel then stores the maximum and current level in Settings. Only when the game controller
 * reports no movement does it clear the controller, reset the camera, play a sound and build the
 * background and entities through InitLevel. After a delay it unlocks the buttons.
 */
package com.belroLio.pClever.pGameGraph.pLevels;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;

import com.belroLio.Utils.FileUtils;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.cGameController;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;
import com.belroLio.pClever.pGameGraph.pGameEntities.pRotater.cRotater;
import com.belroLio.pClever.pGameGraph.pGameEntities.pTarget.cTarget;
import com.belroLio.pClever.pGameGraph.pLevels.pLevel.cCubeItem;
import com.belroLio.pClever.pGameGraph.pLevels.pLevel.cLevels;
import com.belroLio.pClever.pGameGraph.pLevels.pLevel.cRotaterItem;
import com.belroLio.pClever.pGameGraph.pLevels.pLevel.cTargetItem;
import com.belroLio.pClever.pGameGraph.pSounds.Sounds;
import com.belroLio.pDatabase.Settings;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class LevelLoader {

	/**
	 * Cached parse result; once set it is reused, so the JSON is read again only if this is set
	 * back to null.
	 */
	public static cLevels LevelList = null;
	public static Integer CurrunetLevel = null;

	
	public static void LoadLevel(final cGameController _GameController, int _LevelNo)
	{
		// Parsing happens only on the first call.
		if(LevelList == null)
		{
			String __Result;
			if(Settings.AddLevelFromPhone)
			{
				__Result = GetLevelJSON(GameGraph.GameActivityInstance); 
			}else{
				 __Result = ReadJsonFile(GameGraph.GameActivityInstance); 
			}
			LevelList = new cLevels(__Result);
		}
		
		
		
		// The maximum level is the number of level objects that parsed successfully.
		Settings.setMaxLevel(LevelList.LevelList.size());

		// In test mode the stored level is the level count instead of the requested number.
		if(Settings.NewGameTestMode)
		{
			Settings.setLevel(LevelList.LevelList.size());
		}else{
			Settings.setLevel(_LevelNo);
		}
		
		// If anything is still moving, no rebuild happens, but the Settings values above have
		// already been written.
		if(GameGraph.GameController.IsAnyMoving() == false)
		{
			_GameController.Clear();
			GameGraph.GameGraphicConnector.FinishGameCameraPosition(0);
			Sounds.NewGameSound();
			
			GameBackgroundCreater.CreateBackground(_GameController);
			InitLevel(_GameController, _LevelNo);
			
			GameGraph.GameGraphicConnector.StartGameCameraPosition(500);
			
			GameGraph.GameController.RefreshOnTargetCube();
			
			// A no-argument Handler posts to the calling thread's Looper, so the unlock below runs
			// on that thread after twice GeneralDuration milliseconds.
			Handler handler = new Handler();

			handler.postDelayed(new Runnable() {

			    public void run() {
			    	_GameController.LockButtons = false;
			    	
			       
			    }

			}, GameGraph.GeneralDuration*2);
			

		}
	}
	
	/**
	 * Scans every parsed level and builds entities for each one whose Level field equals _Level,
	 * creating rotaters, then targets, then cubes. If no level matches, only the background is
	 * created. The new entity objects are not kept here.
	 */
	public static void InitLevel(cGameController _GameController, int _Level)
	{
		GameBackgroundCreater.CreateBackground(_GameController);

		
		for(int _i = 0; _i < LevelList.LevelList.size(); _i++)
		{
			if(LevelList.LevelList.get(_i).Level == _Level)
			{
				for(int _j = 0; _j < LevelList.LevelList.get(_i).RotaterList.size(); _j++)
				{
					cRotaterItem __RotaterItem = LevelList.LevelList.get(_i).RotaterList.get(_j);
					new cRotater(__RotaterItem.Row, __RotaterItem.Column, __RotaterItem.MoveDirection);
					
				}
				
				
				for(int _j = 0; _j < LevelList.LevelList.get(_i).TargetItemList.size(); _j++)
				{
					cTargetItem __TargetItem = LevelList.LevelList.get(_i).TargetItemList.get(_j);
					new cTarget(__TargetItem.Row, __TargetItem.Column, __TargetItem.TargetType);
					
				}
				
				for(int _j = 0; _j < LevelList.LevelList.get(_i).CubeList.size(); _j++)
				{
					cCubeItem __CubeItem = LevelList.LevelList.get(_i).CubeList.get(_j);
					new cCube(__CubeItem.Row, __CubeItem.Column, __CubeItem.CubeType, __CubeItem.MoveDirection);
					
				}
			}
		}
	}
	
	
	
	
	
	
	
	
	
	
	



	
	
	/**
	 * Returns the text of levels.json from a Levels directory on external storage, creating the
	 * directory when missing. When the file is absent it is first copied from the assets. In test
	 * mode an existing copy is deleted first, so a fresh asset copy is used. A failed copy only
	 * prints the stack trace before the read is attempted.
	 */
	public static String GetLevelJSON(Activity _Activity)
	{

		
		//Create Dir
		String __Root = Environment.getExternalStorageDirectory().toString();
		File __MyDir = new File(__Root + "/Levels");    
		if(!__MyDir.exists()) {
		    __MyDir.mkdirs();
		}
		
		
	
		String __File = __MyDir + File.separator + "levels.json";
		
		if(FileUtils.IsFileExsist(__File) && Settings.NewGameTestMode)
		{
			File __TempFile = new File(__File);
			__TempFile.delete(); 
		}
		
		
		if(FileUtils.IsFileExsist(__File) == false)
		{
			try {
				InputStream __InputStream = _Activity.getResources().getAssets().open("levels.json");
				FileUtils.CopyFile(__InputStream, "levels.json", __MyDir.toString() + File.separator);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return FileUtils.ReadFile(__File);
	}
	
	/**
	 * Writes a fixed string to MyFile.txt in the same external Levels directory; the writer is
	 * closed right after the write inside the try block.
	 */
	private void Save()
	{
		   String __Root = Environment.getExternalStorageDirectory().toString();
		   File __MyDir = new File(__Root + "/Levels");    
		   __MyDir.mkdirs();
		   

		   BufferedWriter __BufferedWriter = null;
		   try {
			   __BufferedWriter = new BufferedWriter(new FileWriter(new File(__MyDir + File.separator + "MyFile.txt")));
		        
			   __BufferedWriter.write("jane example");
			   __BufferedWriter.close();
           
		   } catch (IOException e) {
		       e.printStackTrace();
		   } 
	}
	
	
	
	
	
	
	

	/**
	 * Reads the bundled levels.json one byte at a time into memory and decodes it with the
	 * platform default charset. Returns an empty string if the asset cannot be opened; an error
	 * partway through returns the bytes read so far.
	 */
	public static String ReadJsonFile(Activity _Activity)
	{
		AssetManager assets = _Activity.getResources().getAssets();
		try {
			InputStream inputStream = assets.open("levels.json");
			if (inputStream != null) {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				int i;
				try {
					i = inputStream.read();
					while (i != -1) {
						byteArrayOutputStream.write(i);
						i = inputStream.read();
					}
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return byteArrayOutputStream.toString();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}
	
}
