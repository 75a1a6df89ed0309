package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * This class represents the properties every EQ operator have and serves to encapsulate the type checks
*/
public abstract class EqualityOperator extends AOperator
{
    ////////////////////////////////////////////////////////////  method implementations  /////////////////////////////////////////////////////////////

    //
    // Method:   getResultType
    //
    // 
    /**
     * Checks if <code>lhsType</code> and <code>rhsType</code> can be compared and if true BOOL is returned.
     * Two derived types must have the same interface string; otherwise a common type must exist
     * 
     * @param lhsType
     * 		  The type of the left hand side 'expression'.
     * 
     * @param rhsType
     * 		  The type of the right hand side 'expression'.
     * 
     * @param isLoggingNeeded
     * 		  If true and a problem occurs a problem report will be generated. 
     * @return the IType instance representing the result of the operation of the lhs and rhs types, if they are convertible; null otherwise
     */

	 @Override
    public IType getResultType(final IType lhsType, final IType rhsType, final boolean isLoggingNeeded)
    {
         // On success the BOOL type is looked up from InternalTypes instead of being created
         // through TypeFactory as in the other operator classes.
         IType loResultType = null;   // default
         // Stays UNDEFINED unless a check succeeds. Two derived types match only if their
         // interface strings are equal ignoring case, and BOOL then just marks success. A derived
         // type paired with a non-derived one falls through to getCommonType.
         TypeEnumeration eCommonType = TypeEnumeration.UNDEFINED;
         
         // execute, if the lhs and rhs are defined
         if (lhsType!=null && rhsType!=null)
         {	 
        	 // if both are derived, compare their interfaces; otherwise the common type check has to be done
        	 if (lhsType.isAnyDerived() && rhsType.isAnyDerived())
        	 {
        		 // check for identical types
        		 if (lhsType.getInterfaceString().equalsIgnoreCase(rhsType.getInterfaceString()))
        			 eCommonType = TypeEnumeration.BOOL;
        	 }
        	 else
        	 {
        		 // determine the common type of rhs and lhs
        		 eCommonType = TypeConversion.getCommonType(lhsType.getTypeQualifier(), rhsType.getTypeQualifier());
        	 }
             // at this point check only if the types match
             if (eCommonType != TypeEnumeration.UNDEFINED) // test done
             {
            	 // look up the BOOL type
                 loResultType = InternalTypes.lookupType(ETypeData.BOOL.getName());
             }
             else // conversion not valid -> error
             {
            	 // Neither interface equality nor a common type was found, so the result stays
            	 // null.
            	 if (isLoggingNeeded)
            		 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Types are not compatible, they can't be compared with each other");
             }
         }
         else // type(s) not defined
         {
        	 // A missing operand type counts as INTERNAL_ERROR and is reported only when logging
        	 // is requested.
        	 if (isLoggingNeeded)
        		 addLocatedProblem(getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of equality operation not defined");
         }
         
         // return result
         return loResultType;
    }
}
