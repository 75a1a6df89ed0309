package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * This class encapsulates the type checks of the addition and subtraction operators.
 *     
*/
public abstract class AddSubOperator extends AOperator
{
    ////////////////////////////////////////////////////////////  method implementations  /////////////////////////////////////////////////////////////

    //
    // Method:   getResultType
    //
    // 
    /**
     * Checks if an implicit conversion of <code>lhsType</code> and <code>rhsType</code> is possible and if true the common type is returned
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
         // Null is the failure result. Every rejected case below leaves it null, so callers must
         // test for null. A problem report is written only when isLoggingNeeded is true.
         IType loResultType = null;   // add/sub operator, the result is of type null in default
         // Stays UNDEFINED unless both operands pass the category check and getCommonType finds a
         // conversion.
         TypeEnumeration eCommonType = TypeEnumeration.UNDEFINED;
         boolean isLhsLegal = false;
         boolean isRhsLegal = false;
         
         // execute, if the lhs and rhs are defined
         if (lhsType != null && rhsType != null)
         {
             // Check if it is legal to add/sub the values (only numeric values -> ANY_NUM, ANY_TIME
             // LHS
        	 isLhsLegal = ((lhsType.isAnyNum()) || (lhsType.isTime()));
        	 // RHS
        	 isRhsLegal = ((rhsType.isAnyNum()) || (rhsType.isTime()));
        	 
             // Each operand must be ANY_NUM or a time type. A pair that mixes the two passes this
             // check and then depends on getCommonType alone to be accepted or rejected.
             if (isLhsLegal && isRhsLegal) // legal types for add/sub -> continue
             {
                 // determine the common types of rhs and lhs
                 // Elementary types only!
                 eCommonType = TypeConversion.getCommonType(lhsType.getTypeQualifier(), rhsType.getTypeQualifier());

                 // check, if the types can be converted
                 if (eCommonType != TypeEnumeration.UNDEFINED)
                 {    
                	 // types can be converted -> create new IType instance of the common type
                     loResultType = TypeFactory.createElementaryType(eCommonType);
                 }
                 else // type can't be converted -> error
                 {
                	 // UNDEFINED means both categories were legal but no implicit conversion
                	 // exists, so the result stays null.
                	 if (isLoggingNeeded)
                		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted.");
                 }
             }
             else // conversion not legal -> error
             {
            	 if (isLoggingNeeded)
            		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_NUM' or 'ANY_TIME'");
             }
         }
         else // type(s) not defined
         {
        	 // A missing operand type is reported as INTERNAL_ERROR, not TYPE_MISMATCH. With
        	 // logging off the method just returns null.
        	 if (isLoggingNeeded)
        		 addLocatedProblem(getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of add/sub operation not defined");
         }
         
         // return result
         return loResultType;
    }
}
