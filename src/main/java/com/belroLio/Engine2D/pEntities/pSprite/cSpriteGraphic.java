/*
 * Wraps the ImageView that shows one sprite in one scene. CreateGraphic places the view at the
 * camera-mapped position and adds it to the scene's ViewGroup. ReDraw animates the view to the
 * sprite's current mapped position and rotation, at a scale of camera zoom times Scale. Delete
 * stops the view and removes it from the ViewGroup and the scene's list. Clicks and the start and
 * end of animations are passed on to the owning sprite's listeners.
 */
package com.belroLio.Engine2D.pEntities.pSprite;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belroLio.Engine2D.cScene;

public class cSpriteGraphic
{
    public ImageView View;
    public cSprite Sprite;
    public cScene Scene;
    public float Scale;


    public cSpriteGraphic(cSprite _Sprite, cScene _Scene, Bitmap _Bitmap, float _Scale)
    {
        Sprite = _Sprite;
        Scene = _Scene;

        Scale = _Scale;

        // Sprite, Scene and Scale must be set first, because CreateGraphic reads all three.
        CreateGraphic(_Bitmap);
    }

    public void Delete()
    {
        // Stops any running animation before the view is emptied and detached.
        View.animate().cancel();

        Drawable drawable = View.getDrawable();
        // Clearing the callback unhooks the drawable from the view before the view is dropped.
        drawable.setCallback(null);
        View.setImageDrawable(null);

        Scene.SceneViewGroup.removeView(View);

        Scene.SpriteGraphicList.remove(this);
    }

    public void CreateGraphic(Bitmap _Bitmap)
    {
        View = new ImageView(Scene.SceneViewGroup.getContext());

        float __X = Scene.Camera.GetVisibleXPosition(Sprite.getX(), Sprite.getWidth());
        float __Y = Scene.Camera.GetVisibleYPosition(Sprite.getY(), Sprite.getHeight());
        float __Width = Sprite.getWidth();
        float __Height = Sprite.getHeight();

        View.setX(__X);
        View.setY(__Y);
        View.setImageBitmap(_Bitmap);
        View.setRotation(Sprite.getRotation());

        // The layout size is the sprite's unscaled size truncated to whole pixels, so 99.7 becomes
        // 99; zoom is applied through scale instead.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)__Width, (int)__Height, 1.0f);

        // Zoom 2 with a Scale of 0.5 draws the image at its natural size.
        View.setScaleX(Scene.Camera.Zoom * Scale);
        View.setScaleY(Scene.Camera.Zoom * Scale);
        View.setLayoutParams(layoutParams);
        View.setScaleType(ImageView.ScaleType.FIT_START);
        View.setAdjustViewBounds(true);

        Scene.SceneViewGroup.addView(View);

        // Clicks on the view reach every click listener of the sprite.
        View.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Sprite.OnClickListner();
            }
        });
    }

    /**
     * Collapses a TransitionDrawable to its last layer, for example layer 1 of a two-layer
     * transition, and sets a plain BitmapDrawable again. For any other drawable, or a transition
     * with no layers, it clears the image.
     */
    public void ResetViewDrawable(ImageView _View)
    {
        Drawable __OldDrawable = _View.getDrawable();
        BitmapDrawable __OldBitmapDrawable = null;
        if(__OldDrawable instanceof TransitionDrawable)
        {
            TransitionDrawable __OldTransitionDrawable = (TransitionDrawable)__OldDrawable;
            int __LayerCount = __OldTransitionDrawable.getNumberOfLayers();
            if(__LayerCount > 0)
            {
                __OldBitmapDrawable = (BitmapDrawable)__OldTransitionDrawable.getDrawable(__LayerCount - 1);
            }
        }
        else if(__OldDrawable instanceof BitmapDrawable)
        {
            __OldBitmapDrawable = (BitmapDrawable)__OldDrawable;
        }

        _View.setImageDrawable(__OldBitmapDrawable);
    }
    public void ReDraw(int _Duration, TimeInterpolator _Interpolator)
    {
        // The targets are recomputed from the current camera and sprite on each call, so any
        // camera setter or AppyGraphic moves the views to the latest state.
        float __X = Scene.Camera.GetVisibleXPosition(Sprite.getX(), Sprite.getWidth());
        float __Y = Scene.Camera.GetVisibleYPosition(Sprite.getY(), Sprite.getHeight());

        View.animate().setDuration(_Duration).setInterpolator(_Interpolator)
                .translationX(__X).translationY(__Y)
                .scaleX(Scene.Camera.Zoom * Scale).scaleY(Scene.Camera.Zoom * Scale).rotation(Sprite.getRotation())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        Sprite.OnMoveListner_Started();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        Sprite.OnMoveListner_Finished();
                        // At the end the sprite is notified first, then any transition drawable is
                        // collapsed to its final bitmap.
                        ResetViewDrawable(View);
                        View.animate().cancel();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                });
    }
}
