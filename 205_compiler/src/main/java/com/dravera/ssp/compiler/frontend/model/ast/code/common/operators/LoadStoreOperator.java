package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * This class represents properties every load/store operator have, serves to encapsulate the type checks and keeps a NOT flag.
*/
public abstract class LoadStoreOperator extends AOperator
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
     *
     * @param lhsType
     *    The type instance of the left hand side expression.
     * @param rhsType
     *    The type instance of the right hand side expression.
     *
     * @param isLoggingNeeded
     * 		  If true and a problem occurs a problem report will be generated.
     * 
     * @return the IType instance of the common type of the two operands; null otherwise
     */
     @Override
    public IType getResultType(final IType lhsType, final IType rhsType, final boolean isLoggingNeeded)
    {
         // Null means rejection in every failing branch. Otherwise the result is a new instance of
         // the operands' common type.
         IType loResultType = null;   // default
         boolean isLhsLegal = false;
         boolean isRhsLegal = false;
         
         // execute, if the lhs and rhs are defined
         if (lhsType!=null && rhsType!=null)
         {
             // LHS
        	 isLhsLegal = (lhsType.isAnyElementary());
        	 // RHS
        	 isRhsLegal = (rhsType.isAnyElementary());
        	 
             // Check if the load/store operation is allowed
        	 if (isLhsLegal && isRhsLegal) // legal types for load/store operation -> continue
             {
                 // try to determine the common type
        		 // elementary types only
                 final TypeEnumeration eCommonType = TypeConversion.getCommonType(lhsType.getTypeQualifier(), rhsType.getTypeQualifier()); 
                 
                 // Any pair of elementary types is accepted as long as getCommonType finds one.
                 // For example, two types that widen to a shared type return that shared type.
                 if (eCommonType != TypeEnumeration.UNDEFINED) // test was successful
                 {
                     // Create new IType instance of the common type
                     loResultType = TypeFactory.createElementaryType(eCommonType);
                 }
                 else // conversion not valid -> error
                 {
                	 // Both operands are elementary but have no implicit conversion, so the result
                	 // stays null.
                	 if (isLoggingNeeded)
                		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted");
                 }
             }
             else // conversion not legal -> error
             {
            	 // At least one operand is not elementary, for example a derived type, so it is
            	 // refused.
            	 if (isLoggingNeeded)
            		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_ELEMENTARY'");
             }
         }
         else // type(s) not defined
         {
        	 // When either operand type is null the result is null. A report is written only with
        	 // logging enabled.
        	 if (isLoggingNeeded)
        		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "lhs/rhs expression(s) load/store operation not defined");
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
		// This is a one-way switch: no method resets the flag, so it stays true once set.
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
		// The flag is independent of getResultType, which never reads it when computing the result
		// type.
		return negated;
	}
}
