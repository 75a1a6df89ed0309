/*
 * Wraps either a real graph value, identified by that value, or a virtual placeholder, identified
 * by a number from a shared counter. Equality, hashing and ordering keep the two kinds apart.
 * Virtual placeholders sort before all real ones.
 */
package com.dravera.pas.services.core.logic.graph.vertex.ui;

class Virtualizable<V extends Comparable<V>> implements Comparable<Virtualizable<V>> {
	/**
	 * Incremented by every use of the two-argument constructor, even when virtual is false.
	 */
	static long virtualIdGenerator = 0;
	V v;
	boolean virtual = false;
	long virtualId;

	public Virtualizable(V v) {
		this.v = v;
	}

	public Virtualizable(V v, boolean virtual) {
		this.virtual = virtual;
		this.v = v;
		this.virtualId = virtualIdGenerator++;
	}

	@Override
	public String toString() {
		if (virtual) {
			return "<_:" + virtualId + ">";
		} else {
			return "<" + v.toString() + ">";
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Virtualizable) {
			Virtualizable<?> other = (Virtualizable<?>) o;
			if (this.virtual) {
				if (other.virtual) {
					return this.virtualId == other.virtualId;
				}
				return false;
			} else {
				if (other.virtual) {
					return false;
				}
				return this.v.equals(other.v);
			}
		}
		return false;
	}

	@Override
	public int compareTo(Virtualizable<V> o) {
		if (this.virtual) {
			if (o.virtual) {
				// Virtual placeholders order by creation id, for example id 3 before id 5.
				return new Long(this.virtualId).compareTo(o.virtualId);
			}
			return -1;
		}
		if (o.virtual) {
			return 1;
		}
		return this.v.compareTo(o.v);
	}

	@Override
	public int hashCode() {
		if (this.virtual) {
			// Hashes the "<_:id>" text, so placeholders that are equal by id also hash equally.
			return this.toString().hashCode();
		}
		return v.hashCode();
	}
}
