package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * This class represents the AndOperator.
*/
public class AndOperator extends BitOperator
{

//////////////////////////////////////////////////////////////////////////////

	//
		// Method:   acceptWalker
		//
		// 
		/**
		 * Iterative walking... this is an overwritten method of 'AAstNode'. It checks if the given argument <code>_walker</code> can be casted to 
		 * an instance of <code>IAstBaseWalker</code>; if yes, it calls the 'traverseAndOperator' method with itself as attribute.
		 * 
		 * @param _walker
		 *        The instance of the Starter Walker Interface.
		 *
		 * @return void -
		 */
		@Override
		public void acceptWalker(final IAstWalker _walker)
		{
			// Only an IAstBaseWalker gets to traverseAndOperator. Any other walker passes over
			// this node silently, with no exception.
			if (_walker instanceof IAstBaseWalker)
				((IAstBaseWalker)_walker).traverseAndOperator(this);
		}
		
		/**
		 * this method returns a string, which should help to identify the current object and its sourceline
		 *
		 * @return the identifying string
		 */
		@Override
		public String toString()
		{
			// The text is built as tag, runtime class and then location. A null location is
			// replaced by a fixed placeholder instead of failing.
			String lsIdentifierText = new String("[AndOperator]\n") + this.getClass().toString() + "\n";
			SourceLocation loSourceLocation = getLocation();
			
			if (loSourceLocation != null)
				lsIdentifierText += loSourceLocation.toString();
			else
				lsIdentifierText += "[No source location available]";
			return lsIdentifierText;
		}

}
