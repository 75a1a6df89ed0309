package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * This class represents the MODULO-Operator.
 * 
*/
public class ModOperator extends MultiplyOperator
{

//////////////////////////////////////////////////////////////////////////////

	//
	// Method:   acceptWalker
	//
	// 
	/**
	 * Iterative walking... this is an overwritten method of 'AAstNode'. It checks if the given argument <code>_walker</code> can be casted to 
	 * an instance of <code>IAstBaseWalker</code>; if yes, it calls the 'traverseModOperator' method with itself as attribute.
	 * 
	 * @param _walker
	 *        The instance of the Starter Walker Interface.
	 *
	 * @return void -
	 */
	@Override
	public void acceptWalker(final IAstWalker _walker)
	{
		// Only an IAstBaseWalker is handed to traverseModOperator. Every other walker passes over
		// this node without error.
		if (_walker instanceof IAstBaseWalker)
			((IAstBaseWalker)_walker).traverseModOperator(this);
	}
	
	/**
	 * this method returns a string, which should help to identify the current object and its sourceline
	 *
	 * @return the identifying string
	 */
	@Override
	public String toString()
	{
		// The output is tag, runtime class, then location. When the location is null, a
		// placeholder is appended instead.
		String lsIdentifierText = new String("[ModOperator]\n") + this.getClass().toString() + "\n";
		SourceLocation loSourceLocation = getLocation();
		
		if (loSourceLocation != null)
			lsIdentifierText += loSourceLocation.toString();
		else
			lsIdentifierText += "[No source location available]";
		return lsIdentifierText;
	}
	
	//
	// Method:   getResultType
	//
	// 
	/**
	 * Checks if an implicit conversion of <code>lhsType</code> and <code>rhsType</code> is possible and if true the common type is returned.
	 * The implicit conversion is only possible if both types are of type 'ANY_INT'
	 * 
	 * @param lhsType
	 * 		  The type instance of the left hand side.
	 * 
	 * @param rhsType
	 * 		  The type instance of the right hand side
	 * 
	 * @param isLoggingNeeded
	 * 		  If true and a problem occurs a problem report will be generated.
 		 * 		  
	 * @return the IType instance representing the result of the operation of the lhs and rhs types, if they are conversionable; null otherwise
	 */
	 @Override
	public IType getResultType(final IType lhsType, final IType rhsType, final boolean isLoggingNeeded)
	{
		 // This overrides the inherited getResultType with a stricter operand rule. Null is
		 // returned for every rejected case.
		 IType loResultType = null;   // default is null
		 boolean isLhsLegal = false;
		 boolean isRhsLegal = false;
		 
		 // execute, if the lhs and rhs are defined
		 if (lhsType!=null && rhsType!=null)
		 {
			// Check if the modulo operation is allowed
			// LHS
			isLhsLegal = (lhsType.isAnyInt());
			// RHS
			isRhsLegal = (rhsType.isAnyInt());
			
			// Both operands must be ANY_INT, which is narrower than the ANY_NUM check in
			// DivOperator. A numeric operand outside ANY_INT is refused here even if a common type
			// would exist.
			if (isLhsLegal && isRhsLegal) // legal types for modulo operation -> continue
			{
				// determine the common type of rhs and lhs
				// Elementary types only!
				final TypeEnumeration eCommonType = TypeConversion.getCommonType(lhsType.getTypeQualifier(), rhsType.getTypeQualifier());
				
				// Both operands are integer types. The result takes their common type, for example
				// the wider of two integer types when one converts to the other.
				if (eCommonType != TypeEnumeration.UNDEFINED) // Elementary types can be converted
				{
					// types can be converted -> create new IType instance of the common type
					loResultType = TypeFactory.createElementaryType(eCommonType);
				}
				else // types can't be converted -> error
				{
					 // Both operands are ANY_INT but have no implicit conversion between them, so
					 // the result stays null.
					 if (isLoggingNeeded)
						 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted");
				}
			}
			else // conversion not legal -> error
			{
				
				// Reached when either operand is outside ANY_INT. The report is written only if
				// isLoggingNeeded is true.
				if (isLoggingNeeded)
					addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_INT'");
			}
		 }
		 else // type(s) not defined
		 {
			 // A null operand type is reported as INTERNAL_ERROR. With logging off the caller sees
			 // only the null result.
			 if (isLoggingNeeded)
				 addLocatedProblem(getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of modulo operation not defined");
		 }
		 
		 // return result
		 return loResultType;
	}
}
