/*
 * Extends the position contract with settable width and height and a Delete operation.
 */
package com.belroLio.Engine2D.pEntities.pSprite;

import com.belroLio.Engine2D.pEntities.I2DEntity;

public interface ISpriteEntity extends I2DEntity
{
    void setWidth(float _Width);
    float getWidth();
    void setHeight(float _Height);
    float getHeight();

    void Delete();
}
