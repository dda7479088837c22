/*
 * Holds the live state of one level: the cube, rotater and target entities and an undo history of
 * steps. It also wires the toolbar buttons of GameGraph.GameActivityInstance to that state.
 * LoadGame loads the saved level through LevelLoader and then attaches the rollback, new game,
 * settings and share handlers, so GameActivityInstance must be set first. Entity queries test a
 * point, usually a cube's center, against each entity's graphic, and the first hit in list order
 * wins. ControlLevelComplate compares targets with the cubes on them; when all match, it locks
 * input and moves to the next level or the winner screen.
 */
package com.belroLio.pClever.pGameGraph;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.belroLio.Utils.cBound;
import com.belroLio.pClever.R;
import com.belroLio.pClever.pActivities.SettingsActivity;
import com.belroLio.pClever.pActivities.WinnerActivity;
import com.belroLio.pClever.pConsts.MovmentDirection;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.cCube;
import com.belroLio.pClever.pGameGraph.pGameEntities.pRotater.cRotater;
import com.belroLio.pClever.pGameGraph.pGameEntities.pTarget.cTarget;
import com.belroLio.pClever.pGameGraph.pLevels.GameBackgroundCreater;
import com.belroLio.pClever.pGameGraph.pLevels.LevelLoader;
import com.belroLio.pClever.pGameGraph.pLevels.pStep.cStep;
import com.belroLio.pClever.pGameGraph.pSounds.Sounds;
import com.belroLio.pDatabase.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class cGameController {

	/**
	 * Always the last element of StepList, or null when the list is empty. GetNextStep appends to
	 * it, and RollBack and GoPreviusStep_WithoutAnyMove remove it.
	 */
	public cStep CurrentStep;
	/**
	 * Starts false and is set true by UnbindCubeClick. While it is true, rollback and new game
	 * clicks are ignored.
	 */
	public boolean LockButtons;
	
	public List<cCube> CubeList = null;	
	public List<cRotater> RotaterList = null;	
	public List<cTarget> TargetList = null;
	
	public List<cStep> StepList;

	public cGameController()
	{
		LockButtons = false; 
		
		CubeList = new LinkedList<cCube>();
		RotaterList = new LinkedList<cRotater>();
		TargetList = new LinkedList<cTarget>();
		
		StepList = new LinkedList<cStep>();
	}
	
	public void Clear()
	{
		// The step history is emptied below, so there is nothing left to roll back.
		DisableButtons();

		GameBackgroundCreater.Delete();
		
		int i;
		// Walks from the tail, so each remove(i) takes the last element and never shifts entries
		// not yet visited.
		for (i = this.CubeList.size()-1; i>-1; i--) 
		{
			this.CubeList.get(i).Delete();
			this.CubeList.remove(i);
		}
		
		for (i = this.RotaterList.size()-1; i>-1; i--) 
		{
			this.RotaterList.get(i).Delete();
			this.RotaterList.remove(i);
		}
		
		for (i = this.TargetList.size()-1; i>-1; i--) 
		{
			this.TargetList.get(i).Delete();
			this.TargetList.remove(i);
		}
		
		this.StepList.clear();
		CurrentStep = null;
	}
	
	public void DisableButtons() {
		ImageButton __RollbackButton = (ImageButton) GameGraph.GameActivityInstance.findViewById(R.id.RollbackButton);
		// Alpha 0.2 dims the buttons so their disabled state is visible.
		__RollbackButton.setAlpha(.2f);
		__RollbackButton.setEnabled(false);

		ImageButton __NewGameButton = (ImageButton) GameGraph.GameActivityInstance
				.findViewById(R.id.NewGameButton);
		__NewGameButton.setAlpha(.2f);
		__NewGameButton.setEnabled(false);
	}
	
	public void EnableButtons() {
		ImageButton __RollbackButton = (ImageButton) GameGraph.GameActivityInstance.findViewById(R.id.RollbackButton);
		__RollbackButton.setAlpha(1.0f);
		__RollbackButton.setEnabled(true);

		ImageButton __NewGameButton = (ImageButton) GameGraph.GameActivityInstance.findViewById(R.id.NewGameButton);
		__NewGameButton.setAlpha(1.0f);
		__NewGameButton.setEnabled(true);
	}
	
	/**
	 * The level is loaded before the listeners are attached. Each handler reaches this controller
	 * through cGameController.this.
	 */
	public void LoadGame() {
		LevelLoader.LoadLevel(this, Settings.getLevel());

		ImageButton __RollbackButton = (ImageButton) GameGraph.GameActivityInstance.findViewById(R.id.RollbackButton);
		__RollbackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if(!cGameController.this.LockButtons)
					cGameController.this.RollBack();
			}
		}); 

		ImageButton __NewGameButton = (ImageButton) GameGraph.GameActivityInstance.findViewById(R.id.NewGameButton);
		__NewGameButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// New game waits until no cube is animating. Cube clicks of the old level are
				// detached before it is reloaded.
				if(!cGameController.this.LockButtons && !cGameController.this.IsAnyMoving())
				{
					cGameController.this.UnbindCubeClick();
					LevelLoader.LoadLevel(cGameController.this, Settings.getLevel());
				}
			}
		});
		
		ImageButton __SettingsButton = (ImageButton) GameGraph.GameActivityInstance.findViewById(R.id.SettingsButton);
		__SettingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Intent _Intent = new Intent(GameGraph.GameActivityInstance, SettingsActivity.class);
				GameGraph.GameActivityInstance.startActivity(_Intent);
			}
		});

		ImageButton __SharePhotoButton = (ImageButton) GameGraph.GameActivityInstance.findViewById(R.id.ShareButton);
		// A touch listener fires for every event of a gesture. The first event shows the dialog,
		// which sets Progress, so later events skip the block until HideLoading clears it.
		// Returning true consumes the events.
		__SharePhotoButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(GameGraph.Progress == null)
				{

					GameGraph.ShowLoading(GameGraph.GameActivityInstance);
					
					RelativeLayout __RealContainer = (RelativeLayout)  GameGraph.GameActivityInstance.findViewById(R.id.RealContainer);
					Bitmap __Image = ScreenShot(__RealContainer);
	
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/jpeg");
					
					String __Package = GameGraph.GameActivityInstance.getApplicationContext().getPackageName();
					// The store link is built from this app's own package name.
					String __Link = "https://play.google.com/store/apps/details?id=" + __Package;
	
					share.putExtra(Intent.EXTRA_TEXT, __Link);
					/*create jpeg of bitmap*/
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					__Image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	
					/*store image in the media store to share it*/ 
					String path = MediaStore.Images.Media.insertImage(GameGraph.GameActivityInstance.getContentResolver(), __Image,"Title",null);
					// A failed store gives no path; the link is then shared alone.
					if(path != null)
					{
						Uri imageUri = Uri.parse(path);
						/*adding link & image */
						share.putExtra(Intent.EXTRA_STREAM,  imageUri);
					}
					
					// Request code 110 marks this chooser's result when it returns to the
					// activity.
					GameGraph.GameActivityInstance.startActivityForResult(Intent.createChooser(share, "Share"), 110);

				}
				return true;
			}

		});


	}
	
	private String SaveImage(Bitmap _FinalBitmap) {
		String __Root = Environment.getExternalStorageDirectory().toString();
		String __FolderName = GameGraph.GameActivityInstance.getResources().getString(R.string.app_name).replaceAll("\\s+", "_") + "_Share";
		File __MyDir = new File(__Root + "/" + __FolderName);
		__MyDir.mkdirs();
		
		Random __Generator = new Random();
		int n = 10000;
		n = __Generator.nextInt(n);
		String __FileName = "Image-" + n + ".jpg";
		
		File file = new File(__MyDir, __FileName);
		if (file.exists()) {
			file.delete();
		}

		try {
			FileOutputStream __Out = new FileOutputStream(file);
			_FinalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, __Out);
			__Out.flush(); 
			__Out.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return (__Root + "/" + __FolderName + "/" + __FileName);

	}
	
	 public Bitmap ScreenShot(View view) {
         // Bitmap.createBitmap throws IllegalArgumentException when the view has zero width or
         // height, for example before layout.
         Bitmap __Bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      
         Canvas __Canvas = new Canvas(__Bitmap);
         // View.draw renders the view and its children into the bitmap at their current state.
         view.draw(__Canvas);
         
         return __Bitmap;
}
	
	/**
	 * When the current level is below getMaxLevel the next one loads. For example, level 3 with
	 * max 5 loads level 4, while level 5 with max 5 plays the finish sound and opens
	 * WinnerActivity.
	 */
	public void GoNextLevel() 
	{
		if(Settings.getMaxLevel() > Settings.getLevel())
		{
			LevelLoader.LoadLevel(this, Settings.getLevel() + 1);
		}
		else
		{
			Sounds.GameFinished();
			
			Intent _Intent = new Intent(GameGraph.GameActivityInstance, WinnerActivity.class);
			GameGraph.GameActivityInstance.startActivity(_Intent);
		}
	}
	
	/**
	 * The level is complete only when every target has a cube covering its center whose type name
	 * equals the target type name. The first failure stops the loop. With no targets the loop
	 * never runs and the result is true.
	 */
	public boolean ControlLevelComplate()
	{
		boolean __Result = true;

		for (int i=0; i<TargetList.size(); i++)
		{
			cTarget __Target = TargetList.get(i);
			
			float __CenterX = __Target.GetCenterX();
			float __CenterY = __Target.GetCenterY();
			
			cCube __Cube = GetCubeOnCoordinate(__CenterX, __CenterY);
			if(__Cube == null)
			{
				__Result = false;

				break;
			}
			else
			{
				if(!__Cube.CubeType.CubeTypeName.equals(__Target.TargetType.TargetTypeName))
				{
					__Result = false;

					break;
				}
			}
		}
		
		if(__Result)
		{
			Sounds.NextLevel();
			
			// Cube clicks and buttons are locked so no move or rollback can happen during the
			// delay.
			UnbindCubeClick();
			
			// With the default GeneralDuration of 350 the wait is 700 ms before GoNextLevel runs.
			Handler handler = new Handler(); 
			handler.postDelayed(new Runnable() { 
			     @Override
			     public void run() { 
			    	 GameGraph.GameController.GoNextLevel();
			     } 
			}, GameGraph.GeneralDuration * 2); 
		}
		
		return __Result;
	}
	

	/**
	 * Detaches the click handlers from all three graphics of each cube, then locks the toolbar
	 * buttons.
	 */
	public void UnbindCubeClick() {
		for (int i = 0; i < CubeList.size(); i++) 
		{
			CubeList.get(i).CubeBackgroundGraphic.DisconnectOnClick(this.CubeList.get(i));
			CubeList.get(i).CubeArrowGraphic.DisconnectOnClick(this.CubeList.get(i));
			CubeList.get(i).TargetInCubeGraphic.DisconnectOnClick(this.CubeList.get(i));						
		}
		
		this.LockButtons = true;
	}
	
	
	/**
	 * Step numbers start at 1 and each new step is the current one plus 1. After rolling back from
	 * step 3 to step 2, the next step is numbered 3 again. Buttons are enabled because there is
	 * now a step to undo.
	 */
	public cStep GetNextStep()
	{
		if(this.CurrentStep == null)
			this.CurrentStep = new cStep(1);
		else
			this.CurrentStep = new cStep(this.CurrentStep.StepNo + 1);
		
		this.StepList.add(this.CurrentStep);
		
		this.EnableButtons();
		
		return this.CurrentStep;
	}
	
	/**
	 * Drops the current step without undoing any cube movement.
	 */
	public void GoPreviusStep_WithoutAnyMove()
	{
		if(this.CurrentStep != null)
		{ 
			// Remove From List
			this.StepList.remove(this.CurrentStep);
			// Once the last step is dropped, the buttons are disabled because nothing remains to
			// undo.
			if(this.StepList.size()>0)
			{
				// Get Last
				this.CurrentStep = this.StepList.get(this.StepList.size()-1);
			}
			else
			{
				this.CurrentStep = null;
				this.DisableButtons();
			}
		}
	}
	
	public void RollBack()
	{
		// Ignored while any cube animates, so an undo never overlaps a move.
		if(!IsAnyMoving())
		{
			if(this.CurrentStep != null)
			{ 
				Sounds.CubeMoveSound();
				
				// Every cube receives the step. Which cubes it affects is up to cCube.UndoStep.
				for (int i=0; i<CubeList.size(); i++)
				{
					cCube __Cube = CubeList.get(i);
					
					__Cube.UndoStep(this.CurrentStep);
				}
				
				// Remove From List
				this.StepList.remove(this.CurrentStep);
				// With steps 1, 2 and 3, a rollback undoes 3 and makes 2 current. Another rollback
				// undoes 2.
				if(this.StepList.size()>0)
				{
					// Get Last
					// The previous step becomes current, so repeated rollbacks walk the steps back
					// in order.
					this.CurrentStep = this.StepList.get(this.StepList.size()-1);
				}
				else
				{
					this.CurrentStep = null;
					
					DisableButtons();
				}
			}
		}
	}
	
	/**
	 * Returns the plain cube, if any, whose graphic covers the point one CubeSize from _Self's
	 * center in _Direction. Screen y grows downward, so Up subtracts. For example, center
	 * (150,150) with CubeSize 100 and Up gives (150,50). A direction outside the four, such as ID
	 * 6, leaves the point at _Self's own center.
	 */
	public cCube GetCubeOnDirectionIfExists(cCube _Self, MovmentDirection _Direction)
	{
		float __TargetX = _Self.GetCenterX();
		float __TargetY = _Self.GetCenterY();
		
		if(_Direction.ID == MovmentDirection.Right.ID)
		{
			__TargetX = __TargetX + cCube.CubeSize;
		}
		else if(_Direction.ID == MovmentDirection.Up.ID)
		{
			__TargetY = __TargetY - cCube.CubeSize;
		}
		else if(_Direction.ID == MovmentDirection.Left.ID)
		{
			__TargetX = __TargetX - cCube.CubeSize;
		}
		else if(_Direction.ID == MovmentDirection.Down.ID)
		{
			__TargetY = __TargetY + cCube.CubeSize;
		}
		
		cCube __Cube = null;
		for (int i=0; i<CubeList.size(); i++)
		{
			__Cube = CubeList.get(i);
			// An exact class test, so subclasses of cCube are never returned.
			if(__Cube.getClass() == cCube.class)
				if(__Cube.CoordinateIsInYourGraphic(__TargetX, __TargetY))
					return __Cube;
		}
		
		return null;
	}

	/**
	 * Starts from the square 0..BlockSize*CubeSize on both axes and widens it to cover every cube,
	 * rotater and target. For example, with BlockSize 5 and CubeSize 100 the base is 0..500. A
	 * cube at x = -100 of width 100 moves MinX to -100, giving -100..500 on x.
	 */
	public cBound GetEntityBound()
	{
		float __MinX = 0;
		float __MinY = 0;
		float __MaxX = GameBackgroundCreater.BlockSize * cCube.CubeSize;
		float __MaxY = GameBackgroundCreater.BlockSize * cCube.CubeSize;
		float __CurrentMinX;
		float __CurrentMinY;
		float __CurrentMaxX;
		float __CurrentMaxY;
		
		int i;
		for (i=0; i<this.CubeList.size(); i++)
		{
			cCube __Entity = this.CubeList.get(i);
			
			__CurrentMinX = __Entity.GetX();
			__CurrentMinY = __Entity.GetY();
			
			__CurrentMaxX = __Entity.GetX() + __Entity.GetWidth();
			__CurrentMaxY = __Entity.GetY() + __Entity.GetHeight();
			
			if(__CurrentMinX < __MinX)
				__MinX = __CurrentMinX;
			
			if(__CurrentMinY < __MinY)
				__MinY = __CurrentMinY;
			
			if(__CurrentMaxX > __MaxX)
				__MaxX = __CurrentMaxX;
			
			if(__CurrentMaxY > __MaxY)
				__MaxY = __CurrentMaxY;
		}
		
	for (i=0; i<this.RotaterList.size(); i++)
	{
		cRotater __Entity = this.RotaterList.get(i);
		
		__CurrentMinX = __Entity.GetX();
		__CurrentMinY = __Entity.GetY();
		
		__CurrentMaxX = __Entity.GetX() + __Entity.GetWidth();
		__CurrentMaxY = __Entity.GetY() + __Entity.GetHeight();
		
		if(__CurrentMinX < __MinX)
			__MinX = __CurrentMinX;
		
		if(__CurrentMinY < __MinY)
			__MinY = __CurrentMinY;
		
		if(__CurrentMaxX > __MaxX)
			__MaxX = __CurrentMaxX;
		
		if(__CurrentMaxY > __MaxY)
			__MaxY = __CurrentMaxY;
	}
	
	for (i=0; i<this.TargetList.size(); i++)
	{
		cTarget __Entity = this.TargetList.get(i);
		
		__CurrentMinX = __Entity.GetX();
		__CurrentMinY = __Entity.GetY();
		
		__CurrentMaxX = __Entity.GetX() + __Entity.GetWidth();
		__CurrentMaxY = __Entity.GetY() + __Entity.GetHeight();
		
		if(__CurrentMinX < __MinX)
			__MinX = __CurrentMinX;
		
		if(__CurrentMinY < __MinY)
			__MinY = __CurrentMinY;
		
		if(__CurrentMaxX > __MaxX)
			__MaxX = __CurrentMaxX;
		
		if(__CurrentMaxY > __MaxY)
			__MaxY = __CurrentMaxY;
	}
		
	float __DiffX = __MaxX - __MinX;
	float __DiffY = __MaxY - __MinY;
	
	float __IncX = 0;
	float __IncY = 0;
	
	if(__DiffX < GameBackgroundCreater.BlockSize * cCube.CubeSize)
	{
		__IncX = ((GameBackgroundCreater.BlockSize * cCube.CubeSize) - __DiffX) / 2f;
	}
	
	if(__DiffY < GameBackgroundCreater.BlockSize * cCube.CubeSize)
	{
		__IncY = ((GameBackgroundCreater.BlockSize * cCube.CubeSize) - __DiffY) / 2f;
	}
	
	return new cBound(__MinX - __IncX, __MinY - __IncY, __MaxX + __IncX, __MaxY + __IncY);
	}

	/**
	 * Asks every cube to recheck whether it stands on a target.
	 */
	public void RefreshOnTargetCube() {
	for (int i=0; i<CubeList.size(); i++)
	{
		CubeList.get(i).ControlOnTarget();
	}
}

	/**
	 * Returns true at the first cube whose IsMoving flag is set. The new game and rollback
	 * handlers use it to block input mid-animation.
	 */
	public boolean IsAnyMoving() {
		for (int i=0; i<CubeList.size(); i++)
		{
			if(CubeList.get(i).IsMoving)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the first cube in list order whose graphic contains the point, or null when none
	 * does.
	 */
	public cCube GetCubeOnCoordinate(float _X, float _Y)
	{
		for (int i=0; i<CubeList.size(); i++)
		{
			if(CubeList.get(i).CoordinateIsInYourGraphic(_X, _Y))
				return CubeList.get(i);
		}
		
		return null;
	}
	
	/**
	 * Matches the first rotater whose graphic contains the cube's center, so a cube counts as on a
	 * rotater only when its center is over it.
	 */
	public cRotater GetRotaterUnderCubeIfExists(cCube _Cube)
	{
		for (int i=0; i<this.RotaterList.size(); i++)
		{
			if(this.RotaterList.get(i).CoordinateIsInYourGraphic(_Cube.GetCenterX(), _Cube.GetCenterY()))
			{
				return this.RotaterList.get(i);
			}
		}
		
		return null;
	}

	/**
	 * Uses the same center test as rotaters and returns null when the cube's center lies on no
	 * target.
	 */
	public cTarget GetTargetUnderCubeIfExists(cCube _Cube)
	{
		for (int i=0; i<this.TargetList.size(); i++)
		{
			cTarget __Target = this.TargetList.get(i);
					
			if(__Target.CoordinateIsInYourGraphic(_Cube.GetCenterX(), _Cube.GetCenterY()))
			{
				return __Target;
			}
		}
		
		return null;
	}

}
