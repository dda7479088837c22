/*
 * Holds one target entry: row, column and type name read through the JSON base class, plus the
 * target type enum resolved from that name.
 */
package com.belroLio.pClever.pGameGraph.pLevels.pLevel;

import com.belroLio.Utils.pJSON.cBaseJsonObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSVar;
import com.belroLio.pClever.pGameGraph.pGameEntities.pTarget.TargetTypes;

	@JSObject 
	public class cTargetItem extends cBaseJsonObject {
		
		 public cTargetItem(org.json.simple.JSONObject _Json)
		{
		        super(_Json);
		}
		
		@JSVar
		 public int Row;
		@JSVar
		  public int Column;
		@JSVar
		public String Type;
		
		/**
		 * Runs after super(_Json) returns, so the lookup uses the Type value stored during base
		 * construction.
		 */
		public TargetTypes TargetType = TargetTypes.GetTargetTypeByName(Type);
	
	
	
	
	
}
