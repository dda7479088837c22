/*
 * Defines the four movement directions as shared instances, each with an ID, a name and a rotation
 * in degrees (Right 0, Down 90, Left 180, Up 270). Every constructed instance registers itself in
 * MovmentDirectionList, which name lookups search.
 */
package com.belroLio.pClever.pConsts;

import java.util.LinkedList;
import java.util.List;

public class MovmentDirection {
	/**
	 * Declared before the four constants because static fields initialize in order and the
	 * constructor adds to this list.
	 */
	public static final List<MovmentDirection> MovmentDirectionList = new LinkedList<MovmentDirection>();
	
	public static final MovmentDirection Up = new MovmentDirection(1, "Up",270f);
	public static final MovmentDirection Down = new MovmentDirection(2, "Down",90f);
	public static final MovmentDirection Left = new MovmentDirection(3, "Left",180f);
	public static final MovmentDirection Right = new MovmentDirection(4, "Right",0f);
	
	public int ID;
	public String Name;
	public float Rotation;
	
	public MovmentDirection(int _ID, String _Name, float _Rotation)
	{
		ID = _ID;
		Name = _Name;
		Rotation = _Rotation;
		
		MovmentDirection.MovmentDirectionList.add(this);
	}
	
	public static MovmentDirection GetDirectionByName(String _Name)
	{
		for (int i=0; i< MovmentDirection.MovmentDirectionList.size(); i++)
		{
			if(MovmentDirection.MovmentDirectionList.get(i).Name.equals(_Name))
			{
				return MovmentDirection.MovmentDirectionList.get(i);
			}
		}
		
		// An unmatched or null name yields a fresh direction with ID 6, name "Bos" and rotation
		// 45*7 = 315. Its constructor also adds it to the list, so each miss grows the list by
		// one.
		return new MovmentDirection(6, "Bos", 45f*7f);
	}
}
