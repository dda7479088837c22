/*
 * Finishes the game screen from a separate dialog activity by reaching it through the static
 * GameGraph.GameActivityInstance, so that field must hold the running game screen before Leave is
 * tapped.
 */
package com.belroLio.pClever.pActivities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.belroLio.pClever.R;
import com.belroLio.pClever.pGameGraph.GameGraph;

/**
 * Asks whether to leave; leaving closes the game screen and this dialog, staying only the dialog.
 */
public class Exit_Dialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_dialog);

		findViewById(R.id.LeaveButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The game screen is finished first, then the dialog, so one tap closes both.
				GameGraph.GameActivityInstance.finish();
				Exit_Dialog.this.finish();
			}
		});

		findViewById(R.id.StayButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Exit_Dialog.this.finish();
			}
		});
	}
}
