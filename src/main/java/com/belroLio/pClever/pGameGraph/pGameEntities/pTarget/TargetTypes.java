/*
 * Target color kinds, each with a bitmap of a filled circle inside a soft white halo. Every
 * instance created adds itself to TargetTypeList, and GetTargetTypeByName searches that list in
 * order by name. The five named statics are registered when the class loads, in declaration order.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pTarget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;

import java.util.LinkedList;
import java.util.List;

public class TargetTypes {

    /**
     * Declared above the statics because static initializers run in textual order, so the list
     * exists before their constructors add to it.
     */
    public static final List<TargetTypes> TargetTypeList = new LinkedList<TargetTypes>();

    public static TargetTypes Red = new TargetTypes("Red", Color.argb(255, 217, 83, 79));
    public static TargetTypes Blue = new TargetTypes("Blue", Color.argb(255, 51, 122, 183));
    public static TargetTypes Green = new TargetTypes("Green", Color.argb(255, 92, 184, 92));
    public static TargetTypes Yellow = new TargetTypes("Yellow", Color.argb(255, 240, 173, 78));
    public static TargetTypes Teal = new TargetTypes("Teal", Color.argb(255, 91, 192, 222));

    public String TargetTypeName;

    public Bitmap BitmapImage;

    public BitmapDrawable BitmapDrawableImage;
    public int TargetColor;

    public TargetTypes(String _TargetName, int _Color) {
        TargetTypeName = _TargetName;
        TargetColor = _Color;
        BitmapImage = CreateTargetBitmaps(_Color);
        TargetTypeList.add(this);
    }

    public static TargetTypes GetTargetTypeByName(String _Name) {
        for (int i = 0; i < TargetTypeList.size(); i++) {
            // A null name never matches here, because equals(null) is false, so it falls through
            // to the default.
            if (TargetTypeList.get(i).TargetTypeName.equals(_Name)) {
                return TargetTypeList.get(i);
            }

        }
        // On a miss it builds a type named "Bos" with Red's color, and that constructor adds it to
        // TargetTypeList, so each miss adds another entry.
        return new TargetTypes("Bos", TargetTypes.Red.TargetColor);
    }

    public BitmapDrawable GetDrawable() {
        return new BitmapDrawable(GameGraph.GameActivityInstance.getResources(), BitmapImage);
    }

    public static Bitmap CreateTargetBitmaps(int _Color) {
        Bitmap __Bitmap = Bitmap.createBitmap(cCube.CubeSize, cCube.CubeSize, Bitmap.Config.ARGB_8888);
        Canvas __Canvas = new Canvas(__Bitmap);

        Paint __Paint = new Paint();

        // Draws six halo circles, largest first, with alpha 150 - i*25: radius CircleRadius+5 at
        // alpha 25 down to CircleRadius+0 at alpha 150. The smaller, stronger circles stack on top
        // and brighten toward the center.
        for (int i = 5; i > -1; i--) {

            __Paint.setColor(Color.argb((150 - i*25), 255, 255, 255));
            __Paint.setAntiAlias(true);
            __Canvas.drawCircle(cCube.CubeSize / 2f, cCube.CubeSize / 2f, (cCube.CircleRadius + i), __Paint);
        }


        // The solid circle at CircleRadius covers the innermost halo, leaving a 5-pixel fading
        // white ring around it.
        __Paint.setColor(_Color);
        __Paint.setAntiAlias(true);
        __Canvas.drawCircle(cCube.CubeSize / 2f, cCube.CubeSize / 2f, cCube.CircleRadius, __Paint);
        return __Bitmap;
    }
}
