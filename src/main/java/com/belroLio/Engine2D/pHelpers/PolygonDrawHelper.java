/*
 * Fills a polygon on a canvas: each call builds a new fill paint and a path through the points in
 * order, closes it back to the first point and draws it once.
 */
package com.belroLio.Engine2D.pHelpers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

public class PolygonDrawHelper {

    public static void DrawPoly(Canvas _Canvas,int _Color,Point[] _Points) {
        // Fewer than two points draws nothing.
        if (_Points.length < 2)
            return;

        Paint __PolyPaint = new Paint();
        __PolyPaint.setColor(_Color);
        __PolyPaint.setStyle(Paint.Style.FILL);

        Path __PolyPath = new Path();

        __PolyPath.moveTo(_Points[0].x, _Points[0].y);

        int __Length = _Points.length;
        for (int i = 0;i<__Length;i++)
            __PolyPath.lineTo(_Points[i].x,_Points[i].y);

        __PolyPath.lineTo(_Points[0].x,_Points[0].y);


        _Canvas.drawPath(__PolyPath, __PolyPaint);
    }
}
