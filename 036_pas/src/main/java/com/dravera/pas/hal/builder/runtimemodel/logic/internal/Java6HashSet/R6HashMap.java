/*
 * Map entries sit in singly linked chains inside a power-of-two bucket array. put adds each new
 * key at the head of its chain and doubles the table once the size reaches the threshold. The
 * entry-set iterator walks the buckets by index and follows each chain from its head, so the order
 * depends on the hashes, the order of puts and the resizes that followed. The put, remove and
 * clear methods increment modCount, and each iterator compares it with the value it saw when
 * created.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal.Java6HashSet;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Hash map that iterates its keys in the order the Java 6 HashMap gave: the same supplemental hash,
 * power-of-two table (16 buckets, load factor 0.75), new entries at the head of their bucket and
 * the same bucket transfer on resize. J6HashSet builds on it, so generated output that depends on
 * set order stays as it was.
 */
@Deprecated
public class R6HashMap<K, V> extends AbstractMap<K, V> {

	private static final float LOAD_FACTOR = 0.75f;

	private static final class Entry<K, V> extends SimpleEntry<K, V> {
		private static final long serialVersionUID = 1L;
		/**
		 * The cached hash lets find skip equals on most mismatches and lets resize move entries
		 * without rehashing.
		 */
		final int hash;
		Entry<K, V> next;

		Entry(int hash, K key, V value, Entry<K, V> next) {
			super(key, value);
			this.hash = hash;
			this.next = next;
		}
	}

	@SuppressWarnings("unchecked")
	private Entry<K, V>[] table = new Entry[16];
	private int size;
	private int threshold = (int) (16 * LOAD_FACTOR);
	private int modCount;

	/**
	 * The shifts fold the high bits into the low bits, the only ones the mask keeps. For example,
	 * 16 becomes 17 (bucket 1) and 32 becomes 34 (bucket 2). A null key hashes to 0.
	 */
	private static int hash(Object key) {
		int h = key == null ? 0 : key.hashCode();
		h ^= (h >>> 20) ^ (h >>> 12);
		return h ^ (h >>> 7) ^ (h >>> 4);
	}

	private static boolean same(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	private Entry<K, V> find(Object key) {
		int h = hash(key);
		for (Entry<K, V> e = table[h & (table.length - 1)]; e != null; e = e.next) {
			if (e.hash == h && same(e.getKey(), key)) {
				return e;
			}
		}
		return null;
	}

	@Override
	public V get(Object key) {
		Entry<K, V> e = find(key);
		return e == null ? null : e.getValue();
	}

	@Override
	public boolean containsKey(Object key) {
		return find(key) != null;
	}

	@Override
	public V put(K key, V value) {
		Entry<K, V> e = find(key);
		if (e != null) {
			return e.setValue(value);
		}
		int h = hash(key);
		int i = h & (table.length - 1);
		table[i] = new Entry<K, V>(h, key, value, table[i]);
		modCount++;
		// The post-increment tests the old size: with threshold 12, the 13th new key triggers a
		// resize to 32 buckets and a threshold of 24.
		if (size++ >= threshold) {
			resize(2 * table.length);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private void resize(int capacity) {
		Entry<K, V>[] old = table;
		Entry<K, V>[] fresh = new Entry[capacity];
		for (Entry<K, V> e : old) {
			while (e != null) {
				Entry<K, V> next = e.next;
				int i = e.hash & (capacity - 1);
				// Moving each entry to the head of its new bucket reverses the order of entries
				// that stay together in one chain.
				e.next = fresh[i];
				fresh[i] = e;
				e = next;
			}
		}
		table = fresh;
		threshold = (int) (capacity * LOAD_FACTOR);
	}

	@Override
	public V remove(Object key) {
		int h = hash(key);
		int i = h & (table.length - 1);
		Entry<K, V> prev = null;
		for (Entry<K, V> e = table[i]; e != null; prev = e, e = e.next) {
			if (e.hash == h && same(e.getKey(), key)) {
				if (prev == null) {
					table[i] = e.next;
				} else {
					prev.next = e.next;
				}
				size--;
				modCount++;
				return e.getValue();
			}
		}
		return null;
	}

	@Override
	public void clear() {
		for (int i = 0; i < table.length; i++) {
			table[i] = null;
		}
		size = 0;
		modCount++;
	}

	@Override
	public int size() {
		return size;
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		return new AbstractSet<Map.Entry<K, V>>() {
			@Override
			public Iterator<Map.Entry<K, V>> iterator() {
				return new Iterator<Map.Entry<K, V>>() {
					// A put that only replaces a value leaves modCount unchanged, so an iterator
					// still accepts it.
					private final int expected = modCount;
					private int index;
					private Entry<K, V> next = advance(null);
					private Entry<K, V> current;

					private Entry<K, V> advance(Entry<K, V> from) {
						Entry<K, V> e = from == null ? null : from.next;
						while (e == null && index < table.length) {
							e = table[index++];
						}
						return e;
					}

					@Override
					public boolean hasNext() {
						return next != null;
					}

					@Override
					public Map.Entry<K, V> next() {
						if (modCount != expected) {
							throw new ConcurrentModificationException();
						}
						if (next == null) {
							throw new NoSuchElementException();
						}
						current = next;
						next = advance(current);
						return current;
					}
				};
			}

			@Override
			public int size() {
				return size;
			}
		};
	}
}
