/*
 * A rotater in a grid cell with a movement direction. The constructor adds it to the controller's
 * RotaterList and creates its arrow sprite at the cell's pixel position, turned by the direction's
 * Rotation. The geometry getters work out pixel bounds from Row, Column and CubeSize.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pRotater;

import com.belroLio.pClever.pConsts.MovmentDirection;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;
import com.belroLio.pClever.pGameGraph.pGameEntities.pGeneralGraphics.cRotaterArrow;

public class cRotater {

    public int Row;
    public int Column;

    public cRotaterArrow RotaterArrow;

    public RotaterTypes RotaterType;

    public MovmentDirection Direction;

    public cRotater(int _Row, int _Column, MovmentDirection _Direction) {
        Direction = _Direction;
        Row = _Row;
        Column = _Column;
        RotaterType = RotaterTypes.BlackRotater;
        // Delete only removes the arrow sprite, so this list entry stays until it is removed
        // elsewhere.
        GameGraph.GameController.RotaterList.add(this);

        // Column gives x and Row gives y; with Row 2, Column 3 and CubeSize 100 the arrow sits at
        // (300,200).
        RotaterArrow = new cRotaterArrow(_Column * cCube.CubeSize, _Row * cCube.CubeSize, cCube.CubeSize, cCube.CubeSize, _Direction.Rotation, RotaterType);
    }

    public void Delete() {
        RotaterArrow.Delete();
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
        // The comparisons are strict, so edge points miss: for x 300 and width 100, both X=300 and
        // X=400 return false.
        return GetX() < _X && _X < GetX() + GetWidth() && GetY() < _Y && _Y < GetY() + GetHeight();
    }
}
