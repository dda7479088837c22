/*
 * Models a sprite's position, size and rotation separately from its views. VisibleInScene asks the
 * subclass for a cSpriteGraphic and stores it both here and in the scene, so camera changes and
 * AppyGraphic can redraw it. The setters only store values, and nothing moves on screen until
 * ReDraw runs. Listeners are called in the order they were connected, and a listener connected
 * twice is called twice.
 */
package com.belroLio.Engine2D.pEntities.pSprite;

import android.animation.TimeInterpolator;

import com.belroLio.Engine2D.cScene;
import com.belroLio.Engine2D.pEntities.cBase2DEntity;

import java.util.LinkedList;
import java.util.List;

public abstract class cSprite extends cBase2DEntity implements ISpriteEntity
{
    private float Width, Height, RotaionDegre, TargetRotaionDegre;
    private List<cSpriteGraphic> GraphicList;
    private List<ISpriteOnClickListener> OnClickRecievers;
    private List<IMoveListener> OnMoveRecievers;

    public cSprite(float _X, float _Y, float _Width, float _Height, float _RotaionDegre)
    {
        super(_X, _Y);

        OnClickRecievers = new LinkedList<ISpriteOnClickListener>();
        OnMoveRecievers = new LinkedList<IMoveListener>();
        GraphicList = new LinkedList<cSpriteGraphic>();
        Width =_Width;
        Height =_Height;
        RotaionDegre =_RotaionDegre;
        TargetRotaionDegre =_RotaionDegre;
    }

    @Override
    public void Delete()
    {
        // Deletes the graphics, most recently added first; each one removes its view from its
        // scene and from the scene's list.
        for(int i = GraphicList.size() - 1;i > -1;i--)
        {
            GraphicList.get(i).Delete();
        }
    }

    public void ConnectOnClick(ISpriteOnClickListener _Listner)
    {
        OnClickRecievers.add(_Listner);
    }

    public void DisconnectOnClick(ISpriteOnClickListener _Listner)
    {
        // Removes only the first matching entry, so a listener connected twice stays connected
        // once.
        OnClickRecievers.remove(_Listner);
    }

    public void ConnectOnMove(IMoveListener _Listner)
    {
        OnMoveRecievers.add(_Listner);
    }

    public void DisconnectOnMove(IMoveListener _Listner)
    {
        OnMoveRecievers.remove(_Listner);
    }

    public void OnClickListner()
    {
        for(int i = 0;i < OnClickRecievers.size();i++)
        {
            OnClickRecievers.get(i).OnClick(this);
        }
    }

    public void OnMoveListner_Started()
    {
        for(int i = 0;i < OnMoveRecievers.size();i++)
        {
            OnMoveRecievers.get(i).AnimationStarted(this);
        }
    }
    public void OnMoveListner_Finished()
    {
        for(int i = 0;i < OnMoveRecievers.size();i++)
        {
            OnMoveRecievers.get(i).AnimationFinished(this);
        }
    }

    @Override
    public void setX(float _X)
    {
        super.setX(_X);
    }

    @Override
    public void setY(float _Y)
    {
        super.setY(_Y);
    }

    /**
     * Only records the target; the views and getRotation keep the old angle until AppyGraphic
     * runs.
     */
    public void setRotation(float _RotaionDegre)
    {
        TargetRotaionDegre = _RotaionDegre;
    }

    public void AppyGraphic(int _Duration, TimeInterpolator _Interpolator)
    {
        // Take the shorter way round when the rotation difference exceeds half a turn
        if(Math.abs(TargetRotaionDegre - RotaionDegre) > 180)
        {
            if(TargetRotaionDegre > RotaionDegre)
            {
                RotaionDegre += 360;
            }
            else
            {
                RotaionDegre -= 360;
            }
        }
        // Snapping the views to the adjusted start angle first matters. For 350 turning to 10, the
        // start becomes -10, so the animation turns 20 degrees instead of 340.
        for(int i = 0; i < GraphicList.size();i++)
        {
            GraphicList.get(i).View.setRotation(RotaionDegre);
        }
        // ReDraw reads getRotation, so the target must be stored before the graphics are animated.
        RotaionDegre = TargetRotaionDegre;

        for(int i = 0;i < GraphicList.size();i++)
        {
            GraphicList.get(i).ReDraw(_Duration, _Interpolator);
        }
    }

    public float getRotation()
    {
        return RotaionDegre;
    }

    @Override
    public void setWidth(float _Width)
    {
        Width =_Width;
    }

    @Override
    public float getWidth()
    {
        return Width;
    }

    @Override
    public void setHeight(float _Height)
    {
        Height =_Height;
    }

    @Override
    public float getHeight()
    {
        return Height;
    }

    /**
     * Each call makes a new graphic, so calling it twice for one scene shows two views.
     */
    public void VisibleInScene(cScene _Scene)
    {
        cSpriteGraphic __SpriteGraphic = GetSpriteGraphic(this, _Scene);
        GraphicList.add(__SpriteGraphic);
        _Scene.SpriteGraphicList.add(__SpriteGraphic);
    }

    /**
     * Subclasses build the view for a scene; VisibleInScene passes this sprite as the first
     * argument.
     */
    public abstract cSpriteGraphic GetSpriteGraphic(cSprite _Sprite, cScene _Scene);
}
