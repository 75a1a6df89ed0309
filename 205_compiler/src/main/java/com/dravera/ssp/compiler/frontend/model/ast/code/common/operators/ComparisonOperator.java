package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * This class represents properties every comparison operator have and serves to encapsulate the type checks
*/
public abstract class ComparisonOperator extends AOperator
{
    ////////////////////////////////////////////////////////////  method implementations  /////////////////////////////////////////////////////////////

    //
    // Method:   getResultType
    //
    // 
    /**
     * Checks if an implicit conversion of <code>lhsType</code> and <code>rhsType</code> is possible and if yes BOOL is returned.
     * The implicit conversion is only allowed, if both are elementary and have a common type 
     * 
     * @param lhsType
     * 		  The type of the left hand side 'expression'.
     * 
     * @param rhsType
     * 		  The type of the right hand side 'expression'.
     * 
     * @param isLoggingNeeded
     * 		  If true and a problem occurs a problem report will be generated.
    
     * @return the IType instance representing the result of the operation of the lhs and rhs types, if they are conversionable; null otherwise
     */
	 @Override
    public IType getResultType(final IType lhsType, final IType rhsType, final boolean isLoggingNeeded)
    {
         // Null means not comparable. When accepted, the result is BOOL, never the operands'
         // common type.
         IType loResultType = null;   // default is null
         boolean isLhsLegal = false;
         boolean isRhsLegal = false;
         
         // execute, if the lhs and rhs are defined
         if (lhsType!=null && rhsType!=null)
         {
             // Check if the comparison operation is allowed
             // LHS
        	 isLhsLegal = (lhsType.isAnyElementary());
        	 // RHS
        	 isRhsLegal = (rhsType.isAnyElementary());
        	 
             // Any two elementary types that have a common type are comparable. For example, two
             // numeric types that widen to one type yield BOOL, not the widened type.
             if (isLhsLegal && isRhsLegal) // legal types for comparison operation -> continue
             {
            	 // Check compatibility via the common type
                 if (TypeConversion.getCommonType(lhsType.getTypeQualifier(), rhsType.getTypeQualifier()) != TypeEnumeration.UNDEFINED)
                 {
                	 // Types can be converted -> create new IType instance of type BOOL
                     loResultType = TypeFactory.createElementaryType(TypeEnumeration.BOOL);
                 }
                 else // types can't be converted -> error
                 {
                	 if (isLoggingNeeded)
                		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "No implicit conversion possible");
                 }
             }
             else // conversion not legal -> error
             {
            	 // At least one operand is not elementary, so the comparison is refused. A report
            	 // is written only with logging on.
            	 if (isLoggingNeeded)
            		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_ELEMENTARY'");
             }
         }
         else // type(s) not defined
         {
        	 // With null operand types the result is always null, and a report appears only when
        	 // logging is requested.
        	 if (isLoggingNeeded)
        		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "lhs/rhs expression(s) of comparison operation not defined");
         }
         
         // return result
         return loResultType;
    }
}
