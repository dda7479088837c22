/*
 * Circle sprite that shows a target type's precomputed bitmap. The constructor stores the type,
 * then adds the sprite to the scene; GetSpriteGraphic builds the graphic from the type's bitmap.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pTarget;

import com.belroLio.Engine2D.cScene;
import com.belroLio.Engine2D.pEntities.pSprite.cSprite;
import com.belroLio.Engine2D.pEntities.pSprite.cSpriteGraphic;
import com.belroLio.pClever.pGameGraph.GameGraph;

public class cTargetCircleGraphic extends cCircleGraphic {

    public TargetTypes TargetType;

    /**
     * This field has the same name as the base class field and hides it, and only this one is
     * assigned by GetSpriteGraphic.
     */
    cSpriteGraphic SpriteGraphic;

    public cTargetCircleGraphic(TargetTypes _TargetType, float _X, float _Y) {
        super(_X, _Y);
        TargetType = _TargetType;
        VisibleInScene(GameGraph.GameGraphicConnector.Scene);
    }

    public cSpriteGraphic GetSpriteGraphic(cSprite _Sprite, cScene _Scene) {
        SpriteGraphic = new cSpriteGraphic(_Sprite, _Scene, TargetType.BitmapImage, 1);
        return SpriteGraphic;
    }

}
