/*
 * Read-only X and Y position contract for 2D entities.
 */
package com.belroLio.Engine2D.pEntities;

public interface I2DEntity
{
    float getX();
    float getY();
}
