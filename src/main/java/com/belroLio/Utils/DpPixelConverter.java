/*
 * Converts between density-independent units and pixels using the context's display density:
 * PxFromDp multiplies by it and DpFromPx divides.
 */
package com.belroLio.Utils;

import android.content.Context;

public class DpPixelConverter {

    public static float DpFromPx(Context _Context,float px){
        return px / _Context.getResources().getDisplayMetrics().density;
    }

    public static float PxFromDp(Context _Context,float dp){
        return dp * _Context.getResources().getDisplayMetrics().density;
    }
}
