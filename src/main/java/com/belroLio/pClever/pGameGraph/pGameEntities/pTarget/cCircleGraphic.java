/*
 * Base for circle sprites that fixes their size to one CubeSize square with no rotation;
 * subclasses supply the position and build the graphic.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pTarget;

import com.belroLio.Engine2D.pEntities.pSprite.cSprite;
import com.belroLio.Engine2D.pEntities.pSprite.cSpriteGraphic;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;

public abstract class cCircleGraphic extends cSprite {

    cSpriteGraphic SpriteGraphic;

    public cCircleGraphic(float _X, float _Y) {
        super(_X, _Y, cCube.CubeSize, cCube.CubeSize, 0);
    }

}
