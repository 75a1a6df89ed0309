package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * This class represents the LtOperator.
*/
public class LtOperator extends ComparisonOperator
{

//////////////////////////////////////////////////////////////////////////////

	//
	// Method:   acceptWalker
	//
	// 
	/**
	 * Iterative walking... this is an overwritten method of 'AAstNode'. It checks if the given argument <code>_walker</code> can be casted to 
	 * an instance of <code>IAstBaseWalker</code>; if yes, it calls the 'traverseLtOperator' method with itself as attribute.
	 * 
	 * @param _walker
	 *        The instance of the Starter Walker Interface.
	 *
	 * @return void -
	 */
	@Override
	public void acceptWalker(final IAstWalker _walker)
	{
		// traverseLtOperator runs only for an IAstBaseWalker. Other walkers skip this node without
		// any error.
		if (_walker instanceof IAstBaseWalker)
			((IAstBaseWalker)_walker).traverseLtOperator(this);
	}
	
	/**
	 * this method returns a string, which should help to identify the current object and its sourceline
	 *
	 * @return the identifying string
	 */
	@Override
	public String toString()
	{
		// The string is tag, runtime class and location. A missing location is replaced by a
		// placeholder.
		String lsIdentifierText = new String("[LtOperator]\n") + this.getClass().toString() + "\n";
		SourceLocation loSourceLocation = getLocation();
		
		if (loSourceLocation != null)
			lsIdentifierText += loSourceLocation.toString();
		else
			lsIdentifierText += "[No source location available]";
		return lsIdentifierText;
	}
}
