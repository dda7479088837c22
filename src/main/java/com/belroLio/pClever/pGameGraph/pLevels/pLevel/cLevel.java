/*
 * Holds one level of the JSON data: its number plus raw cube, rotater and target arrays, which are
 * turned into typed item lists when the object is constructed. The list fields are initialized
 * after the base constructor returns, in declaration order, so each Get method reads the array the
 * base constructor filled.
 */
package com.belroLio.pClever.pGameGraph.pLevels.pLevel;

import com.belroLio.Utils.pJSON.cBaseJsonObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSVar;

import java.util.LinkedList;
import java.util.List;

@JSObject
 public class cLevel extends cBaseJsonObject {
	
      public cLevel(org.json.simple.JSONObject _Json)
     {
             super(_Json);
     }
     
     @JSVar public int Level;
     
     @JSVar public org.json.simple.JSONArray Cubes;
     @JSVar public org.json.simple.JSONArray Rotaters;
     @JSVar public org.json.simple.JSONArray Targets;
     
     /**
      * Each of these three lists is built once during construction; a missing array makes size()
      * throw a NullPointerException in its Get method.
      */
     public List<cCubeItem> CubeList = GetCubeList();
     public List<cRotaterItem> RotaterList = GetRotaterList();
     public List<cTargetItem> TargetItemList = GetTargetList();
          
     public List<cCubeItem> GetCubeList()
     {
     	List<cCubeItem> __Result = new LinkedList<cCubeItem>();
     	
     	for(int _i = 0; _i < Cubes.size(); _i++)
     	{
     		
     		// Each entry is cast to a JSON object; an entry that fails the cast or the item
     		// constructor is printed and skipped, so the list can be shorter than the array.
     		try {
     			__Result.add(new cCubeItem((org.json.simple.JSONObject) Cubes.get(_i)));
     			
     		} catch (Exception e) {
     			e.printStackTrace();
     		}
     	}
     	
     	return __Result;
     }
     public List<cRotaterItem> GetRotaterList()
     {
     	List<cRotaterItem> __Result = new  LinkedList<cRotaterItem>();
     	
     	for(int _i = 0; _i < Rotaters.size(); _i++)
     	{
     		try {
     			__Result.add(new cRotaterItem((org.json.simple.JSONObject) Rotaters.get(_i)));
     			
     		} catch (Exception e) {
     			e.printStackTrace();
     		}
     	}
     	
     	return __Result;
     }
     
     
     public List<cTargetItem> GetTargetList()
     {
     	List<cTargetItem> __Result = new LinkedList<cTargetItem>();
     	
     	for(int _i = 0; _i < Targets.size(); _i++)
     	{
     		try {
     			__Result.add(new cTargetItem((org.json.simple.JSONObject) Targets.get(_i)));
     			
     		} catch (Exception e) {
     			e.printStackTrace();
     		}
     	}
     	
     	return __Result;
     }

}
