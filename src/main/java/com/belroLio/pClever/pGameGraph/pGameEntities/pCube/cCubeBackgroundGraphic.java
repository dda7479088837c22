/*
 * Draws a cube's background sprite from its type's bitmap, and passes the sprite's clicks and
 * movement events to the owning cube.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pCube;

import com.belroLio.Engine2D.cScene;
import com.belroLio.Engine2D.pEntities.pSprite.cSprite;
import com.belroLio.Engine2D.pEntities.pSprite.cSpriteGraphic;
import com.belroLio.pClever.pGameGraph.GameGraph;

public class cCubeBackgroundGraphic extends cSprite
{
	cSpriteGraphic SpriteGraphic;
	cCube Cube;
	CubeTypes CubeType;
	
	
	public cCubeBackgroundGraphic(cCube _Cube, float _X, float _Y, float _Width, float _Height,float _RotaionDegre , CubeTypes _CubeType)
	{
		super(_X, _Y, _Width, _Height, _RotaionDegre);
		Cube = _Cube;
		CubeType = _CubeType;
		
		// The cube receives OnClick, AnimationStarted and AnimationFinished from this sprite.
		ConnectOnClick(Cube);
		ConnectOnMove(Cube);
		
		// Requires GameGraph.GameGraphicConnector to already hold its scene.
		VisibleInScene(GameGraph.GameGraphicConnector.Scene);
	}
	
	
	@Override
	public cSpriteGraphic GetSpriteGraphic(cSprite _Sprite, cScene _Scene)
	{
		
		SpriteGraphic = new cSpriteGraphic(_Sprite , _Scene, CubeType.BitmapImage,1.0f);
		
		return SpriteGraphic;
	}
}
