/*
 * Immutable inclusive range of long bounds, readable through its own getters and through the
 * IRange accessors, with equality based on the two bounds.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

public class Subrange implements IRange {

	private static final long serialVersionUID = -3395318435122710679L;

	private final long lower;
	private final long upper;

	public Subrange(long lower, long upper) {
		this.lower = lower;
		this.upper = upper;
	}
	
	public long getLower() {
		return lower;
	}

	public long getUpper() {
		return upper;
	}

	@Override
	public long lower() {
		return lower;
	}

	@Override
	public long upper() {
		return upper;
	}

	@Override
	public long size() {
		// Bounds are inclusive: 1..3 gives 3 - 1 + 1 = 3.
		return upper - lower + 1;
	}

	@Override
	public Subrange clone() {
		return new Subrange(lower, upper);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Matches any IRange implementation by its bounds, not only another Subrange.
		IRange other = (IRange) obj;
		if (this.lower != other.lower())
			return false;
		if (this.upper != other.upper())
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Folds each 64-bit bound to 32 bits by XOR of its halves, as Long.hashCode does, and
		// combines the two with the multiplier 31.
		int result = 31 + (int) (lower ^ (lower >>> 32));
		return 31 * result + (int) (upper ^ (upper >>> 32));
	}
}
