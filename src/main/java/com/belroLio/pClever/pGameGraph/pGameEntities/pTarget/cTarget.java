/*
 * A target of a given type in a grid cell. The constructor adds it to the controller's TargetList
 * and creates its circle sprite at the cell's pixel position. Click listeners are connected to and
 * removed from that sprite through this object. The geometry getters map Row and Column to pixels
 * in the same way as cRotater.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pTarget;

import com.belroLio.Engine2D.pEntities.pSprite.ISpriteOnClickListener;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;

public class cTarget {

    public int Row;
    public int Column;
    public TargetTypes TargetType;

    public cTargetCircleGraphic TargetCircleGraphic;

    public cTarget(int _Row, int _Column, TargetTypes _TargetType) {
        Row = _Row;
        Column = _Column;
        TargetType = _TargetType;
        GameGraph.GameController.TargetList.add(this);
        // The argument order is type, then x, then y, so Column times CubeSize gives x and Row
        // times CubeSize gives y.
        TargetCircleGraphic = new cTargetCircleGraphic(_TargetType, _Column * cCube.CubeSize, _Row * cCube.CubeSize);
    }

    /**
     * Removes only the sprite; the entry added to TargetList stays.
     */
    public void Delete() {
        TargetCircleGraphic.Delete();
    }

    public void ConnectOnClickEvent(ISpriteOnClickListener _Listener) {
        TargetCircleGraphic.ConnectOnClick(_Listener);
    }

    public void DisconnectOnClickEvent(ISpriteOnClickListener _Listener) {
        TargetCircleGraphic.DisconnectOnClick(_Listener);
    }

    public float GetX() {
        return Column * cCube.CubeSize;
    }

    public float GetY() {
        return Row * cCube.CubeSize;
    }

    public float GetWidth() {
        return cCube.CubeSize;
    }

    public float GetHeight() {
        return cCube.CubeSize;
    }

    public float GetCenterX() {
        return GetWidth() / 2f + GetX();
    }

    public float GetCenterY() {
        return GetHeight() / 2f + GetY();
    }

    public boolean CoordinateIsInYourGraphic(float _X, float _Y) {
        // Strict bounds: a point exactly on the cell's edge is not inside.
        return GetX() < _X && _X < GetX() + GetWidth() && GetY() < _Y && _Y < GetY() + GetHeight();
    }
}
