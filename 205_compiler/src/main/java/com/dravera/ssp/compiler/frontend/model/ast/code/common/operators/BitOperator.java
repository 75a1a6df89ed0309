package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * This class represents specific properties for the bit operators and serves to encapsulate the type checks.
 * In addition it keeps a NOT flag with the methods setNot() and checkIfNot().
 * 
*/
public abstract class BitOperator extends AOperator
{
	//////////////////////////////////////////////////////////// member variables  /////////////////////////////////////////////////////////////
	private boolean negated = false;   // NOT-flag
	
	////////////////////////////////////////////////////////////  method implementations  /////////////////////////////////////////////////////////////

	//
	// Method:   getResultType
	//
	// 
	/**
	 * Checks if an implicit conversion of <code>lhsType</code> and <code>rhsType</code> is possible and if true the common type is returned.
	 * <p>
	 * (Bit operations are allowed for 'ANY_BIT' kind of variables)
	 * 
	 * @param lhsType
	 * 		  The type of the left hand side.
	 * 
	 * @param rhsType
	 * 		  The type of the right hand side
	 * 
	 * @param isLoggingNeeded
	 * 		  If true and a problem occurs a problem report will be generated.
	 * 
	 * @return the IType instance representing the result of the operation of the lhs and rhs types, if they are conversionable; null otherwise
	 */
	 @Override
	public IType getResultType(final IType lhsType, final IType rhsType, final boolean isLoggingNeeded)
	{
		 // Null signals rejection for every failed branch below. The caller gets no other
		 // indication when logging is off.
		 IType loResultType = null;   // default is null
		 boolean isLhsLegal = false;
		 boolean isRhsLegal = false;
		 
		 // common type of lhs and rhs
		 TypeEnumeration eCommonType = TypeEnumeration.UNDEFINED;
		 
		 // execute, if the lhs and rhs are defined
		 if (lhsType!=null && rhsType!=null)
		 {
			 // Check if the bit operation is allowed
			 // LHS
			 isLhsLegal = (lhsType.isAnyBit());
			 // RHS
        	 isRhsLegal = (rhsType.isAnyBit());
			 
			 // Both operands must be ANY_BIT. Numeric or other elementary types are rejected here
			 // even when they would share a common type.
			 if (isLhsLegal && isRhsLegal) // legal types for bit operation -> continue
			 {
				 // determine the common type of rhs and lhs
				 // Elementary types only!
				 eCommonType = TypeConversion.getCommonType(lhsType.getTypeQualifier(), rhsType.getTypeQualifier());
				 
				 // elementary types can be converted
				 if (eCommonType != TypeEnumeration.UNDEFINED)
				 {
					 // types can be converted -> create new IType instance of the common type
					 loResultType = TypeFactory.createElementaryType(eCommonType);
				 }
				 else // elementary types can't be converted => error
				 {
					 // Both operands passed the ANY_BIT check but have no implicit conversion to
					 // each other, so the result stays null.
					 if (isLoggingNeeded)
						 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted");
				 }
			 }
			 else // conversion not legal -> error
			 {
				 if (isLoggingNeeded)
					 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_BIT'");
			 }
		 }
		 else // type(s) not defined
		 {
			 // A null operand type is reported as INTERNAL_ERROR rather than TYPE_MISMATCH, and
			 // only when logging is requested.
			 if (isLoggingNeeded)
				 addLocatedProblem(getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of bit operation not defined");
		 }
		 
		 // return result
		 return loResultType;
	}
	
	//
	// Method:   setNot
	//
	// 
	/**
     * Sets the NOT flag to true.
     * 
     * @return void
     */
	public void setNot()
	{
		// The flag can only be set, never cleared. Once set, it stays true for the rest of this
		// node's life.
		negated = true;
	}
	
	//
	// Method:   checkIfNot
	//
	// 
	/**
     * Retrieves the status of the NOT flag.
     * 
     * @return true if the NOT flag is set
     */
	public boolean checkIfNot()
	{
		// getResultType never reads this flag, so negation does not change the computed result
		// type.
		return negated;
	}
	
}
