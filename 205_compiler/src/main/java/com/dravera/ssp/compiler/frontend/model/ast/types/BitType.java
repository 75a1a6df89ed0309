package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * This class represents the bit types of the IEC inheriting from TypeEnumeration.
 * 
 */
public class BitType extends ElementaryType {

	/**
	 * lowerBound
	 */
	private long lowerBound;
	/**
	 * upperBound
	 */
	private long upperBound;
	/**
	 * defaultValue
	 */
	private long defaultValue;

	/**
	 * Constructor.
	 */
	public BitType() {
		// default
	}

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            Corresponding {@link TypeEnumeration}
	 */
	public BitType(TypeEnumeration type) {
		// Name, qualifier, default and bounds are copied once from the enumeration constant. Later
		// changes through the setters do not touch the constant.
		setTypeName(type.getTypeName());
		setTypeQualifier(type);
		// getDefaultValueObject must be non-null for this constant, or construction fails.
		defaultValue = type.getDefaultValueObject().longValue();
		lowerBound = type.getLowerBoundLong();
		upperBound = type.getUpperBoundLong();
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseBitType(this);
		}
	}

	/**
	 * Method to get the defaultValue of the elementary type.
	 * 
	 * @return defaultValue
	 */
	public long getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Method to get the lowerBound of the elementary type.
	 * 
	 * @return lowerBound
	 */
	public long getLowerBound() {
		return lowerBound;
	}

	/**
	 * Method to get the upperBound of the elementary type as long value.
	 * 
	 * @return upperBound
	 */
	public long getUpperBound() {
		return upperBound;
	}

	/**
	 * The setters do not check that lower is at most upper, or that the default lies within the
	 * bounds.
	 */
	public void setDefaultValue(long defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setLowerBound(long lowerBound) {
		this.lowerBound = lowerBound;
	}

	public void setUpperBound(long upperBound) {
		this.upperBound = upperBound;
	}

	@Override
	public String toString() {
		String output = "[BitType]\n";
		output += this.getClass().toString() + "\n";
		output += "Name: " + getTypeName() + "\n";
		output += describeLocation();
		return output;
	}

	@Override
	public boolean matches(IType type) {
		// Two bit types match only when both the class and the qualifier are identical. Types with
		// the same size but different qualifiers do not match.
		return ((type instanceof BitType) && (type.getTypeQualifier() == this.getTypeQualifier()));
	}

}
