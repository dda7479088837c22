/*
 * Holds one rotater entry: row, column and direction name read through the JSON base class, plus
 * the direction enum resolved from that name.
 */
package com.belroLio.pClever.pGameGraph.pLevels.pLevel;

import com.belroLio.Utils.pJSON.cBaseJsonObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSVar;
import com.belroLio.pClever.pConsts.MovmentDirection;

@JSObject
public class cRotaterItem extends cBaseJsonObject{
	 public cRotaterItem(org.json.simple.JSONObject _Json)
	{
	        super(_Json);
	}
	 
		@JSVar
	 public int Row;
	@JSVar
	 public int Column;
	@JSVar
	public String Direction;
	/**
	 * Runs after super(_Json), so it sees the Direction value stored during base construction.
	 */
	public MovmentDirection MoveDirection = MovmentDirection.GetDirectionByName(Direction);
	
	
	
}
