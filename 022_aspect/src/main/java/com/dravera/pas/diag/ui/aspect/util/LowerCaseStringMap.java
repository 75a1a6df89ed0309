/*
 * Case-insensitive Map of String keys that wraps a HashMap and lower-cases each non-null key in
 * put, get, containsKey and remove, so "Foo" and "FOO" reach the same entry. Null keys are passed
 * through unchanged. All other calls, including the keySet, entrySet and values views, go straight
 * to the wrapped map, so those views show the lowered keys.
 */
package com.dravera.pas.diag.ui.aspect.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Case Insensitive implementation of Map<String,V>; keys are stored
 * and looked up in lower case.
 */

public class LowerCaseStringMap<V> implements Map<String,V> {

	private final Map<String, V> wrapped;


	public LowerCaseStringMap() {
		this.wrapped = new HashMap<String, V>();
	}

	public LowerCaseStringMap(final int i) {
		this.wrapped = new HashMap<String, V>(i);
	}

	public void clear() {
		wrapped.clear();
	}

	public boolean containsKey(Object key) {
		if (key == null)
			return wrapped.containsKey(key);
		
		// A non-String key fails at this cast with ClassCastException instead of returning false.
		return wrapped.containsKey(((String)key).toLowerCase());
	}

	public boolean containsValue(Object value) {
		return wrapped.containsValue(value);
	}

	public Set<java.util.Map.Entry<String, V>> entrySet() {
		return wrapped.entrySet();
	}

	/**
	 * Delegation makes this map equal to any Map holding the same lowered keys and values.
	 */
	public boolean equals(Object o) {
		return wrapped.equals(o);
	}

	public V get(Object key)
	{
		if (key == null)
			return wrapped.get(key);
		
		return wrapped.get(((String)key).toLowerCase());
	}

	public int hashCode() {
		return wrapped.hashCode();
	}

	public boolean isEmpty() {
		return wrapped.isEmpty();
	}

	public Set<String> keySet() {
		return wrapped.keySet();
	}

	public V put(String key, V value)
	{
		if (key == null)
			return wrapped.put(key,value);
		
		return wrapped.put(key.toLowerCase(), value);
	}

	public void putAll(Map<? extends String, ? extends V> map) {
		// Each key goes through put and is lowered, so keys that differ only in case collapse into
		// one entry: "A"→1 then "a"→2 leaves only "a"→2.
		for (Entry<? extends String, ? extends V> e : map.entrySet())
		{
			put(e.getKey(), e.getValue());
		}
	}

	public V remove(Object key)
	{
		if (key == null)
			return wrapped.remove(key);
		
		return wrapped.remove(((String)key).toLowerCase());
	}

	public int size() {
		return wrapped.size();
	}

	public Collection<V> values() {
		return wrapped.values();
	}
}
