/*
 * Namespace-backed type with code 1127 that also holds a return type. toString prints
 * token<namespace -> return>, so the return type must be set before printing.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.ast.Type;

public class FunctionType extends TypeWithNamespace {

	private Type returnType = null;

	public FunctionType() {
		super(1127);
	}

	public void setReturnType(Type t) {
		returnType = t;
	}

	public Type getReturnType() {
		return returnType;
	}
	
	@Override
	public String toString() {
		Token _token = new Token(typeCode);
		return _token.toString()+"<"+namespace.toString()+" -> "+returnType.toString()+">";
	}
}
