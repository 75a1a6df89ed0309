package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * This class represents the GeOperator.
*/
public class GeOperator extends ComparisonOperator
{
    
//////////////////////////////////////////////////////////////////////////////

	//
	// Method:   acceptWalker
	//
	// 
	/**
	 * Iterative walking... this is an overwritten method of 'AAstNode'. It checks if the given argument <code>_walker</code> can be casted to 
	 * an instance of <code>IAstBaseWalker</code>; if yes, it calls the 'traverseGeOperator' method with itself as attribute.
	 * 
	 * @param _walker
	 *        The instance of the Starter Walker Interface.
	 *
	 * @return void -
	 */
	@Override
	public void acceptWalker(final IAstWalker _walker)
	{
		// A walker that is not an IAstBaseWalker is ignored, so traverseGeOperator runs only for
		// base walkers.
		if (_walker instanceof IAstBaseWalker)
			((IAstBaseWalker)_walker).traverseGeOperator(this);
	}
	
	/**
	 * this method returns a string, which should help to identify the current object and its sourceline
	 *
	 * @return the identifying string
	 */
	@Override
	public String toString()
	{
		// The text holds tag, runtime class and location. When no location is set, a placeholder
		// is appended instead.
		String lsIdentifierText = new String("[GeOperator]\n") + this.getClass().toString() + "\n";
		SourceLocation loSourceLocation = getLocation();
		
		if (loSourceLocation != null)
			lsIdentifierText += loSourceLocation.toString();
		else
			lsIdentifierText += "[No source location available]";
		return lsIdentifierText;
	}
}
