package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * Type object representing integral elementary PLC types, 
 * e.g. <code>byte</code> and <code>dint</code>, with their bounds.
 */
public class IntegralType extends ElementaryType {
	
	
	
	//##################### Member variables #####################################
	
	
	
	/** Value of the lower bound */
	private long lowerBound;
	
	
	
	/** Value of the upper bound */
	private long upperBound;
	
	
	
	/**
	 * The default value of the type
	 */
	private long defaultValue;
	
	
	
	// #################### Constructors ###################################
	
	
	
	/**
	 * Default constructor for deferred initialization
	 */
	public IntegralType() {
		
	}
	
	
	
	/**
	 * Name, qualifier, default value and both bounds are all taken from the given qualifier. The
	 * no-arg constructor leaves all of them unset.
	 */
	public IntegralType(TypeEnumeration typeQual) {
		super();
		
		setTypeName(typeQual.getTypeName());
		setTypeQualifier(typeQual);
		// The qualifier's numeric default object is widened to long.
		defaultValue	= typeQual.getDefaultValueObject().longValue();
		lowerBound		= typeQual.getLowerBoundLong();
		upperBound		= typeQual.getUpperBoundLong();
		
	}
	
	
	
	// ############################ Getters and setters ################
	
	
	
	/**
	 * @return Returns the upperBound.
	 */
	public long getUpperBound() {
		return upperBound;
	}

	
	
	/**
	 * @param upperBound The upperBound to set.
	 */
	public void setUpperBound(long upperBound) {
		// This setter only stores the value. It does not check it against the lower bound or the
		// default value.
		this.upperBound = upperBound;
	}

	
	
	/**
	 * @return Returns the lowerBound.
	 */
	public long getLowerBound() {
		return lowerBound;
	}

	
	
	/**
	 * @param lowerBound The lowerBound to set.
	 */
	public void setLowerBound(long lowerBound) {
		// This setter only stores the value. It does not check it against the upper bound or the
		// default value.
		this.lowerBound = lowerBound;
	}

	
	
	/**
	 * @return Returns the defaultValue.
	 */
	public long getDefaultValue() {
		return defaultValue;
	}

	
	
	/**
	 * @param defaultValue The defaultValue to set.
	 */
	public void setDefaultValue(long defaultValue) {
		this.defaultValue = defaultValue;
	}

	
	
	// ###################### AST methods #############################
	
	
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		// Only IAstBaseWalker walkers visit this node; any other walker is ignored without notice.
		if(walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseIntegralType(this);
		
	}

	
	
	@Override
	public String toString() {
		String ret = "[IntegralType]\n" + getClass().toString() + "\n";
		ret += "Name: " + this.getTypeName() + "\n";
		ret += describeLocation();
		return ret;
	}

	
	
	/**
	 * @return 
	 *   <code>true</code> if the given type is an integral type
	 *   with the same type qualifier.
	 */
	@Override
	public boolean matches(IType rhs) {
		
		// Matching needs the same class and an identical qualifier. Bounds are not compared, so a
		// type whose bounds were changed through the setters still matches its qualifier.
		return	(rhs instanceof IntegralType) &&
				(rhs.getTypeQualifier() == this.getTypeQualifier());
		
	}
	
	
	
}
