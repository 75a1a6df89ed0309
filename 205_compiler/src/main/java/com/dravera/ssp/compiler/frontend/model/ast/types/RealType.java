package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * Type object representing types for floating point numbers
 * per IEC-61131-3 table 10
 * 
 */
public class RealType extends ElementaryType {
	
	
	
	// ##################### Member variables #########################
	
	
	
	/** Value of the lower bound */
	private double lowerBound;
	
	
	
	/** Value of the upper bound */
	private double upperBound;
	
	
	
	/**
	 * The default value of the type
	 */
	private double defaultValue;
	
	
	
	// #################### Constructors ###########################
	
	
	
	public RealType() {
		
		
		
	}
	
	
	
	/**
	 * Name, qualifier, default value and both bounds are all taken from the given qualifier.
	 */
	public RealType(TypeEnumeration typeQual) {
		
		super();
		
		setTypeName(typeQual.getTypeName());
		setTypeQualifier(typeQual);
		
		// The qualifier's numeric default object is converted to double.
		defaultValue	= typeQual.getDefaultValueObject().doubleValue();
		lowerBound		= typeQual.getLowerBoundDouble();
		upperBound		= typeQual.getUpperBoundDouble();
		
	}
	
	
	
	// ##################### Getters and setters ###################
	
	
	
	/**
	 * @return Returns the upperBound.
	 */
	public double getUpperBound() {
		return upperBound;
	}
	
	
	
	/**
	 * @param upperBound The upperBound to set.
	 */
	public void setUpperBound(double upperBound) {
		// This setter only stores the value. It does not check it against the lower bound or the
		// default value.
		this.upperBound = upperBound;
	}
	
	
	
	/**
	 * @return Returns the lowerBound.
	 */
	public double getLowerBound() {
		return lowerBound;
	}
	
	
	
	/**
	 * @param lowerBound The lowerBound to set.
	 */
	public void setLowerBound(double lowerBound) {
		this.lowerBound = lowerBound;
	}
	
	
	
	/**
	 * @return Returns the defaultValue.
	 */
	public double getDefaultValue() {
		return defaultValue;
	}
	
	
	
	/**
	 * @param defaultValue The defaultValue to set.
	 */
	public void setDefaultValue(double defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	
	
	// ###################### Special functions ######################
	
	
	
	/**
	 * @return
	 *   <code>true</code> if the given type is a real type
	 *   with the same type qualifier.
	 */
	@Override
	public boolean matches(IType rhs) {
		
		// Matching needs the same class and an identical qualifier. Bounds are not compared.
		return	(rhs instanceof RealType) &&
				(rhs.getTypeQualifier() == this.getTypeQualifier());
		
	}
	
	
	
	// ###################### AST methods ############################
	
	
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		// Only IAstBaseWalker walkers visit this node; any other walker is ignored.
		if(walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseRealType(this);
		
	}
	
	
	
	@Override
	public String toString() {
		String ret = "[RealType]\n" + getClass().toString() + "\n";
		ret += "Name: " + this.getTypeName() + "\n";
		ret += describeLocation();
		return ret;
	}

	
	
	@Override
	public boolean isAnyReal() {
		// Every real type belongs to AnyReal regardless of its qualifier.
		return true;
	}

	
	
}
