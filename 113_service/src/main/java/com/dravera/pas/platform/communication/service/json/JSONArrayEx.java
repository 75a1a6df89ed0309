/*
 * Wraps an org.json array held in _contained and forwards each overridden reader, writer and
 * serializer to it, so the data lives in that field rather than in the inherited array state.
 * Calls that can raise the library's JSONException catch it, pass it to ExceptionLogger and then
 * rethrow it inside a RuntimeException. Callers therefore need no checked handling, and each
 * failure is logged where it happens. Nested arrays and objects come back wrapped as JSONArrayEx
 * or JSONObjectEx, so the same behaviour continues down the tree, and every put returns this for
 * chaining.
 */
package com.dravera.pas.platform.communication.service.json;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.Writer;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONArrayEx extends JSONArray
{
	/**
	 * The array that every call acts on; only the constructors assign it.
	 */
	private JSONArray _contained;
	
	public JSONArrayEx()
	{
		_contained = new JSONArray();
	}

	/**
	 * Keeps the given array by reference, so puts through this wrapper change the caller's array
	 * too. Passing null leaves a wrapper whose every forwarded call throws NullPointerException.
	 */
	public JSONArrayEx(JSONArray arr)
	{
		_contained = arr;
	}
	
	/**
	 * Parses the next array from the tokener; malformed input ends construction with a
	 * RuntimeException instead of a checked JSONException.
	 */
	public JSONArrayEx(JSONTokener x)
	{
		try
		{
			_contained = new JSONArray(x);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	public JSONArrayEx(String string)
	{
		try
		{
			_contained = new JSONArray(string);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	public JSONArrayEx(Collection collection)
	{
		_contained = new JSONArray(collection);
	}

	/**
	 * Unwraps a JSONArrayEx argument so two wrappers compare their contained arrays rather than
	 * themselves; any other argument goes to the contained array's equals as is. Two wrappers
	 * around the same JSONArray instance are therefore equal, and hashCode below delegates the
	 * same way to keep the pair consistent.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return _contained.equals(obj instanceof JSONArrayEx ? ((JSONArrayEx) obj)._contained : obj);
	}

	/**
	 * An index outside 0..length()-1 makes the library throw, and that reaches the caller as a
	 * RuntimeException; use opt for a read that does not throw.
	 */
	@Override
	public Object get(int index)
	{
		try
		{
			return _contained.get(index);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean getBoolean(int index)
	{
		try
		{
			return _contained.getBoolean(index);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public double getDouble(int index)
	{
		try
		{
			return _contained.getDouble(index);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public int getInt(int index)
	{
		try
		{
			return _contained.getInt(index);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds a new wrapper on each call around the nested instance itself, so writes through the
	 * returned JSONArrayEx show up inside this array.
	 */
	@Override
	public JSONArrayEx getJSONArray(int index)
	{
		try
		{
			return new JSONArrayEx(_contained.getJSONArray(index));
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONObjectEx getJSONObject(int index)
	{
		try
		{
			return new JSONObjectEx(_contained.getJSONObject(index));
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public long getLong(int index)
	{
		try
		{
			return _contained.getLong(index);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getString(int index)
	{
		try
		{
			return _contained.getString(index);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public int hashCode()
	{
		return _contained.hashCode();
	}

	/**
	 * True both for an index past the end and for a stored JSON null, without throwing.
	 */
	@Override
	public boolean isNull(int index)
	{
		return _contained.isNull(index);
	}

	@Override
	public String join(String separator)
	{
		try
		{
			return _contained.join(separator);
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public int length()
	{
		return _contained.length();
	}

	/**
	 * The opt readers below have no try block: they return null or the given default for a missing
	 * or unconvertible entry, and anything they do throw passes through unlogged and unwrapped.
	 */
	@Override
	public Object opt(int index)
	{
		return _contained.opt(index);
	}

	@Override
	public boolean optBoolean(int index, boolean defaultValue)
	{
		return _contained.optBoolean(index, defaultValue);
	}

	@Override
	public boolean optBoolean(int index)
	{
		return _contained.optBoolean(index);
	}

	@Override
	public double optDouble(int index, double defaultValue)
	{
		return _contained.optDouble(index, defaultValue);
	}

	@Override
	public double optDouble(int index)
	{
		return _contained.optDouble(index);
	}

	@Override
	public int optInt(int index, int defaultValue)
	{
		return _contained.optInt(index, defaultValue);
	}

	@Override
	public int optInt(int index)
	{
		return _contained.optInt(index);
	}

	/**
	 * The null check keeps absence visible, because wrapping null would give a wrapper that fails
	 * on every call instead of a null the caller can test.
	 */
	@Override
	public JSONArrayEx optJSONArray(int index)
	{
		JSONArray arr = _contained.optJSONArray(index);
		return arr == null ? null : new JSONArrayEx(arr);
	}

	@Override
	public JSONObjectEx optJSONObject(int index)
	{
		JSONObject obj = _contained.optJSONObject(index);
		return obj == null ? null : new JSONObjectEx(obj);
	}

	@Override
	public long optLong(int index, long defaultValue)
	{
		return _contained.optLong(index, defaultValue);
	}

	@Override
	public long optLong(int index)
	{
		return _contained.optLong(index);
	}

	@Override
	public String optString(int index, String defaultValue)
	{
		return _contained.optString(index, defaultValue);
	}

	@Override
	public String optString(int index)
	{
		return _contained.optString(index);
	}

	/**
	 * Appends at the end and returns this, so put(1).put(true) on an empty array gives [1,true].
	 */
	@Override
	public JSONArrayEx put(boolean value)
	{
		_contained.put(value);
		return this;
	}

	@Override
	public JSONArrayEx put(Collection value)
	{
		_contained.put(value);
		return this;
	}

	/**
	 * Guarded because the library rejects NaN and infinite doubles, which have no JSON form.
	 */
	@Override
	public JSONArrayEx put(double value)
	{
		try
		{
			_contained.put(value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * A negative index throws; an index past the end pads the gap with nulls. On a two-element
	 * array, put(4, true) leaves indices 2 and 3 null and length 5.
	 */
	@Override
	public JSONArrayEx put(int index, boolean value)
	{
		try
		{
			_contained.put(index, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONArrayEx put(int index, Collection value)
	{
		try
		{
			_contained.put(index, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONArrayEx put(int index, double value)
	{
		try
		{
			_contained.put(index, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONArrayEx put(int index, int value)
	{
		try
		{
			_contained.put(index, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONArrayEx put(int index, long value)
	{
		try
		{
			_contained.put(index, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONArrayEx put(int index, Map value)
	{
		try
		{
			_contained.put(index, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONArrayEx put(int index, Object value)
	{
		try
		{
			_contained.put(index, value);
			return this;
		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public JSONArrayEx put(int value)
	{
		_contained.put(value);
		return this;
	}

	@Override
	public JSONArrayEx put(long value)
	{
		_contained.put(value);
		return this;
	}

	@Override
	public JSONArrayEx put(Map value)
	{
		_contained.put(value);
		return this;
	}

	@Override
	public JSONArrayEx put(Object value)
	{
		_contained.put(value);
		return this;
	}

	/**
	 * Pairs names.get(i) with element i of this array to build an object, so names ["a","b"] with
	 * [1,2] gives {"a":1,"b":2}. The result is wrapped as JSONObjectEx.
	 */
	@Override
	public JSONObjectEx toJSONObject(JSONArray names)
	{
		try
		{
			return new JSONObjectEx(_contained.toJSONObject(names));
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

	/**
	 * Pretty-prints with indentFactor spaces per nesting level, while the plain toString above
	 * gives compact text and needs no try.
	 */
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
	 * Streams the compact text of the contained array into writer and hands back that same writer.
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
