/*
 * Holds the game's shared static state: the active GameActivity, the graphics connector, the
 * controller, the common animation duration and easing, and the single loading dialog. Initialize
 * fills these in order. The activity is stored before the controller is built, because LoadGame
 * finds its buttons through GameActivityInstance.
 */
package com.belroLio.pClever.pGameGraph;

import android.animation.TimeInterpolator;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.belroLio.pClever.R;
import com.belroLio.pClever.pActivities.GameActivity;

public class GameGraph {
	
	public static GameActivity GameActivityInstance;
	public static cGameController GameController;
	public static cGameGraphicConnector GameGraphicConnector;
	
	public static int GeneralDuration = 350;
	public static TimeInterpolator GeneralInterpolator = new AccelerateDecelerateInterpolator();

	/**
	 * Null means no dialog is showing. The share handler in cGameController checks this before
	 * showing one.
	 */
	public static ProgressDialog Progress = null;
	
	public static void Initialize(GameActivity _Activity, ViewGroup _SceneViewGroup, float _X, float _Y, float _Width, float _Height, float _Zoom)
	{
		GameGraph.GameActivityInstance = _Activity;
		GameGraphicConnector = new cGameGraphicConnector(_Activity ,_SceneViewGroup, _X, _Y, _Width, _Height, _Zoom);
		
		GameController = new cGameController();
		
		GameController.LoadGame();
	}
	
	
	public static void ShowLoading(Context _Contex) 
	{
		String __Message = _Contex.getResources().getString(R.string.Loading);
		GameGraph.Progress = ProgressDialog.show(_Contex, "", __Message, true);
	}

	public static void HideLoading() 
	{
	    if (GameGraph.Progress != null)
	    {
	    	GameGraph.Progress.dismiss();
	    }
	    
	    // Reset even when it was already null, so the share handler can open the next dialog.
	    GameGraph.Progress = null;
	}


}
