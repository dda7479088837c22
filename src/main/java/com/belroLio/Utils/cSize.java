/*
 * Mutable float width and height pair set at construction.
 */
package com.belroLio.Utils;

public class cSize {

    public float Width,Height;

    public cSize(float _Width,float _Height)
    {
        Width = _Width;
        Height = _Height;
    }
}
