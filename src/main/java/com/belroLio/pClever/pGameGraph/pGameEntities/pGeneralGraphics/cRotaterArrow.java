/*
 * Arrow graphic for a rotater, with no state of its own; it passes position, size, rotation and
 * type to the arrow base.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pGeneralGraphics;

import com.belroLio.pClever.pGameGraph.pGameEntities.pRotater.RotaterTypes;

public class cRotaterArrow extends cArrowGraphic {

    public cRotaterArrow(float _X, float _Y, float _Width, float _Height, float _RotaionDegre, RotaterTypes _RotaterType) {
        super(_X, _Y, _Width, _Height, _RotaionDegre, _RotaterType);
    }
}
