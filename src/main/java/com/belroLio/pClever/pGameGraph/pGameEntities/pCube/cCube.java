package com.belroLio.pClever.pGameGraph.pGameEntities.pCube;

import android.util.Log;

import com.belroLio.Engine2D.pEntities.pSprite.IMoveListener;
import com.belroLio.Engine2D.pEntities.pSprite.ISpriteOnClickListener;
import com.belroLio.Engine2D.pEntities.pSprite.cSprite;
import com.belroLio.pClever.pConsts.MovmentDirection;
import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pGameEntities.pFinger.cFinger;
import com.belroLio.pClever.pGameGraph.pGameEntities.pGeneralGraphics.cCubeArrow;
import com.belroLio.pClever.pGameGraph.pGameEntities.pRotater.RotaterTypes;
import com.belroLio.pClever.pGameGraph.pGameEntities.pRotater.cRotater;
import com.belroLio.pClever.pGameGraph.pGameEntities.pTarget.cTarget;
import com.belroLio.pClever.pGameGraph.pGameEntities.pTarget.cTargetInCubeGraphic;
import com.belroLio.pClever.pGameGraph.pLevels.GameBackgroundCreater;
import com.belroLio.pClever.pGameGraph.pLevels.pStep.cStep;
import com.belroLio.pClever.pGameGraph.pLevels.pStep.cUndoDirection;
import com.belroLio.pClever.pGameGraph.pSounds.Sounds;
import com.belroLio.pDatabase.Settings;

import java.util.LinkedList;
import java.util.List;

/**
 * A grid cube that receives clicks and move-animation events from its own background sprite.
 */
public class cCube implements ISpriteOnClickListener,IMoveListener
{
	public static final Integer CubeSize = 100;
	/**
	 * 30 for a CubeSize of 100.
	 */
	public static final float CircleRadius = CubeSize  *0.30f;
	public cCubeArrow CubeArrowGraphic;
	public cTargetInCubeGraphic TargetInCubeGraphic;
	public cCubeBackgroundGraphic CubeBackgroundGraphic;
	public Boolean IsMoving;
	public Boolean Deleted;
	public MovmentDirection Direction;
	public CubeTypes CubeType;
	
	public int Row;
	public int Column;
	public List<cUndoDirection> UndoList = new LinkedList<cUndoDirection>();
	
	
	public cFinger Finger;
	
	public cCube(int _Row,int _Column, CubeTypes _CubeType,MovmentDirection _Direction)
	{
		Direction = _Direction;
		IsMoving = false;
		Deleted = false;
		Row = _Row;
		Column = _Column;
		CubeType = _CubeType;
		
		// Grid cells map to pixels by CubeSize, column to X and row to Y, so row 2, column 3
		// starts at (300, 200).
		CubeBackgroundGraphic = new cCubeBackgroundGraphic(this, CubeSize*_Column , CubeSize*_Row  , CubeSize , CubeSize , 0,_CubeType);
		
		TargetInCubeGraphic = new cTargetInCubeGraphic(this, CubeSize*_Column , CubeSize*_Row  );
		
		CubeArrowGraphic = new cCubeArrow(this, CubeSize*_Column , CubeSize*_Row  , CubeSize , CubeSize ,_Direction.Rotation,RotaterTypes.WhiteRotater);
		// Every cube registers itself with the controller when it is built.
		GameGraph.GameController.CubeList.add(this);
		
		
		// On level 1 a finger hint is placed 10 to the right of the cell's left edge and about
		// 33.3 below its top edge, since 100 * (row + 1) - 66.7 = 100 * row + 33.3.
		if(Settings.getLevel() == 1)
		{
			Finger = new cFinger(CubeSize*_Column + (CubeSize/10.0f) , CubeSize*(_Row+1) - (CubeSize/1.5f) , CubeSize , CubeSize ,0);
			Finger.ConnectOnClick(this);
			Finger.StarFadeEffect();
		}
		
		
		
	}
	
	public void Delete()
	{
		CubeBackgroundGraphic.Delete();
		TargetInCubeGraphic.Delete();
		CubeArrowGraphic.Delete();
		
		if(Finger != null)
		{
			// The field is cleared before teardown so a reentrant click or Delete cannot tear the
			// same finger down twice.
			cFinger __Finger = Finger;
			Finger = null;
			__Finger.DisconnectOnClick(this);
			__Finger.StopFadeEffect();
			__Finger.Delete();
		}
		
		
		// AnimationFinished checks this flag and skips direction updates once the cube is deleted.
		Deleted = true;
	}
	
