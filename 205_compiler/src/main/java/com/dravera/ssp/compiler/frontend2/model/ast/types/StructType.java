/*
 * Namespace-backed type with code 1151; toString prints the type token followed by the namespace
 * in angle brackets.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;

public class StructType extends TypeWithNamespace {

	public StructType() {
		super(1151);
	}
	
	@Override
	public String toString() {
		Token _token = new Token(typeCode);
		return _token.toString()+"<"+namespace.toString()+">";
	}
}
