/*
 * AST node for a program POU. Unlike functions and function blocks, it can be flagged as a pseudo
 * POU, which overrides the base isPseudoPou that returns false. Walkers reach it through
 * traverseIec61131Program.
 */
package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * AST node that represents a program declaration / implementation
 * 
 */
public class Iec61131Program extends AIec61131Pou {

	/** True, when this program is a "pseudo program". */
	private boolean pseudoPou = false;
	
	@Override
	public void acceptWalker(IAstWalker walker) {
	    if(walker instanceof IAstBaseWalker) {
	        ((IAstBaseWalker) walker).traverseIec61131Program(this);
	    }
	    
	}

	/**
	 * Builds a multi-line debug string: tag, class, name, then the location or a placeholder.
	 */
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		
		strBuffer.append("[Iec61131Program]\n");
		strBuffer.append(this.getClass().toString() + "\n");
		strBuffer.append("Name: " + this.getPouName() + "\n");
		
		SourceLocation srcLocation = this.getLocation();
		if(srcLocation != null ) {
			strBuffer.append(srcLocation.toString());
		} else {
			strBuffer.append("[No source location available]");
		}
		
		return strBuffer.toString();
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#isPseudoPou()
	 */
	@Override
	public boolean isPseudoPou() {
		// Returns the flag set by setPseudoPou, false by default. These are the entries
		// PouTable.getPseudoPous collects.
		return this.pseudoPou;
	}

	/**
	 * @param pseudoPou the pseudoPou to set
	 */
	public void setPseudoPou(boolean pseudoPou) {
		this.pseudoPou = pseudoPou;
	}
}
