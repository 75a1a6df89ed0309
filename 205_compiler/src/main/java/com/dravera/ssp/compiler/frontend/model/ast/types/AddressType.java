/*
 * Wraps one ETypes enum value as an AST type; the name and size both come from that value. Both
 * interface strings are just that name, and types match by qualifier alone.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;

/**
 * This class represents any basic, pointer or handle type.
 */
public class AddressType extends AType {

	private static final long serialVersionUID = -8991019443131388071L;
	
	/**
	 * Construct from ETypes enum value.
	 */
	public AddressType(ETypes type) {
		setTypeName(type.getTypeName());
		setTypeQualifier(type);
	}

	@Override
	public int getTypeSize() {
		return getTypeQualifier().getTypeSize();
	}
	
	@Override
	public String getInterfaceString() throws InternalCompilerException {
		return getTypeName();
	}
	
	@Override
	public String getDataAccessInterfaceString() throws InternalCompilerException {
		return getTypeName();
	}
	
	@Override
	public boolean matches(IType other) {
		// Both sides must be AddressType; the qualifiers are compared by reference, so the type
		// names are not compared.
		return other instanceof AddressType && other.getTypeQualifier() == this.getTypeQualifier();
	}
}
