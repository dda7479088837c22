/*
 * Stand-in for the ad service's banner view: the ad service is not rebuilt here. It is a plain
 * View that a layout can inflate, and loadAd loads and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context _Context) {
		super(_Context);
	}

	public AdView(Context _Context, AttributeSet _Attributes) {
		super(_Context, _Attributes);
	}

	public void loadAd(AdRequest _AdRequest) {
	}
}
