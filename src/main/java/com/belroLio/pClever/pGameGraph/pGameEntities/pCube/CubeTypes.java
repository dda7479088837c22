/*
 * Keeps a static registry of cube kinds, each pairing a target type with a name and a bitmap drawn
 * from that target's color. Every constructor call adds the new instance to CubeTypeList, and name
 * lookup scans that list.
 */
package com.belroLio.pClever.pGameGraph.pGameEntities.pCube;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.belroLio.pClever.pGameGraph.GameGraph;
import com.belroLio.pClever.pGameGraph.pGameEntities.pTarget.TargetTypes;

import java.util.LinkedList;
import java.util.List;

public class CubeTypes
{
	/**
	 * This must be declared before the static instances, so the list already exists when their
	 * constructors add to it.
	 */
	public static final List<CubeTypes> CubeTypeList = new LinkedList<CubeTypes>();
	//Types
	public static CubeTypes RedCube = new CubeTypes(TargetTypes.Red,"Red");
	public static CubeTypes BlueCube = new CubeTypes(TargetTypes.Blue,"Blue");
	public static CubeTypes GreenCube = new CubeTypes(TargetTypes.Green,"Green");
	public static CubeTypes YellowCube = new CubeTypes(TargetTypes.Yellow,"Yellow");
	public static CubeTypes TealCube = new CubeTypes(TargetTypes.Teal,"Teal");
	//Types
	
	public Bitmap BitmapImage;
	public TargetTypes TargetType;
	public String CubeTypeName;
	public int CubeColor;
	
	public CubeTypes(TargetTypes _TargetType, String _CubeTypeName)
	{
		TargetType = _TargetType;
		CubeTypeName = _CubeTypeName;
		BitmapImage = CreateCubeBitmaps(TargetType.TargetColor);
		CubeTypeList.add(this);
	}
	
	
	/**
	 * Metin değerinden kartın tipini bulur
	 **/
	public static CubeTypes GetCubeTypeByName(String _Name)
	{
		for(int i=0;i<CubeTypeList.size();i++)
		{
			if (CubeTypeList.get(i).CubeTypeName.equals(_Name))
			{
				return CubeTypeList.get(i);
			}
		}
		// An unknown name creates and registers a red type named "Bos", so later lookups of "Bos"
		// find that instance.
		return new CubeTypes(TargetTypes.Red,"Bos");//TODO:BURADAKİ RED İÇİN DE BİR ŞEY YAP.
		
	}

	/**
	 * Cube resmini alan servis
	 **/
	public BitmapDrawable GetDrawable()
	{
		return new BitmapDrawable(GameGraph.GameActivityInstance.getResources(), BitmapImage);
	}
	
	
	
	/**
	 * Kart resmini oluşturur
	 **/
	public static Bitmap CreateCubeBitmaps(int _Color)
	{
		Bitmap __Bitmap = Bitmap.createBitmap(cCube.CubeSize, cCube.CubeSize, Bitmap.Config.ARGB_8888);
		Canvas __Canvas = new Canvas(__Bitmap);
		Paint __Paint = new Paint();
		__Paint.setColor(Color.argb(255, 255, 255, 255));
		// The white fill is drawn first, and the colored fill starting at (1,1) covers all of it
		// except a one-pixel line along the top and left edges.
		__Canvas.drawRect(0, 0, cCube.CubeSize, cCube.CubeSize, __Paint);
		__Paint.setColor(_Color);
		__Canvas.drawRect(1, 1, cCube.CubeSize, cCube.CubeSize, __Paint);

		return __Bitmap;
	}
	
}
