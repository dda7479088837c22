/*
 * Circle sprite inside a cube. It shows the cube type's bitmap and cross-fades either to a target
 * type's bitmap with OnTarget or back to the cube's bitmap with Clear. GetSpriteGraphic stores the
 * graphic that both transition methods read, so they must not run before it. Each transition
 * starts from the drawable shown now, so a chain of calls animates from the last result.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pTarget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.belroLio.Engine2D.cScene;
import com.belroLio.Engine2D.pEntities.pSprite.cSprite;
import com.belroLio.Engine2D.pEntities.pSprite.cSpriteGraphic;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;

public class cTargetInCubeGraphic extends cCircleGraphic {

    cCube Cube;

    public cSpriteGraphic SpriteGraphic;

    public cTargetInCubeGraphic(cCube _Cube, float _X, float _Y) {
        super(_X, _Y);

        Cube = _Cube;
        // Cube is assigned first, because ConnectOnClick and GetSpriteGraphic both use it.
        ConnectOnClick(Cube);
        VisibleInScene(GameGraph.GameGraphicConnector.Scene);
    }

    public cSpriteGraphic GetSpriteGraphic(cSprite _Sprite, cScene _Scene) {
        SpriteGraphic = new cSpriteGraphic(_Sprite, _Scene, Cube.CubeType.BitmapImage, 1);
        return SpriteGraphic;
    }

    public void Clear() {
        Drawable __Drawable = SpriteGraphic.View.getDrawable();

        // With no drawable shown, the cube's bitmap becomes the starting layer, so the transition
        // has two real layers.
        if (__Drawable == null) {
            SpriteGraphic.View.setImageBitmap(Cube.CubeType.BitmapImage);
            __Drawable = SpriteGraphic.View.getDrawable();
        }

        // Targets the cube type's drawable, so calling Clear twice in a row fades from the cube
        // image to the same image.
        TransitionDrawable __TransitionDrawable = new TransitionDrawable(new Drawable[]{__Drawable, Cube.CubeType.GetDrawable()});

        SpriteGraphic.View.setImageDrawable(__TransitionDrawable);
        SpriteGraphic.View.setScaleType(ImageView.ScaleType.CENTER_CROP);

        __TransitionDrawable.startTransition(GameGraph.GeneralDuration);
    }

    public void OnTarget(TargetTypes _TargetType) {
        Drawable __Drawable = SpriteGraphic.View.getDrawable();

        if (__Drawable == null) {
            SpriteGraphic.View.setImageBitmap(Cube.CubeType.BitmapImage);
            __Drawable = SpriteGraphic.View.getDrawable();
        }

        // Layer 0 is the current image and layer 1 is the target type's circle, which fades in
        // over GeneralDuration milliseconds.
        TransitionDrawable __TransitionDrawable = new TransitionDrawable(new Drawable[]{__Drawable, _TargetType.GetDrawable()});

        SpriteGraphic.View.setImageDrawable(__TransitionDrawable);
        SpriteGraphic.View.setScaleType(ImageView.ScaleType.CENTER_CROP);

        __TransitionDrawable.startTransition(GameGraph.GeneralDuration);
    }
}
