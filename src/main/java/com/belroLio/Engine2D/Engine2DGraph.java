/*
 * Keeps process-wide static engine state: the host activity, a scene list and a sprite list.
 * Inititalize creates both lists and must run before CreateNewScene, since Scenes starts null.
 */
package com.belroLio.Engine2D;

import android.app.Activity;
import android.view.ViewGroup;

import com.belroLio.Engine2D.pEntities.pSprite.cSprite;

import java.util.LinkedList;
import java.util.List;

public class Engine2DGraph
{
    public static Activity MainActivity;
    public static List<cSprite> SpriteList = null;
    public static List<cScene> Scenes;

    public static void Inititalize(Activity _Activity)
    {
        MainActivity = _Activity;

        Scenes = new LinkedList<cScene>();
        SpriteList = new LinkedList<cSprite>();
    }

    /**
     * Builds a scene together with its camera and records it in Scenes.
     */
    public static cScene CreateNewScene(ViewGroup _SceneViewGroup, float _X, float _Y, float _Width, float _Height, float _Zoom)
    {
        cScene __Scene = new cScene(_SceneViewGroup, _X, _Y, _Width, _Height, _Zoom);
        Scenes.add(__Scene);
        return __Scene;
    }
}
