/*
 * Defines the black and white rotater types. Each type draws its bitmap once at construction: a
 * triangle in its color on a transparent CubeSize square. GetDrawable wraps that shared bitmap in
 * a new BitmapDrawable on each call, for use as a transition layer.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pRotater;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.belroLio.Engine2D.pHelpers.PolygonDrawHelper;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;

public class RotaterTypes {
    /**
     * Built when the class loads, so cCube.CubeSize must already be set; createBitmap throws if
     * the size is not positive.
     */
    public static RotaterTypes BlackRotater = new RotaterTypes("BlackRotater", Color.argb(255, 40, 40, 40));
    public static RotaterTypes WhiteRotater = new RotaterTypes("WhiteRotater", Color.argb(255, 255, 255, 255));

    public String RotaterName;

    public Bitmap BitmapImage;
    public int RotaterColor;

    public RotaterTypes(String _RotaterName, int _Color) {
        RotaterName = _RotaterName;
        RotaterColor = _Color;
        BitmapImage = CreateRotaterBitmaps(_Color);
    }

    public BitmapDrawable GetDrawable() {
        return new BitmapDrawable(GameGraph.GameActivityInstance.getResources(), BitmapImage);
    }

    public static Bitmap CreateRotaterBitmaps(int _Color) {
        Bitmap __Bitmap = Bitmap.createBitmap(cCube.CubeSize, cCube.CubeSize, Bitmap.Config.ARGB_8888);
        Canvas __Canvas = new Canvas(__Bitmap);
        // With CubeSize 100 the points are (64,50), (44,30) and (44,70), a triangle 20 wide and 40
        // tall that points toward +x.
        PolygonDrawHelper.DrawPoly(__Canvas, _Color, new Point[]{
                new Point((int) (cCube.CubeSize * 0.64f), (int) (cCube.CubeSize * 0.5f)),
                new Point((int) (cCube.CubeSize * 0.44f), (int) (cCube.CubeSize * 0.3f)),
                new Point((int) (cCube.CubeSize * 0.44f), (int) (cCube.CubeSize * 0.7f))});
        return __Bitmap;
    }
}
