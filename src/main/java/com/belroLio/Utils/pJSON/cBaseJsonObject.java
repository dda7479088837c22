/*
 * Maps between a JSON object and the public fields of a subclass by reflection. The subclass must
 * carry @JSObject. Fields marked @JSVar are copied under their field name, and fields marked
 * @JSObject are read and written as nested objects of the same kind, recursively. Initialize fills
 * fields from parsed JSON and ToJSONObject builds JSON back from them; both record problems in a
 * shared success flag instead of throwing.
 */
package com.belroLio.Utils.pJSON;

import android.util.Log;

import com.belroLio.Utils.pJSON.pAnnotations.JSObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSVar;

import java.lang.reflect.Field;
import java.util.Date;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class cBaseJsonObject {
	
	/**
	 * Set true only by the constructors, and every other assignment sets it false, so after one
	 * failure later calls keep reporting failure.
	 */
	protected Boolean m_IsParsingSuccess;
	
	public cBaseJsonObject()
	{
		m_IsParsingSuccess = true;		
	}
	
	/**
	 * Parsing runs inside this constructor, before the subclass's own field initializers, which
	 * then overwrite parsed values for any fields they initialize.
	 */
	public cBaseJsonObject(String _JsonString)
	{
		m_IsParsingSuccess = true;		
		Initialize(_JsonString);
	}
	
	public cBaseJsonObject(JSONObject _JsonObject)
	{
		m_IsParsingSuccess = true;
		Initialize(_JsonObject);		
	}
	
	public boolean IsParsingSuccess()
	{
		return m_IsParsingSuccess;
	}
	
	public void Initialize(String _JsonString)
	{
		try { 
		     // A null parse result marks failure, and a top-level value that is not an object
		     // fails this cast and lands in the catch.
		     JSONObject __Result = (JSONObject)JSONValue.parse(_JsonString);
		     if(__Result != null)
		    	 Initialize(__Result);
		     else
		    	 m_IsParsingSuccess = false;
		} catch(Exception ___Ex) {
			m_IsParsingSuccess = false;
		    System.out.println("Hata : " + this.getClass().getName() + " Gonderilen JsonString Parse Edilemiyor...");
		    ___Ex.printStackTrace();
			Log.e("error", Thread.currentThread().getStackTrace()[1].getMethodName());
		}
	}

	public JSONObject ToJSONObject()
	{
		JSONObject __Result = new JSONObject();
		
		Class __ThisClass = this.getClass();
		JSObject __JSObject = (JSObject) __ThisClass.getAnnotation(JSObject.class);
		if(__JSObject != null)
		{
			// getFields returns only public fields, inherited ones included, so non-public fields
			// are ignored in both directions.
			Field[] __Fields = __ThisClass.getFields();
			for(int i = 0;i<__Fields.length;i++)
			{
				Field __Field = __Fields[i];
				
				JSVar __JsonVariable = __Field.getAnnotation(JSVar.class);			
				if(__JsonVariable != null)
				{
					try {
						// Dates are written as epoch milliseconds, matching the Date branch of
						// Initialize; a null Date throws here and the field is left out.
						if(__Field.getType() == Date.class) {
							Date __Date = (Date)__Field.get(this);
							__Result.put(__Field.getName(),__Date.getTime());								
						} else
							__Result.put(__Field.getName(),__Field.get(this));	
					} catch (Exception _Ex) {
						m_IsParsingSuccess = false;
						_Ex.printStackTrace();
						Log.e("error", Thread.currentThread().getStackTrace()[1].getMethodName());
					}
				} else 
				{
					JSObject __JsonObjectVariable = __Field.getAnnotation(JSObject.class);
					if(__JsonObjectVariable != null)
					{
						try {
							// A null nested object also throws, so it is left out and marks
							// failure.
							cBaseJsonObject __SubJsonObject = (cBaseJsonObject) __Field.get(this);
							__Result.put(__Field.getName(),__SubJsonObject.ToJSONObject());
						} catch (Exception _Ex) {
							m_IsParsingSuccess = false;
							_Ex.printStackTrace();
							Log.e("error", Thread.currentThread().getStackTrace()[1].getMethodName());
						}
					}
				}
			}
		} else
		{
			m_IsParsingSuccess = false;
			System.out.println("Hata : " + __ThisClass.getName() + " Class'in @JSObject Olarak Tanimlanmamis..!");
		}
		return __Result;
	}
	
	public void Initialize(JSONObject _JsonObject)
	{
		Class __ThisClass = this.getClass();
		JSObject __JSObject = (JSObject) __ThisClass.getAnnotation(JSObject.class);
		if(__JSObject != null)
		{
			Field[] __Fields = __ThisClass.getFields();
			for(int i = 0;i<__Fields.length;i++)
			{
				Field __Field = __Fields[i];
				
				JSVar __JsonVariable = __Field.getAnnotation(JSVar.class);			
				if(__JsonVariable != null)
				{
					// Every @JSVar field needs its key; an absent key marks failure and leaves the
					// field unchanged.
					if(_JsonObject.containsKey(__Field.getName())) {
						try {

							// JSON numbers may arrive as Integer or Long, so each is converted
							// through its text to the field's width; a Long outside int range
							// throws and marks failure.
							if(_JsonObject.get(__Field.getName()).getClass() == Integer.class &&(__Field.getType() == Long.class || __Field.getType() == long.class)) {
								Long __tint = Long.valueOf(_JsonObject.get(__Field.getName()).toString());
								__Field.set(this,__tint);
							} else if(_JsonObject.get(__Field.getName()).getClass() == Long.class &&(__Field.getType() == Long.class || __Field.getType() == long.class)) {
								Long __tint = Long.valueOf(_JsonObject.get(__Field.getName()).toString());
								__Field.set(this,__tint);
							} else if(_JsonObject.get(__Field.getName()).getClass() == Integer.class &&(__Field.getType() == Integer.class || __Field.getType() == int.class)) {
								Integer __tint = Integer.valueOf(_JsonObject.get(__Field.getName()).toString());
								__Field.set(this,__tint);
							} else if(_JsonObject.get(__Field.getName()).getClass() == Long.class &&(__Field.getType() == Integer.class || __Field.getType() == int.class)) {
								Integer __tint = Integer.valueOf(_JsonObject.get(__Field.getName()).toString());
								__Field.set(this,__tint);							
							} else if(__Field.getType() == Double.class || __Field.getType() == double.class) {									
								Double __t = Double.valueOf(_JsonObject.get(__Field.getName()).toString());
								__Field.set(this,__t);
							} else if(_JsonObject.get(__Field.getName()).getClass() == Boolean.class && (__Field.getType() == Boolean.class || __Field.getType() == boolean.class)) {									
								Boolean __t = Boolean.valueOf(_JsonObject.get(__Field.getName()).toString());
								__Field.set(this,__t);
							} else if(__Field.getType() == Date.class) {
								Long __TimeStamp = Long.valueOf(_JsonObject.get(__Field.getName()).toString());
								__Field.set(this,new Date(__TimeStamp));																
							} else {
								// Other values are assigned as they are; a type mismatch makes set
								// throw, which is caught below.
								Object __Object = _JsonObject.get(__Field.getName());						
								__Field.set(this,__Object);
							}
						} catch (Exception _Ex) {
							m_IsParsingSuccess = false;
							_Ex.printStackTrace();
							Log.e("error", Thread.currentThread().getStackTrace()[1].getMethodName());
						}
					} else
					{
						m_IsParsingSuccess = false;
					}
				} else 
				{
					JSObject __JsonObjectVariable = __Field.getAnnotation(JSObject.class);
					if(__JsonObjectVariable != null)
					{
						try {
							// The nested field's declared type needs an accessible no-argument
							// constructor; any exception while building or reading it is caught
							// and marks this object failed.
							cBaseJsonObject __Object = (cBaseJsonObject)__Field.getType().newInstance();
							__Object.Initialize((JSONObject)_JsonObject.get(__Field.getName()));
							// A child that failed to read fails its parent too.
							if(!__Object.IsParsingSuccess())
								m_IsParsingSuccess = false;
							__Field.set(this,__Object);
						} catch (Exception _Ex) {
							m_IsParsingSuccess = false;
							_Ex.printStackTrace();
							Log.e("error", Thread.currentThread().getStackTrace()[1].getMethodName());
						}
					}
				}
			}
		} else
		{
			m_IsParsingSuccess = false;
			System.out.println("Hata : " + __ThisClass.getName() + " Class'in @JSObject Olarak Tanimlanmamis..!");
		}
	}
}
