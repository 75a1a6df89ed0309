/*
 * Models an elementary time type whose name, qualifier, default value and bounds are copied from a
 * TypeEnumeration entry when built with a qualifier. With the no-argument constructor this class
 * sets none of them, leaving the long fields at 0 until the setters are used. It answers true to
 * isTime, and matches accepts only another TimeType with the same qualifier.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * Represents a time type.
 */
public class TimeType extends ElementaryType {
	
	/**
	 * Default value.
	 */
	private long defaultValue;
	/**
	 * Lower bound.
	 */
	private long lowerBound;
	/**
	 * Upper bound.
	 */
	private long upperBound;

	
	/**
	 * Constructor for anonymous type declarations (all parameters unset).
	 */
	public TimeType() {
		super();
	}
	
	/**
	 * Standard parameterized constructor for internal type association nodes.
	 * 
	 * @param qualifier type qualifier
	 */
	public TimeType(TypeEnumeration qualifier) {
		super();
		super.setTypeName(qualifier.getTypeName());
		super.setTypeQualifier(qualifier);
		// The default value object is converted to a long, dropping any fractional part.
		this.defaultValue = qualifier.getDefaultValueObject().longValue();
		this.lowerBound = qualifier.getLowerBoundLong();
		// These values are copied once; the setters below change only this instance.
		this.upperBound = qualifier.getUpperBoundLong();
	}
	
	
	public long getDefaultValue() {
		return defaultValue;
	}
	
	public void setDefaultValue(long defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	public long getLowerBound() {
		return lowerBound;
	}
	
	public void setLowerBound(long lowerBound) {
		this.lowerBound = lowerBound;
	}
	
	public long getUpperBound() {
		return upperBound;
	}
	
	public void setUpperBound(long upperBound) {
		this.upperBound = upperBound;
	}

	
	/*
	 * @see AAstNode#acceptWalker(IAstWalker)
	 */
	@Override
	public void acceptWalker(IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker)astWalker).traverseTimeType(this);
		}
	}
	
	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String resultString;
		
		resultString = "[TimeType]\n";
		resultString += this.getClass().toString() + "\n";
		resultString += "Name: " + super.getTypeName() + "\n";
		resultString += this.describeLocation();
		
		/* done */
		return resultString;
	}
	
	/*
	 * @see IType#isTime()
	 */
	@Override
	public boolean isTime() {
		return true;
	}
	
	/*
	 * @see IType#matches
	 */
	@Override
	public boolean matches(IType other) {
		// Both checks must hold, so a TimeOfDayType sharing the qualifier is still rejected by the
		// instanceof test.
		return (other instanceof TimeType && 
				other.getTypeQualifier() == super.getTypeQualifier());
	}
}
