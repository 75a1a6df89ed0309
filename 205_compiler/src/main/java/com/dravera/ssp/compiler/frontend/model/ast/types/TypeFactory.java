package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Factory class to create blank type objects for parser requests.
 * 
 */
public class TypeFactory {

	
	/**
	 * Private constructor; the factory only offers static methods.
	 */
	private TypeFactory() {
	
	}
	
	
	/**
	 * Factory method for elementary types.
	 * 
	 * @param typeQualifier enumeration qualifier
	 * @return type object of desired type
	 */
	public static IType createElementaryType(TypeEnumeration typeQualifier) {
		// The checks run in this order, and the first predicate that holds decides the class. A
		// type class that reports several categories therefore gets the earliest one. Returns null
		// when the qualifier has no type class or one outside these categories, so callers must
		// handle null.
		IType resultType;
		
		/* get class */
		if (typeQualifier._typeClass == null) {
			resultType = null;
		}
		else if (typeQualifier._typeClass.isAnyInt()) {
			/* create integral elementary type */
			resultType = new IntegralType(typeQualifier);
		}
		else if (typeQualifier._typeClass.isAnyReal()) {
			/* create real elementary type */
			resultType = new RealType(typeQualifier);
		}
		else if (typeQualifier._typeClass.isAnyBit()) {
			/* create bit elementary type */
			resultType = new BitType(typeQualifier);
		}
		else if (typeQualifier._typeClass.isTime()) {
			/* create time elementary type */
			resultType = new TimeType(typeQualifier);
		}
		else if (typeQualifier._typeClass.isDate()) {
			/* create date elementary type */
			resultType = new DateType(typeQualifier);
		}
		else if (typeQualifier._typeClass.isTimeOfDay()) {
			/* create time of day elementary type */
			resultType = new TimeOfDayType(typeQualifier);
		}
		else if (typeQualifier._typeClass.isDateAndTime()) {
			/* create date-and-time elementary type */
			resultType = new DateAndTimeType(typeQualifier);
		} else if(typeQualifier._typeClass.isUndefined()) {
			resultType = new UndefinedType(typeQualifier);
		} else {
			resultType = null;
		}
		
		/* done */
		return resultType;
	}
}