	public float GetX()
	{
		return CubeBackgroundGraphic.getX();
	}
	
	
	public float GetY()
	{
		return CubeBackgroundGraphic.getY();
	}
	
	
	public float GetWidth()
	{
		return CubeBackgroundGraphic.getWidth();
	}
	
	
	public float GetHeight()
	{
		return CubeBackgroundGraphic.getHeight();
	}
	
	
	public float GetCenterX()
	{
		// For example, X 200 and width 100 give a center of 250.
		return (CubeBackgroundGraphic.getWidth() /2.0f)+CubeBackgroundGraphic.getX();
	}
	
	
	public float GetCenterY()
	{
		return (CubeBackgroundGraphic.getHeight() /2.0f) + CubeBackgroundGraphic.getY();
	}
	
	/**
	 * Karttaki tüm parçaları istediğimiz yere 
	 * @param _X path istediğimiz başlangıç X
	 * @param _Y path istediğimiz başlangıç Y
	 **/
	private void MoveToCoordinate(float _X,float _Y)
	{
		//Yeni koordinatlarını ver
		CubeBackgroundGraphic.setX(_X);
		// Coordinates are set first so the target check below sees the destination, and the camera
		// is recomputed only after the graphics are applied.
		CubeArrowGraphic.setX(_X);
		TargetInCubeGraphic.setX(_X);
		
		CubeBackgroundGraphic.setY(_Y);
		CubeArrowGraphic.setY(_Y);
		TargetInCubeGraphic.setY(_Y);
		//Yeni koordinatlarını ver
		
		//Deliğin üzerine gelmiş mi kontrol et, eğer doluysa emir ver
		ControlOnTarget();
		//Deliğin üzerine gelmiş mi kontrol et, eğer doluysa emir ver
		
		//Yeni koordinatlarını uygula
		CubeBackgroundGraphic.AppyGraphic(GameGraph.GeneralDuration , GameGraph.GeneralInterpolator);
		CubeArrowGraphic.AppyGraphic(GameGraph.GeneralDuration , GameGraph.GeneralInterpolator);
		TargetInCubeGraphic.AppyGraphic(GameGraph.GeneralDuration , GameGraph.GeneralInterpolator);
		//Yeni koordinatlarını uygula
		
		//Yeni koordinatlarını uygulandıktan sonra kameranın yeni konumunu hesapla
		GameGraph.GameGraphicConnector.CalculateCameraPosition(GameGraph.GeneralDuration);
		//Yeni koordinatlarını uygulandıktan sonra kameranın yeni konumunu hesapla
	}
	
	public void ControlOnTarget()
	{
		cTarget __Target = GameGraph.GameController.GetTargetUnderCubeIfExists(this);
		
		if (__Target != null)
		{
			TargetInCubeGraphic.OnTarget(__Target.TargetType);
		}
		else
		{
			TargetInCubeGraphic.Clear();
		}
	}

	

	/**
	 * Kart dokunma efekti ;)
	 **/
	@Override
	public void OnClick(cSprite _Sprite)
	{
		// Clicks are ignored while an animation runs, and the first accepted click removes the
		// level 1 finger hint.
		if(!IsMoving)
		{
			if(Finger != null)
			{
				cFinger __Finger = Finger;
				Finger = null;
				__Finger.DisconnectOnClick(this);
				__Finger.StopFadeEffect();
				__Finger.Delete();
			}
			   
			// The next step is taken before the move; if nothing moves, it is stepped back without
			// moving, and level completion is checked either way.
			if(MoveOnDirection(Direction, GameGraph.GameController.GetNextStep()))
			{
				Sounds.CubeMoveSound();
			}
			else
			{
				GameGraph.GameController.GoPreviusStep_WithoutAnyMove();
			}
			GameGraph.GameController.ControlLevelComplate();
		}
	}
	
	
	public void MoveLeft()
	{
		// One move is one cell, CubeSize or 100 pixels.
		MoveToCoordinate(CubeBackgroundGraphic.getX() - CubeSize , CubeBackgroundGraphic.getY());
	}
	
	
	public void MoveRight()
	{
		MoveToCoordinate(CubeBackgroundGraphic.getX() + CubeSize, CubeBackgroundGraphic.getY());
	}
	
	
	
