/*
 * Receives the sprite whose on-screen view was clicked.
 */
package com.belroLio.Engine2D.pEntities.pSprite;

public interface ISpriteOnClickListener
{
    void OnClick(cSprite Sprite);
}
