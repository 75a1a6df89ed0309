/*
 * Holds what every literal node shares: the raw token text and an optional declared type
 * reference, from which getType resolves the node's type.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public abstract class ALiteral extends AAstNode implements ILiteral {
	
	/**
	 * Raw source text of the literal; NumericLiteral.addLeadingSign may later prefix a sign to it.
	 */
	private String stringFromToken;
	private TypeReference definedType;
	
	public String getStringFromToken() {
		return stringFromToken;
	}
	public void setStringFromToken(String stringFromToken) {
		this.stringFromToken = stringFromToken;
	}

	public TypeReference getDefinedType() {
		return definedType;
	}
	public void setDefinedType(TypeReference definedType) {
		this.definedType = definedType;
	}
	
	public boolean hasDefinedType() {
		return (definedType != null);
	}
	
	@Override
	public boolean isConstant() {
		return true;
	}
	
	@Override
	public IType getType() {
		// Returns null when no type reference was set; otherwise whatever the reference points to.
		IType ret = null;
		if (definedType != null)
			ret = definedType.getReferencedType();
		return ret;
	}
	
}