	public void MoveUp()
	{
		MoveToCoordinate(CubeBackgroundGraphic.getX(), CubeBackgroundGraphic.getY() - CubeSize );
	}
	
	
	public void MoveDown()
	{
		MoveToCoordinate(CubeBackgroundGraphic.getX(), CubeBackgroundGraphic.getY() + CubeSize );
	}
	

	/**
	 *  Kart animasyon başladığı zaman bu metod işletilecek. 
	 **/
	@Override
	public void AnimationStarted(cSprite _Sprite)
	{
		// While IsMoving is true, OnClick, CanMoveOnDirection and MoveOnDirection all refuse to
		// act.
		IsMoving = true;
	}

	/**
	 * Kart animasyon tamamladığı zaman bu metod işletilecek.
	 **/
	@Override
	public void AnimationFinished(cSprite _Sprite)
	{
		// After a move, a rotater under the cube sets the new direction, otherwise an undo
		// restores the direction it saved, otherwise the current direction is reapplied.
		if(IsMoving && !Deleted)
		{
			//Eğer hareketi tamamladıktan sonra rotater motayonsa rotateri al
			cRotater __Rotater = GameGraph.GameController.GetRotaterUnderCubeIfExists(this);
			
			if(__Rotater != null)
			{
				SetDirection(__Rotater.Direction);
				CubeArrowGraphic.ChangeColorTo(__Rotater.RotaterType);
			}
			else
			{
				if (RoolbackingToUndoDirection != null)
				{
					SetDirection(RoolbackingToUndoDirection.LastDirection);
					CubeArrowGraphic.Clear();
				}
				else
				{
					SetDirection(Direction);
					CubeArrowGraphic.Clear();
				}
			}
			//Eğer hareketi tamamladıktan sonra rotater motayonsa rotateri al
			
			IsMoving = false;
		}
		else if(Deleted)
		{
			Log.d("aa","aaa");
		}
	}
	
	/**
	 * Kartın yönünü belirler ve hareket tipini değiştirir
	 **/
	public void SetDirection(MovmentDirection _Direction)
	{
		Direction = _Direction;
		// Any other direction leaves the rotation unchanged, but the arrow graphic is still
		// applied.
		if (Direction.ID == MovmentDirection.Right.ID)
		{
			CubeArrowGraphic.setRotation(Direction.Rotation);
		}
		else if (Direction.ID == MovmentDirection.Up.ID)
		{
			CubeArrowGraphic.setRotation(Direction.Rotation);
		}
		else if (Direction.ID == MovmentDirection.Left.ID)
		{
			CubeArrowGraphic.setRotation(Direction.Rotation);
		}
		else if (Direction.ID == MovmentDirection.Down.ID)
		{
			CubeArrowGraphic.setRotation(Direction.Rotation);	
		}
		CubeArrowGraphic.AppyGraphic(GameGraph.GeneralDuration,GameGraph.GeneralInterpolator);
	}
	
	/**
	 * Direkt yön değeri alan ve kartı hareket ettiren metod
	 * @return Eğer yörün tanımı dışında bir yön gelirse hareket etmezse false döndürür
	 **/
	private boolean DirectMove(MovmentDirection _Direction)
	{
		// There are no bound or collision checks and no undo entry. An unknown direction ID
		// returns false without moving.
		boolean __Result = true;
		
		if(_Direction.ID == MovmentDirection.Right.ID)
		{
			MoveRight();
		}
		else if(_Direction.ID == MovmentDirection.Up.ID)
		{
			MoveUp();
		}
		else if(_Direction.ID == MovmentDirection.Left.ID)
		{
			MoveLeft();
		}
		else if(_Direction.ID == MovmentDirection.Down.ID)
		{
			MoveDown();
		}
		else
		{
			__Result = false;
		}
		 
		return __Result;
	}
	
