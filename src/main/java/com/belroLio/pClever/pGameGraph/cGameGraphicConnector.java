/*
 * Connects the game to the 2D engine: the constructor initializes the engine with the activity,
 * then creates the scene that game sprites are shown in. The camera methods fit that scene's
 * camera to the entity bound reported by the game controller. Fitting centers the camera on the
 * bound and zooms it, and finishing zooms it nearly to zero.
 */
package com.belroLio.pClever.pGameGraph;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.belroLio.Engine2D.Engine2DGraph;
import com.belroLio.Engine2D.cCamera;
import com.belroLio.Engine2D.cScene;
import com.belroLio.Utils.cBound;

public class cGameGraphicConnector
{
	public cScene Scene;
	TimeInterpolator StartFinishInterpolator = new DecelerateInterpolator();
	public cGameGraphicConnector(Activity _Activity, ViewGroup _SceneViewGroup, float _X,float _Y,float _Width,float _Height, float _Zoom)
	{
		Engine2DGraph.Inititalize(_Activity);
		Scene = Engine2DGraph.CreateNewScene(_SceneViewGroup, _X, _Y, _Width, _Height, _Zoom);
	}
	
	/**
	 * Uses the smaller of the two camera-to-bound size ratios so that both axes fit. For example,
	 * a camera of 800x1200 and a bound of 400x300 give a width factor of 2 and a height factor of
	 * 4, so the zoom is 2.
	 */
	public void CalculateCameraPosition(int _Duration)
	{
		cBound __Bound = GameGraph.GameController.GetEntityBound();
		cCamera __Camera = Scene.Camera;
		
		float __ZoomFactorHeight = __Camera.GetHeight_InNormalizeZoom()/ __Bound.GetHeight();
		float __ZoomFactorWidth = __Camera.GetWidth_InNormalizeZoom()/ __Bound.GetWidth();
		
		float __ZoomFactor;
		if(__ZoomFactorHeight < __ZoomFactorWidth)
		{
			__ZoomFactor = __ZoomFactorHeight;
		}
		else
		{
			__ZoomFactor = __ZoomFactorWidth;
		}
		__Camera.SetCenter(__Bound.GetCenterX() , __Bound.GetCenterY() , _Duration , GameGraph.GeneralInterpolator);
		__Camera.SetZoom(__ZoomFactor, _Duration,GameGraph.GeneralInterpolator);
	}
	
	/**
	 * Performs the same fit as CalculateCameraPosition.
	 */
	public void StartGameCameraPosition(int _Duration)
	{
		cBound __Bound = GameGraph.GameController.GetEntityBound();
		cCamera __Camera = Scene.Camera;
		
		float __ZoomFactorHeight = __Camera.GetHeight_InNormalizeZoom()/ __Bound.GetHeight();
		float __ZoomFactorWidth = __Camera.GetWidth_InNormalizeZoom()/ __Bound.GetWidth();
		
		float __ZoomFactor;
		if(__ZoomFactorHeight < __ZoomFactorWidth)
		{
			__ZoomFactor = __ZoomFactorHeight;
		}
		else
		{
			__ZoomFactor = __ZoomFactorWidth;
		}
		__Camera.SetCenter(__Bound.GetCenterX() , __Bound.GetCenterY() , _Duration , GameGraph.GeneralInterpolator);
		__Camera.SetZoom(__ZoomFactor, _Duration,GameGraph.GeneralInterpolator);
	}
	
	public void FinishGameCameraPosition(int _Duration)
	{
		// Zooms to 0.0001 with the decelerating interpolator, which shrinks the scene to almost a
		// point.
		GameGraph.GameGraphicConnector.Scene.Camera.SetZoom(0.0001f, _Duration,StartFinishInterpolator);
	}

}
