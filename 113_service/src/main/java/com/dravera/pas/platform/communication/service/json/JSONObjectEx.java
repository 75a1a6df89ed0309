/*
 * Wraps an org.json object held in _contained and forwards each overridden method to it, so the
 * key/value data lives in that field and not in the inherited object state. Where the library can
 * raise JSONException, the exception is logged through ExceptionLogger and rethrown inside a
 * RuntimeException. Nested objects come back as new JSONObjectEx wrappers sharing the nested
 * instance. getJSONArray, optJSONArray, names and toJSONArray, however, return plain JSONArray
 * values, so calls on those results keep the library's own exceptions. Mutators return this so
 * calls can chain.
 */
package com.dravera.pas.platform.communication.service.json;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONObjectEx extends JSONObject
{
	/**
	 * Assigned only by the constructors; every method reads or changes this object.
	 */
	private JSONObject _contained;
	
	public JSONObjectEx()
	{
		_contained = new JSONObject();
	}

	/**
	 * Builds a separate object holding the entries of jsonObject that are listed in names; a
	 * library failure aborts construction with a RuntimeException.
	 */
	public JSONObjectEx(JSONObject jsonObject, String[] names)
	{
		try
		{
			_contained = new JSONObject(jsonObject, names);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Keeps jo by reference, so changes made through this wrapper are seen in the caller's jo. A
	 * null jo makes every later call throw NullPointerException.
	 */
	public JSONObjectEx(JSONObject jo)
	{
		_contained = jo;
	}

	public JSONObjectEx(JSONTokener x)
	{
		try
		{
			_contained = new JSONObject(x);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	public JSONObjectEx(Map map)
	{
		_contained = new JSONObject(map);
	}
	
	/**
	 * Copies the values of the listed public fields of object by reflection. There is no try here,
	 * so nothing this constructor raises is logged.
	 */
	public JSONObjectEx(Object object, String[] names)
	{
		_contained = new JSONObject(object, names);
	}

	public JSONObjectEx(String string)
	{
		try
		{
			_contained = new JSONObject(string);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Stores a first value as is and turns the key into an array on a repeat: accumulate("k",1)
	 * then accumulate("k",2) leaves "k":[1,2].
	 */
	@Override
	public JSONObjectEx accumulate(String key, Object value)
	{
		try
		{
			_contained.accumulate(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Always stores an array: append("k",1) on a missing key gives "k":[1], and a later append
	 * adds to it. A key already holding a non-array makes the library throw.
	 */
	@Override
	public JSONObjectEx append(String key, Object value)
	{
		try
		{
			_contained.append(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * A missing key makes the library throw, and that reaches the caller as a RuntimeException;
	 * has or opt reads without throwing.
	 */
	@Override
	public Object get(String key)
	{
		try
		{
			return _contained.get(key);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean getBoolean(String key)
	{
		try
		{
			return _contained.getBoolean(key);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public double getDouble(String key)
	{
		try
		{
			return _contained.getDouble(key);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public int getInt(String key)
	{
		try
		{
			return _contained.getInt(key);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the library array unwrapped, unlike getJSONObject below, so reads on it still throw
	 * JSONException directly.
	 */
	@Override
	public JSONArray getJSONArray(String key)
	{
		try
		{
			return _contained.getJSONArray(key);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each call makes a new wrapper around the same nested object; two calls give different
	 * wrappers, but writes through either change this object.
	 */
	@Override
	public JSONObjectEx getJSONObject(String key)
	{
		try
		{
			return new JSONObjectEx(_contained.getJSONObject(key));
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public long getLong(String key)
	{
		try
		{
			return _contained.getLong(key);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getString(String key)
	{
		try
		{
			return _contained.getString(key);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean has(String key)
	{
		return _contained.has(key);
	}

	/**
	 * True both for a missing key and for a key holding JSON null.
	 */
	@Override
	public boolean isNull(String key)
	{
		return _contained.isNull(key);
	}

	@Override
	public Iterator keys()
	{
		return _contained.keys();
	}

	@Override
	public int length()
	{
		return _contained.length();
	}

	/**
	 * Returns the keys as a plain JSONArray, or null when the object has no keys.
	 */
	@Override
	public JSONArray names()
	{
		return _contained.names();
	}

	/**
	 * The opt readers below have no try block: they return null or the given default for a missing
	 * or unconvertible value, and anything they throw is neither logged nor wrapped.
	 */
	@Override
	public Object opt(String key)
	{
		return _contained.opt(key);
	}

	@Override
	public boolean optBoolean(String key, boolean defaultValue)
	{
		return _contained.optBoolean(key, defaultValue);
	}

	@Override
	public boolean optBoolean(String key)
	{
		return _contained.optBoolean(key);
	}

	@Override
	public double optDouble(String key, double defaultValue)
	{
		return _contained.optDouble(key, defaultValue);
	}

	@Override
	public double optDouble(String key)
	{
		return _contained.optDouble(key);
	}

	@Override
	public int optInt(String key, int defaultValue)
	{
		return _contained.optInt(key, defaultValue);
	}

	@Override
	public int optInt(String key)
	{
		return _contained.optInt(key);
	}

	@Override
	public JSONArray optJSONArray(String key)
	{
		return _contained.optJSONArray(key);
	}

	/**
	 * Returns null rather than wrapping null, so absence stays testable.
	 */
	@Override
	public JSONObjectEx optJSONObject(String key)
	{
		JSONObject jo = _contained.optJSONObject(key);
		return jo == null ? null : new JSONObjectEx(jo);
	}

	@Override
	public long optLong(String key, long defaultValue)
	{
		return _contained.optLong(key, defaultValue);
	}

	@Override
	public long optLong(String key)
	{
		return _contained.optLong(key);
	}

	@Override
	public String optString(String key, String defaultValue)
	{
		return _contained.optString(key, defaultValue);
	}

	@Override
	public String optString(String key)
	{
		return _contained.optString(key);
	}

	@Override
	public JSONObjectEx put(String key, boolean value)
	{
		try
		{
			_contained.put(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONObjectEx put(String key, Collection value)
	{
		try
		{
			_contained.put(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * The library rejects NaN and infinite doubles, which end here as a RuntimeException.
	 */
	@Override
	public JSONObjectEx put(String key, double value)
	{
		try
		{
			_contained.put(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONObjectEx put(String key, int value)
	{
		try
		{
			_contained.put(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONObjectEx put(String key, long value)
	{
		try
		{
			_contained.put(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONObjectEx put(String key, Map value)
	{
		try
		{
			_contained.put(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * A null value removes the key instead of storing anything.
	 */
	@Override
	public JSONObjectEx put(String key, Object value)
	{
		try
		{
			_contained.put(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Stores only when both key and value are non-null; otherwise leaves the object untouched and
	 * still returns this.
	 */
	@Override
	public JSONObjectEx putOpt(String key, Object value)
	{
		try
		{
			_contained.putOpt(key, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the value that was stored under key, or null when there was none.
	 */
	@Override
	public Object remove(String key)
	{
		return _contained.remove(key);
	}

	/**
	 * Lists the values for the given names in that order, so names ["b","a"] on {"a":1,"b":2}
	 * gives [2,1]; the array is not wrapped.
	 */
	@Override
	public JSONArray toJSONArray(JSONArray names)
	{
		try
		{
			return _contained.toJSONArray(names);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public String toString()
	{
		return _contained.toString();
	}

	@Override
	public String toString(int indentFactor)
	{
		try
		{
			return _contained.toString(indentFactor);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Streams the compact text of the contained object into writer and returns the same writer.
	 */
	@Override
	public Writer write(Writer writer)
	{
		try
		{
			return _contained.write(writer);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
