/*
 * Holds one cube entry of a level: row, column, direction name and type name are annotated for the
 * JSON base class, and the enum values are resolved from those names.
 */
package com.belroLio.pClever.pGameGraph.pLevels.pLevel;

import com.belroLio.Utils.pJSON.cBaseJsonObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSVar;
import com.belroLio.pClever.pConsts.MovmentDirection;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.CubeTypes;

@JSObject
public class cCubeItem extends cBaseJsonObject{
	@JSVar
     public int Row;
	@JSVar
	  public int Column;
	@JSVar
	
	public String Direction;
	/**
	 * Field initializers run after super(_Json) returns, and Direction has no initializer of its
	 * own, so this lookup sees whatever value the base constructor stored there.
	 */
	public MovmentDirection MoveDirection = MovmentDirection.GetDirectionByName(Direction);
	
	@JSVar
	 public String Type;
	/**
	 * Resolved from Type by the same ordering rule as MoveDirection.
	 */
	public CubeTypes CubeType = CubeTypes.GetCubeTypeByName(Type);

	 public cCubeItem(org.json.simple.JSONObject _Json)
	{
	        super(_Json);
	}
	
}
