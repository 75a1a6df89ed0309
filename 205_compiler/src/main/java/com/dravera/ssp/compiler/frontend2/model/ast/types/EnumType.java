/*
 * Namespace-backed type with code 1005; toString prints the type token followed by the namespace
 * in angle brackets.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;

public class EnumType extends TypeWithNamespace {

	public EnumType() {
		super(1005);
	}
	
	@Override
	public String toString() {
		Token _token = new Token(typeCode);
		return _token.toString()+"<"+namespace.toString()+">";
	}
}
