package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents a block type declaration.
 */
public class TypeBlock extends AAstNode {	
	
	
	/**
	 * Constructor for anonymous type declarations (all parameters unset).
	 */
	public TypeBlock() {
		super();
	}
	
	/**
	 * Constructor with token reference.
	 * 
	 * @param startToken first token of type block declaration
	 * @param finalToken final token of type block declaration
	 */
	public TypeBlock(CToken startToken, CToken finalToken) {
		super();
		// The node only records the source span from the first to the final token. It holds no
		// types itself.
		this.setTextCoordinates(startToken, finalToken);
	}
	
	
	/*
	 * @see AAstNode#acceptWalker(IAstWalker)
	 */
	@Override
	public void acceptWalker(IAstWalker astWalker) {
		// Walkers other than IAstBaseWalker ignore type blocks.
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker)astWalker).traverseTypeBlock(this);
		}
	}
	
	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String resultString;
		
		resultString = "[TypeBlock]\n";
		resultString += this.getClass().toString() + "\n";
		resultString += this.describeLocation();
		
		/* done */
		return resultString;
	}
}
