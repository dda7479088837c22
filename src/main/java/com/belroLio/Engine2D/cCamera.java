/*
 * Maps the world coordinates of sprites into view coordinates for one scene, using a centre point,
 * a base size and a zoom. The visible world area is the base size divided by the zoom, centred on
 * the centre point. Each setter stores its new value, then reanimates every graphic in the scene's
 * SpriteGraphicList so the views follow the camera.
 */
package com.belroLio.Engine2D;

import android.animation.TimeInterpolator;

public class cCamera
{
    float CenterX, CenterY;
    float Width, Height;
    public float Zoom;
    public cScene Scene;

    public cCamera(cScene _Scene, float _CenterX, float _CenterY, float _Width, float _Height, float _Zoom)
    {
        Scene = _Scene;
        CenterX = _CenterX;
        CenterY = _CenterY;
        Width = _Width;
        Height = _Height;
        Zoom = _Zoom;
    }

    public float GetWidth_InNormalizeZoom() {return Width;}
    public float GetHeight_InNormalizeZoom() {return Height;}
    /**
     * Zoom 2 on a width of 1000 shows 500 world units; a zoom of 0 gives infinity in float
     * arithmetic.
     */
    public float GetVisibleWidth() {return Width / Zoom;}
    public float GetVisibleHeight() {return Height / Zoom;}
    public float GetZoom() {return Zoom;}

    public float GetStartX()
    {
        return CenterX - GetVisibleWidth() / 2;
    }
    public float GetStartY()
    {
        return CenterY - GetVisibleHeight() / 2;
    }

    public float GetVisibleXPosition(float _RealPositionX, float _RealWidth)
    {
        // Example: centre 500, width 1000 and zoom 2 give a start of 250, so a sprite at 300 with
        // width 100 maps to 50*2 + 1*100/2 = 150. The second term offsets the view's scaling by
        // Zoom around its centre, which is Android's default pivot; that scaling grows the view by
        // (Zoom-1)*width/2 on each side.
        return (_RealPositionX - GetStartX()) * Zoom + (Zoom - 1) * _RealWidth/ 2;
    }

    public float GetVisibleYPosition(float _RealPositionY, float _RealHeight)
    {
        return (_RealPositionY - GetStartY()) * Zoom + (Zoom - 1) * _RealHeight/ 2;
    }

    public float GetEntityVisibleWidth(float _RealWidth)
    {
        return Zoom * _RealWidth;
    }

    public float GetEntityVisibleHeight(float _RealHeight)
    {
        return Zoom * _RealHeight;
    }

    public float GetCenterX()
    {
        return CenterX;
    }

    public float GetCenterY()
    {
        return CenterY;
    }

    public void SetCenterX(float _X, int _Duration, TimeInterpolator _Interpolator)
    {
        CenterX = _X;

        for(int i =0; i < Scene.SpriteGraphicList.size();i++)
        {
            Scene.SpriteGraphicList.get(i).ReDraw(_Duration, _Interpolator);
        }
    }
    public void SetCenterY(float _Y, int _Duration, TimeInterpolator _Interpolator)
    {
        CenterY = _Y;
        for(int i =0; i < Scene.SpriteGraphicList.size();i++)
        {
            Scene.SpriteGraphicList.get(i).ReDraw(_Duration, _Interpolator);
        }
    }
    public void SetCenter(float _X, float _Y, int _Duration, TimeInterpolator _Interpolator)
    {
        CenterX = _X;
        CenterY = _Y;

        for(int i =0; i < Scene.SpriteGraphicList.size();i++)
        {
            Scene.SpriteGraphicList.get(i).ReDraw(_Duration, _Interpolator);
        }
    }

    public void SetZoom(float _Zoom, int _Duration, TimeInterpolator _Interpolator)
    {
        Zoom = _Zoom;

        for(int i =0; i < Scene.SpriteGraphicList.size();i++)
        {
            Scene.SpriteGraphicList.get(i).ReDraw(_Duration, _Interpolator);
        }
    }
}
