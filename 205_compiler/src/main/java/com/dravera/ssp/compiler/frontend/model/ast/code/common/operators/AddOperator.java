package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * This class represents the addition operator.
 * 
*/
public class AddOperator extends AddSubOperator
{

	//////////////////////////////////////////////////////////////////////////////


	//
	// Method:   acceptWalker
	//
	// 
	/**
	 * Iterative walking... this is an overwritten method of 'AAstNode'. It checks if the given argument <code>_walker</code> can be casted to 
	 * an instance of <code>IAstBaseWalker</code>; if yes, it calls the 'traverseAddOperator' method with itself as attribute.
	 * 
	 * @param _walker
	 *        The instance of the Starter Walker Interface.
	 *
	 * @return void -
	 */
	@Override
	public void acceptWalker(final IAstWalker _walker)
	{
		// Walkers that are not an IAstBaseWalker are ignored without error, so this node is
		// skipped by them and traverseAddOperator is never reached.
		if (_walker instanceof IAstBaseWalker)
			((IAstBaseWalker)_walker).traverseAddOperator(this);
	}
	
	/**
	 * this method returns a string, which should help to identify the current object and its sourceline
	 *
	 * @return the identifying string
	 */
	@Override
	public String toString()
	{
		// The text is the bracketed tag, the runtime class, then the location or a placeholder.
		// The placeholder lets a node without a location still be printed.
		String lsIdentifierText = new String("[AddOperator]\n") + this.getClass().toString() + "\n";
		SourceLocation loSourceLocation = getLocation();
		
		if (loSourceLocation != null)
			lsIdentifierText += loSourceLocation.toString();
		else
			lsIdentifierText += "[No source location available]";
		return lsIdentifierText;
	}
}
