/*
 * Hosts the game screen. onCreate loads a banner ad, sets up a rating prompt, publishes the
 * activity through Settings and then calls CreateGame. CreateGame sizes the layout containers from
 * the display, and only when a network is active it schedules two delayed steps on GameHandler: a
 * container shrink for the banner and a random promotion dialog. It then initializes the engine
 * and GameGraph with the game area size. Back presses open a dialog through the activity instance
 * held by GameGraph, and request code 110 hides its loading view.
 */
package com.belroLio.pClever.pActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belroLio.Engine2D.Engine2DGraph;
import com.belroLio.Utils.DpPixelConverter;
import com.belroLio.pClever.R;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pDatabase.Settings;

import im.delight.apprater.AppRater;

import java.util.Random;

public class GameActivity extends Activity {
	
	/** Runs the delayed banner and promotion steps; both are dropped when the game is destroyed. */
	Handler GameHandler = new Handler();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.game_layout);

        AdView __AdView = (AdView)findViewById(R.id.ads);

        
        // create an ad request to load the ad into your ad view
        AdRequest __AdRequest = new AdRequest.Builder().build();
        
        // start loading an ad in the ad view
        __AdView.loadAd(__AdRequest);
        
        AppRater appRater = new AppRater(this);
		// Prompt thresholds are 3 days and 7 launches, with the dialog phrases taken from string
		// resources.
		appRater.setDaysBeforePrompt(3);
		appRater.setLaunchesBeforePrompt(7);
		appRater.setPhrases(R.string.rate_title, R.string.rate_explanation, R.string.rate_now, R.string.rate_later, R.string.rate_never);
		appRater.show();
        
        // Makes this activity reachable through a static field in Settings before the game is
        // created.
        Settings.GameActivity = GameActivity.this;
        
        CreateGame();
    }
    
    private boolean IsNetworkConnected(){
        ConnectivityManager __ConnectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo __NetworkInfo = __ConnectivityManager.getActiveNetworkInfo();
        // Only checks that an active network exists, not that it can reach the internet.
        return __NetworkInfo != null;
    }
    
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
		GameHandler.removeCallbacksAndMessages(null);
		                
	}

	@Override
	protected void onStart() {
		super.onStart();		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
    
    public void CreateGame()
    {
    	final Display __DefaultDisplay = getWindow().getWindowManager().getDefaultDisplay(); 

        final RelativeLayout __RealContainer = (RelativeLayout) findViewById(R.id.RealContainer);

    	// Stays 0 when offline, so the game area then loses only the fixed 130dp.
    	int __AdsHeight = 0;
    	
    	boolean __IsNetworkConnected = IsNetworkConnected();
    	
    	if(__IsNetworkConnected) {
    		RelativeLayout __AdsContainer = (RelativeLayout) findViewById(R.id.AdsContainer);
    		__AdsHeight = __AdsContainer.getLayoutParams().height;
    		final int __Height = __AdsHeight;
    		
    		// The container first spans the whole display and is shrunk by the ad container height
    		// only after 30 seconds.
    		LinearLayout.LayoutParams __ContainerLayoutParams = new LinearLayout.LayoutParams(__DefaultDisplay.getWidth(), __DefaultDisplay.getHeight());
            __RealContainer.setLayoutParams(__ContainerLayoutParams);
    		
            // After a delay, shrink the container to leave room for the ad banner
            GameHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams __ContainerLayoutParams = new LinearLayout.LayoutParams(__DefaultDisplay.getWidth(), __DefaultDisplay.getHeight() - __Height);
                    __RealContainer.setLayoutParams(__ContainerLayoutParams);
                }
            }, 30000);
            
       		 // After 15 seconds one of two promotion dialogs opens: values 501 to 999 pick the
       		 // first and 0 to 500 the second, so the odds are 499 to 501.
       		 GameHandler.postDelayed(new Runnable() {
     	            @Override
     	            public void run() {
     	            	Intent _Intent = null;
     	            	Random r = new Random();
     	            	if(r.nextInt(1000) > 500)
     	            		_Intent = new Intent(GameGraph.GameActivityInstance, BrainBurnerAds_Dialog.class);
     	            	else 
     	            		_Intent = new Intent(GameGraph.GameActivityInstance, SmartDotsAds_Dialog.class);
     	            	
     	            	GameGraph.GameActivityInstance.startActivity(_Intent); 
     	            }
     	        }, 15000);
            
    	} else
    	{
    		LinearLayout.LayoutParams __ContainerLayoutParams = new LinearLayout.LayoutParams(__DefaultDisplay.getWidth(), __DefaultDisplay.getHeight());
            __RealContainer.setLayoutParams(__ContainerLayoutParams);
    	}
    	
    	
        ViewGroup __Container = (ViewGroup)findViewById(R.id.GameContainer);    	
        float __Width  = __DefaultDisplay.getWidth();
        
        float __Height = __DefaultDisplay.getHeight();
        
        // The game area height is the display height less 130dp, and less the ad height when
        // online: at density 2 on a 1280 px display with a 100 px ad area, that is 1280 - 260 -
        // 100 = 920.
        if(__IsNetworkConnected)
    		__Height -= (DpPixelConverter.PxFromDp(GameActivity.this,130) + __AdsHeight);
        else
    		__Height -= DpPixelConverter.PxFromDp(GameActivity.this,130);
         
        // The engine is set up before GameGraph, which receives the container, origin 0,0, the
        // computed size and a final argument of 1.
        Engine2DGraph.Inititalize(this);
        GameGraph.Initialize(this,__Container , 0, 0, __Width, __Height, 1);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent imageReturnedIntent)
    {
    	super.onActivityResult(requestCode, resultCode, imageReturnedIntent);    
    	
        // Only request code 110 is handled, and it hides the loading view whatever the result;
        // other codes are ignored.
        switch(requestCode) 
        { 
        	case 110:
        	{
	        	if(resultCode == RESULT_OK)
	        	{
	                GameGraph.HideLoading();
	        	} else
        		{
	                GameGraph.HideLoading();
        		}
        		break;
        	}
        } 
    }
    
    @Override
    public void onBackPressed() {
		

		// Does not call the superclass, so back never closes the activity directly; it opens the
		// exit dialog instead.
		Intent _Intent = new Intent(GameGraph.GameActivityInstance, Exit_Dialog.class);
		GameGraph.GameActivityInstance.startActivity(_Intent);
		
	}
}
