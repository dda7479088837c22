package com.belroLio.pClever.pActivities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.belroLio.pClever.R;

/**
 * Promotes another game of the maker's; the store button looks the game up by its name.
 */
public class BrainBurnerAds_Dialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_dialog);

		final String __GameName = getString(GetGameName());
		((TextView)findViewById(R.id.AdsText)).setText(getString(R.string.ads_text, __GameName));

		findViewById(R.id.StoreButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no app to handle the market scheme, nothing happens.
				Uri uri = Uri.parse("market://search?q=" + Uri.encode(__GameName));
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {

				}
			}
		});

		findViewById(R.id.CloseButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected int GetGameName() {
		return R.string.brainburner_name;
	}
}
