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
 * This class represents the division operator.
 * 
*/
public class DivOperator extends MultiplyOperator
{

//////////////////////////////////////////////////////////////////////////////

	//
	// Method:   acceptWalker
	//
	// 
	/**
	 * Iterative walking... this is an overwritten method of 'AAstNode'. It checks if the given argument <code>_walker</code> can be casted to 
	 * an instance of <code>IAstBaseWalker</code>; if yes, it calls the 'traverseDivOperator' method with itself as attribute.
	 * 
	 * @param _walker
	 *        The instance of the Starter Walker Interface.
	 *
	 * @return void -
	 */
	@Override
	public void acceptWalker(final IAstWalker _walker)
	{
		// Only an IAstBaseWalker reaches traverseDivOperator. Any other walker skips this node
		// without error.
		if (_walker instanceof IAstBaseWalker)
			((IAstBaseWalker)_walker).traverseDivOperator(this);
	}
	
	/**
	 * this method returns a string, which should help to identify the current object and its sourceline
	 *
	 * @return the identifying string
	 */
	@Override
	public String toString()
	{
		// The text is tag, runtime class, then location. A node without a location prints a
		// placeholder instead.
		String lsIdentifierText = new String("[DivOperator]\n") + this.getClass().toString() + "\n";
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
	 * The implicit conversion is only possible if both types are of type 'ANY_NUM'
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
		 // This overrides the inherited getResultType, so division applies its own operand rule.
		 // Null stays the result for every rejected case.
		 IType loResultType = null;   // default is null
		 boolean isLhsLegal = false;
		 boolean isRhsLegal = false;
		 
		 // execute, if the lhs and rhs are defined
		 if (lhsType!=null && rhsType!=null)
		 {
			// Check if the division operation is allowed
			// LHS
			isLhsLegal = (lhsType.isAnyNum());
			// RHS
			isRhsLegal = (rhsType.isAnyNum());
			
			// Both operands must be ANY_NUM. Unlike AddSubOperator, time operands are refused here
			// even when they are paired with a number.
			if (isLhsLegal && isRhsLegal) // legal types for division operation -> continue
			{
				// determine the common type of rhs and lhs
				// Elementary types only!
				final TypeEnumeration eCommonType = TypeConversion.getCommonType(lhsType.getTypeQualifier(), rhsType.getTypeQualifier());
				
				// check if the types can be converted
				if (eCommonType != TypeEnumeration.UNDEFINED)
				{
					// types can be converted -> create new IType instance of the common type
					loResultType = TypeFactory.createElementaryType(eCommonType);
				}
				else // types can't be converted -> error
				{
					 // The operands are numeric but getCommonType found no conversion between
					 // them, so the result stays null.
					 if (isLoggingNeeded)
						 addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted");
				}
			}
			else // conversion not legal -> error
			{
				// Reached for any operand outside ANY_NUM. The report is written only if
				// isLoggingNeeded is true.
				if (isLoggingNeeded)
					addLocatedProblem(getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_NUM'");
			}
		 }
		 else // type(s) not defined
		 {
			 // A null operand type is treated as INTERNAL_ERROR. With logging off the caller only
			 // sees the null result.
			 if (isLoggingNeeded)
				 addLocatedProblem(getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of division operation not defined");
		 }
		 
		 // return result
		 return loResultType;
	}
}
