package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * This class represents properties every bool operator have and serves to encapsulate the type checks
*/
public abstract class BoolOperator extends AOperator
{
    ////////////////////////////////////////////////////////////  method implementations  /////////////////////////////////////////////////////////////

    //
    // Method:   getResultType
    //
    // 
    /**
     * Checks if an implicit conversion of <code>lhsType</code> and <code>rhsType</code> is possible and if yes BOOL is returned.
     * The implicit conversion is only allowed, if both are elementary and their common type is "BOOL"
     * 
     * @param lhsType
     * 		  Type of the lhs expression.
     * 
     * @param rhsType
     * 		  Type of the rhs expression.
     *
     * @param isLoggingNeeded
     * 		  If true and a problem occurs a problem report will be generated.
     * 
     * @return Null if lhsType and rhsType can't be converted or BOOL if they can.
     */
	 @Override
    public IType getResultType(final IType lhsType, final IType rhsType, final boolean isLoggingNeeded)
    {
         // Null means the operands were rejected. On success the result is always a new BOOL,
         // whatever the operand types were.
         IType loResultType = null;   // default is null
         boolean isLhsLegal = false;
         boolean isRhsLegal = false;
         
         // execute, if the lhs and rhs are defined
         if (lhsType!=null && rhsType!=null)
         {
             // Check if the bool operation is allowed
             // LHS
        	 isLhsLegal = (lhsType.isAnyElementary());
        	 // RHS
        	 isRhsLegal = (rhsType.isAnyElementary());
        	 
             // check static type compatibility
             if (isLhsLegal && isRhsLegal)
             {
                 // Elementary operands are not enough: their common type must be exactly BOOL. For
                 // example, BOOL with BOOL gives BOOL, while two numeric types that do share a
                 // common numeric type are still refused.
                 if (TypeConversion.getCommonType(lhsType.getTypeQualifier(), rhsType.getTypeQualifier()) == TypeEnumeration.BOOL) // if bool->bool the result is of type bool
                 {
                     // Create new IType instance of type BOOL
                     loResultType = TypeFactory.createElementaryType(TypeEnumeration.BOOL);
                 }
                 else if (isLoggingNeeded)
                 {
                	 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "The Accumulator and the Operand both need to be of type BOOL");
                 }
             }
             else // conversion not legal -> error
             {
            	 // Reached when at least one operand is not elementary. The report is written only
            	 // if isLoggingNeeded is true.
            	 if (isLoggingNeeded)
            		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'BOOL'");
             }
         }
         else // type(s) not defined
         {
        	 // A missing operand type counts as INTERNAL_ERROR. The method still returns null
        	 // quietly when logging is off.
        	 if (isLoggingNeeded)
        		 addLocatedProblem(getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of bool operation not defined");
         }
         
    	 // return result
         return loResultType;
    }
}
