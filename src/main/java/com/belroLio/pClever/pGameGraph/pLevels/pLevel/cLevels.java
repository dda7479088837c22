/*
 * Root of the level JSON: parses the whole string through the base class and converts the Levels
 * array into cLevel objects.
 */
package com.belroLio.pClever.pGameGraph.pLevels.pLevel;

import com.belroLio.Utils.pJSON.cBaseJsonObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSVar;

import java.util.LinkedList;
import java.util.List;

@JSObject 
public class cLevels extends cBaseJsonObject {
	
	 public cLevels(String _JsonString)
	{
	        super(_JsonString);
	}

	/**
	 * Initialized after super(_JsonString) returns; Levels has no initializer, so the value the
	 * base constructor stored there is still present when GetLevelList reads it.
	 */
	public List<cLevel> LevelList = GetLevelList();
		
	@JSVar
	public org.json.simple.JSONArray Levels;
	
	public List<cLevel> GetLevelList()
	{
		List<cLevel> __Result = new LinkedList<cLevel>();
		
		for(int _i = 0; _i < Levels.size(); _i++)
		{

			try {
				// A level that throws while being cast or built is printed and left out, so the
				// count later used as the maximum level excludes it.
				__Result.add(new cLevel((org.json.simple.JSONObject) Levels.get(_i)));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return __Result;
	}

}
