/*
 * Wraps a single step number; the constructor stores it unchanged.
 */
package com.belroLio.pClever.pGameGraph.pLevels.pStep;

public class cStep
{
	public int StepNo = 0;
	public cStep(int _StepNo)
	{
		StepNo = _StepNo;
	}
}
