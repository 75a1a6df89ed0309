/*
 * AST node for a function block POU. It adds no state to the shared POU base, only dispatch to
 * traverseIec61131FunctionBlock and a debug toString.
 */
package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * AST node that represents a function block
 * 
 */
public class Iec61131FunctionBlock extends AIec61131Pou {

	@Override
	public void acceptWalker(IAstWalker walker) {
	    // Walkers that are not an IAstBaseWalker are ignored, so they skip this node.
	    if(walker instanceof IAstBaseWalker) {
	        ((IAstBaseWalker) walker).traverseIec61131FunctionBlock(this);
	    }
	}
	
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();

		strBuffer.append("[Iec61131FunctionBlock]\n");
		strBuffer.append(this.getClass().toString() + "\n");
		strBuffer.append("Name: " + this.getPouName() + "\n");
		
		// Falls back to a placeholder when no location was recorded.
		SourceLocation srcLocation = this.getLocation();
		if(srcLocation != null ) {
			strBuffer.append(srcLocation.toString());
		} else {
			strBuffer.append("[No source location available]");
		}
		
		return strBuffer.toString();
	}
}
