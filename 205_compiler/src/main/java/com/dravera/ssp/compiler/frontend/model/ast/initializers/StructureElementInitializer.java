/*
 * Binds one named structure member to its initializer. The name and the source coordinates both
 * come from the identifier token. The member's value initializer is attached through addChild or
 * setBaseInitializer. StructureInitializer keys these nodes by their lower-cased name, and clone
 * deep-copies the value initializer while sharing the name string.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class StructureElementInitializer extends ABaseInitializer {
	
	private String elementName;
	private ABaseInitializer baseInitializer = null;
	
	public StructureElementInitializer() {
		
	}
	
	/**
	 * Name and position come from the same token, so the token must not be null.
	 */
	public StructureElementInitializer( CToken identifierToken ) {
		setTextCoordinates(identifierToken);
		
		elementName = identifierToken.getText();
	}
	
	public String getElementName() {
		return elementName;
	}
	
	public void setElementName( String elementName ) {
		this.elementName = elementName;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
	    if(walker instanceof IAstBaseWalker) {
	        ((IAstBaseWalker) walker).traverseStructureElementInitializer(this);
	    }	
	}

	public ABaseInitializer getBaseInitializer() {
		return baseInitializer;
	}
	
	public void setBaseInitializer(ABaseInitializer child) {
		this.baseInitializer = child;
	}
	
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();

		strBuffer.append("[StructureElementInitializer]\n");
		strBuffer.append(this.getClass().toString() + "\n");
		strBuffer.append("Identifier: " + elementName + "\n");
		
		SourceLocation srcLocation = this.getLocation();
		if(srcLocation != null ) {
			strBuffer.append(srcLocation.toString());
		} else {
			strBuffer.append("[No source location available]");
		}	
		
		return strBuffer.toString();
	}

	@Override
	public void addChild(ABaseInitializer node) {
		setBaseInitializer(node);
	}
	
	/**
	 * Copies only the name and the value initializer; setTextCoordinates is not called for the
	 * copy.
	 */
	public StructureElementInitializer clone() throws CloneNotSupportedException {
		StructureElementInitializer copy = new StructureElementInitializer();
		
		if(baseInitializer != null) {
			copy.baseInitializer = this.baseInitializer.clone();
		}
		if(elementName != null) {
			copy.elementName = this.elementName;
		}
		
		return copy;
	}

}
