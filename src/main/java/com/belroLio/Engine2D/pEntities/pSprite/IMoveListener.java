/*
 * Notified when a sprite's redraw animation starts and finishes.
 */
package com.belroLio.Engine2D.pEntities.pSprite;

public interface IMoveListener
{
    void AnimationStarted(cSprite Sprite);

    void AnimationFinished(cSprite Sprite);
}
