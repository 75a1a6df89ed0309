package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * This class represents the basic date types of the IEC inheriting from TypeEnumeration.
 * 
 * 
 */
public class DateType extends ElementaryType {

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
	public DateType() {
	}

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            Corresponding {@link TypeEnumeration}
	 */
	public DateType(TypeEnumeration type) {
		setTypeName(type.getTypeName());
		setTypeQualifier(type);
		// The enumeration constant must supply a non-null default value object, or construction
		// fails.
		defaultValue = type.getDefaultValueObject().longValue();
		lowerBound = type.getLowerBoundLong();
		upperBound = type.getUpperBoundLong();
	}

	/**
	 * Method to get the defaultValue of the elementary type.
	 * 
	 * @return defaultValue
	 */
	public long getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(long defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Method to get the lowerBound of the elementary type as long value.
	 * 
	 * @return lowerBound
	 */
	public long getLowerBound() {
		return lowerBound;
	}

	public void setLowerBound(long lowerBound) {
		this.lowerBound = lowerBound;
	}

	/**
	 * Method to get the upperBound of the elementary type as long value.
	 * 
	 * @return upperBound
	 */
	public long getUpperBound() {
		return upperBound;
	}

	public void setUpperBound(long upperBound) {
		this.upperBound = upperBound;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseDateType(this);
		}
	}

	@Override
	public String toString() {
		String output = "[DateType]\n";
		output += this.getClass().toString() + "\n";
		output += "Name: " + getTypeName() + "\n";
		output += describeLocation();
		return output;
	}

	@Override
	public boolean isAnyDate() {
		// Always true, independent of the qualifier lookup used in AType.
		return true;
	}

	@Override
	public boolean matches(IType type) {
		// Requires the same class and the same qualifier.
		return ((type instanceof DateType) && (type.getTypeQualifier() == this.getTypeQualifier()));
	}

}
