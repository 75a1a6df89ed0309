/*
 * Models an elementary time-of-day type whose name, qualifier, default value and bounds come from
 * a TypeEnumeration entry when built with a qualifier. The no-argument constructor sets none of
 * these here, so the three long fields stay at 0 until the setters change them. The type answers
 * true to isAnyDate, and matches accepts only another TimeOfDayType carrying the same qualifier.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * Represents a time of day type.
 * 
 */
public class TimeOfDayType extends ElementaryType {
	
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
	public TimeOfDayType() {
		super();
	}
	
	/**
	 * Standard parameterized constructor for internal type association nodes.
	 * 
	 * @param qualifier type qualifier
	 */
	public TimeOfDayType(TypeEnumeration qualifier) {
		super();
		super.setTypeName(qualifier.getTypeName());
		super.setTypeQualifier(qualifier);
		// The enumeration's default value object is narrowed to a long, so any fractional part it
		// held is dropped.
		this.defaultValue = qualifier.getDefaultValueObject().longValue();
		this.lowerBound = qualifier.getLowerBoundLong();
		// Bounds are copied once here; later changes through the setters affect only this
		// instance, not the enumeration entry.
		this.upperBound = qualifier.getUpperBoundLong();
	}
	
	
	public long getDefaultValue() {
		return this.defaultValue;
	}
	
	public void setDefaultValue(long i) {
		this.defaultValue = i;
	}
	
	public long getLowerBound() {
		return this.lowerBound;
	}
	
	public void setLowerBound(long i) {
		this.lowerBound = i;
	}
	
	public long getUpperBound() {
		return this.upperBound;
	}
	
	public void setUpperBound(long i) {
		this.upperBound = i;
	}
	
	
	/*
	 * @see AAstNode#acceptWalker(IAstWalker)
	 */
	@Override
	public void acceptWalker(IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker)astWalker).traverseTimeOfDayType(this);
		}
	}
	
	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String resultString;
		
		resultString = "[TimeOfDayType]\n";
		resultString += this.getClass().toString() + "\n";
		resultString += "Name: " + super.getTypeName() + "\n";
		resultString += this.describeLocation();
		
		/* done */
		return resultString;
	}
	
	/*
	 * @see IType#isAnyDate()
	 */
	@Override
	public boolean isAnyDate() {
		return true;
	}
	
	/*
	 * @see IType#matches
	 */
	@Override
	public boolean matches(IType other) {
		// Requires both the same class and the same enum constant, so a TimeType with an equal
		// qualifier still fails the instanceof test and does not match.
		return (other instanceof TimeOfDayType && 
				other.getTypeQualifier() == super.getTypeQualifier());
	}
}
