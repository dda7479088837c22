/*
 * Mutable pair of float X and Y values set at construction.
 */
package com.belroLio.Utils;

public class cCoordinates {
    public float X;
    public float Y;

    public cCoordinates(float _X,float _Y)
    {
        X = _X;
        Y = _Y;
    }
}
