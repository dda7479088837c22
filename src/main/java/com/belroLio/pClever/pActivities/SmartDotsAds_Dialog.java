package com.belroLio.pClever.pActivities;

import com.belroLio.pClever.R;

/**
 * The same promotion as BrainBurnerAds_Dialog, for the maker's other game.
 */
public class SmartDotsAds_Dialog extends BrainBurnerAds_Dialog {

	@Override
	protected int GetGameName() {
		return R.string.smartdots_name;
	}
}