	/**
	 * Belirtilen yöne hareket edilebilir mi diye kontrol eden metod.
	 * @return Eğer hareket imkanı varsa true yoksa false
	 **/
	public boolean CanMoveOnDirection(MovmentDirection _Direction)
	{
		// Up and Left allow Y or X at exactly Min + 100, while Down and Right need strictly less
		// than Max - 100. Returns false while moving or for an unknown direction.
		if(!IsMoving)
		{
			if(_Direction.ID == MovmentDirection.Up.ID)
			{
				return (GameBackgroundCreater.MinYBound + CubeSize <= this.GetY());
			}
			else if(_Direction.ID == MovmentDirection.Left.ID)
			{
				return (GameBackgroundCreater.MinXBound + CubeSize <= this.GetX());
			}
			else if(_Direction.ID == MovmentDirection.Down.ID)
			{
				return (GameBackgroundCreater.MaxYBound - CubeSize> this.GetY());
			}
			else if(_Direction.ID == MovmentDirection.Right.ID)
			{
				return (GameBackgroundCreater.MaxXBound - CubeSize > this.GetX());
			}
		}
		
		return false;
	}
	/**
	 * Belirtilen yöne hareket ettiren metod.
	 * Önünde kart varsa onu da rekürsif olarak hareket ettirir.
	 * @return Eğer hareket imkanı varsa true yoksa false
	 **/
	
	public boolean MoveOnDirection(MovmentDirection _Direction,cStep _Step)
	{
		if(!IsMoving)
		{
			// Cleared here so only UndoStep sets it, and AnimationFinished restores an undo
			// direction only after an undo.
			RoolbackingToUndoDirection = null;//GeriAlıyorsa en son çağıran mı gidecek demektir. Onun undo yapılmasını istiyorum.
			
			//Engel kartı var mı yok mu diye kontrol ediyoruz
			cCube __Cube = GameGraph.GameController.GetCubeOnDirectionIfExists(this , _Direction);
			//Engel kartı var mı yok mu diye kontrol ediyoruz
			
			
			if(__Cube == null && CanMoveOnDirection(_Direction)
			|| __Cube != null && __Cube.MoveOnDirection(_Direction,_Step) && CanMoveOnDirection(_Direction))
			{
				/* Eğer bir engel yoksa veya engel taşınılabiyorsa
				 * diğer elamanların hareket etmesini söyle.
				 */
				if(_Direction.ID == MovmentDirection.Right.ID)
				{
					// Each entry keeps the direction before the move, the opposite move, and the
					// step it belongs to.
					UndoList.add(new cUndoDirection(Direction , MovmentDirection.Left ,_Step));
					MoveRight();
					return true;
				}
				else if(_Direction.ID == MovmentDirection.Up.ID)
				{
					UndoList.add(new cUndoDirection(Direction , MovmentDirection.Down ,_Step));
					MoveUp();
					return true;
				}
				else if(_Direction.ID == MovmentDirection.Left.ID)
				{
					UndoList.add(new cUndoDirection(Direction , MovmentDirection.Right ,_Step));
					MoveLeft();
					return true;
				}
				else if(_Direction.ID == MovmentDirection.Down.ID)
				{
					UndoList.add(new cUndoDirection(Direction , MovmentDirection.Up ,_Step));
					MoveDown();
					return true;
				}
			}
			
			return false;
		}
		return false;
	}
	public cUndoDirection RoolbackingToUndoDirection;
	/**
	 * Only the latest entry is undone, and only when it belongs to the given step; otherwise
	 * nothing happens.
	 */
	public void UndoStep(cStep _Step)
	{
		if(UndoList.size() > 0)
		{
			cUndoDirection __UndoDirection = UndoList.get(UndoList.size() - 1);
			
			if(__UndoDirection.Step.StepNo == _Step.StepNo)
			{
				// The reverse move records no new undo entry; the saved direction is restored when
				// its animation finishes.
				DirectMove(__UndoDirection.Direction);
				RoolbackingToUndoDirection = __UndoDirection;
				UndoList.remove(__UndoDirection);
			}
		}
	}
	

	/**
	 * İstenilen koordinat kartın üzerinde mi yoksa değil mi diye bakan metod
	 **/
	public boolean CoordinateIsInYourGraphic(float _X, float _Y)
	{
		// The bounds are strict, so a point exactly on an edge counts as outside.
		return CubeBackgroundGraphic.getX() < _X && _X < (CubeBackgroundGraphic.getX() + CubeBackgroundGraphic.getWidth())
		&& CubeBackgroundGraphic.getY() < _Y && _Y < (CubeBackgroundGraphic.getY() + CubeBackgroundGraphic.getHeight());
	}
}
