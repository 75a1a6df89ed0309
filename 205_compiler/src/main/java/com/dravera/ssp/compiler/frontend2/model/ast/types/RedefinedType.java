/*
 * Type that refers to another type, which may itself be redefined. getBaseType and
 * getBaseTypeSymbol recurse along the chain of references until they reach a type that is not
 * redefined. They return null when a link in the chain has no reference set.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;

public class RedefinedType extends Type {
	private Type referencedType = null;

	public RedefinedType(int type) {
		super(type);
	}

	/**
	 * Takes over only the given type's symbol, under the fixed code 1617; the reference must be
	 * set with setReferencedType.
	 */
	public RedefinedType(Type type) {
		super(1617);
		symbol = type.symbol;
	}
	
	public String getReferencedTypeName () {
		String name = "";
		if (referencedType != null) {
			name = referencedType.symbol.getName();
		}
		return name;
	}

	public Symbol getBaseTypeSymbol() {
		Symbol s = null;
		if (referencedType != null) {
			if (referencedType.isRedefined())
				s = ((RedefinedType)referencedType).getBaseTypeSymbol();
			else
				s = referencedType.symbol;
		}
		return s;
	}
	
	public Type getBaseType() {
		Type t = null;
		if (referencedType != null) {
			if (referencedType.isRedefined()) {
				t = ((RedefinedType)referencedType).getBaseType();
			} else {
				t = referencedType;
			}
		}
		return t;
	}

	public Type getReferencedType() {
		return referencedType;
	}

	@Override
	public boolean isRedefined() {
		return true;
	}

	public void setReferencedType(Type type) {
		referencedType = type;
	}
}
