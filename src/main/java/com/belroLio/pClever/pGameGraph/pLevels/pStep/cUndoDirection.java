/*
 * Pairs a movement direction with the direction that came before it and the step it belongs to.
 * The constructor sets all three as public fields.
 */
package com.belroLio.pClever.pGameGraph.pLevels.pStep;

import com.belroLio.pClever.pConsts.MovmentDirection;

public class cUndoDirection
{
	public MovmentDirection LastDirection;
	public MovmentDirection Direction;
	public cStep Step;
	public cUndoDirection(MovmentDirection _LastDirection,MovmentDirection _Direction,cStep _Step)
	{
		LastDirection = _LastDirection;
		Direction = _Direction;
		Step = _Step;
	}

}
