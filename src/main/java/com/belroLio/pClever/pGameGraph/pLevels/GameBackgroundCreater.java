/*
 * Builds the level background as a square grid of tile sprites, each a bitmap painted light gray
 * with white cell lines. CreateBackground creates the shared static Background list or empties it,
 * then CreateGrid places BlockSize by BlockSize tiles through CreateBlock. CreateBlock draws one
 * tile, shows its sprite in the GameGraph scene and appends it to Background. CreateBlock adds to
 * Background without a null check, so CreateBackground must run before it.
 */
package com.belroLio.pClever.pGameGraph.pLevels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.belroLio.Engine2D.cScene;
import com.belroLio.Engine2D.pEntities.pSprite.cSprite;
import com.belroLio.Engine2D.pEntities.pSprite.cSpriteGraphic;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.cGameController;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;

import java.util.LinkedList;
import java.util.List;

public class GameBackgroundCreater {
	public static int BlockSize = 5; //block count in a row/column
	public static int ImageBlockSize = 3; //cube count in a row/column on one image
	
	/**
	 * With BlockSize 5 the minimum bound is -5 cube sizes and the maximum below is 10 cube sizes.
	 */
	public static int MinXBound = -(BlockSize*cCube.CubeSize);
	public static int MinYBound = -(BlockSize*cCube.CubeSize);
	
	public static int MaxXBound = (BlockSize*2)*cCube.CubeSize;
	public static int MaxYBound = (BlockSize*2)*cCube.CubeSize;

	
	public static List<cSprite> Background;
	public static void CreateBackground(cGameController _GameController)
	{
		if(Background == null)
		{
			Background = new LinkedList<cSprite>();
		}else{
			Delete();
		}
		
		CreateGrid(_GameController);
	}
	
	public static void Delete() {
		if(Background != null)
		{
			// Walks backwards so that removing by index never shifts an entry that has not been
			// visited yet, and deletes each sprite before dropping it from the list.
			for(int _i = Background.size()-1; _i > -1; _i--)
			{
				Background.get(_i).Delete();
				Background.remove(_i);
			}
		}else{
			return;
		}
	}
	public static void CreateGrid(cGameController _GameController)
	{
		int __TotalBlock = (BlockSize * ImageBlockSize);
		// Centers the grid on the origin: with BlockSize 5 and ImageBlockSize 3 the grid is 15
		// cubes wide and __MinValue is (15-5)/2 = 5.
		int __MinValue = (__TotalBlock - BlockSize)/2;
		
		for(int _i = 0; _i < BlockSize; _i++)
		{
			for(int _j = 0; _j < BlockSize; _j++)
			{
				// Tile origins step by ImageBlockSize cubes, so with the defaults they start at
				// cube columns -5, -2, 1, 4 and 7, and together cover cubes -5 to 9.
				CreateBlock(_GameController, (-__MinValue) + (ImageBlockSize * _i) , (-__MinValue) + (ImageBlockSize * _j));
			}
		}
	}
	public static void CreateBlock(cGameController _GameController, int _BlockColumn, int _BlockRow)
	{
		 final int __Width = cCube.CubeSize * ImageBlockSize;
		 final int __Height = cCube.CubeSize * ImageBlockSize;
		 final int __CubeSize = cCube.CubeSize;
		 
		 final Bitmap __Bitmap  = Bitmap.createBitmap(__Width, __Height, Bitmap.Config.ARGB_8888);
		 Canvas __Canvas = new Canvas(__Bitmap);
		 
		 Paint __Paint = new Paint();
		 __Paint.setColor(Color.argb(255, 240, 240, 240));
		 __Canvas.drawRect(0, 0, __Width, __Height, __Paint);
		 
		 
		 __Paint.setColor(Color.argb(255, 255, 255, 255));
		 // Draws one vertical and one horizontal line at each multiple of the cube size from 0,
		 // marking cube cells on the tile.
		 for(int _i = 0; _i < 6; _i++)
		 {
			 __Canvas.drawLine(_i*__CubeSize, 0, _i*__CubeSize, __Height, __Paint); 
			 __Canvas.drawLine(0, _i*__CubeSize, __Width, _i*__CubeSize, __Paint);
		 }
		 
		 
		 // The grid coordinate is scaled by CubeSize into a position, so column -5 gives x = -5 *
		 // CubeSize; the anonymous subclass hands the captured final bitmap to the graphic it
		 // builds.
		 cSprite __Sprite = new cSprite((_BlockColumn * __CubeSize), (_BlockRow * __CubeSize), __Width , __Height, 0)
		 {
				
				@Override
				public cSpriteGraphic GetSpriteGraphic(cSprite _Sprite, cScene _Scene) 
				{
					return new cSpriteGraphic(_Sprite, _Scene, __Bitmap, 1);
				}
				
		 };
		 __Sprite.VisibleInScene(GameGraph.GameGraphicConnector.Scene);
		 Background.add(__Sprite);
		 
		 
		
	}
	
}
