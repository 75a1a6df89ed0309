/*
 * Base for the elementary IEC types. It fixes isAnyElementary to true and isAnyDerived to false,
 * takes the size from the type qualifier and uses the type name as the interface string.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;

/**
 * This class represents the elementary types in the IEC 61131 language.
 * 
 * 
 */
public abstract class ElementaryType extends AType {
	
	@Override
	public boolean isAnyElementary() {
		return true;
	}
	
	@Override
	public boolean isAnyDerived() {
		return false;
	}
	
	@Override
	public int getTypeSize() {
		// The qualifier must be set first, otherwise this call throws a NullPointerException.
		return getTypeQualifier().getTypeSize();
	}
	
	@Override
	public String getInterfaceString() throws InternalCompilerException {
		return this.getTypeName();
	}

}
