/*
 * Ties a ViewGroup to a camera and to the sprite graphics shown in it.
 */
package com.belroLio.Engine2D;

import android.view.ViewGroup;

import com.belroLio.Engine2D.pEntities.pSprite.cSpriteGraphic;

import java.util.LinkedList;
import java.util.List;

public class cScene
{
    public ViewGroup SceneViewGroup;
    public cCamera Camera;
    public List<cSpriteGraphic> SpriteGraphicList = null;

    public cScene(ViewGroup _SceneViewGroup, float _X, float _Y, float _Width, float _Height, float _Zoom)
    {
        SpriteGraphicList = new LinkedList<cSpriteGraphic>();
        SceneViewGroup = _SceneViewGroup;

        // The camera centre is the middle of the rectangle: X 100 with width 800 gives centre X
        // 500.
        Camera = new cCamera(this, _X + _Width / 2, _Y + _Height / 2, _Width, _Height, _Zoom);
    }
}
