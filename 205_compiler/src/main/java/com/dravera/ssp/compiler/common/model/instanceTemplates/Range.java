package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

/**
 * An index range of an array, both bounds included; ranges with the same bounds are equal, so a
 * range can key a map of array elements.
 */
public class Range extends Region {

	private static final long serialVersionUID = 1L;

	public Range(long lower, long upper) {
		super(lower, upper);
	}

	/**
	 * The range of the single index.
	 */
	public Range(long index) {
		super(index, index);
	}

	public Range(IRange range) {
		super(range.lower(), range.upper());
	}

	/**
	 * Whether the index lies within the bounds.
	 */
	public boolean contains(long index) {
		return index >= lower() && index <= upper();
	}
}
