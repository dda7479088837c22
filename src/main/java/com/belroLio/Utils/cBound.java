/*
 * Mutable axis-aligned rectangle stored as its min and max corners, with size and center derived
 * from them.
 */
package com.belroLio.Utils;

public class cBound {

    public float MinX;
    public float MinY;

    public float MaxX;
    public float MaxY;

    public cBound(float _MinX, float _MinY, float _MaxX, float _MaxY) {
        MinX = _MinX;
        MinY = _MinY;
        MaxX = _MaxX;
        MaxY = _MaxY;
    }

    public float GetWidth() {
        return MaxX - MinX;
    }

    public float GetHeight() {
        return MaxY - MinY;
    }

    public float GetCenterX() {
        return MinX + GetWidth() / 2;
    }

    public float GetCenterY() {
        return MinY + GetHeight() / 2;
    }

    /**
     * Grows or shrinks evenly about the center: with MinY 0 and MaxY 10, SetHeight(20) moves each
     * edge by 5, giving -5 and 15.
     */
    public void SetHeight(float _Height) {
        float __ChangeValue = (_Height - (MaxY - MinY)) / 2;
        MaxY += __ChangeValue;
        MinY -= __ChangeValue;
    }

    /**
     * The same centered resize, applied to the X edges.
     */
    public void SetWidth(float _Width) {
        float __ChangeValue = (_Width - (MaxX - MinX)) / 2;
        MaxX += __ChangeValue;
        MinX -= __ChangeValue;
    }
}
