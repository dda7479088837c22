/*
 * Stores an entity's X and Y. Only subclasses can change them, through the protected setters, and
 * the getters fulfil I2DEntity.
 */
package com.belroLio.Engine2D.pEntities;

public abstract class cBase2DEntity implements I2DEntity
{
    private float X, Y;

    public cBase2DEntity(float _X, float _Y)
    {
        X =_X;
        Y =_Y;
    }

    protected void setX(float _X)
    {
        X = _X;
    }

    protected void setY(float _Y)
    {
        Y = _Y;
    }

    @Override
    public float getX()
    {
        return X;
    }

    @Override
    public float getY()
    {
        return Y;
    }
}
