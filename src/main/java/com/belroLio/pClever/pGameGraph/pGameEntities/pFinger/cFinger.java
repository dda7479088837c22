/*
 * Shows a finger image read from a raw drawable resource and pulses it by alternating alpha fades.
 * The constructor adds the sprite to the shared scene. GetSpriteGraphic decodes the image and
 * stores the graphic in SpriteGraphic, which every fade method needs, so it must have run before
 * any fade starts. StarFadeEffect starts a fade-in whose end callback starts a fade-out, whose end
 * callback starts the fade-in again, so the pulse repeats until StopFadeEffect removes the running
 * listener.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pFinger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.belroLio.Engine2D.cScene;
import com.belroLio.Engine2D.pEntities.pSprite.cSprite;
import com.belroLio.Engine2D.pEntities.pSprite.cSpriteGraphic;
import com.belroLio.pClever.R;
import com.belroLio.pClever.pGameGraph.GameGraph;

import java.io.IOException;
import java.io.InputStream;

public class cFinger extends cSprite {
    /**
     * One stateless linear interpolator shared by every instance and every fade, so each 300 ms
     * fade changes alpha at a constant rate.
     */
    public static LinearInterpolator mInterpolator = new LinearInterpolator();
    cSpriteGraphic SpriteGraphic;

    public cFinger(float _X, float _Y, float _Width, float _Height, float _RotaionDegre) {
        super(_X, _Y, _Width, _Height, _RotaionDegre);
        VisibleInScene(GameGraph.GameGraphicConnector.Scene);
    }

    public cSpriteGraphic GetSpriteGraphic(cSprite _Sprite, cScene _Scene) {
        Bitmap __Bitmap = null;
        // The stream is closed automatically; if reading throws, the stack trace is printed and
        // the null bitmap is passed on to cSpriteGraphic.
        try (InputStream __Stream = GameGraph.GameActivityInstance.getResources().openRawResource(R.drawable.finger)) {
            __Bitmap = BitmapFactory.decodeStream(__Stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        SpriteGraphic = new cSpriteGraphic(_Sprite, _Scene, __Bitmap, 1);
        return SpriteGraphic;

    }

    public void StarFadeEffect() {
        StarFadeIn();
    }

    /**
     * Needs a fade to be running, because getAnimation() returns null once no view animation is
     * attached.
     */
    public void StopFadeEffect() {
        SpriteGraphic.View.animate().cancel();
        // Without its listener the fade ends here instead of starting the next one.
        SpriteGraphic.View.getAnimation().setAnimationListener(null);
        // Removing the animation also drops the fill-after alpha, so the view goes back to its
        // unanimated opacity.
        SpriteGraphic.View.clearAnimation();
    }

    private void StarFadeIn() {
        AlphaAnimation __Animate = new AlphaAnimation(0, 1);
        __Animate.setDuration(300);
        __Animate.setInterpolator(mInterpolator);
        // Keeps alpha at 1 after the fade ends, so the view does not jump back before the fade-out
        // begins.
        __Animate.setFillAfter(true);
        __Animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Together with StarFadeOut this makes a 600 ms cycle: 300 ms in, then 300 ms out.
                StarFadeOut();
            }
        });
        SpriteGraphic.View.startAnimation(__Animate);
    }

    /**
     * Fades alpha from 1 to 0 over 300 ms, and the end callback then starts the fade-in again.
     */
    private void StarFadeOut() {
        AlphaAnimation __Animate = new AlphaAnimation(1, 0);
        __Animate.setDuration(300);
        __Animate.setInterpolator(mInterpolator);
        __Animate.setFillAfter(true);
        __Animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                StarFadeIn();
            }
        });
        SpriteGraphic.View.startAnimation(__Animate);
    }
}
