/*
 * Arrow graphic bound to a cube: it keeps the cube and registers it as a click listener on this
 * sprite.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pGeneralGraphics;

import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;
import com.belroLio.pClever.pGameGraph.pGameEntities.pRotater.RotaterTypes;

public class cCubeArrow extends cArrowGraphic {
    public cCube Cube;

    public cCubeArrow(cCube _Cube, float _X, float _Y, float _Width, float _Height, float _RotaionDegre, RotaterTypes _RotaterType) {
        super(_X, _Y, _Width, _Height, _RotaionDegre, _RotaterType);
        Cube = _Cube;
        ConnectOnClick(_Cube);
    }
}
