/*
 * Shows the settings screen: a speaker toggle, a store-rating button and a grid of level buttons.
 * The level figures come from Settings. The current level and completed levels are clickable, and
 * a click loads that level through LevelLoader on the shared GameGraph controller and closes this
 * screen. Remaining levels show a locked image and do nothing.
 */
package com.belroLio.pClever.pActivities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.belroLio.Utils.DpPixelConverter;
import com.belroLio.pClever.R;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pLevels.LevelLoader;
import com.belroLio.pDatabase.Settings;

public class SettingsActivity extends Activity{

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	       
	        setContentView(R.layout.settings_layout);
	        
	        SetButtonEvents();
	        
	        CreateLevelBoxes();
	 }
	 
	 public void CreateLevelBoxes()
	 {
		 TableLayout __Container = (TableLayout)findViewById(R.id.LevelTable);
		 
		 int __MaxLevel = Settings.getMaxLevel();
		 int __ComplateLevel = Settings.getComplateLevel();
		 int __CurrentLevel = Settings.getLevel();
		 
		 Display __DefaultDisplay = getWindow().getWindowManager().getDefaultDisplay(); 
		 
		 // Buttons are square, 80dp a side, and as many fit per row as the display width allows
		 // under integer division.
		 int __ButtonWidth = (int) DpPixelConverter.PxFromDp(SettingsActivity.this,80); 
		 int __ButtonCount = __DefaultDisplay.getWidth() / __ButtonWidth;
		 // The leftover width is shared out per button and halved for each side: 1080 px at
		 // density 3 gives 240 px buttons, 4 per row, 120 px left over and a 15 px margin on every
		 // side.
		 int __TotalMargin = __DefaultDisplay.getWidth() - __ButtonCount * __ButtonWidth;
		 int __Margin = (__TotalMargin / __ButtonCount) / 2;
		 
		 // Enough rows to hold every level, rounded up; a max level of 0 builds no rows.
		 int __RowCount = (int) Math.ceil((float)__MaxLevel/(float)__ButtonCount);
		 // Counts up across all rows, so it holds the 1-based level number of each button.
		 Integer __Level = 0;
		 boolean __Breaking = false;
		 for(int i = 0;i<__RowCount;i++)
		 {
			 TableRow __Row  = new TableRow(this);
			 __Container.addView(__Row);
			 
			 for(int j = 0;j<__ButtonCount;j++)
			 {
				 __Level++;
				 
				 LinearLayout __LinearLayout = new LinearLayout(this);
				 __LinearLayout.setOrientation(LinearLayout.VERTICAL);
				 
				 LinearLayout.LayoutParams  __LayoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				 __LayoutParams.setMargins(__Margin,__Margin,__Margin,__Margin);
				 
				 Button __Button =new Button(this);
				 __Button.setText(__Level.toString());
				 __Button.setWidth(__ButtonWidth);
				 __Button.setHeight(__ButtonWidth);
				 __Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
				 // The tag carries the level into the click handlers, which read it back from the
				 // view.
				 __Button.setTag(__Level);
				 // Checked before completion, so the current level gets its own background even
				 // when it is already completed.
				 if(__Level == __CurrentLevel)
				 {
					 __Button.setBackgroundResource(R.drawable.currentlevelbutton);
					 __Button.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							int __Level = (Integer)v.getTag();
							LevelLoader.LoadLevel(GameGraph.GameController, __Level);
							SettingsActivity.this.finish();
						}
					 });
				 }
				 else if(__Level <= __ComplateLevel)
				 {
					 __Button.setBackgroundResource(R.drawable.enabledlevelbutton);
					 __Button.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							int __Level = (Integer)v.getTag();
							LevelLoader.LoadLevel(GameGraph.GameController, __Level);
							SettingsActivity.this.finish();
						}
					 });
				 }
				 else
					 __Button.setBackgroundResource(R.drawable.locklevelbutton);
				 
				 __Button.setTextColor(Color.argb(255, 40, 40, 40));
				 __LinearLayout.addView(__Button,__LayoutParams);
				 
				 __Row.addView(__LinearLayout);				 
				
				 // Stops both loops at the last level, which leaves the final row short when the
				 // levels do not fill it.
				 if(__Level == __MaxLevel)
				 {
					 __Breaking = true;
					 break;
				 }
			 }
			 
			 if(__Breaking)
				 break;
		 }
				 
	 }
	 
	 private void SetButtonEvents()
	    {
	    	int __SpeakerEnabled = Settings.getSpeakerEnabled();
	    	
	    	ImageButton __SpeakerButton = (ImageButton)findViewById(R.id.SpeakerButton);
	    	// Shows the enabled icon only for the value 1.
	    	if(__SpeakerEnabled == 1)
	    		__SpeakerButton.setImageResource(R.drawable.speaker_enabled);
	    	else
	    		__SpeakerButton.setImageResource(R.drawable.speaker_disabled);
	    	__SpeakerButton.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					int __SpeakerEnabled = Settings.getSpeakerEnabled();
					
					// Toggles between 0 and 1; any nonzero stored value is switched to 0.
					if(__SpeakerEnabled == 0)
					{
						Settings.setSpeakerEnabled(1);
						((ImageButton)v).setImageResource(R.drawable.speaker_enabled);
					} else
					{
						Settings.setSpeakerEnabled(0);
						((ImageButton)v).setImageResource(R.drawable.speaker_disabled);
					}
				}
			});
	    	
	    	ImageButton __StarButton = (ImageButton)findViewById(R.id.StarButton);
	    	__StarButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens this app's store page; if nothing can handle the link, the exception
					// is swallowed and the click does nothing.
					Uri uri = Uri.parse("market://details?id=com.belroLio.pClever");
					Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
					startActivity(myAppLinkToMarket);
					} catch (ActivityNotFoundException e) {
	
					}
				}
			});	    	
	    }
	 
	 /**
	  * The lifecycle overrides below only call the superclass and add no behavior.
	  */
	 @Override
		public void onSaveInstanceState(Bundle savedInstanceState) {
			super.onSaveInstanceState(savedInstanceState);
		}
	    
	    @Override
		protected void onResume() {
			super.onResume();
		}

		@Override
		protected void onPause() {
			super.onPause();		
		}
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
			                
		}

		@Override
		protected void onStart() {
			super.onStart();		
		}
		
		@Override
		protected void onStop() {
			super.onStop();
		}
	    
}
