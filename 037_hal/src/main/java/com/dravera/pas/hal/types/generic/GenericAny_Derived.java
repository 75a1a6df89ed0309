/*
 * Stands for the generic ANY_DERIVED type: it holds only a name, initially ANY_DERIVED, and
 * reports itself to recognisers through isGenericAny_Derived.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_Derived extends AType {
	
	
	private String _name;
	
	public GenericAny_Derived(){
		super();
		setTypeName("ANY_DERIVED");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * The recogniser must implement ITypeRecogniser, or the cast throws ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny_Derived(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

	
}
