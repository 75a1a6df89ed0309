/*
 * AST node for a function POU. Besides the shared POU data it keeps a TypeReference, and walkers
 * visit it through traverseIec61131Function. toString gives a debug description with class, name
 * and source location.
 */
package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

/**
 * AST node that represents a function.
 * 
 */
public class Iec61131Function extends AIec61131Pou {
	/**
	 * Null until setTypeReference is called, since nothing in this class fills it in.
	 */
	private TypeReference typeReference = null;
	
	@Override
	public void acceptWalker(IAstWalker walker) {
	    if(walker instanceof IAstBaseWalker) {
	        ((IAstBaseWalker) walker).traverseIec61131Function(this);
	    }
	    
	}

	public String toString() {
		StringBuffer strBuffer = new StringBuffer();

		strBuffer.append("[Iec61131Function]\n");
		strBuffer.append(this.getClass().toString() + "\n");
		strBuffer.append("Name: " + this.getPouName() + "\n");
		
		// The location may be absent, so a placeholder text is printed instead of dereferencing
		// null.
		SourceLocation srcLocation = this.getLocation();
		if(srcLocation != null ) {
			strBuffer.append(srcLocation.toString());
		} else {
			strBuffer.append("[No source location available]");
		}
		
		return strBuffer.toString();
	}

	public TypeReference getTypeReference() {
		return typeReference;
	}

	public void setTypeReference(TypeReference typeReference) {
		this.typeReference = typeReference;
	}

}
