package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * This class represents the basic date and time types of the IEC inheriting from TypeEnumeration.
 * 
 * 
 */
public class DateAndTimeType extends ElementaryType {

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
	public DateAndTimeType() {
	}

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            Corresponding {@link TypeEnumeration}
	 */
	public DateAndTimeType(TypeEnumeration type) {
		setTypeName(type.getTypeName());
		setTypeQualifier(type);
		// Values are copied from the enumeration constant, which must supply a non-null default
		// value object.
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

	/**
	 * The bounds setters accept any values, including a lower bound above the upper bound.
	 */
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
			((IAstBaseWalker) walker).traverseDateAndTimeType(this);
		}
	}

	@Override
	public String toString() {
		String output = "[DateAndTimeType]\n";
		output += this.getClass().toString() + "\n";
		output += "Name: " + getTypeName() + "\n";
		output += describeLocation();
		return output;
	}

	@Override
	public boolean isAnyDate() {
		// Answers true unconditionally, even for a node built with the default constructor and no
		// qualifier.
		return true;
	}

	@Override
	public boolean matches(IType type) {
		// Exact class and qualifier are both required, so a DateType never matches a
		// DateAndTimeType.
		return ((type instanceof DateAndTimeType) && (type.getTypeQualifier() == this.getTypeQualifier()));
	}

}
