/*
 * Base for arrow sprites whose bitmap comes from a RotaterTypes value, with color changes shown as
 * cross-fades. The constructor stores the type and adds the sprite to the scene. GetSpriteGraphic
 * builds the graphic from that type's bitmap and keeps it in SpriteGraphic, which ChangeColorTo
 * reads. Clear and SetRotaterColor both go through ChangeColorTo, and Clear always targets the
 * white type.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pGeneralGraphics;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.belroLio.Engine2D.cScene;
import com.belroLio.Engine2D.pEntities.pSprite.cSprite;
import com.belroLio.Engine2D.pEntities.pSprite.cSpriteGraphic;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pGameEntities.pRotater.RotaterTypes;

public abstract class cArrowGraphic extends cSprite {


    public cSpriteGraphic SpriteGraphic;
    RotaterTypes RotaterType;
    public int Color;


    public cArrowGraphic(float _X, float _Y, float _Width, float _Height, float _RotaionDegre, RotaterTypes _RotaterType) {
        super(_X, _Y, _Width, _Height, _RotaionDegre);
        RotaterType = _RotaterType;
        VisibleInScene(GameGraph.GameGraphicConnector.Scene);
    }

    public cSpriteGraphic GetSpriteGraphic(cSprite _Sprite, cScene _Scene) {
        // RotaterType is only set in the constructor, so later color changes do not update it.
        SpriteGraphic = new cSpriteGraphic(_Sprite, _Scene, RotaterType.BitmapImage, 1);
        return SpriteGraphic;
    }


    public void Clear() {
        ChangeColorTo(RotaterTypes.WhiteRotater);
    }

    public void SetRotaterColor(RotaterTypes _RotaterType) {
        ChangeColorTo(_RotaterType);
    }

    public void ChangeColorTo(RotaterTypes _RotaterType) {
        Drawable __Drawable = SpriteGraphic.View.getDrawable();
        // Uses the white bitmap as the starting layer when the view shows nothing, so the
        // transition always has two layers.
        if (__Drawable == null) {
            SpriteGraphic.View.setImageBitmap(RotaterTypes.WhiteRotater.BitmapImage);
            __Drawable = SpriteGraphic.View.getDrawable();
        }

        // Starts from whatever is shown now, so a repeat call puts the previous TransitionDrawable
        // in as its first layer.
        TransitionDrawable __TransitionDrawable = new TransitionDrawable(new Drawable[]{__Drawable, _RotaterType.GetDrawable()});

        SpriteGraphic.View.setImageDrawable(__TransitionDrawable);
        SpriteGraphic.View.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Fades the new type's drawable in over GeneralDuration milliseconds.
        __TransitionDrawable.startTransition(GameGraph.GeneralDuration);
    }
}
