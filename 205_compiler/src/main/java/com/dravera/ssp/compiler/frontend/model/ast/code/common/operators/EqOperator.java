package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * This class represents the EqOperator.
 * 
 *                
*/
public class EqOperator extends EqualityOperator
{
	
//////////////////////////////////////////////////////////////////////////////

	//
	// Method:   acceptWalker
	//
	// 
	/**
	 * Iterative walking... this is an overwritten method of 'AAstNode'. It checks if the given argument <code>_walker</code> can be casted to
	 * an instance of <code>IAstBaseWalker</code>; if yes, it calls the 'traverseEqOperator' method with itself as attribute.
	 * 
	 * @param _walker
	 *        The instance of the Starter Walker Interface.
	 *
	 * @return void -
	 */
	@Override
	public void acceptWalker(final IAstWalker _walker)
	{
		// Non-IAstBaseWalker walkers are ignored here, so they never reach traverseEqOperator. No
		// exception is raised.
		if (_walker instanceof IAstBaseWalker)
			((IAstBaseWalker)_walker).traverseEqOperator(this);
	}
	
	/**
	 * this method returns a string, which should help to identify the current object and its sourceline
	 *
	 * @return the identifying string
	 */	
	@Override
	public String toString()
	{
		// The string is the tag, the runtime class, then the location or a placeholder, so
		// printing never depends on a location being set.
		String lsIdentifierText = new String("[EqOperator]\n") + this.getClass().toString() + "\n";
		SourceLocation loSourceLocation = getLocation();
		
		if (loSourceLocation != null)
			lsIdentifierText += loSourceLocation.toString();
		else
			lsIdentifierText += "[No source location available]";
		return lsIdentifierText;
	}
}
