package com.dravera.pas.platform.interaspect.interfaceModel.arrays;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl;

/**
 * Proxy for an inclusive index range of an array variable. Equality and hash use the array
 * variable's ID and both bounds.
 */
public class ArrayRangeWrapper extends ArrayIndexVarProxyImpl {
	private int _lowerIndex, _upperIndex;

	/**
	 * The hash is cached on first use, with 0 meaning not yet computed. Changing bounds afterwards
	 * leaves it stale, so don't mutate a wrapper held in a hashed collection.
	 */
	private int fHashCode = 0;

	/**
	 *
	 * @param arrayIndexVar
	 *            A real array variable wrapped by the proxy
	 * @param lowerIndex
	 *            The first array index covered by this range
	 * @param upperIndex
	 *            The last array index covered by this range
	 * @param connected
	 *            Whether or not the range wrapped by this proxy is
	 *            connected to anything
	 */
	public ArrayRangeWrapper(final IMAbstractVariable arrayIndexVar, final int lowerIndex, final int upperIndex,
			final boolean connected) {
		super.setArrayVar(arrayIndexVar);
		super.setConnected(connected);

		this._lowerIndex = lowerIndex;
		this._upperIndex = upperIndex;
	}

	/**
	 * The hashcode of this range depends on the id of the wrapped array
	 * variable and on the lower and upper index.
	 */
	@Override
	public int hashCode() {
		if (this.fHashCode == 0) {
			int result = 23;

			result = HashCodeUtil.hash(result, this.getArrayVar().getId().hashCode());
			result = HashCodeUtil.hash(result, this.getLowerIndex());
			result = HashCodeUtil.hash(result, this.getUpperIndex());

			this.fHashCode = result;
		}

		return this.fHashCode;
	}

	@Override
	public boolean equals(final Object obj) {
		// Null, non-wrappers, and wrappers lacking an array variable fall back to superclass
		// equality.
		if ((obj == null) || !(obj instanceof ArrayRangeWrapper)) {
			return super.equals(obj);
		}

		final ArrayRangeWrapper temp = (ArrayRangeWrapper) obj;

		if ((temp.getArrayVar() != null) && (this.getArrayVar() != null)) {
			if (temp.getArrayVar().getId().equals(this.getArrayVar().getId()) &&
					(temp._lowerIndex == this._lowerIndex) && (temp._upperIndex == this._upperIndex)) {
				return true;
			}

			return false;
		}

		return super.equals(obj);
	}

	public int getLowerIndex() {
		return this._lowerIndex;
	}

	public void setLowerIndex(final int index) {
		this._lowerIndex = index;
	}

	public int getUpperIndex() {
		return this._upperIndex;
	}

	public void setUpperIndex(final int index) {
		this._upperIndex = index;
	}

	@Override
	public void finalize() throws Throwable {
	}

	/**
	 * Returns the whole array's type, not an element type.
	 */
	@Override
	public AIfaceDataType getDatatype() {
		return super.getArrayVar().getDatatype();
	}

	@Override
	public String getInterfaceName() {
		// Example: "values" covering 0..99 becomes "values[0..99]".
		return super.getArrayVar().getInterfaceName() + "[" + this._lowerIndex + ".." + this._upperIndex + "]";
	}

	@Override
	public String getDisplayName() {
		String name = super.getArrayVar().getDisplayName();

		// Keeps only the text after the last dot, or the whole name if there is none: "a.b.values"
		// gives "values[100..199]".
		name = name.substring(name.lastIndexOf('.') + 1, name.length());

		return name + "[" + this._lowerIndex + ".." + this._upperIndex + "]";
	}
}
